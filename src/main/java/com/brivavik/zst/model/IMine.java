/*
 * Contract for eight requests that MineImpl posts, with results delivered through its hooks rather
 * than returned.
 */
package com.brivavik.zst.model;

public interface IMine {
    void selectAboutUs();

    /**
     * Passing -1 for type or subject makes MineImpl leave that filter out of the request.
     */
    void selectListByMyBuy(String stuPid, int type, int subject);

    void selectListByMyBuySubCate(String stuPid, int type, String pid);

    void selectListByMyBuyCatePid(String stuPid, int type, String catePid);

    void insertSelective(String stuPid, String videoPid);

    void insertViewTime(String stuPid, String videoPid, String lengths);

    void selectUserProtocol();

    void updateVer(int type);
}

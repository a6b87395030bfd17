/*
 * Contract for seven course queries. Every method returns void, so CourseImpl delivers each result
 * later through its _onSuccess and _onError hooks.
 */
package com.brivavik.zst.model;

public interface ICourse {
    void selectBeanListByFormal(String stuPid, int role);

    /**
     * Passing -1 for subjects or an empty genrePid makes CourseImpl leave that filter out of the
     * request.
     */
    void selectListByCates(String stuPid, String genrePid, int subjects, int role);

    void selectBeanListByTitle(String stuPid, String title, int role);

    void selectBeanListBySearch(String stuPid, String title, int page, int role);

    void selectBeanListBySubCate(String pid, String stuPid, String genrePid, int role);

    void selectBeanListByCatePid(String stuPid, String catePid, int page, String genrePid, int role);

    void selectBeanByPid(String pid);
}

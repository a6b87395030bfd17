/*
 * A mutable event object: senders set an int code and whichever payload goes with it, a string in
 * info or a list of video models in chapterList. Any field that is not set stays null, or 0 for
 * the code.
 */
package com.brivavik.zst.eventbus;

import com.shuyu.gsyvideoplayer.model.GSYVideoModel;

import java.util.List;

/**
 * EventBus事件：1 缓存大小，2/3 课程搜索关键字，4 章节列表
 */
public class MyEvent {
    private int code;
    private String info;
    private List<GSYVideoModel> chapterList;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public List<GSYVideoModel> getChapterList() {
        return chapterList;
    }

    public void setChapterList(List<GSYVideoModel> chapterList) {
        this.chapterList = chapterList;
    }
}

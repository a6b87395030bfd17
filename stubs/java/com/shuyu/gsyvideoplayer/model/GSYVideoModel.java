// Stand-in for GSYVideoPlayer's GSYVideoModel: a url and a title.
package com.shuyu.gsyvideoplayer.model;

public class GSYVideoModel {

    private String mUrl;
    private String mTitle;

    public GSYVideoModel(String url, String title) {
        mUrl = url;
        mTitle = title;
    }

    public String getUrl() {
        return mUrl;
    }

    public String getTitle() {
        return mTitle;
    }
}

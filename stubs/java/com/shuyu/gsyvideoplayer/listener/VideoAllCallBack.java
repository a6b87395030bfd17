// Stand-in for GSYVideoPlayer's VideoAllCallBack: only the error callback.
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {

    void onPlayError(String url, Object... objects);
}

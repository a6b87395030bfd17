// Stand-in for GSYVideoPlayer's OrientationUtils: there is no sensor-driven rotation here.
package com.shuyu.gsyvideoplayer.utils;

public class OrientationUtils {

    public void setEnable(boolean enable) {
    }
}

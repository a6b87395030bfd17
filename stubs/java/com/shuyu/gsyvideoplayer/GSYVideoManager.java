// Stand-in for GSYVideoPlayer's GSYVideoManager: no engine; tracks the current player.
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class GSYVideoManager {

    private static GSYBaseVideoPlayer sCurrent;

    /** Called by the players when they start or take over playback. */
    public static void setCurrent(GSYBaseVideoPlayer player) {
        sCurrent = player;
    }

    public static void releaseAllVideos() {
        if (sCurrent != null) {
            sCurrent.release();
            sCurrent = null;
        }
    }

    /** Closes the full-screen player shown in this activity, if any; true if there was one. */
    public static boolean backFromWindowFull(Context context) {
        View full = ((Activity) context).findViewById(R.id.gsy_full_player);
        if (full == null) {
            return false;
        }
        ((GSYBaseVideoPlayer) full).backFromFull();
        return true;
    }
}

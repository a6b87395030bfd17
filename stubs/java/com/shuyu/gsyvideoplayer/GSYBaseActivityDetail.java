// Stand-in for GSYVideoPlayer's GSYBaseActivityDetail: wires full screen and the back key.
package com.shuyu.gsyvideoplayer;

import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public abstract class GSYBaseActivityDetail<T extends GSYBaseVideoPlayer> extends AppCompatActivity
        implements VideoAllCallBack {

    public abstract T getGSYVideoPlayer();

    public abstract GSYVideoOptionBuilder getGSYVideoOptionBuilder();

    public abstract boolean getDetailOrientationRotateAuto();

    public abstract void clickForFullScreen();

    /**
     * Unlike the library, no OrientationUtils is made here, and pause, resume and destroy never
     * reach the player.
     */
    public void initVideo() {
        getGSYVideoPlayer().getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getGSYVideoPlayer().startWindowFullscreen(GSYBaseActivityDetail.this, true, true);
                clickForFullScreen();
            }
        });
    }

    @Override
    public void onPlayError(String url, Object... objects) {
    }

    @Override
    public void onBackPressed() {
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }
}

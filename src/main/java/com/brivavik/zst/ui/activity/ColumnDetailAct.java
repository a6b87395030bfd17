/*
 * onCreate secures the window and keeps it awake, binds the player view and lets initVideo prepare
 * it. It then either configures and starts playback of the url extra, or shows an error toast when
 * that extra is missing or empty. The player reports back to this activity as its video callback,
 * so play errors arrive in onPlayError. Leaving the screen releases every video held by the shared
 * manager.
 */
package com.brivavik.zst.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivavik.zst.R;
import com.brivavik.zst.ui.widget.NormalVideoControl;
import com.blankj.utilcode.util.ToastUtils;
import com.shuyu.gsyvideoplayer.GSYBaseActivityDetail;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;

/**
 * Plays one column video, given by the "videoUrl" and "videoTitle" extras.
 */
public class ColumnDetailAct extends GSYBaseActivityDetail<NormalVideoControl> {

    @BindView(R.id.detail_player)
    NormalVideoControl videoPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window out of screenshots and screen recordings; it is set before
        // setContentView so the content is covered from the first frame.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE); // 防止APP录屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); // 防止锁屏

        setContentView(R.layout.act_column_detail);
        // Binding must come before initVideo and setUp, which both use the videoPlayer field.
        ButterKnife.bind(this);
        initVideo();

        String url = getIntent().getStringExtra("videoUrl");
        if (!TextUtils.isEmpty(url)) {
            // The true argument asks the player to cache the stream while it plays.
            videoPlayer.setUp(url, true, getIntent().getStringExtra("videoTitle"));
            videoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
            videoPlayer.setRotateViewAuto(false);
            videoPlayer.setLockLand(false);
            videoPlayer.setShowFullAnimation(false);
            videoPlayer.setNeedLockFull(true);
            videoPlayer.setVideoAllCallBack(this);
            videoPlayer.setSeekRatio(1);
            videoPlayer.startPlayLogic();
        } else {
            ToastUtils.showShort("播放链接异常");
        }
    }

    @Override
    public NormalVideoControl getGSYVideoPlayer() {
        return videoPlayer;
    }

    @Override
    public GSYVideoOptionBuilder getGSYVideoOptionBuilder() {
        return null;
    }

    @Override
    public boolean getDetailOrientationRotateAuto() {
        return true;
    }

    @Override
    public void onPlayError(String url, Object... objects) {
        super.onPlayError(url, objects);
        ToastUtils.showShort("播放链接异常");
    }

    @Override
    public void clickForFullScreen() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the shared GSY player state after the base teardown, so playback stops once the
        // screen is gone.
        GSYVideoManager.releaseAllVideos();
    }
}

/*
 * Shows a course's videos, with a player on top and a two-tab pager below that holds a catalog
 * fragment and an introduction fragment, both built from the same intent extras. onCreate reads
 * the extras, binds the views, registers with EventBus and publishes the activity through a static
 * instance. Playback starts only when a MyEvent with code course_list_success arrives; the handler
 * stores that chapter list and plays its first entry through initVideoPlayer. onDestroy undoes the
 * registration, releases all players and resets the static state.
 */
package com.brivavik.zst.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivavik.zst.R;
import com.brivavik.zst.afinal.IntConstants;
import com.brivavik.zst.eventbus.MyEvent;
import com.brivavik.zst.ui.adapter.MyPagerAdapter;
import com.brivavik.zst.ui.fragment.VideoCatalogFrag;
import com.brivavik.zst.ui.fragment.VideoIntroFrag;
import com.brivavik.zst.ui.widget.ListVideoControl;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.flyco.roundview.RoundTextView;
import com.flyco.tablayout.SlidingTabLayout;
import com.shuyu.gsyvideoplayer.GSYBaseActivityDetail;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.model.GSYVideoModel;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoDetailAct extends GSYBaseActivityDetail<StandardGSYVideoPlayer> {

    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.detail_player)
    ListVideoControl videoPlayer;
    @BindView(R.id.tv_folder_name)
    TextView tv_folder_name;
    @BindView(R.id.tv_course_type)
    RoundTextView tv_course_type;

    /**
     * Tab titles in the same order as the fragments added in initFragment; the adapter pairs
     * titles and fragments by index.
     */
    private String[] mTitles = {"目录", "简介"};
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Static, so it is shared by every instance and outlives each one; onDestroy sets it back to
     * 0.
     */
    public static int curVideoIndex = 0;

    private int type;
    private int pageType;

    private String catePid;
    private String genrePid;

    /**
     * Points to the most recently created instance, until it is destroyed.
     */
    private static VideoDetailAct instance;

    public static VideoDetailAct getInstance() {
        return instance;
    }

    /**
     * Replaced rather than filled when the chapter-list event arrives, and the getter returns this
     * live list.
     */
    private List<GSYVideoModel> chapterList = new ArrayList<>();

    public List<GSYVideoModel> getChapterList() {
        return chapterList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE); // 防止APP录屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); // 防止锁屏

        setContentView(R.layout.act_video_detail);
        ButterKnife.bind(this);
        // Must be matched by the unregister call in onDestroy, or EventBus keeps a reference to
        // the closed activity.
        EventBus.getDefault().register(this);

        instance = this;

        catePid = getIntent().getStringExtra("catePid");
        genrePid = getIntent().getStringExtra("genrePid");
        // A missing int extra becomes -1 and is passed unchanged to both fragments.
        type = getIntent().getIntExtra("type",-1);
        pageType = getIntent().getIntExtra("pageType",-1);
        String folderName = getIntent().getStringExtra("folderName");
        tv_folder_name.setText(folderName);

        initVideo();
        initFragment();
        // Hides the player's list and more controls on this screen.
        videoPlayer.getTvList().setVisibility(View.INVISIBLE);
        videoPlayer.getImgMore().setVisibility(View.INVISIBLE);
    }

    @Override
    public StandardGSYVideoPlayer getGSYVideoPlayer() {
        return videoPlayer;
    }

    @Override
    public GSYVideoOptionBuilder getGSYVideoOptionBuilder() {
        return null;
    }

    private void loadCover(ImageView imageView, String url) {
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(getApplicationContext())
                .setDefaultRequestOptions(new RequestOptions() // 添加共同的RequestOption
                        .frame(3000000)
                        .centerCrop())
                .load(url)
                .into(imageView);
    }

    private void initFragment() {
        // Both fragments receive this same Bundle, so they get identical category, genre, type and
        // page values.
        Bundle args = new Bundle();
        args.putString("catePid", catePid);
        args.putString("genrePid", genrePid);
        args.putInt("type",type);
        args.putInt("pageType",pageType);
        mFragments.add(VideoCatalogFrag.newInstance(args));
        mFragments.add(VideoIntroFrag.newInstance(args));
        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
        viewPager.setAdapter(adapter);
        // With two fragments the limit is 2 - 1 = 1, so the page beside the current one stays
        // loaded and switching tabs does not recreate either fragment.
        viewPager.setOffscreenPageLimit(mFragments.size() - 1);

        tabLayout.setViewPager(viewPager);
    }

    // 开始播放
    public void initVideoPlayer(final List<GSYVideoModel> urlList, int index) {
        // index must lie within urlList, or get throws; an empty or null URL only shows a toast
        // and leaves any current playback running.
        if (!TextUtils.isEmpty(urlList.get(index).getUrl())) {
            // Stops every player first, so only the chosen chapter plays.
            GSYVideoManager.releaseAllVideos();
            videoPlayer.setUp(urlList.get(index).getUrl(), true,
                    urlList.get(index).getTitle());
            loadCover(new ImageView(this), urlList.get(index).getUrl());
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

            // Routes the player's callbacks to this activity, including onPlayError below.
            videoPlayer.setVideoAllCallBack(this);
            videoPlayer.setSeekRatio(1);
            videoPlayer.startPlayLogic();
        } else {
            ToastUtils.showShort("播放链接异常");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        GSYVideoManager.releaseAllVideos();
        curVideoIndex = 0;
        // Clears the static reference only if it still points here, so destroying an older
        // instance after a newer one was created leaves the newer one reachable.
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public boolean getDetailOrientationRotateAuto() {
        return true;
    }

    @Override
    public void onPlayError(String url, Object... objects) {
        // Keeps the base class's error handling, then tells the user that the link failed.
        super.onPlayError(url, objects);
        ToastUtils.showShort("播放链接异常");
    }

    // 横竖屏全屏
    @Override
    public void clickForFullScreen() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void myEvent(MyEvent myEvent) {
        // 收到章节列表后从第一个开始播放
        if (myEvent.getCode() == IntConstants.course_list_success) {
            // An empty list is stored but starts nothing; a non-empty list plays from index 0, not
            // from curVideoIndex.
            chapterList = myEvent.getChapterList();
            if (chapterList.size() > 0) {
                initVideoPlayer(chapterList, 0);
            }
        }
    }
}

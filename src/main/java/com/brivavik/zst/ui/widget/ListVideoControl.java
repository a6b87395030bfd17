/*
 * Extends the GSY standard player with a chapter list and a dialog for playback speed and display
 * scale, used by the video detail screen. The chapter list and the current index are static state
 * on VideoDetailAct, which this view reads and writes. Picking a chapter, or finishing one, moves
 * that index, reloads the player through VideoDetailAct.initVideoPlayer and refreshes
 * VideoCatalogFrag. Speed and scale choices are stored as small int types and are applied only
 * once the video has played. Switching to fullscreen and back copies these types between the
 * inline and fullscreen instances and applies them again.
 */
package com.brivavik.zst.ui.widget;

import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.brivavik.zst.R;
import com.brivavik.zst.ui.activity.VideoDetailAct;
import com.brivavik.zst.ui.adapter.ChapterListAdapter;
import com.brivavik.zst.ui.dialog.RightDialog;
import com.brivavik.zst.ui.fragment.VideoCatalogFrag;
import com.brivavik.zst.widget.SpacesItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public class ListVideoControl extends StandardGSYVideoPlayer {

    private TextView tvList;//列表
    private ImageView imgMore;

    private RadioGroup rgSpeed;
    private RadioGroup rgScale;

    private RadioButton rb_speed_100;
    private RadioButton rb_speed_125;
    private RadioButton rb_speed_150;
    private RadioButton rb_speed_175;
    private RadioButton rb_speed_200;

    private RadioButton rv_scale_1;
    private RadioButton rv_scale_2;
    private RadioButton rv_scale_3;

    private RightDialog chapterDialog;
    private RightDialog moreDialog;

    private ChapterListAdapter chapterAdapter;
    /**
     * Is -1 until the chapter dialog first opens. After that it is reset to the current index on
     * each open and set to each accepted pick, so a second tap on the row just picked does
     * nothing.
     */
    private int pickedPosition = -1;

    //记录切换视频的宽高显示类型
    private int mScaleType = 0;
    //记录切换视频的速度类型,默认正常
    private int mSpeedType = 0;

    public ListVideoControl(Context context) {
        super(context);
    }

    public ListVideoControl(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public ListVideoControl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextView getTvList() {
        return tvList;
    }

    public ImageView getImgMore() {
        return imgMore;
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        // initView runs after super.init so that the layout's tv_list and img_more views exist
        // when findViewById looks them up.
        initView();
    }

    @Override
    public void onAutoCompletion() {
        super.onAutoCompletion();
        // Advances the shared index after each completion. With 3 chapters, finishing index 0
        // moves the index to 1, refreshes the catalog and loads chapter 1. Finishing index 2 moves
        // the index to 3, which equals the size, so the method returns and nothing more plays.
        if (VideoDetailAct.curVideoIndex < VideoDetailAct.getInstance().getChapterList().size()){
            VideoDetailAct.curVideoIndex += 1;
            if (VideoDetailAct.curVideoIndex == VideoDetailAct.getInstance().getChapterList().size()){
                return;
            }
            VideoCatalogFrag.getInstance().refreshIndex();
            VideoDetailAct.getInstance().initVideoPlayer(VideoDetailAct.getInstance().getChapterList(), VideoDetailAct.curVideoIndex);
        }
    }

    @Override
    protected void updateStartImage() {
        super.updateStartImage();
        ImageView imageView = (ImageView) mStartButton;
        // Every state other than playing, including error, shows the video_timeout image.
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            imageView.setImageResource(R.drawable.video_play);
        } else if (mCurrentState == CURRENT_STATE_ERROR) {
            imageView.setImageResource(R.drawable.video_timeout);
        } else {
            imageView.setImageResource(R.drawable.video_timeout);
        }
    }

    @Override
    protected void lockTouchLogic() {
        // Toggles the lock flag and its icon, and locking also hides all controls. After the
        // toggle, a locked screen turns orientation tracking off and an unlocked one restores it
        // to isRotateViewAuto(). Both steps are skipped when mOrientationUtils is null.
        if (mLockCurScreen) {
            mLockScreen.setImageResource(R.drawable.video_lock_unselected);
            mLockCurScreen = false;
        } else {
            mLockScreen.setImageResource(R.drawable.video_lock_selected);
            mLockCurScreen = true;
            hideAllWidget();
        }
        if (!mLockCurScreen) {
            if (mOrientationUtils != null) {
                mOrientationUtils.setEnable(isRotateViewAuto());
            }
        } else {
            if (mOrientationUtils != null) {
                mOrientationUtils.setEnable(false);
            }
        }
    }

    private void initView() {
        tvList = findViewById(R.id.tv_list);
        imgMore = findViewById(R.id.img_more);

        tvList.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until the video has played at least once (mHadPlay).
                if (!mHadPlay) {
                    return;
                }
                showChapterDialog();
            }
        });

        imgMore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mHadPlay) {
                    return;
                }
                showMoreDialog();
            }
        });
    }

    private void showChapterDialog() {
        // The dialog, its RecyclerView and the adapter are built once and reused. The adapter
        // receives VideoDetailAct's chapter list as it stands at that first open.
        if (chapterDialog == null){
           final View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_video_detail_chapter, null);
            chapterDialog = new RightDialog(mContext) {
                @Override
                public View initView() {
                    return view;
                }
            };
            RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.addItemDecoration(new SpacesItemDecoration(0, 10, 1));
            chapterAdapter = new ChapterListAdapter(VideoDetailAct.getInstance().getChapterList());
            recyclerView.setAdapter(chapterAdapter);
        }
        chapterAdapter.setSelectItem(VideoDetailAct.curVideoIndex);
        // The chapter may have changed since the last pick here.
        pickedPosition = VideoDetailAct.curVideoIndex;
        // The click listener is replaced on each open, so only the newest one is registered.
        chapterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the chapter that is already playing, or the one just picked, is ignored,
                // so the same video is not reloaded.
                if (VideoDetailAct.curVideoIndex == position
                        ||pickedPosition == position){
                    return;
                }
                pickedPosition = position;
                // The static index is updated before initVideoPlayer and refreshIndex run, because
                // both read it to know which chapter to show.
                VideoDetailAct.curVideoIndex = position;
                VideoDetailAct.getInstance().initVideoPlayer(VideoDetailAct.getInstance().getChapterList(), VideoDetailAct.curVideoIndex);
                chapterAdapter.setSelectItem(VideoDetailAct.curVideoIndex);
                VideoCatalogFrag.getInstance().refreshIndex();
            }
        });
        chapterDialog.showDialog();
    }

    private void showMoreDialog() {
        // The more dialog is inflated once. The radio buttons are looked up at that time and
        // reused on later opens.
        if (moreDialog == null){
           final View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_video_detail_more, null);
            moreDialog = new RightDialog(mContext) {
                @Override
                public View initView() {
                    return view;
                }
            };
            rgSpeed = view.findViewById(R.id.rg_speed);
            rgScale = view.findViewById(R.id.rg_scale);

            rb_speed_100 = view.findViewById(R.id.rb_speed_100);
            rb_speed_125 = view.findViewById(R.id.rb_speed_125);
            rb_speed_150 = view.findViewById(R.id.rb_speed_150);
            rb_speed_175 = view.findViewById(R.id.rb_speed_175);
            rb_speed_200 = view.findViewById(R.id.rb_speed_200);

            rv_scale_1 = view.findViewById(R.id.rv_scale_1);
            rv_scale_2 = view.findViewById(R.id.rv_scale_2);
            rv_scale_3 = view.findViewById(R.id.rv_scale_3);
        }
        // Checks the button for the stored type: 0 maps to 1.0x, 1 to 1.25x, 2 to 1.5x, 3 to 1.75x
        // and 4 to 2x. On the first open no listener is set yet, so this check does not fire one.
        // On later opens the earlier listener would only write back the same type.
        if (mSpeedType == 1){
            rb_speed_125.setChecked(true);
        }else if (mSpeedType == 2){
            rb_speed_150.setChecked(true);
        }else if (mSpeedType == 3){
            rb_speed_175.setChecked(true);
        }else if (mSpeedType == 4){
            rb_speed_200.setChecked(true);
        }else {
            rb_speed_100.setChecked(true);
        }
        rgSpeed.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Maps the checked id back to its type. An id not listed leaves mSpeedType
                // unchanged, but the speed is still applied again.
                if (checkedId == R.id.rb_speed_125){
                    mSpeedType = 1;
                }else if (checkedId == R.id.rb_speed_150){
                    mSpeedType = 2;
                }else if (checkedId == R.id.rb_speed_175) {
                    mSpeedType = 3;
                }else if (checkedId == R.id.rb_speed_200) {
                    mSpeedType = 4;
                }else if (checkedId == R.id.rb_speed_100) {
                    mSpeedType = 0;
                }
                resolveSpeedUI();
            }
        });

        //回显宽高切换类型
        if (mScaleType == 1){
            rv_scale_2.setChecked(true);
        }else if (mScaleType == 2){
            rv_scale_3.setChecked(true);
        }else {
            rv_scale_1.setChecked(true);
        }
        // Scale types 0, 1 and 2 correspond to the buttons rv_scale_1, rv_scale_2 and rv_scale_3.
        rgScale.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                if (checkedId == R.id.rv_scale_2){
                    mScaleType = 1;
                }else if (checkedId == R.id.rv_scale_3){
                    mScaleType = 2;
                }else if (checkedId == R.id.rv_scale_1) {
                    mScaleType = 0;
                }
                resolveScaleUI();
            }
        });
        moreDialog.showDialog();
    }

    @Override
    public void onSurfaceAvailable(Surface surface) {
        super.onSurfaceAvailable(surface);
        // Applies the stored rotation again whenever a new surface is attached, for example after
        // a switch to or from fullscreen.
        resolveRotateUI();
    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // super returns the new fullscreen instance. The stored types are copied onto it and
        // applied there, so the chosen speed and scale carry over into fullscreen.
        ListVideoControl videoControl = (ListVideoControl) super.startWindowFullscreen(context, actionBar, statusBar);
        videoControl.mScaleType = this.mScaleType;
        videoControl.mSpeedType = this.mSpeedType;
        videoControl.resolveSpeedUI();
        videoControl.resolveScaleUI();
        // These calls change this inline view's buttons, not the fullscreen copy's, so they are
        // visible while fullscreen is up.
        imgMore.setVisibility(VISIBLE);
        tvList.setVisibility(VISIBLE);
        return videoControl;
    }

    @Override
    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        super.resolveNormalVideoShow(oldF, vp, gsyVideoPlayer);
        if (gsyVideoPlayer != null) {
            ListVideoControl videoControl = (ListVideoControl) gsyVideoPlayer;
            // When returning from fullscreen, the types the user may have changed there are copied
            // back and applied to this view. The buttons are then set to INVISIBLE, which keeps
            // their layout space.
            this.mScaleType = videoControl.mScaleType;
            this.mSpeedType = videoControl.mSpeedType;
            resolveSpeedUI();
            resolveScaleUI();
            imgMore.setVisibility(INVISIBLE);
            tvList.setVisibility(INVISIBLE);
        }
    }

    private void resolveRotateUI() {
        if (!mHadPlay) {
            return;
        }
        // Rotation is applied only after playback has started, since before that the texture view
        // may not be showing the video.
        mTextureView.setRotation(mRotate);
        mTextureView.requestLayout();
    }

    private void resolveSpeedUI() {
        if (!mHadPlay) {
            return;
        }
        // Type 3, for example, gives 1.75f. Any value outside 1 to 4 falls back to 1.0f.
        float speed = 1.0f;
        if (mSpeedType == 1){
            speed = 1.25f;
        }else if (mSpeedType == 2){
            speed = 1.5f;
        }else if (mSpeedType == 3){
            speed = 1.75f;
        }else if (mSpeedType == 4){
            speed = 2f;
        }
        setSpeedPlaying(speed, true);
    }

    private void resolveScaleUI() {
        if (!mHadPlay) {
            return;
        }
        // GSYVideoType.setShowType is a static setting, not a field of this view.
        // changeTextureViewShowType then applies the current value to the texture view.
        if (mScaleType == 1){
            GSYVideoType.setShowType(-4);
        }else if (mScaleType == 2){
            GSYVideoType.setShowType(4);
        }else {
            GSYVideoType.setShowType(0);
        }
        changeTextureViewShowType();
        // The layout request is skipped when no texture view exists yet.
        if (mTextureView != null)
            mTextureView.requestLayout();
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_list_video_control;
    }
}

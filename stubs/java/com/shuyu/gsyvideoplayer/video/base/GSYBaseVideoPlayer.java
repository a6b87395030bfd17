// Stand-in for GSYVideoPlayer's GSYBaseVideoPlayer: no engine; controls, play state and full screen.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.R;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

public abstract class GSYBaseVideoPlayer extends FrameLayout {

    /**
     * This stub has four states with values of its own; the library defines more, such as
     * preparing and auto-complete, with its own numbers.
     */
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PLAYING = 1;
    public static final int CURRENT_STATE_PAUSE = 2;
    public static final int CURRENT_STATE_ERROR = 3;

    protected Context mContext;
    protected View mStartButton;
    protected ImageView mLockScreen;
    protected View mTextureView;
    protected OrientationUtils mOrientationUtils;
    protected int mCurrentState = CURRENT_STATE_NORMAL;
    protected boolean mLockCurScreen;
    protected boolean mHadPlay;
    protected int mRotate;

    private ImageView mBackButton;
    private View mFullscreenButton;
    private View mTopContainer;
    private View mBottomContainer;
    private TextView mTitleTextView;
    private String mUrl;
    private String mTitle;
    private float mSpeed = 1;
    private boolean mRotateViewAuto = true;
    private boolean mNeedLockFull;
    // The full-screen copy of this inline player, and the inline player of a full-screen copy.
    private GSYBaseVideoPlayer mFullPlayer;
    private GSYBaseVideoPlayer mNormalPlayer;

    private final OnClickListener mClick = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == mStartButton) {
                // Pausing only changes the state and icon here, while the library also pauses
                // playback.
                if (mCurrentState == CURRENT_STATE_PLAYING) {
                    mCurrentState = CURRENT_STATE_PAUSE;
                    updateStartImage();
                } else if (mUrl != null) {
                    startPlayLogic();
                }
            } else if (v == mLockScreen) {
                lockTouchLogic();
            } else if (v == mTextureView) {
                if (!mLockCurScreen) {
                    setWidgetsVisibility(VISIBLE);
                }
            } else if (mNormalPlayer != null) {
                // Back or full-screen button of the full-screen copy.
                backFromFull();
            }
        }
    };

    public GSYBaseVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public abstract int getLayoutId();

    protected void init(Context context) {
        mContext = context;
        inflate(context, getLayoutId(), this);
        mTextureView = findViewById(R.id.gsy_surface);
        mTopContainer = findViewById(R.id.gsy_top);
        mBackButton = (ImageView) findViewById(R.id.gsy_back);
        mTitleTextView = (TextView) findViewById(R.id.gsy_title);
        mStartButton = findViewById(R.id.gsy_start);
        mLockScreen = (ImageView) findViewById(R.id.gsy_lock);
        mBottomContainer = findViewById(R.id.gsy_bottom);
        mFullscreenButton = findViewById(R.id.gsy_fullscreen);
        for (View v : new View[]{mTextureView, mBackButton, mStartButton, mLockScreen, mFullscreenButton}) {
            v.setOnClickListener(mClick);
        }
    }

    /**
     * cacheWithPlay is ignored in this stub; the library uses it to cache the video while it
     * plays.
     */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mUrl = url;
        mTitle = title;
        mTitleTextView.setText(title);
        mCurrentState = CURRENT_STATE_NORMAL;
        updateStartImage();
        if (mFullPlayer != null) {
            mFullPlayer.setUp(url, cacheWithPlay, title);
        }
        return true;
    }

    public void startPlayLogic() {
        // A real engine would start decoding here, and call onPrepared once the video is ready.
        mCurrentState = CURRENT_STATE_PLAYING;
        updateStartImage();
        GSYVideoManager.setCurrent(this);
        post(new Runnable() {
            @Override
            public void run() {
                onPrepared();
            }
        });
        if (mFullPlayer != null) {
            mFullPlayer.startPlayLogic();
        }
    }

    public void onPrepared() {
        mHadPlay = true;
    }

    /** The engine would call this at the end of a video; the stand-in never does. */
    public void onAutoCompletion() {
        release();
    }

    /**
     * Only resets the state here, while the library also releases the playing media.
     */
    public void release() {
        mCurrentState = CURRENT_STATE_NORMAL;
        updateStartImage();
    }

    public void onSurfaceAvailable(Surface surface) {
    }

    protected void updateStartImage() {
    }

    protected void lockTouchLogic() {
        mLockCurScreen = !mLockCurScreen;
    }

    protected void hideAllWidget() {
        setWidgetsVisibility(INVISIBLE);
    }

    private void setWidgetsVisibility(int visibility) {
        mTopContainer.setVisibility(visibility);
        mBottomContainer.setVisibility(visibility);
        mStartButton.setVisibility(visibility);
    }

    /** Adds a copy of this player over the activity's content, in the same state. */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // actionBar and statusBar are ignored in this stub; the library uses them to hide the
        // action bar and status bar in full screen.
        GSYBaseVideoPlayer full;
        try {
            full = getClass().getConstructor(Context.class, Boolean.class).newInstance(context, true);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        full.setId(R.id.gsy_full_player);
        ((ViewGroup) ((Activity) context).findViewById(android.R.id.content)).addView(full,
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        full.mNormalPlayer = this;
        mFullPlayer = full;
        full.mRotateViewAuto = mRotateViewAuto;
        full.setUp(mUrl, true, mTitle);
        full.mCurrentState = mCurrentState;
        full.mHadPlay = mHadPlay;
        full.updateStartImage();
        full.mLockScreen.setVisibility(mNeedLockFull ? VISIBLE : GONE);
        GSYVideoManager.setCurrent(full);
        return full;
    }

    /** Removes this full-screen copy and hands its state back to the inline player. */
    public void backFromFull() {
        ViewGroup vp = (ViewGroup) getParent();
        vp.removeView(this);
        mNormalPlayer.mFullPlayer = null;
        GSYVideoManager.setCurrent(mNormalPlayer);
        mNormalPlayer.resolveNormalVideoShow(this, vp, (GSYVideoPlayer) this);
    }

    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        if (gsyVideoPlayer != null) {
            mCurrentState = gsyVideoPlayer.mCurrentState;
            mHadPlay = gsyVideoPlayer.mHadPlay;
        }
        updateStartImage();
    }

    public void changeTextureViewShowType() {
        // No picture to scale: just lay the surface out again.
        if (mTextureView != null) {
            mTextureView.requestLayout();
        }
    }

    /**
     * Only stores the speed here, and soundTouch is ignored; the library also applies the speed to
     * playback.
     */
    public void setSpeedPlaying(float speed, boolean soundTouch) {
        mSpeed = speed;
    }

    public float getSpeed() {
        return mSpeed;
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    public String getUrl() {
        return mUrl;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public View getFullscreenButton() {
        return mFullscreenButton;
    }

    public boolean isRotateViewAuto() {
        return mRotateViewAuto;
    }

    public void setRotateViewAuto(boolean rotateViewAuto) {
        mRotateViewAuto = rotateViewAuto;
    }

    public void setNeedLockFull(boolean needLockFull) {
        mNeedLockFull = needLockFull;
    }

    // Landscape lock, animation, error callbacks and seeking need an engine: not modelled.
    public void setLockLand(boolean lockLand) {
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
    }

    public void setSeekRatio(float seekRatio) {
    }
}

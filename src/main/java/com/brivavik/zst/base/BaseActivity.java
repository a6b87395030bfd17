/*
 * Base class for the app's activities. onCreate locks the screen to portrait and hides the
 * keyboard. It then calls the IBaseView hooks in a fixed order: initData with the intent extras,
 * bindLayout to inflate and set the content view, the ButterKnife binding, initView, and finally
 * doBusiness after MyApp.addActivity. Subclasses only supply those hooks. The keyboard is also
 * hidden on pause and on back, and the font scale is pinned to 1.
 */
package com.brivavik.zst.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brivavik.zst.MyApp;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ScreenUtils;

/**
 * activity基类
 */
public abstract class BaseActivity extends AppCompatActivity implements IBaseView {
  /**
   * 当前Activity渲染的视图View
   **/
  protected View mContentView;
  protected Context mContext;
  protected String TAG;
  private Unbinder unbinder;


  @SuppressLint("ResourceType")
  protected void setBaseView(@LayoutRes int layoutResId) {
    // A layout id of zero or less skips inflation and leaves mContentView null for initView.
    if (layoutResId <= 0) return;

    //按宽度375屏幕适配
    ScreenUtils.adaptScreen4VerticalSlide(this,375);

    mContentView = LayoutInflater.from(this).inflate(layoutResId, null);
    setContentView(mContentView);
  }
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    //进入页面时默认隐藏软键盘
    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    mContext = this;
    //处理传入的bundle数据
    initData(getIntent().getExtras());
    setBaseView(bindLayout());
    // Binding must run after setContentView so ButterKnife can find the inflated views.
    unbinder = ButterKnife.bind(this);
    initView(savedInstanceState, mContentView);
    //activity的tag
    TAG = this.getClass().getSimpleName();
    MyApp.addActivity(this);
    doBusiness();


  }

  public void back(View view) {
    //返回的时候强制关闭键盘
    hideSoftInput();
    finish();
  }




  /**
   * Forces font scale 1 on every resource lookup, so text size ignores the system font setting.
   */
  @Override
  public Resources getResources() {
    Resources res = super.getResources();
    Configuration config = new Configuration();
    config.fontScale = 1f;
    res.updateConfiguration(config, res.getDisplayMetrics());
    return res;
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    unbinder.unbind();
  }

  @Override
  protected void onPause() {
    super.onPause();
    //离开页面的时候强制关闭键盘
    hideSoftInput();
  }

  public void hideSoftInput() {
    if (KeyboardUtils.isSoftInputVisible(this)) {
      KeyboardUtils.hideSoftInput(this);
    }
  }
}

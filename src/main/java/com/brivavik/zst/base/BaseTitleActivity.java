/*
 * Activity base that wraps each subclass layout in a shared title-bar layout. setBaseView inflates
 * act_base_title, looks up its title, right-text, toolbar, root and container views, and adds the
 * subclass layout inside the container. It also tints and offsets the layout for the status bar.
 */
package com.brivavik.zst.base;

import android.annotation.SuppressLint;
import android.support.annotation.LayoutRes;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivavik.zst.R;
import com.blankj.utilcode.util.BarUtils;

/**
 * 带标题栏的activity基类
 */
public abstract class BaseTitleActivity extends BaseActivity {

  protected LinearLayout rootLayout;
  protected Toolbar toolBar;
  protected TextView tvTitle, tvRight;
  protected FrameLayout activityContainer;


  @Override
  @SuppressLint("ResourceType")
  protected void setBaseView(@LayoutRes int layoutResId) {
    mContentView =
        LayoutInflater.from(this).inflate(R.layout.act_base_title, null);
    setContentView(mContentView);
    tvTitle = findViewById(R.id.tv_title);
    tvRight = findViewById(R.id.tv_right);
    toolBar = findViewById(R.id.toolBar);
    rootLayout = findViewById(R.id.root_layout);
    activityContainer = findViewById(R.id.activity_container);
    // Unlike BaseActivity, a zero id still gives the title bar, just with an empty container.
    if (layoutResId > 0) {
      // Inflated against the container to get its layout parameters, with attach set to false
      // because addView does the attaching.
      activityContainer.addView(LayoutInflater.from(this).inflate(layoutResId, activityContainer, false));
    }

    toolBar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
        hideSoftInput();
      }
    });
    //状态栏

    BarUtils.setStatusBarColor(this, getResources().getColor(R.color.themeColor), 0);
    // Pushes the root layout down by the status bar height so the toolbar sits below it.
    BarUtils.addMarginTopEqualStatusBarHeight(rootLayout);

  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    ActivityCompat.finishAfterTransition(this);
  }




}

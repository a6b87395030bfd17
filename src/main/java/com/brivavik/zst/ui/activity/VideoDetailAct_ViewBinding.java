/*
 * Looks up the video detail screen's five views under a root view and stores them in the
 * activity's fields; unbind nulls them again and fails if it is called twice. No click handlers
 * are attached, so only fields are bound and released.
 */
package com.brivavik.zst.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivavik.zst.R;
import com.brivavik.zst.ui.widget.ListVideoControl;
import com.flyco.roundview.RoundTextView;
import com.flyco.tablayout.SlidingTabLayout;

public class VideoDetailAct_ViewBinding implements Unbinder {
  private VideoDetailAct target;

  @UiThread
  public VideoDetailAct_ViewBinding(VideoDetailAct target) {
    // Uses the window's decor view as the root, so setContentView must have run first, as
    // VideoDetailAct.onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoDetailAct_ViewBinding(VideoDetailAct target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or if the view found is of another type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.detail_player, "field 'videoPlayer'", ListVideoControl.class);
    target.tv_folder_name = Utils.findRequiredViewAsType(source, R.id.tv_folder_name, "field 'tv_folder_name'", TextView.class);
    target.tv_course_type = Utils.findRequiredViewAsType(source, R.id.tv_course_type, "field 'tv_course_type'", RoundTextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    VideoDetailAct target = this.target;
    // A second call fails here, so fields that are already cleared are never touched again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.videoPlayer = null;
    target.tv_folder_name = null;
    target.tv_course_type = null;
  }
}

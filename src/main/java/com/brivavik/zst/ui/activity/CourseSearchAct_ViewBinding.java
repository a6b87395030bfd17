/*
 * Wires a CourseSearchAct to its layout. The two-argument constructor looks up the tab strip,
 * pager and search box by id and stores them in the activity's fields. It also gives the tv_right
 * view a debounced click listener that forwards to onViewClicked. unbind reverses this once,
 * clearing the fields and the listener, and a second call throws.
 */
package com.brivavik.zst.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivavik.zst.R;
import com.flyco.tablayout.SlidingTabLayout;

public class CourseSearchAct_ViewBinding implements Unbinder {
  private CourseSearchAct target;

  /**
   * Holds the tv_right view so unbind can detach its click listener.
   */
  private View view2131231119;

  @UiThread
  public CourseSearchAct_ViewBinding(CourseSearchAct target) {
    // Searches from the window's decor view, so the lookups only succeed once the activity's
    // layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseSearchAct_ViewBinding(final CourseSearchAct target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
    view2131231119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseSearchAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing anything makes any later unbind call fail at the check above
    // instead of touching the activity again.
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.edtSearch = null;

    view2131231119.setOnClickListener(null);
    view2131231119 = null;
  }
}

/*
 * Connects a ColumnFrag to its inflated layout. The constructor finds the tab layout and pager by
 * id, sets them on the fragment, and routes clicks on the search icon through a debouncing
 * listener to onViewClicked. unbind reverses this by clearing the fragment's fields and the click
 * listener, and it may run only once.
 */
package com.brivavik.zst.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivavik.zst.R;
import com.flyco.tablayout.SlidingTabLayout;

public class ColumnFrag_ViewBinding implements Unbinder {
  private ColumnFrag target;

  private View view7f0900ba;

  @UiThread
  public ColumnFrag_ViewBinding(final ColumnFrag target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so the layout and the field types must stay in step.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.img_search, "method 'onViewClicked'");
    // Kept so unbind can remove the listener later.
    view7f0900ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ColumnFrag target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;

    view7f0900ba.setOnClickListener(null);
    view7f0900ba = null;
  }
}

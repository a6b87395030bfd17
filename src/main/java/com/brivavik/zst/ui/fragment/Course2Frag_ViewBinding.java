/*
 * Connects a Course2Frag to its inflated layout. The constructor finds the genre tab strip and the
 * grid by id, sets them on the fragment, and routes clicks on the search text through a debouncing
 * listener to onViewClicked. unbind clears those fields and the listener, and it may run only
 * once.
 */
package com.brivavik.zst.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivavik.zst.R;
import com.flyco.tablayout.CommonTabLayout;

public class Course2Frag_ViewBinding implements Unbinder {
  private Course2Frag target;

  private View view7f090233;

  @UiThread
  public Course2Frag_ViewBinding(final Course2Frag target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if tl_one or recyclerView is missing from the layout or has a different
    // view type.
    target.tlOne = Utils.findRequiredViewAsType(source, R.id.tl_one, "field 'tlOne'", CommonTabLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    // Stored so unbind can remove the click listener from the search view.
    view7f090233 = view;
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
    Course2Frag target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlOne = null;
    target.recyclerView = null;

    view7f090233.setOnClickListener(null);
    view7f090233 = null;
  }
}

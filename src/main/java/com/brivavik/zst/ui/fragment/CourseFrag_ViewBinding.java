/*
 * Connects CourseFrag's annotated fields and click handler to views in the inflated layout, and
 * later disconnects them. The constructor looks up each required view by id and assigns it to the
 * matching field on the fragment. It also wraps the search view's click in a debouncing listener
 * that forwards to onViewClicked. unbind clears those fields and the listener; calling it a second
 * time throws.
 */
package com.brivavik.zst.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivavik.zst.R;
import com.flyco.tablayout.CommonTabLayout;

public class CourseFrag_ViewBinding implements Unbinder {
  private CourseFrag target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View viewTvSearch;

  @UiThread
  public CourseFrag_ViewBinding(final CourseFrag target, View source) {
    this.target = target;

    View view;
    target.tlOne = Utils.findRequiredViewAsType(source, R.id.tl_one, "field 'tlOne'", CommonTabLayout.class);
    target.tlTwo = Utils.findRequiredViewAsType(source, R.id.tl_two, "field 'tlTwo'", CommonTabLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    viewTvSearch = view;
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
    CourseFrag target = this.target;
    // A null target means unbind already ran, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlOne = null;
    target.tlTwo = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
  }
}

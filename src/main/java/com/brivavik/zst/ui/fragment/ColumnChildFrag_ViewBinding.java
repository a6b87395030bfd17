/*
 * Attaches a ColumnChildFrag's refresh layout and list, found by id under the fragment view passed
 * in, to its fields. There is no decor-view constructor, so the caller must supply the root.
 */
package com.brivavik.zst.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivavik.zst.R;

public class ColumnChildFrag_ViewBinding implements Unbinder {
  private ColumnChildFrag target;

  @UiThread
  public ColumnChildFrag_ViewBinding(ColumnChildFrag target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ColumnChildFrag target = this.target;
    // unbind works only once; after it runs, the fragment holds no references to these views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
  }
}

/*
 * Butter Knife binding for MyVideoAct. The constructor looks up the two tab layouts, the grid and
 * the refresh layout by id in the given root view and assigns them to the activity's fields.
 * unbind sets those fields back to null.
 */
package com.brivavik.zst.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivavik.zst.R;
import com.flyco.tablayout.CommonTabLayout;

public class MyVideoAct_ViewBinding implements Unbinder {
  private MyVideoAct target;

  @UiThread
  public MyVideoAct_ViewBinding(MyVideoAct target) {
    // With no root given, lookups run against the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyVideoAct_ViewBinding(MyVideoAct target, View source) {
    this.target = target;

    // Each lookup throws, naming the field from the string argument, when the id is missing or the
    // view has another type.
    target.tlOne = Utils.findRequiredViewAsType(source, R.id.tl_one, "field 'tlOne'", CommonTabLayout.class);
    target.tlTwo = Utils.findRequiredViewAsType(source, R.id.tl_two, "field 'tlTwo'", CommonTabLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyVideoAct target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlOne = null;
    target.tlTwo = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}

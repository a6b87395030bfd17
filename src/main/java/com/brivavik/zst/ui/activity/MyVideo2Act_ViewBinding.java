/*
 * Binds a MyVideo2Act's tab bar and list. Both views are looked up by id under the decor view or a
 * given root and assigned to tlOne and recyclerView, and unbind drops them again.
 */
package com.brivavik.zst.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivavik.zst.R;
import com.flyco.tablayout.CommonTabLayout;

public class MyVideo2Act_ViewBinding implements Unbinder {
  private MyVideo2Act target;

  @UiThread
  public MyVideo2Act_ViewBinding(MyVideo2Act target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyVideo2Act_ViewBinding(MyVideo2Act target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or if the view is not of the requested class.
    target.tlOne = Utils.findRequiredViewAsType(source, R.id.tl_one, "field 'tlOne'", CommonTabLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyVideo2Act target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlOne = null;
    target.recyclerView = null;
  }
}

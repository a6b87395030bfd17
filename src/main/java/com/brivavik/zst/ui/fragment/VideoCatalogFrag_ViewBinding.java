/*
 * Puts the RecyclerView found by id in the given root into a VideoCatalogFrag's recyclerView
 * field, and unbind clears it; calling unbind twice throws.
 */
package com.brivavik.zst.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivavik.zst.R;

public class VideoCatalogFrag_ViewBinding implements Unbinder {
  private VideoCatalogFrag target;

  @UiThread
  public VideoCatalogFrag_ViewBinding(VideoCatalogFrag target, View source) {
    this.target = target;

    // findRequiredViewAsType throws rather than returning null when the view is missing.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoCatalogFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}

/*
 * Looks up the WebView by id, in the window decor view unless a root is passed, and stores it in
 * the H5Act's webView field; unbind sets that field back to null.
 */
package com.brivavik.zst.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivavik.zst.R;

public class H5Act_ViewBinding implements Unbinder {
  private H5Act target;

  @UiThread
  public H5Act_ViewBinding(H5Act target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public H5Act_ViewBinding(H5Act target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    H5Act target = this.target;
    // Throws on a repeat call, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}

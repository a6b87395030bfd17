/*
 * Gives a VideoIntroFrag its WebView, looked up by id under the supplied root, and unbind removes
 * that reference; a repeat unbind throws.
 */
package com.brivavik.zst.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivavik.zst.R;

public class VideoIntroFrag_ViewBinding implements Unbinder {
  private VideoIntroFrag target;

  @UiThread
  public VideoIntroFrag_ViewBinding(VideoIntroFrag target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoIntroFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field, so the guard above trips on any later call.
    this.target = null;

    target.webView = null;
  }
}

/*
 * Binds ColumnDetailAct's videoPlayer field to the detail_player view under the decor view or a
 * given root, and clears it on unbind.
 */
package com.brivavik.zst.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivavik.zst.R;
import com.brivavik.zst.ui.widget.NormalVideoControl;

public class ColumnDetailAct_ViewBinding implements Unbinder {
  private ColumnDetailAct target;

  @UiThread
  public ColumnDetailAct_ViewBinding(ColumnDetailAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ColumnDetailAct_ViewBinding(ColumnDetailAct target, View source) {
    this.target = target;

    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.detail_player, "field 'videoPlayer'", NormalVideoControl.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ColumnDetailAct target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoPlayer = null;
  }
}

/*
 * Connects AboutUsAct to its layout. It fills rootLayout and tvCurrentVer from a root view and
 * sends taps on the update row and the about-us text to onViewClicked. The one-argument
 * constructor uses the activity window's decor view as that root. unbind clears the fields and
 * listeners and may run once per binding.
 */
package com.brivavik.zst.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivavik.zst.R;

public class AboutUsAct_ViewBinding implements Unbinder {
  private AboutUsAct target;

  /**
   * These two fields keep the clicked views so that unbind can remove their listeners.
   */
  private View view2131230981;

  private View view2131231088;

  @UiThread
  public AboutUsAct_ViewBinding(AboutUsAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutUsAct_ViewBinding(final AboutUsAct target, View source) {
    this.target = target;

    View view;
    // If the id is missing or the view has a different type, this lookup fails at once instead of
    // leaving the field null.
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", LinearLayout.class);
    target.tvCurrentVer = Utils.findRequiredViewAsType(source, R.id.tv_current_ver, "field 'tvCurrentVer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_update_ver, "method 'onViewClicked'");
    view2131230981 = view;
    // The debouncing listener drops rapid repeat taps, so one tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about_us, "method 'onViewClicked'");
    view2131231088 = view;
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
    AboutUsAct target = this.target;
    // A null target means unbind already ran. A second call throws here instead of failing on the
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
    target.tvCurrentVer = null;

    // Removing the listeners drops their reference to the activity after unbind.
    view2131230981.setOnClickListener(null);
    view2131230981 = null;
    view2131231088.setOnClickListener(null);
    view2131231088 = null;
  }
}

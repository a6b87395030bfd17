/*
 * Connects ColumnSearchAct to its layout. It fills the grid, refresh layout and search field from
 * a root view, which is the decor view in the one-argument constructor. It routes taps on the
 * right-hand text button to onViewClicked. unbind clears all of these and may be called once.
 */
package com.brivavik.zst.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivavik.zst.R;

public class ColumnSearchAct_ViewBinding implements Unbinder {
  private ColumnSearchAct target;

  /**
   * This field keeps the button so unbind can detach its listener.
   */
  private View view2131231119;

  @UiThread
  public ColumnSearchAct_ViewBinding(ColumnSearchAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ColumnSearchAct_ViewBinding(final ColumnSearchAct target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    // A missing tv_right view makes binding fail here, because the method binding requires it.
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
    view2131231119 = view;
    // Debouncing drops rapid repeat taps, so a double tap does not start two searches.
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
    ColumnSearchAct target = this.target;
    // A null target marks a binding that was already cleared, so a repeat unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.edtSearch = null;

    view2131231119.setOnClickListener(null);
    view2131231119 = null;
  }
}

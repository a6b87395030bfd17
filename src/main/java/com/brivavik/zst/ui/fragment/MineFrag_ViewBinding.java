/*
 * Connects MineFrag's annotated fields and click handler to the views of its inflated layout. The
 * constructor looks up each required id in the source view and casts the typed ones into the
 * fragment's fields. It gives the seven clickable views a debouncing listener that forwards to
 * onViewClicked, and keeps those views in fields so unbind can later remove the listeners and
 * clear every reference.
 */
package com.brivavik.zst.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivavik.zst.R;
import com.itheima.roundedimageview.RoundedImageView;

public class MineFrag_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null afterwards marks the binding as cleared.
   */
  private MineFrag target;

  /**
   * Each of these view fields keeps one clicked view, so unbind can detach its listener without
   * looking it up again.
   */
  private View view2131230869;

  private View view2131231111;

  private View view2131231110;

  private View view2131231088;

  private View view2131230978;

  private View view2131230981;

  private View view2131231105;

  @UiThread
  public MineFrag_ViewBinding(final MineFrag target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has another type, so a layout change surfaces here at bind time.
    target.tvTotalCache = Utils.findRequiredViewAsType(source, R.id.tv_total_cache, "field 'tvTotalCache'", TextView.class);
    target.tvCurrentVer = Utils.findRequiredViewAsType(source, R.id.tv_current_ver, "field 'tvCurrentVer'", TextView.class);
    // A view that is both stored in a field and clicked is looked up once, then cast, remembered
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.img_avatar, "field 'imgAvatar' and method 'onViewClicked'");
    target.imgAvatar = Utils.castView(view, R.id.img_avatar, "field 'imgAvatar'", RoundedImageView.class);
    view2131230869 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a fast double tap runs
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickName, "field 'tvNickName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_my_video, "field 'tv_my_video' and method 'onViewClicked'");
    target.tv_my_video = Utils.castView(view, R.id.tv_my_video, "field 'tv_my_video'", TextView.class);
    view2131231111 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.line_my_video = Utils.findRequiredView(source, R.id.line_my_video, "field 'line_my_video'");
    // These views have no field in the fragment; only their listener and the reference kept for
    // unbind matter.
    view = Utils.findRequiredView(source, R.id.tv_my_information, "method 'onViewClicked'");
    view2131231110 = view;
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
    view = Utils.findRequiredView(source, R.id.rl_my_cache, "method 'onViewClicked'");
    view2131230978 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_update_ver, "method 'onViewClicked'");
    view2131230981 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onViewClicked'");
    view2131231105 = view;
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
    MineFrag target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields keeps it from holding the destroyed views.
    target.tvTotalCache = null;
    target.tvCurrentVer = null;
    target.imgAvatar = null;
    target.tvNickName = null;
    target.tv_my_video = null;
    target.line_my_video = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the fragment.
    view2131230869.setOnClickListener(null);
    view2131230869 = null;
    view2131231111.setOnClickListener(null);
    view2131231111 = null;
    view2131231110.setOnClickListener(null);
    view2131231110 = null;
    view2131231088.setOnClickListener(null);
    view2131231088 = null;
    view2131230978.setOnClickListener(null);
    view2131230978 = null;
    view2131230981.setOnClickListener(null);
    view2131230981 = null;
    view2131231105.setOnClickListener(null);
    view2131231105 = null;
  }
}

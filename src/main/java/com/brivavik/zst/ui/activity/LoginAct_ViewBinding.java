/*
 * Connects LoginAct's fields and click handler to its layout. The two-argument constructor
 * resolves the phone and password inputs and the eye icon by id. It gives the eye icon, login
 * button and agreement link one debounced listener each, and each listener calls onViewClicked
 * with the tapped view, so LoginAct's switch on view id decides the action. unbind clears the
 * three fields, removes the three listeners and drops the target, and a second call throws
 * IllegalStateException.
 */
package com.brivavik.zst.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivavik.zst.R;

public class LoginAct_ViewBinding implements Unbinder {
  private LoginAct target;

  /**
   * One field per clickable view, holding the eye icon, login button and agreement link in that
   * order, so unbind can detach each listener.
   */
  private View view2131230873;

  private View view2131231104;

  private View view2131231090;

  @UiThread
  public LoginAct_ViewBinding(LoginAct target) {
    // Searches from the window's decor view, so the lookups only succeed once the activity's
    // layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginAct_ViewBinding(final LoginAct target, View source) {
    this.target = target;

    View view;
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.edtPwd = Utils.findRequiredViewAsType(source, R.id.edt_pwd, "field 'edtPwd'", EditText.class);
    // The eye icon is both a bound field and a click source. It is found once, cast for the field,
    // and the same view object then receives the listener.
    view = Utils.findRequiredView(source, R.id.img_pwd_eye, "field 'imgPwdEye' and method 'onViewClicked'");
    target.imgPwdEye = Utils.castView(view, R.id.img_pwd_eye, "field 'imgPwdEye'", ImageView.class);
    view2131230873 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
    view2131231104 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onViewClicked'");
    view2131231090 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call fail at the check above.
    this.target = null;

    target.edtPhone = null;
    target.edtPwd = null;
    target.imgPwdEye = null;

    view2131230873.setOnClickListener(null);
    view2131230873 = null;
    view2131231104.setOnClickListener(null);
    view2131231104 = null;
    view2131231090.setOnClickListener(null);
    view2131231090 = null;
  }
}

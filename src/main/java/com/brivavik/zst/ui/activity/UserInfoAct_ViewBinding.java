/*
 * Looks up the user-info screen's views under a root view, stores them in the activity's fields,
 * and sends clicks on the avatar and on tv_right to the activity's onViewClicked. Every lookup is
 * required, so the layout must already be in place when the constructor runs. unbind reverses the
 * work by nulling the fields and removing both click listeners, and it may run only once.
 */
package com.brivavik.zst.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivavik.zst.R;
import com.itheima.roundedimageview.RoundedImageView;

public class UserInfoAct_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private UserInfoAct target;

  /**
   * Held only so that unbind can remove the avatar's click listener.
   */
  private View view2131296446;

  /**
   * Held only so that unbind can remove the click listener from tv_right.
   */
  private View view2131296810;

  @UiThread
  public UserInfoAct_ViewBinding(UserInfoAct target) {
    // Uses the window's decor view as the root, so the activity's content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoAct_ViewBinding(final UserInfoAct target, View source) {
    this.target = target;

    View view;
    // Throws if img_avatar is absent; the description string names both the field and the method
    // in that error.
    view = Utils.findRequiredView(source, R.id.img_avatar, "field 'imgAvatar' and method 'onViewClicked'");
    target.imgAvatar = Utils.castView(view, R.id.img_avatar, "field 'imgAvatar'", RoundedImageView.class);
    view2131296446 = view;
    // The debouncing listener ignores further clicks until the first one has been handled on the
    // main thread, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linStudent = Utils.findRequiredViewAsType(source, R.id.lin_student, "field 'linStudent'", LinearLayout.class);
    target.edtNickName = Utils.findRequiredViewAsType(source, R.id.edt_nickName, "field 'edtNickName'", EditText.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", TextView.class);
    target.tvStudentId = Utils.findRequiredViewAsType(source, R.id.tv_student_id, "field 'tvStudentId'", TextView.class);
    target.linTeacher = Utils.findRequiredViewAsType(source, R.id.lin_teacher, "field 'linTeacher'", LinearLayout.class);
    target.tvNameT = Utils.findRequiredViewAsType(source, R.id.tv_name_t, "field 'tvNameT'", TextView.class);
    target.tvAgeT = Utils.findRequiredViewAsType(source, R.id.tv_age_t, "field 'tvAgeT'", TextView.class);
    target.tvEntryT = Utils.findRequiredViewAsType(source, R.id.tv_entry_t, "field 'tvEntryT'", TextView.class);
    target.tvPhoneT = Utils.findRequiredViewAsType(source, R.id.tv_phone_t, "field 'tvPhoneT'", TextView.class);
    target.tvSchoolT = Utils.findRequiredViewAsType(source, R.id.tv_school_t, "field 'tvSchoolT'", TextView.class);
    // tv_right has no field and is looked up only to attach the shared handler, so onViewClicked
    // must tell the two views apart by the view it is passed.
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
    view2131296810 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    UserInfoAct target = this.target;
    // A second call fails here instead of going on to touch views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAvatar = null;
    target.linStudent = null;
    target.edtNickName = null;
    target.tvName = null;
    target.tvGender = null;
    target.tvSchool = null;
    target.tvStudentId = null;
    target.linTeacher = null;
    target.tvNameT = null;
    target.tvAgeT = null;
    target.tvEntryT = null;
    target.tvPhoneT = null;
    target.tvSchoolT = null;

    // Removing the listeners drops the anonymous classes' hold on the activity, so the views no
    // longer keep it reachable.
    view2131296446.setOnClickListener(null);
    view2131296446 = null;
    view2131296810.setOnClickListener(null);
    view2131296810 = null;
  }
}

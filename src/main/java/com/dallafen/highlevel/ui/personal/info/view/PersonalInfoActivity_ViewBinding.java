/*
 * Looks up the views of PersonalInfoActivity's layout under a given root, stores them in the
 * activity's fields, and sends taps on five of them to the activity's single onClick method. The
 * constructor must run once, after the layout is set, and unbind must run at most once afterwards.
 * Unbind clears the stored target first, then nulls every activity field, then detaches each
 * listener. Any later unbind call throws instead of clearing again.
 */
package com.dallafen.highlevel.ui.personal.info.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl.common.widget.ReboundScrollView;
import com.dallafen.highlevel.R;
import com.dallafen.highlevel.widget.FriendsCircleImageLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public class PersonalInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set for the binding's lifetime and nulled at the start of unbind, so null here means the
   * bindings are already cleared.
   */
  private PersonalInfoActivity target;

  /**
   * The fields below hold only the clickable views, so unbind can detach their listeners. Their
   * names follow the view ids and must match the ones in unbind.
   */
  private View viewTitleBack;
  private View viewLayoutHead;
  private View viewLayoutSex;
  private View viewLayoutBirthday;
  private View viewLayoutCity;

  /**
   * Uses the window's decor view as the search root, so every id looked up below must sit
   * somewhere in the activity's window.
   */
  @UiThread
  public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The activity parameter is final because the anonymous click listeners below capture it and
   * call its onClick.
   */
  @UiThread
  public PersonalInfoActivity_ViewBinding(final PersonalInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing under source or the view has the wrong
    // type; the quoted text only names the field in that error.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'ivUserHead'", RoundedImageView.class);
    target.tvUserNickname = Utils.findRequiredViewAsType(source, R.id.tv_user_nickname, "field 'tvUserNickname'", TextView.class);
    target.layoutNickname = Utils.findRequiredViewAsType(source, R.id.layout_nickname, "field 'layoutNickname'", LinearLayout.class);
    target.tvUserId = Utils.findRequiredViewAsType(source, R.id.tv_user_id, "field 'tvUserId'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.layoutName = Utils.findRequiredViewAsType(source, R.id.layout_name, "field 'layoutName'", LinearLayout.class);
    target.tvUserMobile = Utils.findRequiredViewAsType(source, R.id.tv_user_mobile, "field 'tvUserMobile'", TextView.class);
    target.tvUserSex = Utils.findRequiredViewAsType(source, R.id.tv_user_sex, "field 'tvUserSex'", TextView.class);
    target.tvUserBirthday = Utils.findRequiredViewAsType(source, R.id.tv_user_birthday, "field 'tvUserBirthday'", TextView.class);
    target.tvUserCity = Utils.findRequiredViewAsType(source, R.id.tv_user_city, "field 'tvUserCity'", TextView.class);
    target.tvStudentIdentity = Utils.findRequiredViewAsType(source, R.id.tv_student_identity, "field 'tvStudentIdentity'", TextView.class);
    target.layoutSelectIdentity = Utils.findRequiredViewAsType(source, R.id.layout_select_identity, "field 'layoutSelectIdentity'", LinearLayout.class);
    target.tvStudentSchool = Utils.findRequiredViewAsType(source, R.id.tv_student_school, "field 'tvStudentSchool'", TextView.class);
    target.layoutStudentSchool = Utils.findRequiredViewAsType(source, R.id.layout_student_school, "field 'layoutStudentSchool'", LinearLayout.class);
    target.tvUserGrade = Utils.findRequiredViewAsType(source, R.id.tv_user_grade, "field 'tvUserGrade'", TextView.class);
    target.layoutGrade = Utils.findRequiredViewAsType(source, R.id.layout_grade, "field 'layoutGrade'", LinearLayout.class);
    target.layoutStudent = Utils.findRequiredViewAsType(source, R.id.layout_student, "field 'layoutStudent'", LinearLayout.class);
    target.tvTeacherIdentity = Utils.findRequiredViewAsType(source, R.id.tv_teacher_identity, "field 'tvTeacherIdentity'", TextView.class);
    target.tvTeacherSchool = Utils.findRequiredViewAsType(source, R.id.tv_teacher_school, "field 'tvTeacherSchool'", TextView.class);
    target.layoutTeacherSchool = Utils.findRequiredViewAsType(source, R.id.layout_teacher_school, "field 'layoutTeacherSchool'", LinearLayout.class);
    target.tvTeacherGrade = Utils.findRequiredViewAsType(source, R.id.tv_teacher_grade, "field 'tvTeacherGrade'", TextView.class);
    target.layoutTeacherGrade = Utils.findRequiredViewAsType(source, R.id.layout_teacher_grade, "field 'layoutTeacherGrade'", LinearLayout.class);
    target.tvTeacherSubject = Utils.findRequiredViewAsType(source, R.id.tv_teacher_subject, "field 'tvTeacherSubject'", TextView.class);
    target.layoutTeacherSubject = Utils.findRequiredViewAsType(source, R.id.layout_teacher_subject, "field 'layoutTeacherSubject'", LinearLayout.class);
    target.layoutTeacher = Utils.findRequiredViewAsType(source, R.id.layout_teacher, "field 'layoutTeacher'", LinearLayout.class);
    // photoLayout and scrollView are bound to custom widget classes, so the layout must declare
    // those exact types or the typed lookup fails.
    target.photoLayout = Utils.findRequiredViewAsType(source, R.id.photo_layout, "field 'photoLayout'", FriendsCircleImageLayout.class);
    target.ivCheckState = Utils.findRequiredViewAsType(source, R.id.iv_check_state, "field 'ivCheckState'", ImageView.class);
    target.layoutState = Utils.findRequiredViewAsType(source, R.id.layout_state, "field 'layoutState'", LinearLayout.class);
    target.layoutCertificate = Utils.findRequiredViewAsType(source, R.id.layout_certificate, "field 'layoutCertificate'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ReboundScrollView.class);
    // The title back button is not stored on the activity; it is looked up only to attach a click
    // handler and is kept in a local field for unbind.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onClick'");
    viewTitleBack = view;
    // Every listener here forwards the tapped view to the same target.onClick, which has to tell
    // the sources apart by view id; the debouncing base class drops a tap that arrives while an
    // earlier one is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The four layout rows below follow the same pattern as the back button: they are not stored
    // on the activity and only get a click handler.
    view = Utils.findRequiredView(source, R.id.layout_head, "method 'onClick'");
    viewLayoutHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_sex, "method 'onClick'");
    viewLayoutSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_birthday, "method 'onClick'");
    viewLayoutBirthday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_city, "method 'onClick'");
    viewLayoutCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Throws IllegalStateException if called a second time, because target is already null by then.
   */
  @Override
  @CallSuper
  public void unbind() {
    PersonalInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target field is cleared before any other work, so a repeated call fails at the null
    // check rather than running the teardown again.
    this.target = null;

    // Nulling the activity's fields drops its references to views of a layout that is being torn
    // down.
    target.titleName = null;
    target.ivUserHead = null;
    target.tvUserNickname = null;
    target.layoutNickname = null;
    target.tvUserId = null;
    target.tvUserName = null;
    target.layoutName = null;
    target.tvUserMobile = null;
    target.tvUserSex = null;
    target.tvUserBirthday = null;
    target.tvUserCity = null;
    target.tvStudentIdentity = null;
    target.layoutSelectIdentity = null;
    target.tvStudentSchool = null;
    target.layoutStudentSchool = null;
    target.tvUserGrade = null;
    target.layoutGrade = null;
    target.layoutStudent = null;
    target.tvTeacherIdentity = null;
    target.tvTeacherSchool = null;
    target.layoutTeacherSchool = null;
    target.tvTeacherGrade = null;
    target.layoutTeacherGrade = null;
    target.tvTeacherSubject = null;
    target.layoutTeacherSubject = null;
    target.layoutTeacher = null;
    target.photoLayout = null;
    target.ivCheckState = null;
    target.layoutState = null;
    target.layoutCertificate = null;
    target.scrollView = null;

    // Removing each listener also drops the reference to the activity that each anonymous listener
    // holds through the captured target.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewLayoutHead.setOnClickListener(null);
    viewLayoutHead = null;
    viewLayoutSex.setOnClickListener(null);
    viewLayoutSex = null;
    viewLayoutBirthday.setOnClickListener(null);
    viewLayoutBirthday = null;
    viewLayoutCity.setOnClickListener(null);
    viewLayoutCity = null;
  }
}

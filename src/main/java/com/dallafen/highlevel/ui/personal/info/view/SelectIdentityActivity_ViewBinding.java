/*
 * Binds SelectIdentityActivity's views the same way as the activity binder above: typed lookups
 * into the activity's fields, plus click handlers that forward to its onClick. Three clickable
 * views are also stored as fields, and the back button is only listened to. Unbind nulls the
 * fields and detaches the four listeners, and throws if it is called twice.
 */
package com.dallafen.highlevel.ui.personal.info.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallafen.highlevel.R;

public class SelectIdentityActivity_ViewBinding implements Unbinder {
  private SelectIdentityActivity target;

  /**
   * These keep the four clickable views so unbind can detach their listeners, whether or not the
   * activity also stores them.
   */
  private View viewTabStudent;
  private View viewTabTeacher;
  private View viewIvActionAdd;
  private View viewTitleBack;

  @UiThread
  public SelectIdentityActivity_ViewBinding(SelectIdentityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectIdentityActivity_ViewBinding(final SelectIdentityActivity target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    // One lookup serves both the field and the listener; castView checks the type, and the
    // description names both uses so a failure message covers each.
    view = Utils.findRequiredView(source, R.id.tab_student, "field 'tabStudent' and method 'onClick'");
    target.tabStudent = Utils.castView(view, R.id.tab_student, "field 'tabStudent'", TextView.class);
    viewTabStudent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_teacher, "field 'tabTeacher' and method 'onClick'");
    target.tabTeacher = Utils.castView(view, R.id.tab_teacher, "field 'tabTeacher'", TextView.class);
    viewTabTeacher = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etStudentSchool = Utils.findRequiredViewAsType(source, R.id.et_student_school, "field 'etStudentSchool'", EditText.class);
    target.etStudentGrade = Utils.findRequiredViewAsType(source, R.id.et_student_grade, "field 'etStudentGrade'", EditText.class);
    target.layoutStudent = Utils.findRequiredViewAsType(source, R.id.layout_student, "field 'layoutStudent'", LinearLayout.class);
    target.etTeacherSchool = Utils.findRequiredViewAsType(source, R.id.et_teacher_school, "field 'etTeacherSchool'", EditText.class);
    target.etTeacherGrade = Utils.findRequiredViewAsType(source, R.id.et_teacher_grade, "field 'etTeacherGrade'", EditText.class);
    target.etTeacherSubject = Utils.findRequiredViewAsType(source, R.id.et_teacher_subject, "field 'etTeacherSubject'", EditText.class);
    target.layoutTeacher = Utils.findRequiredViewAsType(source, R.id.layout_teacher, "field 'layoutTeacher'", LinearLayout.class);
    // The add-photo image is bound in the same way, because the activity both toggles its
    // visibility and handles its clicks.
    view = Utils.findRequiredView(source, R.id.iv_action_add, "field 'ivActionAdd' and method 'onClick'");
    target.ivActionAdd = Utils.castView(view, R.id.iv_action_add, "field 'ivActionAdd'", ImageView.class);
    viewIvActionAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerPhoto = Utils.findRequiredViewAsType(source, R.id.recycler_photo, "field 'recyclerPhoto'", RecyclerView.class);
    target.layoutCertificate = Utils.findRequiredViewAsType(source, R.id.layout_certificate, "field 'layoutCertificate'", LinearLayout.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    // title_back has no field in the activity, so it is only looked up to attach the handler.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onClick'");
    viewTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectIdentityActivity target = this.target;
    // A second call fails here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.tabStudent = null;
    target.tabTeacher = null;
    target.etStudentSchool = null;
    target.etStudentGrade = null;
    target.layoutStudent = null;
    target.etTeacherSchool = null;
    target.etTeacherGrade = null;
    target.etTeacherSubject = null;
    target.layoutTeacher = null;
    target.ivActionAdd = null;
    target.recyclerPhoto = null;
    target.layoutCertificate = null;
    target.tvSubmit = null;

    // Each listener captures the activity, so detaching them drops the views' last references to
    // it through these listeners.
    viewTabStudent.setOnClickListener(null);
    viewTabStudent = null;
    viewTabTeacher.setOnClickListener(null);
    viewTabTeacher = null;
    viewIvActionAdd.setOnClickListener(null);
    viewIvActionAdd = null;
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
  }
}

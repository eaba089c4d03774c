/*
 * Finds the save-note screen's content editor, course-name text and title-right text and stores
 * them in the activity. It sends a debounced back-button click, with the view, to the activity's
 * onClick. unbind clears those fields and the listener, and only once.
 */
package com.dallafen.highlevel.ui.course.note.save.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallafen.highlevel.R;

public class SaveNoteActivity_ViewBinding implements Unbinder {
  private SaveNoteActivity target;

  private View viewTitleBack;

  @UiThread
  public SaveNoteActivity_ViewBinding(SaveNoteActivity target) {
    // Uses the decor view as root, so every required id must be in this activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaveNoteActivity_ViewBinding(final SaveNoteActivity target, View source) {
    this.target = target;

    View view;
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", TextView.class);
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
    SaveNoteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once target is null, any later unbind throws at the check above.
    this.target = null;

    target.etContent = null;
    target.tvCourseName = null;
    target.titleRight = null;

    // Detaching the listener drops the anonymous object that holds the final target, so the button
    // no longer references the activity.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
  }
}

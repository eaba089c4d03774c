/*
 * Finds the note detail screen's title-right text, course-name text and content editor and stores
 * them in the activity's fields. It then sets a debounced click listener on the title back button
 * that passes the clicked view to the activity's onClick. unbind undoes both steps and can run
 * only once per binding.
 */
package com.dallafen.highlevel.ui.course.note.detail.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallafen.highlevel.R;

public class NoteDetailActivity_ViewBinding implements Unbinder {
  private NoteDetailActivity target;

  private View viewTitleBack;

  @UiThread
  public NoteDetailActivity_ViewBinding(NoteDetailActivity target) {
    // Searches from the window's decor view, so every id below must sit inside the activity's
    // window or the lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoteDetailActivity_ViewBinding(final NoteDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, naming the quoted field, if the id is
    // missing or the view has another type.
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", TextView.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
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
    NoteDetailActivity target = this.target;
    // Clearing target first turns a second unbind into an immediate failure here instead of a
    // repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleRight = null;
    target.tvCourseName = null;
    target.etContent = null;

    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
  }
}

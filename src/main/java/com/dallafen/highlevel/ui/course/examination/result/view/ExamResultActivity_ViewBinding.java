/*
 * Binds the exam result screen. The title, exam name, score and count texts, the date and name
 * labels, a divider and two recyclers go into the activity's fields. Taps on the back view call
 * the activity's no-argument onClick. unbind nulls every field and detaches the listener, and may
 * run only once.
 */
package com.dallafen.highlevel.ui.course.examination.result.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallafen.highlevel.R;

public class ExamResultActivity_ViewBinding implements Unbinder {
  private ExamResultActivity target;

  /**
   * Held only so unbind can remove its listener.
   */
  private View viewBack;

  @UiThread
  public ExamResultActivity_ViewBinding(ExamResultActivity target) {
    // Searches the whole window, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamResultActivity_ViewBinding(final ExamResultActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup throws IllegalStateException naming the quoted field if the id is absent or the
    // view has another class, so result-layout changes surface at bind time.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.tvExamName = Utils.findRequiredViewAsType(source, R.id.tv_exam_name, "field 'tvExamName'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tvErrorCount = Utils.findRequiredViewAsType(source, R.id.tv_error_count, "field 'tvErrorCount'", TextView.class);
    target.tvNoAnswer = Utils.findRequiredViewAsType(source, R.id.tv_no_answer, "field 'tvNoAnswer'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvFirstName = Utils.findRequiredViewAsType(source, R.id.tv_first_name, "field 'tvFirstName'", TextView.class);
    target.tvSecondName = Utils.findRequiredViewAsType(source, R.id.tv_second_name, "field 'tvSecondName'", TextView.class);
    // line2 is looked up without a type, so whatever view class the layout uses for line_2 is
    // accepted.
    target.line2 = Utils.findRequiredView(source, R.id.line_2, "field 'line2'");
    target.selectRecycler = Utils.findRequiredViewAsType(source, R.id.select_recycler, "field 'selectRecycler'", RecyclerView.class);
    target.fillRecycler = Utils.findRequiredViewAsType(source, R.id.fill_recycler, "field 'fillRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    // Repeat taps arriving before the debouncing listener re-enables itself are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamResultActivity target = this.target;
    // target is nulled before the fields are cleared, so a repeated unbind throws here without
    // touching the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.tvExamName = null;
    target.tvScore = null;
    target.tvInfo = null;
    target.tvErrorCount = null;
    target.tvNoAnswer = null;
    target.tvTime = null;
    target.tvDate = null;
    target.tvFirstName = null;
    target.tvSecondName = null;
    target.line2 = null;
    target.selectRecycler = null;
    target.fillRecycler = null;

    // The listener captures the activity; clearing it releases that reference from the back view.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}

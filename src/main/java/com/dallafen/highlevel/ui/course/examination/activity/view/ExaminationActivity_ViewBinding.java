/*
 * Binds the exam-taking screen. Nine display views are looked up by id into the activity. The back
 * button and the previous and next controls get debounced click handlers, and all three call the
 * activity's onClick(View). Previous and next are both stored fields and click sources. unbind
 * clears the fields and removes the three listeners, and may be called only once.
 */
package com.dallafen.highlevel.ui.course.examination.activity.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallafen.highlevel.R;

public class ExaminationActivity_ViewBinding implements Unbinder {
  private ExaminationActivity target;

  /**
   * This and the next two fields exist only so unbind can detach the listeners.
   */
  private View viewTitleBack;

  private View viewActionPrevious;

  private View viewActionNext;

  @UiThread
  public ExaminationActivity_ViewBinding(ExaminationActivity target) {
    // Searches the activity's whole window, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExaminationActivity_ViewBinding(final ExaminationActivity target, View source) {
    this.target = target;

    View view;
    // Any id missing from source, or a view of another class, throws IllegalStateException naming
    // the quoted field.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", TextView.class);
    target.tvClock = Utils.findRequiredViewAsType(source, R.id.tv_clock, "field 'tvClock'", TextView.class);
    target.tvCurrent = Utils.findRequiredViewAsType(source, R.id.tv_current, "field 'tvCurrent'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tvExamName = Utils.findRequiredViewAsType(source, R.id.tv_exam_name, "field 'tvExamName'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layoutTop'", LinearLayout.class);
    target.layoutCurrentExam = Utils.findRequiredViewAsType(source, R.id.layout_current_exam, "field 'layoutCurrentExam'", LinearLayout.class);
    // The back button is not stored on the activity; only this binding keeps it, for unbind.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onClick'");
    viewTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // One lookup serves both the field and the listener; castView throws if the view is not a
    // TextView, with a description naming both uses.
    view = Utils.findRequiredView(source, R.id.action_previous, "field 'actionPrevious' and method 'onClick'");
    target.actionPrevious = Utils.castView(view, R.id.action_previous, "field 'actionPrevious'", TextView.class);
    viewActionPrevious = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three controls call the same onClick, which has to branch on the view it is passed.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_next, "field 'actionNext' and method 'onClick'");
    target.actionNext = Utils.castView(view, R.id.action_next, "field 'actionNext'", TextView.class);
    viewActionNext = view;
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
    ExaminationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.titleRight = null;
    target.tvClock = null;
    target.tvCurrent = null;
    target.viewPager = null;
    // These two are nulled along with the other fields even though they were bound with the
    // listeners.
    target.actionPrevious = null;
    target.actionNext = null;
    target.tvExamName = null;
    target.tvInfo = null;
    target.layoutTop = null;
    target.layoutCurrentExam = null;

    // Removing the listeners drops the anonymous classes that capture the activity.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;

    viewActionPrevious.setOnClickListener(null);
    viewActionPrevious = null;

    viewActionNext.setOnClickListener(null);
    viewActionNext = null;
  }
}

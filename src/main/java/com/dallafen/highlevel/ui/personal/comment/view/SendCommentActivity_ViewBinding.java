/*
 * Connects SendCommentActivity's fields to the views in its layout and sends clicks on the back
 * view to target.onClick(). The constructors fill the fields and attach the listener, and unbind()
 * clears both again. unbind() may run only once per binding.
 */
package com.dallafen.highlevel.ui.personal.comment.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ornolfr.ratingview.RatingView;
import com.dallafen.highlevel.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class SendCommentActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind() sets it to null and uses that null to detect a second call.
     */
    private SendCommentActivity target;

    /**
     * Kept only so unbind() can detach the click listener installed in the constructor.
     */
    private View viewGoBack;

    @UiThread
    public SendCommentActivity_ViewBinding(SendCommentActivity target) {
        // With no explicit root, views are looked up in the whole window through its decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SendCommentActivity_ViewBinding(final SendCommentActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is not found under source or the view is not of the given
        // class. The string names the field in that error.
        target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
        target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
        target.ratingView = Utils.findRequiredViewAsType(source, R.id.rating_view, "field 'ratingView'", RatingView.class);
        target.tvActionSend = Utils.findRequiredViewAsType(source, R.id.tv_action_send, "field 'tvActionSend'", TextView.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        target.ivMainTeacher = Utils.findRequiredViewAsType(source, R.id.iv_main_teacher, "field 'ivMainTeacher'", RoundedImageView.class);
        target.tvMainTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_main_teacher_name, "field 'tvMainTeacherName'", TextView.class);
        target.ivOtherTeacher = Utils.findRequiredViewAsType(source, R.id.iv_other_teacher, "field 'ivOtherTeacher'", RoundedImageView.class);
        target.tvOtherTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_other_teacher_name, "field 'tvOtherTeacherName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.goBack, "method 'onClick'");
        viewGoBack = view;
        // DebouncingOnClickListener drops clicks that arrive too soon after the previous one, so a
        // quick double tap calls onClick() once.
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
        SendCommentActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so any later call reaches the check above and throws instead of clearing
        // twice.
        this.target = null;

        target.titleName = null;
        target.tvCourseName = null;
        target.ratingView = null;
        target.tvActionSend = null;
        target.etContent = null;
        target.ivMainTeacher = null;
        target.tvMainTeacherName = null;
        target.ivOtherTeacher = null;
        target.tvOtherTeacherName = null;

        // Removing the listener drops the anonymous class's reference to the activity.
        viewGoBack.setOnClickListener(null);
        viewGoBack = null;
    }
}

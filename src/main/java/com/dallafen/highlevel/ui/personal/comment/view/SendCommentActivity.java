/*
 * Lets the user write and rate a comment on a course passed in the intent, then posts it as JSON.
 * The serialized bean in the intent fills the header with course and teacher info. An optional
 * commentId turns the request into an edit. On success it shows a toast, posts the refresh event
 * that MyCommentActivity listens for, and closes.
 */
package com.dallafen.highlevel.ui.personal.comment.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dl.common.bean.MsgEvent;
import com.dl.common.manager.ClickManager;
import com.dl.common.manager.EditTextManager;
import com.dl.common.manager.GlideManager;
import com.dl.common.utils.DataUtil;
import com.dl.common.utils.ToastUtil;
import com.github.ornolfr.ratingview.RatingView;
import com.google.gson.Gson;
import com.dallafen.highlevel.R;
import com.dallafen.highlevel.base.BaseMvpActivity;
import com.dallafen.highlevel.tools.UserInfoUtils;
import com.dallafen.highlevel.ui.course.bean.CourseBean;
import com.dallafen.highlevel.ui.personal.comment.contract.ISendCommentContract;
import com.dallafen.highlevel.ui.personal.comment.presenter.SendCommentPresenter;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SendCommentActivity extends BaseMvpActivity<ISendCommentContract.View, ISendCommentContract.Presenter> implements ISendCommentContract.View {
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tv_action_send)
    TextView tvActionSend;
    @BindView(R.id.tv_course_name)
    TextView tvCourseName;
    @BindView(R.id.iv_main_teacher)
    RoundedImageView ivMainTeacher;
    @BindView(R.id.tv_main_teacher_name)
    TextView tvMainTeacherName;
    @BindView(R.id.iv_other_teacher)
    RoundedImageView ivOtherTeacher;
    @BindView(R.id.tv_other_teacher_name)
    TextView tvOtherTeacherName;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.rating_view)
    RatingView ratingView;
    private CourseBean mCourseBean;
    /**
     * initView replaces this with the intent extra, which is null when the caller passed none. The
     * TextUtils.isEmpty check treats null and empty alike.
     */
    private String commentId = "";

    @Override
    public int getContentViewId() {
        return R.layout.personal_comment_send_activty;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        initView();
        setInfo();
    }

    private void initView() {
        titleName.setText("发表评论");
        // The bean must be present, because setInfo and the send handler use it without a null
        // check.
        mCourseBean = (CourseBean) getIntent().getSerializableExtra("bean");
        commentId = getIntent().getStringExtra("commentId");
        EditTextManager.setInputRule(etContent, 200);
        ClickManager.getInstance().singleClick(tvActionSend, () -> {
            String content = etContent.getText().toString();
            if (TextUtils.isEmpty(content)) {
                ToastUtil.warn("请输入评论内容");
            } else {
                Map<String, String> map = new HashMap<>();
                map.put("content", content);
                map.put("userId", UserInfoUtils.getUid(mActivity));
                // replyTo is sent as an empty string with every comment.
                map.put("replyTo", "");
                // an unrated comment is sent with one star
                map.put("star", String.valueOf(ratingView.getRating() == 0 ? 1 : ratingView.getRating()));
                // Both branches send topicId, and only an edit adds commentId. A null or empty
                // commentId makes the request a new comment.
                if (!TextUtils.isEmpty(commentId)) {
                    map.put("commentId", commentId);
                    map.put("topicId", mCourseBean.getCourseId());
                } else {
                    map.put("topicId", mCourseBean.getCourseId());
                }
                // Gson turns the map into JSON text, and DataUtil wraps that text as the request
                // body.
                mPresenter.sendComment(DataUtil.toRequestBodyOfText(new Gson().toJson(map)));
            }
        });
    }

    private void setInfo() {
        tvCourseName.setText(mCourseBean.getCourseName());
        // Assumes the lecturer object is present on the bean; a course may have no counselor.
        tvMainTeacherName.setText(mCourseBean.getMainLecturerName().getNickName());
        // With no counselor, the name is empty, and the next head load gets null as the avatar URL
        // together with the default teacher image resource.
        tvOtherTeacherName.setText(mCourseBean.getCounselorName() == null ? "" : mCourseBean.getCounselorName().getNickName());
        GlideManager.loadHead(mActivity, mCourseBean.getMainLecturerName().getAvatar(), ivMainTeacher, R.mipmap.teacher_default_img);
        GlideManager.loadHead(mActivity, mCourseBean.getCounselorName() == null ? null : mCourseBean.getCounselorName().getAvatar(), ivOtherTeacher, R.mipmap.teacher_default_img);
    }

    @Override
    public ISendCommentContract.Presenter createPresenter() {
        return new SendCommentPresenter();
    }

    @Override
    public ISendCommentContract.View createView() {
        return this;
    }

    @OnClick(R.id.goBack)
    public void onClick() {
        mSwipeBackHelper.backward();
    }

    @Override
    public void sendSuccess() {
        ToastUtil.success("评论成功");
        // This event makes MyCommentActivity reload its list from the uncommented items before
        // this screen closes.
        EventBus.getDefault().post(new MsgEvent("event_refresh_comment"));
        mSwipeBackHelper.backward();
    }
}

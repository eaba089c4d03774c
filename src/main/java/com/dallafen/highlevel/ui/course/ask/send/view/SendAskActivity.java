/*
 * Screen for writing a question about a course and optionally attaching a points reward. The
 * course id comes from the launching intent. A selector dialog, or a numeric input dialog for
 * custom amounts, sets the integral field. The submit handler reads integral when it builds the
 * JSON body for the presenter. On success the screen shows a toast, posts a refresh event and goes
 * back.
 */
package com.dallafen.highlevel.ui.course.ask.send.view;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dl.common.bean.MsgEvent;
import com.dl.common.manager.ClickManager;
import com.dl.common.manager.EditTextManager;
import com.dl.common.utils.DataUtil;
import com.dl.common.utils.DialogUtil;
import com.dl.common.utils.ToastUtil;
import com.dl.common.widget.dialog.DialogInput;
import com.google.gson.Gson;
import com.dallafen.highlevel.R;
import com.dallafen.highlevel.base.BaseMvpActivity;
import com.dallafen.highlevel.ui.course.ask.send.contract.ISendAskContract;
import com.dallafen.highlevel.ui.course.ask.send.presenter.SendAskPresenter;
import com.dallafen.highlevel.widget.CommonSelectDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SendAskActivity extends BaseMvpActivity<ISendAskContract.View, ISendAskContract.Presenter>
        implements ISendAskContract.View {
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_reward)
    TextView tvReward;
    @BindView(R.id.iv_reward)
    ImageView ivReward;
    private CommonSelectDialog commonSelectDialog;
    private List<String> dialogData = new ArrayList<>();
    /**
     * Reward amounts that match dialogData by index; it holds one entry fewer because the last
     * label is the custom option and never indexes this list.
     */
    private List<Integer> data = new ArrayList<>();
    /**
     * Points sent with the question; stays 0 (no reward) unless the user picks another option.
     */
    private int integral;
    /**
     * Last accepted custom amount, used to prefill the input dialog when it opens again.
     */
    private String mInput = "";
    private String mCourseId;

    @Override
    public int getContentViewId() {
        return R.layout.course_ask_send_activity;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        initView();
        initDialog();
    }

    private void initView() {
        mCourseId = getIntent().getStringExtra("courseId");
        titleRight.setText("提交");
        titleRight.setTextColor(color(R.color.main_color));
        EditTextManager.setInputWithoutWords(etContent, 200);
        // Submit is wired through ClickManager rather than the @OnClick method below. Empty
        // content only shows a warning; otherwise the map is turned into JSON with Gson and
        // wrapped as a text request body.
        ClickManager.getInstance().singleClick(titleRight, new ClickManager.Callback() {
            @Override
            public void onCallback() {
                String content = etContent.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.warn("请输入提问内容");
                } else {
                    Map<String, String> map = new HashMap<>();
                    // The same course id fills both topicId and courseId, and integral is sent as
                    // a string, e.g. "20".
                    map.put("topicId", mCourseId);
                    map.put("content", content);
                    map.put("integral", integral + "");
                    map.put("courseId", mCourseId);
                    mPresenter.sendAsk(DataUtil.toRequestBodyOfText(new Gson().toJson(map)));
                }
            }
        });
    }

    private void initDialog() {
        commonSelectDialog = new CommonSelectDialog(mActivity, (content, position) -> {
            // The custom label is checked first because its position, 4, lies past the end of
            // data; positions 0 to 3 map to 0, 10, 20 and 50, so tapping position 2 sets integral
            // to 20.
            if (content.contains("自定义")) {
                showInput();
            } else {
                integral = data.get(position);
                tvReward.setText(dialogData.get(position));
                commonSelectDialog.dismiss();
            }
        });
        // The lists are filled after the dialog is built; the callback reads them only when an
        // item is tapped, and setData runs once both lists are complete.
        data.add(0);
        data.add(10);
        data.add(20);
        data.add(50);
        dialogData.add("不打赏");
        dialogData.add("10积分");
        dialogData.add("20积分");
        dialogData.add("50积分");
        dialogData.add("自定义");
        commonSelectDialog.setData(dialogData);
        // Undoes the highlight that onClick applies when the selector opens, however the dialog is
        // closed.
        commonSelectDialog.setOnDismissListener(dialog -> {
            tvReward.setTextColor(color(R.color.text_common_black));
            ivReward.setImageResource(R.mipmap.icon_rectangle_small);
        });
    }

    private void showInput() {
        DialogInput dialog = DialogUtil.buildInputDialog(mActivity, "自定义打赏", mInput, InputType.TYPE_CLASS_NUMBER);
        dialog.getEditText().requestFocus();
        // Puts the cursor after the prefilled amount.
        if (!TextUtils.isEmpty(mInput)) {
            dialog.getEditText().setSelection(mInput.length());
        }
        dialog.setSureListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(dialog.getContent())) {
                    ToastUtil.warn("请输入打赏积分");
                } else if (Integer.parseInt(dialog.getContent()) < 10) {
                    ToastUtil.warn("打赏积分不能少于10");
                } else {
                    mInput = dialog.getContent();
                    integral = Integer.parseInt(mInput);
                    tvReward.setText(mInput + "积分");
                    dialog.dismiss();
                    // Both dialogs close, so the user goes straight back to the form.
                    commonSelectDialog.dismiss();
                }
            }
        });
        dialog.show();
    }

    @Override
    public ISendAskContract.Presenter createPresenter() {
        return new SendAskPresenter();
    }

    @Override
    public ISendAskContract.View createView() {
        return this;
    }

    @OnClick({R.id.title_back, R.id.rl_reward})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_reward:
                // The label and arrow switch to the highlight colour while the selector is open;
                // the dismiss listener in initDialog restores them.
                commonSelectDialog.show();
                tvReward.setTextColor(color(R.color.text_main_color));
                ivReward.setImageResource(R.mipmap.icon_rectangle_small_green);
                break;
            case R.id.title_back:
                mSwipeBackHelper.backward();
                break;
        }
    }

    @Override
    public void sendSuccess() {
        ToastUtil.success("提交成功");
        // Posts the refresh event so subscribers can reload before this screen is left.
        EventBus.getDefault().post(new MsgEvent("event_refresh_ask"));
        mSwipeBackHelper.backward();
    }
}

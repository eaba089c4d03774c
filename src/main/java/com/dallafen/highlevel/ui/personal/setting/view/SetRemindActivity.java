/*
 * Lets the user switch three reminder flags (app push, in-site letter, SMS) and save them.
 * initView sets the radio icons and three pending string flags from the locally stored UserBean.
 * The presenter is then asked for the reminder time, which comes back in setTime. Row taps change
 * only the pending flags and icons. The save tap posts all three flags with the user id, and only
 * setSuccess writes them into the stored UserBean and leaves the screen.
 */
package com.dallafen.highlevel.ui.personal.setting.view;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dl.common.utils.DataUtil;
import com.dl.common.utils.ToastUtil;
import com.google.gson.Gson;
import com.dallafen.highlevel.R;
import com.dallafen.highlevel.base.BaseMvpActivity;
import com.dallafen.highlevel.tools.UserInfoUtils;
import com.dallafen.highlevel.ui.personal.bean.TimeBean;
import com.dallafen.highlevel.ui.personal.setting.contract.ISetRemindContract;
import com.dallafen.highlevel.ui.personal.setting.presenter.SetRemindPresenter;
import com.dallafen.highlevel.ui.user.bean.UserBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SetRemindActivity extends BaseMvpActivity<ISetRemindContract.View, ISetRemindContract.Presenter>
        implements ISetRemindContract.View {

    @BindView(R.id.radio_push)
    ImageView radioPush;
    @BindView(R.id.radio_message)
    ImageView radioMessage;
    @BindView(R.id.radio_sms)
    ImageView radioSms;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.tv_time)
    TextView tvTime;

    /**
     * Read once in initView and written back in setSuccess, so the stored copy changes only after
     * the save call succeeds.
     */
    private UserBean userBean;
    /**
     * Pending flag values, "0" for off and any other value for on, as the radio icons show; they
     * start as the stored values and only the row taps change them.
     */
    private String mPushType, mMessageType, mSmsType;

    @Override
    public int getContentViewId() {
        return R.layout.personal_setting_remind_activity;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        initView();
        // The reminder time is fetched each time the screen opens, and setTime displays the
        // result.
        mPresenter.getTime();
    }

    private void initView() {
        titleName.setText("预约设置");
        titleRight.setText("保存");
        titleRight.setTextColor(color(R.color.main_color));
        userBean = UserInfoUtils.getUserInfo(mActivity);
        // The stored flags are expected to be non-null strings; any value other than "0" shows as
        // checked.
        radioPush.setImageResource(userBean.getIsAppremind().equals("0") ? R.mipmap.radio_uncheck_oval : R.mipmap.radio_check_oval);
        radioMessage.setImageResource(userBean.getIsLetterremind().equals("0") ? R.mipmap.radio_uncheck_oval : R.mipmap.radio_check_oval);
        radioSms.setImageResource(!userBean.getIsSmsremind().equals("0") ? R.mipmap.radio_check_oval : R.mipmap.radio_uncheck_oval);
        mPushType = userBean.getIsAppremind();
        mMessageType = userBean.getIsLetterremind();
        mSmsType = userBean.getIsSmsremind();
    }

    @Override
    public ISetRemindContract.Presenter createPresenter() {
        return new SetRemindPresenter();
    }

    @Override
    public ISetRemindContract.View createView() {
        return this;
    }

    @OnClick({R.id.layout_push, R.id.layout_message, R.id.title_back, R.id.title_right, R.id.layout_sms})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_push:
                // A tap turns "0" into "1" and any other value, such as "1", into "0"; the icon
                // then follows the new value.
                mPushType = mPushType.equals("0") ? "1" : "0";
                radioPush.setImageResource(!mPushType.equals("0") ? R.mipmap.radio_check_oval : R.mipmap.radio_uncheck_oval);
                break;
            case R.id.layout_message:
                mMessageType = mMessageType.equals("0") ? "1" : "0";
                radioMessage.setImageResource(!mMessageType.equals("0") ? R.mipmap.radio_check_oval : R.mipmap.radio_uncheck_oval);
                break;
            case R.id.title_back:
                mSwipeBackHelper.backward();
                break;
            case R.id.title_right:
                // All three flags are sent even if only one changed, as strings under the server
                // field names, for example isAppremind "1", isSmsremind "0", isLetterremind "1".
                Map<String, String> map = new HashMap<>();
                map.put("userId", UserInfoUtils.getUid(mActivity));
                map.put("isAppremind", mPushType);
                map.put("isSmsremind", mSmsType);
                map.put("isLetterremind", mMessageType);
                // Gson turns the map into a JSON object, and DataUtil wraps it as a text request
                // body for the presenter's setRemind call.
                mPresenter.setRemind(DataUtil.toRequestBodyOfText(new Gson().toJson(map)));
                break;
            case R.id.layout_sms:
                mSmsType = mSmsType.equals("0") ? "1" : "0";
                radioSms.setImageResource(mSmsType.equals("0") ? R.mipmap.radio_uncheck_oval : R.mipmap.radio_check_oval);
                break;
            default:
                break;
        }
    }

    @Override
    public void setSuccess() {
        // Runs once the save call succeeds; the pending flags are copied into the UserBean and
        // persisted, so SettingActivity's onResume shows them on return.
        ToastUtil.success(getString(R.string.set_success));
        userBean.setIsAppremind(mPushType);//是否APP推送0：否；1：是
        userBean.setIsLetterremind(mMessageType);//是否站内信推送0：否；1：是
        userBean.setIsSmsremind(mSmsType);//是否短信推送0：否；1：是
        UserInfoUtils.setUserInfo(mActivity, userBean);
        mSwipeBackHelper.backward();
    }

    @Override
    public void setTime(List<TimeBean> timeBeanList) {
        // Only the first entry's remind name is shown; an empty list falls back to the literal
        // "15".
        if (timeBeanList.size() > 0) {
            tvTime.setText(timeBeanList.get(0).getRemindName());
        } else {
            tvTime.setText("15");
        }
    }
}

/*
 * Edits one name field of the signed-in user's profile and saves it to the server. An int extra
 * chooses the field: 0 or no extra means the nickname, and any other value means the real name.
 * Submitting sends the whole stored user map with that one field replaced. On success the screen
 * broadcasts a refresh event and closes, so the screen that opened it reloads.
 */
package com.dallafen.highlevel.ui.personal.info.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dl.common.bean.MsgEvent;
import com.dl.common.manager.ClickManager;
import com.dl.common.manager.EditTextManager;
import com.dl.common.utils.DataUtil;
import com.dl.common.utils.ToastUtil;
import com.google.gson.Gson;
import com.dallafen.highlevel.R;
import com.dallafen.highlevel.base.BaseMvpActivity;
import com.dallafen.highlevel.tools.UserInfoUtils;
import com.dallafen.highlevel.ui.personal.info.contract.IChangeNameContract;
import com.dallafen.highlevel.ui.personal.info.presenter.ChangeNamePresenter;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ChangeNameActivity extends BaseMvpActivity<IChangeNameContract.View, IChangeNameContract.Presenter> implements IChangeNameContract.View {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Set once in init from the "type" extra. It picks both the title text and the map key that
     * submit writes.
     */
    private int type ;

    @Override
    public int getContentViewId() {
        return R.layout.personal_change_name_activity;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        type = getIntent().getIntExtra("type", 0);
        if(type==0){
            titleName.setText("修改昵称");
        } else{
            titleName.setText("修改姓名");
        }

        etName.requestFocus();
        // Focuses the input when the screen opens and applies the shared input rule to the field
        // before the user types.
        EditTextManager.setInputRule(etName, 6);

        ClickManager.getInstance().singleClick(tvSubmit, () -> {
            String name = etName.getText().toString();
            // TextUtils.isEmpty rejects only null or zero-length text, so text made only of spaces
            // passes and is sent unchanged.
            if(TextUtils.isEmpty(name)){
                ToastUtil.warn("内容不能空");
            } else{
                // Starts from the full stored user map so the request carries every other profile
                // field as it is. For example, type 1 with input "Li" only replaces realName;
                // userId is then set on top of it.
                Map<String, Object> map = UserInfoUtils.getUserMap(mActivity);
                if(type==0)
                    map.put("nickName",name);
                else
                    map.put("realName",name);
                map.put("userId", UserInfoUtils.getUid(mActivity));
                // The map is serialized with Gson into a text request body, and the presenter
                // reports success through changeSuccess.
                mPresenter.changeUser(DataUtil.toRequestBodyOfText(new Gson().toJson(map)));
            }
        });
    }

    @Override
    public IChangeNameContract.Presenter createPresenter() {
        return new ChangeNamePresenter();
    }

    @Override
    public IChangeNameContract.View createView() {
        return this;
    }

    @OnClick({R.id.title_back})
    public void onClick() {
        mSwipeBackHelper.backward();
    }

    @Override
    public void changeSuccess() {
        ToastUtil.success(getString(R.string.set_success));
        // PersonalInfoActivity checks for this exact string in onEvent and reloads its profile, so
        // both sides must use the same value.
        EventBus.getDefault().post(new MsgEvent("event_refresh_activity"));
        mSwipeBackHelper.backward();
    }
}

package com.dallafen.highlevel.ui.personal.about.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dl.common.utils.VersionUtil;
import com.dl.common.widget.LoadingLayout;
import com.dallafen.highlevel.R;
import com.dallafen.highlevel.base.BaseMvpActivity;
import com.dallafen.highlevel.ui.personal.about.contract.IAboutUsContract;
import com.dallafen.highlevel.ui.personal.about.presenter.AboutUsPresenter;
import com.dallafen.highlevel.ui.personal.bean.ServiceBean;

import java.util.List;

/**
 * 关于我们: app version and the official customer-service contacts.
 */
public class AboutUsActivity extends BaseMvpActivity<IAboutUsContract.View, IAboutUsContract.Presenter> implements IAboutUsContract.View {
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.layout_service)
    LinearLayout layoutService;
    @BindView(R.id.tv_service_time)
    TextView tvServiceTime;
    @BindView(R.id.tv_wx)
    TextView tvWx;
    @BindView(R.id.tv_qq)
    TextView tvQq;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.tv_online)
    TextView tvOnline;

    @Override
    public int getContentViewId() {
        return R.layout.personal_about_us_activity;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        titleName.setText("关于我们");
        tvVersion.setText("版本 v" + VersionUtil.getVersion(mActivity));
        mLoadingLayout = LoadingLayout.wrap(layoutService);
        mLoadingLayout.setRetryListener(v -> mPresenter.getServiceList());
        mPresenter.getServiceList();
    }

    @Override
    public IAboutUsContract.Presenter createPresenter() {
        return new AboutUsPresenter();
    }

    @Override
    public IAboutUsContract.View createView() {
        return this;
    }

    @OnClick(R.id.title_back)
    public void onClick(View view) {
        mSwipeBackHelper.backward();
    }

    /**
     * Only the first record is the official account; each channel shows when its flag is "1".
     */
    @Override
    public void setServiceList(List<ServiceBean> list) {
        if (list == null || list.isEmpty()) {
            mLoadingLayout.showEmpty();
            return;
        }
        ServiceBean bean = list.get(0);
        tvServiceTime.setText("服务时间: " + bean.getStarttime() + "-" + bean.getEndtime());
        showChannel(tvWx, "微信: ", bean.getWxNumber(), bean.getWxIsshow());
        showChannel(tvQq, "QQ: ", bean.getQqNumber(), bean.getQqIsshow());
        showChannel(tvTel, "电话: ", bean.getTelNumber(), bean.getTelIsshow());
        showChannel(tvOnline, "在线客服: ", bean.getOnlineUrl(), bean.getOnlineIsshow());
    }

    private void showChannel(TextView tv, String label, String value, String isShow) {
        if ("1".equals(isShow) && !TextUtils.isEmpty(value)) {
            tv.setText(label + value);
            toVisible(tv);
        } else {
            toGONE(tv);
        }
    }
}

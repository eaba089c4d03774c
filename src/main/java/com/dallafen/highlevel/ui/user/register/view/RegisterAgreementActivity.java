/*
 * Shows the registration agreement: init sets a default title, prepares the web view, wraps it in
 * a loading layout and asks the presenter for the agreement, whose result comes back through
 * setAgreement. The loading layout's retry action repeats the same request, and the back button
 * steps back through the swipe-back helper.
 */
package com.dallafen.highlevel.ui.user.register.view;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dl.common.constant.Params;
import com.dl.common.widget.LoadingLayout;
import com.dallafen.highlevel.R;
import com.dallafen.highlevel.base.BaseMvpActivity;
import com.dallafen.highlevel.bean.WebContentBean;
import com.dallafen.highlevel.ui.user.register.contract.IRegisterAgreementContract;
import com.dallafen.highlevel.ui.user.register.presenter.RegisterAgreementPresenter;

import java.util.List;

/**
 * 用户协议
 */
public class RegisterAgreementActivity extends BaseMvpActivity<IRegisterAgreementContract.View, IRegisterAgreementContract.Presenter> implements IRegisterAgreementContract.View {
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.web_view)
    WebView webView;

    @Override
    public int getContentViewId() {
        return R.layout.activity_register_agreement;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        titleName.setText("用户协议");
        webView.setVerticalScrollBarEnabled(false);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        // Wrapping must come before loadData so that the empty state can be shown if the answer
        // arrives with no articles.
        mLoadingLayout = LoadingLayout.wrap(webView);
        mLoadingLayout.setRetryListener(v -> loadData());
        loadData();
    }

    private void loadData() {
        mPresenter.getAgreement(Params.TYPE_REGISTER_AGREEMENT);
    }

    @Override
    public IRegisterAgreementContract.Presenter createPresenter() {
        return new RegisterAgreementPresenter();
    }

    @Override
    public IRegisterAgreementContract.View createView() {
        return this;
    }

    @OnClick(R.id.title_back)
    public void onClick(View view) {
        mSwipeBackHelper.backward();
    }

    /**
     * Only the first article is shown; its title replaces the default one.
     */
    @Override
    public void setAgreement(List<WebContentBean> list) {
        if (list == null || list.isEmpty()) {
            // Null and an empty list both show the empty state and leave the default title in
            // place.
            mLoadingLayout.showEmpty();
            return;
        }
        WebContentBean bean = list.get(0);
        titleName.setText(bean.getTitle());
        // A null base URL loads the HTML without a page address; the shared header string goes in
        // front of the article body.
        webView.loadDataWithBaseURL(null, Params.WEB_HEADER_STR + bean.getContent(), "text/html", "UTF-8", null);
    }
}

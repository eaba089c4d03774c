/*
 * Shows the "My orders" tab screen. init() hides the back button, sets the title and prompt text,
 * and then chooses a layout by login state. A logged-in user gets three paged order lists linked
 * to a sliding tab strip. Otherwise the content is hidden and a login prompt is left showing. The
 * login button opens LoginActivity, and a later "event_login_success" event builds the tabs and
 * reveals the content.
 */
package com.dallafen.highlevel.ui.order.fragment.view;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dl.common.adapter.TabPageIndicatorAdapter;
import com.dl.common.bean.MsgEvent;
import com.dl.common.manager.ClickManager;
import com.flyco.tablayout.SlidingTabLayout;
import com.dallafen.highlevel.MyApp;
import com.dallafen.highlevel.R;
import com.dallafen.highlevel.base.BaseMvpFragment;
import com.dallafen.highlevel.ui.order.child.view.OrderChildFragment;
import com.dallafen.highlevel.ui.order.fragment.contract.IOrderContract;
import com.dallafen.highlevel.ui.order.fragment.presenter.OrderPresenter;
import com.dallafen.highlevel.ui.user.login.view.LoginActivity;

import java.util.ArrayList;
import java.util.List;

public class OrderFragment extends BaseMvpFragment<IOrderContract.View, IOrderContract.Presenter>
        implements IOrderContract.View {

    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.layout_action_bar)
    RelativeLayout layoutActionBar;
    @BindView(R.id.vp_order)
    ViewPager vpOrder;
    @BindView(R.id.content_layout)
    LinearLayout contentLayout;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.empty_text)
    TextView emptyText;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;

    /**
     * Pages and their tab titles, kept in parallel so that index i of one matches index i of the
     * other.
     */
    private List<Fragment> fragments;
    private List<String> list_title;


    @Override
    protected void managerArguments() {

    }

    @Override
    public int getLayoutRes() {
        return R.layout.order_fragment;
    }

    @Override
    public void init() {
        titleBack.setVisibility(View.GONE);
        titleName.setText("我的订单");
        // Applies a top margin to the action bar through the base fragment's setMargin.
        setMargin(mContext, layoutActionBar);
        emptyText.setText("登录后即可查看全部订单");

        if (MyApp.getInstance().isLogin()) {
            changeLayout();
        } else {
            // Only hides the content area; llEmpty keeps whatever visibility the layout gives it.
            emptyLayout();
        }

        listener();
    }

    private void emptyLayout() {
        contentLayout.setVisibility(View.GONE);
    }

    private void changeLayout() {

        // Builds fresh lists and a fresh adapter on every call, so a repeated login event replaces
        // the previous pages.
        initTab();
        contentLayout.setVisibility(View.VISIBLE);
        llEmpty.setVisibility(View.GONE);
    }

    private void initTab() {

        list_title = new ArrayList<>();
        list_title.add("已支付");
        list_title.add("待支付");
        list_title.add("已取消");

        fragments = new ArrayList<>();
        // The loop index is passed to each child page: 0 is paid, 1 is awaiting payment and 2 is
        // cancelled, in the same order as the titles.
        for (int i = 0; i < list_title.size(); i++) {
            fragments.add(OrderChildFragment.newInstance(i));
        }

        // Uses the child fragment manager because the pages are nested inside this fragment.
        TabPageIndicatorAdapter indicatorAdapter = new TabPageIndicatorAdapter(getChildFragmentManager(),
                fragments, list_title);
        vpOrder.setAdapter(indicatorAdapter);
        // Must come after setAdapter, because the tab strip builds its tabs from the pager's
        // adapter.
        tabLayout.setViewPager(vpOrder);
    }

    private void listener() {
        ClickManager.getInstance().singleClick(tvLogin, () -> {
            startActivity(new Intent(mActivity, LoginActivity.class));
            // Replaces the default activity transition with the push_bottom_in and anim_stay
            // animations.
            mActivity.overridePendingTransition(R.anim.push_bottom_in, R.anim.anim_stay);
        });
    }

    @Override
    public IOrderContract.Presenter createPresenter() {
        return new OrderPresenter();
    }

    @Override
    public IOrderContract.View createView() {
        // This fragment is its own view for the presenter.
        return this;
    }

    @Override
    public void onEvent(MsgEvent event) {
        super.onEvent(event);
        // The base class handles the event first; only the login-success request switches to the
        // tabbed content.
        if (event.getRequest().equals("event_login_success")) {
            changeLayout();
        }
    }
}

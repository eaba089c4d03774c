/*
 * Shows the "我的课程" page: on init it sets up the title bar, then shows either a login prompt or
 * three tabs of CourseChildFragment pages, depending on whether MyApp reports a logged-in user. A
 * later "event_login_success" event switches from the prompt to the tabs through changeLayout,
 * which builds the tabs and then swaps visibility. Tab titles and ids live in two parallel lists
 * that must keep the same length and order, since index i pairs them.
 */
package com.dallafen.highlevel.ui.course.fragment.view;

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
import com.dallafen.highlevel.ui.course.child.view.CourseChildFragment;
import com.dallafen.highlevel.ui.course.fragment.contract.ICourseContract;
import com.dallafen.highlevel.ui.course.fragment.presenter.CoursePresenter;
import com.dallafen.highlevel.ui.user.login.view.LoginActivity;

import java.util.ArrayList;
import java.util.List;

public class CourseFragment extends BaseMvpFragment<ICourseContract.View, ICourseContract.Presenter> implements ICourseContract.View {

    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.layout_action_bar)
    RelativeLayout layoutActionBar;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.empty_text)
    TextView emptyText;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.content_layout)
    LinearLayout contentLayout;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.m_viewpager)
    ViewPager mViewpager;

    private List<Fragment> list_fragment;
    /**
     * Parallel lists: list_id.get(i) is the argument given to the child fragment shown under
     * list_title.get(i), so the first tab "全部" gets id "3".
     */
    private List<String> list_title, list_id;
    private TabPageIndicatorAdapter indicatorAdapter;

    @Override
    public int getLayoutRes() {
        return R.layout.course_fragment;
    }

    @Override
    public void init() {
        titleBack.setVisibility(View.GONE);
        titleName.setText("我的课程");
        setMargin(mContext, layoutActionBar);

        // Chooses the starting layout from login state; the login button listener is registered
        // either way.
        if (MyApp.getInstance().isLogin()) {
            changeLayout();
        } else {
            emptyLayout();
        }
        listener();
    }

    private void emptyLayout() {
        llEmpty.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.GONE);
    }

    /**
     * initTab runs before the content is made visible, so the pager already has its adapter when
     * it appears; each call builds fresh lists, child fragments and a new adapter.
     */
    private void changeLayout() {
        initTab();
        contentLayout.setVisibility(View.VISIBLE);
        llEmpty.setVisibility(View.GONE);
    }

    private void initTab() {

        list_title = new ArrayList<>();
        list_id = new ArrayList<>();
        list_title.add("全部");
        list_title.add("未过期");
        list_title.add("已过期");
        list_id.add("3");
        list_id.add("1");
        list_id.add("2");

        list_fragment = new ArrayList<>();
        // The loop bound comes from list_title, so list_id must have at least as many entries or
        // get(i) throws.
        for (int i = 0; i < list_title.size(); i++) {
            list_fragment.add(CourseChildFragment.newInstance(list_id.get(i)));
        }

        // 设置ViewPager加载界面数
        mViewpager.setOffscreenPageLimit(list_title.size());
        // Uses the child fragment manager because the pages are nested inside this fragment; the
        // adapter takes the fragment and title lists in matching order.
        indicatorAdapter = new TabPageIndicatorAdapter(getChildFragmentManager(), list_fragment, list_title);
        mViewpager.setAdapter(indicatorAdapter);
        // The tab strip reads from the pager's adapter, so this call has to come after setAdapter.
        tabLayout.setViewPager(mViewpager);
    }

    private void listener() {
        ClickManager.getInstance().singleClick(tvLogin, () -> {
            startActivity(new Intent(mActivity, LoginActivity.class));
            // overridePendingTransition only takes effect right after startActivity: the login
            // screen slides in from the bottom while this one stays in place.
            mActivity.overridePendingTransition(R.anim.push_bottom_in, R.anim.anim_stay);
        });
    }

    @Override
    protected void managerArguments() {

    }

    @Override
    public ICourseContract.Presenter createPresenter() {
        return new CoursePresenter();
    }

    @Override
    public ICourseContract.View createView() {
        return this;
    }

    @Override
    public void onEvent(MsgEvent event) {
        super.onEvent(event);
        // Only the login success request changes the layout; every other event goes to the base
        // handler alone.
        if (event.getRequest().equals("event_login_success")) {
            changeLayout();
        }
    }
}

/*
 * Hosts a question-list screen with three tabs, each an AskItemFragment for one course with a
 * different state filter, and a title button that opens the ask form for that course. initView
 * reads the intent extras before initTab builds the fragments, because each fragment receives the
 * course id when created.
 */
package com.dallafen.highlevel.ui.course.ask.list.view;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dl.common.adapter.TabPageIndicatorAdapter;
import com.dl.common.manager.ClickManager;
import com.flyco.tablayout.SlidingTabLayout;
import com.dallafen.highlevel.R;
import com.dallafen.highlevel.base.BaseMvpActivity;
import com.dallafen.highlevel.ui.course.ask.fragment.view.AskItemFragment;
import com.dallafen.highlevel.ui.course.ask.list.contract.IAskListContract;
import com.dallafen.highlevel.ui.course.ask.list.presenter.AskListPresenter;
import com.dallafen.highlevel.ui.course.ask.send.view.SendAskActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的提问列表
 */
public class AskListActivity extends BaseMvpActivity<IAskListContract.View, IAskListContract.Presenter> implements IAskListContract.View {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.m_viewpager)
    ViewPager mViewpager;

    private List<Fragment> list_fragment;
    private List<String> list_title, list_id;
    private TabPageIndicatorAdapter indicatorAdapter;
    private String mCourseId;
    /**
     * Display mode from the "type" intent extra, 0 when absent; only the value 1 is handled
     * separately.
     */
    private int type;

    @Override
    public int getContentViewId() {
        return R.layout.course_ask_list_activity;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        initView();
        initTab();
    }

    private void initView() {
        type = getIntent().getIntExtra("type", 0);
        // Mode 1 locks the screen to portrait; any other mode makes the window background
        // transparent.
        if (type == 1) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
        }

        titleName.setText("我的提问");
        titleRight.setText("我要提问");
        titleRight.setTextColor(color(R.color.text_main_color));
        mCourseId = getIntent().getStringExtra("courseId");

        // The course id travels to SendAskActivity under the same "courseId" key this screen was
        // opened with.
        ClickManager.getInstance().singleClick(titleRight, () -> {
            Intent intent = new Intent(mActivity, SendAskActivity.class);
            intent.putExtra("courseId", mCourseId);
            mSwipeBackHelper.forward(intent);
        });
    }

    private void initTab() {
        list_title = new ArrayList<>();
        list_id = new ArrayList<>();
        list_title.add("全部");
        list_title.add("已解答");
        list_title.add("未解答");

        // State ids line up with the titles by index, so both lists must be filled in the same
        // order; each id becomes the "state" parameter of that tab's requests.
        list_id.add("");
        list_id.add("1");
        list_id.add("0");

        list_fragment = new ArrayList<>();

        for (int i = 0; i < list_title.size(); i++) {
            list_fragment.add(AskItemFragment.newInstance(list_id.get(i), mCourseId));
        }
        // A limit of 3 keeps all three tab fragments alive while swiping, so each keeps its loaded
        // list.
        mViewpager.setOffscreenPageLimit(3);
        indicatorAdapter = new TabPageIndicatorAdapter(getSupportFragmentManager(), list_fragment, list_title);
        mViewpager.setAdapter(indicatorAdapter);
        // The tab strip is bound after the pager's adapter is set, so the pager already holds the
        // fragments and titles when it is attached.
        tabLayout.setViewPager(mViewpager);//设置当前的viewpager
    }

    @Override
    public IAskListContract.Presenter createPresenter() {
        return new AskListPresenter();
    }

    @Override
    public IAskListContract.View createView() {
        return this;
    }

    @OnClick(R.id.title_back)
    public void onClick() {
        mSwipeBackHelper.backward();
    }
}

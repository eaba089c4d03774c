/*
 * Hosts the message centre: a view pager with tabs for order, course and system messages, plus a
 * title-bar action that marks every message read. A tap on that action goes through the presenter
 * to the model. On success the activity posts one read-all event on the EventBus and does not
 * touch the tab fragments directly.
 */
package com.dallafen.highlevel.ui.home.message.list.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dl.common.adapter.TabPageIndicatorAdapter;
import com.dl.common.bean.MsgEvent;
import com.dl.common.constant.Params;
import com.dl.common.manager.ClickManager;
import com.flyco.tablayout.SlidingTabLayout;
import com.dallafen.highlevel.R;
import com.dallafen.highlevel.base.BaseMvpActivity;
import com.dallafen.highlevel.tools.UserInfoUtils;
import com.dallafen.highlevel.ui.home.message.fragment.view.MessageCourseFragment;
import com.dallafen.highlevel.ui.home.message.fragment.view.MessageOrderFragment;
import com.dallafen.highlevel.ui.home.message.fragment.view.MessageSystemFragment;
import com.dallafen.highlevel.ui.home.message.list.contract.IMessageListContract;
import com.dallafen.highlevel.ui.home.message.list.presenter.MessageListPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 消息中心
 */
public class MessageListActivity extends BaseMvpActivity<IMessageListContract.View, IMessageListContract.Presenter> implements IMessageListContract.View {
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.m_viewpager)
    ViewPager mViewpager;

    @Override
    public int getContentViewId() {
        return R.layout.home_message_list_activity;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The title and the right-hand action label are fixed strings here, not string resources.
        titleName.setText("消息中心");
        titleRight.setText("全部已读");
        titleRight.setTextColor(color(R.color.text_main_color));
        // The user id is read at tap time rather than during init, so the current login is used.
        // The reply comes back through readAllSuccess.
        ClickManager.getInstance().singleClick(titleRight, () -> mPresenter.readAllMessage(UserInfoUtils.getUid(mActivity)));
        initTab();
    }

    private void initTab() {
        // Titles and fragments are parallel lists: the title at index i labels the fragment at
        // index i, so both lists must keep the same order and length.
        List<String> titles = new ArrayList<>();
        titles.add("订单消息");
        titles.add("课程消息");
        titles.add("系统消息");
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new MessageOrderFragment());
        fragments.add(new MessageCourseFragment());
        fragments.add(new MessageSystemFragment());
        // Every tab stays alive, so all of them hear the read-all event.
        mViewpager.setOffscreenPageLimit(3);
        mViewpager.setAdapter(new TabPageIndicatorAdapter(getSupportFragmentManager(), fragments, titles));
        // This must follow setAdapter, because the tab layout builds its tabs from the pager's
        // adapter.
        tabLayout.setViewPager(mViewpager);
    }

    @Override
    public IMessageListContract.Presenter createPresenter() {
        return new MessageListPresenter();
    }

    @Override
    public IMessageListContract.View createView() {
        return this;
    }

    @OnClick(R.id.title_back)
    public void onClick(View view) {
        mSwipeBackHelper.backward();
    }

    /**
     * The tabs reload on this event, so they show the new read state.
     */
    @Override
    public void readAllSuccess() {
        EventBus.getDefault().post(new MsgEvent(Params.EVENT_READ_ALL));
    }
}

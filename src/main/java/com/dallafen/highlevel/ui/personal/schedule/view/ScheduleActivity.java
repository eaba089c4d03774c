/*
 * Displays a calendar with a course list beneath it. The calendar painter receives a fixed map of
 * date keys to counts, and each calendar change rewrites the header text. The arrow buttons page
 * the calendar, and the fold button switches display according to the calendar's current state.
 * The list shows six empty-string items, and the right title button opens RecordActivity.
 */
package com.dallafen.highlevel.ui.personal.schedule.view;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.baseadapter.BGADivider;

import com.dl.common.manager.ClickManager;
import com.dl.common.utils.LogUtil;
import com.dallafen.highlevel.R;
import com.dallafen.highlevel.base.BaseMvpActivity;
import com.dallafen.highlevel.ui.personal.adapter.ScheduleCourseAdapter;
import com.dallafen.highlevel.ui.personal.schedule.contract.IScheduleContract;
import com.dallafen.highlevel.ui.personal.schedule.presenter.SchedulePresenter;
import com.necer.calendar.EmuiCalendar;
import com.necer.painter.InnerPainter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScheduleActivity extends BaseMvpActivity<IScheduleContract.View, IScheduleContract.Presenter> implements IScheduleContract.View {

    @BindView(R.id.tv_current)
    TextView tvCurrent;
    @BindView(R.id.iv_next)
    ImageView ivNext;
    @BindView(R.id.emuiCalendar)
    EmuiCalendar emuiCalendar;
    @BindView(R.id.m_recycler)
    RecyclerView mRecycler;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.iv_previous)
    ImageView ivPrevious;

    @Override
    public int getContentViewId() {
        return R.layout.personal_schedule_activity;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        initList();
        initCalendar();
        listener();
    }

    private void initCalendar() {
        // Keys are day strings in year-month-day form; each value is a count passed to the
        // painter's point map.
        Map<String, Integer> map = new HashMap<>();
        map.put("2019-07-01", 12);
        map.put("2019-07-02", 23);
        map.put("2019-07-03", 123);
        map.put("2019-07-04", 1);
        // The cast requires the calendar's painter to be an InnerPainter; any other painter type
        // throws ClassCastException here.
        InnerPainter innerPainter = (InnerPainter) emuiCalendar.getCalendarPainter();
        innerPainter.setPointMap(map);
        emuiCalendar.setOnCalendarChangedListener((baseCalendar, year, month, localDate) -> {
            // The header joins the year and month reported by the listener with the 年 and 月
            // characters.
            tvCurrent.setText(year + "年" + month + "月");
            LogUtil.e("当前页面选中 " + String.valueOf(localDate));
        });
    }

    private void initList() {
        List<String> data = new ArrayList<>();
        // Six empty strings give the adapter six rows with no content.
        for (int i = 0; i < 6; i++) {
            data.add("");
        }
        ScheduleCourseAdapter mAdapter = new ScheduleCourseAdapter(mRecycler);
        // Adds a 10dp divider in the common divider color between rows.
        mRecycler.addItemDecoration(BGADivider.newShapeDivider().setColor(color(R.color.dividerCommon), true).setSizeDp(10));
        mRecycler.setAdapter(mAdapter);
        mAdapter.setData(data);
    }

    private void listener() {
        // The right title view is registered through ClickManager's singleClick, and its handler
        // opens RecordActivity through the swipe-back helper.
        ClickManager.getInstance().singleClick(titleRight, () -> {
            mSwipeBackHelper.forward(RecordActivity.class);
        });
    }

    @Override
    public IScheduleContract.Presenter createPresenter() {
        return new SchedulePresenter();
    }

    @Override
    public IScheduleContract.View createView() {
        return this;
    }


    @OnClick({R.id.title_back, R.id.iv_action_fold, R.id.iv_next, R.id.iv_previous})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                mSwipeBackHelper.backward();
                break;
            case R.id.iv_previous:
                emuiCalendar.toLastPager();
                break;
            case R.id.iv_next:
                emuiCalendar.toNextPager();
                break;
            case R.id.iv_action_fold:
                // The choice rests only on getCalendarState returning 100: that value calls
                // toMonth, and any other value calls toWeek.
                if (emuiCalendar.getCalendarState() == 100) {
                    emuiCalendar.toMonth();
                } else {
                    emuiCalendar.toWeek();
                }
                break;
            default:
                break;
        }
    }
}

/*
 * Shows a section's exams in three swipeable tabs and lets the user generate a new paper. Each tab
 * is an ExamItemFragment built from the section id in the "sectionId" extra and one type string.
 * The title-bar action and an "event_create_exam" message both open the same confirm dialog.
 * Confirming asks the presenter to create an exam, and createSuccess then opens
 * ExaminationActivity with the new paper's id as "examId". init must run initView before initTab,
 * because the fragments are built from mSectionId.
 */
package com.dallafen.highlevel.ui.course.examination.list.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dl.common.adapter.TabPageIndicatorAdapter;
import com.dl.common.bean.MsgEvent;
import com.dl.common.manager.ClickManager;
import com.dl.common.utils.DialogUtil;
import com.dl.common.utils.LogUtil;
import com.dl.common.widget.dialog.DialogNormal;
import com.flyco.tablayout.SlidingTabLayout;
import com.dallafen.highlevel.R;
import com.dallafen.highlevel.base.BaseMvpActivity;
import com.dallafen.highlevel.ui.course.bean.ExamDetailBean;
import com.dallafen.highlevel.ui.course.examination.activity.view.ExaminationActivity;
import com.dallafen.highlevel.ui.course.examination.fragment.view.ExamItemFragment;
import com.dallafen.highlevel.ui.course.examination.list.contract.IExaminationListContract;
import com.dallafen.highlevel.ui.course.examination.list.presenter.ExaminationListPresenter;

import java.util.ArrayList;
import java.util.List;

public class ExaminationListActivity extends BaseMvpActivity<IExaminationListContract.View, IExaminationListContract.Presenter>
        implements IExaminationListContract.View {
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Tab titles. Index i pairs with list_type at i and with fragment i, so the two lists must
     * grow together: the loop in initTab walks list_title's size and reads list_type by the same
     * index.
     */
    private List<String> list_title;
    private List<String> list_type;
    private List<Fragment> fragments;
    private String mSectionId;

    @Override
    public int getContentViewId() {
        return R.layout.course_examination_list_activity;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        initView();
        initTab();
        listener();
    }

    private void listener() {
        // The right title text acts as the generate-paper button and opens the same dialog that
        // the message event opens.
        ClickManager.getInstance().singleClick(titleRight, () -> showCreateDialog());
    }

    private void initView() {
        titleName.setText("测试测评");
        titleRight.setText("生成试卷");
        titleRight.setTextColor(color(R.color.text_main_color));
        mSectionId = getIntent().getStringExtra("sectionId");
    }

    private void initTab() {
        list_title = new ArrayList<>();
        list_type = new ArrayList<>();
        list_title.add("全部");
        list_title.add("已测试");
        list_title.add("测试中");

        list_type.add("");
        list_type.add("COMPLETE");
        list_type.add("PAUSE");

        fragments = new ArrayList<>();
        // One fragment is built per title, e.g. i = 1 gives the fragment for "COMPLETE". The
        // adapter receives fragments and titles in this order, so tab i shows fragment i.
        for (int i = 0; i < list_title.size(); i++) {
            fragments.add(ExamItemFragment.newInstance(mSectionId, list_type.get(i)));
        }

        TabPageIndicatorAdapter indicatorAdapter = new TabPageIndicatorAdapter(getSupportFragmentManager(), fragments, list_title);
        viewPager.setAdapter(indicatorAdapter);
        // setViewPager reads the pager's adapter, so it has to come after setAdapter.
        tabLayout.setViewPager(viewPager);
    }

    @Override
    public IExaminationListContract.Presenter createPresenter() {
        return new ExaminationListPresenter();
    }

    @Override
    public IExaminationListContract.View createView() {
        return this;
    }

    @OnClick(R.id.back)
    public void onClick() {
        mSwipeBackHelper.backward();
    }

    @Override
    public void onEvent(MsgEvent msgEvent) {
        super.onEvent(msgEvent);
        // Another screen can ask for the same dialog by posting a message whose request is
        // "event_create_exam". Other requests are left to the base class call above.
        if (msgEvent.getRequest().equals("event_create_exam")) {
            showCreateDialog();
        }
    }

    private void showCreateDialog() {
        DialogNormal dialog = DialogUtil.buildDialogNormal(mActivity, "生成试卷", "试卷生成后将开启倒计时,限时2小时,是否开始考试?");
        dialog.setSure("开始考试");
        // The exam is created only when the sure button is pressed; closing the dialog any other
        // way sends no request.
        dialog.setSureListener(v -> {
            mPresenter.createExam(mSectionId);
            dialog.dismiss();
        });
        dialog.show();
    }

    @Override
    public void createSuccess(ExamDetailBean examDetailBean) {
        // A null bean opens nothing. Otherwise the paper id goes into the "examId" extra, the same
        // key ExamResultActivity reads.
        if (examDetailBean != null) {
            LogUtil.e(examDetailBean.getExaminationPaper().getExaminationPaperId());
            Intent intent = new Intent(mActivity, ExaminationActivity.class);
            intent.putExtra("examId", examDetailBean.getExaminationPaper().getExaminationPaperId());
            mSwipeBackHelper.forward(intent);
        }
    }
}

/*
 * Lists the sections of a course for question practice (type 0) or paper tests (any other type).
 * The type and a CourseBean come from the launching intent. The course fills the header, and its
 * courseId is sent to the presenter, which answers through setSectionList. setSectionList either
 * shows every section or keeps only sections from orders paid with status "SUCCESS". Tapping an
 * item child opens PracticeActivity or ExaminationListActivity with that section's id.
 */
package com.dallafen.highlevel.ui.course.practice.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.baseadapter.BGADivider;

import com.dl.common.manager.GlideManager;
import com.dl.common.utils.TimeUtil;
import com.dallafen.highlevel.R;
import com.dallafen.highlevel.base.BaseMvpActivity;
import com.dallafen.highlevel.ui.course.adapter.PracticeSectionListAdapter;
import com.dallafen.highlevel.ui.course.bean.CourseBean;
import com.dallafen.highlevel.ui.course.bean.JudgeBuyBean;
import com.dallafen.highlevel.ui.course.bean.SectionOrderBean;
import com.dallafen.highlevel.ui.course.examination.list.view.ExaminationListActivity;
import com.dallafen.highlevel.ui.course.practice.contract.IPracticeListContract;
import com.dallafen.highlevel.ui.course.practice.presenter.PracticeListPresenter;
import com.dallafen.highlevel.ui.order.bean.OrderBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 章节列表
 */

public class PracticeListActivity extends BaseMvpActivity<IPracticeListContract.View, IPracticeListContract.Presenter>
        implements IPracticeListContract.View {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.m_recycler)
    RecyclerView mRecycler;
    @BindView(R.id.iv_cover)
    RoundedImageView ivCover;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.iv_main_teacher)
    RoundedImageView ivMainTeacher;
    @BindView(R.id.tv_main_teacher_name)
    TextView tvMainTeacherName;
    @BindView(R.id.iv_other_teacher)
    RoundedImageView ivOtherTeacher;
    @BindView(R.id.tv_other_teacher_name)
    TextView tvOtherTeacherName;

    /**
     * int: 0 试题
     * int:1 试卷
     */
    private int type;
    private PracticeSectionListAdapter mAdapter;
    private CourseBean mCourseBean;
    private List<SectionOrderBean> data;

    @Override
    public int getContentViewId() {
        return R.layout.course_section_list_activity;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        initView();
        initRecycler();
        // Runs after initView because the courseId comes from mCourseBean, which initView reads
        // from the intent.
        mPresenter.getSectionList(mCourseBean.getCourseId());
    }

    private void initView() {
        // Defaults to 0 when the extra is absent. The same value picks the title, the adapter mode
        // and the screen opened on click.
        type = getIntent().getIntExtra("type", 0);
        titleName.setText(type == 0 ? "试题练习" : "试卷测试");
        mCourseBean = (CourseBean) getIntent().getSerializableExtra("bean");
        setCourseInfo();
    }

    private void setCourseInfo() {
        tvTitle.setText(mCourseBean.getCourseName());
        tvTitle.setText(mCourseBean.getCourseName());

        GlideManager.loadImage4_3(mActivity, mCourseBean.getCourseCover(), ivCover);
        GlideManager.loadHead(mActivity, mCourseBean.getMainLecturerName().getAvatar(), ivMainTeacher, R.mipmap.teacher_default_img);
        GlideManager.loadHead(mActivity, mCourseBean.getCounselorName().getAvatar(), ivOtherTeacher, R.mipmap.teacher_default_img);

        tvMainTeacherName.setText(mCourseBean.getMainLecturerName().getNickName());
        tvOtherTeacherName.setText(mCourseBean.getCounselorName().getNickName());

        // "RECORDED" courses show a fixed label. Other courses show their timetable: the first
        // entry alone, or first-to-last for two or more entries, each reformatted from "yyyy-MM-dd
        // HH:mm:ss" to "yyyy.MM.dd". An empty timetable shows a fixed label.
        if (mCourseBean.getCourseType().equals("RECORDED")) {
            tvInfo.setText("点播课程");
        } else {
            if (mCourseBean.getCounterTimetable().size() > 0) {
                String startTime = TimeUtil.timeFormat(mCourseBean.getCounterTimetable().get(0), "yyyy-MM-dd HH:mm:ss", "yyyy.MM.dd");
                if (mCourseBean.getCounterTimetable().size() >= 2) {
                    String endTime = TimeUtil.timeFormat(mCourseBean.getCounterTimetable().get(mCourseBean.getCounterTimetable().size() - 1), "yyyy-MM-dd HH:mm:ss", "yyyy.MM.dd");
                    tvInfo.setText(startTime + "-" + endTime);
                } else {
                    tvInfo.setText(startTime);
                }
            } else {
                tvInfo.setText("直播课程");
            }
        }

    }

    private void initRecycler() {
        mAdapter = new PracticeSectionListAdapter(mRecycler,type);
        mRecycler.setAdapter(mAdapter);
        mRecycler.addItemDecoration(
                BGADivider.newShapeDivider()
                        .setColor(color(R.color.dividerCommon), true)
                        .setSizeDp(1));

        // position indexes data, the same list handed to the adapter, so clicks rely on
        // setSectionList having filled it.
        mAdapter.setOnItemChildClickListener((parent, childView, position) -> {
            Intent intent = new Intent();
            if (type == 0) {
                intent.setClass(mActivity, PracticeActivity.class);
            } else {
                intent.setClass(mActivity, ExaminationListActivity.class);
            }
            intent.putExtra("sectionId", data.get(position).getSectionId());
            mSwipeBackHelper.forward(intent);
        });

    }


    @Override
    public IPracticeListContract.Presenter createPresenter() {
        return new PracticeListPresenter();
    }

    @Override
    public IPracticeListContract.View createView() {
        return this;
    }


    @OnClick(R.id.back)
    public void onClick() {
        mSwipeBackHelper.backward();
    }

    @Override
    public void setSectionList(JudgeBuyBean judgeBuyBean) {
        // A non-null shopping list means every entry of getOrderDetailService is shown unfiltered.
        if(judgeBuyBean.getShoppingList()!=null){
            data=judgeBuyBean.getOrderDetailService();
            mAdapter.setData(data);
        }else {
            // Collects the ids of orders whose pay status is "SUCCESS". If getOrders is empty, the
            // loop never runs and data and the adapter stay unchanged.
            List<String> orderId=new ArrayList<>();
            int size=judgeBuyBean.getOrders().size();
            for(int i=0;i<size;i++){
                if (judgeBuyBean.getOrders().get(i).getPayStatus().equals("SUCCESS")){
                    orderId.add(judgeBuyBean.getOrders().get(i).getOrderId());
                }

                // The section filter runs once, after the last order has been checked.
                if(i==size-1){
                    int sectionSize=judgeBuyBean.getOrderDetailService().size();
                    int idSize=orderId.size();
                    data=new ArrayList<>();

                    // Output is grouped in paid-order order. Example: orders A (SUCCESS) and B
                    // (other), with sections tied to A, B, A, gives ids [A] and data [first,
                    // third]. An id listed twice adds its sections twice.
                    for(int j=0;j<idSize;j++){
                        for(int k=0;k<sectionSize;k++){
                            if(judgeBuyBean.getOrderDetailService().get(k).getOrderId().equals(orderId.get(j))){
                                data.add(judgeBuyBean.getOrderDetailService().get(k));
                            }

                            // The adapter is refreshed on each inner step for the last paid id. It
                            // is never refreshed when no order succeeded, because the outer loop
                            // then has no passes.
                            if(j==idSize-1){
                                mAdapter.setData(data);
                            }
                        }
                    }

                }
            }


        }



    }

}

/*
 * Shows the analysis of one finished exam, identified by the "examId" extra. init reads that id,
 * sets up the choice and fill-in lists, then asks the presenter for the detail. setExamDetail
 * fills the header through setInfo, copies each user answer onto its question and counts wrong
 * answers. It also splits the questions by type into the two adapters. Section headers are hidden
 * or relabelled depending on which list ends up empty.
 */
package com.dallafen.highlevel.ui.course.examination.result.view;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.baseadapter.BGADivider;

import com.dl.common.utils.DataUtil;
import com.dl.common.utils.TimeUtil;
import com.dallafen.highlevel.R;
import com.dallafen.highlevel.base.BaseMvpActivity;
import com.dallafen.highlevel.ui.course.adapter.ExamResultFillAdapter;
import com.dallafen.highlevel.ui.course.adapter.ExamResultSelectAdapter;
import com.dallafen.highlevel.ui.course.bean.ExamDetailBean;
import com.dallafen.highlevel.ui.course.bean.ExamListBean;
import com.dallafen.highlevel.ui.course.bean.QuestionBean;
import com.dallafen.highlevel.ui.course.examination.result.contract.IExamResultContract;
import com.dallafen.highlevel.ui.course.examination.result.presenter.ExamResultPresenter;

import java.util.ArrayList;
import java.util.List;

public class ExamResultActivity extends BaseMvpActivity<IExamResultContract.View, IExamResultContract.Presenter>
        implements IExamResultContract.View {
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tv_exam_name)
    TextView tvExamName;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_error_count)
    TextView tvErrorCount;
    @BindView(R.id.tv_no_answer)
    TextView tvNoAnswer;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_first_name)
    TextView tvFirstName;
    @BindView(R.id.tv_second_name)
    TextView tvSecondName;
    @BindView(R.id.line_2)
    View line2;
    @BindView(R.id.select_recycler)
    RecyclerView selectRecycler;
    @BindView(R.id.fill_recycler)
    RecyclerView fillRecycler;


    /**
     * Rebuilt on every setExamDetail call. Holds questions of type "CHOOSE" that have a matching
     * user answer.
     */
    private List<QuestionBean> mSelectList;
    private ExamResultSelectAdapter mSelectAdapter;

    private ExamResultFillAdapter mFillAdapter;
    /**
     * Holds matched questions of any type other than "CHOOSE", rebuilt together with mSelectList.
     */
    private List<QuestionBean> mFillList;
    private String mExamId;


    @Override
    public int getContentViewId() {
        return R.layout.course_exam_result_activity;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        initView();
        initList();
        loadData();
    }

    private void loadData() {
        mPresenter.getExamDetail(mExamId);
    }

    private void initView() {
        titleName.setText("试卷解析");
        // Read before loadData runs in init, so the request carries this id.
        mExamId = getIntent().getStringExtra("examId");
    }

    private void initList() {
        mSelectAdapter = new ExamResultSelectAdapter(selectRecycler);
        selectRecycler.addItemDecoration(BGADivider.newShapeDivider()
                .setSizeDp(5)
                .setColor(color(R.color.dividerCommon), true));
        selectRecycler.setNestedScrollingEnabled(false);
        selectRecycler.setAdapter(mSelectAdapter);

        mFillAdapter = new ExamResultFillAdapter(fillRecycler);
        fillRecycler.addItemDecoration(BGADivider.newShapeDivider()
                .setSizeDp(5)
                .setColor(color(R.color.dividerCommon), true));
        fillRecycler.setNestedScrollingEnabled(false);
        fillRecycler.setAdapter(mFillAdapter);
    }

    @Override
    public IExamResultContract.Presenter createPresenter() {
        return new ExamResultPresenter();
    }

    @Override
    public IExamResultContract.View createView() {
        return this;
    }

    @OnClick(R.id.back)
    public void onClick() {
        mSwipeBackHelper.backward();
    }

    @Override
    public void setExamDetail(ExamDetailBean examDetail) {
        // A null detail leaves the screen as it is.
        if (examDetail != null) {
            setInfo(examDetail);
            mSelectList = new ArrayList<>();
            mFillList = new ArrayList<>();
            List<QuestionBean> questionList = examDetail.getAnswerSheetInfo();
            List<ExamListBean.UserAnswerBean> userAnswerList = examDetail.getExaminationPaper().getUserAnswer();
            int errorCount = 0;
            int i = 0;  //集合索引
            int size = questionList.size();
            for (QuestionBean questionBean : questionList) {
                i++;
                // Questions are matched to user answers by question id. A question with no match
                // goes into neither list and is not counted as wrong, and a question matched by
                // two answers is added twice.
                for (ExamListBean.UserAnswerBean userAnswerBean : userAnswerList) {
                    if (userAnswerBean.getQuestionId().equals(questionBean.getQuestionId())) {
                        // The answer is stored on the question bean itself, which then goes to an
                        // adapter. A wrong answer is any text not equal to the correct answer, so
                        // an empty answer also counts as wrong.
                        questionBean.setUserAnswer(userAnswerBean.getUserAnswer());
                        //记录错误数
                        if (!questionBean.getCorrectAnswer().equals(userAnswerBean.getUserAnswer())) {
                            errorCount++;
                        }

                        if (questionBean.getQuestionType().equals("CHOOSE")) {
                            mSelectList.add(questionBean);
                        } else {
                            mFillList.add(questionBean);
                        }
                    }
                }

                // Counts and headers are set only after the last question (i == size). With an
                // empty question list the loop body never runs, and these views keep their layout
                // values.
                if (i == size) {
                    tvErrorCount.setText(String.valueOf(errorCount));
                    // No choice questions, so the first header is relabelled for fill-in questions
                    // and the second section is hidden. If both lists are empty, this branch is
                    // the one taken.
                    if (mSelectList.size() == 0) {
                        //只有填空题
                        tvFirstName.setText("一.填空题");
                        selectRecycler.setVisibility(View.GONE);
                        line2.setVisibility(View.GONE);
                        tvSecondName.setVisibility(View.GONE);
                    } else if (mFillList.size() == 0) {
                        // Choice questions only: the second header and its divider line are
                        // hidden, and the first header keeps its layout text.
                        line2.setVisibility(View.GONE);
                        tvSecondName.setVisibility(View.GONE);
                    }
                }
            }

            mSelectAdapter.setData(mSelectList);
            mFillAdapter.setData(mFillList);
        }
    }

    private void setInfo(ExamDetailBean examDetail) {
        ExamListBean model = examDetail.getExaminationPaper();
        // The question count shown in the info line is the size of the answer sheet, not the
        // number of user answers.
        int count = examDetail.getAnswerSheetInfo().size();
        tvExamName.setText("《" + model.getExaminationPaperName() + "》测试卷");
        // The examination time string is divided by 60 with integer division, e.g. "7200" shows
        // 120. A non-numeric value throws NumberFormatException.
        tvInfo.setText("考试时间: " + Integer.parseInt(model.getExaminationTime()) / 60 + "分钟" +
                "  |  总分:" + model.getTotalScore() + "分  |  共" + count + "题");
        //成绩
        tvScore.setText(DataUtil.format2DecimalsWithout(model.getGetScore()));

        //用时
        long examTime = Long.parseLong(model.getExaminationTime());
        // Parsed like the examination time, so both must be numeric strings in the same unit.
        long remainingTime = Long.parseLong(model.getRemainderTime());
        // Time used is the full time minus the time left, divided by 60 and truncated: 7200 and
        // 1800 give 5400 / 60 = 90.
        tvTime.setText(String.valueOf((examTime - remainingTime) / 60));

        //未作答题
        int notAnswer = 0;
        int i = 0;
        // Counts answers that are null or empty. As in the question loop, the text is set only on
        // the last item, so an empty answer list leaves it unchanged.
        int size = model.getUserAnswer().size();
        for (ExamListBean.UserAnswerBean userAnswerBean : model.getUserAnswer()) {
            i++;
            if (TextUtils.isEmpty(userAnswerBean.getUserAnswer())) {
                notAnswer++;
            }

            if (i == size) {
                tvNoAnswer.setText(String.valueOf(notAnswer));
            }
        }
        //日期
        tvDate.setText(TimeUtil.timeFormat(model.getLastModifiedDate(), "yyyy-MM-dd HH:mm:ss", "MM.dd"));
    }
}

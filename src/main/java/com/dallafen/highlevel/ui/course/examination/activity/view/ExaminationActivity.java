/*
 * Runs a timed exam screen: it loads one paper by the "examId" extra, shows one pager page per
 * question and counts down the paper's remaining seconds. Each page reports an answer through
 * onAnswer, which stores it in the user answer list at the current page index and recounts how
 * many questions are answered. Handing in, leaving and the timer running out all send a JSON body
 * through the presenter. PAUSE saves the answers and the time left with a score of "0". COMPLETE
 * carries a percentage score worked out here by matching answers to correct answers by question
 * id. The question list and the answer list are used side by side by index, so most handlers
 * expect setExamDetail to have run first.
 */
package com.dallafen.highlevel.ui.course.examination.activity.view;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dl.common.adapter.PublicFragmentPagerAdapter;
import com.dl.common.bean.MsgEvent;
import com.dl.common.manager.ClickManager;
import com.dl.common.utils.DataUtil;
import com.dl.common.utils.DialogUtil;
import com.dl.common.utils.LogUtil;
import com.dl.common.utils.ToastUtil;
import com.dl.common.widget.dialog.DialogNormal;
import com.google.gson.Gson;
import com.dallafen.highlevel.MyApp;
import com.dallafen.highlevel.R;
import com.dallafen.highlevel.base.BaseMvpActivity;
import com.dallafen.highlevel.listener.ExamOptionListener;
import com.dallafen.highlevel.tools.UserInfoUtils;
import com.dallafen.highlevel.ui.course.bean.ExamDetailBean;
import com.dallafen.highlevel.ui.course.bean.ExamListBean;
import com.dallafen.highlevel.ui.course.bean.QuestionBean;
import com.dallafen.highlevel.ui.course.examination.activity.contract.IExaminationContract;
import com.dallafen.highlevel.ui.course.examination.activity.presenter.ExaminationPresenter;
import com.dallafen.highlevel.widget.DepthPageTransformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ExaminationActivity extends BaseMvpActivity<IExaminationContract.View, IExaminationContract.Presenter> implements IExaminationContract.View, ExamOptionListener {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.tv_clock)
    TextView tvClock; //倒计时
    @BindView(R.id.tv_current)
    TextView tvCurrent; //当前题目序号
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.action_previous)
    TextView actionPrevious;
    @BindView(R.id.action_next)
    TextView actionNext;
    @BindView(R.id.tv_exam_name)
    TextView tvExamName;
    @BindView(R.id.tv_info)
    TextView tvInfo;

    @BindView(R.id.layout_top)
    LinearLayout layoutTop;
    @BindView(R.id.layout_current_exam)
    LinearLayout layoutCurrentExam;

    /**
     * The page the ViewPager has selected; onAnswer uses it as the position into both
     * list_fragment and mUserAnswerList.
     */
    private int index;//当前页 小标
    private String mExamId; // 考卷ID
    private int totalCount; //总题目数
    private ExamListBean mExamBean; //试卷
    private List<Fragment> list_fragment;
    private PublicFragmentPagerAdapter pagerAdapter;
    private CountDownTimer timer; //倒计时
    private List<QuestionBean> mQuestionList; // 答题卡
    private List<ExamListBean.UserAnswerBean> mUserAnswerList; // 用户答案
    /**
     * Seconds left on the clock. It is seeded from the paper's remainder time, rewritten on every
     * tick, and sent as remainderTime by every submission.
     */
    private long remindTime; //剩余时间

    @Override
    public int getContentViewId() {
        return R.layout.course_examination_activity;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        initView();
        listener();
        loadData();
    }

    private void listener() {
        ClickManager.getInstance().singleClick(titleRight, new ClickManager.Callback() {
            @Override
            public void onCallback() {
                // There is nothing to hand in until a paper has loaded.
                if (mExamBean == null) {
                    return;
                }
                // When the answered count equals the question count, the final-submission dialog
                // opens; otherwise the pause dialog opens. For example, 8 of 10 answered opens the
                // pause dialog, which reports 2 unanswered.
                if (mExamBean.getAnswerCount() == totalCount) {
                    showConfirmDialog(1); //提交答案
                } else {
                    showConfirmDialog(0); //提交暂停
                }
            }
        });
    }

    private void showConfirmDialog(int type) {
        String title, content;
        if (type == 0) {
            title = "考试暂停";
            content = "当前试卷还有" + (totalCount - mExamBean.getAnswerCount()) + "个题目未回答,此时提交可保存已答题目并停止计时(随时可继续考试),是否提交并暂停考试?";
        } else {
            title = "提交答案";
            content = "当前试卷已全部回答,建议认真检查答案,提交后将不可更改并可查看试卷得分与解析,是否要提交?";
        }
        DialogNormal dialog = DialogUtil.buildDialogNormal(mActivity, title, content);
        dialog.setSureListener(view -> {
            dialog.dismiss();
            if (type == 0) {
                Map<String, Object> map = new HashMap<>();
                map.put("examinationPaperId", mExamId);
                // The pause requests send the remaining seconds as a string.
                map.put("remainderTime", remindTime + "");
                map.put("getScore", "0");
                map.put("userAnswer", mUserAnswerList.toArray());
                map.put("examinationStatus", "PAUSE");
                mPresenter.submitExam(DataUtil.toRequestBodyOfText(new Gson().toJson(map)));
            } else {
                submitAll();
            }
        });
        dialog.show();
    }

    private void submitAll() {
        // Each question is compared against every answer with the same question id, using exact
        // string equality between the correct answer and the user's answer.
        int correctCount = 0; //正确数
        int qSize = mQuestionList.size();
        int aSize = mUserAnswerList.size();
        for (int i = 0; i < qSize; i++) {
            for (int j = 0; j < aSize; j++) {
                if (mUserAnswerList.get(j).getQuestionId().equals(mQuestionList.get(i).getQuestionId())) {
                    if (mQuestionList.get(i).getCorrectAnswer().equals(mUserAnswerList.get(j).getUserAnswer())) {
                        LogUtil.e(mQuestionList.get(i).getCorrectAnswer() + "===" + mUserAnswerList.get(j).getUserAnswer());
                        correctCount++;
                    }
                }
            }
            // The request is built only when the loop reaches the last question, so it is sent
            // once. An empty question list never enters the loop, and nothing is sent.
            if (i == qSize - 1) {
                // The float division keeps fractions that integer division would drop. For
                // example, 7 correct out of 10 gives 7/10*100 = 70.0.
                float score = (float) correctCount / (float) totalCount * 100;
                LogUtil.e(correctCount + "--" + totalCount + "--" + score);
                Map<String, Object> map = new HashMap<>();
                map.put("examinationPaperId", mExamId);
                // Here the seconds go in as a number, whereas the pause requests send a string.
                map.put("remainderTime", remindTime);
                map.put("getScore", DataUtil.format2DecimalsWithout(score + ""));
                map.put("userAnswer", mUserAnswerList.toArray());
                map.put("examinationStatus", "COMPLETE");
                mPresenter.submitExam(DataUtil.toRequestBodyOfText(new Gson().toJson(map)));
            }

        }
    }

    private void loadData() {
        mPresenter.getExamDetail(mExamId);
    }

    private void initView() {
        titleName.setText("考试");
        titleRight.setText("交卷");
        // The id must be set here before loadData runs, because the detail request and every
        // submission use it.
        mExamId = getIntent().getStringExtra("examId");
        titleRight.setTextColor(color(R.color.main_color));
        // The list starts empty so the field is not null before the paper arrives. setExamDetail
        // replaces it with the paper's own answers.
        mUserAnswerList = new ArrayList<>();
    }

    //初始化Fragment
    private void initFragment() {
        list_fragment = new ArrayList<>();
        for (int i = 0; i < totalCount; i++) {
            // Page i gets question i and the saved answer at position i. The answer list must
            // therefore hold at least totalCount entries in the same order as the questions.
            list_fragment.add(ExamChildFragment.newInstance(mQuestionList.get(i), mUserAnswerList.get(i).getUserAnswer())); // 新的fragment
        }
        pagerAdapter = new PublicFragmentPagerAdapter(getSupportFragmentManager(), list_fragment);
        viewPager.setAdapter(pagerAdapter);
        // The counter is one-based: page index 0 of 10 shows "1/10".
        tvCurrent.setText((index + 1) + "/" + totalCount);
        viewPager.setOffscreenPageLimit(1); //预加载页面，默认是1
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                index = position;
                tvCurrent.setText((index + 1) + "/" + totalCount);
                // The previous button is hidden on the first page and the next button on the last.
                // Because of this, the buttons never ask for a page below 0 or past the end.
                actionPrevious.setVisibility(index == 0 ? View.GONE : View.VISIBLE);
                actionNext.setVisibility(index == totalCount - 1 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        //控制切换的页面效果
        viewPager.setPageTransformer(true, new DepthPageTransformer());
    }

    /**
     * 倒计时
     *
     * @param millisInFuture 总时长
     * @param countDownInterval 时间间隔
     */
    public CountDownTimer countDown(final long millisInFuture, final long countDownInterval) {
        // Each tick shows the time left as hh:mm:ss. When the count reaches zero, the paper is
        // handed in automatically.
        return new CountDownTimer(millisInFuture, countDownInterval) {
            //重写父类方法
            @Override
            public void onTick(long millisUntilFinished) {
                //获取剩余秒数
                long secondsLeft = millisUntilFinished / 1000;
                // Updating on every tick means a pause or exit saves the most recent whole-second
                // value.
                remindTime = secondsLeft;

                // For example, 3725 seconds gives 3725 / 3600 = 1 hour and 3725 % 3600 = 125
                // seconds. That splits into 125 / 60 = 2 minutes and 125 % 60 = 5 seconds, shown
                // as "01:02:05".
                int second = (int) (secondsLeft % 3600);
                int hour = (int) (secondsLeft / 3600);
                int minute = second / 60;
                second = second % 60;
                tvClock.setText(String.format("%02d", hour) + ":" + String.format("%02d", minute) + ":" + String.format("%02d", second));
            }

            @Override
            public void onFinish() {
                //上交答案
                submitAll();
            }
        };
    }

    @Override
    public IExaminationContract.Presenter createPresenter() {
        return new ExaminationPresenter();
    }

    @Override
    public IExaminationContract.View createView() {
        return this;
    }

    @OnClick({R.id.title_back, R.id.action_previous, R.id.action_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                showExitDialog();
                break;
            case R.id.action_previous:
                // Only reachable when the button is visible, so index - 1 is at least 0 here.
                viewPager.setCurrentItem(index - 1, true);
                break;
            case R.id.action_next:
                viewPager.setCurrentItem(index + 1, true);
                break;
        }
    }

    private void showExitDialog() {
        DialogNormal dialog = DialogUtil.buildDialogNormal(mActivity, "退出提示", "退出后将保存已答题目,倒计时暂停(随时可以继续考试),是否要退出考试?");
        dialog.setSureListener(view -> {
            dialog.dismiss();
            // Before the paper has loaded there are no answers or time to save, and sending the
            // empty ones would overwrite those the paper holds.
            if (mExamBean == null) {
                mSwipeBackHelper.backward();
                return;
            }
            Map<String, Object> map = new HashMap<>();
            map.put("examinationPaperId", mExamId);
            map.put("remainderTime", remindTime + "");
            map.put("getScore", "0");
            map.put("userAnswer", mUserAnswerList.toArray());
            map.put("examinationStatus", "PAUSE");
            // The screen does not close here. It closes only when the presenter reports success
            // through submitSuccess.
            mPresenter.submitExam(DataUtil.toRequestBodyOfText(new Gson().toJson(map)));
        });
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            // Cancelling stops onFinish from submitting after the screen is gone. Nulling the
            // field prevents a second cancel.
            timer.cancel();
            timer = null;
        }
    }

    /**
     * 加载完成
     */
    @Override
    public void setExamDetail(ExamDetailBean examDetail) {
        if (examDetail != null) {
            mQuestionList = examDetail.getAnswerSheetInfo();
            // The question count comes from the answer sheet, not from the paper's answer list.
            totalCount = mQuestionList.size();
            mExamBean = examDetail.getExaminationPaper();
            mUserAnswerList = new ArrayList<>();

            if (mExamBean != null) {
                tvExamName.setText("《" + mExamBean.getExaminationPaperName() + "》测试卷");
                mUserAnswerList = mExamBean.getUserAnswer(); //用户答案
                int size = mUserAnswerList.size();
                int n = 0;
                for (int k = 0; k < size; k++) {
                    if (!TextUtils.isEmpty(mUserAnswerList.get(k).getUserAnswer())) {
                        n++;
                    }
                    // The count and the info line are written only at the last entry. An empty
                    // answer list therefore leaves both unchanged.
                    if (k == size - 1) {
                        mExamBean.setAnswerCount(n);
                        // The examination time is parsed as seconds and shown in whole minutes,
                        // for example 5400 becomes 90.
                        tvInfo.setText("考试时间: " + (Integer.parseInt(mExamBean.getExaminationTime()) / 60) + "分钟  |  总分:" + mExamBean.getTotalScore() + "分  |  已做: " + mExamBean.getAnswerCount() + "/" + mExamBean.getUserAnswer().size() + "题");
                    }
                }
                // The remainder time is read as seconds and scaled to milliseconds for the timer.
                // For example, 1800 becomes 1,800,000 ms ticking once per second.
                remindTime = Long.parseLong(mExamBean.getRemainderTime()); //倒计时
                timer = countDown(remindTime * 1000, 1000);
                timer.start();
                // Pages are built only after the answers are loaded, because each page is handed
                // its saved answer.
                initFragment();
            }
        }
    }

    /**
     * 提交成功
     */
    @Override
    public void submitSuccess() {
        ToastUtil.success("提交成功");
        // The refresh event is posted before the screen goes back.
        EventBus.getDefault().post(new MsgEvent("event_refresh_activity"));
        mSwipeBackHelper.backward();
    }

    /*** 添加积分 */
    @Override
    public void addScoreSuccess() {
        //增加答题信息
        MyApp.getInstance().setAnswerCount(1);
        ToastUtil.normal("每日首日答题,增加" + MyApp.getInstance().getAnswerScore() + "积分");
    }

    @Override
    public void onAnswer() {
        // The answered page is taken to be the one currently selected, and it is read back by
        // casting it to ExamChildFragment.
        ExamChildFragment fragment = (ExamChildFragment) list_fragment.get(index);
        mUserAnswerList.get(index).setUserAnswer(fragment.getUserAnswer());
        int size = mUserAnswerList.size();
        int n = 0;
        // The same recount as in setExamDetail runs after every answer, so the count also drops if
        // an answer is cleared to empty.
        for (int j = 0; j < size; j++) {
            if (!TextUtils.isEmpty(mUserAnswerList.get(j).getUserAnswer())) {
                n++;
            }
            if (j == size - 1) {
                mExamBean.setAnswerCount(n);
                tvInfo.setText("考试时间: " + (Integer.parseInt(mExamBean.getExaminationTime()) / 60) + "分钟  |  总分:" + mExamBean.getTotalScore() + "分  |  已做: " + mExamBean.getAnswerCount() + "/" + mExamBean.getUserAnswer().size() + "题");
            }
        }
        //首次答题,增加积分
        if (MyApp.getInstance().getAnswerCount() == 0) {
            Map<String, String> map = new HashMap<>();
            map.put("userId", UserInfoUtils.getUid(mActivity));
            map.put("Integral", MyApp.getInstance().getAnswerScore());
            map.put("Types", "每日首次答题");
            mPresenter.addScore(map);
        }
    }

    @Override
    public boolean isSupportSwipeBack() {
        // With swipe-back disabled, leaving the screen has to go through the exit dialog, which
        // saves progress first.
        return false;
    }

    @Override
    public void onBackPressed() {
        // The back key opens the exit dialog instead of closing the screen directly.
        showExitDialog();
    }
}

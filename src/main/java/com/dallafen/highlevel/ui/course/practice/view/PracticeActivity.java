/*
 * Shows a filtered set of practice questions as swipeable pages, one fragment per question.
 * Startup reads the section id from the intent, builds the type and difficulty dialogs and
 * requests questions; each pick in a dialog updates its filter field and requests again with a
 * fresh map. setQuestionList resets the position and rebuilds the pager from the reply, while a
 * page-change listener keeps index, the "n/total" counter and the previous/next buttons in step.
 * The title's right button flips the answer mode and posts it as a sticky EventBus event.
 */
package com.dallafen.highlevel.ui.course.practice.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dl.common.adapter.PublicFragmentPagerAdapter;
import com.dl.common.bean.MsgEvent;
import com.dl.common.manager.ClickManager;
import com.dl.common.utils.ToastUtil;
import com.dallafen.highlevel.R;
import com.dallafen.highlevel.base.BaseMvpActivity;
import com.dallafen.highlevel.listener.OptionListener;
import com.dallafen.highlevel.ui.course.bean.QuestionBean;
import com.dallafen.highlevel.ui.course.practice.contract.IPracticeContract;
import com.dallafen.highlevel.ui.course.practice.presenter.PracticePresenter;
import com.dallafen.highlevel.widget.CommonSelectDialog;
import com.dallafen.highlevel.widget.DepthPageTransformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as its own view, since createView returns this, and as an OptionListener whose
 * goToNextPage steps one page on.
 */
public class PracticeActivity extends BaseMvpActivity<IPracticeContract.View, IPracticeContract.Presenter> implements IPracticeContract.View, OptionListener {
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.tv_option1)
    TextView tvOption1;
    @BindView(R.id.iv_option1)
    ImageView ivOption1;
    @BindView(R.id.rl_option1)
    RelativeLayout rlOption1;
    @BindView(R.id.tv_option2)
    TextView tvOption2;
    @BindView(R.id.iv_option2)
    ImageView ivOption2;
    @BindView(R.id.rl_option2)
    RelativeLayout rlOption2;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.action_previous)
    TextView actionPrevious;
    @BindView(R.id.action_next)
    TextView actionNext;
    @BindView(R.id.tv_current)
    TextView tvCurrent;

    /**
     * Position of the page on screen: onPageSelected updates it, the previous/next clicks and
     * goToNextPage step from it, and setQuestionList resets it to 0.
     */
    private int index;
    /**
     * Page count from the last non-empty reply; it bounds the pages built in initFragment and the
     * last-page checks.
     */
    private int totalCount;
    /**
     * Answer mode flag, false at start; each tap on the title's right button flips it, and pages
     * built later are created with its current value.
     */
    private boolean isShowAnswer;
    private List<QuestionBean> data;
    private List<Fragment> list_fragment;
    private PublicFragmentPagerAdapter pagerAdapter;
    private CommonSelectDialog typeSelectDialog;
    private List<String> typeDialogData = new ArrayList<>();
    private CommonSelectDialog difficultySelectDialog;
    private List<String> difficultyDialogData = new ArrayList<>();
    /**
     * These filters go into every request; each starts as an empty string, and initView replaces
     * sectionId with the intent's value.
     */
    private String sectionId = "";
    private String difficulty = "";
    private String questionType = "";//	CHOOSE选择题，ANSWER填空题
    private Map<String, String> map;

    @Override
    public int getContentViewId() {
        return R.layout.course_practice_activity;
    }

    /**
     * The order matters: initView reads sectionId from the intent, and loadData must run after it
     * to put that id into the request map.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        // A new session starts in 背题模式: the mode the last one left is not heard by its pages.
        removeStickyEvent("event_practice_mode");
        initView();
        initDialog();
        loadData();
    }

    private void loadData() {
        // A fresh map for each request holds the three filters as they stand now, along with page
        // "0" and size "999".
        map = new HashMap<>();
        map.put("page", "0");
        map.put("size", "999");
        map.put("sectionId", sectionId);
        map.put("difficulty", difficulty);
        map.put("questionType", questionType);
        mPresenter.getQuestion(map);
    }

    private void initView() {
        titleName.setText("试题练习");
        titleRight.setText("背题模式");
        titleRight.setTextColor(color(R.color.text_common_black));
        // If the intent lacks this extra, getStringExtra gives null, which replaces the empty
        // default and goes into the map as it is.
        sectionId = getIntent().getStringExtra("sectionId");
        ClickManager.getInstance().singleClick(titleRight, new ClickManager.Callback() {
            @Override
            public void onCallback() {
                if (isShowAnswer) {
                    isShowAnswer = false;
                    titleRight.setText("背题模式");
                } else {
                    isShowAnswer = true;
                    titleRight.setText("答题模式");
                }
                // Posting it sticky keeps the latest mode with EventBus, so subscribers that
                // register after the tap still receive it; the event carries the new flag value.
                EventBus.getDefault().postSticky(new MsgEvent("event_practice_mode", "改变答题模式", isShowAnswer));
            }
        });
    }

    private void initDialog() {
        // Positions match typeDialogData: 0 is all, 1 is choice questions, 2 is fill-in questions.
        typeSelectDialog = new CommonSelectDialog(mActivity, (content, position) -> {
            tvOption1.setText(content);
            // A position outside 0 to 2 leaves questionType as it was, though the label still
            // changes and the reload still runs.
            switch (position) {
                case 0:
                    questionType = "";
                    break;
                case 1:
                    questionType = "CHOOSE";
                    break;
                case 2:
                    questionType = "ANSWER";
                    break;
            }
            // The reload keeps the current difficulty, so the two filters combine; picking 选择题
            // with difficulty "2" already set sends CHOOSE and "2" together.
            loadData();
            typeSelectDialog.dismiss();
        });
        typeDialogData.add("全部");
        typeDialogData.add("选择题");
        typeDialogData.add("填空题");
        typeSelectDialog.setData(typeDialogData);
        typeSelectDialog.setTitle("题型选择");
        // Whenever the dialog is dismissed, this restores the green unselected style that the
        // rl_option1 click swapped for white.
        typeSelectDialog.setOnDismissListener(dialog -> {
            tvOption1.setTextColor(color(R.color.text_main_color));
            ivOption1.setImageResource(R.mipmap.icon_rectangle_small_green);
            rlOption1.setBackgroundResource(R.drawable.half_green_stroke_left);
        });

        difficultySelectDialog = new CommonSelectDialog(mActivity, (content, position) -> {
            tvOption2.setText(content);
            // Maps the list position to a difficulty value: 0 means no filter, and "简单" at
            // position 1 is sent as "1", up to "极难" at position 4 sent as "4".
            difficulty = (position == 0) ? "" : String.valueOf(position);
            difficultySelectDialog.dismiss();
            loadData();
        });
        difficultyDialogData.add("全部");
        difficultyDialogData.add("简单");
        difficultyDialogData.add("中等");
        difficultyDialogData.add("困难");
        difficultyDialogData.add("极难");
        difficultySelectDialog.setData(difficultyDialogData);
        difficultySelectDialog.setTitle("难度选择");
        difficultySelectDialog.setOnDismissListener(dialog -> {
            tvOption2.setTextColor(color(R.color.text_main_color));
            ivOption2.setImageResource(R.mipmap.icon_rectangle_small_green);
            rlOption2.setBackgroundResource(R.drawable.half_green_stroke_right);
        });
    }

    /**
     * Builds one PracticeItemFragment for each of the first totalCount entries of data, so data
     * must hold at least that many; each page gets the answer mode current at build time, and a
     * new adapter replaces the previous one on every call.
     */
    private void initFragment() {
        list_fragment = new ArrayList<>();
        for (int i = 0; i < totalCount; i++) {
            list_fragment.add(PracticeItemFragment.newInstance(data.get(i), isShowAnswer));
        }
        pagerAdapter = new PublicFragmentPagerAdapter(getSupportFragmentManager(), list_fragment);
        viewPager.setAdapter(pagerAdapter);
        // index was reset to 0 by setQuestionList, so with 12 questions the counter reads "1/12".
        tvCurrent.setText((index + 1) + "/" + totalCount);
        // Keeps one page on each side of the current page alive.
        viewPager.setOffscreenPageLimit(1);
        // Every reload builds a new page set, so the listener of the previous set is removed
        // before this one is added.
        viewPager.clearOnPageChangeListeners();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // With totalCount 5, selecting page 4 shows "5/5", shows previous and hides next.
                index = i;
                tvCurrent.setText((index + 1) + "/" + totalCount);
                actionPrevious.setVisibility(index == 0 ? View.GONE : View.VISIBLE);
                actionNext.setVisibility(index == totalCount - 1 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        viewPager.setPageTransformer(true, new DepthPageTransformer());
    }

    @Override
    public IPracticeContract.Presenter createPresenter() {
        return new PracticePresenter();
    }

    @Override
    public IPracticeContract.View createView() {
        return this;
    }

    /**
     * Handles the five views wired in PracticeActivity_ViewBinding. Previous and next animate one
     * page away from index; they are hidden at the first and last page, and onPageSelected updates
     * index once the move happens.
     */
    @OnClick({R.id.title_back, R.id.rl_option1, R.id.rl_option2, R.id.action_previous, R.id.action_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                mSwipeBackHelper.backward();
                break;
            case R.id.action_previous:
                viewPager.setCurrentItem(index - 1, true);
                break;
            case R.id.action_next:
                viewPager.setCurrentItem(index + 1, true);
                break;
            case R.id.rl_option1:
                typeSelectDialog.show();
                tvOption1.setTextColor(color(R.color.white));
                ivOption1.setImageResource(R.mipmap.icon_rectangle_white);
                rlOption1.setBackgroundResource(R.drawable.half_green_left);
                break;
            case R.id.rl_option2:
                difficultySelectDialog.show();
                tvOption2.setTextColor(color(R.color.white));
                ivOption2.setImageResource(R.mipmap.icon_rectangle_white);
                rlOption2.setBackgroundResource(R.drawable.half_green_right);
                break;
        }
    }

    /**
     * A total of 0 shows a notice and leaves the screen, keeping the earlier pages and filters, so
     * a filter that matches nothing also closes it. Otherwise position, counter and buttons are
     * reset and the pager is rebuilt; with totalCount 1 both previous and next stay hidden.
     */
    @Override
    public void setQuestionList(List<QuestionBean> list, int totalCount) {
        if (totalCount == 0) {
            ToastUtil.normal("该章节暂未设置练习题");
            mSwipeBackHelper.backward();
        } else {
            this.totalCount = totalCount;
            index = 0;
            data = list;
            tvCurrent.setText((index + 1) + "/" + totalCount);
            actionPrevious.setVisibility(View.GONE);
            actionNext.setVisibility(index == totalCount - 1 ? View.GONE : View.VISIBLE);
            initFragment();
        }
    }

    //跳转下一题
    @Override
    public void goToNextPage() {
        // On the last page, where index equals totalCount - 1, a notice is shown instead;
        // otherwise the pager moves one page on without animation.
        if (index < totalCount - 1) {
            viewPager.setCurrentItem(index + 1, false);
        } else {
            ToastUtil.normal("你已做完所有练习题");
        }
    }

}

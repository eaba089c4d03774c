/*
 * Pages through the user's wrong questions, one ErrorItemFragment per question in a ViewPager,
 * with a counter, a next button, a delete action and a subject filter. init asks the presenter for
 * the subject list and the error list; setSubject builds the filter dialog and setErrorList builds
 * the pages. Picking a subject stores its seriesId and reloads the list, which comes back through
 * setErrorList. index and totalCount are shared by the page listener, the next button and the
 * delete dialog, and keep the counter text "index+1/total" in step.
 */
package com.dallafen.highlevel.ui.home.error.view;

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
import com.dl.common.utils.DialogUtil;
import com.dl.common.utils.ToastUtil;
import com.dl.common.widget.LoadingLayout;
import com.dl.common.widget.dialog.DialogNormal;
import com.dallafen.highlevel.R;
import com.dallafen.highlevel.base.BaseMvpActivity;
import com.dallafen.highlevel.ui.course.bean.QuestionBean;
import com.dallafen.highlevel.ui.course.bean.SubjectBean;
import com.dallafen.highlevel.ui.home.error.contract.IErrorsContract;
import com.dallafen.highlevel.ui.home.error.presenter.ErrorsPresenter;
import com.dallafen.highlevel.widget.DepthPageTransformer;
import com.dallafen.highlevel.widget.SubjectDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ErrorsActivity extends BaseMvpActivity<IErrorsContract.View, IErrorsContract.Presenter> implements IErrorsContract.View {

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tv_current)
    TextView tvCurrent;
    @BindView(R.id.action_delete)
    TextView actionDelete;
    @BindView(R.id.action_next)
    TextView actionNext;
    @BindView(R.id.iv_option)
    ImageView ivOption;
    @BindView(R.id.tv_option)
    TextView tvOption;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;

    /**
     * Replaced by the list setSubject receives, with an extra entry inserted at position 0.
     */
    private List<SubjectBean> dialogData = new ArrayList<>();
    private SubjectDialog subjectDialog;
    /**
     * Sent with every list request; it changes only when a subject is picked in the dialog.
     */
    private String seriesId = "";
    /**
     * Zero-based position of the page on screen; the counter shows it plus one.
     */
    private int index;
    /**
     * Taken from the server's total, not from the size of data, and lowered by one on each delete.
     */
    private int totalCount;
    private List<Fragment> list_fragment;
    private List<QuestionBean> data;
    private PublicFragmentPagerAdapter pagerAdapter;

    @Override
    public int getContentViewId() {
        return R.layout.home_errors_list_activity;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The loading layout wraps the pager, so the empty state takes the place of the pages;
        // retry repeats both initial requests.
        mLoadingLayout = LoadingLayout.wrap(viewPager);
        mLoadingLayout.setRetryListener(v -> {
            mPresenter.getSubject();
            loadData();
        });
        mPresenter.getSubject();
        loadData();
    }

    private void loadData() {
        Map<String, String> map = new HashMap<>();
        // Page 0 with size 999 asks for up to 999 questions in a single request, so every question
        // can become a page.
        map.put("page", "0");
        map.put("size", "999");
        map.put("seriesId", seriesId);
        mPresenter.getErrorList(map);
    }

    private void initFragment() {
        list_fragment = new ArrayList<>();
        // Loops to totalCount rather than data.size(), so the list must hold at least total items.
        for (int i = 0; i < totalCount; i++) {
            list_fragment.add(ErrorItemFragment.newInstance(data.get(i)));
        }
        pagerAdapter = new PublicFragmentPagerAdapter(getSupportFragmentManager(), list_fragment);
        viewPager.setAdapter(pagerAdapter);
        // setErrorList has reset index to 0 before this, so the counter starts at "1/total".
        tvCurrent.setText((index + 1) + "/" + totalCount);

        // Keeps one page on each side of the current one alive.
        viewPager.setOffscreenPageLimit(1);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                index = i;
                tvCurrent.setText((index + 1) + "/" + totalCount);
                // Hides next on the last page: with 5 questions, selecting index 4 gives 4 == 5 -
                // 1 and the button disappears.
                actionNext.setVisibility(index == (totalCount - 1) ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        viewPager.setPageTransformer(true, new DepthPageTransformer());
    }

    private void initDialog() {
        // setSubject builds a new dialog on each call; selecting a subject updates the label,
        // stores its seriesId and reloads the list for it.
        subjectDialog = new SubjectDialog(mActivity, (SubjectBean bean) -> {
            tvOption.setText(bean.getSeriesName());
            subjectDialog.dismiss();
            seriesId = bean.getSeriesId();
            loadData();
        });
        // Restores the normal label color and icon that the rl_option click switched to green when
        // it showed the dialog.
        subjectDialog.setOnDismissListener(dialog -> {
            tvOption.setTextColor(color(R.color.text_common_black));
            ivOption.setImageResource(R.mipmap.icon_rectangle_small);
        });
    }

    @Override
    public IErrorsContract.Presenter createPresenter() {
        return new ErrorsPresenter();
    }

    @Override
    public IErrorsContract.View createView() {
        return this;
    }

    @OnClick({R.id.action_delete, R.id.action_next, R.id.rl_option, R.id.title_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.action_delete:
                showDelDialog();
                break;
            case R.id.action_next:
                // Smooth-scrolls to the next page; onPageSelected then updates index and the
                // counter.
                viewPager.setCurrentItem((index + 1), true);
                break;
            case R.id.rl_option:
                // subjectDialog stays null until setSubject has run.
                if (subjectDialog == null) {
                    ToastUtil.warn("获取科目列表失败");
                } else {
                    subjectDialog.show();
                    // The dialog gets its title and the subject list with the prepended entry
                    // first.
                    subjectDialog.setData("错题集", dialogData);
                    tvOption.setTextColor(color(R.color.text_main_color));
                    ivOption.setImageResource(R.mipmap.icon_rectangle_small_green);
                }
                break;
            case R.id.title_back:
                mSwipeBackHelper.backward();
                break;

        }
    }

    private void showDelDialog() {
        DialogNormal dialog = DialogUtil.buildDialogNormal(mActivity, "温馨提示", "确定要删除当前错题吗?");
        dialog.setSureListener(v -> {
            // The delete request is sent without waiting, and the question and its page are
            // removed at once, so data and list_fragment indices keep matching.
            mPresenter.delError(data.remove(index).getAnswerSheetInfoId());
            list_fragment.remove(index);
            totalCount--;
            // Deleting the last question shows the new last one, and deleting the only one "0/0"
            // with no delete button left.
            tvCurrent.setText(Math.min(index + 1, totalCount) + "/" + totalCount);
            actionDelete.setVisibility(totalCount == 0 ? View.GONE : View.VISIBLE);
            // Tells the pager adapter that the page set changed after the removal.
            pagerAdapter.notifyDataSetChanged();
            dialog.dismiss();
        });
        dialog.show();
    }

    @Override
    public void setSubject(List<SubjectBean> subjectBeanList) {
        // Keeps the caller's list itself, so the entry added at 0 also lands in that list.
        dialogData = subjectBeanList;
        // The prepended entry is shown first in the dialog; choosing it sets seriesId to its id.
        dialogData.add(0, new SubjectBean("", "不限"));
        initDialog();
    }

    @Override
    public void setErrorList(List<QuestionBean> questionBeanList, int total) {
        // An empty result sets the counter to "0/0" and hides both actions, leaving data and any
        // pages already built as they were.
        if (total == 0) {
            ToastUtil.normal("暂无错题");
            mLoadingLayout.showEmpty();
            totalCount = 0;
            tvCurrent.setText("0/0");
            actionDelete.setVisibility(View.GONE);
            actionNext.setVisibility(View.GONE);

        } else {
            actionDelete.setVisibility(View.VISIBLE);
            // Next only shows when there is a page after the first.
            if (total > 1) {
                actionNext.setVisibility(View.VISIBLE);
            } else {
                actionNext.setVisibility(View.GONE);
            }
            mLoadingLayout.showContent();
            totalCount = total;
            // Each load starts at the first question and rebuilds all pages from the new list.
            index = 0;
            data = questionBeanList;
            tvCurrent.setText((index + 1) + "/" + totalCount);
            initFragment();
        }
    }

    @Override
    public void delSuccess() {
        // The page was already removed in the delete dialog, so success only shows a toast.
        ToastUtil.success("删除成功");
    }

}

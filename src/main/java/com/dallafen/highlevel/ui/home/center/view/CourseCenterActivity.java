/*
 * Shows a paged list of courses that can be filtered by category (two levels), subject and
 * difficulty. On start it asks for subjects, categories and the first course page. The subject and
 * category popups are built only when those lists arrive non-empty, while the difficulty popup is
 * built at once from fixed labels. Each filter choice stores an id in a field and calls loadData,
 * which rebuilds the request map from all four ids at page 0. Load-more reuses that map with the
 * next page number. All three popups share a dismiss behaviour that resets header styling and
 * hides the gray overlay.
 */
package com.dallafen.highlevel.ui.home.center.view;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dl.common.bean.ShareElementBean;
import com.dl.common.manager.ClickManager;
import com.dl.common.widget.LoadingLayout;
import com.dallafen.highlevel.R;
import com.dallafen.highlevel.base.BaseMvpActivity;
import com.dallafen.highlevel.ui.course.bean.CourseBean;
import com.dallafen.highlevel.ui.course.bean.SubjectBean;
import com.dallafen.highlevel.ui.course.detail.view.CourseDetailActivity;
import com.dallafen.highlevel.ui.home.adapter.CourseCenterAdapter;
import com.dallafen.highlevel.ui.home.adapter.PopOptionAdapter;
import com.dallafen.highlevel.ui.home.adapter.PopTextAdapter;
import com.dallafen.highlevel.ui.home.bean.HomeSortBean;
import com.dallafen.highlevel.ui.home.bean.SortBean;
import com.dallafen.highlevel.ui.home.center.contract.ICourseCenterContract;
import com.dallafen.highlevel.ui.home.center.presenter.CourseCenterPresenter;
import com.dallafen.highlevel.ui.home.search.view.SearchActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CourseCenterActivity extends BaseMvpActivity<ICourseCenterContract.View, ICourseCenterContract.Presenter>
        implements ICourseCenterContract.View {

    @BindView(R.id.iv_option1)
    ImageView ivOption1;
    @BindView(R.id.iv_option2)
    ImageView ivOption2;
    @BindView(R.id.iv_option3)
    ImageView ivOption3;
    /**
     * Dimming view shown under an open popup and hidden again by each popup's dismiss listener.
     */
    @BindView(R.id.gray_layout)
    View grayLayout;
    @BindView(R.id.m_recycler)
    RecyclerView mRecycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.title_img_right)
    ImageView titleImgRight;
    @BindView(R.id.tv_option2)
    TextView tvOption2;
    @BindView(R.id.tv_option1)
    TextView tvOption1;
    @BindView(R.id.tv_option3)
    TextView tvOption3;
    @BindView(R.id.title_name)
    TextView titleName;

    /**
     * popupWindow1 and popupWindow2 stay null until category and subject data arrive, so taps on
     * those headers are ignored before then.
     */
    private PopupWindow popupWindow1, popupWindow2, popupWindow3;
    /**
     * Current request parameters; loadData replaces the map, and load-more changes its page entry
     * in place.
     */
    private Map<String, String> map;
    /**
     * Zero-based number of the last requested page; setCourseList treats 0 as the start of a fresh
     * list.
     */
    private int page;
    /**
     * Rows backing the adapter; the item click listener also reads it by position to find the
     * clicked course.
     */
    private List<CourseBean> data;
    private List<HomeSortBean> sortData;
    private List<SubjectBean> subjectData;
    private CourseCenterAdapter mAdapter;
    /**
     * Filter ids sent with every request, with empty meaning cleared. mId comes from the launch
     * intent and preselects a first-level category.
     */
    private String subjectId = "", difficultyId = "", firstId = "", secondId = "", mId;

    @Override
    public int getContentViewId() {
        return R.layout.home_course_center_list_activity;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // loadAllData runs last, so mLoadingLayout, the adapter and the refresh listener all exist
        // before any response arrives, and loadData has created map before any load-more.
        initView();
        initList();
        initRefresh();
        initPop3();
        loadAllData();
    }

    private void loadAllData() {
        // The three requests run independently: subjects and categories only build popups, while
        // loadData fetches page 0 of courses.
        mPresenter.getSubject();
        mPresenter.getSort();
        loadData();
    }

    private void initView() {
        titleName.setText("选课中心");
        titleImgRight.setImageResource(R.mipmap.icon_search);

        mLoadingLayout = LoadingLayout.wrap(refreshLayout);
        // Retry reissues all three requests, and the subject and category popups are built again
        // when their answers arrive.
        mLoadingLayout.setRetryListener(v -> loadAllData());
        mLoadingLayout.setEmptyText("暂无结果\n换个条件试试~");

        // A launch id becomes the first-level category filter, so even the first course request is
        // filtered; setSortList later uses the same id to highlight that category.
        mId = getIntent().getStringExtra("id");
        if (!TextUtils.isEmpty(mId)) {
            firstId = mId;
        }

        ClickManager.getInstance().singleClick(titleImgRight, () -> mSwipeBackHelper.forward(SearchActivity.class));
    }

    private void initList() {
        data = new ArrayList<>();
        mAdapter = new CourseCenterAdapter(mRecycler);
        mRecycler.setAdapter(mAdapter);

        mAdapter.setOnRVItemClickListener((parent, itemView, position) -> {
            Intent intent = new Intent(mActivity, CourseDetailActivity.class);
            // position indexes data directly; setCourseList hands this same list to the adapter,
            // which keeps the two aligned.
            intent.putExtra("courseId", data.get(position).getCourseId());
            intent.putExtra("imgUrl", data.get(position).getCourseCover());

            ImageView transitionView = itemView.findViewById(R.id.iv_cover);
            // On Lollipop and later, a shared-element transition named "teacher_image" animates
            // the cover into the detail screen. Earlier versions instead pass the cover's captured
            // view info in a ShareElementBean and turn off the default animation.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                transitionView.setTransitionName("teacher_image");
                ActivityOptionsCompat compat = ActivityOptionsCompat.makeSceneTransitionAnimation(mActivity, transitionView, "teacher_image");
                startActivity(intent, compat.toBundle());
            } else {
                ShareElementBean info = new ShareElementBean();
                info.convertOriginalInfo(transitionView);
                intent.putExtra("teacher_image", info);
                startActivity(intent);
                overridePendingTransition(0, 0);
            }
        });
    }

    private void initRefresh() {
        refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Keeps the current map so the active filters stay in force; only the page entry
                // changes, for example from 0 to 1 after the first page.
                isRefresh = true;
                page++;
                map.put("page", page + "");
                mPresenter.getCourseList(map);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                // Clears the no-more-data footer state, then restarts at page 0 with the current
                // filters.
                refreshLayout.resetNoMoreData();
                loadData();
            }
        });
    }

    private void initPop3() {
        List<String> list3 = new ArrayList<>();
        // The position doubles as the difficulty id: position 0 ("不限") clears the filter, and
        // positions 1 to 4 are sent as "1" to "4".
        list3.add("不限");
        list3.add("简单");
        list3.add("中等");
        list3.add("困难");
        list3.add("极难");

        View popView3 = LayoutInflater.from(mActivity).inflate(R.layout.home_course_center_pop_layout, null);
        RecyclerView mRecycler3 = popView3.findViewById(R.id.m_recycler);
        PopTextAdapter mAdapter3 = new PopTextAdapter(mRecycler3);
        mRecycler3.setAdapter(mAdapter3);
        mAdapter3.setData(list3);

        popupWindow3 = new PopupWindow(popView3, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow3.setBackgroundDrawable(new ColorDrawable(color(R.color.shadow8f)));
        popupWindow3.setOutsideTouchable(false);
        popupWindow3.setAnimationStyle(R.style.showPopupAnimationTop);
        // However the popup closes, whether by item tap or back, this restores the default header
        // styling and hides the overlay.
        popupWindow3.setOnDismissListener(() -> {
            retAll();
            grayLayout.setVisibility(View.GONE);
        });

        mAdapter3.setOnRVItemClickListener((parent, itemView, position) -> {
            mAdapter3.setmPosition(position);
            if (position == 0) {
                tvOption3.setText("难度选择");
                difficultyId = "";
            } else {
                difficultyId = position + "";
                tvOption3.setText(list3.get(position));
            }

            // loadData runs before dismiss, so the request already carries the new difficulty id
            // when the dismiss listener resets the styling.
            loadData();
            popupWindow3.dismiss();
        });
    }

    private void initPop2() {
        List<String> list2 = new ArrayList<>();
        list2.add("不限");
        // Popup row i+1 matches subjectData index i because row 0 is the "不限" entry; a tap at
        // position p therefore reads subjectData.get(p - 1).
        for (int i = 0; i < subjectData.size(); i++) {
            list2.add(subjectData.get(i).getSeriesName());
        }

        View popView2 = LayoutInflater.from(mActivity).inflate(R.layout.home_course_center_pop_layout, null);
        RecyclerView mRecycler2 = popView2.findViewById(R.id.m_recycler);
        PopTextAdapter mAdapter2 = new PopTextAdapter(mRecycler2);
        mRecycler2.setAdapter(mAdapter2);
        mAdapter2.setData(list2);

        popupWindow2 = new PopupWindow(popView2, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow2.setBackgroundDrawable(new ColorDrawable(color(R.color.shadow8f)));
        popupWindow2.setOutsideTouchable(false);

        if (popupWindow2.isShowing()) {
            popupWindow2.dismiss();
        } else {
            popupWindow2.setAnimationStyle(R.style.showPopupAnimationTop);
            popupWindow2.setOnDismissListener(() -> {
                retAll();
                grayLayout.setVisibility(View.GONE);
            });

            mAdapter2.setOnRVItemClickListener((parent, itemView, position) -> {
                mAdapter2.setmPosition(position);

                if (position == 0) {
                    tvOption2.setText("科目选择");
                    subjectId = "";
                } else {
                    tvOption2.setText(list2.get(position));
                    subjectId = subjectData.get(position - 1).getSeriesId();
                }

                loadData();
                popupWindow2.dismiss();
            });
        }
    }

    /**
     * mPosition is the category row to preselect, or -1 for none; the child selection always
     * starts at -1.
     */
    private void initPop1(int mPosition) {
        View popView1 = LayoutInflater.from(mActivity).inflate(R.layout.home_course_center_pop_layout2, null);
        RecyclerView mRecycler1 = popView1.findViewById(R.id.m_recycler);
        TextView tvRet = popView1.findViewById(R.id.tv_ret);
        PopOptionAdapter mAdapter1 = new PopOptionAdapter(mRecycler1, (parentPosition, childPosition) -> {
            // childPosition 0 is the "不限" child that setSortList put at the head of each list, so
            // it filters by the first-level category alone and clears secondId. Any other child
            // sets both ids.
            if (childPosition == 0) {
                tvOption1.setText(sortData.get(parentPosition).getCategory().getCategoryName());
                firstId = sortData.get(parentPosition).getCategory().getCategoryId();
                secondId = "";
            } else {
                tvOption1.setText(sortData.get(parentPosition).getCategoryList().get(childPosition).getCategoryName());
                firstId = sortData.get(parentPosition).getCategory().getCategoryId();
                secondId = sortData.get(parentPosition).getCategoryList().get(childPosition).getCategoryId();
            }

            popupWindow1.dismiss();
            loadData();
        });

        // The reset button clears both category ids and the highlight, restores the placeholder
        // label, then reloads.
        tvRet.setOnClickListener(v -> {
            tvOption1.setText("分类选择");
            mAdapter1.setmPosition(-1, -1);
            popupWindow1.dismiss();
            firstId = "";
            secondId = "";
            loadData();
        });

        mRecycler1.setAdapter(mAdapter1);
        mAdapter1.setData(sortData);
        // Preselects the category that setSortList matched to the launch id.
        mAdapter1.setmPosition(mPosition, -1);

        popupWindow1 = new PopupWindow(popView1, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow1.setBackgroundDrawable(new ColorDrawable(color(R.color.shadow8f)));
        popupWindow1.setOutsideTouchable(false);
        popupWindow1.setAnimationStyle(R.style.showPopupAnimationTop);
        popupWindow1.setOnDismissListener(() -> {
            retAll();
            grayLayout.setVisibility(View.GONE);
        });
    }

    private void loadData() {
        // A fresh map is made on every filter change; the answer for page 0 starts a fresh list
        // (setCourseList), so the rows shown until then keep theirs and results never mix.
        map = new HashMap<>();
        // page must reset together with the map, because setCourseList uses page == 0 to replace
        // rows rather than append them.
        page = 0;
        // All four filter keys are always present, and cleared filters are sent as empty strings
        // rather than left out.
        map.put("difficulty", difficultyId);
        map.put("page", page + "");
        map.put("oneCategoryId", firstId);
        map.put("twoCategoryId", secondId);
        map.put("seriesId", subjectId);

        mPresenter.getCourseList(map);
    }

    @Override
    public ICourseCenterContract.Presenter createPresenter() {
        return new CourseCenterPresenter();
    }

    @Override
    public ICourseCenterContract.View createView() {
        return this;
    }

    @OnClick({R.id.rl_option1, R.id.rl_option2, R.id.rl_option3, R.id.title_back})
    public void onViewClicked(View view) {
        // Each option header restyles all headers, highlights itself, then toggles its popup. The
        // overlay appears only when a popup opens and is hidden by that popup's dismiss listener.
        switch (view.getId()) {
            case R.id.rl_option1:
                if (popupWindow1 != null) {
                    retAll();
                    setCheck(tvOption1, ivOption1);
                    if (popupWindow1.isShowing()) {
                        popupWindow1.dismiss();
                    } else {
                        popupWindow1.showAsDropDown(view);
                        grayLayout.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case R.id.rl_option2:
                if (popupWindow2 != null) {
                    retAll();
                    setCheck(tvOption2, ivOption2);
                    if (popupWindow2.isShowing()) {
                        popupWindow2.dismiss();
                    } else {
                        popupWindow2.showAsDropDown(view);
                        grayLayout.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case R.id.rl_option3:
                if (popupWindow3 != null) {
                    retAll();
                    setCheck(tvOption3, ivOption3);
                    if (popupWindow3.isShowing()) {
                        popupWindow3.dismiss();
                    } else {
                        popupWindow3.showAsDropDown(view);
                        grayLayout.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case R.id.title_back:
                mSwipeBackHelper.backward();
                break;
        }
    }

    /**
     * Styles whichever header pair it is given.
     */
    private void setCheck(TextView tvOption, ImageView ivOption) {
        tvOption.setTextColor(color(R.color.text_main_color));
        ivOption.setImageResource(R.mipmap.icon_rectangle_small_green);
    }

    /**
     * Returns all three headers to the unselected colour and icon; it is called before
     * highlighting one header and by every popup's dismiss listener.
     */
    private void retAll() {
        tvOption1.setTextColor(color(R.color.text_common_black));
        tvOption2.setTextColor(color(R.color.text_common_black));
        tvOption3.setTextColor(color(R.color.text_common_black));
        ivOption1.setImageResource(R.mipmap.icon_rectangle_small);
        ivOption2.setImageResource(R.mipmap.icon_rectangle_small);
        ivOption3.setImageResource(R.mipmap.icon_rectangle_small);
    }

    @Override
    public void setCourseList(List<CourseBean> courseBeanList, int total) {
        // A total of 0 shows the empty state whatever the page. Otherwise page 0 starts a new list
        // and later pages append. Example: with total 25 and 10 rows per page, pages 0 and 1 leave
        // 20 < 25, so more can load; page 2 reaches 25 and the footer reports no more data.
        if (total == 0) {
            mLoadingLayout.showEmpty();
            // Also stops a load-more spinner that may have started this request.
            refreshLayout.finishLoadMore();
        } else {
            mLoadingLayout.showContent();
            if (page == 0) {
                data = new ArrayList<>();
            }
            data.addAll(courseBeanList);
            mAdapter.setData(data);
            if (data.size() < total) {
                refreshLayout.finishLoadMore();
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void setSubject(List<SubjectBean> subjectBeanList) {
        // An empty subject list leaves subjectData and any existing subject popup unchanged.
        if (subjectBeanList.size() > 0) {
            subjectData = subjectBeanList;
            initPop2();
        }
    }

    @Override
    public void setSortList(List<HomeSortBean> sortBeanList) {
        // Stays -1 when there is no launch id or no first-level id matches it; if several match,
        // the last one wins.
        int position = -1;
        if (sortBeanList.size() > 0) {
            sortData = sortBeanList;
            for (int i = 0; i < sortData.size(); i++) {
                if (!TextUtils.isEmpty(mId)) {
                    if (mId.equals(sortData.get(i).getCategory().getCategoryId())) {
                        position = i;
                    }
                }
                List<SortBean> itemList = sortData.get(i).getCategoryList();
                // Adds a "不限" child with an empty id to the head of each category's children,
                // which the popup's childPosition 0 relies on. This changes the received lists in
                // place.
                itemList.add(0, new SortBean("", "不限"));

                // initPop1 runs once, after the final category, so the popup gets every prefixed
                // child list and the matched position.
                if (i == sortData.size() - 1) {
                    initPop1(position);
                }
            }
        }
    }

    @Override
    public void dismissUILoading() {
        super.dismissUILoading();
        // Also ends the pull-to-refresh animation, because the course request's onRequestEnd calls
        // this method.
        refreshLayout.finishRefresh();
    }
}

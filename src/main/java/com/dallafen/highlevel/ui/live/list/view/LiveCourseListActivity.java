/*
 * Shows a paged, pull-to-refresh list of live courses filtered by category, subject and
 * difficulty, each filter picked from a drop-down popup. On start it asks the presenter for
 * subjects, categories and the first page of courses. The subject and category popups are built
 * only when those lists come back, while the difficulty popup has fixed entries. Every filter
 * change stores its id in a field and calls loadData, which rebuilds the request map from all four
 * ids and restarts at page 0. Course pages arrive in setCourseList and are appended to data until
 * its size reaches the server's total; tapping a row opens the course detail with a shared-element
 * transition.
 */
package com.dallafen.highlevel.ui.live.list.view;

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
import com.dallafen.highlevel.ui.home.adapter.LiveCourseAdapter;
import com.dallafen.highlevel.ui.home.adapter.PopOptionAdapter;
import com.dallafen.highlevel.ui.home.adapter.PopTextAdapter;
import com.dallafen.highlevel.ui.home.bean.HomeSortBean;
import com.dallafen.highlevel.ui.home.bean.SortBean;
import com.dallafen.highlevel.ui.home.search.view.SearchActivity;
import com.dallafen.highlevel.ui.live.list.contract.ILiveCourseListContract;
import com.dallafen.highlevel.ui.live.list.presenter.LiveCourseListPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LiveCourseListActivity extends BaseMvpActivity<ILiveCourseListContract.View, ILiveCourseListContract.Presenter> implements ILiveCourseListContract.View {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.title_img_right)
    ImageView titleImgRight;
    @BindView(R.id.tv_option1)
    TextView tvOption1;
    @BindView(R.id.iv_option1)
    ImageView ivOption1;
    @BindView(R.id.tv_option2)
    TextView tvOption2;
    @BindView(R.id.iv_option2)
    ImageView ivOption2;
    @BindView(R.id.tv_option3)
    TextView tvOption3;
    @BindView(R.id.iv_option3)
    ImageView ivOption3;
    @BindView(R.id.m_recycler)
    RecyclerView mRecycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.gray_layout)
    View grayLayout;

    private LiveCourseAdapter mAdapter;
    /**
     * Popups for category, subject and difficulty. The first two stay null until setSortList and
     * setSubject build them, and onViewClicked ignores taps on their buttons until then.
     */
    private PopupWindow popupWindow1,popupWindow2,popupWindow3;
    /**
     * Current filter ids sent with every course request; an empty string means no restriction for
     * that filter.
     */
    private String subjectId = "";
    private String difficultyId = "";
    private String firstId = "";
    private String secondId = "";
    /**
     * Zero-based page number; loadData resets it to 0 and each load-more adds one.
     */
    private int page;
    /**
     * Request parameters for the current filter set. Load-more reuses this map and only overwrites
     * the page key, so the filters stay fixed while paging.
     */
    private Map<String, String> map;
    /**
     * Courses accumulated across pages for the current filter set; loadData replaces it with an
     * empty list.
     */
    private List<CourseBean> data;
    private List<SubjectBean> subjectData;
    private List<HomeSortBean> sortData;

    @Override
    public int getContentViewId() {
        return R.layout.live_course_list_activity;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // initView must run before loadAllData because it copies the incoming category id into
        // firstId, which the first course request sends. initList must create data before any
        // results arrive.
        initView();
        initList();
        initRefresh();
        initPop3();
        loadAllData();
    }

    private void loadAllData() {
        // All three requests start together and may return in any order; the subject and category
        // popups are built whenever their replies come.
        mPresenter.getSubject();
        mPresenter.getSort();
        loadData();
    }

    private String mId;
    private void initView() {
        titleName.setText("直播课程");
        titleImgRight.setImageResource(R.mipmap.icon_search);
        // Wrapping the refresh layout lets it show empty and retry states; retry repeats all three
        // requests.
        mLoadingLayout = LoadingLayout.wrap(refreshLayout);
        mLoadingLayout.setRetryListener(v -> loadAllData());
        mLoadingLayout.setEmptyText("暂无结果\n换个条件试试~");

        // An id passed by the caller preselects a first-level category. It filters the first
        // request, and setSortList uses it to mark that group in the category popup.
        mId = getIntent().getStringExtra("id");
        if (!TextUtils.isEmpty(mId)) {
            firstId = mId;
        }

        ClickManager.getInstance().singleClick(titleImgRight,() -> mSwipeBackHelper.forward(SearchActivity.class));
    }

    private void initList() {
        data = new ArrayList<>();
        mAdapter = new LiveCourseAdapter(mRecycler);
        mRecycler.setAdapter(mAdapter);
        mAdapter.setOnRVItemClickListener((parent, itemView, position) -> {
            Intent intent = new Intent(mActivity, CourseDetailActivity.class);
            // Position indexes into the rows the adapter shows; data may already be a fresh list
            // for a request still under way.
            intent.putExtra("courseId", mAdapter.getData().get(position).getCourseId());
            intent.putExtra("imgUrl",mAdapter.getData().get(position).getCourseCover());

            //过渡动画
            ImageView transitionView = itemView.findViewById(R.id.iv_cover);
            // From Lollipop on, the cover image is shared with the detail screen through a scene
            // transition under the name teacher_image. Older versions instead pass the image's
            // position info in the intent and turn off the default window animation.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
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
        // With this on, the footer stays visible under the last row once
        // finishLoadMoreWithNoMoreData marks the end.
        refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                // Only the page key changes; for example, after the first page (0) this sends page
                // 1 with the same filters.
                page++;
                map.put("page", page + "");
                mPresenter.getCourseList(map);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                // Clears an earlier no-more-data state so load-more works again after the list
                // restarts at page 0.
                refreshLayout.resetNoMoreData();
                loadData();
            }
        });
    }

    /**
     * Difficulty options are fixed, and the chosen position itself becomes the difficulty id.
     */
    private void initPop3() {
        List<String> list3 = new ArrayList<>();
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
        popupWindow3.setOnDismissListener(() -> {
            retAll();
            grayLayout.setVisibility(View.GONE);
        });

        mAdapter3.setOnRVItemClickListener((parent, itemView, position) -> {
            mAdapter3.setmPosition(position);
            // Position 0 is the unrestricted entry, so the id is cleared and the button label
            // restored. Otherwise the position is sent as the id: tapping the third entry
            // (position 2) sends difficulty "2" and shows that entry's label.
            if (position == 0) {
                tvOption3.setText("难度选择");
                difficultyId = "";
            } else {
                difficultyId = position + "";
                tvOption3.setText(list3.get(position));
            }
            loadData();
            popupWindow3.dismiss();
        });

    }

    /**
     * Subject options are the server's subjects preceded by an unrestricted entry at index 0.
     */
    private void initPop2() {
        List<String> list2 = new ArrayList<>();
        list2.add("不限");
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
                    // The shown list has one extra entry at the front, so for example position 3
                    // maps to subjectData index 2.
                    subjectId = subjectData.get(position - 1).getSeriesId();
                }
                loadData();
                popupWindow2.dismiss();
            });
        }
    }

    /**
     * mPosition is the index of the first-level group to mark as selected when the popup opens, or
     * -1 for none.
     */
    private void initPop1(int mPosition) {
        View popView1 = LayoutInflater.from(mActivity).inflate(R.layout.home_course_center_pop_layout2, null);
        RecyclerView mRecycler1 = popView1.findViewById(R.id.m_recycler);
        TextView tvRet = popView1.findViewById(R.id.tv_ret);
        PopOptionAdapter mAdapter1 = new PopOptionAdapter(mRecycler1, (parentPosition, childPosition) -> {
            // Child 0 is the unrestricted entry that setSortList inserted into each group.
            // Choosing it selects the whole first-level category and clears the second-level id.
            if (childPosition == 0) {
                tvOption1.setText(sortData.get(parentPosition).getCategory().getCategoryName());
                firstId = sortData.get(parentPosition).getCategory().getCategoryId();
                secondId = "";
            } else {
                // Because the inserted entry occupies index 0 of categoryList, childPosition
                // indexes that list directly. The first-level id is set together with the second
                // so both go out in the request.
                tvOption1.setText(sortData.get(parentPosition).getCategoryList().get(childPosition).getCategoryName());
                firstId = sortData.get(parentPosition).getCategory().getCategoryId();
                secondId = sortData.get(parentPosition).getCategoryList().get(childPosition).getCategoryId();
            }
            popupWindow1.dismiss();
            loadData();
        });

        // The reset link clears both category ids, removes the selection marks and reloads.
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

    /**
     * Starts a new query from all four filter fields at page 0. It replaces data with an empty
     * list so setCourseList accumulates from scratch, and courseType is always LIVE.
     */
    private void loadData() {
        map = new HashMap<>();
        data = new ArrayList<>();
        page = 0;
        map.put("difficulty", difficultyId);
        map.put("page", page + "");
        map.put("oneCategoryId", firstId);
        map.put("twoCategoryId", secondId);
        map.put("seriesId", subjectId);
        map.put("courseType","LIVE");
        mPresenter.getCourseList(map);
    }

    @Override
    public ILiveCourseListContract.Presenter createPresenter() {
        return new LiveCourseListPresenter();
    }

    @Override
    public ILiveCourseListContract.View createView() {
        return this;
    }

    /**
     * Each filter button first resets every button's highlight, then highlights its own and
     * toggles its popup, showing the dim layer while the popup is open. The popup's dismiss
     * listener resets the highlights and hides the dim layer again.
     */
    @OnClick({R.id.title_back, R.id.rl_option1, R.id.rl_option2, R.id.rl_option3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                mSwipeBackHelper.backward();
                break;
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
        }
    }

    private void setCheck(TextView tvOption, ImageView ivOption) {
        tvOption.setTextColor(color(R.color.text_main_color));
        ivOption.setImageResource(R.mipmap.icon_rectangle_small_green);
    }

    private void retAll() {
        tvOption1.setTextColor(color(R.color.text_common_black));
        tvOption2.setTextColor(color(R.color.text_common_black));
        tvOption3.setTextColor(color(R.color.text_common_black));
        ivOption1.setImageResource(R.mipmap.icon_rectangle_small);
        ivOption2.setImageResource(R.mipmap.icon_rectangle_small);
        ivOption3.setImageResource(R.mipmap.icon_rectangle_small);
    }
    /**
     * A total of 0 shows the empty state. Otherwise the page is appended and the list size
     * compared with the total: with a total of 25, pages of 10 and 10 give 20 < 25, so load-more
     * stays on; a third page of 5 reaches 25 and marks the end.
     */
    @Override
    public void setCourseList(List<CourseBean> courseBeanList, int total) {
        if (total == 0){
            mLoadingLayout.showEmpty();
            refreshLayout.finishLoadMore();
        } else {
            mLoadingLayout.showContent();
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
        if (subjectBeanList.size() > 0) {
            subjectData = subjectBeanList;
            initPop2();
        }
    }

    @Override
    public void setSortList(List<HomeSortBean> sortBeanList) {
        // For each group this records the index whose category id matches the incoming id, with
        // the last match winning. It also inserts an unrestricted SortBean at index 0 of each
        // group's child list, which the category popup relies on. After the last group, the popup
        // is built once with that index.
        if (sortBeanList.size() > 0) {
            sortData = sortBeanList;
            int position = -1;
            for (int i = 0; i < sortData.size(); i++) {
                if (!TextUtils.isEmpty(mId) && mId.equals(sortData.get(i).getCategory().getCategoryId())) {
                    position = i;
                }
                List<SortBean> itemList = sortData.get(i).getCategoryList();
                itemList.add(0, new SortBean("", "不限"));
                if (i == sortData.size() - 1) {
                    //初始化顶部list的pop_window
                    initPop1(position);
                }
            }
        }
    }

    @Override
    public void dismissUILoading() {
        super.dismissUILoading();
        refreshLayout.finishRefresh();
    }
}

/*
 * Runs the search screen, which switches between two areas: contentLayout holds search history and
 * hot keyword tags, and refreshLayout holds paged course results. Hot keywords are fetched once on
 * init and shown as tags. History is stored by SearchHistoryUtil as one comma-separated string and
 * reloaded by initSave on resume and after every save or clear. Typing and pressing Enter, tapping
 * a history entry, or tapping a hot tag all set key and call loadData. Load-more reuses the same
 * map with an incremented page, and setCourseList appends each page to data.
 */
package com.dallafen.highlevel.ui.home.search.view;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.swipebacklayout.BGAKeyboardUtil;

import com.dl.common.bean.ShareElementBean;
import com.dl.common.utils.DialogUtil;
import com.dl.common.utils.ToastUtil;
import com.dl.common.widget.ClearEditText;
import com.dl.common.widget.LoadingLayout;
import com.dl.common.widget.ReboundScrollView;
import com.dl.common.widget.dialog.DialogNormal;
import com.dallafen.highlevel.R;
import com.dallafen.highlevel.base.BaseMvpActivity;
import com.dallafen.highlevel.tools.SearchHistoryUtil;
import com.dallafen.highlevel.ui.course.bean.CourseBean;
import com.dallafen.highlevel.ui.course.detail.view.CourseDetailActivity;
import com.dallafen.highlevel.ui.home.adapter.CourseCenterAdapter;
import com.dallafen.highlevel.ui.home.adapter.SearchHistoryAdapter;
import com.dallafen.highlevel.ui.home.bean.SearchBean;
import com.dallafen.highlevel.ui.home.search.contract.ISearchContract;
import com.dallafen.highlevel.ui.home.search.presenter.SearchPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchActivity extends BaseMvpActivity<ISearchContract.View, ISearchContract.Presenter> implements ISearchContract.View {

    @BindView(R.id.et_search)
    ClearEditText etSearch;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.m_recycler)
    RecyclerView mRecycler;
    @BindView(R.id.tv_clear_history)
    TextView tvClearHistory;
    @BindView(R.id.history_recycler)
    RecyclerView historyRecycler;
    @BindView(R.id.tv_empty_history)
    TextView tvEmptyHistory;
    @BindView(R.id.content_layout)
    ReboundScrollView contentLayout;
    @BindView(R.id.hot_search_layout)
    TagFlowLayout hotSearchLayout;
    @BindView(R.id.tv_empty_hot)
    TextView tvEmptyHot;

    /**
     * Wraps the result area, showing its loading, empty and content states. mLoadingLayout wraps
     * the history area instead.
     */
    private LoadingLayout rLoadingLayout;

    private CourseCenterAdapter mAdapter;
    private SearchHistoryAdapter historyAdapter;
    /**
     * Page index sent to the server as a string. setCourseList treats 0 as the start of a fresh
     * result list.
     */
    private int page = 0;
    /**
     * Replaced only by loadData. onLoadMore edits this same map, so later pages keep the
     * courseName of the search that started them.
     */
    private Map<String, String> map;

    private SearchHistoryUtil searchHistoryUtil;

    private List<String> historyData;
    private List<String> hotData;
    private String key = "";
    /**
     * Set by loadData and cleared by dismissUILoading once the request finishes.
     */
    private boolean isSearchLoading;

    /**
     * Results collected across pages. It stays null until a non-empty answer arrives, and item
     * clicks read it by adapter position.
     */
    private List<CourseBean> data;

    @Override
    public int getContentViewId() {
        return R.layout.home_search_activity;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        initView();
        initList();
        initRefresh();
        listener();
        mPresenter.getSearchKey();
    }

    /**
     * Starts a fresh search: resets page to 0 and replaces map, and the answer for page 0 starts a
     * fresh list (setCourseList), so earlier results never mix with the new ones; it shows the
     * result area in place of history and hot searches for every path (Enter, a history entry, a
     * hot tag). isSearchLoading routes the spinner to the result area in showUILoading.
     */
    private void loadData(){
        isSearchLoading = true;
        contentLayout.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.VISIBLE);
        map = new HashMap<>();
        page = 0;
        map.put("page", page + "");
        map.put("courseName", key);
        mPresenter.getCourseList(map);
    }
    private void listener() {

        // When ClearEditText fires this callback, the screen goes back to history and hot tags,
        // and the result area's state is reset to content.
        etSearch.setOnCallBackScore(() -> {
            rLoadingLayout.showContent();
            refreshLayout.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);
        });

        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // The soft keyboard's search key comes as IME_ACTION_SEARCH with no key event, a
            // hardware Enter as its key down; returning false leaves default handling in place.
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode()
                    && event.getAction() == KeyEvent.ACTION_DOWN) {
                String content = etSearch.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    // An empty query shows a warning toast and starts no request.
                    ToastUtil.warn("请输入搜索关键字");
                } else {
                    key = content;
                    searchHistoryUtil.saveHistory(content);
                    // initSave runs right after saveHistory so the new keyword shows up in the
                    // history list at once.
                    initSave();
                    BGAKeyboardUtil.closeKeyboard(mActivity);
                    loadData();
                }
            }
            return false;
        });

        // Retry in the history area re-requests hot keywords. Retry in the result area reruns the
        // current key from page 0.
        mLoadingLayout.setRetryListener(v -> mPresenter.getSearchKey());
        rLoadingLayout.setRetryListener(v -> loadData());
    }

    private void initList() {
        historyAdapter = new SearchHistoryAdapter(historyRecycler);
        historyRecycler.setAdapter(historyAdapter);
        historyRecycler.setNestedScrollingEnabled(false);

        // A history entry becomes the key and the field text, with the cursor at the end.
        // saveHistory is not called here, unlike the Enter and hot tag paths.
        historyAdapter.setOnRVItemClickListener((parent, itemView, position) -> {
            etSearch.setText(historyData.get(position));
            etSearch.setSelection(historyData.get(position).length());
            key = historyData.get(position);
            BGAKeyboardUtil.closeKeyboard(mActivity);
            loadData();
        });

        mAdapter = new CourseCenterAdapter(mRecycler);
        mRecycler.setAdapter(mAdapter);
        // The position indexes data, the same list handed to mAdapter in setCourseList.
        mAdapter.setOnRVItemClickListener((parent, itemView, position) -> {
            Intent intent = new Intent(mActivity, CourseDetailActivity.class);
            intent.putExtra("courseId", data.get(position).getCourseId());
            intent.putExtra("imgUrl", data.get(position).getCourseCover());
            final ImageView transitionView = itemView.findViewById(R.id.iv_cover);
            // On Lollipop and later, the cover image is a shared-element transition named
            // "teacher_image". Older versions record the view's info in a ShareElementBean under
            // the same extra key and call overridePendingTransition(0, 0) so no default window
            // animation plays.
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

    private void initView() {
        // The history area's empty state uses a loading layout at the top instead of text.
        mLoadingLayout = LoadingLayout.wrap(contentLayout);
        mLoadingLayout.setEmpty(R.layout.layout_state_loading_top);

        rLoadingLayout = LoadingLayout.wrap(refreshLayout);
        rLoadingLayout.setEmptyText("暂无结果\n换个词搜索试试~");
        searchHistoryUtil = new SearchHistoryUtil(mActivity);
        // The result area starts hidden, and only loadData makes it visible.
        refreshLayout.setVisibility(View.GONE);
        // historyData is created once and cleared and refilled by initSave, so the history adapter
        // keeps working on the same list.
        historyData = new ArrayList<>();
    }

    /**
     * Called each time hot keywords arrive. It builds a new tag adapter over hotData and inflates
     * one TextView per keyword.
     */
    private void initFLow() {

        TagAdapter<String> hotAdapter = new TagAdapter<String>(hotData) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(mActivity)
                        .inflate(R.layout.home_search_hot_item, hotSearchLayout, false);
                tv.setText(s);
                return tv;
            }
        };

        hotSearchLayout.setAdapter(hotAdapter);
        hotSearchLayout.setOnSelectListener(selectPosSet -> {
            // only the first selected tag is used
            for (Integer integer : selectPosSet) {
                String content = hotData.get(integer);
                // A hot tag is saved to history before the search starts, and the list is
                // refreshed with initSave.
                searchHistoryUtil.saveHistory(content);
                initSave();
                etSearch.setText(content);
                etSearch.setSelection(content.length());
                key = content;
                BGAKeyboardUtil.closeKeyboard(mActivity);
                loadData();
                break;
            }
        });

    }

    private void initRefresh() {
        // Load-more stays off until setCourseList receives a non-empty answer.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // isRefresh keeps showUILoading from covering the list while the footer shows its
                // own progress.
                isRefresh = true;
                page++;
                map.put("page", page + "");
                mPresenter.getCourseList(map);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                // resetNoMoreData clears the no-more-data footer left by an earlier search, and
                // then loadData restarts from page 0 with the same key.
                refreshLayout.resetNoMoreData();
                loadData();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads history each time the screen becomes visible again.
        initSave();
    }

    /**
     * Rebuilds historyData from the stored string split on commas. When the string is empty, the
     * list stays cleared, the empty hint is shown and the clear button is hidden.
     */
    private void initSave() {
        String history = searchHistoryUtil.getHistory();
        historyData.clear();
        if (TextUtils.isEmpty(history)) {
            tvEmptyHistory.setVisibility(View.VISIBLE);
            tvClearHistory.setVisibility(View.GONE);
            historyAdapter.notifyDataSetChanged();
        } else {
            tvEmptyHistory.setVisibility(View.GONE);
            tvClearHistory.setVisibility(View.VISIBLE);
            String[] result = history.split(",");
            List<String> list = Arrays.asList(result);
            historyData.addAll(list);
            // historyData is passed to the adapter after refilling, so it shows the new entries.
            historyAdapter.setData(historyData);
        }
    }

    @Override
    public ISearchContract.Presenter createPresenter() {
        return new SearchPresenter();
    }

    @Override
    public ISearchContract.View createView() {
        return this;
    }

    @OnClick({R.id.title_back, R.id.tv_clear_history})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                // Back goes through the swipe-back helper instead of finishing the activity
                // directly.
                mSwipeBackHelper.backward();
                break;
            case R.id.tv_clear_history:
                // History is cleared only after the user confirms in the dialog. initSave then
                // shows the empty hint.
                DialogNormal dialogNormal = DialogUtil.buildDialogNormal(mActivity, "温馨提示", "确定要删除历史搜索记录吗?");
                dialogNormal.setSureListener(v -> {
                    dialogNormal.dismiss();
                    searchHistoryUtil.clearHistory();
                    initSave();
                });
                dialogNormal.show();
                break;
            default:
                break;
        }
    }

    @Override
    public void setCourseList(List<CourseBean> courseBeanList, int total) {
        // A total of 0 shows the empty state and ends the footer. The earlier contents of data are
        // not touched.
        if (total == 0) {
            rLoadingLayout.showEmpty();
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.setEnableLoadMore(true);
            rLoadingLayout.showContent();
            // Page 0 starts a new list, and any later page appends. For example, with total 25: a
            // first page of 10 leaves 10 < 25, so finishLoadMore allows more loads. Once data
            // reaches 25, finishLoadMoreWithNoMoreData locks the footer.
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
    public void setSearchKey(List<SearchBean> searchBeanList) {
        // Only each bean's hot search name is kept, in server order, and tag positions index this
        // list.
        hotData = new ArrayList<>();
        for (SearchBean searchBean : searchBeanList) {
            hotData.add(searchBean.getHotSearchName());
        }
        initFLow();
    }

    @Override
    public void showUILoading() {
        // Skipped during pull-refresh and load-more, where the refresh layout shows its own
        // indicator. Otherwise a search spins in the result area, and any other request spins in
        // the history area.
        if (!isRefresh) {
            if(isSearchLoading){
                rLoadingLayout.showLoading();
            }else {
                mLoadingLayout.showLoading();
            }
        }
    }

    @Override
    public void dismissUILoading() {
        // Both flags are reset after every course request, success or failure, so the next request
        // decides its spinner afresh.
        isSearchLoading = false;
        isRefresh = false;
        refreshLayout.finishRefresh();
    }
}

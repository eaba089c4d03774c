/*
 * Lists the courseware of one section with a checkbox per row and downloads the checked files.
 * init reads the section, fills the adapter and wires row toggling, a check-all button and a
 * download button. download walks the rows, builds a URL and target path for each checked one and
 * hands it to the presenter. The presenter later calls downloadSuccess or downloadFail once per
 * file.
 */
package com.dallafen.highlevel.ui.course.download.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dl.common.constant.Params;
import com.dl.common.manager.ClickManager;
import com.dl.common.utils.ToastUtil;
import com.dl.common.widget.LoadingLayout;
import com.dallafen.highlevel.R;
import com.dallafen.highlevel.base.BaseMvpActivity;
import com.dallafen.highlevel.ui.course.adapter.CourseDownloadAdapter;
import com.dallafen.highlevel.ui.course.bean.SectionBean;
import com.dallafen.highlevel.ui.course.download.contract.ICourseDownloadContract;
import com.dallafen.highlevel.ui.course.download.presenter.CourseDownloadPresenter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 课件下载: the section's courseware files, checked rows are saved under files/courseware.
 * Extra "bean" = SectionBean.
 */
public class CourseDownloadActivity extends BaseMvpActivity<ICourseDownloadContract.View, ICourseDownloadContract.Presenter> implements ICourseDownloadContract.View {
    TextView titleName;
    RecyclerView mRecycler;

    private CourseDownloadAdapter mAdapter;
    /**
     * Courseware names, never null after init; adapter row positions match indexes here, which
     * download relies on.
     */
    private List<String> data;
    /**
     * Changes only through the check-all button; checking rows one by one updates neither this
     * flag nor the button label.
     */
    private boolean isAllCheck;

    @Override
    public int getContentViewId() {
        return R.layout.course_download_activity;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        titleName.setText("课件下载");
        SectionBean sectionBean = (SectionBean) getIntent().getSerializableExtra("bean");
        // A missing extra or a section without courseware yields an empty list, so the rest of
        // init and download need no null checks.
        data = sectionBean == null || sectionBean.getCourseware() == null ? new ArrayList<>() : sectionBean.getCourseware();
        mRecycler.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new CourseDownloadAdapter(mRecycler);
        mRecycler.setAdapter(mAdapter);
        mAdapter.setData(data);
        // Tapping a row flips the check state at that position.
        mAdapter.setOnRVItemClickListener((parent, itemView, position) -> mAdapter.setCheck(position, !mAdapter.isCheck(position)));
        mLoadingLayout = LoadingLayout.wrap(mRecycler);
        // The empty state is decided only here; nothing later on this screen changes data.
        if (data.isEmpty()) {
            mLoadingLayout.setEmptyText("暂无课件");
            mLoadingLayout.showEmpty();
        }

        TextView tvAll = findViewById(R.id.tv_check_all);
        // Each tap flips the flag, applies it to every row and sets the label to the action the
        // next tap will perform.
        ClickManager.getInstance().singleClick(tvAll, () -> {
            isAllCheck = !isAllCheck;
            if (isAllCheck) {
                mAdapter.setAllCheck();
            } else {
                mAdapter.clearAllCheck();
            }
            tvAll.setText(isAllCheck ? "取消全选" : "全选");
        });
        ClickManager.getInstance().singleClick(findViewById(R.id.tv_download), this::download);
    }

    /**
     * Relative names are resolved against Params.DOWNLOAD_BASE_URL; the file keeps its last path
     * segment as its name.
     */
    private void download() {
        // Files land in app-private storage; mkdirs returns false when the folder already exists,
        // and that result is ignored.
        File dir = new File(getFilesDir(), "courseware");
        dir.mkdirs();
        int count = 0;
        for (int i = 0; i < data.size(); i++) {
            if (mAdapter.isCheck(i)) {
                String name = data.get(i);
                // For example, "doc/a.pdf" becomes the base URL followed by "doc/a.pdf" and is
                // saved as courseware/a.pdf. A name with no slash, like "a.pdf", has lastIndexOf
                // -1, so the whole name is kept. Two checked names with the same last segment
                // share one path.
                String url = name.startsWith("http") ? name : Params.DOWNLOAD_BASE_URL + name;
                String fileName = name.substring(name.lastIndexOf('/') + 1);
                mPresenter.download(url, new File(dir, fileName).getPath(), fileName);
                // count only tallies downloads handed off; their results arrive later through the
                // callbacks below.
                count++;
            }
        }
        if (count == 0) {
            ToastUtil.warn("请选择要下载的课件");
        } else {
            ToastUtil.normal("开始下载" + count + "个课件");
        }
    }

    @Override
    public ICourseDownloadContract.Presenter createPresenter() {
        return new CourseDownloadPresenter();
    }

    @Override
    public ICourseDownloadContract.View createView() {
        return this;
    }

    /**
     * Delegates to mSwipeBackHelper.backward(); the view argument is not used.
     */
    public void onClick(View view) {
        mSwipeBackHelper.backward();
    }

    @Override
    public void downloadSuccess(String name) {
        // name is the bare file name built in download, not the URL.
        ToastUtil.success(name + "下载完成");
    }

    @Override
    public void downloadFail(String name) {
        ToastUtil.error(name + "下载失败");
    }
}

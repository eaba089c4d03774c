/*
 * Bridges the download screen and the model. Each download request becomes a model call, and its
 * listener turns the library's completed and error callbacks into downloadSuccess or downloadFail
 * on the view. Both carry the name the caller supplied.
 */
package com.dallafen.highlevel.ui.course.download.presenter;

import com.dl.common.base.BasePresenter;
import com.dallafen.highlevel.ui.course.download.contract.ICourseDownloadContract;
import com.dallafen.highlevel.ui.course.download.model.CourseDownloadModel;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;

public class CourseDownloadPresenter extends BasePresenter<ICourseDownloadContract.View, ICourseDownloadContract.Model> implements ICourseDownloadContract.Presenter {

    @Override
    protected ICourseDownloadContract.Model createModel() {
        return new CourseDownloadModel();
    }

    @Override
    public void download(String url, String path, String name) {
        // Each call gets its own listener, so downloads running at once report separately.
        // Callbacks other than completed and error, such as paused or warn, have empty bodies in
        // FileDownloadSampleListener and never reach the view.
        mModel.download(url, path, new FileDownloadSampleListener() {
            @Override
            protected void completed(BaseDownloadTask task) {
                mView.downloadSuccess(name);
            }

            @Override
            protected void error(BaseDownloadTask task, Throwable e) {
                mView.downloadFail(name);
            }
        });
    }
}

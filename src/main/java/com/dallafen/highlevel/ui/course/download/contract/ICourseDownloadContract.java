/*
 * Declares the three roles of courseware downloading: the view shows per-file outcomes, the
 * presenter turns a request into a model call, and the model runs the transfer and reports through
 * a FileDownloadListener.
 */
package com.dallafen.highlevel.ui.course.download.contract;

import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;
import com.liulishuo.filedownloader.FileDownloadListener;

public interface ICourseDownloadContract {

    interface View extends IView {
        /**
         * Both callbacks receive the name passed to Presenter.download, not the URL.
         */
        void downloadSuccess(String name);

        void downloadFail(String name);
    }

    interface Presenter extends IPresenter<View> {
        //下载课件到path
        void download(String url, String path, String name);
    }

    interface Model extends IModel {
        void download(String url, String path, FileDownloadListener listener);
    }
}

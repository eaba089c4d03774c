/*
 * Starts one file transfer per call through the FileDownloader library and hands progress and
 * completion to the caller's listener.
 */
package com.dallafen.highlevel.ui.course.download.model;

import com.dl.common.base.BaseModel;
import com.dallafen.highlevel.ui.course.download.contract.ICourseDownloadContract;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

public class CourseDownloadModel extends BaseModel implements ICourseDownloadContract.Model {

    /**
     * FileDownloader (set up in MyApp) calls the listener back on the main thread.
     */
    @Override
    public void download(String url, String path, FileDownloadListener listener) {
        // setPath with a single argument treats path as the full file path, not a folder; the task
        // id returned by start is discarded here.
        FileDownloader.getImpl().create(url)
                .setPath(path)
                .setListener(listener)
                .start();
    }
}

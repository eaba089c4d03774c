/*
 * Fetches course comments for the given query map, with the request on the io scheduler and
 * callbacks on the Android main thread.
 */
package com.dallafen.highlevel.ui.course.comment.model;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BaseModel;
import com.dallafen.highlevel.net.NetClient;
import com.dallafen.highlevel.ui.course.bean.CourseCommentBean;
import com.dallafen.highlevel.ui.course.comment.contract.ICourseCommentListContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class CourseCommentListModel extends BaseModel implements ICourseCommentListContract.Model {
    @Override
    public void getComment(Map<String, String> map, BaseListObserver<CourseCommentBean> observer) {
        // subscribeOn keeps the network call off the main thread, and observeOn delivers the
        // BaseListObserver callbacks on the main thread so the observer can touch views.
        NetClient.getInstance().getNetApi()
                .getCourseComment(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}

/*
 * Fetches a teacher's details and course list through the shared NetApi client. Each call runs its
 * request on an RxJava IO thread and delivers the result to the caller's observer on the Android
 * main thread, so the observer may update views directly.
 */
package com.dallafen.highlevel.ui.home.teacher.detail.model;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BaseListNoPageObserver;
import com.dl.common.base.BaseModel;
import com.dallafen.highlevel.net.NetApi;
import com.dallafen.highlevel.net.NetClient;
import com.dallafen.highlevel.ui.course.bean.CourseBean;
import com.dallafen.highlevel.ui.home.bean.TeacherBean;
import com.dallafen.highlevel.ui.home.teacher.detail.contract.ITeacherDetailContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class TeacherDetailModel extends BaseModel implements ITeacherDetailContract.Model {

    private final NetApi netApi;

    public TeacherDetailModel() {
        // Takes the API from the NetClient singleton, so each model instance reuses that client's
        // NetApi.
        netApi = NetClient.getInstance().getNetApi();
    }

    @Override
    public void getTeacherDetail(String teacherId, BaseDataObserver<TeacherBean> observer) {
        netApi.getTeacherDetail(teacherId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void getTCourseList(String teacherId, BaseListNoPageObserver<CourseBean> observer) {
        // The course list comes from NetApi's getTeacherCourse endpoint, subscribed with the same
        // thread switch as the detail request.
        netApi.getTeacherCourse(teacherId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}

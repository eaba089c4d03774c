/*
 * Network model for the single course detail screen: each method starts one NetApi request and
 * subscribes the caller's observer to it. Every request runs on the RxJava io scheduler and
 * reports back on the Android main thread, so the presenter's observers can update views directly.
 * The model keeps no state besides the NetApi taken from the NetClient singleton.
 */
package com.dallafen.highlevel.ui.course.detail.model;

import android.annotation.SuppressLint;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BaseListNoPageObserver;
import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BaseModel;
import com.dallafen.highlevel.net.NetApi;
import com.dallafen.highlevel.net.NetClient;
import com.dallafen.highlevel.ui.course.bean.CourseBean;
import com.dallafen.highlevel.ui.course.bean.CourseCommentBean;
import com.dallafen.highlevel.ui.course.bean.JudgeBuyBean;
import com.dallafen.highlevel.ui.course.bean.ScheduleCourseBean;
import com.dallafen.highlevel.ui.course.detail.contract.ICourseDetailContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class CourseDetailModel extends BaseModel implements ICourseDetailContract.Model {

    private final NetApi netApi;

    public CourseDetailModel() {
        netApi = NetClient.getInstance().getNetApi();
    }

    @SuppressLint("CheckResult")
    @Override
    public void getCourseDetail(String courseId, BaseDataObserver<CourseBean> observer) {
        // The chain is not stored; the observer passed in is the only receiver of the result or
        // the error.
        netApi.getCourseDetail(courseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @SuppressLint("CheckResult")
    @Override
    public void getTCourseList(String teacherId, BaseListNoPageObserver<CourseBean> observer) {
        netApi.getTeacherCourse(teacherId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @SuppressLint("CheckResult")
    @Override
    public void getBuyStatus(String courseId, BaseDataObserver<JudgeBuyBean> observer) {
        netApi.judgeCourseBuy(courseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @SuppressLint("CheckResult")
    @Override
    public void getSchedule(String courseId, BaseListNoPageObserver<ScheduleCourseBean> observer) {
        netApi.getCourseSchedule(courseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @SuppressLint("CheckResult")
    @Override
    public void getComment(Map<String, String> map, BaseListObserver<CourseCommentBean> observer) {
        // The map is passed through unchanged, so paging and filtering depend only on the keys and
        // values the caller put in it.
        netApi.getCourseComment(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @SuppressLint("CheckResult")
    @Override
    public void getUserSig(String uid, BaseDataObserver<String> observer) {
        // Only the uid is sent; the section and room id that the presenter takes with this request
        // are not part of it.
        netApi.getUserSig(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}

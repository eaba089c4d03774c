/*
 * Network model for the series course detail screen, built the same way as the single course
 * model. Each method starts one NetApi request on the io scheduler and delivers the result on the
 * Android main thread to the caller's observer. Its only state is the NetApi taken from the
 * NetClient singleton.
 */
package com.dallafen.highlevel.ui.course.detail.model;

import android.annotation.SuppressLint;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BaseListNoPageObserver;
import com.dl.common.base.BaseModel;
import com.dallafen.highlevel.net.NetApi;
import com.dallafen.highlevel.net.NetClient;
import com.dallafen.highlevel.ui.course.bean.CourseBean;
import com.dallafen.highlevel.ui.course.bean.JudgeBuyBean;
import com.dallafen.highlevel.ui.course.bean.SeriesCourseBean;
import com.dallafen.highlevel.ui.course.detail.contract.ISeriesCourseDetailContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * description: 系列课程
 */

public class SeriesCourseDetailModel extends BaseModel implements ISeriesCourseDetailContract.Model {

    private final NetApi netApi;

    public SeriesCourseDetailModel() {
        netApi = NetClient.getInstance().getNetApi();
    }

    @SuppressLint("CheckResult")
    @Override
    public void getSeriesDetail(String courseId, BaseDataObserver<SeriesCourseBean> observer) {
        netApi.getSeriesCourseDetail(courseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @SuppressLint("CheckResult")
    @Override
    public void getBuyStatus(String courseId, BaseDataObserver<JudgeBuyBean> observer) {
        // Uses the same judgeCourseBuy request as the single course model, so a series id is
        // checked by the same request as a course id.
        netApi.judgeCourseBuy(courseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @SuppressLint("CheckResult")
    @Override
    public void getTCourseList(String teacherId, BaseListNoPageObserver<CourseBean> observer) {
        // Looks courses up by teacher id, not by series id, through the same request as the single
        // course model.
        netApi.getTeacherCourse(teacherId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}

/*
 * Drives the series course detail screen with three requests through the SeriesCourseDetailModel
 * from createModel: series detail, buy status and a teacher's course list. Each result goes to a
 * matching view setter, a "401" from ExceptionManager calls onTokenFail, and other failures go to
 * errorUI or errorDialog. getSeriesDetail shows the loading overlay but clears it itself only on
 * failure; after a success the overlay stays up until getBuyStatus's onRequestEnd dismisses it.
 */
package com.dallafen.highlevel.ui.course.detail.presenter;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BaseListNoPageObserver;
import com.dl.common.base.BasePresenter;
import com.dl.common.manager.ExceptionManager;
import com.dallafen.highlevel.ui.course.bean.CourseBean;
import com.dallafen.highlevel.ui.course.bean.JudgeBuyBean;
import com.dallafen.highlevel.ui.course.bean.SeriesCourseBean;
import com.dallafen.highlevel.ui.course.detail.contract.ISeriesCourseDetailContract;
import com.dallafen.highlevel.ui.course.detail.model.SeriesCourseDetailModel;

import java.util.List;

public class SeriesCourseDetailPresenter extends BasePresenter<ISeriesCourseDetailContract.View, ISeriesCourseDetailContract.Model>
        implements ISeriesCourseDetailContract.Presenter {
    @Override
    protected ISeriesCourseDetailContract.Model createModel() {
        return new SeriesCourseDetailModel();
    }

    @Override
    public void getSeriesDetail(String courseId) {
        // Loading shown here stays up after a successful response, because onRequestEnd is empty.
        mModel.getSeriesDetail(courseId, new BaseDataObserver<SeriesCourseBean>() {
            @Override
            public void onRequestStart() {
                mView.showUILoading();
            }

            @Override
            public void onSuccess(SeriesCourseBean seriesCourseBean) {
                mView.setDetail(seriesCourseBean);
            }

            @Override
            public void onRequestEnd() {

            }

            @Override
            public void onFailure(Throwable e) {
                // Dismissal comes before the 401 check, so both failure branches clear the
                // overlay.
                mView.dismissUILoading();
                if (ExceptionManager.handleException(e).equals("401")) {
                    mView.onTokenFail();
                } else {
                    mView.errorUI();
                }
            }
        });
    }

    @Override
    public void getBuyStatus(String courseId) {
        mModel.getBuyStatus(courseId, new BaseDataObserver<JudgeBuyBean>() {
            @Override
            public void onRequestStart() {

            }

            @Override
            public void onSuccess(JudgeBuyBean judgeBuyBean) {
                mView.setBuyStatus(judgeBuyBean);
            }

            @Override
            public void onRequestEnd() {
                // Clears the overlay that a successful getSeriesDetail left showing.
                mView.dismissUILoading();
            }

            @Override
            public void onFailure(Throwable e) {
                if (ExceptionManager.handleException(e).equals("401")) {
                    mView.onTokenFail();
                } else {
                    // The string from handleException is reused as the dialog message, so the
                    // handler runs twice on this path.
                    mView.errorDialog(ExceptionManager.handleException(e));
                }
            }
        });
    }

    @Override
    public void getCourseList(String teacherId) {
        // The teacherId goes to getTCourseList, and the observer receives an unpaged list, so
        // setCourseList gets the list with no total count.
        mModel.getTCourseList(teacherId, new BaseListNoPageObserver<CourseBean>() {
            @Override
            public void onRequestStart() {

            }

            @Override
            public void onSuccess(List<CourseBean> courseList) {
                mView.setCourseList(courseList);
            }

            @Override
            public void onRequestEnd() {

            }

            @Override
            public void onFailure(Throwable e) {
                if (ExceptionManager.handleException(e).equals("401")) {
                    mView.onTokenFail();
                } else {
                    // As with getBuyStatus, a non-401 failure shows a dialog instead of replacing
                    // the screen.
                    mView.errorDialog(ExceptionManager.handleException(e));
                }
            }
        });
    }
}

/*
 * Connects the live-course list screen to its model. Each request passes the model an observer
 * whose callbacks turn results into calls on the view held by BasePresenter. Only the course-list
 * request drives the loading indicator, showing it at request start and hiding it at request end;
 * the subject and sort requests leave those callbacks empty. A failure whose handled form equals
 * "401" goes to onTokenFail. Any other failure shows the error UI for the course list, or a dialog
 * with the handled message for the other two.
 */
package com.dallafen.highlevel.ui.live.list.presenter;

import com.dl.common.base.BaseListNoPageObserver;
import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BasePresenter;
import com.dl.common.manager.ExceptionManager;
import com.dallafen.highlevel.ui.course.bean.CourseBean;
import com.dallafen.highlevel.ui.course.bean.SubjectBean;
import com.dallafen.highlevel.ui.home.bean.HomeSortBean;
import com.dallafen.highlevel.ui.live.list.contract.ILiveCourseListContract;
import com.dallafen.highlevel.ui.live.list.model.LiveCourseListModel;

import java.util.List;
import java.util.Map;

public class LiveCourseListPresenter extends BasePresenter<ILiveCourseListContract.View, ILiveCourseListContract.Model> implements ILiveCourseListContract.Presenter{
    @Override
    protected ILiveCourseListContract.Model createModel() {
        return new LiveCourseListModel();
    }

    @Override
    public void getCourseList(Map<String, String> params) {
        // The params map is passed on unchanged, so the paging and filter keys are whatever the
        // caller put in it. onSuccess forwards both the page of courses and the total count, which
        // the view uses to decide whether more pages exist.
        mModel.getCourseList(params,new BaseListObserver<CourseBean>() {
            @Override
            public void onRequestStart() {
                mView.showUILoading();
            }

            @Override
            public void onSuccess(List<CourseBean> t, int total) {
                mView.setCourseList(t,total);
            }

            @Override
            public void onRequestEnd() {
                mView.dismissUILoading();
            }

            @Override
            public void onFailure(Throwable e) {
                if (ExceptionManager.handleException(e).equals("401")){
                    mView.onTokenFail();
                } else {
                    mView.errorUI();
                }
            }
        });
    }

    @Override
    public void getSubject() {
        mModel.getSubject(new BaseListNoPageObserver<SubjectBean>() {
            @Override
            public void onRequestStart() {

            }

            @Override
            public void onSuccess(List<SubjectBean> t) {
                mView.setSubject(t);
            }

            @Override
            public void onRequestEnd() {

            }

            @Override
            public void onFailure(Throwable e) {
                if (ExceptionManager.handleException(e).equals("401")){
                    mView.onTokenFail();
                } else {
                    // The exception is handled a second time here to get the message text for the
                    // dialog.
                    mView.errorDialog(ExceptionManager.handleException(e));
                }
            }
        });
    }

    @Override
    public void getSort() {
        mModel.getSort(new BaseListNoPageObserver<HomeSortBean>() {
            @Override
            public void onRequestStart() {

            }

            @Override
            public void onSuccess(List<HomeSortBean> t) {
                mView.setSortList(t);
            }

            @Override
            public void onRequestEnd() {

            }

            @Override
            public void onFailure(Throwable e) {
                if (ExceptionManager.handleException(e).equals("401")){
                    mView.onTokenFail();
                } else {
                    mView.errorDialog(ExceptionManager.handleException(e));
                }
            }
        });
    }
}

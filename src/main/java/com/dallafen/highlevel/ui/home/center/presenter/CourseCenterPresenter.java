/*
 * Connects the course centre view to its model. Each public method gives the model an observer
 * whose callbacks push results or errors back to the view. Only the course list request shows and
 * hides the loading UI; the subject and sort requests run without it. A failure whose handled code
 * is "401" goes to the view's token-failure path. Other failures show an error screen for the
 * course list and an error dialog for the other two requests.
 */
package com.dallafen.highlevel.ui.home.center.presenter;

import com.dl.common.base.BaseListNoPageObserver;
import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BasePresenter;
import com.dl.common.manager.ExceptionManager;
import com.dallafen.highlevel.ui.course.bean.CourseBean;
import com.dallafen.highlevel.ui.course.bean.SubjectBean;
import com.dallafen.highlevel.ui.home.bean.HomeSortBean;
import com.dallafen.highlevel.ui.home.center.contract.ICourseCenterContract;
import com.dallafen.highlevel.ui.home.center.model.CourseCenterModel;

import java.util.List;
import java.util.Map;

public class CourseCenterPresenter extends BasePresenter<ICourseCenterContract.View, ICourseCenterContract.Model>
        implements ICourseCenterContract.Presenter {

    @Override
    protected ICourseCenterContract.Model createModel() {
        return new CourseCenterModel();
    }

    @Override
    public void getCourseList(Map<String, String> map) {
        // The map is forwarded unchanged, so the caller's page entry decides which page is
        // fetched.
        mModel.getCourseList(map, new BaseListObserver<CourseBean>() {
            @Override
            public void onRequestStart() {
                // Paired with onRequestEnd: the indicator shown here is hidden there, and the
                // activity's dismissUILoading also ends the pull-to-refresh animation.
                mView.showUILoading();
            }

            @Override
            public void onSuccess(List<CourseBean> courseBeanList, int total) {
                mView.setCourseList(courseBeanList, total);
            }

            @Override
            public void onRequestEnd() {
                mView.dismissUILoading();
            }

            @Override
            public void onFailure(Throwable e) {
                // handleException turns the error into a string. Only "401" is treated as a token
                // failure; every other result shows the general error UI.
                if (ExceptionManager.handleException(e).equals("401")) {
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
            // Left empty so that the background subject load never shows the loading overlay.
            @Override
            public void onRequestStart() {
            }

            @Override
            public void onSuccess(List<SubjectBean> subjectBeanList) {
                mView.setSubject(subjectBeanList);
            }

            @Override
            public void onRequestEnd() {
            }

            @Override
            public void onFailure(Throwable e) {
                if (ExceptionManager.handleException(e).equals("401")) {
                    mView.onTokenFail();
                } else {
                    // handleException is called a second time to get the text shown in the dialog.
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
            public void onSuccess(List<HomeSortBean> sortBeanList) {
                mView.setSortList(sortBeanList);
            }

            @Override
            public void onRequestEnd() {
            }

            @Override
            public void onFailure(Throwable e) {
                if (ExceptionManager.handleException(e).equals("401")) {
                    mView.onTokenFail();
                } else {
                    mView.errorDialog(ExceptionManager.handleException(e));
                }
            }
        });
    }
}

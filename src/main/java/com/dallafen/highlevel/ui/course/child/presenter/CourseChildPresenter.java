/*
 * Connects the course list view to CourseChildModel, which createModel supplies. getCourseList
 * hands the query map to the model along with an observer. That observer turns the request
 * lifecycle into view calls: loading shown at start, the page and its total passed on success,
 * loading dismissed at the end, and failures split into token failure or a general error screen.
 */
package com.dallafen.highlevel.ui.course.child.presenter;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BasePresenter;
import com.dl.common.manager.ExceptionManager;
import com.dallafen.highlevel.ui.course.bean.CourseBean;
import com.dallafen.highlevel.ui.course.child.contract.ICourseChildContract;
import com.dallafen.highlevel.ui.course.child.model.CourseChildModel;

import java.util.List;
import java.util.Map;

public class CourseChildPresenter extends BasePresenter<ICourseChildContract.View, ICourseChildContract.Model> implements ICourseChildContract.Presenter {
    @Override
    protected ICourseChildContract.Model createModel() {
        return new CourseChildModel();
    }

    @Override
    public void getCourseList(Map<String, String> map) {
        mModel.getCourseList(map, new BaseListObserver<CourseBean>() {
            @Override
            public void onRequestStart() {
                mView.showUILoading();
            }

            @Override
            public void onSuccess(List<CourseBean> courseBeans, int total) {
                mView.setCourseList(courseBeans, total);
            }

            @Override
            public void onRequestEnd() {
                mView.dismissUILoading();
            }

            @Override
            public void onFailure(Throwable e) {
                // ExceptionManager.handleException maps the throwable to a string code; only "401"
                // goes to onTokenFail, and any other code shows the error UI.
                if (ExceptionManager.handleException(e).equals("401")) {
                    mView.onTokenFail();
                } else {
                    mView.errorUI();
                }
            }
        });
    }
}

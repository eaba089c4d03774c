/*
 * Connects the teacher detail View to TeacherDetailModel, building one observer per request that
 * forwards results to mView. Only the detail request drives the loading indicator; the course list
 * request leaves its start and end callbacks empty. On either failure, the code passed to
 * ExceptionManager decides between the token-failure path and an error display.
 */
package com.dallafen.highlevel.ui.home.teacher.detail.presenter;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BaseListNoPageObserver;
import com.dl.common.base.BasePresenter;
import com.dl.common.manager.ExceptionManager;
import com.dallafen.highlevel.ui.course.bean.CourseBean;
import com.dallafen.highlevel.ui.home.bean.TeacherBean;
import com.dallafen.highlevel.ui.home.teacher.detail.contract.ITeacherDetailContract;
import com.dallafen.highlevel.ui.home.teacher.detail.model.TeacherDetailModel;

import java.util.List;

public class TeacherDetailPresenter extends BasePresenter<ITeacherDetailContract.View, ITeacherDetailContract.Model>
        implements ITeacherDetailContract.Presenter {

    @Override
    protected ITeacherDetailContract.Model createModel() {
        return new TeacherDetailModel();
    }

    @Override
    public void getTeacherDetail(String teacherId) {
        mModel.getTeacherDetail(teacherId, new BaseDataObserver<TeacherBean>() {
            @Override
            public void onRequestStart() {
                mView.showUILoading();
            }

            @Override
            public void onSuccess(TeacherBean teacherBean) {
                mView.setTeacherDetail(teacherBean);
            }

            @Override
            public void onRequestEnd() {
                mView.dismissUILoading();
            }

            @Override
            public void onFailure(Throwable e) {
                // handleException turns the throwable into a string code; "401" sends the user to
                // the token-failure flow, and any other failure shows the error screen rather than
                // a dialog.
                if (ExceptionManager.handleException(e).equals("401")) {

                    mView.onTokenFail();
                } else {
                    mView.errorUI();

                }
            }
        });
    }

    @Override
    public void getCourseList(String teacherId) {
        mModel.getTCourseList(teacherId, new BaseListNoPageObserver<CourseBean>() {
            // No loading UI here, so the detail request alone shows and hides the loading state
            // when both run together.
            @Override
            public void onRequestStart() {

            }

            @Override
            public void onSuccess(List<CourseBean> courseBeans) {
                mView.setCourseList(courseBeans);
            }

            @Override
            public void onRequestEnd() {

            }

            @Override
            public void onFailure(Throwable e) {
                if (ExceptionManager.handleException(e).equals("401")) {

                    mView.onTokenFail();
                } else {
                    // Unlike the detail request, a failure here shows the handled message in a
                    // dialog instead of switching to the error screen.
                    mView.errorDialog(ExceptionManager.handleException(e));

                }
            }
        });
    }
}

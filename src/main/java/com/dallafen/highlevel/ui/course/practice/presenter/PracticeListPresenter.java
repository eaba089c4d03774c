/*
 * Loads a course's section data through PracticeListModel and wraps the request in the view's
 * loading dialog, which opens at start and closes at end. Success hands the JudgeBuyBean to
 * setSectionList, and a failure becomes either a token callback or an error dialog.
 */
package com.dallafen.highlevel.ui.course.practice.presenter;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BasePresenter;
import com.dl.common.manager.ExceptionManager;
import com.dallafen.highlevel.ui.course.bean.JudgeBuyBean;
import com.dallafen.highlevel.ui.course.practice.contract.IPracticeListContract;
import com.dallafen.highlevel.ui.course.practice.model.PracticeListModel;

public class PracticeListPresenter extends BasePresenter<IPracticeListContract.View, IPracticeListContract.Model> implements IPracticeListContract.Presenter {
    @Override
    protected IPracticeListContract.Model createModel() {
        return new PracticeListModel();
    }

    @Override
    public void getSectionList(String courseId) {
        mModel.getSectionList(courseId, new BaseDataObserver<JudgeBuyBean>() {
            @Override
            public void onRequestStart() {
                mView.showDialogLoading();
            }

            @Override
            public void onSuccess(JudgeBuyBean data) {
                mView.setSectionList(data);
            }

            @Override
            public void onRequestEnd() {
                mView.dismissDialogLoading();
            }

            @Override
            public void onFailure(Throwable throwable) {
                // ExceptionManager turns the throwable into a string: "401" goes to onTokenFail,
                // and any other string becomes the error dialog's message, derived a second time
                // for that call.
                if (ExceptionManager.handleException(throwable).equals("401")) {
                    mView.onTokenFail();
                } else {
                    mView.errorDialog(ExceptionManager.handleException(throwable));
                }
            }
        });
    }
}

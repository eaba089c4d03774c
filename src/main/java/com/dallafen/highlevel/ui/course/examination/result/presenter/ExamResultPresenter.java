/*
 * Loads an exam's detail through ExamResultModel and passes it to the view, with a loading state
 * shown around the request and failures split into token expiry and general errors.
 */
package com.dallafen.highlevel.ui.course.examination.result.presenter;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BasePresenter;
import com.dl.common.manager.ExceptionManager;
import com.dallafen.highlevel.ui.course.bean.ExamDetailBean;
import com.dallafen.highlevel.ui.course.examination.result.contract.IExamResultContract;
import com.dallafen.highlevel.ui.course.examination.result.model.ExamResultModel;

public class ExamResultPresenter extends BasePresenter<IExamResultContract.View, IExamResultContract.Model> implements IExamResultContract.Presenter {
    @Override
    protected IExamResultContract.Model createModel() {
        return new ExamResultModel();
    }

    @Override
    public void getExamDetail(String examId) {
        mModel.getExamDetail(examId, new BaseDataObserver<ExamDetailBean>() {
            @Override
            public void onRequestStart() {
                // Paired with dismissUILoading in onRequestEnd, which clears the loading state set
                // here.
                mView.showUILoading();
            }

            @Override
            public void onSuccess(ExamDetailBean examDetailBean) {
                mView.setExamDetail(examDetailBean);
            }

            @Override
            public void onRequestEnd() {
                mView.dismissUILoading();
            }

            @Override
            public void onFailure(Throwable e) {
                // ExceptionManager maps the failure to a code. "401" routes to the view's
                // token-failure handling, and any other result goes to its error UI.
                if (ExceptionManager.handleException(e).equals("401")) {
                    mView.onTokenFail();
                } else {
                    mView.errorUI();
                }
            }
        });
    }
}

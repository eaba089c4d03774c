/*
 * Connects the exam list fragment to its model. It passes the fragment's query map to the model
 * and turns the observer's callbacks into view calls: the loading UI is shown at request start and
 * hidden at request end, and each page is forwarded together with the server total.
 */
package com.dallafen.highlevel.ui.course.examination.fragment.presenter;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BasePresenter;
import com.dl.common.manager.ExceptionManager;
import com.dallafen.highlevel.ui.course.bean.ExamListBean;
import com.dallafen.highlevel.ui.course.examination.fragment.contract.IExamItemContract;
import com.dallafen.highlevel.ui.course.examination.fragment.model.ExamItemModel;

import java.util.List;
import java.util.Map;

public class ExamItemPresenter extends BasePresenter<IExamItemContract.View, IExamItemContract.Model> implements IExamItemContract.Presenter {
    @Override
    protected IExamItemContract.Model createModel() {
        return new ExamItemModel();
    }

    @Override
    public void getExamList(Map<String, String> map) {
        mModel.getExamList(map, new BaseListObserver<ExamListBean>() {
            @Override
            public void onRequestStart() {
                mView.showUILoading();
            }

            @Override
            public void onSuccess(List<ExamListBean> examList, int total) {
                // The total is passed through unchanged; the fragment reads 0 as empty and
                // any other value as a count.
                mView.setExamList(examList,total);
            }

            @Override
            public void onRequestEnd() {
                mView.dismissUILoading();
            }

            @Override
            public void onFailure(Throwable e) {
                // A handled exception code of "401" goes to the token-failure path. Every other
                // failure shows the error UI without a message.
                if (ExceptionManager.handleException(e).equals("401")) {
                    mView.onTokenFail();
                } else {
                    mView.errorUI();
                }
            }
        });
    }
}

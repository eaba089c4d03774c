/*
 * Forwards a question-list request from the view to the model and maps the observer's callbacks
 * onto the view: loading is shown at start and dismissed at the end, rows and total are passed on
 * success, and failures go to the token-failure or generic error screen.
 */
package com.dallafen.highlevel.ui.course.ask.fragment.presenter;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BasePresenter;
import com.dl.common.manager.ExceptionManager;
import com.dallafen.highlevel.ui.course.ask.fragment.contract.IAskItemContract;
import com.dallafen.highlevel.ui.course.ask.fragment.model.AskItemModel;
import com.dallafen.highlevel.ui.course.bean.AsklistBean;

import java.util.List;
import java.util.Map;

/**
 * AskItemFragment
 */
public class AskItemPresenter extends BasePresenter<IAskItemContract.View, IAskItemContract.Model> implements IAskItemContract.Presenter {

    @Override
    protected IAskItemContract.Model createModel() {
        return new AskItemModel();
    }

    @Override
    public void getAskList(Map<String, String> map) {
        mModel.getAskList(map, new BaseListObserver<AsklistBean>() {
            @Override
            public void onRequestStart() {
                mView.showUILoading();
            }

            @Override
            public void onSuccess(List<AsklistBean> list, int total) {
                // The total goes through unchanged; the view compares it with its row count to
                // decide whether more pages remain.
                mView.setAskList(list,total);
            }

            @Override
            public void onRequestEnd() {
                mView.dismissUILoading();

            }

            @Override
            public void onFailure(Throwable e) {
                String error = ExceptionManager.handleException(e);
                // Only the exact string "401" from ExceptionManager triggers onTokenFail; any
                // other handled error shows the error UI.
                if (error.equals("401"))
                    mView.onTokenFail();
                else {
                    mView.errorUI();
                }
            }
        });
    }
}

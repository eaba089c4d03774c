/*
 * Sends a question through the model and turns the observer's callbacks into view calls: a loading
 * dialog for the request, sendSuccess on success, and on failure either the token-expired path or
 * an error dialog.
 */
package com.dallafen.highlevel.ui.course.ask.send.presenter;

import com.dl.common.base.BaseNoDataObserver;
import com.dl.common.base.BasePresenter;
import com.dl.common.bean.NoDataModel;
import com.dl.common.manager.ExceptionManager;
import com.dallafen.highlevel.ui.course.ask.send.contract.ISendAskContract;
import com.dallafen.highlevel.ui.course.ask.send.model.SendAskModel;

import okhttp3.RequestBody;

public class SendAskPresenter extends BasePresenter<ISendAskContract.View, ISendAskContract.Model>
        implements ISendAskContract.Presenter {
    @Override
    protected ISendAskContract.Model createModel() {
        return new SendAskModel();
    }

    @Override
    public void sendAsk(RequestBody requestBody) {
        mModel.sendAsk(requestBody, new BaseNoDataObserver() {
            @Override
            public void onRequestStart() {
                mView.showDialogLoading();
            }

            @Override
            public void onSuccess(NoDataModel noDataModel) {
                mView.sendSuccess();
            }

            @Override
            public void onRequestEnd() {
                mView.dismissDialogLoading();
            }

            @Override
            public void onFailure(Throwable e) {
                // handleException turns the error into a string; "401" goes to onTokenFail and any
                // other result is shown as the error text, which is computed again on the else
                // path.
                if (ExceptionManager.handleException(e).equals("401")) {
                    mView.onTokenFail();
                } else {
                    mView.errorDialog(ExceptionManager.handleException(e));
                }
            }
        });
    }
}

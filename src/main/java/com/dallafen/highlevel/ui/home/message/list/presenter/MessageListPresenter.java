/*
 * Runs the mark-all-read request through the model and turns its callbacks into view calls. A
 * loading dialog covers the request from start to end, success calls readAllSuccess, and a failure
 * ends in either a token failure or an error dialog.
 */
package com.dallafen.highlevel.ui.home.message.list.presenter;

import com.dl.common.base.BaseNoDataObserver;
import com.dl.common.base.BasePresenter;
import com.dl.common.bean.NoDataModel;
import com.dl.common.manager.ExceptionManager;
import com.dallafen.highlevel.ui.home.message.list.contract.IMessageListContract;
import com.dallafen.highlevel.ui.home.message.list.model.MessageListModel;

public class MessageListPresenter extends BasePresenter<IMessageListContract.View, IMessageListContract.Model> implements IMessageListContract.Presenter {

    @Override
    protected IMessageListContract.Model createModel() {
        return new MessageListModel();
    }

    @Override
    public void readAllMessage(String userId) {
        mModel.readAllMessage(userId, new BaseNoDataObserver() {
            @Override
            public void onRequestStart() {
                mView.showDialogLoading();
            }

            @Override
            public void onSuccess(NoDataModel result) {
                mView.readAllSuccess();
            }

            @Override
            public void onRequestEnd() {
                mView.dismissDialogLoading();
            }

            @Override
            public void onFailure(Throwable e) {
                // The text from the exception manager picks the branch: exactly "401" goes to
                // onTokenFail, and any other text is shown in an error dialog.
                if (ExceptionManager.handleException(e).equals("401")) {
                    mView.onTokenFail();
                } else {
                    mView.errorDialog(ExceptionManager.handleException(e));
                }
            }
        });
    }
}

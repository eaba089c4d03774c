/*
 * Sends a comment through its model and shows a blocking dialog from request start to request end.
 * On success it tells the view, and on failure it either reports an expired token or shows the
 * handled error text.
 */
package com.dallafen.highlevel.ui.personal.comment.presenter;

import com.dl.common.base.BaseNoDataObserver;
import com.dl.common.base.BasePresenter;
import com.dl.common.bean.NoDataModel;
import com.dl.common.manager.ExceptionManager;
import com.dallafen.highlevel.ui.personal.comment.contract.ISendCommentContract;
import com.dallafen.highlevel.ui.personal.comment.model.SendCommentModel;

import okhttp3.RequestBody;

public class SendCommentPresenter extends BasePresenter<ISendCommentContract.View, ISendCommentContract.Model> implements ISendCommentContract.Presenter {
    @Override
    protected ISendCommentContract.Model createModel() {
        return new SendCommentModel();
    }

    @Override
    public void sendComment(RequestBody requestBody) {
        mModel.sendComment(requestBody, new BaseNoDataObserver() {
            @Override
            public void onRequestStart() {
                mView.showDialogLoading();
            }

            @Override
            public void onSuccess(NoDataModel noDataModel) {
                // The response carries no payload, so success only signals the view to confirm and
                // close.
                mView.sendSuccess();
            }

            @Override
            public void onRequestEnd() {
                mView.dismissDialogLoading();
            }

            @Override
            public void onFailure(Throwable e) {
                // "401" means an expired token. Any other failure shows the string that
                // handleException returns in an error dialog.
                if (ExceptionManager.handleException(e).equals("401")) {
                    mView.onTokenFail();
                } else {
                    mView.errorDialog(ExceptionManager.handleException(e));
                }
            }
        });
    }
}

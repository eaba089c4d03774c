/*
 * Sends a password change through PasswordModel. The observer wraps the request in a loading
 * dialog and tells the view when it succeeds. A failure whose handled message is "401" goes to
 * onTokenFail; any other message is shown in an error dialog.
 */
package com.dallafen.highlevel.ui.user.password.presenter;

import com.dl.common.base.BaseNoDataObserver;
import com.dl.common.base.BasePresenter;
import com.dl.common.bean.NoDataModel;
import com.dl.common.manager.ExceptionManager;
import com.dallafen.highlevel.ui.user.password.contract.IPasswordContract;
import com.dallafen.highlevel.ui.user.password.model.PasswordModel;

import okhttp3.RequestBody;

public class PasswordPresenter extends BasePresenter<IPasswordContract.View, IPasswordContract.Model> implements IPasswordContract.Presenter {
    @Override
    protected IPasswordContract.Model createModel() {
        return new PasswordModel();
    }

    @Override
    public void changePassword(RequestBody body) {
        mModel.changePassword(body, new BaseNoDataObserver() {

            @Override
            public void onRequestStart() {
                mView.showDialogLoading();
            }

            @Override
            public void onSuccess(NoDataModel noDataModel) {
                mView.changeSuccess();
            }

            @Override
            public void onRequestEnd() {
                mView.dismissDialogLoading();
            }

            @Override
            public void onFailure(Throwable e) {
                // handleException is called once for this comparison and again for the dialog
                // text, so the message shown comes from a second call on the same throwable.
                if (ExceptionManager.handleException(e).equals("401")) {
                    mView.onTokenFail();
                } else {
                    mView.errorDialog(ExceptionManager.handleException(e));
                }
            }
        });
    }
}

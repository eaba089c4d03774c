/*
 * Presenter for the change-name screen that forwards a request body to ChangeNameModel and turns
 * the outcome into view calls. A loading dialog brackets the request, success calls changeSuccess,
 * and failures are routed by the text ExceptionManager produces.
 */
package com.dallafen.highlevel.ui.personal.info.presenter;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BasePresenter;
import com.dl.common.manager.ExceptionManager;
import com.dallafen.highlevel.ui.personal.info.contract.IChangeNameContract;
import com.dallafen.highlevel.ui.personal.info.model.ChangeNameModel;
import com.dallafen.highlevel.ui.user.bean.UserBean;

import okhttp3.RequestBody;

public class ChangeNamePresenter extends BasePresenter<IChangeNameContract.View, IChangeNameContract.Model> implements IChangeNameContract.Presenter {
    @Override
    protected IChangeNameContract.Model createModel() {
        // BasePresenter calls this to obtain mModel, which changeUser then uses.
        return new ChangeNameModel();
    }

    @Override
    public void changeUser(RequestBody requestBody) {
        // The returned UserBean is ignored; the view only learns that the change succeeded.
        mModel.changeUser(requestBody, new BaseDataObserver<UserBean>() {
            @Override
            public void onRequestStart() {
                // Shows the loading dialog that onRequestEnd hides.
                mView.showDialogLoading();
            }

            @Override
            public void onSuccess(UserBean bean) {
                mView.changeSuccess();
            }

            @Override
            public void onRequestEnd() {
                mView.dismissDialogLoading();
            }

            @Override
            public void onFailure(Throwable e) {
                // When ExceptionManager maps the error to "401", onTokenFail is called; any other
                // mapped text is shown in errorDialog.
                if (ExceptionManager.handleException(e).equals("401"))
                    mView.onTokenFail();
                else
                    mView.errorDialog(ExceptionManager.handleException(e));
            }
        });
    }
}

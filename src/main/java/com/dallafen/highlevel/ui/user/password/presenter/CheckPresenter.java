/*
 * Connects the code-check screen to CheckModel. getSms and checkSms each pass an observer that
 * shows a loading dialog when the request starts and hides it when it ends. The observer then
 * reports success to the view or shows the handled error message. Failures here always go to the
 * error dialog and never to onTokenFail.
 */
package com.dallafen.highlevel.ui.user.password.presenter;

import com.dl.common.base.BaseNoDataObserver;
import com.dl.common.base.BasePresenter;
import com.dl.common.bean.NoDataModel;
import com.dl.common.manager.ExceptionManager;
import com.dallafen.highlevel.ui.user.password.contract.ICheckContract;
import com.dallafen.highlevel.ui.user.password.model.CheckModel;

public class CheckPresenter extends BasePresenter<ICheckContract.View, ICheckContract.Model> implements ICheckContract.Presenter {
    @Override
    protected ICheckContract.Model createModel() {
        return new CheckModel();
    }

    @Override
    public void getSms(String mobile) {
        mModel.getSms(mobile, new BaseNoDataObserver() {

            @Override
            public void onRequestStart() {
                mView.showDialogLoading();
            }

            @Override
            public void onSuccess(NoDataModel noDataModel) {
                mView.sendSmsSuccess();
            }

            @Override
            public void onRequestEnd() {
                mView.dismissDialogLoading();
            }

            @Override
            public void onFailure(Throwable e) {
                mView.errorDialog(ExceptionManager.handleException(e));
            }
        });
    }

    @Override
    public void checkSms(String mobile, String code) {
        mModel.checkSms(mobile, code, new BaseNoDataObserver() {

            @Override
            public void onRequestStart() {
                mView.showDialogLoading();
            }

            @Override
            public void onSuccess(NoDataModel noDataModel) {
                // Fires only after the server accepts the number and code pair; what happens next
                // is left to the view.
                mView.checkSmsSuccess();
            }

            @Override
            public void onRequestEnd() {
                mView.dismissDialogLoading();
            }

            @Override
            public void onFailure(Throwable e) {
                // Every failure, including one whose handled message is "401", goes to the error
                // dialog.
                mView.errorDialog(ExceptionManager.handleException(e));
            }
        });
    }
}

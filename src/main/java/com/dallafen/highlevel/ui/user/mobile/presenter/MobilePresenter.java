/*
 * Turns the view's send-code and change-number requests into model calls. Each call carries an
 * observer that shows a loading dialog when the request starts and hides it when it ends. The
 * observer then forwards success, or a handled error message, to the view. Both requests use mView
 * and mModel inherited from BasePresenter.
 */
package com.dallafen.highlevel.ui.user.mobile.presenter;

import com.dl.common.base.BaseNoDataObserver;
import com.dl.common.base.BasePresenter;
import com.dl.common.bean.NoDataModel;
import com.dl.common.manager.ExceptionManager;
import com.dallafen.highlevel.ui.user.mobile.contract.IMobileContract;
import com.dallafen.highlevel.ui.user.mobile.model.MobileModel;

import okhttp3.RequestBody;

public class MobilePresenter extends BasePresenter<IMobileContract.View, IMobileContract.Model> implements IMobileContract.Presenter {

    @Override
    protected IMobileContract.Model createModel() {
        return new MobileModel();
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
                // ExceptionManager turns the throwable into a message string, which is shown in an
                // error dialog.
                mView.errorDialog(ExceptionManager.handleException(e));
            }
        });
    }

    @Override
    public void changeMobile(RequestBody body) {
        mModel.changeMobile(body, new BaseNoDataObserver() {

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
                // A handled message equal to "401" is routed to onTokenFail instead of an error
                // dialog. For any other message, handleException runs a second time in the else
                // branch to get the dialog text.
                if (ExceptionManager.handleException(e).equals("401")) {
                    mView.onTokenFail();
                } else {
                    mView.errorDialog(ExceptionManager.handleException(e));
                }
            }
        });
    }
}

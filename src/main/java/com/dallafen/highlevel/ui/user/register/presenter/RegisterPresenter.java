/*
 * Drives the two SMS steps of registration: getSms asks the model to send a code to a mobile
 * number, and checkSms asks it to verify a mobile and code pair. Both work the same way: a dialog
 * loader around the request, one success callback on the view, and failures turned by
 * ExceptionManager into an error dialog. The view decides what follows each success, starting the
 * resend countdown or moving on to the info screen.
 */
package com.dallafen.highlevel.ui.user.register.presenter;

import com.dl.common.base.BaseNoDataObserver;
import com.dl.common.base.BasePresenter;
import com.dl.common.bean.NoDataModel;
import com.dl.common.manager.ExceptionManager;
import com.dallafen.highlevel.ui.user.register.contract.IRegisterContract;
import com.dallafen.highlevel.ui.user.register.model.RegisterModel;

/**
 * Register Presenter
 */
public class RegisterPresenter extends BasePresenter<IRegisterContract.View, IRegisterContract.Model> implements IRegisterContract.Presenter {

    @Override
    protected IRegisterContract.Model createModel() {
        return new RegisterModel();
    }

    @Override
    public void getSms(String mobile) {
        // Only success reaches sendSmsSuccess, so the countdown starts only after the model
        // reports the code as sent.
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
        // Success here is what lets RegisterActivity move on to RegisterInfoActivity.
        mModel.checkSms(mobile, code, new BaseNoDataObserver() {
            @Override
            public void onRequestStart() {
                mView.showDialogLoading();
            }

            @Override
            public void onSuccess(NoDataModel noDataModel) {
                mView.checkSmsSuccess();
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
}

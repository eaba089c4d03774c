/*
 * Connects the login view to LoginModel. Each view request is forwarded to the inherited mModel
 * with an anonymous observer. The observer turns the request lifecycle into view calls: a loading
 * dialog on start, the result or a success signal, an error dialog built from
 * ExceptionManager.handleException on failure, and dismissal of the dialog on end.
 */
package com.dallafen.highlevel.ui.user.login.presenter;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BaseNoDataObserver;
import com.dl.common.base.BasePresenter;
import com.dl.common.bean.NoDataModel;
import com.dl.common.manager.ExceptionManager;
import com.dallafen.highlevel.ui.user.bean.LoginBean;
import com.dallafen.highlevel.ui.user.login.contract.ILoginContract;
import com.dallafen.highlevel.ui.user.login.model.LoginModel;

import okhttp3.RequestBody;

/**
 * Describe: 登录 Presenter
 */
public class LoginPresenter extends BasePresenter<ILoginContract.View, ILoginContract.Model> implements ILoginContract.Presenter {


    @Override
    protected ILoginContract.Model createModel() {
        // A new LoginModel is returned on each call.
        return new LoginModel();
    }

    @Override
    public void login(RequestBody requestBody) {
        // The LoginBean is handed to the view unchanged; the view stores the token and user data.
        mModel.login(requestBody, new BaseDataObserver<LoginBean>() {
            @Override
            public void onRequestStart() {
                mView.showDialogLoading();
            }

            @Override
            public void onSuccess(LoginBean loginBean) {
                mView.loginSuccess(loginBean);
            }

            @Override
            public void onRequestEnd() {
                mView.dismissDialogLoading();
            }

            @Override
            public void onFailure(Throwable e) {
                // Failures are not retried; the view only receives whatever handleException
                // returns for the throwable.
                mView.errorDialog(ExceptionManager.handleException(e));
            }
        });
    }

    @Override
    public void getSms(String mobile) {
        // The response carries no payload, so NoDataModel is ignored and only the success signal
        // reaches the view.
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
}

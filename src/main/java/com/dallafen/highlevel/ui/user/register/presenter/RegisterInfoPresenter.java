/*
 * Submits a ready-built registration request body to the model and maps the outcome onto the view.
 * A dialog loader shows while the request runs, success calls registerSuccess, and a failure
 * becomes an error dialog whose message ExceptionManager derives from the throwable.
 */
package com.dallafen.highlevel.ui.user.register.presenter;

import com.dl.common.base.BaseNoDataObserver;
import com.dl.common.base.BasePresenter;
import com.dl.common.bean.NoDataModel;
import com.dl.common.manager.ExceptionManager;
import com.dallafen.highlevel.ui.user.register.contract.IRegisterInfoContract;
import com.dallafen.highlevel.ui.user.register.model.RegisterInfoModel;

import okhttp3.RequestBody;

/**
 * RegisterInfo Presenter
 */
public class RegisterInfoPresenter extends BasePresenter<IRegisterInfoContract.View, IRegisterInfoContract.Model> implements IRegisterInfoContract.Presenter {

    @Override
    protected IRegisterInfoContract.Model createModel() {
        return new RegisterInfoModel();
    }


    @Override
    public void register(RequestBody requestBody) {
        // The body is passed through unchanged; RegisterInfoActivity builds it as JSON text, so
        // its fields are changed there, not here.
        mModel.register(requestBody, new BaseNoDataObserver() {
            @Override
            public void onRequestStart() {
                mView.showDialogLoading();
            }

            @Override
            public void onSuccess(NoDataModel noDataModel) {
                mView.registerSuccess();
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

/*
 * Connects the reminder screen to SetRemindModel. Each public method starts one request with its
 * own observer, shows a dialog-style loading indicator while it runs and hides it at the end. It
 * then passes the result to the view. Both methods handle failure the same way: a "401" result
 * from ExceptionManager leads to onTokenFail, and any other result is shown in an error dialog.
 */
package com.dallafen.highlevel.ui.personal.setting.presenter;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BaseNoDataObserver;
import com.dl.common.base.BasePresenter;
import com.dl.common.bean.NoDataModel;
import com.dl.common.manager.ExceptionManager;
import com.dallafen.highlevel.ui.personal.bean.TimeBean;
import com.dallafen.highlevel.ui.personal.setting.contract.ISetRemindContract;
import com.dallafen.highlevel.ui.personal.setting.model.SetRemindModel;

import java.util.List;

import okhttp3.RequestBody;

public class SetRemindPresenter extends BasePresenter<ISetRemindContract.View, ISetRemindContract.Model> implements ISetRemindContract.Presenter {
    @Override
    protected ISetRemindContract.Model createModel() {
        return new SetRemindModel();
    }

    @Override
    public void setRemind(RequestBody requestBody) {
        mModel.setRemind(requestBody, new BaseNoDataObserver() {
            @Override
            public void onRequestStart() {
                mView.showDialogLoading();
            }

            @Override
            public void onSuccess(NoDataModel noDataModel) {
                mView.setSuccess();
            }

            @Override
            public void onRequestEnd() {
                mView.dismissDialogLoading();
            }

            @Override
            public void onFailure(Throwable e) {
                // handleException turns the error into a string. "401" marks a failed login token,
                // and any other string becomes the dialog text.
                if (ExceptionManager.handleException(e).equals("401")) {
                    mView.onTokenFail();
                } else {
                    mView.errorDialog(ExceptionManager.handleException(e));
                }
            }
        });
    }

    @Override
    public void getTime() {
        mModel.getTime(new BaseListObserver<TimeBean>() {
            @Override
            public void onRequestStart() {
                mView.showDialogLoading();
            }

            @Override
            public void onSuccess(List<TimeBean> timeList, int total) {
                mView.setTime(timeList);
            }

            @Override
            public void onRequestEnd() {
                mView.dismissDialogLoading();
            }

            @Override
            public void onFailure(Throwable e) {
                if (ExceptionManager.handleException(e).equals("401")) {
                    mView.onTokenFail();
                } else {
                    mView.errorDialog(ExceptionManager.handleException(e));
                }
            }
        });
    }
}

/*
 * Presenter for choosing an identity that forwards user changes, certification requests and batch
 * uploads to SelectIdentityModel. The first two use BaseDataObserver or BaseNoDataObserver with
 * start and end hooks around a loading dialog. The upload uses a raw RxJava Observer instead, so
 * it shows and hides the dialog itself. Errors on every path go through ExceptionManager: a mapped
 * "401" calls onTokenFail, and any other text is shown in errorDialog.
 */
package com.dallafen.highlevel.ui.personal.info.presenter;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BaseNoDataObserver;
import com.dl.common.base.BasePresenter;
import com.dl.common.bean.NoDataModel;
import com.dl.common.manager.ExceptionManager;
import com.dallafen.highlevel.ui.personal.info.contract.ISelectIdentityContract;
import com.dallafen.highlevel.ui.personal.info.model.SelectIdentityModel;
import com.dallafen.highlevel.ui.user.bean.UserBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import okhttp3.RequestBody;

public class SelectIdentityPresenter extends BasePresenter<ISelectIdentityContract.View, ISelectIdentityContract.Model> implements ISelectIdentityContract.Presenter {
    @Override
    protected ISelectIdentityContract.Model createModel() {
        // BasePresenter calls this to build mModel.
        return new SelectIdentityModel();
    }

    @Override
    public void changeUser(RequestBody requestBody) {
        // The returned UserBean is not used; only changeSuccess reaches the view.
        mModel.changeUser(requestBody, new BaseDataObserver<UserBean>() {
            @Override
            public void onRequestStart() {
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
                if (ExceptionManager.handleException(e).equals("401"))
                    mView.onTokenFail();
                else
                    mView.errorDialog(ExceptionManager.handleException(e));
            }
        });
    }

    @Override
    public void certificationApply(String userId) {
        // The reply carries no data, so it arrives as a NoDataModel.
        mModel.certificationApply(userId, new BaseNoDataObserver() {
            @Override
            public void onRequestStart() {
                mView.showDialogLoading();
            }

            @Override
            public void onSuccess(NoDataModel model) {
                // The model argument is ignored; the view is only told that the application
                // succeeded.
                mView.applySuccess();
            }

            @Override
            public void onRequestEnd() {
                mView.dismissDialogLoading();
            }

            @Override
            public void onFailure(Throwable e) {
                if (ExceptionManager.handleException(e).equals("401"))
                    mView.onTokenFail();
                else
                    mView.errorDialog(ExceptionManager.handleException(e));
            }
        });
    }

    @Override
    public void upload(List<String> mSelectList) {
        // A plain Observer has no onRequestStart or onRequestEnd, so the dialog is handled in
        // onSubscribe, onNext and onError.
        mModel.upload(mSelectList, new Observer<List<String>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // onSubscribe runs when subscribe is called, before any upload starts, so the
                // dialog appears right away.
                mView.showDialogLoading();
            }

            @Override
            public void onNext(List<String> list) {
                // The model emits the list once, so the dialog is hidden exactly once before the
                // view receives the list; an empty input still gets here with an empty list.
                mView.dismissDialogLoading();
                mView.uploadSuccess(list);
            }

            @Override
            public void onError(Throwable e) {
                // The loading dialog shown in onSubscribe is hidden here too, before token
                // handling or the error dialog.
                mView.dismissDialogLoading();
                if (ExceptionManager.handleException(e).equals("401"))
                    mView.onTokenFail();
                else
                    mView.errorDialog(ExceptionManager.handleException(e));
            }

            // Left empty because onNext has already hidden the dialog and delivered the result.
            @Override
            public void onComplete() {

            }
        });
    }
}

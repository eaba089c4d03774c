/*
 * Presenter for the personal info screen that forwards fetch, change and upload requests to
 * PersonalInfoModel. Each request uses a BaseDataObserver with the same four hooks: onRequestStart
 * shows a loading dialog, onRequestEnd hides it, success goes to one View method, and failure goes
 * through ExceptionManager. A mapped "401" calls onTokenFail, and any other text goes to
 * errorDialog.
 */
package com.dallafen.highlevel.ui.personal.info.presenter;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BasePresenter;
import com.dl.common.manager.ExceptionManager;
import com.dallafen.highlevel.ui.personal.info.contract.IPersonalInfoContract;
import com.dallafen.highlevel.ui.personal.info.model.PersonalInfoModel;
import com.dallafen.highlevel.ui.user.bean.UserBean;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PersonalInfoPresenter extends BasePresenter<IPersonalInfoContract.View, IPersonalInfoContract.Model> implements IPersonalInfoContract.Presenter {

    @Override
    protected IPersonalInfoContract.Model createModel() {
        // BasePresenter stores this as mModel, which every method below calls.
        return new PersonalInfoModel();
    }

    @Override
    public void getUserInfo(String id) {
        // The id is passed to the model unchanged.
        mModel.getUserInfo(id, new BaseDataObserver<UserBean>() {
            @Override
            public void onRequestStart() {
                mView.showDialogLoading();
            }

            @Override
            public void onSuccess(UserBean bean) {
                // Only this request hands the fetched UserBean to the view.
                mView.setUserInfo(bean);
            }

            @Override
            public void onRequestEnd() {
                mView.dismissDialogLoading();
            }

            @Override
            public void onFailure(Throwable e) {
                // handleException runs again for the message text; only a result of "401" avoids
                // the error dialog.
                if (ExceptionManager.handleException(e).equals("401"))
                    mView.onTokenFail();
                else
                    mView.errorDialog(ExceptionManager.handleException(e));
            }
        });
    }

    @Override
    public void changeUser(RequestBody requestBody) {
        // Same flow as getUserInfo, but the returned bean is dropped and changeSuccess is called
        // instead.
        mModel.changeUser(requestBody, new BaseDataObserver<UserBean>() {
            @Override
            public void onRequestStart() {
                mView.showDialogLoading();
            }

            @Override
            public void onSuccess(UserBean bean) {
                // The view gets no data here, so it has to refresh or update itself if it needs
                // the new values.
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
    public void upload(MultipartBody.Part part) {
        // Uploads the single part and passes the String reply to the view.
        mModel.upload(part, new BaseDataObserver<String>() {
            @Override
            public void onRequestStart() {
                mView.showDialogLoading();
            }

            @Override
            public void onSuccess(String url) {
                // The reply string is forwarded unchanged as url.
                mView.uploadSuccess(url);
            }

            @Override
            public void onRequestEnd() {
                mView.dismissDialogLoading();
            }

            @Override
            public void onFailure(Throwable e) {
                // Upload failures use the same "401" check as the other two requests.
                if (ExceptionManager.handleException(e).equals("401"))
                    mView.onTokenFail();
                else
                    mView.errorDialog(ExceptionManager.handleException(e));
            }
        });
    }
}

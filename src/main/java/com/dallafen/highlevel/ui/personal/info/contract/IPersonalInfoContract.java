/*
 * Declares the model, presenter and view roles for the personal info screen. Each presenter method
 * mirrors a model call that takes an observer, and each result ends up in one View callback.
 */
package com.dallafen.highlevel.ui.personal.info.contract;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;
import com.dallafen.highlevel.ui.user.bean.UserBean;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface IPersonalInfoContract {

    interface Model extends IModel {
        void getUserInfo(String id, BaseDataObserver<UserBean> dataObserver);

        void changeUser(RequestBody requestBody, BaseDataObserver<UserBean> dataObserver);

        /**
         * Sends a single multipart part, and the observer receives the reply as a String.
         */
        void upload(MultipartBody.Part part, BaseDataObserver<String> dataObserver);
    }

    interface Presenter extends IPresenter<View> {
        void getUserInfo(String id);

        void changeUser(RequestBody requestBody);

        void upload(MultipartBody.Part part);
    }

    interface View extends IView {
        void setUserInfo(UserBean bean);

        void changeSuccess();

        /**
         * Receives the String returned by upload, which PersonalInfoPresenter names url.
         */
        void uploadSuccess(String url);
    }
}

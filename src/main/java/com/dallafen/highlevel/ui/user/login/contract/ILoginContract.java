/*
 * Defines the login screen's MVP contract: the view reports results, the presenter takes a
 * prepared request body or mobile number from the view, and the model performs the network calls
 * and reports back through the observers it is given.
 */
package com.dallafen.highlevel.ui.user.login.contract;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BaseNoDataObserver;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;
import com.dallafen.highlevel.ui.user.bean.LoginBean;

import okhttp3.RequestBody;

/**
 * Describe: 登录的契约。管理类
 */
public interface ILoginContract {

    interface Model extends IModel {

        /**
         * The body is passed through unchanged; choosing and encoding its fields is left to the
         * caller.
         */
        void login(RequestBody requestBody, BaseDataObserver<LoginBean> observer);

        void getSms(String tel, BaseNoDataObserver observer);
    }

    interface View extends IView {

        void loginSuccess(LoginBean loginBean);

        void sendSmsSuccess();
    }

    interface Presenter extends IPresenter<View> {

        void login(RequestBody requestBody);

        void getSms(String mobile);
    }
}

/*
 * Declares the view, presenter and model roles for changing the account's mobile number. The
 * presenter asks the model to send an SMS code or submit the change, and the model reports the
 * outcome back through a BaseNoDataObserver.
 */
package com.dallafen.highlevel.ui.user.mobile.contract;

import com.dl.common.base.BaseNoDataObserver;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;

import okhttp3.RequestBody;

public interface IMobileContract {

    interface View extends IView {
        void sendSmsSuccess();

        void changeSuccess();
    }

    interface Presenter extends IPresenter<View> {
        void getSms(String mobile);

        void changeMobile(RequestBody body);
    }

    interface Model extends IModel {
        void getSms(String mobile, BaseNoDataObserver observer);

        void changeMobile(RequestBody body, BaseNoDataObserver observer);
    }
}

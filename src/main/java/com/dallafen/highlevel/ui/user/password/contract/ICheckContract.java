/*
 * Declares the view, presenter and model roles for SMS code verification. The presenter asks the
 * model either to send a code or to check a number and code pair, and the view is told when each
 * one succeeds.
 */
package com.dallafen.highlevel.ui.user.password.contract;

import com.dl.common.base.BaseNoDataObserver;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;

public interface ICheckContract {
    interface View extends IView {
        void sendSmsSuccess();

        void checkSmsSuccess();
    }

    interface Presenter extends IPresenter<View> {
        void getSms(String mobile);

        void checkSms(String mobile, String code);
    }

    interface Model extends IModel {
        void getSms(String mobile, BaseNoDataObserver observer);

        void checkSms(String mobile, String code, BaseNoDataObserver observer);
    }
}

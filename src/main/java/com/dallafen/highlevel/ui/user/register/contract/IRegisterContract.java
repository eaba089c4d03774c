/*
 * Declares the model, presenter and view roles for sending and checking a registration SMS code.
 * Each model call takes an observer for its result, while the presenter methods take only the
 * input. The view is told the outcome through its two success callbacks.
 */
package com.dallafen.highlevel.ui.user.register.contract;

import com.dl.common.base.BaseNoDataObserver;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;

public interface IRegisterContract {

    interface Model extends IModel {
        void getSms(String mobile, BaseNoDataObserver observer);

        void checkSms(String mobile, String code, BaseNoDataObserver observer);
    }

    interface Presenter extends IPresenter<View> {
        void getSms(String mobile);

        void checkSms(String mobile, String code);
    }

    interface View extends IView {
        void sendSmsSuccess();

        void checkSmsSuccess();
    }
}

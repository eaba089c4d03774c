/*
 * Declares the model, presenter and view roles for submitting a registration. A prepared
 * RequestBody goes from the presenter to the model, and the observer's result leads to the view's
 * registerSuccess.
 */
package com.dallafen.highlevel.ui.user.register.contract;

import com.dl.common.base.BaseNoDataObserver;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;

import okhttp3.RequestBody;

public interface IRegisterInfoContract {

    interface Model extends IModel {
        void register(RequestBody body, BaseNoDataObserver observer);
    }

    interface Presenter extends IPresenter<View> {
        void register(RequestBody body);
    }

    interface View extends IView {
        void registerSuccess();
    }
}

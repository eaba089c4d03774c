/*
 * Declares the view, presenter and model roles for changing the password from a prepared request
 * body; the view is told only of success.
 */
package com.dallafen.highlevel.ui.user.password.contract;

import com.dl.common.base.BaseNoDataObserver;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;

import okhttp3.RequestBody;

public interface IPasswordContract {
    interface View extends IView {
        void changeSuccess();
    }

    interface Presenter extends IPresenter<View> {
        void changePassword(RequestBody body);
    }

    interface Model extends IModel {
        void changePassword(RequestBody body, BaseNoDataObserver observer);
    }
}

/*
 * Declares the model, presenter and view roles for changing the user's name: the presenter passes
 * a request body to the model and reports success to the view.
 */
package com.dallafen.highlevel.ui.personal.info.contract;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;
import com.dallafen.highlevel.ui.user.bean.UserBean;

import okhttp3.RequestBody;

public interface IChangeNameContract {

    interface Model extends IModel {
        /**
         * The UserBean reply reaches the observer, but View.changeSuccess takes no data.
         */
        void changeUser(RequestBody requestBody, BaseDataObserver<UserBean> dataObserver);
    }

    interface Presenter extends IPresenter<View> {

        void changeUser(RequestBody requestBody);
    }

    interface View extends IView {

        void changeSuccess();
    }
}

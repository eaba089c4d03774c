/*
 * MVP contract in which only the model declares work: it fetches a UserSig string for a user id
 * and delivers it through a BaseDataObserver.
 */
package com.dallafen.highlevel.ui.tic.contract;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;

public interface ITICClassContract {
    interface Model extends IModel {
        void getUserSig(String userId, BaseDataObserver<String> observer);
    }

    interface View extends IView {
    }

    interface Presenter extends IPresenter<View> {
    }
}

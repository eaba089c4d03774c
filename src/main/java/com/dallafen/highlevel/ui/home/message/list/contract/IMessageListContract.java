package com.dallafen.highlevel.ui.home.message.list.contract;

import com.dl.common.base.BaseNoDataObserver;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;

/**
 * Container of the message tabs; its own call is marking every message read.
 */
public interface IMessageListContract {

    interface View extends IView {
        /**
         * Called only after the server accepts the read-all request.
         */
        void readAllSuccess();
    }

    interface Presenter extends IPresenter<View> {
        /**
         * userId is passed through to the request as given.
         */
        void readAllMessage(String userId);
    }

    interface Model extends IModel {
        void readAllMessage(String userId, BaseNoDataObserver observer);
    }
}

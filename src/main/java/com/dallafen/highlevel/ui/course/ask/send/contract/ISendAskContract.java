/*
 * Splits sending a question into view, presenter and model roles: the presenter receives a ready
 * request body, the model sends it to an observer, and the view hears only of success.
 */
package com.dallafen.highlevel.ui.course.ask.send.contract;

import com.dl.common.base.BaseNoDataObserver;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;

import okhttp3.RequestBody;

public interface ISendAskContract {
    interface View extends IView {
        void sendSuccess();
    }

    interface Presenter extends IPresenter<View> {
        void sendAsk(RequestBody requestBody);
    }

    interface Model extends IModel {
        void sendAsk(RequestBody requestBody, BaseNoDataObserver observer);
    }
}

/*
 * Declares the MVP contract for posting a comment: the view hands a prepared request body to the
 * presenter, the model sends it with an observer that expects no payload, and the view is told on
 * success.
 */
package com.dallafen.highlevel.ui.personal.comment.contract;

import com.dl.common.base.BaseNoDataObserver;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;

import okhttp3.RequestBody;

public interface ISendCommentContract {

    interface Model extends IModel {
        void sendComment(RequestBody requestBody, BaseNoDataObserver baseNoDataObserver);
    }

    interface View extends IView {
        void sendSuccess();
    }

    interface Presenter extends IPresenter<View> {
        void sendComment(RequestBody requestBody);
    }
}

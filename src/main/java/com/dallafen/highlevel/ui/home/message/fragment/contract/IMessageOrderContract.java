/*
 * Declares the MVP roles for order messages. The presenter takes request parameters or a request
 * body. The model runs each call and reports to an observer. The view receives a page of messages
 * with a total, or a read confirmation.
 */
package com.dallafen.highlevel.ui.home.message.fragment.contract;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BaseNoDataObserver;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;
import com.dallafen.highlevel.ui.home.bean.MessageBean;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public interface IMessageOrderContract {

    interface View extends IView {
        /**
         * total is the full count on the server, not the size of this page; the view compares it
         * with the rows it already holds.
         */
        void setMessageList(List<MessageBean> messageList, int total);

        void readSuccess();
    }

    interface Presenter extends IPresenter<View> {
        void getMessageList(Map<String, String> map);

        void readMessage(RequestBody requestBody);
    }

    interface Model extends IModel {
        void getMessageList(Map<String, String> map, BaseListObserver<MessageBean> observer);

        void readMessage(RequestBody requestBody, BaseNoDataObserver observer);
    }
}

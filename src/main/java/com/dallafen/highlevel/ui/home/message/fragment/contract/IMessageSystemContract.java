/*
 * Declares the MVP roles for system messages. The presenter accepts query parameters or a request
 * body. The model performs each call against an observer. The view is handed one page of messages
 * plus a total, or a read confirmation.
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

public interface IMessageSystemContract {

    interface View extends IView {
        /**
         * total counts every matching message on the server, so comparing it with rows held tells
         * whether more pages exist.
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

/*
 * Declares the three roles of order creation. The presenter takes a ready request body, the model
 * sends that body and reports to a BaseDataObserver of OrderBean, and the view receives the
 * created order.
 */
package com.dallafen.highlevel.ui.order.submit.contract;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;
import com.dallafen.highlevel.ui.order.bean.OrderBean;

import okhttp3.RequestBody;

public interface IOrderSubmitContract {

    interface View extends IView {
        //订单创建成功
        void createSuccess(OrderBean orderBean);
    }

    interface Presenter extends IPresenter<View> {
        void createOrder(RequestBody body);
    }

    interface Model extends IModel {
        void createOrder(RequestBody body, BaseDataObserver<OrderBean> observer);
    }
}

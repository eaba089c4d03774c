/*
 * Declares the three layers of the order payment screen: the View receives results, the Presenter
 * takes the request input from the screen, and the Model performs each request and reports back
 * through an observer. Each Presenter method has a Model counterpart with the same input plus an
 * observer, and each successful response is routed to one View callback.
 */
package com.dallafen.highlevel.ui.order.pay.contract;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BaseNoDataObserver;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;
import com.dl.common.bean.NoDataModel;
import com.dallafen.highlevel.ui.order.bean.PayBean;
import com.dallafen.highlevel.ui.order.bean.PayResultBean;

import java.util.Map;

/**
 * Function:订单支付Contract
 */
public interface IOrderPayContract {
    /**
     * The paySuccess overloads are told apart by response type: NoDataModel comes from
     * pay(String), PayBean from pay(Map) and AppPayRequestBean from wechatPay, while queryPay
     * results go to querySuccess.
     */
    interface View extends IView {
        /**
         * 支付成功
         *
         * @param model
         */
        void paySuccess(NoDataModel model);

        /**
         * 支付成功
         *
         * @param payBean
         */
        void paySuccess(PayBean payBean);

        void paySuccess(PayBean.AppPayRequestBean payBean);

        void querySuccess(PayResultBean payResultBean);
    }

    interface Presenter extends IPresenter<View> {
        void pay(String orderId);

        void pay(Map<String, String> map);

        void wechatPay(Map<String, String> map);

        void queryPay(Map<String, String> map);
    }

    interface Model extends IModel {
        void pay(String orderId, BaseNoDataObserver observer);

        void pay(Map<String, String> map, BaseDataObserver<PayBean> observer);

        void wechatPay(Map<String, String> map, BaseDataObserver<PayBean.AppPayRequestBean> observer);

        void queryPay(Map<String, String> map, BaseDataObserver<PayResultBean> observer);
    }
}

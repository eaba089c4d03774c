/*
 * Defines the contract for a paged order listing: the view receives one page of orders plus the
 * server's total count, the presenter accepts request parameters, and the model runs the request
 * and reports through a list observer.
 */
package com.dallafen.highlevel.ui.personal.outpay.contract;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;
import com.dallafen.highlevel.ui.order.bean.OrderBean;

import java.util.List;
import java.util.Map;

public interface IOutPayContract {
    /**
     * View
     */
    interface View extends IView {
        void setOrderList(List<OrderBean> orderList, int total);
    }

    /**
     * Presenter
     */
    interface Presenter extends IPresenter<View> {
        void getOrderList(Map<String, String> map);
    }

    /**
     * Model
     */
    interface Model extends IModel {
        void getOrderList(Map<String, String> map, BaseListObserver<OrderBean> observer);
    }
}

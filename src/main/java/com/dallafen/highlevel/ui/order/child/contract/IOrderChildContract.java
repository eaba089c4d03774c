package com.dallafen.highlevel.ui.order.child.contract;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;
import com.dallafen.highlevel.ui.order.bean.OrderBean;

import java.util.List;
import java.util.Map;

/**
 * MVP contract for a paged order list: the presenter takes the query map, the model fetches it,
 * and the view receives each page.
 */
public interface IOrderChildContract {
    /**
     * M层  Model层
     */
    interface Model extends IModel {
        /**
         * Results arrive through the list observer rather than as a return value.
         */
        void getOrderList(Map<String, String> map, BaseListObserver<OrderBean> cb);
    }

    /**
     * V
     */
    interface View extends IView {
        /**
         * Passes the server's total count along with the page, so the view can tell when every
         * page has arrived.
         */
        void setOrderList(List<OrderBean> list, int count);
    }

    /**
     * P
     */
    interface Presenter extends IPresenter<View> {
        void getOrderList(Map<String, String> map);
    }
}

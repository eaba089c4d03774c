/*
 * Declares the order-detail screen's MVP roles. The model loads one order, cancels an order and
 * loads a course schedule, each reporting through its own observer type. The presenter exposes the
 * same three calls by id, and the view receives the order, a cancel confirmation and the schedule
 * list.
 */
package com.dallafen.highlevel.ui.order.detail.contract;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BaseListNoPageObserver;
import com.dl.common.base.BaseNoDataObserver;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;
import com.dallafen.highlevel.ui.course.bean.ScheduleCourseBean;
import com.dallafen.highlevel.ui.order.bean.OrderBean;

import java.util.List;

public interface IOrderDetailContract {

    interface Model extends IModel {
        void getOrderDetail(String orderId, BaseDataObserver<OrderBean> observer);
        void cancelOrder(String orderId,BaseNoDataObserver observer);
        void getSchedule(String courseId, BaseListNoPageObserver<ScheduleCourseBean> observer);

    }

    interface View extends IView {
        void setOrderDetail(OrderBean data);
        void cancelSuccess();
        void setSchedule(List<ScheduleCourseBean> data);


    }

    interface Presenter extends IPresenter<View> {
        void getOrderDetail(String orderId);
        void cancelOrder(String orderId);
        /**
         * Takes the ordered course's id, and the result list is not paged.
         */
        void getSchedule(String courseId);


    }
}

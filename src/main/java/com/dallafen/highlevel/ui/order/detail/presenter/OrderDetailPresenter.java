/*
 * Connects the order-detail screen to OrderDetailModel. Each public method starts one request and
 * gives the model an anonymous observer that turns request start, success, end and failure into
 * view calls. Loading the detail shows the full-screen loading state, and loading the schedule
 * dismisses it when that request ends. Cancelling shows and hides a dialog spinner. In every
 * failure handler, a "401" result from ExceptionManager goes to onTokenFail and any other result
 * goes to the view's error UI.
 */
package com.dallafen.highlevel.ui.order.detail.presenter;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BaseListNoPageObserver;
import com.dl.common.base.BaseNoDataObserver;
import com.dl.common.base.BasePresenter;
import com.dl.common.bean.NoDataModel;
import com.dl.common.manager.ExceptionManager;
import com.dallafen.highlevel.ui.course.bean.ScheduleCourseBean;
import com.dallafen.highlevel.ui.order.bean.OrderBean;
import com.dallafen.highlevel.ui.order.detail.contract.IOrderDetailContract;
import com.dallafen.highlevel.ui.order.detail.model.OrderDetailModel;

import java.util.List;

public class OrderDetailPresenter extends BasePresenter<IOrderDetailContract.View,IOrderDetailContract.Model>
        implements IOrderDetailContract.Presenter{
    @Override
    protected IOrderDetailContract.Model createModel() {
        return new OrderDetailModel();
    }

    @Override
    public void getOrderDetail(String orderId) {
        mModel.getOrderDetail(orderId, new BaseDataObserver<OrderBean>() {
            @Override
            public void onRequestStart() {
                mView.showUILoading();
            }

            @Override
            public void onSuccess(OrderBean orderBean) {
                mView.setOrderDetail(orderBean);
            }

            // Left empty because the view ends the loading state itself: setOrderDetail does it
            // for COMBINATION and COURSE orders, and getSchedule's end callback does it for every
            // other order type.
            @Override
            public void onRequestEnd() {

            }

            @Override
            public void onFailure(Throwable e) {
                // handleException turns the throwable into a string, and only the exact value
                // "401" is treated as a token failure.
                if (ExceptionManager.handleException(e).equals("401")){
                    mView.onTokenFail();
                }else {
                    mView.errorUI();
                }
            }
        });
    }

    @Override
    public void getSchedule(String courseId) {
        // The view starts this only for orders that are neither COMBINATION nor COURSE, and only
        // after the detail has arrived.
        mModel.getSchedule(courseId, new BaseListNoPageObserver<ScheduleCourseBean>() {
            @Override
            public void onRequestStart() {

            }

            @Override
            public void onSuccess(List<ScheduleCourseBean> scheduleList) {
                mView.setSchedule(scheduleList);
            }

            @Override
            public void onRequestEnd() {
                // Ends the loading that getOrderDetail started; the view's override of this method
                // also finishes pull-to-refresh.
                mView.dismissUILoading();
            }

            @Override
            public void onFailure(Throwable e) {
                if (ExceptionManager.handleException(e).equals("401")){
                    mView.onTokenFail();
                }else {
                    // handleException is called a second time here to get the message the error
                    // dialog shows.
                    mView.errorDialog(ExceptionManager.handleException(e));
                }
            }
        });
    }

    @Override
    public void cancelOrder(String orderId) {
        mModel.cancelOrder(orderId, new BaseNoDataObserver() {
            @Override
            public void onRequestStart() {
                mView.showDialogLoading();
            }

            @Override
            public void onSuccess(NoDataModel noDataModel) {
                // The view reacts by reloading the detail, so the screen then shows the order's
                // new status.
                mView.cancelSuccess();
            }

            @Override
            public void onRequestEnd() {
                mView.dismissDialogLoading();
            }

            @Override
            public void onFailure(Throwable e) {
                if (ExceptionManager.handleException(e).equals("401")){
                    mView.onTokenFail();
                }else {
                    mView.errorDialog(ExceptionManager.handleException(e));
                }
            }
        });
    }
}

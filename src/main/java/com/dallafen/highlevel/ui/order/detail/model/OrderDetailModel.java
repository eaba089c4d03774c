/*
 * Issues the order-detail, course-schedule and cancel-order network requests through one NetApi.
 * Each request runs on the RxJava IO scheduler, and its results reach the caller's observer on the
 * Android main thread. The model keeps no request state; the observer handles every outcome.
 */
package com.dallafen.highlevel.ui.order.detail.model;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BaseListNoPageObserver;
import com.dl.common.base.BaseModel;
import com.dl.common.base.BaseNoDataObserver;
import com.dallafen.highlevel.net.NetApi;
import com.dallafen.highlevel.net.NetClient;
import com.dallafen.highlevel.ui.course.bean.ScheduleCourseBean;
import com.dallafen.highlevel.ui.order.bean.OrderBean;
import com.dallafen.highlevel.ui.order.detail.contract.IOrderDetailContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class OrderDetailModel extends BaseModel implements IOrderDetailContract.Model{
    /**
     * Fetched once from the NetClient singleton when the model is constructed, then reused by
     * every request.
     */
    private final NetApi netApi;

    public OrderDetailModel() {
        this.netApi = NetClient.getInstance().getNetApi();
    }

    @Override
    public void getOrderDetail(String orderId, BaseDataObserver<OrderBean> observer) {
        // subscribeOn moves the call off the main thread, and observeOn brings the callbacks back
        // to it so observers may touch views directly; the two methods below repeat this pattern.
        netApi.getOrderDetail(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void getSchedule(String courseId, BaseListNoPageObserver<ScheduleCourseBean> observer) {
        netApi.getCourseSchedule(courseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void cancelOrder(String orderId, BaseNoDataObserver observer) {
        netApi.cancelOrder(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}

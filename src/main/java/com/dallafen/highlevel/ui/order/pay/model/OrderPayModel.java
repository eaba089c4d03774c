/*
 * Runs the four payment requests of the contract's Model against the network API. Each method
 * builds the request observable, subscribes on the IO scheduler and observes on the Android main
 * thread, so the caller's observer gets its callbacks on the UI thread and may update views
 * directly. The class keeps no state besides the API handle and returns nothing; results reach the
 * caller only through the observer it passes in.
 */
package com.dallafen.highlevel.ui.order.pay.model;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BaseModel;
import com.dl.common.base.BaseNoDataObserver;
import com.dallafen.highlevel.net.NetApi;
import com.dallafen.highlevel.net.NetClient;
import com.dallafen.highlevel.ui.order.bean.PayBean;
import com.dallafen.highlevel.ui.order.bean.PayResultBean;
import com.dallafen.highlevel.ui.order.pay.contract.IOrderPayContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class OrderPayModel extends BaseModel implements IOrderPayContract.Model {
    private final NetApi netApi;

    public OrderPayModel() {
        // Takes the API from the NetClient singleton once, at construction, and reuses it for
        // every request.
        netApi = NetClient.getInstance().getNetApi();
    }

    @Override
    public void pay(String orderId, BaseNoDataObserver observer) {
        // Only this request takes a bare order id; its observer delivers a NoDataModel rather than
        // a typed bean.
        netApi.payOrderWithYL(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void pay(Map<String, String> map, BaseDataObserver<PayBean> observer) {
        netApi.payOrder(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void wechatPay(Map<String, String> map, BaseDataObserver<PayBean.AppPayRequestBean> observer) {
        netApi.wechatPay(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void queryPay(Map<String, String> map, BaseDataObserver<PayResultBean> observer) {
        netApi.queryPayStatus(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}

/*
 * Sends the create-order request through the shared NetClient API and passes the result to the
 * observer it is given.
 */
package com.dallafen.highlevel.ui.order.submit.model;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BaseModel;
import com.dallafen.highlevel.net.NetClient;
import com.dallafen.highlevel.ui.order.bean.OrderBean;
import com.dallafen.highlevel.ui.order.submit.contract.IOrderSubmitContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class OrderSubmitModel extends BaseModel implements IOrderSubmitContract.Model {

    @Override
    public void createOrder(RequestBody body, BaseDataObserver<OrderBean> observer) {
        // The request runs on an RxJava io thread and is observed on the Android main thread, so
        // the observer may touch views directly. Nothing is sent until subscribe is called here.
        NetClient.getInstance().getNetApi().createOrder(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}

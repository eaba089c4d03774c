/*
 * Fetches the order list from the network client's API using the given query map. The request runs
 * on an I/O thread, and results reach the observer on the Android main thread, so the observer's
 * callbacks can update views directly.
 */
package com.dallafen.highlevel.ui.personal.outpay.model;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BaseModel;
import com.dallafen.highlevel.net.NetClient;
import com.dallafen.highlevel.ui.order.bean.OrderBean;
import com.dallafen.highlevel.ui.personal.outpay.contract.IOutPayContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class OutPayModel extends BaseModel implements IOutPayContract.Model {

    @Override
    public void getOrderList(Map<String, String> map, BaseListObserver<OrderBean> observer) {
        NetClient.getInstance().getNetApi().getOrderList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}

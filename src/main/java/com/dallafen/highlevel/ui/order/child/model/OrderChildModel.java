/*
 * Fetches a page of orders through the shared NetClient API, using the map as request parameters.
 * The request runs on the IO scheduler, and results reach the supplied observer on the Android
 * main thread.
 */
package com.dallafen.highlevel.ui.order.child.model;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BaseModel;
import com.dallafen.highlevel.net.NetClient;
import com.dallafen.highlevel.ui.order.bean.OrderBean;
import com.dallafen.highlevel.ui.order.child.contract.IOrderChildContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class OrderChildModel extends BaseModel implements IOrderChildContract.Model {
    @Override
    public void getOrderList(Map<String, String> map, BaseListObserver<OrderBean> cb) {
        NetClient.getInstance().getNetApi()
                .getOrderList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(cb);
    }
}

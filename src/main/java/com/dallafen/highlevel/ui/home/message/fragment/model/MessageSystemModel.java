/*
 * Sends system message requests through the shared network API. Each method hands the presenter's
 * observer to the call, so results come back through callbacks, not return values.
 */
package com.dallafen.highlevel.ui.home.message.fragment.model;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BaseModel;
import com.dl.common.base.BaseNoDataObserver;
import com.dallafen.highlevel.net.NetApi;
import com.dallafen.highlevel.net.NetClient;
import com.dallafen.highlevel.ui.home.bean.MessageBean;
import com.dallafen.highlevel.ui.home.message.fragment.contract.IMessageSystemContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import okhttp3.RequestBody;

public class MessageSystemModel extends BaseModel implements IMessageSystemContract.Model {
    /**
     * Obtained from NetClient.getInstance() at construction and shared by both calls.
     */
    private final NetApi netApi = NetClient.getInstance().getNetApi();

    @Override
    public void getMessageList(Map<String, String> map, BaseListObserver<MessageBean> observer) {
        // Subscribing on the io scheduler keeps the network work off the UI thread, and observeOn
        // delivers callbacks on the Android main thread where views may be updated.
        netApi.getMessageList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void readMessage(RequestBody requestBody, BaseNoDataObserver observer) {
        // Threads exactly like getMessageList; success yields a no-data result to the observer.
        netApi.readMessage(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}

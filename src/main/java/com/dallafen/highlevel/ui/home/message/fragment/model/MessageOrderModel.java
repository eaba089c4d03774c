/*
 * Runs order message requests through the shared network API. Each method subscribes the
 * presenter's observer, so results arrive through its callbacks rather than as return values.
 */
package com.dallafen.highlevel.ui.home.message.fragment.model;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BaseModel;
import com.dl.common.base.BaseNoDataObserver;
import com.dallafen.highlevel.net.NetApi;
import com.dallafen.highlevel.net.NetClient;
import com.dallafen.highlevel.ui.home.bean.MessageBean;
import com.dallafen.highlevel.ui.home.message.fragment.contract.IMessageOrderContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import okhttp3.RequestBody;

public class MessageOrderModel extends BaseModel implements IMessageOrderContract.Model {
    /**
     * Taken from NetClient.getInstance() when the model is built and reused for every call.
     */
    private final NetApi netApi = NetClient.getInstance().getNetApi();

    @Override
    public void getMessageList(Map<String, String> map, BaseListObserver<MessageBean> observer) {
        // The request runs on the RxJava io scheduler and the result is delivered on the Android
        // main thread, so observer callbacks may touch views directly.
        netApi.getMessageList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void readMessage(RequestBody requestBody, BaseNoDataObserver observer) {
        // Same threading as getMessageList; on success the observer gets a no-data result.
        netApi.readMessage(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}

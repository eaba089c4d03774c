/*
 * Fetches the uncommented list and the paged comment list from the shared network API. Each
 * request runs on the io scheduler and delivers its results on the Android main thread, so
 * observers can update views directly.
 */
package com.dallafen.highlevel.ui.personal.comment.model;

import com.dl.common.base.BaseListNoPageObserver;
import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BaseModel;
import com.dallafen.highlevel.net.NetApi;
import com.dallafen.highlevel.net.NetClient;
import com.dallafen.highlevel.ui.personal.bean.MyCommentBean;
import com.dallafen.highlevel.ui.personal.comment.contract.IMyCommentContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class MyCommentModel extends BaseModel implements IMyCommentContract.Model {
    /**
     * Looked up once in the constructor from the NetClient singleton and reused by both requests.
     */
    private final NetApi netApi;

    public MyCommentModel() {
        netApi = NetClient.getInstance().getNetApi();
    }

    @Override
    public void getUnComment(String userId, BaseListNoPageObserver<MyCommentBean> baseListNoPageObserver) {
        netApi.getUnComment(userId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(baseListNoPageObserver);
    }

    @Override
    public void getComment(Map<String, String> map, BaseListObserver<MyCommentBean> baseListObserver) {
        // The map goes to the API unchanged; the caller builds the paging and filter keys.
        netApi.getMyComment(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(baseListObserver);
    }
}

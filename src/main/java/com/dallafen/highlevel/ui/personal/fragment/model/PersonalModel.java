/*
 * Fetches the personal page's data through the shared network API: user detail, user level,
 * message count and the level list. Each method only schedules its request and hands the results
 * to the observer it is given.
 */
package com.dallafen.highlevel.ui.personal.fragment.model;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BaseModel;
import com.dallafen.highlevel.net.NetApi;
import com.dallafen.highlevel.net.NetClient;
import com.dallafen.highlevel.ui.home.bean.MessageCountBean;
import com.dallafen.highlevel.ui.personal.bean.LevelBean;
import com.dallafen.highlevel.ui.personal.bean.ScoreBean;
import com.dallafen.highlevel.ui.personal.fragment.contract.IPersonalContract;
import com.dallafen.highlevel.ui.user.bean.UserBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PersonalModel extends BaseModel implements IPersonalContract.Model {
    /**
     * Taken once from the NetClient singleton when the model is built.
     */
    private final NetApi netApi;

    public PersonalModel() {
        netApi = NetClient.getInstance().getNetApi();
    }

    @Override
    public void getLevelList(BaseListObserver<LevelBean> baseListObserver) {
        // The request runs on the IO scheduler, and results are delivered on the Android main
        // thread, so observers may update views directly. The other three methods follow the same
        // pattern.
        netApi.getLevelList("0").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(baseListObserver);
    }

    @Override
    public void getUserInfo(String userId, BaseDataObserver<UserBean> baseObserver) {
        netApi.getUserDetail(userId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(baseObserver);
    }

    @Override
    public void getMessageCount(String uid, Observer<MessageCountBean> observer) {
        // The bare Observer receives onSubscribe, so only it could cancel this request.
        netApi.getMessageCount(uid).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    @Override
    public void getUserLevel(String uid, BaseDataObserver<ScoreBean> baseObserver) {
        netApi.getUserLevel(uid).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(baseObserver);
    }
}

/*
 * Fetches score details through the shared network client. The parameters go straight to the API,
 * the request runs on an IO thread, and the result reaches the given observer on the Android main
 * thread, so its callbacks may update views.
 */
package com.dallafen.highlevel.ui.personal.score.model;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BaseModel;
import com.dallafen.highlevel.net.NetClient;
import com.dallafen.highlevel.ui.personal.bean.ScoreBean;
import com.dallafen.highlevel.ui.personal.score.contract.IScoreContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class ScoreModel extends BaseModel implements IScoreContract.Model {

    @Override
    public void getScoreDetail(Map<String, String> map, BaseDataObserver<ScoreBean> observer) {
        // Nothing is sent until subscribe. The presenter supplies the observer and so decides how
        // each outcome reaches the view.
        NetClient.getInstance().getNetApi()
                .getScoreDetail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}

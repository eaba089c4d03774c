/*
 * Fetches the registration agreement content from the network for the presenter. The request runs
 * on an IO thread and delivers to the given list observer on the Android main thread, so the
 * observer can update views directly.
 */
package com.dallafen.highlevel.ui.user.register.model;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BaseModel;
import com.dallafen.highlevel.bean.WebContentBean;
import com.dallafen.highlevel.net.NetClient;
import com.dallafen.highlevel.ui.user.register.contract.IRegisterAgreementContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RegisterAgreementModel extends BaseModel implements IRegisterAgreementContract.Model {

    @Override
    public void getAgreement(String keys, BaseListObserver<WebContentBean> observer) {
        // The first argument is always the fixed string "0"; only the keys come from the caller.
        NetClient.getInstance().getNetApi().getWebContentList("0", keys)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}

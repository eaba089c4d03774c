/*
 * Fetches the service contact list through the shared NetClient API and hands it to the caller's
 * list observer.
 */
package com.dallafen.highlevel.ui.personal.about.model;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BaseModel;
import com.dallafen.highlevel.net.NetClient;
import com.dallafen.highlevel.ui.personal.about.contract.IAboutUsContract;
import com.dallafen.highlevel.ui.personal.bean.ServiceBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AboutUsModel extends BaseModel implements IAboutUsContract.Model {

    @Override
    public void getServiceList(BaseListObserver<ServiceBean> observer) {
        // Network work runs on an io thread and callbacks arrive on the main thread. The request
        // starts only when subscribe is called here.
        NetClient.getInstance().getNetApi().getServiceList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}

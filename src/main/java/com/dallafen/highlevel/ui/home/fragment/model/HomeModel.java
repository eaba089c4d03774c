/*
 * Runs each home-screen request by calling the matching NetApi endpoint and subscribing the
 * caller's observer to it. Every method builds the same chain: the request is subscribed on the
 * RxJava io scheduler so network work stays off the UI thread, and results are observed on the
 * Android main thread so observers can update views directly. The only state is the NetApi
 * reference, which is fetched once at construction. Each call starts a new subscription and
 * returns without waiting for the result.
 */
package com.dallafen.highlevel.ui.home.fragment.model;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BaseListNoPageObserver;
import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BaseModel;
import com.dl.common.base.BaseNoDataObserver;
import com.dallafen.highlevel.bean.IntegralBean;
import com.dallafen.highlevel.net.NetApi;
import com.dallafen.highlevel.net.NetClient;
import com.dallafen.highlevel.ui.course.bean.SeriesCourseBean;
import com.dallafen.highlevel.ui.home.bean.BannerBean;
import com.dallafen.highlevel.ui.home.bean.HomeCourseBean;
import com.dallafen.highlevel.ui.home.bean.MessageCountBean;
import com.dallafen.highlevel.ui.home.bean.VersionBean;
import com.dallafen.highlevel.ui.home.fragment.bean.VisitTokenBean;
import com.dallafen.highlevel.ui.home.fragment.contract.IHomeContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class HomeModel extends BaseModel implements IHomeContract.Model {
    /**
     * Set once in the constructor from NetClient.getInstance() and never reassigned, so every
     * request method on this instance goes through the same API object.
     */
    private final NetApi netApi;

    public HomeModel() {
        this.netApi = NetClient.getInstance().getNetApi();
    }

    @Override
    public void getVisitToken(BaseDataObserver<VisitTokenBean> observer) {
        // subscribeOn moves the upstream request onto the io pool, while observeOn affects only
        // what follows it, so the observer's callbacks run on the main thread.
        netApi.getVisitToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void getBanner(BaseListNoPageObserver<BannerBean> observer) {
        // The fixed "PHONEHOME" argument picks which banner list is requested, and callers have no
        // way to pass another value.
        netApi.getBannerList("PHONEHOME")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void getHomeCourse(BaseListNoPageObserver<HomeCourseBean> observer) {
        netApi.getHomeCourse()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void getMessageCount(String uid,Observer<MessageCountBean> observer) {
        // The uid is passed to the endpoint unchanged, with no check for null or empty values.
        netApi.getMessageCount(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void getSeriesCourse(Map<String, String> params, BaseListObserver<SeriesCourseBean> observer) {
        // The params map goes to the endpoint as given, so paging and filter keys are the caller's
        // responsibility.
        netApi.getSeriesCourse(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void getRule(String userId, BaseListNoPageObserver<IntegralBean> observer) {
        netApi.getIntegralRule(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void addScore(Map<String, String> params, BaseNoDataObserver noDataObserver) {
        netApi.addScore(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(noDataObserver);
    }

    @Override
    public void getVersion(BaseDataObserver<VersionBean> observer) {
        // The platform is always sent as the fixed string "Android".
        netApi.getVersion("Android")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}

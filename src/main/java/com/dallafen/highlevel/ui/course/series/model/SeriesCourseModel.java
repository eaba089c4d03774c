/*
 * Requests a page of series courses through the shared network client and hands the result to the
 * caller's list observer.
 */
package com.dallafen.highlevel.ui.course.series.model;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BaseModel;
import com.dallafen.highlevel.net.NetClient;
import com.dallafen.highlevel.ui.course.bean.SeriesCourseBean;
import com.dallafen.highlevel.ui.course.series.contract.ISeriesCourseContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class SeriesCourseModel extends BaseModel implements ISeriesCourseContract.Model {
    @Override
    public void getSeriesCourse(Map<String, String> map, BaseListObserver<SeriesCourseBean> observer) {
        NetClient.getInstance()
                .getNetApi()
                .getSeriesCourse(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}

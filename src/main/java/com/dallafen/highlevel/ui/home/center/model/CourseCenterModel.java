/*
 * Runs the three course centre requests against NetApi. Each does its network work on the io
 * scheduler and delivers its result on the Android main thread to the observer the caller passes
 * in. The only state is the NetApi reference, which is obtained once in the constructor and shared
 * by all three calls.
 */
package com.dallafen.highlevel.ui.home.center.model;

import com.dl.common.base.BaseListNoPageObserver;
import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BaseModel;
import com.dallafen.highlevel.net.NetApi;
import com.dallafen.highlevel.net.NetClient;
import com.dallafen.highlevel.ui.course.bean.CourseBean;
import com.dallafen.highlevel.ui.course.bean.SubjectBean;
import com.dallafen.highlevel.ui.home.bean.HomeSortBean;
import com.dallafen.highlevel.ui.home.center.contract.ICourseCenterContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class CourseCenterModel extends BaseModel implements ICourseCenterContract.Model {

    private final NetApi netApi;

    public CourseCenterModel() {
        // Taken from the NetClient singleton once, so every request made by this model goes
        // through the same API object.
        netApi = NetClient.getInstance().getNetApi();
    }

    @Override
    public void getCourseList(Map<String, String> map, BaseListObserver<CourseBean> observer) {
        // The filter map is sent as given, including its page entry; observing on the main thread
        // is what lets the observer's callbacks touch views directly.
        netApi.getCouseCenter(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void getSubject(BaseListNoPageObserver<SubjectBean> observer) {
        // Takes no filter from the caller and always passes the same fixed argument.
        netApi.getSubjectList("")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void getSort(BaseListNoPageObserver<HomeSortBean> observer) {
        netApi.getSortList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}

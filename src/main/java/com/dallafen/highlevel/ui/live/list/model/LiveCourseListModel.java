/*
 * Performs the three live-course-list requests through one NetApi instance, obtained from the
 * shared NetClient when the model is created. Every request is subscribed on the IO scheduler and
 * delivered on the Android main thread. Results go only to the observer passed in.
 */
package com.dallafen.highlevel.ui.live.list.model;

import com.dl.common.base.BaseListNoPageObserver;
import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BaseModel;
import com.dallafen.highlevel.net.NetApi;
import com.dallafen.highlevel.net.NetClient;
import com.dallafen.highlevel.ui.course.bean.CourseBean;
import com.dallafen.highlevel.ui.course.bean.SubjectBean;
import com.dallafen.highlevel.ui.home.bean.HomeSortBean;
import com.dallafen.highlevel.ui.live.list.contract.ILiveCourseListContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class LiveCourseListModel extends BaseModel implements ILiveCourseListContract.Model {
    /**
     * Fetched once in the constructor and reused by all three methods.
     */
    private final NetApi netApi;

    public LiveCourseListModel() {
        netApi = NetClient.getInstance().getNetApi();
    }

    @Override
    public void getCourseList(Map<String, String> map, BaseListObserver<CourseBean> baseListObserver) {
        // The parameter map is passed through unchanged, so all paging and filter values come from
        // the caller.
        netApi.getCouseCenter(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseListObserver);
    }

    @Override
    public void getSubject(BaseListNoPageObserver<SubjectBean> baseListNoPageObserver) {
        // Unlike the course list, subjects take no caller parameters, and the same fixed argument
        // is sent every time.
        netApi.getSubjectList("")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseListNoPageObserver);
    }

    @Override
    public void getSort(BaseListNoPageObserver<HomeSortBean> baseListNoPageObserver) {
        // Sort entries need no arguments and come back as one unpaged list.
        netApi.getSortList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseListNoPageObserver);
    }
}

/*
 * Fetches the current user's course list for the given query map through the shared network API.
 * The request runs on the io scheduler and results come back on the Android main thread, so the
 * observer's callbacks can update views directly.
 */
package com.dallafen.highlevel.ui.course.child.model;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BaseModel;
import com.dallafen.highlevel.net.NetClient;
import com.dallafen.highlevel.ui.course.bean.CourseBean;
import com.dallafen.highlevel.ui.course.child.contract.ICourseChildContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class CourseChildModel extends BaseModel implements ICourseChildContract.Model {
    @Override
    public void getCourseList(Map<String, String> map, BaseListObserver<CourseBean> observer) {
        NetClient.getInstance().getNetApi()
                .getMyCourse(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}

/*
 * Runs the teacher-list request for the presenter by sending the parameter map through the shared
 * network client, and reports every result to the observer the caller supplies.
 */
package com.dallafen.highlevel.ui.home.teacher.list.model;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BaseModel;
import com.dallafen.highlevel.net.NetClient;
import com.dallafen.highlevel.ui.home.bean.TeacherBean;
import com.dallafen.highlevel.ui.home.teacher.list.contract.ITeacherListContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class TeacherListModel extends BaseModel implements ITeacherListContract.Model {
    @Override
    public void getTeacherList(Map<String, String> map, BaseListObserver<TeacherBean> listObserver) {
        // The request runs on the IO scheduler and the observer is called on the Android main
        // thread, so its callbacks can touch views directly.
        NetClient.getInstance().getNetApi().getTeacherList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listObserver);
    }
}

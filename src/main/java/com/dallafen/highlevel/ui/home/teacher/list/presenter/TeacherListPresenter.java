/*
 * Connects the teacher-list view to its model. getTeacherList forwards the parameter map and
 * supplies an observer that turns request start, success, end and failure into view calls: loading
 * indicator, list update, token expiry or error screen.
 */
package com.dallafen.highlevel.ui.home.teacher.list.presenter;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BasePresenter;
import com.dl.common.manager.ExceptionManager;
import com.dallafen.highlevel.ui.home.bean.TeacherBean;
import com.dallafen.highlevel.ui.home.teacher.list.contract.ITeacherListContract;
import com.dallafen.highlevel.ui.home.teacher.list.model.TeacherListModel;

import java.util.List;
import java.util.Map;

public class TeacherListPresenter extends BasePresenter<ITeacherListContract.View, ITeacherListContract.Model> implements ITeacherListContract.Presenter {
    @Override
    protected ITeacherListContract.Model createModel() {
        return new TeacherListModel();
    }

    @Override
    public void getTeacherList(Map<String, String> map) {
        // A new observer is built for each call, and because the model delivers on the main
        // thread, each callback calls the view directly.
        mModel.getTeacherList(map, new BaseListObserver<TeacherBean>() {
            @Override
            public void onRequestStart() {
                mView.showUILoading();
            }

            @Override
            public void onSuccess(List<TeacherBean> t, int total) {
                mView.setTeacherList(t,total);
            }

            @Override
            public void onRequestEnd() {
                mView.dismissUILoading();
            }

            @Override
            public void onFailure(Throwable e) {
                // Only a failure whose handled code string equals "401" goes to onTokenFail, and
                // every other failure shows the error UI.
                if(ExceptionManager.handleException(e).equals("401")){
                    mView.onTokenFail();
                }else {
                    mView.errorUI();
                }
            }
        });
    }
}

/*
 * Defines the contract for the paged teacher list. The view asks the presenter with a map of
 * request parameters, and the presenter passes that map to the model with an observer. Results
 * return to the view as one page of teachers plus the overall total.
 */
package com.dallafen.highlevel.ui.home.teacher.list.contract;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;
import com.dallafen.highlevel.ui.home.bean.TeacherBean;

import java.util.List;
import java.util.Map;

public interface ITeacherListContract {

    interface Model extends IModel {
        /**
         * 老师列表
         */
        void getTeacherList(Map<String, String> map, BaseListObserver<TeacherBean> listObserver);
    }

    interface View extends IView {
        /**
         * 获取老师列表的回调
         */
        void setTeacherList(List<TeacherBean> teacherBean, int total);
    }

    interface Presenter extends IPresenter<View> {
        /**
         * 老师列表
         */
        void getTeacherList(Map<String, String> map);
    }
}

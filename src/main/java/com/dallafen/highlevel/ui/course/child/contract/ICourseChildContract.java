/*
 * Loads a course list: the presenter takes a map of request parameters, the model delivers
 * CourseBean items to a list observer, and the view receives the list with an everyPage count.
 */
package com.dallafen.highlevel.ui.course.child.contract;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;
import com.dallafen.highlevel.ui.course.bean.CourseBean;

import java.util.List;
import java.util.Map;

public interface ICourseChildContract {
    interface View extends IView {
        void setCourseList(List<CourseBean> courseList,int everyPage);

    }

    interface Presenter extends IPresenter<View> {
        void getCourseList(Map<String, String> map);
    }

    interface Model extends IModel {
        void getCourseList(Map<String, String> map, BaseListObserver<CourseBean> observer);
    }
}

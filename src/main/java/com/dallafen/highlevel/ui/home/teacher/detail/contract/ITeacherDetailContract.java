/*
 * Defines the teacher detail screen's three roles: Model fetches a teacher's details and course
 * list into observers, Presenter takes a teacher id and starts those fetches, and View receives
 * the results.
 */
package com.dallafen.highlevel.ui.home.teacher.detail.contract;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BaseListNoPageObserver;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;
import com.dallafen.highlevel.ui.course.bean.CourseBean;
import com.dallafen.highlevel.ui.home.bean.TeacherBean;

import java.util.List;

public interface ITeacherDetailContract {

    interface Model extends IModel {

        void getTeacherDetail(String teacherId, BaseDataObserver<TeacherBean> observer);

        /**
         * Model names this fetch getTCourseList, while Presenter exposes it as getCourseList.
         */
        void getTCourseList(String teacherId, BaseListNoPageObserver<CourseBean> observer);

    }

    interface View extends IView {

        void setTeacherDetail(TeacherBean teacherBean);

        void setCourseList(List<CourseBean> courseBeanList);

    }

    interface Presenter extends IPresenter<View> {

        void getTeacherDetail(String teacherId);

        void getCourseList(String teacherId);

    }

}

/*
 * Declares the model, presenter and view roles for the series course detail screen. The presenter
 * takes a course or teacher id, and the model fetches the series detail, the buy status and the
 * teacher's course list through observers. Each result reaches the view through the matching
 * setter.
 */
package com.dallafen.highlevel.ui.course.detail.contract;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BaseListNoPageObserver;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;
import com.dallafen.highlevel.ui.course.bean.CourseBean;
import com.dallafen.highlevel.ui.course.bean.JudgeBuyBean;
import com.dallafen.highlevel.ui.course.bean.SeriesCourseBean;

import java.util.List;

/**
 * description: 系列课程合同
 */

public interface ISeriesCourseDetailContract {

    interface Model extends IModel {
        void getSeriesDetail(String courseId, BaseDataObserver<SeriesCourseBean> observer);
        void getBuyStatus(String courseId,BaseDataObserver<JudgeBuyBean> observer);
        void getTCourseList(String teacherId, BaseListNoPageObserver<CourseBean> observer);

    }

    interface Presenter extends IPresenter<View> {

        void getSeriesDetail(String courseId);
        void getBuyStatus(String courseId);
        void getCourseList(String teacherId);
    }

    interface View extends IView {
        void setDetail(SeriesCourseBean data);
        void setBuyStatus(JudgeBuyBean data);
        void setCourseList(List<CourseBean> mList);

    }
}

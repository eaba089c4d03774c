/*
 * Defines the three roles of the course centre screen. The View starts requests through the
 * Presenter, which hands the Model an observer. Results come back through that observer to the
 * View's setters. Course lists also carry a total count, while subject and sort lists do not.
 */
package com.dallafen.highlevel.ui.home.center.contract;

import com.dl.common.base.BaseListNoPageObserver;
import com.dl.common.base.BaseListObserver;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;
import com.dallafen.highlevel.ui.course.bean.CourseBean;
import com.dallafen.highlevel.ui.course.bean.SubjectBean;
import com.dallafen.highlevel.ui.home.bean.HomeSortBean;

import java.util.List;
import java.util.Map;

public interface ICourseCenterContract {

    interface View extends IView {

        /**
         * total is the count across all pages; the activity compares it with the rows collected so
         * far to decide whether more can load.
         */
        void setCourseList(List<CourseBean> courseBeanList, int total);

        void setSubject(List<SubjectBean> subjectBeanList);

        void setSortList(List<HomeSortBean> sortBeanList);
    }

    interface Presenter extends IPresenter<View> {

        void getCourseList(Map<String, String> map);

        void getSubject();

        void getSort();
    }

    interface Model extends IModel {

        void getCourseList(Map<String, String> map, BaseListObserver<CourseBean> observer);

        void getSubject(BaseListNoPageObserver<SubjectBean> observer);

        void getSort(BaseListNoPageObserver<HomeSortBean> observer);
    }
}

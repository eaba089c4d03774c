/*
 * Declares the contract for a live course list screen. It covers one paged course request driven
 * by a parameter map, plus two parameterless lookups for subjects and sort entries. The view
 * receives either one page with an overall total or a whole list.
 */
package com.dallafen.highlevel.ui.live.list.contract;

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

public interface ILiveCourseListContract {
    /**
     * Paged courses use BaseListObserver, which also reports a total, while subject and sort lists
     * use BaseListNoPageObserver.
     */
    interface Model extends IModel {
        void getCourseList(Map<String, String> map, BaseListObserver<CourseBean> baseListObserver);

        void getSubject(BaseListNoPageObserver<SubjectBean> baseListNoPageObserver);

        void getSort(BaseListNoPageObserver<HomeSortBean> baseListNoPageObserver);
    }

    interface View extends IView {
        void setCourseList(List<CourseBean> courseBeans, int total);

        void setSubject(List<SubjectBean> subjectBeans);

        void setSortList(List<HomeSortBean> beans);
    }

    interface Presenter extends IPresenter<View> {
        void getCourseList(Map<String, String> map);

        void getSubject();

        void getSort();
    }
}

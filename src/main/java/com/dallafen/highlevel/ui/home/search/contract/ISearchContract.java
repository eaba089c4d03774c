/*
 * Ties together the search screen's view, presenter and model for two calls. One is a course
 * search driven by a map of request parameters, and the other fetches the hot search keywords.
 */
package com.dallafen.highlevel.ui.home.search.contract;

import com.dl.common.base.BaseListNoPageObserver;
import com.dl.common.base.BaseListObserver;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;
import com.dallafen.highlevel.ui.course.bean.CourseBean;
import com.dallafen.highlevel.ui.home.bean.SearchBean;

import java.util.List;
import java.util.Map;

public interface ISearchContract {

    interface View extends IView {
        /**
         * total is the full server-side count, not the size of this page.
         */
        void setCourseList(List<CourseBean> courseBeanList, int total);

        void setSearchKey(List<SearchBean> searchBeanList);
    }

    interface Presenter extends IPresenter<View> {
        void getCourseList(Map<String, String> map);

        //热门搜索关键字
        void getSearchKey();
    }

    interface Model extends IModel {
        /**
         * Course results come through a list observer, while the hot keywords use a no-page
         * observer.
         */
        void getCourseList(Map<String, String> map, BaseListObserver<CourseBean> observer);

        void getSearchKey(BaseListNoPageObserver<SearchBean> observer);
    }
}

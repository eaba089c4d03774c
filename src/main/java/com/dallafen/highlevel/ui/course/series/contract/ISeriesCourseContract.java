/*
 * Defines the model, view and presenter roles for the series-course list: the presenter passes a
 * query map to the model, and the view gets back one page of rows plus a total.
 */
package com.dallafen.highlevel.ui.course.series.contract;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;
import com.dallafen.highlevel.ui.course.bean.SeriesCourseBean;

import java.util.List;
import java.util.Map;

public interface ISeriesCourseContract {

    interface Model extends IModel {
        void getSeriesCourse(Map<String, String> map, BaseListObserver<SeriesCourseBean> observer);
    }

    interface View extends IView {
        /**
         * total is compared by the view with the rows collected so far to decide whether more
         * pages remain.
         */
        void setSeriesCourse(List<SeriesCourseBean> seriesCourse, int total);
    }

    interface Presenter extends IPresenter<ISeriesCourseContract.View> {
        void getSeriesCourse(Map<String, String> map);
    }
}

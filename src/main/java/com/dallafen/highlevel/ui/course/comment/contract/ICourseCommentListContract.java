/*
 * Declares the course comment list contract: the presenter takes a query map, the model fetches
 * comments and reports them to a BaseListObserver, and the view gets one page with its total.
 * @QueryMap is Retrofit's annotation for a map of query parameters.
 */
package com.dallafen.highlevel.ui.course.comment.contract;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;
import com.dallafen.highlevel.ui.course.bean.CourseCommentBean;

import java.util.List;
import java.util.Map;

import retrofit2.http.QueryMap;

public interface ICourseCommentListContract {
    interface Model extends IModel {
        void getComment(@QueryMap Map<String, String> map, BaseListObserver<CourseCommentBean> observer);
    }

    interface View extends IView {
        /**
         * The View receives one page of comments together with the total from the list response.
         */
        void setComment(List<CourseCommentBean> commentBeans, int total);
    }

    interface Presenter extends IPresenter<View> {
        void getComment(@QueryMap Map<String, String> map);
    }
}

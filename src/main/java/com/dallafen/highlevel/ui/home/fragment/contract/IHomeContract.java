/*
 * Defines the home screen's model-view-presenter roles: the presenter starts requests, the model
 * runs them against observers, and the view receives the results. A presenter call such as
 * getBanner maps to the model method of the same name, and that method's observer later passes the
 * parsed result to the matching View setter.
 */
package com.dallafen.highlevel.ui.home.fragment.contract;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BaseListNoPageObserver;
import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BaseNoDataObserver;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;
import com.dallafen.highlevel.bean.IntegralBean;
import com.dallafen.highlevel.ui.course.bean.SeriesCourseBean;
import com.dallafen.highlevel.ui.home.bean.BannerBean;
import com.dallafen.highlevel.ui.home.bean.HomeCourseBean;
import com.dallafen.highlevel.ui.home.bean.MessageCountBean;
import com.dallafen.highlevel.ui.home.bean.VersionBean;
import com.dallafen.highlevel.ui.home.fragment.bean.VisitTokenBean;

import io.reactivex.Observer;

import java.util.List;
import java.util.Map;

public interface IHomeContract {

    interface View extends IView {
        /**
         * Receives only the headers part of the visit-token response, not the whole bean.
         */
        void saveVisitToken(VisitTokenBean.HeadersBean headers);

        void setBanner(List<BannerBean> data);

        void setHomeCourse(List<HomeCourseBean> rows);

        void setMessageCount(MessageCountBean data);

        void setSeriesCourse(List<SeriesCourseBean> rows);

        void setRule(List<IntegralBean> list);

        void addScoreSuccess();

        void setVersion(VersionBean versionBean);
    }

    /**
     * Each method starts one request and returns at once, so results reach the attached View
     * through its setters and not through return values.
     */
    interface Presenter extends IPresenter<View> {

        void getVisitToken();

        void getBanner();

        void getHomeCourse();

        void getMessageCount(String uid);

        void getSeriesCourse(Map<String, String> params);

        void getRule(String userId);

        void addScore(Map<String,String> params);

        void getVersion();
    }

    interface Model extends IModel {

        void getVisitToken(BaseDataObserver<VisitTokenBean> observer);

        void getBanner(BaseListNoPageObserver<BannerBean> observer);

        void getHomeCourse(BaseListNoPageObserver<HomeCourseBean> observer);

        /**
         * Takes a plain RxJava Observer, unlike the other methods, so the caller handles
         * onSubscribe, onNext, onError and onComplete itself.
         */
        void getMessageCount(String uid,Observer<MessageCountBean> observer);

        /**
         * Takes a paged list observer, whose success callback also receives a total count.
         */
        void getSeriesCourse(Map<String, String> params, BaseListObserver<SeriesCourseBean> observer);

        void getRule(String userId, BaseListNoPageObserver<IntegralBean> observer);

        void addScore(Map<String,String> params,BaseNoDataObserver noDataObserver);

        void getVersion(BaseDataObserver<VersionBean> observer);
    }

}

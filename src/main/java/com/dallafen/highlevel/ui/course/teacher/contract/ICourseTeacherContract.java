/*
 * Defines the three roles of the teacher screen: a Model that runs each request and reports to an
 * observer, a View that receives results, and a Presenter that the View calls. Each Presenter
 * method has a Model method of the same name that takes one extra argument, the observer, and a
 * matching View callback for its success result.
 */
package com.dallafen.highlevel.ui.course.teacher.contract;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BaseNoDataObserver;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;
import com.dl.common.bean.NoDataModel;
import com.dallafen.highlevel.ui.course.bean.RewardBean;
import com.dallafen.highlevel.ui.home.bean.TeacherBean;
import com.dallafen.highlevel.ui.order.bean.PayBean;
import com.dallafen.highlevel.ui.order.bean.PayResultBean;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public interface ICourseTeacherContract {
    /**
     * Each method starts a request and delivers its outcome only through the observer it is given.
     */
    interface Model extends IModel {
        void getTeacherDetail(String id, BaseDataObserver<TeacherBean> observer);

        void createReward(RequestBody requestBody, BaseDataObserver<RewardBean> observer);

        void payReward(String id, BaseNoDataObserver observer);

        void payReward(String id, String types, BaseDataObserver<PayBean> observer);

        void getRewardList(String id, String size, BaseListObserver<RewardBean> observer);

        void queryPay(Map<String, String> map, BaseDataObserver<PayResultBean> observer);
    }

    interface View extends IView {
        void setTeacherDetail(TeacherBean teacherBean);

        void createRewardSuccess(RewardBean created);

        /**
         * The two paySuccess overloads answer the two payReward overloads: the id-only call yields
         * a NoDataModel, and the call with types yields a PayBean.
         */
        void paySuccess(NoDataModel model);

        void paySuccess(PayBean payBean);

        void setRewardList(List<RewardBean> list, int totalCount);

        void querySuccess(PayResultBean payResultBean);
    }

    interface Presenter extends IPresenter<View> {
        void getTeacherDetail(String id);

        void createReward(RequestBody requestBody);

        void payReward(String id);

        void payReward(String id, String types);

        void getRewardList(String id, String size);

        void queryPay(Map<String, String> map);
    }
}

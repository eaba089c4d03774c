/*
 * Declares the three roles of the personal page. The Presenter takes requests from the screen and
 * passes them, with callbacks, to the Model. It then pushes results back to the View through the
 * View's setters.
 */
package com.dallafen.highlevel.ui.personal.fragment.contract;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BaseListObserver;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;
import com.dallafen.highlevel.ui.home.bean.MessageCountBean;
import com.dallafen.highlevel.ui.personal.bean.LevelBean;
import com.dallafen.highlevel.ui.personal.bean.ScoreBean;
import com.dallafen.highlevel.ui.user.bean.UserBean;

import io.reactivex.Observer;

import java.util.List;

public interface IPersonalContract {

    /**
     * Each setter receives the result of the Presenter and Model request of the same name.
     */
    interface View extends IView {
        void setUserInfo(UserBean userBean);

        void setUserLevel(ScoreBean userLevel);

        void setLevelList(List<LevelBean> list);

        void setMessageCount(MessageCountBean messageCount);
    }

    interface Model extends IModel {
        void getUserInfo(String userId, BaseDataObserver<UserBean> baseObserver);

        void getUserLevel(String uid, BaseDataObserver<ScoreBean> baseObserver);

        void getLevelList(BaseListObserver<LevelBean> baseObserver);

        /**
         * Takes a plain RxJava Observer rather than one of the base observers, so the caller
         * handles every event itself.
         */
        void getMessageCount(String uid, Observer<MessageCountBean> observer);
    }


    interface Presenter extends IPresenter<View> {
        void getUserInfo(String userId);

        void getUserLevel(String uid);

        void getLevelList();

        void getMessageCount(String uid);
    }
}

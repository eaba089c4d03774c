/*
 * Declares the model, presenter and view roles for choosing an identity: updating the user,
 * applying for certification, and uploading several files in one call.
 */
package com.dallafen.highlevel.ui.personal.info.contract;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BaseNoDataObserver;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;
import com.dallafen.highlevel.ui.user.bean.UserBean;

import io.reactivex.Observer;

import java.util.List;

import okhttp3.RequestBody;

public interface ISelectIdentityContract {

    interface Model extends IModel {

        void changeUser(RequestBody requestBody, BaseDataObserver<UserBean> dataObserver);

        void certificationApply(String userId, BaseNoDataObserver dataObserver);

        /**
         * Unlike the other model calls, this one takes a plain RxJava Observer, and one list of
         * results arrives for the whole list of paths.
         */
        void upload(List<String> mSelectList, Observer<List<String>> observer);
    }

    interface Presenter extends IPresenter<View> {

        void changeUser(RequestBody requestBody);

        void certificationApply(String userId);

        void upload(List<String> mSelectList);
    }

    interface View extends IView {

        void changeSuccess();

        void applySuccess();

        /**
         * Receives the results of every file in a single list, not one by one.
         */
        void uploadSuccess(List<String> lists);
    }
}

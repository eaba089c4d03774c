/*
 * Declares the model, presenter and view roles for loading the registration agreement. The
 * presenter takes only the keys, the model fetches a list of WebContentBean into an observer, and
 * the view receives that list to display.
 */
package com.dallafen.highlevel.ui.user.register.contract;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;
import com.dallafen.highlevel.bean.WebContentBean;

import java.util.List;

public interface IRegisterAgreementContract {
    interface Model extends IModel {

        //获取注册协议
        void getAgreement(String keys, BaseListObserver<WebContentBean> observer);
    }

    interface Presenter extends IPresenter<View> {

        //获取注册协议
        void getAgreement(String keys);
    }

    interface View extends IView {

        //显示协议内容
        void setAgreement(List<WebContentBean> list);
    }
}

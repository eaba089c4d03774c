/*
 * Declares the view, presenter and model roles for a paged question list: the presenter passes a
 * parameter map to the model, and the view receives one page of rows plus the total count.
 */
package com.dallafen.highlevel.ui.course.ask.fragment.contract;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;
import com.dallafen.highlevel.ui.course.bean.AsklistBean;

import java.util.List;
import java.util.Map;

public interface IAskItemContract {

    interface View extends IView {

        void setAskList(List<AsklistBean> askBeans, int total);

    }

    interface Presenter extends IPresenter<View> {

        void getAskList(Map<String, String> map);

    }

    interface Model extends IModel {


        void getAskList(Map<String, String> map, BaseListObserver<AsklistBean> listener);

    }
}

/*
 * Declares the roles for loading a course's section data by course id: the model delivers one
 * JudgeBuyBean to a data observer, and the presenter hands it to the view's setSectionList.
 */
package com.dallafen.highlevel.ui.course.practice.contract;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;
import com.dallafen.highlevel.ui.course.bean.JudgeBuyBean;

public interface IPracticeListContract {

    interface Model extends IModel {
        void getSectionList(String courseId, BaseDataObserver<JudgeBuyBean> observer);

    }

    interface View extends IView {
        void setSectionList(JudgeBuyBean data);
    }

    interface Presenter extends IPresenter<View> {
        void getSectionList(String courseId);
    }
}

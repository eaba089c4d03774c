/*
 * Declares the model, view and presenter roles for loading practice questions: the presenter takes
 * a filter map, the model fetches with it into a list observer, and the view receives the list
 * together with a total count.
 */
package com.dallafen.highlevel.ui.course.practice.contract;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;
import com.dallafen.highlevel.ui.course.bean.QuestionBean;

import java.util.List;
import java.util.Map;

public interface IPracticeContract {

    interface Model extends IModel {
        void getQuestion(Map<String, String> map,BaseListObserver<QuestionBean> observer);
    }

    interface View extends IView {
        void setQuestionList(List<QuestionBean> list, int totalCount);
    }

    interface Presenter extends IPresenter<View> {
        void getQuestion(Map<String, String> map);
    }
}

/*
 * Declares the view, presenter and model roles of the question list screen: the presenter's two
 * requests go to the model together with an observer, and results return to the view as a page of
 * questions with a total count, or as a subject list.
 */
package com.dallafen.highlevel.ui.home.answer.contract;

import com.dl.common.base.BaseListNoPageObserver;
import com.dl.common.base.BaseListObserver;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;
import com.dallafen.highlevel.ui.course.bean.AsklistBean;
import com.dallafen.highlevel.ui.course.bean.SubjectBean;

import java.util.List;
import java.util.Map;

public interface IAnswerListContract {

    interface View extends IView{

        void setAskList(List<AsklistBean> askBeans, int total);

        void setSubject(List<SubjectBean> subjectBeanList);
    }

    interface Presenter extends IPresenter<View>{

        void getAskList(Map<String, String> map);

        void getSubject();
    }

    interface Model extends IModel{

        void getAskList(Map<String, String> map, BaseListObserver<AsklistBean> response);

        void getSubject(BaseListNoPageObserver<SubjectBean> baseListNoPageObserver);
    }
}

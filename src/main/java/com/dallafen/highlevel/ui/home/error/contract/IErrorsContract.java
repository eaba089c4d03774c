/*
 * Defines the model, view and presenter roles for the error list screen. The presenter takes each
 * request from the view and asks the model, which reports back through a typed observer; the
 * presenter then passes the result to the matching view method. There are three flows: loading
 * subjects, loading a filtered error list with its total, and deleting one error.
 */
package com.dallafen.highlevel.ui.home.error.contract;

import com.dl.common.base.BaseListNoPageObserver;
import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BaseNoDataObserver;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;
import com.dallafen.highlevel.ui.course.bean.QuestionBean;
import com.dallafen.highlevel.ui.course.bean.SubjectBean;

import java.util.List;
import java.util.Map;

public interface IErrorsContract {

    interface Model extends IModel {
        void getSubject(BaseListNoPageObserver<SubjectBean> observer);

        void getErrorList(Map<String, String> map, BaseListObserver<QuestionBean> observer);

        void delError(String errorId, BaseNoDataObserver observer);
    }

    interface View extends IView {
        void setSubject(List<SubjectBean> subjectList);

        /**
         * total comes separately from the list, so it can differ from errorList.size() when
         * results are paged.
         */
        void setErrorList(List<QuestionBean> errorList, int total);

        void delSuccess();
    }

    interface Presenter extends IPresenter<IErrorsContract.View> {
        void getSubject();

        void getErrorList(Map<String, String> map);

        void delError(String errorId);
    }
}

/*
 * Declares the MVP contract for the comment list screen. The view asks the presenter, and the
 * model reports through observers. The view gets back an unpaged list of uncommented items and a
 * paged list of comments.
 */
package com.dallafen.highlevel.ui.personal.comment.contract;

import com.dl.common.base.BaseListNoPageObserver;
import com.dl.common.base.BaseListObserver;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;
import com.dallafen.highlevel.ui.personal.bean.MyCommentBean;

import java.util.List;
import java.util.Map;

public interface IMyCommentContract {

    interface Model extends IModel {
        void getUnComment(String userId, BaseListNoPageObserver<MyCommentBean> observer);

        void getComment(Map<String, String> map, BaseListObserver<MyCommentBean> observer);
    }

    interface View extends IView {
        void setUnComment(List<MyCommentBean> myCommentBeans);

        /**
         * total is the server's count of all comments; the view compares it with what it holds to
         * decide whether more pages remain.
         */
        void setComment(List<MyCommentBean> myCommentBeans, int total);

    }

    interface Presenter extends IPresenter<View> {
        void getUnComment(String userId);

        void getComment(Map<String, String> map);
    }
}

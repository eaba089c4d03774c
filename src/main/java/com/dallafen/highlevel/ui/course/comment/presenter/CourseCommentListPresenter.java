/*
 * Presenter for the comment list screen: getComment hands the query map to the model and turns the
 * observer callbacks into view calls. Loading is shown on request start and dismissed on request
 * end. A page of results goes to setComment together with the total row count. A failure is split
 * by the message that ExceptionManager derives from the exception.
 */
package com.dallafen.highlevel.ui.course.comment.presenter;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BasePresenter;
import com.dl.common.manager.ExceptionManager;
import com.dallafen.highlevel.ui.course.bean.CourseCommentBean;
import com.dallafen.highlevel.ui.course.comment.contract.ICourseCommentListContract;
import com.dallafen.highlevel.ui.course.comment.model.CourseCommentListModel;

import java.util.List;
import java.util.Map;

/**
 * description: 评论列表
 */

public class CourseCommentListPresenter extends BasePresenter<ICourseCommentListContract.View,ICourseCommentListContract.Model> implements ICourseCommentListContract.Presenter{

    @Override
    protected ICourseCommentListContract.Model createModel() {
        return new CourseCommentListModel();
    }

    @Override
    public void getComment(Map<String, String> map) {
        mModel.getComment(map, new BaseListObserver<CourseCommentBean>() {
            @Override
            public void onRequestStart() {
                mView.showUILoading();
            }

            @Override
            public void onSuccess(List<CourseCommentBean> mData, int mRowCount) {
                mView.setComment(mData,mRowCount);
            }

            @Override
            public void onRequestEnd() {
                mView.dismissUILoading();
            }

            @Override
            public void onFailure(Throwable e) {
                String msg = ExceptionManager.handleException(e);
                // Only a message of exactly "401" goes to onTokenFail; every other failure shows
                // the error UI.
                if(msg.equals("401")){
                    mView.onTokenFail();
                }else {
                    mView.errorUI();
                }
            }
        });

    }
}

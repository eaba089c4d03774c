/*
 * A course message presenter that only supplies its model: createModel returns a new
 * MessageCourseModel, and no request methods are added.
 */
package com.dallafen.highlevel.ui.home.message.fragment.presenter;

import com.dl.common.base.BasePresenter;
import com.dallafen.highlevel.ui.home.message.fragment.contract.IMessageCourseContract;
import com.dallafen.highlevel.ui.home.message.fragment.model.MessageCourseModel;

public class MessageCoursePresenter extends BasePresenter<IMessageCourseContract.View, IMessageCourseContract.Model> implements IMessageCourseContract.Presenter {

    @Override
    protected IMessageCourseContract.Model createModel() {
        return new MessageCourseModel();
    }
}

/*
 * Presenter for the record screen. Its only work is to supply a RecordModel when the base
 * presenter asks for one, and it defines no requests of its own.
 */
package com.dallafen.highlevel.ui.personal.schedule.presenter;

import com.dl.common.base.BasePresenter;
import com.dallafen.highlevel.ui.personal.schedule.contract.IRecordContract;
import com.dallafen.highlevel.ui.personal.schedule.model.RecordModel;

public class RecordPresenter extends BasePresenter<IRecordContract.View, IRecordContract.Model> implements IRecordContract.Presenter {
    @Override
    protected IRecordContract.Model createModel() {
        return new RecordModel();
    }
}

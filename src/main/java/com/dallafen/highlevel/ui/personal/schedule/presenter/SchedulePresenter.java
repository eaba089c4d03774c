/*
 * Presenter for the schedule screen. Its only work is to supply a ScheduleModel when the base
 * presenter asks for one, and it defines no requests of its own.
 */
package com.dallafen.highlevel.ui.personal.schedule.presenter;

import com.dl.common.base.BasePresenter;
import com.dallafen.highlevel.ui.personal.schedule.contract.IScheduleContract;
import com.dallafen.highlevel.ui.personal.schedule.model.ScheduleModel;

public class SchedulePresenter extends BasePresenter<IScheduleContract.View, IScheduleContract.Model> implements IScheduleContract.Presenter {
    @Override
    protected IScheduleContract.Model createModel() {
        return new ScheduleModel();
    }
}

/*
 * Presenter for the settings screen that only supplies its empty SettingModel. It starts no
 * requests, so the settings view gets nothing from it beyond what BasePresenter provides.
 */
package com.dallafen.highlevel.ui.personal.setting.presenter;

import com.dl.common.base.BasePresenter;
import com.dallafen.highlevel.ui.personal.setting.contract.ISettingContract;
import com.dallafen.highlevel.ui.personal.setting.model.SettingModel;

public class SettingPresenter extends BasePresenter<ISettingContract.View, ISettingContract.Model> implements ISettingContract.Presenter {
    @Override
    protected ISettingContract.Model createModel() {
        return new SettingModel();
    }


}

/*
 * Model for the record screen; it adds nothing to BaseModel and makes no requests.
 */
package com.dallafen.highlevel.ui.personal.schedule.model;

import com.dl.common.base.BaseModel;
import com.dallafen.highlevel.ui.personal.schedule.contract.IRecordContract;

public class RecordModel extends BaseModel implements IRecordContract.Model {
    
}

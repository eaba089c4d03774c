/*
 * Model for the schedule screen; it adds nothing to BaseModel and makes no requests.
 */
package com.dallafen.highlevel.ui.personal.schedule.model;

import com.dl.common.base.BaseModel;
import com.dallafen.highlevel.ui.personal.schedule.contract.IScheduleContract;

public class ScheduleModel extends BaseModel implements IScheduleContract.Model {
    
}

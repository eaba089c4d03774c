package com.dallafen.highlevel.ui.course.note.detail.model;

import com.dl.common.base.BaseModel;
import com.dallafen.highlevel.ui.course.note.detail.contract.INoteDetailContract;

/**
 * NoteDetailModel
 */
public class NoteDetailModel extends BaseModel implements INoteDetailContract.Model {
}

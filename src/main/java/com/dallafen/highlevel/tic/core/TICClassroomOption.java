package com.dallafen.highlevel.tic.core;

import com.tencent.teduboard.TEduBoardController;

/**
 * 进入课堂的参数
 */
public class TICClassroomOption {
    /**
     * Room id: the TRTC room, the IM group (as text) and the whiteboard all use it.
     */
    public int classId;
    /**
     * Added to the board on join and removed from it on quit.
     */
    public TEduBoardController.TEduBoardCallback boardCallback;
    /**
     * Passed unchanged to the board's init.
     */
    public TEduBoardController.TEduBoardInitParam boardInitPara;
}

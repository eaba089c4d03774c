package com.dallafen.highlevel.ui.tic.listener;

import com.dallafen.highlevel.ui.tic.view.TICClassActivity;
import com.tencent.teduboard.TEduBoardController;

import java.lang.ref.WeakReference;

/**
 * Puts the board view into the class screen once the whiteboard is ready. The activity is held
 * weakly, so the board does not keep a closed screen alive.
 */
public class TICBoardCallback implements TEduBoardController.TEduBoardCallback {
    /**
     * Weak, so this callback alone never keeps the activity from being collected.
     */
    private final WeakReference<TICClassActivity> activityRef;

    public TICBoardCallback(TICClassActivity activity) {
        activityRef = new WeakReference<>(activity);
    }

    @Override
    public void onTEBInit() {
        TICClassActivity activity = activityRef.get();
        // The callback can arrive after the screen was closed or is finishing; the board view is
        // then not added, so no view goes into a dying activity.
        if (activity != null && !activity.isFinishing()) {
            activity.addBoardView();
        }
    }
}

/*
 * The raw-message and CMD video, audio and board callbacks are empty, so subclasses implement only
 * the remaining TICManager.TICMessageListener methods, such as the text message callbacks.
 */
package com.dallafen.highlevel.ui.tic.listener;

import com.dallafen.highlevel.tic.core.TICManager;
import com.tencent.imsdk.TIMMessage;

public abstract class TICMsgListener implements TICManager.TICMessageListener{


    @Override
    public void onTICRecvMessage(TIMMessage msg) {

    }


    @Override
    public void onTICRecvCMDVideo(String userId, int control) {

    }

    @Override
    public void onTICRecvCMDAudio(String userId, int control) {

    }

    @Override
    public void onTICRecvCMDBoard(String userId, int control) {

    }

}

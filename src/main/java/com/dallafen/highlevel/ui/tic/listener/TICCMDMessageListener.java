/*
 * Empty raw, text and group text message callbacks let subclasses of TICManager.TICMessageListener
 * implement only the remaining ones, such as the CMD video, audio and board callbacks.
 */
package com.dallafen.highlevel.ui.tic.listener;

import com.dallafen.highlevel.tic.core.TICManager;
import com.dallafen.highlevel.ui.tic.bean.TICTextMessage;
import com.tencent.imsdk.TIMMessage;

public abstract class TICCMDMessageListener implements TICManager.TICMessageListener{


    @Override
    public void onTICRecvMessage(TIMMessage msg) {

    }

    @Override
    public void onTICRecvTextMessage(String fromUserId, TICTextMessage text) {

    }

    @Override
    public void onTICRecvGroupTextMessage(String fromUserId, TICTextMessage text) {

    }
}

/*
 * Model for the classroom chat screen; its constructor takes the NetApi from the NetClient
 * singleton and keeps it in a final field.
 */
package com.dallafen.highlevel.ui.tic.model;

import com.dl.common.base.BaseModel;
import com.dallafen.highlevel.net.NetApi;
import com.dallafen.highlevel.net.NetClient;
import com.dallafen.highlevel.ui.tic.contract.ITICClassIMContract;

public class TICClassIMModel extends BaseModel implements ITICClassIMContract.Model {

    private final NetApi netApi;

    public TICClassIMModel() {
        netApi = NetClient.getInstance().getNetApi();
    }
}

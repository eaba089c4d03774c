/*
 * Model for the classroom video screen; its constructor takes the NetApi from the NetClient
 * singleton and keeps it in a final field.
 */
package com.dallafen.highlevel.ui.tic.model;

import com.dl.common.base.BaseModel;
import com.dallafen.highlevel.net.NetApi;
import com.dallafen.highlevel.net.NetClient;
import com.dallafen.highlevel.ui.tic.contract.ITICVideoContract;

public class TICVideoModel extends BaseModel implements ITICVideoContract.Model {

    private final NetApi netApi;

    public TICVideoModel() {
        netApi = NetClient.getInstance().getNetApi();
    }
}

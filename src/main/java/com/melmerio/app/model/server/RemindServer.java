/*
 * Posts to a path the caller appends to this instance's server address, passing params, listener,
 * operation and tags straight to HttpUtils.httpRequest without a sign key.
 */
package com.melmerio.app.model.server;

import com.loopj.android.http.RequestParams;
import com.melmerio.app.common.constant.Operation;
import com.melmerio.app.model.common.BaseServer;
import com.melmerio.net.http.HttpUtils;
import com.melmerio.net.http.ServiceListener;

import java.util.List;

/**
 * @ClassName:RemindServer
 * @Function: 外部基准模块-数据提取
 */
public class RemindServer extends BaseServer {
    public RemindServer(String pServerAddress) {
        super(pServerAddress);
    }

    /**
     * @param pParams
     * @param pListener
     * @param pOperation
     * @param pStr       请求地址，与服务器地址拼接
     * @param pTags
     */
    public void GetHttpData(RequestParams pParams, ServiceListener pListener, Operation pOperation, String pStr, List<String> pTags) {
        // The combined address is stored back with setServerAddress and read with
        // getServerAddress. IndexServer uses a separate current address instead, so here a later
        // call starts from whatever setServerAddress kept.
        setServerAddress(getServerAddress(), pStr);
        HttpUtils.getInstance();
        HttpUtils.httpRequest(getServerAddress(), pParams, pListener, HttpUtils.HttpMethod.POST, pOperation, pTags);
    }
}

/*
 * Fetches home-page data, namely recommended doctors and ad information, from the server address
 * given at construction. Each method stores the full URL in the base class with
 * setCurServerAddress and reads it back with getCurServerAddress for an unsigned POST, so the set
 * call must come before the request.
 */
package com.melmerio.app.model.server;

import com.loopj.android.http.RequestParams;
import com.melmerio.app.common.constant.Operation;
import com.melmerio.app.model.common.BaseServer;
import com.melmerio.net.http.HttpUtils;
import com.melmerio.net.http.ServiceListener;

import java.util.List;

/**
 * @ClassName: IndexServer
 * @Function: 主页面数据
 */
public class IndexServer extends BaseServer {
    public IndexServer(String pServerAddress) {
        super(pServerAddress);
    }

    /**
     * 获取推荐医生
     * @param pParams
     * @param pListener
     * @param pOperation
     * @param tags
     */
    public void getRecDoc(RequestParams pParams, ServiceListener pListener, Operation pOperation, List<String> tags) {
        // Unlike HistoryInfoServer, this path uses the "index.php?/" form and passes no sign key
        // to httpRequest.
        setCurServerAddress(getServerAddress(), "index.php?/appdoctor/get_recommend");
        HttpUtils.httpRequest(getCurServerAddress(), pParams, pListener, HttpUtils.HttpMethod.POST, pOperation, tags);
    }

    /**
     * 获取广告信息
     * @param pParams
     * @param pListener
     * @param pOperation
     * @param tags
     */
    public void getAdInfo(RequestParams pParams, ServiceListener pListener, Operation pOperation, List<String> tags){
        setCurServerAddress(getServerAddress(),"index.php?/appindex/get_index_ad");
        HttpUtils.httpRequest(getCurServerAddress(),pParams,pListener, HttpUtils.HttpMethod.POST,pOperation,tags);
    }
}

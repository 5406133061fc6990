/*
 * Posts to URLs the caller supplies, so a request can be sent without a dedicated server class.
 * The constructor address is never read. Both overloads call HttpUtils.getInstance first and
 * ignore its return value, then send through the static httpRequest.
 */
package com.melmerio.app.model.server;

import com.loopj.android.http.RequestParams;
import com.melmerio.app.common.constant.Operation;
import com.melmerio.app.model.common.BaseServer;
import com.melmerio.net.http.HttpUtils;
import com.melmerio.net.http.ServiceListener;

import java.util.List;

/**
 * @ClassName: PublicServer
 */
public class PublicServer extends BaseServer {

    public PublicServer(String pServerAddress) {
        super(pServerAddress);
    }

    /**
     * @param params
     * @param pListener
     * @param pOperation
     * @param url
     * @param tags       :用于取消此次请求
     */
    public void QueryHttpData(RequestParams params, ServiceListener pListener, Operation pOperation, String url, List<String> tags) {
        HttpUtils.getInstance();
        HttpUtils.httpRequest(url, params, pListener, HttpUtils.HttpMethod.POST, pOperation, tags);
    }

    /**
     * The extra pServiceURL goes into httpRequest's last argument, the slot HistoryInfoServer
     * fills with a sign key.
     */
    public void QueryHttpData(RequestParams params, ServiceListener pListener, Operation pOperation, String url, List<String> tags,String pServiceURL) {
        HttpUtils.getInstance();
        HttpUtils.httpRequest(url, params, pListener, HttpUtils.HttpMethod.POST, pOperation, tags,pServiceURL);
    }
}

/*
 * Posts nearby-pharmacy and games requests. Each method concatenates a path onto the stored base
 * address with setCurServerAddress and posts to that current URL. The base address itself never
 * changes, so the two calls do not affect each other.
 */
package com.melmerio.app.model.server;

import com.loopj.android.http.RequestParams;
import com.melmerio.app.common.constant.Operation;
import com.melmerio.app.model.common.BaseServer;
import com.melmerio.net.http.HttpUtils;
import com.melmerio.net.http.ServiceListener;

import java.util.List;

/**
 * 此类描述的是：发现模块对应的接口
 *
 */
public class FindServer extends BaseServer {

    public FindServer(String serverAddress) {
        super(serverAddress);
    }


    /**
     * 获取附近药房
     *
     * @param params
     * @param serviceListener
     * @param operation
     */
    public void getPharmacyList(RequestParams params, ServiceListener serviceListener, Operation operation, List<String> listv) {
        // The base address must end with a slash, since the path is appended with no separator.
        super.setCurServerAddress(super.getServerAddress(), "index.php/pharmacy/get_nearby_pharmacy_list");

        HttpUtils.httpRequest(super.getCurServerAddress(), params, serviceListener, HttpUtils.HttpMethod.POST, operation, listv);
    }

    public void getGamesList(RequestParams params, ServiceListener serviceListener, Operation operation, List<String> listv) {
        super.setCurServerAddress(super.getServerAddress(), "index.php/Games/car");

        HttpUtils.httpRequest(super.getCurServerAddress(), params, serviceListener, HttpUtils.HttpMethod.POST, operation, listv);
    }
}

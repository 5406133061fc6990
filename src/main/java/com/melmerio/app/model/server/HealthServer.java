/*
 * Posts reads and saves of blood pressure, blood lipid, blood sugar and weight records to the
 * health service. Every method builds its URL from ServiceURL.HEALTH_SERVICEURL plus a
 * HealthInfoUrl path. Each also passes ServiceURL.health_signkey as the extra argument to
 * HttpUtils.httpRequest. The address given to the constructor is stored by BaseServer but not read
 * by any method here.
 */
package com.melmerio.app.model.server;

import com.loopj.android.http.RequestParams;
import com.melmerio.app.common.config.ServiceURL;
import com.melmerio.app.common.config.url.HealthInfoUrl;
import com.melmerio.app.common.constant.Operation;
import com.melmerio.app.model.common.BaseServer;
import com.melmerio.net.http.HttpUtils;
import com.melmerio.net.http.ServiceListener;

import java.util.List;

/**
 * 健康管理的接口
 */
public class HealthServer extends BaseServer {
    public HealthServer(String serverAddress) {
        super(serverAddress);
    }


    /**
     * 获取血压数据
     *
     * @param params
     * @param serviceListener
     * @param operation
     */
    public void getBloodPressureData(RequestParams params, ServiceListener serviceListener, Operation operation, List<String> listv) {
        // Blood pressure read; the URL is rebuilt on every call and no instance state is touched,
        // so calls are independent of each other.
        String url = ServiceURL.HEALTH_SERVICEURL + HealthInfoUrl.getHealthBloodPressure;
        HttpUtils.httpRequest(url, params, serviceListener, HttpUtils.HttpMethod.POST, operation, listv, ServiceURL.health_signkey);
    }

    /**
     * 获取血脂数据
     *
     * @param params
     * @param serviceListener
     * @param operation
     */
    public void getLipidPressureData(RequestParams params, ServiceListener serviceListener, Operation operation, List<String> listv) {
        // Reads lipid data through the getHealthlipid path, with the same sign key as the other
        // reads.
        String url = ServiceURL.HEALTH_SERVICEURL + HealthInfoUrl.getHealthlipid;
        HttpUtils.httpRequest(url, params, serviceListener, HttpUtils.HttpMethod.POST, operation, listv, ServiceURL.health_signkey);
    }

    /**
     * 获取血糖数据
     *
     * @param params
     * @param serviceListener
     * @param operation
     */
    public void getHealthBloodSugarData(RequestParams params, ServiceListener serviceListener, Operation operation, List<String> listv) {
        // Blood sugar read; the caller's params select the records, since this method adds no
        // parameters of its own.
        String url = ServiceURL.HEALTH_SERVICEURL + HealthInfoUrl.getHealthBloodSugar;
        HttpUtils.httpRequest(url, params, serviceListener, HttpUtils.HttpMethod.POST, operation, listv, ServiceURL.health_signkey);
    }

    /**
     * 获取体重数据
     *
     * @param params
     * @param serviceListener
     * @param operation
     */
    public void getHealthWeightData(RequestParams params, ServiceListener serviceListener, Operation operation, List<String> listv) {
        // Weight read; like the other reads, results come back only through serviceListener.
        String url = ServiceURL.HEALTH_SERVICEURL + HealthInfoUrl.getHealthWeight;
        HttpUtils.httpRequest(url, params, serviceListener, HttpUtils.HttpMethod.POST, operation, listv, ServiceURL.health_signkey);
    }


    /**
     * 新添健康数据表中血压数据
     *
     * @param params
     * @param serviceListener
     * @param operation
     */
    public void addBloodPressureData(RequestParams params, ServiceListener serviceListener, Operation operation, List<String> listv) {
        // Saves blood pressure through the saveHealthBloodData path; the values to save must
        // already be in the caller's params.
        String url = ServiceURL.HEALTH_SERVICEURL + HealthInfoUrl.saveHealthBloodData;
        HttpUtils.httpRequest(url, params, serviceListener, HttpUtils.HttpMethod.POST, operation, listv, ServiceURL.health_signkey);
    }

    /**
     * 新添健康数据表中血脂数据
     *
     * @param params
     * @param serviceListener
     * @param operation
     */
    public void addLipidPressureData(RequestParams params, ServiceListener serviceListener, Operation operation, List<String> listv) {
        // Saves lipid data through the saveHealthlipidData path, signed with health_signkey like
        // the reads.
        String url = ServiceURL.HEALTH_SERVICEURL + HealthInfoUrl.saveHealthlipidData;
        HttpUtils.httpRequest(url, params, serviceListener, HttpUtils.HttpMethod.POST, operation, listv, ServiceURL.health_signkey);
    }

    /**
     * 新添健康数据表中血糖数据
     *
     * @param params
     * @param serviceListener
     * @param operation
     */
    public void addHealthBloodSugarData(RequestParams params, ServiceListener serviceListener, Operation operation, List<String> listv) {
        // Saves blood sugar through the saveHealthBloodSugarData path; the caller supplies both
        // params and the name=value list.
        String url = ServiceURL.HEALTH_SERVICEURL + HealthInfoUrl.saveHealthBloodSugarData;
        HttpUtils.httpRequest(url, params, serviceListener, HttpUtils.HttpMethod.POST, operation, listv, ServiceURL.health_signkey);
    }

    /**
     * 新添健康数据表中体重数据
     *
     * @param params
     * @param serviceListener
     * @param operation
     */
    public void addHealthWeightData(RequestParams params, ServiceListener serviceListener, Operation operation, List<String> listv) {
        // Saves weight through the saveHealthWeightData path; success or failure is reported only
        // via serviceListener.
        String url = ServiceURL.HEALTH_SERVICEURL + HealthInfoUrl.saveHealthWeightData;
        HttpUtils.httpRequest(url, params, serviceListener, HttpUtils.HttpMethod.POST, operation, listv, ServiceURL.health_signkey);
    }
}

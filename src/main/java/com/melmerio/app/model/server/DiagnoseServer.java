/*
 * Posts requests for doctor, department, family, payment and application data. Each method passes
 * the currently stored address and its own path to BaseServer.setServerAddress. That call stores
 * the joined result, and the request is then posted to the stored address. Because the stored
 * address is replaced each time, the URL a method uses depends on the calls made before it on the
 * same instance.
 */
package com.melmerio.app.model.server;

import com.loopj.android.http.RequestParams;
import com.melmerio.app.common.constant.Operation;
import com.melmerio.app.model.common.BaseServer;
import com.melmerio.net.http.HttpUtils;
import com.melmerio.net.http.ServiceListener;

import java.util.List;

public class DiagnoseServer extends BaseServer{

    public DiagnoseServer(String serverAddress) {
        super(serverAddress);
    }

    /**
     * 获得按科室的医生列表
     *
     * @param params
     * @param serviceListener
     * @param operation
     */
    public void departmentList(RequestParams params, ServiceListener serviceListener, Operation operation, List<String> listv) {
        // Joins the department path onto the stored address and keeps the result as the new stored
        // address, which the request below reads back.
        String url = "index.php?/appdoctor/get_department";
        super.setServerAddress(super.getServerAddress(), url);
        HttpUtils.getInstance();
        // Posts with the caller's params, listener, operation and name=value list; results arrive
        // only through serviceListener.
        HttpUtils.httpRequest(super.getServerAddress(), params, serviceListener, HttpUtils.HttpMethod.POST, operation, listv);

    }

    /**
     * @param params
     * @param serviceListener
     * @param operation
     */
    public void diagnoseList(RequestParams params, ServiceListener serviceListener, Operation operation, List<String> listv) {
        // Doctor list path, joined and stored the same way as in departmentList before the post.
        super.setServerAddress(super.getServerAddress(), "index.php?/appdoctor/doctor_list");
        HttpUtils.getInstance();
        HttpUtils.httpRequest(super.getServerAddress(), params, serviceListener, HttpUtils.HttpMethod.POST, operation, listv);
    }

    /**
     * 获取医生详情
     *
     * @param params
     * @param serviceListener
     * @param operation
     */
    public void DoctorDetails(RequestParams params, ServiceListener serviceListener, Operation operation, List<String> listv) {
        // Doctor detail path; the joined URL replaces the stored address before the post.
        super.setServerAddress(super.getServerAddress(), "index.php?/appdoctor/get_doctor_info");
        HttpUtils.getInstance();
        HttpUtils.httpRequest(super.getServerAddress(), params, serviceListener, HttpUtils.HttpMethod.POST, operation, listv);
    }

    /**
     * 获取家庭成员
     *
     * @param params
     * @param serviceListener
     * @param operation
     */
    public void FamilyInfo(RequestParams params, ServiceListener serviceListener, Operation operation, List<String> listv) {
        // Family member path under appfamily; same join, store, then post sequence.
        super.setServerAddress(super.getServerAddress(), "index.php?/appfamily/fetch_family");
        HttpUtils.getInstance();
        HttpUtils.httpRequest(super.getServerAddress(), params, serviceListener, HttpUtils.HttpMethod.POST, operation, listv);
    }


    /**
     * 应缴纳的
     *
     * @param params
     * @param serviceListener
     * @param operation
     */
    public void GetAssets(RequestParams params, ServiceListener serviceListener, Operation operation, List<String> listv) {
        // Payment info path under appcenter; same join, store, then post sequence.
        super.setServerAddress(super.getServerAddress(), "index.php?/appcenter/get_payment_info");
        HttpUtils.getInstance();
        HttpUtils.httpRequest(super.getServerAddress(), params, serviceListener, HttpUtils.HttpMethod.POST, operation, listv);
    }


    /**
     * 获取申请ID
     *
     * @param params
     * @param serviceListener
     * @param operation
     */
    public void GetApply_id(RequestParams params, ServiceListener serviceListener, Operation operation, List<String> listv) {
        // Application path under consult; same join, store, then post sequence.
        super.setServerAddress(super.getServerAddress(), "index.php?/consult/app_apply");
        HttpUtils.getInstance();
        HttpUtils.httpRequest(super.getServerAddress(), params, serviceListener, HttpUtils.HttpMethod.POST, operation, listv);
    }


    /**
     * Generic form: the caller supplies the path, which is joined onto the stored address exactly
     * like the fixed paths above.
     */
    public void GetHttpData(RequestParams params, ServiceListener serviceListener, Operation operation, String url, List<String> listv) {
        super.setServerAddress(super.getServerAddress(), url);
        HttpUtils.getInstance();
        HttpUtils.httpRequest(super.getServerAddress(), params, serviceListener, HttpUtils.HttpMethod.POST, operation, listv);
    }
}

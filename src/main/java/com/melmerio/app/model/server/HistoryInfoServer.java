/*
 * Sends a user's medical-history requests to the health service, covering records, allergies,
 * illnesses, symptoms and uploaded reports. Every method follows one pattern. It appends a fixed
 * path under index.php to ServiceURL.HEALTH_SERVICEURL, then passes the caller's params, listener,
 * operation and tags to HttpUtils.httpRequest as a POST signed with ServiceURL.health_signkey. No
 * method keeps state or returns a value. The paths fall under two controllers, medical_history and
 * cupload_report.
 */
package com.melmerio.app.model.server;

import com.loopj.android.http.RequestParams;
import com.melmerio.app.common.config.ServiceURL;
import com.melmerio.app.common.constant.Operation;
import com.melmerio.app.model.common.BaseServer;
import com.melmerio.net.http.HttpUtils;
import com.melmerio.net.http.ServiceListener;

import java.util.List;

/**
 * @ClassName: HistoryInfoServer
 * @Function: 提供健康档案/病史相关数据
 */
public class HistoryInfoServer extends BaseServer {
    /**
     * None of the methods here read the address given to the base class, because each URL is built
     * from ServiceURL.HEALTH_SERVICEURL.
     */
    public HistoryInfoServer(String pServerAddress) {
        super(pServerAddress);
    }

    public void getIllHistory(RequestParams pParams, ServiceListener pListener, Operation pOperation, List<String> tags) {
        // The matching write endpoint, set_userrecord, is the one putDrugAllergyData posts to.
        String url = ServiceURL.HEALTH_SERVICEURL + "index.php/medical_history/get_userrecord";
        // Nothing is returned, so any result must come back through pListener.
        HttpUtils.httpRequest(url, pParams, pListener, HttpUtils.HttpMethod.POST, pOperation, tags, ServiceURL.health_signkey);
    }

    //medical_data
    public void getMedicalData(RequestParams pParams, ServiceListener pListener, Operation pOperation, List<String> tags) {
        String url = ServiceURL.HEALTH_SERVICEURL + "index.php/medical_history/medical_data";
        HttpUtils.httpRequest(url, pParams, pListener, HttpUtils.HttpMethod.POST, pOperation, tags, ServiceURL.health_signkey);
    }

    //set_userrecord
    public void putDrugAllergyData(RequestParams pParams, ServiceListener pListener, Operation pOperation, List<String> tags) {
        // The endpoint is the general set_userrecord rather than an allergy-specific path, so the
        // params must fit what that record-update endpoint expects.
        String url = ServiceURL.HEALTH_SERVICEURL + "index.php/medical_history/set_userrecord";
        HttpUtils.httpRequest(url, pParams, pListener, HttpUtils.HttpMethod.POST, pOperation, tags, ServiceURL.health_signkey);
    }

    //add_allergie
    public void addDrugAllergyData(RequestParams pParams, ServiceListener pListener, Operation pOperation, List<String> tags) {
        // The path is spelled add_allergie, and it is sent exactly as written, so keep that
        // spelling when editing.
        String url = ServiceURL.HEALTH_SERVICEURL + "index.php/medical_history/add_allergie";
        HttpUtils.httpRequest(url, pParams, pListener, HttpUtils.HttpMethod.POST, pOperation, tags, ServiceURL.health_signkey);
    }

    //addFood
    public void addFoodAllergyData(RequestParams pParams, ServiceListener pListener, Operation pOperation, List<String> tags) {
        // addFood, addHealth, addSymptom and setHealth use camelCase paths, unlike the snake_case
        // ones beside them, and each string goes to the server unchanged.
        String url = ServiceURL.HEALTH_SERVICEURL + "index.php/medical_history/addFood";
        HttpUtils.httpRequest(url, pParams, pListener, HttpUtils.HttpMethod.POST, pOperation, tags, ServiceURL.health_signkey);
    }

    //addHealth
    public void addHealth(RequestParams pParams, ServiceListener pListener, Operation pOperation, List<String> tags) {
        String url = ServiceURL.HEALTH_SERVICEURL + "index.php/medical_history/addHealth";
        HttpUtils.httpRequest(url, pParams, pListener, HttpUtils.HttpMethod.POST, pOperation, tags, ServiceURL.health_signkey);
    }

    //add_illnesses
    public void addIllnesses(RequestParams pParams, ServiceListener pListener, Operation pOperation, List<String> tags) {
        String url = ServiceURL.HEALTH_SERVICEURL + "index.php/medical_history/add_illnesses";
        HttpUtils.httpRequest(url, pParams, pListener, HttpUtils.HttpMethod.POST, pOperation, tags, ServiceURL.health_signkey);
    }

    //symptom_list
    public void getSymptomList(RequestParams pParams, ServiceListener pListener, Operation pOperation, List<String> tags) {
        String url = ServiceURL.HEALTH_SERVICEURL + "index.php/medical_history/symptom_list";
        HttpUtils.httpRequest(url, pParams, pListener, HttpUtils.HttpMethod.POST, pOperation, tags, ServiceURL.health_signkey);
    }

    //addSymptom
    public void addSymptom(RequestParams pParams, ServiceListener pListener, Operation pOperation, List<String> tags) {
        String url = ServiceURL.HEALTH_SERVICEURL + "index.php/medical_history/addSymptom";
        HttpUtils.httpRequest(url, pParams, pListener, HttpUtils.HttpMethod.POST, pOperation, tags, ServiceURL.health_signkey);
    }

    //setHealth
    public void setHealth(RequestParams pParams, ServiceListener pListener, Operation pOperation, List<String> tags) {
        String url = ServiceURL.HEALTH_SERVICEURL + "index.php/medical_history/setHealth";
        HttpUtils.httpRequest(url, pParams, pListener, HttpUtils.HttpMethod.POST, pOperation, tags, ServiceURL.health_signkey);
    }

    //add_report
    public void addReport(RequestParams pParams, ServiceListener pListener, Operation pOperation, List<String> tags) {
        // The paths switch to the cupload_report controller from here on, while the base URL and
        // sign key stay the same.
        String url = ServiceURL.HEALTH_SERVICEURL + "index.php/cupload_report/add_report";
        HttpUtils.httpRequest(url, pParams, pListener, HttpUtils.HttpMethod.POST, pOperation, tags, ServiceURL.health_signkey);
    }

    //get_list
    public void getPhotoList(RequestParams pParams, ServiceListener pListener, Operation pOperation, List<String> tags) {
        String url = ServiceURL.HEALTH_SERVICEURL + "index.php/cupload_report/get_list";
        HttpUtils.httpRequest(url, pParams, pListener, HttpUtils.HttpMethod.POST, pOperation, tags, ServiceURL.health_signkey);
    }

    //cupload_report/report
    public void postNetIsRead(RequestParams pParams, ServiceListener pListener, Operation pOperation, List<String> tags) {
        // This posts to the bare report action of cupload_report, not to a list or add path.
        String url = ServiceURL.HEALTH_SERVICEURL + "index.php/cupload_report/report";
        HttpUtils.httpRequest(url, pParams, pListener, HttpUtils.HttpMethod.POST, pOperation, tags, ServiceURL.health_signkey);
    }
}

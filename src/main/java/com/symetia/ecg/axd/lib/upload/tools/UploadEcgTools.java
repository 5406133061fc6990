/*
 * Sends one recorded ECG file to the upload server as a multipart form and reports the outcome
 * through an UploadEcgResult callback. uploadEcg passes straight to uploadEcgEntity. That method
 * reads the server address and account keys from the settings classes, adds the user's personal
 * fields and two JSON parameter blocks built with Gson, and queues the request on a fresh OkHttp
 * client. The callback runs later on an OkHttp worker thread, not the caller's, so callers must
 * switch threads before touching views. The local file is removed only after the server answers
 * with code 0.
 */
package com.symetia.ecg.axd.lib.upload.tools;

import android.util.Log;

import com.symetia.ecg.axd.lib.collect.bean.ECGData;
import com.symetia.ecg.axd.lib.collect.bean.EcgUserInfo;
import com.symetia.ecg.axd.lib.collect.bean.MeasurParaBean;
import com.symetia.ecg.axd.lib.settings.AppSettings;
import com.symetia.ecg.axd.lib.settings.ECGGlobalSettings;
import com.symetia.ecg.axd.lib.upload.bean.DeviceParam;
import com.symetia.ecg.axd.lib.upload.bean.UploadEcgResponse;
import com.symetia.ecg.axd.lib.upload.otherTools.UploadEcgResult;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class UploadEcgTools {

    public UploadEcgTools(){

    }
    /**
     * Returns at once; the outcome arrives later through result.
     */
    public void uploadEcg(ECGData ecgData, EcgUserInfo info, UploadEcgResult result){
        //上传详细文件
        uploadEcgEntity(ecgData, info, result) ;

    }

    /**
     * 以POST方式将心电数据文件及用户信息上传到服务器，结果通过result回调。
     * 上传成功后删除本地的心电数据文件。
     * @param result
     */
    private void uploadEcgEntity(ECGData ecgData, EcgUserInfo info, UploadEcgResult result){
        String url = AppSettings.getUploadUrl() ;
        final String fileName = ecgData.getEcgDataFile();
        File file = new File(fileName);
        // The file body is read when the request is written, so the file at
        // ECGData.getEcgDataFile() must still exist then.
        RequestBody ecgBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);

        // Every measurement value is an empty string, so the server gets a measure_para JSON
        // object with blank fields rather than no part.
        MeasurParaBean measurParaBean = new MeasurParaBean() ;
        measurParaBean.setPRInt("");
        measurParaBean.setQRSInt("");
        measurParaBean.setPRTAxis("");
        measurParaBean.setQTInt("");
        measurParaBean.setQTCInt("");
        measurParaBean.setAvgHeartRate("");

        MultipartBody.Builder requestBodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("app_id", ECGGlobalSettings.getAppId())
                .addFormDataPart("app_secret",ECGGlobalSettings.getAppSecret())
                .addFormDataPart("method", "sdk.upload")
                .addFormDataPart("ecg_card_no", ECGGlobalSettings.getEcgCardNo())
                .addFormDataPart("ecg_card_key", ECGGlobalSettings.getEcgCardKey())
                .addFormDataPart("user_name", info.getName()) // 个人信息
                .addFormDataPart("sex", info.getSex())
                .addFormDataPart("birthday", info.getBirthday())
                .addFormDataPart("phone_number", info.getPhoneNumber())
                .addFormDataPart("app_user_id", info.getUserId())
                .addFormDataPart("id_card", info.getIdCard())
                .addFormDataPart("pacemaker_ind",""+info.getPacemaker_ind())
                .addFormDataPart("phys_sign", info.getPhysSign())
                .addFormDataPart("measure_para", new Gson().toJson(measurParaBean))
                .addFormDataPart("device_para", getDeviceParams(ecgData, info))
                .addFormDataPart("ecg", file.getName(), ecgBody);
        Log.i("blb", "pacemakerind:"+info.getPacemaker_ind()) ;

        MultipartBody requestBody ;

        // app_ecg_id is added only for a non-empty id; null and "" both leave the part out. The
        // same test decides whether getDeviceParams includes app_version.
        if (info.getAppEcgId() == null || info.getAppEcgId().length() == 0) {
            requestBody = requestBodyBuilder.build() ;
        } else {
            requestBody = requestBodyBuilder.addFormDataPart("app_ecg_id", info.getAppEcgId()).build();
        }

        Request request = new Request.Builder().url(url).post(requestBody).build();

        Log.i("blb", "start to upload data") ;
        // A new client is built per upload, with a 10 second connect limit and a 15 second write
        // limit; the read limit stays at OkHttp's default.
        OkHttpClient okHttpClient = new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS).build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network error reports an empty response string and no parsed object, which
                // callers must treat as failure.
                result.uploadResult(false, "", null);
                Log.i("blb", "error msg:"+e.getMessage()) ;
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseString = response.body().string();
                Log.i("blb", "-------request server count's response string:"+responseString) ;
                try {
                    JSONObject json = new JSONObject(responseString);
                    // optInt yields 0 for a missing or non-numeric "code", so such a body follows
                    // the success branch just like an explicit 0.
                    int code = json.optInt("code");
                    if (code == 0) {
                        Log.i("blb", "----------response successful") ;
                        UploadEcgResponse uploadEcgResponse = null ;
                        JSONObject data = json.optJSONObject("data");
                        // A missing "data" object becomes an empty one, so each field below is set
                        // to "" instead of failing.
                        if (data == null) {
                            data = new JSONObject();
                        }
                        uploadEcgResponse = new UploadEcgResponse() ;
                        uploadEcgResponse.setDialTotalNum(data.optString("diag_total_num"));
                        uploadEcgResponse.setDialUsedNum(data.optString("diag_used_num"));
                        uploadEcgResponse.setStopDate(data.optString("stop_date"));
                        uploadEcgResponse.setStartDate(data.optString("start_date"));
                        uploadEcgResponse.setVerifyTotalNum(data.optString("verify_total_num"));
                        uploadEcgResponse.setVerifyUsedNum(data.optString("verify_used_num"));
                        uploadEcgResponse.setMemberId(data.optString("member_id"));
                        uploadEcgResponse.setEcgId(data.optString("ecg_id"));

                        // The recording is deleted only on success; on failure it stays on disk so
                        // the same ECGData can be sent again. The catch covers only thrown errors,
                        // not a false return from delete.
                        try {
                            file.delete();
                        } catch (Exception e) {
                            Log.i("blb", "delete bin file exception") ;
                        }

                        result.uploadResult(true, responseString, uploadEcgResponse);
                    } else {
                        // A non-zero code passes the raw body on so the caller can read the
                        // server's own message.
                        result.uploadResult(false, responseString, null);
                    }
                } catch (JSONException e) {
                    // A body that is not JSON, such as an HTML error page, lands here and is
                    // reported as a failure along with the raw text.
                    e.printStackTrace();
                    result.uploadResult(false, responseString, null);
                    Log.i("blb", "error msg:"+e.getMessage()) ;
                }
            }
        });
    }

    /**
     * Builds the device_para JSON from the recording's app, SDK, handset and device fields.
     * app_version is set only when an app ECG id is present; otherwise it keeps DeviceParam's
     * default.
     */
    private String getDeviceParams(ECGData ecgData, EcgUserInfo info) {
        DeviceParam deviceParam = new DeviceParam() ;
        deviceParam.setApp_name(ecgData.getAppName());
        deviceParam.setVersion(ecgData.getSdkVersion());
        deviceParam.setTerminal_brand(ecgData.getTerminalBrand());
        deviceParam.setTerminal_model(ecgData.getTerminalMode());
        deviceParam.setDevice_mac(ecgData.getDeviceMac());
        deviceParam.setDevice_version(ecgData.getDeviceVersion());
        if (info.getAppEcgId() != null && info.getAppEcgId().length() != 0) {
            deviceParam.setApp_version(ecgData.getAppVersion());
        }
        return new Gson().toJson(deviceParam);
    }
}

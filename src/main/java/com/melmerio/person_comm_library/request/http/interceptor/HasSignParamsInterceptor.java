/*
 * OkHttp interceptor that, for form-encoded POST requests only, appends fixed client fields, login
 * credentials, a time stamp and a signature to the body; other requests pass on unchanged. It
 * builds two views of the parameters: a FormBody whose encoded text is actually sent, and
 * paramsList of plain key=value strings that SignUtil signs. A field added to one view and not the
 * other changes what is signed without changing what is sent, or the reverse. Instances come only
 * from the nested Builder.
 */
package com.melmerio.person_comm_library.request.http.interceptor;

import android.text.TextUtils;

import com.igoodstore.quicklibrary.comm.util.StringUtil;
import com.melmerio.core.AppHolder;
import com.melmerio.person_comm_library.PersonAppHolder;
import com.melmerio.person_comm_library.R;
import com.melmerio.person_comm_library.ServiceURL;
import com.melmerio.person_comm_library.YytAppConfig;
import com.melmerio.person_comm_library.YytBussConstant;
import com.melmerio.person_comm_library.model.event.MsgEventTokenExpire;
import com.melmerio.person_comm_library.request.http.api.ApiConstant;
import com.melmerio.person_comm_library.util.SignUtil;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

import org.greenrobot.eventbus.EventBus;

public class HasSignParamsInterceptor implements Interceptor {
    private HasSignParamsInterceptor() {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder requestBuilder = request.newBuilder();
        // process only when method is POST & body is form-urlencoded
        if (canInjectIntoBody(request)) {
            List<String> paramsList = new ArrayList<>();
            FormBody.Builder formBodyBuilder = new FormBody.Builder();
            formBodyBuilder.add("platform", "2");
            paramsList.add("platform=2");

            formBodyBuilder.add("version", YytAppConfig.ReqCommParameter.APP_COMM_VERSION);
            paramsList.add("version=" + YytAppConfig.ReqCommParameter.APP_COMM_VERSION);

            formBodyBuilder.add("product_id", "30002");
            paramsList.add("product_id=" + "30002");

            formBodyBuilder.add("brand", YytAppConfig.ReqCommParameter.BRAND);
            paramsList.add("brand=" + YytAppConfig.ReqCommParameter.BRAND);

            formBodyBuilder.add("model", YytAppConfig.ReqCommParameter.MODEL);
            paramsList.add("model=" + YytAppConfig.ReqCommParameter.MODEL);

            formBodyBuilder.add("os_version", YytAppConfig.ReqCommParameter.OS_VERSION);
            paramsList.add("os_version=" + YytAppConfig.ReqCommParameter.OS_VERSION);
            String uri = request.url().toString();
            // When logged in, access_token is always added, but uid is left out for the PC login
            // URL. When not logged in, no credentials are sent; if the offline key is set and the
            // URL is not LOGIN, MsgEventTokenExpire is posted and the request still proceeds.
            if (PersonAppHolder.CacheData.isLogin()) {
                formBodyBuilder.add("access_token", "" + PersonAppHolder.CacheData.getAccessToken());
                if(!uri.contains(ApiConstant.ReqUrl.PC_LOGIN_URL)){
                    formBodyBuilder.add("uid", "" + PersonAppHolder.CacheData.getUid());
                    paramsList.add("uid=" + PersonAppHolder.CacheData.getUid());
                }
                paramsList.add("access_token=" + PersonAppHolder.CacheData.getAccessToken());
            } else {
                if (YytBussConstant.is_workmain_alive && PersonAppHolder.CacheData.getOfflineKey() && !ApiConstant.ReqUrl.LOGIN.equals(request.url().url().toString())) {
                    EventBus.getDefault().post(new MsgEventTokenExpire());
                }
            }

            formBodyBuilder.add("mac", YytAppConfig.ReqCommParameter.APP_COMM_MAC);
            paramsList.add("mac=" + YytAppConfig.ReqCommParameter.APP_COMM_MAC);

            // Uses contains, while the sign-key choice below uses startsWith, so a URL that only
            // embeds one of these addresses gets this field but not necessarily the USER key.
            if(uri.contains(ServiceURL.SERVICEURL) || uri.contains(YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL)){
                formBodyBuilder.add("old_key_version","022");
                paramsList.add("old_key_version=022");
            }

            RequestBody formBody = formBodyBuilder.build();
            // The caller's own pairs are URL-decoded and stripped of newlines before they join
            // paramsList. A pair whose split on = gives fewer than two parts is sent but not
            // signed: body name=Tom&note= signs name=Tom but not note=. A pair equal to an
            // injected one is not signed twice.
            String postBodyString = bodyToString(request.body());
            String[] tmpString = StringUtil.getSplitStringArray(postBodyString,"&");
            for (int i = 0; i < tmpString.length; i++) {
                tmpString[i] = URLDecoder.decode(tmpString[i], "UTF-8");
                tmpString[i] = tmpString[i].replace("\n", "");
                if (tmpString[i].split("=").length >= 2) {
                    if(!paramsList.contains(tmpString[i])){
                        paramsList.add(tmpString[i]);
                    }
                }
            }
            // Seconds since the epoch, so 1700000000123 ms becomes 1700000000; the same value is
            // signed and sent.
            String time = "" + System.currentTimeMillis() / 1000;

            paramsList.add("time=" + time);

            // The first matching prefix decides the key, so the order of these checks matters; a
            // URL matching none keeps COMM_ACCOUT.
            String signKey = YytAppConfig.ReqSignKeyType.COMM_ACCOUT;
            if (uri.startsWith(YytAppConfig.ServerUrl.DOCTOR_SERVICEURL)) {
                signKey = YytAppConfig.ReqSignKeyType.DOCTOR;
            }else if(uri.startsWith(ApiConstant.ReqUrl.PC_LOGIN_URL)){
                signKey = YytAppConfig.ReqSignKeyType.PC;
            } else if (uri.startsWith(YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL) || uri.startsWith(ServiceURL.SERVICEURL)) {
                signKey = YytAppConfig.ReqSignKeyType.USER;
            } else if (uri.startsWith(YytAppConfig.ServerUrl.HEALTH_SERVICEURL)) {
                signKey = YytAppConfig.ReqSignKeyType.HEALTH;
            } else if (uri.startsWith(YytAppConfig.ServerUrl.ACCOUNT_SERVICEURL)) {
                signKey = YytAppConfig.ReqSignKeyType.COMM_ACCOUT;
            } else if (uri.startsWith(YytAppConfig.ServerUrl.YUYUE_PHP)) {
                signKey = YytAppConfig.ReqSignKeyType.YUYUE;
            }

            // A copy is passed, leaving paramsList untouched whatever getSign does with its
            // argument.
            List<String> paramsListTmp = new ArrayList<>();
            paramsListTmp.addAll(paramsList);
            String sign = SignUtil.getSign(paramsListTmp, "key", signKey);

            // The caller's original encoded text comes first, then the injected form fields, time
            // and, when the signature is non-empty, sign; a=1 becomes
            // a=1&platform=2&...&time=...&sign=...
            postBodyString += (postBodyString.length() > 0 ? "&" : "") +
                    bodyToString(formBody) +
                    "&time=" + time +
                    (sign.length() > 0 ? "&sign=" : "") +
                    sign;
            try {
                requestBuilder.post(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded;charset=UTF-8"), postBodyString));
            } catch (Exception e) {
                // Any failure while building the new body surfaces as an IOException with the
                // net_err text.
                throw new IOException(AppHolder.getApplicationContext().getString(R.string.net_err));
            }


        }
        // Ineligible requests are rebuilt from an untouched builder, so they go out exactly as
        // received.
        request = requestBuilder.build();
        return chain.proceed(request);
    }


    /**
     * Returns empty text for a null body, and a fixed literal text instead of throwing on
     * IOException.
     */
    private static String bodyToString(RequestBody request) {
        try {
            RequestBody copy = request;
            Buffer buffer = new Buffer();
            if (copy != null) {
                copy.writeTo(buffer);
            } else {
                return "";
            }
            return buffer.readUtf8();
        } catch (IOException e) {
            return "did not work";
        }
    }

    /**
     * Eligible only for a non-null POST whose body declares the x-www-form-urlencoded subtype; a
     * body with no content type is skipped.
     */
    private boolean canInjectIntoBody(Request request) {
        if (request == null) {
            return false;
        }
        if (!TextUtils.equals(request.method(), "POST")) {
            return false;
        }
        RequestBody body = request.body();
        if (body == null) {
            return false;
        }
        MediaType mediaType = body.contentType();
        if (mediaType == null || !TextUtils.equals(mediaType.subtype(), "x-www-form-urlencoded")) {
            return false;
        }

        return true;
    }

    /**
     * Each Builder makes one interceptor up front, and build returns that same instance on every
     * call.
     */
    public static class Builder {
        HasSignParamsInterceptor interceptor;

        public Builder() {
            interceptor = new HasSignParamsInterceptor();
        }


        public HasSignParamsInterceptor build() {
            return interceptor;
        }
    }

}

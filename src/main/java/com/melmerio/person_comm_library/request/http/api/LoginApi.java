/*
 * Builds the account HTTP calls: requesting and checking verification codes, logging in by
 * password, by code or through a third-party account, binding a third-party account to a mobile
 * number, registering and resetting a password. Each method creates an OkGo POST to an endpoint
 * from ApiConstant.ReqUrl and adds its arguments as form parameters. It returns an RxJava
 * Observable, built by RxAdapter, with a JSON converter typed to the expected response. The class
 * keeps no fields, so calls share no state and need no particular order. Optional fields are
 * attached only when they are non-empty.
 */
package com.melmerio.person_comm_library.request.http.api;

import android.text.TextUtils;

import com.igoodstore.quicklibrary.comm.util.StringUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okrx.RxAdapter;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.model.bean.resp.LoginResultResp;
import com.melmerio.person_comm_library.model.yzp.VCodeBean;
import com.melmerio.person_comm_library.request.http.callback.JsonConvert;
import com.melmerio.person_comm_library.request.http.callback.ObjectJsonConvert;

import rx.Observable;

/**
 * Has no fields, so one instance can serve any number of callers.
 */
public class LoginApi implements ILoginApi {

    @Override
    public Observable<VCodeBean> getVerifyCode(String mobile, int type, int reg_continue, String captcha_zh) {
        // The builder is kept in a variable rather than chained to the end, so the optional
        // captcha can be added before the call is created.
        PostRequest request= OkGo.<VCodeBean>post(ApiConstant.ReqUrl.SEND)
                .params("mobile", mobile)
                .params("type", type)
                .params("reg_continue", reg_continue);
        // captcha_zh is added only when StringUtil.isNotEmpty accepts it; otherwise the field is
        // left out of the body rather than sent blank.
        if(StringUtil.isNotEmpty(captcha_zh))request.params("captcha_zh",captcha_zh);
        // The empty braces create an anonymous subclass of the converter, which keeps the full
        // type argument VCodeBean in its class signature where it can be read by reflection; a
        // plain instance would lose it to erasure. Every method below uses the same pattern.
        return request.getCall(new ObjectJsonConvert<VCodeBean>(){}, RxAdapter.create());
    }

    @Override
    public Observable<BaseTResp<LoginResultResp>> smsLogin(String mobile, String vcode, int type) {
        // This is the only call in the class that sets its own timeouts: 30000 ms, that is 30 s,
        // for both reading and writing, on this request alone.
        return OkGo.<BaseTResp<LoginResultResp>>post(ApiConstant.ReqUrl.SMS_LOGIN)
                .readTimeOut(30000)
                .writeTimeOut(30000)
                .params("mobile", mobile)
                .params("vcode", vcode)
                .params("type", type)
                .getCall(new ObjectJsonConvert<BaseTResp<LoginResultResp>>() {
                }, RxAdapter.create());
    }

    @Override
    public Observable<BaseTResp<LoginResultResp>> login(String username, String password, String type) {
        // Username, password and type are posted as they are given.
        return OkGo.<BaseTResp<LoginResultResp>>post(ApiConstant.ReqUrl.LOGIN)
                .params("username", username)
                .params("password", password)
                .params("type", type)
                .getCall(new ObjectJsonConvert<BaseTResp<LoginResultResp>>() {
                }, RxAdapter.create());
    }

    @Override
    public Observable<BaseTResp<LoginResultResp>> thirdPartyLogin(String oauth_id, String oauth_type,
                                                                  String token, String type,
                                                                  String tag) {
        // The tag is attached to the request so it can be matched later, for example to cancel
        // every request carrying the same tag.
        return OkGo.<BaseTResp<LoginResultResp>>post(ApiConstant.ReqUrl.THIRD_PARTY_OAUTH)
                .params("oauth_id", oauth_id)
                .params("oauth_type", oauth_type)
                .params("token", token)
                .params("type", type)
                .tag(tag)
                .getCall(new ObjectJsonConvert<BaseTResp<LoginResultResp>>() {
                }, RxAdapter.create());
    }

    @Override
    public Observable<VCodeBean> checkVerifyCode(String mobile,String vcode,String tag) {
        // Sends the mobile number together with the code the user entered, so the server checks
        // them as a pair. The reply uses the same VCodeBean type as getVerifyCode.
        return OkGo.<VCodeBean>post(ApiConstant.ReqUrl.VERIFY_CODE)
                .params("mobile", mobile)
                .params("vcode", vcode)
                .tag(tag)
                .getCall(new ObjectJsonConvert<VCodeBean>(){}, RxAdapter.create());
    }


    @Override
    public Observable<BaseTResp<LoginResultResp>> bindExitUser(String oauth_id, String oauth_type, String token, String phone, String type,String is_reg,String vcode,String invite_code,String tag) {
        // The phone argument goes out under the field name mobile, and is_reg and vcode are passed
        // through as strings.
        PostRequest request=OkGo.<BaseTResp<LoginResultResp>>post(ApiConstant.ReqUrl.THIRD_PARTY_BIND)
                .params("oauth_id", oauth_id)
                .params("oauth_type", oauth_type)
                .params("token", token)
                .params("mobile", phone)
                .params("type", type)
                .params("is_reg", is_reg)
                .params("vcode", vcode);
        // TextUtils.isEmpty is true for null as well as a zero-length string, so in either case no
        // invite_code field is sent.
        if(!TextUtils.isEmpty(invite_code))request.params("invite_code",invite_code);
        return    request.tag(tag)
                        .getCall(new ObjectJsonConvert<BaseTResp<LoginResultResp>>() {
                        }, RxAdapter.create());
    }

    @Override
    public Observable<BaseTResp<Void>> register(String username, String password, String mobile, String vcode, int type,String tag) {
        // BaseTResp<Void> means the wrapper carries no typed payload, only what BaseTResp itself
        // holds. This call uses JsonConvert rather than ObjectJsonConvert.
        return  OkGo.<BaseTResp<Void>>post(ApiConstant.ReqUrl.REGISTER)
                .params("username", username)
                .params("password", password)
                .params("mobile", mobile)
                .params("vcode", vcode)
                .params("type", type)
                .tag(tag)
                .getCall(new JsonConvert<BaseTResp<Void>>() {
                }, RxAdapter.create());
    }

    @Override
    public Observable<BaseTResp<Void>> findPassword(String mobile, String vcode, String password,String tag) {
        // Same shape as register: mobile, code and the new password are posted, and a data-less
        // BaseTResp comes back.
        return OkGo.<BaseTResp<Void>>post(ApiConstant.ReqUrl.FIND_PASSWORD)
                .params("mobile", mobile)
                .params("vcode", vcode)
                .params("password", password)
                .tag(tag)
                .getCall(new JsonConvert<BaseTResp<Void>>(){}, RxAdapter.create());
    }

    @Override
    public Observable<VCodeBean> getVerifyCodeSpeak(String mobile, int type, String captcha_zh) {
        // Posts to the same SEND endpoint as getVerifyCode but without reg_continue, and applies
        // the same rule for the optional captcha.
        PostRequest request=OkGo.<VCodeBean>post(ApiConstant.ReqUrl.SEND)
                .params("mobile", mobile)
                .params("type", type);
        if(StringUtil.isNotEmpty(captcha_zh))request.params("captcha_zh",captcha_zh);
        return request.getCall(new ObjectJsonConvert<VCodeBean>(){}, RxAdapter.create());
    }

}

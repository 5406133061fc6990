package com.melmerio.person_comm_library.request.http.api;

import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.model.bean.resp.LoginResultResp;
import com.melmerio.person_comm_library.model.yzp.VCodeBean;

import rx.Observable;

/**
 * Login, registration and verification-code calls. Every login variant yields
 * BaseTResp<LoginResultResp>, while the verification-code calls return VCodeBean unwrapped.
 * getVerifyCode takes scene and tmpl as ints, but checkVerifyCode takes them as Strings.
 */
public interface ILoginApi {
    // 验证码登录
    Observable<BaseTResp<LoginResultResp>> smsLogin(String mobile, String code, int channel);
    // 密码登录
    Observable<BaseTResp<LoginResultResp>> login(String account, String password,
                                                 String deviceId);
    // 第三方登录
    Observable<BaseTResp<LoginResultResp>> thirdPartyLogin(
            String openId,
            String type,
            String nickName,
            String headPicture,
            String device);
    // 注册
    Observable<BaseTResp<Void>> register(String mobile, String password,
                                         String verificationCode,
                                         String name, int sex, String inviteCode);


    /**
     * 获取图形验证码接口
     */
  Observable<VCodeBean>  getVerifyCode(String mobile, int scene,
                                               int tmpl, String sign);

    /**
     * 获取语音验证码
     */
    Observable<VCodeBean>  getVerifyCodeSpeak(String mobile, int tmpl, String sign);

    /**
     * 图形验证码校验
     */
    Observable<VCodeBean>  checkVerifyCode(String mobile, String scene, String tmpl);

    // 找回密码
    Observable<BaseTResp<Void>> findPassword(String mobile,
                                             String verificationCode,
                                             String password,
                                             String confirmPassword);

    /**
     * 绑定第三方登陆之后退出登陆后登陆
     */
    Observable<BaseTResp<LoginResultResp>> bindExitUser(String mobile, String password
            , String code, String confirmPassword
            , String openId, String nickName, String headPicture, String type, String country_no);
}

package com.melmerio.person_comm_library.request.http.api;

import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.model.bean.resp.LoginResultResp;
import com.melmerio.person_comm_library.model.yzp.VCodeBean;

import rx.Observable;

/**
 * Login, registration and verification-code calls. Every login variant yields
 * BaseTResp<LoginResultResp>, while the verification-code calls return VCodeBean unwrapped.
 * getVerifyCode takes type and reg_continue as ints, while checkVerifyCode takes vcode and tag as
 * Strings.
 */
public interface ILoginApi {
    // 验证码登录
    Observable<BaseTResp<LoginResultResp>> smsLogin(String mobile, String vcode, int type);
    // 密码登录
    Observable<BaseTResp<LoginResultResp>> login(String username, String password,
                                                 String type);
    // 第三方登录
    Observable<BaseTResp<LoginResultResp>> thirdPartyLogin(
            String oauth_id,
            String oauth_type,
            String token,
            String type,
            String tag);
    // 注册
    Observable<BaseTResp<Void>> register(String username, String password,
                                         String mobile,
                                         String vcode, int type, String tag);


    /**
     * 获取图形验证码接口
     */
  Observable<VCodeBean>  getVerifyCode(String mobile, int type,
                                               int reg_continue, String captcha_zh);

    /**
     * 获取语音验证码
     */
    Observable<VCodeBean>  getVerifyCodeSpeak(String mobile, int type, String captcha_zh);

    /**
     * 图形验证码校验
     */
    Observable<VCodeBean>  checkVerifyCode(String mobile, String vcode, String tag);

    // 找回密码
    Observable<BaseTResp<Void>> findPassword(String mobile,
                                             String vcode,
                                             String password,
                                             String tag);

    /**
     * 绑定第三方登陆之后退出登陆后登陆
     */
    Observable<BaseTResp<LoginResultResp>> bindExitUser(String oauth_id, String oauth_type
            , String token, String phone
            , String type, String is_reg, String vcode, String invite_code, String tag);
}

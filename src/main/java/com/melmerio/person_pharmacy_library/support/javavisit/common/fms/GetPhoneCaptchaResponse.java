/*
 * Carries the reply to an SMS verification request: a captcha type, the picture captcha content as
 * a string and a wrong-captcha marker, each stored and returned through a plain setter and getter.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.fms;

import com.melmerio.core.request.socket.ControllerResponse;

/**
 * 获取短信验证请求返回类
 */

public class GetPhoneCaptchaResponse extends ControllerResponse {

    /**
     * @param captchaType 验证类型
     * @param picContext  图片验证码
     * @param wrongCaptcha 验证码错误标识
     */
    private int captchaType;
    /**
     * Stays null unless set, while the two int fields beside it default to 0.
     */
    private String picContext;
    private int wrongCaptcha;

    public void setCaptchaType(int captchaType) {
        this.captchaType = captchaType;
    }

    public int getCaptchaType() {
        return captchaType;
    }

    public void setPicContext(String picContext) {
        this.picContext = picContext;
    }

    public String getPicContext() {
        return picContext;
    }

    public void setWrongCaptcha(int wrongCaptcha) {
        this.wrongCaptcha = wrongCaptcha;
    }

    public int getWrongCaptcha() {
        return wrongCaptcha;
    }
}

/*
 * Turns login, registration and password-reset beans into loopj RequestParams for HTTP calls. Each
 * method copies only non-null fields under fixed form keys, so absent fields are left out of the
 * request instead of being sent empty. Key names differ from the getters: the SMS code goes under
 * "vcode" and the invite code under "invite_code".
 */
package com.melmerio.app.common.util;

import com.loopj.android.http.RequestParams;
import com.melmerio.app.common.beans.bean.login.LoginBean;
import com.melmerio.app.common.beans.bean.login.RegisterBean;
import com.melmerio.app.common.beans.bean.login.ResetPasswordBean;

public class ParamTools {


    /**
     * 注册参数
     */
    public static RequestParams getRegisterParams(RegisterBean regBean) {
        // Unlike the other two builders, this one has no null check, so regBean must not be null;
        // its getters are called directly.
        RequestParams params = new RequestParams();
        if (regBean.getUsername() != null) {
            params.put("username", regBean.getUsername());
        }
        if (regBean.getMobile() != null) {
            params.put("mobile", regBean.getMobile());
        }
        if (regBean.getSmscode() != null) {
            params.put("vcode", regBean.getSmscode());
        }
        if (regBean.getCode() != null) {
            params.put("invite_code", regBean.getCode());
        }
        if (regBean.getPassword() != null) {
            params.put("password", regBean.getPassword());
        }
        // type is put unconditionally, whatever getType returns, so it is present in every
        // registration request.
        params.put("type", regBean.getType());

        return params;
    }

    /**
     * 登录Param
     */
    public static RequestParams getLoginRequestParam(LoginBean lBean) {
        RequestParams params = new RequestParams();

        if (lBean != null) {
            if (lBean.getUserName() != null) {
                params.put("username", lBean.getUserName());
            }
            if (lBean.getPassword() != null) {
                params.put("password", lBean.getPassword());
            }
        } else {
            // A null bean returns null rather than empty params. Callers must check the result
            // before sending.
            return null;
        }
        return params;
    }

    public static RequestParams getFindPasswordParam(ResetPasswordBean rpBean) {
        RequestParams params = new RequestParams();
        if (rpBean != null) {
            if (rpBean.getMobile() != null) {
                params.put("mobile", rpBean.getMobile());
            }
            if (rpBean.getSmscode() != null) {
                params.put("vcode", rpBean.getSmscode());
            }
            if (rpBean.getPassword() != null) {
                params.put("password", rpBean.getPassword());
            }

        } else {
            // Same null-in, null-out rule as login, reached by clearing params rather than
            // returning early.
            params = null;
        }
        return params;
    }
}

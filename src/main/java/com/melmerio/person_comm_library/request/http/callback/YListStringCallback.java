/*
 * Hands body conversion to a fresh YListStringConvert for each response, leaving subclasses to
 * handle the resulting string in their callback methods.
 */
package com.melmerio.person_comm_library.request.http.callback;

import com.lzy.okgo.callback.AbsCallback;

import okhttp3.Response;

/**
 * 返回原始字符串的回调：不论 errcode 都把内容交给 onSuccess，由调用方判断（见 YListStringConvert）
 */
public abstract class YListStringCallback extends AbsCallback<String> {

    @Override
    public String convertSuccess(Response response) throws Exception {
        return YListStringConvert.create().convertSuccess(response);
    }
}

/*
 * Hands body conversion to a fresh YStringConvert for each response, leaving subclasses to handle
 * the resulting string or the error in their callbacks.
 */
package com.melmerio.person_comm_library.request.http.callback;

import com.lzy.okgo.callback.AbsCallback;

import okhttp3.Response;

/**
 * 返回原始字符串的回调：只有 errcode 为 0 时走 onSuccess，其余走 onError（见 YStringConvert）
 */
public abstract class YStringCallback extends AbsCallback<String> {

    @Override
    public String convertSuccess(Response response) throws Exception {
        return YStringConvert.create().convertSuccess(response);
    }
}

/*
 * Stand-in for OkGo 2.x com.lzy.okgo.callback.AbsCallback (no registry serves OkGo). Own code.
 * The callback converts the answer itself (it is a Converter) on the network thread; every on*
 * method runs on the main thread.
 */
package com.lzy.okgo.callback;

import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.request.BaseRequest;

import okhttp3.Call;
import okhttp3.Response;

public abstract class AbsCallback<T> implements Converter<T> {

    /** Before the request is sent, on the thread that calls execute. */
    public void onBefore(BaseRequest request) {
    }

    /** The network answer, converted. */
    public void onSuccess(T t, Call call, Response response) {
    }

    /** The answer stored under the cache key, read after the network request failed. */
    public void onCacheSuccess(T t, Call call) {
    }

    /** The network request failed (I/O error, HTTP error status, or conversion error). */
    public void onError(Call call, Response response, Exception e) {
    }

    /** Reading the cache failed: nothing stored under the key, or the stored answer did not convert. */
    public void onCacheError(Call call, Exception e) {
    }

    /** Last call of every request: the converted value or null, and the error or null. */
    public void onAfter(T t, Exception e) {
    }
}

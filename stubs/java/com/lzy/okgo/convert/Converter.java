/*
 * Stand-in for OkGo 2.x com.lzy.okgo.convert.Converter (no registry serves OkGo). Own code:
 * turns an OkHttp response into the value handed to the caller.
 */
package com.lzy.okgo.convert;

import okhttp3.Response;

public interface Converter<T> {
    T convertSuccess(Response response) throws Exception;
}

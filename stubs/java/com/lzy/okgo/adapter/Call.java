/*
 * Part of the OkGo 2.x stand-in (no registry serves OkGo). Own code: one prepared request with its
 * converter, as handed to a CallAdapter by BaseRequest.getCall.
 */
package com.lzy.okgo.adapter;

public interface Call<T> {
    /** Runs the request on the calling thread and returns the converted answer (or the cached one, as the cache mode says). */
    T execute() throws Exception;

    void cancel();

    boolean isCanceled();
}

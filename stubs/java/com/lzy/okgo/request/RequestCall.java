/*
 * Part of the OkGo 2.x stand-in (no registry serves OkGo). Own code: runs one request through
 * OkHttp, converts the answer, stores it under the cache key and, in REQUEST_FAILED_READ_CACHE
 * mode, answers from the stored copy when the network request fails.
 */
package com.lzy.okgo.request;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.adapter.Call;
import com.lzy.okgo.cache.CacheManager;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.convert.Converter;

import java.io.IOException;

import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

class RequestCall<T> implements Call<T> {

    private final BaseRequest<?> request;
    private final Converter<T> converter;
    private volatile okhttp3.Call rawCall;
    private volatile boolean canceled;

    RequestCall(BaseRequest<?> request, Converter<T> converter) {
        this.request = request;
        this.converter = converter;
    }

    @Override
    public T execute() throws Exception {
        okhttp3.Call call = request.newOkCall();
        rawCall = call;
        if (canceled) {
            call.cancel();
        }
        try {
            return convert(call.execute()).value;
        } catch (Exception e) {
            if (!canceled && request.cacheMode == CacheMode.REQUEST_FAILED_READ_CACHE) {
                CacheManager.Entry entry = CacheManager.get(request.cacheKeyOrUrl());
                if (entry != null) {
                    return converter.convertSuccess(cachedResponse(call, entry));
                }
            }
            throw e;
        }
    }

    @Override
    public void cancel() {
        canceled = true;
        okhttp3.Call call = rawCall;
        if (call != null) {
            call.cancel();
        }
    }

    @Override
    public boolean isCanceled() {
        return canceled || (rawCall != null && rawCall.isCanceled());
    }

    /** Sends the request on OkHttp's threads; the callback hears of the outcome on the main thread. */
    void enqueue(final AbsCallback<T> callback) {
        callback.onBefore(request);
        final okhttp3.Call call;
        try {
            call = request.newOkCall();
        } catch (final RuntimeException e) {
            OkGo.getInstance().getDelivery().post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(null, null, e);
                    callback.onAfter(null, e);
                }
            });
            return;
        }
        rawCall = call;
        // Nothing is read from the cache before the request is sent here, whatever the cache mode;
        // in OkGo, IF_NONE_CACHE_REQUEST answers from a stored copy instead of sending, and
        // FIRST_CACHE_THEN_REQUEST reports the stored copy before the network answer.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(okhttp3.Call c, IOException e) {
                failed(callback, call, null, e);
            }

            @Override
            public void onResponse(okhttp3.Call c, Response response) {
                final Result<T> result;
                try {
                    result = convert(response);
                } catch (Exception e) {
                    failed(callback, call, response, e);
                    return;
                }
                if (call.isCanceled()) {
                    return;
                }
                OkGo.getInstance().getDelivery().post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess(result.value, call, result.response);
                        callback.onAfter(result.value, null);
                    }
                });
            }
        });
    }

    private void failed(final AbsCallback<T> callback, final okhttp3.Call call, final Response response, final Exception e) {
        if (call.isCanceled()) {
            return;
        }
        // Only REQUEST_FAILED_READ_CACHE reads the stored copy in this stub, and only after the
        // network request has failed.
        final boolean readCache = request.cacheMode == CacheMode.REQUEST_FAILED_READ_CACHE;
        T cached = null;
        Exception cacheError = null;
        if (readCache) {
            CacheManager.Entry entry = CacheManager.get(request.cacheKeyOrUrl());
            if (entry == null) {
                cacheError = new IllegalStateException("nothing cached under " + request.cacheKeyOrUrl());
            } else {
                try {
                    cached = converter.convertSuccess(cachedResponse(call, entry));
                } catch (Exception ce) {
                    cacheError = ce;
                }
            }
        }
        final T cachedValue = cached;
        final Exception cacheFailure = cacheError;
        OkGo.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, response, e);
                if (readCache) {
                    if (cacheFailure == null) {
                        callback.onCacheSuccess(cachedValue, call);
                    } else {
                        callback.onCacheError(call, cacheFailure);
                    }
                }
                callback.onAfter(null, e);
            }
        });
    }

    /** A converted value with the response it came from. */
    private static final class Result<T> {
        T value;
        Response response;
    }

    /**
     * Checks the status, reads the whole body (so that it can be both converted and stored),
     * converts it, and stores it under the cache key when a cache mode is set.
     */
    private Result<T> convert(Response response) throws Exception {
        if (!response.isSuccessful()) {
            int code = response.code();
            String message = response.message();
            response.close();
            throw new IllegalStateException("HTTP " + code + " " + message);
        }
        ResponseBody body = response.body();
        MediaType type = body == null ? null : body.contentType();
        byte[] bytes = body == null ? new byte[0] : body.bytes();
        Result<T> result = new Result<>();
        result.response = response.newBuilder().body(ResponseBody.create(type, bytes)).build();
        result.value = converter.convertSuccess(result.response);
        if (request.cacheMode != CacheMode.NO_CACHE) {
            CacheManager.put(request.cacheKeyOrUrl(), type, bytes);
        }
        return result;
    }

    private static Response cachedResponse(okhttp3.Call call, CacheManager.Entry entry) {
        return new Response.Builder()
                .request(call.request())
                .protocol(Protocol.HTTP_1_1)
                .code(200)
                .message("OK")
                .body(ResponseBody.create(entry.mediaType, entry.body))
                .build();
    }
}

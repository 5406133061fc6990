/*
 * Stand-in for OkGo 2.x (com.lzy.okgo.OkGo), which no registry serves. Own code written from the
 * project's callers: it holds one OkHttpClient and hands every request to it, so calls really go
 * over HTTP. Callbacks are delivered on the main thread.
 */
package com.lzy.okgo;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import okhttp3.Call;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public class OkGo {

    private static final OkGo INSTANCE = new OkGo();

    private Application context;
    private OkHttpClient okHttpClient = new OkHttpClient();
    private Handler delivery;

    private OkGo() {
    }

    /**
     * Keeps the application; the cache stores its files under the application's cache dir. Each
     * start begins with a fresh client, so interceptors added after init are not added twice.
     */
    public static void init(Application app) {
        INSTANCE.context = app;
        INSTANCE.okHttpClient = new OkHttpClient();
    }

    public static OkGo getInstance() {
        return INSTANCE;
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    public Context getContext() {
        return context;
    }

    /** Handler of the main thread, on which callbacks are delivered. */
    public synchronized Handler getDelivery() {
        if (delivery == null) {
            delivery = new Handler(Looper.getMainLooper());
        }
        return delivery;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public OkGo setOkHttpClient(OkHttpClient client) {
        okHttpClient = client;
        return this;
    }

    /** Adds an interceptor to the client used by every later request. */
    public OkGo addInterceptor(Interceptor interceptor) {
        okHttpClient = okHttpClient.newBuilder().addInterceptor(interceptor).build();
        return this;
    }

    /** Cancels the waiting and running requests whose tag equals the given one. */
    public void cancelTag(Object tag) {
        if (tag == null) {
            return;
        }
        for (Call call : okHttpClient.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : okHttpClient.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }
}

/*
 * Stand-in for OkGo 2.x com.lzy.okgo.request.BaseRequest (no registry serves OkGo). Own code
 * written from the project's callers: collects parameters, files, headers, tag, cache settings and
 * timeouts, then hands the request to OkGo's OkHttpClient.
 */
package com.lzy.okgo.request;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.adapter.CallAdapter;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.convert.Converter;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;

@SuppressWarnings("unchecked")
public abstract class BaseRequest<R extends BaseRequest<R>> {

    protected final String url;
    protected Object tag;
    protected String cacheKey;
    protected CacheMode cacheMode = CacheMode.NO_CACHE;
    protected long connTimeOut = -1;
    protected long readTimeOut = -1;
    protected long writeTimeOut = -1;
    /** Text parameters in the order they were first set; setting a name again replaces its value. */
    protected final Map<String, List<String>> urlParams = new LinkedHashMap<>();
    protected final Map<String, List<File>> fileParams = new LinkedHashMap<>();
    protected final Headers.Builder headers = new Headers.Builder();

    public BaseRequest(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    /** Sets the parameter; a null value removes it. */
    public R params(String key, String value) {
        if (value == null) {
            urlParams.remove(key);
        } else {
            urlParams.put(key, Collections.singletonList(value));
        }
        return (R) this;
    }

    public R params(String key, int value) {
        return params(key, String.valueOf(value));
    }

    public R params(String key, long value) {
        return params(key, String.valueOf(value));
    }

    public R params(String key, float value) {
        return params(key, String.valueOf(value));
    }

    public R params(String key, double value) {
        return params(key, String.valueOf(value));
    }

    public R params(String key, boolean value) {
        return params(key, String.valueOf(value));
    }

    /** A file part; any file makes the body multipart. A null file removes the parameter. */
    public R params(String key, File file) {
        if (file == null) {
            fileParams.remove(key);
        } else {
            List<File> files = new ArrayList<>();
            files.add(file);
            fileParams.put(key, files);
        }
        return (R) this;
    }

    /** Adds the files as parts that share one name. */
    public R addFileParams(String key, List<File> files) {
        if (files != null && !files.isEmpty()) {
            List<File> list = fileParams.get(key);
            if (list == null) {
                list = new ArrayList<>();
                fileParams.put(key, list);
            }
            list.addAll(files);
        }
        return (R) this;
    }

    public R headers(String key, String value) {
        headers.set(key, value);
        return (R) this;
    }

    /** Tag of the OkHttp request, for OkGo.getInstance().cancelTag. */
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R cacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
        return (R) this;
    }

    public R cacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode == null ? CacheMode.NO_CACHE : cacheMode;
        return (R) this;
    }

    /** Milliseconds. */
    public R connTimeOut(long connTimeOut) {
        this.connTimeOut = connTimeOut;
        return (R) this;
    }

    /** Milliseconds. */
    public R readTimeOut(long readTimeOut) {
        this.readTimeOut = readTimeOut;
        return (R) this;
    }

    /** Milliseconds. */
    public R writeTimeOut(long writeTimeOut) {
        this.writeTimeOut = writeTimeOut;
        return (R) this;
    }

    /** Sends the request now; the callback hears of it on the main thread. */
    public <T> void execute(AbsCallback<T> callback) {
        new RequestCall<T>(this, callback).enqueue(callback);
    }

    /** The request as the adapter's type; with com.lzy.okrx.RxAdapter an rx.Observable that sends it when subscribed. */
    public <T, E> E getCall(Converter<T> converter, CallAdapter<E> adapter) {
        return adapter.adapt(new RequestCall<T>(this, converter));
    }

    /** The OkHttp request: method, url, headers, body and tag. */
    protected abstract Request generateRequest();

    String cacheKeyOrUrl() {
        return cacheKey != null ? cacheKey : url;
    }

    okhttp3.Call newOkCall() {
        OkHttpClient client = OkGo.getInstance().getOkHttpClient();
        if (connTimeOut > 0 || readTimeOut > 0 || writeTimeOut > 0) {
            OkHttpClient.Builder builder = client.newBuilder();
            if (connTimeOut > 0) builder.connectTimeout(connTimeOut, TimeUnit.MILLISECONDS);
            if (readTimeOut > 0) builder.readTimeout(readTimeOut, TimeUnit.MILLISECONDS);
            if (writeTimeOut > 0) builder.writeTimeout(writeTimeOut, TimeUnit.MILLISECONDS);
            client = builder.build();
        }
        return client.newCall(generateRequest());
    }
}

/*
 * Keeps one process-wide Context in a static field, so static helpers can reach resources without
 * being passed a Context. onCreate sets it from the attached application and then calls
 * getAppContext. When the field is still null, getAppContext looks up the current Application
 * through reflection and caches it. initOkhttp depends on that context to initialise OkGo before
 * it adds the interceptor.
 */
package com.igoodstore.quicklibrary;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;

import com.lzy.okgo.OkGo;

import okhttp3.Interceptor;

/**
 * 应用基类。保存应用上下文（供 ToastUtil、SharedPreUtil 等不带 Context 的方法使用），初始化网络库。
 * 子类对象可能不是系统创建的（没有 attach 过上下文），这时取当前进程的 Application。
 */
public class BaseApplication extends Application {

    private static Context sAppContext;

    @Override
    public void onCreate() {
        super.onCreate();
        // 每次启动都重新取上下文，不沿用上一个 Application 的
        sAppContext = getBaseContext() != null ? getApplicationContext() : null;
        getAppContext();
    }

    /**
     * 应用上下文
     */
    public static Context getAppContext() {
        if (sAppContext == null) {
            try {
                Object app = Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
                if (app instanceof Context) {
                    sAppContext = (Context) app;
                }
            } catch (Exception e) {
                // A reflection failure surfaces as an IllegalStateException. A result that is not
                // a Context leaves the field null, and null is returned.
                throw new IllegalStateException("application context not available", e);
            }
        }
        return sAppContext;
    }

    /**
     * 应用资源
     */
    public static Resources resources() {
        return getAppContext().getResources();
    }

    /**
     * 初始化网络库 OkGo，所有请求经过 interceptor
     */
    public void initOkhttp(Interceptor interceptor) {
        OkGo.init((Application) getAppContext().getApplicationContext());
        OkGo.getInstance().addInterceptor(interceptor);
    }
}

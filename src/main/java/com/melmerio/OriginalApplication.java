/*
 * Runs the app's process-wide startup work and counts started activities. onCreate registers this
 * object for activity lifecycle callbacks on AppHolder's application, caches the MAC address and
 * version name, and sets the first-update preference. It then sets up Logger with three stack
 * frames per entry, no thread info and full level. After that it initialises OkHttp with a signing
 * interceptor, the ECG SDK settings, the push service and TalkingData, in that order. The MAC is
 * cached before initPushService builds its client id from APP_COMM_MAC. The lifecycle callbacks
 * only maintain refCount.
 */
package com.melmerio;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;

import com.symetia.ecg.axd.lib.settings.ECGGlobalSettings;
import com.igoodstore.quicklibrary.BaseApplication;
import com.igoodstore.quicklibrary.comm.util.SharedPreUtil;
import com.igoodstore.quicklibrary.comm.util.countdown.CountDownTask;
import com.igoodstore.quicklibrary.comm.util.log.LogUtil;
import com.orhanobut.logger.LogLevel;
import com.orhanobut.logger.Logger;
import com.tendcloud.tenddata.TCAgent;
import com.melmerio.core.AppHolder;
import com.melmerio.core.service.PushService;
import com.melmerio.person.service.MsgPushCallback;
import com.melmerio.person_comm_library.PersonAppHolder;
import com.melmerio.person_comm_library.ServiceURL;
import com.melmerio.person_comm_library.YytAppConfig;
import com.melmerio.person_comm_library.request.http.interceptor.HasSignParamsInterceptor;
import com.melmerio.person_comm_library.util.Tools;

import java.util.ArrayList;
import java.util.List;

public class OriginalApplication extends BaseApplication implements Application.ActivityLifecycleCallbacks {


    /**
     * Built once when the class loads, by appending the folder name to the external storage root
     * path.
     */
    public static final String SD_CRASH_DIR = Environment.getExternalStorageDirectory().getPath() + "/ydy_crash";
    /**
     * Set in onCreate from the package's version name; it stays null if that lookup throws
     * NameNotFoundException, which is only printed.
     */
    public static String versionName;
    /**
     * 是否为调试开发状态
     */
    public static boolean IS_DEBUG = true;
    public static boolean IS_HAS_CARD = false;

    public static CountDownTask mCountDownTask = CountDownTask.create();
    /**
     * Activities started but not yet stopped: starting A and B gives 2, stopping A leaves 1, and 0
     * means no activity is in the started state.
     */
    private int refCount;

    @Override
    public void onCreate() {
        super.onCreate();

        //应用程序的生命周期监听器，主要用来监听APP的前后台状态
        AppHolder.getApplication().registerActivityLifecycleCallbacks(this);

        //初始化Mac地址
        PersonAppHolder.CacheData.initMacAddress();
        try {
            versionName = Tools.getCurrenVersionName(AppHolder.getApplicationContext());
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        //将首次启动app更新放到sharedPreference
        SharedPreUtil.putBoolean("key_first_update", true);

        //日志打印
        Logger.init("MelmeRio")
                .setMethodCount(3)
                .hideThreadInfo()
                .setLogLevel(LogLevel.FULL);

        //初始化OkHttp
        initOkhttp(getInterceptor());

        // ECG SDK相关初始化设置
        initEcgData();

        //push_init
        initPushService();

        //TalkingData数据统计
        initTalkData();
    }


    private void initEcgData() {
        ECGGlobalSettings.setSDKMode(0);    //设置服务方式
        ECGGlobalSettings.setAppId("ECG_APP_ID_PLACEHOLDER");     //设置开发者id
        ECGGlobalSettings.setAppSecret("ECG_APP_SECRET_PLACEHOLDER");    //设置开发者秘钥
        ECGGlobalSettings.setEcgCardNo("ECG_CARD_NO_PLACEHOLDER");
        ECGGlobalSettings.setEcgCardKey("ECG_CARD_KEY_PLACEHOLDER");

    }

    private void initTalkData() {
        TCAgent.LOG_ON = true;
        // AppHolder's debug flag picks which of the two app keys TalkingData receives; the third
        // argument goes in as the channel name unchanged.
        TCAgent.init(AppHolder.getApplicationContext(), AppHolder.isIsDebugYyt() ? "TALKINGDATA_DEBUG_APP_ID_PLACEHOLDER" : "TALKINGDATA_APP_ID_PLACEHOLDER", "Wandoujia");
        TCAgent.setReportUncaughtExceptions(true); //是否捕获全局异常信息。trackerException(Throwable t);
    }

    private void initPushService() {
        String url = ServiceURL.Push_Service_Url + ":" + ServiceURL.Push_Port;
        String username = ServiceURL.Push_Username;
        String password = ServiceURL.Push_Password;
        // The fixed prefix is followed by the cached MAC value, so a MAC value M gives "YDY/M".
        String clientId = "YDY/" + YytAppConfig.ReqCommParameter.APP_COMM_MAC;
        LogUtil.e("===============beforeMac", clientId);

        MsgPushCallback callback = new MsgPushCallback(AppHolder.getApplicationContext());
        List<String> topics = new ArrayList<String>();
        // Only the chat topic is subscribed; the settings go to PushService.init before
        // actionStart starts the service.
        topics.add(callback.myTopic_chat);
        // 初始化推送服务配置，必须步骤
        PushService.init(url,
                username,
                password,
                clientId,
                topics,
                callback);
        // 开启推送
        PushService.actionStart(AppHolder.getApplicationContext());
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        ++refCount;
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Pairs with the increment in onActivityStarted, so each start/stop cycle leaves the
        // counter where it began.
        --refCount;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    public int getRefCount() {
        return refCount;
    }

    /**
     * Overwrites the counter outright; later lifecycle callbacks keep adding and subtracting from
     * this value.
     */
    public void setRefCount(int refCount) {
        this.refCount = refCount;
    }

    /**
     * Builds a new signing interceptor with the builder's defaults on each call; onCreate passes
     * it to initOkhttp.
     */
    public static HasSignParamsInterceptor getInterceptor() {
        HasSignParamsInterceptor build = new HasSignParamsInterceptor.Builder().build();
        return build;
    }
}

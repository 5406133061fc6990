/*
 * Runs an MQTT client as a started service, using the static settings stored by init. init must
 * come first, because onCreate reads those settings. A single scheduled thread checks the
 * connection at once and then 5 s after each check ends; when the client is down, it connects and
 * subscribes to every topic. Incoming messages and connection loss go to the callback given to
 * init; the service itself does not handle them.
 */
package com.melmerio.core.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.igoodstore.quicklibrary.comm.util.log.LogUtil;

import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 推送服务：按 init 给出的服务器、账号和主题保持 MQTT 连接，断开后每 5 秒重连，
 * 收到的消息交给 init 传入的回调处理。
 */
public class PushService extends Service {
    private static final String TAG = PushService.class.getSimpleName();

    private static String sHost;
    private static String sUserName;
    private static String sPassWord;
    private static String sClientId;
    private static List<String> sTopics = new ArrayList<>();
    private static MqttCallback sCallback;

    private MqttClient client;
    private MqttConnectOptions options;
    private ScheduledExecutorService scheduler;

    /**
     * 初始化推送配置，必须在 actionStart 之前调用
     */
    public static void init(String host, String userName, String passWord, String clientId,
                            List<String> topics, MqttCallback callback) {
        sHost = host;
        sUserName = userName;
        sPassWord = passWord;
        sClientId = clientId;
        sTopics = topics;
        sCallback = callback;
    }

    public static void actionStart(Context ctx) {
        ctx.startService(new Intent(ctx, PushService.class));
    }

    public static void actionStop(Context ctx) {
        ctx.stopService(new Intent(ctx, PushService.class));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            client = new MqttClient(sHost, sClientId, new MemoryPersistence());
            options = new MqttConnectOptions();
            // A clean session keeps no subscriptions on the server between connections, which is
            // why connect() subscribes to every topic again each time.
            options.setCleanSession(true);
            options.setUserName(sUserName);
            options.setPassword(sPassWord.toCharArray());
            options.setConnectionTimeout(10);
            options.setKeepAliveInterval(20);
            // The callback is fixed here, so a later init changes it only for a newly created
            // service.
            client.setCallback(sCallback);
        } catch (MqttException e) {
            LogUtil.e(TAG, "init push client failed: " + e);
            // Without a client no scheduler starts, and the service stays up doing nothing until
            // stopped.
            return;
        }
        //开启连接，断线后重连
        scheduler = Executors.newSingleThreadScheduledExecutor();
        // With a fixed delay, an attempt that blocks for the full 10 s connection timeout never
        // overlaps the next check.
        scheduler.scheduleWithFixedDelay(new Runnable() {
            @Override
            public void run() {
                if (!client.isConnected()) {
                    connect();
                }
            }
        }, 0, 5, TimeUnit.SECONDS);
    }

    private void connect() {
        try {
            client.connect(options);
            // sTopics is read on every attempt, so topics from a later init apply at the next
            // reconnect; each is subscribed at QoS 1.
            for (String topic : sTopics) {
                client.subscribe(topic, 1);
            }
        } catch (MqttException e) {
            LogUtil.e(TAG, "connect push server failed: " + e);
            try {
                // Disconnecting after a failed subscribe makes the next check find the client down
                // and redo the connect and all subscriptions.
                if (client.isConnected()) {
                    client.disconnect();
                }
            } catch (MqttException ex) {
                LogUtil.e(TAG, "disconnect push server failed: " + ex);
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returns no binder, so the service can only be started and stopped.
        return null;
    }

    @Override
    public void onDestroy() {
        if (scheduler != null) {
            // The scheduler is stopped first so a pending check cannot reconnect the client while
            // it is being disconnected and closed.
            scheduler.shutdownNow();
        }
        try {
            if (client != null && client.isConnected()) {
                client.disconnect();
            }
        } catch (MqttException e) {
            LogUtil.e(TAG, "disconnect push server failed: " + e);
        }
        try {
            if (client != null) {
                client.close();
            }
        } catch (MqttException e) {
            LogUtil.e(TAG, "close push client failed: " + e);
        }
        super.onDestroy();
    }
}

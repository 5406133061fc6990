package com.melmerio;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.melmerio.person_comm_library.YytAppConfig;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotification;

import java.nio.charset.StandardCharsets;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Push: a message published to the MQTT broker (mosquitto, started here when none runs) on the
 * app's topic reaches the push service's callback, which shows its notification and sends the
 * backend its receipt.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private AppHost host;
    private MqttClient publisher;

    @Before
    public void setUp() throws Exception {
        AppHost.ensureBroker();
        host = new AppHost().startBackend().grantPermissions();
        publisher = new MqttClient("tcp://" + AppHost.HOST + ":" + AppHost.MQTT_PORT, "push-test", new MemoryPersistence());
        publisher.connect();
    }

    @After
    public void tearDown() throws Exception {
        publisher.disconnect();
        publisher.close();
        host.close();
    }

    @Test
    public void aDoctorsReplyOnTheAppsTopicShowsANotification() throws Exception {
        // the app's topic, from the device id the application started with
        String topic = "YDY/p2p-" + YytAppConfig.ReqCommParameter.APP_COMM_MAC;
        assertTrue(host.login("13800000001", "123456"));
        String reply = "{\"puid\":\"0\",\"pid\":\"7\",\"sysType\":\"newChat\",\"data\":[{\"uid\":\"D1001\","
                + "\"topic_id\":\"T1\",\"content\":\"您好，您的检查结果正常\"}]}";
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // the push service (started by the application) connects and subscribes; publish until it hears
        long[] published = {0};
        boolean shown = host.runUntil(() -> {
            try {
                if (shadowOf(nm).getAllNotifications().isEmpty() && System.currentTimeMillis() - published[0] > 1000) {
                    publisher.publish(topic, new MqttMessage(reply.getBytes(StandardCharsets.UTF_8)));
                    published[0] = System.currentTimeMillis();
                }
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            return !shadowOf(nm).getAllNotifications().isEmpty();
        }, 20_000);
        assertTrue("no notification", shown);
        List<Notification> all = shadowOf(nm).getAllNotifications();
        ShadowNotification n = shadowOf(all.get(0));
        assertEquals("全科医生回复了一条消息", n.getContentTitle().toString().trim());
        assertEquals("您好，您的检查结果正常", n.getContentText().toString());
        // the push service's receipt of the handled push, stored for the user
        assertTrue(host.runUntil(() -> host.store().filter("push_receipts", "pid", "7").size() > 0, 10_000));
        assertEquals("52001", host.store().filter("push_receipts", "pid", "7").get(0).getAsJsonObject().get("uid").getAsString());
    }
}

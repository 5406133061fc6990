/*
 * Runs one text-visit session against a text server started once for the whole class and shared by
 * its tests. A receiver appends each app-local broadcast to a list that AppHost.awaitBroadcast
 * reads. The test then waits for each stage in turn: login, doctor selection, consultation start,
 * and the doctor's chat message. Each stage needs the one before it. After each test, close()
 * exits the reading window, stops and closes the connection, drops ClientNet's handler and clears
 * its static instance.
 */
package com.melmerio.person.request.socket.logic.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.igoodstore.quicklibrary.comm.util.SharedPreUtil;
import com.melmerio.AppHost;
import com.melmerio.core.request.socket.FrameworkWindow;
import com.melmerio.core.request.socket.NetListener;
import com.melmerio.person_comm_library.ServiceURL;
import com.melmerio.person_comm_library.model.event.ReceiveChatMsgEvent;
import com.melmerio.person_comm_library.model.valueObject.UserLoginParamBean;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.events.ReceiveVisitUpdate;
import com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.EventHandlerManager;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import stubs.server.TestVisitServers;
import stubs.server.TextVisitServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The text visit through the app's ClientNet: it connects to the text-visit socket (ServiceURL's
 * port + 2), a FrameworkWindow pumps readMessage, the patient logs in on connectionSuccess and
 * selects the doctor as the pay screens do (userSelectDoctor with the consultation's applyId,
 * isNew 1); the screens learn the rest from ClientNet's app-local broadcasts.
 */
@RunWith(RobolectricTestRunner.class)
public class ClientNetTest {
    /**
     * Sent as the doctor id in the selection, and also the SharedPreUtil key under which ClientNet
     * stores that doctor's applyId, which the test reads back below.
     */
    private static final String DOCTOR = "doc-text";
    /** A consultation number as the backend gives it: date, then serial. */
    private static final String APPLY_ID = "20250101" + "42";
    private static TextVisitServer server;

    /**
     * A copy-on-write list, so the receiver can keep appending while awaitBroadcast walks the
     * list, without a ConcurrentModificationException.
     */
    private final List<Intent> received = new CopyOnWriteArrayList<>();
    private ClientNet net;
    private FrameworkWindow window;

    @BeforeClass
    public static void servers() throws IOException {
        server = TestVisitServers.text();
    }

    @AfterClass
    public static void stopServers() {
        TestVisitServers.stop();
    }

    @After
    public void close() {
        // Either field can still be null if the test failed before creating it, so each is checked
        // first.
        if (window != null) {
            window.exit();
        }
        if (net != null) {
            net.stop();
            net.close();
            // The handler registration and the static instance are cleared as well, so the next
            // ClientNet.getInstance call starts from a fresh object instead of this stopped one.
            EventHandlerManager.getInstance().removeHandler(net.getOrgHandler());
            ClientNet.instance = null;
        }
    }

    @Test
    public void patientLogsInSelectsADoctorAndReceivesTheDoctorsMessage() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        IntentFilter filter = new IntentFilter();
        // These are exactly the three actions the test waits for below.
        for (String action : new String[]{"login success", "start visit", "receivechat"}) {
            filter.addAction(action);
        }
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent);
            }
        }, filter, Context.RECEIVER_NOT_EXPORTED);

        net = ClientNet.getInstance(app);
        // Connects to the text-visit port. The listener is registered afterwards and the window
        // that pumps readMessage is created last.
        net.connect(ServiceURL.SOCKET_IP, ServiceURL.PORT + 2, null);
        net.addListener(new NetListener() {
            public void connectionSuccess() {
                UserLoginParamBean param = new UserLoginParamBean();
                param.setUserId("52001");
                param.setLoginName("13800000001");
                param.setUserType(1);
                net.getFactory().visitMBean_userLogin(param);
            }

            public void connectionFail() {
            }

            public void connectionBroken() {
            }
        });
        window = new FrameworkWindow(() -> net.readMessage());

        // Seeing the broadcast is not enough: the flag is polled every 10 ms for up to 5 seconds
        // before the assert.
        AppHost.awaitBroadcast(received, "login success");
        // (ClientNet's reader thread sets the flag just after sending the broadcast)
        long end = System.currentTimeMillis() + 5000;
        while (!SharedPreUtil.getBoolean(app, "isSocketLoginSuccess", false) && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        assertTrue(SharedPreUtil.getBoolean(app, "isSocketLoginSuccess", false));

        // The trailing 1 is the isNew argument, given as the pay screens give it.
        net.getFactory().visitMBean_userSelectDoctor(DOCTOR, APPLY_ID, 1);
        end = System.currentTimeMillis() + 5000;
        // The default of "" never equals APPLY_ID, so the loop keeps polling until ClientNet has
        // stored the value or 5 seconds pass.
        while (!APPLY_ID.equals(SharedPreUtil.getString(app, DOCTOR, "")) && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        // ClientNet keeps the doctor's consultation (UserAddVisitObjectEvent)
        assertEquals(APPLY_ID, SharedPreUtil.getString(app, DOCTOR, ""));

        // Returns whether the server had this consultation to take. After it does, the client
        // should broadcast "start visit" carrying the doctor's info.
        assertTrue(server.takeConsult(APPLY_ID));
        ReceiveVisitUpdate start = (ReceiveVisitUpdate) AppHost.awaitBroadcast(received, "start visit").getSerializableExtra("ReceiveVisitUpdate");
        assertEquals(DOCTOR, start.getDoctorInfo().getDoctorId());

        assertTrue(server.doctorSay(APPLY_ID, "请描述一下症状"));
        // The chat event must carry the same applyId, which ties the message to this consultation.
        ReceiveChatMsgEvent chat = (ReceiveChatMsgEvent) AppHost.awaitBroadcast(received, "receivechat").getSerializableExtra("ReceiveChatMsgEvent");
        assertEquals(APPLY_ID, chat.getApplyId());
        assertEquals("请描述一下症状", chat.getChatMsg().getMsg());
    }
}

/*
 * Runs one video visit from the patient's side against the class-wide VideoVisitServer. Another
 * client joins the doctor's line first, and then the app's VideoClientNet with a
 * PersonVideoHandler connects, sends version and login, and is pumped by a FrameworkWindow. The
 * test collects the four broadcasts the handler sends for login, a queue change, the visit start
 * and a doctor message, awaiting each by action. Per-test sockets, the pump and the static client
 * instance are torn down after each test so the next getInstance starts fresh.
 */
package com.melmerio.person_comm_library.request.socket;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.melmerio.AppHost;
import com.melmerio.core.AppHolder;
import com.melmerio.core.request.socket.FrameworkWindow;
import com.melmerio.core.request.socket.NetListener;
import com.melmerio.person_comm_library.ServiceURL;
import com.melmerio.person_pharmacy_library.support.javavisit.VideoClientNet;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.ReceiveChatMsgEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.StartVisitEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSBaseInfoBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSUserBean;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.ClientActionFactroy;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.EventHandlerManager;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.IClientEventHandler;

import org.junit.After;
import org.junit.Before;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import stubs.server.TestVisitServers;
import stubs.server.VideoVisitServer;
import stubs.server.VisitTestClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The video visit as LineUpActivity joins its parts: VideoClientNet.getInstance(new
 * PersonVideoHandler()) connects to ServiceURL's video socket, a FrameworkWindow pumps
 * readMessage, and on connectionSuccess the patient sends version and login; the screens learn
 * everything through PersonVideoHandler's app-local broadcasts.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonVideoHandlerTest {
    private static final String DOCTOR = "doc-video";
    /**
     * Shared by all tests of the class and stopped once in stopServers.
     */
    private static VideoVisitServer server;

    /**
     * The receiver appends here while AppHost.awaitBroadcast scans the list. A copy-on-write list
     * lets those overlap without a ConcurrentModificationException.
     */
    private final List<Intent> received = new CopyOnWriteArrayList<>();
    /**
     * Clients opened by the test besides the app's own; each is closed in clearCache.
     */
    private final List<VisitTestClient> others = new ArrayList<>();
    private VideoClientNet net;
    private FrameworkWindow window;

    @BeforeClass
    public static void servers() throws IOException {
        server = TestVisitServers.video();
    }

    @AfterClass
    public static void stopServers() {
        TestVisitServers.stop();
    }

    @Before
    public void appHolder() {
        // Sets the application context only when AppHolder does not already hold the Robolectric
        // application.
        if (AppHolder.getApplication() != RuntimeEnvironment.getApplication()) {
            // what YytApplicationLike.onCreate does when the manifest's Application starts
            AppHolder.setApplicationContext(RuntimeEnvironment.getApplication(), "test");
        }
    }

    @After
    public void clearCache() throws IOException {
        // as LineUpActivity.clearCache
        if (window != null) {
            // The readMessage pump is ended before the client is stopped and closed.
            window.exit();
        }
        if (net != null) {
            net.stop();
            net.close();
            // The handler is removed from the shared EventHandlerManager and the static instance
            // is cleared, so a later getInstance does not reuse this closed client.
            EventHandlerManager.getInstance().removeHandler(net.getOrgHandler());
            VideoClientNet.instance = null;
        }
        for (VisitTestClient c : others) {
            c.close();
        }
    }

    /**
     * Builds the login payload for a client id. The apply id is "apply-" plus the id, which the
     * visit-start check relies on.
     */
    private static FMSUserBean user(String id) {
        FMSBaseInfoBean base = new FMSBaseInfoBean();
        base.setClientID(id);
        base.setClientName("patient " + id);
        base.setClientType(1);
        base.setRunType("mobilePersonal");
        FMSUserBean user = new FMSUserBean();
        user.setBaseInfo(base);
        user.setApplyID("apply-" + id);
        return user;
    }

    @Test
    public void patientLogsInIsQueuedAndGetsTheVisitAndTheDoctorsMessage() throws Exception {
        Context app = AppHolder.getApplicationContext();
        IntentFilter filter = new IntentFilter();
        // The actions PersonVideoHandler broadcasts that this test waits for.
        for (String action : new String[]{"video_login_success", "video_update_waitnum", "video_start_visit", "video_receivechat"}) {
            filter.addAction(action);
        }
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent);
            }
        }, filter, Context.RECEIVER_NOT_EXPORTED);

        // someone is already in the doctor's line
        VisitTestClient ahead = new VisitTestClient(ServiceURL.SOCKET_PORT_VIDEO);
        others.add(ahead);
        // This factory sends requests over the other client's socket and turns that client's
        // incoming messages into recorded IClientEventHandler calls. dispatchTo routes each raw
        // message through eventDispath.
        ClientActionFactroy aheadFactory = new ClientActionFactroy(ahead.recorder(IClientEventHandler.class), ahead.sender());
        ahead.dispatchTo(aheadFactory::eventDispath);
        aheadFactory.fmsMBean_userLogin(DOCTOR, user("ahead"));
        // Waiting for the login reply puts this client in line before the patient logs in, which
        // the waitnum checks below depend on.
        ahead.next("onFmsUserLoginRes");

        net = VideoClientNet.getInstance(new PersonVideoHandler());
        net.connect(ServiceURL.SOCKET_IP, ServiceURL.SOCKET_PORT_VIDEO, null);
        net.addListener(new NetListener() {
            // Version goes out before login, and both are sent only once the connection succeeds.
            public void connectionSuccess() {
                net.getFactory().fmsMBean_version(AppHolder.getVersionName() + "." + ClientActionFactroy.getProtocol());
                net.getFactory().fmsMBean_userLogin(DOCTOR, user("52001"));
            }

            public void connectionFail() {
            }

            public void connectionBroken() {
            }
        });
        // readMessage is called only through this window; without it, no server message would
        // reach PersonVideoHandler.
        window = new FrameworkWindow(() -> net.readMessage());

        Intent login = AppHost.awaitBroadcast(received, "video_login_success");
        // The count includes the patient: one client ahead plus the patient gives 2. After the
        // client ahead leaves the line, the next update gives 1.
        assertEquals(2, login.getIntExtra("waitnum", 0));
        assertNotNull(login.getStringExtra("key_roomId"));
        assertNotNull(login.getStringExtra("key_passToken"));

        aheadFactory.fmsMBean_userStopLineUp();
        assertEquals(1, AppHost.awaitBroadcast(received, "video_update_waitnum").getIntExtra("waitnum", 0));

        assertTrue(server.startVisit(DOCTOR));
        // The visit start arrives as a StartVisitEvent under the extra ReceiveVisitUpdate. Its
        // apply id comes from user("52001").
        StartVisitEvent start = (StartVisitEvent) AppHost.awaitBroadcast(received, "video_start_visit").getSerializableExtra("ReceiveVisitUpdate");
        assertEquals(DOCTOR, start.getDoctorID());
        assertEquals("apply-52001", start.getApplyID());

        // The doctor's message is addressed by the patient's client id and arrives as a
        // ReceiveChatMsgEvent under the extra of the same name.
        assertTrue(server.doctorSay("52001", "请把摄像头对准患处"));
        ReceiveChatMsgEvent chat = (ReceiveChatMsgEvent) AppHost.awaitBroadcast(received, "video_receivechat").getSerializableExtra("ReceiveChatMsgEvent");
        assertEquals("请把摄像头对准患处", chat.getMsg());
    }
}

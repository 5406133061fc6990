/*
 * Exercises the text-visit protocol one message at a time. Each Patient opens a VisitTestClient to
 * a fresh TextVisitServer. Its ClientActionFactroy encodes requests onto that socket and decodes
 * replies into recorded IClientEventHandler calls, and net.next(name) returns the payload of the
 * next recorded call with that name. The doctor's side acts only when a test calls the server,
 * such as takeConsult, doctorSay or visitOver. A new server is started before each test, and all
 * clients and the server are closed after it.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo;

import com.melmerio.person_comm_library.model.event.ReceiveChatMsgEvent;
import com.melmerio.person_comm_library.model.valueObject.ChatMsgBean;
import com.melmerio.person_comm_library.model.valueObject.UserLoginParamBean;
import com.melmerio.person_comm_library.model.valueObject.UserLoginResBean;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.common.CommonResponse;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.visit.ChatMsgResponse;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.visit.ChatResponse;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.visit.UserLoginResponse;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.visit.VersionResponse;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.events.DisconnectEvent;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.events.ReceiveVisitUpdate;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.events.UserAddVisitObjectEvent;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.events.VisitOverUpdate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import stubs.server.TextVisitServer;
import stubs.server.VisitTestClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Each text-visit (图文) message the patient's app uses, sent by the app's javavisit_tuwen
 * ClientActionFactroy to the stand-in TextVisitServer and read back by the factory's own readers.
 * The doctor's side is driven explicitly (no timer).
 */
public class TextVisitMessagesTest {
    private static final String DOCTOR = "doc1";

    /**
     * A new server for each test, so consultations and messages never carry over between tests.
     */
    private TextVisitServer server;
    /**
     * Every Patient adds its socket here so stopServer can close it.
     */
    private final List<VisitTestClient> clients = new ArrayList<>();

    /** One patient connection: the socket and the factory that talks over it. */
    private class Patient {
        final VisitTestClient net;
        final ClientActionFactroy factory;

        Patient() throws IOException {
            // getPort gives the port actually bound, because the server is built with port 0.
            net = new VisitTestClient(server.getPort());
            clients.add(net);
            factory = new ClientActionFactroy(net.recorder(IClientEventHandler.class), net.sender());
            // Every incoming message is passed to the factory's eventDispath, which calls the
            // recorder that next reads from.
            net.dispatchTo(factory::eventDispath);
        }

        UserLoginResponse login(String userId) throws IOException {
            UserLoginParamBean param = new UserLoginParamBean();
            param.setUserId(userId);
            param.setLoginName("patient " + userId);
            param.setToken("token");
            param.setUserType(1);
            factory.visitMBean_userLogin(param);
            // Blocks until the login reply is recorded.
            return net.next("onVisitUserLoginRes");
        }

        /** Opens a new consultation with the doctor; returns its applyId. */
        String selectDoctor() throws IOException {
            // The request's own reply is read first, and then the event that carries the new
            // consultation and its apply id.
            factory.visitMBean_userSelectDoctor(DOCTOR, null, 1);
            assertEquals(1, net.<CommonResponse>next("onVisitUserSelectDoctorRes").get_ok());
            return net.<UserAddVisitObjectEvent>next("onUserAddVisitObjectEvent").getBean().getApplyId();
        }
    }

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the system choose a free port.
        server = new TextVisitServer("127.0.0.1", 0, 0);
        server.start();
    }

    @After
    public void stopServer() throws IOException {
        for (VisitTestClient c : clients) {
            c.close();
        }
        server.stop();
    }

    @Test
    public void versionLoginAndHeartbeat() throws IOException {
        Patient p = new Patient();
        // The version string is "2.0." followed by the factory's protocol.
        p.factory.visitMBean_version("2.0." + ClientActionFactroy.getProtocol());
        VersionResponse version = p.net.next("onVisitVersionRes");
        assertEquals(1, version.get_ok());

        UserLoginResponse login = p.login("u1");
        assertEquals(1, login.get_ok());
        // A user with no earlier consultation gets an empty list on login.
        assertEquals(0, login.getUserLoginResBeans().length);
        // serverTime is in milliseconds and must be within a minute of the local clock.
        assertTrue(Math.abs(System.currentTimeMillis() - login.getServerTime()) < 60000);

        p.factory.visitMBean_connectHand();
        assertEquals(1, p.net.<CommonResponse>next("onVisitConnectHandRes").get_ok());
    }

    @Test
    public void consultationStartsChatsAndEnds() throws IOException {
        Patient p = new Patient();
        p.login("u1");
        String applyId = p.selectDoctor();
        // ClientNet numbers its notifications by what follows the first 8 characters
        Integer.parseInt(applyId.substring(8));

        assertTrue(server.takeConsult(applyId));
        ReceiveVisitUpdate start = p.net.next("onReceiveVisitUpdate");
        assertEquals(applyId, start.getApplyId());
        assertEquals(DOCTOR, start.getDoctorInfo().getDoctorId());

        // The first argument is the caller's chat id, which comes back unchanged in
        // ChatResponse.getChatId.
        p.factory.visitMBean_chat(3, "咳嗽一周", applyId);
        ChatResponse sent = p.net.next("onVisitChatRes");
        assertEquals(1, sent.get_ok());
        assertEquals(3, sent.getChatId());
        assertEquals(applyId, sent.getApplyId());

        assertTrue(server.doctorSay(applyId, "有没有发烧"));
        ReceiveChatMsgEvent reply = p.net.next("onReceiveChatMsgEvent");
        assertEquals(applyId, reply.getApplyId());
        assertEquals("有没有发烧", reply.getChatMsg().getMsg());
        assertEquals(1, reply.getChatMsg().getMsgType()); // text

        // The end reason passed here comes back in VisitOverUpdate.getReason.
        assertTrue(server.visitOver(applyId, 1));
        VisitOverUpdate over = p.net.next("onVisitOverUpdate");
        assertEquals(applyId, over.getApplyId());
        assertEquals(1, over.getReason());
        assertEquals(1, over.getSpeak());
        p.factory.visitMBean_chat(4, "谢谢", applyId);
        // After the visit is over, a further chat is answered with an error message instead of
        // being delivered.
        assertEquals("问诊已结束", p.net.<ChatResponse>next("onVisitChatRes").get_errorMsg());
    }

    @Test
    public void historyPagesHoldTheNewestMessagesFirst() throws IOException {
        Patient p = new Patient();
        p.login("u1");
        String applyId = p.selectDoctor();
        // Each chat waits for its reply, so the server stores m1 to m25 in sending order.
        for (int i = 1; i <= 25; i++) {
            p.factory.visitMBean_chat(i, "m" + i, applyId);
            p.net.next("onVisitChatRes");
        }
        p.factory.visitMBean_getChatMsgDataByApplyId(applyId, 1);
        ChatMsgResponse page1 = p.net.next("onVisitGetChatMsgDataByApplyIdRes");
        // Pages hold 20 messages, so 25 give 2 pages. Page 1 is the newest twenty, m6 to m25, in
        // sending order, and page 2 holds the remaining five, m1 to m5.
        assertEquals(1, page1.getCurPage());
        assertEquals(2, page1.getTotalPage());
        assertEquals(20, page1.getMsgs().length);
        assertEquals("m6", page1.getMsgs()[0].getMsg());
        assertEquals("m25", page1.getMsgs()[19].getMsg());

        // The request without ByApplyId pages the same history the same way.
        p.factory.visitMBean_getChatMsgData(applyId, 2);
        ChatMsgBean[] page2 = p.net.<ChatMsgResponse>next("onVisitGetChatMsgDataRes").getMsgs();
        assertEquals(5, page2.length);
        assertEquals("m1", page2[0].getMsg());
    }

    @Test
    public void messagesWhileOfflineComeWithTheNextLogin() throws IOException {
        Patient p = new Patient();
        p.login("u1");
        String applyId = p.selectDoctor();
        // safeExit is answered first and then the server closes the socket.
        p.factory.visitMBean_safeExit();
        assertEquals(1, p.net.<CommonResponse>next("onVisitSafeExitRes").get_ok());
        assertTrue(p.net.closedByServer());

        // The message is sent while the patient has no connection. The next login of the same user
        // returns it inside the consultation, with one unread message.
        assertTrue(server.doctorSay(applyId, "请上传化验单"));
        UserLoginResBean[] consults = new Patient().login("u1").getUserLoginResBeans();
        assertEquals(1, consults.length);
        assertEquals(applyId, consults[0].getApplyId());
        assertEquals(DOCTOR, consults[0].getDoctorId());
        assertEquals(1, consults[0].getUnReadNum());
        assertEquals("请上传化验单", consults[0].getChatMsgBeans()[0].getMsg());
    }

    @Test
    public void secondLoginDisconnectsTheFirst() throws IOException {
        Patient first = new Patient();
        first.login("u1");
        assertEquals(1, new Patient().login("u1").get_ok());
        // A second login for the same user succeeds, and the first connection receives a
        // DisconnectEvent with reason 3.
        assertEquals(3, first.net.<DisconnectEvent>next("onDisconnectEvent").getReason());
    }
}

/*
 * Drives each video-visit message end to end against a VideoVisitServer on a free port. Each
 * Patient pairs a VisitTestClient with a ClientActionFactroy. The factory sends through the
 * client, and the client feeds incoming frames to the factory's eventDispath, whose callbacks go
 * to a recorded handler. net.next(name) yields the object that the named callback received, so
 * each test reads a request's reply or a server push. The doctor's side is driven by direct server
 * calls such as startVisit, doctorSay, doctorStop, applyTriage and cancelTriage, which return
 * booleans. Every connection is registered so it can be closed before the server stops.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo;

import com.melmerio.person_pharmacy_library.support.javavisit.common.controller.common.CommonResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.DisconnectEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.DoctorAcceptTriageEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.DoctorApplyTriageToUserEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.DoctorStopVisitEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.ReceiveChatMsgEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.StartVisitEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.WaitNumEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.FMSChatResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.LoginResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.UserReconnectionResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.VersionResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSBaseInfoBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSUserBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import stubs.server.VideoVisitServer;
import stubs.server.VisitTestClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Each video-visit message the patient's app uses, sent by the app's ClientActionFactroy to the
 * stand-in VideoVisitServer and read back by the factory's own readers. The doctor's side is
 * driven explicitly (no timer).
 */
public class VideoVisitMessagesTest {
    /**
     * Every login targets this doctor; the triage tests move patients to "doc2".
     */
    private static final String DOCTOR = "doc1";

    private VideoVisitServer server;
    /**
     * Each Patient adds its client here in its constructor, so stopServer closes all of them, even
     * after a failed assertion.
     */
    private final List<VisitTestClient> clients = new ArrayList<>();

    /** One patient connection: the socket and the factory that talks over it. */
    private class Patient {
        final VisitTestClient net;
        final ClientActionFactroy factory;

        /**
         * The Patient uses server.getPort(), so it can only be built after startServer has run.
         */
        Patient() throws IOException {
            net = new VisitTestClient(server.getPort());
            clients.add(net);
            factory = new ClientActionFactroy(net.recorder(IClientEventHandler.class), net.sender());
            // Incoming frames are wired to the factory only after the factory exists; every push
            // then goes through its readers.
            net.dispatchTo(factory::eventDispath);
        }

        /**
         * Builds the user bean the login carries; the applyID "apply-" plus the user id is what
         * the StartVisitEvent later echoes.
         */
        LoginResponse login(String userId) throws IOException {
            FMSBaseInfoBean base = new FMSBaseInfoBean();
            base.setClientID(userId);
            base.setClientName("patient " + userId);
            base.setClientType(1);
            FMSUserBean user = new FMSUserBean();
            user.setBaseInfo(base);
            user.setApplyID("apply-" + userId);
            factory.fmsMBean_userLogin(DOCTOR, user);
            return net.next("onFmsUserLoginRes");
        }
    }

    @Before
    public void startServer() throws IOException {
        // Port 0 picks a free port; server.getPort() gives the real one.
        server = new VideoVisitServer("127.0.0.1", 0, 0);
        server.start();
    }

    @After
    public void stopServer() throws IOException {
        for (VisitTestClient c : clients) {
            c.close();
        }
        // Clients are closed first, then the server is stopped.
        server.stop();
    }

    @Test
    public void versionLoginQueueAndHeartbeat() throws IOException {
        Patient a = new Patient();
        // The version sent ends in the factory's protocol number, and the server's reply version
        // must end in the same one.
        a.factory.fmsMBean_version("2.0." + ClientActionFactroy.getProtocol());
        VersionResponse version = a.net.next("onFmsVersionRes");
        assertEquals(1, version.get_ok());
        assertTrue(version.getServerVersion().endsWith("." + ClientActionFactroy.getProtocol()));

        LoginResponse first = a.login("u1");
        assertEquals(1, first.get_ok());
        // The first patient in line gets wait number 1; the second below gets 2 in the same room.
        assertEquals(1, first.getWaitNum());
        assertNotNull(first.getRoomId());
        assertNotNull(first.getPassToken());

        Patient b = new Patient();
        LoginResponse second = b.login("u2");
        assertEquals(2, second.getWaitNum());
        assertEquals(first.getRoomId(), second.getRoomId());

        a.factory.fmsMBean_connectHand();
        assertEquals(1, a.net.<CommonResponse>next("onFmsConnectHandRes").get_ok());

        // the first leaves the line: the second moves up
        a.factory.fmsMBean_userStopLineUp();
        assertEquals(1, a.net.<CommonResponse>next("onFmsUserStopLineUpRes").get_ok());
        // When the first patient leaves, the server pushes the second patient's new position, 2 →
        // 1.
        assertEquals(1, b.net.<WaitNumEvent>next("onWaitNumEvent").getWaitNum());
    }

    @Test
    public void visitStartsChatsAndTheDoctorStopsIt() throws IOException {
        Patient a = new Patient();
        a.login("u1");
        // startVisit returns true when the doctor takes a waiting patient.
        assertTrue(server.startVisit(DOCTOR));
        StartVisitEvent start = a.net.next("onStartVisitEvent");
        assertEquals(DOCTOR, start.getDoctorID());
        assertEquals("u1", start.getUserID());
        assertEquals("apply-u1", start.getApplyID());

        a.factory.fmsMBean_sendChatMessage("room", DOCTOR, "patient u1", "头疼三天", 7);
        FMSChatResponse sent = a.net.next("onFmsSendChatMessageRes");
        assertEquals(1, sent.get_ok());
        // The chat id passed in (7) comes back in the reply.
        assertEquals(7, sent.getChatId());

        assertTrue(server.doctorSay("u1", "多喝水"));
        ReceiveChatMsgEvent reply = a.net.next("onReceiveChatMsgEvent");
        assertEquals("多喝水", reply.getMsg());
        assertEquals(DOCTOR, reply.getClientName());

        // After the doctor stops the visit, the patient gets a stop event, and a later chat is
        // refused with _ok 0.
        assertTrue(server.doctorStop("u1"));
        assertNotNull(a.net.<DoctorStopVisitEvent>next("onDoctorStopVisitEvent"));
        a.factory.fmsMBean_sendChatMessage("room", DOCTOR, "patient u1", "还在吗", 8);
        assertEquals(0, a.net.<FMSChatResponse>next("onFmsSendChatMessageRes").get_ok());
    }

    @Test
    public void patientStopsTheVisitAndExits() throws IOException {
        Patient a = new Patient();
        a.login("u1");
        server.startVisit(DOCTOR);
        a.net.next("onStartVisitEvent");
        a.factory.fmsMBean_userStopVisit();
        // After the patient stops the visit, the doctor can start a visit with the next patient.
        assertEquals(1, a.net.<CommonResponse>next("onFmsUserStopVisitRes").get_ok());
        // the doctor is free again: the next patient can be taken
        Patient b = new Patient();
        b.login("u2");
        assertTrue(server.startVisit(DOCTOR));

        a.factory.fmsMBean_safeExit();
        assertEquals(1, a.net.<CommonResponse>next("onFmsSafeExitRes").get_ok());
        // After safeExit the server closes the connection itself.
        assertTrue(a.net.closedByServer());
    }

    @Test
    public void secondLoginIsRefusedInVisitAndDisconnectsTheFirstOtherwise() throws IOException {
        Patient a = new Patient();
        a.login("u1");
        Patient again = new Patient();
        // A second login as the same user outside a visit succeeds, and the first connection gets
        // a DisconnectEvent with reason 3.
        assertEquals(1, again.login("u1").get_ok());
        assertEquals(3, a.net.<DisconnectEvent>next("onDisconnectEvent").getReason());

        server.startVisit(DOCTOR);
        again.net.next("onStartVisitEvent");
        LoginResponse third = new Patient().login("u1");
        // While u1 is in a visit, a third login as u1 is refused with _ok 0 and the shown message.
        assertEquals(0, third.get_ok());
        assertEquals("问诊中不可重复登录", third.get_errorMsg());
    }

    @Test
    public void triageAcceptedMovesThePatientToTheOtherDoctor() throws IOException {
        Patient a = new Patient();
        a.login("u1");
        // The server pushes a triage request from u1's doctor to doc2; the event names both
        // doctors.
        assertTrue(server.applyTriage("u1", "doc2", "转皮肤科"));
        DoctorApplyTriageToUserEvent apply = a.net.next("onDoctorApplyTriageToUserEvent");
        assertEquals("转皮肤科", apply.getApplyMsg());
        assertEquals(DOCTOR, apply.getApplyDoctorID());
        assertEquals("doc2", apply.getTriageDoctorClientData().getBaseInfo().getClientID());

        a.factory.fmsMBean_acceptTriageFromUser(DOCTOR, "doc2");
        assertEquals(1, a.net.<CommonResponse>next("onFmsAcceptTriageFromUserRes").get_ok());
        // Accepting brings an ok reply plus a DoctorAcceptTriageEvent, after which doc2, not the
        // first doctor, can start the visit.
        DoctorAcceptTriageEvent accepted = a.net.next("onDoctorAcceptTriageEvent");
        assertEquals("doc2", accepted.getTriageDoctorData().getBaseInfo().getClientID());
        assertTrue(server.startVisit("doc2"));
        assertEquals("doc2", a.net.<StartVisitEvent>next("onStartVisitEvent").getDoctorID());
    }

    @Test
    public void triageRejectedOrCancelledKeepsThePatientInLine() throws IOException {
        Patient a = new Patient();
        a.login("u1");
        // A null triage message is accepted.
        server.applyTriage("u1", "doc2", null);
        a.net.next("onDoctorApplyTriageToUserEvent");
        a.factory.fmsMBean_rejectApplyTriageFromUser(DOCTOR, "doc2");
        // namesUpTo returns the callback names seen up to the reject reply.
        List<String> seen = a.net.namesUpTo("onFmsRejectApplyTriageFromUserRes");
        // A connectHand round trip comes after the reject, so an accept event pushed late would
        // also show up in seen.
        a.factory.fmsMBean_connectHand();
        seen.addAll(a.net.namesUpTo("onFmsConnectHandRes"));
        assertFalse(seen.contains("onDoctorAcceptTriageEvent"));

        server.applyTriage("u1", "doc2", null);
        a.net.next("onDoctorApplyTriageToUserEvent");
        assertTrue(server.cancelTriage("u1"));
        a.net.next("onDoctorCancelApplyTriageEvent");
        // After the doctor cancels, accepting the cancelled triage fails, and the patient stays
        // with the first doctor.
        a.factory.fmsMBean_acceptTriageFromUser(DOCTOR, "doc2");
        assertEquals(0, a.net.<CommonResponse>next("onFmsAcceptTriageFromUserRes").get_ok());
        assertTrue(server.startVisit(DOCTOR));
    }

    @Test
    public void reconnectionWithThePassTokenResumesTheSession() throws IOException {
        Patient a = new Patient();
        String token = a.login("u1").getPassToken();
        // The first connection is dropped; the token is the only link to the session.
        a.net.close();

        Patient back = new Patient();
        back.factory.fmsMBean_userReconnection("u1", "wrong", ClientActionFactroy.getProtocol());
        // A wrong token is refused with _ok 0.
        assertEquals(0, back.net.<UserReconnectionResponse>next("onFmsUserReconnectionRes").get_ok());
        back.factory.fmsMBean_userReconnection("u1", token, ClientActionFactroy.getProtocol());
        UserReconnectionResponse res = back.net.next("onFmsUserReconnectionRes");
        assertEquals(1, res.get_ok());
        assertEquals(DOCTOR, res.getFmsDoctorBean().getBaseInfo().getClientID());
        assertEquals("u1", res.getCurrrPerson().getBaseInfo().getClientID());
        // A correct token resumes the session: the reply names the doctor, the current patient and
        // a waiting list of one.
        assertEquals(1, res.getWaitPersons().length);

        // pushes now reach the new connection
        server.startVisit(DOCTOR);
        assertEquals("u1", back.net.<StartVisitEvent>next("onStartVisitEvent").getUserID());
    }
}

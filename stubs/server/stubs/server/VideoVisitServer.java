/*
 * Runs a socket server for video visits: each connection's requests are read in a daemon thread
 * and handled under this instance's lock, which it shares with the timer and the public
 * doctor-side methods. Logging in puts the patient's session at the end of a per-doctor queue,
 * creating the doctor and its room number on first use, and returns a random pass token. A dropped
 * connection keeps the session with no connection so that userReconnection can rebind it by user
 * id and token. Whenever a queue changes, pushWaitNums sends code 96 only to patients whose
 * position moved. The timer accepts the store's paid bookings and then starts a visit with the
 * head of any queue whose doctor has been free for autoStartMs and whose head has waited that
 * long. A pending triage is stored on the session; accepting it moves the patient to the other
 * doctor's queue. The static BESIDE map lets the backend read a doctor's queue length through
 * waiting(Store, String).
 */
package stubs.server;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSBaseInfoBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSDoctorBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSReconnectInfoBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSUserBean;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.ClientActionFactroy;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader.FMSUserBeanReader;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer.FMSDoctorBeanWriter;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer.FMSReconnectInfoBeanWriter;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer.FMSUserBeanWriter;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import static stubs.server.VisitConnection.readString;
import static stubs.server.VisitConnection.writeResponse;
import static stubs.server.VisitConnection.writeString;

/**
 * Stand-in for the video-visit socket server (the maker's "fms" visit server, protocol 231, which
 * can't be had). It speaks the app's own framing (VisitConnection) and reads and writes the beans
 * with the app's own FMS*BeanReader/Writer classes; every reply mirrors the client's reader for
 * that code in person_pharmacy_library's ClientActionFactroy. Visit state lives in memory:
 * patients log in to a doctor's queue (room, wait number, pass token), get WaitNumEvent pushes as
 * the queue moves, and StartVisitEvent when the doctor takes them; they chat, accept or reject a
 * triage, stop the visit or the line-up, exit, and reconnect with their pass token. A picture
 * sent in the visit's chat is uploaded to the backend stand-in (upload/service/upload_async/post_image)
 * and its address comes here (addUploadImage), kept with the visit's chat.
 * The doctor's side is played by the server: a timer starts the visit of the head of an idle
 * doctor's queue (-Dmelmerio.visit.autostart ms, default 3000, 0 = off) and accepts the store's paid
 * bookings (CommApis.acceptBespeaks), and the public methods
 * below (also typed as commands on stdin when started by hand) start a visit, send the doctor's
 * chat, stop the visit, apply or cancel a triage and disconnect a patient.
 * Listens on melmerio.host, port melmerio.port + 1.
 */
public class VideoVisitServer {
    /** Client type of the doctor in chat pushes (the patient sends 1). */
    private static final int DOCTOR_CLIENT_TYPE = 2;

    private final ServerSocket serverSocket;
    private final long autoStartMs;
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor();
    /** The server admitting beside each backend store: its queues are what that backend's doctor lists show (waiting). */
    private static final Map<Store, VideoVisitServer> BESIDE = new ConcurrentHashMap<>();
    /** Synchronized themselves too, as the backend reads a queue's length (waiting) holding its store, not this. */
    private final Map<String, Doctor> doctors = Collections.synchronizedMap(new LinkedHashMap<>());
    private final Map<String, Session> users = new HashMap<>();
    private final Map<VisitConnection, Session> sessions = new HashMap<>();
    private int nextRoom = 1001;
    private int nextVisit = 1;
    private volatile boolean running = true;
    /** The backend's store when this server runs beside it: only the user's paid applies are then admitted. */
    private Store store;

    private static class Doctor {
        final String id;
        final String roomId;
        final List<Session> queue = Collections.synchronizedList(new ArrayList<>());
        Session inVisit;
        long freeSince = System.currentTimeMillis();

        Doctor(String id, String roomId) {
            this.id = id;
            this.roomId = roomId;
        }
    }

    private static class Session {
        VisitConnection conn;
        String userId;
        String passToken;
        FMSUserBean user;
        Doctor doctor;
        boolean inVisit;
        long queuedAt;
        int lastWaitNum;
        String vId;
        Triage triage;
        final List<String> chat = new ArrayList<>();
    }

    private static class Triage {
        final Doctor from;
        final Doctor to;
        final String msg;

        Triage(Doctor from, Doctor to, String msg) {
            this.from = from;
            this.to = to;
            this.msg = msg;
        }
    }

    public VideoVisitServer(String host, int port, long autoStartMs) throws IOException {
        this.serverSocket = new ServerSocket(port, 50, InetAddress.getByName(host));
        this.autoStartMs = autoStartMs;
    }

    public int getPort() {
        return serverSocket.getLocalPort();
    }

    /** Admits to a doctor's queue only the applies the backend's store holds paid for the user. */
    public VideoVisitServer admitting(Store store) {
        this.store = store;
        BESIDE.put(store, this);
        return this;
    }

    /** Patients waiting in the doctor's queue of the server admitting beside the backend's store (0 when none runs). */
    static int waiting(Store store, String doctorId) {
        VideoVisitServer server = BESIDE.get(store);
        Doctor d = server == null ? null : server.doctors.get(doctorId);
        return d == null ? 0 : d.queue.size();
    }

    public void start() {
        Thread accept = new Thread(() -> {
            while (running) {
                try {
                    Socket socket = serverSocket.accept();
                    VisitConnection conn = new VisitConnection(socket);
                    Thread t = new Thread(() -> serve(conn), "video-visit-conn");
                    t.setDaemon(true);
                    t.start();
                } catch (IOException e) {
                    if (running) {
                        log("accept failed: " + e);
                    }
                }
            }
        }, "video-visit-accept");
        accept.setDaemon(true);
        accept.start();
        if (autoStartMs > 0) {
            timer.scheduleWithFixedDelay(this::autoStart, autoStartMs, Math.min(autoStartMs, 500), TimeUnit.MILLISECONDS);
        }
        log("listening on " + serverSocket.getInetAddress().getHostAddress() + ":" + getPort());
    }

    public void stop() {
        running = false;
        BESIDE.values().remove(this);
        timer.shutdownNow();
        try {
            serverSocket.close();
        } catch (IOException ignored) {
        }
        synchronized (this) {
            for (VisitConnection c : sessions.keySet()) {
                c.close();
            }
        }
    }

    private void serve(VisitConnection conn) {
        try {
            while (running) {
                DataInputStream in = conn.read();
                synchronized (this) {
                    handle(conn, in.readInt(), in);
                }
            }
        } catch (IOException e) {
            synchronized (this) {
                Session s = sessions.remove(conn);
                if (s != null && s.conn == conn) {
                    // kept for userReconnection with the pass token
                    s.conn = null;
                }
            }
            conn.close();
        }
    }

    private void handle(VisitConnection conn, int code, DataInputStream in) throws IOException {
        Session s = sessions.get(conn);
        switch (code) {
            case 56: { // version: "<app version>.<protocol>"
                String clientVersion = readString(in);
                String suffix = "." + ClientActionFactroy.getProtocol();
                String error = clientVersion != null && clientVersion.endsWith(suffix) ? null : "协议版本不一致";
                conn.send(56, out -> {
                    writeResponse(out, error == null ? 1 : 0, error);
                    writeString(out, "stand-in" + suffix);
                });
                break;
            }
            case 53: // userLogin
                login(conn, readString(in), in.readBoolean() ? readUser(in) : null);
                break;
            case 16: // connectHand
                conn.sendResult(16, null);
                break;
            case 40: { // sendChatMessage
                String roomID = readString(in);
                String targetId = readString(in);
                String clientName = readString(in);
                String msg = readString(in);
                int chatId = in.readInt();
                String error = s == null || !s.inVisit ? "未在问诊中" : null;
                if (error == null) {
                    s.chat.add((clientName != null ? clientName : s.userId) + ": " + msg);
                    log("chat from " + s.userId + " in room " + roomID + " to " + targetId + ": " + msg);
                }
                long msgTime = System.currentTimeMillis();
                conn.send(40, out -> {
                    writeResponse(out, error == null ? 1 : 0, error);
                    out.writeInt(chatId);
                    out.writeLong(msgTime);
                });
                break;
            }
            case 3: { // addUploadImage: the picture uploaded (its address) is kept with the visit's chat
                String roomID = readString(in);
                readString(in); // the doctor's name
                readString(in); // the user's id
                String picPath = readString(in);
                String error = s == null || !s.inVisit ? "未在问诊中" : picPath == null ? "缺少图片" : null;
                if (error == null) {
                    s.chat.add(s.userId + ": " + picPath);
                    log("picture from " + s.userId + " in room " + roomID + ": " + picPath);
                }
                conn.sendResult(3, error);
                break;
            }
            case 1: // acceptTriageFromUser
            case 30: { // rejectApplyTriageFromUser
                String applyDoctorID = readString(in);
                String triageDoctorID = readString(in);
                Triage t = s == null ? null : s.triage;
                if (t == null || !t.from.id.equals(applyDoctorID) || !t.to.id.equals(triageDoctorID)) {
                    conn.sendResult(code, "没有待确认的分诊");
                    break;
                }
                s.triage = null;
                conn.sendResult(code, null);
                if (code == 1) {
                    moveTo(s, t.to);
                    send(s, 67, out -> {
                        writeDoctor(out, t.from);
                        writeString(out, t.msg);
                        writeDoctor(out, t.to);
                    });
                    pushWaitNums(t.from);
                    pushWaitNums(t.to);
                }
                break;
            }
            case 55: // userStopVisit
                if (s == null || !s.inVisit) {
                    conn.sendResult(55, "未在问诊中");
                } else {
                    endVisit(s);
                    conn.sendResult(55, null);
                }
                break;
            case 54: // userStopLineUp
                if (s == null || s.doctor == null || !s.doctor.queue.contains(s)) {
                    conn.sendResult(54, "未在排队中");
                } else {
                    Doctor d = s.doctor;
                    d.queue.remove(s);
                    s.doctor = null;
                    conn.sendResult(54, null);
                    pushWaitNums(d);
                }
                break;
            case 100: // safeExit
                conn.sendResult(100, null);
                if (s != null) {
                    remove(s);
                }
                sessions.remove(conn);
                conn.close();
                break;
            case 114: { // giveDoctorVisitTime
                int minutes = in.readInt();
                conn.sendResult(114, s != null && s.inVisit && minutes > 0 ? null : "未在问诊中");
                break;
            }
            case 101: // userReconnection
                reconnect(conn, readString(in), readString(in));
                break;
            default:
                conn.sendUnsupported(code);
        }
    }

    private static FMSUserBean readUser(DataInputStream in) throws IOException {
        FMSUserBean user = new FMSUserBean();
        FMSUserBeanReader.read(user, in);
        return user;
    }

    private void login(VisitConnection conn, String doctorID, FMSUserBean user) throws IOException {
        String userId = user != null && user.getBaseInfo() != null ? user.getBaseInfo().getClientID() : null;
        String error = doctorID == null || userId == null ? "登录参数不全" : null;
        Session old = userId == null ? null : users.get(userId);
        if (error == null && old != null && old.conn != conn && old.inVisit) {
            error = "问诊中不可重复登录";
        }
        if (error == null && store != null && !CommApis.paidApply(store, user.getApplyID(), userId, doctorID)) {
            error = "问诊未支付";
        }
        if (error != null) {
            String msg = error;
            conn.send(53, out -> {
                writeResponse(out, 0, msg);
                writeString(out, null);
                out.writeInt(0);
                writeString(out, null);
                writeString(out, null);
                out.writeLong(System.currentTimeMillis());
                out.writeBoolean(false);
                out.writeBoolean(false);
            });
            return;
        }
        if (old != null) {
            if (old.conn != null && old.conn != conn) {
                send(old, 66, out -> out.writeInt(3)); // logged in elsewhere
                sessions.remove(old.conn);
                old.conn.close();
            }
            remove(old);
        }
        Session s = new Session();
        s.conn = conn;
        s.userId = userId;
        s.user = user;
        s.passToken = UUID.randomUUID().toString();
        users.put(userId, s);
        sessions.put(conn, s);
        Doctor d = doctor(doctorID);
        s.doctor = d;
        s.queuedAt = System.currentTimeMillis();
        d.queue.add(s);
        s.lastWaitNum = d.queue.size();
        int waitNum = s.lastWaitNum;
        log("login " + userId + " to doctor " + doctorID + ", wait " + waitNum);
        conn.send(53, out -> {
            writeResponse(out, 1, null);
            writeString(out, d.roomId);
            out.writeInt(waitNum);
            writeString(out, s.passToken);
            writeString(out, null);
            out.writeLong(System.currentTimeMillis());
            out.writeBoolean(false);
            out.writeBoolean(false);
        });
    }

    private void reconnect(VisitConnection conn, String userId, String passToken) throws IOException {
        Session s = userId == null ? null : users.get(userId);
        boolean ok = s != null && s.passToken.equals(passToken);
        if (ok) {
            if (s.conn != null && s.conn != conn) {
                sessions.remove(s.conn);
                s.conn.close();
            }
            s.conn = conn;
            sessions.put(conn, s);
        }
        Doctor d = ok ? s.doctor : null;
        List<Session> waiting = d == null ? new ArrayList<>() : new ArrayList<>(d.queue);
        conn.send(101, out -> {
            writeResponse(out, ok ? 1 : 0, ok ? null : "重连失败");
            out.writeBoolean(d != null);
            if (d != null) {
                FMSDoctorBeanWriter.write(doctorBean(d), out, ClientActionFactroy.getProtocol());
            }
            out.writeBoolean(ok);
            if (ok) {
                FMSReconnectInfoBean info = new FMSReconnectInfoBean();
                info.setMediaType(s.inVisit ? "video" : null);
                FMSReconnectInfoBeanWriter.write(info, out, ClientActionFactroy.getProtocol());
            }
            out.writeBoolean(ok);
            if (ok) {
                FMSUserBeanWriter.write(s.user, out, ClientActionFactroy.getProtocol());
            }
            out.writeBoolean(true);
            out.writeInt(waiting.size());
            for (Session w : waiting) {
                out.writeBoolean(true);
                FMSUserBeanWriter.write(w.user, out, ClientActionFactroy.getProtocol());
            }
        });
    }

    private Doctor doctor(String id) {
        Doctor d = doctors.get(id);
        if (d == null) {
            d = new Doctor(id, String.valueOf(nextRoom++));
            doctors.put(id, d);
        }
        return d;
    }

    private static FMSDoctorBean doctorBean(Doctor d) {
        FMSBaseInfoBean base = new FMSBaseInfoBean();
        base.setClientID(d.id);
        base.setClientName(d.id);
        base.setClientType(DOCTOR_CLIENT_TYPE);
        base.setRoomID(d.roomId);
        FMSDoctorBean bean = new FMSDoctorBean();
        bean.setBaseInfo(base);
        bean.setRoomUsersNum(d.queue.size() + (d.inVisit != null ? 1 : 0));
        return bean;
    }

    private static void writeDoctor(java.io.DataOutputStream out, Doctor d) throws IOException {
        out.writeBoolean(true);
        FMSDoctorBeanWriter.write(doctorBean(d), out, ClientActionFactroy.getProtocol());
    }

    private void send(Session s, int code, VisitConnection.Body body) {
        if (s.conn == null) {
            return;
        }
        try {
            s.conn.send(code, body);
        } catch (IOException e) {
            log("push " + code + " to " + s.userId + " failed: " + e);
        }
    }

    /** Sends WaitNumEvent (96) to each patient of the queue whose place changed. */
    private void pushWaitNums(Doctor d) {
        for (int i = 0; i < d.queue.size(); i++) {
            Session w = d.queue.get(i);
            int waitNum = i + 1;
            if (w.lastWaitNum != waitNum) {
                w.lastWaitNum = waitNum;
                send(w, 96, out -> out.writeInt(waitNum));
            }
        }
    }

    private void moveTo(Session s, Doctor to) {
        Doctor from = s.doctor;
        if (from != null) {
            from.queue.remove(s);
            if (from.inVisit == s) {
                from.inVisit = null;
                from.freeSince = System.currentTimeMillis();
            }
        }
        s.inVisit = false;
        s.doctor = to;
        s.queuedAt = System.currentTimeMillis();
        s.lastWaitNum = 0;
        to.queue.add(s);
    }

    private void endVisit(Session s) {
        Doctor d = s.doctor;
        s.inVisit = false;
        s.doctor = null;
        if (d != null && d.inVisit == s) {
            d.inVisit = null;
            d.freeSince = System.currentTimeMillis();
        }
        if (store != null) {
            CommApis.endApply(store, s.user.getApplyID());
        }
        log("visit " + s.vId + " of " + s.userId + " ended");
    }

    private void remove(Session s) {
        if (s.inVisit) {
            endVisit(s);
        } else if (s.doctor != null) {
            Doctor d = s.doctor;
            d.queue.remove(s);
            s.doctor = null;
            pushWaitNums(d);
        }
        users.remove(s.userId, s);
    }

    private synchronized void autoStart() {
        if (store != null) {
            CommApis.acceptBespeaks(store);
        }
        long now = System.currentTimeMillis();
        for (Doctor d : doctors.values()) {
            if (d.inVisit == null && !d.queue.isEmpty() && now - d.freeSince >= autoStartMs
                    && now - d.queue.get(0).queuedAt >= autoStartMs) {
                startVisit(d.id);
            }
        }
    }

    // ---- the doctor's side ----

    /** The doctor takes the head of the queue: StartVisitEvent (90) to that patient. */
    public synchronized boolean startVisit(String doctorId) {
        Doctor d = doctors.get(doctorId);
        if (d == null || d.inVisit != null || d.queue.isEmpty()) {
            return false;
        }
        Session s = d.queue.remove(0);
        s.inVisit = true;
        s.vId = String.valueOf(nextVisit++);
        d.inVisit = s;
        log("doctor " + d.id + " starts visit " + s.vId + " with " + s.userId);
        send(s, 90, out -> {
            writeString(out, s.user.getApplyID());
            writeString(out, null);
            writeString(out, d.id);
            out.writeLong(System.currentTimeMillis());
            writeString(out, s.userId);
            writeString(out, s.vId);
            out.writeBoolean(false);
        });
        pushWaitNums(d);
        return true;
    }

    /** The doctor says msg to the patient in visit: ReceiveChatMsgEvent (86). */
    public synchronized boolean doctorSay(String userId, String msg) {
        Session s = users.get(userId);
        if (s == null || !s.inVisit) {
            return false;
        }
        String doctorName = s.doctor.id;
        s.chat.add(doctorName + ": " + msg);
        send(s, 86, out -> {
            writeString(out, doctorName);
            out.writeInt(DOCTOR_CLIENT_TYPE);
            writeString(out, msg);
            out.writeLong(System.currentTimeMillis());
            out.writeInt(0);
        });
        return true;
    }

    /** The doctor ends the visit: DoctorStopVisitEvent (81). */
    public synchronized boolean doctorStop(String userId) {
        Session s = users.get(userId);
        if (s == null || !s.inVisit) {
            return false;
        }
        String doctorId = s.doctor.id;
        endVisit(s);
        send(s, 81, out -> writeString(out, doctorId));
        return true;
    }

    /** The patient's doctor asks to hand the patient to another doctor: DoctorApplyTriageToUserEvent (73). */
    public synchronized boolean applyTriage(String userId, String toDoctorId, String msg) {
        Session s = users.get(userId);
        if (s == null || s.doctor == null || s.doctor.id.equals(toDoctorId)) {
            return false;
        }
        Triage t = new Triage(s.doctor, doctor(toDoctorId), msg);
        s.triage = t;
        send(s, 73, out -> {
            writeString(out, t.from.id);
            writeString(out, t.msg);
            writeDoctor(out, t.from);
            out.writeBoolean(true);
            FMSUserBeanWriter.write(s.user, out, ClientActionFactroy.getProtocol());
            out.writeLong(System.currentTimeMillis());
            writeDoctor(out, t.to);
        });
        return true;
    }

    /** The doctor withdraws the triage: DoctorCancelApplyTriageEvent (75). */
    public synchronized boolean cancelTriage(String userId) {
        Session s = users.get(userId);
        if (s == null || s.triage == null) {
            return false;
        }
        Triage t = s.triage;
        s.triage = null;
        send(s, 75, out -> {
            out.writeInt(DOCTOR_CLIENT_TYPE);
            writeString(out, userId);
            writeString(out, t.from.id);
        });
        return true;
    }

    /** The server drops the patient: DisconnectEvent (66) with the reason, then closes. */
    public synchronized boolean disconnect(String userId, int reason) {
        Session s = users.get(userId);
        if (s == null) {
            return false;
        }
        send(s, 66, out -> out.writeInt(reason));
        if (s.conn != null) {
            sessions.remove(s.conn);
            s.conn.close();
        }
        remove(s);
        return true;
    }

    /** Line per patient: user, doctor, state, chat lines. */
    public synchronized List<String> list() {
        List<String> lines = new ArrayList<>();
        for (Session s : users.values()) {
            lines.add(s.userId + " doctor=" + (s.doctor != null ? s.doctor.id : "-")
                    + (s.inVisit ? " in visit " + s.vId : s.doctor != null ? " waiting " + (s.doctor.queue.indexOf(s) + 1) : "")
                    + (s.conn == null ? " (offline)" : "") + " chat=" + s.chat);
        }
        return lines;
    }

    private static void log(String msg) {
        System.out.println("[video-visit] " + msg);
    }

    public static void main(String[] args) throws IOException {
        String host = System.getProperty("melmerio.host", "127.0.0.1");
        int port = Integer.getInteger("melmerio.port", 18080) + 1;
        VideoVisitServer server = new VideoVisitServer(host, port, Long.getLong("melmerio.visit.autostart", 3000L));
        server.start();
        System.out.println("commands: start DOCTOR | say USER TEXT | stop USER | triage USER DOCTOR [TEXT] | cancel USER | kick USER REASON | list");
        BufferedReader console = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        String line;
        while ((line = console.readLine()) != null) {
            String[] w = line.trim().split("\\s+", 3);
            boolean done;
            switch (w[0]) {
                case "start": done = w.length > 1 && server.startVisit(w[1]); break;
                case "say": done = w.length > 2 && server.doctorSay(w[1], w[2]); break;
                case "stop": done = w.length > 1 && server.doctorStop(w[1]); break;
                case "triage": {
                    String[] t = line.trim().split("\\s+", 4);
                    done = t.length > 2 && server.applyTriage(t[1], t[2], t.length > 3 ? t[3] : null);
                    break;
                }
                case "cancel": done = w.length > 1 && server.cancelTriage(w[1]); break;
                case "kick": done = w.length > 2 && server.disconnect(w[1], Integer.parseInt(w[2].trim())); break;
                case "list": server.list().forEach(System.out::println); done = true; break;
                default: done = false;
            }
            System.out.println(done ? "ok" : "not done");
        }
        server.stop();
    }
}

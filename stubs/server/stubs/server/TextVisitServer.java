package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.melmerio.person_comm_library.model.valueObject.ChatMsgBean;
import com.melmerio.person_comm_library.model.valueObject.SaveAssessmentBean;
import com.melmerio.person_comm_library.model.valueObject.SimpleDoctorBean;
import com.melmerio.person_comm_library.model.valueObject.UserLoginParamBean;
import com.melmerio.person_comm_library.model.valueObject.UserLoginResBean;
import com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.ClientActionFactroy;
import com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.reader.SaveAssessmentBeanReader;
import com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.reader.UserLoginParamBeanReader;
import com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.writer.ChatMsgBeanWriter;
import com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.writer.SimpleDoctorBeanWriter;
import com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.writer.UserLoginResBeanWriter;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import static stubs.server.VisitConnection.readString;
import static stubs.server.VisitConnection.writeResponse;
import static stubs.server.VisitConnection.writeString;

/**
 * Stand-in for the text-visit (图文) socket server (the maker's visit server, protocol 39, which
 * can't be had). It speaks the app's own framing (VisitConnection) and reads and writes the beans
 * with the app's own tuwen BeanReader/Writer classes; every reply mirrors the client's reader for
 * that code in javavisit_tuwen's ClientActionFactroy. State lives in memory: a patient logs in
 * (and gets the consultations it has, with the doctor's messages it has not read yet), selects a
 * doctor for a consultation (applyId), chats, rates it, pages through the chat history, sends heartbeats
 * and exits. The doctor's side is played by the server: a timer lets the doctor take each new
 * consultation (ReceiveVisitUpdate) after -Dmelmerio.visit.autostart ms (default 3000, 0 = off),
 * and the public methods below (also typed as commands on stdin when started by hand) take a
 * consultation, send the doctor's message (ReceiveChatMsgEvent) and end it (VisitOverUpdate).
 * The patient's pictures come by the server's web upload (/upload.do, ServiceURL.SOCKET_WEB_PORT:
 * served on the backend stand-in's HTTP port) and are kept as the consultation's picture messages.
 * Listens on melmerio.host, port melmerio.port + 2.
 */
public class TextVisitServer {
    private static final int PAGE_SIZE = 20;
    /** Client types in ChatMsgBean: the patient 1, the doctor 2. */
    private static final int USER_CLIENT_TYPE = 1;
    private static final int DOCTOR_CLIENT_TYPE = 2;

    private final ServerSocket serverSocket;
    private final long autoStartMs;
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor();
    private final Map<String, Consult> consults = new LinkedHashMap<>();
    private final Map<String, Session> users = new HashMap<>();
    private final Map<VisitConnection, Session> sessions = new HashMap<>();
    private int nextApply = 1;
    private int nextRoom = 2001;
    private int nextVisit = 1;
    private volatile boolean running = true;
    /** The backend's store when this server runs beside it: only the user's paid applies are then admitted. */
    private Store store;

    private static class Session {
        VisitConnection conn;
        String userId;
        String loginName;
    }

    private static class Consult {
        String applyId;
        String doctorId;
        String userId;
        long createdAt;
        boolean started;
        boolean over;
        long overTime;
        boolean doctorSpoke;
        final List<ChatMsgBean> msgs = new ArrayList<>();
        /** The doctor's messages the patient was offline for. */
        final List<ChatMsgBean> unread = new ArrayList<>();
    }

    public TextVisitServer(String host, int port, long autoStartMs) throws IOException {
        this.serverSocket = new ServerSocket(port, 50, InetAddress.getByName(host));
        this.autoStartMs = autoStartMs;
    }

    public int getPort() {
        return serverSocket.getLocalPort();
    }

    /** Admits to a consultation only the applies the backend's store holds paid for the user. */
    public TextVisitServer admitting(Store store) {
        this.store = store;
        return this;
    }

    public void start() {
        Thread accept = new Thread(() -> {
            while (running) {
                try {
                    Socket socket = serverSocket.accept();
                    VisitConnection conn = new VisitConnection(socket);
                    Thread t = new Thread(() -> serve(conn), "text-visit-conn");
                    t.setDaemon(true);
                    t.start();
                } catch (IOException e) {
                    if (running) {
                        log("accept failed: " + e);
                    }
                }
            }
        }, "text-visit-accept");
        accept.setDaemon(true);
        accept.start();
        if (autoStartMs > 0) {
            timer.scheduleWithFixedDelay(this::autoStart, autoStartMs, Math.min(autoStartMs, 500), TimeUnit.MILLISECONDS);
        }
        BackendServer.route("upload.do:", this::uploadImage);
        log("listening on " + serverSocket.getInetAddress().getHostAddress() + ":" + getPort());
    }

    /** upload.do: the patient's picture (Base64 "pics") in a consultation (applyId), kept as its picture message (type 2, its address). */
    private synchronized Object uploadImage(BackendServer.Request req, Store store) throws BackendServer.ApiError {
        String uid = CommApis.str(CommApis.user(req, store), "uid");
        Consult c = consults.get(req.require("applyId"));
        String error = c == null || !c.userId.equals(uid) ? "无此问诊" : c.over ? "问诊已结束" : null;
        if (error != null) {
            throw new BackendServer.ApiError(CommApis.ERR_NO_DATA, error);
        }
        String name = CommApis.chatPicture(store, req.require("pics"));
        Session s = users.get(uid);
        ChatMsgBean m = chatMsg(s != null && s.loginName != null ? s.loginName : uid, USER_CLIENT_TYPE, c.doctorId, req.base + name, System.currentTimeMillis());
        m.setMsgType(2);
        c.msgs.add(m);
        log("picture from " + uid + " in " + c.applyId + ": " + name);
        return null;
    }

    public void stop() {
        running = false;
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
                if (s != null) {
                    users.remove(s.userId, s);
                }
            }
            conn.close();
        }
    }

    private void handle(VisitConnection conn, int code, DataInputStream in) throws IOException {
        Session s = sessions.get(conn);
        switch (code) {
            case 68: { // version: "<app version>.<protocol>"
                String clientVersion = readString(in);
                String suffix = "." + ClientActionFactroy.getProtocol();
                String error = clientVersion != null && clientVersion.endsWith(suffix) ? null : "协议版本不一致";
                conn.send(68, out -> {
                    writeResponse(out, error == null ? 1 : 0, error);
                    writeString(out, "stand-in" + suffix);
                });
                break;
            }
            case 66: { // userLogin
                UserLoginParamBean param = null;
                if (in.readBoolean()) {
                    param = new UserLoginParamBean();
                    UserLoginParamBeanReader.read(param, in);
                }
                login(conn, param);
                break;
            }
            case 27: // connectHand
                conn.sendResult(27, null);
                break;
            case 67: // userSelectDoctor
                selectDoctor(conn, s, readString(in), readString(in), in.readInt());
                break;
            case 26: { // chat
                int chatId = in.readInt();
                String msg = readString(in);
                String applyId = readString(in);
                Consult c = applyId == null ? null : consults.get(applyId);
                String error = s == null ? "未登录" : c == null || !c.userId.equals(s.userId) ? "无此问诊" : c.over ? "问诊已结束" : null;
                long msgTime = System.currentTimeMillis();
                if (error == null) {
                    c.msgs.add(chatMsg(s.loginName != null ? s.loginName : s.userId, USER_CLIENT_TYPE, c.doctorId, msg, msgTime));
                    log("chat from " + s.userId + " in " + applyId + ": " + msg);
                }
                conn.send(26, out -> {
                    writeResponse(out, error == null ? 1 : 0, error);
                    writeString(out, applyId);
                    out.writeInt(chatId);
                    out.writeLong(msgTime);
                });
                break;
            }
            case 39: // getChatMsgData (path of a finished consultation: its applyId here)
            case 40: { // getChatMsgDataByApplyId
                String applyId = readString(in);
                int pageNum = in.readInt();
                Consult c = applyId == null ? null : consults.get(applyId);
                if (s == null || c == null || !c.userId.equals(s.userId)) {
                    conn.send(code, out -> {
                        writeResponse(out, 0, "无此问诊");
                        out.writeInt(pageNum);
                        out.writeInt(0);
                        out.writeBoolean(false);
                    });
                    break;
                }
                // page 1 (or 0) holds the newest messages, each page in time order
                int page = Math.max(pageNum, 1);
                int total = Math.max(1, (c.msgs.size() + PAGE_SIZE - 1) / PAGE_SIZE);
                int end = Math.max(0, c.msgs.size() - (page - 1) * PAGE_SIZE);
                List<ChatMsgBean> msgs = new ArrayList<>(c.msgs.subList(Math.max(0, end - PAGE_SIZE), end));
                conn.send(code, out -> {
                    writeResponse(out, 1, null);
                    out.writeInt(page);
                    out.writeInt(total);
                    out.writeBoolean(true);
                    out.writeInt(msgs.size());
                    for (ChatMsgBean m : msgs) {
                        out.writeBoolean(true);
                        ChatMsgBeanWriter.write(m, out, ClientActionFactroy.getProtocol());
                    }
                });
                break;
            }
            case 49: { // saveAssessment: kept with the consultation's messages, as the chats read an evaluation (type 11)
                SaveAssessmentBean assessment = null;
                if (in.readBoolean()) {
                    assessment = new SaveAssessmentBean();
                    SaveAssessmentBeanReader.read(assessment, in);
                }
                String applyId = readString(in);
                Consult c = applyId == null ? null : consults.get(applyId);
                String error = s == null ? "未登录" : c == null || !c.userId.equals(s.userId) ? "无此问诊" : assessment == null ? "缺少评价" : null;
                if (error == null) {
                    ChatMsgBean m = chatMsg(s.loginName != null ? s.loginName : s.userId, USER_CLIENT_TYPE, c.doctorId, new Gson().toJson(assessment), System.currentTimeMillis());
                    m.setMsgType(11);
                    c.msgs.add(m);
                    log("assessment from " + s.userId + " in " + applyId + ": " + assessment.getScore());
                }
                conn.sendResult(49, error);
                break;
            }
            case 48: // safeExit
                conn.sendResult(48, null);
                if (s != null) {
                    users.remove(s.userId, s);
                }
                sessions.remove(conn);
                conn.close();
                break;
            default:
                conn.sendUnsupported(code);
        }
    }

    private void login(VisitConnection conn, UserLoginParamBean param) throws IOException {
        String userId = param == null ? null : param.getUserId();
        if (userId == null) {
            conn.send(66, out -> {
                writeResponse(out, 0, "登录参数不全");
                out.writeLong(System.currentTimeMillis());
                out.writeBoolean(false);
            });
            return;
        }
        Session old = users.get(userId);
        if (old != null && old.conn != conn) {
            push(old, 80, out -> out.writeInt(3)); // logged in elsewhere
            sessions.remove(old.conn);
            old.conn.close();
        }
        Session s = new Session();
        s.conn = conn;
        s.userId = userId;
        s.loginName = param.getLoginName();
        users.put(userId, s);
        sessions.put(conn, s);
        List<UserLoginResBean> mine = new ArrayList<>();
        for (Consult c : consults.values()) {
            if (c.userId.equals(userId)) {
                mine.add(resBean(c));
                c.unread.clear();
            }
        }
        log("login " + userId + ", " + mine.size() + " consultations");
        conn.send(66, out -> {
            writeResponse(out, 1, null);
            out.writeLong(System.currentTimeMillis());
            out.writeBoolean(true);
            out.writeInt(mine.size());
            for (UserLoginResBean b : mine) {
                out.writeBoolean(true);
                UserLoginResBeanWriter.write(b, out, ClientActionFactroy.getProtocol());
            }
        });
    }

    private void selectDoctor(VisitConnection conn, Session s, String doctorId, String applyId, int isNew) throws IOException {
        Consult c = applyId == null ? null : consults.get(applyId);
        String error = s == null ? "未登录" : doctorId == null ? "缺少医生"
                : c != null && !c.userId.equals(s.userId) ? "无此问诊"
                : store != null && !CommApis.paidApply(store, applyId, s.userId, doctorId) ? "问诊未支付" : null;
        if (error != null) {
            conn.sendResult(67, error);
            return;
        }
        boolean created = c == null;
        if (created) {
            c = new Consult();
            // date + serial: ClientNet reads what follows the first 8 characters as the notification number
            c.applyId = applyId != null ? applyId : new SimpleDateFormat("yyyyMMdd").format(new Date()) + nextApply++;
            c.userId = s.userId;
            c.createdAt = System.currentTimeMillis();
            consults.put(c.applyId, c);
        }
        if (isNew == 1 && c.over) {
            // paid again: the consultation opens anew
            c.over = false;
            c.started = false;
            c.createdAt = System.currentTimeMillis();
        }
        c.doctorId = doctorId;
        conn.sendResult(67, null);
        log("user " + s.userId + " selects doctor " + doctorId + " for " + c.applyId + (created ? " (new)" : ""));
        if (created) {
            UserLoginResBean bean = resBean(c);
            push(s, 119, out -> {
                out.writeBoolean(true);
                UserLoginResBeanWriter.write(bean, out, ClientActionFactroy.getProtocol());
            });
        }
    }

    private UserLoginResBean resBean(Consult c) {
        UserLoginResBean b = new UserLoginResBean();
        b.setApplyId(c.applyId);
        b.setDoctorId(c.doctorId);
        // the doctor's name as the backend's store holds it (the id when no store)
        JsonObject doctor = store == null ? null : store.find("doctors", "id", c.doctorId);
        b.setDoctorName(doctor == null ? c.doctorId : CommApis.str(doctor, "name"));
        b.setOver(c.over ? 1 : 0);
        b.setOverTime(c.overTime);
        b.setSpeak(c.doctorSpoke ? 1 : 0);
        b.setUnReadNum(c.unread.size());
        b.setChatMsgBeans(c.unread.toArray(new ChatMsgBean[0]));
        return b;
    }

    private static ChatMsgBean chatMsg(String clientName, int clientType, String doctorId, String msg, long time) {
        ChatMsgBean m = new ChatMsgBean();
        m.setClientName(clientName);
        m.setClientType(clientType);
        m.setDoctorId(doctorId);
        m.setMsg(msg);
        m.setMsgTime(time);
        m.setMsgType(1); // text (0 is a system message)
        return m;
    }

    /** Sends a push to the patient when online; false when not. */
    private boolean push(Session s, int code, VisitConnection.Body body) {
        if (s == null || s.conn == null) {
            return false;
        }
        try {
            s.conn.send(code, body);
            return true;
        } catch (IOException e) {
            log("push " + code + " to " + s.userId + " failed: " + e);
            return false;
        }
    }

    private synchronized void autoStart() {
        long now = System.currentTimeMillis();
        for (Consult c : new ArrayList<>(consults.values())) {
            if (!c.started && !c.over && now - c.createdAt >= autoStartMs && users.containsKey(c.userId)) {
                takeConsult(c.applyId);
            }
        }
    }

    // ---- the doctor's side ----

    /** The doctor takes the consultation: ReceiveVisitUpdate (112) to the patient. */
    public synchronized boolean takeConsult(String applyId) {
        Consult c = consults.get(applyId);
        if (c == null || c.started || c.over) {
            return false;
        }
        c.started = true;
        SimpleDoctorBean doctor = new SimpleDoctorBean();
        doctor.setDoctorId(c.doctorId);
        doctor.setName(c.doctorId);
        doctor.setOnline(true);
        int roomId = nextRoom++;
        int vId = nextVisit++;
        log("doctor " + c.doctorId + " takes " + applyId);
        push(users.get(c.userId), 112, out -> {
            writeString(out, c.applyId);
            out.writeBoolean(true);
            SimpleDoctorBeanWriter.write(doctor, out, ClientActionFactroy.getProtocol());
            writeString(out, null);
            out.writeBoolean(false);
            out.writeInt(roomId);
            out.writeLong(System.currentTimeMillis());
            writeString(out, null);
            out.writeInt(vId);
        });
        return true;
    }

    /** The doctor writes in the consultation: ReceiveChatMsgEvent (111), or unread until the next login. */
    public synchronized boolean doctorSay(String applyId, String msg) {
        Consult c = consults.get(applyId);
        if (c == null || c.over) {
            return false;
        }
        ChatMsgBean m = chatMsg(c.doctorId, DOCTOR_CLIENT_TYPE, c.doctorId, msg, System.currentTimeMillis());
        c.msgs.add(m);
        c.doctorSpoke = true;
        boolean sent = push(users.get(c.userId), 111, out -> {
            writeString(out, c.applyId);
            out.writeBoolean(true);
            ChatMsgBeanWriter.write(m, out, ClientActionFactroy.getProtocol());
        });
        if (!sent) {
            c.unread.add(m);
        }
        return true;
    }

    /** The consultation ends: VisitOverUpdate (125) with the reason (1 finished, 2 timed out). */
    public synchronized boolean visitOver(String applyId, int reason) {
        Consult c = consults.get(applyId);
        if (c == null || c.over) {
            return false;
        }
        c.over = true;
        c.overTime = System.currentTimeMillis();
        if (store != null) {
            CommApis.endApply(store, applyId);
        }
        int speak = c.doctorSpoke ? 1 : 0;
        push(users.get(c.userId), 125, out -> {
            writeString(out, c.applyId);
            out.writeInt(reason);
            out.writeInt(speak);
        });
        return true;
    }

    /** Line per consultation: applyId, user, doctor, state, message count. */
    public synchronized List<String> list() {
        List<String> lines = new ArrayList<>();
        for (Consult c : consults.values()) {
            lines.add(c.applyId + " user=" + c.userId + " doctor=" + c.doctorId
                    + (c.over ? " over" : c.started ? " in visit" : " waiting")
                    + (users.containsKey(c.userId) ? "" : " (offline)") + " msgs=" + c.msgs.size());
        }
        return lines;
    }

    private static void log(String msg) {
        System.out.println("[text-visit] " + msg);
    }

    public static void main(String[] args) throws IOException {
        String host = System.getProperty("melmerio.host", "127.0.0.1");
        int port = Integer.getInteger("melmerio.port", 18080) + 2;
        TextVisitServer server = new TextVisitServer(host, port, Long.getLong("melmerio.visit.autostart", 3000L));
        server.start();
        System.out.println("commands: take APPLY | say APPLY TEXT | over APPLY [REASON] | list");
        BufferedReader console = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        String line;
        while ((line = console.readLine()) != null) {
            String[] w = line.trim().split("\\s+", 3);
            boolean done;
            switch (w[0]) {
                case "take": done = w.length > 1 && server.takeConsult(w[1]); break;
                case "say": done = w.length > 2 && server.doctorSay(w[1], w[2]); break;
                case "over": done = w.length > 1 && server.visitOver(w[1], w.length > 2 ? Integer.parseInt(w[2].trim()) : 1); break;
                case "list": server.list().forEach(System.out::println); done = true; break;
                default: done = false;
            }
            System.out.println(done ? "ok" : "not done");
        }
        server.stop();
    }
}

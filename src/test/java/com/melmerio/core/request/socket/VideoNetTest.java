/*
 * Runs VideoNet against a loopback ServerSocket. One test connects, checks the raw bytes a sender
 * writes, feeds a frame back and closes the peer to see the break reported. The other forces a
 * connect timeout and expects a failure plus one SocketConnectTimeoutEvent on the default
 * EventBus. Listener callbacks are collected as strings in seen, and pumpUntil drives progress by
 * calling readMessage again and again.
 */
package com.melmerio.core.request.socket;

import com.melmerio.core.event.SocketConnectTimeoutEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class VideoNetTest {
    /**
     * Client sockets the tests open themselves, the accepted peer and the backlog fillers, all
     * closed after each test.
     */
    private final List<Socket> sockets = new ArrayList<>();
    private ServerSocket server;
    private final Recording net = new Recording();
    /**
     * Synchronized because listener callbacks may arrive on a thread other than the test's.
     */
    private final List<String> seen = Collections.synchronizedList(new ArrayList<String>());

    /** VideoNet with the frames it is handed recorded. */
    static class Recording extends VideoNet {
        final List<byte[]> payloads = new CopyOnWriteArrayList<>();

        @Override
        protected void readMessage(DataInputStream dis) throws IOException {
            // The frame this reader expects is a length int, then a second int that is read and
            // dropped, then that many payload bytes; the test's frame 2, 77, {9, 8} yields the
            // payload {9, 8}.
            byte[] payload = new byte[dis.readInt()];
            dis.readInt();
            dis.readFully(payload);
            payloads.add(payload);
        }

        @Override
        protected void sendHeartMessage() {
        }
    }

    public static class Timeouts {
        final List<SocketConnectTimeoutEvent> events = new CopyOnWriteArrayList<>();

        @Subscribe
        public void onEvent(SocketConnectTimeoutEvent event) {
            events.add(event);
        }
    }

    private final NetListener listener = new NetListener() {
        public void connectionSuccess() {
            seen.add("success");
        }

        public void connectionFail() {
            seen.add("fail");
        }

        public void connectionBroken() {
            seen.add("broken");
        }
    };

    @After
    public void close() throws IOException {
        net.close();
        for (Socket s : sockets) {
            s.close();
        }
        server.close();
    }

    /** Runs the message pump as FrameworkWindow does until the condition holds (5 s at most). */
    private void pumpUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        // The condition is checked before each pump, so one already met costs no read; otherwise
        // it polls every 10 ms.
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            net.readMessage();
            Thread.sleep(10);
        }
        assertTrue("pumped for 5 s, saw " + seen, done.getAsBoolean());
    }

    @Test
    public void connectsSendsReceivesAndReportsTheBreak() throws Exception {
        server = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        net.addListener(listener);
        net.connect("127.0.0.1", server.getLocalPort(), null);
        // accept blocks until the client's connection arrives; the peer is kept so that close()
        // closes it.
        Socket peer = server.accept();
        sockets.add(peer);
        pumpUntil(() -> seen.contains("success"));

        // The peer reads exactly these three bytes back, so the sender puts them on the stream
        // with nothing ahead of them.
        net.createSender().sendMessage(new byte[]{1, 2, 3});
        byte[] got = new byte[3];
        new DataInputStream(peer.getInputStream()).readFully(got);
        assertArrayEquals(new byte[]{1, 2, 3}, got);

        DataOutputStream out = new DataOutputStream(peer.getOutputStream());
        out.writeInt(2);
        out.writeInt(77);
        out.write(new byte[]{9, 8});
        out.flush();
        pumpUntil(() -> net.payloads.size() == 1);
        assertArrayEquals(new byte[]{9, 8}, net.payloads.get(0));

        peer.close();
        pumpUntil(() -> seen.contains("broken"));
        // The exact list means one success, one break, and no fail anywhere.
        assertEquals(Arrays.asList("success", "broken"), seen);
    }

    @Test
    public void connectTimeoutFailsAndPostsTheEvent() throws Exception {
        // a listener that never accepts: once its backlog is full, connects hang until they time out
        server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        InetSocketAddress address = new InetSocketAddress("127.0.0.1", server.getLocalPort());
        // At most five fillers are tried; the first that times out shows the backlog is full and
        // ends the loop.
        for (int i = 0; i < 5; i++) {
            Socket filler = new Socket();
            sockets.add(filler);
            try {
                filler.connect(address, 200);
            } catch (SocketTimeoutException full) {
                break;
            }
        }
        // the 10 s connect timeout, shortened for the test
        Field timeout = VideoNet.class.getDeclaredField("connectTimeout");
        timeout.setAccessible(true);
        timeout.setInt(net, 200);
        Timeouts timeouts = new Timeouts();
        EventBus.getDefault().register(timeouts);
        try {
            net.addListener(listener);
            net.connect("127.0.0.1", server.getLocalPort(), null);
            // The connect hangs on the full backlog, so only the shortened timeout can end it and
            // report fail to the listener.
            pumpUntil(() -> seen.contains("fail"));
            assertEquals(1, timeouts.events.size());
        } finally {
            // Unregistered in finally so the default bus does not keep this subscriber for later
            // tests, even when an assertion fails.
            EventBus.getDefault().unregister(timeouts);
        }
    }
}

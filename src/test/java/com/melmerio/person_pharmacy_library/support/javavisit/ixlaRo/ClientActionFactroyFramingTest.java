/*
 * Checks the video protocol's framing in both directions over a loopback socket pair. The first
 * test collects ClientActionFactroy's encoded bytes in memory, walks the frame layout by hand,
 * then writes the same bytes to the socket and lets VisitConnection decode each frame back into
 * its code and fields. The second test has VisitConnection send frames to the client and feeds the
 * client's stream to eventDispath. A proxy handler records which callback each frame reaches.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo;

import com.melmerio.person_pharmacy_library.support.javavisit.common.events.WaitNumEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Proxy;
import java.net.ServerSocket;
import java.net.Socket;

import stubs.server.VisitConnection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

/**
 * The video protocol's framing: ClientActionFactroy.encode on the client, VisitConnection (the
 * stand-in servers' side) on the other end, and back through eventDispath.
 */
public class ClientActionFactroyFramingTest {
    private ServerSocket listener;
    private Socket client;
    private VisitConnection server;

    @Before
    public void connect() throws IOException {
        // Port 0 lets the system pick a free port, which the client reads back through
        // getLocalPort.
        listener = new ServerSocket(0);
        client = new Socket("127.0.0.1", listener.getLocalPort());
        // The client's connect has already completed through the listen backlog, so this accept
        // returns at once instead of blocking.
        server = new VisitConnection(listener.accept());
    }

    @After
    public void close() throws IOException {
        client.close();
        server.close();
        listener.close();
    }

    @Test
    public void clientFramesStartWithOneOnceAndReadBackIntact() throws IOException {
        ByteArrayOutputStream wire = new ByteArrayOutputStream();
        // No handler is needed because nothing is read; each byte array the factory sends is
        // appended to the in-memory wire.
        ClientActionFactroy factory = new ClientActionFactroy(null, ba -> wire.write(ba, 0, ba.length));
        factory.fmsMBean_version("2.0.231");
        // This snapshot holds only the stream header and the version frame; it is used below to
        // look at the raw payload.
        byte[] first = wire.toByteArray();
        for (int i = 0; i < 50; i++) {
            factory.fmsMBean_giveDoctorVisitTime(i);
        }
        byte[] all = wire.toByteArray();

        DataInputStream frames = new DataInputStream(new ByteArrayInputStream(all));
        // The leading int 1 appears once for the whole stream, not in front of every frame.
        assertEquals(1, frames.readInt());
        // 51 frames: the version frame plus the 50 visit-time frames.
        for (int i = 0; i < 51; i++) {
            int length = frames.readInt();
            assertNotEquals("key is never a multiple of 8", 0, frames.readInt() & 7);
            // The length counts only the bytes after the key, so skipping it lands on the next
            // frame's length.
            frames.skipBytes(length);
        }
        // Nothing may follow the last frame.
        assertEquals(0, frames.available());

        OutputStream out = client.getOutputStream();
        out.write(all);
        out.flush();
        DataInputStream version = server.read();
        assertEquals(56, version.readInt());
        assertEquals("2.0.231", VisitConnection.readString(version));
        // the payload went shifted: the plain code is not on the wire
        assertNotEquals(56, new DataInputStream(new ByteArrayInputStream(first, 12, 4)).readInt());
        for (int i = 0; i < 50; i++) {
            DataInputStream visitTime = server.read();
            // Every visit-time frame decodes to code 114 followed by the value passed in, in the
            // order sent.
            assertEquals(114, visitTime.readInt());
            assertEquals(i, visitTime.readInt());
        }
    }

    @Test
    public void serverFrameReachesTheReaderOfItsCode() throws IOException {
        server.send(9999, out -> out.writeUTF("no reader has this code"));
        server.send(96, out -> out.writeInt(4));

        DataInputStream in = new DataInputStream(client.getInputStream());
        // A one-slot array lets the proxy lambda store what it saw.
        final Object[] got = new Object[1];
        IClientEventHandler handler = (IClientEventHandler) Proxy.newProxyInstance(
                IClientEventHandler.class.getClassLoader(), new Class<?>[]{IClientEventHandler.class},
                (proxy, m, args) -> {
                    // Any handler call is recorded as its method name plus the wait number of its
                    // first argument.
                    got[0] = m.getName() + " " + ((WaitNumEvent) args[0]).getWaitNum();
                    return null;
                });
        ClientActionFactroy factory = new ClientActionFactroy(handler, ba -> { });
        // The first dispatch consumes the 9999 frame; no callback fires, so the slot stays null.
        factory.eventDispath(in);
        assertNull(got[0]);
        // The second dispatch reads the next frame, code 96, which reaches onWaitNumEvent with 4.
        factory.eventDispath(in);
        assertEquals("onWaitNumEvent 4", got[0]);
    }
}

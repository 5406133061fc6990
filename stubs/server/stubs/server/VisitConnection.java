package stubs.server;

import com.melmerio.core.request.socket.BitUtils;
import com.melmerio.core.request.socket.ControllerResponse;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.util.Random;

/**
 * Server side of the visit servers' socket framing (stands in for the maker's visit server
 * transport; the client side is the app's ClientActionFactroy.encode/eventDispath over VideoNet).
 * A connection starts with int 1, then each client message is [int len][int key][len bytes],
 * the bytes being shifted left by the client (BitUtils.shiftLeft) and shifted back here. Server
 * messages are [int len][int key][len bytes shifted left], which the client shifts right.
 * The payload starts with the message code; replies carry the request's code.
 */
public class VisitConnection {
    private final Socket socket;
    private final DataInputStream in;
    private final DataOutputStream out;
    private final Random random = new Random();
    private boolean started;

    public VisitConnection(Socket socket) throws IOException {
        this.socket = socket;
        this.in = new DataInputStream(socket.getInputStream());
        this.out = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
    }

    /** Reads the next client message and returns its plain payload (code first). */
    public DataInputStream read() throws IOException {
        if (!started) {
            int first = in.readInt();
            if (first != 1) {
                throw new IOException("connection does not start with 1: " + first);
            }
            started = true;
        }
        int length = in.readInt();
        int key = in.readInt();
        if (length < 0) {
            throw new IOException("invalid length " + length);
        }
        byte[] payload = new byte[length];
        in.readFully(payload);
        BitUtils.shiftRight(payload, key);
        return new DataInputStream(new ByteArrayInputStream(payload));
    }

    /** Sends a reply that is only the header: ok, or the error message. */
    public void sendResult(int code, String errorMsg) throws IOException {
        send(code, out -> writeResponse(out, errorMsg == null ? ControllerResponse.OK_DEFAULT : 0, errorMsg));
    }

    /** Sends one message: code, then what body wrote. */
    public void send(int code, Body body) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream payload = new DataOutputStream(bytes);
        payload.writeInt(code);
        body.write(payload);
        payload.flush();
        byte[] ba = bytes.toByteArray();
        int key = (random.nextInt() >>> 1) % 1000000;
        if (key % 8 == 0) {
            key++;
        }
        BitUtils.shiftLeft(ba, key);
        synchronized (out) {
            out.writeInt(ba.length);
            out.writeInt(key);
            out.write(ba);
            out.flush();
        }
    }

    public void close() {
        try {
            socket.close();
        } catch (IOException ignored) {
        }
    }

    /** Writes a message body. */
    public interface Body {
        void write(DataOutputStream out) throws IOException;
    }

    /** The reply header that ControllerResponse.read reads: int ok, boolean hasMsg, [UTF msg]. */
    public static void writeResponse(DataOutputStream out, int ok, String errorMsg) throws IOException {
        out.writeInt(ok);
        writeString(out, errorMsg);
    }

    /** A nullable string: boolean present, then UTF. */
    public static void writeString(DataOutputStream out, String s) throws IOException {
        out.writeBoolean(s != null);
        if (s != null) {
            out.writeUTF(s);
        }
    }

    public static String readString(DataInputStream in) throws IOException {
        return in.readBoolean() ? in.readUTF() : null;
    }

    /** Reply to a code the stand-in does not serve: ControllerResponse.OK_INVALID_REQUEST. */
    public void sendUnsupported(int code) throws IOException {
        send(code, out -> writeResponse(out, ControllerResponse.OK_INVALID_REQUEST, "not served by this stand-in"));
    }
}

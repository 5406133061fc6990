package stubs.server;

import com.melmerio.core.request.socket.IMessageSender;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Proxy;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

/**
 * Test aid: one patient connection to a visit stand-in, driven from the test thread. A protocol
 * factory (either ClientActionFactroy) is built on sender() and on a recorder() of its callback
 * interface; next(callback) then hands the socket's frames to the factory's eventDispath one at a
 * time until that callback has been called, and returns what it was called with.
 */
public final class VisitTestClient implements AutoCloseable {
    /** The factory's eventDispath: reads one frame and calls the handler. */
    public interface Dispatch {
        void next(DataInputStream in) throws IOException;
    }

    private final Socket socket;
    private final DataInputStream in;
    private final OutputStream out;
    /** Callbacks seen and not yet taken: name, argument. */
    private final List<Object[]> calls = new ArrayList<>();
    private Dispatch dispatch;

    public VisitTestClient(int port) throws IOException {
        socket = new Socket("127.0.0.1", port);
        socket.setSoTimeout(5000);
        in = new DataInputStream(socket.getInputStream());
        out = socket.getOutputStream();
    }

    public IMessageSender sender() {
        return ba -> {
            try {
                out.write(ba);
                out.flush();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        };
    }

    /** A handler of the callback interface that records each callback's name and argument. */
    public <H> H recorder(Class<H> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, m, args) -> {
            if (m.getDeclaringClass() == Object.class) {
                return m.getName().equals("equals") ? proxy == args[0]
                        : m.getName().equals("hashCode") ? System.identityHashCode(proxy) : "recorder";
            }
            synchronized (calls) {
                calls.add(new Object[]{m.getName(), args == null ? null : args[0]});
            }
            return null;
        }));
    }

    public void dispatchTo(Dispatch dispatch) {
        this.dispatch = dispatch;
    }

    /** Reads frames until the callback is called (5 s at most); drops the callbacks seen before it. */
    @SuppressWarnings("unchecked")
    public <T> T next(String callback) throws IOException {
        List<Object[]> taken = upTo(callback);
        return (T) taken.get(taken.size() - 1)[1];
    }

    /** The callbacks called up to and including the first call of callback, taken off the record. */
    public List<Object[]> upTo(String callback) throws IOException {
        while (true) {
            synchronized (calls) {
                for (int i = 0; i < calls.size(); i++) {
                    if (calls.get(i)[0].equals(callback)) {
                        List<Object[]> taken = new ArrayList<>(calls.subList(0, i + 1));
                        calls.subList(0, i + 1).clear();
                        return taken;
                    }
                }
            }
            dispatch.next(in);
        }
    }

    /** The names of the callbacks called up to and including callback. */
    public List<String> namesUpTo(String callback) throws IOException {
        List<String> names = new ArrayList<>();
        for (Object[] call : upTo(callback)) {
            names.add((String) call[0]);
        }
        return names;
    }

    /** True when the server has closed the connection (the next read ends the stream). */
    public boolean closedByServer() {
        try {
            return in.read() < 0;
        } catch (IOException e) {
            return true;
        }
    }

    @Override
    public void close() throws IOException {
        socket.close();
    }
}

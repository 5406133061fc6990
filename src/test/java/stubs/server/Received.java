package stubs.server;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * Test aid: records the requests that the backend stand-in receives on one route (as registered,
 * e.g. "account:user/login") and hands each on to the route's own handler. close() puts the route
 * back as it was.
 */
public final class Received implements AutoCloseable {
    private final Map<String, BackendServer.Handler> routes;
    private final String route;
    private final BackendServer.Handler handler;
    private volatile BackendServer.Request last;

    @SuppressWarnings("unchecked")
    private Received(String route) throws ReflectiveOperationException {
        Field field = BackendServer.class.getDeclaredField("ROUTES");
        field.setAccessible(true);
        this.routes = (Map<String, BackendServer.Handler>) field.get(null);
        this.route = route;
        this.handler = routes.get(route);
        if (handler == null) {
            throw new IllegalArgumentException("no route " + route);
        }
        routes.put(route, (req, store) -> {
            last = req;
            return handler.handle(req, store);
        });
    }

    public static Received on(String route) throws ReflectiveOperationException {
        return new Received(route);
    }

    /** The fields of the last request received on the route. */
    public Map<String, String> fields() {
        if (last == null) {
            throw new AssertionError("nothing received on " + route);
        }
        return last.params;
    }

    @Override
    public void close() {
        routes.put(route, handler);
    }
}

package stubs.server;

import java.io.IOException;

/**
 * Starts the backend stand-in once per class loader (Robolectric sandbox) at the app's one server
 * setting (melmerio.host, melmerio.port; surefire sets the port), seeded from stubs/data/backend.json,
 * so it answers wherever the app's classes look, whenever they were loaded.
 */
public final class TestBackend {
    private static BackendServer server;

    public static synchronized BackendServer start() throws IOException {
        if (server == null) {
            server = new BackendServer(Store.load()).start(System.getProperty("melmerio.host", "127.0.0.1"),
                    Integer.getInteger("melmerio.port", 18080));
        }
        return server;
    }

    private TestBackend() {
    }
}

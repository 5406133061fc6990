package stubs.server;

import java.io.IOException;

/**
 * Starts the backend stand-in once (per class loader, i.e. per Robolectric sandbox) on a free
 * loopback port, seeded from stubs/data/backend.json, and points the app's one server setting
 * (melmerio.host, melmerio.port) at it. Call it before the app's classes that read the setting are
 * loaded, e.g. in @BeforeClass or @Before.
 */
public final class TestBackend {
    private static BackendServer server;

    public static synchronized BackendServer start() throws IOException {
        if (server == null) {
            server = new BackendServer(Store.load()).start("127.0.0.1", 0);
        }
        System.setProperty("melmerio.host", "127.0.0.1");
        System.setProperty("melmerio.port", String.valueOf(server.port()));
        return server;
    }

    private TestBackend() {
    }
}

package stubs.server;

import com.melmerio.person_comm_library.ServiceURL;

import java.io.IOException;

/**
 * Starts the visit stand-ins once (per class loader, i.e. per Robolectric sandbox) where the app
 * looks for them (ServiceURL, from the one server setting): the backend stand-in first, then the
 * video-visit server on ServiceURL.SOCKET_PORT_VIDEO (port + 1) and the text-visit server on
 * port + 2. The doctor's side is left to the test (no timer).
 */
public final class TestVisitServers {
    private static VideoVisitServer video;
    private static TextVisitServer text;

    public static synchronized VideoVisitServer video() throws IOException {
        if (video == null) {
            TestBackend.start();
            video = new VideoVisitServer(ServiceURL.SOCKET_IP, ServiceURL.SOCKET_PORT_VIDEO, 0);
            video.start();
        }
        return video;
    }

    public static synchronized TextVisitServer text() throws IOException {
        if (text == null) {
            TestBackend.start();
            text = new TextVisitServer(ServiceURL.SOCKET_IP, ServiceURL.PORT + 2, 0);
            text.start();
        }
        return text;
    }

    /** Stops the servers started here, so that a test host can listen on their ports next. */
    public static synchronized void stop() {
        if (video != null) {
            video.stop();
            video = null;
        }
        if (text != null) {
            text.stop();
            text = null;
        }
    }

    private TestVisitServers() {
    }
}

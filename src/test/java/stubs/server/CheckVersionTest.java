/*
 * Starts a backend of its own for each test, sets the version record's minimum to 2.0 and latest
 * to 2.10.1, and stops the backend afterwards. One test calls StartApis.compare directly. The
 * other posts client versions to check_version over HTTP and reads data.result from the JSON
 * answer.
 */
package stubs.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The version rule the start rests on: below the lowest supported version 2 (forced), below the latest 1, else 0. */
public class CheckVersionTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, which result() reads back through
        // server.port().
        server = new BackendServer(Store.load()).start("127.0.0.1", 0);
        JsonObject version = server.store().record("version");
        version.addProperty("min_version", "2.0");
        version.addProperty("latest_version", "2.10.1");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void comparesDottedNumbersNumerically() {
        // 2.10.1 is above 2.9 because the parts are compared as numbers (10 > 9), not as text.
        assertTrue(StartApis.compare("2.10.1", "2.9") > 0);
        // A missing trailing part counts as zero, so 2.0 equals 2.0.0.
        assertTrue(StartApis.compare("2.0", "2.0.0") == 0);
        assertTrue(StartApis.compare("1.9.9", "2.0") < 0);
    }

    @Test
    public void answersForcedOptionalOrLatest() throws Exception {
        // 1.9.9 is below the minimum, so 2; 2.9 is at least 2.0 but below 2.10.1, so 1; 2.10.1
        // equals the latest, so 0.
        assertEquals(2, result("1.9.9"));
        assertEquals(1, result("2.9"));
        assertEquals(0, result("2.10.1"));
    }

    private int result(String clientVersion) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port()
                + "/person/index.php/api/orther_api/check_version").openConnection();
        // Enabling output makes HttpURLConnection send a POST, with the form fields written as its
        // body.
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(("platform=2&version=" + clientVersion).getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            in.transferTo(body);
        }
        JsonObject answer = new JsonParser().parse(body.toString("UTF-8")).getAsJsonObject();
        return answer.getAsJsonObject("data").get("result").getAsInt();
    }
}

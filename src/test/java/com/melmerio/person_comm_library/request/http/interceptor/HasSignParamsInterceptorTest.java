/*
 * Checks the form fields that real API calls put on the wire, as TestBackend records them: the
 * signed-in session, the common fields, and an MD5 sign that is recomputed here from the received
 * fields. TestBackend starts once for the class, and each test signs in again first. Each Received
 * block captures the fields of requests to one endpoint prefix while it is open. The request is
 * made through HttpFactory inside that block, and the captured fields are then compared with the
 * session and with expectedSign under the key for that prefix.
 */
package com.melmerio.person_comm_library.request.http.interceptor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.melmerio.person_comm_library.PersonAppHolder;
import com.melmerio.person_comm_library.TestSession;
import com.melmerio.person_comm_library.YytAppConfig.ReqSignKeyType;
import com.melmerio.person_comm_library.model.bean.resp.LoginResultResp;
import com.melmerio.person_comm_library.request.http.HttpFactory;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rx.Observable;
import stubs.server.Received;
import stubs.server.TestBackend;

/** The signature and common fields that every form POST carries, as the backend stand-in receives them. */
@RunWith(RobolectricTestRunner.class)
public class HasSignParamsInterceptorTest {
    /** The fields the interceptor adds; they are signed even when empty (caller fields are not). */
    private static final List<String> COMMON = Arrays.asList("platform", "version", "product_id", "brand", "model",
            "os_version", "mac", "uid", "access_token", "old_key_version", "time");

    /**
     * The LoginResultResp from TestSession.signIn; its uid and access token are what signed-in
     * requests must echo.
     */
    private LoginResultResp session;

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    @Before
    public void signIn() {
        session = TestSession.signIn();
    }

    /** The sign a server computes from the fields it received: sorted name=value list, then &key=. */
    public static String expectedSign(Map<String, String> received, String key) throws Exception {
        // Keeps every received field except sign itself and except empty values whose name is not
        // in COMMON. For example, {uid=52001, address_id=, sign=…} leaves ["uid=52001"], because
        // address_id is empty and is not a common field.
        List<String> signed = new ArrayList<>();
        for (Map.Entry<String, String> e : received.entrySet()) {
            if (!e.getKey().equals("sign") && (!e.getValue().isEmpty() || COMMON.contains(e.getKey()))) {
                signed.add(e.getKey() + "=" + e.getValue());
            }
        }
        // Whole "name=value" strings are sorted, so the order follows field names first. The list
        // is then joined with & and followed by &key= and the key before hashing as UTF-8.
        Collections.sort(signed);
        byte[] md5 = MessageDigest.getInstance("MD5")
                .digest((String.join("&", signed) + "&key=" + key).getBytes(StandardCharsets.UTF_8));
        // BigInteger(1, …) reads the digest as a positive number, and %032x pads it to 32
        // lowercase hex digits, so a digest starting with zero bytes still yields the full length.
        return String.format("%032x", new BigInteger(1, md5));
    }

    @Test
    public void signedInRequestsCarryTheSessionAndTheCommonFields() throws Exception {
        try (Received info = Received.on("person:appcenter/get_user_info")) {
            // toBlocking().single() waits for the response, so the request's fields are recorded
            // before fields() reads them.
            HttpFactory.getUserApi().getUserInfo().toBlocking().single();
            Map<String, String> fields = info.fields();

            assertEquals(session.getUid(), fields.get("uid"));
            assertEquals(session.getAccess_token(), fields.get("access_token"));
            assertEquals("2", fields.get("platform"));
            assertEquals("30002", fields.get("product_id"));
            assertEquals("022", fields.get("old_key_version"));
            assertEquals(PersonAppHolder.CacheData.getMacAddress(), fields.get("mac"));
            // time is in seconds, not milliseconds, and may differ from the local clock by under a
            // minute.
            assertTrue(Math.abs(Long.parseLong(fields.get("time")) - System.currentTimeMillis() / 1000) < 60);
            // A person: endpoint is signed with the USER key.
            assertEquals(expectedSign(fields, ReqSignKeyType.USER), fields.get("sign"));
        }
    }

    @Test
    public void theKeyFollowsTheUrlPrefixAndEmptyCallerFieldsAreNotSigned() throws Exception {
        try (Received doctor = Received.on("doctor:Herbs_interface/get_herbs_recipe_schedule");
             Received pc = Received.on("upload:service/QRcodelogin/automatic_login");
             Received mall = Received.on("mall:area/address_edit")) {
            // The responses may fail; only what was sent matters, so errors are swallowed by
            // quietly.
            quietly(HttpFactory.getHealthApi().getHerbsRecipeSchedule("R1001"));
            quietly(HttpFactory.getCommonApi().ydyPcQrcodeLogin(session.getUid(), "PC-KEY-1"));
            // a new address: address_id is sent empty
            quietly(HttpFactory.getHealthApi().EditUserAddress("张三", "440000", "440100", "440106", "天河路1号",
                    TestSession.MOBILE, "0", ""));

            // Each prefix selects its own key: doctor: uses DOCTOR, upload: uses PC, and mall:
            // uses COMM_ACCOUT.
            assertEquals(expectedSign(doctor.fields(), ReqSignKeyType.DOCTOR), doctor.fields().get("sign"));
            assertEquals(expectedSign(pc.fields(), ReqSignKeyType.PC), pc.fields().get("sign"));
            assertEquals(expectedSign(mall.fields(), ReqSignKeyType.COMM_ACCOUT), mall.fields().get("sign"));
            // The empty caller field is still sent, but expectedSign left it out of the signed
            // list.
            assertEquals("", mall.fields().get("address_id"));
            // Unlike the person: request, the doctor: request does not carry old_key_version.
            assertFalse(doctor.fields().containsKey("old_key_version"));
        }
    }

    private static void quietly(Observable<?> request) {
        // onErrorReturn turns any failure into a null item, so single() returns instead of
        // throwing once the request has gone out.
        request.onErrorReturn(e -> null).toBlocking().single();
    }
}

/*
 * Checks the password login end to end. From a signed-out state, a correct login returns errcode 0
 * with the seeded user's uid, a token and an encoded username. The form fields the backend
 * received carry type 0 and a sign that matches the one the interceptor test computes. A wrong
 * password returns the server's errcode and message with no data.
 */
package com.melmerio.person_comm_library.request.http.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.melmerio.person_comm_library.TestSession;
import com.melmerio.person_comm_library.YytAppConfig;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.model.bean.resp.LoginResultResp;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.request.http.interceptor.HasSignParamsInterceptorTest;
import com.melmerio.person_comm_library.util.SignUtil;

import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.Received;
import stubs.server.TestBackend;

/** The password login as LoginPresenter sends it, over OkGo and the signing interceptor to the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginApiTest {

    /**
     * Runs once before any test in the class, since both tests send HTTP requests through
     * HttpFactory and need the backend listening.
     */
    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    @Test
    public void loginReachesTheBackendSignedAndComesBackAsItsBean() throws Exception {
        // Clearing the static login cache first means the login goes out as from a signed-out app,
        // whatever an earlier test left behind.
        TestSession.signOut();
        // Received is opened before the request so it captures what arrives on account:user/login;
        // try-with-resources closes it even when an assertion fails.
        try (Received login = Received.on("account:user/login")) {
            BaseTResp<LoginResultResp> resp = HttpFactory.getsLoginApi()
                    .login(SignUtil.getUsername(TestSession.MOBILE), SignUtil.getPassword(TestSession.PASSWORD), "0")
                    .toBlocking().single();

            assertEquals(0, resp.getErrcode());
            assertEquals("52001", resp.getData().getUid());
            assertFalse(resp.getData().getAccess_token().isEmpty());
            // The username comes back AES-encoded, as SignUtil.getUsername sends it, and decoding
            // it must give the mobile with a leading u.
            assertEquals("u13800000001", SignUtil.getAESDecodeString(resp.getData().getUsername()));

            // These are the fields as the server received them, after the signing interceptor
            // added sign. The check below recomputes the sign from the same fields with the
            // COMM_ACCOUT key type and compares.
            Map<String, String> fields = login.fields();
            assertEquals("0", fields.get("type"));
            assertEquals(HasSignParamsInterceptorTest.expectedSign(fields, YytAppConfig.ReqSignKeyType.COMM_ACCOUT),
                    fields.get("sign"));
        }
    }

    @Test
    public void aWrongPasswordComesBackAsTheServersAnswer() {
        BaseTResp<LoginResultResp> resp = HttpFactory.getsLoginApi()
                .login(SignUtil.getUsername(TestSession.MOBILE), SignUtil.getPassword("654321"), "0")
                .toBlocking().single();

        // Nothing is thrown here: the login call hands back the bean with the nonzero errcode and
        // the server's message.
        assertNotEquals(0, resp.getErrcode());
        assertEquals("用户名或密码错误", resp.getErrmsg());
        assertTrue(resp.getData() == null);
    }
}

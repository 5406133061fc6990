/*
 * Checks ObjectJsonConvert, which hands back the whole body as the bean. A verify-code request for
 * an already registered mobile returns errcode 40012 with is_reg 1 instead of throwing. A stale
 * token still returns the bean with 400006 after posting one expiry event.
 */
package com.melmerio.person_comm_library.request.http.callback;

import static org.junit.Assert.assertEquals;

import com.melmerio.person_comm_library.TestSession;
import com.melmerio.person_comm_library.model.yzp.ChufangBeanv2;
import com.melmerio.person_comm_library.model.yzp.VCodeBean;
import com.melmerio.person_comm_library.request.http.HttpFactory;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.TestBackend;

/** ObjectJsonConvert: the whole body is the bean, whatever its errcode; 400006 also posts the event. */
@RunWith(RobolectricTestRunner.class)
public class ObjectJsonConvertTest {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    @Test
    public void theWholeBodyIsTheBeanEvenForAnErrorCode() {
        // Signed out, as a registration request is sent before any login.
        TestSession.signOut();
        // registering (type 4) a mobile that is already registered
        VCodeBean resp = HttpFactory.getsLoginApi().getVerifyCode(TestSession.MOBILE, 4, 0, "").toBlocking().single();

        // The code, message and is_reg all arrive in the same bean, so callers must check errcode
        // themselves.
        assertEquals(40012, resp.getErrcode());
        assertEquals("该手机号已注册", resp.getErrmsg());
        assertEquals(1, resp.getIs_reg());
    }

    @Test
    public void tokenExpiryPostsTheEventAndStillGivesTheBean() {
        // The stale token makes getRecipeList answer with the expiry code; unlike JsonConvert,
        // nothing is thrown and the errcode stays readable.
        TestSession.signInThenElsewhere();
        try (TestSession.TokenExpiries expiries = new TestSession.TokenExpiries()) {
            ChufangBeanv2 resp = HttpFactory.getHealthApi().getRecipeList("201901011001", "1", "", "").toBlocking().single();

            assertEquals(400006, resp.getErrcode());
            assertEquals(1, expiries.count.get());
        }
    }
}

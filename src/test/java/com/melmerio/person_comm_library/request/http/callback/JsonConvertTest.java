/*
 * Checks how JsonConvert turns the backend's answers into results. Errcode 0 yields the parsed
 * bean, and any other code makes the blocking call throw with the server's errmsg. A token expiry
 * also posts exactly one MsgEventTokenExpire. The error helper is shared with ListJsonConvertTest.
 */
package com.melmerio.person_comm_library.request.http.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.melmerio.person_comm_library.TestSession;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.model.bean.resp.UserInfoResp;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.util.SignUtil;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rx.Observable;
import stubs.server.TestBackend;

/** JsonConvert's errcode rules on the backend stand-in's answers: 0 gives the bean, anything else fails. */
@RunWith(RobolectricTestRunner.class)
public class JsonConvertTest {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    @Test
    public void errcodeZeroGivesTheParsedBean() {
        // Each test signs in itself, because the login cache is static and an earlier test may
        // have left it empty or stale.
        TestSession.signIn();
        BaseTResp<List<UserInfoResp>> resp = HttpFactory.getUserApi().getUserInfo().toBlocking().single();

        assertEquals(0, resp.getErrcode());
        assertEquals("张三", resp.getData().get(0).getName());
        assertEquals(TestSession.MOBILE, resp.getData().get(0).getMobile());
    }

    @Test
    public void otherCodesFailWithTheServersMessage() {
        TestSession.signIn();
        // a Void answer, and one with data
        assertEquals("该手机号未注册", error(HttpFactory.getsLoginApi()
                .findPassword("13900000009", "123456", SignUtil.getPassword("abcdef"), "find")));
        assertEquals("手机号码格式不正确", error(HttpFactory.getHealthApi()
                .EditUserAddress("张三", "440000", "440100", "440106", "天河路1号", "12345", "0", "")));
    }

    @Test
    public void tokenExpiryPostsTheEventAndFails() {
        // signInThenElsewhere leaves this app holding a token the server no longer accepts, so the
        // next signed request gets the expiry answer.
        TestSession.signInThenElsewhere();
        // The counter registers before the request and unregisters when the try ends, so it counts
        // only events posted by this request.
        try (TestSession.TokenExpiries expiries = new TestSession.TokenExpiries()) {
            error(HttpFactory.getUserApi().getUserInfo());
            assertEquals(1, expiries.count.get());
        }
    }

    /**
     * Runs the request and returns the message of the RuntimeException it throws. A request that
     * completes fails the test, and the return after fail only satisfies the compiler.
     */
    static String error(Observable<?> request) {
        try {
            request.toBlocking().single();
        } catch (RuntimeException e) {
            return e.getMessage();
        }
        fail("the request did not fail");
        return null;
    }
}

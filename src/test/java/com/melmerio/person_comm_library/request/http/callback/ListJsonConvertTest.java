/*
 * Checks ListJsonConvert on two answers. The code 40001 comes back inside the bean, with its
 * errmsg and null data, rather than being thrown. The expiry code makes the call throw and posts
 * one MsgEventTokenExpire.
 */
package com.melmerio.person_comm_library.request.http.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.melmerio.person_comm_library.TestSession;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.model.bean.RecipeProcessProgressResp;
import com.melmerio.person_comm_library.request.http.HttpFactory;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.TestBackend;

/** ListJsonConvert: list answers come back with their errcode (the list screens page on it); only 400006 fails. */
@RunWith(RobolectricTestRunner.class)
public class ListJsonConvertTest {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    @Test
    public void aNoDataCodeComesBackAsTheAnswer() {
        TestSession.signIn();
        // the seeded prescription has no paid order, so there is no progress yet
        BaseTResp<List<RecipeProcessProgressResp>> resp =
                HttpFactory.getHealthApi().getHerbsRecipeSchedule("R1001").toBlocking().single();

        // The converter passes 40001 through without throwing, so the caller reads it from the
        // bean.
        assertEquals(40001, resp.getErrcode());
        assertEquals("暂无处理进度", resp.getErrmsg());
        assertNull(resp.getData());
    }

    @Test
    public void tokenExpiryPostsTheEventAndFails() {
        TestSession.signInThenElsewhere();
        try (TestSession.TokenExpiries expiries = new TestSession.TokenExpiries()) {
            // Reuses JsonConvertTest.error, so the call must throw, and its message must be the
            // login-expired text.
            assertEquals("登录已失效，请重新登录",
                    JsonConvertTest.error(HttpFactory.getHealthApi().getHerbsRecipeSchedule("R1001")));
            assertEquals(1, expiries.count.get());
        }
    }
}

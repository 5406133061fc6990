package com.melmerio.person_comm_library;

import com.melmerio.person_comm_library.helper.LoginHelper;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.model.bean.resp.LoginResultResp;
import com.melmerio.person_comm_library.model.event.MsgEventTokenExpire;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.util.SignUtil;

import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The seeded user (stubs/data/backend.json) signed in as the password login does it: LoginApi.login
 * with the AES-encoded name and password, then LoginHelper.saveData. The login cache is static, so
 * each test states whether it is signed in.
 */
public final class TestSession {
    public static final String MOBILE = "13800000001";
    public static final String PASSWORD = "123456";

    public static LoginResultResp signIn() {
        BaseTResp<LoginResultResp> resp = HttpFactory.getsLoginApi()
                .login(SignUtil.getUsername(MOBILE), SignUtil.getPassword(PASSWORD), "0").toBlocking().single();
        if (resp.getErrcode() != 0) {
            throw new AssertionError("login refused: " + resp.getErrmsg());
        }
        LoginHelper.getInstance().saveData(resp);
        return resp.getData();
    }

    /**
     * Signed in here, then the same account signs in elsewhere (a second LoginApi.login that is not
     * saved): the token this app holds is no longer the server's.
     */
    public static void signInThenElsewhere() {
        signIn();
        HttpFactory.getsLoginApi().login(SignUtil.getUsername(MOBILE), SignUtil.getPassword(PASSWORD), "0")
                .toBlocking().single();
    }

    /** Counts the MsgEventTokenExpire events posted on the default EventBus while registered. */
    public static class TokenExpiries implements AutoCloseable {
        public final AtomicInteger count = new AtomicInteger();

        public TokenExpiries() {
            EventBus.getDefault().register(this);
        }

        @Subscribe
        public void onEvent(MsgEventTokenExpire event) {
            count.incrementAndGet();
        }

        @Override
        public void close() {
            EventBus.getDefault().unregister(this);
        }
    }

    public static void signOut() {
        PersonAppHolder.CacheData.setLoginResp(null);
        PersonAppHolder.CacheData.setLogi(false);
    }

    private TestSession() {
    }
}

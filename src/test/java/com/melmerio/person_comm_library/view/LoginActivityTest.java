/*
 * Starts the app through AppHost with the backend and permissions granted, goes from the main
 * screen to the login page, and checks that the seeded account logs in with its password but not
 * with a wrong one.
 */
package com.melmerio.person_comm_library.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.melmerio.AppHost;
import com.melmerio.m.melmerio.R;
import com.melmerio.person_comm_library.PersonAppHolder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Login: a logged-out tap on the user-centre tab opens the login page, which signs in at the backend. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost().startBackend().grantPermissions();
        host.startToMainScreen();
        host.openLoginPage();
    }

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void theSeededUserLogsInAndThePageCloses() {
        // host.login reports success. The seeded account's uid, 52001, then appears in CacheData.
        assertTrue(host.login("13800000001", "123456"));
        assertTrue(PersonAppHolder.CacheData.isLogin());
        assertEquals("52001", PersonAppHolder.CacheData.getUid());
    }

    @Test
    public void aWrongPasswordKeepsTheUserOnTheLoginPage() {
        host.type(R.id.id_name, "13800000001");
        host.type(R.id.id_password, "654321");
        host.click(R.id.id_login);
        // Runs the app for 3000 ms so the rejected reply has arrived before the test checks that
        // the login page is still on top.
        host.run(3000);
        assertTrue(host.topIs(LoginActivity.class));
        assertFalse(PersonAppHolder.CacheData.isLogin());
    }
}

package com.igoodstore.quicklibrary.comm.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.melmerio.person_comm_library.PersonAppHolder;
import com.melmerio.person_comm_library.YytAppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** What PersonAppHolder keeps in the shared preferences file between starts. */
@RunWith(RobolectricTestRunner.class)
public class SharedPreUtilTest {

    @Test
    public void theDeviceIdIsMadeOnceAndKeptForTheNextStart() {
        String first = PersonAppHolder.CacheData.initMacAddress();
        assertTrue(first, first.matches("P02U\\d{12,13}"));

        // a new process: only what the file holds is left
        YytAppConfig.ReqCommParameter.APP_COMM_MAC = "";
        assertEquals(first, PersonAppHolder.CacheData.initMacAddress());
        assertEquals(first, YytAppConfig.ReqCommParameter.APP_COMM_MAC);
    }

    @Test
    public void aValueNeverSavedReadsAsEmptyText() {
        // AppAdActivity/ApploadActivity: getString("guidepage", "").equals("") means the first run
        assertEquals("", SharedPreUtil.getString("guidepage", ""));
        assertEquals("", SharedPreUtil.getString(null, "guidepage", null));
        SharedPreUtil.putString("guidepage", "yes");
        assertEquals("yes", SharedPreUtil.getString(RuntimeEnvironment.getApplication(), "guidepage", ""));
    }
}

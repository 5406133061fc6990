package com.melmerio.app.view.activity.common;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.melmerio.AppHost;
import com.melmerio.app.common.util.SpTools;
import com.melmerio.app.view.activity.MainActivity;
import com.melmerio.m.melmerio.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertTrue;

/**
 * The older version: compiled and declared, but no current screen leads there, so its
 * start page is opened by intent; its own flow then opens its main screen on the home tab.
 */
@RunWith(RobolectricTestRunner.class)
public class OlderVersionStartTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost().startBackend().grantPermissions();
    }

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void itsStartPageOpensItsMainScreenOnTheHomeTab() {
        // a later start: the guide was seen before
        SpTools.setString(app, "guidepage", "yes");
        host.startActivity(new Intent(app, ApploadActivity.class));
        assertTrue(host.runUntil(() -> host.topIs(MainActivity.class), 20_000));
        host.run(1000);
        MainActivity main = (MainActivity) host.top();
        TextView title = main.findViewById(R.id.index_title);
        assertTrue(title.isShown());
        assertTrue(title.getText().toString(), title.getText().toString().endsWith("网络医院"));
        assertTrue(main.findViewById(R.id.ll_diagnose).isShown());
    }
}

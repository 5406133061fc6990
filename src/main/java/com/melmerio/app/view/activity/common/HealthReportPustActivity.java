/*
 * Transparent pass-through screen that starts MainActivity, sends a "report_push" broadcast with
 * no extras, and finishes at once.
 */
package com.melmerio.app.view.activity.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import com.melmerio.app.view.activity.MainActivity;
import com.melmerio.m.melmerio.R;

public class HealthReportPustActivity extends Activity {
    private Intent intent;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title feature must be requested before setContentView, so it comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transparent);
        intent=new Intent(this, MainActivity.class);
        startActivity(intent);
        Intent intent_broadcast=new Intent();
        intent_broadcast.setAction("report_push");
        sendBroadcast(intent_broadcast);
        finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}

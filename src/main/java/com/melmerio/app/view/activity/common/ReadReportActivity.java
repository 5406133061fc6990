/*
 * Transparent pass-through screen that starts MainActivity, then broadcasts "new_read_report"
 * carrying the report_id extra from its own intent, and finishes at once.
 */
package com.melmerio.app.view.activity.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import com.melmerio.app.view.activity.MainActivity;
import com.melmerio.m.melmerio.R;

public class ReadReportActivity extends Activity {
    private Intent intent;
    private String id;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transparent);
        intent=new Intent(this, MainActivity.class);
        startActivity(intent);
        if(getIntent()!=null){
            // id stays null when the extra is missing, and the broadcast is still sent, with a
            // null report_id.
            id =getIntent().getStringExtra("report_id");
        }
        Intent intent_broadcast=new Intent();
        intent_broadcast.putExtra("report_id", id);
        intent_broadcast.setAction("new_read_report");
        sendBroadcast(intent_broadcast);
        finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}

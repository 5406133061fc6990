/*
 * Acts as a pass-through screen with a transparent layout. It starts the main work screen, sends a
 * "report_push" broadcast for any receiver registered for that action, and finishes at once, so
 * the user never stays on it.
 */
package com.melmerio.person.view.activity.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import com.melmerio.m.melmerio.R;
import com.melmerio.m.melmerio.modular.main.WorkMainActivity;

public class HealthReportPustActivity extends Activity {

    private Intent intent ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 设置无标题
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_transparent);

        //跳转到主界面

        intent = new Intent(this, WorkMainActivity.class);


        startActivity(intent);

        //发送报告推送广播

        Intent intent_broadcast = new Intent();
        intent_broadcast.setAction("report_push");
        // The broadcast has no extras, so receivers get only the action name.
        sendBroadcast(intent_broadcast);
        finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}

/*
 * Shows a reminder dialog when the intent's type extra is "add", reading its title and content
 * from SpTools under keys suffixed with the biaoshi extra. Any other type, or a missing type or
 * biaoshi, finishes the activity at once. The dialog cannot be cancelled, so it closes only
 * through its confirm button. That button posts to mHandler, which finishes the activity, and
 * dismisses the dialog.
 */
package com.melmerio.app.view.activity.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.melmerio.app.common.util.SpTools;
import com.melmerio.m.melmerio.R;

public class InterrogationRemindActivity extends Activity {


        /**
         * dispatchMessage is overridden, so any message, whatever its what value, finishes the
         * activity.
         */
        private Handler mHandler = new Handler() {
            @Override
            public void dispatchMessage(Message msg) {
                finish();
            }
        };

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            Intent intent = getIntent();
            final String type = intent.getStringExtra("type");
            final String biaoshi = intent.getStringExtra("biaoshi");//标识
            if (type != null&&biaoshi!=null) {
                if (type.equals("add")) {
                    //新的提醒
                    String notice_title = SpTools.getString(this, "notice_title" + biaoshi,"");
                    String  notice_content = SpTools.getString(this, "notice_content" + biaoshi,"");
                    Notice(notice_title.trim(), notice_content.trim());
                } else {
                    finish();
                }
            } else {
                finish();
            }
        }


        public void Notice(String remindtype, String notice_contentv) {
            final AlertDialog myDialog = new AlertDialog.Builder(this).create();
            myDialog.show();
            myDialog.setCancelable(false);
            Window window = myDialog.getWindow();
            // The content view is set after show(), once the dialog window exists, and the views
            // are then looked up in that window.
            window.setContentView(R.layout.alarm_notice_);
            TextView notice_content = (TextView) window
                    .findViewById(R.id.notice_content);
            TextView alert_titleid = (TextView) window
                    .findViewById(R.id.alert_titleid);
            TextView queding = (TextView) window.findViewById(R.id.queding);
            alert_titleid.setText(remindtype);
            notice_content.setText(notice_contentv);
            queding.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                mHandler.sendEmptyMessage(1);
                    myDialog.dismiss();
                }
            });
        }
}

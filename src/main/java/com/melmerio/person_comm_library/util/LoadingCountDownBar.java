/*
 * Shows a non-cancelable dialog that counts down about three seconds in one-second ticks and then
 * dismisses itself, which runs the dismiss listener passed in. The countdown task is static and is
 * created only in the constructor, so an instance must be constructed before StartLoading is
 * called.
 */
package com.melmerio.person_comm_library.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.igoodstore.quicklibrary.comm.util.countdown.CountDownTask;
import com.igoodstore.quicklibrary.comm.util.countdown.CountDownTimers;
import com.melmerio.person_comm_library.R;

/**
 * @说明：提示框工具
 **/
public class LoadingCountDownBar {

    static AlertDialog myDialog;
    static TextView tvInfo;

    public static CountDownTask mCountDownTask;

    public LoadingCountDownBar() {
        if (mCountDownTask == null) {
            mCountDownTask = CountDownTask.create();
        }
    }

    public static void StartLoading(Context context, DialogInterface.OnDismissListener listener) {
        myDialog = new AlertDialog.Builder(context).create();
        myDialog.show();
        myDialog.setCancelable(false);
        Window window = myDialog.getWindow();
        window.setContentView(R.layout.dialog_count_down_loading);
        tvInfo = (TextView) window.findViewById(R.id.id_loading_text);
        myDialog.setOnDismissListener(listener);
        // The deadline is elapsed realtime plus 3000 ms with 1000 ms ticks, and each tick value is
        // divided by 1000 with integer division, so 2400 shows as 2s.
        mCountDownTask.until(tvInfo, CountDownTask.elapsedRealtime() + 3000, 1000, new CountDownTimers.OnCountDownListener() {
            @Override
            public void onTick(View view, long l) {
                tvInfo.setText(l / 1000 + "s");
            }

            @Override
            public void onFinish(View view) {
                myDialog.dismiss();
            }
        });
    }


    /**
     * Dismissing here also runs the listener set in StartLoading.
     */
    public static void CancelLoading() {
        if (myDialog != null) {
            myDialog.dismiss();
        }
    }
}

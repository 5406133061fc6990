/*
 * Shows one non-cancelable loading dialog at a time through static state. Each StartLoading
 * overload first dismisses any earlier dialog, builds a new one with the dialog_loading layout,
 * and then hides the text line or fills it from a string or a string resource. CancelLoading
 * dismisses whatever dialog is current.
 */
package com.melmerio.person_comm_library.util;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.melmerio.person_comm_library.R;

/**
 * @说明：提示框工具
 **/
public class LoadingBar {

    /**
     * Holds only the latest dialog. A second StartLoading dismisses the earlier one before showing
     * a new one, so CancelLoading dismisses the one on screen.
     */
    static AlertDialog myDialog;
    /**
     * Text line of the latest dialog, rebound on each StartLoading.
     */
    static TextView tvInfo;

    public static void StartLoading(Context context) {
        CancelLoading();
        myDialog = new AlertDialog.Builder(context).create();
        // Content is set after show(), since showing the AlertDialog installs its own layout into
        // the window and would replace ours.
        myDialog.show();
        myDialog.setCancelable(false);
        Window window = myDialog.getWindow();
        window.setContentView(R.layout.dialog_loading);
        tvInfo = (TextView) window.findViewById(R.id.id_loading_text);
        // This overload takes no message, so the label is hidden.
        tvInfo.setVisibility(View.GONE);
    }

    public static void StartLoading(Context context, String Info) {
        CancelLoading();
        myDialog = new AlertDialog.Builder(context).create();
        myDialog.show();
        myDialog.setCancelable(false);
        Window window = myDialog.getWindow();
        window.setContentView(R.layout.dialog_loading);
        tvInfo = (TextView) window.findViewById(R.id.id_loading_text);
        tvInfo.setText(Info);
    }


    public static void StartLoading(Context context, int info) {
        CancelLoading();
        myDialog = new AlertDialog.Builder(context).create();
        myDialog.show();
        myDialog.setCancelable(false);
        Window window = myDialog.getWindow();
        window.setContentView(R.layout.dialog_loading);
        tvInfo = (TextView) window.findViewById(R.id.id_loading_text);
        tvInfo.setText(context.getString(info));
    }


    public static void CancelLoading() {
        if (myDialog != null) {
            // The reference is kept after dismissal, so repeated calls only dismiss the same
            // dialog again.
            myDialog.dismiss();
        }
    }
}

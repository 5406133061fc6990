/*
 * Shows a loading dialog using the dialog_loading layout and hides it again. The dialog can
 * optionally show a text passed in directly or taken from a string resource id. The dialog and its
 * text view are kept in static fields, so every call anywhere in the app acts on the same single
 * dialog.
 */
package com.melmerio.app.common.util;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.melmerio.m.melmerio.R;

public class LoadingBar {
	
	/**
	 * Only one dialog is tracked; a second StartLoading dismisses the earlier one before showing
	 * a new one, so CancelLoading dismisses the one on screen.
	 */
	static AlertDialog myDialog;
	static TextView tvInfo;
	
	public static void StartLoading(Context context)
	{
        CancelLoading();
        myDialog = new AlertDialog.Builder(context).create();
        myDialog.show();
        // setCancelable(true) lets the user close the dialog with back. CancelLoading may then
        // find it already dismissed, and dismissing it again is harmless.
        myDialog.setCancelable(true);
        myDialog.getWindow().setContentView(R.layout.dialog_loading);
	}

    public static void StartLoading(Context context,String info)
    {
        CancelLoading();
        myDialog = new AlertDialog.Builder(context).create();
        myDialog.show();
        myDialog.setCancelable(true);
        Window window = myDialog.getWindow();
        window.setContentView(R.layout.dialog_loading);
        // The text view is looked up in the layout that was just set. This keeps tvInfo pointing
        // at the current dialog rather than a dismissed one.
        tvInfo= (TextView) window.findViewById(R.id.id_loading_text);
        tvInfo.setText(info);
    }

    public static void StartLoading(Context context,int  id)
    {
        CancelLoading();
        myDialog = new AlertDialog.Builder(context).create();
        myDialog.show();
        myDialog.setCancelable(true);
        Window window = myDialog.getWindow();
        window.setContentView(R.layout.dialog_loading);
        tvInfo= (TextView) window.findViewById(R.id.id_loading_text);
        // Same steps as the string overload. The only difference is that the text is resolved from
        // the resource id through the given context.
        tvInfo.setText(context.getString(id));
    }

	public static void CancelLoading()
	{
		// myDialog is not cleared after dismiss, so repeated calls dismiss the same instance
		// again.
		if (myDialog != null) {
			myDialog.dismiss();
		}
	}

}

/*
 * String callback that shows a DialogUtil wait dialog as soon as it is constructed and dismisses
 * it when the request succeeds or fails. Showing and dismissing are both skipped when the context
 * is null or is an Activity that is finishing. On error the exception is also passed to
 * YytBusExceptionUtil for display.
 */
package com.melmerio.person_comm_library.request.http.callback;

import android.app.Activity;
import android.content.Context;

import com.igoodstore.quicklibrary.comm.util.DialogUtil;
import com.igoodstore.quicklibrary.comm.view.CustomProgressDialog;
import com.melmerio.person_comm_library.util.YytBusExceptionUtil;

import okhttp3.Call;
import okhttp3.Response;

public class YDialogCallback extends YStringCallback {

    private Context context;
    private CustomProgressDialog dialog;

    /**
     * Stores the context before the liveness check so the callbacks can test it again later; the
     * dialog is created once and then reused.
     */
    private void initDialog(Context context) {
        this.context = context;
        if (null == context || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }
        if (null == dialog) {

            dialog = DialogUtil.getWaitDialog(context);
        }

        dialog.show();
    }

    private void initDialog(Context context, String msg) {
        this.context = context;
        if (null == context || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }
        if (null == dialog) {

            dialog = DialogUtil.getWaitDialog(context);
        }
        if (dialog != null)
            dialog.setMessage(msg);
        dialog.show();
    }

    public YDialogCallback(Context context) {
        initDialog(context);
    }
    public YDialogCallback(Context context,String msg) {
        initDialog(context,msg);
    }

    @Override
    public void onSuccess(String s, Call call, Response response) {
        if (null == context || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }
        if (null != dialog) {
            dialog.dismiss();
        }
    }

    @Override
    public void onError(Call call, Response response, Exception e) {
        super.onError(call, response, e);
        if (null == context || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }
        if (null != dialog) {
            dialog.dismiss();
        }
        // Reached only with a live context, so nothing is shown once the screen is finishing.
        YytBusExceptionUtil.showExceptionMsg(e);
    }
}

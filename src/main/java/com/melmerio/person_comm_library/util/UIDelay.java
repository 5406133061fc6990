/*
 * Waits on an AsyncTask background thread and calls a listener before and after the wait on the
 * main thread. Start it with execute(ms): doInBackground sleeps for the first argument's
 * milliseconds, then onPostExecute notifies the listener unless the task was cancelled or the
 * listener is null.
 */
package com.melmerio.person_comm_library.util;

import android.os.AsyncTask;
import android.util.Log;

public class UIDelay extends AsyncTask<Long, Void, Void> {

    private UIDelayListener listener;

    public UIDelay(UIDelayListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onPreExecute() {
        if (!isCancelled() && listener != null)
            listener.onPreExecute();
    }

    @Override
    protected Void doInBackground(Long... params) {
        // A missing or null first argument skips the sleep so the task finishes at once; an
        // interrupted sleep is logged and the task still completes normally.
        if (null != params && null != params[0]) {
            try {
                Thread.sleep(params[0].longValue());
            } catch (InterruptedException e) {
                Log.e("UIDelay", "", e);
            }
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        if (!isCancelled() && listener != null)
            listener.onPostExecute();
    }

    public UIDelayListener getListener() {
        return listener;
    }

    /**
     * The listener is read when each callback fires, so replacing it before the wait ends changes
     * who receives onPostExecute.
     */
    public void setListener(UIDelayListener listener) {
        this.listener = listener;
    }

    public interface UIDelayListener {
        void onPreExecute();

        void onPostExecute();
    }
}

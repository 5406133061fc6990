/*
 * Runs a one-shot delay off the main thread. doInBackground sleeps for the first Long argument in
 * milliseconds. The listener's onPreExecute runs before the wait and its onPostExecute after it,
 * both on the UI thread and both skipped when cancelled or when no listener is set.
 */
package com.melmerio.app.common.util;

import android.os.AsyncTask;
import android.util.Log;

public class UIDelay extends AsyncTask<Long, Void, Void> {

	private UIDelayListener	listener;

	public UIDelay(UIDelayListener _listener) {
		super();
		listener = _listener;
	}

	@Override
	protected void onPreExecute() {
		if (!isCancelled() && listener != null)
			listener.onPreExecute();
	}

	@Override
	protected Void doInBackground(Long... intervals) {
		// A null or empty argument, or a null first element, skips the sleep, so onPostExecute
		// follows at once. An interrupt is logged and also ends the wait early.
		if (intervals != null && intervals.length > 0 && intervals[0] != null) {
			try {
				Thread.sleep(intervals[0]);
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

	public void setListener(UIDelayListener listener) {
		this.listener = listener;
	}

	public static interface UIDelayListener {

		void onPreExecute();

		void onPostExecute();
	}

}

/*
 * Keeps the last known connection state and compares every connectivity broadcast against it, so
 * the listener hears only real transitions. The started flag keeps start and stop paired around a
 * single receiver registration.
 */
package com.melmerio.net.http;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 监听网络连接变化：start() 后，网络从断开变为连接时回调 onConnected，从连接变为断开时回调 onDisconnected。
 */
public class NetworkMonitor {

	public interface NetworkMonitorListener {
		/** 网络恢复 */
		void onConnected();

		/** 网络断开 */
		void onDisconnected();
	}

	private final Context context;
	private NetworkMonitorListener listener;
	private boolean connected;
	private boolean started;

	private final BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Each broadcast re-queries ConnectivityManager instead of reading the intent's
			// extras. A broadcast that leaves the state unchanged, such as connected before and
			// after, is dropped.
			boolean now = isConnected();
			if (now == connected) {
				return;
			}
			connected = now;
			// With no listener set, the state is still tracked, so a listener set later starts
			// from the correct baseline.
			if (listener != null) {
				if (now) {
					listener.onConnected();
				} else {
					listener.onDisconnected();
				}
			}
		}
	};

	public NetworkMonitor(Context context) {
		this.context = context;
	}

	public void setListener(NetworkMonitorListener listener) {
		this.listener = listener;
	}

	public void start() {
		// A second start is ignored, so the receiver is never registered twice.
		if (started) {
			return;
		}
		// The baseline is taken before registering. A broadcast delivered right on registration
		// then matches it and does not fire a callback.
		connected = isConnected();
		context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
		started = true;
	}

	public void stop() {
		// stop before start, or a second stop, does nothing; unregistering a receiver that is not
		// registered would throw IllegalArgumentException.
		if (started) {
			context.unregisterReceiver(receiver);
			started = false;
		}
	}

	private boolean isConnected() {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null manager or no active network both count as disconnected.
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}

/*
 * Counts arrived messages by adding one to a stored unread total on every broadcast it receives.
 */
package com.melmerio.app.common.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.melmerio.app.common.util.SpTools;

public class IndexBroadcastReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
	
		// Starts from 0 when the key has never been written.
		int msg_count = SpTools.getInt(context, "msg_arrived_notread", 0);
		msg_count++;
		SpTools.setInt(context, "msg_arrived_notread", msg_count);
	}

}

/*
 * Handles four custom broadcast actions: one starts an activity parsed from a fixed intent URI,
 * two set or clear the queue-related preference keys that RemindNewService checks before showing
 * an alert, and the last parses triage text into the static applyId and doctor preferences.
 */
package com.melmerio.app.common.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.melmerio.app.common.util.SpTools;

import java.net.URISyntaxException;

public class FlashBroadcastReceiver extends BroadcastReceiver {
	/**
	 * Static and shared across the process; it stays "0" until a triagesuccess broadcast carries
	 * at least three colon-separated fields.
	 */
	public static String applyId = "0";

	@Override
	public void onReceive(Context context, Intent intent) {

		if (intent.getAction().equals("admissionssuccess")) {
			try {
				Intent secret = Intent
						.parseUri(
								"ydyonlineair://result=callAirApp:1",
								Intent.URI_INTENT_SCHEME);
                secret.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(secret);
				setResult(1, "1", null);
			} catch (URISyntaxException e) {
				e.printStackTrace();
			}
		} else if (intent.getAction().equals("admissionssuccesszhong")) {
			SpTools.setString(context,
					"admissionssuccesszhong", "admissionssuccesszhong");
			SpTools.setString(context,
					"islineup", "");
		} else if (intent.getAction().equals("admissionssuccessexit")) {
			SpTools.setString(
					context, "admissionssuccesszhong", "");
			SpTools.setString(context,
					"admissionssuccesszhong_v", "");

			SpTools.setString(context,
                    "islineup", "");
			setResult(1, "1", null);
		} else if ((intent.getAction()).equals("triagesuccess")) {
			String triageinfo = intent.getStringExtra("triageinfo");
			String[] splite_applyId = triageinfo != null ? triageinfo.split(":") : null;
			if (splite_applyId != null && splite_applyId.length > 2) {
				// Drops the last nine characters of the third colon-separated field, so that field
				// must be at least nine long; "a:b:42XXXXXXXXX" gives "42".
				applyId = splite_applyId[2].substring(0, splite_applyId[2]
                        .length() - 9);
			}
			if (triageinfo != null) {
				String[] mSplite = triageinfo.split("kk");

				// Only when splitting on "kk" yields three parts, as "AkkBkkC" does: A goes to
				// both queue keys, B to the doctor name and C to the doctor id.
				if (mSplite.length == 3) {

					SpTools.setString(context, "islineup", mSplite[0]);

					SpTools.setString(context,
							"admissionssuccesszhong_v", mSplite[0]);
					SpTools.setString(context, "doctorname",
							mSplite[1]);
					SpTools.setString(context, "doctorID",
							mSplite[2]);
				}
			}
		}
	}

}

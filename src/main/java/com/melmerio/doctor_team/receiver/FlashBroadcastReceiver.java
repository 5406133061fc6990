/*
 * Reacts to four broadcast actions: it opens a deep link on admission success, and it records or
 * clears a queue state in SharedPreUtil and PersonAppHolder.CacheData. On a triage message it
 * parses the "triageinfo" extra into the static applyId and into the cached queue value, doctor
 * name and doctor id.
 */
package com.melmerio.doctor_team.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.igoodstore.quicklibrary.comm.util.SharedPreUtil;
import com.melmerio.person_comm_library.PersonAppHolder;

import java.net.URISyntaxException;

public class FlashBroadcastReceiver extends BroadcastReceiver {
	
	/**
	 * Static and shared across the process; it keeps its last parsed value until another triage
	 * message overwrites it.
	 */
	public static String applyId = "0";
	
	@Override
	public void onReceive(Context context, Intent intent) {
		 if (intent.getAction().equals("admissionssuccess")) {
			 
			 try {
		    		Intent i = Intent.parseUri("ydyonlineair://result=callAirApp:1",
		    				1);
		    		// The context passed to a receiver is not an Activity, so starting an activity
		    		// from it needs FLAG_ACTIVITY_NEW_TASK.
		    		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		    		context.startActivity(i);
		    		
		    		// Sets result code 1 and data "1", which a sender of an ordered broadcast can
		    		// read back.
		    		setResult(1,"1",null);
		    		
				} catch (URISyntaxException e) {
					e.printStackTrace();
				}
		        
		    } else if (intent.getAction().equals("admissionssuccesszhong")) {
		    	SharedPreUtil.setString(context,"admissionssuccesszhong","admissionssuccesszhong");
		    	PersonAppHolder.CacheData.setIsLineUp("");
		    }else if (intent.getAction().equals("admissionssuccessexit")) {
		    	// Clears both keys set by this receiver, so the queue state and its stored value
		    	// are reset together.
		    	SharedPreUtil.setString(context,"admissionssuccesszhong","");
		    	SharedPreUtil.setString(context,"admissionssuccesszhong_v","");
		    	
		    	PersonAppHolder.CacheData.setIsLineUp("");
		    	
		    	setResult(1,"1",null);
		    }else if (intent.getAction().equals("triagesuccess")) {
		    	String triageinfo = intent.getStringExtra("triageinfo");
		    	
		    	String[] splite_applyId = triageinfo != null ? triageinfo.split(":") : null;
		    	// The text is split on ':' and the third piece has its last nine characters
		    	// dropped. For example, a piece "7001abcdefghi" gives applyId "7001"; a piece
		    	// shorter than nine characters makes substring throw.
		    	if (splite_applyId != null && splite_applyId.length > 2) {
					applyId = splite_applyId[2].substring(0, splite_applyId[2].length()-9);
				}
		    	
		    	if (triageinfo != null) {

		    		String[] splite = triageinfo.split("kk");
		    		// Only a split into exactly three "kk" pieces is stored: the queue value, the
		    		// doctor name and the doctor id. Any other count leaves the cache unchanged.
		    		if (splite.length == 3) {
		    			 PersonAppHolder.CacheData.setIsLineUp(splite[0]);
		    			 
		    			 SharedPreUtil.setString(context,"admissionssuccesszhong_v",splite[0]);
						 SharedPreUtil.setString(context,"doctorname",splite[1]);
						 SharedPreUtil.setString(context,"doctorID",splite[2]);

		    		}
		    	}
		    }
	}
}

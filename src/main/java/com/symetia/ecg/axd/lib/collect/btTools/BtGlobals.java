package com.symetia.ecg.axd.lib.collect.btTools;

import android.app.Activity;
import android.os.Environment;

public class BtGlobals {
	public static Activity activity = null;
	public static BluetoothDeviceHandler deviceHandler = null;
	public static int state = 0;
	public static String name = "";
	
	/**
	 * Resolved once when the class loads, and it always ends with a slash.
	 */
	public final static String dataDirectory = Environment.getExternalStorageDirectory()+"/ecgData/";
}

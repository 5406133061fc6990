package com.symetia.ecg.axd.lib.collect.btTools;

import android.app.Activity;
import android.os.Environment;

public class BtGlobals {
	public static Activity activity = null;
	public static BluetoothDeviceHandler deviceHandler = null;
	public static int state = 0;
	public static String name = "";
	/**
	 * 1: a 1.0 device, 2: a 2.0 device, 0: none; set from the device's version reply.
	 */
	public static int protocolVersion = 0;
	/**
	 * The device's version reply, in hex.
	 */
	public static String versionInfo;
	public static String deviceInfo = "";
	/**
	 * Firmware downloads go here; ends with a slash.
	 */
	public static String binDir = Environment.getExternalStorageDirectory() + "/doctor/";
	/**
	 * Recordings downloaded for playback go here; ends with a slash.
	 */
	public static String ecgFileDir = Environment.getExternalStorageDirectory() + "/ecgFile/";
	
	/**
	 * Resolved once when the class loads, and it always ends with a slash.
	 */
	public final static String dataDirectory = Environment.getExternalStorageDirectory()+"/ecgData/";
}

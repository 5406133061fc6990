/*
 * Creates the local SQLite file that stores group chat messages. Each message is one row, tagged
 * with its group id and the signed-in user's id, at database version 2.
 */
package com.melmerio.app.common.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class QunMsgDBHelper extends SQLiteOpenHelper {
	public static final String DATABASE_NAME = "msg.db";
	public static final String TABLE_NAME = "group_msg";

	private static final String CREATE_TABLE_SQL = "create table " + TABLE_NAME
			+ "(" +
			// variables
			"id  integer primary key," + "uid varchar(32), "
			+ "content varchar(255)," + "image varchar(255),"
			+ "msgtype integer," + "systype integer," + "ctime char(10),"
			+ "icon varchar(100)," + "gid varchar(32)," + "nickname varchar(32),"
			+ "login_id varchar(32)," + "action varchar(32),"
			+ "expiry varchar(32)"
			+ ");";

	public QunMsgDBHelper(Context context) {
		super(context, DATABASE_NAME, null, 2);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(CREATE_TABLE_SQL);
	}

	/**
	 * Runs only when an existing file has a version below 2. It adds the action and expiry
	 * columns, which onCreate already includes for new files.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		String updateSql = "ALTER TABLE " + TABLE_NAME
				+ " ADD action varchar(32) ;";
		String updateSql2 = "ALTER TABLE " + TABLE_NAME
				+ " ADD expiry varchar(32) ;";
		db.execSQL(updateSql);
		db.execSQL(updateSql2);
	}

}

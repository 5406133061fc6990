/*
 * Opens show_msg_list.db and creates its list_msg table at schema version 2, upgrading older files
 * by adding one column.
 */
package com.melmerio.person.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class ShowMsgListDBHelper extends SQLiteOpenHelper {
	public static final String DATABASE_NAME = "show_msg_list.db";
	public static final String TABLE_NAME = "list_msg";
	
	/**
	 * int id
	 * String content 内容
	 * String ctime 发布时间
	 * String user_image 用户头像
	 * String login_id 登陆用户ID
	 * String gid 组圈id
	 */
	private static final String CREATE_TABLE_SQL =
			"create table "+TABLE_NAME+"(id  integer primary key,gid varchar(32), gname varchar(32),gicon varchar(255), team_id varchar(32), team_name varchar(32), team_icon varchar(32), uid varchar(32),name varchar(32),nickname varchar(32),user_image varchar(255), ctime varchar(32),content varchar(255),image varchar(255),count integer,sort integer,login_id varchar(32),pid integer);";
	
	/**
	 * Version 2 brings the pid column: fresh installs get it from CREATE_TABLE_SQL, while version
	 * 1 files get it through onUpgrade.
	 */
	private static final int DATA_BASE_VERSION = 2;
	public ShowMsgListDBHelper(Context context) {
		super(context, DATABASE_NAME, null, DATA_BASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(CREATE_TABLE_SQL);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Runs without checking oldVersion, so it covers only the step from a version 1 table that
		// lacks pid.
		String sql = "ALTER TABLE "+TABLE_NAME+" ADD pid integer ;";
		db.execSQL(sql);
	}

}

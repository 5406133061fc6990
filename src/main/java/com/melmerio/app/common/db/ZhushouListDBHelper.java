/*
 * Defines the zhushou.db file and its single zhushou_list table, which onCreate builds the first
 * time the database is opened on a device.
 */
package com.melmerio.app.common.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class ZhushouListDBHelper extends SQLiteOpenHelper {
	public static final String DATABASE_NAME = "zhushou.db";
	public static final String TABLE_NAME = "zhushou_list";
	
	/**
	 * int id
	 * String title 标题
	 * String ctime 发布时间
	 * String content 内容
	 * String url 链接
	 * int count
	 * String login_id 登陆用户ID
	 */
	private static final String CREATE_TABLE_SQL =
			"create table "+TABLE_NAME+"(id  integer primary key AUTOINCREMENT, title varchar(255), ctime varchar(32),content varchar(255),"
			+ "url varchar(255),count integer,login_id varchar(32));";
	
	/**
	 * onUpgrade is empty, so a change to CREATE_TABLE_SQL reaches only devices without an existing
	 * file, even if this number is raised.
	 */
	private static final int DATA_BASE_VERSION = 1;
	public ZhushouListDBHelper(Context context) {
		super(context, DATABASE_NAME, null, DATA_BASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(CREATE_TABLE_SQL);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
	}

}

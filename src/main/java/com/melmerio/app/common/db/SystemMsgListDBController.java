/*
 * Stores system messages in a local SQLite table and reads them back 50 per page, newest first.
 * Each row is tagged with the user id that SpTools holds under "key_user_id" at the time of the
 * call. getInstance hands out one instance, and the database handle and helper it uses are static
 * and opened once in the constructor. getListFromDB calls getMaxPage first to reject out-of-range
 * pages, so both read the same stored id.
 */
package com.melmerio.app.common.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.melmerio.app.common.beans.yzp.SystemMsgBean;
import com.melmerio.app.common.util.SpTools;

import java.util.ArrayList;
import java.util.List;

public class SystemMsgListDBController {

	private SystemMsgListDBController(Context context){
		helper = new SystemMsgListDBHelper(context);
		db = helper.getWritableDatabase();
		this.context = context;
	}

	private static SQLiteDatabase db;
	private Context context;
	private static SystemMsgListDBHelper helper;
	private static SystemMsgListDBController instance;
    private static final int COUNT_PER_PAGE = 50;
	private String login_id;

	/**
	 * Synchronized so two threads cannot build two instances; the context from the first call is
	 * kept for every later SpTools read.
	 */
	public static synchronized SystemMsgListDBController getInstance(Context context){
		if(instance == null){
			instance = new SystemMsgListDBController(context);
		}
		return instance;
	}

	public void writeOne2DB(SystemMsgBean qb){
		login_id = SpTools.getString(context,"key_user_id", "");
		ContentValues values = new ContentValues();
		values.put("title", qb.getTitle());
		values.put("ctime", qb.getCtime());
		values.put("content", qb.getContent());
		values.put("login_id", login_id);
		values.put("type", qb.getType());
		db.insert(SystemMsgListDBHelper.TABLE_NAME, null, values);
	}

	public int getMaxPage(){
		int pageNum = 0;
        login_id = SpTools.getString(context,"key_user_id", "");
		// a null id matches no rows
		if (login_id == null) {
			return pageNum;
		}
		Cursor cursor = db.rawQuery("select count(*) from sys_msg_list where login_id=?;",new String[]{login_id});
		if(cursor.moveToNext()){
			long count = cursor.getLong(0);
            // Rounds the page count up: 120 rows give 120 / 50 = 2 full pages plus a remainder of
            // 20, so 3 pages, while 100 rows give exactly 2.
            int  last = (int) count % COUNT_PER_PAGE;
            pageNum = (int) count / COUNT_PER_PAGE;
            if (last != 0) {
                pageNum++;
            }
		}
		cursor.close();
		return pageNum;
    }

	public List<SystemMsgBean> getListFromDB(int pageNum){
		Cursor cursor = null;
		try {
			login_id = SpTools.getString(context,"key_user_id", "");
			if(login_id == null || login_id.trim().length() < 1){
				return null;
			}
            int maxPage = getMaxPage();
            // Pages count from 1, so page 0 gives null. A page past the last one also gives null,
            // and so does any page when the user has no rows, since maxPage is then 0.
            if (pageNum > maxPage || pageNum == 0) {
                return null;
            }
            // Page 2 skips the first 50 rows of the id-descending order, so it holds rows 51 to
            // 100 counted from the newest.
            int offset = (pageNum - 1) * COUNT_PER_PAGE;
			String sql = "select * from sys_msg_list where login_id=? order by id DESC limit " + COUNT_PER_PAGE + " offset " + offset + ";";
			List<SystemMsgBean> list = null;
			cursor = db.rawQuery(sql, new String[]{login_id});
			while (cursor.moveToNext()) {
				// The list is created on the first row only, so a page with no rows returns null
				// rather than an empty list.
				if (list == null) {
					list = new ArrayList<SystemMsgBean>();
				}
				SystemMsgBean zb = new SystemMsgBean();
				int id = cursor.getInt(0);
				String title = cursor.getString(1);
				String ctime = cursor.getString(2);
				String content = cursor.getString(3);
				// Index 7 is type, the eighth column in the helper's create statement; url, count
				// and login_id at 4 to 6 are not read.
				int type = cursor.getInt(7);
				zb.setId(id);
				zb.setTitle(title);
				zb.setCtime(ctime);
				zb.setContent(content);
				zb.setType(type);
				list.add(zb);
			}
			cursor.close();
			return list;
		}catch (Exception e){
			e.printStackTrace();
			if (cursor != null) {
				cursor.close();
			}
			try {
				return null;
			} catch (Exception e1) {
			}
		}
		return null;
	}
}

/*
 * Stores ZhushouBean title, time and content rows in a local SQLite table and reads them back 50
 * per page, highest id first. Each row is tagged with the user id that SpTools holds under
 * "key_user_id". The single instance uses a static database handle opened once in the constructor.
 * writeList2Db_ASC inserts a list in reverse so that paged reads return it in its original order,
 * and getListFromDB checks the page number against getMaxPage before querying.
 */
package com.melmerio.app.common.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.melmerio.app.common.beans.yzp.ZhushouBean;
import com.melmerio.app.common.util.SpTools;

import java.util.ArrayList;
import java.util.List;

public class ZhushouListDBController {

	private ZhushouListDBController(Context context){
		helper = new ZhushouListDBHelper(context);
		db = helper.getWritableDatabase();
		this.context = context;
	}

	private static SQLiteDatabase db;
	private Context context;
	private static ZhushouListDBHelper helper;
	private static ZhushouListDBController instance;
    private static final int COUNT_PER_PAGE = 50;
	private String login_id;

	/**
	 * The first caller's context is kept for every later SpTools read.
	 */
	public static synchronized ZhushouListDBController getInstance(Context context){
		if(instance == null){
			instance = new ZhushouListDBController(context);
		}
		return instance;
	}

	public void writeOne2DB(ZhushouBean qb){
		// The id is read on each write, so rows are filed under whichever user is stored at that
		// moment; unlike the system message table, no type column is written here.
		login_id = SpTools.getString(context,"key_user_id", "");
		ContentValues values = new ContentValues();
		values.put("title", qb.getTitle());
		values.put("ctime", qb.getCtime());
		values.put("content", qb.getContent());
		values.put("login_id", login_id);
		// Failures are only printed, so the caller gets no sign that a row was not stored.
		try {
			db.insert(ZhushouListDBHelper.TABLE_NAME, null, values);
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * 按照逆序写数据
	 * @param ls
	 */
	public void writeList2Db_ASC(List<ZhushouBean> ls){
		if(ls != null && ls.size() >= 1){
			// Walks from the last element down: for [A, B, C] it writes C, B, A, which gives A the
			// highest id, so the id-descending read returns A, B, C.
			for(int i = ls.size() - 1;i >= 0;i--){
				writeOne2DB(ls.get(i));
			}
		}
	}

	public int getMaxPage(){
		int pageNum = 0;
        login_id = SpTools.getString(context,"key_user_id", "");
		// a null id matches no rows
		if (login_id == null) {
			return pageNum;
		}
		Cursor cursor = db.rawQuery("select count(*) from zhushou_list where login_id=?;",new String[]{login_id});
		if(cursor.moveToNext()){
			long count = cursor.getLong(0);
            // 51 rows give 1 full page plus a remainder of 1, so 2 pages.
            int  last = (int) count % COUNT_PER_PAGE;
            pageNum = (int) count / COUNT_PER_PAGE;
            if (last != 0) {
                pageNum++;
            }
		}
		cursor.close();
		return pageNum;
    }

	public List<ZhushouBean> getListFromDB(int pageNum){
		Cursor cursor = null;
		try {
			login_id = SpTools.getString(context,"key_user_id", "");
			// A blank id is refused here, though getMaxPage only rejects null.
			if(login_id == null || login_id.trim().length() < 1){
				return null;
			}
            int maxPage = getMaxPage();
            if (pageNum > maxPage || pageNum == 0) {
                return null;
            }
            // offset = (page - 1) * 50; for example, page 3 starts at the 101st row from the
            // newest.
            int offset = (pageNum - 1) * COUNT_PER_PAGE;
			String sql = "select * from zhushou_list where login_id=? order by id DESC limit " + COUNT_PER_PAGE + " offset " + offset + ";";
			List<ZhushouBean> list = null;
			cursor = db.rawQuery(sql, new String[]{login_id});
			while (cursor.moveToNext()) {
				// A page with no rows yields null, not an empty list.
				if (list == null) {
					list = new ArrayList<ZhushouBean>();
				}
				ZhushouBean zb = new ZhushouBean();
				int id = cursor.getInt(0);
				String title = cursor.getString(1);
				String ctime = cursor.getString(2);
				String content = cursor.getString(3);
				zb.setId(id);
				zb.setTitle(title);
				zb.setCtime(ctime);
				zb.setContent(content);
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

package com.melmerio.person.helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.melmerio.person_comm_library.model.yzp.ShowMsgBean;
import com.melmerio.person_comm_library.PersonAppHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Singleton over the list_msg table in show_msg_list.db. Reads and writes are limited to rows
 * whose login_id matches the id held in this instance, so several accounts can share one table.
 */
public class ShowMsgListDBController {

	private static final int COUNT_PER_PAGE = 20;
	/**
	 * login_id (the logged-in user's uid) is read again by getInstance and getListFromDB, so rows
	 * written after a login belong to that login even when the instance was made before it.
	 */
	private ShowMsgListDBController(Context context){
		helper = new ShowMsgListDBHelper(context);
		db = helper.getWritableDatabase();
		this.context = context;
		login_id = PersonAppHolder.CacheData.getUid();
	}

	private static SQLiteDatabase db;
	private Context context;
	private static ShowMsgListDBHelper helper;
	private static ShowMsgListDBController instance;
	private String login_id;

	/**
	 * Synchronized so that two threads cannot each build an instance. The first caller's Context
	 * is kept, and later Contexts are ignored.
	 */
	public static synchronized ShowMsgListDBController getInstance(Context context){
		if (instance == null) {
			instance = new ShowMsgListDBController(context);
		}
		instance.login_id = PersonAppHolder.CacheData.getUid();
		return instance;
	}



	public void undate(ShowMsgBean qb){
		String gid = qb.getGid();
		ContentValues values = new ContentValues();
		values.put("content",qb.getContent());
		values.put("nickname",qb.getNickname());
		db.update(ShowMsgListDBHelper.TABLE_NAME,values,"gid=? and login_id=?",new String[]{gid,login_id});
	}

	/**
	 * Deletes any row with the same gid for this login, then inserts, so each gid appears at most
	 * once per login. The id column is the primary key, so inserting an id that another row
	 * already holds makes insert return -1 and write nothing.
	 */
	public void writeOne2DB(ShowMsgBean qb){
		String gid = qb.getGid();
		String[] columns = {"id"};
		Cursor cursor = db.query(ShowMsgListDBHelper.TABLE_NAME,columns,"gid = ? and login_id=?",new String[]{gid,login_id},null,null,null);
		if (cursor.moveToNext()) {
			db.delete(ShowMsgListDBHelper.TABLE_NAME,"gid = ? and login_id=?",new String[]{gid,login_id});
		}

		ContentValues values = new ContentValues();
		values.put("id",qb.getId());
		values.put("gid",qb.getGid());
		values.put("gname",qb.getGname());
		values.put("gicon",qb.getGicon());
		values.put("team_id",qb.getTeam_id());
		values.put("team_name",qb.getTeam_name());
		values.put("team_icon",qb.getTeam_icon());
		values.put("uid",qb.getUid());
		values.put("name",qb.getName());
		values.put("nickname",qb.getNickname());
		values.put("user_image",qb.getUser_image());
		values.put("ctime",qb.getCtime());
		values.put("content",qb.getContent());
		values.put("image",qb.getImage());
		values.put("count",qb.getCount());
		values.put("login_id",login_id);
		values.put("sort",qb.getSort());
		values.put("pid", qb.getPid());
		db.insert(ShowMsgListDBHelper.TABLE_NAME,null,values);
	}

	/**
	 * Each item replaces its gid's row in turn, so when a gid appears twice in the list, the later
	 * item wins.
	 */
	public void writeList2Db(List<ShowMsgBean> list){
		for (ShowMsgBean b:list) {
			writeOne2DB(b);
		}
	}

	/**
	 * Returns null, not an empty list, when there is no login id, when there are no rows, or on
	 * any error. Pinned rows (higher sort) come first, then ctime descending; ctime is varchar, so
	 * it is compared as text.
	 */
	public ArrayList<ShowMsgBean> getListFromDB(){
		try {
			login_id = PersonAppHolder.CacheData.getUid();
			if (login_id == null || login_id.trim().length() < 1) {
				return null;
			}
			String sql = "select * from "+ShowMsgListDBHelper.TABLE_NAME+" where login_id=? order by sort desc, ctime desc;";
			ArrayList<ShowMsgBean> list = null;
			Cursor cursor = db.rawQuery(sql, new String[]{login_id});
			while (cursor.moveToNext()) {
				if (list == null) {
					list = new ArrayList<ShowMsgBean>();
				}
				ShowMsgBean qb = new ShowMsgBean();
				// These indexes follow the column order of CREATE_TABLE_SQL, id at 0 through sort
				// at 15. login_id (16) and pid (17) are not read. On an upgraded table, ALTER also
				// appends pid last, so 0–15 line up either way.
				String id = cursor.getString(0);
				String gid = cursor.getString(1);
				String gname = cursor.getString(2);
				String gicon = cursor.getString(3);
				String team_id = cursor.getString(4);
				String team_name = cursor.getString(5);
				String team_icon = cursor.getString(6);
				String uid = cursor.getString(7);
				String name = cursor.getString(8);
				String nickname = cursor.getString(9);
				String user_image = cursor.getString(10);
				String ctime = cursor.getString(11);
				String content = cursor.getString(12);
				String image = cursor.getString(13);
				int count = cursor.getInt(14);
				int sort = cursor.getInt(15);
				qb.setId(id);
				qb.setGid(gid);
				qb.setGname(gname);
				qb.setGicon(gicon);
				qb.setTeam_id(team_id);
				qb.setTeam_name(team_name);
				qb.setTeam_icon(team_icon);
				qb.setUid(uid);
				qb.setName(name);
				qb.setNickname(nickname);
				qb.setUser_image(user_image);
				qb.setCtime(ctime);
				qb.setContent(content);
				qb.setImage(image);
				qb.setCount(count);
				qb.setSort(sort);
				list.add(qb);
			}
			return list;
		}catch (Exception e){
			e.printStackTrace();
			try {
				return null;
			} catch (Exception e1) {

			}
		}
		return null;
	}

	/**
	 * Sums count over every row of the current login; 0 when getListFromDB returns null.
	 */
	public int getAllUnReadCount(){
		ArrayList<ShowMsgBean> list = getListFromDB();
		int count = 0;
		if(list != null){
			for(int i = 0; i < list.size(); i++){
				count += list.get(i).getCount();
			}
		}
		return count;
	}

	public void closeDB(){
		try {
			helper.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void deleteAllMsg(String gid){
		db.delete(ShowMsgListDBHelper.TABLE_NAME,"gid=? and login_id=?",new String[]{gid,login_id});
	}

	/**
	 * count of the first matching row, or 0 if the gid has no row.
	 */
	public int getUnreadCount(String gid){
		String[] columns = {"count"};
		Cursor cursor = db.query(ShowMsgListDBHelper.TABLE_NAME,columns,"gid=? and login_id=?",new String[]{gid,login_id},null,null,null);
		if(cursor.moveToNext()){
			return cursor.getInt(0);
		}
		return 0;
	}

	/**
	 * Gives the gid one more than the current highest sort for this login, e.g. max 3 becomes 4,
	 * so the latest pinned group ranks first. With no rows the max stays 0 and the new sort is 1.
	 */
	public void stick(String gid){
		String[] columns = {"sort"};
		Cursor cursor = db.query(ShowMsgListDBHelper.TABLE_NAME,columns,"login_id=?",new String[]{login_id},null,null,"sort");
		int most_sort = 0;
		if(cursor.moveToLast()){
			most_sort = cursor.getInt(0);
		}
		ContentValues values = new ContentValues();
		values.put("sort",most_sort + 1);
		db.update(ShowMsgListDBHelper.TABLE_NAME,values,"gid=? and login_id=?",new String[]{gid,login_id});
	}

	/**
	 * 0 ranks below every pinned row, since stick always assigns at least 1.
	 */
	public void unstick(String gid){
		ContentValues values = new ContentValues();
		values.put("sort",0);
		db.update(ShowMsgListDBHelper.TABLE_NAME,values,"gid=? and login_id=?",new String[]{gid,login_id});
	}

	public int getSort(String gid){
		String[] columns = {"sort"};
		Cursor cursor = db.query(ShowMsgListDBHelper.TABLE_NAME,columns,"gid=? and login_id=?",new String[]{gid,login_id},null,null,null);
		if(cursor.moveToNext()){
			return cursor.getInt(0);
		}
		return 0;
	}

	public void clearUnread(String gid){
		ContentValues values = new ContentValues();
		values.put("count",0);
		db.update(ShowMsgListDBHelper.TABLE_NAME,values,"gid=? and login_id=?",new String[]{gid,login_id});
	}

	public void setCount(String gid, int count){
		ContentValues values = new ContentValues();
		values.put("count",count);
		db.update(ShowMsgListDBHelper.TABLE_NAME,values,"gid=? and login_id=?",new String[]{gid,login_id});
	}

	/**
	 * Rows are sorted by pid ascending and the last one is taken, so this returns the largest pid.
	 * SQLite sorts NULL first, so the result is null only if every pid is null. With no rows it
	 * returns "0".
	 */
	public String getLastPid(){
		String[] columns = {"pid"};
		Cursor cursor = db.query(ShowMsgListDBHelper.TABLE_NAME,columns,"login_id=?",new String[]{login_id},null,null,"pid");
		String last_pid = "0";
		if(cursor.moveToLast()){
			last_pid = cursor.getString(0);
		}
		return last_pid;
	}

	/**
	 * pid of the first matching row. "0" if there is no row or its pid is null.
	 */
	public String getPid(String gid){
		String[] columns = {"pid"};
		Cursor cursor = db.query(ShowMsgListDBHelper.TABLE_NAME,columns,"gid=? and login_id=?",new String[]{gid,login_id},null,null,"pid");
		String pid = "0";
		if(cursor.moveToNext()){
			pid = cursor.getString(0);
		}
		if(pid == null){
			pid = "0";
		}
		return pid;
	}

	/**
	 * Comma-joined gids for this login, skipping any gid that contains team_chat, newsPush or
	 * healthAssistant. Example: "a", "team_chat_1", "b" gives "a,b". Returns null when nothing
	 * remains.
	 */
	public String getGroupIds(){
		String[] columns = {"gid"};
		Cursor cursor = db.query(ShowMsgListDBHelper.TABLE_NAME,columns,"login_id=?",new String[]{login_id},null,null,null);
		StringBuffer sb = null;
		while (cursor.moveToNext()){
			if(sb == null){
				sb = new StringBuffer();
			}
			String gid = cursor.getString(0);
			if(!gid.contains("team_chat") && !gid.contains("newsPush") && !gid.contains("healthAssistant")){
				sb.append(gid);
				sb.append(",");
			}
		}
		String gids = null;
		if(sb != null){
			gids = sb.toString();
		}
		if(gids!= null && gids.length() > 0){
			// Drops the trailing comma left by the loop.
			return gids.substring(0, gids.length() - 1);
		}else {
			return null;
		}
	}
}

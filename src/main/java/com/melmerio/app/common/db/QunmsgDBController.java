/*
 * Stores and reads group chat messages for the signed-in user through one shared SQLiteDatabase
 * opened by QunMsgDBHelper. Messages are written singly or as a list and read back newest id
 * first, in pages of 20. The controller also counts pages, deletes per group, and looks up the
 * latest mute notice and expert nickname. Every query except the expert lookup filters on
 * login_id, which comes from SpTools under key_user_id.
 */
package com.melmerio.app.common.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.melmerio.app.common.beans.yzp.HistoryMsgListBean;
import com.melmerio.app.common.util.SpTools;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息数据库控制器
 */
public class QunmsgDBController {
	private static QunmsgDBController instance;
	private static SQLiteDatabase db;
	private static QunMsgDBHelper helper;
	private Context context;
	private String login_id;
	// 每页多少条
	private final static int COUNT_PER_PAGE = 20;

	private QunmsgDBController(Context mcontext) {
		this.context = mcontext;
		helper = new QunMsgDBHelper(context);
		db = helper.getWritableDatabase();
		// login_id is captured here, and getListFromDB and writeOne2DB refresh it. Counts, deletes
		// and gag lookups use whatever value was read last.
		login_id = SpTools.getString(context, "key_user_id", "");
	}

	/**
	 * The single instance keeps the first caller's Context, and contexts passed later are ignored.
	 */
	public static synchronized QunmsgDBController getInstance(Context mcontext) {
		if (instance == null) {
			instance = new QunmsgDBController(mcontext);
			return instance;
		} else {
			return instance;
		}
	}

	/**
	 * 写入一条数据
	 * 
	 * @param gid
	 * @param qb
	 */
	public void writeOne2DB(String gid, HistoryMsgListBean.HistoryMsg qb) {
		login_id = SpTools.getString(context, "key_user_id", "");
		ContentValues cv = new ContentValues();
		// id is the table's integer primary key, so a message whose id is already stored makes
		// insert fail and return -1, which is ignored here.
		cv.put("id", qb.getId());
		cv.put("uid", qb.getUid());
		cv.put("content", qb.getContent());
		cv.put("image", qb.getImage());
		cv.put("msgtype", qb.getMsgtype());
		cv.put("systype", qb.getSystype());
		cv.put("ctime", qb.getCtime());
		cv.put("icon", qb.getIcon());
		cv.put("gid", gid);
		cv.put("nickname", qb.getNickname());
		cv.put("login_id", login_id);

		// Only systype "2" messages with an extend part get action and expiry. The gap between the
		// local clock and the extend time is added to expiry, whichever way the clocks differ. For
		// example, now 1,000,100 and time 1,000,000 give a gap of 100, so expiry 1,000,600 is
		// stored as 1,000,700.
		if (qb.getSystype().equals("2")) {
			if (qb.getExtend() != null) {
				cv.put("action", qb.getExtend().getAction());
				long nowtime = System.currentTimeMillis() / 1000;
				long bushi = nowtime - Long.parseLong(qb.getExtend().getTime());

				bushi = Math.abs(bushi);

				long realex = Long.parseLong(qb.getExtend().getExpiry())
						+ bushi;
				cv.put("expiry", realex + "");
			}
		}
		db.insert(QunMsgDBHelper.TABLE_NAME, null, cv);
	}

	/**
	 * 写多条数据
	 * 
	 * @param gid
	 * @param list
	 */
	public void writeList2Db(String gid, List<HistoryMsgListBean.HistoryMsg> list) {
		for (HistoryMsgListBean.HistoryMsg qb : list) {
			writeOne2DB(gid, qb);
		}

	}

	/**
	 * 先取出某page的所有数据
	 */
	public List<HistoryMsgListBean.HistoryMsg> getListFromDB(String gid, int page) {
		try {
			login_id = SpTools.getString(context, "key_user_id", "");
			if (login_id == null || login_id.trim().length() < 1) {
				return null;
			}
			List<HistoryMsgListBean.HistoryMsg> list = null;
			int maxPage = getMaxPage(gid);
			// Pages start at 1. Page 0 or a page past the last returns null, and so does any page
			// when the group has no rows, since maxPage is then 0.
			if (page > maxPage || page == 0) {
				return null;
			}

			// Page 3 skips (3 - 1) * 20 = 40 rows and reads rows 41 to 60, counted from the
			// highest id.
			int offset = (page - 1) * COUNT_PER_PAGE;

			String sql = "select * from " + QunMsgDBHelper.TABLE_NAME
					+ " where gid=? and login_id=?"
					+ " order by id DESC" + " limit " + COUNT_PER_PAGE
					+ " offset " + offset + ";";
			Cursor cursor = db.rawQuery(sql, new String[] { String.valueOf(gid), String.valueOf(login_id) });
			while (cursor.moveToNext()) {
				if (list == null) {
					list = new ArrayList<HistoryMsgListBean.HistoryMsg>();
				}
				HistoryMsgListBean.HistoryMsg qb = new HistoryMsgListBean.HistoryMsg();

				int id = cursor.getInt(0);
				String uid = cursor.getString(1);
				String content = cursor.getString(2);
				String image = cursor.getString(3);
				int msgtype = cursor.getInt(4);
				int systype = cursor.getInt(5);
				String ctime = cursor.getString(6);
				String icon = cursor.getString(7);
				// Column 8 is gid, which is taken from the argument instead; action and expiry are
				// not read back.
				String nickname = cursor.getString(9);
				qb.setId(id + "");
				qb.setUid(uid);
				qb.setContent(content);
				qb.setImage(image);
				qb.setMsgtype(msgtype + "");
				qb.setSystype(systype + "");
				qb.setCtime(ctime);
				qb.setIcon(icon);
				qb.setGid(gid);
				qb.setNickname(nickname);
				list.add(qb);
			}
			cursor.close();
			return list;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}

	}

	/**
	 * 取出某group的消息页数
	 * 
	 * @param gid
	 */
	public int getMaxPage(String gid) {
		// Rounds the count up to whole pages: 45 rows give 45 / 20 = 2 with remainder 5, so 3
		// pages.
		int ret = 0;
		String sql = "select count(*) from " + QunMsgDBHelper.TABLE_NAME
				+ " where gid=?  and login_id=?;";
		Cursor cursor = db.rawQuery(sql, new String[] { String.valueOf(gid), String.valueOf(login_id) });
		while (cursor.moveToNext()) {
			long cnt = cursor.getLong(0);
			int remainder = ((int) cnt) % COUNT_PER_PAGE;
			int pages = ((int) cnt) / COUNT_PER_PAGE;
			if (remainder != 0) {
				pages++;
			}
			ret = pages;
		}
		cursor.close();

		return ret;
	}

	public void closeDB() {
		try {
			helper.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Removes the group's rows for the current login_id only, leaving other users' rows for the
	 * same group.
	 */
	public void deleteAllMsg(String gid) {
		db.delete(QunMsgDBHelper.TABLE_NAME, "gid=? and login_id=?",
				new String[] { gid, login_id });
	}

	/**
	 * 得到最后一条消息的禁言时间
	 * 
	 * @param groupid
	 */
	public long getGagTime(String groupid) {
		long ret = 0;
		String sql = "select action,expiry from " + QunMsgDBHelper.TABLE_NAME
				+ " where systype=2 " + " and action is not null " + " and gid=?"
				+ " and login_id=?  order by id desc;";

		Cursor cursor = db.rawQuery(sql, new String[] { String.valueOf(groupid), String.valueOf(login_id) });
		// Only the newest matching row counts. A mute is in force when its action is "100" and its
		// stored expiry, in seconds, is later than now; the result is then the seconds left. For
		// example, expiry 1,000,700 at now 1,000,500 gives 200; otherwise the result is 0.
		if (cursor.moveToNext()) {
			String action = cursor.getString(0);
			String expiry = cursor.getString(1);
			if (action.equals("100")) {
				long longexpiry = Long.parseLong(expiry);
				long nowtime = System.currentTimeMillis() / 1000;
				if (nowtime < longexpiry) {
					ret = longexpiry - nowtime;
				}
			}
		}
		cursor.close();
		return ret;
	}

	public String getExpertName(String groupid) {
		String ret = null;
		// This query does not filter on login_id. The loop stops at the first, newest row and
		// returns null when no row has uid 10000.
		String sql = "select nickname from " + QunMsgDBHelper.TABLE_NAME
				+ " where uid=10000 and nickname is not null and gid=?"
				+ "  order by id desc;";

		Cursor cursor = db.rawQuery(sql, new String[] { String.valueOf(groupid) });
		while (cursor.moveToNext()) {
			String nickname = cursor.getString(0);
			ret = nickname;
			break;
		}
		cursor.close();
		return ret;
	}

}

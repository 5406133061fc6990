/*
 * Turns a JSON string of history messages into a HistoryMsgListBean using Gson, mapping fields by
 * name.
 */
package com.melmerio.app.common.service.yzp;

import com.google.gson.Gson;
import com.melmerio.app.common.beans.yzp.HistoryMsgListBean;

public class PushParser {

	//历史数据解析
	public static HistoryMsgListBean ArrivedMsgParser(String jsonStr){

		HistoryMsgListBean beans;

		Gson gson = new Gson();
		beans = gson.fromJson(jsonStr, HistoryMsgListBean.class);

		return beans;
	}



}

/*
 * Shows the test and examination opinion sheet for one medical record. initView reads the record
 * id and hospital name from the intent and binds two list views to empty lists through
 * ArrayAdapters. initData posts the record id, the response parses into YijianshuBean, and
 * write2View fills the text fields. It then appends the test and examination items to the same
 * lists the adapters hold and notifies them.
 */
package com.melmerio.app.view.activity.health.healtharchive;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.melmerio.app.common.beans.yzp.YijianshuBean;
import com.melmerio.app.common.constant.Operation;
import com.melmerio.person_comm_library.widget.MListView;
import com.melmerio.app.common.util.SpTools;
import com.melmerio.app.model.server.UserServer;
import com.melmerio.app.view.activity.common.BaseUserActivity;
import com.melmerio.m.melmerio.R;
import com.melmerio.net.http.HttpUtils;

import java.util.ArrayList;
import java.util.List;

public class YijianshuActivity extends BaseUserActivity {

	private View view;
	private TextView hospital,bianhao,doctor,sex,age,phone,name,date,chubuzhenduan,yijian;
	private MListView lv_jianyan,lv_jiancha;
	/**
	 * Set only from the intent extras; when it stays null, initData sends no request.
	 */
	private String record_id;
	private List<YijianshuBean.Data.Jianyan> jianyan_list;
	private List<YijianshuBean.Data.Jiancha> jiancha_list;
	/**
	 * Each adapter wraps the list above it, so items added to that list appear after
	 * notifyDataSetChanged; ArrayAdapter shows each item's toString() in the item layout.
	 */
	private ArrayAdapter<YijianshuBean.Data.Jianyan> jianyan_adapter;
	private ArrayAdapter<YijianshuBean.Data.Jiancha> jiancha_adapter;

	@Override
	protected View initView() {
		view = View.inflate(this, R.layout.user_yijianshu, null);
		hospital = (TextView) view.findViewById(R.id.yjs_hospital);
		bianhao = (TextView) view.findViewById(R.id.yjs_bianhao);
		doctor = (TextView) view.findViewById(R.id.yjs_dortoc);
		sex = (TextView) view.findViewById(R.id.yjs_sex);
		age = (TextView) view.findViewById(R.id.yjs_age);
		phone = (TextView) view.findViewById(R.id.yjs_phone);
		name = (TextView) view.findViewById(R.id.yjs_name);
		date = (TextView) view.findViewById(R.id.yjs_date);
		chubuzhenduan = (TextView) view.findViewById(R.id.yjs_chubuzhenduan);
		yijian = (TextView) view.findViewById(R.id.yjs_yijian);
		lv_jianyan = (MListView) view.findViewById(R.id.yjs_jianyan);
		lv_jiancha = (MListView) view.findViewById(R.id.yjs_jiancha);
		
		//接收病历id,医院名
		Bundle arguments = getIntent().getExtras();
		
		if(arguments!=null)
		{
			record_id = arguments.getString("record_id");
			// The record id doubles as the sheet number, for example "NO.123".
			hospital.setText(arguments.getString("hospital").toString());
			bianhao.setText("NO."+record_id);
		}
		jiancha_list = new ArrayList<YijianshuBean.Data.Jiancha>();
		jianyan_list = new ArrayList<YijianshuBean.Data.Jianyan>();
		jiancha_adapter = new ArrayAdapter<YijianshuBean.Data.Jiancha>(this, R.layout.item_jianyan_jiancha, jiancha_list);
		jianyan_adapter = new ArrayAdapter<YijianshuBean.Data.Jianyan>(this, R.layout.item_jianyan_jiancha, jianyan_list);
		lv_jianyan.setAdapter(jianyan_adapter);
		lv_jiancha.setAdapter(jiancha_adapter);
		return view;
	}

	@Override
	protected String setTitle() {
		return "检验检查意见单";
	}

	@Override
	protected void initData() {
		//请求意见单
		if(record_id==null)Toast.makeText(this, "请返回病历本重新打开", Toast.LENGTH_SHORT).show();
		else
		{
			RequestParams params = new RequestParams();
			params.add("uid", SpTools.getString(this, "key_user_id", "0"));
			params.add("access_token", SpTools.getString(this, "key_access_token", ""));
			params.add("record_id", record_id);
			List<String> ls = new ArrayList<String>();
			ls.add("uid=" + SpTools.getString(this, "key_user_id", "0"));
			ls.add("access_token=" + SpTools.getString(this, "key_access_token", ""));
			ls.add("record_id=" + record_id);
			doHttpRequest(UserServer.USER_YIJIANSHU, params, HttpUtils.HttpMethod.POST, Operation.YIJIANSHU, ls, 1);
		}
	}

	@Override
	protected Object processResponseJson(String returnJson, Operation operation) {
		return mGson.fromJson(returnJson, YijianshuBean.class);
	}

	@Override
	protected void processJsonData(Object data, Operation operation) {
		YijianshuBean bean = (YijianshuBean) data;
		// The data part of the response is passed straight to the view.
		YijianshuBean.Data yijianInfo = bean.getData();

		write2View(yijianInfo);
	}

	private void write2View(YijianshuBean.Data yijianInfo) {

		//基本信息
		name.setText(yijianInfo.getName());
		sex.setText(yijianInfo.getSex_n());
		// Appending to "" turns the age into a String, so setText shows it as text instead of
		// treating a number as a resource id.
		age.setText(yijianInfo.getAge()+"");
		phone.setText(yijianInfo.getTelephone());
		doctor.setText(yijianInfo.getDoctorname());
		date.setText(yijianInfo.getA_time());
		chubuzhenduan.setText(yijianInfo.getDiagnose_info());
		yijian.setText(yijianInfo.getDoc_advise());
		//检查、检验列表
		jiancha_list.addAll( yijianInfo.getJiancha());
		jianyan_list.addAll(yijianInfo.getJianyan());
		jiancha_adapter.notifyDataSetChanged();
		jianyan_adapter.notifyDataSetChanged();
	}

}

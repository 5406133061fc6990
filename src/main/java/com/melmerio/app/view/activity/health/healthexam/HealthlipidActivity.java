/*
 * Paged list of blood-lipid records, with a list header that leads to manual entry or to a
 * Bluetooth measurement flow. onStart wires the views and adapter and reads the uid and token;
 * onResume checks the login flag and reloads page 1. Pull-down resets to page 1 and pull-up asks
 * for pageNum, which always points at the next unloaded page. Replies arrive in serviceSuccess,
 * which replaces the adapter's rows for page 1, appends them for later pages, and advances pageNum
 * only when a page returned rows.
 */
package com.melmerio.app.view.activity.health.healthexam;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.melmerio.app.common.beans.bean.healthinfo.HealthlipidBean;
import com.melmerio.app.common.beans.bean.healthinfo.HealthlipidBean.LipidList.Lipid;
import com.melmerio.app.common.constant.Operation;
import com.melmerio.app.common.factory.YdyBusinessFactory;
import com.melmerio.person_comm_library.widget.base.IBaseAdapter;
import com.melmerio.person.widget.libptr.PullToRefreshBase;
import com.melmerio.person.widget.libptr.PullToRefreshBase.Mode;
import com.melmerio.person.widget.libptr.PullToRefreshBase.OnRefreshListener2;
import com.melmerio.app.common.framework.library.PullToRefreshListView;
import com.melmerio.app.common.util.LoadingBar;
import com.melmerio.app.common.util.SpTools;
import com.melmerio.app.common.util.Tools;
import com.melmerio.app.model.server.HealthServer;
import com.melmerio.app.view.activity.common.BaseActivity;
import com.melmerio.m.melmerio.R;
import com.melmerio.net.http.ServiceListener;

import java.util.ArrayList;
import java.util.List;

public class HealthlipidActivity extends BaseActivity implements OnClickListener,OnRefreshListener2<ListView>,ServiceListener{
	private PullToRefreshListView mListView;
	private Adapter mAdapter;
	private TextView title,back,saveData;
	private View health_lipid_headv,empty_view;
	private HealthServer healthServer;
	private String uid="0";
	private String access_token="";
	private int pageNum=1;
	private View lipid_by_hand,lipid_by_ble;
	private List<Lipid> lipidList =new ArrayList<HealthlipidBean.LipidList.Lipid>();
	private Lipid lipid;
	private List<Lipid>latestLipidList =new ArrayList<HealthlipidBean.LipidList.Lipid>();
	private boolean isLogin;
	private AlertDialog myDialog2;
	private TextView bt_ok,bt_cancel;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.health_lipid);
		// The header is inflated once in onCreate so repeated onStart calls reuse the same view
		// instead of building a new one.
		health_lipid_headv=LayoutInflater.from(this).inflate(R.layout.health_lipid_head, null);
	}
	@Override
	protected void onStart()
	{
		super.onStart();
		healthServer=YdyBusinessFactory.create().createHealthServer();
		initUI();
		setAdapter();
		getInitData();
	}
	private void initUI(){
		title=(TextView)findViewById(R.id.title);
		back=(TextView)findViewById(R.id.back);
		saveData=(TextView)findViewById(R.id.id_save_data);
		saveData.setVisibility(View.GONE);
		saveData.setText(R.string.save_lipid_data);
		empty_view=findViewById(R.id.empty_view);
		
		lipid_by_hand=health_lipid_headv.findViewById(R.id.id_lipid_by_hand);
		lipid_by_ble=health_lipid_headv.findViewById(R.id.id_lipid_by_ble);

		title.setText("血脂数据");
		mListView=(PullToRefreshListView)findViewById(R.id.listview);
		mListView.setMode(Mode.BOTH);
		mListView.setOnRefreshListener(this);
		// mAdapter is still null only on the first onStart, so the header is added once; ListView
		// would otherwise stack a duplicate header on every return to the screen.
		if(mAdapter==null){
			mListView.getRefreshableView().addHeaderView(health_lipid_headv);
		}
		
		back.setOnClickListener(this);
		saveData.setOnClickListener(this);
		
		lipid_by_hand.setOnClickListener(this);
		lipid_by_ble.setOnClickListener(this);
		
	}
	private void setAdapter(){
		if(mAdapter==null){
			mAdapter=new Adapter(this);
		}
		// The adapter is reattached on every onStart, keeping the rows it already holds.
		mListView.getRefreshableView().setAdapter(mAdapter);
	}
	private void getInitData()
	{
		uid=SpTools.getString(this, "key_user_id", "0");
		access_token=SpTools.getString(this, "key_access_token", "");
	}
	@Override
	public void onResume()
	{
		super.onResume();
			// The login flag is read again on every resume; when it is false, only a toast appears
			// and no query is sent, so the list keeps whatever it showed before.
			isLogin=SpTools.getBoolean(this, "key_is_login", false);
			if(!isLogin){
				Tools.toastInCenter(this, "您未登录，请重新登录");
			}else{
				// Resetting to page 1 means returning from the entry screen reloads the newest
				// records.
				pageNum=1;
				queryData(pageNum);
			}
		
	}
	private void queryData(int page){
		// The loading bar started here is cancelled in both serviceSuccess and serviceFailure.
		LoadingBar.StartLoading(this);
		RequestParams la = new RequestParams();
		la.put("uid", uid);
		la.put("source", "0");
		la.put("page", page+"");
		la.put("access_token", access_token);
		
		// The sign list mirrors the request params in the same order, with the page number
		// appended as an int.
		List<String>signList=new ArrayList<String>();
		signList.add("uid="+uid);
		signList.add("source="+"0");
		signList.add("page="+page);
		signList.add("access_token="+access_token);
		
		healthServer.getLipidPressureData(la, this, Operation.GET_LIPID, signList);
	}
	
	@Override
	public void onClick(View v)
	{
		switch (v.getId()){
		case R.id.back:
			onBackPressed();
			break;
		// id_cancel and id_confirm belong to the Bluetooth tips dialog, which routes its buttons
		// through this same listener.
		case R.id.id_cancel:
			if(myDialog2 != null && myDialog2.isShowing())
			{
				myDialog2.dismiss();
			}
			break;
		case R.id.id_confirm:
			loadActivityNorm(BleLipidActivity.class);
			if(myDialog2 != null && myDialog2.isShowing())
			{
				myDialog2.dismiss();
			}
			break;
		case R.id.id_lipid_by_hand:
			loadActivityNorm(HealthLipidAddActivity.class);
			break;
		case R.id.id_lipid_by_ble:
			String curSysVersion = android.os.Build.VERSION.RELEASE;// 当前系统版本号
			try {
				if (android.os.Build.VERSION.SDK_INT < 18) {// 蓝牙4.0需要Android 4.3（API level 18）
					Tools.toastInCenter(this, "你的系统版本是Android" + curSysVersion + "，本功能只支持4.3以上版本。");
				} else {
					showBleTipsDialog();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}
	}
	private void showBleTipsDialog()
	{
		// A new dialog is built on every tap, and the reference is kept so onClick can dismiss it.
		myDialog2 = new AlertDialog.Builder(this).create();
		myDialog2.setCanceledOnTouchOutside(true);
		myDialog2.show();
		// The custom layout is set on the window after show(), replacing the default alert
		// content, and its buttons are looked up from that window.
		Window window = myDialog2.getWindow();
		window.setContentView(R.layout.ydy_alertdialog_ble);
				
		bt_ok= (TextView)window.findViewById(R.id.id_confirm);
		bt_cancel= (TextView)window.findViewById(R.id.id_cancel);
		bt_ok.setOnClickListener(this);
		bt_cancel.setOnClickListener(this);
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		pageNum=1;
		lipidList.clear();
		// Restoring Mode.BOTH turns pull-up back on after an end-of-data reply has switched the
		// list to pull-from-start only.
		mListView.setMode(Mode.BOTH);
		queryData(pageNum);
		
	}
	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// pageNum already points at the next page here; for example, after pages 1 and 2 load it
		// is 3.
		queryData(pageNum);
		
	}
	@Override
	public void serviceBefore(boolean needLoad, Object returnObj,
			Operation operation)
	{
	}
	@Override
	public void serviceSuccess(Object returnObj, Operation operation,
			byte[] orginData) {
		// The refresh spinner and loading bar are stopped before the isFinishing check so neither
		// stays stuck.
		mListView.onRefreshComplete();
		LoadingBar.CancelLoading();
		Gson gson =new Gson();
		String result =returnObj.toString();
		if(isFinishing()){
			return;
		}
		switch (operation) {
		case GET_LIPID:
			HealthlipidBean healthlipidBean=gson.fromJson(result, HealthlipidBean.class);
			if(healthlipidBean!=null){
				// In this reply errcode is compared as an int, unlike the weight screen's string
				// check.
				if(healthlipidBean.getErrcode()==0){
					lipidList=healthlipidBean.getData().getList();
					// An empty first page shows the empty view; an empty page leaves pageNum and
					// the adapter untouched.
					if((lipidList==null)||(lipidList.isEmpty())){
						if(pageNum==1){
							empty_view.setVisibility(View.VISIBLE);
						}
					}else{
						empty_view.setVisibility(View.GONE);
						// Page 1 replaces the adapter's rows entirely, so a pull-down after pages
						// 1 and 2 shows only the fresh first page.
						if(pageNum==1){
							mAdapter.clear();
							mAdapter.getList().clear();
							mAdapter.setList(lipidList);
							if(lipidList.size()>0){
								// Once rows exist, the list is stretched to fill its parent.
								ViewGroup.LayoutParams params=mListView.getLayoutParams();
								params.width=ViewGroup.LayoutParams.MATCH_PARENT;
								params.height=ViewGroup.LayoutParams.MATCH_PARENT;
								mListView.setLayoutParams(params);
							}
							mAdapter.notifyDataSetChanged();
						}else{
							mAdapter.addList(lipidList);
							mAdapter.notifyDataSetChanged();
						}
						// pageNum advances only after a non-empty page: page 1 with rows makes it
						// 2, so the next pull-up requests page 2, and an empty page leaves it
						// unchanged.
						pageNum++;
					}
				}else if(healthlipidBean.getErrcode()==400007){
					empty_view.setVisibility(View.VISIBLE);
				}else if(healthlipidBean.getErrcode()==400009){
					Tools.toastInCenter(this, "没有更多数据");
					mListView.setMode(Mode.PULL_FROM_START);
				}else{
					Tools.toastInCenter(this, healthlipidBean.getErrmsg());
				}
			}
			break;
		default:
			break;
		}
	}
	@Override
	public void serviceFailure(int errorCode, Object returnObj, Operation operation) {
		mListView.onRefreshComplete();
		LoadingBar.CancelLoading();
		// On failure the empty view is shown even when rows from earlier pages are already in the
		// list.
		empty_view.setVisibility(View.VISIBLE);
		Tools.toastInCenter(this, R.string.net_error);
	}
	/**
	 * Builds each row from the adapter's list, showing "---" for any of the eight fields that is
	 * null or blank after trimming.
	 */
	public  class Adapter extends IBaseAdapter<Lipid>{

		public Adapter(Context context) {
			super(context);
		}
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			if (null == convertView)
			{
				holder = new ViewHolder();
				// New rows are inflated without a parent; recycled rows reuse their holder from
				// the tag.
				convertView = (LinearLayout) LayoutInflater.from(HealthlipidActivity.this).inflate(R.layout.health_lipid_item, null);
				holder.time=(TextView)convertView.findViewById(R.id.id_time);
				holder.danguchun=(TextView)convertView.findViewById(R.id.id_danguchun);
				holder.high_zhidanbai=(TextView)convertView.findViewById(R.id.id_high_zhidanbai);
				holder.sanzhi=(TextView)convertView.findViewById(R.id.id_sanzhi);
				holder.low_zhidanbai=(TextView)convertView.findViewById(R.id.id_low_zhidanbai);
				holder.fengxianpinggu=(TextView)convertView.findViewById(R.id.id_fengxianpinggu);
				holder.gaozhi_checkresult=(TextView)convertView.findViewById(R.id.id_gaozhi_checkresult);
				holder.nao_checkresult=(TextView)convertView.findViewById(R.id.id_nao_checkresult);
				convertView.setTag(holder);
				
			} else
			{
				holder = (ViewHolder) convertView.getTag();
			}
			// A null entry leaves the recycled row's previous text in place.
			lipid=getList().get(position);
			if(lipid==null){
				return convertView;
			}else{
				if(lipid.getCtime()==null||lipid.getCtime().trim().equals("")){
					holder.time.setText("---");
				}else{
					// ctime must be a numeric string, because Long.valueOf throws on anything
					// else.
					holder.time.setText(Tools.getDate(Long.valueOf(lipid.getCtime()), "yyyy/MM/dd HH:mm:ss"));
				}
				
				if(lipid.getChol()==null||lipid.getChol().trim().equals("")){
					holder.danguchun.setText("---");
				}else{
					holder.danguchun.setText(lipid.getChol());
				}
				if(lipid.getHdl_chol()==null||lipid.getHdl_chol().trim().equals("")){
					holder.high_zhidanbai.setText("---");
				}else{
					holder.high_zhidanbai.setText(lipid.getHdl_chol());
				}
				if(lipid.getTrig()==null||lipid.getTrig().trim().equals("")){
					holder.sanzhi.setText("---");
				}else{
					holder.sanzhi.setText(lipid.getTrig());
				}
				if(lipid.getCalc_ldl()==null||lipid.getCalc_ldl().trim().equals("")){
					holder.low_zhidanbai.setText("---");
				}else{
					holder.low_zhidanbai.setText(lipid.getCalc_ldl());
				}
				if(lipid.getTc_hdl()==null||lipid.getTc_hdl().trim().equals("")){
					holder.fengxianpinggu.setText("---");
				}else{
					holder.fengxianpinggu.setText(lipid.getTc_hdl());
				}
				if(lipid.getHyperlipemia()==null||lipid.getHyperlipemia().trim().equals("")){
					holder.gaozhi_checkresult.setText("---");
				}else{
					holder.gaozhi_checkresult.setText(lipid.getHyperlipemia());
				}
				if(lipid.getTc_hdl_result()==null||lipid.getTc_hdl_result().trim().equals("")){
					holder.nao_checkresult.setText("---");
				}else{
					holder.nao_checkresult.setText(lipid.getTc_hdl_result());
				}
			}
			return convertView;
		}
	}
	/**
	 * Caches the eight TextViews of a row so recycled rows skip findViewById.
	 */
	private class ViewHolder{
		TextView time,danguchun,high_zhidanbai,sanzhi,
				 low_zhidanbai,fengxianpinggu,
				 gaozhi_checkresult,nao_checkresult;
	}
}

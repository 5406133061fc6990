/*
 * Builds the "me" tab: a header with avatar, greeting name, balance and package counts, plus menu
 * entries that open other screens, most of them behind a login check. onCreateView inflates the
 * layout, and init binds the views and listeners and then calls setLoginView. When SpTools reports
 * a login, setLoginView calls doNet, which sends two POST requests, one for package data and one
 * for user info, and their callbacks fill the views. A broadcast receiver and a NetworkMonitor,
 * both started in onActivityCreated and released in onDestroy, rerun these refreshes. Logout goes
 * through a confirm dialog, a logout request, clearing of stored preferences and a "loginout"
 * broadcast.
 */
package com.melmerio.app.view.fragment;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.melmerio.app.common.beans.bean.remind.NewRemindBean;
import com.melmerio.core.model.bean.UserBaseBean;
import com.melmerio.app.common.beans.yzp.UserHealthNoPackage;
import com.melmerio.app.common.beans.yzp.UserHealthWithPackage;
import com.melmerio.app.common.beans.yzp.UserInfoBean;
import com.melmerio.app.common.config.SignKey;
import com.melmerio.app.common.constant.Operation;
import com.melmerio.app.common.service.RemindNewService;
import com.melmerio.app.common.util.SpTools;
import com.melmerio.app.common.util.Tools;
import com.melmerio.app.model.server.UserServer;
import com.melmerio.app.view.activity.MainActivity;
import com.melmerio.app.view.activity.common.BaseFragment;
import com.melmerio.app.view.activity.health.HealthProfileMain;
import com.melmerio.person_comm_library.view.LoginActivity;
import com.melmerio.app.view.activity.user.AboutActivity;
import com.melmerio.app.view.activity.user.CollectDoctorListActivity;
import com.melmerio.app.view.activity.user.CollectHealthInfoActivity;
import com.melmerio.app.view.activity.user.healthpackage.HealthPackageActivity;
import com.melmerio.app.view.activity.user.healthpackage.MyCountActivity;
import com.melmerio.app.view.activity.user.healthpackage.MyPackageActivity;
import com.melmerio.app.view.activity.user.invite.InviteActivity;
import com.melmerio.app.view.activity.user.setting.SettingActivity;
import com.melmerio.app.view.activity.user.userinfo.UserInfoActivity;
import com.melmerio.m.melmerio.R;
import com.melmerio.net.http.HttpUtils;
import com.melmerio.net.http.NetworkMonitor;
import com.melmerio.net.http.ServiceListener;

import java.io.Serializable;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

/**
 * ydy 主页的个人中心
 */
public class UserFragment extends BaseFragment implements View.OnClickListener,NetworkMonitor.NetworkMonitorListener {

	/**
	 * Every view field here is looked up once in init from the inflated layout, so none of them
	 * may be used before onCreateView has run.
	 */
	private TextView total_consumption;  // 累计套餐金额
	private TextView tv_userinfo;  // 个人信息
	private View tv_myaccount;  // 我的账号 
	private TextView tv_family; // 我的家庭
	private TextView tv_archives;  // 我的档案
	private TextView tv_healthpackage; // 我的健康包
	private TextView setting; // 系统设置
	private TextView tv_about; // 关于有的医
	private TextView tv_doctor; // 收藏的医生
	private TextView collect_healthinfo; // 收藏的资讯
	private TextView tv_yonghuyue; // 用户余额文字
	private TextView tv_unit; // 显示元
	private TextView tv_yaoqingma; // 邀请码
	
	private TextView tv_username; 
	private TextView tv_balance; // 账户余额
	private TextView tv_packages; // 个人套餐
	
	private ImageView iv_headview; // 头像
	private View edit_userinfo; // 编辑用户信息
	
	private View no_login; // 没有登录的界面
	private View login_success_layout;
	private View invite_friend; // 邀请码点击
	private Button bt_show_login; // 显示登录界面
	private TextView title,back;
	private View view;
	
	private View packages_info_tv;  // 健康包详情
	/**
	 * Cached login flag; onClick reads it again from SpTools on each click before it branches, so
	 * it reflects the stored state at click time.
	 */
	private boolean is_login=false;
	
	private UserHealthNoPackage userHealthNoPackageInfo;
	private UserHealthWithPackage userHealthWithPackageInfo;
	/**
	 * The last parsed user info, read by onClick to pass the invite code on to InviteActivity.
	 */
	private UserInfoBean userInfo;
	
	// 我的账户
	private String myBalance = "0"; 
	/**
	 * These counts and myBalance are overwritten by each successful package response, or set to
	 * zero for the no-package form, and bundled into MyCountActivity's extras.
	 */
	private int packageA = 0;
	private int packageB = 0;
	private int packageC = 0;
	
	/**
	 * Created and started in onActivityCreated and stopped in onDestroy; it calls back into
	 * onConnected and onDisconnected.
	 */
	private NetworkMonitor networkMonitor;
	
	/**
	 * Raw body of the last package response; its text decides which bean type it is parsed into.
	 */
	private String returnPackageJson;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		is_login = SpTools.isUserLogin(getActivity());
	 
		// The inflated root is kept in view because init calls findViewById on it, so init has to
		// run after this line.
		view = inflater.inflate(R.layout.user, null);
		init();
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// In the logged-in case, init's setLoginView has already called doNet, so a logged-in
		// start sends both requests twice.
		if (SpTools.isUserLogin(getActivity())) {
			doNet();
		} 
		// The receiver is registered on the host activity, and onDestroy unregisters it from that
		// same activity.
		setLoginReceiver();
		
		networkMonitor = new NetworkMonitor(getActivity());
		networkMonitor.start();
		networkMonitor.setListener(this);
		
	}
	@Override
	public void onResume() {
		super.onResume();
	} 
	
	/**
	 * Listens for three app-wide actions; the logout flow below sends "loginout" itself, so this
	 * fragment's own receiver then switches it to the logged-out layout.
	 */
	private  void setLoginReceiver(){
		IntentFilter intentFilter = new IntentFilter();  
		intentFilter.addAction("loginsuccess"); 
		intentFilter.addAction("loginout");
		intentFilter.addAction("change_userinfo_success");
		//注册广播   
		// From API 33 on, registered not exported, so only broadcasts sent from this app reach it.
		if (android.os.Build.VERSION.SDK_INT >= 33) {
			getActivity().registerReceiver(loginReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			// Below API 33 the two-argument overload is used, with no export flag.
			getActivity().registerReceiver(loginReceiver, intentFilter);
		}
	}
	
	
	/**
	 * A login or logout action redraws the layout through setLoginView, which also refetches when
	 * logged in; a profile change only refetches data and leaves the layout as it is.
	 */
	BroadcastReceiver loginReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (action.equals("loginsuccess")
					|| action.equals("loginout")) {
				 setLoginView();
			}else if(action.equals("change_userinfo_success")){
				doNet();
			}
		}
	};

	/**
	 * Sends two independent async POSTs; uid and token come from SpTools with the defaults "0" and
	 * "", and the responses may arrive in either order. Both requests share the same params object
	 * and differ in URL and list.
	 */
	private void doNet(){
		String url = UserServer.USER_HEALTH_PACKAGE;
		RequestParams params = new RequestParams();
		HttpUtils.configRequestParams(params);
		params.add("uid", SpTools.getString(getActivity(), "key_user_id", "0"));
        params.add("access_token", SpTools.getString(getActivity(), "key_access_token", ""));
		
        // The same uid and token, as "key=value" strings, passed as the last argument to
        // httpRequest next to params.
        List<String> ls = new ArrayList<String>();
		ls.add("uid="+SpTools.getString(getActivity(), "key_user_id", "0"));
		ls.add("access_token="+SpTools.getString(getActivity(), "key_access_token", ""));
		  
		HttpUtils.httpRequest(url, params, new ServiceListener() {
			
			@Override
			public void serviceSuccess(Object returnObj, Operation operation,
					byte[] byte1) {
				returnPackageJson = (String)returnObj;
				Gson gson = new Gson();
				// The bean type is chosen by plain substring search: a body that contains
				// "apply_A" or "apply_B" anywhere goes to UserHealthWithPackage, and any other
				// body goes to UserHealthNoPackage. The static type then picks the matching
				// processHealthJson overload.
				if(returnPackageJson.contains("apply_A")||returnPackageJson.contains("apply_B")){
					userHealthWithPackageInfo = gson.fromJson(returnPackageJson, UserHealthWithPackage.class);
					processHealthJson(userHealthWithPackageInfo);
				}else{
					userHealthNoPackageInfo = gson.fromJson(returnPackageJson, UserHealthNoPackage.class);
					processHealthJson(userHealthNoPackageInfo);
				}
			}
			
			// A failed package request changes nothing, so the balance and package views keep
			// their earlier text.
			@Override
			public void serviceFailure(int statusCode, Object errMsg,
					Operation operation) {
			}
			
			@Override
			public void serviceBefore(boolean b, Object returnObj, Operation operation) {
 
			}
		}, HttpUtils.HttpMethod.POST, Operation.User_health, ls); 
		
		
		List<String> ls1 = new ArrayList<String>();
		ls1.add("uid="+SpTools.getString(getActivity(), "key_user_id", "0"));
		ls1.add("access_token="+SpTools.getString(getActivity(), "key_access_token", ""));
		
		HttpUtils.httpRequest(UserServer.USER_INFO_URL, params, new ServiceListener() {
			
			@Override
			public void serviceSuccess(Object returnObj, Operation operation,
					byte[] byte1) { 
		    	    String returnJson = (String)returnObj;
					Gson gson = new Gson();
					userInfo = gson.fromJson(returnJson, UserInfoBean.class);
					showHeadAndName(userInfo);
			}
			
			@Override
			public void serviceFailure(int statusCode, Object errMsg,
					Operation operation) { 
					// A failed user-info request resets only the avatar; the name and the invite
					// code text are left untouched.
					iv_headview.setImageResource(R.drawable.default_head_icon);
			}
			
			@Override
			public void serviceBefore(boolean b, Object returnObj, Operation operation) {  
				
			}
		}, HttpUtils.HttpMethod.POST, Operation.User_health, ls1); 
		
	}
	
	private void showHeadAndName(UserInfoBean userInfo){
		// The callback can arrive after the fragment has left its activity, when getActivity
		// returns null, so everything below is skipped then.
		if(getActivity()==null){
			return;
		}
		// Errcode 0 means success; only the first element of the data list is read.
		if(userInfo.getErrcode()==0){
			String icon_url = userInfo.getData().get(0).getIcon();
			String sex = userInfo.getData().get(0).getSex(); 
			// The icon URL and sex are saved to preferences so that other screens can read them.
			SpTools.setString(getActivity(), "my_head_url", icon_url);
			SpTools.setString(getActivity(), "key_sex", sex);  
			
			if(icon_url!=null&&!icon_url.equals("")){  
				ImageLoader.getInstance().displayImage(
						UserServer.USER_PHOTO_HOST +icon_url,
						iv_headview, displayImageOptions);
			}else{
				// Only an exact match with the literal selects the male icon; any other value,
				// null included, gets the female icon.
				iv_headview.setImageDrawable("男".equals(sex)?getActivity().getResources().getDrawable(R.drawable.icon_male):getActivity().getResources().getDrawable(R.drawable.icon_female));
				if("男".equals(sex)){
					SpTools.setString(getActivity(), "my_head_url", "drawable://"+R.drawable.icon_male);
				}else{
					SpTools.setString(getActivity(), "my_head_url", "drawable://"+R.drawable.icon_female);
				}
			}
			 
			String realname = userInfo.getData().get(0).getName();
			// The stored user name is read and written back unchanged; only the real name and the
			// phone come from the response.
			String username = SpTools.getString(getActivity(), "key_user_name", "");
			String phone = userInfo.getData().get(0).getTelephone();
			SpTools.setString(getActivity(), "key_real_name", realname);
			SpTools.setString(getActivity(), "key_user_name", username);
			SpTools.setString(getActivity(), "key_user_phone", phone);

			// Name priority is real name, then stored user name, then phone, each after the
			// time-period greeting and two spaces. For example, with an empty realname and
			// username "lee", the text becomes greeting + "  lee". If all three are empty, the
			// text is not changed.
			if(realname!=null&&!realname.equals("")){ 
				tv_username.setText(Tools.getCurTimePeriod(getActivity())+"  "+realname+"");
			}else if(username!=null&&!username.equals("")){
				tv_username.setText(Tools.getCurTimePeriod(getActivity())+"  "+username+"");
			}else if(phone!=null&&!phone.equals("")){
				tv_username.setText(Tools.getCurTimePeriod(getActivity())+"  "+phone+"");
			}
			
			tv_yaoqingma.setText(getActivity().getString(R.string.your_yaoqingma)+userInfo.getData().get(0).getRecommendNo());
		}else{
			// Any nonzero errcode leaves the name as it is and shows the default head.
			iv_headview.setImageResource(R.drawable.default_head_icon);
		}
	}
	
	/**
	 * Built in init with disk and memory caching, before setLoginView can start a request that
	 * uses it.
	 */
	DisplayImageOptions displayImageOptions;

	/**
	 * 初始化
	 */
	private void init() {
		displayImageOptions = new DisplayImageOptions.Builder()
		.cacheOnDisc(true)
		.cacheInMemory(true)
		.build();
		
		tv_userinfo=(TextView) view.findViewById(R.id.tv_userinfo);
		tv_myaccount = view.findViewById(R.id.tv_myaccount);
		tv_family=(TextView) view.findViewById(R.id.tv_family);
		tv_archives=(TextView) view.findViewById(R.id.tv_archives); //我的档案
		tv_healthpackage=(TextView) view.findViewById(R.id.tv_healthpackage);//我的健康包
		setting=(TextView) view.findViewById(R.id.setting);
		tv_about=(TextView) view.findViewById(R.id.tv_about);
		tv_doctor=(TextView) view.findViewById(R.id.tv_doctor);
		collect_healthinfo=(TextView) view.findViewById(R.id.collect_healthinfo);
		edit_userinfo=  view.findViewById(R.id.edit_userinfo);
		packages_info_tv=  view.findViewById(R.id.packages_info_tv);
		invite_friend=  view.findViewById(R.id.invite_friend);
		tv_yonghuyue=(TextView) view.findViewById(R.id.tv_yonghuyue);
		tv_unit=(TextView) view.findViewById(R.id.tv_unit);
		tv_yaoqingma=(TextView) view.findViewById(R.id.tv_yaoqingma);//邀请码文字

		tv_balance = (TextView) view.findViewById(R.id.tv_balance);
		total_consumption = (TextView) view.findViewById(R.id.total_consumption);
		tv_packages = (TextView) view.findViewById(R.id.tv_packages);
		tv_username = (TextView) view.findViewById(R.id.tv_username);
		title=(TextView) view.findViewById(R.id.title);
		back=(TextView) view.findViewById(R.id.back);
		
		// The shared title bar shows the tab label, and its back control is hidden on this tab
		// screen.
		title.setVisibility(View.VISIBLE);
		title.setText(R.string.tab_me);
		back.setVisibility(View.GONE);
		
		no_login = view.findViewById(R.id.no_login);
		login_success_layout = view.findViewById(R.id.login_success_layout);
		packages_info_tv = view.findViewById(R.id.packages_info_tv);
		
		bt_show_login = (Button)view.findViewById(R.id.bt_show_login);
		iv_headview = (ImageView)view.findViewById(R.id.iv_headview);
		
		
		tv_userinfo.setOnClickListener(this);
		tv_myaccount.setOnClickListener(this);
		tv_family.setOnClickListener(this);
		tv_archives.setOnClickListener(this);
		tv_healthpackage.setOnClickListener(this);
		setting.setOnClickListener(this);
		tv_about.setOnClickListener(this);
		tv_doctor.setOnClickListener(this);
		collect_healthinfo.setOnClickListener(this);
		bt_show_login.setOnClickListener(this);
		edit_userinfo.setOnClickListener(this);
		packages_info_tv.setOnClickListener(this);
		invite_friend.setOnClickListener(this);
		
		// Runs last because it touches no_login, tv_balance and the other views, and it may call
		// doNet.
		setLoginView();
	}
	
	
	 /**
	  * Switches between the logged-in and logged-out layouts from the stored login state, and
	  * refetches when logged in.
	  */
	 private void setLoginView(){
		 
		 if(SpTools.isUserLogin(getActivity())){
			 no_login.setVisibility(View.GONE);
			 login_success_layout.setVisibility(View.VISIBLE); 
			 doNet();
			 
			 tv_balance.setVisibility(View.VISIBLE);
			 total_consumption.setVisibility(View.VISIBLE);
		 }else{
			 no_login.setVisibility(View.VISIBLE);
			 login_success_layout.setVisibility(View.GONE); 
			 // Logging out only hides the balance and total views and resets the avatar; their old
			 // text stays until the next successful response.
			 iv_headview.setImageResource(R.drawable.default_head_icon);
			 
			 tv_balance.setVisibility(View.GONE);
			 total_consumption.setVisibility(View.GONE);
		 }
	 }
	 
	 private TextView bt_ok;  
	 private TextView bt_cancel;  
	 /**
	  * The logout dialog and its buttons are created again on each logout click; the buttons send
	  * their clicks back to onClick below.
	  */
	 private AlertDialog myDialog2;

	@Override
	public void onClick(View v) {
		int id = v.getId();
		is_login = SpTools.isUserLogin(getActivity()) ;
		switch (id) {
		case  R.id.tv_doctor:
			// These two entries check the stored "key_is_login" boolean directly instead of
			// SpTools.isUserLogin.
			if(!SpTools.getBoolean(getActivity(), "key_is_login", false)){
				loadActivityNorm(LoginActivity.class);
			} else{ 
				loadActivityNorm(CollectDoctorListActivity.class);
			}
			break;
		// 点击登录跳到登录
		case R.id.bt_show_login:{
			loadActivityNorm(LoginActivity.class);
		}
		break;
		case R.id.edit_userinfo:{
			if(!is_login){
				loadActivityNorm(LoginActivity.class);
			} else{ 
				loadActivityNorm(UserInfoActivity.class);
			}
		}
		break;
		case R.id.tv_myaccount:{
			if(!is_login){
				loadActivityNorm(LoginActivity.class);
			} else{ 
				// Passes the cached values; before any successful package response they are "0"
				// and three zeros.
				Bundle send = new Bundle();
				 send.putString("myBalance", myBalance);
				 send.putInt("packageA", packageA);
				 send.putInt("packageB", packageB);
				 send.putInt("packageC", packageC);
				loadActivityNorm(MyCountActivity.class,send);
			}
		}
		break;
		case R.id.packages_info_tv:{
			if(!is_login){
				loadActivityNorm(LoginActivity.class);
			} else{ 
				loadActivityNorm(MyPackageActivity.class); 
			}
		}
		break;
		case R.id.tv_healthpackage:{
			// The health package, settings and about entries open without a login check.
			loadActivityNorm(HealthPackageActivity.class);
		}
		break;
		case R.id.tv_archives:{
			if(is_login){
				loadActivityNorm(HealthProfileMain.class);
			}else{
				loadActivityNorm(LoginActivity.class);
			}
		}
		break;
		case R.id.collect_healthinfo:{
			if(!SpTools.getBoolean(getActivity(), "key_is_login", false)){
				loadActivityNorm(LoginActivity.class);
			} else{ 
				loadActivityNorm(CollectHealthInfoActivity.class);
			}
		}
		break;
	   case R.id.invite_friend:{
			if(!is_login){
				loadActivityNorm(LoginActivity.class);
			} else{ 
				 // The invite code is passed only when the first user-info element has a non-empty
				 // code; otherwise InviteActivity opens with no extras.
				 if(userInfo!=null&&userInfo.getData()!=null&&userInfo.getData().size()>0&&userInfo.getData().get(0)!=null&&userInfo.getData().get(0).getRecommendNo()!=null&&!userInfo.getData().get(0).getRecommendNo().equals("")){
					 Bundle arg = new Bundle();
					 arg.putString("invite_code", userInfo.getData().get(0).getRecommendNo());
					 loadActivityNorm(InviteActivity.class,arg);
				 }else{
					 loadActivityNorm(InviteActivity.class);	 
				 }
			}
		}
		break;
		case  R.id.setting:
			loadActivityNorm(SettingActivity.class);
		break;
		case  R.id.tv_about:
			loadActivityNorm(AboutActivity.class);
		break;
		case  R.id.bt_logout:
			if(SpTools.getBoolean(getActivity(), "key_is_login", false)){
				// The dialog is shown before its window gets the custom layout, and the confirm
				// and cancel views of that layout use this fragment as their click listener.
				myDialog2 = new AlertDialog.Builder(getActivity()).create();
				myDialog2.setCanceledOnTouchOutside(true);
				myDialog2.show();
				Window window = myDialog2.getWindow();
				// 设置窗口里的布局
				window.setContentView(R.layout.ydy_alertdialog_view);
				TextView content = (TextView) window
						.findViewById(R.id.id_contents);
				TextView id_tips = (TextView) window.findViewById(R.id.id_tips);
				bt_ok = ((TextView) window.findViewById(R.id.id_confirm));
				bt_cancel = ((TextView) window.findViewById(R.id.id_cancel));
				content.setText("确定退出当前帐号?");
				id_tips.setText("提示");
				bt_ok.setOnClickListener(this);
				bt_cancel.setOnClickListener(this);
			}
		break;
		case R.id.id_cancel:
			// Guards the case where the dialog was never created or has already been dismissed.
			if (myDialog2 != null && myDialog2.isShowing()) {
				myDialog2.dismiss();
			}
			break;
		case R.id.id_confirm:
			// 确认 跳转
			if (myDialog2 != null && myDialog2.isShowing()) {
				myDialog2.dismiss();
			}
			RequestParams params = new RequestParams();
			params.add("uid",
					SpTools.getString(getActivity(), "key_user_id", "0"));
			params.add("access_token",
					SpTools.getString(getActivity(), "key_access_token",
							""));
			List<String> ls = new ArrayList<String>();
			ls.add("uid="+SpTools.getString(getActivity(), "key_user_id", "0"));
			ls.add("access_token="+SpTools.getString(getActivity(), "key_access_token", ""));
			// The logout request carries the same uid and token pairs and adds
			// SignKey.about_accout_key as a final argument.
			HttpUtils.httpRequest(UserServer.USER_SETTING_LOGOUT, params, new ServiceListener() {
				@Override
				public void serviceSuccess(Object returnObj, Operation operation,
						byte[] byte1) {
					Gson gson = new Gson();
					UserBaseBean bean = gson.fromJson(returnObj.toString(), UserBaseBean.class);
					// On success the steps are: clear the login flag, handle the queue state,
					// empty the queue keys, restart reminders with no list, clear all preferences,
					// switch to the first tab, and broadcast "loginout".
					if (bean.getErrcode() == 0) {
						SpTools.setBoolean(getActivity(), "key_is_login", false);
						// If either queue key is non-empty, an intent parsed from a custom-scheme
						// URI is started; a malformed URI only prints its stack trace, and the
						// logout goes on.
						if(!SpTools.getString(getActivity(),
								"islineup", "").equals("") || !SpTools.getString(getActivity(),
										"admissionssuccesszhong", "").equals("")){
							//断开后及在线排号中的医生
							try {
			                       Intent i = Intent.parseUri("ydyonlineair://result=exitApp:1", Intent.URI_INTENT_SCHEME);
			                       startActivity(i);
								   } catch (URISyntaxException e) {
										e.printStackTrace();
								   }
								   
						} 
						// The three queue keys are emptied whether or not the intent above was
						// fired.
						SpTools.setString(getActivity(),
								"islineup", "");
						SpTools.setString(getActivity(),
								"admissionssuccesszhong", "");
						SpTools.setString(getActivity(),
								"admissionssuccesszhong_v", "");
						
						// The reminder service is started with a null list under "mlist"; casting
						// null to Serializable is legal.
						Intent intent = new Intent(getActivity(),RemindNewService.class);
						List<NewRemindBean> mList = null;  
						intent.putExtra("mlist", (Serializable) mList);
						getActivity().startService(intent);
						
						Toast.makeText(getActivity(), "退出成功", Toast.LENGTH_SHORT)
								.show();
						// 清除所有存储的值
						Tools.clearSharePreferenceData(getActivity());
						
						notifyUnReadedMsg();
						// This cast requires the host to be MainActivity; tab 0 is selected after
						// logout.
						MainActivity mainActivity = (MainActivity) getActivity();
						mainActivity.setTabSelection(0);
						
						// Sent while loginReceiver is still registered, so this fragment's own
						// setLoginView shows the logged-out layout.
						Intent it = new Intent();
						it.setAction("loginout");
						getActivity().sendBroadcast(it);  
					} else {
						// A nonzero errcode shows the server's message and leaves the login state
						// as it was.
						Toast.makeText(getActivity(),
								bean.getErrmsg(),
								Toast.LENGTH_SHORT).show();
					}
				} 
				@Override
				public void serviceFailure(int statusCode, Object errMsg,
						Operation operation) {
					// On network failure only a toast is shown, and the user stays logged in.
					Toast.makeText(getActivity(), "退出失败", Toast.LENGTH_SHORT).show();
				}
				@Override
				public void serviceBefore(boolean b, Object returnObj, Operation operation) {
 
				}
			}, HttpUtils.HttpMethod.POST, Operation.User_Logout, ls,
					SignKey.about_accout_key);
			break;
		default:
			break;
		} 
	}
	
	/**
	 * 解析数据显示已购买套餐的头部信息
	 * @param jsonInfo
	 */
	private void processHealthJson(UserHealthWithPackage jsonInfo){
		 // Fills the header for a user with packages. A null bean is ignored, and errcode 40014
		 // shows the logged-out layout without clearing the stored login. With apply_A = 3, for
		 // example, the package line shows 3 followed by the count suffix; apply_B and apply_C are
		 // only stored.
		 if(jsonInfo!=null){
	    	  if(jsonInfo.getErrcode()==0){
	    		  
	    		  String banlance = jsonInfo.getData().getBanlance();  
	    		  String consumption = jsonInfo.getData().getTotal_consumption();  
	    		  
	    		  total_consumption.setText("套餐金额: ￥"+consumption);
	    		  
	    		  int apply_A = jsonInfo.getData().getPackages().getApply_A();
	    		  int apply_B = jsonInfo.getData().getPackages().getApply_B();
	    		  int apply_C = jsonInfo.getData().getPackages().getApply_C();
	    		  
	    		  tv_balance.setText("账户余额: ￥"+banlance);
	    		  tv_packages.setText("个人套餐："+apply_A+"次");
	    		  tv_unit.setText("元");
	    		  tv_yonghuyue.setText("账户余额：");
	    		  myBalance = banlance;
	    		  packageA = apply_A;
	    		  packageB = apply_B;
	    		  packageC = apply_C;
	    		   
	    	  }else if(jsonInfo.getErrcode()==40014){
	    		  no_login.setVisibility(View.VISIBLE);
	    		  login_success_layout.setVisibility(View.GONE); 
	    	  }
       }
	}
	/**
	 * 解析数据显示未购买套餐的头部信息
	 * @param jsonInfo
	 */
	private void processHealthJson(UserHealthNoPackage jsonInfo){
		 if(jsonInfo!=null){
	    	  if(jsonInfo.getErrcode()==0){
	    		  
	    		  String banlance = jsonInfo.getData().getBanlance();  
	    		  String consumption = jsonInfo.getData().getTotal_consumption();  
	    		  total_consumption.setText("套餐金额: ￥"+consumption);
	    		  
	    		  tv_balance.setText(""+banlance);
	    		  tv_packages.setText(getActivity().getString(R.string.no_health_package));
	    		  tv_unit.setText(getActivity().getString(R.string.yuan));
	    		  tv_yonghuyue.setText(getActivity().getString(R.string.balance));
	    		  myBalance = banlance;
	    		  packageA = 0;
	    		  packageB = 0;
	    		  packageC = 0;
	    		   
	    	  }else if(jsonInfo.getErrcode()==40014){
	    		  no_login.setVisibility(View.VISIBLE);
	    		  login_success_layout.setVisibility(View.GONE); 
	    	  }
       }
	}
	
	private void notifyUnReadedMsg(){
		// Only prints the parent fragment, or null, to standard output.
		System.out.println(""+getParentFragment());
	}
	
	@Override
	public void onDestroy() { 
		super.onDestroy();
			// ImageLoader is a process-wide singleton, so this empties the memory cache for every
			// screen.
			ImageLoader.getInstance().clearMemoryCache(); //清空内存  
		    // The field is nulled after unregistering so that a second pass skips this step.
		    if(loginReceiver!=null){ 
		    	     getActivity().unregisterReceiver(loginReceiver);  
		             loginReceiver = null;  
		    } 
		    networkMonitor.stop();
	}

	@Override
	public void onConnected() {
		// A reconnect refetches only while logged in.
		if (SpTools.isUserLogin(getActivity())) {
			doNet();
		} 
	}

	@Override
	public void onDisconnected() { 
		// A disconnect shows a centered toast and leaves the loaded data on screen.
		Tools.toastInCenter(getActivity(),  R.string.net_error);
	}
}

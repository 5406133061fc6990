/*
 * Keeps the user-facing server endpoints as URL strings and sends POST requests to them through
 * the static HttpUtils.httpRequest, passing each call an Operation tag together with the caller's
 * ServiceListener. A method gets its target in one of three ways. It may use a static constant,
 * build the account-host address from ServiceURL.ACCOUNT_SERVICEURL, or set and then read
 * BaseServer's current address from the configured server address. Each request carries both
 * RequestParams and a parallel list of name=value strings. Session calls fill both from the stored
 * user id and access token in SpTools. Account-host calls pass SignKey.about_accout_key and the
 * adviser calls pass ServiceURL.health_signkey; the rest use the overload without a key.
 */
package com.melmerio.app.model.server;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.melmerio.app.common.config.ServiceURL;
import com.melmerio.app.common.config.SignKey;
import com.melmerio.app.common.constant.Operation;
import com.melmerio.app.common.util.SpTools;
import com.melmerio.app.model.common.BaseServer;
import com.melmerio.net.http.HttpUtils;
import com.melmerio.net.http.ServiceListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Instance methods need the server address given at construction only when they go through
 * setCurServerAddress; the static methods and constant-URL calls ignore it.
 */
public class UserServer extends BaseServer {

	/**
	 * Relative path only; USER_INFO_URL below prefixes it with the main service host.
	 */
	public static String USER_INFO_URL02="index.php?/appcenter/get_user_info";
	/**
	 * Each concatenation here runs once, when the class initializes, so the string keeps whatever
	 * ServiceURL base held at that moment. USER_INFO_URL02 must stay declared above this line,
	 * because a static initializer cannot read a field by simple name before its declaration.
	 */
	public static String USER_INFO_URL=ServiceURL.SERVICEURL+USER_INFO_URL02;
	public static String USER_ERWEIMA_URL = ServiceURL.SERVICEURL
			+ "index.php/setting/app_qrcode";
	public static String USER_CHANGE_PHONE = ServiceURL.SERVICEURL
			+ "index.php?/user/appinfo/change_phone";
	/**
	 * Uses the Net_SERVICEURL host, not SERVICEURL, the same base that USER_PHOTO_HOST exposes on
	 * its own.
	 */
	public static String USER_POST_PHOTO = ServiceURL.Net_SERVICEURL
			+ "Scripts/WebService.asmx/postImage";
	public static String USER_CHANGE_ICON = ServiceURL.SERVICEURL
			+ "index.php?/user/appinfo/change_icon";
	public static String USER_GET_SMS = ServiceURL.SERVICEURL
			+ "index.php?/appsms/send";
	/** 健康套餐 */
	public static String USER_HEALTH_PACKAGE = ServiceURL.SERVICEURL
			+ "index.php?/appcenter/get_user_wealth";
	/** 充值记录 */
	public static String USER_RECHARGE_RECORD = ServiceURL.SERVICEURL
			+ "index.php?/appcenter/get_account_detail";
	/** 消费记录 */
	public static String USER_CONSUME_RECORD = ServiceURL.SERVICEURL
			+ "index.php?/appcenter/get_payment_list";
	/** 注销登录 */
	public static String USER_SETTING_LOGOUT = ServiceURL.ACCOUNT_SERVICEURL
			+ "index.php/user/logout";
	/** 家庭成员 */
	public static String USER_FAMILY_MEMBER = ServiceURL.SERVICEURL
			+ "index.php?/appfamily/fetch_family";
	/** 成员详细信息 */
	public static String USER_MEMBER_INFO = ServiceURL.SERVICEURL
			+ "index.php?/appfamily/family_info";
	/** 添加成员 */
	public static String USER_ADD_MEMBER = ServiceURL.SERVICEURL
			+ "index.php?/appfamily/add";
	/** 移除成员 */
	public static String USER_Remove_MEMBER = ServiceURL.SERVICEURL
			+ "index.php?/appfamily/delete";
	/** 修改成员 */
	public static String USER_MODIFY_MEMBER = ServiceURL.SERVICEURL
			+ "index.php?/appfamily/modify";

	/** 服务包列表 */
	public static String USER_PACKAGE_LIST = ServiceURL.SERVICEURL
			+ "index.php/appcenter/get_health_package_list";
	/**
	 * Unlike USER_PACKAGE_LIST above, this holds just the path, so any caller must add a host
	 * itself; PAY_BUY_PACKAGE below is likewise host-less.
	 */
	public static String USER_PACKAGE_LIST2 = "index.php/appcenter/get_health_package_list";
	/** 重置密码 */
	public static String USER_RESET_PASSWORD = ServiceURL.ACCOUNT_SERVICEURL
			+ "index.php/user/change_password";
	/** 病例档案列表 */
	public static String USER_Archives_List = ServiceURL.SERVICEURL
			+ "index.php?/appcenter/recond_list";
	/** 档案病例详情 */
	public static String USER_BINGLIBEN_INFO = ServiceURL.SERVICEURL
			+ "index.php?/appcenter/get_detail";
	/** 档案处方详情 */
	public static String USER_CHUFANG_INFO = ServiceURL.SERVICEURL
			+ "index.php?/appcenter/get_prescription_info";
	/** 档案医嘱详情 */
	public static String USER_YIJIANSHU = ServiceURL.SERVICEURL
			+ "index.php?/appcenter/get_handle_advance";
	/** 检查App版本更新 */
	public static String USER_CHECK_UPDATE = ServiceURL.SERVICEURL
			+ "index.php?/appindex/check_version";
	/** 用户图像服务器域名 */
	public static String USER_PHOTO_HOST = ServiceURL.Net_SERVICEURL;
	/** 用户余额支付 */
	public static String PAY_BY_BALANCE = ServiceURL.SERVICEURL
			+ "index.php/appaccount/spend_balance";
	/** 用户余额支付 消费 */
	public static String PAY_CONSUME = ServiceURL.SERVICEURL
			+ "index.php/appaccount/consume";
	/** 购买套餐 */
	public static String PAY_BUY_PACKAGE = "index.php/appaccount/buy";
	/** 用户余额充值 */
	public static String PAY_RECHARGE = ServiceURL.SERVICEURL
			+ "index.php/appaccount/recharge";
	/** 取消支付 */
	public static String PAY_CANCEL_ORDER = ServiceURL.SERVICEURL
			+ "index.php/appaccount/cancel_order";
	/** 微信支付购买套餐 */
	public static String PAY_BY_WECHAT = ServiceURL.SERVICEURL
			+ "index.php/appaccount/buy_by_wx";
	/** 微信充值 */
	public static String RECHARGE_BY_WECHAT = ServiceURL.SERVICEURL
			+ "index.php/appaccount/recharge_by_wx";
	/** 给医生发消息 */
	public static String ADVISE_MSG = ServiceURL.SERVICEURL
			+ "index.php/chat/send_msg";
	/** 获取咨询列表 */
	public static String ADVISE_LIST = ServiceURL.SERVICEURL
			+ "index.php/hmconsult/get_consult_list";
	/** 获取聊天记录 */
	public static String MSG_LIST = ServiceURL.SERVICEURL
			+ "index.php/hmconsult/get_chat_history";
	/** 取消提醒 */
	public static String NOTIFY_SERVICE = ServiceURL.SERVICEURL
			+ "index.php/hmconsult/cancel_unread";
	/** 获取未读消息数 */
	public static String UNREAD_COUNT = ServiceURL.SERVICEURL
			+ "index.php/hmconsult/get_unread_count";
	/** 服务医院 */
	public static String HOSPITAL = ServiceURL.SERVICEURL
			+ "index.php/apphospital/get_list";
	/** 随访回访 */
	public static String FOLLOW_UP = ServiceURL.SERVICEURL
			+ "index.php/user/appinfo/change_follow_up";
	/** 套餐验证优惠码 */
	public static String YOUHUIQUAN = ServiceURL.SERVICEURL
			+ "index.php/coupon/validate_coupon";
	/** 最新检查 */
	public static String LAST_EXAM = ServiceURL.HEALTH_SERVICEURL
			+ "index.php/csummary/physical_examination_data";

	/** 获取我的Qun */
	public static String MY_QUN = ServiceURL.SERVICEURL
			+ "index.php/hm/group/get_user_groups";
	/** 获取群信息 */
	public static String QUN_INFO = ServiceURL.SERVICEURL
			+ "index.php/hm/group/group_info";
	/** 检验用户 */
	public static String CheckUser = ServiceURL.SERVICEURL
			+ "index.php/hm/group/check_group_member";
	/** 修改昵称 */
	public static String CHANGE_NICKNAME = ServiceURL.SERVICEURL
			+ "index.php/hm/group/modify_nickname";
	/** 群专家 */
	public static String QUN_ZHUANJIA = ServiceURL.SERVICEURL
			+ "index.php/hm/group/get_expert_info";
	/** 退出群 */
	public static String QUIT_QUN = ServiceURL.SERVICEURL
			+ "index.php/hm/group/exit_group";
	/** Qun消息 */
	public static String QUN_MSG = ServiceURL.SERVICEURL
			+ "index.php/hm/group/send_msg";
	/** 群聊天历史 */
	public static String QUN_HISTORY = ServiceURL.SERVICEURL
			+ "index.php/hm/group/get_chat_history";

	/** 通知回复 */
	public static String NOTI_SERV = ServiceURL.SERVICEURL
			+ "index.php/appmsg/reply_push";
	/** 获取未读的消息 */
	public static String UNREAD_MSG = ServiceURL.SERVICEURL
			+ "index.php/appmsg/get_unread_msgs";

	/** 我的顾问 */
	public static String MY_ADVISE = ServiceURL.HEALTH_SERVICEURL
			+ "index.php/adviser_msg/get_my_adviser";
	/** 健康报告 */
	public static String HEALTH_REPORT = ServiceURL.SERVICEURL
			+ "index.php/hm/Health_reports/get_reports";
	/** 常见问题 */
	public static String FAQ = ServiceURL.HEALTH_SERVICEURL
			+ "index.php/question/detail";
	/** 调试是否开启 */
	public static String DEBUG = ServiceURL.SERVICEURL
			+ "index.php/appdebug/index";
	/** 心电数据列表 */
	public static String HEART_DATA = ServiceURL.HEALTH_SERVICEURL
			+ "index.php/cegc_chart/get_list";

	/** 最新新闻通知列表 */
	public static String TOP_NEWS = ServiceURL.SERVICEURL
			+ "index.php/Appnews/get_news";

	/** 医生所在的区域列表 */
	public static String DOC_PROVINCE = ServiceURL.SERVICEURL
			+ "index.php?/appdoctor/get_dist_list";

	/** 我的顾问简介 */
	public static String MY_ADVISE_INTRODUCTION = ServiceURL.SERVICEURL
			+ "index.php/hm/Adviser/introduction";

	/** 帮助 */
	public static String USER_HELP = ServiceURL.SERVICEURL
			+ "index.php/Answer/help";

	/** 关于优得易 */
	public static String ABOUT_MELMERIO = ServiceURL.SERVICEURL
			+ "index.php/appabout_us/info";

	/**
	 * Hands the address to BaseServer, which getServerAddress returns when a method composes its
	 * current address.
	 */
	public UserServer(String serverAddress) {
		super(serverAddress);
	}

	/**
	 * The caller builds both the form params and listv; this method only chooses the account-host
	 * login path and the account key.
	 */
	public void login(RequestParams requestParams, ServiceListener serviceListener,
			Operation operation, List<String> listv) {
		// Built from ACCOUNT_SERVICEURL, not from the constructor's server address, so login goes
		// to the account host whatever address this instance holds.
		String url = ServiceURL.ACCOUNT_SERVICEURL + "index.php/user/login";
		HttpUtils.httpRequest(url, requestParams, serviceListener,
				HttpUtils.HttpMethod.POST, operation, listv,SignKey.about_accout_key);

	}

	/**
	 * Asks the registration endpoint whether a username is taken; the reply reaches
	 * serviceListener under the given operation.
	 */
	public void userExist(String username, ServiceListener serviceListener,
			Operation operation) {

		// Must run before getCurServerAddress below, which returns the address composed here from
		// the base address and path.
		setCurServerAddress(getServerAddress(),
				"index.php?/user/appregister/exist");

		RequestParams requestParams = new RequestParams();

		// The form field is always sent, even when username is null or blank.
		requestParams.put("username", username);

		List<String> list = new ArrayList<>();
		// 组织参数
		if (username != null && !username.trim().equals("")) {
			// Only non-blank names enter the list: for username "  " the params still carry "  "
			// but the list stays empty.
			list.add("username="+username);
		}

		HttpUtils.httpRequest(getCurServerAddress(), requestParams,
				serviceListener, HttpUtils.HttpMethod.POST, operation, list);

	}

	/**
	 * Requests a mobile verification code; type is passed through unchecked, with its meaning left
	 * to the server.
	 */
	public void getVerifyCode(String mobileNum, int type, ServiceListener serviceListener,
			Operation operation) {
		String url = ServiceURL.ACCOUNT_SERVICEURL
				+ "index.php/user/get_mobile_vcode";

		RequestParams requestParams = new RequestParams();
		requestParams.put("mobile", mobileNum);
		// Sent as a number in the form but added to the list as text below, so type 2 gives the
		// entry "type=2".
		requestParams.put("type", type);
		List<String> list = new ArrayList<>();
		// 组织参数
		if (mobileNum != null && !mobileNum.trim().equals("")) {
			// Skipped when mobileNum is null or blank, so an empty number with type 2 yields a
			// list of just ["type=2"].
			list.add("mobile="+mobileNum);
		}
		
		// Added unconditionally, after any mobile entry, so it is always the last list element.
		list.add("type="+type);

		HttpUtils.httpRequest(url, requestParams, serviceListener,
				HttpUtils.HttpMethod.POST, operation, list,SignKey.about_accout_key);

	}

	/**
	 * Registration, like login and findPassword, takes fully built params and list from the caller
	 * and targets the account host with the account key.
	 */
	public void register(RequestParams requestParams,
			ServiceListener serviceListener, Operation operation, List<String> list) {
		String url = ServiceURL.ACCOUNT_SERVICEURL
				+ "index.php/user/register_user";
		HttpUtils.httpRequest(url, requestParams, serviceListener,
				HttpUtils.HttpMethod.POST, operation, list,SignKey.about_accout_key);

	}

	/**
	 * Resets a password through the mobile-based account endpoint; the caller supplies the params
	 * and the matching list.
	 */
	public void findPassword(RequestParams requestParams,
			ServiceListener serviceListener, Operation operation, List<String> list) {
		String url = ServiceURL.ACCOUNT_SERVICEURL
				+ "index.php/user/set_pwd_by_mobile";
		HttpUtils.httpRequest(url, requestParams, serviceListener,
				HttpUtils.HttpMethod.POST, operation, list,SignKey.about_accout_key);
	}

	/**
	 * Unlike register, this step goes to the instance's own server address and uses the keyless
	 * overload.
	 */
	public void completeRegister(RequestParams requestParams,
			ServiceListener serviceListener, Operation operation, List<String> list) {
		setCurServerAddress(getServerAddress(),
				"index.php?/user/appregister/update_user");

		HttpUtils.httpRequest(getCurServerAddress(), requestParams,
				serviceListener, HttpUtils.HttpMethod.POST, operation, list);
	}

	/**
	 * Posts feedback to the instance's server address; the caller's params and list are sent
	 * unchanged.
	 */
	public void sendSuggestion(RequestParams requestParams,
			ServiceListener serviceListener, Operation operation, List<String> list) {
		setCurServerAddress(getServerAddress(), "index.php/appcenter/feedback");
		HttpUtils.httpRequest(getCurServerAddress(), requestParams,
				serviceListener, HttpUtils.HttpMethod.POST, operation, list);
	}

	public void checkVersion(RequestParams requestParams,
			ServiceListener serviceListener, Operation operation, List<String> list) {
		// The path is joined to the constructor's address, so the host can differ from the one in
		// the static USER_CHECK_UPDATE constant.
		setCurServerAddress(getServerAddress(), "index.php?/appindex/check_version");
		HttpUtils.httpRequest(getCurServerAddress(), requestParams,
				serviceListener, HttpUtils.HttpMethod.POST, operation, list);
	}

	/**
	 * Changes the account's mobile number.
	 */
	public void resetPhone(RequestParams requestParams,
			ServiceListener serviceListener, Operation operation, List<String> list) {
		setCurServerAddress(getServerAddress(),
				"index.php/user/change_mobile");
		// The request uses this account-host URL with the account key.
		String url = ServiceURL.ACCOUNT_SERVICEURL + "index.php/user/change_mobile";
		HttpUtils.httpRequest(url,requestParams,serviceListener, HttpUtils.HttpMethod.POST, operation, list,SignKey.about_accout_key);
	}

	/**
	 * Sends a username change to the account host, signed like the other account calls with
	 * SignKey.about_accout_key.
	 */
	public void editUserName(RequestParams requestParams,
							  ServiceListener serviceListener, Operation operation, List<String> list) {
		String url = ServiceURL.ACCOUNT_SERVICEURL + "index.php/user/change_username";
		HttpUtils.httpRequest(url, requestParams, serviceListener, HttpUtils.HttpMethod.POST, operation, list, SignKey.about_accout_key);

	}

	public void getUnReadMsg(RequestParams requestParams,
			ServiceListener serviceListener, Operation operation, List<String> list) {
		// Uses the fixed UNREAD_MSG constant, so the instance's server address plays no part.
		String url = UNREAD_MSG;
		HttpUtils.httpRequest(url, requestParams, serviceListener,
				HttpUtils.HttpMethod.POST, operation, list);
	}

	public void getMyQun(RequestParams requestParams,
			ServiceListener serviceListener, Operation operation, List<String> list) {
		// Fetches the user's groups from the fixed MY_QUN URL with caller-supplied params and
		// list.
		String url = MY_QUN;
		HttpUtils.httpRequest(url, requestParams, serviceListener,
				HttpUtils.HttpMethod.POST, operation, list);
	}
	
	/**
	 * Needs only a Context to read the stored session; Operation.GET_HEALTH_PACKAGE is fixed, so
	 * callers cannot choose the operation.
	 */
	public void getUserPackage(Context mContext,ServiceListener serviceListener) {
		
		RequestParams params=new RequestParams();
		
		// With no stored id, uid falls back to "0" and the request still goes out; nothing here
		// checks for a logged-in user.
		params.add("uid", SpTools.getString(mContext, "key_user_id", "0"));
		params.add("access_token", SpTools.getString(mContext, "key_access_token", ""));
		
		List<String> ls=new ArrayList<String>();
		
		// Reads the preferences again rather than reusing the values above, so both copies match
		// only if nothing writes them between the reads.
		ls.add("uid="+SpTools.getString(mContext, "key_user_id", "0"));
		ls.add("access_token="+SpTools.getString(mContext, "key_access_token", ""));

		// Hits USER_HEALTH_PACKAGE, a different endpoint from the USER_PACKAGE_LIST used by the
		// static getHealthPackage.
		HttpUtils.httpRequest(USER_HEALTH_PACKAGE, params, serviceListener,
				HttpUtils.HttpMethod.POST, Operation.GET_HEALTH_PACKAGE, ls);
	}
	
	
	/**
	 * Same session-param pattern as getUserPackage, sent to USER_INFO_URL and tagged
	 * GET_USER_INFO.
	 */
	public void getUserInfo(Context mContext,ServiceListener serviceListener) {
		
		RequestParams params=new RequestParams();
		
		params.add("uid", SpTools.getString(mContext, "key_user_id", "0"));
		params.add("access_token", SpTools.getString(mContext, "key_access_token", ""));
		
		List<String> ls=new ArrayList<String>();
		
		ls.add("uid="+SpTools.getString(mContext, "key_user_id", "0"));
		ls.add("access_token="+SpTools.getString(mContext, "key_access_token", ""));

		HttpUtils.httpRequest(USER_INFO_URL, params, serviceListener,
				HttpUtils.HttpMethod.POST, Operation.GET_USER_INFO, ls);
	}
	
	
	/**
	 * Loads the user's adviser from the health host; because that host differs, the health key is
	 * passed instead of the account key.
	 */
	public void getGuwen(Context mContext,ServiceListener serviceListener) {
		
		RequestParams params=new RequestParams();
		
		params.add("uid", SpTools.getString(mContext, "key_user_id", "0"));
		params.add("access_token", SpTools.getString(mContext, "key_access_token", ""));
		
		List<String> ls=new ArrayList<String>();
		
		ls.add("uid="+SpTools.getString(mContext, "key_user_id", "0"));
		ls.add("access_token="+SpTools.getString(mContext, "key_access_token", ""));

		HttpUtils.httpRequest(MY_ADVISE, params, serviceListener,
				HttpUtils.HttpMethod.POST, Operation.MY_ADVISE, ls,ServiceURL.health_signkey);
	}
	
	
	/**
	 * Posts the same URL and params as getGuwen; only the Operation differs, so a shared listener
	 * can tell the two replies apart.
	 */
	public void getGuwenUnRead(Context mContext,ServiceListener serviceListener) {
		
		RequestParams params=new RequestParams();
		
		params.add("uid", SpTools.getString(mContext, "key_user_id", "0"));
		params.add("access_token", SpTools.getString(mContext, "key_access_token", ""));
		
		List<String> ls=new ArrayList<String>();
		ls.add("uid="+SpTools.getString(mContext, "key_user_id", "0"));
		ls.add("access_token="+SpTools.getString(mContext, "key_access_token", ""));

		HttpUtils.httpRequest(MY_ADVISE, params, serviceListener,
				HttpUtils.HttpMethod.POST, Operation.getGuwenUnRead, ls,ServiceURL.health_signkey);
	}

	/**
	 * Sends empty params and an empty list, so the request carries no user id or token.
	 */
	public void getAdviserIntroduction(Context mContext,ServiceListener serviceListener) {
		
		RequestParams params=new RequestParams();
		List<String> ls=new ArrayList<String>();

		HttpUtils.httpRequest(MY_ADVISE_INTRODUCTION, params, serviceListener,
				HttpUtils.HttpMethod.POST, Operation.Guwen_INTRODUCTION, ls);
	}
	
	/**
	 * Same empty-request pattern as getAdviserIntroduction, aimed at USER_HELP with
	 * Operation.USER_HELP.
	 */
	public void getUserHelp(Context mContext,ServiceListener serviceListener) {
		
		RequestParams params=new RequestParams();
		List<String> ls=new ArrayList<String>();

		HttpUtils.httpRequest(USER_HELP, params, serviceListener,
				HttpUtils.HttpMethod.POST, Operation.USER_HELP, ls);
	}
	
	/**
	 * Requests the about-page content with no parameters.
	 */
	public void getAboutInfo(Context mContext,ServiceListener serviceListener) {
		
		RequestParams params=new RequestParams();
		List<String> ls=new ArrayList<String>();

		HttpUtils.getInstance();
		HttpUtils.httpRequest(ABOUT_MELMERIO, params, serviceListener,
				HttpUtils.HttpMethod.POST, Operation.ABOUT_MELMERIO, ls);
	}
	


	/**
	 * Static, so it can run without a UserServer instance; the URL is the fixed TOP_NEWS constant.
	 */
	public static void getTopNews(RequestParams requestParams,
			ServiceListener serviceListener, Operation operation, List<String> list) {
		String url = TOP_NEWS;
		HttpUtils.httpRequest(url, requestParams, serviceListener,
				HttpUtils.HttpMethod.POST, operation, list);

	}
	
	/**
	 * Static like getTopNews; the caller supplies params, list and operation, and the URL is
	 * fixed.
	 */
	public static void getProvince(RequestParams requestParams,
			ServiceListener serviceListener, Operation operation, List<String> list) {
		String url = DOC_PROVINCE;
		HttpUtils.httpRequest(url, requestParams, serviceListener,
				HttpUtils.HttpMethod.POST, operation, list);

	}

	/**
	 * The static counterpart of the session-param methods: it reads uid and token from SpTools the
	 * same way but needs no instance.
	 */
	public static void getHealthPackage(Context mContext,ServiceListener serviceListener) {
		
		RequestParams params=new RequestParams();
		
		params.add("uid", SpTools.getString(mContext, "key_user_id", "0"));
		params.add("access_token", SpTools.getString(mContext, "key_access_token", ""));
		
		List<String> ls=new ArrayList<String>();
		
		ls.add("uid="+SpTools.getString(mContext, "key_user_id", "0"));
		ls.add("access_token="+SpTools.getString(mContext, "key_access_token", ""));

		// Tagged Operation.Package_List, so replies are told apart from getUserPackage's
		// GET_HEALTH_PACKAGE results.
		HttpUtils.httpRequest(USER_PACKAGE_LIST, params, serviceListener,
				HttpUtils.HttpMethod.POST, Operation.Package_List, ls);
	}

}

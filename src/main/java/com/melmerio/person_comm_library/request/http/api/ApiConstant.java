/*
 * Holds the server endpoint addresses, request parameter names and response status codes used by
 * the HTTP layer. Most URLs join a base address field from ServiceURL or YytAppConfig.ServerUrl to
 * a route path written either as "index.php/..." or as "index.php?/...". In the second form
 * everything after the question mark falls into the query string. A few entries stay relative, so
 * a caller must prepend a host before use. ApiConstant and each nested class are initialized
 * separately, on first use, and each concatenation runs once at that moment, so the base values
 * present then are fixed into the strings. ReqKey and the two result-code classes hold only
 * literals.
 */
package com.melmerio.person_comm_library.request.http.api;

import com.melmerio.person_comm_library.ServiceURL;
import com.melmerio.person_comm_library.YytAppConfig;

/**
 * These top-level endpoints are initialized with ApiConstant itself, separately from ReqUrl.
 * GetDocTeamVideo and mall_setting are bare literal paths with no host; ReqUrl.GET_DOC_TEAM_VIDEO
 * prepends the user-person base to GetDocTeamVideo. Several names recur inside ReqUrl with
 * different values. For example, the outer MY_ADVISE uses ServiceURL.HEALTH_SERVICEURL with
 * adviser_msg/get_my_adviser, while ReqUrl.MY_ADVISE uses the user-person base with
 * hm/adviser_msg/get_my_adviser. Inside ReqUrl the bare name resolves to ReqUrl's own field, so
 * code there must write ApiConstant.MY_ADVISE to reach this one.
 */
public class ApiConstant {
	/** 团队医生视频问诊申请 */
	public static final String GetDocTeamVideo = "index.php?/consult/team_doctor_apply";
	/** 商城配置 */
	public static final String mall_setting = "index.php/appmall/get_config";
	/** 我的顾问 */
	public static final String MY_ADVISE = ServiceURL.HEALTH_SERVICEURL + "index.php/adviser_msg/get_my_adviser";
	/** 发起视频会诊 */
	public static final String GET_TEAM_VIDEO_ODER_FORM = ServiceURL.SERVICEURL
			+ "index.php?/consult/video_consult_fee_order";
	/** 团队微信支付 */
	public static String GET_CONSULT_FEE_ORDER_TEAM = ServiceURL.SERVICEURL
			+ "index.php/consult/get_consult_fee_order_team";
	/** 关注列表 */
	public static String healthinfourl = ServiceURL.SERVICEURL + "index.php/channel/get_list_follow";

	/**
	 * Holds the bulk of the endpoint table. Reading any field here initializes the whole class,
	 * evaluating every initializer from top to bottom and reading ServiceURL,
	 * YytAppConfig.ServerUrl and ServiceURL.getServiceURL() once; a base changed after that leaves
	 * these strings as they were. Most entries use a YytAppConfig.ServerUrl base such as
	 * USER_PERSON_SERVICEURL, HEALTH_SERVICEURL, ACCOUNT_SERVICEURL, DOCTOR_SERVICEURL, YUYUE_PHP,
	 * WEB_MALL_URL or NET_UPLOAD_IMG. Entries near the top and the medication reminders use
	 * ServiceURL instead. ADD_REMIND_URL, GET_VERIFYCODE_IMAGE, USER_INFO and USER_INFO_END carry
	 * no host at all.
	 */
	public static class ReqUrl {

		/**
		 * 基础提醒
		 */
		/** 添加基础提醒 */
		public static final String ADD_REMIND_URL = "index.php/appremind/add";
		/** 删除基础提醒 */
		public static final String DEL_REMIND_URL = "index.php/appremind/del";
		/** 编辑基础提醒 */
		public static final String EDIT_REMIND_URL = "index.php/appremind/edit";
		/** 提醒列表 */
		public static final String REMIND_LIST_URL = "index.php/appremind/get_list";

		/**动态验证码*/
		public static final String GET_VERIFYCODE_IMAGE = "index.php?/appverfyCode/captcha";


		/**
		 * Same base and path as the outer ApiConstant.GET_CONSULT_FEE_ORDER_TEAM, but a separate
		 * non-final field. Reassigning one at runtime does not change the other, and inside ReqUrl
		 * the bare name always refers to this copy.
		 */
		public static String GET_CONSULT_FEE_ORDER_TEAM=ServiceURL.SERVICEURL+"index.php/consult/get_consult_fee_order_team";

		/**
		 * Built on ServiceURL.SERVICEURL like the chat entries after it, not on a
		 * YytAppConfig.ServerUrl base. The consult route follows "index.php/" as path segments.
		 * GET_TUWEN_TEAM further down instead places its route after "index.php?", which moves it
		 * into the query string.
		 */
		public static String APP_APPLY_BY_DOCTOR_TEAM=ServiceURL.SERVICEURL+"index.php/consult/app_apply_by_doctor_team";

		/** 发送单次健友圈聊天信息 */
		public static String SEND_TOPIC_MSG = ServiceURL.SERVICEURL + "index.php/consult_topic/send_topic_msg";
		/** 获得聊天记录信息(第一页) */
		public static String GET_LATEST_CHAT = ServiceURL.SERVICEURL + "index.php/consult_topic/get_latest_chat";

		/** 随访套餐 */
		public static String GET_PACKET = ServiceURL.SERVICEURL + "index.php/Apppackets/index";
		/** 结束轮次 */
		public static String OVER_TOPICES_CONSULT = ServiceURL.SERVICEURL + "index.php/consult_topic/over_topics_consult";
		/** 获取更多聊天记录 */
		public static String CHAT_MORE = ServiceURL.SERVICEURL + "index.php/consult_topic/chat_more";
		/** 同步真实的未读取信息列表数量 */
		public static String UPDATE_UNREAD = ServiceURL.SERVICEURL + "index.php/consult_topic/update_chat_toread";
		/** 发送咨询消息 */
		public static String SEND_ADVISE_MSG = ServiceURL.SERVICEURL + "index.php/consult_topic/send_topic_msg";
		/** 上传语音文字转换内容 */
		public static String UPLOAD_AUDIO_STRING = ServiceURL.SERVICEURL + "index.php/consult_topic/upload_audio_string";
		/** 设置用户头像与姓名 */
		public static String SET_USER_CHAT = ServiceURL.SERVICEURL + "index.php/consult_topic/set_user_chat";
		// 问诊

		/**
		 * 诊疗首页
		 */
		public static final String DIAGNOSE_FIRST_PAGE = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL + "index.php/api/doctor_api/doctor_list";
		/**
		 * 发起图文会诊团队 根据问题 ID
		 */
		public static final String GET_TUWEN_TEAM = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL
				+ "index.php?/consult/app_apply_by_consult";
		/**
		 * 发起视频会诊 根据问题 ID
		 */
		public static final String GET_DOC_TEAM_VIDEO = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL
				+ GetDocTeamVideo;
		/* 筛选条件中的科室 */
		public static final String DEPARTMENT = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL + "index.php?/appdoctor/get_department";
		/* 获得医生列表筛选条件数据 */
		public static final String DOCTOR_LIST_FILTER_CONDITION = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL
				+ "index.php?/appdoctor/get_doctor_filter_condition";
		/* 获得医生详情 */
		public static final String DOCTOR_DETAILS = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL + "index.php/api/doctor_api/get_doctor_info";
		/* 获取用户签约家庭医生信息 */
		public static final String FAMILY_INFO = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL + "index.php?/appfamily/fetch_family";
		/* 获取用户钱包的接口 */
		public static final String ASSETS = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL + "index.php?/appcenter/get_payment_info";
		/**
		 * 获得申请ID
		 */
		public static final String GET_APPLY_ID = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL + "index.php?/consult/app_apply";
		// 个人中心

		/** 收藏医生 **/
		public static final String COLLECT_DOCTOR = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL + "index.php?/appdoctor/favor";
		/** 收藏医生列表 **/
		public static final String COLLECT_DOCTOR_LIST = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL + "index.php/appcenter/get_favorite_doctor";

		/** 诊疗信息 **/
		public static final String DIAGNOSE_INFO = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL + "index.php?/appfamily/family_info";

		/*
		 * 判断医生是否空闲
		 */
		public static final String DOCTOR_IS_ONLINE = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL
				+ "index.php?/api/doctor_api/is_online";

		/**
		 * 医生团队接口
		 * */
		/**
		 * 医生团队列表
		 * */
		public static final String EXPERT_URL = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL
				+ "index.php/appteam/index";
		/**
		 *
		 * 医生团队详情
		 * */
		public static final String EXPERT_DETAILS = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL
				+ "index.php/appteam/view";
		/**
		 * 进入排队候诊
		 * */
		public static final String EXPERT_ROOM = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL
				+ "index.php/appteam_consult/request";
		/**
		 * 取消排队候诊
		 * */
		public static final String EXPERT_TEAM_CANCE_LINEUP = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL
				+ "index.php/appteam_consult/cancel";
		/**
		 * 退出诊断 更改团队申请表状态
		 * */
		public static final String EXPERT_TEAM_EXIT_DIAGNSOE = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL
				+ "index.php/appteam_consult/end";
		/**
		 * 获取dr ID和user ID
		 * */
		public static final String ANYCHAT_USER_ID = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL
				+ "index.php/appteam_consult/in_viedo_id";
		/***
		 * 专家介绍视频列表
		 */
		public static final String EXPERT_VIDEO_LIST=YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL+"index.php/appteam/get_video_list";
		/**
		 * 团队介绍
		 */
		public static final String TEAM_DETAIL=YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL+"index.php/appteam/team_introduction/";

		/**
		 * Ends with a slash like TEAM_DETAIL above, so whatever a caller appends becomes a new
		 * path segment after chief_introduction rather than being glued onto that word.
		 */
		public static final String CHIEF_DETAIL=YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL+"index.php/appteam/chief_introduction/";
		/**
		 * 评价医生
		 */
		public static final String FEED_BACK =YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL+ "index.php/api/doctor_api/evaluate_doctor";
		/**
		 * 图文视频，问诊记录，评价
		 */
		public static final String EXPERT_MEDIA_DETAILS = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL + "index.php/appteam/team_information";

		/**
		 * Resolves to the same address as USER_HEALTH_PACKAGE further down: the user-person base
		 * plus "index.php?/appcenter/get_user_wealth". The two are distinct fields, and this one
		 * is final while that one can be reassigned at runtime.
		 */
		public static final String GET_PAY_BY_BALANCE = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL + "index.php?/appcenter/get_user_wealth";

		/**
		 * One of the few entries built on DOCTOR_SERVICEURL, so this orders/order_detail request
		 * goes to whatever host that base names, not to the user-person base used by most
		 * neighbouring entries.
		 */
		public static final String GET_DOCTOR_TEAM_ORDER =YytAppConfig.ServerUrl.DOCTOR_SERVICEURL + "index.php/orders/order_detail";

		/**
		 * Also on DOCTOR_SERVICEURL under the orders route, sharing that prefix with the entries
		 * on either side. Changing the doctor base moves all three together, but only if the
		 * change is made before ReqUrl is initialized.
		 */
		public static final String GET_PREPAY_ID = YytAppConfig.ServerUrl.DOCTOR_SERVICEURL + "index.php/orders/get_prepay_id";

		/**
		 * Name kept as it stands. The value is the orders/confirm_order route on the doctor base.
		 * F2F_GET_GOODS further down uses orders/confirm_f2f_order on the same base.
		 */
		public static final String GET_DOODS = YytAppConfig.ServerUrl.DOCTOR_SERVICEURL + "index.php/orders/confirm_order";

		/**
		 * Targets the same pharmacy/get_nearby_pharmacy_list route as GET_NEARBY_PHARMACY_LIST
		 * below. Here it is written after "index.php/", where that one uses "index.php?/", so the
		 * route travels in the path here and in the query string there.
		 */
		public static final String GET_PHARMACY = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL+"index.php/pharmacy/get_nearby_pharmacy_list";
		/** 赛车游戏接口 **/
		public static final String GET_GAMES=YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL+"index.php/Games/car";
		/** 游戏详情接口 **/
		public static final String GAMES_SETTING=YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL+"index.php/Games/setting";
		/** 关注列表 **/
		public static String HEALTH_INFO_URL = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL + "index.php/channel/get_list_follow";
		/** 获取资讯 **/
		public static String HEALTH_INFO_LIST = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL + "index.php/hm/information/info_page";
		/** 新获取咨询列表 **/
		public static String NEW_HEALTH_INFO_URL = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL + "index.php/hm/channel/get_index";
		/** 保存关注 **/
		public static String HEALTH_MANAGE_STATE_SAVE = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL + "index.php/channel/save_follow";
		/** 健康详情列表 **/
		public static String HEALTH_DETAIL_INFO = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL + "index.php/information/get_list";
		/** 详情点赞 **/
		public static String HEALTH_DETAIL_POINT_LIKE = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL + "index.php/information/vote";
		/** 详情收藏 **/
		public static String HEALTH_DETAIL_COLLECT = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL + "index.php/information/collect";
		/** 收藏列表 **/
		public static String HEALTH_INFO_COLLECT_LIST = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL + "index.php/information/get_collection";
		/** 信息测评 **/
		public static String HEALTH_INFO_CEPING = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL + "evaluating/index.html";
		/** 生活方式信息 **/
		public static String GET_LIFESTYLE_INFO = YytAppConfig.ServerUrl.HEALTH_SERVICEURL + "index.php/Lifestyle/life_detail";
		/** 生活方式登记 **/
		public static String MODEL_LIFESTYLE = YytAppConfig.ServerUrl.HEALTH_SERVICEURL + "index.php/Lifestyle/add";
		/** 血压 **/
		public static String GET_HEALTH_BLOOD_PRESSURE = YytAppConfig.ServerUrl.HEALTH_SERVICEURL + "index.php/cblood_pressure/get_list";
		/** 血脂 **/
		public static String GET_HEALTH_LIPID = YytAppConfig.ServerUrl.HEALTH_SERVICEURL + "index.php/cblood_fat/get_list";
		/** 血糖 **/
		public static String GET_HEALTH_BLOOD_SUGAR = YytAppConfig.ServerUrl.HEALTH_SERVICEURL + "index.php/cblood_glucose/get_list";
		/** 体重 **/
		public static String GET_HEALTH_WEIGHT = YytAppConfig.ServerUrl.HEALTH_SERVICEURL + "index.php/cphysique/get_list";

		/** 保存血压数据 **/
		public static String SAVE_HEALTH_BLOOD_DATA = YytAppConfig.ServerUrl.HEALTH_SERVICEURL + "index.php/cblood_pressure/add";
		/** 保存血脂数据 **/
		public static String SAVE_HEALTH_LIPID_DATA = YytAppConfig.ServerUrl.HEALTH_SERVICEURL + "index.php/cblood_fat/add";
		/** 保存血糖数据 **/
		public static String SAVE_HEALTH_BLOOD_SUGAR_DATA = YytAppConfig.ServerUrl.HEALTH_SERVICEURL + "index.php/cblood_glucose/add";
		/** 保存体重数据 **/
		public static String SAVE_HEALTH_WEIGHT_DATA = YytAppConfig.ServerUrl.HEALTH_SERVICEURL + "index.php/cphysique/add";

		/** 获取健康照片信息 **/
		public static String GET_HEALTH_PHOTO_DATA = YytAppConfig.ServerUrl.HEALTH_SERVICEURL + "index.php/cupload_report/get_list";

		/** 获取用药提醒列表 */
		public static String GET_MEDICATION_REMIND_LIST = ServiceURL.HEALTH_SERVICEURL + "index.php/cmedication_remind/get_remind_list";
		/** 删除用药记录 */
		public static String DELETE_MEDICATION_REMIND = ServiceURL.HEALTH_SERVICEURL + "index.php/cmedication_remind/del";
		/** 添加用药记录 */
		public static String ADD_MEDICATION_REMIND = ServiceURL.HEALTH_SERVICEURL + "index.php/cmedication_remind/add";
		/** 修改用药记录 */
		public static String EDIT_MEDICATION_REMIND = ServiceURL.HEALTH_SERVICEURL + "index.php/cmedication_remind/edit";
		/** 获取剂量单位列表 */
		public static String GET_MEDICATION_UNIT_LIST = ServiceURL.HEALTH_SERVICEURL + "cmedication_remind/get_unit_list";

		/** 健康档案 **/
		/** 过敏史和既往病史保存及获取 */
		public static final String HISTORY_INFO = YytAppConfig.ServerUrl.HEALTH_SERVICEURL + "index.php/medical_history/get_userrecord";
		/** 问诊页面医疗史,基本信息 */
		public static final String GET_MEDICAL_DATA = YytAppConfig.ServerUrl.HEALTH_SERVICEURL + "index.php/medical_history/medical_data";
		/** ·保存问诊首页（料提交/修改）保存过敏初始化操作 */
		public static final String SET_USER_RECORD = YytAppConfig.ServerUrl.HEALTH_SERVICEURL + "index.php/medical_history/set_userrecord";
		/** ·保存过敏源 */
		public static final String ADD_ALLERGIE = YytAppConfig.ServerUrl.HEALTH_SERVICEURL + "index.php/medical_history/add_allergie";

		/** ·保存食物过敏史 */
		public static final String ADD_FOOD = YytAppConfig.ServerUrl.HEALTH_SERVICEURL + "index.php/medical_history/addFood";
		/** ·保存疾病史 */
		public static final String ADD_HEALTH = YytAppConfig.ServerUrl.HEALTH_SERVICEURL + "index.php/medical_history/addHealth";
		/** ·获取Repertory列表 */
		public static final String GET_REPERTORY = YytAppConfig.ServerUrl.HEALTH_SERVICEURL + "index.php/Disease_repertory/get_no_disease";
		/** ·新增 病 */
		public static final String ADD_ILLNESSES = YytAppConfig.ServerUrl.HEALTH_SERVICEURL + "index.php/medical_history/add_illnesses";
		/** ·获取症状库列表 */
		public static final String GET_SYMPTOM_LIST = YytAppConfig.ServerUrl.HEALTH_SERVICEURL + "index.php/medical_history/symptom_list";
		/** ·新增症状 */
		public static final String ADD_SYMPTOM = YytAppConfig.ServerUrl.HEALTH_SERVICEURL + "index.php/medical_history/addSymptom";
		/** ·保存删除疾病历史 */
		public static final String SET_HEALTH = YytAppConfig.ServerUrl.HEALTH_SERVICEURL + "index.php/medical_history/setHealth";

		/** 健康照片 **/
		/** 上传报告 */
		public static final String ADD_REPORT = YytAppConfig.ServerUrl.HEALTH_SERVICEURL + "index.php/cupload_report/add_report";
		/** 获取健康照片信息 */
		public static final String GET_PHOTO_LIST = YytAppConfig.ServerUrl.HEALTH_SERVICEURL + "index.php/cupload_report/get_list";
		/** 标记为红色 */
		public static final String CANCEL_RED = YytAppConfig.ServerUrl.HEALTH_SERVICEURL + "index.php/cupload_report/report";

		/** 健康方案 **/
		/** 获取结构报告信息 **/
		public static final String GET_CHECK_REPORT = YytAppConfig.ServerUrl.HEALTH_SERVICEURL + "index.php/cmedical_mreport/get_list_forapp";

		/** 医生搜索相关 **/
		/** 获取推荐医生数据 **/
		public static final String GET_REC_DOC = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL + "index.php?/appdoctor/get_recommend";
		/** 获取广告数据 **/
		public static final String GET_AD = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL + "index.php?/appindex/get_index_ad";
		/** 获取科室数据 **/
		public static final String GET_DOC_KESHI = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL
				+ "index.php/api/Hospital_api/get_dtm_dept_list";
		/** 获取医生职称数据 **/
		public static final String GET_PREMISSION_LIST = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL
				+ "index.php/api/doctor_api/get_doctor_professiona";
		/**
		 * 获取附近药店
		 * */
		public static final String GET_NEARBY_PHARMACY_LIST = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL
				+ "index.php?/pharmacy/get_nearby_pharmacy_list";

		/** 健友圈相关-------------------------------------- **/
		/** 获得群组信息与群动态 **/
		public static final String QUN_INFOMATION_URL = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL
				+ "index.php/hm/group/get_group_data";
		/** 群公告列表 **/
		public static final String QUN_GONG_GAO_LIST = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL
				+ "index.php/hm/group/get_notice_list";

		// 用药提醒相关
		/** 修改提醒状态 **/
		public static final String REMIND_STATE_CHANGE_URL = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL
				+ "index.php/appremind/set_state";
		/** 添加用药提醒 **/
		public static final String NEW_ADD_REMIND = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL
				+ "index.php/appnew_remind/add";
		/** 修改用药提醒 **/
		public static final String MODIFY_REMIND = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL
				+ "index.php/appnew_remind/edit";
		/** 更改提醒状态 **/
		public static final String CHANGE_STATE_REMIND = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL
				+ "index.php/appnew_remind/change_state";
		/** 提醒列表 **/
		public static final String NEW_REMIND_LIST_URL = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL
				+ "index.php/appnew_remind/get_list";
		// 登录注册本页---------------------------------------
		/** 登录 */
		public static final String LOGIN = YytAppConfig.ServerUrl.ACCOUNT_SERVICEURL + "index.php/user/login";
		/** 注册 */
		public static final String REGISTER = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL + "index.php/api/Account_api/register_user";
		/** 判断用户是否存在 */
		public static final String EXIST = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL + "index.php?/user/appregister/exist";
		/** 发送验证码 */
		public static final String SEND = YytAppConfig.ServerUrl.ACCOUNT_SERVICEURL + "index.php/user/get_mobile_vcode";
		/** 服务条款 */
		public static final String SERVICE = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL + "index.php?/contract/service";
		/** 忘记密码 */
		public static final String FIND_PASSWORD = YytAppConfig.ServerUrl.ACCOUNT_SERVICEURL + "index.php/user/set_pwd_by_mobile";
		/** 新增-更新用户信息 */
		public static final String UPDATE_USER = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL + "index.php?/user/appregister/update_user";
		// 关于产品
		/** 关于医院-介绍 */
		public static final String HOSPITAL_INTRODUCTION = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL + "about/introduction.html";
		/** 关于医院-服务 */
		public static final String HOSPITAL_SERVICE = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL + "/about/service.html";
		/** 意见反馈 */
		public static final String SUGGESTION = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL + "index.php/appcenter/feedback";
		/** 检查更新 */
		public static final String CHECK_VERSION = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL + "index.php?/appindex/check_version";
		// 设置本页----------------------------------------------
		/**
		 * 更换手机号码
		 *
		 */
		public static final String RESET_PHONE = YytAppConfig.ServerUrl.ACCOUNT_SERVICEURL + "index.php/user/change_mobile";
		/**
		 * 修改用户名
		 *
		 */
		public static final String EDIT_USERNAME = YytAppConfig.ServerUrl.ACCOUNT_SERVICEURL + "index.php/user/change_username";
		/**
		 * 13.激活预售卡
		 *
		 */
		public static final String ACTIVIATE_YUSHOUCARD = YytAppConfig.ServerUrl.ACCOUNT_SERVICEURL + "index.php/user/add_package_card";
		/**
		 * 获取预售卡的信息
		 *
		 */
		public static final String GET_YUSHOUCARD = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL + "index.php?/hm/package_card/get_user_card";
		/** 充值 */
		public static String RECHARG01 = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL + "index.php/appaccount/recharge";
		// 个人中心
		/**
		 * 获取用户信息
		 *
		 */
		public static String USER_INFO = "index.php?/appcenter/get_user_info";
		/**
		 * 获取用户中心健康信息
		 *
		 */
		public static String USER_INFO_END = "index.php/appcenter/get_user_health";
		/** 首页相关 */
		public static String USER_INFO_URL = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL + "index.php?/appcenter/get_user_info";
		/** 我的二维码 */
		public static String USER_ERWEIMA_URL = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL + "index.php/api/ucenter_api/app_qrcode";
		/**
		 * 6.更改手机号
		 *
		 */
		public static String USER_CHANGE_PHONE = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL + "index.php?/user/appinfo/change_phone";
		/**
		 * 2.图片上传
		 *
		 */
		public static String USER_POST_PHOTO = YytAppConfig.ServerUrl.NET_UPLOAD_IMG + "service/upload_async/post_image";
		/**
		 * 16.修改头像
		 *
		 */
		public static String USER_CHANGE_ICON = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL + "index.php/api/Account_api/change_icon";
		/**
		 * 1.获取验证码
		 *
		 */
		public static String USER_GET_SMS = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL + "index.php?/appsms/send";

		/**
		 * 11.健康钱包余额
		 *
		 */
		public static String USER_HEALTH_PACKAGE = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL + "index.php?/appcenter/get_user_wealth";
		/**
		 * 12.充值记录
		 *
		 */
		public static String USER_RECHARGE_RECORD = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL + "index.php?/appcenter/get_account_detail";
		/**
		 * 9.我的消费记录
		 *
		 */
		public static String USER_CONSUME_RECORD = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL + "index.php?/appcenter/get_payment_list";
		/**
		 * 9.退出登录
		 *
		 */
		public static String USER_SETTING_LOGOUT = YytAppConfig.ServerUrl.ACCOUNT_SERVICEURL + "index.php/user/logout";

		/**
		 * 我的家庭医生
		 *
		 */
		public static String USER_FAMILY_MEMBER = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL + "index.php?/appfamily/fetch_family";
		/**
		 * 3.家庭成员详情
		 *
		 */
		public static String USER_MEMBER_INFO = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL + "index.php?/appfamily/family_info";
		/**
		 * 4.添加家庭成员
		 *
		 */
		public static String USER_ADD_MEMBER = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL + "index.php?/appfamily/add";

		/**
		 * 5.移除家庭成员
		 *
		 */
		public static String USER_Remove_MEMBER = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL + "index.php?/appfamily/delete";
		/**
		 * 6. 修改保存个人信息
		 *
		 */
		public static String USER_MODIFY_MEMBER = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL + "index.php/api/Account_api/modify";
		/**
		 * 7.健康服务
		 *
		 */
		public static String USER_PACKAGE_LIST = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL + "index.php/appcenter/get_health_package_list";
		/**
		 * 8.我的健康服务
		 *
		 */
		public static String USER_PACKAGE_LIST2 = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL + "index.php/appcenter/get_health_package_list";

		/**
		 * 16.重置密码
		 *
		 */
		public static String USER_RESET_PASSWORD = YytAppConfig.ServerUrl.ACCOUNT_SERVICEURL + "index.php/user/change_password";
		// 我的问诊记录
		/**
		 * 我的问诊记录
		 *
		 */
		public static String USER_Archives_List = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL + "index.php/api/consult_api/get_consult_list";

		/** 我的图文问诊记录 */
		public static String GET_GRAPHIC_INTERROGATION_RECORDS = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL + "index.php/consult/get_tuwen_records";

		/** 咨询详情 **/
		public static String USER_BINGLIBEN_INFO = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL
				+ "index.php?/api/consult_api/get_consult_detail";
		/** 处方信息 **/
		public static String USER_CHUFANG_INFO = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL + "index.php?/api/recipe_api/get_recipe_detail";
		/** 处方信息（新接口） **/
		public static String USER_CHUFANG_INFO_NEW = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL + "index.php?/appcenter/get_recipe_info";

		/**
		 * 处方信息接口
		 */
		public static String GET_RECIPE_LIST = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL + "index.php?/consult/get_recipe_list";
		/**
		 * 医嘱书接口
		 */
		public static String USER_YIJIANSHU = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL + "index.php?/appcenter/get_handle_advance";
		/**
		 * 检查单接口
		 */
		public static String USER_JIANCHADAN = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL + "index.php?/appcenter/get_apply_detail";
		/**
		 * 查看更新
		 */
		public static String USER_CHECK_UPDATE = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL + "index.php/api/orther_api/check_version";
		// 图片路径
		public static String USER_PHOTO_HOST = YytAppConfig.ServerUrl.NET_SERVICEURL;

		// 支付
		/**
		 * 余额支付接口
		 */
		public static String PAY_BY_BALANCE = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL + "index.php/appaccount/spend_balance";
		/** 支付咨询费用 */
		public static String PAY_CONSUME = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL + "index.php/appaccount/consume";

		/** 购买套餐 */
		public static String PAY_BUY_PACKAGE = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL + "index.php/appaccount/buy";

		/** 钱包充值 */
		public static String PAY_RECHARGE = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL + "index.php/appaccount/recharge";
		/** 取消订单 */
		public static String PAY_CANCEL_ORDER = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL + "index.php/appaccount/cancel_order";

		/** 获取申请表ID并生成订单 */
		public static String GET_TUWEN_ODER_FORM = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL + "index.php?/consult/get_consult_fee_order";

		/** 发起视频会诊 */
		public static String GET_TEAM_VIDEO_ODER_FORM = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL + "index.php?/consult/video_consult_fee_order";

		/** 购买服务 微信支付 */
		public static String PAY_BY_WECHAT = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL + "index.php/appaccount/buy_by_wx";

		/** 补充：微信充值 */
		public static String RECHARGE_BY_WECHAT = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL + "index.php/appaccount/recharge_by_wx";
		/** 发送信息 */
		public static String ADVISE_MSG = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL + "index.php/chat/send_msg";
		/** 首页 我的咨询 */
		public static String ADVISE_LIST = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL + "index.php/hmconsult/get_consult_list";
		/** 咨询消息列表 */
		public static String MSG_LIST = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL + "index.php/hmconsult/get_chat_history";
		/** 通知服务端未读数据被读取 */
		public static String NOTIFY_SERVICE = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL + "index.php/hmconsult/cancel_unread";
		/** 获取未读数据 */
		public static String UNREAD_COUNT = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL + "index.php/hmconsult/get_unread_count";
		/** 合作医院 */
		public static String HOSPITAL = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL + "index.php/api/hospital_api/get_partner_hospital";
		/** 修改随访 */
		public static String FOLLOW_UP = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL + "index.php/user/appinfo/change_follow_up";
		/** 验证优惠券 */
		public static String YOUHUIQUAN = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL + "index.php/coupon/validate_coupon";
		/** 最后一次体检 */
		public static String LAST_EXAM = YytAppConfig.ServerUrl.HEALTH_SERVICEURL + "index.php/csummary/physical_examination_data";
		/** 07.我的群 */
		public static String MY_QUN = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL + "index.php/hm/group/get_user_groups";
		/** 更多群列表 */
		public static String MORE_QUN = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL + "index.php/hm/group/get_group_list";
		/** 08.更多群信息 */
		public static String MORE_QUN_DETAIL = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL + "index.php/hm/group/get_group_info";

		/** 09.加入群 */
		public static String JOIN_QUN = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL + "index.php/hm/group/member_join_group";

		/** 获取群信息 */
		public static String QUN_INFO = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL + "index.php/hm/group/group_info";

		/** 7.检测是否是成员 */
		public static String CheckUser = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL + "index.php/hm/group/check_group_member";

		/** 20.修改分组昵称 */
		public static String CHANGE_NICKNAME = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL + "index.php/hm/group/modify_nickname";

		/** 5.群专家信息 */
		public static String QUN_ZHUANJIA = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL + "index.php/hm/group/get_expert_info";

		/** 15.退出分组 */
		public static String QUIT_QUN = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL + "index.php/hm/group/exit_group";

		// 发送群消息
		public static String QUN_MSG = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL + "index.php/hm/group/send_msg";

		// 获取群历史消息
		public static String QUN_HISTORY = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL + "index.php/hm/group/get_chat_history";
		/**
		 * 群成员列表
		 *
		 */
		public static String QUN_MEMBERS = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL + "index.php/hm/group/get_group_members";

		// 医生推送消息
		/**
		 * 回复推送消息
		 */
		public static String NOTI_SERV = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL + "index.php/appmsg/reply_push";
		/**
		 * 获取未读信息
		 */
		public static String UNREAD_MSG = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL + "index.php/appmsg/get_unread_msgs";
		/**
		 * 首页 咨询未读数
		 */
		public static String ZIXUN_UNREAD_COUNT = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL + "index.php/hmconsult/get_unread_count";

		/**
		 * 首页 我的顾问
		 */
		public static String MY_ADVISE = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL + "index.php/hm/adviser_msg/get_my_adviser";

		/**
		 * 首页 获取健康报告
		 */
		public static String HEALTH_REPORT = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL + "index.php/hm/Health_reports/get_reports";
		/**
		 * 获取faq问题内容
		 */
		public static String FAQ = YytAppConfig.ServerUrl.HEALTH_SERVICEURL + "index.php/question/detail";

		/**
		 * 获取资讯详情
		 */
		public static String ZIXUN = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL + "index.php/hm/information/get_detail_by_id";
		/**
		 * 体检车报告
		 */
		public static String GET_CAR_REPORT = ServiceURL.getServiceURL() + "index.php/hm/health_reports/tijianche_report";

		/**
		 * 获取debug信息
		 */
		public static String DEBUG = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL + "index.php/appdebug/index";

		/**
		 * 心电图相关数据列表接口
		 */
		public static String HEART_DATA = YytAppConfig.ServerUrl.HEALTH_SERVICEURL + "index.php/cegc_chart/get_list";

		/**
		 * 首页置顶信息
		 */
		public static String TOP_NEWS = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL + "index.php/Appnews/get_news";

		/**
		 * 专家介绍获取省份信息
		 */
		public static String DOC_PROVINCE = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL + "index.php?/api/area_api/get_dist_list";

		/**
		 * 获取我的顾问介绍
		 */

		public static String MY_ADVISE_INTRODUCTION = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL + "index.php/hm/Adviser/introduction";
		/**
		 * 获取我的-帮助与隐私信息
		 */
		public static String USER_HELP = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL + "index.php/api/orther_api/help";

		/**
		 * 图文会退出请求
		 */
		public static String EXIT_WORD_DIAGNOSE = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL + "index.php/hm/chat/over_topics_consult";

		/**
		 * 获取关于我们信息
		 */
		public static String ABOUT_MELMERIO = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL + "index.php/api/orther_api/about_us";

		/**
		 * 预约挂号获取挂号列表
		 */
		public static String YU_YUE_LIST = YytAppConfig.ServerUrl.YUYUE_PHP + "index.php/reserve_orders/get_orders_list";
		/**
		 * 预约挂号获取科室列表
		 */
		public static String YU_YUE_DEPT = YytAppConfig.ServerUrl.YUYUE_PHP + "index.php/reserve_orders/get_departments";
		/**
		 * 预约挂号获取医院列表
		 */
		public static String YU_YUE_HOS = YytAppConfig.ServerUrl.YUYUE_PHP + "index.php/reserve_orders/get_hospital";
		/**
		 * 预约挂号申请挂号
		 */
		public static String YU_YUE_APPLY = YytAppConfig.ServerUrl.YUYUE_PHP + "index.php/reserve_orders/add";
		/** 取消预约挂号 */
		public static String YU_YUE_CANCEL = YytAppConfig.ServerUrl.YUYUE_PHP + "index.php/reserve_orders/abrogate_orders";
		/** 预约挂号订单详情 */
		public static String YU_YUE_DETAIL = YytAppConfig.ServerUrl.YUYUE_PHP + "index.php/reserve_orders/orders_info";

		/**
		 * 验证验证码
		 */
		public static String VERIFY_CODE = YytAppConfig.ServerUrl.ACCOUNT_SERVICEURL + "index.php/user/new_validate_mobile_vcode";
		/**
		 * 验证码登录
		 */
		public static String SMS_LOGIN = YytAppConfig.ServerUrl.ACCOUNT_SERVICEURL + "index.php/user/login_by_mobile_vcode";
		//第三方登录
		/**第三方登录*/
		public static String THIRD_PARTY_OAUTH=YytAppConfig.ServerUrl.ACCOUNT_SERVICEURL+"index.php/user/oauth_login";

		/**第三方绑定*/
		public static String THIRD_PARTY_BIND=YytAppConfig.ServerUrl.ACCOUNT_SERVICEURL+"index.php/user/oauth_bind_user";

		/**第三方解绑*/
		public static String THIRD_PARTY_UNBIND=YytAppConfig.ServerUrl.ACCOUNT_SERVICEURL+"index.php/user/cancel_oauth_bind";
		/**检测用户是否绑定第三方*/
		public static String THIRD_PARTY_CHECK=YytAppConfig.ServerUrl.ACCOUNT_SERVICEURL+"index.php/user/check_bind_status";
		/**更改用户绑定信息*/
		public static String THIRD_PARTY_UPDATE=YytAppConfig.ServerUrl.ACCOUNT_SERVICEURL+"index.php/user/change_bind_user";


		/**
		 * 处方购买
		 */
		public static String ORDERS_ADD = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL + "index.php/api/recipe_api/recipe_buy";
		/**
		 * 每日一测 获取测试题答案
		 */
		public static String GET_HEALTH_TEST = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL
				+ "index.php/center/health_selftest";

		/**
		 * 我的订单列表
		 */
		public static String GET_MY_ORDER_LIST = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL + "index.php/appcenter/get_my_order_list";
		/**
		 * 获取首页主图和广告链接
		 */
		public static String APPMALL_GET_MALL_LINK = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL + "index.php/Appmall/get_promotions";

		/**
		 * 获取家庭医生个人卡信息
		 */
		public static String GET_HOME_DOCTOR_CARD_INFO = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL + "index.php/Appcenter/get_home_doctor_card_info";
		/**
		 * 购买家庭医生个人卡
		 */
		public static String BUY_HOME_DOCTOR_CARD_INFO = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL + "index.php/appaccount/buy_familycard";

		// ****************新消息中心********************************************************************************************************************************************************************************************************************************************
		/**
		 * 获取健康干预及系统消息头部信息
		 */
		public static String INFORMATION_GET_INDEX_INFOS = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL + "index.php/hm/information/get_index_infos";
		/**
		 * 首页推荐医生
		 */
		public static String GET_TEAM_DOCTOR_RECOMMEND = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL + "index.php/appdoctor/get_team_doctor_recommend";

		/**
		 * 搜索列表
		 */
		public static String GET_SERACH_DATA = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL + "index.php/api/doctor_api/search_all_recommend_doctor";
		/**
		 * 商品搜索
		 */
		public static String GET_SERACH_GOODS_DATA = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL + "index.php/mall_keep/search_goods";
		/**
		 * 随机推荐医生
		 */
		public static String GET_RAND_RECOMMEND_DOCTOR = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL + "index.php?/appdoctor/get_rand_recommend_doctor";
		// ****************新消息中心******************************************************************************************************************************************
		public static String GET_MSG_MY_ORDER_LIST = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL + "index.php/appmsg/get_msgs_by_type";
		/**
		 * Unlike the appmsg entries around it, this set_read route sits under hm/msg_record.
		 * SET_MSG_READ a few entries below points at appmsg/set_msg_read, so the two name separate
		 * server routes and are not aliases.
		 */
		public static String TELL_PHP_READED = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL + "index.php/hm/msg_record/set_read";
		/**
		 * Uses the appmsg/get_unread_count_index route. UNREAD_COUNT and ZIXUN_UNREAD_COUNT
		 * earlier both use hmconsult/get_unread_count instead, so the three do not share an
		 * address.
		 */
		public static String GET_UNREAD_COUNT_INDEX = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL + "index.php/appmsg/get_unread_count_index";
		/**
		 * Route get_unread_info_list under appmsg. GET_MSG_MY_ORDER_LIST just above uses the
		 * generic get_msgs_by_type route on the same prefix.
		 */
		public static String GET_UNREAD_INFO_LIST = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL + "index.php/appmsg/get_unread_info_list";
		/**
		 * Route set_msg_read is the appmsg counterpart to the hm/msg_record route above. Both are
		 * plain strings, so the caller alone decides which one a request goes to.
		 */
		public static String SET_MSG_READ = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL + "index.php/appmsg/set_msg_read";
		/**
		 * All entries in this message block share the user-person base and the "index.php/appmsg/"
		 * prefix except the hm/msg_record one. Only the trailing route differs; here it is
		 * get_health_manage_list.
		 */
		public static String GET_MSG_HEALTH_MANAGER_LIST = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL + "index.php/appmsg/get_health_manage_list";
		/**
		 * Field name and route differ: the value ends in get_news_push_list.
		 */
		public static String GET_MSG_NEW_MASSAGE_LIST = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL + "index.php/appmsg/get_news_push_list";
		/**
		 * Route get_system_msg_list under appmsg. Like the others in this block it is non-final
		 * and can be replaced at runtime.
		 */
		public static String GET_SYSTEM_MSG_LIST = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL + "index.php/appmsg/get_system_msg_list";
		/**
		 * Route get_notice_news_list under appmsg on the user-person base.
		 */
		public static String GET_NOTICE_NEWS_LIST = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL + "index.php/appmsg/get_notice_news_list";
		/**
		 * Route get_health_help, the last appmsg entry in this block.
		 */
		public static String GET_HEALTH_HELP = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL + "index.php/appmsg/get_health_help";

		/**
		 * 收藏医生
		 */
		public static String GET_COLLECT_DOCTOR = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL + "index.php/api/doctor_api/favor_doctor";

		/**
		 * 获取咨询时长
		 */
		public static String GET_CONSULT_TIMES = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL + "index.php/consult/get_consult_times";

		/**
		 * 获取轮次退款记录列表
		 */
		public static String GET_REFUND_RECORD_LIST = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL + "index.php/api/consult_api/get_can_refund_consult_list";
		/**
		 * 轮次退款记录
		 */
		public static String GET_REFUND_RECORD_DETAIL = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL + "consult_refund/refund_detail";
		/**
		 * 提交申请退款信息
		 */
		public static String SEND_APPLY_REFUND = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL + "index.php/consult_refund/apply_topic_refund";
		/**
		 * 获取钱包钱包充值微信签名信息
		 */
		public static String GET_BALANCE_RECHARGE_WECHAT_ORDER = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL + "index.php/appaccount/recharge_by_wx";
        /**
         * 获取钱包钱包充值支付宝签名信息
         */
        public static String GET_BALANCE_RECHARGE_ALIPAY_ORDER = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL + "index.php/appaccount/recharge";
		/**
		 * 获取联动地址数据
		 */
		public static String GET_TREE_ADDRESS_DATA = YytAppConfig.ServerUrl.WEB_MALL_URL + "area/area_list";
		/**
		 * 获取用户地址数据
		 */
		public static String GET_USER_ADDRESS_DATA = YytAppConfig.ServerUrl.WEB_MALL_URL + "area/address";
		/**
		 * 添加编辑用户地址
		 */
		public static String EDIT_USER_ADDRESS = YytAppConfig.ServerUrl.WEB_MALL_URL + "area/address_edit";
        /**
         * 删除地址
         */
        public static String API_ADDRESS_DEL = YytAppConfig.ServerUrl.WEB_MALL_URL + "area/api_address_del";

        /**
		 * 修改订单支付方式
		 */
		 public static String UP_DATE_ORDER_PAY_TYPE = YytAppConfig.ServerUrl.DOCTOR_SERVICEURL +"orders/reset_order_payment_type" ;


        /**
         * 获取config信息
         */
        public static String GET_CONFIG_WITH_LOGIN = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL + "index.php/appindex/get_config_with_login";

		/**
		 * 购买家庭医生卡
		 */
		public static String BUY_FAMILYCARD = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL +"index.php/appaccount/buy_familycard";

		public static String IS_DOC_ON_LINE_ON_JAVA = "http://" + ServiceURL.SOCKET_IP + ":" + ServiceURL.SOCKET_PORT_ONLINE
				+ "/query.do";

		/** 获得医生列表 **/

		public static String DOCTOR_LIST = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL+"index.php/api/doctor_api/doctor_list";
		/**
		 * 获取科室
		 */
		public static String NET_DEPARTMENT = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL+"index.php/api/Hospital_api/get_department";

		/**
		 * Health reports list under hm/health_reports on the user-person base. It differs from
		 * GET_HEALTH_PHOTO_DATA and GET_PHOTO_LIST, which use HEALTH_SERVICEURL and
		 * cupload_report/get_list.
		 */
		public static String GET_LIST = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL+"index.php/hm/health_reports/get_list";

		/**
		 * 标记为删除
		 */
		public static String CANCELRED = YytAppConfig.ServerUrl.HEALTH_SERVICEURL+"index.php/cupload_report/report";
		/**
		 * 获取预约咨询时间
		 * **/
		public static String GET_DOCTOR_CONSULT_TIME =YytAppConfig.ServerUrl.DOCTOR_SERVICEURL+"index.php/consult/get_consult_time";

		/**
		 * 热门搜索
		 */
		public static String HOT_KEYWORD = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL+"api/index_api/keyword_list";

		/**
		 * 获得医生咨询时间
		 * **/
		public static String CONSULT_TIME_DETAIL = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL+"index.php/api/doctor_api/get_doctor_rota";

		/**
		 * 获取时间轴信息
		 **/
		public static String GET_DOCTOR_ROTA = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL+"index.php/api/doctor_api/get_doctor_rota";
		/**
		 *
		 * 获取热门品类和推荐品类
		 * */
		public static String GET_HOT_CAT = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL+"index.php/Appmall/get_hot_cat";
		/**
		 * 获取积分模板列表
		 * */
		public static String POINT_MODEL_LIST = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL+"index.php/point/point_model_list";
		/**
		 * 获取积分记录列表
		 * */
		public static String POINT_LOG = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL+"index.php/point/point_log";
		/**
		 * 添加积分记录
		 * */
		public static String POINT_ADD = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL+"index.php/point/point_add";
		/**
		 * 已咨询医生
		 * */
		public static String GET_CONSULTED_DOCTOR = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL+"index.php/api/consult_api/get_consulted_doctor";
		/**
		 * 首页接口
		 * */
		public static String INDEX_API =YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL+"index.php/api/index_api/index";
		/**
		 * 获取 分享的商城信息
		 * */
		public static String GET_RCMD_SELLER= YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL+"index.php/api/Hospital_api/get_rcmd_seller";
		/**
		 * 根据商城ID获取商城信息
		 * */
		public static String GET_SELLER_INFO = YytAppConfig.ServerUrl.WEB_MALL_URL+"seller_api/get_seller_simple";

		/**
		 * 图文会诊，电子处方单
		 * */
		public static String GET_E_RECIPE= YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL+"index.php/consult/get_village_records";
		/**
		 * 面对面处方购买
		 */
		public static String F2F_PAY = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL + "index.php/api/recipe_api/recipe_buy";

		/**
		 * 确认面对面订单
		 */
		public static String F2F_GET_GOODS=YytAppConfig.ServerUrl.DOCTOR_SERVICEURL +"index.php/orders/confirm_f2f_order";
		/**
		 * 保存关系
		 */
		public static String SAVE_RELATION=YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL+"index.php/api/relationship_api/save_relation";
		/**
		 * 获取好友列表
		 */
		public static String RELATION_LIST=YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL+"index.php/api/relationship_api/relation_list";


		/**
		 * 删除关系
		 */
		public static String DEL_RELATION=YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL+"index.php/api/relationship_api/del_relation";

		/**
		 * 添加问卷调查结果
		 */
		public static String ADD_FREE_CONSULT=YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL+"index.php/api/orther_api/add_free_consult";
		/**
		 * 中药配方 处方购买
		 */
		public static String HERBS_RECIPE_PAY = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL + "index.php/api/recipe_api/recipe_buy";
		/**
		 * 查询中药处方进度
		 * */
		public final static String GET_HERBS_RECIPE_SCHEDULE = YytAppConfig.ServerUrl.DOCTOR_SERVICEURL+"Herbs_interface/get_herbs_recipe_schedule";

		/**
		 * 获得账单日志、日、周、月、年
		 * */
		public final static String BILL_LOG=YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL+"index.php/api/ucenter_api/bill_log";

		/**
		 * 发起图文会诊团队 根据问题 ID
		 */
		public static final String WLYY_DOCTOR_APPLY = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL + "index.php?/consult/wlyy_doctor_apply";
		/**
		 * 发起视频会诊 根据问题 ID
		 */
		public static final String WLYY_VIDEO = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL + "index.php?/consult/wlyy_video_consult_fee_order";
		/**
		 * 健友圈
		 *
		 * 话题申请 取消
		 * */
		public final static String TOPIC_OPERATE=YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL+"index.php/api/topic_api/topic_operate";
		/**
		 * 话题列表
		 * */
		public static final String TOPIC_LIST =YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL +"index.php/api/topic_api/my_topic";

		/**
		 * Ad route under api/index_api on the user-person base. GET_AD further up uses the
		 * appindex/get_index_ad route, so the two are different addresses.
		 */
		public static final String GET_AD_LINK = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL + "index.php/api/index_api/get_ad";
		/**
		 * The entries from here through GET_PLASTIC_DETAIL share the "index.php/api/ym_api/"
		 * prefix on the user-person base. They differ only in the final route segment: index,
		 * case_list, doctor_list and cat_info.
		 */
		public static final String GET_PLASTIC_URL = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL + "index.php/api/ym_api/index";
		/**
		 * Field name and route do not match; the value ends in case_list, so search by route name
		 * when tracing a server call back to this field.
		 */
		public static final String GET_DAILY_LIST = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL + "index.php/api/ym_api/case_list";
		/**
		 * Route doctor_list under ym_api. It differs from DOCTOR_LIST and DIAGNOSE_FIRST_PAGE,
		 * which both resolve to api/doctor_api/doctor_list on the same base.
		 */
		public static final String GET_PLASTIC_DOC_LIST = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL + "index.php/api/ym_api/doctor_list";
		/**
		 * Route cat_info under ym_api.
		 */
		public static final String GET_PLASTIC_DETAIL = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL + "index.php/api/ym_api/cat_info";
		/**
		 * Route index_two under api/index_api, next to INDEX_API, which targets
		 * api/index_api/index.
		 */
		public static final String GET_COMM_DOC_DATA = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL + "index.php/api/index_api/index_two";

		/**
		 * The path segment free_constult_type is used verbatim. ADD_FREE_CONSULT uses the same
		 * orther_api controller with add_free_consult.
		 */
		public static final String GET_FREE_TAG = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL +"index.php/api/orther_api/free_constult_type";

		/**
		 * Scan login route under api/Account_api with a capital A, matching REGISTER and
		 * USER_CHANGE_ICON. NEW_USER_HEAD_UPLOAD_URL writes account_api in lower case, and URL
		 * paths are case-sensitive by standard, so each field's exact spelling is what gets sent.
		 */
		public static final String YDY_QRCODE_LOGIN_URL = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL + "index.php/api/Account_api/scan_network_login";

		/**
		 * This and GET_CM_DATE_URL use api/famous_medicine_api. The bespeak entries after them use
		 * api/bespeak_api, all on the user-person base.
		 */
		public static final String CM_DOC_URL = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL +"index.php/api/famous_medicine_api/famous_doctor_list";
		/**
		 * Route get_bespeak_list lives under famous_medicine_api, not under bespeak_api like the
		 * entries that follow.
		 */
		public static final String GET_CM_DATE_URL = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL +"index.php/api/famous_medicine_api/get_bespeak_list";
		/**
		 * Route bespeak_apply under api/bespeak_api.
		 */
		public static final String ADD_YUYUE_RECIPE = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL +"index.php/api/bespeak_api/bespeak_apply";
		/**
		 * Route bespeak_pay. This flow has its own payment address, separate from the appaccount
		 * routes such as PAY_CONSUME and PAY_BUY_PACKAGE.
		 */
		public static final String BESPEAK_PAY_URL = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL +"index.php/api/bespeak_api/bespeak_pay";
		/**
		 * Route bespeak_detail under api/bespeak_api.
		 */
		public static final String BESPEAK_DETAIL_URL = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL +"index.php/api/bespeak_api/bespeak_detail";
		/**
		 * Route cancel_despeak, spelled differently from the bespeak_api controller it sits under.
		 * The string must match the server route exactly, so it is kept as written.
		 */
		public static final String CANCEL_BESPEAK_URL = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL +"index.php/api/bespeak_api/cancel_despeak";
		/**
		 * Field name and route differ; the value is the despeak_refund_apply route.
		 */
		public static final String PRICE_BESPEAK_URL = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL +"index.php/api/bespeak_api/despeak_refund_apply";
		/**
		 * Route despeak_list, again with the despeak spelling under the bespeak_api controller.
		 */
		public static final String GET_BESPEAK_LIST_URL = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL +"index.php/api/bespeak_api/despeak_list";

		/**
		 * Built on NET_UPLOAD_IMG, the same base USER_POST_PHOTO uses, with a "service/" prefix
		 * and no index.php. YDY_QRCODE_LOGIN_URL instead goes to the user-person base.
		 */
		public static final String PC_LOGIN_URL = YytAppConfig.ServerUrl.NET_UPLOAD_IMG + "service/QRcodelogin/automatic_login";

		/**
		 * Route upload_icon under lower-case account_api. USER_CHANGE_ICON above points at
		 * Account_api/change_icon instead, so the two are separate addresses.
		 */
		public static final String NEW_USER_HEAD_UPLOAD_URL = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL +"index.php/api/account_api/upload_icon";

		/**整容视频列表 */
		public static final String PLASTIC_VIDEO_LIST_URL = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL + "index.php/api/ym_api/ym_video_list";
		/**整容视频详情 */
		public static final String PLASTIC_VIDEO_DETAIL_URL = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL + "index.php/api/ym_api/ym_video_detail";

		/**
		 * 心电图相关数据列表接口
		 */
		public static final String ECG_LIST_URL = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL + "index.php/api/orther_api/ecg_list";

		/**
		 * 获取医院列表
		 */
		public static final String GET_HOS_LIST_URL = YytAppConfig.ServerUrl.USER_PERSON_SERVICEURL + "index.php/api/hospital_api/get_dtm_hospital_list";

	}


	/**
	 * Holds parameter key names as static final string literals. These are constant variables,
	 * which Java inlines at each use site, so a class built against an old value keeps that text
	 * until it is rebuilt. Only the key names are fixed here; their values come from whoever fills
	 * the request.
	 */
	public static class ReqKey {
		/**
		 * The literal "sign" is what goes on the wire; the field name itself is never sent.
		 */
		public static final String SIGN = "sign";
		public static final String KEY = "key";// 密钥
		public static final String TIME = "time";
		/**
		 * The COMM_ prefix exists only in Java; the key sent is "product_id". The same holds for
		 * every COMM_ field down to COMM_MAC and for COMM_VERSION.
		 */
		public static final String COMM_PRODUCT_ID = "product_id";
		public static final String COMM_PLATFORM = "platform";
		public static final String COMM_BRAND = "brand";
		public static final String COMM_MODEL = "model";
		/**
		 * Key "os_version". COMM_VERSION below uses "version", so the two keys differ only by that
		 * prefix.
		 */
		public static final String COMM_OS_VERSION = "os_version";
		public static final String COMM_MAC = "mac";
		/**
		 * Key "uid". This key and ACCESS_TOKEN carry no COMM_ prefix in their field names.
		 */
		public static final String UID = "uid";
		/**
		 * Key "access_token", written with an underscore, unlike the camel-case field naming
		 * elsewhere.
		 */
		public static final String ACCESS_TOKEN = "access_token";
		/**
		 * Key "version", distinct from the "os_version" key above.
		 */
		public static final String COMM_VERSION = "version";// 版本号
	}

	/**
	 * Holds numeric status codes for comparing against returned status values. SUCCESS is 0 here
	 * but 1 in ResultJavaCode, so a value of 1 passes that check and fails this one; a value must
	 * be tested against the class that matches where it came from. ERROR_NO_DATA and
	 * ERROR_NO_DATA4 are both 40024, so a switch can list only one of them, because two case
	 * labels with the same constant value do not compile.
	 */
	public static class ResultCode {
		/** 返回成功状态码 */
		public static final int SUCCESS = 0;
		/**
		 * 400002, the same value as in ResultJavaCode, so checks against either class agree for
		 * it.
		 */
		public static final int ERROR_SIGN = 400002;
		/**
		 * 40024 has five digits, while most codes here have six. ERROR_NO_DATA4 holds this exact
		 * value too, so an equality test against either field matches the same inputs.
		 */
		public static final int ERROR_NO_DATA = 40024;
		/**
		 * 999999, the same value as in ResultJavaCode.
		 */
		public static final int ERROR_OTHER = 999999;
		/** 没有更多数据 */
		public static final int ERROR_NO_DATA2 = 400007;
		/**
		 * 40001 differs from ERROR_NO_DATA6 (400001) by one missing zero. They are different
		 * integers, so a check against one never matches the other.
		 */
		public static final int ERROR_NO_DATA5 = 40001;
		/**
		 * 400009, the same as ResultJavaCode.ERROR_NO_DATA3.
		 */
		public static final int ERROR_NO_DATA3 = 400009;
		/**
		 * 400006, the same value in ResultJavaCode, so one comparison serves both classes.
		 */
		public static final int ERROR_TOKEN_EXPIRE = 400006;
		/** 没有更多数据 */
		public static final int ERROR_NO_DATA4 = 40024;

		/**
		 * 400001. Neither this value nor ERROR_NO_DATA5 has a counterpart in ResultJavaCode.
		 */
		public static final int ERROR_NO_DATA6 = 400001;
	}

	// 返回状态代码
	public static class ResultJavaCode {
		/** 返回成功状态码 */
		public static final int SUCCESS = 1;
		/**
		 * Same 400002 as ResultCode.ERROR_SIGN. Among the codes the two classes share, only
		 * SUCCESS takes a different value.
		 */
		public static final int ERROR_SIGN = 400002;
		/**
		 * 999999, identical to ResultCode.ERROR_OTHER.
		 */
		public static final int ERROR_OTHER = 999999;
		/**
		 * 400006, identical to ResultCode.ERROR_TOKEN_EXPIRE.
		 */
		public static final int ERROR_TOKEN_EXPIRE = 400006;

		/**
		 * 40024, equal to ERROR_NO_DATA4 below, so a switch can carry only one of the two as a
		 * case label.
		 */
		public static final int ERROR_NO_DATA = 40024;
		/**
		 * 400007, the same as ResultCode.ERROR_NO_DATA2.
		 */
		public static final int ERROR_NO_DATA2 = 400007;

		/**
		 * 400009, the same as ResultCode.ERROR_NO_DATA3.
		 */
		public static final int ERROR_NO_DATA3 = 400009;
		/** 没有更多数据 */
		public static final int ERROR_NO_DATA4 = 40024;

	}
}

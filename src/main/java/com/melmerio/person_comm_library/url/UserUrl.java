/*
 * Lists relative endpoint paths for account, verification, card, report, help-page and version
 * calls; none carries a host, so callers must join each to a base.
 */
package com.melmerio.person_comm_library.url;

/**
 * Fields declared in an interface are implicitly final, so despite reading as plain public static
 * these values cannot be reassigned.
 */
public interface UserUrl {
	// 注册
	public static String register = "index.php/user/register_user";
	// 登陆
	public static String login = "index.php/user/login";
	// 服务
	public static String service = "index.php/api/orther_api/service";
	// 建议
	public static String suggestion = "index.php/appcenter/feedback";

	public static String send = "index.php/user/get_mobile_vcode"; // 发送验证码
	/**
	 * The '?' after index.php sends the rest of the route in the query string instead of the path;
	 * keep it as written.
	 */
	public static String update_user = "index.php?/user/appregister/update_user"; // 更新用户信息
	public static String exist = "index.php?/user/appregister/exist"; // 检查用户是否唯一
	public static String reset_phone = "index.php/user/change_mobile"; // 重置手机号
	public static String edit_username = "index.php/user/change_username"; // 修改用户名
	public static String findPassword = "index.php/user/set_pwd_by_mobile"; // 重置密码
	public static String activiateYuShouCard = "index.php/user/add_package_card"; // 激活预售卡
	public static String getYuShouCard = "index.php?/hm/package_card/get_user_card"; // 获取预售卡列表
	public static String getVerifyCodeImage = "index.php?/appverfyCode/captcha";// 获取图片验证码
	public static String getCarReport = "index.php/center/tijianche_report";// 获取体检车报告
	public static String hospital_introduction = "about/introduction.html";// 预约挂号-医院介绍网页链接
	public static String hospital_service = "/about/service.html";// 预约挂号-服务指南网页链接
	public static String check_version = "index.php/api/orther_api/check_version";// 检查版本更新
}

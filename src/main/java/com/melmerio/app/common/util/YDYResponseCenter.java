/*
 * Translates the application platform's numeric error codes into string resource ids for
 * user-facing messages. getResponseToast covers the consecutive range 40001 to 40035 with one
 * resource per code, and gives 0 for any other code.
 */
package com.melmerio.app.common.util;

import com.melmerio.m.melmerio.R;

/**
 * 应用平台返回码统一姬
 */
public class YDYResponseCenter {

	/**
	 * 根据访问应用平台的返回码，从集中器中拿到对应的说明
	 */
	public static int getResponseToast(int errorcode) {
		// 0 means no message was found and is not a valid resource id. Callers must check for it
		// before passing the value to Toast or getString. For example, 40035 yields
		// R.string.insufficient_balance, but 40036 yields 0.
		int toast = 0;
		switch (errorcode) {
		case 40001:// 参数非法
			toast = R.string.invalid_argument;
			break;
		case 40002:// 发送短信失败
			toast = R.string.sms_send_failed;
			break;
		case 40003:// 发送短信过于频繁
			toast = R.string.send_messages_frequent;
			break;
		case 40004:// 签名错误
			toast = R.string.sign_error;
			break;
		case 40005:// 用户名非法
			toast = R.string.invalid_username;
			break;
		case 40006:// 密码非法
			toast = R.string.invalid_password;
			break;
		case 40007:// 短信验证码过期
			toast = R.string.SMS_authentication_timeout;
			break;
		case 40008:// 用户名已注册
			toast = R.string.username_has_registerd;
			break;
		case 40009:// 非法的邀请码
			toast = R.string.invalid_invite_code;
			break;
		case 40010:// 注册失败
			toast = R.string.register_failed;
			break;
		case 40011:// 验证错误
			toast = R.string.sms_code_error;
			break;
		case 40012:// 用户名或密码错误
			toast = R.string.invalid_username_password;
			break;
		case 40013:// uid非法
			toast = R.string.invalid_user_id;
			break;
		case 40014:// token非法
			toast = R.string.invalid_token;
			break;
		case 40015:// 传入电话非法
			toast = R.string.invalid_phone;
			break;
		// 40016 and 40007 both report an expired code but map to different resources, so their
		// texts may differ. The same holds for 40017 and 40011.
		case 40016:// 验证码过期
			toast = R.string.code_expired;
			break;
		case 40017:// 验证码错误
			toast = R.string.code_error;
			break;
		case 40018:// 传入电话未注册
			toast = R.string.unregister_phone;
			break;
		case 40019:// 更改手机号失败
			toast = R.string.reset_phone_fail;
			break;
		case 40020:// 退出登录失败
			toast = R.string.logout_fail;
			break;
		case 40021:// 姓名非法
			toast = R.string.invalid_name;
			break;
		case 40022:// 头像 logo 非法
			toast = R.string.invalid_icon_path;
			break;
		case 40023:// 更新用户信息失败
			toast = R.string.update_userinfo_fail;
			break;
		case 40024:// 记录非法
			toast = R.string.invalid_record;
			break;
		case 40025:// 该医生已被收藏
			toast = R.string.doctor_has_collect;
			break;
		case 40026:// 该医生未被收藏
			toast = R.string.doctor_not_collect;
			break;
		case 40027:// 操作失败
			toast = R.string.operate_fail;
			break;
		case 40028:// 家庭成员个数达上限
			toast = R.string.num_family_member_limit;
			break;
		case 40029:// 过敏史包含非法字符
			toast = R.string.allergies_contains_illegal_characters;
			break;
		case 40030:// uid和密码不能同时为空
			toast = R.string.uid_password;
			break;
		case 40031:// 原密码错误
			toast = R.string.old_password_error;
			break;
		case 40032:// 包含非法字符
			toast = R.string.contains_illegal_characters;
			break;
		case 40033:// 超过限制数量
			toast = R.string.beyond_limit_num;
			break;
		case 40034:// 非法套餐类型
			toast = R.string.invalid_package;
			break;
		case 40035:// 余额不足
			toast = R.string.insufficient_balance;
			break;
		// Codes outside the listed cases land here and leave toast at 0.
		default:
			break;
		}
		return toast;

	}
}

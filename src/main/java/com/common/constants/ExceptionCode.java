package com.common.constants;

/**
 * 异常Code
 */
public class ExceptionCode {

	/**
	 * 正常的异常code
	 */
	public static final int NORMAL_LOGIC_ERROR = -1;	//异常错误
	/**
	 * Only the general logic error is negative; the others group as 1-4 general, 21 offline and
	 * 31-37 specific.
	 */
	public static final int FILTER_WORD = 1;			//敏感词汇	
	public static final int DOCTOR_NOT_ONLINE = 2;		//医生不在线
	public static final int WAIT_LIST_NOT_EXIST = 3;	//不存在候诊队列
	public static final int USER_NOT_ONLINE = 4;		//用户不在线
	
	/**
	 * 专有异常code
	 */
	public static final int DOCTOR_NOT_EXISTE = 31;		//医生不存在
	public static final int PERSON_NOT_EXISTE = 32;		//不存在就诊信息
	public static final int VISIT_NOT_START = 33;		//就诊信息未开始
	public static final int DISPENSARYCODE_NOT_EXIST = 34;		//不存在诊疗卡号
	public static final int MEAL_INVAILD = 35;		//套餐已过期
	public static final int PHONE_NUM_FORMAT = 36;	//手机号格式不正确
	public static final int CAPTCHA_ERROR = 37;		//验证码错误
	
	
	
	/**
	 * 离线异常code
	 */
	public static final int CHAT_MSG_NOT_EXIST = 21;	//离线聊天消息不存在
	
}

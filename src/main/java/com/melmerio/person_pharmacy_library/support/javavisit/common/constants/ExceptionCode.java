/*
 * Gives int error codes for the visit service, with -1 for a general logic failure and positive
 * values for specific cases from 1 up to 51.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.constants;

/**
 * 异常代码
 *
 */
public class ExceptionCode {
    //处理异常
    public static final int NORMAL_LOGIC_ERROR = -1;
    //过滤词汇
    public static final int FILTER_WORD = 1;
    //医生不在线
    public static final int DOCTOR_NOT_ONLINE = 2;
    //等待列表不存在
    public static final int WAIT_LIST_NOT_EXIST = 3;
    //分诊申请id空
    public static final int ACCEPTTRIAGE_APPLYID_FAIL = 4;
    //用户不在线
    public static final int USER_NOT_ONLINE = 4;
    //聊天信息不存在
    public static final int CHAT_MSG_NOT_EXIST = 21;
    //问诊中重复登录
    public static final int VISITING_REPEAT_LOGIN = 39;
    //问诊申请id空
    public static final int VISIT_APPLYID_EMPTY = 40;
    //医生限制重新登录
    public static final int DOCTOR_LIMIT_RELOGIN = 41;
    //重新连接超时
    public static final int RECONNECTION_TIMEOUT = 42;
    //用户正在重新连接
    public static final int USER_RECONNECTING = 43;
    //用户登录验证失败
    public static final int USERLOGINVALID_FAIL=44;
    //问诊信息null
    public static final int VISITINFO_NULL = 45;
    //重复添加常用中药
   public static final int SAVEOFTENHERBS_REPEAT=46;
    //已支付处方无法删除
   public static final int PAYRECIPE_CANNOT_DEL=47;
    //模板已存在
  public static final   int TEMPLATE_EXISTS=48;
    //验证码错误
  public static final int WRONG_CAPTCHA=49;
   /**
    * Code 50 follows WRONG_CAPTCHA at 49; together with ENTER_ROOM_ERROR at 51 it closes the run
    * of consecutive codes that starts at 39, and any new code must take an unused value.
    */
   public static final int THG_REPEAT_ERROR=50;
    //进入房间错误
   public static final int ENTER_ROOM_ERROR=51;
}

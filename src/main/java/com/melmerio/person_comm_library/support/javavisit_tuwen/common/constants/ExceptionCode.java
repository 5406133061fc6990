/*
 * Lists int error codes for chat, visit and account failures. The values fall in groups: 1 to 6
 * for connection and presence states, 21 for a missing chat message request, 31 to 50 for visit,
 * login and record failures, and -1 as a catch-all. The ranges 7 to 20 and 22 to 30, and the value
 * 49, are unassigned, so any new code must avoid every value listed here.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.common.constants;

public class ExceptionCode {

    public static final int FILTER_WORD = 1;        // 该消息包含敏感词
    public static final int DOCTOR_NOT_ONLINE = 2;   // 医生不在线
    public static final int WAIT_LIST_NOT_EXIST = 3; // 排队未开始
    public static final int USER_NOT_ONLINE = 4;     // 用户不在线
    public static final int MAINTAIN = 5;            // 服务器维护中
    public static final int HEART_BEAT_TIMEOUT = 6;  // 心跳包回应超时
    public static final int CHAT_MSG_NOT_EXIST = 21; // 没有消息请求

    /**
     * This group starts at 31, leaving 22 to 30 free.
     */
    public static final int DOCTOR_NOT_EXISTE=31;//不存在的医生
    public static final int PERSON_NOT_EXISTE=32;//不存在的用户
    public static final int VISIT_NOT_START=33;//看诊未开始
    public static final int DISPENSARYCODE_NOT_EXIST=34;//分院代码不存在
    public static final  int MEAL_INVAILD=35;//套餐无效
    public static final  int PHONE_NUM_FORMAT=36;//手机号码码格式错误
    public static final int CAPTCHA_ERROR=37;//验证码错误
    public static final int HOSP_SECURITY_LIMIT=38;//医院安全限制策略
    public static final int VISITING_REPEAT_LOGIN=39;//重复登录
    public static final int RECONNECTION_TIMEOUT=40;//重连超时
    public static final int USERLOGINVALID_FAIL=41;//体验会话信息错误
    public static final int UPDATE_CHECKLIST_ERROR=42;//操作检查单时发生错误
    public static final int GET_CASEHISTORYLIST_ERROR=43;//获取病例列表失败
    public static final int GET_HISTORYVISITLIST_ERROR=44;//获取看诊记录表时失败
    public static final int RECIPE_PRICE_ZERO_EEROR=45;//处方总价格为0
    public static final int TRIAGE_FAILE=46;//医生接诊失败
    public static final int VISIT_IS_OVER=47;//看诊已结束
    public static final int VISIT_NOT_EXIST=48;//看诊不存在
    /**
     * 49 is skipped, so the codes jump from 48 to 50.
     */
    public static final int USER_NOT_LOGIN=50;//用户未登录

    /**
     * This is the only negative code, so it cannot clash with any specific error above.
     */
    public static final int NORMAL_LOGIC_ERROR = -1;  // 其他错误
}

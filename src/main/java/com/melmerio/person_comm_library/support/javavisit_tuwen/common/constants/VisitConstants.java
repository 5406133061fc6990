/*
 * Collects codes used during a visit: check-list kinds, hint flags, queue actions, who is
 * speaking, account and doctor kinds, doctor status, terms stages, which record a save writes, and
 * a visit time limit. Some codes are Strings ("0" to "4") and some are ints, so a value must be
 * compared with a constant of the same type. String "1" and int 1 are not equal.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.common.constants;

public class VisitConstants {

    public static final int CHECK_LIST_TYPE_1 = 1;                         // 推荐
    public static final int CHECK_LIST_TYPE_2 = 2;                         // 筛选
    /**
     * In this hint flag, "1" means no hint and "0" means hint, so a check should compare against
     * these constants rather than treat "1" as true.
     */
    public static final String GUIDEHINT_FALSE = "1";               // 消息提醒（否）
    public static final String GUIDEHINT_TRUE = "0";                // 消息提醒（是）
    public static final int WAIT_TYPE_ENTER = 1;                       // 进入排队
    public static final int WAIT_TYPE_EXIT = 2;                        // 退出排队
    public static final int WAIT_TYPE_VISIT = 3;                       // 正在看诊(排队)
    /**
     * Speaker values form one scale: 0 is not the doctor, 1 is the doctor, and 2 is the doctor
     * ending the visit.
     */
    public static final int DOCTOR_SPEAK = 1;                          // 医生话语
    public static final int DOCTOR_NOT_SPEAK = 0;                      // 非医生话语
    public static final int DOCTOR_END = 2;                            // 医生结束就诊
    /**
     * Account types are the strings "0", "3" and "4"; "1" and "2" are not defined here.
     */
    public static final String ACCOUNT_TYPE_USER = "0";             // 普通用户
    public static final String ACCOUNT_TYPE_VILLAGE_DOCTOR = "3";   // 村医
    public static final String ACCOUNT_TYPE_DISPENSARY = "4";      // 分院
    public static final int DOCTOR_TYPE_FORMAL = 0;                    // 正式就诊医生
    public static final int DOCTOR_TYPE_EXAM = 1;                      // 值班医生
    public static final int DOCTOR_TYPE_ASSIST = 2;                    // 助理医生
    /**
     * Doctor status is also a string: "0" online, "1" suspended, "2" offline.
     */
    public static final String DOCTOR_STATUS_ONLINE = "0";          // 在线
    public static final String DOCTOR_STATUS_LEAVE = "1";           // 挂起
    public static final String DOCTOR_STATUS_OFFLINE = "2";         // 下线
    /**条款常量**/
    public static final int TERMS_TYPE_BEGIN = 1;            // 开始条款
    public static final int TERMS_TYPE_END = 2;              // 结束条款
    public static final int TERMS_TYPE_DIAGNOSE = 3;         // 病情讨论前诊断信息条款

    /*保存什么操作类型**/
    public static final int SAVE_HEALTHGUIDANCE=6;
    public static final int SAVE_RECIPEHERBS=7;
    public static final int SAVE_RECIPEWESTERN=8;
    public static final int SAVE_DRUGALLERGY=4;//保存过敏史
    public static final int SAVE_ILLHISTORY=2;//保存病史
    public static final int SAVE_MAINDIAG=1;//保存主诉
    public static final int SAVE_PASTHISTORY=3;//保存既往史
    public static final int SAVE_DIAGNOSE=5;//保存诊断

    /**
     * This is a bare 24; the class fixes no unit for it.
     */
    public static final  int VISIT_MAX_TIME=24;//接诊时间

}

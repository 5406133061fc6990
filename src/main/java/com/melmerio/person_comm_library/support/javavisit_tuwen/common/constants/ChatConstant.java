/*
 * Defines int codes for chat between user and doctor clients: which side is sending, what kind of
 * content a message carries, and a length limit.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.common.constants;

public class ChatConstant {

    /**客户端类型**/
    public static final int CLIENT_TYPE_USER = 1;            // 用户
    public static final int CLIENT_TYPE_DOCTOR = 2;           // 医生

    /**消息类型**/
    public static final int MSG_TYPE_SYSTEM = 0;            // 系统消息
    public static final int MSG_TYPE_CLIENT = 1;            // 客户端消息
    public static final int MSG_TYPE_PIC = 2;               // 图片消息
    public static final int MSG_TYPE_CASEHISTORY = 3;       // 发送病例查询请求
    public static final int MSG_TYPE_ALLCASEHISTORY = 4;       // 发送历史病例查询请求
    /**
     * Types 5 to 11 follow on from the query types; drug allergy is 5 here but 4 among the save
     * codes in VisitConstants.
     */
    public static final int  MSG_TYPE_DRUGALLERGY=5;//过敏
    public static final int MSG_TYPE_DIAGNOSE=6;
    public static final int MSG_TYPE_CHECKLIST=7;
    public static final int MSG_TYPE_HEALTHGUIDANCE=8;
    public static final int MSG_TYPE_SAVERECIPEHERBS=9;
    public static final int MSG_TYPE_SAVERECIPEWESTERN=10;
    public static final int MSG_TYPE_SAVEASSESSMENT=11;

    public static final int CHAT_WORD_NUM_LIMIT = 100;      // 限制聊天字数
}

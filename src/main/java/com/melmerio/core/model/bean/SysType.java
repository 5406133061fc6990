package com.melmerio.core.model.bean;

/**
 * 推送消息类型（消息体 sysType 字段），常量名即服务器下发的字符串
 */
public enum SysType {
    inquiry_topic_chat_app,   //图文问诊聊天
    end_topic_app,            //图文问诊结束
    newChat,                  //新聊天消息
    free_consult_reply,       //免费咨询回复
    medicalNotify,            //器械单
    despeakNotify,            //语音电话预约通知
    offline,                  //已离线
    teamChat,                 //团队聊天
    group_chat,               //群消息
    end_topic,                //结束话题
    personalMessage,          //个人消息
    adviserChat,              //专属顾问聊天
    inquiry_topic_chat,       //图文私信
    healthSolutions,          //健康方案
    healthReport,             //健康报告
    readHealthReport,         //健康报告批阅
    doctor_batch_push,        //医生群发消息
    bodyCheckTips,            //检查提醒
    monitoringReport,         //检测报告
    group_notice,             //群通知
    freeze_user,              //账号冻结提醒
    registered_reminds,       //挂号提醒
    system_announcement,      //系统公告
    recipeNotify,             //处方提醒
    medication_remind,        //服药提醒
    medical_remind,           //就医提醒
    healthRemind,             //健康提醒
    consultRemind,            //咨询提醒
    mall_order,               //商城订单
    apply_balance_consult_refund //余额退款
}

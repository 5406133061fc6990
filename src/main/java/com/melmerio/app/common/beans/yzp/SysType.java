package com.melmerio.app.common.beans.yzp;

//消息类型
public enum SysType {
//	"type": "newChat",		//新聊天消息
//	"type": "newsPush",		//新的推送信息
//	"type": "offline",		//已离线
//	"type": "teamChat",		//新的团队聊天消息，用于多人聊天
//	"type": "healthAssistant",		//新的健康管家消息
//	"type": "group_chat",		//群消息
//	"type": "end_topic",	//结束话题
//	"type": "adviserChat",	//专属顾问聊天
//	"type": "personalMessage",	//个人消息
//	"type": "healthReport",		//健康报告提醒
//	"type": "readHealthReport",		//阅读健康报告提醒
//	"type": "medicalHistoryReminds",	//用药历史提醒
//	"type": "lifestyleReminds",		//生活方式提醒
//	"type": "healthSolutions",		//健康方案
newChat,
newsPush,
offline,
teamChat,
healthAssistant,
/**
 * group_chat and end_topic keep the snake_case of their type strings. Each constant must be
 * spelled exactly like its string, because Enum.valueOf is case-sensitive.
 */
group_chat,
end_topic,
adviserChat,
personalMessage,
healthReport,
readHealthReport,
medicalHistoryReminds,
lifestyleReminds,
healthSolutions
}

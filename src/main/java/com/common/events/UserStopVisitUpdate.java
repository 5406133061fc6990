package com.common.events;

/**
 * 终止问诊消息
 */
public class UserStopVisitUpdate {
}

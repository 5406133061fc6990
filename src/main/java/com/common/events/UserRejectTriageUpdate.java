package com.common.events;

/**
 * 用户拒绝分诊消息
 */
public class UserRejectTriageUpdate {
}

package com.common.events;

/**
 * 医生拒绝分诊消息
 */
public class DoctorRejectTriageUpdate {
}

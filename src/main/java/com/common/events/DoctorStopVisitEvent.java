package com.common.events;

/**
 * 医生终止问诊消息
 */
public class DoctorStopVisitEvent {
}

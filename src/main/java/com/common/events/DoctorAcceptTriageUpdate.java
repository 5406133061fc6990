package com.common.events;

/**
 * 医生接受分诊消息
 */
public class DoctorAcceptTriageUpdate {
}

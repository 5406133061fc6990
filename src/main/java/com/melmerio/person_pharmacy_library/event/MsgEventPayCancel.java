package com.melmerio.person_pharmacy_library.event;

/**
 * 支付取消
 */
public class MsgEventPayCancel {
}

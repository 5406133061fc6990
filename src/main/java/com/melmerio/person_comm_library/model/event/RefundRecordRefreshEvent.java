package com.melmerio.person_comm_library.model.event;

//退款申请更新数据
public class RefundRecordRefreshEvent {
}

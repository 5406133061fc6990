package com.melmerio.person_comm_library.model.event;

// 申请单详情评价后刷新上一级页面数据
public class TuwenRecordRefresh {
}

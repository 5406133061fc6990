package com.melmerio.person_comm_library.model.event;

//刷新自主问诊列表
public class RefreshAdviseEvent {
}

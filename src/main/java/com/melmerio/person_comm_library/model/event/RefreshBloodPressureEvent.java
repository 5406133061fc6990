package com.melmerio.person_comm_library.model.event;

//刷新家庭单次体征监测
public class RefreshBloodPressureEvent {
}

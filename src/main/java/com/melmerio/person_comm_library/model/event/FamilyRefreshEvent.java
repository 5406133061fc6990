package com.melmerio.person_comm_library.model.event;

//家庭成员列表刷新
public class FamilyRefreshEvent {
}

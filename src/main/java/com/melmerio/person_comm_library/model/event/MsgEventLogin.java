package com.melmerio.person_comm_library.model.event;

// 通过im登录
public class MsgEventLogin {
}

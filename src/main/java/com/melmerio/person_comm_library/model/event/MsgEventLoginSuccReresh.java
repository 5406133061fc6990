package com.melmerio.person_comm_library.model.event;

// 登录成功后刷新
public class MsgEventLoginSuccReresh {
}

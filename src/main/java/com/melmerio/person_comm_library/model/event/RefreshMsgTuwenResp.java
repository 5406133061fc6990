package com.melmerio.person_comm_library.model.event;

//图问消息中心未读条数刷新
public class RefreshMsgTuwenResp {
}

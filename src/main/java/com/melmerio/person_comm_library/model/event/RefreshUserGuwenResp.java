package com.melmerio.person_comm_library.model.event;

/**
 * 指定顾问成功后刷新
 */
public class RefreshUserGuwenResp {
}

package com.melmerio.person_comm_library.model.bean.resp;

/**
 * 描述：预约详情的刷新event
 */

public class RefreshYuyueDetailEvent {
}

package com.melmerio.person_comm_library.model.event;

//Token过期
public class MsgEventTokenExpire {
}

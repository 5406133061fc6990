package com.melmerio.person_comm_library.model.event;

//更新我的处方订单表单类型
public class UpDateOrderTypeResp {
}

package com.melmerio.person_comm_library.model.bean.resp;

/**
 * 我的问诊
 */
public class MyTalkResp extends HomeTalkResp {

}

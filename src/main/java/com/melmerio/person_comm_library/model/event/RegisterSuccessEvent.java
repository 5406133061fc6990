package com.melmerio.person_comm_library.model.event;

/**
 * 注册成功
 */
public class RegisterSuccessEvent {
}

package com.melmerio.person_comm_library.model.event;

/**
 * 开启定位
 */
public class StartLocationEvent {
}

package com.melmerio.person_comm_library.model.event;

//更新广告图片
public class ShowAdEvent {
}

package com.melmerio.person_comm_library.model.event;

//点击签收刷新当前item状态
public class MallOrderEvent {
}

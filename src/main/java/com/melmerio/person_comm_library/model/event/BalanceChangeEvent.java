package com.melmerio.person_comm_library.model.event;

//余额变化
public class BalanceChangeEvent {
}

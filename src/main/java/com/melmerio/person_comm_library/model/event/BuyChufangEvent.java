package com.melmerio.person_comm_library.model.event;

//患者购买自己的处方
public class BuyChufangEvent {
}

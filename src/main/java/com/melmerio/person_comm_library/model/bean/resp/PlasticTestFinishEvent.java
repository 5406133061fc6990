package com.melmerio.person_comm_library.model.bean.resp;

/**
 * 描述：换皮测试完成
 */

public class PlasticTestFinishEvent {
}

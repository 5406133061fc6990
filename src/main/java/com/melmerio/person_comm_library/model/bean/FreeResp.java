/*
 * Carries one topic id string. The field has no access modifier, so code in the same package can
 * bypass the setter.
 */
package com.melmerio.person_comm_library.model.bean;

public class FreeResp {

    String topic_id;

    public String getTopic_id() {
        return topic_id;
    }

    public void setTopic_id(String topic_id) {
        this.topic_id = topic_id;
    }
}

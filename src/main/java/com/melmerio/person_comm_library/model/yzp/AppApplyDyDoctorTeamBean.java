/*
 * Response object that adds an application id and a topic id, both plain strings, to whatever it
 * inherits from BaseResp.
 */
package com.melmerio.person_comm_library.model.yzp;

import com.melmerio.person_comm_library.model.bean.resp.BaseResp;

public class AppApplyDyDoctorTeamBean extends BaseResp {
    private String apply_id;
    private String topic_id;

    public String getApply_id() {
        return apply_id;
    }

    public void setApply_id(String apply_id) {
        this.apply_id = apply_id;
    }

    public String getTopic_id() {
        return topic_id;
    }

    public void setTopic_id(String topic_id) {
        this.topic_id = topic_id;
    }
}

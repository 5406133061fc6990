/*
 * Holds one topic string on top of the fields inherited from UserBaseBean, with a plain getter and
 * setter and no checks.
 */
package com.melmerio.person_comm_library.model.yzp;

import com.melmerio.core.model.bean.UserBaseBean;
import java.io.Serializable;

public class MsgResponseBean extends UserBaseBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String topic;

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }
}

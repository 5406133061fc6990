/*
 * Pairs a String apply_id with an int topic_id; topic_id reads 0 until set while apply_id reads
 * null, so the two need different checks.
 */
package com.melmerio.person_comm_library.model.bean.diagnose;

import java.io.Serializable;

public class GetApplyID implements Serializable {
    private static final long serialVersionUID = 1L;

    private String apply_id;
    private int topic_id;

    public String getApply_id() {
        return apply_id;
    }

    public void setApply_id(String apply_id) {
        this.apply_id = apply_id;
    }

    public int getTopic_id() {
        return topic_id;
    }

    public void setTopic_id(int topic_id) {
        this.topic_id = topic_id;
    }
}

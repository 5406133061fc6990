/*
 * Holds type, remind_time and frequency as strings with getters and setters, so any time or count
 * in them must be parsed by the caller; all three start null.
 */
package com.melmerio.person_comm_library.model.bean.remind;

import java.io.Serializable;

public class NewRemindBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String type;
    private String remind_time;
    private String frequency;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRemind_time() {
        return remind_time;
    }

    public void setRemind_time(String remind_time) {
        this.remind_time = remind_time;
    }

    public String getFrequency() {
        return frequency;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }
}

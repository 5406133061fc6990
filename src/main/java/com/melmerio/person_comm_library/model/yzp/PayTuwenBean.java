/*
 * Carries three strings and a nested DataBean with two more strings, on top of UserBaseBean's
 * fields. Every member is a plain getter and setter pair without checks, so any field stays null
 * until it is set.
 */
package com.melmerio.person_comm_library.model.yzp;

import com.melmerio.core.model.bean.UserBaseBean;
import java.io.Serializable;

public class PayTuwenBean extends UserBaseBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String apply_id;
    private String topic_id;
    /**
     * The field is spelled banlance, and its getter and setter follow that spelling, so a mapper
     * that matches keys to field names expects the key banlance.
     */
    private String banlance;
    private DataBean data;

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

    public String getBanlance() {
        return banlance;
    }

    public void setBanlance(String banlance) {
        this.banlance = banlance;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * This nested holder declares no serialVersionUID, so the JVM derives its stream id from the
     * class shape, and that id changes if fields are added or removed.
     */
    public static class DataBean implements Serializable {
        private String order_code;
        private String prepay_id;

        public String getOrder_code() {
            return order_code;
        }

        public void setOrder_code(String order_code) {
            this.order_code = order_code;
        }

        public String getPrepay_id() {
            return prepay_id;
        }

        public void setPrepay_id(String prepay_id) {
            this.prepay_id = prepay_id;
        }
    }
}

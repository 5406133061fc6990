/*
 * A response extending UserBaseBean whose data field holds a QunDetail with a name string and an
 * icon string. All members are plain accessors.
 */
package com.melmerio.person_comm_library.model.yzp;

import com.melmerio.core.model.bean.UserBaseBean;
import java.io.Serializable;

public class QunInfoBean extends UserBaseBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private QunDetail data;

    public QunDetail getData() {
        return data;
    }

    public void setData(QunDetail data) {
        this.data = data;
    }

    /**
     * This nested holder has no serialVersionUID, so the JVM derives its stream id from the class
     * shape, and editing its fields changes that id.
     */
    public static class QunDetail implements Serializable {
        private String group_name;
        private String group_icon;

        public String getGroup_name() {
            return group_name;
        }

        public void setGroup_name(String group_name) {
            this.group_name = group_name;
        }

        public String getGroup_icon() {
            return group_icon;
        }

        public void setGroup_icon(String group_icon) {
            this.group_icon = group_icon;
        }
    }
}

/*
 * Extends BaseResp with a list of ListEntity rows, each holding six strings. In ListEntity, oid
 * and patname have only getters, while the other four fields also have setters. Outside code can
 * therefore edit hos_name, department, status and create_time but not the first two.
 */
package com.melmerio.person_comm_library.model.yzp;

import com.melmerio.person_comm_library.model.bean.resp.BaseResp;
import java.io.Serializable;
import java.util.List;

public class YuYueListBean extends BaseResp implements Serializable {
    private static final long serialVersionUID = 1L;

    private List<ListEntity> list;

    public List<ListEntity> getList() {
        return list;
    }

    public void setList(List<ListEntity> list) {
        this.list = list;
    }

    public static class ListEntity implements Serializable {
        private String oid;
        private String patname;
        private String hos_name;
        private String department;
        /**
         * status is a raw string, and its values are not checked or mapped to anything in this
         * class.
         */
        private String status;
        private String create_time;

        public String getOid() {
            return oid;
        }

        public String getPatname() {
            return patname;
        }

        public String getHos_name() {
            return hos_name;
        }

        public void setHos_name(String hos_name) {
            this.hos_name = hos_name;
        }

        public String getDepartment() {
            return department;
        }

        public void setDepartment(String department) {
            this.department = department;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
    }
}

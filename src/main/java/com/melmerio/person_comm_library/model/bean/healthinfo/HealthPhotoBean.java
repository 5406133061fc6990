/*
 * Wraps a photo listing under a single data field: DataEntity carries a domain string and a list
 * whose elements are HealthPhotoResp.PhotoBean, the same element type that HealthPhotoResp holds
 * directly without the wrapper.
 */
package com.melmerio.person_comm_library.model.bean.healthinfo;

import java.io.Serializable;
import java.util.List;

public class HealthPhotoBean implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Null until setData is called, and getData returns the stored reference unchanged.
     */
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity implements Serializable {
        private String domain;
        private List<HealthPhotoResp.PhotoBean> list;

        public String getDomain() {
            return domain;
        }

        public void setDomain(String domain) {
            this.domain = domain;
        }

        public List<HealthPhotoResp.PhotoBean> getList() {
            return list;
        }

        public void setList(List<HealthPhotoResp.PhotoBean> list) {
            this.list = list;
        }
    }
}

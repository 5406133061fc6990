/*
 * Models a health-package response extending BaseResp, with a url, a list of HealthPackageInfo
 * entries and a Packages object. Packages, and the explain and selling_value fields of each entry,
 * have only getters, so code can read but not set them. They stay null until filled reflectively,
 * as deserialization does.
 */
package com.melmerio.person_comm_library.model.yzp;

import com.melmerio.person_comm_library.model.bean.resp.BaseResp;
import com.melmerio.person_comm_library.model.bean.diagnose.Packages;

import java.io.Serializable;
import java.util.List;

public class HealthPackageBean extends BaseResp implements Serializable {
    private static final long serialVersionUID = 1L;

    private String url;
    private List<HealthPackageInfo> data;
    private Packages packages;

    public Packages getPackages() {
        return packages;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public List<HealthPackageInfo> getData() {
        return data;
    }

    public void setData(List<HealthPackageInfo> data) {
        this.data = data;
    }

    public static class HealthPackageInfo implements Serializable {
        /**
         * Defaults to 0 when unset; no meaning for its values is defined here.
         */
        private int type;
        private String selling_value;
        private String explain;

        public String getExplain() {
            return explain;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getSelling_value() {
            return selling_value;
        }
    }
}

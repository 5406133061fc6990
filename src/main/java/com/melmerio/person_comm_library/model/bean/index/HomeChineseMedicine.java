/*
 * Holds five strings: dept_code and dept_name with getters and setters, and ad_img, video_img and
 * video_url with getters alone.
 */
package com.melmerio.person_comm_library.model.bean.index;

import java.io.Serializable;

public class HomeChineseMedicine implements Serializable {
    private static final long serialVersionUID = 1L;

    private String dept_code;
    private String dept_name;
    /**
     * With no setter, these three read null on any instance built in code; only reflection or
     * deserialization can fill them.
     */
    private String ad_img;
    private String video_img;
    private String video_url;

    public String getDept_code() {
        return dept_code;
    }

    public void setDept_code(String dept_code) {
        this.dept_code = dept_code;
    }

    public String getDept_name() {
        return dept_name;
    }

    public void setDept_name(String dept_name) {
        this.dept_name = dept_name;
    }

    public String getAd_img() {
        return ad_img;
    }

    public String getVideo_img() {
        return video_img;
    }

    public String getVideo_url() {
        return video_url;
    }
}

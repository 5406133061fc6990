/*
 * Same shape as GuwenIntroductionBean: BaseResp plus a single url string with a getter and setter.
 */
package com.melmerio.person_comm_library.model.bean;

import com.melmerio.person_comm_library.model.bean.resp.BaseResp;
import java.io.Serializable;

public class HelpUrlBean extends BaseResp implements Serializable {
    private static final long serialVersionUID = 1L;

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

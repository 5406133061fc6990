package com.melmerio.person_comm_library.model.bean;

import java.io.Serializable;

public class MallSettingBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String mall_url;

    public String getMall_url() {
        return mall_url;
    }

    public void setMall_url(String mall_url) {
        this.mall_url = mall_url;
    }
}

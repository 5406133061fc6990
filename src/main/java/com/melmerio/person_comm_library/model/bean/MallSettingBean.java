/*
 * Holds one mall page URL that can only be read; with no setter, it is filled only by
 * deserialization or reflection.
 */
package com.melmerio.person_comm_library.model.bean;

import java.io.Serializable;

public class MallSettingBean implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 商城页面地址（appmall/get_config）
     */
    private String mall_url;

    public String getMall_url() {
        return mall_url;
    }
}

/*
 * Response whose nested data object carries the contact email, site address and woa string. It
 * extends the shared AboutBean and adds only this data field, with read-only getters.
 */
package com.melmerio.app.common.beans.bean;

/**
 * 关于我们：邮箱、网站和微信公众号
 */
public class AboutBean extends com.melmerio.person_comm_library.model.bean.AboutBean {
    private static final long serialVersionUID = 1L;

    private About data;

    public About getData() {
        return data;
    }

    public static class About {
        private String email;
        private String site;
        private String woa;

        public String getEmail() {
            return email;
        }

        public String getSite() {
            return site;
        }

        public String getWoa() {
            return woa;
        }
    }
}

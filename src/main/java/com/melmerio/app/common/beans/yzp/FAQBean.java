/*
 * Response typed by its nested FAQInfo, which only extends the shared FAQBean; data holds one such
 * object.
 */
package com.melmerio.app.common.beans.yzp;

/**
 * 常见问题的问与答：data 的内容见 com.melmerio.person_comm_library.model.yzp.FAQBean
 */
public class FAQBean extends UserBaseBean<FAQBean.FAQInfo> {

    private FAQInfo data;

    public FAQInfo getData() {
        return data;
    }

    public static class FAQInfo extends com.melmerio.person_comm_library.model.yzp.FAQBean {
    }
}

/*
 * Response typed by its nested SimpleInfo, an empty subclass of the shared InfoSimpleBean, with
 * data holding a list of them.
 */
package com.melmerio.app.common.beans.yzp;

import java.util.List;

/**
 * 关注的资讯（follow 为 1 表示已关注）：data 的内容见 com.melmerio.person_comm_library.model.yzp.InfoSimpleBean
 */
public class InfoSimpleBean extends UserBaseBean<InfoSimpleBean.SimpleInfo> {

    private List<SimpleInfo> data;

    public List<SimpleInfo> getData() {
        return data;
    }

    public static class SimpleInfo extends com.melmerio.person_comm_library.model.yzp.InfoSimpleBean {
    }
}

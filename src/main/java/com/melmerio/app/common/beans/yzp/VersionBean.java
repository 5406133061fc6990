package com.melmerio.app.common.beans.yzp;

/**
 * 版本检查（result 0 已是最新，1 可更新，2 必须更新）：data 的内容见 com.melmerio.person_comm_library.model.yzp.VersionBean
 */
public class VersionBean extends UserBaseBean<VersionBean.VersionInfo> {

    private VersionInfo data;

    public VersionInfo getData() {
        return data;
    }

    public static class VersionInfo extends com.melmerio.person_comm_library.model.yzp.VersionBean {
    }
}

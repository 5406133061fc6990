package com.melmerio.app.common.beans.yzp;

import com.melmerio.core.model.bean.UserBaseBean;
import com.melmerio.person_comm_library.model.bean.healthinfo.YijianshuResp;

/**
 * 意见书详情（内容见 YijianshuResp，检查 Jiancha、检验 Jianyan 也在其中）
 */
public class YijianshuBean extends UserBaseBean {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data extends YijianshuResp {
    }
}

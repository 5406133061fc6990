package com.melmerio.app.common.beans.yzp;

import com.melmerio.core.model.bean.UserBaseBean;
import com.melmerio.person_comm_library.model.bean.resp.TopNewsResp;

import java.util.List;

/**
 * 首页头条新闻（标题、链接见 TopNewsResp）
 */
public class TopNewsBean extends UserBaseBean {

    private List<TopNewsResp> data;

    public List<TopNewsResp> getData() {
        return data;
    }
}

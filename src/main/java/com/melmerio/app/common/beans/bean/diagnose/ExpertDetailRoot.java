/*
 * Response wrapping a single ExpertDetailData object in data, with its serialVersionUID fixed at
 * 1.
 */
package com.melmerio.app.common.beans.bean.diagnose;

import com.melmerio.core.model.bean.UserBaseBean;

/**
 * 专家团队详情（团队与首席专家见 ExpertDetailData）
 */
public class ExpertDetailRoot extends UserBaseBean {
    private static final long serialVersionUID = 1L;

    private ExpertDetailData data;

    public ExpertDetailData getData() {
        return data;
    }
}

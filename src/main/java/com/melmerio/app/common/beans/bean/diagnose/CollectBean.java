package com.melmerio.app.common.beans.bean.diagnose;

import com.melmerio.core.model.bean.UserBaseBean;

/**
 * 收藏、取消收藏医生的结果（只有 errcode、errmsg）
 */
public class CollectBean extends UserBaseBean {
}

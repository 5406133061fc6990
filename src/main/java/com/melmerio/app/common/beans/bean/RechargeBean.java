package com.melmerio.app.common.beans.bean;

import com.melmerio.core.model.bean.UserBaseBean;

/**
 * 用余额购买套餐的结果（只有 errcode、errmsg）
 */
public class RechargeBean extends UserBaseBean {
}

package com.melmerio.app.common.beans.bean.remind;

import com.melmerio.core.model.bean.UserBaseBean;

/**
 * 修改提醒的结果（只有 errcode、errmsg）
 */
public class RemindBase extends UserBaseBean {
}

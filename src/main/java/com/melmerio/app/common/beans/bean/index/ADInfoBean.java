/*
 * Response type with an empty nested ADBean; neither class declares fields.
 */
package com.melmerio.app.common.beans.bean.index;

import com.melmerio.core.model.bean.UserBaseBean;

/**
 * 首页广告
 */
public class ADInfoBean extends UserBaseBean {

    public static class ADBean {
    }
}

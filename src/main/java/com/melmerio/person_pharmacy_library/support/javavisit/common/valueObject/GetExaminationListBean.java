/*
 * Request parameters for an examination list query: an int count and a String userId. An unset
 * count reads 0 and an unset userId reads null, and no bounds are checked.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject;

import java.io.Serializable;

public class GetExaminationListBean implements Serializable
{

	private static final long serialVersionUID = 1L;

    // 查询数量，int类型
    private int count;
    // 会员编号
    private String userId;

    public void setCount(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

}

/*
 * Tags a payload of any type with an integer item type for the adapter library's MultiItemEntity;
 * the constants hold the six values, 1 through 6.
 */
package com.melmerio.person_comm_library.model.bean.resp;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CommDocItemResp<T> implements MultiItemEntity {
    public static final int COMM_DOC_TITLE = 1;
    public static final int COMM_DOC_FUNC = 2;
    public static final int COMM_DOC_DEPT = 3;
    public static final int COMM_DOC_HISTORY = 4;
    public static final int COMM_DOC_PRE = 5;

    public static final int COMM_DOC_SEARCH = 6;




    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    T data;
    int item_type;

    /**
     * Leaves data null; it stays so until setData is called.
     */
    public CommDocItemResp(int item_type) {
        this.item_type = item_type;
    }
    public CommDocItemResp(int item_type,T data) {
        this.item_type=item_type;
        this.data=data;
    }
    /**
     * Returns the value fixed at construction; there is no setter for it.
     */
    @Override
    public int getItemType() {
        return item_type;
    }
}

/*
 * Adds to BaseResp one PayInfoData object under data, null until set; its shape mirrors NoPayInfo
 * but with a different payload type.
 */
package com.melmerio.person_comm_library.model.bean.diagnose;

import com.melmerio.person_comm_library.model.bean.resp.BaseResp;
import java.io.Serializable;

public class PayInfo extends BaseResp implements Serializable {
    private static final long serialVersionUID = 1L;

    private PayInfoData data;

    public PayInfoData getData() {
        return data;
    }

    public void setData(PayInfoData data) {
        this.data = data;
    }
}

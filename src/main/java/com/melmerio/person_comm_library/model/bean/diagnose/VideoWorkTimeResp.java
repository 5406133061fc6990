/*
 * Extends BaseResp with one rota field of type DocWorkTimeResp, stored and returned as given and
 * null until set.
 */
package com.melmerio.person_comm_library.model.bean.diagnose;

import com.melmerio.person_comm_library.model.bean.resp.BaseResp;

public class VideoWorkTimeResp extends BaseResp{

    private DocWorkTimeResp rota;

    public DocWorkTimeResp getRota() {
        return rota;
    }

    public void setRota(DocWorkTimeResp rota) {
        this.rota = rota;
    }
}

/*
 * Carries a boolean ziti flag and a NearStoreDetailResp, each set and read through its own
 * accessor. Nothing ties the two together, so the store can be null whatever the flag says.
 */
package com.melmerio.person_comm_library.model.event;

import com.melmerio.person_comm_library.model.bean.resp.NearStoreDetailResp;

//刷新配送方式
public class RefreshSendWayEvent {
    boolean isZiti;
    NearStoreDetailResp mNearStoreDetailResp;

    public boolean isZiti() {
        return isZiti;
    }

    public void setZiti(boolean ziti) {
        isZiti = ziti;
    }

    public NearStoreDetailResp getNearStoreDetailResp() {
        return mNearStoreDetailResp;
    }

    public void setNearStoreDetailResp(NearStoreDetailResp nearStoreDetailResp) {
        mNearStoreDetailResp = nearStoreDetailResp;
    }
}

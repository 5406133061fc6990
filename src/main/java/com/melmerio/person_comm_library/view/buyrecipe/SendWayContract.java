/*
 * The view gives the presenter the address id and recipe code and is told whether stores loaded;
 * the presenter exposes getSeller for those two values.
 */
package com.melmerio.person_comm_library.view.buyrecipe;

import com.igoodstore.quicklibrary.comm.base.mvp.IBaseViewRecycle;
import com.melmerio.person_comm_library.model.bean.resp.NearStoreDetailResp;

public interface SendWayContract {
    interface ISendWayView extends IBaseViewRecycle<NearStoreDetailResp> {

        String getAddressId();

        String getRecipeCode();

        void loadSellerSuccess();

        void setNoDataString(String str);
    }

    interface ISendWayPresenter {
        void getSeller(String address_id, String recipe_code);

    }
}

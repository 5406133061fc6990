/*
 * Declares what the address list presenter can request (load, set default, delete) and the view
 * callbacks for default and delete success, on top of the base list view.
 */
package com.melmerio.person_comm_library.view.buyrecipe;

import com.igoodstore.quicklibrary.comm.base.mvp.IBaseViewRecycle;
import com.melmerio.person_comm_library.model.bean.resp.UserAddressResp;

public interface AcceptAddressListContract {

    /**
     * view
     */
    interface IAcceptAddressListView extends IBaseViewRecycle<UserAddressResp> {
        void editAddressSuccess();

        void deleteSuccess();
    }

    /**
     * presenter
     */
    interface IAcceptAddressListPresenter {
        void getAddressList();

        void editAddress(UserAddressResp userAddressResp);

        void deleteAddress(String address_id);
    }


}

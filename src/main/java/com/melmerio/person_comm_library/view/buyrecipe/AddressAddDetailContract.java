/*
 * Pairs the address form's view with its presenter. The presenter's editAddress and getRegionData
 * requests report back through editAddressSuccess and loadAddressSuccess, while IBaseView supplies
 * the common view calls.
 */
package com.melmerio.person_comm_library.view.buyrecipe;

import com.igoodstore.quicklibrary.comm.base.mvp.IBaseView;
import com.melmerio.person_comm_library.model.bean.resp.TreeLevelAddressResp;
import com.melmerio.person_comm_library.model.bean.resp.UserAddressResp;

import java.util.List;

/**
 * @Description: 添加修改地址契约类
 */
public interface AddressAddDetailContract {
    interface IAddressAddDetailView extends IBaseView<UserAddressResp> {
        void editAddressSuccess();

        void loadAddressSuccess(List<TreeLevelAddressResp> resp);
    }

    interface IAddressAddDetailPresenter {
        void editAddress(UserAddressResp userAddressResp);

        void getRegionData();
    }
}

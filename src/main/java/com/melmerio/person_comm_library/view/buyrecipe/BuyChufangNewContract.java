/*
 * Declares the contract between the prescription-purchase screen and its presenter. The presenter
 * interface starts requests for addresses, the recipe list, the user's balance and three kinds of
 * order submission. The view interface receives each outcome through a success or fail callback.
 * It also supplies a selected list position, which the presenter reads while handling an address
 * response.
 */
package com.melmerio.person_comm_library.view.buyrecipe;

import com.igoodstore.quicklibrary.comm.base.mvp.IBaseView;
import com.melmerio.person_comm_library.model.bean.healthinfo.PayTuwenResp;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.model.bean.resp.UserAddressResp;
import com.melmerio.person_comm_library.model.yzp.ChufangBeanv2;

public interface BuyChufangNewContract {
    /**
     * The view side: each method here is a callback the presenter invokes on the main thread after
     * a request completes or fails.
     */
    interface IBuyChufangView extends IBaseView<String> {
        void getUserAddressSuccess(UserAddressResp userAddressResp);
        void getUserAddressFail();
        void getUserF2fAddressSuccess(UserAddressResp userAddressResp);
        /**
         * 获取地址列表中选中的位置
         */
        int getAddressPosition();

        int getChangePosition();
        void getRecipeListSuccess(ChufangBeanv2 chufangBeanv2);
        void getRecipeListFail();
        void getBalanceSuccess(String balance);
        void getBalanceFail();
        /**
         * Shared success callback for orderAdd, f2fOrderAdd and chineseMedicineAdd, called only
         * when the response errcode is 0.
         */
        void orderAddSuccess(BaseTResp<PayTuwenResp> baseTResp);
    }

    interface IBuyChufangPresenter{
        /**
         * With isClick true or a non-empty id, picks the address whose id matches, except that a
         * single-address list is taken as is; otherwise picks the first address.
         */
        void getUserAddress(boolean isClick,String id);
        /**
         * 获取处方列表 处方对象
         * @param apply_id 申请单
         * @param type    类型
         * @param recipe_code 选择的处方
         * @param recipe_type  处方类型
         */
        void getRecipeList(String apply_id,String type,String recipe_code,String recipe_type);

        /**
         * Answers through getBalanceSuccess or getBalanceFail.
         */
        void getUserBalance();
        //购买处方药提交
        void orderAdd(String apply_id, String pharmacy_code, String payment_type, String flee_fee, String send_type,
                      String recipes, String name, String phone, String send_fee,
                      String address, String address_id,String seller_id);
        void f2fOrderAdd(String apply_id, String pay_type, String recipe_code, String address,
                         String address_id, String name, String mobile);

        //中药下单

        void chineseMedicineAdd(String apply_id, String pharmacy_code, String recipe_code,
                                String send_type, String payment_type, String address_id, String consignee,
                                String telephone, String address, String send_fee);

        /**
         * Picks the address at the view's getAddressPosition() and answers through
         * getUserF2fAddressSuccess, or getUserAddressFail on failure.
         */
        void getUserF2fAddress();
    }
}

/*
 * Defines the order-detail screen's view/presenter pair. The activity implements
 * IBuyRecipeSuccessView and calls IBuyRecipeSuccessPresenter. The view offers getters that the
 * presenter can use to build requests (order code, pay type, apply id, type) and callbacks for
 * order, seller, balance, payment and receipt results.
 */
package com.melmerio.person_comm_library.view.buyrecipe;

import com.igoodstore.quicklibrary.comm.base.mvp.IBaseView;
import com.melmerio.person_comm_library.model.bean.healthinfo.DoctorTeamOrderResp;
import com.melmerio.person_comm_library.model.bean.healthinfo.PayTuwenResp;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;

/**
 * 描述：下单后的契约
 */
public interface BuyRecipeSuccessContract {
    /**
     * Parameterised with the order response type, matching the activity's BaseActivity generic.
     */
    interface IBuyRecipeSuccessView extends IBaseView<DoctorTeamOrderResp> {

        void getOrderSuccess(DoctorTeamOrderResp doctorTeamOrderResp);

        void getSellerSuccess(String seller);

        String getOrderCode();

        /**
         * The activity calls this with the order code returned by the pay screen before
         * refreshing.
         */
        void setOrderCode(String str);

        void getBalanceSuccess(String balance);

        void getBalanceFail();

        String getPayType();

        void sendPayReq(BaseTResp<PayTuwenResp> payTuwenResp);

        void sendAliPay(String appInfo);

        String getApplyId();

        void getGoodsSuccess();

        void payBalanceSuccess();

        void payBalanceFail();

        /**
         * The activity returns "f2f" for repurchase orders and "" otherwise, the same value it
         * passes as getOrderDetail's type.
         */
        String getType();
    }

    interface IBuyRecipeSuccessPresenter {


        void upDateOrderPayType();

        void getSellerResp(String str);

        void getOrderDetail(String order_code, String type);

        void getUserBalance();

        void getPrepayId();

        void payBalance(DoctorTeamOrderResp doctorTeamOrderResp);

        void f2fPay(String apply_id, String pay_type,String recipes);

        void getGoods();

        void getF2FGoods();

        void chineseMedicineAdd(String apply_id, String pharmacy_code, String recipe_code,
                                String send_type, String pay_type, String address_id,
                                String name, String phone, String address, String send_fee, int is_fry, String fry_free);
    }

}

/*
 * MVP contract for paying for a prescription. The presenter fetches the user balance, creates an
 * order through orderAdd, f2fOrderAdd or chineseMedicineAdd, changes an order's payment type, and
 * requests a prepay id for an order code. The view hears back through balance success or failure,
 * the created order response, the order code, and String results inherited from IBaseView. Every
 * order field is a String except is_fry.
 */
package com.melmerio.person_comm_library.view.buyrecipe;

import com.igoodstore.quicklibrary.comm.base.mvp.IBaseView;
import com.melmerio.person_comm_library.model.bean.healthinfo.PayTuwenResp;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;

/**
 * 描述：处方支付的契约
 */
public interface RecipePayContract {

    interface IRecipePayView extends IBaseView<String> {

        void getBalanceSuccess(String balance);

        void getBalanceFail();

        /**
         * Receives the whole response wrapper around PayTuwenResp, not just its data.
         */
        void orderAddSuccess(BaseTResp<PayTuwenResp> payTuwenResp);

        void setOrderCode(String orderCode);
    }

    interface IRecipePayPresenter {

        void getUserBalance();

        void orderAdd(String apply_id, String pharmacy_code, String payment_type, String flee_fee, String send_type,
                      String recipes, String name, String phone, String send_fee, String address, String address_id,
                      String seller_id);

        void f2fOrderAdd(String apply_id, String pay_type, String recipe_code, String address, String address_id,
                         String name, String mobile);

        void chineseMedicineAdd(String apply_id, String pharmacy_code, String recipe_code, String send_type,
                                String pay_type, String address_id, String name, String phone,
                                String address, String send_fee, int is_fry, String fry_free);

        void upDateOrderPayType(String order_code, String pay_type);

        void getPrepayId(String order_code, String trade_type);
    }
}

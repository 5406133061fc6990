/*
 * Sends order, payment-switch and balance requests for buying a prescription, and passes the
 * results to the pay view on the main thread. The three order-creation calls share the same
 * handling: a wait dialog opens on start, closes on response or error, errcode 0 goes to
 * orderAddSuccess and any other code is shown as a toast of errmsg. upDateOrderPayType chains into
 * getPrepayId, and the dialog it opens stays up until getPrepayId's callbacks close it. The prepay
 * result also reaches the view through orderAddSuccess, so the view treats a new order and a
 * re-issued payment the same way.
 */
package com.melmerio.person_comm_library.view.buyrecipe;

import com.igoodstore.quicklibrary.comm.base.mvp.BasePresenter;
import com.igoodstore.quicklibrary.comm.util.StringUtil;
import com.igoodstore.quicklibrary.comm.util.ToastUtil;
import com.melmerio.core.support.wxapi.Constants;
import com.melmerio.person_comm_library.model.bean.healthinfo.PayTuwenResp;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.model.bean.resp.PackageInfoResp;
import com.melmerio.person_comm_library.model.event.UpDateOrderTypeResp;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.request.http.callback.YSubscriber;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 处方支付
 */

public class RecipePayPresenter extends BasePresenter<RecipePayContract.IRecipePayView> implements RecipePayContract.IRecipePayPresenter {

    public RecipePayPresenter(RecipePayContract.IRecipePayView iBaseView) {
        super(iBaseView);
    }

    @Override
    public void getUserBalance() {
        // Reads the user's package with no wait dialog; the view gets exactly one of
        // getBalanceSuccess with the balance or getBalanceFail, for a non-zero errcode or any
        // error.
        HttpFactory.getUserApi().getUserPackage()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<PackageInfoResp>>() {
                    @Override
                    public void onNext(BaseTResp<PackageInfoResp> data) {
                        if (data.getErrcode() == 0) {
                            PackageInfoResp bean = data.getData();
                            getIBaseView().getBalanceSuccess(bean.getBanlance());
                        } else {
                            getIBaseView().getBalanceFail();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Runs YSubscriber's own error handling first, then tells the view, so the
                        // balance field is not left waiting.
                        super.onError(e);
                        getIBaseView().getBalanceFail();
                    }
                });
    }

    @Override
    public void orderAdd(String apply_id, String pharmacy_code, String payment_type, String flee_fee, String send_type, String recipes, String name, String phone, String send_fee, String address, String address_id, String seller_id) {
        // The request sends Constants.DrugStore_Id and a literal "0" right after apply_id, and an
        // empty string between address and address_id; the other arguments go through in the order
        // received.
        HttpFactory.getHealthApi().ordersAdd(apply_id, Constants.DrugStore_Id, "0",
                payment_type, flee_fee, send_type, recipes, name, phone, send_fee, address, "", address_id, seller_id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<PayTuwenResp>>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // Each showWaitDialog here is matched by a hideWaitDialog in both onNext
                        // and onError, so every outcome closes it.
                        getIBaseView().showWaitDialog("");
                    }

                    @Override
                    public void onNext(BaseTResp<PayTuwenResp> payTuwenRespBaseTResp) {
                        // The dialog closes before errcode is checked, so it also closes when the
                        // server rejects the order.
                        getIBaseView().hideWaitDialog();
                        if (payTuwenRespBaseTResp.getErrcode() == 0) {
                            getIBaseView().orderAddSuccess(payTuwenRespBaseTResp);
                        } else {
                            ToastUtil.shortShow(payTuwenRespBaseTResp.getErrmsg());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // One exact server message gets its own toast in place of YSubscriber's
                        // default error handling; every other error, including one with a null or
                        // empty message, falls through to super.onError.
                        if (StringUtil.isNotEmpty(e.getMessage()) && "没有处方信息".equals(e.getMessage())) {
                            ToastUtil.shortShow("处方已作废");
                        } else {
                            super.onError(e);
                        }
                        // Runs after either branch, so the dialog closes whatever the error was.
                        getIBaseView().hideWaitDialog();

                    }
                });

    }



    @Override
    public void f2fOrderAdd(String apply_id, String pay_type, String recipe_code, String address, String address_id, String name, String mobile) {
        // Same flow as orderAdd, with the seven arguments forwarded unchanged to the face-to-face
        // order endpoint.
        HttpFactory.getHealthApi().f2fOrderAdd(apply_id, pay_type, recipe_code, address, address_id, name, mobile)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<PayTuwenResp>>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        getIBaseView().showWaitDialog("");
                    }

                    @Override
                    public void onNext(BaseTResp<PayTuwenResp> payTuwenRespBaseTResp) {
                        getIBaseView().hideWaitDialog();
                        if (payTuwenRespBaseTResp.getErrcode() == 0) {
                            getIBaseView().orderAddSuccess(payTuwenRespBaseTResp);
                        } else {
                            ToastUtil.shortShow(payTuwenRespBaseTResp.getErrmsg());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (StringUtil.isNotEmpty(e.getMessage()) && "没有处方信息".equals(e.getMessage())) {
                            ToastUtil.shortShow("处方已作废");
                        } else {
                            super.onError(e);
                        }
                        getIBaseView().hideWaitDialog();

                    }
                });

    }

    @Override
    public void chineseMedicineAdd(String apply_id, String pharmacy_code, String recipe_code, String send_type,
                                   String pay_type, String address_id, String name, String phone,
                                   String address, String send_fee, int is_fry, String fry_free) {
        // Same flow as orderAdd; all twelve arguments are forwarded as given, including the int
        // is_fry flag.
        HttpFactory.getHealthApi().chineseMedicineAdd(apply_id, pharmacy_code, recipe_code, send_type,
                pay_type, address_id, name, phone,
                address, send_fee, is_fry, fry_free)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<PayTuwenResp>>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        getIBaseView().showWaitDialog("");
                    }

                    @Override
                    public void onNext(BaseTResp<PayTuwenResp> payTuwenRespBaseTResp) {
                        getIBaseView().hideWaitDialog();
                        if (payTuwenRespBaseTResp.getErrcode() == 0) {
                            getIBaseView().orderAddSuccess(payTuwenRespBaseTResp);
                        } else {
                            ToastUtil.shortShow(payTuwenRespBaseTResp.getErrmsg());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (StringUtil.isNotEmpty(e.getMessage()) && "没有处方信息".equals(e.getMessage())) {
                            ToastUtil.shortShow("处方已作废");
                        } else {
                            super.onError(e);
                        }
                        getIBaseView().hideWaitDialog();

                    }
                });

    }

    @Override
    public void upDateOrderPayType(final String order_code, final String pay_type) {
        // Only pay_type "2" maps to "APP"; any other value, null included, gives "ALIPAY". For
        // example, pay_type "1" sends trade_type "ALIPAY" to getPrepayId.
        final String trade_type = "2".equals(pay_type) ? "APP" : "ALIPAY";
        HttpFactory.getHealthApi().upDateOrderPayType(order_code, pay_type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<UpDateOrderTypeResp>>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // This dialog is not closed on success here; getPrepayId closes it once
                        // the prepay id request finishes.
                        getIBaseView().showWaitDialog("");
                    }

                    @Override
                    public void onNext(BaseTResp<UpDateOrderTypeResp> upDateOrderTypeRespBaseTResp) {

                        //通知服务端，支付方式变更，获取交易id。
                        if(upDateOrderTypeRespBaseTResp.errcode==0){
                            // Only after the server accepts the new pay type is a fresh prepay id
                            // requested for the same order code.
                            getPrepayId(order_code, trade_type);

                        }else {
                            ToastUtil.shortShow(upDateOrderTypeRespBaseTResp.getErrmsg());
                            // No follow-up request is made on this path, so the dialog must be
                            // closed here.
                            getIBaseView().hideWaitDialog();
                        }
                    }


                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getIBaseView().hideWaitDialog();

                    }
                });

    }

    @Override
    public void getPrepayId(String order_code, final String trade_type) {
        // Opens no dialog of its own and relies on the one shown by upDateOrderPayType.
        HttpFactory.getHealthApi().getPrepayId(order_code, trade_type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<PayTuwenResp>>() {
                    @Override
                    public void onNext(BaseTResp<PayTuwenResp> payTuwenRespBaseTResp) {


                        //获取交易id 成功，跳转到支付
                        if (payTuwenRespBaseTResp != null) {
                            // The dialog closes only when a response object is present, then
                            // errcode decides between orderAddSuccess and a toast.
                            getIBaseView().hideWaitDialog();
                            if (payTuwenRespBaseTResp.getErrcode() == 0) {
                                getIBaseView().orderAddSuccess(payTuwenRespBaseTResp);
                            } else {
                                ToastUtil.shortShow(payTuwenRespBaseTResp.getErrmsg());
                            }
                        }
                    }

                    //获取交易id 异常
                    @Override
                    public void onError(Throwable e) {

                        // After the default error handling the dialog is closed, ending the chain
                        // begun in upDateOrderPayType.
                        super.onError(e);
                        getIBaseView().hideWaitDialog();
                    }
                });
    }

}

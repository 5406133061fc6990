/*
 * Runs the screen shown after a prescription purchase. Each method sends one request through
 * HttpFactory, handles the result on the Android main thread and reports back through the attached
 * view. Most requests show a wait dialog in onStart and hide it in onNext or onError. The view is
 * both the source and the sink of state: order code, pay type, type and apply id are read from it
 * at call time, and setOrderCode writes the server's order code back. Balance payment and the
 * settled branches of the order-creating calls end in getOrderDetail, and upDateOrderPayType
 * chains into getPrepayId.
 */
package com.melmerio.person_comm_library.view.buyrecipe;

import com.igoodstore.quicklibrary.comm.base.mvp.BasePresenter;
import com.igoodstore.quicklibrary.comm.util.StringUtil;
import com.igoodstore.quicklibrary.comm.util.ToastUtil;
import com.melmerio.core.support.wxapi.Constants;
import com.melmerio.person_comm_library.R;
import com.melmerio.person_comm_library.model.bean.healthinfo.DoctorTeamOrderResp;
import com.melmerio.person_comm_library.model.bean.healthinfo.PayTuwenResp;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.model.bean.resp.PackageInfoResp;
import com.melmerio.person_comm_library.model.bean.resp.SellerResp;
import com.melmerio.person_comm_library.model.event.UpDateOrderTypeResp;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.request.http.callback.YSubscriber;
import com.melmerio.person_comm_library.util.OldDialogUtil;

import rx.android.schedulers.AndroidSchedulers;

public class BuyRecipeSuccessPresenter extends BasePresenter<BuyRecipeSuccessContract.IBuyRecipeSuccessView> implements BuyRecipeSuccessContract.IBuyRecipeSuccessPresenter {


    public BuyRecipeSuccessPresenter(BuyRecipeSuccessContract.IBuyRecipeSuccessView iBaseView) {
        super(iBaseView);
    }

    /**
     * Loads an order by code and type. The wait dialog closes on any response, even a null one.
     * Errcode 0 is the only success value; any other code shows the server's errmsg as a toast.
     */
    @Override
    public void getOrderDetail(String order_code, String type) {
        HttpFactory.getHealthApi().getDoctorTeamOrder(order_code, type).observeOn(AndroidSchedulers.mainThread()).subscribe(new YSubscriber<BaseTResp<DoctorTeamOrderResp>>() {
            @Override
            public void onStart() {
                if (getIBaseView() != null) {
                    getIBaseView().showWaitDialog("");
                }
            }


            @Override
            public void onNext(BaseTResp<DoctorTeamOrderResp> doctorTeamOrderRespBaseTResp) {
                if (getIBaseView() != null) {
                    getIBaseView().hideWaitDialog();
                    if (doctorTeamOrderRespBaseTResp != null) {
                        if (doctorTeamOrderRespBaseTResp.getErrcode() == 0) {
                            // The pickup site goes to getSellerSuccess only when seller_id is
                            // non-empty, and always before getOrderSuccess receives the full
                            // order.
                            if (StringUtil.isNotEmpty(doctorTeamOrderRespBaseTResp.getData().getSeller_id())) {
                                getIBaseView().getSellerSuccess(doctorTeamOrderRespBaseTResp.getData().getPickup_site());
                            }
                            getIBaseView().getOrderSuccess(doctorTeamOrderRespBaseTResp.getData());
                        } else {
                            ToastUtil.shortShow(doctorTeamOrderRespBaseTResp.getErrmsg());
                        }
                    }
                }
            }

            // YSubscriber's own onError runs first; this override only closes the dialog, so the
            // view gets no order callback.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (getIBaseView() != null) {
                    getIBaseView().hideWaitDialog();
                }
            }
        });
    }

    @Override
    public void getSellerResp(String seller_id) {
        HttpFactory.getHealthApi().getSellerInfo(seller_id).observeOn(AndroidSchedulers.mainThread()).subscribe(new YSubscriber<BaseTResp<SellerResp>>() {
            @Override
            public void onNext(BaseTResp<SellerResp> sellerRespBaseTResp) {
                if (sellerRespBaseTResp.getErrcode() == 0) {

                }
            }


        });
    }

    /**
     * 获取用户的余额
     */
    @Override
    public void getUserBalance() {
        // Errcode 0 passes the package's balance to the view. A non-zero errcode and a request
        // error both end in getBalanceFail.
        HttpFactory.getUserApi().getUserPackage().observeOn(AndroidSchedulers.mainThread()).subscribe(new YSubscriber<BaseTResp<PackageInfoResp>>() {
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
                super.onError(e);
                getIBaseView().getBalanceFail();
            }
        });
    }


    /**
     * 余额支付
     *
     * @param doctorTeamOrderResp
     */
    @Override
    public void payBalance(final DoctorTeamOrderResp doctorTeamOrderResp) {
        // Nothing is sent until the user confirms this dialog, which shows the order fee in yuan.
        // Choosing cancel sends no request.
        OldDialogUtil.getCenterMessageDialog(getIBaseView().getContext(), "确认支付", "本次需要支付" + doctorTeamOrderResp.getOrder_fee() + "元", -1, null, null,
                new OldDialogUtil.OnClickListener() {
                    @Override
                    public void onClickSure() {
                        // The recipe codes go out as one comma-joined string built by getRecipes.
                        String recipes = getRecipes(doctorTeamOrderResp);
                        // Places the order from the loaded order's fields, the drug store id from
                        // Constants and fixed literal arguments. The response carries the new
                        // order code.
                        HttpFactory.getHealthApi().ordersAdd(doctorTeamOrderResp.getApply_id(), Constants.DrugStore_Id, "0", "5", doctorTeamOrderResp.getFlee_fee(), doctorTeamOrderResp.getSend_type(), recipes, doctorTeamOrderResp.getSend_name(), doctorTeamOrderResp.getSend_phone(), doctorTeamOrderResp.getSend_fee(), doctorTeamOrderResp.getSend_address(), "", doctorTeamOrderResp.getAddress_id(), doctorTeamOrderResp.getSeller_id())
                                .observeOn(AndroidSchedulers.mainThread()).subscribe(new YSubscriber<BaseTResp<PayTuwenResp>>() {
                            @Override
                            public void onStart() {
                                super.onStart();
                                getIBaseView().showWaitDialog("");
                            }

                            @Override
                            public void onNext(BaseTResp<PayTuwenResp> payTuwenRespBaseTResp) {
                                getIBaseView().hideWaitDialog();
                                // On success the view is told first. The new order code is then
                                // stored, and getOrderDetail reloads the order with the view's
                                // current type. On failure the errmsg is shown and payBalanceFail
                                // is called.
                                if (payTuwenRespBaseTResp.getErrcode() == 0) {
                                    getIBaseView().payBalanceSuccess();
                                    getIBaseView().setOrderCode(payTuwenRespBaseTResp.getData().getOrder_code());
                                    getOrderDetail(payTuwenRespBaseTResp.getData().getOrder_code(), getIBaseView().getType());
                                } else {
                                    ToastUtil.shortShow(payTuwenRespBaseTResp.getErrmsg());
                                    getIBaseView().payBalanceFail();
                                }
                            }

                            // A request error also closes the dialog and reports payBalanceFail,
                            // the same outcome as a non-zero errcode.
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                getIBaseView().hideWaitDialog();
                                getIBaseView().payBalanceFail();
                            }
                        });

                    }

                    @Override
                    public void onClickCancel() {

                    }
                });
    }

    /**
     * 修改订单的支付方式
     */
    @Override
    public void upDateOrderPayType() {
        // Sends the view's current order code and pay type. On success the dialog opened here
        // stays up, because getPrepayId, called next, is the one that hides it.
        HttpFactory.getHealthApi().upDateOrderPayType(getIBaseView().getOrderCode(), getIBaseView().getPayType()).observeOn(AndroidSchedulers.mainThread()).subscribe(new YSubscriber<BaseTResp<UpDateOrderTypeResp>>() {
            @Override
            public void onStart() {
                super.onStart();
                getIBaseView().showWaitDialog("");
            }

            @Override
            public void onNext(BaseTResp<UpDateOrderTypeResp> upDateOrderTypeRespBaseTResp) {
                if (upDateOrderTypeRespBaseTResp.getErrcode() == 0) {
                    getPrepayId();
                } else {
                    ToastUtil.shortShow(upDateOrderTypeRespBaseTResp.getErrmsg());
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

    /**
     * 获取预支付信息
     */
    @Override
    public void getPrepayId() {
        // Pay type "2" asks for an APP prepay and any other value asks for ALIPAY. The same check
        // is repeated on the response to pick the matching view call.
        String prepayType = "2".equals(getIBaseView().getPayType())?"APP":"ALIPAY";
        HttpFactory.getHealthApi().getPrepayId(getIBaseView().getOrderCode(),prepayType).observeOn(AndroidSchedulers.mainThread()).subscribe(new YSubscriber<BaseTResp<PayTuwenResp>>() {

            @Override
            public void onNext(BaseTResp<PayTuwenResp> payTuwenRespBaseTResp) {
                // Only a non-null response closes the dialog and continues. The returned order
                // code replaces the view's before the payment request is sent.
                if (payTuwenRespBaseTResp != null) {
                    getIBaseView().hideWaitDialog();
                    if (payTuwenRespBaseTResp.getErrcode() == 0) {
                        getIBaseView().setOrderCode(payTuwenRespBaseTResp.getData().getOrder_code());
                        if ("2".equals(getIBaseView().getPayType())) {
                            // Pay type "2" receives the whole response; other pay types receive
                            // only the prepay id.
                            getIBaseView().sendPayReq(payTuwenRespBaseTResp);
                        }else{
                            getIBaseView().sendAliPay(payTuwenRespBaseTResp.getData().getPrepay_id());
                        }

                    } else {
                        ToastUtil.shortShow(payTuwenRespBaseTResp.getErrmsg());
                    }
                }
            }


            @Override
            public void onError(Throwable e) {
                super.onError(e);
                getIBaseView().hideWaitDialog();
            }
        });
    }

    /**
     * 确认收货
     */
    @Override
    public void getGoods() {
        // Confirms receipt for the view's order code and apply id, with an empty third argument.
        // Success notifies the view first and then shows the confirm_goods_success toast.
        HttpFactory.getHealthApi().getGoods(getIBaseView().getOrderCode(), getIBaseView().getApplyId(), "").observeOn(AndroidSchedulers.mainThread()).subscribe(new YSubscriber<BaseTResp<Void>>() {
            @Override
            public void onStart() {
                super.onStart();
                getIBaseView().showWaitDialog("");
            }

            @Override
            public void onNext(BaseTResp<Void> voidBaseTResp) {
                getIBaseView().hideWaitDialog();
                if (voidBaseTResp != null) {
                    if (voidBaseTResp.getErrcode() == 0) {
                        getIBaseView().getGoodsSuccess();
                        ToastUtil.shortShow(R.string.confirm_goods_success);
                    } else {
                        ToastUtil.shortShow(voidBaseTResp.getErrmsg());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                getIBaseView().hideWaitDialog();
            }
        });

    }

    /**
     * 当面付接口
     */
    @Override
    public void f2fPay(String apply_id, String pay_type,
                       String recipes) {
          // The branch below reads the view's pay type when the response arrives, not the pay_type
          // argument sent here, so both should hold the same value. Types "2" and "3" start a
          // payment with the returned data; any other value is treated as already paid.
          HttpFactory.getHealthApi().f2fOrderAdd(apply_id, pay_type, recipes, "", "", "", "").observeOn(AndroidSchedulers.mainThread()).subscribe(new YSubscriber<BaseTResp<PayTuwenResp>>() {
            @Override
            public void onStart() {
                super.onStart();
                getIBaseView().showWaitDialog("");
            }

            @Override
            public void onNext(BaseTResp<PayTuwenResp> payTuwenRespBaseTResp) {
                if (payTuwenRespBaseTResp != null) {
                    getIBaseView().hideWaitDialog();
                    if (payTuwenRespBaseTResp.getErrcode() == 0) {
                        getIBaseView().setOrderCode(payTuwenRespBaseTResp.getData().getOrder_code());
                        if ("2".equals(getIBaseView().getPayType())) {
                            getIBaseView().sendPayReq(payTuwenRespBaseTResp);
                        } else if("3".equals(getIBaseView().getPayType())){
                            getIBaseView().sendAliPay(payTuwenRespBaseTResp.getData().getPrepay_id());
                        }else{
                            // In the settled case the view gets payBalanceSuccess, and
                            // getOrderDetail reloads the order just created, as in payBalance.
                            getIBaseView().payBalanceSuccess();
                            getIBaseView().setOrderCode(payTuwenRespBaseTResp.getData().getOrder_code());
                            getOrderDetail(payTuwenRespBaseTResp.getData().getOrder_code(), getIBaseView().getType());
                        }

                    } else {
                        ToastUtil.shortShow(payTuwenRespBaseTResp.getErrmsg());
                    }
                }
            }


            @Override
            public void onError(Throwable e) {
                super.onError(e);
                getIBaseView().hideWaitDialog();
            }
        });
    }

    /**
     * 当面付确认收货
     */
    @Override
    public void getF2FGoods() {
        // Receipt confirmation here needs only the view's order code, with the second argument
        // fixed at "3". The callbacks behave as in getGoods.
        HttpFactory.getHealthApi().getF2FGoods(getIBaseView().getOrderCode(), "3").observeOn(AndroidSchedulers.mainThread()).subscribe(new YSubscriber<BaseTResp<Void>>() {
            @Override
            public void onStart() {
                super.onStart();
                getIBaseView().showWaitDialog("");
            }

            @Override
            public void onNext(BaseTResp<Void> voidBaseTResp) {
                getIBaseView().hideWaitDialog();
                if (voidBaseTResp != null) {
                    if (voidBaseTResp.getErrcode() == 0) {
                        getIBaseView().getGoodsSuccess();
                        ToastUtil.shortShow(R.string.confirm_goods_success);
                    } else {
                        ToastUtil.shortShow(voidBaseTResp.getErrmsg());
                    }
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
    public void chineseMedicineAdd(String apply_id, String pharmacy_code, String recipe_code, String send_type, String pay_type, String address_id, String name, String phone, String address, String send_fee, int is_fry, String fry_free) {
        // Submits the given order fields as they are; is_fry goes as an int. The response is
        // handled as in f2fPay, branching on the view's pay type rather than on the pay_type
        // argument.
        HttpFactory.getHealthApi().chineseMedicineAdd( apply_id,pharmacy_code,recipe_code,send_type,pay_type,address_id,name,phone,address,send_fee,is_fry,fry_free).observeOn(AndroidSchedulers.mainThread()).subscribe(new YSubscriber<BaseTResp<PayTuwenResp>>() {
            @Override
            public void onStart() {
                super.onStart();
                getIBaseView().showWaitDialog("");
            }

            @Override
            public void onNext(BaseTResp<PayTuwenResp> payTuwenRespBaseTResp) {
                if (payTuwenRespBaseTResp != null) {
                    getIBaseView().hideWaitDialog();
                    if (payTuwenRespBaseTResp.getErrcode() == 0) {
                        getIBaseView().setOrderCode(payTuwenRespBaseTResp.getData().getOrder_code());
                        if ("2".equals(getIBaseView().getPayType())) {
                            getIBaseView().sendPayReq(payTuwenRespBaseTResp);
                        } else if("3".equals(getIBaseView().getPayType())){
                            getIBaseView().sendAliPay(payTuwenRespBaseTResp.getData().getPrepay_id());
                        }else{
                            getIBaseView().payBalanceSuccess();
                            getIBaseView().setOrderCode(payTuwenRespBaseTResp.getData().getOrder_code());
                            getOrderDetail(payTuwenRespBaseTResp.getData().getOrder_code(), getIBaseView().getType());
                        }

                    } else {
                        ToastUtil.shortShow(payTuwenRespBaseTResp.getErrmsg());
                    }
                }
            }


            @Override
            public void onError(Throwable e) {
                super.onError(e);
                getIBaseView().hideWaitDialog();
            }
        });
    }

    /**
     * Joins every recipe code with commas and drops the last character. Codes A1 and B2 give
     * "A1,B2," and then "A1,B2". The list needs at least one entry: with none the string is empty,
     * substring is asked to end at -1, and it throws.
     */
    private String getRecipes(DoctorTeamOrderResp doctorTeamOrderResp) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < doctorTeamOrderResp.getRecipe_list().size(); i++) {
            sb.append(doctorTeamOrderResp.getRecipe_list().get(i).getRecipe_code()).append(",");
        }
        String recipes = sb.toString();
        return recipes.substring(0, recipes.length() - 1);
    }
}

/*
 * Runs each purchase request through HttpFactory's APIs, observes the result on the Android main
 * thread and forwards the outcome to the view obtained from getIBaseView(). The class keeps no
 * fields of its own, so each request is independent and concurrent calls do not interfere here.
 * Both address loaders fetch the same address list and differ only in how one entry is chosen. The
 * three order submissions share one handler shape: a wait dialog is shown at subscription start
 * and hidden on every result or error path. Success is reported only for errcode 0.
 */
package com.melmerio.person_comm_library.view.buyrecipe;

import com.igoodstore.quicklibrary.comm.base.mvp.BasePresenter;
import com.igoodstore.quicklibrary.comm.util.StringUtil;
import com.igoodstore.quicklibrary.comm.util.ToastUtil;
import com.melmerio.core.support.wxapi.Constants;
import com.melmerio.person_comm_library.model.bean.healthinfo.PayTuwenResp;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.model.bean.resp.PackageInfoResp;
import com.melmerio.person_comm_library.model.bean.resp.UserAddressResp;
import com.melmerio.person_comm_library.model.yzp.ChufangBeanv2;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.request.http.callback.YSubscriber;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class BuyChufangNewPresenter  extends BasePresenter<BuyChufangNewContract.IBuyChufangView> implements BuyChufangNewContract.IBuyChufangPresenter {

    public BuyChufangNewPresenter(BuyChufangNewContract.IBuyChufangView iBaseView) {
        super(iBaseView);
    }

    @Override
    public void getUserAddress(final boolean isClick, final String id) {
        // Worked example: for addresses with ids a, b, c, a call with isClick true and id b yields
        // the second entry. With isClick false and an empty id, the first entry is used. With a
        // null id and two or more entries, nothing matches and the view gets getUserAddressFail.
        HttpFactory.getHealthApi().getUserAddressData().observeOn(AndroidSchedulers.mainThread()).subscribe(new YSubscriber<BaseTResp<List<UserAddressResp>>>() {
            @Override
            public void onNext(BaseTResp<List<UserAddressResp>> listBaseTResp) {
                // A null body skips straight to the failure branch, and a nonzero errcode also
                // lands there.
                if (listBaseTResp != null&&listBaseTResp.getErrcode()==0){
                    if (listBaseTResp.getData().size()>0){
                        UserAddressResp userAddressResp = null;
                        if(isClick || StringUtil.isNotEmpty(id)){
                            int size = listBaseTResp.getData().size();
                            // A single address is returned even when its id differs from the
                            // requested id.
                            if(size==1){
                                userAddressResp = listBaseTResp.getData().get(0);
                            }else{
                                // 按地址 id 查找选中的地址
                                for(int i=0;i<size;i++){
                                    if(listBaseTResp.getData().get(i).getAddress_id().equals(id)){
                                        userAddressResp = listBaseTResp.getData().get(i);
                                        break;
                                    }
                                }
                            }
                        }else {
                            // Without a click and without an id, the first address is the default.
                            userAddressResp = listBaseTResp.getData().get(0);
                        }
                        // userAddressResp stays null only when the id search found no match.
                        if(userAddressResp!=null){
                            getIBaseView().getUserAddressSuccess(userAddressResp);
                        }else{
                            getIBaseView().getUserAddressFail();
                        }
                    }else {
                        getIBaseView().getUserAddressFail();
                    }
                }else {
                    // The server message is shown only when a body exists; the view is told of the
                    // failure in both cases.
                    if (listBaseTResp != null) {
                        ToastUtil.longShow(listBaseTResp.getErrmsg());
                    }
                    getIBaseView().getUserAddressFail();
                }
            }

            @Override
            public void onError(Throwable e) {
                // The base subscriber's error handling runs first, then the view gets the failure
                // callback.
                super.onError(e);
                getIBaseView().getUserAddressFail();
            }
        });
    }

    @Override
    public void getRecipeList(String apply_id, String type, String recipe_code, String recipe_type) {
        // Forwards the four arguments unchanged. The view hears back only when both the body and
        // its data are non-null. This method never calls getRecipeListFail, and errors reach only
        // YSubscriber's own onError.
        HttpFactory.getHealthApi().getRecipeList(apply_id,type,recipe_code,
                recipe_type).observeOn(AndroidSchedulers.mainThread()).subscribe(new YSubscriber<ChufangBeanv2>() {
            @Override
            public void onNext(ChufangBeanv2 chufangBeanv2) {
                if (chufangBeanv2!=null&&chufangBeanv2.getData()!=null){
                    getIBaseView().getRecipeListSuccess(chufangBeanv2);
                }
            }
        });
    }

    @Override
    public void getUserBalance() {
        HttpFactory.getUserApi().getUserPackage().observeOn(AndroidSchedulers.mainThread()).subscribe(new YSubscriber<BaseTResp<PackageInfoResp>>() {
            @Override
            public void onNext(BaseTResp<PackageInfoResp> data) {
                // Only errcode 0 yields a balance, read through getBanlance(); any other code
                // reports getBalanceFail.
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

    @Override
    public void orderAdd(String apply_id, String pharmacy_code, String payment_type,
                         String flee_fee, String send_type, String recipes, String name,
                         String phone, String send_fee, String address, String address_id, String seller_id) {
        // The pharmacy_code parameter is not forwarded. The request sends Constants.DrugStore_Id
        // in its place, a fixed "0" right after it, and an empty string between address and
        // address_id; the remaining arguments keep their order.
        HttpFactory.getHealthApi().ordersAdd(apply_id, Constants.DrugStore_Id,"0",
                payment_type,flee_fee, send_type,recipes,name,phone,send_fee,
                address,"",
                address_id, seller_id).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<PayTuwenResp>>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // Runs when the subscription begins, so the dialog is visible before any
                        // response can arrive.
                        getIBaseView().showWaitDialog("");
                    }

                    @Override
                    public void onNext(BaseTResp<PayTuwenResp> payTuwenRespBaseTResp) {
                        // The dialog is hidden before branching so it closes for both a zero and a
                        // nonzero errcode.
                        getIBaseView().hideWaitDialog();
                        if (payTuwenRespBaseTResp.getErrcode() == 0) {
                            getIBaseView().orderAddSuccess(payTuwenRespBaseTResp);
                        } else {
                            // For a nonzero errcode the user sees only the server's message; the
                            // view gets no callback besides the hidden dialog.
                            ToastUtil.shortShow(payTuwenRespBaseTResp.getErrmsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error whose message reads "no prescription information" is shown as a
                        // short "prescription voided" toast instead of going through the base
                        // onError; any other error uses the base handling.
                        if (StringUtil.isNotEmpty(e.getMessage())
                                && "没有处方信息".equals(e.getMessage())) {
                            ToastUtil.shortShow("处方已作废");
                        } else {
                            super.onError(e);
                        }
                        // Placed after both branches, so the dialog is closed whichever error path
                        // ran.
                        getIBaseView().hideWaitDialog();
                    }
                });
    }

    @Override
    public void f2fOrderAdd(String apply_id, String pay_type,
                             String recipe_code, String address, String address_id, String name, String mobile) {
        // All seven arguments pass through in declared order, with no fixed values added. Dialog,
        // success and error handling match orderAdd exactly.
        HttpFactory.getHealthApi().f2fOrderAdd(apply_id, pay_type,
                recipe_code,address,
                address_id, name, mobile).observeOn(AndroidSchedulers.mainThread())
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
                        if (StringUtil.isNotEmpty(e.getMessage())
                                && "没有处方信息".equals(e.getMessage())) {
                            ToastUtil.shortShow("处方已作废");
                        } else {
                            super.onError(e);
                        }
                        getIBaseView().hideWaitDialog();
                    }
                });
    }


    @Override
    public void chineseMedicineAdd(String apply_id, String pharmacy_code, String recipe_code,
                                   String send_type, String pay_type, String address_id,
                                   String consignee, String telephone, String address,
                                   String send_fee) {

       // The implementation names the fifth parameter pay_type where the contract says
       // payment_type; it is passed in that position. A fixed 0 and an empty string are appended
       // after send_fee. The response handling is the same as in orderAdd.
       HttpFactory.getHealthApi().chineseMedicineAdd(apply_id, pharmacy_code, recipe_code, send_type,
               pay_type, address_id, consignee, telephone, address,
               send_fee,0,"")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<PayTuwenResp>>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // Keeps the same show-then-hide pairing as the other order submissions, so
                        // every onNext and onError path below must keep calling hideWaitDialog.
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
                        if (StringUtil.isNotEmpty(e.getMessage())
                                && "没有处方信息".equals(e.getMessage())) {
                            ToastUtil.shortShow("处方已作废");
                        } else {
                            super.onError(e);
                        }
                        getIBaseView().hideWaitDialog();
                    }
                });
    }

    @Override
    public void getUserF2fAddress(){
        // Fetches the same address list as getUserAddress but lets the view choose the entry. For
        // example, a position of 2 with three addresses selects the third.
        HttpFactory.getHealthApi().getUserAddressData().observeOn(AndroidSchedulers.mainThread()).subscribe(new YSubscriber<BaseTResp<List<UserAddressResp>>>() {
            @Override
            public void onNext(BaseTResp<List<UserAddressResp>> listBaseTResp) {
                if (listBaseTResp != null&&listBaseTResp.getErrcode()==0){
                    if (listBaseTResp.getData().size()>0){
                        UserAddressResp userAddressResp = null;
                        // Precondition: getAddressPosition() must lie between 0 and size minus 1,
                        // because the index is used on the list without a bounds check.
                        userAddressResp = listBaseTResp.getData().get(getIBaseView().getAddressPosition());
                        getIBaseView().getUserF2fAddressSuccess(userAddressResp);
                    }else {
                        // An empty list reports getUserAddressFail, since the contract declares no
                        // failure callback specific to this request.
                        getIBaseView().getUserAddressFail();
                    }
                }else {
                    if (listBaseTResp != null) {
                        ToastUtil.longShow(listBaseTResp.getErrmsg());
                    }
                    getIBaseView().getUserAddressFail();
                }
            }

            @Override
            public void onError(Throwable e) {
                // As in getUserAddress, the base error handling runs before the failure callback.
                super.onError(e);
                getIBaseView().getUserAddressFail();
            }
        });
    }
}

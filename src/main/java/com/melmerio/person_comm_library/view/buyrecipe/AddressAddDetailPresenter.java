/*
 * Sends the address form's two network requests through HttpFactory's health API and reports the
 * results to the view. Each request observes on the Android main thread and shows a wait dialog
 * when it starts. The dialog is hidden on success or error. getIBaseView() is checked for null
 * before every view call, so a detached view is skipped. After YSubscriber's own onError handling,
 * an error only closes the dialog, and the view receives no failure callback.
 */
package com.melmerio.person_comm_library.view.buyrecipe;

import com.igoodstore.quicklibrary.comm.base.mvp.BasePresenter;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.model.bean.resp.EditUserAddressResp;
import com.melmerio.person_comm_library.model.bean.resp.TreeLevelAddressResp;
import com.melmerio.person_comm_library.model.bean.resp.UserAddressResp;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.request.http.callback.YSubscriber;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

/**
 * @Description: 添加修改地址p层
 */
public class AddressAddDetailPresenter extends BasePresenter<AddressAddDetailContract.IAddressAddDetailView> implements AddressAddDetailContract.IAddressAddDetailPresenter {
    public AddressAddDetailPresenter(AddressAddDetailContract.IAddressAddDetailView iBaseView) {
        super(iBaseView);
    }

    /**
     * 修改地址
     */
    @Override
    public void editAddress(UserAddressResp userAddressResp) {
        // All eight form values are passed in this fixed order. The address id is whatever the
        // activity set, so a new address sends an empty string.
        HttpFactory.getHealthApi().EditUserAddress(
                userAddressResp.getAccept_name(),
                userAddressResp.getProvince(),
                userAddressResp.getCity(),
                userAddressResp.getArea(),
                userAddressResp.getAddress(),
                userAddressResp.getMobile(),
                userAddressResp.getIs_default(),
                userAddressResp.getAddress_id()
        ).observeOn(AndroidSchedulers.mainThread()).subscribe(new YSubscriber<BaseTResp<EditUserAddressResp>>() {
            @Override
            public void onStart() {
                super.onStart();
                if (getIBaseView() != null) {
                    getIBaseView().showWaitDialog("");
                }
            }

            @Override
            public void onNext(BaseTResp<EditUserAddressResp> editUserAddressRespBaseTResp) {
                // Any emitted response is treated as a success. The dialog is hidden, then
                // editAddressSuccess runs, and the BaseTResp body is never read.
                if (getIBaseView() != null) {
                    getIBaseView().hideWaitDialog();
                    getIBaseView().editAddressSuccess();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Calling super first lets YSubscriber apply its shared error handling before the
                // dialog is dismissed.
                super.onError(e);
                if (getIBaseView() != null) {
                    getIBaseView().hideWaitDialog();
                }
            }
        });
    }

    /**
     * 获取地区数据
     */
    @Override
    public void getRegionData() {
        HttpFactory.getHealthApi().getRegionData()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<List<TreeLevelAddressResp>>>() {
                    @Override
                    public void onStart() {
                        super.onStart();

                        if (getIBaseView() != null) {
                            getIBaseView().showWaitDialog("");
                        }
                    }

                    @Override
                    public void onNext(BaseTResp<List<TreeLevelAddressResp>> listBaseTResp) {
                        if (getIBaseView() != null) {
                            getIBaseView().hideWaitDialog();
                            // getData() is passed on unchanged. If it is null, the activity keeps
                            // its not-loaded flag and requests the data again on the next tap.
                            getIBaseView().loadAddressSuccess(listBaseTResp.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (getIBaseView() != null) {
                            getIBaseView().hideWaitDialog();
                        }
                    }
                });
    }
}

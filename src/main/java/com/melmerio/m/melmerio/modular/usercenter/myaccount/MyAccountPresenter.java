/*
 * Fetches the user's account package information and reports it to the account view. The callbacks
 * run on the main thread. An error code of zero passes the data to loadSuccess, while any other
 * code or a thrown error goes to loadFail. Nothing is reported once the view is gone.
 */
package com.melmerio.m.melmerio.modular.usercenter.myaccount;

import com.igoodstore.quicklibrary.comm.base.mvp.BasePresenter;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.model.bean.resp.PackageInfoResp;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.request.http.callback.YSubscriber;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 用户中心-我的账户
 */
public class MyAccountPresenter extends BasePresenter<MyAccountContract.IMyAccountView> implements MyAccountContract.IMyAccountPresenter {
    public MyAccountPresenter(MyAccountContract.IMyAccountView iBaseView) {
        super(iBaseView);
    }

    @Override
    public void getPackage() {
        HttpFactory.getUserApi()
                .getUserPackage()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<PackageInfoResp>>() {
                    @Override
                    public void onNext(BaseTResp<PackageInfoResp> data) {
                        if (null != getIBaseView()) {
                            // Only errcode 0 counts as success; a code of 1, for example, sends
                            // the server's errmsg to loadFail instead.
                            if (data.getErrcode() == 0) {
                                PackageInfoResp data1 = data.getData();
                                getIBaseView().loadSuccess(data1);
                            } else {
                                getIBaseView().loadFail(data.getErrmsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base YSubscriber handling runs first, then the view gets the
                        // exception message.
                        super.onError(e);
                        if (null != getIBaseView()) {
                            getIBaseView().loadFail(e.getMessage());
                        }
                    }
                });
    }
}

/*
 * Fetches the user's package summary and the purchasable package list for MyPackageActivity,
 * observing results on the Android main thread. getUserPackage forwards a result only when it
 * holds usage data, while getHealthPackage wraps its request in a wait dialog.
 */
package com.melmerio.person.view.activity.user.healthpackage;

import com.igoodstore.quicklibrary.comm.base.mvp.BasePresenter;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.model.bean.resp.PackageInfoResp;
import com.melmerio.person_comm_library.model.yzp.HealthPackageBean;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.request.http.callback.YSubscriber;
import com.melmerio.person_comm_library.util.LoadingBar;

import rx.android.schedulers.AndroidSchedulers;

public class MyPackagePresenter extends BasePresenter<MyPackageContract.IMyPackageView> implements MyPackageContract.IMyPackagePresenter {
    public MyPackagePresenter(MyPackageContract.IMyPackageView iBaseView) {
        super(iBaseView);
    }

    @Override
    public void getUserPackage() {
        HttpFactory.getUserApi().getUserPackage()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<PackageInfoResp>>() {
                    @Override
                    public void onNext(BaseTResp<PackageInfoResp> data) {
                        PackageInfoResp infoResp = data.getData();
                        // A summary reaches the view only when packages is present and at least
                        // one of apply_A, apply_B or apply_C is non-zero. If all three are 0, the
                        // view is not called and keeps its current layout.
                        if (infoResp!=null && infoResp.getPackages()!=null) {
                            if (infoResp.getPackages()!=null && (infoResp.getPackages().getApply_B() != 0 || infoResp.getPackages().getApply_A() != 0 || infoResp.getPackages().getApply_C() != 0)) {
                                if (getIBaseView() != null) {
                                    getIBaseView().getUserPackageSuccess(infoResp);
                                }
                            }
                        }
                    }
                });


    }

    @Override
    public void getHealthPackage() {
        HttpFactory.getUserApi().getHealthPackage()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<HealthPackageBean>() {
                    @Override
                    public void onStart() {
                        // The dialog opens with an empty message before the request runs; onNext
                        // closes it through hideWaitDialog.
                        getIBaseView().showWaitDialog("");
                    }

                    @Override
                    public void onNext(HealthPackageBean healthPackageBean) {
                        hideWaitDialog();
                        if (getIBaseView() != null) {
                            // The bean is forwarded whatever its error code; the view decides what
                            // to do with it.
                            getIBaseView().getHealthPackageSuccess(healthPackageBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the loading indicator is cancelled through LoadingBar and the
                        // view gets no callback, so no navigation happens.
                        LoadingBar.CancelLoading();

                    }
                });


    }
}

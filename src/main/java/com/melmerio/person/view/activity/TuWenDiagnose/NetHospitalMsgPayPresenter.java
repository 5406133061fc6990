/*
 * Sends the pay screen's four server requests and routes each response back to the view on the
 * Android main thread. Consultation and fee-order responses are forwarded whatever their error
 * code, leaving the activity to branch on it. User info and balance responses are forwarded only
 * when the error code is 0. Each callback checks that getIBaseView() is non-null first, and drops
 * the response otherwise.
 */
package com.melmerio.person.view.activity.TuWenDiagnose;

import com.igoodstore.quicklibrary.comm.base.mvp.BasePresenter;
import com.melmerio.person_comm_library.model.bean.diagnose.GetUserMoney;
import com.melmerio.person_comm_library.model.bean.diagnose.TuWenPayTeam;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.model.bean.resp.UserInfoResp;
import com.melmerio.person_comm_library.model.yzp.PayTuwenBean;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.request.http.callback.YSubscriber;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class NetHospitalMsgPayPresenter extends BasePresenter<NetHospitalMsgPayContract.INetHospitalMsgPayView>
        implements NetHospitalMsgPayContract.INetHospitalMsgPayPresenter {
    public NetHospitalMsgPayPresenter(NetHospitalMsgPayContract.INetHospitalMsgPayView view) {
        super(view);
    }

    @Override
    public void getConsultId(String doctorID, String payType, String family_code, String order_code, String tag) {
        HttpFactory.getsNetHospitalApi()
                .getTuwenTeam(doctorID, payType, family_code, order_code, TAG)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<TuWenPayTeam>() {
                    @Override
                    public void onNext(TuWenPayTeam consultId) {
                        if (getIBaseView() != null) {
                            // Forwarded for every error code, because getConsultIdSuccess chooses
                            // between continuing, the dialog and a toast.
                            getIBaseView().getConsultIdSuccess(consultId);
                        }
                    }
                });
    }

    @Override
    public void getPrepayId(String doctorID, String cost, String type, String pay_type, String applyId, String tag) {
        HttpFactory.getsNetHospitalApi()
                .getConsultFeeOrder(doctorID, cost, type, pay_type, applyId, TAG)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<PayTuwenBean>() {
                    @Override
                    public void onNext(PayTuwenBean result) {
                        if (getIBaseView() != null) {
                            // Forwarded for every error code; getPrepayIdSuccess branches on 0,
                            // the special codes and the free label.
                            getIBaseView().getPrepayIdSuccess(result);
                        }
                    }
                });
    }

    @Override
    public void getUserInfo() {
        HttpFactory.getUserApi()
                .getUserInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<List<UserInfoResp>>>() {
                    @Override
                    public void onNext(BaseTResp<List<UserInfoResp>> bean) {
                        // A non-zero error code is dropped without notice, so the shown name and
                        // the cached sex and age keep their old values.
                        if (bean.getErrcode() == 0) {
                            if (getIBaseView() != null) {
                                // With errcode 0 the list must hold at least one entry, since
                                // get(0) on an empty list throws IndexOutOfBoundsException.
                                getIBaseView().getUserInfoSuccess(bean.getData().get(0));
                            }
                        }
                    }
                });
    }

    @Override
    public void getBalance() {
        HttpFactory.getsNetHospitalApi()
                .getPackageBalance(TAG)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<GetUserMoney>>() {
                    @Override
                    public void onNext(BaseTResp<GetUserMoney> result) {
                        // Only a zero error code updates the balance text, so a failed request
                        // leaves the last shown value in place.
                        if (result.getErrcode() == 0) {
                            if (getIBaseView() != null) {
                                getIBaseView().getBalanceSuccess(result.getData());
                            }
                        }
                    }
                });
    }
}

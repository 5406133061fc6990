/*
 * Sends the payment screen's requests to the user and doctor team APIs and forwards each response
 * to the matching view callback on the Android main thread. getPrePayId creates a fee order for a
 * doctor and returns the prepay bean. getConsultId sends a payment number, status and serial and
 * returns the consult bean. getUserPackage and getBalance call the same user package endpoint but
 * report to different callbacks, and only getBalance tells the view about a failure. The presenter
 * keeps no state between calls; the family code is read from the view on each order or consult
 * request.
 */
package com.melmerio.doctor_team.view.docteam;

import com.igoodstore.quicklibrary.comm.base.mvp.BasePresenter;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.model.bean.resp.PackageInfoResp;
import com.melmerio.person_comm_library.model.bean.resp.UserInfoResp;
import com.melmerio.person_comm_library.model.yzp.AppApplyDyDoctorTeamBean;
import com.melmerio.person_comm_library.model.yzp.PayTuwenBean;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.request.http.callback.YSubscriber;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class TeamTuwenPayPresenter extends BasePresenter<TeamTuwenPayContract.ITeamTuwenPayView> implements TeamTuwenPayContract.ITeamTuwenPayPresenter {
    public TeamTuwenPayPresenter(TeamTuwenPayContract.ITeamTuwenPayView iTuwenPayView) {
        super(iTuwenPayView);
    }

    @Override
    public void getUserPackage() {
        // A failed package load reaches the view through no callback at all, because onError here
        // does nothing.
        HttpFactory.getUserApi().getUserPackage().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<PackageInfoResp>>() {
                    @Override
                    public void onNext(BaseTResp<PackageInfoResp> jsonInfo) {
                        if (getIBaseView() != null) {
                            getIBaseView().getUserPackageSuccess(jsonInfo);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    @Override
    public void getPrePayId(String doctor_id, String total_fee, String pay_type, String record_id) {
        // The channel argument is always "APP". The pay_type + "" concatenation turns a null
        // pay_type into the text "null", and the int family code is sent as text, for example 12
        // as "12".
        HttpFactory.getsDoctorTeamApi().getConsultFeeOrderTeam(doctor_id, total_fee, "APP", pay_type + "", record_id, getIBaseView().getFamilyCode() + "")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<PayTuwenBean>() {
                    // Opens the dialog directly on the view. onNext and onError close it through
                    // the presenter's own hideWaitDialog, which runs before the view null check.
                    @Override
                    public void onStart() {
                        getIBaseView().showWaitDialog("");
                    }

                    @Override
                    public void onNext(PayTuwenBean bean) {
                        hideWaitDialog();
                        if (getIBaseView() != null) {
                            getIBaseView().getPrePayIdSuccess(bean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideWaitDialog();
                    }
                });

    }

    @Override
    public void getConsultId(String pay_no, String pay_status, String pay_sn) {
        // Sends the payment number, status and serial with the family code. Success goes only to
        // getConsultIdSuccess; on error the base subscriber runs first and then the dialog is
        // hidden.
        HttpFactory.getsDoctorTeamApi()
                .getConsultId(pay_no, pay_status, pay_sn, getIBaseView().getFamilyCode() + "")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<AppApplyDyDoctorTeamBean>() {
                    @Override
                    public void onNext(AppApplyDyDoctorTeamBean appApplyDyDoctorTeamBean) {
                        if (getIBaseView() != null) {
                            getIBaseView().getConsultIdSuccess(appApplyDyDoctorTeamBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideWaitDialog();
                    }
                });

    }

    @Override
    public void getUserInfo() {
        // Loads the user info list behind a wait dialog and passes the whole BaseTResp wrapper to
        // the view, so the view must check its error code and data itself.
        HttpFactory.getUserApi()
                .getUserInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<List<UserInfoResp>>>() {
                    @Override
                    public void onStart() {
                        getIBaseView().showWaitDialog("");
                    }

                    @Override
                    public void onNext(BaseTResp<List<UserInfoResp>> listBaseTResp) {
                        hideWaitDialog();
                        if (getIBaseView() != null) {
                            getIBaseView().getUserInfoSuccess(listBaseTResp);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideWaitDialog();
                    }
                });
    }

    @Override
    public void getBalance() {
        // Uses the same package endpoint as getUserPackage. Success goes to getBalanceSuccess and
        // failure to getBalanceError, so the view can react when no balance arrives.
        HttpFactory.getUserApi().getUserPackage().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<PackageInfoResp>>() {
                    @Override
                    public void onNext(BaseTResp<PackageInfoResp> data) {
                        if (getIBaseView() != null) {
                            getIBaseView().getBalanceSuccess(data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (getIBaseView() != null) {
                            getIBaseView().getBalanceError();
                        }
                    }
                });
    }

    @Override
    public void setIntegral(String acc_code) {

    }
}

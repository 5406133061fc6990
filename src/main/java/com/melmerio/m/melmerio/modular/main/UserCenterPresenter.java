/*
 * Fetches user-center data from the server and hands results to the view. Each public method sends
 * one request through HttpFactory's user or common API and uses observeOn to move the result onto
 * the Android main thread. Success is errcode 0, except for the health package and QR code
 * requests, which pass their response on unchecked. Errcodes 40014 and 400006 clear the cached
 * login in PersonAppHolder and send its broadcast; other failures either toast the server message
 * or are dropped. getUserInfo chains into getConsultant, which writes the consultant's name and
 * image into the cached user info before notifying the view.
 */
package com.melmerio.m.melmerio.modular.main;

import com.igoodstore.quicklibrary.comm.base.mvp.BasePresenter;
import com.igoodstore.quicklibrary.comm.util.SharedPreUtil;
import com.igoodstore.quicklibrary.comm.util.ToastUtil;
import com.melmerio.core.AppHolder;
import com.melmerio.person_comm_library.PersonAppHolder;
import com.melmerio.person_comm_library.model.bean.GuwenIntroductionBean;
import com.melmerio.person_comm_library.model.bean.HelpUrlBean;
import com.melmerio.person_comm_library.model.bean.QrcodeResp;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.model.bean.resp.PackageInfoResp;
import com.melmerio.person_comm_library.model.bean.resp.UserInfoResp;
import com.melmerio.person_comm_library.model.yzp.GuwenBean;
import com.melmerio.person_comm_library.model.yzp.HealthPackageBean;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.request.http.callback.YSubscriber;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class UserCenterPresenter extends BasePresenter<UserCenterContract.IUserCenterView> implements
        UserCenterContract.IUserCenterPresenter {

    public UserCenterPresenter(UserCenterContract.IUserCenterView pIBaseView) {
        super(pIBaseView);
    }

    @Override
    public void getUserPackage() {
        HttpFactory.getUserApi().getUserPackage()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<PackageInfoResp>>() {
                    @Override
                    public void onNext(BaseTResp<PackageInfoResp> jsonInfo) {
                        // Only errcode 0 reaches the view. Any other code, and any transport error
                        // landing in the empty onError, leaves the view unchanged with no message.
                        if (jsonInfo.getErrcode() == 0) {
                            // Every callback checks the view reference because it can be null by
                            // the time the response arrives on the main thread.
                            if (getIBaseView() != null) {
                                getIBaseView().getUserPackageSuccess(jsonInfo.getData());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable pE) {

                    }

                });
    }

    @Override
    public void getUserHelp() {
        HttpFactory.getUserApi().getUserHelp()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<HelpUrlBean>() {
                    @Override
                    public void onNext(HelpUrlBean jsonInfo) {
                        if (jsonInfo.getErrcode() == 0) {
                            if (getIBaseView() != null) {
                                getIBaseView().getUserHelpSuccess(jsonInfo);
                            }
                        } else if (jsonInfo.getErrcode() == 40014 || jsonInfo.getErrcode() == 400006) {
                            // The clear is skipped when the cached uid is empty, so no clear and
                            // no broadcast happen when no user id is cached.
                            if (!PersonAppHolder.CacheData.getUid().equals("")) {
                                PersonAppHolder.CacheData.clearUserLoginRespAndSendBroadCast(AppHolder.getApplicationContext());
                            }
                        } else {
                            ToastUtil.shortShow(jsonInfo.getErrmsg());
                        }
                    }

                    @Override
                    public void onError(Throwable pE) {

                    }
                });
    }

    @Override
    public void getCarReport() {
        HttpFactory.getUserApi().getCarReport().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<String>>() {
                    @Override
                    public void onNext(BaseTResp<String> baseTResp) {
                        if (baseTResp.getErrcode() == 0) {
                            // The report URL is only stored in shared preferences and never passed
                            // to the view. A failed response keeps whatever URL was stored before.
                            SharedPreUtil.setCarReportUrl(AppHolder.getApplicationContext(),baseTResp.getData());
                        }

                    }

                    @Override
                    public void onError(Throwable pE) {
                    }
                });
    }

    @Override
    public void getUserInfo() {
        HttpFactory.getUserApi().getUserInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<List<UserInfoResp>>>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        if (getIBaseView() != null) {
                            if (getIBaseView().getLoginSuccess() && PersonAppHolder.CacheData.isLogin()) {
                                getIBaseView().showWaitDialog("");
                            }
                        }
                    }

                    @Override
                    public void onNext(BaseTResp<List<UserInfoResp>> data) {
                        if (data.getErrcode() == 0) {
                            if (getIBaseView() != null) {
                                // Clearing the view's login-success flag makes later getUserInfo
                                // calls skip the wait dialog in onStart until something sets the
                                // flag again.
                                getIBaseView().setLoginSuccess(false);
                                getIBaseView().getUserInfoSuccess(data.getData());
                            }
                        } else if (data.getErrcode() == 40014 || data.getErrcode() == 400006) {
                            // Unlike getUserHelp, this branch clears and broadcasts without first
                            // checking the cached uid.
                            PersonAppHolder.CacheData.clearUserLoginRespAndSendBroadCast(AppHolder.getApplicationContext());
                        } else {
                            ToastUtil.shortShow(data.getErrmsg());
                        }
                        // getConsultant runs after every response that reaches onNext, whatever
                        // its errcode, so consultant data is refreshed even when user info reports
                        // failure. A transport error skips it.
                        getConsultant();
                    }

                    @Override
                    public void onError(Throwable pE) {
                        // On a transport error, the wait dialog opened in onStart is hidden here,
                        // because neither onNext nor the chained getConsultant will run.
                        if (getIBaseView() != null)
                            getIBaseView().hideWaitDialog();
                    }
                });
    }

    @Override
    public void getAdviserIntroduction() {
        HttpFactory.getUserApi().getAdviserIntroduction()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<GuwenIntroductionBean>() {
                    @Override
                    public void onNext(GuwenIntroductionBean jsonInfo) {
                        if (jsonInfo.getErrcode() == 0) {
                            if (getIBaseView() != null) {
                                getIBaseView().getAdviserIntroductionSuccess(jsonInfo.getUrl());
                            }
                        } else if (jsonInfo.getErrcode() == 40014 || jsonInfo.getErrcode() == 400006) {
                            PersonAppHolder.CacheData.clearUserLoginRespAndSendBroadCast(AppHolder.getApplicationContext());
                        } else {
                            ToastUtil.shortShow(jsonInfo.getErrmsg());
                        }
                    }

                    @Override
                    public void onError(Throwable pE) {

                    }
                });
    }

    @Override
    public void getConsultant() {
        HttpFactory.getCommonApi().getGuwen().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<GuwenBean>>() {
                    @Override
                    public void onNext(BaseTResp<GuwenBean> resp) {
                        if (resp.getErrcode() == 0) {
                            // The consultant image and name are copied into the cached
                            // UserInfoResp, and hasGuwen is set true, only when both the cached
                            // info and the response data exist. Without cached info, the view is
                            // still notified below.
                            if (PersonAppHolder.CacheData.getUserInfoResp() != null && resp != null && resp.getData() != null) {
                                PersonAppHolder.CacheData.getUserInfoResp().setHasGuwen(true);
                                PersonAppHolder.CacheData.getUserInfoResp().setGwimage(resp.getData().getImage());
                                PersonAppHolder.CacheData.getUserInfoResp().setGwname(resp.getData().getName());
                            }
                            if (getIBaseView() != null) {
                                // The view receives resp.getData() even when it is null, so
                                // getConsultantSuccess has to accept null.
                                getIBaseView().getConsultantSuccess(resp.getData());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Hides the wait dialog getUserInfo may have opened, since this request is
                        // the last step of that chain.
                        if (getIBaseView() != null)
                            getIBaseView().hideWaitDialog();
                    }
                });
    }

    @Override
    public void getConsultantUnreadMsg() {

    }

    @Override
    public void getHealthPackage() {
        HttpFactory.getUserApi().getHealthPackage()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<HealthPackageBean>() {
                    @Override
                    public void onNext(HealthPackageBean jsonInfo) {
                        // There is no errcode check: the whole HealthPackageBean goes to the view,
                        // success or not, and the view must inspect it.
                        if (getIBaseView() != null) {
                            getIBaseView().getHealthPackageSuccess(jsonInfo);
                        }
                    }

                    @Override
                    public void onError(Throwable pE) {

                    }
                });
    }
    @Override
    public void getCode() {
        HttpFactory.getUserApi().userErWeiMa()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<QrcodeResp>() {
                    @Override
                    public void onNext(QrcodeResp jsonString) {
                        if (getIBaseView() != null) {
                            // Only the URL from QrcodeResp is passed on, with no errcode check
                            // before it.
                            getIBaseView().getCodeSuccess(jsonString.getUrl());
                        }
                    }

                });
    }
}

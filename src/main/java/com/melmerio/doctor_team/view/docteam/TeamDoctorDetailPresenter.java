/*
 * Presenter for the team doctor detail screen. Each query method starts one request through
 * HttpFactory, moves its result onto the Android main thread, and passes it to the view through a
 * matching success or error callback. The view is the only state shared across the methods.
 * Callbacks that use the view first check getIBaseView() for null, so a response that arrives
 * after the view is gone is dropped; the one exception is the wait dialog shown when a request
 * starts. The requests do not depend on each other and can be issued in any order.
 */
package com.melmerio.doctor_team.view.docteam;

import com.igoodstore.quicklibrary.comm.base.mvp.BasePresenter;
import com.igoodstore.quicklibrary.comm.util.ToastUtil;
import com.melmerio.doctor_team.R;
import com.melmerio.person_comm_library.PersonAppHolder;
import com.melmerio.person_comm_library.model.bean.JavaOnlineBean;
import com.melmerio.person_comm_library.model.bean.diagnose.DoctorDetails;
import com.melmerio.person_comm_library.model.bean.diagnose.DoctorIsOnlineBean;
import com.melmerio.person_comm_library.model.bean.diagnose.GetApplyID;
import com.melmerio.person_comm_library.model.bean.diagnose.TuWenPayTeam;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.model.bean.resp.PackageInfoResp;
import com.melmerio.person_comm_library.model.yzp.HealthPackageBean;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.request.http.callback.YSubscriber;

import rx.android.schedulers.AndroidSchedulers;

public class TeamDoctorDetailPresenter extends BasePresenter<TeamDoctorDetailContract.ITeamDocDetailsView> implements TeamDoctorDetailContract.ITeamDocDetailsPresenter {


    public TeamDoctorDetailPresenter(TeamDoctorDetailContract.ITeamDocDetailsView baseView) {
        super(baseView);
    }


    /**
     * Reports success to the view at once, without any request, so the view's follow-up runs on
     * the calling thread.
     */
    @Override
    public void queryFamilyData() {
        getIBaseView().queryFamilyDataSuccess();
    }

    @Override
    public void getFamilyServiceCardInfo() {

    }

    /**
     * Only a response whose errcode is 0 reaches the view, with its data; other codes and
     * transport errors end silently.
     */
    @Override
    public void getUserPackage() {
        HttpFactory.getUserApi().getUserPackage()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<PackageInfoResp>>() {
                    @Override
                    public void onNext(BaseTResp<PackageInfoResp> packageInfoRespBaseTResp) {
                        if (packageInfoRespBaseTResp.getErrcode() == 0) {
                            if (getIBaseView() != null) {
                                getIBaseView().getUserPackageSuccess(packageInfoRespBaseTResp.getData());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });

    }


    /**
     * Uses the cached user id and passes the result object to the view unchanged; a network error
     * shows a short toast even when the view is gone.
     */
    @Override
    public void getMsgConsultId(String doctorId, String payType, String familyCode, String orderCode, String tag) {
        String uid = PersonAppHolder.CacheData.getUid();
        HttpFactory.getsNetHospitalApi().getTuwenTeam(doctorId, payType, uid, null, TAG)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<TuWenPayTeam>() {
                    @Override
                    public void onNext(TuWenPayTeam tuWenPayTeam) {
                        if (getIBaseView() != null) {
                            getIBaseView().getMsgConsultIdSuccess(tuWenPayTeam);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.shortShow(R.string.net_error);
                    }
                });
    }


    @Override
    public void getRecommendedDoctors(String doctorId, String memberId) {

    }

    @Override
    public void getDoctorWorkTime(String doctorId) {

    }

    /**
     * The server's answer arrives as a raw string and goes to the view as is; failures are dropped
     * without feedback.
     */
    @Override
    public void queryAssetsData(final String doctorId) {
        HttpFactory.getCommonApi().getAssets(doctorId, TAG)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<String>() {
                    @Override
                    public void onNext(String s) {
                        if (getIBaseView() != null) {
                            getIBaseView().queryAssetsDataSuccess(s);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    @Override
    public void queryApplyId(String doctorId, String consultationType, String payType) {

        // The family code is read from the view when the request is built and made into a String
        // by concatenating it with an empty string, so this must run while the view is attached.
        HttpFactory.getCommonApi().getApplyId(doctorId, getIBaseView().getFamilyCode() + "", consultationType, payType, TAG)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<GetApplyID>() {
                    // onStart runs before the request is sent, so the wait dialog stays up for the
                    // whole call; both onNext and onError hide it again, so it cannot stay on
                    // screen.
                    @Override
                    public void onStart() {
                        super.onStart();
                        getIBaseView().showWaitDialog("");
                    }

                    @Override
                    public void onNext(GetApplyID getApplyID) {
                        if (getIBaseView() != null) {
                            getIBaseView().hideWaitDialog();
                            getIBaseView().queryApplyIdSuccess(getApplyID);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getIBaseView() != null) {
                            getIBaseView().hideWaitDialog();
                        }
                        ToastUtil.shortShow(R.string.net_error);
                    }
                });
    }

    /**
     * Unlike getUserPackage, a failure here is reported to the view through queryPackageError.
     */
    @Override
    public void queryPackage() {
        HttpFactory.getUserApi().getHealthPackage()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<HealthPackageBean>() {
                    @Override
                    public void onNext(HealthPackageBean healthPackageBean) {
                        if (getIBaseView() != null) {
                            getIBaseView().queryPackageSuccess(healthPackageBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getIBaseView() != null) {
                            getIBaseView().queryPackageError();
                        }
                    }
                });
    }


    /**
     * requestType is never sent to the server. It is captured and returned with the result so the
     * view can tell which action asked for the status; called with 2, the view receives
     * queryDoctorIsOnlineSuccess(bean, 2).
     */
    @Override
    public void queryDoctorIsOnline(final String doctorId, final int requestType) {
        HttpFactory.getCommonApi().queryDoctorIs_online(doctorId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<DoctorIsOnlineBean>() {
                    @Override
                    public void onNext(DoctorIsOnlineBean doctorIsOnlineBean) {
                        if (getIBaseView() != null) {
                            getIBaseView().queryDoctorIsOnlineSuccess(doctorIsOnlineBean, requestType);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getIBaseView() != null) {
                            getIBaseView().queryDoctorIsOnlineError();
                        }
                    }
                });
    }

    /**
     * The three arguments are sent as given, and the whole response, including its error code,
     * goes to collectDoctorSuccess; only transport failures reach collectDoctorError.
     */
    @Override
    public void collectDoctor(String doctorId, String collectType, String fav_type) {
        HttpFactory.getCommonApi().getCollectDoctor(doctorId, collectType, fav_type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<Void>>() {
                    @Override
                    public void onNext(BaseTResp<Void> voidBaseTResp) {
                        if (getIBaseView() != null) {
                            getIBaseView().collectDoctorSuccess(voidBaseTResp);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getIBaseView() != null) {
                            getIBaseView().collectDoctorError();
                        }
                    }
                });
    }

    /**
     * Uses the same details endpoint as queryDoctorNewData but passes isClickWork back with the
     * result; on failure the base onError runs first, then queryDoctorDataError.
     */
    @Override
    public void queryDoctorData(String doctorID, final boolean isClickWork) {
        HttpFactory.getCommonApi().getDoctorDetails(doctorID)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<DoctorDetails>() {
                    @Override
                    public void onNext(DoctorDetails doctorDetails) {
                        if (getIBaseView() != null) {
                            getIBaseView().queryDoctorDataSuccess(doctorDetails, isClickWork);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (getIBaseView() != null) {
                            getIBaseView().queryDoctorDataError();
                        }
                    }
                });
    }

    /**
     * The first argument is always the constant "3". A null bean is skipped just like a missing
     * view, and with no onError override, failures get only YSubscriber's default handling.
     */
    @Override
    public void isDocOnlineOnJava(String docCode) {
        HttpFactory.getCommonApi().isDocOnlineOnJava("3", docCode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<JavaOnlineBean>() {
                    @Override
                    public void onNext(JavaOnlineBean javaOnlineBean) {
                        if (getIBaseView() != null && javaOnlineBean != null) {
                            getIBaseView().isDocOnlineOnJavaSuccess(javaOnlineBean);
                        }
                    }
                });


    }

    /**
     * 查询医生信息
     *
     * @param docCode
     */
    @Override
    public void queryDoctorNewData(String docCode) {

        // Same request as queryDoctorData, but success goes to queryDoctorNewDataSuccess and
        // failures stop at YSubscriber's own onError, so the view gets no error callback.
        HttpFactory.getCommonApi().getDoctorDetails(docCode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<DoctorDetails>() {
                    @Override
                    public void onNext(DoctorDetails docBaseBean) {
                        if (getIBaseView() != null) {
                            getIBaseView().queryDoctorNewDataSuccess(docBaseBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });

    }
}

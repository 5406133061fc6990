/*
 * Presenter that loads a bespeak record's detail, checks whether a doctor is online, fetches an
 * apply id and doctor details, and cancels a bespeak, each through HttpFactory.getCommonApi().
 * Every response is observed on the Android main thread, so the view callbacks run where UI work
 * is allowed. Requests that show a wait dialog in onStart hide it again in onNext or onError. In
 * those two callbacks the view is checked for null first, because it may be gone by the time the
 * response arrives. The methods share no state besides the view held by BasePresenter, and they
 * can be called in any order.
 */
package com.melmerio.person_comm_library.view.cmdoc;

import com.igoodstore.quicklibrary.comm.base.mvp.BasePresenter;
import com.igoodstore.quicklibrary.comm.util.ToastUtil;
import com.melmerio.person_comm_library.R;
import com.melmerio.person_comm_library.model.bean.diagnose.DoctorDetails;
import com.melmerio.person_comm_library.model.bean.diagnose.DoctorIsOnlineBean;
import com.melmerio.person_comm_library.model.bean.diagnose.GetApplyID;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.model.bean.resp.YuyueDetailResp;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.request.http.callback.YSubscriber;

import rx.android.schedulers.AndroidSchedulers;

public class YuyueMessagePresenter extends BasePresenter<YuyueMessageContract.IYuyueMessageView> implements YuyueMessageContract.IYuyueMessagePresenter {

    public YuyueMessagePresenter(YuyueMessageContract.IYuyueMessageView iBaseView) {
        super(iBaseView);
    }

    /**
     * Loads the detail for bespeak_id. Only a response whose errcode is 0 reaches
     * getDetailSuccess; any other code just closes the wait dialog and gives the view no further
     * callback.
     */
    @Override
    public void getBeSpeakDetail(String bespeak_id) {
        HttpFactory.getCommonApi().getSpeakDetail(bespeak_id).observeOn(AndroidSchedulers.mainThread()).subscribe(new YSubscriber<BaseTResp<YuyueDetailResp>>() {
            @Override
            public void onStart() {
                super.onStart();
                getIBaseView().showWaitDialog("");
            }

            @Override
            public void onNext(BaseTResp<YuyueDetailResp> yuyueDetailRespBaseTResp) {
                if (getIBaseView() == null) {
                    return;
                }
                getIBaseView().hideWaitDialog();
                if (yuyueDetailRespBaseTResp.getErrcode() == 0) {
                    getIBaseView().getDetailSuccess(yuyueDetailRespBaseTResp.getData());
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

    /**
     * Asks whether doctor_id is online. No wait dialog is shown, and only a successful result is
     * forwarded to the view; errors are left to YSubscriber's own onError.
     */
    @Override
    public void confrimDoctorOnline(String doctor_id) {

        HttpFactory.getCommonApi().queryDoctorIs_online(doctor_id).observeOn(AndroidSchedulers.mainThread()).subscribe(new YSubscriber<DoctorIsOnlineBean>() {

            @Override
            public void onNext(DoctorIsOnlineBean doctorIsOnlineBean) {
                if (getIBaseView() != null) {
                    getIBaseView().queryDoctorIsOnlineSuccess(doctorIsOnlineBean);
                }
            }
        });
    }

    /**
     * Requests an apply id for the doctor, sending the two literal arguments unchanged and
     * bespeak_id last. Unlike the other requests, onError does not call the super handler; it
     * closes the dialog and shows the net_error toast itself.
     */
    @Override
    public void queryApplyId(String doctorId, String type, String payType, final String bespeak_id) {
        HttpFactory.getCommonApi().getApplyId2(doctorId, "0", type, payType, "queryApplyId1", bespeak_id).observeOn(AndroidSchedulers.mainThread()).subscribe(new  YSubscriber<GetApplyID>() {
            @Override
            public void onStart() {
                super.onStart();
                getIBaseView().showWaitDialog("");
            }

            @Override
            public void onNext(GetApplyID getApplyID) {
                if (getIBaseView() != null) {
                    getIBaseView().hideWaitDialog();
                    getIBaseView().getQIdSuccess(getApplyID);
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
     * Fetches doctor details by doctorName. onError only delegates to the base handler, so a
     * failure produces no view callback.
     */
    @Override
    public void queryDoctorNewData(String doctorName) {
        HttpFactory.getCommonApi().getDoctorDetails(doctorName).observeOn(AndroidSchedulers.mainThread()).subscribe(new  YSubscriber<DoctorDetails>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(DoctorDetails doctorDetail) {
                if (getIBaseView() != null) {
                    getIBaseView().queryDoctorNewDataSuccess(doctorDetail);
                }
            }
        });
    }

    /**
     * Cancels bespeak_id with an empty reason string. Any response that reaches onNext is reported
     * as cancleSuccess, because its errcode is not checked the way getBeSpeakDetail checks it.
     */
    @Override
    public void addCancel(String bespeak_id) {
        HttpFactory.getCommonApi().addCancelReason(bespeak_id, "").observeOn(AndroidSchedulers.mainThread()).subscribe(new  YSubscriber<BaseTResp<Void>>() {
            @Override
            public void onStart() {
                super.onStart();
                getIBaseView().showWaitDialog("");
            }

            @Override
            public void onNext(BaseTResp<Void> voidBaseTResp) {
                if (getIBaseView() == null) {
                    return;
                }
                getIBaseView().hideWaitDialog();
                getIBaseView().cancleSuccess();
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

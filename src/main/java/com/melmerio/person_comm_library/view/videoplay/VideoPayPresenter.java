/*
 * Handles payment for video consultations by sending HTTP requests whose results are observed on
 * the Android main thread and passed to the view. There are two flows, team video consults and
 * network diagnosis. Each has a prepay path: a prepay request, then either a payment step on the
 * view or, when nothing is owed, an application request. Each also has a balance path, where an
 * application request is chained into a prepay request. A successful application starts
 * LineUpActivity with a bundle and finishes the hosting VideoPayActivity, and the balance paths
 * pass the apply id between their chained steps through the applyId field.
 */
package com.melmerio.person_comm_library.view.videoplay;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.igoodstore.quicklibrary.comm.base.mvp.BasePresenter;
import com.igoodstore.quicklibrary.comm.util.IntentUtil;
import com.igoodstore.quicklibrary.comm.util.StringUtil;
import com.igoodstore.quicklibrary.comm.util.ToastUtil;
import com.melmerio.person_comm_library.model.bean.diagnose.TuWenPayTeam;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.model.bean.resp.PackageInfoResp;
import com.melmerio.person_comm_library.model.bean.resp.VideoPriceResp;
import com.melmerio.person_comm_library.model.event.ChooseFamilyFinishEvent;
import com.melmerio.person_comm_library.model.yzp.PayTuwenBean;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.request.http.callback.YSubscriber;
import com.melmerio.person_comm_library.view.LineUpActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

/**
 * Description:视频支付
 */
public class VideoPayPresenter extends BasePresenter<VideoPayContract.IVideoPayView> implements VideoPayContract.IVideoPayPresenter {
    /**
     * Holds the apply id from the latest balance-path application request. It is set in the
     * flatMap step and read later in onNext on the main thread, so balancePay and NetbalancePay
     * share it and each run overwrites it.
     */
    String applyId;//申请Id

    public VideoPayPresenter(VideoPayContract.IVideoPayView iBaseView) {
        super(iBaseView);
    }

    /**
     * 获取预约视频会诊时段信息
     *
     * @param doctor_id 视频医生id
     */
    @Override
    public void getConsultTime(String doctor_id) {
        // Fetches the doctor's available time slots with their prices. A non-null data list goes
        // to setVideoPriceList, while a null response or null data is dropped, and a failure calls
        // nothing on the view, so the current list stays as it was.
        HttpFactory.getsDoctorTeamApi().getConsultTime(doctor_id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<List<VideoPriceResp>>>() {
                    @Override
                    public void onNext(BaseTResp<List<VideoPriceResp>> listBaseTResp) {
                        // Responses that arrive after the view has gone are dropped.
                        if (getIBaseView() == null) {
                            return;
                        }
                        if (listBaseTResp != null && listBaseTResp.getData() != null) {
                            getIBaseView().setVideoPriceList(listBaseTResp.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });

    }

    /**
     * 预支付
     *
     * @param doctor_id    医生id
     * @param total_fee    总费用
     * @param pay_type     支付类型 1.微信 2.支付宝
     * @param record_id    记录id
     * @param consult_time 会诊时间段id
     */
    @Override
    public void getPrePayId(String doctor_id, String total_fee, String pay_type, String record_id, final String consult_time) {
        // The family code is read from the view while the request is built, so the view must be
        // attached when this method is called; the code is sent as text, and the fixed "0"
        // argument is passed as it is.
        HttpFactory.getCommonApi()
                .getVideoPrepayId(doctor_id, total_fee, pay_type, record_id, consult_time, "0", getIBaseView().getFamilyCode() + "")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<PayTuwenBean>() {
                    @Override
                    public void onNext(PayTuwenBean tuwenBean) {
                        if (getIBaseView() == null) {
                            return;
                        }
                        // Only errcode 0 leads to further steps; any other code just shows the
                        // server message.
                        if (tuwenBean.getErrcode() == 0) {
                            String order_code = tuwenBean.getData().getOrder_code();
                            String prePayID = tuwenBean.getData().getPrepay_id();


                            // The prepay id and order code are stored on the view before the
                            // branch, so they are set whichever path follows.
                            getIBaseView().setPrePayId(prePayID);
                            getIBaseView().setOrderCode(order_code);
                            // A prepay id of "-1" means no payment is due, so the order code goes
                            // straight to getTeamVideoId, reusing the consult_time captured from
                            // this call.
                            if ("-1".equals(prePayID)) {//无需支付时直接获取申请ID
                                getTeamVideoId(doctor_id, getIBaseView().getFamilyCode() + "", pay_type, order_code, consult_time);
                            } else {
                                // pay_type "1" hands off to the view to send the payment request,
                                // and "2" passes the prepay id through loadSuccess; any other
                                // value stops once the ids are stored. For example, pay_type "2"
                                // with prepay id "p9" calls loadSuccess("p9").
                                if ("1".equals(pay_type)) {
                                    getIBaseView().sendPayReq();
                                } else if ("2".equals(pay_type)) {
                                    getIBaseView().loadSuccess(prePayID);
                                }
                            }

                        } else {
                            ToastUtil.shortShow(tuwenBean.getErrmsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network failures reach the view only through loadFail, while server-side
                        // error codes above produce only a toast.
                        super.onError(e);
                        if (getIBaseView() != null) {
                            getIBaseView().loadFail("");

                        }
                    }
                });
    }

    /**
     * 预约视频团队医生获取申请ID（无需支付时直接调用此接口）
     *
     * @param doctor_id    医生ID
     * @param familycode   家庭成员代码
     * @param pay_type     支付类型
     * @param order_code   订单ID
     * @param consult_time 问诊时段
     */
    @Override
    public void getTeamVideoId(String doctor_id, String familycode, String pay_type, String order_code, final String consult_time) {
        // Creates the team video application for an order. balancePay uses the same endpoint with
        // an empty order code as its first step.
        HttpFactory.getsDoctorTeamApi().getDocTeamVideo(doctor_id,
                familycode,
                pay_type,
                order_code,
                consult_time)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<TuWenPayTeam>() {
                    @Override
                    public void onNext(TuWenPayTeam tuWenPayTeam) {
                        if (getIBaseView() != null) {
                            if (tuWenPayTeam.getErrcode() == 0) {
                                // The integral step is skipped when the view reports pay type "3".
                                if (!"3".equals(getIBaseView().getPayType())) {
                                    setIntegral("inquiry");
                                }


                                // The bundle carries doctor details, the apply id, key_payType 4
                                // with source tag from_doc_team_diagnose, the optional time slot,
                                // the first price, pay_type, the family code and the chosen family
                                // into LineUpActivity.
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("doctordetail_v", getIBaseView().getDocDetails());
                                bundle.putSerializable("key_applyId", tuWenPayTeam.getApply_id());
                                bundle.putInt("key_payType", 4);
                                bundle.putString("from", "from_doc_team_diagnose");
                                // The slot is added only when non-empty, and it is then parsed
                                // with Integer.valueOf, so a non-empty consult_time must be
                                // decimal integer text or parsing throws inside onNext.
                                if (StringUtil.isNotEmpty(consult_time)) {
                                    bundle.putInt("video_time", Integer.valueOf(consult_time));
                                }

                                bundle.putSerializable("video_resp", getIBaseView().getFirstVideoPrice());
                                bundle.putString("pay_type", pay_type);
                                bundle.putInt("linsi_content_3", getIBaseView().getFamilyCode());
                                bundle.putSerializable("choose_family", getIBaseView().getChooseResp());

                                // The event is posted before LineUpActivity starts; neither
                                // network-diagnosis path posts it.
                                EventBus.getDefault().post(new ChooseFamilyFinishEvent());

                                IntentUtil.startActivity(getIBaseView().getContext(), new Intent(
                                        getIBaseView().getContext(), LineUpActivity.class).putExtras(bundle));
                                // The cast requires the view's context to be a VideoPayActivity;
                                // finishing it closes the payment screen, and PaySuccess is called
                                // after that.
                                VideoPayActivity activity = (VideoPayActivity) getIBaseView().getContext();
                                activity.finish();
                                getIBaseView().PaySuccess();
                            } else {
                                ToastUtil.shortShow(tuWenPayTeam.getErrmsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike the prepay request's error handler, this one shows the exception
                        // message in a toast before calling loadFail.
                        if (getIBaseView() != null) {
                            ToastUtil.shortShow(e.getMessage());
                            getIBaseView().loadFail("");
                        }
                    }
                });
    }


    /**
     * 余额支付
     *
     * @param doctor_id    医生id
     * @param fee          总费用
     * @param familycode   家庭成员代码
     * @param pay_type     支付类型
     * @param consult_time 会诊时间段id
     */
    @Override
    public void balancePay(final String doctor_id, final String fee, String familycode, final String pay_type, final String consult_time) {
        // Runs in the opposite order to the prepay path: the application request goes first with
        // an empty order code, and its apply id is then sent as record_id to getVideoPrepayId.
        HttpFactory.getsDoctorTeamApi().getDocTeamVideo(doctor_id,
                familycode,
                pay_type,
                "",
                consult_time)
                .flatMap(new Func1<TuWenPayTeam, Observable<PayTuwenBean>>() {
                    @Override
                    public Observable<PayTuwenBean> call(TuWenPayTeam tuWenPayTeam) {
                        // If the view is gone or the application failed, an empty stream is
                        // returned, so no prepay request is made and onNext never runs. For
                        // example, errcode 0 with apply id "A1" stores A1 in applyId and requests
                        // prepay with record_id A1.
                        if (getIBaseView() == null) {
                            return Observable.empty();
                        } else if (tuWenPayTeam.getErrcode() == 0 && tuWenPayTeam != null && StringUtil.isNotEmpty(tuWenPayTeam.getApply_id())) {
                            // Stored because only the PayTuwenBean continues past flatMap, and
                            // onNext still needs the apply id for the bundle.
                            applyId = tuWenPayTeam.getApply_id();
                            return HttpFactory.getCommonApi().getVideoPrepayId(doctor_id, fee, pay_type, tuWenPayTeam.getApply_id(), consult_time, "0", getIBaseView().getFamilyCode() + "");
                        } else {
                            ToastUtil.shortShow(tuWenPayTeam.getErrmsg());
                            return Observable.empty();
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<PayTuwenBean>() {
                    @Override
                    public void onNext(PayTuwenBean tuwenBean) {
                        if (getIBaseView() != null) {
                            // Success is judged on the prepay response alone. Unlike
                            // getTeamVideoId, setIntegral runs here whatever the pay type, and the
                            // bundle has no family code entry.
                            if (tuwenBean != null && tuwenBean.getErrcode() == 0) {
                                setIntegral("inquiry");
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("doctordetail_v", getIBaseView().getDocDetails());
                                bundle.putSerializable("key_applyId", applyId);
                                bundle.putInt("key_payType", 4);
                                bundle.putString("from", "from_doc_team_diagnose");

                                if (StringUtil.isNotEmpty(consult_time)) {
                                    bundle.putInt("video_time", Integer.valueOf(consult_time));
                                }

                                bundle.putSerializable("video_resp", getIBaseView().getFirstVideoPrice());
                                bundle.putString("pay_type", pay_type);
                                bundle.putSerializable("choose_family", getIBaseView().getChooseResp());

                                EventBus.getDefault().post(new ChooseFamilyFinishEvent());

                                IntentUtil.startActivity(getIBaseView().getContext(), new Intent(
                                        getIBaseView().getContext(), LineUpActivity.class).putExtras(bundle));
                                VideoPayActivity activity = (VideoPayActivity) getIBaseView().getContext();
                                activity.finish();
                            } else {
                                if (tuwenBean != null && !TextUtils.isEmpty(tuwenBean.getErrmsg())) {
                                    // A failed prepay with a null response or an empty message
                                    // shows nothing.
                                    ToastUtil.shortShow(tuwenBean.getErrmsg());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (getIBaseView() != null) {
                            getIBaseView().loadFail("");
                        }
                    }

                    @Override
                    public void onCompleted() {
                        // Runs after every normal completion, including when flatMap returned an
                        // empty stream, so PaySuccess is reached even on the failed-application
                        // branch; it is not called after onError.
                        if (getIBaseView() != null) {
                            getIBaseView().PaySuccess();
                        }
                    }
                });

    }

    /**
     * 获取余额
     */
    @Override
    public void getBalance() {
        // Loads the user's package balance. Errcode 0 passes its data, which may be null, to
        // getBalanceSuccess; a server error shows the message and then calls getBalanceError; a
        // network error calls getBalanceError only.
        HttpFactory.getUserApi().getUserPackage().
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new YSubscriber<BaseTResp<PackageInfoResp>>() {
                    @Override
                    public void onNext(BaseTResp<PackageInfoResp> data) {
                        if (data.getErrcode() == 0) {
                            PackageInfoResp resp = data.getData();
                            if (getIBaseView() != null) {
                                getIBaseView().getBalanceSuccess(resp);
                            }

                        } else {
                            ToastUtil.shortShow(data.getErrmsg());
                            if (getIBaseView() != null) {
                                getIBaseView().getBalanceError();
                            }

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
    public void setIntegral(String code) {
    }

    /**
     * 线上网络诊断视频微信支付 预支付
     * @param doctor_id 医生ID
     * @param fee 支付价格
     * @param pay_type 支付类型
     * @param record_id 记录id
     */
    @Override
    public void getNetPrePayId(String doctor_id, String fee, String pay_type, String record_id) {
        // The network-diagnosis prepay sends no time slot. As in getPrePayId, the view must be
        // attached here because its family code is read while the request is built.
        HttpFactory.getCommonApi()
                .getNetVideoPrepayId(doctor_id, fee, pay_type, record_id,"" + getIBaseView().getFamilyCode())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<PayTuwenBean>() {
                    @Override
                    public void onNext(PayTuwenBean tuwenBean) {
                        if (getIBaseView() == null) {
                            return;
                        }
                        if (tuwenBean.getErrcode() == 0) {
                            String order_code = tuwenBean.getData().getOrder_code();
                            String prePayID = tuwenBean.getData().getPrepay_id();

                            getIBaseView().setPrePayId(prePayID);
                            getIBaseView().setOrderCode(order_code);

                                // Branches differently from getPrePayId: the application request
                                // is made when the prepay id is "-1" or when the view's pay type
                                // is "3", even if a real prepay id came back. For example, prepay
                                // "p9" with view type "3" calls getNetVideoId, while prepay "p9"
                                // with view type "1" and pay_type "1" calls sendPayReq.
                                if (! "-1".equals(prePayID) && ! "3".equals(getIBaseView().getPayType())){
                                    if ("1".equals(pay_type)) {
                                        getIBaseView().sendPayReq();
                                    } else if ("2".equals(pay_type)) {
                                        getIBaseView().loadSuccess(prePayID);
                                    }
                                }else {
                                    getNetVideoId(doctor_id,getIBaseView().getFamilyCode() + "",pay_type,order_code);
                                }

                        } else {
                            ToastUtil.shortShow(tuwenBean.getErrmsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (getIBaseView() != null) {
                            getIBaseView().loadFail("");
                        }
                    }
                });
    }

    @Override
    public void getNetVideoId(String doctor_id, String familycode, String pay_type, String order_code) {
        // Creates the network-diagnosis application. Its bundle uses key_payType 100 and source
        // tag from_net_diagnose and has no time slot, price or pay_type entries, and no
        // ChooseFamilyFinishEvent is posted.
        HttpFactory.getCommonApi().getNetVideoId(doctor_id, familycode, pay_type, order_code)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<TuWenPayTeam>() {
                    @Override
                    public void onNext(TuWenPayTeam tuWenPayTeam) {
                        if (getIBaseView() != null) {
                            if (tuWenPayTeam.getErrcode() == 0) {
                                if (!"3".equals(getIBaseView().getPayType())) {
                                    setIntegral("inquiry");
                                }


                                Bundle bundle = new Bundle();
                                bundle.putSerializable("doctordetail_v", getIBaseView().getDocDetails());
                                bundle.putSerializable("key_applyId", tuWenPayTeam.getApply_id());
                                bundle.putInt("key_payType", 100);
                                bundle.putString("from", "from_net_diagnose");

                                bundle.putInt("linsi_content_3", getIBaseView().getFamilyCode());
                                bundle.putSerializable("choose_family", getIBaseView().getChooseResp());

                                IntentUtil.startActivity(getIBaseView().getContext(), new Intent(
                                        getIBaseView().getContext(), LineUpActivity.class).putExtras(bundle));
                                // As on the team path, the view's context must be a
                                // VideoPayActivity for this cast to succeed.
                                VideoPayActivity activity = (VideoPayActivity) getIBaseView().getContext();
                                activity.finish();
                                getIBaseView().PaySuccess();
                            } else {
                                ToastUtil.shortShow(tuWenPayTeam.getErrmsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getIBaseView() != null) {
                            ToastUtil.shortShow(e.getMessage());
                            getIBaseView().loadFail("");
                        }
                    }
                });
    }

    @Override
    public void NetbalancePay(String doctor_id, String fee, String familycode, String pay_type) {
        // Network balance payment, mirroring balancePay without a time slot: the application
        // request goes first with an empty order code, and its apply id is then sent as record_id
        // to getNetVideoPrepayId.
        HttpFactory.getCommonApi().getNetVideoId(doctor_id, familycode, pay_type,"")
                .flatMap(new Func1<TuWenPayTeam, Observable<PayTuwenBean>>() {
                    @Override
                    public Observable<PayTuwenBean> call(TuWenPayTeam tuWenPayTeam) {
                        if (getIBaseView() == null) {
                            return Observable.empty();
                        } else if (tuWenPayTeam.getErrcode() == 0 && tuWenPayTeam != null && StringUtil.isNotEmpty(tuWenPayTeam.getApply_id())) {
                            applyId = tuWenPayTeam.getApply_id();
                            return HttpFactory.getCommonApi().getNetVideoPrepayId(doctor_id, fee, pay_type, tuWenPayTeam.getApply_id(),  getIBaseView().getFamilyCode() + "");
                        } else {
                            ToastUtil.shortShow(tuWenPayTeam.getErrmsg());
                            return Observable.empty();
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<PayTuwenBean>() {
                    @Override
                    public void onStart() {
                        // onStart calls the view without a null check, so the view must be
                        // attached when NetbalancePay is called; the dialog opened here is closed
                        // in onError or onCompleted.
                        getIBaseView().showWaitDialog("");
                    }

                    @Override
                    public void onNext(PayTuwenBean tuwenBean) {
                        if (getIBaseView() != null) {
                            if (tuwenBean != null && tuwenBean.getErrcode() == 0) {
                                // Unlike getNetVideoId, there is no setIntegral call and no family
                                // code entry; the apply id comes from the shared field set in
                                // flatMap.
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("doctordetail_v", getIBaseView().getDocDetails());
                                bundle.putSerializable("key_applyId", applyId);
                                bundle.putInt("key_payType", 100);
                                bundle.putString("from", "from_net_diagnose");


                                bundle.putSerializable("choose_family", getIBaseView().getChooseResp());

                                IntentUtil.startActivity(getIBaseView().getContext(), new Intent(
                                        getIBaseView().getContext(), LineUpActivity.class).putExtras(bundle));
                                VideoPayActivity activity = (VideoPayActivity) getIBaseView().getContext();
                                activity.finish();
                            } else {
                                if (tuwenBean != null && !TextUtils.isEmpty(tuwenBean.getErrmsg())) {
                                    ToastUtil.shortShow(tuwenBean.getErrmsg());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (getIBaseView() != null) {
                            // Closes the dialog opened in onStart, then reports the failure.
                            getIBaseView().hideWaitDialog();
                            getIBaseView().loadFail("");
                        }
                    }

                    @Override
                    public void onCompleted() {
                        // As in balancePay, this runs on every completed stream, including the
                        // empty one from a failed application, calling PaySuccess and then closing
                        // the dialog.
                        if (getIBaseView() != null) {
                            getIBaseView().PaySuccess();
                            getIBaseView().hideWaitDialog();
                        }
                    }
                });
    }
}

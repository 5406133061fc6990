/*
 * Fetches a doctor's details and a video-consult prepay result over HTTP, hands them to the view,
 * and swaps the message fragment into the activity's content area. Both requests deliver their
 * callbacks on the Android main thread, and every callback after onStart checks the view for null
 * before touching it. addMsgAdviseFragment casts the view to FragmentActivity and to
 * VideoAdviseActivity, so it only works when the view is that activity. It also reads the doctor
 * details and room id that the activity already holds.
 */
package com.melmerio.person_comm_library.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;

import com.igoodstore.quicklibrary.comm.base.mvp.BasePresenter;
import com.melmerio.person_comm_library.R;
import com.melmerio.person_comm_library.model.bean.diagnose.DoctorDetails;
import com.melmerio.person_comm_library.model.yzp.PayTuwenBean;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.request.http.callback.YSubscriber;

import rx.android.schedulers.AndroidSchedulers;

public class VideoAdvisePresenter extends BasePresenter<VideoAdviseContract.IVideoAdviseView> implements VideoAdviseContract.IVideoAdvisePresenter{
    public VideoAdvisePresenter(VideoAdviseContract.IVideoAdviseView iBaseView) {
        super(iBaseView);
    }

    @Override
    public void getDoctorData(String doctorId) {
        // The wait dialog opened in onStart is closed on both success and error; on error the view
        // gets no other callback.
        HttpFactory.getCommonApi().getDoctorDetails(doctorId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<DoctorDetails>() {
                    @Override
                    public void onStart() {
                        getIBaseView().showWaitDialog("");
                    }

                    @Override
                    public void onNext(DoctorDetails doctorDetail) {
                        if (getIBaseView() != null) {
                            getIBaseView().hideWaitDialog();
                            getIBaseView().getDoctorDataSuccess(doctorDetail);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getIBaseView() != null) {
                            getIBaseView().hideWaitDialog();
                        }
                    }
                });
    }

    @Override
    public void getPrepayId(String doctor_id, String total_fee,
                            String pay_type,
                            String record_id,
                            String consult_time, String renew) {
        // The family code from the view is turned into a string by concatenation. This request
        // shows no wait dialog and overrides no error callback here, so only a successful result
        // reaches the view.
        HttpFactory.getCommonApi().getVideoPrepayId(doctor_id,total_fee,pay_type,record_id,consult_time,renew,getIBaseView().getFamilyCode()+"")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<PayTuwenBean>() {
                    @Override
                    public void onNext(PayTuwenBean tuwenBean) {
                        if (getIBaseView() != null) {
                            getIBaseView().getPrepayIdSuccess(tuwenBean);
                        }
                    }
                });
    }

    @Override
    public void addMsgAdviseFragment(Fragment mMsgFragment) {
        // Hiding and then showing a non-null fragment in one transaction leaves it visible. A null
        // one is built, given its arguments and added to R.id.diagnose_content.
        FragmentTransaction ft = ((FragmentActivity) getIBaseView()).getSupportFragmentManager().beginTransaction();
        if (mMsgFragment != null) {
            ft.hide(mMsgFragment);
        }
        if (mMsgFragment == null) {
            DoctorDetails details = ((VideoAdviseActivity) getIBaseView()).getDoctorDetail();
            mMsgFragment = new VideoMsgAdviseFragment(((VideoAdviseActivity) getIBaseView()).getRoomId(), details);
            Bundle bundle = new Bundle();
            bundle.putString("doc_name", details.getData().getName());
            bundle.putString("doc_icon", details.getData().getImages());
            // doc_type is true only when isallteam is exactly "2"; calling equals on the literal
            // gives false rather than an exception when the field is null.
            bundle.putBoolean("doc_type","2".equals(details.getData().getIsallteam()));
            mMsgFragment.setArguments(bundle);
            ft.add(R.id.diagnose_content, mMsgFragment);
        } else {
            ft.show(mMsgFragment);
        }
        ft.commit();
    }
}

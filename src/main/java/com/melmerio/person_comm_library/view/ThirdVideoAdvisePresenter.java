/*
 * Loads a doctor's details and a video-consultation prepay result for the video advice view, and
 * shows the message fragment inside that view's activity. Both requests deliver on the Android
 * main thread and forward results through the view callbacks, returning early if the view is gone.
 * addMsgAdviseFragment uses the view as the activity itself. The view must therefore be a
 * FragmentActivity, and also a ThirdVideoAdviseActivity when no fragment exists yet.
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

/**
 * @desc Present视频通话
 */
public class ThirdVideoAdvisePresenter
        extends BasePresenter<VideoAdviseContract.IVideoAdviseView>
        implements VideoAdviseContract.IVideoAdvisePresenter {


    public ThirdVideoAdvisePresenter(VideoAdviseContract.IVideoAdviseView IVideoAdviseView) {
        super(IVideoAdviseView);
    }


    @Override
    public void getDoctorData(String doctorId) {
        HttpFactory.getCommonApi()
                .getDoctorDetails(doctorId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<DoctorDetails>() {
                    @Override
                    public void onStart() {
                        // Shows the wait dialog when the request starts; onNext and onError hide
                        // it again.
                        getIBaseView().showWaitDialog("");
                    }

                    @Override
                    public void onNext(DoctorDetails doctorDetail) {
                        if (getIBaseView() == null) return;
                        getIBaseView().hideWaitDialog();
                        getIBaseView().getDoctorDataSuccess(doctorDetail);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getIBaseView() == null) return;
                        getIBaseView().hideWaitDialog();
                        super.onError(e);
                    }
                });
    }

    @Override
    public void getPrepayId(String doctorId, String totalFee, String payType, String recordId, String consulting_time, String mr_is_renew) {
        // The family code becomes a string by appending it to an empty string. Only onNext is
        // overridden, so failures go to YSubscriber's own handling.
        HttpFactory.getCommonApi()
                .getVideoPrepayId(doctorId, totalFee, payType, recordId, consulting_time, mr_is_renew, getIBaseView().getFamilyCode() + "")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<PayTuwenBean>() {
                    @Override
                    public void onNext(PayTuwenBean payTuwenBean) {
                        if (getIBaseView() == null) return;
                        getIBaseView().getPrepayIdSuccess(payTuwenBean);
                    }
                });
    }

    @Override
    public void addMsgAdviseFragment(Fragment currentFragment) {
        // The cast requires the view to be a FragmentActivity.
        FragmentTransaction ft = ((FragmentActivity) getIBaseView()).getSupportFragmentManager().
                beginTransaction();
        if (currentFragment != null) {
            ft.hide(currentFragment);
        }

        Fragment fragment;

        // The first call builds the message fragment from the activity's room id and doctor
        // details. getDoctorDetail() and its getData() are read without checks, so both must be
        // non-null here.
        if (currentFragment == null) {
            DoctorDetails doctorDetail = ((ThirdVideoAdviseActivity) getIBaseView()).getDoctorDetail();
            fragment = new VideoMsgAdviseFragment(((ThirdVideoAdviseActivity) getIBaseView()).getRoomId(), doctorDetail);
            Bundle bundle = new Bundle();
            bundle.putString("doc_name", doctorDetail.getData().getName());
            bundle.putString("doc_icon", doctorDetail.getData().getImages());
            // doc_type is true only when getIsallteam() is exactly "2"; "1" or null give false.
            bundle.putBoolean("doc_type", "2".equals(doctorDetail.getData().getIsallteam()));

            fragment.setArguments(bundle);
            ft.add(R.id.diagnose_content, fragment);
        } else {
            // An existing fragment is shown again rather than rebuilt.
            ft.show(currentFragment);
        }
        ft.commit();


    }


}

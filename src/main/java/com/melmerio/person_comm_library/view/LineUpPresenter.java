/*
 * Fetches a doctor's details by id and reports them to the view. A wait dialog is shown when the
 * subscription starts and hidden on both the data and the error callback. An error code of 0
 * passes the details to the view's loadSuccess, and any other code shows the server message as a
 * short toast.
 */
package com.melmerio.person_comm_library.view;

import com.igoodstore.quicklibrary.comm.base.mvp.BasePresenter;
import com.igoodstore.quicklibrary.comm.util.ToastUtil;
import com.melmerio.person_comm_library.model.bean.diagnose.DoctorDetails;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.request.http.callback.YSubscriber;

import rx.android.schedulers.AndroidSchedulers;

public class LineUpPresenter extends BasePresenter<LineUpContract.ILineUpContractView> implements LineUpContract.ILineUpPresenter {

    public LineUpPresenter(LineUpContract.ILineUpContractView iBaseView) {
        super(iBaseView);
    }

    @Override
    public void getDoctorDataInfo(String id) {
        HttpFactory.getCommonApi().getDoctorDetails(id)

                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<DoctorDetails>() {
                    @Override
                    public void onStart() {
                        getIBaseView().showWaitDialog("");
                    }

                    @Override
                    public void onNext(DoctorDetails doctorDetail) {
                        // The dialog is hidden first, so it closes on every path, including a null
                        // response.
                        LineUpPresenter.this.hideWaitDialog();
                        if (doctorDetail != null) {
                            if (doctorDetail.getErrcode() == 0) {
                                // Delivery is skipped when the presenter holds no view.
                                if (getIBaseView() != null) {
                                    getIBaseView().loadSuccess(doctorDetail);
                                }
                            } else {
                                // Null or blank server messages are not shown.
                                if (doctorDetail.getErrmsg() != null && !doctorDetail.getErrmsg().trim().equals("")) {
                                    ToastUtil.shortShow(doctorDetail.getErrmsg());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failed requests only close the dialog; nothing is reported to the view.
                        LineUpPresenter.this.hideWaitDialog();
                    }
                });
    }
}

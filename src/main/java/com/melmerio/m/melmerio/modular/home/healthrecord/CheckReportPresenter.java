/*
 * Loads check report pages from the health API and passes the results to the recycler view through
 * RecycleViewDataUtil. Each request sends the page number and the view's medical project. Results
 * are delivered on the Android main thread, so the view can be updated directly from onNext and
 * onError.
 */
package com.melmerio.m.melmerio.modular.home.healthrecord;

import com.igoodstore.quicklibrary.comm.base.mvp.BasePresenterRecycle;
import com.melmerio.person_comm_library.model.bean.healthinfo.CheckReportBean;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.request.http.callback.YSubscriber;
import com.melmerio.person_comm_library.util.RecycleViewDataUtil;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Description: <检测报告><br>
 */
public class CheckReportPresenter extends
        BasePresenterRecycle<CheckReportContract.ICheckReportView, CheckReportBean.DataBean.CheckReport> {

    public CheckReportPresenter(CheckReportContract.ICheckReportView view) {
        super(view);
    }

    @Override
    public void doLoadMoreReq(int startPage, int pageSize) {
        HttpFactory.getHealthApi().getCheckReport(startPage, getIBaseView().getMedicalProject())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<CheckReportBean.DataBean>>() {

                    @Override
                    public void onNext(BaseTResp<CheckReportBean.DataBean> dataBeanBaseTResp) {
                        CheckReportBean.DataBean dataBean = dataBeanBaseTResp.getData();
                        // When the response has no data body, a null list is passed on, and
                        // RecycleViewDataUtil uses the error code and that list to decide how to
                        // update the view.
                        RecycleViewDataUtil.loadSuccess(dataBeanBaseTResp.getErrcode(), dataBean == null ? null : dataBean.getList(), CheckReportPresenter.this);

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The view can be null by the time the error arrives, so it is checked
                        // before the load-more failure view is shown.
                        if (getIBaseView() != null) {
                            getIBaseView().showLoadMoreFailedView();
                        }
                    }
                });
    }
}

/*
 * Loads the hospital list one page at a time and manages the list header around each result.
 * Responses are delivered on the main thread. On success, the error code and data go to the shared
 * recycler helper, and a header is added only if none exists yet. On failure, any header is
 * removed before the load-more failure view is shown.
 */
package com.melmerio.person.view.activity.index.yuyuehos;

import com.igoodstore.quicklibrary.comm.base.mvp.BasePresenterRecycle;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.model.bean.resp.HospitalListResp;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.request.http.api.ApiConstant;
import com.melmerio.person_comm_library.request.http.callback.YSubscriber;
import com.melmerio.person_comm_library.util.RecycleViewDataUtil;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Description: HospitalListPresenter
 */
public class HospitalListPresenter extends BasePresenterRecycle<HospitalListContract.IHosiptalListView, HospitalListResp>
        implements HospitalListContract.IHosiptalListPresenter {

    private String REQ_GET_HOSPITAL_LIST = ApiConstant.ReqUrl.HOSPITAL;


    public HospitalListPresenter(HospitalListContract.IHosiptalListView iBaseView) {
        super(iBaseView);
    }


    @Override
    public void doLoadMoreReq(int page, int pagesize) {
        // Only the page number is sent, as a string, so page 2 becomes "2"; pagesize is not part
        // of the request.
        HttpFactory.getCommonApi().getHospitalList("" + page)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<List<HospitalListResp>>>() {
                    @Override
                    public void onNext(BaseTResp<List<HospitalListResp>> baseTResp) {
                        // The view can be gone by the time the response arrives; both callbacks
                        // stop early in that case.
                        if (getIBaseView() == null) return;
                        RecycleViewDataUtil.loadSuccess(
                                baseTResp.getErrcode(),
                                baseTResp.getData(),
                                HospitalListPresenter.this);
                        // The check keeps one header across pages. On the first success the count
                        // is 0, so a header is added; on page 2 the count is 1, so this is
                        // skipped.
                        if (getIBaseView().getAdapter().getHeaderLayoutCount() < 1) {
                            getIBaseView().getRecyleHead();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (getIBaseView() == null) return;
                        // Removes the header on failure, so the next successful page adds it again
                        // through the check in onNext.
                        if (getIBaseView().getAdapter().getHeaderLayoutCount() > 0) {
                            getIBaseView().getAdapter().removeAllHeaderView();
                        }
                        showLoadMoreFailedView();
                    }
                });

    }
}

/*
 * Loads the doctor-team department list for the recycle-list screen. Each load request calls the
 * department API, and on success it hands the error code and data to RecycleViewDataUtil. On
 * failure it shows the load-more failure view.
 */
package com.melmerio.doctor_team.view.docteam;

import com.igoodstore.quicklibrary.comm.base.mvp.BasePresenterRecycle;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.model.bean.resp.DeptResp;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.request.http.api.ApiConstant;
import com.melmerio.person_comm_library.request.http.callback.YSubscriber;
import com.melmerio.person_comm_library.util.RecycleViewDataUtil;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class DocDeptListPresenter extends BasePresenterRecycle<DocDeptListContract.IDoDeptListView, DeptResp> implements DocDeptListContract.IDocDeptListPresenter {

    public DocDeptListPresenter(DocDeptListContract.IDoDeptListView iBaseView) {
        super(iBaseView);
    }

    @Override
    public void doLoadMoreReq(int currentPage, int pageSize) {
        // Registers the request under the same URL constant that is passed to the API call.
        addRequestTag(ApiConstant.ReqUrl.GET_DOC_KESHI);
        // Results are observed on the Android main thread, so both callbacks can update views
        // directly.
        HttpFactory.getsDoctorTeamApi().getDoctorDepartmentList("", ApiConstant.ReqUrl.GET_DOC_KESHI).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<List<DeptResp>>>() {
                    @Override
                    public void onNext(BaseTResp<List<DeptResp>> data) {
                        // RecycleViewDataUtil gets the server error code along with the list, and
                        // decides from these how this presenter's view is updated.
                        RecycleViewDataUtil.loadSuccess(data.getErrcode(), data.getData(), DocDeptListPresenter.this);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error in the stream, including a network failure, ends in the
                        // load-more failed view.
                        DocDeptListPresenter.this.showLoadMoreFailedView();
                    }
                });
    }
}

/*
 * Loads doctor search results for the team-doctor search screen. It reads the view's current text
 * and department code, and passes each response to RecycleViewDataUtil, which fills the list.
 */
package com.melmerio.m.melmerio.modular.others.teamdocsearch;

import com.igoodstore.quicklibrary.comm.base.mvp.BasePresenterRecycle;
import com.igoodstore.quicklibrary.comm.util.StringUtil;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.model.bean.resp.DoctorResp;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.request.http.callback.YSubscriber;
import com.melmerio.person_comm_library.util.RecycleViewDataUtil;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class DocTeamSearchPresenter extends BasePresenterRecycle<DocTeamSearchContract.IDocTeamSearchView, DoctorResp> implements DocTeamSearchContract.DocTeamSearchPresenter {

    public DocTeamSearchPresenter(DocTeamSearchContract.IDocTeamSearchView iBaseView) {
        super(iBaseView);
    }

    @Override
    public void doLoadMoreReq(int currentPage, int pageSize) {
        // No request is made while the search text is empty.
        if (StringUtil.isNotEmpty(getIBaseView().getSearchText())) {
            // The current page and the view's search text and department code are sent together
            // with fixed values for the remaining arguments.
            HttpFactory.getsNetHospitalApi().getVideoSearchList(currentPage, getIBaseView().getSearchText(), "1 ", getIBaseView().getDeptCode(), "0", "")
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new YSubscriber<BaseTResp<List<DoctorResp>>>() {
                        @Override
                        public void onNext(BaseTResp<List<DoctorResp>> data) {
                            // The text is checked again when the response arrives, because the
                            // user may have cleared the field meanwhile. In that case the response
                            // is dropped, the list is emptied and the refresh is completed, so old
                            // results never reappear under an empty field.
                            if (StringUtil.isNotEmpty(getIBaseView().getSearchText())) {
                                RecycleViewDataUtil.loadSuccess(data.getErrcode(), data.getData(), DocTeamSearchPresenter.this);
                            } else {
                                getIBaseView().getAdapter().setNewData(new ArrayList<>());
                                getIBaseView().getPtrFrameLayout().refreshComplete();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            // After the base subscriber handles the error, the load-more failure
                            // view is shown.
                            showLoadMoreFailedView();
                        }
                    });
        }
    }

    @Override
    public boolean needLoadMore() {
        return false;
    }
}

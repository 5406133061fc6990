/*
 * Loads pages of case entries for the daily list. The base recycle presenter asks for more through
 * doLoadMoreReq, and each request reads the doc id and code from the view at call time. The
 * response is observed on the main thread and handed, with its error code, to RecycleViewDataUtil,
 * which updates the list through this presenter.
 */
package com.melmerio.person_comm_library.view.plastic;

import com.igoodstore.quicklibrary.comm.base.mvp.BasePresenterRecycle;
import com.melmerio.person_comm_library.model.bean.PlasticItemResp;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.request.http.callback.YSubscriber;
import com.melmerio.person_comm_library.util.RecycleViewDataUtil;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class ChangeDailyPresenter extends BasePresenterRecycle<ChangeDailyContract.IChangeDailyView,PlasticItemResp.CaseListBean> implements ChangeDailyContract.IChangeDailyPresenter {
    public ChangeDailyPresenter(ChangeDailyContract.IChangeDailyView iBaseView) {
        super(iBaseView);
    }

    @Override
    public void doLoadMoreReq(int currentPage, int pageSize) {
        // Only the page number reaches the request; pageSize is not sent.
        getDailyList(currentPage);
    }

    @Override
    public void getDailyList(int page) {
        HttpFactory.getCommonApi()
                .getDailyList(page,getIBaseView().getDocId(),getIBaseView().getCode())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<List<PlasticItemResp.CaseListBean>>>(){
                    @Override
                    public void onNext(BaseTResp<List<PlasticItemResp.CaseListBean>> listBaseTResp) {
                        RecycleViewDataUtil.loadSuccess(listBaseTResp.getErrcode(), listBaseTResp.getData(),ChangeDailyPresenter.this);
                    }
                });
    }


}

/*
 * Runs the keyword search for star doctors and puts the results into the view's list in one reply.
 * doLoadMoreReq sends only the view's current search text, with the online flag and date left
 * empty, and sends nothing when the text is empty. When the reply arrives it checks the text
 * again. If the box was emptied while the request was running, the results are dropped and the
 * refresh is ended. Otherwise RecycleViewDataUtil.loadSuccess handles the errcode and data, and an
 * error also shows the load-more-failed view.
 */
package com.melmerio.person_comm_library.view.cmdoc;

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

/**
 * 明星名单搜索
 */
public class StarDocSearchPresenter extends BasePresenterRecycle<StarDocSearchContract.IStarDocSearchView, DoctorResp> implements StarDocSearchContract.IStarDocSearchPresenter {


    public StarDocSearchPresenter(StarDocSearchContract.IStarDocSearchView iBaseView) {
        super(iBaseView);
    }

    /** The whole list comes in one answer: no next page to ask for. */
    @Override
    public boolean needLoadMore() {
        return false;
    }

    @Override
    public void doLoadMoreReq(final int pageIndex, final int pageSize) {
        // With empty text no request is made and no callback reaches the view from this method.
        if (StringUtil.isNotEmpty(getIBaseView().getSearchText())) {
            // pageIndex and pageSize are not sent; empty strings for the online flag and date
            // leave only the keyword to filter by.
            HttpFactory.getsDoctorTeamApi().getStarCmDocList("","",getIBaseView().getSearchText())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new YSubscriber<BaseTResp<List<DoctorResp>>>() {
                        @Override
                        public void onNext(BaseTResp<List<DoctorResp>> data) {
                            // The text is read again because the user may have cleared the box
                            // while waiting; stale results then never reach the list.
                            if (StringUtil.isNotEmpty(getIBaseView().getSearchText())) {
                                RecycleViewDataUtil.loadSuccess(data.getErrcode(), data.getData(), StarDocSearchPresenter.this);
                            } else {
                                getIBaseView().getAdapter().setNewData(new ArrayList<DoctorResp>());
                                // Ends the pull-to-refresh indicator here, since loadSuccess is
                                // not called on this path.
                                getIBaseView().getPtrFrameLayout().refreshComplete();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            // Runs after the base subscriber's error handling so the list shows
                            // that loading failed.
                            showLoadMoreFailedView();
                        }
                    });
        }
    }

}

/*
 * Fetches doctor search results for the query in the screen's box and passes them to the shared
 * list helper on the main thread. needLoadMore returns false, and a blank query sends no request.
 */
package com.melmerio.m.melmerio.modular.others.videohosearch;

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

public class VideoDocSearchPresenter extends BasePresenterRecycle<VideoDocSearchContract.IVideoocSearchView, DoctorResp> implements VideoDocSearchContract.VideoocSearchPresenter {


    public VideoDocSearchPresenter(VideoDocSearchContract.IVideoocSearchView iBaseView) {
        super(iBaseView);
    }

    @Override
    public boolean needLoadMore() {
        return false;
    }

    @Override
    public void doLoadMoreReq(final int pageIndex, int pageSize) {
        if (StringUtil.isNotEmpty(getIBaseView().getSearchText())) {
            // Sends the page index, the untrimmed box text, two fixed "0" arguments, the hospital
            // code, and "1" or an empty string for the medicine flag.
            HttpFactory.getsNetHospitalApi().getVideoSearchList(pageIndex, getIBaseView().getSearchText(), "0", "0", getIBaseView().getHosCode(), getIBaseView().isMedicine() ? "1" : "")
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new YSubscriber<BaseTResp<List<DoctorResp>>>() {
                        @Override
                        public void onNext(BaseTResp<List<DoctorResp>> data) {
                            // The box is checked again when results arrive. If it was cleared in
                            // the meantime, the late results are dropped, the list is emptied and
                            // the refresh indicator stops.
                            if (StringUtil.isNotEmpty(getIBaseView().getSearchText())) {
                                RecycleViewDataUtil.loadSuccess(data.getErrcode(), data.getData(), VideoDocSearchPresenter.this);
                            } else {
                                getIBaseView().getAdapter().setNewData(new ArrayList<DoctorResp>());
                                getIBaseView().getPtrFrameLayout().refreshComplete();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // YSubscriber's own error handling runs first, then the failed-load
                            // view is shown.
                            super.onError(e);
                            showLoadMoreFailedView();
                        }
                    });
        }
    }

}

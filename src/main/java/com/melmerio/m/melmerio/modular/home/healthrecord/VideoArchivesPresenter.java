/*
 * Fetches one page of archive entries for the view's consult type and hands the response to
 * RecycleViewDataUtil.loadSuccess on the Android main thread.
 */
package com.melmerio.m.melmerio.modular.home.healthrecord;

import com.igoodstore.quicklibrary.comm.base.mvp.BasePresenterRecycle;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.model.yzp.ArchivesBean;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.request.http.callback.YSubscriber;
import com.melmerio.person_comm_library.util.RecycleViewDataUtil;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class VideoArchivesPresenter extends BasePresenterRecycle<VideoArchivesContract.IVideoArchivesView, String>
        implements VideoArchivesContract.IVideoArchivesPresenter{
    public VideoArchivesPresenter(VideoArchivesContract.IVideoArchivesView iBaseView) {
        super(iBaseView);
    }


    @Override
    public void doLoadMoreReq(int page, int pagesize) {
        // The request sends the consult type and the page number as a string, with empty strings
        // for the other two arguments. The pagesize parameter is not included. Results are
        // observed on the main thread, so onNext runs there.
        HttpFactory.getHealthApi().request4Archives(getIBaseView().getConsultType(), "", String.valueOf(page), "")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<List<ArchivesBean.ArchivesInfo>>>(){
                    @Override
                    public void onNext(BaseTResp<List<ArchivesBean.ArchivesInfo>> resp) {
                        // A null response is dropped without calling loadSuccess; otherwise the
                        // errcode, the data and this presenter are passed on.
                        if (resp != null) {
                            RecycleViewDataUtil.loadSuccess(resp.getErrcode(), resp.getData(), VideoArchivesPresenter.this);
                        }
                    }
                });
    }
}

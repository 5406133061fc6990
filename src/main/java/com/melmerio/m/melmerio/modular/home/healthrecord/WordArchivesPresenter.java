/*
 * Fetches one page of text-consultation records for the list view and passes the response to
 * RecycleViewDataUtil.loadSuccess along with this presenter, so the result reaches the view. The
 * base class supplies the page index.
 */
package com.melmerio.m.melmerio.modular.home.healthrecord;

import com.igoodstore.quicklibrary.comm.base.mvp.BasePresenterRecycle;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.model.valueObject.TuWenHisBean;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.request.http.callback.YSubscriber;
import com.melmerio.person_comm_library.util.RecycleViewDataUtil;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class WordArchivesPresenter extends BasePresenterRecycle<WordArchivesContract.IWordArchivesView, TuWenHisBean.DataBean> implements WordArchivesContract.IVideoArchivesPresenter {

    public WordArchivesPresenter(WordArchivesContract.IWordArchivesView view) {
        super(view);
    }

    @Override
    public void doLoadMoreReq(final int index, final int pagesize) {
        // Only the page index and a fixed "2" are sent, not pagesize, so the server decides the
        // page length. observeOn moves the callback to the main thread.
        HttpFactory.getHealthApi().getGraphicInterrogationRecords(String.valueOf(index), "2")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<List<TuWenHisBean.DataBean>>>() {
                    @Override
                    public void onNext(BaseTResp<List<TuWenHisBean.DataBean>> data) {
                        // A null response is dropped without calling loadSuccess, and onError is
                        // not overridden here.
                        if (data != null)
                        {
                            RecycleViewDataUtil.loadSuccess(data.getErrcode(), data.getData(), WordArchivesPresenter.this);
                        }
                    }
                });

    }
}

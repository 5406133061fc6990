/*
 * Loads one page of MyCmYuyueResp records for a state filter and passes the result to
 * RecycleViewDataUtil along with this presenter. Paging requests arrive through doLoadMoreReq,
 * which reads the state from the view and then takes the same path as a direct getYuyueList call.
 */
package com.melmerio.person_comm_library.view.cmdoc;

import com.igoodstore.quicklibrary.comm.base.mvp.BasePresenterRecycle;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.model.bean.resp.MyCmYuyueResp;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.request.http.callback.YSubscriber;
import com.melmerio.person_comm_library.util.RecycleViewDataUtil;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class MyCmYuyuePresenter extends BasePresenterRecycle<MyCmYuyueContract.IMyCmYuyueView, MyCmYuyueResp> implements MyCmYuyueContract.IMyCmYuyuePresenter {
    public MyCmYuyuePresenter(MyCmYuyueContract.IMyCmYuyueView iBaseView) {
        super(iBaseView);
    }

    @Override
    public void doLoadMoreReq(int currentPage, int pageSize) {
        // The state is read from the view when each page is requested, so every page uses whatever
        // filter the view reports at that moment.
        getYuyueList(currentPage,
                pageSize,
                getIBaseView().getState());
    }

    @Override
    public void getYuyueList(int currentpage, int pagesize, int state) {
        // observeOn moves the response to the main thread, so the helper called in onNext can
        // update the view.
        HttpFactory.getCommonApi().getYuyueList(currentpage,
                pagesize,
                state)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<List<MyCmYuyueResp>>>() {
                    @Override
                    public void onNext(BaseTResp<List<MyCmYuyueResp>> listBaseTResp) {
                        //针对不同的错误做处理
                        RecycleViewDataUtil.loadSuccess(listBaseTResp.getErrcode(),
                                listBaseTResp.getData(),
                                MyCmYuyuePresenter.this);
                    }
                });

    }
}

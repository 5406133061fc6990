/*
 * Loads the pickup pharmacies near a delivery address for a recipe code and feeds them to a
 * recycler list through BasePresenterRecycle. A list load calls doLoadMoreReq, which reads the
 * address id and recipe code from the view and passes them to getSeller. The answer is handled on
 * the Android main thread, where the view is told of success or given an empty-list message.
 * RecycleViewDataUtil.loadSuccess then passes the error code and the data to this presenter.
 */
package com.melmerio.person_comm_library.view.buyrecipe;

import com.igoodstore.quicklibrary.comm.base.mvp.BasePresenterRecycle;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.model.bean.resp.NearStoreDetailResp;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.request.http.callback.YSubscriber;
import com.melmerio.person_comm_library.util.RecycleViewDataUtil;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class SendWayPresenter extends BasePresenterRecycle<SendWayContract.ISendWayView, NearStoreDetailResp> implements SendWayContract.ISendWayPresenter {

    public SendWayPresenter(SendWayContract.ISendWayView iBaseView) {
        super(iBaseView);
    }

    /** The whole list comes in one answer: no next page to ask for. */
    @Override
    public boolean needLoadMore() {
        return false;
    }

    @Override
    public void doLoadMoreReq(int currentPage, int pageSize) {
        // The page arguments are ignored. Each call fetches the whole list again with the view's
        // current address id and recipe code.
        getSeller(getIBaseView().getAddressId(), getIBaseView().getRecipeCode());
    }

    @Override
    public void getSeller(String address_id, String recipe_code) {
        HttpFactory.getHealthApi()
                .getSeller(address_id, recipe_code)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<List<NearStoreDetailResp>>>() {
                    @Override
                    public void onNext(BaseTResp<List<NearStoreDetailResp>> listBaseTResp) {
                        // An errcode of 0 means success. Any other code sets the empty text, which
                        // reads "no recommended self-pickup pharmacy near the delivery address".
                        if (listBaseTResp.getErrcode() == 0) {
                            getIBaseView().loadSellerSuccess();
                        } else {
                            getIBaseView().setNoDataString("收货地址附近暂无推荐上门自提药店");
                        }
                        // This runs on both branches, so the list always gets the error code and
                        // whatever data came back.
                        RecycleViewDataUtil.loadSuccess(listBaseTResp.getErrcode(), listBaseTResp.getData(), SendWayPresenter.this);
                    }
                });
    }
}

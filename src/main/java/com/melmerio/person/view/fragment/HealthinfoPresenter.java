/*
 * Loads pages of health-information items for the tab the view reports and feeds them into the
 * shared list flow of BasePresenterRecycle. Each response goes through
 * RecycleViewDataUtil.loadSuccess. After the base class handles a non-empty page, the view's
 * no-data text is hidden.
 */
package com.melmerio.person.view.fragment;

import android.view.View;

import com.igoodstore.quicklibrary.comm.base.mvp.BasePresenterRecycle;
import com.melmerio.person_comm_library.model.bean.healthinfo.NewHealthInfoTab;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.request.http.callback.YSubscriber;
import com.melmerio.person_comm_library.util.RecycleViewDataUtil;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class HealthinfoPresenter extends BasePresenterRecycle<HealthinfoContract.IHealthinfoNewView, NewHealthInfoTab.NewHealthInfoTabList> implements HealthinfoContract.IHealthinfoNewPresenter {


    public HealthinfoPresenter(HealthinfoContract.IHealthinfoNewView iBaseView) {
        super(iBaseView);
    }

    @Override
    public void doLoadMoreReq(int pageIndex, int pageSize) {


        // The page index is sent as a string and the tab id is read from the view at call time;
        // pageSize is not part of the request. Results arrive on the main thread.
        HttpFactory.getCommonApi().queryHealthData(""+pageIndex, getIBaseView().getTabId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<NewHealthInfoTab>() {
                    @Override
                    public void onNext(NewHealthInfoTab data) {
                        // Nothing is forwarded when the view is gone or the response is null.
                        // Otherwise errcode and the list go to RecycleViewDataUtil with this
                        // presenter.
                        if (getIBaseView() != null) {
                            if (data != null) {
                                RecycleViewDataUtil.loadSuccess(data.getErrcode(), data.getData().getList(), HealthinfoPresenter.this);
                            }
                        }
                    }
                });
    }

    @Override
    public void loadSuccess(List<NewHealthInfoTab.NewHealthInfoTabList> list) {
        // The base handling runs first. Then only a non-null, non-empty list hides the no-data
        // text, so an empty page leaves it as it was.
        super.loadSuccess(list);
        if (list != null && list.size() > 0) {
            getIBaseView().getNoView().setVisibility(View.GONE);

        }
    }


}

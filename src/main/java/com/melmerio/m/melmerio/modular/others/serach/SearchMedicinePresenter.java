/*
 * Fetches one page of goods that match a search key through the common API and hands the page's
 * data list to the view on the Android main thread. A null response, or one that arrives after the
 * view is gone, is dropped, and errors are swallowed without telling the view.
 */
package com.melmerio.m.melmerio.modular.others.serach;

import com.igoodstore.quicklibrary.comm.base.mvp.BasePresenter;
import com.melmerio.person_comm_library.model.bean.resp.IndexGoodSerachResp;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.request.http.callback.YSubscriber;

import rx.android.schedulers.AndroidSchedulers;

public class SearchMedicinePresenter extends BasePresenter<SearchMedicineContract.ISearchMedicineView> implements SearchMedicineContract.ISearchMedicinePresenter {


    public SearchMedicinePresenter(SearchMedicineContract.ISearchMedicineView iBaseView) {
        super(iBaseView);
    }


    @Override
    public void getIndexSearchGood(int currentPage, String searchKey) {

        HttpFactory
                .getCommonApi()
                .getIndexSerachGoods(searchKey, currentPage + "")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<IndexGoodSerachResp>() {

                    @Override
                    public void onNext(IndexGoodSerachResp indexGoodSerachResp) {
                        if (getIBaseView() != null) {
                            if (indexGoodSerachResp != null) {
                                getIBaseView().getMedicineSuccess(indexGoodSerachResp.getData());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }


}

/*
 * Runs the two requests behind a search and passes both results to the view on the main thread.
 * getSearchData fetches doctor results and then always chains getIndexSearchGood for page 1 of the
 * same word, whether the doctor request succeeds or fails. The wait dialog is opened when the
 * doctor request starts and is closed only in the medicine request's callbacks, so it stays up
 * across both requests. Every view call is guarded by a null check on getIBaseView().
 */
package com.melmerio.m.melmerio.modular.others.serach;

import com.igoodstore.quicklibrary.comm.base.mvp.BasePresenter;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.model.bean.resp.IndexGoodSerachResp;
import com.melmerio.person_comm_library.model.bean.resp.SearchDataResp;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.request.http.api.ApiConstant;
import com.melmerio.person_comm_library.request.http.callback.YSubscriber;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class SearchCommPresenter extends BasePresenter<SearchCommContract.ISearchCommView> implements SearchCommContract.ISearchPresenter {

    /**
     * Used both as the request tag and as an argument to the doctor search API call.
     */
    public String GET_SERACH_DATA = ApiConstant.ReqUrl.GET_SERACH_DATA;


    public SearchCommPresenter(SearchCommContract.ISearchCommView mView) {
        super(mView);
    }

    @Override
    public void getSearchData( String word) {
        addRequestTag(GET_SERACH_DATA);
        HttpFactory.getCommonApi().getIndexSerachData(word,GET_SERACH_DATA)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<List<SearchDataResp>>>() {
                    @Override
                    public void onStart() {
                        if (null != getIBaseView()) {
                            // The dialog stays open through the chained medicine request and is
                            // hidden only in getIndexSearchGood's callbacks.
                            getIBaseView().showWaitDialog("");
                        }
                    }

                    @Override
                    public void onNext(BaseTResp<List<SearchDataResp>> resp) {
                        if (null != getIBaseView()) {
                            // A null response becomes an empty list, so the view still clears its
                            // doctor sections and sets hasdata to false.
                            if (resp==null){
                                getIBaseView().doSearch(new ArrayList<SearchDataResp>());
                            }else {
                                getIBaseView().doSearch(resp.getData());
                            }
                            // The medicine search starts only after doSearch has updated hasdata,
                            // which getMedicineSuccess then reads.
                            getIndexSearchGood(1,word);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Runs before the view check, so the medicine search still starts even if
                        // the view is gone; its own callbacks check the view.
                        getIndexSearchGood(1,word);
                        if (null != getIBaseView()) {
                            // Clears hasdata so an empty medicine result will show the no-data
                            // text.
                            getIBaseView().setData(false);
                        }

                    }
                    @Override
                    public void onCompleted() {
                    }
                });
    }

    @Override
    public void getIndexSearchGood(int page,String word) {
        HttpFactory.getCommonApi().getIndexSerachGoods(word,""+page)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<IndexGoodSerachResp>() {

                    @Override
                    public void onNext(IndexGoodSerachResp recommenResp) {
                        if (null != getIBaseView()) {
                            getIBaseView().hideWaitDialog();
                            // A null body hides the dialog but leaves the medicine section and the
                            // no-data text as the previous search left them.
                            if (recommenResp!=null){
                                getIBaseView().getMedicineSuccess(recommenResp.getData());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (null != getIBaseView()) {
                            getIBaseView().hideWaitDialog();
                        }
                    }
                });
    }
}

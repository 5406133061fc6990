/*
 * Drives the home search list. getSearchData loads suggestion data for a keyword while a wait
 * dialog shows. When that request completes or fails, it starts the base class refresh, and goods
 * pages for the view's current key then feed the recycle list. getHotWord fills the hot-word tags
 * separately. Every callback checks that the view still exists before touching it.
 */
package com.melmerio.m.melmerio.modular.others.serach;

import com.igoodstore.quicklibrary.comm.base.mvp.BasePresenterRecycle;
import com.melmerio.person_comm_library.model.bean.HotWordResp;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.model.bean.resp.IndexGoodSerachResp;
import com.melmerio.person_comm_library.model.bean.resp.SearchDataResp;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.request.http.api.ApiConstant;
import com.melmerio.person_comm_library.request.http.callback.YSubscriber;
import com.melmerio.person_comm_library.util.RecycleViewDataUtil;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

/**
 *  首页搜索
 */
public class SearchPresenter extends BasePresenterRecycle<SearchContract.ISerachView, IndexGoodSerachResp.DataBean> implements SearchContract.ISerachPresenter {

    //搜索数据列表
    public String GET_SERACH_DATA = ApiConstant.ReqUrl.GET_SERACH_DATA;


    private String GET_SERACH_GOODS_DATA = ApiConstant.ReqUrl.GET_SERACH_GOODS_DATA;




    public SearchPresenter(SearchContract.ISerachView iBaseView) {
        super(iBaseView);
    }


    /**
     *  是否自动刷新
     * @return
     */
    @Override
    public boolean needAutoRefresh() {
        // Returning false opts out of the base presenter's automatic refresh, so goods load only
        // once getSearchData finishes or fails.
        return false;
    }

    /**
     * 加载更多
     *
     * @param currentPage
     * @param pageSize
     */
    @Override
    public void doLoadMoreReq(int currentPage, int pageSize) {
        // The page size is not passed on; only the page number and the view's current search key
        // reach the server.
        getIndexSearchGood(currentPage);
    }


    /**
     *  获取搜索结果
     * @param mS
     */
    @Override
    public void getSearchData(String mS) {
        // The same URL constant is registered as this request's tag and is also passed to the API
        // call.
        addRequestTag(GET_SERACH_DATA);
        //首页搜索列表
        HttpFactory
                .getCommonApi()
                .getIndexSerachData(mS, GET_SERACH_DATA)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<List<SearchDataResp>>>() {

                    @Override
                    public void onStart() {
                        if (getIBaseView() != null) {
                            getIBaseView().showWaitDialog("");
                        }
                    }


                    @Override
                    public void onNext(BaseTResp<List<SearchDataResp>> data) {
                        if (getIBaseView() != null) {
                            // A null response still reaches the view, as an empty list.
                            if (data == null) {
                                getIBaseView().doSearch(new ArrayList<>() );
                            } else {
                                getIBaseView().doSearch(data.getData());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // RxJava calls onError or onCompleted, not both, so the goods refresh
                        // starts exactly once per suggestion request, whether it succeeds or
                        // fails.
                        doRefreshReq();
                    }

                    @Override
                    public void onCompleted() {
                      doRefreshReq();
                    }
                });
    }

    /**
     *  获取商品
     * @param currentPage
     */

    @Override
    public void getIndexSearchGood(int currentPage) {
        HttpFactory
                .getCommonApi()
                .getIndexSerachGoods(getIBaseView().getSearchkey(), currentPage + "")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<IndexGoodSerachResp>() {

                    @Override
                    public void onNext(IndexGoodSerachResp indexGoodSerachResp) {
                        if (getIBaseView() != null) {
                            // This closes the dialog opened in getSearchData's onStart, since the
                            // goods request is what follows that call.
                            getIBaseView().hideWaitDialog();
                            if (indexGoodSerachResp != null) {
                                // The title shows when this page holds at least one item, and hides
                                // only when the first page is empty. A null response hides the
                                // dialog but leaves the list and the title as they were.
                                RecycleViewDataUtil.loadSuccess(indexGoodSerachResp.getErrcode(), indexGoodSerachResp.getData(), SearchPresenter.this);
                                if(indexGoodSerachResp.getData()!= null&&indexGoodSerachResp.getData().size()>0){
                                    getIBaseView().showTitle(true);
                                }else if (currentPage == 1) {
                                    getIBaseView().showTitle(false);
                                }

                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getIBaseView() != null) {
                            // On failure only the dialog is hidden; the list and the title stay as
                            // they were.
                            getIBaseView().hideWaitDialog();

                        }
                    }
                });
    }


    /**
     * 热门搜索关键字
     *
     * @param page_size
     */
    @Override
    public void getHotWord(int page_size) {
        HttpFactory.getCommonApi()
                .getHotWord(page_size)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<List<HotWordResp>>>() {
                    @Override
                    public void onNext(BaseTResp<List<HotWordResp>> listBaseTResp) {
                        if (getIBaseView() != null) {
                            // Only error code 0 updates the hot words; any other code leaves the
                            // tags unchanged.
                            if (listBaseTResp != null && listBaseTResp.getErrcode() == 0) {
                                getIBaseView().setHotList(listBaseTResp.getData());
                            }
                        }
                    }
                });
    }

}

/*
 * Fetches one page of appointments on each doLoadMoreReq call and hands it to the list view on the
 * main thread. The request tag is registered first, then the page number goes to getYuYueList. A
 * response either switches the view to its empty state or passes the rows to
 * RecycleViewDataUtil.loadSuccess with this presenter. A request error shows the base class's
 * load-more failure view.
 */
package com.melmerio.person.view.activity.index.yuyuehos;

import com.igoodstore.quicklibrary.comm.base.mvp.BasePresenterRecycle;
import com.melmerio.person_comm_library.model.bean.resp.YuYueInfo;
import com.melmerio.person_comm_library.model.yzp.YuYueListBean;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.request.http.api.ApiConstant;
import com.melmerio.person_comm_library.request.http.callback.YSubscriber;
import com.melmerio.person_comm_library.util.RecycleViewDataUtil;

import rx.android.schedulers.AndroidSchedulers;

public class YuYueListPresenter extends BasePresenterRecycle<YuYueListContract.IYuYueListView, YuYueInfo> implements YuYueListContract.IYuYueListPresenter {
    // =============网络请求tag===============
    private String REQ_GET_YUYUE_LIST = ApiConstant.ReqUrl.YU_YUE_LIST;

    public YuYueListPresenter(YuYueListContract.IYuYueListView iBaseView) {
        super(iBaseView);
    }

    @Override
    public void doLoadMoreReq(int currentPage, int pageSize) {
        addRequestTag(REQ_GET_YUYUE_LIST);
        // Only currentPage is sent, as a string; pageSize is not part of the request.
        HttpFactory.getSubscribeApi().getYuYueList(currentPage+"", "2", REQ_GET_YUYUE_LIST).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<YuYueListBean>() {
                    @Override
                    public void onNext(YuYueListBean yuYueListResp) {
                        if (getIBaseView() != null) {
                            // A null response or an empty first page switches the view to its
                            // empty state; otherwise rows (none past the last page) are handed on.
                            if (yuYueListResp != null&&(yuYueListResp.getList().size()>0||currentPage>1)) {
                                // For example, page 1 with 3 rows shows the list, page 1 with 0
                                // rows takes the else branch, and page 3 with 0 rows still shows
                                // the list and passes an empty page on.
                                getIBaseView().UpdataUi(true);
                                RecycleViewDataUtil.loadSuccess(yuYueListResp.getErrcode(), yuYueListResp.getList(), YuYueListPresenter.this);
                            } else {
                                getIBaseView().UpdataUi(false);
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure shows the load-more error view and leaves the
                        // list-versus-empty switch unchanged.
                        showLoadMoreFailedView();
                    }
                });
    }

    @Override
    public void showNoMoreView() {
    }
}

/*
 * Loads pages of orders for one tab. The base recycle presenter calls doLoadMoreReq with the page
 * to load. The request sends the tab's type as the order status, and the response's error code and
 * data go to RecycleViewDataUtil.
 */
package com.melmerio.person.view.activity.index.myorder;

import com.igoodstore.quicklibrary.comm.base.mvp.BasePresenterRecycle;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.model.bean.resp.OrderResp;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.request.http.callback.YSubscriber;
import com.melmerio.person_comm_library.util.RecycleViewDataUtil;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class MyOrderDetailPresenter extends BasePresenterRecycle<MyOrderDetailContract.IMyOrderDetailView, OrderResp> implements MyOrderDetailContract.IMyOrderDetailPresenter {

     public MyOrderDetailPresenter(MyOrderDetailContract.IMyOrderDetailView iBaseView) {
          super(iBaseView);
     }

     /**
      * Reads the status from the view on every call, so every page is fetched for the type its
      * fragment was created with.
      */
     @Override
     public void doLoadMoreReq(int currentPage, int pageSize) {
          //获取订单列表
          getMyOrderList(getIBaseView().getConsultType(),currentPage,pageSize);
     }

     @Override
     public void getMyOrderList(String order_status, int page, int pagesize) {
          // observeOn delivers onNext on the main thread, where the list views may be updated.
          HttpFactory.getCommonApi().getOrderList(order_status, page, pagesize)
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe(new YSubscriber<BaseTResp<List<OrderResp>>>() {
                       @Override
                       public void onNext(BaseTResp<List<OrderResp>> orderList) {
                            // Passes the error code and the data unchanged, with this presenter as
                            // the target that receives the result.
                            RecycleViewDataUtil.loadSuccess(orderList.getErrcode(), orderList.getData(), MyOrderDetailPresenter.this);
                       }

                       @Override
                       public void onError(Throwable e) {

                       }
                  });
     }
}

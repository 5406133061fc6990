/*
 * Pairs the order screen's view, which receives a response holding an order list, with a presenter
 * that fetches that list.
 */
package com.melmerio.person.view.activity.index.myorder;

import com.igoodstore.quicklibrary.comm.base.mvp.IBaseView;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.model.bean.resp.OrderResp;

import java.util.List;

public interface MyOrderContract {

     interface IMyOrderView extends IBaseView<BaseTResp<List<OrderResp>>> {
     }

     interface IMyOrderPresenter {
          /**
           * 获取订单列表
           */
          void getOrderList();
     }
}

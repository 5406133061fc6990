/*
 * Contract for one tab of the order list. The view reports the order type it was created for. The
 * presenter fetches one page of orders for a status, page number and page size.
 */
package com.melmerio.person.view.activity.index.myorder;

import com.igoodstore.quicklibrary.comm.base.mvp.IBaseViewRecycle;
import com.melmerio.person_comm_library.model.bean.resp.OrderResp;

public interface MyOrderDetailContract {

     interface IMyOrderDetailView extends IBaseViewRecycle<OrderResp> {
          /**
           * 获取订单类型
           * @return
           */
          String getConsultType();
     }

     interface  IMyOrderDetailPresenter{
          /**
           * 获取订单列表
           * @param order_status
           * @param page
           * @param pagesize
           */
          void getMyOrderList(String order_status, int page, int pagesize);
     }
}

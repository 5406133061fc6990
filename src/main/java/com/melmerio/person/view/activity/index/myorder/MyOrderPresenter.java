/*
 * Supplies the order screen's tab pager and its first fetch. The fragment, title and icon lists
 * are parallel, so entry i of each belongs to tab i, and every icon is the same drawable.
 * getOrderList requests page 1 with 20 orders for status "0". It passes any non-null response to
 * the view's loadSuccess, which uses it to choose between tabs and the empty state.
 */
package com.melmerio.person.view.activity.index.myorder;

import android.support.v4.app.Fragment;

import com.igoodstore.quicklibrary.comm.base.mvp.BasePresenterTabPager;
import com.melmerio.OriginalApplication;
import com.melmerio.m.melmerio.R;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.model.bean.resp.OrderResp;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.request.http.callback.YSubscriber;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class MyOrderPresenter extends BasePresenterTabPager<MyOrderContract.IMyOrderView> implements MyOrderContract.IMyOrderPresenter {

     public MyOrderPresenter(MyOrderContract.IMyOrderView iBaseView) {
          super(iBaseView);
     }

     /**
      * Each fragment's string becomes its getConsultType and so the order status its tab requests.
      * This order must match getTitles.
      */
     @Override
     public ArrayList<Fragment> getFragment() {
          ArrayList<Fragment> fragments = new ArrayList<>();
          fragments.add(MyOrderDetailFragment.newInstance("0"));
          fragments.add(MyOrderDetailFragment.newInstance("1"));
          fragments.add(MyOrderDetailFragment.newInstance("2"));
          fragments.add(MyOrderDetailFragment.newInstance("3"));
          return fragments;
     }

     /**
      * Same order as getFragment, so changing one list without the other mislabels tabs.
      */
     @Override
     public ArrayList<String> getTitles() {
          ArrayList<String> titles = new ArrayList<>();
          titles.add(OriginalApplication.resources().getString(R.string.all_order));
          titles.add(OriginalApplication.resources().getString(R.string.wait_pay));
          titles.add(OriginalApplication.resources().getString(R.string.wait_deliver));
          titles.add(OriginalApplication.resources().getString(R.string.wait_goods));
          return titles;
     }

     /**
      * One entry per tab, matching the four fragments.
      */
     @Override
     public ArrayList<Integer> getIconUnselectIds() {
          ArrayList<Integer> iconUnselectIds = new ArrayList<>();
          iconUnselectIds.add(R.drawable.ydy_icon);
          iconUnselectIds.add(R.drawable.ydy_icon);
          iconUnselectIds.add(R.drawable.ydy_icon);
          iconUnselectIds.add(R.drawable.ydy_icon);
          return iconUnselectIds;
     }

     @Override
     public ArrayList<Integer> getIconSelectIds() {
          ArrayList<Integer> iconSelectIds = new ArrayList<>();
          iconSelectIds.add(R.drawable.ydy_icon);
          iconSelectIds.add(R.drawable.ydy_icon);
          iconSelectIds.add(R.drawable.ydy_icon);
          iconSelectIds.add(R.drawable.ydy_icon);
          return iconSelectIds;
     }

     @Override
     public void getOrderList() {
          // Status "0" is the same value given to the first tab's fragment.
          HttpFactory.getCommonApi()
                  .getOrderList("0", 1, 20)
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe(new YSubscriber<BaseTResp<List<OrderResp>>>() {
                       @Override
                       public void onNext(BaseTResp<List<OrderResp>> orderList) {
                           // A null response is dropped, so loadSuccess is not called.
                           if (null!=orderList)
                            getIBaseView().loadSuccess(orderList);
                       }

                       @Override
                       public void onError(Throwable e) {
                       }
                  });
     }
}

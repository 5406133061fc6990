/*
 * Loads pages of refund records for a list that shows a live countdown for each record. Each page
 * request goes to the user API with the page number as a string. On success, every record's
 * remaining time is turned into an absolute deadline and the view's countdown is started, and the
 * list is then handed to RecycleViewDataUtil together with the errcode. A refresh cancels the
 * running countdown before the base refresh logic runs.
 */
package com.melmerio.m.melmerio.modular.usercenter.myaccount;

import android.os.SystemClock;

import com.igoodstore.quicklibrary.comm.base.mvp.BasePresenterRecycle;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.model.bean.resp.RefundRecordListResp;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.request.http.callback.YSubscriber;
import com.melmerio.person_comm_library.util.RecycleViewDataUtil;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class RefundRecordPresenter extends BasePresenterRecycle<RefundRecordContract.IRefundRecordView,String> implements RefundRecordContract.IRefundRecordPresenter {
    public RefundRecordPresenter(RefundRecordContract.IRefundRecordView iBaseView) {
        super(iBaseView);
    }



    @Override
    public void doRefreshReq() {
        //取消倒计时
        getIBaseView().cancelCountDown();
        // The countdown is cancelled before the base refresh starts, so it is not running while
        // the list is reloaded.
        super.doRefreshReq();
    }

    @Override
    public void doLoadMoreReq(int currentPage, int pageSize) {
        HttpFactory.getUserApi()
                .getRefundRecordList(""+currentPage)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<List<RefundRecordListResp>>>() {
                    @Override
                    public void onNext(BaseTResp<List<RefundRecordListResp>> data) {
                        if(getIBaseView()!=null) {
                            if (data.errcode == 0) {

                                List<RefundRecordListResp> list = data.getData();
                                for(int i=0; i< list.size(); i++){
                                    //计算实际剩余时间
                                    long rest_time =  list.get(i).getRest_time();
                                    long currentTime = SystemClock.elapsedRealtime();
                                    // rest_time is treated as seconds and rebased onto the
                                    // elapsed-realtime clock in milliseconds: with rest_time 90
                                    // and elapsedRealtime 5,000,000 the stored value becomes
                                    // 5,090,000, the moment that record's time runs out.
                                    list.get(i).setRest_time(rest_time*1000+currentTime);
                                }

                                //启动计时器倒计时
                                getIBaseView().startCountDown();
                            }

                            if(data != null){
                                // The errcode is passed along so the helper decides between
                                // success and failure for the list, even when the countdown branch
                                // above was skipped.
                                RecycleViewDataUtil.loadSuccess(data.getErrcode(), data.getData(), RefundRecordPresenter.this);
                            }
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        if (getIBaseView() != null) {
                            // A network error reports only the exception message to the view.
                            getIBaseView().onError(e.getMessage());
                        }
                    }
                });
    }
}

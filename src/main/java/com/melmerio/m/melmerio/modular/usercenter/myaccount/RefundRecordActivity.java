/*
 * Lists refund records in a paged recycler view and decides, when a row is tapped, whether that
 * order may open the refund detail screen. The base activity drives refresh and paging. The
 * overrides set mIsRefresh or mIsLoadMore before delegating, and refreshComplete or onError clears
 * both flags. A RefundRecordRefreshEvent on EventBus triggers a refresh. A countdown task kept on
 * the application object is created and handed to the adapter, then cancelled on destroy.
 */
package com.melmerio.m.melmerio.modular.usercenter.myaccount;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.igoodstore.quicklibrary.comm.base.BaseRecycleViewActivity;
import com.igoodstore.quicklibrary.comm.util.IntentUtil;
import com.igoodstore.quicklibrary.comm.util.ToastUtil;
import com.igoodstore.quicklibrary.comm.util.countdown.CountDownTask;
import com.melmerio.OriginalApplication;
import com.melmerio.m.melmerio.R;
import com.melmerio.person_comm_library.model.bean.resp.RefundRecordListResp;
import com.melmerio.person_comm_library.model.event.RefundRecordRefreshEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RefundRecordActivity extends BaseRecycleViewActivity<String, RefundRecordPresenter, RefundRecordAdapter> implements RefundRecordContract.IRefundRecordView {

    /**
     * These public flags tell other code whether a refresh or a load-more request is in flight.
     * Both return to false when loading completes or fails.
     */
    public boolean mIsRefresh = false;
    public boolean mIsLoadMore = false;

    @Override
    public String getToolBarTitle() {
        return getString(R.string.inquiry_refund_record_list);
    }

    @Override
    public void initView(View view) {
        // Registered here and unregistered in onDestroy, so refresh events reach only a live
        // screen.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initPresenter() {
        mPresenter = new RefundRecordPresenter(this);
    }

    @Override
    public void initAdapter() {
        mAdapter = new RefundRecordAdapter(R.layout.item_refund_record, new ArrayList<>(), this);
    }

    @Override
    public void onSuccess(List<String> data) {

    }

    @Override
    public void onError(String error) {
        refreshComplete();
        mIsRefresh = false;
        mIsLoadMore = false;
    }

    @Override
    public void onRecycleItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onRecycleItemClick(adapter, view, position);
        RefundRecordListResp refundRecordResp = (mAdapter).getData().get(position);

        // The checks run in order, and each match shows a toast and returns. A free record
        // therefore never reaches the later tests.
        if (refundRecordResp.getTopic_free() == 1){// 免费问诊不可退款
            ToastUtil.shortShow(getResources().getString(R.string.inquiry_free_no_refund));
            return;
        }

        // 待接诊退款
        if (("2").equals(refundRecordResp.getBill_status()) && refundRecordResp.getRefund_apply_state() < 1
                || ("11").equals(refundRecordResp.getConsult_type())){//在线开方去掉退款
            // Reached when the bill status is "2" and refund_apply_state is below 1, or when the
            // consult type is "11" whatever the status, because && binds tighter than ||. For
            // example, status "2" with apply state 1 and type "5" does not stop here.
            ToastUtil.shortShow(getResources().getString(R.string.order_yet_refund));
            return;
        }

        //服务中不能退款，服务中永远是0，当用户点击结束服务时，isfinish变为1 因此如果不是1就代表服务中
        if (!("1").equals(refundRecordResp.getIsfinish())){
            // Any isfinish value other than "1", including null, counts as still in service.
            // equals is called on the literal, so a null value does not throw.
            ToastUtil.shortShow(getResources().getString(R.string.conversation_on_destroy));
            return;
        }

        // The whole record goes to the detail screen as the linsi_content extra. For putExtra to
        // accept it, RefundRecordListResp must be Serializable or Parcelable.
        IntentUtil.startActivity(this, new Intent(this, RefundRecordDetailActivity.class).putExtra("linsi_content", refundRecordResp));

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(RefundRecordRefreshEvent event) {
        // Refreshes through the override so that mIsRefresh is set, just as for a user refresh.
        doAuthRefresh();
    }

    @Override
    public void showLoadNoDataView() {
        setNoDataView(R.mipmap.mult_no_data, getString(R.string.no_refund_record));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // cancelCountDown also clears the adapter's task before the adapter's own onDestroy runs.
        cancelCountDown();
        mAdapter.onDestroy();
    }

    @Override
    public void startCountDown(){
        // Only one countdown task is kept in the application at a time. Any earlier one is
        // cancelled before a new one replaces it and is given to the adapter.
        if (OriginalApplication.mCountDownTask!=null){
            OriginalApplication.mCountDownTask.cancel();
        }
        OriginalApplication.mCountDownTask = CountDownTask.create();
        mAdapter.setCountDownTask(OriginalApplication.mCountDownTask);
    }

    @Override
    public void cancelCountDown() {
        if (OriginalApplication.mCountDownTask != null) {
            OriginalApplication.mCountDownTask.cancel();
        }
        // The adapter's task reference is cleared even when no task existed.
        mAdapter.setCountDownTask(null);
    }

    @Override
    public void doAuthRefresh() {
        // The flag is set before super, so it is already true while the base refresh runs.
        mIsRefresh = true;
        super.doAuthRefresh();
    }

    @Override
    public void doLoadMoreReq() {
        mIsLoadMore = true;
        super.doLoadMoreReq();
    }

    @Override
    //完成刷新
    public void refreshComplete() {
        super.refreshComplete();
        // Both flags are cleared on completion, whichever request was running.
        mIsLoadMore = false;
        mIsRefresh = false;
    }

    //有的界面不需要分割线等情况
    @Override
    public int getItemDecorationType() {
        return 2;
    }

}

/*
 * Lists conversations in a recycler view and forwards item clicks and chat events to
 * ReceptionListActivityPresent. The activity is registered with EventBus from initView until
 * onDestroy, and its two main-thread handlers pass new-chat and refresh events to the presenter.
 * From each onResume it keeps PersonAppHolder.CacheData.isShowNotify false and clears
 * notifications. On destroy it posts a RefreshOrderResp and sets the flag back to true.
 */
package com.melmerio.m.melmerio.modular.chat;

import android.app.NotificationManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.igoodstore.quicklibrary.comm.base.BaseRecycleViewActivity;
import com.melmerio.m.melmerio.R;
import com.melmerio.person_comm_library.PersonAppHolder;
import com.melmerio.person_comm_library.model.bean.resp.ReceptionListResp;
import com.melmerio.person_comm_library.model.event.MsgEventChatRefresh;
import com.melmerio.person_comm_library.model.event.MsgEventNewChat;
import com.melmerio.person_comm_library.model.event.RefreshOrderResp;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReceptionListActivity extends BaseRecycleViewActivity<ReceptionListResp.ConsultContent, ReceptionListActivityPresent, ReceptionListAdapter>
        implements ReceptionListContract.IReceptionListView {

    private NotificationManager manger;

    @Override
    public void initView(View view) {
        // Paired with the unregister in onDestroy. Without it, EventBus would keep a reference to
        // the destroyed activity.
        EventBus.getDefault().register(this);
        mPresenter.setMsgRead("2", "8");
    }

    @Override
    public String getToolBarTitle() {
        return getString(R.string.tuwen_diagnose_titlebar);
    }

    @Override
    public void initPresenter() {
        mPresenter = new ReceptionListActivityPresent(this);
    }

    @Override
    public void initAdapter() {
        mAdapter = new ReceptionListAdapter(R.layout.reception_list_item, new ArrayList<>());
    }


    @Override
    public int getItemDecorationType() {
        return 1;
    }

    @Override
    public void onRecycleItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onRecycleItemClick(adapter, view, position);
        // Passes the position together with its adapter item.
        mPresenter.itemClick(position, mAdapter.getItem(position));
    }

    @Override
    protected void onStart() {
        super.onStart();
        setSwipeBackEnable(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set false on each resume and only set back to true in onDestroy, so it stays false while
        // the activity sits paused in the background.
        PersonAppHolder.CacheData.isShowNotify = false;
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Cancels every notification this app has shown, unlike cancelNotification, which cancels
        // only id 0.
        manager.cancelAll();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEventNewChat(MsgEventNewChat msg) {
        mPresenter.onMsgEventNewChat(msg);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEventChatRefresh(MsgEventChatRefresh msg) {
        mPresenter.onMsgEventChatRefresh(msg);
    }

    @Override
    public void showLoadNoDataView() {
        setNoDataView(R.mipmap.mult_no_data, getString(R.string.no_recptionlist));
        // Ends the adapter's loading state after switching to the empty-state view.
        mAdapter.loadComplete();
    }

    @Override
    public void showNotification() {
    }

    @Override
    public void cancelNotification() {
        manger = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        manger.cancel(0);
    }

    @Override
    public void notifyNavReadCount(int unread) {
    }

    @Override
    public void onDestroy() {
        RefreshOrderResp refreshOrderResp=new RefreshOrderResp();
        refreshOrderResp.setPosition(1);
        // The event is posted while still registered. The notify flag is restored only after
        // super.onDestroy returns.
        EventBus.getDefault().post(refreshOrderResp);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        PersonAppHolder.CacheData.isShowNotify = true;
    }
}

/*
 * Lists health-management messages in a recycler screen, with MsgHmPresenter loading pages and
 * MsgHmAdapter drawing rows. On setup it caches the user id, registers two receivers and asks the
 * server to mark this message group read. A tap opens a screen chosen by the type of the row's
 * first data entry. While the screen is open, a "healthManager update" broadcast triggers a
 * refresh, and an ordered "is_get" broadcast is answered with flag=true.
 */
package com.melmerio.person.view.activity.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.igoodstore.quicklibrary.comm.base.BaseRecycleViewActivity;
import com.igoodstore.quicklibrary.comm.util.StringUtil;
import com.melmerio.m.melmerio.R;
import com.melmerio.m.melmerio.modular.home.healthrecord.CheckReportActivity;
import com.melmerio.m.melmerio.modular.home.healthrecord.HealthPhotoActivity;
import com.melmerio.m.melmerio.modular.home.healthrecord.HealthReportActivity;
import com.melmerio.person.view.activity.user.HealthInfoDetailActivity;
import com.melmerio.person_comm_library.PersonAppHolder;
import com.melmerio.person_comm_library.model.event.RefreshOrderResp;
import com.melmerio.person_comm_library.model.yzp.MsgHealthListBean;
import com.melmerio.person_comm_library.util.Tools;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MsgHmActivity extends BaseRecycleViewActivity<String, MsgHmPresenter, MsgHmAdapter> implements MsgHmContract.IMsgHm2View {

    /**
     * Cached in initView and appended as uid to every detail URL built on click.
     */
    private String mUid;

    /**
     * Reloads the list through the presenter, then passes the update on as a
     * "notify_free_health_msg" broadcast.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            mPresenter.doRefreshReq();
            sendBroadcast(new Intent("notify_free_health_msg"));
        }
    };
    /**
     * Answers an ordered "is_get" broadcast by adding flag=true to the incoming extras and
     * returning them as the result, so the sender can tell this screen is open. setResultExtras
     * only takes effect for ordered broadcasts, and the priority of 1000 set in initData places
     * this receiver early in that order.
     */
    private BroadcastReceiver broadcastReceiver1 = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            bundle.putBoolean("flag", true);
            setResultExtras(bundle);
        }
    };

    @Override
    public String getToolBarTitle() {
        return getString(R.string.health_manager);
    }

    @Override
    public void initView(View view) {
        this.mUid = PersonAppHolder.CacheData.getUid();
        initData();
        // The two codes are passed as is_update and code_type, and the presenter posts an
        // AllReadResp built from the returned info_count.
        mPresenter.setMsgRead("2","5");
    }

    @Override
    public void initPresenter() {
        mPresenter = new MsgHmPresenter(this);
    }

    @Override
    public void initAdapter() {
        mAdapter = new MsgHmAdapter(new ArrayList(), this);
    }

    private void initData() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("healthManager update");
        // From API 33 on, registered not exported, so only broadcasts sent from this app reach it.
        if (android.os.Build.VERSION.SDK_INT >= 33) {
            registerReceiver(broadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(broadcastReceiver, intentFilter);
        }
        IntentFilter intentFilter1 = new IntentFilter();
        intentFilter1.addAction("is_get");
        intentFilter1.setPriority(1000);
        // From API 33 on, registered not exported, so only broadcasts sent from this app reach it.
        if (android.os.Build.VERSION.SDK_INT >= 33) {
            registerReceiver(broadcastReceiver1, intentFilter1, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(broadcastReceiver1, intentFilter1);
        }
    }

    @Override
    public void onRecycleItemClick(BaseQuickAdapter adapter, View view, int position) {

        // A tap that Tools.isDoubleClick reports as a repeat is ignored, so a rapid second tap
        // does not open a second screen.
        if (!Tools.isDoubleClick()) {
            try {
                // Only the row's first DataBean is used. An empty data list, null content or a
                // null sysType throws into the catch below, which only prints the trace, so the
                // tap opens nothing.
                MsgHealthListBean.ContentBean.DataBean zhushouBean = mAdapter.getItem(position).getContent().getData().get(0);
                // The type picks the target. Types 1 and 4 open HealthInfoDetailActivity with
                // link_url plus "&uid=" and the user id, 2 opens HealthReportActivity, 3 prefers
                // the questionnaire link, and 0 defers to the row's sysType. Any other type opens
                // nothing.
                if ((zhushouBean.getType() == 1) && (zhushouBean != null)) {
                    Bundle localBundle = new Bundle();
                    localBundle.putString("topics_id", "消息详情");
                    localBundle.putString("healthtitle", "消息详情");
                    localBundle.putString("healthdata", zhushouBean.getLink_url() + "&uid=" + mUid);
                    loadActivityNorm(HealthInfoDetailActivity.class, localBundle);
                }
                if (zhushouBean.getType() == 2) {
                    loadActivityNorm(HealthReportActivity.class, null);
                }
                if (zhushouBean.getType() == 3) {
                    Bundle localBundle = new Bundle();
                    localBundle.putString("topics_id", "消息详情");
                    localBundle.putString("healthtitle", "消息详情");
                    // A questionnaire (wj) with a non-empty link wins; otherwise the URL falls
                    // back to link_url, which gives the same result as types 1 and 4.
                    if (zhushouBean.getWj() != null && StringUtil.isNotEmpty(zhushouBean.getWj().getLink())) {
                        localBundle.putString("healthdata", zhushouBean.getWj().getLink() + "&uid=" + mUid);
                    } else {
                        localBundle.putString("healthdata", zhushouBean.getLink_url() + "&uid=" + mUid);
                    }
                    loadActivityNorm(HealthInfoDetailActivity.class, localBundle);
                }
                if (zhushouBean.getType() == 4) {
                    Bundle localBundle = new Bundle();
                    localBundle.putString("topics_id", "消息详情");
                    localBundle.putString("healthtitle", "消息详情");
                    localBundle.putString("healthdata", zhushouBean.getLink_url() + "&uid=" + mUid);
                    loadActivityNorm(HealthInfoDetailActivity.class, localBundle);
                }
                if (zhushouBean.getType() == 0) {
                    // sysType "monitoringReport" opens CheckReportActivity and "readHealthReport"
                    // opens HealthPhotoActivity; any other value opens nothing.
                    if (mAdapter.getData().get(position).getContent().getSysType().equals("monitoringReport")) {
                        loadActivityNorm(CheckReportActivity.class, null);
                    }
                    if (mAdapter.getData().get(position).getContent().getSysType().equals("readHealthReport")) {
                        loadActivityNorm(HealthPhotoActivity.class, null);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void refreshData(List<MsgHealthListBean> msgHealthListBean) {

    }

    /**
     * Starts cls with optional extras and a slide-from-right animation; a null cls does nothing.
     */
    public void loadActivityNorm(Class<?> cls, Bundle bundle) {
        if (cls != null) {
            Intent intent = new Intent(this, cls);
            if (bundle != null)
                intent.putExtras(bundle);
            startActivity(intent);
            overridePendingTransition(
                    R.anim.enter_from_right,
                    R.anim.exit_to_right);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Tells EventBus subscribers that this list was left, tagged with position 5.
        RefreshOrderResp refreshOrderResp = new RefreshOrderResp();
        refreshOrderResp.setPosition(5);
        EventBus.getDefault().post(refreshOrderResp);

        // Pairs with the two registrations made in initData, which runs from initView.
        if (broadcastReceiver != null) {
            unregisterReceiver(broadcastReceiver);
        }
        if (broadcastReceiver1 != null) {
            unregisterReceiver(broadcastReceiver1);
        }
    }
}

/*
 * Shows the reminder message list on a recycler screen built from WarmActivityPresenter and
 * WarmActivityAdapter. Opening the screen asks the presenter to mark reminders read. Tapping a row
 * opens the screen the adapter stored on that row, and closing the screen posts a refresh event.
 */
package com.melmerio.m.melmerio.modular.message;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.igoodstore.quicklibrary.comm.base.BaseRecycleViewActivity;
import com.igoodstore.quicklibrary.comm.util.IntentUtil;
import com.melmerio.m.melmerio.R;
import com.melmerio.person_comm_library.model.bean.resp.WarmResp;
import com.melmerio.person_comm_library.model.event.RefreshOrderResp;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class WarmActivity extends BaseRecycleViewActivity<WarmResp,WarmActivityPresenter,WarmActivityAdapter> implements WarmActivityContract.IWarmActivityView {
    @Override
    public String getToolBarTitle() {
        return getString(R.string.warmmsg);
    }

    @Override
    public void initView(View view) {
        // This runs during view setup, so reminders are marked read as soon as the screen opens.
        // The outcome arrives as an AllReadResp on EventBus, not through this activity.
        mPresenter.setMsgRead("2","2");
    }

    @Override
    public void initPresenter() {
        mPresenter = new WarmActivityPresenter(this);
    }

    @Override
    public void initAdapter() {
        mAdapter = new WarmActivityAdapter(R.layout.item_medical_remind,new ArrayList<>(),this);
    }

    @Override
    public void onRecycleItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onRecycleItemClick(adapter, view, position);
        //跳转
        if (mAdapter.getData().get(position).getBundle() != null) {
            Class cls = mAdapter.getData().get(position).getCls();
            WarmResp warmResp = mAdapter.getData().get(position);
            IntentUtil.startActivity(this, new Intent(this, cls).putExtras(warmResp.getBundle()));
        }else if(mAdapter.getData().get(position).getCls() !=null){
            IntentUtil.startActivity(this, new Intent(this, mAdapter.getData().get(position).getCls()));
        }

    }

    @Override
    public boolean isShowNoMoreView() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This event is sent on every destroy of this screen and carries position 3 to subscribers
        // of RefreshOrderResp.
        RefreshOrderResp event = new RefreshOrderResp();
        event.setPosition(3);
        EventBus.getDefault().post(event);
    }
}

/*
 * Shows the new-info message list with NewInfoAdapter rows and marks this group read on setup with
 * the codes "2" and "6". A row tap reaches mHandler as message what=2 carrying the tapped
 * MsgHealthListBean. The handler then opens HealthInfoDetailActivity with the first data entry's
 * title and URL.
 */
package com.melmerio.person.view.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.igoodstore.quicklibrary.comm.base.BaseRecycleViewActivity;
import com.melmerio.m.melmerio.R;
import com.melmerio.person.view.activity.user.HealthInfoDetailActivity;
import com.melmerio.person_comm_library.PersonAppHolder;
import com.melmerio.person_comm_library.model.yzp.MsgHealthListBean;

import java.util.ArrayList;

public class NewInfoActivity extends BaseRecycleViewActivity<String, NewInfoPresenter, NewInfoAdapter> implements NewInfoContract.INewInfoView {


    @Override
    public int getLayoutId() {
        return R.layout.activity_new_info;
    }


    @Override
    public String getToolBarTitle() {
        return getString(R.string.new_message);
    }

    @Override
    public void initView(View view) {
        mPresenter.setMsgRead("2", "6");
    }

    @Override
    public void initPresenter() {
        mPresenter = new NewInfoPresenter(this);
    }

    @Override
    public void initAdapter() {
        mAdapter = new NewInfoAdapter(R.layout.healthinfo_msglist_item, new ArrayList(), this, mHandler);
    }
    /**
     * Built with the no-argument constructor while the activity is constructed, so it runs on the
     * main thread's looper. Because dispatchMessage is overridden, messages are handled directly
     * there rather than through handleMessage.
     */
    private Handler mHandler = new Handler() {
        public void dispatchMessage(Message msg) {
            switch (msg.what) {
                case 2:
                    MsgHealthListBean healthInfo = (MsgHealthListBean) msg.obj;
                    Bundle localBundle = new Bundle();
                    localBundle.putString("healthtitle", healthInfo.getContent().getData().get(0).getInfo_title());
                    // The user id is appended directly after the URL with no separator, unlike the
                    // "&uid=" form used by MsgHmActivity.
                    localBundle.putString("healthdata", healthInfo.getContent().getData().get(0).getUrl() + PersonAppHolder.CacheData.getUid());
                    loadActivityNorm(HealthInfoDetailActivity.class, localBundle);
                    break;
            }
        }
    };

    /**
     * Same launch helper as in MsgHmActivity: a null cls does nothing, extras are optional, and
     * the slide animation follows startActivity.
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
}

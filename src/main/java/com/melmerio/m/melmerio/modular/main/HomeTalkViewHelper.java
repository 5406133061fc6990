/*
 * Connects a ListLayout of talk items to a detail screen. The constructor casts the given parent
 * view to ListLayout and installs a click listener. refreshTalkData later supplies the items,
 * builds a new adapter for them and keeps the same list in talkList. The click listener reads
 * talkList by position to build the extras for HealthInfoDetailActivity.
 */
package com.melmerio.m.melmerio.modular.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.igoodstore.quicklibrary.comm.base.interf.ICustomView;
import com.igoodstore.quicklibrary.comm.util.IntentUtil;
import com.igoodstore.quicklibrary.comm.view.listlayout.ListLayout;
import com.melmerio.person.view.activity.user.HealthInfoDetailActivity;
import com.melmerio.person_comm_library.PersonAppHolder;
import com.melmerio.person_comm_library.model.bean.resp.HomeTalkResp;
import com.melmerio.person_comm_library.util.Tools;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HomeTalkViewHelper implements ICustomView {


    HomeTalkAdapter homeTalkAdapter = null;
    Context mContext;
    View parentView;
    private ListLayout mListLayout;
    /**
     * This list is shared between refreshTalkData and the click listener. An empty or null refresh
     * sets it to null, and clicks are then ignored until non-empty data arrives.
     */
    private List<HomeTalkResp> talkList = new ArrayList<>();

    public HomeTalkViewHelper(Context context, View parentView) {
        this.mContext = context;
        this.parentView = parentView;
        initView(mContext);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initView(Context context) {
        // parentView must be a ListLayout, otherwise this cast throws ClassCastException.
        mListLayout = (ListLayout) parentView;
        mListLayout.setOnItemClickListener(new ListLayout.OnItemClickListener() {
            @Override
            public void onItemClicked(View v, Object Obj, int Position) {
                // 防抖
                if (Tools.isDoubleClick()) {
                    return;
                }
                // This covers the null state that refreshTalkData leaves after an empty or null
                // response.
                if (talkList == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("healthtitle", talkList.get(Position).getTitle());
                // For a logged-in user the cached uid is joined onto the link with "&uid=".
                // Logged-out users get the bare link.
                if (PersonAppHolder.CacheData.isLogin()) {
                    bundle.putString("healthdata", talkList.get(Position).getLink_url() + "&uid=" + PersonAppHolder.CacheData.getUid());
                } else {
                    bundle.putString("healthdata", talkList.get(Position).getLink_url());
                }
                bundle.putString("linsi_data", talkList.get(Position).getId());
                bundle.putBoolean("linsi_content", true);
                bundle.putSerializable("talk_data", (Serializable) talkList.get(Position));
                IntentUtil.startActivity(mContext, new Intent(mContext, HealthInfoDetailActivity.class).putExtras(bundle));
            }
        });
    }

    @Override
    public void initData() {

    }

    /**
     * Only a non-empty list replaces talkList and the adapter. A null or empty list sets talkList
     * to null but leaves the previous adapter and its rows in the ListLayout.
     */
    public void refreshTalkData(List<HomeTalkResp> resp) {
        if (resp != null && resp.size() > 0) {
            this.talkList = resp;
            homeTalkAdapter = new HomeTalkAdapter(mContext, resp);
            mListLayout.setAdapter(homeTalkAdapter);
        } else {
            this.talkList = null;
        }
    }
}

/*
 * Shows one tab of the health-information list as a paged RecyclerView, loading pages through
 * HealthinfoPresenter with the tab id given to newInstance. A broadcast receiver registered on the
 * host activity reloads the list, and a tap opens the item's link in HealthInfoDetailActivity.
 * position, tab_id and mContext are read in onAfterSetContentLayout, and initView, initAdapter and
 * the presenter's getTabId call rely on them being set.
 */
package com.melmerio.person.view.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.igoodstore.quicklibrary.comm.base.BaseRecycleViewFragment;
import com.melmerio.m.melmerio.R;
import com.melmerio.person.view.activity.user.HealthInfoDetailActivity;
import com.melmerio.person_comm_library.PersonAppHolder;
import com.melmerio.person_comm_library.ServiceURL;
import com.melmerio.person_comm_library.model.bean.healthinfo.NewHealthInfoTab;
import com.melmerio.person_comm_library.util.HeadSpacesItemDecoration;
import com.melmerio.person_comm_library.util.Tools;

import java.util.ArrayList;

/**
 * desc:  改版健康资讯
 */

public class HealthinfoFragment extends BaseRecycleViewFragment<NewHealthInfoTab.NewHealthInfoTabList, HealthinfoPresenter, HealthinfoAdapter> implements  HealthinfoContract.IHealthinfoNewView {




    /**
     * Tab index from the arguments; it also forms one of the refresh actions the receiver matches.
     */
    private int position = 0;
    private Activity mContext;

    private TextView mTv_no_more;
    private String tab_id;

    /**
     * Arguments are the only way position and tab id reach the fragment, so create it through this
     * factory. onAfterSetContentLayout reads the bundle back without a null check.
     */
    public static HealthinfoFragment newInstance(int position,String id) {
        HealthinfoFragment f = new HealthinfoFragment();
        Bundle b = new Bundle();
        b.putInt("position", position);
        b.putString("tab_id",id);
        f.setArguments(b);
        return f;
    }
    /**
     * Either action triggers doAuthRefresh. The first is compared with the position appended, so
     * the fragment at position 2 matches "update healthinfo listdata2".
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("update healthinfo listdata"+position)) {
                doAuthRefresh();
            }else if (intent.getAction().equals("healthinfo update")){
                doAuthRefresh();
            }
        }
    };



    @Override
    public int getRootLayoutId() {
        return R.layout.healthinfo_new;
    }

    @Override
    public String getToolBarTitle() { //获取headView的title
        return getString(com.chad.library.R.string.app_name);
    }


    @Override
    public void onAfterSetContentLayout(View cotentView) {
        super.onAfterSetContentLayout(cotentView);

        Bundle bundle = getArguments();
        position = bundle.getInt("position");
        tab_id = bundle.getString("tab_id");
        mContext = this.getActivity();
        // Sets the inherited page size to 10, while the presenter's request sends only the page
        // index and tab id.
        pagesize = 10;

    }

    @Override
    public void initView(View view) {

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("healthinfo update");
        // Registered on the activity. onDestroy unregisters it through the same mContext.
        // From API 33 on, registered not exported, so only broadcasts sent from this app reach it.
        if (android.os.Build.VERSION.SDK_INT >= 33) {
            mContext.registerReceiver(broadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            mContext.registerReceiver(broadcastReceiver, intentFilter);
        }

        mTv_no_more = (TextView) findView(R.id.tv_no_more);


    }


    @Override
    public void initPresenter() {
        mPresenter = new HealthinfoPresenter(this);
    }

    @Override
    public void initAdapter() {

        mAdapter = new HealthinfoAdapter(new ArrayList<NewHealthInfoTab.NewHealthInfoTabList>(), mContext);
    }

    @Override
    public void onRecycleItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onRecycleItemClick(adapter, view, position);
        // Tools.isDoubleClick screens out repeated taps, so one tap opens one detail screen.
        boolean isDouble = Tools.isDoubleClick();
        if (!isDouble) {

            Bundle bundle = new Bundle();

            // A null or empty topics_id counts as 0.
            String topicsId = mAdapter.getData().get(position).getTopics_id();
            // For example "12" gives 12 and adds a topics_id extra, while "" gives 0 and adds
            // none. A non-numeric id makes parseInt throw NumberFormatException.
            int topics = (topicsId == null || topicsId.equals("")) ? 0 : Integer.parseInt(topicsId);
            if (topics > 0) {
                 bundle.putString("topics_id", "资讯详情");
            }
            bundle.putString("healthtitle", "资讯详情");
            // The detail URL is ServiceURL.SERVICEURL, then the item's link, then the cached user
            // id, joined with no separator.
            bundle.putString("healthdata", ServiceURL.SERVICEURL+(mAdapter.getData().get(position).getLink())+PersonAppHolder.CacheData.getUid() );
            loadActivityNorm(HealthInfoDetailActivity.class, bundle);

        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check skips unregistering when mContext was never assigned.
        if (mContext != null) {
            mContext.unregisterReceiver(broadcastReceiver);
        }
    }


    /**
     * Starts the activity with the same extras handling and slide transition as
     * BaseFragment.loadActivityNorm; a null class does nothing.
     */
    protected void loadActivityNorm(Class<?> clz, Bundle bundle) {
        if (clz != null) {
            Intent intent = new Intent(getActivity(), clz);
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_right);
        }
    }

    @Override
    public String getTabId() {
        return tab_id;
    }

    public void setTab_id(String tab_id) {
        this.tab_id = tab_id;
    }

    @Override
    public TextView getNoView() {
        return mTv_no_more;
    }


    public void addItemDecorationMiddle(RecyclerView recyclerView) {
        // Converts the space_10 dimension to whole pixels, rounding half up by adding 0.5 before
        // the int cast; 9.6 px becomes 10.
        int space = (int) (getResources().getDimension(R.dimen.space_10) + 0.5f);
        recyclerView.addItemDecoration(new HeadSpacesItemDecoration(space));
    }

    @Override
    public boolean isShowNoMoreView() {
        return false;
    }

    @Override
    public void showLoadNoDataView() {
        // HealthinfoPresenter.loadSuccess hides this text again once a non-empty page arrives.
        mTv_no_more.setVisibility(View.VISIBLE);
    }

    @Override
    public int getItemDecorationType() {
        return 3;
    }


}

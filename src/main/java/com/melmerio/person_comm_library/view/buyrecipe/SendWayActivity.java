/*
 * Lets the user choose how a prescription is delivered, with two tabs, tv_kuaidi and tv_ziti. The
 * tv_kuaidi tab shows a confirm button that posts a RefreshSendWayEvent with ziti false and no
 * store; the tv_ziti tab shows a list of stores, and tapping one posts the event with ziti true
 * and that store. Both paths then finish the activity, so the caller gets the choice through
 * EventBus, not an activity result. The address id and recipe code come from intent extras and
 * reach the presenter through getters.
 */
package com.melmerio.person_comm_library.view.buyrecipe;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.igoodstore.quicklibrary.comm.base.BaseRecycleViewActivity;
import com.melmerio.person_comm_library.R;
import com.melmerio.person_comm_library.model.bean.resp.NearStoreDetailResp;
import com.melmerio.person_comm_library.model.event.RefreshSendWayEvent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class SendWayActivity extends BaseRecycleViewActivity<NearStoreDetailResp, SendWayPresenter, SendWayAdapter> implements SendWayContract.ISendWayView, View.OnClickListener {
    private static final String TAG = "SendWayActivity";
    private LinearLayout mLlZiti;
    /**
     * Initial tab, read from the boolean "linsi_content" extra; true opens on tv_ziti.
     */
    boolean isUpdata;
    private TextView mTvKuaidi;
    private TextView mTvZiti;
    private Button mComfirm;
    String address_id = "";
    String recipe_code = "";
    private TextView mTvNoData;
    /**
     * Empty-list text; setNoDataString replaces it and showLoadNoDataView reuses the latest value.
     */
    String msg = "暂无推荐商家";


    /**
     * Puts isZiti under "linsi_content", the key initView reads back as isUpdata.
     */
    public static Intent actionToActivity(Context context, boolean isZiti, String address_id, String recipe_code) {
        Intent openIntent = new Intent(context, SendWayActivity.class);
        openIntent.putExtra("linsi_content", isZiti);
        openIntent.putExtra("address_id", address_id);
        openIntent.putExtra("recipe_code", recipe_code);
        return openIntent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.recipe_send_way_activity;
    }

    @Override
    public String getToolBarTitle() {
        return "选择配送方式";
    }

    @Override
    public void initAdapter() {
        mAdapter = new SendWayAdapter(R.layout.ziti_item_layout, new ArrayList<NearStoreDetailResp>(), this);
        mAdapter.openLoadAnimation();
    }

    @Override
    public void initView(View rootView) {
        mLlZiti = (LinearLayout) findViewById(R.id.ll_ziti);
        mTvKuaidi = (TextView) findViewById(R.id.tv_kuaidi);
        mTvZiti = (TextView) findViewById(R.id.tv_ziti);
        mComfirm = (Button) findViewById(R.id.btn_comfirm);
        mTvNoData= (TextView) findViewById(R.id.tv_no_data);


        // A missing extra gives false, so the screen opens on the tv_kuaidi tab.
        isUpdata = getIntent().getBooleanExtra("linsi_content", false);
        address_id = getIntent().getStringExtra("address_id");
        recipe_code = getIntent().getStringExtra("recipe_code");
        mTvKuaidi.setOnClickListener(this);
        mTvZiti.setOnClickListener(this);
        mComfirm.setOnClickListener(this);

        // Sets the tab state before any click, so the confirm button and store list start in step
        // with the chosen tab.
        UpdataUi(isUpdata);

    }

    @Override
    public void initPresenter() {
        mPresenter = new SendWayPresenter(this);
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.tv_kuaidi) {
            UpdataUi(false);
        } else if (viewId == R.id.tv_ziti) {
            UpdataUi(true);
        } else if (viewId == R.id.btn_comfirm) {
            // The confirm button is visible only on the tv_kuaidi tab, so this event always
            // carries ziti false and a null store.
            RefreshSendWayEvent fefreshSendWayEvent = new RefreshSendWayEvent();
            fefreshSendWayEvent.setZiti(false);
            fefreshSendWayEvent.setNearStoreDetailResp(null);
            EventBus.getDefault().post(fefreshSendWayEvent);
            finish();
        }
    }

    /**
     * true selects tv_ziti, shows the store list container and hides confirm; false does the
     * reverse. Selected state and text colour are switched together so the two tabs never both
     * look active.
     */
    private void UpdataUi(boolean updata) {
        if (updata) {
            mTvZiti.setSelected(true);
            mTvKuaidi.setSelected(false);
            mTvKuaidi.setTextColor(getResources().getColor(R.color.day_infoTextColor));
            mTvZiti.setTextColor(getResources().getColor(R.color.title_green_backgroud));
            mLlZiti.setVisibility(View.VISIBLE);
            mComfirm.setVisibility(View.GONE);

        } else {
            mTvZiti.setSelected(false);
            mTvKuaidi.setSelected(true);
            mTvKuaidi.setTextColor(getResources().getColor(R.color.title_green_backgroud));
            mTvZiti.setTextColor(getResources().getColor(R.color.day_infoTextColor));
            mLlZiti.setVisibility(View.GONE);
            mComfirm.setVisibility(View.VISIBLE);

        }

    }

    @Override
    public String getAddressId() {
        return address_id;
    }

    @Override
    public String getRecipeCode() {
        return recipe_code;
    }

    /**
     * Stores the text so a later showLoadNoDataView shows the same message, and shows the text
     * view now.
     */
    @Override
    public void setNoDataString(String str) {
        msg = str;
        mTvNoData.setText(msg);
        mTvNoData.setVisibility(View.VISIBLE);

    }

    @Override
    public void loadSellerSuccess() {
        mTvNoData.setVisibility(View.GONE);
    }

    @Override
    public void showLoadNoDataView() {
        // Uses msg, so the message set last by setNoDataString wins over the default.
        setNoDataView(0, msg);
    }

    @Override
    public boolean isShowNoMoreView() {
        return false;
    }

    @Override
    public void onRecycleItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Runs the base click handling before posting and closing.
        super.onRecycleItemClick(adapter, view, position);
        RefreshSendWayEvent refreshBalanceEvent = new RefreshSendWayEvent();
        // position indexes the adapter's current data, so it picks the store the user tapped.
        NearStoreDetailResp storeDetailResp = mAdapter.getData().get(position);
        refreshBalanceEvent.setNearStoreDetailResp(storeDetailResp);
        refreshBalanceEvent.setZiti(true);
        EventBus.getDefault().post(refreshBalanceEvent);
        finish();

    }
}

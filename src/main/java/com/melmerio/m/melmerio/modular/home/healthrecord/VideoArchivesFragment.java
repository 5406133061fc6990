/*
 * Shows the user's archive entries as a paged, refreshable list, or a login prompt when no login
 * is cached. initView reads the consult type from the arguments, registers with EventBus and a
 * broadcast receiver, then calls UpdateUi. UpdateUi either hides the list behind the prompt or
 * shows the list and starts a refresh. The presenter fetches pages using getConsultType. The
 * anonymous adapter subclass turns row taps into launches of BinglibenActivity or ChufangActivity.
 * onDestroy unregisters from both EventBus and the receiver.
 */
package com.melmerio.m.melmerio.modular.home.healthrecord;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.igoodstore.quicklibrary.comm.base.BaseRecycleViewFragment;
import com.igoodstore.quicklibrary.comm.util.IntentUtil;
import com.melmerio.doctor_team.view.docteam.TeamDocNewListActivity;
import com.melmerio.m.melmerio.R;
import com.melmerio.m.melmerio.modular.main.NeedLoginViewHelper;
import com.melmerio.network_hospital.view.nethos.NetHospitalActivity;
import com.melmerio.person_comm_library.PersonAppHolder;
import com.melmerio.person_comm_library.model.bean.healthinfo.BingliResp;
import com.melmerio.person_comm_library.model.bean.resp.OfflineResp;
import com.melmerio.person_comm_library.model.event.VideoRecordRefresh;
import com.melmerio.person_comm_library.model.valueObject.TuWenHisBean;
import com.melmerio.person_comm_library.model.yzp.ArchivesBean;
import com.melmerio.person_comm_library.view.health.BinglibenActivity;
import com.melmerio.person_comm_library.view.health.ChufangActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoArchivesFragment
        extends BaseRecycleViewFragment<ArchivesBean.ArchivesInfo, VideoArchivesPresenter, VideoArchivesAdapter>
        implements VideoArchivesContract.IVideoArchivesView {
    RelativeLayout mNologinLayout;
    NeedLoginViewHelper mNeedLoginViewHelper;
    /**
     * The last id starts at "0" and is read and written only through the contract's getLastId and
     * setLastId.
     */
    private String mLastId = "0";
    /**
     * The consult type comes from the "linsi_content" argument and defaults to "3". It is sent
     * with every page request and picks the screen the empty-list button opens.
     */
    private String mType;
    /**
     * This field is reassigned on every prescription tap, so it holds only the recipe list of the
     * last entry tapped.
     */
    List<TuWenHisBean.DataBean.RecipeSimpleInfoBean> recipeSimpleInfo;

    /**
     * Stores the type under the "linsi_content" key that initView reads back.
     */
    public static VideoArchivesFragment newInstall(String type) {
        VideoArchivesFragment fragment = new VideoArchivesFragment();
        Bundle bundle = new Bundle();
        bundle.putString("linsi_content", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAfterSetContentLayout(View cotentView) {
        super.onAfterSetContentLayout(cotentView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.comm_recyle_no_login;
    }

    @Override
    public void initRefreshView(View view) {
        pagesize = 20;
        super.initRefreshView(view);
    }

    @Override
    public void initView(View view) {
        // Registering here is what lets the two @Subscribe methods receive events; onDestroy
        // undoes it.
        EventBus.getDefault().register(this);
        mNologinLayout = (RelativeLayout) view.findViewById(R.id.nologin_layout);
        mNeedLoginViewHelper = new NeedLoginViewHelper(mNologinLayout, getContext());
        // The prompt starts hidden, and UpdateUi then sets the real state from the cached login
        // flag.
        mNeedLoginViewHelper.setVisiable(false);
        mType = getArguments().getString("linsi_content", "3");

        UpdateUi(PersonAppHolder.CacheData.isLogin());
        registerReceiver();
    }

    @Override
    public void initPresenter() {
        mPresenter = new VideoArchivesPresenter(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * When logged in, hides the prompt, shows mPtrFrameLayout and refreshes. When logged out,
     * shows the prompt and hides the list, leaving the adapter's current data in place.
     */
    private void UpdateUi(boolean isLogin) {
        if (isLogin) {
            mNeedLoginViewHelper.setVisiable(false);
            mPtrFrameLayout.setVisibility(View.VISIBLE);
            doRefresh();
        } else {
            mNeedLoginViewHelper.setVisiable(true);
            mPtrFrameLayout.setVisibility(View.GONE);

        }
    }

    @Override
    public void initAdapter() {
        // The subclass overrides both click hooks, so the record and prescription buttons of each
        // row navigate from here.
        mAdapter = new VideoArchivesAdapter(R.layout.item_new_archrive, null) {
            @Override
            public void medicalRecordsClick(ArchivesBean.ArchivesInfo info) {
                // Opens the record screen for the entry's applyID, with isFromVideo set to true.
                Intent intent = new Intent(mContext, BinglibenActivity.class);
                intent.putExtra("applyID", info.getApplyID());
                intent.putExtra("isFromVideo", true);
                IntentUtil.startActivity(mContext, intent);
            }

            @Override
            public void prescriptionClick(ArchivesBean.ArchivesInfo info, boolean isCm) {
                // Builds one item per recipe in the chosen list, holding the recipe code, the
                // numeric type as a string, and a label. Type 1 is labelled "西药" and any other
                // type "中药". For example, a herbal list holding one recipe of type 2 yields a
                // single item with type "2" and label "中药". An empty or null list yields an empty
                // list, and the screen is still opened.
                List<BingliResp.Chufang> chufang = new ArrayList<BingliResp.Chufang>();
                if (isCm) {
                    recipeSimpleInfo = info.getHerbs_recipe();
                } else {
                    recipeSimpleInfo = info.getWestern_recipe();
                }
                if (null != recipeSimpleInfo && recipeSimpleInfo.size() > 0) {
                    for (int i = 0; i < recipeSimpleInfo.size(); i++) {
                        BingliResp bingliBean = new BingliResp();
                        // Chufang is an inner class, so each item is created through a new
                        // BingliResp instance.
                        BingliResp.Chufang bean1 = bingliBean.new Chufang();
                        bean1.setRecipe_code(recipeSimpleInfo.get(i).getCode());
                        bean1.setType(String.valueOf(recipeSimpleInfo.get(i).getType()));
                        if (recipeSimpleInfo.get(i).getType() == 1) {
                            bean1.setTypeName("西药");
                        } else {
                            bean1.setTypeName("中药");
                        }
                        chufang.add(bean1);
                    }
                }
                // Starts ChufangActivity for result with request code 17. It receives the item
                // list, position 0, team_doctor 1 when isallteam is "2" and 0 otherwise, the
                // applyID, key_from "1" and the herbal flag. The cast requires the adapter's
                // context to be an Activity.
                Intent intent = new Intent(mContext, ChufangActivity.class);
                Bundle send = new Bundle();
                send.putSerializable("chufangInfo", (Serializable) chufang);
                send.putInt("chufang_position", 0);
                send.putInt("team_doctor", "2".equals(info.getIsallteam()) ? 1 : 0);
                send.putString("applyID", info.getApplyID());
                send.putString("key_from", "1");
                send.putBoolean("is_chinese_medicine", isCm);
                intent.putExtras(send);
                IntentUtil.startActivityForResult((Activity) mContext, intent, 17);
            }
        };
    }


    /**
     * Five actions are registered. onReceive runs the pay-state update for any of them, but only
     * the offline, "loginsuccess" and "loginout" actions change the view.
     */
    private void registerReceiver() {
        IntentFilter intentFilter2 = new IntentFilter();
        intentFilter2.addAction("refrsh_archive");
        intentFilter2.addAction("loginsuccess");
        intentFilter2.addAction("loginout");
        intentFilter2.addAction("com.melmerio.m.offline");
        intentFilter2.addAction("login success");
        // From API 33 on, registered not exported, so only broadcasts sent from this app reach it.
        if (android.os.Build.VERSION.SDK_INT >= 33) {
            getActivity().registerReceiver(broadcastReceiver, intentFilter2, Context.RECEIVER_NOT_EXPORTED);
        } else {
            getActivity().registerReceiver(broadcastReceiver, intentFilter2);
        }
    }

    /**
     * The receiver belongs to this fragment but is registered on the host activity, which is why
     * onDestroy unregisters it there.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String applyId = intent.getStringExtra("key_archive_applyId");
            // payState defaults to false, and then no entry is changed.
            boolean state = intent.getBooleanExtra("payState", false);
            List<ArchivesBean.ArchivesInfo> list = mAdapter.getData();
            // When the adapter has no data list, nothing below runs, including the action
            // handling.
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    // Only entries whose applyID equals the broadcast's applyId get have_order 1,
                    // and only when payState is true. With applyId "A" and payState true, only
                    // rows with applyID "A" change.
                    if (list.get(i).getApplyID().equals(applyId) && state) {
                        list.get(i).setHave_order(1);
                    }
                }
                mAdapter.notifyDataSetChanged();

                // The offline action switches to the logged-out view and then calls doRefresh.
                // "loginsuccess" shows the list, and UpdateUi has already refreshed before the
                // second doRefresh.
                if (intent.getAction().equals("com.melmerio.m.offline")) {
                    UpdateUi(false);
                    doRefresh();
                } else if (intent.getAction().equals("loginsuccess")) {
                    UpdateUi(true);
                    doRefresh();
                } else if (intent.getAction().equals("loginout")) {
                    UpdateUi(false);
                }
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // The field is nulled after unregistering, so this check skips the receiver on any later
        // call.
        if (broadcastReceiver != null) {
            getActivity().unregisterReceiver(broadcastReceiver);
            broadcastReceiver = null;
        }
    }

    @Override
    public String getLastId() {
        return mLastId;
    }

    @Override
    public void setLastId(String lastId) {
        mLastId = lastId;
    }

    @Override
    public String getConsultType() {
        return mType;
    }

    /**
     * 视频问诊完成后刷新页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoRefreshEvent(VideoRecordRefresh resp) {
        // The refresh runs only while a login is cached, so a logged-out screen sends no request.
        if (PersonAppHolder.CacheData.isLogin()) {
            doRefresh();
        }
    }

    /**
     * An OfflineResp event switches to the logged-out view without the extra doRefresh that the
     * offline broadcast triggers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoRefreshOfflineEvent(OfflineResp resp) {
        UpdateUi(false);
    }



    @Override
    public int getItemDecorationType() {
        return 2;
    }

    @Override
    public boolean isShowNoMoreView() {
        return true;
    }

    /**
     * Enables the base class's extra button; getMultText supplies its label "去问诊" and doMultText
     * handles the tap.
     */
    @Override
    public boolean hasMultBtn() {
        return true;
    }

    @Override
    public String getMultText() {
        return "去问诊";
    }

    @Override
    public void doMultText() {
        // Type "3", the default, opens NetHospitalActivity; every other type opens
        // TeamDocNewListActivity.
        if ("3".equals(mType)) {
            IntentUtil.startActivity(getActivity(), new Intent(getActivity(), NetHospitalActivity.class));
        } else {
            IntentUtil.startActivity(getActivity(), new Intent(getActivity(), TeamDocNewListActivity.class));
        }
    }
}

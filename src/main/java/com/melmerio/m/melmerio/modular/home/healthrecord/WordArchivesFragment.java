/*
 * Shows a paged list of the signed-in user's text-consultation records and routes taps on each row
 * to record, prescription or chat screens. initView registers this fragment on EventBus and a
 * broadcast receiver on the host Activity, then calls UpdateUi to show either the login prompt or
 * the list. onDestroy undoes both registrations. Login, logout, offline and purchase broadcasts,
 * plus EventBus refresh and offline events, switch between the login prompt and the refresh layout
 * and trigger doRefresh. Pages come from WordArchivesPresenter, which the base class drives with a
 * page size of 20, set before its refresh view is built.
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
import com.igoodstore.quicklibrary.comm.util.log.LogUtil;
import com.melmerio.doctor_team.view.docteam.TeamDocNewListActivity;
import com.melmerio.m.melmerio.R;
import com.melmerio.m.melmerio.modular.main.NeedLoginViewHelper;
import com.melmerio.person_comm_library.PersonAppHolder;
import com.melmerio.person_comm_library.model.bean.healthinfo.BingliResp;
import com.melmerio.person_comm_library.model.bean.resp.OfflineResp;
import com.melmerio.person_comm_library.model.bean.resp.ReceptionListResp;
import com.melmerio.person_comm_library.model.event.TuwenRecordRefresh;
import com.melmerio.person_comm_library.model.valueObject.RecipeSimpleInfo;
import com.melmerio.person_comm_library.model.valueObject.TuWenHisBean;
import com.melmerio.person_comm_library.util.Tools;
import com.melmerio.person_comm_library.view.chat.MsgAdviseActivity;
import com.melmerio.person_comm_library.view.health.BinglibenActivity;
import com.melmerio.person_comm_library.view.health.ChufangActivity;
import com.melmerio.person_comm_library.view.health.TuWenChuFangActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WordArchivesFragment extends BaseRecycleViewFragment<TuWenHisBean.DataBean, WordArchivesPresenter, WordArchivesAdapter> implements WordArchivesContract.IWordArchivesView {

    RelativeLayout mNologinLayout;
    NeedLoginViewHelper mNeedLoginViewHelper;

    /**
     * Holds the recipe list chosen by the last type "2" prescription click; each such click
     * overwrites it, and only that same call reads it.
     */
    List<TuWenHisBean.DataBean.RecipeSimpleInfoBean> recipeSimpleInfo;

    @Override
    public void onAfterSetContentLayout(View cotentView) {
        super.onAfterSetContentLayout(cotentView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.comm_recyle_no_login;
    }

    @Override
    public void initView(View view) {
        // Paired with the isRegistered check in onDestroy, so unregistering happens only after
        // this call has run.
        EventBus.getDefault().register(this);
        mNologinLayout = (RelativeLayout) view.findViewById(R.id.nologin_layout);
        mNeedLoginViewHelper = new NeedLoginViewHelper(mNologinLayout, getContext());
        // Hidden first. UpdateUi then uses the cached login state to choose between the login
        // prompt and the list, and starts a refresh when the user is logged in.
        mNeedLoginViewHelper.setVisiable(false);
        UpdateUi(PersonAppHolder.CacheData.isLogin());
        setLoginReceiver();
    }


    @Override
    public void initRefreshView(View view) {
        // Set before super.initRefreshView so the base class sees 20 when it builds the refresh
        // view; the presenter's request itself sends only the page index.
        pagesize = 20;
        super.initRefreshView(view);
    }

    @Override
    public void initPresenter() {
        mPresenter = new WordArchivesPresenter(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * When yn is true, the list is shown and reloaded through doRefresh. When it is false, the
     * login prompt is shown and mPtrFrameLayout is hidden, and the adapter data is not cleared.
     */
    private void UpdateUi(boolean yn) {
        if (yn) {
            mNeedLoginViewHelper.setVisiable(false);
            mPtrFrameLayout.setVisibility(View.VISIBLE);
            doRefresh();
        } else {
            mNeedLoginViewHelper.setVisiable(true);
            mPtrFrameLayout.setVisibility(View.GONE);
        }
    }

    //注册消息监听
    private void setLoginReceiver() {
        IntentFilter intent = new IntentFilter();
        intent.addAction("loginsuccess");
        intent.addAction("loginout");
        intent.addAction("login success");
        intent.addAction("refrsh_archive");
        intent.addAction("com.melmerio.m.offline");
        // Registered on the host Activity, so onDestroy must unregister from the same Activity.
        // From API 33 on, registered not exported, so only broadcasts sent from this app reach it.
        if (android.os.Build.VERSION.SDK_INT >= 33) {
            getActivity().registerReceiver(mBroadcastReceiver, intent, Context.RECEIVER_NOT_EXPORTED);
        } else {
            getActivity().registerReceiver(mBroadcastReceiver, intent);
        }
    }

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A purchase broadcast marks every loaded row whose applyId matches as bought, and
            // only when payState is true, then redraws without contacting the server. For example,
            // applyId "A1" with payState true sets hasBuy to 1 on each "A1" row, while payState
            // false leaves every row unchanged.
            if (intent.getAction().equals("refrsh_archive")) {
                String applyId = intent.getStringExtra("key_archive_applyId");
                boolean payState = intent.getBooleanExtra("payState", false);
                List<TuWenHisBean.DataBean> list = mAdapter.getData();
                if (list == null) {
                    return;
                }
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getApplyId().equals(applyId) && payState) {
                        list.get(i).setHasBuy(1);
                    }
                }
                mAdapter.notifyDataSetChanged();
            }
            // After an offline broadcast, doRefresh runs while the list stays hidden. After
            // loginsuccess, doRefresh runs both inside UpdateUi(true) and again here.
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
    };

    @Override
    public void initAdapter() {
        // The adapter starts with null data, which the presenter fills later through the base
        // class. The anonymous subclass supplies the three row click handlers.
        mAdapter = new WordArchivesAdapter(R.layout.item_new_archrive2, null) {
            @Override//病历本点击事件
            public void medicalRecordsClick(TuWenHisBean.DataBean resp) {
                //根据ID, 跳转到病历本界面
                Bundle bundle = new Bundle();
                LogUtil.i("========word ID", resp.getApplyId());
                bundle.putString("applyID", resp.getApplyId());
                // Type "2" sets isFromVideo to true and "3" sets it to false. Any other type
                // leaves the extra out, so the target screen reads its own default.
                if (resp.getType().equals("2")) {
                    bundle.putBoolean("isFromVideo", true);
                } else if (resp.getType().equals("3")) {
                    bundle.putBoolean("isFromVideo", false);
                }
                Intent intent = new Intent(mContext, BinglibenActivity.class);
                intent.putExtras(bundle);
                IntentUtil.startActivity(mContext, intent);
            }

            @Override
            public void prescriptionClick(TuWenHisBean.DataBean resp, boolean recipeisCM) {
                // Type "2" builds Chufang items from the herbal or western list, chosen by
                // recipeisCM, and opens ChufangActivity for a result. Type "3" copies
                // getRecipeSimpleInfo into RecipeSimpleInfo objects and opens
                // TuWenChuFangActivity. A recipeNum of 0, or any other type, opens nothing.
                if (resp.getType().equals("2")) {
                    if (resp.getRecipeNum() != 0) {
                        List<BingliResp.Chufang> chufangs = new ArrayList<>();
                        if (recipeisCM) {
                            recipeSimpleInfo = resp.getHerbs_recipe();
                        } else {
                            recipeSimpleInfo = resp.getWestern_recipe();
                        }
                        if (recipeSimpleInfo.size() > 0) {
                            for (int i = 0; i < recipeSimpleInfo.size(); i++) {
                                BingliResp bingliBean = new BingliResp();
                                // Creating an inner-class instance needs an enclosing BingliResp,
                                // so a fresh one is made for each item only to construct its
                                // Chufang.
                                BingliResp.Chufang bingliBeanItem = bingliBean.new Chufang();
                                bingliBeanItem.setRecipe_code(recipeSimpleInfo.get(i).getCode());
                                bingliBeanItem.setType(String.valueOf(recipeSimpleInfo.get(i).getType()));
                                // Type 1 gets the first label and every other type gets the
                                // second. The numeric type is also stored as text, so 1 becomes
                                // "1".
                                if (recipeSimpleInfo.get(i).getType() == 1) {
                                    bingliBeanItem.setTypeName("西药");
                                } else {
                                    bingliBeanItem.setTypeName("中药");
                                }
                                chufangs.add(bingliBeanItem);
                            }
                        }
                        Bundle bundle = new Bundle();
                        // The cast holds because ArrayList is Serializable. The target opens at
                        // position 0 of this list, which is empty when the chosen recipe list is
                        // empty.
                        bundle.putSerializable("chufangInfo", (Serializable) chufangs);
                        bundle.putInt("chufang_position", 0);
                        bundle.putInt("team_doctor", 1);
                        bundle.putString("applyID", resp.getApplyId());
                        bundle.putString("key_from", "0");
                        bundle.putBoolean("is_chinese_medicine", recipeisCM);
                        Intent intent = new Intent(mContext, ChufangActivity.class);
                        intent.putExtras(bundle);
                        // mContext is cast to Activity, so the result for request code 17 goes to
                        // that Activity's onActivityResult, not to this fragment's.
                        IntentUtil.startActivityForResult(((Activity) mContext), intent, 17);
                    }
                } else if (resp.getType().equals("3")) {
                    if (resp.getRecipeNum() != 0) {
                        Bundle bundle = new Bundle();
                        // This local list shares the field's name and shadows it, so the type "3"
                        // branch leaves the field unchanged.
                        List<TuWenHisBean.DataBean.RecipeSimpleInfoBean> recipeSimpleInfo = resp.getRecipeSimpleInfo();
                        List<RecipeSimpleInfo> recipeSimpleInfos = new ArrayList<>();
                        if (recipeSimpleInfo.size() > 0) {
                            for (int i = 0; i < recipeSimpleInfo.size(); i++) {
                                RecipeSimpleInfo recipeSimpleInfoClone = new RecipeSimpleInfo();
                                recipeSimpleInfoClone.setCode(recipeSimpleInfo.get(i).getCode());
                                // The string from Tools.getTime must parse as a long; if it does
                                // not, Long.parseLong throws NumberFormatException.
                                recipeSimpleInfoClone.setRecipeDate(Long.parseLong(Tools.getTime(recipeSimpleInfo.get(i).getRecipeDate())));
                                recipeSimpleInfoClone.setType(String.valueOf(recipeSimpleInfo.get(i).getType()));
                                recipeSimpleInfoClone.setDoctorId(recipeSimpleInfo.get(i).getDoctorId());
                                recipeSimpleInfos.add(recipeSimpleInfoClone);
                            }
                        }
                        bundle.putSerializable("chufangInfo", (Serializable) recipeSimpleInfos);
                        bundle.putInt("chufang_position", 0);
                        Intent intent = new Intent(mContext, TuWenChuFangActivity.class);
                        intent.putExtras(bundle);
                        IntentUtil.startActivity(mContext, intent);
                    }

                }

            }

            @Override
            public void historyMsgClick(TuWenHisBean.DataBean resp) {
                // Only type "2" records open the chat. State "2" or "0" maps to consult state 2
                // and any other state maps to 1, so state "1" gives 1.
                if (resp.getType().equals("2")) {
                    ReceptionListResp.ConsultContent consultContent = new ReceptionListResp.ConsultContent();
                    consultContent.setApply_id(resp.getApplyId());
                    consultContent.setUid(resp.getDoctorId());

                    if (resp.getState().equals("2") || resp.getState().equals("0")) {
                        consultContent.setState(2);
                    } else {
                        consultContent.setState(1);
                    }
                    IntentUtil.startActivity(WordArchivesFragment.this.getActivity(),
                            MsgAdviseActivity.actionToActivity(WordArchivesFragment.this.getActivity(), consultContent, null, resp.getDoctorId()));
                }
            }
        };
    }

    /**
     * Runs on the main thread and reloads only when the cached login state is true; otherwise the
     * event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWordRefreshEvent(TuwenRecordRefresh resp) {
        boolean loginAccess = PersonAppHolder.CacheData.isLogin();
        if (loginAccess) {
            doRefresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Unregisters from getActivity(), the same Activity used in setLoginReceiver. Setting the
        // field to null makes a repeated onDestroy skip this block.
        if (mBroadcastReceiver != null) {
            getActivity().unregisterReceiver(mBroadcastReceiver);
            mBroadcastReceiver = null;
        }
    }

    /**
     * Unlike the offline broadcast, an OfflineResp event only switches to the login prompt and
     * does not call doRefresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWordRefreshOfflineEvent(OfflineResp resp) {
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

    @Override
    public boolean hasMultBtn() {
        // Returning true enables the base class's extra button, which takes its label from
        // getMultText and its action from doMultText below, opening the doctor-team list.
        return true;
    }

    @Override
    public String getMultText() {
        return "去问诊";
    }

    @Override
    public void doMultText() {
        IntentUtil.startActivity(getActivity(), new Intent(getActivity(), TeamDocNewListActivity.class));
    }
}

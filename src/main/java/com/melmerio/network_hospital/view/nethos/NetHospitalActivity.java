/*
 * Shows the network-hospital doctor list and lets the user narrow it by province and by
 * department; tapping a doctor opens the details screen. The filter state is kept in this
 * activity's fields and read back through getDeptCode, getHosCode and getFromHome. Part of it also
 * lives in static fields shared with DiagnosePop and ProHospitalPop. The two pop-ups report a
 * choice by sending messages to the handler. Each message updates the labels and calls doRefresh.
 * While the activity is resumed, an Rx timer asks the presenter to reload every minute, and login
 * or logout broadcasts trigger a refresh as well.
 */
package com.melmerio.network_hospital.view.nethos;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.igoodstore.quicklibrary.comm.base.BaseRecycleViewActivity;
import com.igoodstore.quicklibrary.comm.util.IntentUtil;
import com.igoodstore.quicklibrary.comm.util.StatusBarUtil;
import com.igoodstore.quicklibrary.comm.util.StringUtil;
import com.igoodstore.quicklibrary.comm.util.SystemManageUtil;
import com.tendcloud.tenddata.TCAgent;
import com.melmerio.core.AppHolder;
import com.melmerio.network_hospital.R;
import com.melmerio.network_hospital.widget.DiagnosePop;
import com.melmerio.network_hospital.widget.ProHospitalPop;
import com.melmerio.person_comm_library.PersonConstant;
import com.melmerio.person_comm_library.model.bean.diagnose.Departments;
import com.melmerio.person_comm_library.model.bean.diagnose.Doctors;
import com.melmerio.person_comm_library.model.bean.resp.CommDocDataResp;
import com.melmerio.person_comm_library.model.yzp.ProvinceBean;
import com.melmerio.person_comm_library.util.Tools;
import com.melmerio.person_comm_library.view.commdoc.CommDeptHelper;
import com.melmerio.person_comm_library.view.commdoc.CommDocHistoryHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

/**
 * 网络医院
 */
public class NetHospitalActivity extends BaseRecycleViewActivity<Doctors, NetHospitalPresenter, NetHospitalAdapter> implements NetHospitalContract.INetHospitalView, View.OnClickListener, AppBarLayout.OnOffsetChangedListener {
    /**
     * Message codes for the handler. GET_DESIGNATION_DIAGNOSE_SUCCESS carries the chosen
     * department code in msg.obj.
     */
    private final static int GET_DESIGNATION_DIAGNOSE_SUCCESS = 6;
    private final static int FILTER_DOCTOR = 7;
    private final static int CANCEL_FILTER_WINDOW = 8;
    private boolean isFromHome;
    //科室
    private String mDeptCode = "0";
    private String mDeptName;
    /**
     * Department code still waiting to be matched to a row. It is set from the launching intent or
     * a hot-department click. showDepartmentPop turns it into DiagnosePop.select_item and then
     * empties it.
     */
    private String mDeptCode1;
    private TextView mTvProvinceType;
    private ImageView mIvProvinceType;
    private TextView mTvDepartmentType;

    private ImageView mIvDepartmentType;

    //省份
    public static String mProvince = "广东省";
    /**
     * These are public statics, so their values outlive this activity; FILTER_DOCTOR copies them
     * into the province label and the title bar.
     */
    public static String mProvinceHospital = "示例医";

    private int mWidth;

    private DiagnosePop mDiagnosePop;
    private ProHospitalPop mProHospitalPop;
    /**
     * Hospital code sent with searches and department requests. onDestroy restores it and
     * mFirstCode to this starting value, because statics outlive the activity.
     */
    public static String mGuangzhouHosCode = "00000024";
    /**
     * Hospital code of the last department list that was fetched. When it differs from
     * mGuangzhouHosCode, the cached list is fetched again.
     */
    public static String mFirstCode = "00000024";
    /**
     * Non-null only while the per-minute timer runs. onPause unsubscribes and nulls it, which is
     * how onResume knows to start a new one.
     */
    private Subscription mSubscription;

    private List<ProvinceBean> mProvinceList;
    private List<Departments> mDepartmentList;

    private LinearLayout mLlCondition;
    private RecyclerView mRvHotDept;
    private LinearLayout mLlCommDoc;
    private CommDeptHelper mCommDeptHelper;
    private CommDocHistoryHelper mCommDocHistoryHelper;
    private View mHisTitle;
    private View mHotDeptTitle;


    Handler handler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            switch (msg.what) {
                case GET_DESIGNATION_DIAGNOSE_SUCCESS: {
                    mDeptCode = (String) msg.obj;
                    // The name is read through the static select_item, so the pop-up must update
                    // select_item before it sends this message.
                    mDeptName = mDepartmentList.get(DiagnosePop.select_item).getDept_name();
                    TCAgent.onEvent(NetHospitalActivity.this, "网络问诊科室-" + mDeptName);
                    mTvDepartmentType.setText(mDeptName);
                    doRefresh();
                    break;
                }
                case FILTER_DOCTOR: {
                    mTvProvinceType.setText(mProvince);
                    mTitleHeaderBar.setTitle(mProvinceHospital);
                    // Changing the province resets the department filter to all departments: row
                    // 0, code "0", and no pending intent code.
                    DiagnosePop.select_item = 0;
                    mDeptCode = "0";
                    mDeptCode1 = "";
                    mTvDepartmentType.setText("全部科室");
                    doRefresh();
                    break;
                }
                case CANCEL_FILTER_WINDOW: {
                    // Clears the arrow state that onClick set when it opened a drop-down.
                    mIvDepartmentType.setSelected(false);
                    mIvProvinceType.setSelected(false);
                    break;
                }
            }
        }

    };

    @Override
    public void onAfterSetContentLayout(View contentView) {
        super.onAfterSetContentLayout(contentView);
        pagesize = 10000;
        isFromHome = getIntent().getBooleanExtra("is_chinese_medicine_doc", false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.net_hospital_activity;
    }

    @Override
    public String getToolBarTitle() {
        return AppHolder.getApplicationContext().getString(R.string.app_company_name);
    }

    @Override
    public String getMultTitle() {
        return "网络医院医生列表-广东省网络医院";
    }


    @Override
    public void initView(View view) {
        AppBarLayout appBarLayout = (AppBarLayout) findViewById(R.id.bar);
        appBarLayout.addOnOffsetChangedListener(this);

        mHisTitle = findViewById(R.id.rl_tuijian);
        mHotDeptTitle = findViewById(R.id.rl_home_title);
        mLlCommDoc = (LinearLayout) findViewById(R.id.ll_comm_doc);
        mRvHotDept = (RecyclerView) findViewById(R.id.rlv_function);
        mLlCondition = (LinearLayout) findViewById(R.id.select_condition_llayout);
        mTvProvinceType = (TextView) findViewById(R.id.province_typetv);
        mIvProvinceType = (ImageView) findViewById(R.id.province_typeimg);
        mTvDepartmentType = (TextView) findViewById(R.id.keshi_typetv);
        mIvDepartmentType = (ImageView) findViewById(R.id.keshi_typeimg);

        // In this mode the province bar gets no click listener and stays fixed, and the
        // hot-department and history sections are hidden.
        if (isFromHome) {
            StatusBarUtil.setColor(this, AppHolder.getApplicationContext().getResources().getColor(com.melmerio.person_comm_library.R.color.chinese_medicine_color), 0);
            mTitleHeaderBar.getRl_title().setBackgroundColor(getResources().getColor(com.melmerio.person_comm_library.R.color.chinese_medicine_color));
            mIvProvinceType.setVisibility(View.GONE);
            mTvProvinceType.setText("中医馆");
            mTitleHeaderBar.setTitle("中医馆");

            mHisTitle.setVisibility(View.GONE);
            mHotDeptTitle.setVisibility(View.GONE);
            mRvHotDept.setVisibility(View.GONE);
            mLlCommDoc.setVisibility(View.GONE);
        } else {
            findViewById(R.id.province_type_rlayout).setOnClickListener(this);
            mIvProvinceType.setVisibility(View.VISIBLE);
        }

        findViewById(R.id.rl_search).setOnClickListener(this);
        findViewById(R.id.keshi_type_rlayout).setOnClickListener(this);
        // A department code passed in by the caller becomes the starting filter. It also stays in
        // mDeptCode1 until showDepartmentPop finds its row.
        mDeptCode1 = getIntent().getStringExtra(PersonConstant.KEY_NET_DEPT_CODE);
        String deptNAME = getIntent().getStringExtra(PersonConstant.KEY_NET_DEPT_NAME);
        if (StringUtil.isNotEmpty(mDeptCode1)) {
            mDeptCode = mDeptCode1;
        }
        if (StringUtil.isNotEmpty(deptNAME)) {
            mTvDepartmentType.setText(deptNAME);
        }

        mWidth = Tools.displayW(this);
        mCommDeptHelper = new CommDeptHelper(mRvHotDept, this, false, new CommDeptHelper.OnDeptItemClickListener() {
            @Override
            public void OnItemClick(String dept_name, String dept_code) {
                mDeptCode = dept_code;
                mDeptCode1 = dept_code;
                mTvDepartmentType.setText(dept_name);
                doRefresh();
            }
        });
        mCommDocHistoryHelper = new CommDocHistoryHelper(mLlCommDoc, this, false, new CommDocHistoryHelper.RefreshListener() {
            @Override
            public void refresh() {

            }
        });
        // Reset here because select_item is static and may still hold a row chosen on an earlier
        // visit.
        DiagnosePop.select_item = 0;
        setLoginReceiver();
        // The timer starts here, so on the first onResume the live subscription prevents a second
        // timer from starting.
        doListRefresh();
        mPresenter.getCommData("");
    }

    @Override
    public void initPresenter() {
        mPresenter = new NetHospitalPresenter(this);
    }

    @Override
    public void initAdapter() {
        mAdapter = new NetHospitalAdapter(R.layout.video_diag_list_item, new ArrayList<Doctors>(), this);
    }


    @Override
    public void onClick(View v) {
        // Clicks for which Tools.isDoubleClick() returns true are ignored.
        if (!Tools.isDoubleClick()) {
            int vId = v.getId();
            if (vId == R.id.rl_search) {
                Intent intent = new Intent();
                intent.putExtra("linsi_content", mGuangzhouHosCode);
                intent.putExtra("linsi_data", isFromHome);
                intent.setClassName(this, "com.melmerio.m.melmerio.modular.others.videohosearch.VideoDocSearchActivity");
                IntentUtil.startActivity(this, intent);
            } else if (vId == R.id.province_type_rlayout) {//地区下拉
                mIvProvinceType.setSelected(true);
                // The first open fetches the provinces. setProvinceList then caches them and shows
                // the pop-up, so later opens skip the request.
                if (mProvinceList == null) {
                    mPresenter.getProvince();
                } else {
                    showProvincePop();
                }
            } else if (vId == R.id.keshi_type_rlayout) {//科室下拉
                mIvDepartmentType.setSelected(true);
                // The list is fetched again when none is cached or the hospital code has changed
                // since the last fetch. mFirstCode is updated first, so the next open with the
                // same hospital reuses the cache.
                if (mDepartmentList == null || !mFirstCode.equals(mGuangzhouHosCode)) {
                    mFirstCode = mGuangzhouHosCode;
                    mPresenter.getDepartment(mGuangzhouHosCode);
                } else {
                    showDepartmentPop();
                }
            }
        }
    }

    @Override
    public void setProvinceList(List<ProvinceBean> proList) {
        mProvinceList = proList;
        showProvincePop();
    }

    @Override
    public void setDepartment(List<Departments> departments) {
        if (mDepartmentList != null && mDepartmentList.size() > 0) {
            mDepartmentList.clear();
        }
        mDepartmentList = departments;
        showDepartmentPop();
    }

    @Override
    public void showProvincePop() {
        if (mProHospitalPop == null) {
            mProHospitalPop = new ProHospitalPop(this, mWidth, mProvinceList, handler, 1);
        }
        mProHospitalPop.showAsDropDown(mLlCondition);
    }

    @Override
    public void showDepartmentPop() {
        // The pop-up is built once. Each call then pushes the current list into its adapter with
        // setList, so a list that was fetched again is still shown.
        if (mDiagnosePop == null) {
            mDiagnosePop = new DiagnosePop(this, mWidth, mDepartmentList, handler, 1);
        }
        if (StringUtil.isNotEmpty(mDeptCode1)) {
            // Example: mDeptCode1 "12" with rows coded "10" and "12" sets select_item to 1 and
            // empties mDeptCode1, so later opens keep the user's own choice. When no row matches,
            // both values stay unchanged.
            for (int i = 0; i < mDepartmentList.size(); i++) {
                if (mDeptCode1.equals(mDepartmentList.get(i).getDept_code())) {
                    DiagnosePop.select_item = i;
                    mDeptCode1 = "";
                    break;
                }
            }
        }
        mDiagnosePop.getAdapter().setList(mDepartmentList);
        mDiagnosePop.showAsDropDown(mLlCondition);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts the timer that onPause stopped. The check keeps a second timer from starting
        // while one still runs.
        if (mSubscription == null || mSubscription.isUnsubscribed()) {
            doListRefresh();
        }
    }

    @Override
    public String getDeptCode() {
        return mDeptCode;
    }

    @Override
    public String getHosCode() {
        return mGuangzhouHosCode;
    }

    @Override
    public boolean getFromHome() {
        return isFromHome;
    }

    @Override
    public void getDataSuccess(CommDocDataResp commDocDataResp) {
        mCommDeptHelper.refreshData(commDocDataResp.getDept_list());
        // The history title is hidden when the doctor list is null or empty. Nothing here makes it
        // visible again.
        if (commDocDataResp.getDoctor_info() == null || commDocDataResp.getDoctor_info().size() < 1) {
            mHisTitle.setVisibility(View.GONE);
        }
        mCommDocHistoryHelper.refreshData(commDocDataResp.getDoctor_info());
    }

    /**
     * 跳转到医生详情
     *
     * @param adapter
     * @param view
     * @param position
     */
    @Override
    public void onRecycleItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onRecycleItemClick(adapter, view, position);
        Bundle bundle = new Bundle();
        // Only the doctor's name and is_expert flag are passed on; the details screen is started
        // by its class name string.
        Doctors doctors = mAdapter.getItem(position);
        bundle.putString("doctorname", doctors.getMember_name());
        bundle.putInt("is_expert", doctors.getIs_expert());
        Intent intent = new Intent();
        intent.setClassName(this, "com.melmerio.person.view.activity.TuWenDiagnose.NetHospitalDoctorDetailsActivity");
        intent.putExtras(bundle);
        IntentUtil.startActivity(this, intent);
    }

    /**
     * Listens for the loginsuccess and loginout actions so the list reloads when the login state
     * changes. The receiver is unregistered in onDestroy.
     */
    private void setLoginReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("loginsuccess");
        filter.addAction("loginout");
        // From API 33 on, registered not exported, so only broadcasts sent from this app reach it.
        if (android.os.Build.VERSION.SDK_INT >= 33) {
            registerReceiver(loginReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(loginReceiver, filter);
        }
    }

    BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("loginsuccess") || intent.getAction().equals("loginout")) {
                NetHospitalActivity.this.doRefresh();
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The shared statics go back to their starting values, so the next visit begins on the
        // default hospital code and the first province row.
        mGuangzhouHosCode = "00000024";
        mFirstCode = "00000024";
        ProHospitalPop.select_province_item = 0;
        if (loginReceiver != null) {
            unregisterReceiver(loginReceiver);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mSubscription != null) {
            mSubscription.unsubscribe();
            mSubscription = null;
        }
    }

    /**
     * The interval's first tick comes one minute after subscribing. Each tick reloads only when
     * SystemManageUtil reports a network connection.
     */
    void doListRefresh() {
        mSubscription = Observable.interval(1, TimeUnit.MINUTES).subscribe(new Subscriber<Long>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Long aLong) {
                if (SystemManageUtil.checkNetWorkStatue(getApplicationContext())) {
                    mPresenter.doRefreshList();
                }
            }
        });
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Pull-to-refresh is allowed only while the app bar is fully expanded. For example, an
        // offset of -40 after a partial collapse disables it until the bar returns to 0.
        setCanRefresh(verticalOffset == 0);
    }
}

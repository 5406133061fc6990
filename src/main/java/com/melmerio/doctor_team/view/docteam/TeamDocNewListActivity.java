/*
 * Shows a refreshable list of specialist doctors that can be narrowed by department, permission
 * and hospital, each held as a code string that starts as "0". The presenter fetches each option
 * list only when its header is first tapped. The matching setXList callback stores that list and
 * opens a drop-down pop-up, which is built once and reused. Choosing an option writes the code,
 * updates the header label and calls doRefresh, while the get*Code methods hand the current codes
 * back to the presenter. Intent extras can switch the screen to a fixed-department mode or
 * preselect a department.
 */
package com.melmerio.doctor_team.view.docteam;

import android.content.Intent;
import android.os.Bundle;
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
import com.tendcloud.tenddata.TCAgent;
import com.melmerio.core.AppHolder;
import com.melmerio.doctor_team.R;
import com.melmerio.doctor_team.widget.TeamDocDeptPop;
import com.melmerio.doctor_team.widget.TeamDocHosPop;
import com.melmerio.doctor_team.widget.TeamDocPremissonPop;
import com.melmerio.person_comm_library.model.bean.TeamDocPermissionResp;
import com.melmerio.person_comm_library.model.bean.index.HomeChineseMedicine;
import com.melmerio.person_comm_library.model.bean.resp.CommDocDataResp;
import com.melmerio.person_comm_library.model.bean.resp.DeptResp;
import com.melmerio.person_comm_library.model.bean.resp.DoctorResp;
import com.melmerio.person_comm_library.model.bean.resp.HosResp;
import com.melmerio.person_comm_library.util.Tools;
import com.melmerio.person_comm_library.view.commdoc.CommDeptHelper;
import com.melmerio.person_comm_library.view.commdoc.CommDocHistoryHelper;

import java.util.ArrayList;
import java.util.List;

public class TeamDocNewListActivity extends BaseRecycleViewActivity<DoctorResp, TeamDoctorListPresenter, TeamDoctorListAdapter> implements TeamDoctorListContract.ITeamDoctorListView, View.OnClickListener, AppBarLayout.OnOffsetChangedListener {


    private RecyclerView mRvHotDept;
    private TextView mTvPremissonChoose, mTvHosChoose, mTvDeptChoose;
    private ImageView mIvPremisson, mIvDept, mIvHos;
    /**
     * Null until the first department list arrives; onClick uses that null to choose between
     * fetching the list and showing the pop-up.
     */
    private List<DeptResp> mDeptRespList;
    /**
     * Built once, on first show, from the list held at that moment, and reused afterwards.
     */
    private TeamDocDeptPop mTeamDocDeptPop;
    private TeamDocPremissonPop mTeamDocPremissonPop;
    private TeamDocHosPop mTeamDocHosPop;
    /**
     * Null until the first permission list arrives, which decides fetch versus show in onClick.
     */
    private List<TeamDocPermissionResp> mPermissionRespList;
    /**
     * 科室编码
     */
    private String dept_Code = "0";
    /**
     * 权限编码
     */
    private String permission_Code = "0";
    /**
     * 医院编码
     */
    private String hos_code = "0";
    private List<HosResp> mHosRespList;
    /**
     * Screen width from Tools.displayW, passed to every pop-up constructor.
     */
    private int mWidth;
    /**
     * Anchor row under which all three pop-ups drop down.
     */
    private LinearLayout mSelectView;
    /**
     * 是否用作中医馆专用
     */
    private boolean isFromHome = false;




    @Override
    public String getMultTitle() {
        return "专科专家医生列表";
    }

    @Override
    public void initAdapter() {
        mAdapter = new TeamDoctorListAdapter(R.layout.doc_diagnose_new_item, new ArrayList<>(), isFromHome);
    }

    @Override
    public void onAfterSetContentLayout(View contentView) {
        super.onAfterSetContentLayout(contentView);
        // The "linsi_content" extra turns on the Chinese-medicine-hall mode used throughout:
        // tinted bars, a fixed department and a different title.
        isFromHome = getIntent().getBooleanExtra("linsi_content", false);
    }

    @Override
    public void initView(View view) {
        AppBarLayout appBarLayout = findViewById(R.id.bar);
        // Registers onOffsetChanged, which gates pull-to-refresh on the app bar position.
        appBarLayout.addOnOffsetChangedListener(this);
        if (isFromHome){
            StatusBarUtil.setColor(this, AppHolder.getApplicationContext().getResources().getColor(R.color.chinese_medicine_color), 0);
        }

        mHisTitle = findViewById(R.id.rl_tuijian);
        mLlCommDoc = findViewById(R.id.ll_comm_doc);
        mRvHotDept = findViewById(R.id.rlv_function);
        mSelectView = findViewById(R.id.select_condition_llayout);
        mTvDeptChoose = findViewById(R.id.tv_dept_choose);
        mTvPremissonChoose = findViewById(R.id.tv_premisson_choose);
        mTvHosChoose = findViewById(R.id.tv_hos_choose);
        mIvHos = findViewById(R.id.iv_hos_icon);
        mIvDept = findViewById(R.id.iv_dept_icon);
        mIvPremisson = findViewById(R.id.iv_premisson_icon);
        findViewById(R.id.rl_premisson).setOnClickListener(this);
        mWidth = Tools.displayW(this);
        findViewById(R.id.rl_search).setOnClickListener(this);
        findViewById(R.id.rl_hos).setOnClickListener(this);
        // When "comefrom" is set, the department code arrives in "dept_code" and the department
        // list is requested at once; while the flag stays true, setZtDept matches this code
        // against a department list.
        comefromInfo = getIntent().getBooleanExtra("comefrom", false);
        if (comefromInfo) {
            dept_Code = getIntent().getStringExtra("dept_code");
            mPresenter.getDeptList();

        }
        // In fixed-department mode the code comes from the serialized HomeChineseMedicine in
        // "linsi_data". The department header gets a hidden arrow and no click listener, so the
        // filter cannot be changed from that header.
        if (isFromHome) {
            mHomeChineseMedicine = (HomeChineseMedicine) getIntent()
                    .getSerializableExtra("linsi_data");
            dept_Code = mHomeChineseMedicine.getDept_code();
            mTitleHeaderBar.getTitleTextView().setText("中医馆");
            mTvDeptChoose.setText(mHomeChineseMedicine.getDept_name());
            mIvDept.setVisibility(View.INVISIBLE);
            mTitleHeaderBar.getRl_title().setBackgroundColor(getResources().getColor(R.color.chinese_medicine_color));
        } else {

            findViewById(R.id.rl_dept).setOnClickListener(this);
        }
        // Tapping a hot-department shortcut sets both dept_Code and mDeptCode1; mDeptCode1 lets
        // showDeptPop highlight the same entry the next time the pop-up opens.
        mCommDeptHelper = new CommDeptHelper(mRvHotDept, this, false, new CommDeptHelper.OnDeptItemClickListener() {
            @Override
            public void OnItemClick(String dept_name, String dept_code1) {

                dept_Code = dept_code1;
                mDeptCode1 = dept_code1;
                mTvDeptChoose.setText(dept_name);
                doRefresh();
            }
        });

        // The history helper's refresh callback does nothing here.
        mCommDocHistoryHelper = new CommDocHistoryHelper(mLlCommDoc, this, false, new CommDocHistoryHelper.RefreshListener() {
            @Override
            public void refresh() {

            }
        });

        mPresenter.getCommData("1");
    }

    @Override
    public void initPresenter() {
        mPresenter = new TeamDoctorListPresenter(this);
    }

    @Override
    public String getToolBarTitle() {
        return "专科专家";
    }

    @Override
    public int getColorPrimary() {
        if (isFromHome) {
            return getResources().getColor(R.color.chinese_medicine_color);
        } else {
            return super.getColorPrimary();
        }
    }

    @Override
    public String getDeptCode() {
        // An empty code is sent as "0", the same value the field starts with.
        return StringUtil.isEmpty(dept_Code) ? "0" : dept_Code;
    }

    @Override
    public String getPremissonCode() {
        // Unlike the other two codes, this one is returned as stored, with no empty check.
        return permission_Code;
    }

    @Override
    public String getHosCode() {
        return StringUtil.isEmpty(hos_code) ? "0" : hos_code;
    }

    @Override
    public void showDeptPop() {
        // Built on the first call only; later calls just apply any preselection and show the
        // existing pop-up.
        if (mTeamDocDeptPop == null) {
            mTeamDocDeptPop = new TeamDocDeptPop(this, mWidth, mDeptRespList, new TeamDocDeptPop.DeptChooseListener() {
                @Override
                public void refreshData(String deptCode, String deptName) {
                    // An empty deptCode keeps the previous filter and label, but the list is
                    // refreshed anyway. Only a non-empty choice is logged to TCAgent, with the
                    // department name in the event id.
                    if (StringUtil.isNotEmpty(deptCode)) {
                        dept_Code = deptCode;
                        mTvDeptChoose.setText(deptName);
                        TCAgent.onEvent(TeamDocNewListActivity.this, "专科专家科室-" + deptName);
                    }
                    doRefresh();
                }

                @Override
                public void updataUi() {
                    // The pop-up calls this to clear the arrow's selected state that onClick set.
                    mIvDept.setSelected(false);
                }
            });
        }

        // select_dept_item is static on TeamDocDeptPop, shared by every pop-up. mDeptCode1 is
        // cleared after a match so the preselection is applied only once.
        if (StringUtil.isNotEmpty(mDeptCode1)) {
            // For example, if mDeptCode1 is "12" and the third entry carries that code,
            // select_dept_item becomes 2.
            for (int i = 0; i < mDeptRespList.size(); i++) {

                if (mDeptCode1.equals(mDeptRespList.get(i).getDept_code())) {
                    TeamDocDeptPop.select_dept_item = i;
                    mDeptCode1 = "";
                    break;
                }
            }
        }
        mTeamDocDeptPop.showAsDropDown(mSelectView);
    }

    @Override
    public void showPremissonPop() {
        if (mTeamDocPremissonPop == null) {
            mTeamDocPremissonPop = new TeamDocPremissonPop(this, mWidth, mPermissionRespList, new TeamDocPremissonPop.PremissonChooseListener() {
                @Override
                public void refreshData(String premissonCode, String name) {
                    if (StringUtil.isNotEmpty(premissonCode)) {
                        permission_Code = premissonCode;
                        mTvPremissonChoose.setText(name);
                    }
                    doRefresh();

                }

                @Override
                public void updataUi() {
                    mIvPremisson.setSelected(false);
                }
            });

        }
        mTeamDocPremissonPop.showAsDropDown(mSelectView);
    }

    @Override
    public void showHosPop() {

        if (mTeamDocHosPop == null) {
            mTeamDocHosPop = new TeamDocHosPop(this, mWidth, mHosRespList, new TeamDocHosPop.HosChooseListener() {
                @Override
                public void refreshData(String premissonCode, String premissionName) {
                    if (StringUtil.isNotEmpty(premissonCode)) {
                        hos_code = premissonCode;
                        mTvHosChoose.setText(premissionName);
                    }
                    doRefresh();
                }

                @Override
                public void updataUi() {
                    mIvHos.setSelected(false);
                }
            });

        }
        mTeamDocHosPop.showAsDropDown(mSelectView);
    }

    @Override
    public void setDeptList(List<DeptResp> deptList) {
        // Keeps the list so later taps skip the request, then opens the pop-up straight away.
        mDeptRespList = deptList;

        showDeptPop();
    }

    @Override
    public void setPremissonList(List<TeamDocPermissionResp> permissionRespList) {
        mPermissionRespList = permissionRespList;
        showPremissonPop();
    }

    /**
     * True while an incoming department code still waits to be matched; setZtDept clears it on the
     * first match, so the matching happens only once.
     */
    private boolean comefromInfo;

    @Override
    public boolean getComefrom() {
        return comefromInfo;
    }

    @Override
    public void setZtDept(List<DeptResp> deptList) {
        // With dept_Code "5" and a list whose entry 3 has code "5", the label becomes that entry's
        // name and select_dept_item becomes 3. With no match the flag stays set.
        if (comefromInfo) {
            for (int i = 0; i < deptList.size(); i++) {
                if (dept_Code.equals(deptList.get(i).getDept_code())) {
                    mTvDeptChoose.setText(deptList.get(i).getDept_name());
                    comefromInfo = false;
                    TeamDocDeptPop.select_dept_item = i;
                    break;
                }
            }

        }

    }

    /**
     * Package-private code of the last hot-department tap, consumed and cleared by showDeptPop.
     */
    String mDeptCode1;

    private CommDeptHelper mCommDeptHelper;


    @Override
    public void getDataSuccess(CommDocDataResp commDocDataResp) {
        mCommDeptHelper.refreshData(commDocDataResp.getDept_list());
        // The recent-doctor title is hidden when doctor_info is null or empty, and nothing in this
        // class makes it visible again.
        if (commDocDataResp.getDoctor_info() == null || commDocDataResp.getDoctor_info().size() < 1) {
            mHisTitle.setVisibility(View.GONE);
        }
        mCommDocHistoryHelper.refreshData(commDocDataResp.getDoctor_info());
    }

    @Override
    public void setHosList(List<HosResp> hosList) {
        mHosRespList = hosList;
        showHosPop();
    }


    @Override
    public int getLayoutId() {

        return R.layout.doc_team_search_activity;
    }

    private View mHisTitle;
    private LinearLayout mLlCommDoc;

    private CommDocHistoryHelper mCommDocHistoryHelper;


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_dept) {
            mIvDept.setSelected(true);
            // On the first tap the list is fetched and the pop-up opens from setDeptList; later
            // taps show the pop-up directly.
            if (mDeptRespList == null) {
                mPresenter.getDeptList();
            } else {
                showDeptPop();
            }
        } else if (id == R.id.rl_premisson) {
            mIvPremisson.setSelected(true);
            if (mPermissionRespList == null) {
                mPresenter.getPremissonList();

            } else {
                showPremissonPop();
            }

        } else if (id == R.id.rl_search) {
            Intent mIntent = new Intent();
            // In fixed-department mode the search screen gets the flag, plus the department code
            // as "linsi_data". Here that extra is a plain string, not the serialized object this
            // screen received.
            if (isFromHome) {
                mIntent.putExtra("linsi_content",isFromHome);
                mIntent.putExtra("linsi_data",dept_Code);
            }
            // The target is named by a string, so it is resolved at run time rather than checked
            // at compile time.
            mIntent.setClassName(this,"com.melmerio.m.melmerio.modular.others.teamdocsearch.DocTeamSearchActivity");
            IntentUtil.startActivity(this,mIntent);

        } else if (id == R.id.rl_hos) {
            mIvHos.setSelected(true);
            if (mHosRespList == null) {
                mPresenter.getHosList();
            } else {

                showHosPop();
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The selection indexes are static on the pop-up classes and would otherwise carry over
        // into the next instance of this screen. The department index is reset unconditionally
        // because setZtDept can set it before that pop-up is ever built.
        if (mTeamDocPremissonPop != null) {
            TeamDocPremissonPop.select_premisson_item=0;
        }
        TeamDocDeptPop.select_dept_item=0;
        if (mTeamDocHosPop != null) {
            TeamDocHosPop.select_hos_item=0;
        }

    }

    private HomeChineseMedicine mHomeChineseMedicine;

    @Override
    public void onRecycleItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onRecycleItemClick(adapter, view, position);
        Bundle bundle = new Bundle();
        // Only the doctor's name and is_expert flag go to the detail screen, read from the adapter
        // row at the clicked position.
        bundle.putString("doctorname",mAdapter.getData().get(position).getMember_name());
        bundle.putInt("is_expert",mAdapter.getData().get(position).getIs_expert());
        IntentUtil.startActivity(this,new Intent(this,TeamDoctorDetailActivity.class).putExtras(bundle));
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        // An offset of 0 means the app bar is fully expanded, and pull-to-refresh is allowed only
        // then.
        setCanRefresh(i == 0);
    }
}

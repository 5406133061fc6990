/*
 * Screen that lists team doctors for one department, built on BaseRecycleViewActivity, which calls
 * the init hooks and getters overridden here. The department arrives as a serializable intent
 * extra under YytBussConstant.DEPTRESP and supplies both the toolbar title and the code returned
 * by getDeptCode. Hospital and permission codes are null here. Tapping a row opens the doctor
 * detail screen with that row's name and expert flag.
 */
package com.melmerio.doctor_team.view.docteam;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.igoodstore.quicklibrary.comm.base.BaseRecycleViewActivity;
import com.igoodstore.quicklibrary.comm.util.IntentUtil;
import com.igoodstore.quicklibrary.comm.util.StringUtil;
import com.melmerio.doctor_team.R;
import com.melmerio.person_comm_library.YytBussConstant;
import com.melmerio.person_comm_library.model.bean.TeamDocPermissionResp;
import com.melmerio.person_comm_library.model.bean.resp.CommDocDataResp;
import com.melmerio.person_comm_library.model.bean.resp.DeptResp;
import com.melmerio.person_comm_library.model.bean.resp.DoctorResp;
import com.melmerio.person_comm_library.model.bean.resp.HosResp;

import java.util.ArrayList;
import java.util.List;

public class TeamDoctorListActivity extends BaseRecycleViewActivity<DoctorResp, TeamDoctorListPresenter, TeamDoctorListAdapter> implements TeamDoctorListContract.ITeamDoctorListView {


    /**
     * Assigned only inside getToolBarTitle, so getDeptCode returns an empty string until the title
     * has been requested.
     */
    private DeptResp mDeptResp;//科室信息

    @Override
    public void initPresenter() {
        mPresenter = new TeamDoctorListPresenter(this);
    }

    @Override
    public void initAdapter() {
        mAdapter = new TeamDoctorListAdapter(R.layout.doc_diagnose_new_item, new ArrayList());
    }

    @Override
    public void initView(View contentView) {
    }


    @Override
    public String getToolBarTitle() {
        // Reads the extra again each time the title is requested; a missing extra gives an empty
        // title, and so does a department with an empty name.
        mDeptResp = (DeptResp) getIntent().getSerializableExtra(YytBussConstant.DEPTRESP);

        if (null == mDeptResp) {
            return "";
        }

        if (mDeptResp != null && StringUtil.isNotEmpty(mDeptResp.getDept_name())) {
            return mDeptResp.getDept_name();
        }
        return "";
    }

    @Override
    public String getDeptCode() {
        // Returns an empty string rather than null when there is no department or its code is
        // empty.
        return mDeptResp != null && StringUtil.isNotEmpty(mDeptResp.getDept_code()) ? mDeptResp.getDept_code() : "";
    }


    @Override
    public String getPremissonCode() {
        return null;
    }

    @Override
    public String getHosCode() {
        return null;
    }

    @Override
    public void showDeptPop() {
    }

    @Override
    public void showPremissonPop() {
    }

    @Override
    public void showHosPop() {
    }


    /**
     * position indexes the adapter's current data list, and the values go under the keys
     * doctorname and is_expert for the detail screen to read.
     */
    @Override
    public void onRecycleItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onRecycleItemClick(adapter, view, position);
        Bundle bundle = new Bundle();
        bundle.putString("doctorname", mAdapter.getData().get(position).getMember_name());
        bundle.putInt("is_expert", mAdapter.getData().get(position).getIs_expert());
        IntentUtil.startActivity(this, new Intent(this, TeamDoctorDetailActivity.class).putExtras(bundle));
    }


    @Override
    public void setDeptList(List<DeptResp> deptList) {

    }

    @Override
    public void setPremissonList(List<TeamDocPermissionResp> permissionRespList) {

    }

    @Override
    public void setHosList(List<HosResp> hosResp) {

    }

    @Override
    public boolean getComefrom() {
        return false;
    }

    @Override
    public void setZtDept(List<DeptResp> deptList) {

    }

    @Override
    public void getDataSuccess(CommDocDataResp commDocDataResp) {
    }
}

/*
 * Shows a list of doctors through the shared recycler-view activity base, with rows drawn by
 * PlasticDocListAdapter and data loaded by PlasticDocListPresenter. The doctor type comes from the
 * launching intent and is exposed through getDocType, part of the list view contract. Tapping a
 * row opens either a team or a single-doctor detail screen, both named by class string.
 */
package com.melmerio.person_comm_library.view.plastic;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.igoodstore.quicklibrary.comm.base.BaseRecycleViewActivity;
import com.igoodstore.quicklibrary.comm.util.IntentUtil;
import com.igoodstore.quicklibrary.comm.util.StringUtil;
import com.melmerio.person_comm_library.R;
import com.melmerio.person_comm_library.model.bean.resp.DoctorResp;

import java.util.ArrayList;

public class PlasticDocListActivity extends BaseRecycleViewActivity<DoctorResp,PlasticDocListPresenter ,PlasticDocListAdapter> implements
        PlasticDocListContract.IPlasticDocListView{

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // This may be absent, for example when opened from the detail screen. getDocType then
        // supplies the default. Read before super.onCreate, which already loads the list.
        mDocType=getIntent().getStringExtra("linsi_data");
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initAdapter() {
        // Starts empty; rows arrive later from loaded data.
        mAdapter = new PlasticDocListAdapter(R.layout.video_diag_list_item1, new ArrayList<DoctorResp>());
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void initPresenter() {
        mPresenter=new PlasticDocListPresenter(this);
    }

    @Override
    public String getMultTitle() {
        return "医疗美容医生列表";
    }

    @Override
    public String getToolBarTitle() {
        return "医疗美容专家";
    }

    @Override
    public void onRecycleItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onRecycleItemClick(adapter, view, position);

        // Takes the tapped doctor from the adapter's current data by position.
        final DoctorResp item = mAdapter.getData().get(position);

        // Uses the same routing as the detail screen's banner: "2" opens the team screen with
        // is_expert 0, and anything else opens the single-doctor screen with the doctor's own
        // is_expert.
        if ("2".equals(item.getIsallteam())) {
            Intent mIntent = new Intent();
            mIntent.putExtra("doctorname", item.getMember_name());
            mIntent.putExtra("is_expert", 0);
            mIntent.putExtra("linsi_data",true);
            mIntent.setClassName(this, "com.melmerio.doctor_team.view.docteam.TeamDoctorDetailActivity");
            IntentUtil.startActivity(this,mIntent);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("doctorname", item.getMember_name());
            bundle.putInt("is_expert", item.getIs_expert());
            bundle.putBoolean("linsi_data",true);
            Intent mIntent = new Intent();
            mIntent.putExtras(bundle);
            mIntent.setClassName(this, "com.melmerio.person.view.activity.TuWenDiagnose.NetHospitalDoctorDetailsActivity");
            IntentUtil.startActivity(this,mIntent);

        }
    }


    private String mDocType;

    @Override
    public String getDocType() {
        // Falls back to "2" when the extra is null or empty. For example, opening from the detail
        // screen, which sends no extras, yields "2".
        return StringUtil.isNotEmpty(mDocType)?mDocType:"2";
    }
}

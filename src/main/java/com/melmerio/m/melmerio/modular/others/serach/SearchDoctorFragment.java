/*
 * Shows doctor search results in a RecyclerView, in one of two row styles chosen by the int
 * argument that initView reads. A caller creates it with InstanceFragment and then calls
 * refresh(key). SearchDoctorPresenter fetches the list and calls back getDocListSuccess, which
 * puts the data into the attached adapter and shows or hides the no-data text. Row clicks open a
 * detail screen built from the list stored in doctorRespList, so that field and the adapter's data
 * must hold the same rows.
 */
package com.melmerio.m.melmerio.modular.others.serach;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.igoodstore.quicklibrary.comm.base.BaseFragment;
import com.igoodstore.quicklibrary.comm.util.IntentUtil;
import com.igoodstore.quicklibrary.comm.util.ItemDecorationUtil;
import com.melmerio.doctor_team.view.docteam.TeamDoctorDetailActivity;
import com.melmerio.m.melmerio.R;
import com.melmerio.m.melmerio.modular.others.teamdocsearch.DocTeamSearchAdapter;
import com.melmerio.m.melmerio.modular.others.videohosearch.VideoDocSearchAdapter;
import com.melmerio.person.view.activity.TuWenDiagnose.NetHospitalDoctorDetailsActivity;
import com.melmerio.person_comm_library.model.bean.resp.DoctorResp;

import java.util.ArrayList;
import java.util.List;

public class SearchDoctorFragment extends BaseFragment<String, SearchDoctorPresenter> implements SearchDoctorContract.ISearchDoctorView {
    /**
     * Stores the type under "linsi_content", which initView reads back. Create the fragment
     * through this method so that getArguments() returns a bundle.
     */
    public static SearchDoctorFragment InstanceFragment(int linsi_content) {
        SearchDoctorFragment fragment = new SearchDoctorFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("linsi_content", linsi_content);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.mult_search_list_layout;
    }


    private DocTeamSearchAdapter mDocTeamSearchAdapter;
    private VideoDocSearchAdapter mVideoDocSearchAdapter;
    private TextView mTvNoData;
    private int mType;//用于区别　1和２　传进来的类型的　１代表团队医生搜索　其余的都是视频义诊搜索
    private RecyclerView mRecyclerView;

    @Override
    public void initView(View view) {
        mTvNoData = (TextView) findView(R.id.tv_no_data);
        mType = getArguments().getInt("linsi_content");
        mRecyclerView = (RecyclerView) findView(R.id.rlv_doc);
        // Both adapters are built with empty lists, but only one is attached. getDocListSuccess
        // picks an adapter by the same mType test, so the attached adapter is always the one that
        // gets the data.
        mVideoDocSearchAdapter = new VideoDocSearchAdapter(R.layout.video_diag_list_item, new ArrayList<DoctorResp>(), getActivity());
        mDocTeamSearchAdapter = new DocTeamSearchAdapter(R.layout.doc_diagnose_new_item, new ArrayList<DoctorResp>(), getActivity());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        if (mType == 1) {
            mRecyclerView.setAdapter(mDocTeamSearchAdapter);
        } else {
            mRecyclerView.setAdapter(mVideoDocSearchAdapter);
        }
        ItemDecorationUtil.addItemDecorationSmall(mRecyclerView);

        // The position indexes doctorRespList, not the adapter. This works because
        // getDocListSuccess gives the adapter the same list reference it stores.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mType == 1) {
                    // The team detail screen gets is_expert fixed at 0, while the other branch
                    // passes the row's own is_expert value.
                    IntentUtil.startActivity(getActivity(), new Intent(getActivity(), TeamDoctorDetailActivity.class)
                            .putExtra("doctorname", doctorRespList.get(position).getMember_name()).putExtra("is_expert", 0));
                } else {
                    Intent intent = new Intent(getActivity(), NetHospitalDoctorDetailsActivity.class);
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("doctorname", doctorRespList.get(position).getMember_name());
                    bundle1.putInt("is_expert", doctorRespList.get(position).getIs_expert());
                    intent.putExtras(bundle1);
                    IntentUtil.startActivity(getActivity(), intent);
                }
            }
        });

    }

    @Override
    public void initPresenter() {
        mPresenter = new SearchDoctorPresenter(this);
    }

    @Override
    public void loadSuccess(String s) {

    }

    @Override
    public void loadFail(String msg) {

    }

    @Override
    public void refresh(String key) {
        // The type is sent to the presenter as text, so mType 1 becomes "1". Any other value is
        // sent as its own digits, for example "2", even though it selects the video adapter here.
        mPresenter.getDocList(key, mType + "");
    }

    /**
     * Shared by the click listener and getDocListSuccess. It starts empty, so before any results
     * arrive there are no rows to index.
     */
    List<DoctorResp> doctorRespList = new ArrayList<>();

    @Override
    public void getDocListSuccess(List<DoctorResp> doctorRespList) {
        if (doctorRespList != null && doctorRespList.size() > 0) {
            // Keeps the incoming reference, and the adapter below gets that same reference, so
            // clicks and displayed rows line up.
            this.doctorRespList = doctorRespList;
            if (mType == 1) {
                mDocTeamSearchAdapter.setNewData(doctorRespList);
                mDocTeamSearchAdapter.notifyDataSetChanged();
            } else {
                mVideoDocSearchAdapter.setNewData(doctorRespList);
                mVideoDocSearchAdapter.notifyDataSetChanged();
            }
            mTvNoData.setVisibility(View.GONE);
        } else {
            // A null or empty result clears the list kept from the last success in place and
            // passes it back to the adapter. If that list is the one the adapter already holds,
            // both end up empty.
            this.doctorRespList.clear();
            if (mType == 1) {
                mDocTeamSearchAdapter.setNewData(this.doctorRespList);
                mDocTeamSearchAdapter.notifyDataSetChanged();
            } else {
                mVideoDocSearchAdapter.setNewData(this.doctorRespList);
                mVideoDocSearchAdapter.notifyDataSetChanged();
            }
            mTvNoData.setVisibility(View.VISIBLE);
        }
    }

}

/*
 * Shows one tab's list of doctors of a given type and opens a doctor's detail screen when a row is
 * tapped. The type travels in the fragment arguments under "linsi_content_1", is read back by
 * getDocType, and is given both to the adapter and, through the view contract, to the presenter's
 * requests.
 */
package com.melmerio.m.melmerio.modular.usercenter.mydoctor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.igoodstore.quicklibrary.comm.base.BaseRecycleViewFragment;
import com.melmerio.doctor_team.view.docteam.TeamDoctorDetailActivity;
import com.melmerio.m.melmerio.R;
import com.melmerio.person_comm_library.model.bean.resp.CollectListDataResp;

import java.util.ArrayList;

/**
 * 类说明：关注的医生
 */

public class RelatedDocFragment extends BaseRecycleViewFragment<CollectListDataResp,RelatedDocPresenter,RelatedDocAdapter> implements RelatedDocContract.IRelatedDocView {


    public static RelatedDocFragment newInstance(int doc_type) {
        Bundle args = new Bundle();
        // newInstance is the way the type gets into the fragment; a fragment built without it
        // falls back to type 3.
        args.putInt("linsi_content_1", doc_type);
        RelatedDocFragment fragment = new RelatedDocFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(View contentView) {

    }

    @Override
    public void initPresenter() {
        mPresenter = new RelatedDocPresenter(this);
    }

    @Override
    public boolean hasToolBar() {
        return false;
    }

    @Override
    public void initAdapter() {
        // The adapter captures the doc type once here, so it must already be in the arguments by
        // this point.
        mAdapter = new RelatedDocAdapter(R.layout.related_diagnose_list_item,new ArrayList<>(),getActivity(),getDocType());
    }

    @Override
    public int getDocType() {
        int doctype = 3;
        Bundle arg = getArguments();
        if(arg != null){
            // Type 3 is the default both when there are no arguments and when the key is missing.
            doctype = arg.getInt("linsi_content_1",3);
        }
        return doctype;
    }

    @Override
    public void onRecycleItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onRecycleItemClick(adapter, view, position);
        CollectListDataResp item = (CollectListDataResp) adapter.getItem(position);
        Bundle bundle = new Bundle();
        // Only the member name is passed to the detail screen, under the key doctorname.
        bundle.putSerializable("doctorname",item.getMember_name());
        //医生详情
        Intent intent = new Intent(getActivity(), TeamDoctorDetailActivity.class);
        intent.putExtras(bundle);
        getActivity().startActivity(intent);

    }
}

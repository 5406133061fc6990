/*
 * Wires four department shortcuts on the home page. Each tap opens the network hospital screen
 * preset to one department, passing that department's display name and code as extras. The helper
 * binds to an already inflated view and keeps no other state.
 */
package com.melmerio.m.melmerio.modular.main;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.igoodstore.quicklibrary.comm.base.interf.ICustomView;
import com.igoodstore.quicklibrary.comm.util.IntentUtil;
import com.melmerio.m.melmerio.R;
import com.melmerio.network_hospital.view.nethos.NetHospitalActivity;
import com.melmerio.person_comm_library.PersonConstant;

/**
 * 首页科室入口
 */

public class HomeDeptViewHelper implements ICustomView, View.OnClickListener{

    Context mContext;
    View mView;

    public HomeDeptViewHelper(Context context, View view) {
        mContext = context;
        mView = view;
        initView(context);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initView(Context context) {
        // All four department containers share this helper as their listener, and onClick tells
        // them apart by view id.
        mView.findViewById(R.id.ll_dept_neike).setOnClickListener(this);
        mView.findViewById(R.id.ll_dept_waike).setOnClickListener(this);
        mView.findViewById(R.id.ll_dept_fuke).setOnClickListener(this);
        mView.findViewById(R.id.ll_dept_erke).setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View view) {
        // Each case builds the same intent and differs only in the name and code extras under the
        // PersonConstant keys. The intent variable declared in the first case is reused by the
        // later cases, which Java's switch scope allows.
        switch (view.getId()){
            case R.id.ll_dept_neike:
                Intent intent = new Intent(mContext, NetHospitalActivity.class);
                intent.putExtra(PersonConstant.KEY_NET_DEPT_NAME,"内科");
                intent.putExtra(PersonConstant.KEY_NET_DEPT_CODE,"01000");
                IntentUtil.startActivity(mContext, intent);
                break;
            case R.id.ll_dept_waike:
                intent = new Intent(mContext, NetHospitalActivity.class);
                intent.putExtra(PersonConstant.KEY_NET_DEPT_NAME,"外科");
                intent.putExtra(PersonConstant.KEY_NET_DEPT_CODE,"02000");
                IntentUtil.startActivity(mContext, intent);
                break;
            case R.id.ll_dept_fuke:
                intent = new Intent(mContext, NetHospitalActivity.class);
                intent.putExtra(PersonConstant.KEY_NET_DEPT_NAME,"妇产科");
                intent.putExtra(PersonConstant.KEY_NET_DEPT_CODE,"05000");
                IntentUtil.startActivity(mContext, intent);
                break;
            case R.id.ll_dept_erke:
                intent = new Intent(mContext, NetHospitalActivity.class);
                intent.putExtra(PersonConstant.KEY_NET_DEPT_NAME,"儿科");
                intent.putExtra(PersonConstant.KEY_NET_DEPT_CODE,"03000");
                IntentUtil.startActivity(mContext, intent);
                break;
            // Any other id is ignored.
            default:
                break;
        }
    }
}

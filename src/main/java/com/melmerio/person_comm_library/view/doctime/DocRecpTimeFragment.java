/*
 * Shows one weekday's list of time strings for a doctor inside a refreshable list. newInstance
 * packs the day index, doctor id and flag into the fragment arguments, and initView reads them
 * back into fields. The presenter pulls those fields through getDay, getDoctorId and getFrom when
 * it loads. When a load yields nothing, a single header row carrying a fixed notice is shown
 * instead of the list.
 */
package com.melmerio.person_comm_library.view.doctime;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.igoodstore.quicklibrary.comm.base.BaseRecycleViewFragment;
import com.igoodstore.quicklibrary.comm.util.log.LogUtil;
import com.melmerio.person_comm_library.R;

import java.util.ArrayList;

public class DocRecpTimeFragment extends BaseRecycleViewFragment<String, DocRecpTimePresenter, DocRecpTimeAdapter> implements DocRecpTimeContract.IDocRecpTimeView {

    private static final String TAG = "DocRecpTimeFragment";
    private int mDay;
    private String mDoctorId;
    private boolean mFromTeam;

    /**
     * The three argument keys written here must match the keys read in initView; a mismatch
     * silently falls back to day 0, an empty id and false.
     */
    public static DocRecpTimeFragment newInstance(int day, String doctor_id, boolean fromTeam) {

        Bundle args = new Bundle();
        args.putInt("linsi_content_1", day);
        args.putString("linsi_data", doctor_id);
        args.putBoolean("linsi_content", fromTeam);
        DocRecpTimeFragment fragment = new DocRecpTimeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initAdapter() {
        // The same item layout is reused by showLoadNoDataView for the notice header, so it must
        // keep a tv_time TextView.
        mAdapter = new DocRecpTimeAdapter(R.layout.doc_time_item, new ArrayList<>(), getContext());
    }

    @Override
    public void initView(View view) {
        Bundle bundle = getArguments();
        // This relies on arguments set by newInstance; the defaults only apply to keys that are
        // missing from the bundle.
        mDay = bundle.getInt("linsi_content_1", 0);
        mDoctorId = bundle.getString("linsi_data", "");
        mFromTeam = bundle.getBoolean("linsi_content", false);
        LogUtil.e(TAG, "" + mFromTeam);
    }

    @Override
    public void initPresenter() {
        mPresenter = new DocRecpTimePresenter(this);
    }

    @Override
    public boolean hasToolBar() {
        return false;
    }

    @Override
    public boolean isShowNoMoreView() {
        return false;
    }

    @Override
    public void showLoadNoDataView() {
        // The header count check keeps repeated no-data calls from stacking several notice rows.
        // DocRecpTimePresenter removes the header again once a successful response arrives.
        if (mAdapter.getHeaderLayoutCount() == 0) {
            View view = View.inflate(getActivity(), R.layout.doc_time_item, null);
            ((TextView) view.findViewById(R.id.tv_time)).setText("今日医生不出诊");
            mAdapter.addHeaderView(view);
        }
    }

    @Override
    public int getDay() {
        return mDay;
    }

    @Override
    public String getDoctorId() {
        return mDoctorId;
    }

    @Override
    public boolean getFrom() {
        return mFromTeam;
    }
}

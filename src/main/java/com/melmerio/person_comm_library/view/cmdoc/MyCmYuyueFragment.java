/*
 * One tab of the booking list: a recycler fragment whose state filter comes from its arguments and
 * reaches the presenter through getState. InstantFragment stores the state under "doc_yuyue_type",
 * and initContentLayoutView reads it back, using -1 when the key is absent.
 */
package com.melmerio.person_comm_library.view.cmdoc;

import android.os.Bundle;
import android.view.View;

import com.igoodstore.quicklibrary.comm.base.BaseRecycleViewFragment;
import com.melmerio.person_comm_library.R;
import com.melmerio.person_comm_library.model.bean.resp.MyCmYuyueResp;

import java.util.ArrayList;

/**
 * 中医预约界面  fragment
 */
public class MyCmYuyueFragment extends BaseRecycleViewFragment<MyCmYuyueResp, MyCmYuyuePresenter, MyCmYuyueAdapter> implements MyCmYuyueContract.IMyCmYuyueView {

    private int mState;

    /**
     * Stores the state in fragment arguments, which Android keeps when it recreates the fragment.
     */
    public static MyCmYuyueFragment InstantFragment(int state) {
        MyCmYuyueFragment myCmYuyueFragment = new MyCmYuyueFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("doc_yuyue_type", state);
        myCmYuyueFragment.setArguments(bundle);
        return myCmYuyueFragment;
    }
    @Override
    public void initContentLayoutView() {
        super.initContentLayoutView();
        // -1 is also the value the list presenter passes for its first tab.
        mState = getArguments().getInt("doc_yuyue_type", -1);
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void initPresenter() {
        mPresenter = new MyCmYuyuePresenter(this);
    }

    @Override
    public void initAdapter() {
        mAdapter = new MyCmYuyueAdapter(R.layout.my_cm_yuyue_item, new ArrayList<MyCmYuyueResp>());
    }

    @Override
    public int getState() {
        return mState;
    }

    @Override
    public int getItemDecorationType() {
        return 2;
    }
}

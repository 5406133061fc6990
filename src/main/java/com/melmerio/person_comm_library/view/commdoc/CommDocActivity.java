/*
 * Fragment that shows the common-doctor home sections in one vertical RecyclerView through
 * CommDocAdapter. It starts with only the search row and asks the presenter for data in initView.
 * getDataSuccess then inserts title and body rows for the department, history and hot-doctor
 * sections as the response contains them, and passes the whole response to the adapter. A login
 * event from EventBus repeats the same request; registration happens in initView and is undone in
 * onDestroyView. The host activity must implement OnItemClickListener.
 */
package com.melmerio.person_comm_library.view.commdoc;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.igoodstore.quicklibrary.comm.base.BaseFragment;
import com.igoodstore.quicklibrary.comm.util.log.LogUtil;
import com.melmerio.person_comm_library.R;
import com.melmerio.person_comm_library.model.bean.PlasticItemResp;
import com.melmerio.person_comm_library.model.bean.resp.CommDocDataResp;
import com.melmerio.person_comm_library.model.bean.resp.CommDocItemResp;
import com.melmerio.person_comm_library.model.bean.resp.HomeTitleTypeResp;
import com.melmerio.person_comm_library.model.event.MsgEventLoginSuccReresh;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommDocActivity extends BaseFragment<String, CommDocPresenter> implements CommDocContract.ICommDocView {
    /**
     * Read once from the "linsi_content" argument. It selects the "1" request flag and the team
     * variants inside the adapter.
     */
    private boolean mIsTeam;
    private RecyclerView mRecyclerView;
    private CommDocAdapter mCommDocAdapter;
    private List<CommDocItemResp> mCommDocList;
    private OnItemClickListener mOnItemClickListener;

    @Override
    public boolean hasToolBar() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.comm_doc_activity;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException if the host activity does not implement OnItemClickListener.
        mOnItemClickListener = (OnItemClickListener) activity;
    }

    @Override
    public void initView(View view) {
        EventBus.getDefault().register(this);
        mIsTeam = getArguments().getBoolean("linsi_content", false);
        mRecyclerView = (RecyclerView) findView(R.id.comm_doc_rlv);
        initRecyclerView();
        // The adapter has to exist before this request, since getDataSuccess writes to it.
        mPresenter.getCommData(mIsTeam ? "1" : "");
    }

    private void initRecyclerView() {
        mCommDocList = new ArrayList<>();
        // Type 6 is the search row, so the list always begins with it, and the index checks in
        // getDataSuccess count from it.
        mCommDocList.add(new CommDocItemResp(6));
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mCommDocAdapter = new CommDocAdapter(mCommDocList, getActivity(), mIsTeam,mOnItemClickListener);
        mRecyclerView.setAdapter(mCommDocAdapter);
    }

    /**
     * Linear scan of the row types, used so the history and hot-doctor sections are each added at
     * most once.
     */
    private boolean hasItemType(int type) {
        for (CommDocItemResp item : mCommDocList) {
            if (item.getItemType() == type) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void initPresenter() {
        mPresenter = new CommDocPresenter(this);
    }

    @Override
    public void loadSuccess(String s) {

    }

    @Override
    public void loadFail(String errorMsg) {

    }

    @Override
    public void getDeptSuccess(List<CommDocDataResp.DeptListBean> data) {

    }

    @Override
    public void getHisDocSuccess(List<PlasticItemResp.DoctorListBean> doctorListBeans) {

    }

    @Override
    public void getBinnerDocSuccess(List<PlasticItemResp.DoctorListBean> doctorListBeans) {

    }

    @Override
    public void getDataSuccess(CommDocDataResp data) {
        // A section is added only while it is not yet present and the response has entries.
        // After the first bind, later refreshes (such as after login) only update the data.
        if (mCommDocAdapter.getRvDeptHelper() == null && data.getDept_list() != null && data.getDept_list().size() > 0) {
            mCommDocList.add(new CommDocItemResp(1, new HomeTitleTypeResp(3, "按科室找医生")));
            mCommDocList.add(new CommDocItemResp(3));
        }
        // Example: with departments present the list is [6, 1, 3], so the history pair goes to
        // indices 3 and 4; if the hot-doctor pair came first, [6, 1, 3, 1, 5] becomes [6, 1, 3, 1,
        // 4, 1, 5].
        if (!hasItemType(4) && data.getDoctor_info() != null && data.getDoctor_info().size() > 0) {
            int size = mCommDocList.size();
            // keep the history section directly after the department section
            if (size >= 3 && mCommDocList.get(2).getItemType() == 3) {
                mCommDocList.add(3, new CommDocItemResp(1, new HomeTitleTypeResp(4, "近期咨询过的医生")));
                mCommDocList.add(4, new CommDocItemResp(4));
            } else {
                mCommDocList.add(new CommDocItemResp(1, new HomeTitleTypeResp(4, "近期咨询过的医生")));
                mCommDocList.add(new CommDocItemResp(4));
            }

        }

        if (!hasItemType(5) && data.getHot_doctor() != null && data.getHot_doctor().size() > 0) {
            mCommDocList.add(new CommDocItemResp(1, new HomeTitleTypeResp(5, "推荐专家")));
            mCommDocList.add(new CommDocItemResp(5));
        }
        // Data is set before notifyDataSetChanged so every row bound by the refresh reads this
        // response.
        mCommDocAdapter.setCommData(data);
        mCommDocAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Runs on the main thread and repeats the initial request with the same team flag. Rows
     * already present are kept and only refreshed with the new data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccess(MsgEventLoginSuccReresh reresh) {
        LogUtil.e(TAG, "reresh");
        if (mPresenter != null) {
            mPresenter.getCommData(mIsTeam ? "1" : "");
        }
    }

    /**
     * Implemented by the host activity and handed through CommDocAdapter to CommDocFunHelper.
     */
    public interface OnItemClickListener {
        void onItemClick(boolean isTeam);
    }
}

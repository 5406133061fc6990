/*
 * Shows the search results for one keyword in four sections: three doctor lists and a medicine
 * list of at most three items, plus a no-data message. refresh(key) asks the presenter for doctor
 * results, which arrive in doSearch. The presenter then requests medicines, and those arrive in
 * getMedicineSuccess. The hasdata flag links the two callbacks: doSearch sets it from which doctor
 * sections ended up visible, and the presenter's setData(false) clears it when the doctor request
 * fails. getMedicineSuccess reads it to decide whether the no-data text appears when no medicines
 * were found.
 */
package com.melmerio.m.melmerio.modular.others.serach;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.igoodstore.quicklibrary.comm.base.BaseFragment;
import com.igoodstore.quicklibrary.comm.util.IntentUtil;
import com.igoodstore.quicklibrary.comm.view.listlayout.ListLayout;
import com.melmerio.doctor_team.view.docteam.TeamDocNewListActivity;
import com.melmerio.m.melmerio.R;
import com.melmerio.network_hospital.view.nethos.NetHospitalActivity;
import com.melmerio.person_comm_library.model.bean.resp.IndexGoodSerachResp;
import com.melmerio.person_comm_library.model.bean.resp.SearchDataResp;

import java.util.ArrayList;
import java.util.List;

public class SearchCommFragment extends BaseFragment<String,SearchCommPresenter> implements SearchCommContract.ISearchCommView,View.OnClickListener{

    private TextView mTvNoData;
    private ListLayout mExpertDocList,mDocList,mMedicineList,mCunZListlayout;
    /**
     * One helper per ListLayout, created in initView; the four differ only in the three boolean
     * flags passed to the constructor.
     */
    private SearchExpertDoctorViewHelper mHomeExpertDoctorViewHelper,mHomeDoctorViewHelper,mMedicineHelper,mCunzDcotorHelper;
    private View mRlExpert,mRlDoctor,mRlMedicine,mRlCunzhan;
    /**
     * Reusable buffer for the first three medicine items; it is cleared at the start of every
     * getMedicineSuccess. The local variable of the same name in doSearch shadows it.
     */
    List<IndexGoodSerachResp.DataBean> beanList=new ArrayList<>();
    /**
     * True only while at least one doctor section is visible after the latest doSearch; it is
     * false after an empty or null doctor response or a failed doctor request.
     */
    private boolean hasdata;
    private View mTeamMore,mNetMore,mMedicineMore,mCunMore;
    @Override
    public int getLayoutId() {
        return R.layout.comm_fragment_layout;
    }

    @Override
    public void initView(View rootView) {
        mTvNoData= (TextView) findView(R.id.tv_no_data);
        mExpertDocList= (ListLayout) findView(R.id.ll_expert_list);
        mCunZListlayout= (ListLayout) findView(R.id.ll_cunzhan_doc_list);
        mDocList= (ListLayout) findView(R.id.ll_doc_list);
        mMedicineList= (ListLayout) findView(R.id.ll_medicine_list);
        // The same helper class drives all four lists, so each list gets a different combination
        // of the three flags.
        mHomeExpertDoctorViewHelper = new SearchExpertDoctorViewHelper(getActivity(),mExpertDocList,true,false,false);
        mCunzDcotorHelper=new SearchExpertDoctorViewHelper(getActivity(),mCunZListlayout,false,true,false);
        mHomeDoctorViewHelper= new SearchExpertDoctorViewHelper(getActivity(),mDocList,false,false,false);
        mMedicineHelper = new SearchExpertDoctorViewHelper(getActivity(),mMedicineList,false,false,true);
        mRlExpert=findView(R.id.rl_expert);
        mRlDoctor=findView(R.id.rl_doc);
        mRlCunzhan=findView(R.id.rl_cunzhan_doc);
        mRlMedicine=findView(R.id.rl_mall_new);
        mTeamMore=findView(R.id.ll_team_doc);
        mNetMore=findView(R.id.ll_net_doc);
        mCunMore=findView(R.id.ll_cunzhan_doc);
        mMedicineMore=findView(R.id.ll_medicine);
        // Taps on these three texts are routed to onClick, which matches them by view id.
        findView(R.id.tv_team_doc_more).setOnClickListener(this);
        findView(R.id.tv_net_doc_more).setOnClickListener(this);
        findView(R.id.tv_medicine_more).setOnClickListener(this);
    }

    @Override
    public void initPresenter() {
        mPresenter=new SearchCommPresenter(this);
    }

    @Override
    public void loadSuccess(String data) {

    }

    @Override
    public void loadFail(String msg) {

    }

    @Override
    public void refresh(String key) {
        // Starts a new search; results reach this fragment later through doSearch and
        // getMedicineSuccess.
        mPresenter.getSearchData(key);
    }

    @Override
    public void doSearch(List<SearchDataResp> mBean) {
        // Hides and empties all three doctor sections first, so any type missing from this
        // response stays hidden. For example, a response holding only type 2 leaves the expert and
        // cunzhan sections hidden.
        clearAll();
        if (mBean != null && mBean.size() > 0) {
            List<SearchDataResp>   beanList = mBean;
            for (int i=0;i<beanList.size();i++) {
                List<SearchDataResp.SearchDataBean> resp=beanList.get(i).getDoctor_list();
                // doctor_type 1 fills the expert list, 2 the doctor list and 3 the cunzhan list;
                // any other type is skipped. If a type appears twice, the later entry replaces the
                // earlier one's list and visibility.
                if(beanList.get(i).getDoctor_type() == 1){
                    mHomeExpertDoctorViewHelper.refreshData(resp);
                    // For type 1 a null list is still passed to refreshData, but visibility is
                    // left as clearAll set it, which is hidden.
                    if (resp!=null){
                        isExpertListShow(resp.size()>0);
                    }

                }else if(beanList.get(i).getDoctor_type() == 2){
                    mHomeDoctorViewHelper.refreshData(resp);
                    isDoctorListShow(resp!=null&&resp.size()>0);
                }
                else if(beanList.get(i).getDoctor_type() == 3){
                    mCunzDcotorHelper.refreshData(resp);
                    isCunzhanDoctorListShow(resp!=null&&resp.size()>0);
                }

            }
            // Set only when at least one doctor section is shown after this response.
            hasdata = mRlExpert.getVisibility() == View.VISIBLE || mRlDoctor.getVisibility() == View.VISIBLE
                    || mRlCunzhan.getVisibility() == View.VISIBLE;
        } else {
            // A null or empty response leaves every doctor section hidden because clearAll has
            // already run.
            hasdata = false;
        }
    }

    @Override
    public void getMedicineSuccess(List<IndexGoodSerachResp.DataBean> mRecyclerItems) {
        beanList.clear();
        // Empties the medicine list before deciding what to show, so an empty or null result never
        // leaves the previous search's items on screen.
        mMedicineHelper.refreshMedicine(null);
        if (mRecyclerItems!=null&&mRecyclerItems.size()>0){
            // Caps the list at three rows. With 5 items, items 0, 1 and 2 are copied into
            // beanList; with 1 to 3 items the incoming list is passed through as it is.
            if (mRecyclerItems.size()>3){
                beanList.add(mRecyclerItems.get(0));
                beanList.add(mRecyclerItems.get(1));
                beanList.add(mRecyclerItems.get(2));
                mMedicineHelper.refreshMedicine(beanList);
            }
            else {
                mMedicineHelper.refreshMedicine(mRecyclerItems);
            }
            isMedicineListShow(true);
            // Finding medicines always hides the no-data text, whatever the doctor sections show.
            mTvNoData.setVisibility(View.GONE);
        }else {
            isMedicineListShow(false);
            // The no-data text appears only when no doctor section is visible and no medicines
            // were found.
            mTvNoData.setVisibility(hasdata ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void setData(boolean b) {
        // Called by the presenter with false when the doctor request fails, so the later medicine
        // callback can show the no-data text.
        hasdata=b;
    }

    /**
     * Resets only the three doctor sections; the medicine section is handled separately in
     * getMedicineSuccess.
     */
    private void clearAll(){
        mHomeExpertDoctorViewHelper.refreshData(null);
        mHomeDoctorViewHelper.refreshData(null);
        mCunzDcotorHelper.refreshData(null);
        isExpertListShow(false);
        isDoctorListShow(false);
        isCunzhanDoctorListShow(false);
    }

    /**
     * Each section toggle ORs its flag into this field, so it becomes true the first time any
     * section is shown and is never reset here.
     */
    boolean isShow=false;
    /**
     * Each of the four toggles switches a section container and its matching "more" row together,
     * so the two never disagree.
     */
    public void isMedicineListShow(Boolean flag) {
        isShow=isShow||flag;
        if (flag){
            mRlMedicine.setVisibility(View.VISIBLE);
            mMedicineMore.setVisibility(View.VISIBLE);
        }else {
            mRlMedicine.setVisibility(View.GONE);
            mMedicineMore.setVisibility(View.GONE);
        }
    }
    public void isDoctorListShow(Boolean flag) {
        isShow=isShow||flag;
        if (flag){
            mRlDoctor.setVisibility(View.VISIBLE);
            mNetMore.setVisibility(View.VISIBLE);}
        else {
            mRlDoctor.setVisibility(View.GONE);
            mNetMore.setVisibility(View.GONE);}
    }
    public void isCunzhanDoctorListShow(Boolean flag) {
        isShow=isShow||flag;
        if (flag){
            mRlCunzhan.setVisibility(View.VISIBLE);
            mCunMore.setVisibility(View.VISIBLE);}
        else {
            mRlCunzhan.setVisibility(View.GONE);
            mCunMore.setVisibility(View.GONE);}
    }
    public void isExpertListShow(Boolean flag) {
        isShow=isShow||flag;
        if (flag){
            mRlExpert.setVisibility(View.VISIBLE);
            mTeamMore.setVisibility(View.VISIBLE);}
        else {
            mRlExpert.setVisibility(View.GONE);
            mTeamMore.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        // Opens a full list screen for the tapped "more" link; an id with no matching case does
        // nothing.
        switch (view.getId()){
            case R.id.tv_team_doc_more:
                IntentUtil.startActivity(getActivity(),new Intent(getActivity(), TeamDocNewListActivity.class));
                break;
            case R.id.tv_net_doc_more:
                IntentUtil.startActivity(getActivity(),new Intent(getActivity(), NetHospitalActivity.class));
                break;
        }
    }
}

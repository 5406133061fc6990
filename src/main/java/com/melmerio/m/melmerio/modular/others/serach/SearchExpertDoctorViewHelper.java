/*
 * Drives a ListLayout of search results that holds either doctors or medicines. Three booleans
 * fixed at construction decide which adapter each refresh installs and what a row click opens. The
 * constructor wires the click listener through initData; refreshData or refreshMedicine later
 * supply the rows and keep the list that the click handler reads. Clicks are routed by the same
 * flags, so the flags, not which refresh ran last, decide whether a click reads mSearchDataBeen or
 * mGoodList.
 */
package com.melmerio.m.melmerio.modular.others.serach;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.igoodstore.quicklibrary.comm.base.interf.ICustomView;
import com.igoodstore.quicklibrary.comm.util.IntentUtil;
import com.igoodstore.quicklibrary.comm.view.listlayout.ListLayout;
import com.melmerio.doctor_team.view.docteam.TeamDoctorDetailActivity;
import com.melmerio.person.view.activity.TuWenDiagnose.NetHospitalDoctorDetailsActivity;
import com.melmerio.person.view.activity.common.MallWebAcivity;
import com.melmerio.person_comm_library.PersonAppHolder;
import com.melmerio.person_comm_library.YytDataSource;
import com.melmerio.person_comm_library.model.bean.resp.IndexGoodSerachResp;
import com.melmerio.person_comm_library.model.bean.resp.SearchDataResp;
import com.melmerio.person_comm_library.util.Tools;
import com.melmerio.person_comm_library.view.LoginActivity;

import java.util.ArrayList;
import java.util.List;

public class SearchExpertDoctorViewHelper implements ICustomView {
    private Context mContext;
    private ListLayout mListLayout;
    private boolean isMedicine;
    private boolean isExpert;
    private boolean isCunZhan;
    /**
     * Set by refreshData and read by doctor clicks. It is null until refreshData first runs.
     */
    private List<SearchDataResp.SearchDataBean> mSearchDataBeen;
    /**
     * Set by refreshMedicine and read by clicks only when neither isExpert nor isCunZhan is set
     * and isMedicine is.
     */
    private List<IndexGoodSerachResp.DataBean> mGoodList;

    public SearchExpertDoctorViewHelper(Context context, ListLayout listLayout, boolean isExpert, boolean isCunZhan, boolean isMedicine) {
        mContext = context;
        this.isExpert = isExpert;
        this.isCunZhan = isCunZhan;
        this.isMedicine = isMedicine;
        this.mListLayout = listLayout;
        initView(context);
        initData();
    }

    @Override
    public int getLayoutId() {
        // Returns 0 because this helper has no layout of its own; the rows live in the ListLayout
        // passed to the constructor.
        return 0;
    }

    @Override
    public void initView(Context context) {

    }

    @Override
    public void initData() {
        mListLayout.setOnItemClickListener(new ListLayout.OnItemClickListener() {
            @Override
            public void onItemClicked(View v, Object data, int pos) {
                // Taps for which Tools.isDoubleClick returns true are ignored.
                if (!Tools.isDoubleClick()) {
                    // isExpert or isCunZhan takes precedence over isMedicine. Both open the team
                    // doctor detail with is_expert fixed at 0.
                    if (isExpert || isCunZhan) {
                        IntentUtil.startActivity(mContext, new Intent(mContext, TeamDoctorDetailActivity.class)
                                .putExtra("doctorname", mSearchDataBeen.get(pos).getMember_name()).putExtra("is_expert", 0));
                    } else {
                        if (isMedicine) {
                            // A medicine row opens the mall page only for a logged-in user.
                            // Otherwise the login screen opens, and the tapped item is not carried
                            // over.
                            if (PersonAppHolder.CacheData.isLogin()) {
                                IndexGoodSerachResp.DataBean dataBean = mGoodList.get(pos);
                                Bundle bundle = new Bundle();
                                // The goods URL is passed through YytDataSource.subMallUrl and
                                // stored under "linsi_content" for MallWebAcivity.
                                bundle.putString("linsi_content", YytDataSource.subMallUrl(dataBean.getGooods_url()));
                                IntentUtil.startActivity(mContext, new Intent(mContext, MallWebAcivity.class).putExtras(bundle));
                            } else {
                                IntentUtil.startActivity(mContext, new Intent(mContext, LoginActivity.class));
                            }
                        } else {
                            Intent intent = new Intent(mContext, NetHospitalDoctorDetailsActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("doctorname", mSearchDataBeen.get(pos).getMember_name());
                            bundle.putInt("is_expert", mSearchDataBeen.get(pos).getIs_expert());
                            intent.putExtras(bundle);
                            // This branch starts the activity through the context directly rather
                            // than through IntentUtil.
                            mContext.startActivity(intent);
                        }
                    }
                }
            }
        });
    }

    public void refreshData(List<SearchDataResp.SearchDataBean> searchDataBean) {
        // Null is replaced with an empty list, so both the adapter and the list that clicks read
        // are non-null.
        if (searchDataBean == null) {
            searchDataBean = new ArrayList<>();
        }
        mSearchDataBeen = searchDataBean;
        // The adapter is chosen by isExpert first, then isCunZhan, otherwise the plain doctor
        // adapter. For example, if isExpert and isCunZhan are both true, the expert adapter is
        // used.
        if (isExpert) {
            SearchExpertDoctorAdapter mAdapter = new SearchExpertDoctorAdapter(mContext, searchDataBean);
            mListLayout.setAdapter(mAdapter);
        } else {
            if (isCunZhan) {
                SearchCunZhanAdapter mAdapter = new SearchCunZhanAdapter(mContext, searchDataBean);
                mListLayout.setAdapter(mAdapter);
            } else {
                SearchDoctorAdapter mAdapter = new SearchDoctorAdapter(mContext, searchDataBean);
                mListLayout.setAdapter(mAdapter);
            }
        }
    }

    public void refreshMedicine(List<IndexGoodSerachResp.DataBean> dataBeans) {
        if (dataBeans == null) {
            dataBeans = new ArrayList<>();
        }
        mGoodList = dataBeans;
        // A new adapter is set on each call, replacing whatever adapter refreshData installed.
        SearchMedicineAdapter searchMedicineAdapter = new SearchMedicineAdapter(mContext, dataBeans);
        mListLayout.setAdapter(searchMedicineAdapter);
    }
}

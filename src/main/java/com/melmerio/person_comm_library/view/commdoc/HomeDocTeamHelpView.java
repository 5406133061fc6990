/*
 * Wraps a BGABanner in a MultDocBannerHelper and forwards doctor lists to it. The helper is built
 * in initView with both of its boolean flags set to true, and refreshData passes each list
 * straight through. Either constructor runs initView before initData, so the helper exists before
 * the first refreshData call.
 */
package com.melmerio.person_comm_library.view.commdoc;

import android.content.Context;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.igoodstore.quicklibrary.comm.base.interf.ICustomView;
import com.melmerio.person_comm_library.R;
import com.melmerio.person_comm_library.model.bean.PlasticItemResp;
import com.melmerio.person_comm_library.view.plastic.MultDocBannerHelper;

import java.util.List;

/**
 * Describe:滚动的专家信息
 */
public class HomeDocTeamHelpView implements ICustomView{


    Context mContext;
    BGABanner mBGABanner;
    boolean isTeamDoc;
    HomeDocTeamAdapter mAdapter;

    private MultDocBannerHelper mMultDocBannerHelper;

    /**
     * This two-argument form sets isTeamDoc to true.
     */
    public HomeDocTeamHelpView(Context context, BGABanner bannerDoctor) {
        mContext = context;
        mBGABanner = bannerDoctor;
        initView(mContext);
        isTeamDoc = true;
        initData();
    }

    public HomeDocTeamHelpView(Context context, BGABanner bannerDoctor, boolean isTeamDoc) {
        mContext = context;
        mBGABanner = bannerDoctor;
        this.isTeamDoc = isTeamDoc;
        initView(mContext);
        initData();
    }


    @Override
    public int getLayoutId() {
        return R.layout.home_doc_team_item;
    }

    @Override
    public void initView(Context context) {

        mMultDocBannerHelper = new MultDocBannerHelper(mContext,mBGABanner,true,true);

    }

    @Override
    public void initData() {

    }

    public void refreshData(List<PlasticItemResp.DoctorListBean> resp) {
        // The list is passed on unchanged; any handling of null or empty input is left to
        // MultDocBannerHelper.
        mMultDocBannerHelper.refreshBannerData(resp);
    }


}

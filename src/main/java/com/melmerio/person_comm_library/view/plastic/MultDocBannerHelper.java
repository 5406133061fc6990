/*
 * Fills a BGABanner with doctor cards and sends a card tap to a doctor or team detail screen.
 * Every constructor calls initData, which installs the page adapter and click delegate;
 * refreshBannerData then supplies the doctors. Two flags set at construction shape each card:
 * from_other shows the hospital row, and mIsHome makes a card with no language show a fixed
 * default language text. Team entries and single doctors open different activities named by class
 * name, each with the member name and a true linsi_data flag.
 */
package com.melmerio.person_comm_library.view.plastic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.igoodstore.quicklibrary.comm.base.interf.ICustomView;
import com.igoodstore.quicklibrary.comm.util.GlideImageLoaderUtil;
import com.igoodstore.quicklibrary.comm.util.IntentUtil;
import com.igoodstore.quicklibrary.comm.util.StringUtil;
import com.melmerio.person_comm_library.PersonAppHolder;
import com.melmerio.person_comm_library.R;
import com.melmerio.person_comm_library.model.bean.PlasticItemResp;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class MultDocBannerHelper  implements ICustomView {
    BGABanner mBGABanner;
    Context mContext;
    private BGABanner.Adapter<View, PlasticItemResp.DoctorListBean> mDoc_adapter;
    /**
     * Both flags stay false when a shorter constructor is used.
     */
    boolean from_other;
    private boolean mIsHome;
    public MultDocBannerHelper(Context context,BGABanner bgaBanner){
        mBGABanner=bgaBanner;
        mContext=context;
        initData();
    }

    public MultDocBannerHelper(Context context,BGABanner bgaBanner,boolean from_other){
        mBGABanner=bgaBanner;
        mContext=context;
        this.from_other=from_other;
        initData();
    }

    public MultDocBannerHelper(Context context,BGABanner bgaBanner,boolean from_other,boolean comeFromHome){
        mBGABanner=bgaBanner;
        mContext=context;
        this.from_other=from_other;
        mIsHome=comeFromHome;
        initData();
    }
    @Override
    public int getLayoutId() {
        // No layout comes from here; the page layout is passed to the banner in refreshBannerData.
        return 0;
    }

    @Override
    public void initView(Context context) {

    }

    @Override
    public void initData() {
         // The banner keeps this adapter and calls fillBannerItem for each page view it binds.
         mDoc_adapter=new BGABanner.Adapter<View, PlasticItemResp.DoctorListBean>() {
            @Override
            public void fillBannerItem(BGABanner bgaBanner, View view, PlasticItemResp.DoctorListBean docListBeanList, int i) {
                CircleImageView ivIcon=view.findViewById(R.id.iv_doctor_icon);
                TextView tvDocName=view.findViewById(R.id.tv_doc_name);
                TextView tvDocPro=view.findViewById(R.id.tv_doc_pro);
                TextView tvDocDept=view.findViewById(R.id.tv_dept);
                TextView tv_hos=(TextView)view.findViewById(R.id.tv_hos);
                TextView tv_hos_branchname=view.findViewById(R.id.tv_hos_branchname);
                TextView tvDocLanauage=view.findViewById(R.id.tv_language);
                TextView tvDocDetial=view.findViewById(R.id.tv_expert_detail);
                TextView tvVideo=view.findViewById(R.id.tv_video);
                TextView tvTuwen=view.findViewById(R.id.tv_tuwen);
                LinearLayout ll_hos=view.findViewById(R.id.ll_hos);

                // The avatar URL is built from the doctor's images value through the cached user
                // info helper, with a default icon as the fallback drawable.
                GlideImageLoaderUtil.displayRoundImageDefalt(mContext,
                        PersonAppHolder.CacheData.getUserInfoHeadPicUrl(docListBeanList.getImages()),ivIcon,R.mipmap.cunyi_icon);
                tvDocName.setText(docListBeanList.getName());
                tvDocPro.setText(docListBeanList.getProfession());
                tvDocDept.setText(docListBeanList.getDept_name());
                tvDocDetial.setText("擅长："+docListBeanList.getExpert());

                // A non-empty language is shown with its label; an empty one shows a fixed default
                // language only for home helpers and hides the row otherwise. Example: an empty
                // language with comeFromHome true shows the default text.
                if (StringUtil.isNotEmpty(docListBeanList.getLanguage())){
                    tvDocLanauage.setVisibility(View.VISIBLE);
                    tvDocLanauage.setText("语言："+docListBeanList.getLanguage());
                }else {
                    if (mIsHome){
                        tvDocLanauage.setText("语言：普通话");
                        tvDocLanauage.setVisibility(View.VISIBLE);
                    }else {
                        tvDocLanauage.setVisibility(View.GONE);
                    }
                }

                // The hospital container is shown only for helpers built with from_other true; the
                // texts inside are filled either way.
                if(from_other){
                    ll_hos.setVisibility(View.VISIBLE);
                }else {
                    ll_hos.setVisibility(View.GONE);
                }

                // The branch hospital name is preferred, with the branch remark in parentheses
                // beside it when present; otherwise the main hospital name is used, and with
                // neither both texts are hidden.
                if (StringUtil.isNotEmpty(docListBeanList.getBranch_hosname())) {
                    tv_hos.setText(docListBeanList.getBranch_hosname());
                    tv_hos.setVisibility(View.VISIBLE);
                    if (StringUtil.isNotEmpty(docListBeanList.getBranch_remark())) {
                        tv_hos_branchname.setText("(" + docListBeanList.getBranch_remark() + ")");
                        tv_hos_branchname.setVisibility(View.VISIBLE);
                    }else {
                        tv_hos_branchname.setVisibility(View.GONE);
                    }
                } else if (StringUtil.isNotEmpty(docListBeanList.getHos_name())) {
                    // Visibility is set again because a previous item may have changed these views.
                    tv_hos.setText(docListBeanList.getHos_name());
                    tv_hos.setVisibility(View.VISIBLE);
                    tv_hos_branchname.setVisibility(View.GONE);
                } else {
                    tv_hos.setVisibility(View.GONE);
                    tv_hos_branchname.setVisibility(View.GONE);
                }

                // A consult flag of 0 hides its badge; any other value shows it.
                tvTuwen.setVisibility(docListBeanList.getPrivate_consult()==0?View.GONE:View.VISIBLE);
                tvVideo.setVisibility(docListBeanList.getVideo_consult()==0?View.GONE:View.VISIBLE);
            }

        };
        mBGABanner.setAdapter(mDoc_adapter);
        mBGABanner.setDelegate(new BGABanner.Delegate<View, PlasticItemResp.DoctorListBean>() {
            @Override
            public void onBannerItemClick(BGABanner bgaBanner, View view, PlasticItemResp.DoctorListBean docListBeanList, int i) {
                // Only an isallteam value of exactly "2" counts as a team; null or any other
                // string takes the single doctor branch.
                if("2".equals(docListBeanList.getIsallteam())){//团队
                    Intent intent = new Intent();
                    intent.putExtra("doctorname", docListBeanList.getMember_name());//团队名字
                    // The team screen always gets is_expert 0, while a single doctor passes the
                    // bean's own value.
                    intent.putExtra("is_expert", 0);
                    intent.putExtra("linsi_data", true);
                    // setClassName with a Context resolves the class name inside that context's
                    // package.
                    intent.setClassName(mContext, "com.melmerio.doctor_team.view.docteam.TeamDoctorDetailActivity");
                    IntentUtil.startActivity(mContext, intent);
                }else{
                    Bundle bundle=new Bundle();
                    bundle.putString("doctorname",docListBeanList.getMember_name());
                    bundle.putInt("is_expert", docListBeanList.getIs_expert());
                    bundle.putBoolean("linsi_data",true);
                    Intent  intent=new Intent();
                    intent.putExtras(bundle);
                    intent.setClassName(mContext,"com.melmerio.person.view.activity.TuWenDiagnose.NetHospitalDoctorDetailsActivity");
                    IntentUtil.startActivity(mContext,intent);
                }
            }
        });
    }

    public void refreshBannerData(List<PlasticItemResp.DoctorListBean> bannerList){
        // A null list hides the banner; any non-null list, even an empty one, makes it visible.
        if(bannerList==null){
            mBGABanner.setVisibility(View.GONE);
        }else {
            mBGABanner.setVisibility(View.VISIBLE);
            int size=bannerList.size();
            // Data is replaced only for a non-empty list, so an empty list leaves the pages from
            // the last call in place.
            if(size>0){
                mBGABanner.setData(R.layout.doc_plastic_item1,bannerList,new ArrayList<>());
            }
            // Auto-play runs only with two or more doctors; a single card stays still.
            mBGABanner.setAutoPlayAble(size>1);
        }
    }
}

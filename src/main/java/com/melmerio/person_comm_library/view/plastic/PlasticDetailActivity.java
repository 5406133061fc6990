/*
 * Shows the detail of one category: its name and description, a banner of doctors and a list of
 * case entries. initView finds the views, wires the two section headers, and builds the banner
 * adapter and case list helper in initData. It then asks the presenter for data using the code
 * from the launching intent. getDataSuccess fills the screen and hides any section whose data is
 * empty, and the stored response later supplies the code for the case screen. Banner taps open a
 * doctor screen chosen by the doctor's team flag.
 */
package com.melmerio.person_comm_library.view.plastic;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.igoodstore.quicklibrary.comm.base.BaseActivity;
import com.igoodstore.quicklibrary.comm.util.GlideImageLoaderUtil;
import com.igoodstore.quicklibrary.comm.util.IntentUtil;
import com.igoodstore.quicklibrary.comm.util.StringUtil;
import com.igoodstore.quicklibrary.comm.view.listlayout.ListLayout;
import com.melmerio.person_comm_library.PersonAppHolder;
import com.melmerio.person_comm_library.R;
import com.melmerio.person_comm_library.model.bean.PlasticDetailResp;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

/**
 * Acts as its own click listener for the two section headers, dispatching on view id in onClick.
 */
public class PlasticDetailActivity extends BaseActivity<String,PlasticDetailPresenter> implements
        PlasticDetailContract.IPlasticDetailView,View.OnClickListener {

    private RelativeLayout rlChangeDaily,rlPlasticDoc;
    private ListLayout listLayoutDaily;
    private TextView tvPlasType,tvDetailDesc;
    private BGABanner.Adapter<View, PlasticDetailResp.DoctorListBean> mDoc_adapter;
    private BGABanner bannerDoc;
    private View mLine1,mLine2;
    private PlasticDailyViewHelper mPlasticDailyViewHelper;

    /**
     * Holds the response from the last getDataSuccess call and is null until then. onClick reads
     * its code from here.
     */
    private PlasticDetailResp mPlasticDetailResp;

    @Override
    public int getLayoutId() {
        return R.layout.plastic_detail_activity;
    }

    @Override
    public void initView(View view) {
        // The category code from the caller goes unchanged to the detail request. It is null if
        // the extra is missing.
        String linsiData=getIntent().getStringExtra("linsi_data");

        tvPlasType=(TextView)findViewById(R.id.tv_plas_type);
        tvDetailDesc=(TextView)findViewById(R.id.tv_detail_desc);
        rlPlasticDoc=(RelativeLayout)findViewById(R.id.rl_plastic_doc);
        bannerDoc=(BGABanner)findViewById(R.id.banner_doc);
        rlChangeDaily=(RelativeLayout)findViewById(R.id.rl_change_daily);
        listLayoutDaily=(ListLayout) findViewById(R.id.list_layout_daily);
        mLine1=findViewById(R.id.view_line_1);
        mLine2=findViewById(R.id.view_line_2);

        //进入医疗日记
        rlChangeDaily.setOnClickListener(this);

        //进入专家列表
        rlPlasticDoc.setOnClickListener(this);


        // Runs before the request, so the case helper and banner adapter already exist when
        // getDataSuccess uses them.
        initData();

        //网络请求
        mPresenter.getTypeDetail(linsiData);

    }

    private void initData() {

        // Passing false hides the category label on every case row of this screen.
        mPlasticDailyViewHelper=new PlasticDailyViewHelper(this,listLayoutDaily,false);

        // Binds one doctor into a banner page. The page layout comes from the layout id given to
        // setData in getDataSuccess.
        mDoc_adapter = new BGABanner.Adapter<View, PlasticDetailResp.DoctorListBean>() {
            @Override
            public void fillBannerItem(BGABanner banner, View itemView, PlasticDetailResp.DoctorListBean model, int position) {
                final CircleImageView iv_doctor_icon = (CircleImageView) itemView.findViewById(R.id.iv_doctor_icon);
                TextView tv_doc_name = (TextView) itemView.findViewById(R.id.tv_doc_name);
                TextView tv_doc_pro = (TextView) itemView.findViewById(R.id.tv_doc_pro);
                TextView tv_doc_dept = (TextView) itemView.findViewById(R.id.tv_dept);
                TextView tv_doc_hos = (TextView) itemView.findViewById(R.id.tv_hos);
                TextView tv_doc_branch = (TextView) itemView.findViewById(R.id.tv_hos_branchname);
                TextView tv_doc_language =(TextView) itemView.findViewById(R.id.tv_language);
                TextView tv_doc_detail = (TextView) itemView.findViewById(R.id.tv_expert_detail);
                // The stored image path is turned into a full URL through the cached app data,
                // with cunyi_icon as the fallback.
                GlideImageLoaderUtil.displayRoundImageDefalt(PlasticDetailActivity.this.getContext(), PersonAppHolder.CacheData.getUserInfoHeadPicUrl(model.getImages()), iv_doctor_icon, R.mipmap.cunyi_icon);
                tv_doc_name.setText(model.getName());
                tv_doc_pro.setText(model.getProfession());
                tv_doc_dept.setText(model.getDept_name());
                tv_doc_detail.setText("擅长："+model.getExpert());

                // A missing or empty language hides the label instead of showing the prefix alone.
                if (StringUtil.isNotEmpty(model.getLanguage())) {
                    tv_doc_language.setVisibility(View.VISIBLE);
                    tv_doc_language.setText("语言："+model.getLanguage());
                } else {
                    tv_doc_language.setVisibility(View.GONE);
                }

                // Both branches show the hospital name. The branch remark appears in parentheses
                // only when a branch hospital name exists and the remark is non-empty, and only
                // the else branch forces the hospital label visible.
                if (StringUtil.isNotEmpty(model.getBranch_hosname())) {
                    tv_doc_hos.setText(model.getHos_name());
                    if (StringUtil.isNotEmpty(model.getBranch_remark())) {
                        tv_doc_branch.setText("(" + model.getBranch_remark() + ")");
                        tv_doc_branch.setVisibility(View.VISIBLE);
                    } else {
                        tv_doc_branch.setVisibility(View.GONE);
                    }
                } else {
                    tv_doc_hos.setText(model.getHos_name());
                    tv_doc_hos.setVisibility(View.VISIBLE);
                    tv_doc_branch.setVisibility(View.GONE);
                }

            }
        };

        bannerDoc.setAdapter(mDoc_adapter);
        bannerDoc.setDelegate(new BGABanner.Delegate<View, PlasticDetailResp.DoctorListBean>() {
            @Override
            public void onBannerItemClick(BGABanner banner, View itemView, PlasticDetailResp.DoctorListBean model, int position) {


                //进入专家详情
                if ("2".equals(model.getIsallteam())) {
                    // A team flag of exactly "2" opens the team doctor screen with is_expert fixed
                    // at 0. Any other value, null included, opens the single-doctor screen with
                    // the doctor's own is_expert. Both targets are named by string, so nothing at
                    // compile time ties them to real classes.
                    Intent mIntent = new Intent();
                    mIntent.putExtra("doctorname", model.getMember_name());
                    mIntent.putExtra("is_expert", 0);
                    mIntent.putExtra("linsi_data",true);
                    mIntent.setClassName(PlasticDetailActivity.this, "com.melmerio.doctor_team.view.docteam.TeamDoctorDetailActivity");
                    IntentUtil.startActivity(PlasticDetailActivity.this,mIntent);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("doctorname", model.getMember_name());
                    bundle.putInt("is_expert", model.getIs_expert());
                    bundle.putBoolean("linsi_data",true);
                    Intent mIntent = new Intent();
                    mIntent.putExtras(bundle);
                    mIntent.setClassName(PlasticDetailActivity.this, "com.melmerio.person.view.activity.TuWenDiagnose" +
                            ".NetHospitalDoctorDetailsActivity");
                    IntentUtil.startActivity(PlasticDetailActivity.this,mIntent);
                }

            }
        });

    }

    @Override
    public void initPresenter() {
        // The presenter keeps this activity as its view and calls getDataSuccess on it when a
        // response succeeds.
        mPresenter = new PlasticDetailPresenter(this);
    }

    @Override
    public void loadSuccess(String s) {

    }

    @Override
    public void loadFail(String msg) {

    }

    @Override
    public String getToolBarTitle() {
        return "整形";
    }

    @Override
    public void getDataSuccess(PlasticDetailResp plasticresp) {

        // Stored even when null, which is why onClick checks it before use.
        mPlasticDetailResp=plasticresp;

        if(plasticresp != null){

            // Replaces the fixed toolbar title from getToolBarTitle once data arrives.
            mTitleHeaderBar.setTitle(plasticresp.getName());

            tvPlasType.setText(plasticresp.getName());
            tvDetailDesc.setText(plasticresp.getRemark());

            // A null doctor list leaves the doctor header, divider and banner as the layout
            // declares them; only a non-null list decides their visibility.
            if(plasticresp.getDoctor_list() != null){

                int docsize=plasticresp.getDoctor_list().size();

                if(docsize > 0){
                    rlPlasticDoc.setVisibility(View.VISIBLE);
                    mLine1.setVisibility(View.VISIBLE);
                    bannerDoc.setVisibility(View.VISIBLE);
                    // Each doctor is drawn through mDoc_adapter using doc_plastic_item1, with an
                    // empty list as the third argument.
                    bannerDoc.setData(R.layout.doc_plastic_item1,plasticresp.getDoctor_list(), new ArrayList<String>());
                }else{
                    rlPlasticDoc.setVisibility(View.GONE);
                    mLine1.setVisibility(View.GONE);
                    bannerDoc.setVisibility(View.GONE);
                }

                // Auto-play needs at least two doctors. For example, a single doctor gives docsize
                // 1, so the one page stays still.
                if(docsize > 1){
                    bannerDoc.setAutoPlayAble(true);
                }else{
                    bannerDoc.setAutoPlayAble(false);
                }

            }

            // With at least one case, the helper builds a fresh adapter from the list. A null or
            // empty list hides the case header, the list and the second divider.
            if(plasticresp.getCase_list()!= null && plasticresp.getCase_list().size() > 0){
                mPlasticDailyViewHelper.refreshDaily(plasticresp.getCase_list());
            }else{
                rlChangeDaily.setVisibility(View.GONE);
                listLayoutDaily.setVisibility(View.GONE);
                mLine2.setVisibility(View.GONE);
            }

        }


    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The case screen opens only once data has loaded, carrying the category code from the
        // response. A tap before that does nothing.
        if (id == R.id.rl_change_daily) {
            //进入目前医疗日记

            if(mPlasticDetailResp != null){
                Bundle mBundle=new Bundle();
                mBundle.putString("linsi_content",mPlasticDetailResp.getCode());
                Intent intent=new Intent(this,ChangeDailyActivity.class).putExtras(mBundle);
                IntentUtil.startActivity(this,intent);
            }

        } else if (id == R.id.rl_plastic_doc) {
            //进入治疗专家列表

            Intent intent1=new Intent(this,PlasticDocListActivity.class);
            // Opens with no extras, so the doctor list uses its default type.
            IntentUtil.startActivity(this,intent1);
        }
    }

}

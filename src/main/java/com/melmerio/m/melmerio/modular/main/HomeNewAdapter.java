/*
 * Renders the home screen's RecyclerView as a list of sections, where each HomeItemResp's item
 * type picks one of fifteen layouts registered in the constructor. On bind, convert switches on
 * that type. Most sections build a view helper from the bound view only the first time, cache it
 * in a field, and expose it through a getter so the hosting screen can feed it data later. Until
 * the matching section has been bound once, those getters and getHomeInquiry return null and
 * setEcgVisiable does nothing. The banner's plastic button reads mHomePlastic and url only when
 * tapped, so setHomePlastic and setUrl may be called at any time before the tap.
 */
package com.melmerio.m.melmerio.modular.main;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.igoodstore.quicklibrary.comm.util.IntentUtil;
import com.igoodstore.quicklibrary.comm.util.SharedPreUtil;
import com.igoodstore.quicklibrary.comm.util.StringUtil;
import com.igoodstore.quicklibrary.comm.view.listlayout.ListLayout;
import com.melmerio.doctor_team.view.docteam.TeamDocNewListActivity;
import com.melmerio.m.melmerio.R;
import com.melmerio.m.melmerio.modular.ecg.HealthEcgActivity;
import com.melmerio.network_hospital.view.nethos.NetHospitalActivity;
import com.melmerio.person.view.activity.index.HealthMsgActivity;
import com.melmerio.person_comm_library.PersonAppHolder;
import com.melmerio.person_comm_library.PersonConstant;
import com.melmerio.person_comm_library.model.bean.index.HomePlastic;
import com.melmerio.person_comm_library.model.bean.resp.HomeItemResp;
import com.melmerio.person_comm_library.model.bean.resp.HomeTitleTypeResp;
import com.melmerio.person_comm_library.util.Tools;
import com.melmerio.person_comm_library.view.LoginActivity;
import com.melmerio.person_comm_library.view.cmdoc.StarCmDocActivity;
import com.melmerio.person_comm_library.view.commdoc.CommDocStartActivity;
import com.melmerio.person_comm_library.view.commdoc.HomeNewDocHelpView;
import com.melmerio.person_comm_library.view.plastic.HomePlasticVideoHelper;
import com.melmerio.person_comm_library.view.plastic.PlasticActivity;
import com.melmerio.person_comm_library.view.plastic.PlasticWelcomeActivity;
import com.melmerio.person_comm_library.widget.FlipperTextView;

import java.util.List;

public class HomeNewAdapter extends BaseMultiItemQuickAdapter<HomeItemResp> {
    private RecyclerView mZiXunRv;
    private FlipperTextView mFlipperTextView;
    private FrameLayout mFrameLayout;
    Context mContext;
    private RecyclerView mFunctionRv;
    private HomeFunctionViewHelper mHomeFunctionView;
    private HomeNewDocHelpView mHomeDocTeamHelpView;
    private HomeZiXunHelperView mHomeZiXunHelperView;
    private HomeTopNewsViewHelper mHomeTopNewsViewHelper;
    private HomeBinnerViewHelper mHomeBinnerViewHelper;
    private LinearLayout mConvenientBanner;
    private HomeSpecialViewHelper mHomeSpecialViewHelper;
    private View mViewSpecial;
    private View mViewDept;
    private HomeDeptViewHelper mHomeDeptViewHelper;
    private HomeChineseViewHelper mHomeChineseViewHelper;
    private LinearLayout mLlChinese;
    private HomeTalkViewHelper mTalkViewHelper;
    private ListLayout mLlHomeTalk;
    private LinearLayout mLlHomeInquiry;
    private HomeMallGoodsHelper mHomeMallGoodsHelper;
    private HomePlasticVideoHelper mHomePlasticVideoHelper;
    private RecyclerView mRvGoods;
    private RecyclerView mRvPlasticVideo;
    private View mHoemTitle;
    /**
     * Set through setHomePlastic and read only when the banner's ll_plastic button is clicked, so
     * a value set after binding still takes effect.
     */
    private HomePlastic mHomePlastic;
    private View mFldoc;
    private View mViewPlastic;
    private String mPlastic_welcome;
    private String mPlastic_url;
    private ImageView mIvPlastic;
    /**
     * Current plastic link. loadPlastic compares it with the link saved in shared preferences to
     * decide whether the welcome page must be shown again.
     */
    private String url;
    /**
     * Assigned only on the first bind of type 15; until then setEcgVisiable has no view to act on.
     */
    private View mViewEcg;

    public HomePlastic getHomePlastic() {
        return mHomePlastic;
    }

    public void setHomePlastic(HomePlastic homePlastic) {
        mHomePlastic = homePlastic;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public HomeNewAdapter(List<HomeItemResp> data, Context context) {
        super(data);
        mContext = context;
        // Each number pairs a HomeItemResp item type with its layout, and convert switches on the
        // same numbers, so a new section needs an entry here and a case there.
        addItemType(1, R.layout.home_binner_item);
        addItemType(2, R.layout.home_news_layout);
        addItemType(3, R.layout.home_function_rv_item);
        addItemType(4, R.layout.home_title_item);
        addItemType(5, R.layout.home_hot_dept_layout);
        addItemType(6, R.layout.home_special_root);
        addItemType(7, R.layout.home_zixun_rv);
        addItemType(8, R.layout.home_new_doc_layout);
        addItemType(9, R.layout.home_inquiry_func_layout);
        addItemType(10, R.layout.home_chinese_medicine_layout);
        addItemType(11, R.layout.home_talk_layout);
        addItemType(12, R.layout.home_plastic_item);
        addItemType(13, R.layout.home_mall_rv_layout);
        addItemType(14, R.layout.home_video_rv_layout);
        addItemType(15, R.layout.home_health_ecg_layout);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, HomeItemResp homeItemResp) {


        // convert runs on every bind, including rebinds after scrolling, so work that must happen
        // once sits behind a null check on its cached field.
        switch (baseViewHolder.getItemViewType()) {
            case 1:
                // The helper is created only on the first bind, and later binds reuse it together
                // with the view it was first given. getHomeBinnerViewHelper and getHomeInquiry
                // return null until this has run.
                if (mHomeBinnerViewHelper == null) {
                    mConvenientBanner = baseViewHolder.getView(R.id.ll_home_binner);
                    mHomeBinnerViewHelper = new HomeBinnerViewHelper(mContext, mConvenientBanner);
                    mFrameLayout = baseViewHolder.getView(R.id.fl_wenzhen);
                }


                // Click listeners sit outside the null check, so on every bind they are reattached
                // to whatever view this holder now has.
                baseViewHolder.getView(R.id.ll_net_inquiry).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IntentUtil.startActivity(mContext, new Intent(mContext, NetHospitalActivity.class).putExtra("linsi_content", false));
                    }
                });
                baseViewHolder.getView(R.id.ll_team_doc).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IntentUtil.startActivity(mContext, new Intent(mContext, TeamDocNewListActivity.class).putExtra("linsi_content", false));
                    }
                });

                baseViewHolder.getView(R.id.ll_plastic).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Reads mHomePlastic and url at click time. If setHomePlastic has not been
                        // called yet, loadPlastic returns without opening anything.
                        loadPlastic(mHomePlastic, url);
                    }
                });
                break;
            case 2:
                if (mHomeTopNewsViewHelper == null) {
                    mFlipperTextView = baseViewHolder.getView(R.id.ftv_top_news);
                    mHomeTopNewsViewHelper =  new HomeTopNewsViewHelper(mContext, mFlipperTextView);
                }
                break;
            case 3:

                if (mHomeFunctionView == null) {
                    mFunctionRv = baseViewHolder.getView(R.id.rlv_function);
                    initFunction();
                }
                break;
            case 4:
                View view1 = baseViewHolder.getView(R.id.iv_arrow);
              // Title rows carry a HomeTitleTypeResp as their data, and its type tells which
              // section the title heads. The variable is final so the click listener can read
              // getDoc_tyoe from it.
              final   HomeTitleTypeResp homeTitleTypeResp= (HomeTitleTypeResp) homeItemResp.getData();
                baseViewHolder.setText(R.id.tv_title_name, homeTitleTypeResp.getTitle_name());
                View viewById = baseViewHolder.getView(R.id.rl_home_title);
                // Titles of type 6 and 11 hide their arrow with INVISIBLE rather than GONE, so the
                // row keeps the arrow's space.
                if(6==homeTitleTypeResp.getType()||11 == homeTitleTypeResp.getType()){
                    view1.setVisibility(View.INVISIBLE);
                }else{
                    view1.setVisibility(View.VISIBLE);
                }
                // The section type is stored as a boxed Integer tag and unboxed in onClick, so the
                // listener acts on the type of whichever title is bound to this view at click
                // time.
                viewById.setTag(homeTitleTypeResp.getType());
                viewById.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int type = (int) v.getTag();
                        if(type==5){//热门科室
                            IntentUtil.startActivity(mContext, new Intent(mContext, NetHospitalActivity.class));
                        }else if(type==8){//超凡专家
                            // A doc type of 1 opens the star doctor list with linsi_content true;
                            // any other value opens the team doctor list with no extra.
                            int doc_type = homeTitleTypeResp.getDoc_tyoe();
                            if(doc_type==1){
                                IntentUtil.startActivity(mContext, new Intent(mContext, StarCmDocActivity.class).putExtra("linsi_content",true));
                            }else{
                                IntentUtil.startActivity(mContext, new Intent(mContext, TeamDocNewListActivity.class));
                            }
                        }else if(type==6){//专科专病

                        }else if(type==7){//中华医学资讯
                            IntentUtil.startActivity(mContext, new Intent(mContext, HealthMsgActivity.class));
                        }

                    }
                });


                break;
            case 5:
                if (mHomeDeptViewHelper == null) {
                    mViewDept = baseViewHolder.getView(R.id.ll_dept);
                    mHomeDeptViewHelper = new HomeDeptViewHelper(mContext, mViewDept);
                }
                break;
            case 6:
                if (mHomeSpecialViewHelper == null) {
                    mViewSpecial = baseViewHolder.getView(R.id.ll_special);
                    mHomeSpecialViewHelper = new HomeSpecialViewHelper(mContext, mViewSpecial);
                }

                break;
            case 7:

                if (mHomeZiXunHelperView == null) {
                    mZiXunRv = baseViewHolder.getView(R.id.rlv_zixun);
                    mHomeZiXunHelperView = new HomeZiXunHelperView(mContext, mZiXunRv);
                }
                break;
            case 8:

                if (mHomeDocTeamHelpView == null) {
                    mFldoc = baseViewHolder.getView(R.id.fl_doc);
                    mHomeDocTeamHelpView = new HomeNewDocHelpView(mContext, mFldoc);
                }
                break;

            case 9:
                mLlHomeInquiry = baseViewHolder.getView(R.id.ll_home_inquiry);
                // Uses the same view ids as the banner's buttons, but here both buttons open
                // CommDocStartActivity. They differ only in the boolean linsi_content extra: false
                // for ll_net_inquiry and true for ll_team_doc.
                baseViewHolder.getView(R.id.ll_net_inquiry).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IntentUtil.startActivity(mContext, new Intent(mContext, CommDocStartActivity.class).putExtra("linsi_content", false));
                    }
                });
                baseViewHolder.getView(R.id.ll_team_doc).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IntentUtil.startActivity(mContext, new Intent(mContext, CommDocStartActivity.class).putExtra("linsi_content", true));
                    }
                });

                break;
            case 10:
                if (mHomeChineseViewHelper == null) {
                    mLlChinese = baseViewHolder.getView(R.id.ll_chinese_layout);
                    mHomeChineseViewHelper = new HomeChineseViewHelper(mContext, mLlChinese);
                }

                break;

            case 11:
                // Guarded on the layout field rather than the helper. Both are set together, so
                // the helper is still built only once.
                if (mLlHomeTalk == null) {
                    mLlHomeTalk = baseViewHolder.getView(R.id.ll_home_talk);

                    mTalkViewHelper = new HomeTalkViewHelper(mContext, mLlHomeTalk);

                }
                break;
            case 12:
                if (mViewPlastic == null) {
                    mViewPlastic = baseViewHolder.getView(R.id.cst_plastic);
                    mIvPlastic = baseViewHolder.getView(R.id.iv_home_plastic);
                    mHoemTitle = baseViewHolder.getView(R.id.home_title);
                }
                break;

            case 13:
                if (mHomeMallGoodsHelper == null) {
                    mRvGoods = baseViewHolder.getView(R.id.rv_home_mall_goods);
                    // The title is looked up inside this item's view and handed to the helper
                    // once; it is not kept in a field.
                    View title = baseViewHolder.getView(R.id.home_title);
                    mHomeMallGoodsHelper = new HomeMallGoodsHelper(mContext, mRvGoods, title);
                }
                break;
            case 14:
                if (mHomePlasticVideoHelper == null) {
                    mRvPlasticVideo = baseViewHolder.getView(R.id.rv_home_plastic_video);
                    View title = baseViewHolder.getView(R.id.home_title);
                    mHomePlasticVideoHelper = new HomePlasticVideoHelper(mContext, mRvPlasticVideo, title);
                }
                break;
            case 15:
                // Kept so that setEcgVisiable can later show or hide the card and attach its click
                // handling.
                if (mViewEcg == null) {
                    mViewEcg = baseViewHolder.getView(R.id.cont_health_ecg);
                }
                break;
        }
    }

    /**
     * Builds the function grid helper from mFunctionRv, so mFunctionRv must be assigned first, as
     * case 3 does.
     */
    private void initFunction() {
        mHomeFunctionView = new HomeFunctionViewHelper(mContext, mFunctionRv);
    }

    /**
     * Like the other helper getters below, this returns null until the matching section has been
     * bound.
     */
    public HomeFunctionViewHelper getHomeFunctionView() {
        return mHomeFunctionView;
    }

    public HomeNewDocHelpView getHomeDocTeamHelpView() {
        return mHomeDocTeamHelpView;
    }

    public HomeZiXunHelperView getHomeZiXunHelperView() {
        return mHomeZiXunHelperView;
    }

    public HomeTopNewsViewHelper getHomeTopNewsViewHelper() {
        return mHomeTopNewsViewHelper;
    }

    public HomeBinnerViewHelper getHomeBinnerViewHelper() {
        return mHomeBinnerViewHelper;
    }

    public HomeSpecialViewHelper getHomeSpecialViewHelper() {
        return mHomeSpecialViewHelper;
    }

    public HomeChineseViewHelper getHomeChineseViewHelper() {
        return mHomeChineseViewHelper;
    }

    public HomeMallGoodsHelper getHomeMallGoodsHelper() {
        return mHomeMallGoodsHelper;
    }

    public HomePlasticVideoHelper getHomePlasticVideoHelper() {
        return mHomePlasticVideoHelper;
    }

    /**
     * Returns the fl_wenzhen frame captured on the first bind of the banner section, or null
     * before that.
     */
    public FrameLayout getHomeInquiry() {
        return mFrameLayout;
    }

    public HomeTalkViewHelper getHomeTalkViewHelper() {
        return mTalkViewHelper;
    }

    /**
     * The argument goes straight to View.setVisibility, so it must be one of View.VISIBLE,
     * INVISIBLE or GONE. A call made before the ECG section is bound is silently ignored, and each
     * call replaces the card's click listener.
     */
    public void setEcgVisiable(int visiable) {
        if (mViewEcg != null) {
            mViewEcg.setVisibility(visiable);
            mViewEcg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Taps that Tools.isDoubleClick flags are ignored. A logged-in user reaches
                    // the ECG page only if cached user info is present, and otherwise the tap does
                    // nothing. A logged-out user is sent to the login page.
                    if (!Tools.isDoubleClick()) {
                        if(PersonAppHolder.CacheData.isLogin()){
                            if(PersonAppHolder.CacheData.getUserInfoResp() == null)
                                return;

                            IntentUtil.startActivity(mContext, new Intent(mContext, HealthEcgActivity.class));
                        }else{
                            IntentUtil.startActivity(mContext, new Intent(mContext, LoginActivity.class));
                        }
                    }
                }
            });
        }
    }

    /**
     * Does nothing when homePlastic is null or its valid flag is anything but 1. Otherwise the
     * welcome page opens, with url passed as a String under linsi_content, if the saved welcome
     * flag is empty or equals YES_DESC, or if a saved url exists and differs from url. For
     * example, saved url "a" and current url "b" open the welcome page even when the flag is set
     * to some other value. In every remaining case PlasticActivity opens directly.
     */
    public void loadPlastic(HomePlastic homePlastic, String url) {
        if (homePlastic == null)
            return;
        if (homePlastic.getValid() == 1) {
            mPlastic_welcome = SharedPreUtil.getString(PersonConstant.PLASTIC_WELCOME_PAGE);
            mPlastic_url = SharedPreUtil.getString(PersonConstant.PLASTIC_WELCOME_URL);
            if (StringUtil.isEmpty(mPlastic_welcome) || mPlastic_welcome.equals(PersonConstant.YES_DESC)
                    || (StringUtil.isNotEmpty(mPlastic_url) && !mPlastic_url.equals(url))) {
                IntentUtil.startActivity(mContext, new Intent(mContext, PlasticWelcomeActivity.class).putExtra("linsi_content", url));
            } else {
                IntentUtil.startActivity(mContext, new Intent(mContext, PlasticActivity.class));
            }
        }
    }
}

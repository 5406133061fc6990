/*
 * Builds the plastic-section landing screen: a skeleton placeholder covers the root view while the
 * presenter loads, then the presenter calls back through the contract methods, each filling one
 * section: the ad banner, the paged category grid, the doctor grid and selected-doctor card, daily
 * cases, hospitals and videos. getDataSuccess and getDataFail post to MyHandler, which hides the
 * skeleton and swaps between the scroll content and the failure layout. The selected doctor lives
 * in mDoctorListBean; it is set first from the loaded list, then by taps in the doctor grid, and
 * is read by the consult button. Every click passes the Tools.isDoubleClick filter before it
 * navigates.
 */
package com.melmerio.person_comm_library.view.plastic;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.SimpleClickListener;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.igoodstore.quicklibrary.comm.base.BaseActivity;
import com.igoodstore.quicklibrary.comm.util.GlideImageLoaderUtil;
import com.igoodstore.quicklibrary.comm.util.IntentUtil;
import com.igoodstore.quicklibrary.comm.util.ItemDecorationUtil;
import com.igoodstore.quicklibrary.comm.util.StringUtil;
import com.igoodstore.quicklibrary.comm.view.listlayout.ListLayout;
import com.melmerio.core.AppHolder;
import com.melmerio.person_comm_library.PersonAppHolder;
import com.melmerio.person_comm_library.R;
import com.melmerio.person_comm_library.model.bean.PlasticItemResp;
import com.melmerio.person_comm_library.model.bean.resp.PlasticVideoResp;
import com.melmerio.person_comm_library.util.StatusBarUtil;
import com.melmerio.person_comm_library.util.Tools;
import com.melmerio.person_comm_library.view.MultLoadActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * String here matches IBaseView<String> in PlasticContract, so loadSuccess receives a String.
 */
public class PlasticActivity extends BaseActivity<String, PlasticPresenter> implements PlasticContract.IPlasticView, View.OnClickListener {
    private BGABanner mBinner_plastic;
    private BGABanner mBinner_doc;
    private BGABanner mBanner_func;
    private BGABanner.Adapter<View, PlasticItemResp.DoctorListBean> mDoc_adapter;//专家列表
    /**
     * Null until getPlasticDocSuccess gets a non-empty list or a grid tap sets it; refreshDocData
     * and the tv_go_recipe click both read it.
     */
    private PlasticItemResp.DoctorListBean mDoctorListBean;//选中的专家
    /**
     * Filled from the doctor's member name in refreshDocData.
     */
    private String currentDocId;//选中的专家
    private View mRl_change_daily;
    private View mRl_plastic_doc;
    private View mViewFail;
    private View mNsvPlastic;
    private View mViewHos;

    private View mPlastic_root;
    private ListLayout mList_daily;
    private ListLayout mList_hos;
    private RecyclerView mRvPlasticDoc;
    private PlasticNewDocAdapter mPlasticNewDocAdapter;
    private View mPlasticDocItem;

    private CircleImageView mCivDocHead;
    private TextView mTvDocName;
    private TextView mTvDocPro;
    private TextView mTvDocExpert;

    private TextView mTvGoRecipe;
    private TextView mTvStarScore;
    private PlasticDailyViewHelper mPlasticDailyViewHelper;
    private PlasticHosViewHelper mPlasticHosViewHelper;
    private PlasticFunctionAdapter mPlasticFunctionAdapter;

    private View mRlVideo;
    private RecyclerView mRvPlasticVideo;
    private HomePlasticVideoHelper mHomePlasticVideoHelper;
    private MultDocBannerHelper mMultDocBannerHelper;

    private SkeletonScreen skeletonScreen;

    /**
     * Created in onAfterSetContentLayout and used only by getDataSuccess and getDataFail.
     */
    private MyHandler mMyHandler;

    @Override
    public int getLayoutId() {
        return R.layout.plastic_activity1;
    }

    @Override
    public void onAfterSetContentLayout(View contentView) {
        super.onAfterSetContentLayout(contentView);
        // Same colour that initToolBar gives the title bar, so the status bar and toolbar match.
        StatusBarUtil.setColor(this, AppHolder.getApplicationContext().getResources().getColor(R.color.plastic_color), 0);
        mMyHandler = new MyHandler(this);
        mNsvPlastic = findViewById(R.id.nsv_plastic);
        mViewFail = findViewById(R.id.fl_fail_layout);
        mPlastic_root = findViewById(R.id.root_plastic);

        mBinner_plastic = findViewById(R.id.banner_plastic);
        mBinner_doc = findViewById(R.id.banner_doc);
        mBanner_func = findViewById(R.id.banner_func);
        mRl_change_daily = findViewById(R.id.rl_change_daily);
        mRl_plastic_doc = findViewById(R.id.rl_plastic_doc);
        mList_daily = findViewById(R.id.list_layout_daily);
        mList_hos = findViewById(R.id.list_layout_hos);
        //列表话专家
        mRvPlasticDoc = findViewById(R.id.rv_plastic_doc);

        //选中后 变化布局
        mPlasticDocItem = findViewById(R.id.rl_doc_item);
        mCivDocHead = findViewById(R.id.civ_doc_head);
        mTvDocName = findViewById(R.id.tv_doc_name);
        mTvDocPro = findViewById(R.id.tv_doc_pro);
        mTvDocExpert = findViewById(R.id.tv_expert_desc);
        mTvGoRecipe = findViewById(R.id.tv_go_recipe);

        mTvStarScore = findViewById(R.id.tv_star_score);
        mRlVideo = findViewById(R.id.rl_video);
        mRvPlasticVideo = findViewById(R.id.rv_plastic_video);
        mViewHos = findViewById(R.id.rl_hos);

        // Each listener set here lands in the id switch inside onClick.
        mTvGoRecipe.setOnClickListener(this);
        mRl_change_daily.setOnClickListener(this);
        mRl_plastic_doc.setOnClickListener(this);
        mViewFail.setOnClickListener(this);
        mRlVideo.setOnClickListener(this);
        findViewById(R.id.iv_plastic_class).setOnClickListener(this);
        findViewById(R.id.iv_plastic_play).setOnClickListener(this);
        findViewById(R.id.iv_plastic_free).setOnClickListener(this);
        findViewById(R.id.iv_plastic_pro).setOnClickListener(this);
        // Four columns; the third argument 1 is already the vertical orientation, which the next
        // line sets again.
        GridLayoutManager gridManager = new GridLayoutManager(PlasticActivity.this, 4, 1, false);
        gridManager.setOrientation(GridLayoutManager.VERTICAL);
        mRvPlasticDoc.setLayoutManager(gridManager);
        mRvPlasticDoc.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Starts empty; getPlasticDocSuccess replaces the data with setNewData.
        mPlasticNewDocAdapter = new PlasticNewDocAdapter(R.layout.plastic_doc_item, new ArrayList<PlasticItemResp.DoctorListBean>());
        mRvPlasticDoc.setAdapter(mPlasticNewDocAdapter);
        // initData creates the daily and hospital helpers that their callbacks null-check, and
        // initVideo creates the video helper, which getPlasticVideoListSuccess uses without a
        // check, so it must exist before that callback arrives.
        initData();
        initFuncBanner();
        initVideo();

    }

    @Override
    public void initToolBar() {
        super.initToolBar();
        mTitleHeaderBar.getRl_title().setBackgroundColor(getResources().getColor(R.color.plastic_color));
    }

    @Override
    public void initView(View view) {
        // Uses mPlastic_root, which is found in onAfterSetContentLayout. The placeholder stays up
        // until MyHandler hides it on a success or failure message.
        skeletonScreen = Skeleton.bind(mPlastic_root)
                .load(R.layout.plastic_default_layout)
                .duration(1500)
                .shimmer(false)
                .color(R.color.shimmer_color)
                .angle(0)
                .show();
        // Results come back only through the IPlasticView callbacks.
        mPresenter.getPlasticData();
    }

    /**
     * 首页视频列表
     */
    private void initVideo() {
        mHomePlasticVideoHelper = new HomePlasticVideoHelper(this, mRvPlasticVideo, mRlVideo);
    }

    private void initFuncBanner() {
        // Each banner page is a list of up to eight categories from getFuncSuccess; it changes
        // only when the user swipes.
        mBanner_func.setAutoPlayAble(false);
        mBanner_func.setAdapter(new BGABanner.Adapter<View, List<PlasticItemResp.CatListBean>>() {
            @Override
            public void fillBannerItem(BGABanner banner, View itemView, List<PlasticItemResp.CatListBean> model, int position) {
                // getFuncSuccess sets the page layout to turn_recyclerview, so the cast assumes
                // that layout's root is a RecyclerView.
                RecyclerView recyclerView = (RecyclerView) itemView;
                // Four columns, so a full page of eight categories shows as two rows of four.
                GridLayoutManager gridManager = new GridLayoutManager(PlasticActivity.this, 4, 1, false);
                recyclerView.setLayoutManager(gridManager);
                ItemDecorationUtil.initItemDecoration(0, 3, recyclerView);
                    // A new adapter is built for each page with that page's sublist.
                    PlasticFunctionAdapter plasticFunctionAdapter = new PlasticFunctionAdapter(R.layout.plastic_func_item, model, PlasticActivity.this);
                    recyclerView.setAdapter(plasticFunctionAdapter);
            }
        });

    }

    private void initData() {
        mMultDocBannerHelper = new MultDocBannerHelper(this, mBinner_doc);
        mBinner_plastic.setAdapter(new BGABanner.Adapter<ImageView, PlasticItemResp.AdBean>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, PlasticItemResp.AdBean model, int position) {
                // Shows a default image until the ad image loads, or if it fails.
                GlideImageLoaderUtil.displayHasDefalutImage(getContext(), model.getImageurl(),itemView, R.mipmap.ydy_default_img);
            }
        });
        mBinner_plastic.setDelegate(new BGABanner.Delegate<View, PlasticItemResp.AdBean>() {
            @Override
            public void onBannerItemClick(BGABanner banner, View itemView, PlasticItemResp.AdBean model, int position) {
                // Ads without a URL do nothing when tapped.
                if (StringUtil.isNotEmpty(model.getUrl())) {
                    IntentUtil.startActivity(PlasticActivity.this, MultLoadActivity.actionToActivity(true, PlasticActivity.this, model.getTitle(), model.getUrl(), "医疗美容-banner"));
                }

            }
        });
        mPlasticDailyViewHelper = new PlasticDailyViewHelper(this, mList_daily);
        mPlasticHosViewHelper = new PlasticHosViewHelper(this, mList_hos);
        mRvPlasticDoc.addOnItemTouchListener(new SimpleClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // The selection is taken by position from the adapter's current data, which
                // getPlasticDocSuccess set.
                mDoctorListBean = mPlasticNewDocAdapter.getData().get(i);
                // The previously selected row is redrawn first, then the new one. Trace: old 2 and
                // current 2, tap 3: row 2 is redrawn, current becomes 3, old becomes 3, and row 3
                // is redrawn. Old ends equal to current, so the next tap redraws row 3 first.
                mPlasticNewDocAdapter.notifyItemChanged(mPlasticNewDocAdapter.getOldItem());
                mPlasticNewDocAdapter.setOldItem(mPlasticNewDocAdapter.getCurrentItem());
                mPlasticNewDocAdapter.setCurrentItem(i);
                mPlasticNewDocAdapter.setOldItem(mPlasticNewDocAdapter.getCurrentItem());
                mPlasticNewDocAdapter.notifyItemChanged(mPlasticNewDocAdapter.getCurrentItem());
                refreshDocData();
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

            }

            @Override
            public void onItemLongClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

            }

            @Override
            public void onItemChildLongClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

            }
        });
    }

    @Override
    public void initPresenter() {
        mPresenter = new PlasticPresenter(this);
    }

    @Override
    public void loadSuccess(String s) {

    }

    @Override
    public void loadFail(String msg) {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Repeated taps that Tools.isDoubleClick rejects are dropped for every button.
        if (!Tools.isDoubleClick()) {
            if (id == R.id.rl_plastic_doc) {
                IntentUtil.startActivity(PlasticActivity.this, new Intent(this, PlasticDocListActivity.class));

            } else if (id == R.id.rl_change_daily) {
                IntentUtil.startActivity(PlasticActivity.this, new Intent(this, ChangeDailyActivity.class));
            } else if (id == R.id.fl_fail_layout) {
                // Reloads everything; the result again swaps the content and failure views through
                // MyHandler.
                mPresenter.getPlasticData();

            } else if (id == R.id.tv_go_recipe) {

                // Needs mDoctorListBean, set by the first loaded doctor or a grid tap. Doctors
                // whose isallteam is "2" open the team detail with is_expert fixed at 0; the rest
                // open the single-doctor detail with the doctor's own is_expert. Both targets are
                // named by class-name strings.
                if ("2".equals(mDoctorListBean.getIsallteam())) {
                    Intent intent = new Intent();
                    intent.putExtra("doctorname", mDoctorListBean.getMember_name());
                    intent.putExtra("is_expert", 0);
                    intent.putExtra("linsi_data", true);
                    intent.setClassName(this, "com.melmerio.doctor_team.view.docteam.TeamDoctorDetailActivity");
                    IntentUtil.startActivity(PlasticActivity.this, intent);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("doctorname", mDoctorListBean.getMember_name());
                    bundle.putInt("is_expert", mDoctorListBean.getIs_expert());
                    bundle.putBoolean("linsi_data", true);
                    Intent intent = new Intent();
                    intent.putExtras(bundle);
                    intent.setClassName(this, "com.melmerio.person.view.activity.TuWenDiagnose.NetHospitalDoctorDetailsActivity");
                    IntentUtil.startActivity(PlasticActivity.this, intent);

                }


            } else if (id == R.id.iv_plastic_class) {
                IntentUtil.startActivity(PlasticActivity.this, new Intent(this, PlasticClassActivity.class));
            } else if (id == R.id.iv_plastic_play) {
                IntentUtil.startActivity(PlasticActivity.this, new Intent(this, PlasticTestActivity.class));

            } else if (id == R.id.iv_plastic_free) {
                // The two entry icons open the same list and differ only by the linsi_data string,
                // "1" or "2".
                Intent intent = new Intent(this, PlasticDocListActivity.class);
                intent.putExtra("linsi_data", "1");
                IntentUtil.startActivity(PlasticActivity.this, intent);
            } else if (id == R.id.iv_plastic_pro) {
                Intent intent = new Intent(this, PlasticDocListActivity.class);
                intent.putExtra("linsi_data", "2");
                IntentUtil.startActivity(PlasticActivity.this, intent);
            }

        }
    }

    @Override
    public void getDataFail() {
        // Posts to the handler built during setup instead of touching views here, so this callback
        // can arrive from any thread.
        mMyHandler.sendEmptyMessage(2);
    }

    @Override
    public void getDataSuccess() {
        mMyHandler.sendEmptyMessage(1);
    }

    @Override
    public void getBannerImgSuccess(List<PlasticItemResp.AdBean> adBeanList) {
        // A null list leaves the banner untouched. An empty list keeps the old ads but turns
        // autoplay off. Autoplay runs only with two or more ads.
        if (adBeanList != null) {
            int size = adBeanList.size();
            if (size > 0) {
                mBinner_plastic.setData(adBeanList, new ArrayList<String>());
            }
            mBinner_plastic.setAutoPlayAble(size > 1);
        }

    }

    @Override
    public void getFuncSuccess(List<PlasticItemResp.CatListBean> catList) {
        // Splits the list into pages of eight with a rounded-up page count. For 19 items: 19/8 = 2
        // and 19%8 = 3, so there are 3 pages, [0,8), [8,16) and [16,19). subList returns views
        // backed by catList, not copies.
        if (catList != null && catList.size() > 0) {
            int mBeansize = catList.size();
            List<List<PlasticItemResp.CatListBean>> mLists = new ArrayList<>();
            int pagesize = mBeansize / 8;
            int size = mBeansize % 8;
            if (size > 0) {
                pagesize = pagesize + 1;
            }
        /*将list按8个一份进行切分*/
            for (int i = 0; i < pagesize; i++) {
                int fromindex = i * 8;
                int totalindex = Math.min(mBeansize, (i + 1) * 8);
                mLists.add(catList.subList(fromindex, totalindex));
            }
            mBanner_func.setData(R.layout.turn_recyclerview, mLists, new ArrayList<String>());
        }

    }

    @Override
    public void getPlasticDocSuccess(List<PlasticItemResp.DoctorListBean> doctorList) {
        // A null or empty list leaves the card and grid as they were. Otherwise the first doctor
        // is preselected and shown in the card.
        if (doctorList != null && !doctorList.isEmpty()) {
            mDoctorListBean = doctorList.get(0);
            refreshDocData();
            // With a single doctor the grid is hidden and only the card shows.
            if (doctorList.size() == 1) {
                mRvPlasticDoc.setVisibility(View.GONE);
            }
            mPlasticNewDocAdapter.setNewData(doctorList);

        }


    }

    /**
     * Copies the selected doctor into the detail card and makes the card visible.
     */
    private void refreshDocData() {
        currentDocId = mDoctorListBean.getMember_name();
        mPlasticDocItem.setVisibility(View.VISIBLE);
        mTvDocName.setText(mDoctorListBean.getName());
        mTvDocPro.setText(mDoctorListBean.getProfession());
        mTvDocExpert.setText(mDoctorListBean.getExpert());
        mTvStarScore.setText(setTextSize(mDoctorListBean.getComment_avg()));
        GlideImageLoaderUtil.displayRoundImageDefalt(PlasticActivity.this, PersonAppHolder.CacheData.getUserInfoHeadPicUrl(mDoctorListBean.getImages()), mCivDocHead, R.mipmap.cunyi_icon);
    }


    /**
     * Turns a score into text whose decimal part is drawn at 30 px. "4" becomes "4.0"; the first
     * dot is at index 1, so the span covers index 2 to the end, giving "0". For "4.5" the span
     * covers "5".
     */
    private CharSequence setTextSize(String str) {

        SpannableStringBuilder sb = new SpannableStringBuilder();
        sb.append(str);
        if (!(str.contains("."))) {
            sb.append(".0");
        }
        int point_index = sb.toString().indexOf(".");
        AbsoluteSizeSpan absoluteSizeSpan1 = new AbsoluteSizeSpan(30);
        // The span runs from just after the first dot to the end of the text.
        sb.setSpan(absoluteSizeSpan1, point_index + 1, sb.length(), android.text.Spanned.SPAN_INCLUSIVE_INCLUSIVE);//小数部分字号为30
        return sb;
    }

    @Override
    public void getDailySuccess(List<PlasticItemResp.CaseListBean> caseList) {
        if (mPlasticDailyViewHelper != null) {
            mPlasticDailyViewHelper.refreshDaily(caseList);
        }

    }

    @Override
    public void getHosSuccess(List<PlasticItemResp.HospitalBean> hospitalList) {
        if (mPlasticHosViewHelper != null) {
            // The hospital block is shown only for at least one hospital, but the list is passed
            // to the helper even when it is null or empty.
            if (hospitalList != null && hospitalList.size() >= 1) {
                mViewHos.setVisibility(View.VISIBLE);
            } else {
                mViewHos.setVisibility(View.GONE);
            }
            mPlasticHosViewHelper.refreshHos(hospitalList);
        }

    }

    @Override
    public void getPlasticVideoListSuccess(List<PlasticVideoResp> videoRespList) {
        mHomePlasticVideoHelper.refreshData(videoRespList);
    }

    @Override
    public String getToolBarTitle() {
        return getString(R.string.plastic_class);
    }


    /**
     * Static, with a weak reference, so queued messages do not keep a finished activity from being
     * collected.
     */
    public static class MyHandler extends Handler {
        private final WeakReference<PlasticActivity> activityWeakReference;

        MyHandler(PlasticActivity activity) {
            activityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Messages that arrive after the activity is collected are ignored.
            if (activityWeakReference.get() != null) {
                // The placeholder is hidden for any message, whatever its what value.
                activityWeakReference.get().skeletonScreen.hide();
                // A what of 1 means success and shows the content; 2 means failure and shows the
                // tap-to-retry layout.
                if (msg.what == 1) {
                    activityWeakReference.get().mNsvPlastic.setVisibility(View.VISIBLE);
                    activityWeakReference.get().mViewFail.setVisibility(View.GONE);

                } else if (msg.what == 2) {
                    activityWeakReference.get().mNsvPlastic.setVisibility(View.GONE);
                    activityWeakReference.get().mViewFail.setVisibility(View.VISIBLE);

                }
            }


        }
    }

}

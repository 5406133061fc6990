/*
 * Runs the app's home screen: a pull-to-refresh list of HealthInfoResp news items whose header is
 * a second, nested RecyclerView of fixed section rows driven by HomeNewAdapter. HomeNewPresenter
 * loads the data and calls back through the IHomeNewView methods. Each callback hands its payload
 * to the matching row helper on the header adapter and skips it while that helper is still null.
 * EventBus messages, registered in initView and dropped in onDestroy, refresh unread counts,
 * reload after login and can trigger the once-a-day advert popup. The screen also shows a
 * version-update dialog with a storage-permission step, a draggable floating advert and a newbie
 * guide over the inquiry view.
 */
package com.melmerio.m.melmerio.modular.main;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.igoodstore.quicklibrary.comm.base.BaseRecycleViewFragment;
import com.igoodstore.quicklibrary.comm.base.BaseRefreshFragment;
import com.igoodstore.quicklibrary.comm.util.IntentUtil;
import com.igoodstore.quicklibrary.comm.util.SharedPreUtil;
import com.igoodstore.quicklibrary.comm.util.StringUtil;
import com.igoodstore.quicklibrary.comm.util.SystemManageUtil;
import com.igoodstore.quicklibrary.comm.util.ToastUtil;
import com.igoodstore.quicklibrary.comm.util.log.LogUtil;
import com.melmerio.OriginalApplication;
import com.melmerio.m.melmerio.R;
import com.melmerio.person.view.activity.index.BinnerLoadActivity;
import com.melmerio.person.view.activity.user.HealthInfoDetailActivity;
import com.melmerio.person_comm_library.PersonAppHolder;
import com.melmerio.person_comm_library.PersonConstant;
import com.melmerio.person_comm_library.model.bean.PlasticItemResp;
import com.melmerio.person_comm_library.model.bean.index.HomeBinnerResp;
import com.melmerio.person_comm_library.model.bean.index.HomeChineseMedicine;
import com.melmerio.person_comm_library.model.bean.index.HomePlastic;
import com.melmerio.person_comm_library.model.bean.resp.HealthInfoResp;
import com.melmerio.person_comm_library.model.bean.resp.HomeGoodsResp;
import com.melmerio.person_comm_library.model.bean.resp.HomeItemResp;
import com.melmerio.person_comm_library.model.bean.resp.HomeTalkResp;
import com.melmerio.person_comm_library.model.bean.resp.HomeTitleTypeResp;
import com.melmerio.person_comm_library.model.bean.resp.HomeTopicListResp;
import com.melmerio.person_comm_library.model.bean.resp.LoginSuccessResp;
import com.melmerio.person_comm_library.model.bean.resp.PlasticVideoResp;
import com.melmerio.person_comm_library.model.bean.resp.TopNewsResp;
import com.melmerio.person_comm_library.model.event.AllReadResp;
import com.melmerio.person_comm_library.model.event.FreeCardEvent;
import com.melmerio.person_comm_library.model.event.RefreshFreeResp;
import com.melmerio.person_comm_library.model.event.RegisterSuccessEvent;
import com.melmerio.person_comm_library.model.event.ShowAdEvent;
import com.melmerio.person_comm_library.model.event.ShowGuidePageEvent;
import com.melmerio.person_comm_library.model.yzp.UnreadMsgCountBean;
import com.melmerio.person_comm_library.model.yzp.VersionBean;
import com.melmerio.person_comm_library.util.DateUtil;
import com.melmerio.person_comm_library.util.StatusBarUtil1;
import com.melmerio.person_comm_library.util.Tools;
import com.melmerio.person_comm_library.view.userinfo.RedEnvelopesActivity;
import com.melmerio.person_comm_library.widget.DraggableTouchListener;
import com.melmerio.person_comm_library.widget.guidepage.Controller;
import com.melmerio.person_comm_library.widget.guidepage.HighLight;
import com.melmerio.person_comm_library.widget.guidepage.NewbieGuide;
import com.melmerio.person_comm_library.widget.guidepage.OnGuideChangedListener;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The outer adapter only lists news items, and all other home content lives in the header's nested
 * list. The class is at once the presenter's view, the click handler for the free-card label and
 * the floating advert, and the base refresh listener.
 */
public class HomeNewFragment extends BaseRecycleViewFragment<HealthInfoResp, HomeNewPresenter,
        HomeZiXunAdapter> implements HomeNewContract.IHomeNewView, View.OnClickListener, BaseRefreshFragment.OnBaseRefreshListener {

    /**
     * Ordered header rows. The presenter reads them through getHomeList, and refreshExpertDoctor
     * addresses row 4 by index, so the order built in initHead must be kept.
     */
    private List<HomeItemResp> mItemRespList = new ArrayList<>();
    private View ll_home_1;
    private HomeTopSearhViewHelper mHomeTopSearchViewHelper;
    private TextView mTvFreeCard;
    private HomeNewAdapter mHomeNewAdapter;
    private int mColor;
    /**
     * This list and the one below are handed to the type 1 and type 2 header rows when initHead
     * builds them.
     */
    List<HomeBinnerResp> mHomeBinnerResps = new ArrayList<>();
    List<TopNewsResp> mTopNewsResps = new ArrayList<>();
    int height;
    int alpha;
    private android.support.v7.app.AlertDialog myDialog;

    /**
     * Latest floating and popup advert payloads, kept so that click handlers and a later
     * ShowAdEvent can still open their URLs after the callback returns.
     */
    private HomeBinnerResp mFloadResp, mPopResp;
    private ImageView mIvImg;
    private RelativeLayout mRlMove;
    private AlertDialog mDialog;
    /**
     * Colour 0 is fully transparent, so the popup window shows only its own layout and no default
     * dialog background.
     */
    private ColorDrawable mColorDrawable = new ColorDrawable(0);
    /**
     * While this is true, getPopAdSuccess holds the popup back, so only a ShowAdEvent can show it.
     */
    private boolean mIsFirstApp = true;
    /**
     * Set on the first call to showPopdialog and never cleared, so presenter callbacks trigger the
     * popup at most once per fragment instance.
     */
    private boolean mIsShowed;

    @Override
    public void initAdapter() {
        mAdapter = new HomeZiXunAdapter(R.layout.home_new_zixun_item, new ArrayList<HealthInfoResp>(), getContext());
    }

    @Override
    public void initRefreshView(View view) {
        super.initRefreshView(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_new_layout;
    }

    @Override
    public void onAfterSetContentLayout(View cotentView) {
        super.onAfterSetContentLayout(cotentView);
        // A missing key reads as false and counts as not first launch, so the popup may then show
        // as soon as its data arrives.
        mIsFirstApp = SharedPreUtil.getBoolean(PersonConstant.FIRST_APP, false);
    }

    @Override
    public void initView(View view) {
        // Registered here and unregistered in onDestroy; every @Subscribe method below runs on the
        // main thread between those two points.
        EventBus.getDefault().register(this);
        ll_home_1 = view.findViewById(R.id.ll_home_1);
        mHomeTopSearchViewHelper = new HomeTopSearhViewHelper(getContext(), ll_home_1);
        mTvFreeCard = (TextView) view.findViewById(R.id.tv_free_card);
        mTvFreeCard.setOnClickListener(this);
        if (PersonAppHolder.CacheData.isLogin() && OriginalApplication.IS_HAS_CARD) {
            mTvFreeCard.setVisibility(View.GONE);
        } else {
            mTvFreeCard.setVisibility(View.GONE);
        }
        // initHead creates mHomeNewAdapter. onResume, onPause and most presenter callbacks
        // dereference it without a null check, so this must happen first.
        initHead();
        titleShowFunction();

        setOnBaseRefreshListener(this);
        // A newer build comes back through checkUpdate, which opens the update dialog.
        mPresenter.checkVersion();
        mIvImg = (ImageView) findView(R.id.iv_move_img);
        mRlMove = (RelativeLayout) findView(R.id.iv_move);
        mRlMove.setOnClickListener(this);
        // The same view gets both a click listener (the iv_move branch in onClick) and a drag
        // listener.
        mRlMove.setOnTouchListener(new DraggableTouchListener());

    }

    private void titleShowFunction() {
        ll_home_1.setBackgroundColor(getResources().getColor(R.color.white));
        StatusBarUtil1.setPaddingSmart(getActivity(), ll_home_1);
        StatusBarUtil1.darkMode(getActivity(), true);
    }

    //初始化首页头部列表
    private void initHead() {
        // The guard stops the rows from being appended twice and the header from being added twice
        // if initView runs again on the same fragment object.
        if (mItemRespList.size() <= 0) {
            mItemRespList.add(new HomeItemResp(1, mHomeBinnerResps));
            mItemRespList.add(new HomeItemResp(3));
            mItemRespList.add(new HomeItemResp(2, mTopNewsResps));
            mItemRespList.add(new HomeItemResp(10));
            // Type 4 rows are section titles. The first HomeTitleTypeResp argument matches the
            // section row that follows it (8, 11, 6), except the last title (7), which heads the
            // outer news list instead.
            mItemRespList.add(new HomeItemResp(4, new HomeTitleTypeResp(8, "专家推荐")));
            mItemRespList.add(new HomeItemResp(8));
            mItemRespList.add(new HomeItemResp(14));
            mItemRespList.add(new HomeItemResp(13));
            mItemRespList.add(new HomeItemResp(15));
            mItemRespList.add(new HomeItemResp(4, new HomeTitleTypeResp(11, "热门话题")));
            mItemRespList.add(new HomeItemResp(11));
            mItemRespList.add(new HomeItemResp(4, new HomeTitleTypeResp(6, "健康专题")));
            mItemRespList.add(new HomeItemResp(6));
            mItemRespList.add(new HomeItemResp(4, new HomeTitleTypeResp(7, "热门资讯")));
            // Inflated with mPtrFrameLayout only to supply layout params (attach false), then
            // added as the header of the outer news adapter.
            View headView = LayoutInflater.from(getContext()).inflate(R.layout.home_head_layout, mPtrFrameLayout, false);
            RecyclerView recyclerViewHead = (RecyclerView) headView.findViewById(R.id.rlv_home_head);
            LinearLayoutManager manager = new LinearLayoutManager(getContext());
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerViewHead.setLayoutManager(manager);
            recyclerViewHead.setOverScrollMode(View.OVER_SCROLL_NEVER);
            mHomeNewAdapter = new HomeNewAdapter(mItemRespList, getContext());
            recyclerViewHead.setAdapter(mHomeNewAdapter);
            mAdapter.addHeaderView(headView);
        }
    }

    @Override
    public void initPresenter() {
        mPresenter = new HomeNewPresenter(this);
    }

    @Override
    public void getHomeAdSuccess(List<HomeBinnerResp> list) {
        // Helpers exist only after the header adapter has bound their row, so a callback arriving
        // earlier is dropped, not queued.
        if (mHomeNewAdapter.getHomeBinnerViewHelper() != null) {
            mHomeNewAdapter.getHomeBinnerViewHelper().refreshData(list);
        }
    }

    @Override
    public void getHomeAdFail() {
        if (mHomeNewAdapter.getHomeBinnerViewHelper() != null) {
            // A failed load still refreshes the banner, with null in place of the list.
            mHomeNewAdapter.getHomeBinnerViewHelper().refreshData(null);
        }
    }

    @Override
    public void refreshExpertDoctor(List<PlasticItemResp.DoctorListBean> resp, int is_star) {
        // Index 4 is the first title row from initHead (HomeTitleTypeResp type 8). Its doctor type
        // is set on every call, its title text is reset only once the doctor helper exists, and
        // notifyItemChanged(4) rebinds just that row.
        if (mHomeNewAdapter.getHomeDocTeamHelpView() != null) {
            ((HomeTitleTypeResp) mHomeNewAdapter.getData().get(4).getData()).setTitle_name("专家推荐");
        }
        ((HomeTitleTypeResp) mHomeNewAdapter.getData().get(4).getData()).setDoc_tyoe(is_star);
        mHomeNewAdapter.notifyItemChanged(4);

        if (mHomeNewAdapter.getHomeDocTeamHelpView() != null) {
            mHomeNewAdapter.getHomeDocTeamHelpView().refreshBannerData(resp);
        }
    }

    @Override
    public List<HomeItemResp> getHomeList() {
        return mItemRespList;
    }

    @Override
    public void getInfoSuccess(List<HealthInfoResp> list) {
        // A null or empty result leaves the current info rows untouched, and so does getInfoFail.
        if (mHomeNewAdapter != null && list != null && list.size() > 0) {
            if (mHomeNewAdapter.getHomeZiXunHelperView() != null) {
                mHomeNewAdapter.getHomeZiXunHelperView().refreshData(list);
            }
        }
    }

    @Override
    public void getInfoFail() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // The carousels and the news flipper run only while the fragment is resumed. onPause stops
        // the same three helpers, so these two methods must stay paired.
        if (mHomeNewAdapter.getHomeBinnerViewHelper() != null) {
            mHomeNewAdapter.getHomeBinnerViewHelper().starBinner();
        }

        if (mHomeNewAdapter.getHomeTopNewsViewHelper() != null) {
            mHomeNewAdapter.getHomeTopNewsViewHelper().startFlipp();
        }
        if (mHomeNewAdapter.getHomeChineseViewHelper() != null) {
            mHomeNewAdapter.getHomeChineseViewHelper().startCmBinner();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        if (mHomeNewAdapter.getHomeBinnerViewHelper() != null) {
            mHomeNewAdapter.getHomeBinnerViewHelper().stopBinner();
        }
        if (mHomeNewAdapter.getHomeTopNewsViewHelper() != null) {
            mHomeNewAdapter.getHomeTopNewsViewHelper().stopFlipping();
        }
        if (mHomeNewAdapter.getHomeChineseViewHelper() != null) {
            mHomeNewAdapter.getHomeChineseViewHelper().stopCmBinner();
        }
    }

    /**
     * 获取首页头部的Adapter
     */
    @Override
    public HomeNewAdapter getHomeAdapter() {
        return mHomeNewAdapter;
    }

    @Override
    public void getHotCatSuccess(List<HomeTopicListResp> list) {
        if (mHomeNewAdapter.getHomeSpecialViewHelper() != null) {
            mHomeNewAdapter.getHomeSpecialViewHelper().setUrlData(list);
        }
    }

    @Override
    public void checkUpdate(VersionBean updateBean) {
        showUpdateDialog(updateBean);
    }

    @Override
    public void refreshChineseMedicine(HomeChineseMedicine homeChineseMedicine) {
        if (mHomeNewAdapter.getHomeChineseViewHelper() != null) {
            mHomeNewAdapter.getHomeChineseViewHelper().refreshChineseData(homeChineseMedicine, new HomeChineseViewHelper.RefreshListener() {
                @Override
                public void refreshListener() {
                }
            });
        }
    }

    /**
     * 获取问诊界面的view
     */
    @Override
    public FrameLayout getInquiryView() {
        // Also the highlight target of the newbie guide in initGuidePage.
        return mHomeNewAdapter.getHomeInquiry();
    }

    @Override
    public PtrFrameLayout getPtr() {
        return mPtrFrameLayout;
    }

    /**
     * 展示新手引导页
     */
    @Override
    public void showPage() {
        // The guide is built only while the fragment is attached and visible to the user, so a
        // hidden tab never draws it.
        if (getActivity() != null && getUserVisibleHint()) {
            initGuidePage();
        }

    }

    @Override
    public void getHomeTalkSuccess(List<HomeTalkResp> list) {
        if (mHomeNewAdapter.getHomeTalkViewHelper() != null) {
            mHomeNewAdapter.getHomeTalkViewHelper().refreshTalkData(list);
        }
    }

    @Override
    public void getFloadAdSuccess(HomeBinnerResp resp) {
        // A null payload keeps the previous advert and leaves the floating view as it was.
        if (resp != null) {
            mFloadResp = resp;
            Glide.with(this)
                    .load(resp.getImageurl())
                    .placeholder(R.mipmap.float_img)
                    .dontAnimate()
                    .into(new SimpleTarget<GlideDrawable>() {
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                            // The floating container is made visible only from onResourceReady,
                            // once a drawable has arrived. The request follows this fragment's
                            // lifecycle through Glide.with(this).
                            mIvImg.setBackground(resource);
                            mRlMove.setVisibility(View.VISIBLE);
                        }
                    });
        }
    }

    @Override
    public void getPopAdSuccess(HomeBinnerResp resp) {
        // Stored even when not shown, so a later ShowAdEvent can still display it.
        mPopResp = resp;
        LogUtil.e("=============mIsFirstApp", mIsFirstApp + "==" + mIsShowed);
        // Worked cases: not first launch and not yet shown means the popup is tried now. First
        // launch means waiting for ShowAdEvent. A second callback in the same instance is skipped.
        if (!mIsFirstApp && !mIsShowed) {
            LogUtil.e(TAG, "1");
            showPopdialog();
        }
    }

    @Override
    public void getPlasticSuccess(HomePlastic homePlastic, String welcome_url) {
        mHomeNewAdapter.setHomePlastic(homePlastic);
        mHomeNewAdapter.setUrl(welcome_url);
    }

    @Override
    public void getMallGoodsSuccess(List<HomeGoodsResp> homeGoodsRespList) {
        if (mHomeNewAdapter.getHomeMallGoodsHelper() != null) {
            mHomeNewAdapter.getHomeMallGoodsHelper().refreshData(homeGoodsRespList);
        }
    }

    @Override
    public void getMallUrlSuccess(String home_url, String center_url) {
        // Persisted under two preference keys instead of fields, so the values outlive this
        // fragment.
        SharedPreUtil.putString(PersonConstant.HOME_MALL_URL, home_url);
        SharedPreUtil.putString(PersonConstant.CENTER_MALL_URL, center_url);
    }

    @Override
    public void getHomePlasticVideoSuccess(List<PlasticVideoResp> plasticVideoResps) {
        if (mHomeNewAdapter.getHomePlasticVideoHelper() != null) {
            mHomeNewAdapter.getHomePlasticVideoHelper().refreshData(plasticVideoResps);
        }
    }

    @Override
    public void getHealthEcgSuccess(String ecg) {
        // Only the exact string "1" shows the ECG entry; null, "0" or any other text hides it.
        mHomeNewAdapter.setEcgVisiable("1".equals(ecg) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void addBottomView() {
        // The RecyclerView's parent supplies layout params. attachToRoot is false because
        // addFooterView inserts the view itself.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.home_bottom_layout, (ViewGroup) mRecyclerView.getParent(), false);
        mAdapter.addFooterView(view);
    }

    @Override
    public int getItemDecorationType() {
        return 3;
    }

    @Override
    public boolean isShowNoMoreView() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    //------------------------EventBus相关-----------------------------------


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEventHealthInfo(HealthInfoResp heathinfo) {
    }

    //弹窗通知
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEventShowAdPop(ShowAdEvent showAdEvent) {
        LogUtil.e(TAG, "2");
        // Unlike getPopAdSuccess, this ignores mIsFirstApp and mIsShowed. The once-per-day check
        // inside showPopdialog still applies, and nothing happens until a popup advert has
        // arrived.
        if (mPopResp != null) {
            showPopdialog();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgRegisterSuccess(RegisterSuccessEvent resp) {
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Fast repeated taps are dropped before any branch, so neither target opens twice.
        if (Tools.isDoubleClick()) {
            return;
        }
        if (id == R.id.tv_free_card) {
            Bundle bundle = new Bundle();
            // The RedEnvelopesActivity receives from = 30 and the free-card URL stored in
            // preferences.
            bundle.putInt("from", 30);
            bundle.putString("from_index_packet_url", SharedPreUtil.getFreeCardUrl(getContext()));
            Intent intent = new Intent(getContext(), RedEnvelopesActivity.class);
            intent.putExtras(bundle);
            IntentUtil.startActivity(getContext(), intent);
        } else if (id == R.id.iv_move) {
            // A floating advert without a URL is display-only, and tapping it does nothing.
            if (mFloadResp != null && StringUtil.isNotEmpty(mFloadResp.getUrl())) {
                IntentUtil.startActivity(getActivity(), BinnerLoadActivity.actionToActivity(getActivity(), mFloadResp.getTitle(), mFloadResp.getUrl()));
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEventAllRead(AllReadResp allReadResp) {
        // The tip marker shows when the event reports content (isNull false) and hides otherwise.
        mHomeTopSearchViewHelper.setTipsVisiable(!allReadResp.isNull());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgRefreshFree(UnreadMsgCountBean resp) {
        if (mHomeNewAdapter.getHomeFunctionView() != null) {
            mHomeNewAdapter.getHomeFunctionView().refreshZixunCount(resp.getData());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgRefresh(RefreshFreeResp refreshFreeResp) {
        if (mHomeNewAdapter.getHomeFunctionView() != null) {
            mHomeNewAdapter.getHomeFunctionView().refreshRead();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccess(LoginSuccessResp resp) {
        // After login the presenter re-runs its refresh requests.
        mPresenter.doRefreshReq();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEventFreeCard(FreeCardEvent freeCardEvent) {
        if (PersonAppHolder.CacheData.isLogin() && OriginalApplication.IS_HAS_CARD) {
            mTvFreeCard.setVisibility(View.GONE);
        } else {
            mTvFreeCard.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a fresh dialog on each call. Cancel only dismisses it; confirm goes through the
     * storage-permission check before the presenter starts the download.
     */
    private void showUpdateDialog(final VersionBean bean) {
        myDialog = new android.support.v7.app.AlertDialog.Builder(getActivity()).create();
        // Outside taps are ignored, so the user has to pick one of the two buttons.
        myDialog.setCanceledOnTouchOutside(false);
        myDialog.show();
        // 注意：myDialog.show() 要在window.setContentView()之前
        Window window = myDialog.getWindow();
        window.setContentView(R.layout.update_alertdialog_view);
        TextView content_title_tv = (TextView) window.findViewById(R.id.id_content_title);
        TextView content_tv = (TextView) window.findViewById(R.id.id_content);
        TextView content_detail_tv = (TextView) window.findViewById(R.id.id_content_detail);

        TextView confirm = (TextView) window.findViewById(R.id.id_confirm);
        TextView cancel = (TextView) window.findViewById(R.id.id_cancel);
        TextView id_tips = (TextView) window.findViewById(R.id.id_tips);
        id_tips.setText(getString(R.string.find_new_version));
        // The title reads: fixed text, installed version name, fixed text, offered version.
        String content_title = getString(R.string.you_force_update_content_1) + SystemManageUtil.getVersionName() + getString(R.string.the_new_version) + bean.getVersion();
        // Turns the literal backslash-r backslash-n escapes in the change log into real line
        // breaks; for example, the six characters a\r\nb become two lines, a and b.
        String content_detail = bean.getChange_log().replace("\\r\\n", "\n");
        content_title_tv.setText(content_title);
        content_tv.setText("新版特性：");
        content_detail_tv.setText(content_detail);

        cancel.setText(R.string.remind_next);
        cancel.setSelected(true);
        confirm.setText("立即更新");
        confirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                getUpdateWriteSDPermission();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                myDialog.dismiss();
            }
        });
    }

    private void getUpdateWriteSDPermission() {
        // Without write access the user is told why and the permission is requested. With it, the
        // dialog closes and the download begins at once.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ToastUtil.shortShow(R.string.need_sd_permission);
            // Asked through this fragment, so the result (request code 4) comes back to its
            // onRequestPermissionsResult and a grant starts the download.
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 4);
        } else {
            myDialog.dismiss();
            ToastUtil.shortShow(R.string.start_download);
            mPresenter.goToUpdate();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 4:
                // An empty grantResults array, as when the request is interrupted, counts as a
                // denial and only repeats the toast.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    myDialog.dismiss();
                    ToastUtil.shortShow(R.string.start_download);
                    mPresenter.goToUpdate();
                } else {
                    ToastUtil.shortShow(R.string.need_sd_permission);
                }
                break;
        }
    }

    @Override
    public void onRecycleItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onRecycleItemClick(adapter, view, position);

        // Double taps are dropped only after the base handler has already run.
        if (Tools.isDoubleClick()) {
            return;
        }

        Bundle mBundle = new Bundle();

        final int id = Integer.parseInt(mAdapter.getData().get(position).getTopics_id());
        if (id > 0) {
            mBundle.putString("topics_id", "资讯详情");
        }
        mBundle.putString("healthtitle", "资讯详情");
        // The detail address is the item link with the user id appended directly, with no
        // separator added here.
        mBundle.putString("healthdata", mAdapter.getData().get(position).getLink() + PersonAppHolder.CacheData.getUid());
        IntentUtil.startActivity(getContext(), new Intent(getContext(), HealthInfoDetailActivity.class).putExtras(mBundle));
    }


    private void initGuidePage() {
        if (this == null) {
            return;
        }
        // Highlights the view from getInquiryView with a rounded rectangle, under the label
        // guide1, using guide_one_view for the overlay.
        NewbieGuide.with(this)
                .setLabel("guide1")
                .alwaysShow(false)
                .addHighLight(getInquiryView(), HighLight.Type.ROUND_RECTANGLE)
                .setLayoutRes(R.layout.guide_one_view, R.id.iv_guide_btn)
                .setPosition(Gravity.BOTTOM)
                .asPage()
                .setEveryWhereCancelable(false)
                .setOnGuideChangedListener(new OnGuideChangedListener() {
                    @Override
                    public void onShowed(Controller controller) {
                    }

                    @Override
                    public void onRemoved(Controller controller) {
                        // Removing the guide broadcasts ShowGuidePageEvent to any subscribers.
                        ShowGuidePageEvent event = new ShowGuidePageEvent();
                        EventBus.getDefault().post(event);
                    }
                })
                .show();
    }

    @Override
    public void onBaseRefreshing(int y) {
    }

    @Override
    public void onBaseRefreshComplete(boolean isComplete) {
    }

    //每天最多弹出一次广告弹窗
    private void showPopdialog() {
        // Set before the date test, so even a same-day skip counts as shown for this instance.
        mIsShowed = true;
        String old_date = SharedPreUtil.getString(PersonConstant.HOME_POP, "");
        // A day-level stamp: any calls on the same calendar day compare equal. The first call on a
        // new day passes the test and overwrites the stored stamp.
        String new_date = DateUtil.formatDate(new Date(), "yyyy年MM月dd日");
        if (StringUtil.isEmpty(old_date) || !old_date.equals(new_date)) {
            // The stamp is written before the activity check, so if the activity is finishing,
            // that day's popup is used up without appearing.
            SharedPreUtil.putString(PersonConstant.HOME_POP, new_date);
            if (getActivity() == null || (getActivity() instanceof Activity && ((Activity) getActivity()).isFinishing())) {
                return;
            }
            mDialog = new AlertDialog.Builder(getActivity()).create();
            mDialog.setCanceledOnTouchOutside(true);
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
            mDialog.show();
            // 注意：myDialog.show() 要在window.setContentView()之前
            Window window = mDialog.getWindow();
            // A transparent background and the dialog_anim window animation frame the advert
            // image.
            window.setBackgroundDrawable(mColorDrawable);
            window.setWindowAnimations(R.style.dialog_anim);
            window.setContentView(R.layout.home_ad_dialog_layout);
            final ImageView ivPoP = (ImageView) window.findViewById(R.id.iv_pop_img);
            ImageView ivDelete = (ImageView) window.findViewById(R.id.iv_ad_delete);

            ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismisses only while the dialog is showing.
                    if (mDialog != null && mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                }
            });
            ivPoP.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Tools.isDoubleClick()) {
                        return;
                    }
                    // Without a URL, tapping the image does nothing and the dialog stays open.
                    if (mPopResp != null && StringUtil.isNotEmpty(mPopResp.getUrl())) {
                        IntentUtil.startActivity(getActivity(), BinnerLoadActivity.actionToActivity(getActivity(), mPopResp.getTitle(), mPopResp.getUrl()));
                        mDialog.dismiss();
                    }
                }
            });
            // The image is loaded as a bitmap straight into the ImageView, with the pop_icon
            // placeholder shown until it arrives.
            Glide.with(this).load(mPopResp != null ? mPopResp.getImageurl() : "").asBitmap().placeholder(R.mipmap.pop_icon).dontAnimate().into(new BitmapImageViewTarget(ivPoP));
        }
    }


}

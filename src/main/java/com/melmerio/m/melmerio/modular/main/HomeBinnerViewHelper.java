/*
 * Drives the home-page banner carousel inside an already inflated layout. The constructor finds
 * the pager, styles its indicator, turns on looping auto-scroll and attaches an adapter that reads
 * the helper's shared list of banner entries. refreshData replaces that list and installs a fresh
 * adapter so the pager rebuilds its pages, or hides the carousel when the data is null or empty.
 * Each page loads its image with rounded corners. On tap, a page routes by the entry's url type to
 * a web page, the doctor team list, the network hospital or a generic banner page, and sends
 * logged-out users to login first.
 */
package com.melmerio.m.melmerio.modular.main;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.igoodstore.quicklibrary.comm.base.interf.ICustomView;
import com.igoodstore.quicklibrary.comm.util.GlideRoundTransform;
import com.igoodstore.quicklibrary.comm.util.IntentUtil;
import com.igoodstore.quicklibrary.comm.util.StringUtil;
import com.igoodstore.quicklibrary.modular.webview.H5WebViewActivity;
import com.tmall.ultraviewpager.UltraViewPager;
import com.tmall.ultraviewpager.UltraViewPagerAdapter;
import com.melmerio.doctor_team.view.docteam.TeamDocNewListActivity;
import com.melmerio.m.melmerio.R;
import com.melmerio.network_hospital.view.nethos.NetHospitalActivity;
import com.melmerio.person.view.activity.index.BinnerLoadActivity;
import com.melmerio.person_comm_library.PersonAppHolder;
import com.melmerio.person_comm_library.model.bean.index.HomeBinnerResp;
import com.melmerio.person_comm_library.util.Tools;
import com.melmerio.person_comm_library.view.LoginActivity;
import com.melmerio.person_comm_library.view.plastic.ZoomOutPageTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页banner
 */
public class HomeBinnerViewHelper implements ICustomView {

    /**
     * Looping UltraViewPagerAdapter wrapped around a MyPagerAdapter; refreshData replaces it on
     * every non-null call.
     */
    private PagerAdapter mAdapter;
    private UltraViewPager ultraViewPager;
    /**
     * Read by MyPagerAdapter for page count and content. refreshData assigns the caller's list
     * reference directly, so that list is what the pages show.
     */
    private List<HomeBinnerResp> mHomeBinnerRespList = new ArrayList<>();

    Context mContext;
    /**
     * Root view that must contain R.id.banner, because initView looks it up during construction.
     */
    View mView;

    public HomeBinnerViewHelper(Context context, View view) {
        mContext = context;
        mView = view;
        initView(context);
    }

    @Override
    public int getLayoutId() {
        // No layout of its own: the helper binds to a view the caller has already inflated.
        return 0;
    }

    @Override
    public void initView(Context context) {
        ultraViewPager = (UltraViewPager) mView.findViewById(R.id.banner);
        ultraViewPager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
        // Each page takes 0.95 of the pager width, leaving an edge of the next page visible.
        ultraViewPager.setMultiScreen(0.95f);

        //initialize built-in indicator
        ultraViewPager.initIndicator();
        //set style of indicators
        ultraViewPager.getIndicator()
                .setOrientation(UltraViewPager.Orientation.HORIZONTAL)
                .setFocusResId(R.mipmap.focus_icon)
                .setNormalResId(R.mipmap.nomor_icon)
                .setMargin(0, 0, 0, 10)
                .setIndicatorPadding(8);
        //set the alignment
        ultraViewPager.getIndicator().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        //don't forget to call 'build' to take effect
        ultraViewPager.getIndicator().build();

        //set an infinite loop
        ultraViewPager.setInfiniteLoop(true);
        // Pages advance every 4000 ms.
        ultraViewPager.setAutoScroll(4000);

        // ZoomOutPageTransformer animates page changes, with reverse drawing order set to true.
        ultraViewPager.setPageTransformer(true,new ZoomOutPageTransformer());

        // The shared list starts empty, so the carousel has zero pages until refreshData supplies
        // entries.
        mAdapter = new UltraViewPagerAdapter(new MyPagerAdapter(mContext));
        ultraViewPager.setAdapter(mAdapter);
    }

    @Override
    public void initData() {

    }

    /**
     * There are three cases. A null list only hides the carousel and keeps the old list and
     * adapter. A non-empty list becomes the shared list, and a new adapter makes the pager
     * rebuild. An empty list installs a new adapter over the previous list and then hides the
     * carousel.
     */
    public void refreshData(List<HomeBinnerResp> baseTResp) {
        if (baseTResp == null) {
            ultraViewPager.setVisibility(View.GONE);
        } else if (baseTResp.size() > 0) {
            mHomeBinnerRespList = baseTResp;
            // Shows the carousel again after an earlier null or empty refresh hid it.
            if (ultraViewPager.getVisibility() == View.GONE) {
                ultraViewPager.setVisibility(View.VISIBLE);
            }
            // Setting a new wrapped adapter makes the pager rebuild its pages from the list just
            // assigned.
            mAdapter = new UltraViewPagerAdapter(new MyPagerAdapter(mContext));
            ultraViewPager.setAdapter(mAdapter);
        } else {
            PagerAdapter adapter = new MyPagerAdapter(mContext);
            mAdapter = new UltraViewPagerAdapter(adapter);
            ultraViewPager.setAdapter(mAdapter);
            ultraViewPager.setVisibility(View.GONE);
        }
    }

    /**
     * Empty body; auto-scroll is configured once in initView and is not started here.
     */
    public void starBinner(){
    }

    /**
     * Also empty, so it does not stop the auto-scroll set up in initView.
     */
    public void stopBinner(){
    }

    /**
     * Inner, non-static class, so every call reads the outer helper's current mHomeBinnerRespList
     * rather than a snapshot.
     */
    class MyPagerAdapter extends PagerAdapter {

        Context mContext;

        public MyPagerAdapter(Context context) {
            mContext = context;
        }

        @Override
        public int getCount() {
            // A null or empty list yields zero pages; for example, three entries yield three
            // pages.
            if (mHomeBinnerRespList != null && mHomeBinnerRespList.size() > 0) {
                return mHomeBinnerRespList.size();
            }
            return 0;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // The page view is inflated without a parent and added to the container by hand. The
            // same object is returned as the page key, which isViewFromObject and destroyItem
            // depend on.
            View view = LayoutInflater.from(mContext).inflate(R.layout.home_banner_item, null);
            ImageView ivClass = (ImageView) view.findViewById(R.id.iv_class);
            container.addView(view);
            if (mHomeBinnerRespList != null) {
                // position indexes the shared list directly.
                final HomeBinnerResp homeBinnerResp = mHomeBinnerRespList.get(position);

                // Loads as a bitmap through GlideRoundTransform with 3. The no-picture image shows
                // while loading and on failure, and dontAnimate skips the fade-in.
                Glide.with(mContext).load(homeBinnerResp.getImageurl()).asBitmap()
                        .placeholder(R.mipmap.comm_pictures_no)
                        .error(R.mipmap.comm_pictures_no)
                        .transform(new BitmapTransformation[]{new GlideRoundTransform(mContext, 3)})
                        .dontAnimate()
                        .into(ivClass);
                ivClass.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A tap that Tools.isDoubleClick reports as a repeat is dropped, so one
                        // tap opens one screen.
                        if (Tools.isDoubleClick()) {
                            return;
                        }

                        // An entry with an empty url does nothing on tap, even for types 5 and 6,
                        // which never read the url.
                        if(StringUtil.isNotEmpty(homeBinnerResp.getUrl())) {
                            // Logged-out users are sent to the login screen whatever the url type.
                            if (PersonAppHolder.CacheData.isLogin()) {
                                // url_type picks the destination. 4 opens the url in
                                // H5WebViewActivity, 5 opens the doctor team list and 6 the
                                // network hospital. Any other value, null included, opens the url
                                // in BinnerLoadActivity.
                                if ("4".equals(homeBinnerResp.getUrl_type())){ //外链网页
                                    mContext.startActivity(H5WebViewActivity.actionToActivity(mContext, homeBinnerResp.getTitle(), homeBinnerResp.getUrl()));
                                } else if ("5".equals(homeBinnerResp.getUrl_type())){ //医生团队列表
                                    Intent intent = new Intent(mContext, TeamDocNewListActivity.class);
                                    IntentUtil.startActivity(mContext, intent);
                                }else if ("6".equals(homeBinnerResp.getUrl_type())){ //网络医院
                                    Intent intent = new Intent(mContext, NetHospitalActivity.class);
                                    IntentUtil.startActivity(mContext, intent);
                                }else {
                                    mContext.startActivity(BinnerLoadActivity.actionToActivity(mContext,homeBinnerResp.getTitle(),homeBinnerResp.getUrl()));
                                }
                            } else {
                                Intent intent = new Intent(mContext, LoginActivity.class);
                                mContext.startActivity(intent);
                            }
                        }
                    }
                });
            }
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page view that instantiateItem added and returned as the key.
            container.removeView((View) object);
        }
    }

}

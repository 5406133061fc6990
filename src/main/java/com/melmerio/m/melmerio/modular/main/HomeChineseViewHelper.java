/*
 * Fills the home page's Chinese-medicine section: a titled header and a BGABanner of up to two
 * slides built from a HomeChineseMedicine record. refreshChineseData stores the record, rebuilds
 * the slide list and shows or hides the section, then calls the caller's RefreshListener in every
 * case. Slide 0 is the ad image and opens the doctor team list with the record attached. Slide 1
 * exists only when a video url is present; it shows the video cover and opens the player. Header
 * taps open the network hospital with the is_chinese_medicine_doc flag once a record with a dept
 * code has arrived.
 */
package com.melmerio.m.melmerio.modular.main;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.igoodstore.quicklibrary.comm.base.interf.ICustomView;
import com.igoodstore.quicklibrary.comm.util.IntentUtil;
import com.igoodstore.quicklibrary.comm.util.StringUtil;
import com.melmerio.doctor_team.view.docteam.TeamDocNewListActivity;
import com.melmerio.m.melmerio.R;
import com.melmerio.network_hospital.view.nethos.NetHospitalActivity;
import com.melmerio.person_comm_library.model.bean.index.HomeChineseMedicine;
import com.melmerio.person_comm_library.view.videoplay.PlayActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页中医馆
 */

public class HomeChineseViewHelper implements ICustomView,View.OnClickListener{

    Context mContext;
    View rootView;

    private View mChinese;
    private BGABanner mCmBanner;
    /**
     * Slides in display order; the slide index also selects the click action in the delegate.
     */
    private List<ImageResp> listImg = new ArrayList<>();
    /**
     * Last non-null record passed to refreshChineseData. It stays null until then, which makes the
     * header and first-slide taps do nothing.
     */
    private HomeChineseMedicine mHomeChineseMedicine;

    public HomeChineseViewHelper(Context context, View rootView) {
        mContext =context;
        this.rootView = rootView;
        // Binds immediately, so rootView must already contain the section's views.
        initView(context);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initView(Context context) {
        mChinese = rootView.findViewById(R.id.ll_chinese);
        ((TextView)rootView.findViewById(R.id.tv_title_name)).setText("中医馆");
        rootView.findViewById(R.id.iv_arrow).setOnClickListener(this);
        rootView.findViewById(R.id.rl_home_title).setOnClickListener(this);
        mCmBanner = (BGABanner) rootView.findViewById(R.id.cm_banner);
        mCmBanner.setAdapter(new BGABanner.Adapter<ImageView,ImageResp>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, ImageResp model, int position) {
                // FIT_XY stretches each image to fill the slide regardless of aspect ratio.
                itemView.setScaleType(ImageView.ScaleType.FIT_XY);
                // Each slide uses its own drawable as both placeholder and error image: the
                // medicine icon for slide 0, the video icon for slide 1.
                Glide.with(mContext)
                        .load(model.getImg())
                        .placeholder(model.getPlace_holder())
                        .error(model.getPlace_holder())
                        .dontAnimate()
                        .into(itemView);
            }
        });
        mCmBanner.setDelegate(new BGABanner.Delegate<ImageView, ImageResp>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, ImageResp model, int position) {
                // Position, not slide content, decides the action: 0 is the ad slide, 1 the video
                // slide.
                if (position == 0){
                    if (mHomeChineseMedicine != null && StringUtil.isNotEmpty(mHomeChineseMedicine.getDept_code())){
                        Intent intent = new Intent(mContext, TeamDocNewListActivity.class);
                        // Passes a flag and the whole record under the linsi_content and
                        // linsi_data keys.
                        intent.putExtra("linsi_content",true);
                        intent.putExtra("linsi_data",mHomeChineseMedicine);
                        IntentUtil.startActivity(mContext, intent);
                    }
                }else if (position == 1){
                    // Slide 1 only exists after a non-null record with a video url was stored, so
                    // the record is set here. Its video url goes to PlayActivity under
                    // linsi_content.
                    mContext.startActivity(new Intent(mContext, PlayActivity.class).putExtra("linsi_content",
                            mHomeChineseMedicine.getVideo_url()));
                }
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View view) {
        // iv_arrow and rl_home_title share one action.
        switch (view.getId()){
            case R.id.iv_arrow:
            case R.id.rl_home_title://医生列表
                // Does nothing until a record with a non-empty dept code has arrived.
                if (mHomeChineseMedicine != null && StringUtil.isNotEmpty(mHomeChineseMedicine.getDept_code())){
                    Intent intent = new Intent(mContext, NetHospitalActivity.class);
                    intent.putExtra("is_chinese_medicine_doc",true);
                    IntentUtil.startActivity(mContext, intent);
                }
                break;
            default:
                break;
        }
    }

    /**
     * A null record hides the section and stops auto-play, and keeps the previous record and
     * slides. A record missing ad_img or dept_code is stored but also hides the section. Otherwise
     * the slides are rebuilt and auto-play starts. For example, ad_img, dept_code and video_url
     * all set gives two slides. refreshListener runs in every case and must not be null.
     */
    public void refreshChineseData(HomeChineseMedicine homeChineseMedicine, RefreshListener refreshListener){
        if (homeChineseMedicine != null){
            // Cleared before the check, so an incomplete record leaves this list empty while the
            // banner keeps the slides it last received.
            listImg.clear();
            mHomeChineseMedicine = homeChineseMedicine;
            if (StringUtil.isNotEmpty(mHomeChineseMedicine.getAd_img()) && StringUtil.isNotEmpty(mHomeChineseMedicine.getDept_code())){
                listImg.add(new ImageResp(R.drawable.chinese_medicine_icon,mHomeChineseMedicine.getAd_img()));
                mChinese.setVisibility(View.VISIBLE);
                if (StringUtil.isNotEmpty(homeChineseMedicine.getVideo_url())){
                    listImg.add(new ImageResp(R.drawable.chinese_video_icon,mHomeChineseMedicine.getVideo_img()));
                }
                // The tips list is empty, so the slides carry no caption text.
                mCmBanner.setData(listImg,new ArrayList<String>());
                mCmBanner.startAutoPlay();
            }else{
                mChinese.setVisibility(View.GONE);
                mCmBanner.stopAutoPlay();
            }
        }else{
            mChinese.setVisibility(View.GONE);
            mCmBanner.stopAutoPlay();
        }
        refreshListener.refreshListener();
    }

    /**
     * One slide: a drawable used as placeholder and error image, plus the image url to load.
     */
    class ImageResp {
        int place_holder;
        String img;

        public ImageResp(int place_holder, String img) {
            this.place_holder = place_holder;
            this.img = img;
        }

        public int getPlace_holder() {
            return place_holder;
        }

        public void setPlace_holder(int place_holder) {
            this.place_holder = place_holder;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }

    /**
     * Callback run at the end of every refreshChineseData call.
     */
    public  interface RefreshListener{
        void refreshListener();
    }

    /**
     * Lets the host restart or pause slide auto-play apart from refreshChineseData; both skip a
     * null banner.
     */
    public void startCmBinner(){
        if (mCmBanner !=  null)
        mCmBanner.startAutoPlay();
    }

    public void stopCmBinner(){
        if (mCmBanner !=  null)
        mCmBanner.stopAutoPlay();
    }
}

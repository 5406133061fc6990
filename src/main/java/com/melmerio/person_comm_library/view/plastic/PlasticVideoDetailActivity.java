/*
 * Plays and describes one plastic video. onCreate binds the views, reads the video id from the
 * "linsi_data" extra and calls getDetail, which requests the detail over HTTP and passes the
 * response data to getDetailSuccess on the main thread. That method fills the text views, loads
 * the cover into a thumbnail view, stores the playback url and then calls initVideoBuilderMode,
 * which the base class uses to build the player from getGSYVideoOptionBuilder. The url field
 * carries the response into that builder, so it has to be set before the call.
 */
package com.melmerio.person_comm_library.view.plastic;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.igoodstore.quicklibrary.comm.util.DialogUtil;
import com.igoodstore.quicklibrary.comm.view.CustomProgressDialog;
import com.shuyu.gsyvideoplayer.GSYBaseActivityDetail;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.melmerio.person_comm_library.R;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.model.bean.resp.PlasticVideoDetail;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.request.http.callback.YSubscriber;
import com.melmerio.person_comm_library.widget.YdySimpleVideo;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class PlasticVideoDetailActivity extends GSYBaseActivityDetail {

    /**
     * Player handed to the base class through getGSYVideoPlayer, so the base class's playback
     * setup acts on this view.
     */
    YdySimpleVideo detailPlayer;
    private TextView mTvTitle;
    /**
     * Id put under the "linsi_data" key by PlasticVideoListActivity and sent unchanged to the
     * detail request.
     */
    private String mVideo_id;
    /**
     * Starts empty and receives the web url in getDetailSuccess; getGSYVideoOptionBuilder reads it
     * on each call, so a builder made before the response would get the empty string.
     */
    private String url = "";
    private CustomProgressDialog mCustomProgressDialog;
    /**
     * Created in code rather than found in the layout; it is passed to the player as its
     * thumbnail, and Glide loads the cover image into it.
     */
    private ImageView mImageView;
    private TextView mTvDetailTitle;
    private TextView mTvDetailTime;
    private TextView mTvDetailSummary;
    private TextView mTvDetailContent;
    /**
     * Kept so onDestroy can cancel the request if the screen closes before the response arrives.
     */
    private Subscription mDetailSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_detail_player);
        mTvTitle = (TextView) this.findViewById(R.id.tv_title);
        mTvDetailTitle = (TextView) findViewById(R.id.tv_video_detail_title);
        mTvDetailTime = (TextView) findViewById(R.id.tv_video_detail_time);
        mTvDetailSummary = (TextView) findViewById(R.id.tv_video_summary);
        mTvDetailContent = (TextView) findViewById(R.id.tv_video_detail);
        detailPlayer = (YdySimpleVideo) findViewById(R.id.detail_player);
        // The player's own title and back button are hidden because the layout supplies tv_title
        // and an iv_back button that finishes the activity.
        detailPlayer.getTitleTextView().setVisibility(View.GONE);
        detailPlayer.getBackButton().setVisibility(View.GONE);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mVideo_id = getIntent().getStringExtra("linsi_data");
        // Created before getDetail starts the request, so the response callback always has a view
        // to load the cover into.
        mImageView = new ImageView(this);
        mCustomProgressDialog = DialogUtil.getWaitDialog(this);
        getDetail();
    }


    @Override
    protected void onDestroy() {
        if (mDetailSubscription != null) {
            // Unsubscribing stops onNext from calling getDetailSuccess, and so stops it from
            // updating views of an activity that is being destroyed.
            mDetailSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public StandardGSYVideoPlayer getGSYVideoPlayer() {
        return detailPlayer;
    }

    @Override
    public GSYVideoOptionBuilder getGSYVideoOptionBuilder() {
        // A new builder is made on every call from the current url and thumbnail, so its result
        // depends on whether getDetailSuccess has already run.
        return new GSYVideoOptionBuilder()
                .setThumbImageView(mImageView)
                .setUrl(url)
                .setCacheWithPlay(true)
                .setVideoTitle(" ")
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setNeedShowWifiTip(true)
                .setSeekRatio(1);
    }


    /**
     * Left empty, so a full-screen click adds no behaviour here beyond what the player itself
     * does.
     */
    @Override
    public void clickForFullScreen() {

    }


    /**
     * 是否启动旋转横屏，true表示启动
     */
    @Override
    public boolean getDetailOrientationRotateAuto() {
        return true;
    }

    private void getDetail() {
        // The result is observed on the main thread because getDetailSuccess writes to views;
        // failures go to YSubscriber's own onError handling.
        mDetailSubscription = HttpFactory.getCommonApi().getPlasticVideoDetail(mVideo_id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<PlasticVideoDetail>>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onNext(BaseTResp<PlasticVideoDetail> plasticVideoDetailBaseTResp) {
                        getDetailSuccess(plasticVideoDetailBaseTResp.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    private void getDetailSuccess(PlasticVideoDetail plasticVideoDetail) {
        // Has to be assigned before initVideoBuilderMode below, because the builder reads this
        // field when it is created.
        url = plasticVideoDetail.getWeb_url();
        Glide.with(this).load(plasticVideoDetail.getImg_url()).into(mImageView);

        mTvTitle.setText(plasticVideoDetail.getTitle());
        mTvDetailTitle.setText(plasticVideoDetail.getTitle());
        mTvDetailTime.setText(plasticVideoDetail.getAdd_time());
        mTvDetailSummary.setText(plasticVideoDetail.getSummary());
        mTvDetailContent.setText(plasticVideoDetail.getInfo());
        // Passes the size from the response to the custom player widget.
        detailPlayer.setVideo_size(plasticVideoDetail.getSize());
        initVideoBuilderMode();
    }

}

/*
 * Shows a full-screen advertisement passed in by the launch screen, then moves on to the guide or
 * the main screen. The ad image is loaded with Glide; success or failure both reveal a skip
 * control and start a countdown of about four seconds. The countdown's finish, the skip control,
 * and a tap on an ad with a link each lead to exactly one next screen, and cancelCountDown stops
 * the timer when another path wins. A stored "guidepage" value decides between the guide and the
 * main screen, and every path marks the guide as seen before leaving.
 */
package com.melmerio.person.view.activity.common;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.igoodstore.quicklibrary.comm.util.SharedPreUtil;
import com.igoodstore.quicklibrary.comm.util.StringUtil;
import com.igoodstore.quicklibrary.comm.util.countdown.CountDownInfo;
import com.igoodstore.quicklibrary.comm.util.countdown.CountDownTask;
import com.igoodstore.quicklibrary.comm.util.countdown.CountDownTimers;
import com.melmerio.m.melmerio.R;
import com.melmerio.m.melmerio.modular.main.WorkMainActivity;
import com.melmerio.person.view.activity.guidepage.GuidePageActivity;
import com.melmerio.person.view.activity.index.BinnerLoadActivity;
import com.melmerio.person_comm_library.PersonConstant;
import com.melmerio.person_comm_library.model.bean.resp.YdyAdResp;
import com.melmerio.person_comm_library.util.Tools;

public class AppAdActivity extends Activity implements View.OnClickListener {

    private RelativeLayout mRlBg;
    private LinearLayout mLlTime;

    private TextView mTvTime;

    /**
     * One task for the whole screen; cancelling it in cancelCountDown or onPause keeps onFinish
     * from navigating after the activity has already left.
     */
    private CountDownTask mCountDownTask = CountDownTask.create();
    /**
     * Whole seconds shown on the countdown label, recomputed on every tick.
     */
    int mCurrentTime;

    /**
     * Ad read from the "linsi_content" extra, which ApploadActivity fills; it supplies the image
     * URL, the link and the title.
     */
    private YdyAdResp mYdyAdResp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_ad_activity);

        mRlBg = (RelativeLayout) findViewById(R.id.ll_ad_bg);
        mLlTime = (LinearLayout) findViewById(R.id.ll_time);
        mTvTime = (TextView) findViewById(R.id.tv_time);

        mLlTime.setOnClickListener(this);
        mRlBg.setOnClickListener(this);

        mYdyAdResp = (YdyAdResp) getIntent().getExtras().getSerializable("linsi_content");
        Glide.with(this).load(mYdyAdResp.getImageurl()).into(new SimpleTarget<GlideDrawable>() {
            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                mRlBg.setBackground(resource);
                mLlTime.setVisibility(View.VISIBLE);
                startCountDown();
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                mLlTime.setVisibility(View.VISIBLE);
                startCountDown();
            }
        });
    }

    /**
     * 取消自动消失
     */
    private void cancelCountDown() {
        // Resets the shown value; the task itself is only cancelled when it is non-null.
        mCurrentTime = 0;
        if (mCountDownTask != null) {
            mCountDownTask.cancel();
        }
    }

    /**
     * 开启倒计时
     */
    public void startCountDown() {
        // The deadline is 4000 ms ahead on the elapsed-realtime clock, with ticks every 1000 ms.
        CountDownInfo countDownInfo = new CountDownInfo(1000L, CountDownTask.elapsedRealtime() + 4000L);
        mCurrentTime = 0;
        mCountDownTask.until(mTvTime,
                countDownInfo.millis,
                countDownInfo.countDownInterval,
                new CountDownTimers.OnCountDownListener() {
                    @Override
                    public void onTick(View view, long millisUntilFinished) {
                        // One second is subtracted and the result clamped at zero: 3999 ms left
                        // gives 3 - 1 = 2 s; 900 ms left gives 0 - 1 = -1, shown as 0 s.
                        mCurrentTime = (int) (millisUntilFinished / 1000) - 1;
                        if (mCurrentTime < 0) {
                            mCurrentTime = 0;
                        }
                        mTvTime.setText(mCurrentTime + " s");
                    }

                    @Override
                    public void onFinish(View view) {
                        goToMain();
                    }
                }
        );

    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // A double click is ignored entirely, so a fast second tap cannot launch two screens.
        if (Tools.isDoubleClick()) {
        } else if (id == R.id.ll_time) {
            goToMain();
        } else if (id == R.id.ll_ad_bg) {//跳转
            if (mYdyAdResp != null) {
                // An ad without a link makes the background tap do nothing, and the countdown
                // keeps running.
                if (StringUtil.isNotEmpty(mYdyAdResp.getUrl())) {
                    // Stopped before navigating so onFinish cannot also open the main screen.
                    cancelCountDown();

                    // Same guide bookkeeping as goToMain: a stored "guidepage" value means the
                    // guide was seen, so FIRST_APP becomes false; otherwise FIRST_APP becomes true
                    // and the guide is marked seen.
                    if (!SharedPreUtil.getString("guidepage", "").equals("")) {
                        SharedPreUtil.putBoolean(PersonConstant.FIRST_APP, false);
                    } else {
                        SharedPreUtil.putBoolean(PersonConstant.FIRST_APP, true);
                        SharedPreUtil.putString("guidepage", "yes");
                    }

                    startActivity(BinnerLoadActivity.actionToActivity(this,
                            mYdyAdResp.getTitle(),
                            mYdyAdResp.getUrl(),
                            true));
                    finish();
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancels only when the activity is really closing, so a temporary pause keeps the
        // countdown alive.
        if (isFinishing()) {
            cancelCountDown();
        }
    }


    /**
     * 跳转首页
     */
    void goToMain() {
        if (!SharedPreUtil.getString("guidepage", "").equals("")) {
            SharedPreUtil.putBoolean(PersonConstant.FIRST_APP, false);
            startActivity(new Intent(this, WorkMainActivity.class));
        } else {
            SharedPreUtil.putBoolean(PersonConstant.FIRST_APP, true);
            startActivity(new Intent(this, GuidePageActivity.class));
        }
        SharedPreUtil.putString("guidepage", "yes");
        finish();
    }

}

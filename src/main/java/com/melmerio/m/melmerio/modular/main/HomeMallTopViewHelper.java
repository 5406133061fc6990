/*
 * Runs the mall banner at the top of the home page, which shows a sale countdown in separate hour,
 * minute and second digit views while a promotion is live. The constructor binds the views inside
 * the given root view and sets the tap handler. It then calls initData, which loads the default
 * show URL and mall title as the fallback state. refreshData takes the server response: with a top
 * title and at least one promotion it shows the banner, cancels any earlier countdown and, if time
 * remains, starts a new one. Without promotions it hides the banner, and with a non-positive time
 * it restores the defaults. mMallTopUrl and mMallTitle hold the current link and title, switching
 * between promotion values and defaults as a countdown starts and ends.
 */
package com.melmerio.m.melmerio.modular.main;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.igoodstore.quicklibrary.comm.base.interf.ICustomView;
import com.igoodstore.quicklibrary.comm.util.IntentUtil;
import com.igoodstore.quicklibrary.comm.util.SharedPreUtil;
import com.igoodstore.quicklibrary.comm.util.countdown.CountDownTask;
import com.igoodstore.quicklibrary.comm.util.countdown.CountDownTimers;
import com.melmerio.core.AppHolder;
import com.melmerio.m.melmerio.R;
import com.melmerio.person_comm_library.PersonAppHolder;
import com.melmerio.person_comm_library.model.bean.resp.HomeMallLInkResp;
import com.melmerio.person_comm_library.util.Tools;
import com.melmerio.person_comm_library.view.LoginActivity;

public class HomeMallTopViewHelper implements ICustomView {
    HomeMallLInkResp mResp;
    private TextView mTvSalePrice;

    /**
     * mMallTitle and mMallTopUrl are the current title and link; mMallShowUrl and
     * mMallUnActivityTitle keep the defaults they revert to when no promotion is running.
     */
    private String mMallTitle;
    private String mMallTopUrl;
    private String mMallShowUrl;
    private String mMallUnActivityTitle;
    //倒计时小时 百位
    TextView mTvMallHour0;
    //倒计时小时 十位
    TextView mTvMallHour1;
    //倒计时 个位数
    TextView mTvMallHour2;
    TextView mTvMallMin1;//倒计时分钟 十位
    TextView mTvMallMin2;//倒计时分钟 个位数
    TextView mTvMallSec1;//倒计时秒 十位
    TextView mTvMallSec2;//倒计时秒 个位数
    LinearLayout llTimeEnd;
    /**
     * Kept so that the next refreshData can cancel the running countdown before it creates another
     * one.
     */
    private CountDownTask mCountDownTask;
    private View mRootView;
    private Context mContext;
    /**
     * The views are looked up in root_view, not inflated from getLayoutId, so root_view must
     * already contain every id used in initView.
     */
    public HomeMallTopViewHelper(Context context, View root_view){
        mContext = context;
        mRootView =root_view;
        initView(context);
        initData();
    }
    @Override
    public int getLayoutId() {
        return R.layout.index_mall_indicator_layout;
    }

    @Override
    public void initView(Context context) {

        mTvMallHour0 = mRootView.findViewById(R.id.tv_hour_0);
        mTvMallHour1 = mRootView.findViewById(R.id.tv_hour_1);
        mTvMallHour2 = mRootView.findViewById(R.id.tv_mall_hour_2);
        mTvMallMin1 = mRootView.findViewById(R.id.tv_mall_min_1);
        mTvMallMin2 = mRootView.findViewById(R.id.tv_mall_min_2);
        mTvMallSec1 = mRootView.findViewById(R.id.tv_mall_sec_1);
        mTvMallSec2 = mRootView.findViewById(R.id.tv_mall_sec_2);
        llTimeEnd = mRootView.findViewById(R.id.ll_time_end);
        mTvSalePrice = mRootView.findViewById(R.id.tv_sale_price);

        // A tap acts only for logged-out users, who go to the login screen; a tap from a logged-in
        // user does nothing here.
        mRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!Tools.isDoubleClick() && !PersonAppHolder.CacheData.isLogin()) {
                    IntentUtil.startActivity(mContext,
                            new Intent(mContext, LoginActivity.class));
                }
            }
        });
    }

    @Override
    public void initData() {
        // The default link comes from shared preferences and the default title from the app's
        // string resources; both are copied into the current fields as the starting state.
        mMallShowUrl = SharedPreUtil.getMallShowUrl(mContext);
        mMallUnActivityTitle = AppHolder.getApplicationContext().getResources().getString(R.string.mall);
        mMallTopUrl=mMallShowUrl;
        mMallTitle = mMallUnActivityTitle;
    }

    public void refreshData(HomeMallLInkResp resp) {
        if (resp!=null)  {
            mResp=resp;
            // A response without a top title leaves the banner, its visibility and any running
            // countdown exactly as they were.
            if(mResp.getToptitle()!=null) {
                if (mResp.getPromotions() != null && mResp.getPromotions().size() > 0) {
                    //健康商城特价广告栏
                    mRootView.setVisibility(View.VISIBLE);
                    if (mCountDownTask != null) {
                        mCountDownTask.cancel();
                    }
                    mCountDownTask = new CountDownTask();
                    // getTime is a count of seconds left; it becomes an absolute deadline on the
                    // elapsed-realtime clock, so 90 becomes elapsedRealtime() + 90000 ms, written
                    // back into the response.
                    if (mResp.getToptitle().getTime() > 0) {
                        mMallTopUrl=mResp.getToptitle().getUrl();
                        mMallTitle=mResp.getToptitle().getPromo_name();
                        mTvSalePrice.setVisibility(View.GONE);
                        mTvSalePrice.setText(mResp.getToptitle().getPromo_name());
                        //重新设置当前的时间
                        long time = mResp.getToptitle().getTime() * 1000;
                        mResp.getToptitle().setTime(CountDownTask.elapsedRealtime() + time);
                        llTimeEnd.setVisibility(View.VISIBLE);
                        // The countdown gets the time container, the deadline stored just above
                        // and a 1000 ms tick interval.
                        mCountDownTask.until(llTimeEnd, resp.getToptitle().getTime(),
                                1000, new CountDownTimers.OnCountDownListener() {
                                    @Override
                                    public void onTick(View v, long millisUntilFinished) {
                                        // The milliseconds left are split into single digits. For
                                        // example, 3723000 ms gives 3723 s, which gives second
                                        // digits 0 and 3, minute digits 0 and 2 (3723 % 3600 =
                                        // 123, / 60 = 2), and hour digits 0, 0 and 1. Only the
                                        // last three hour digits are shown, and the hundreds digit
                                        // is hidden while it is 0, so this displays 01:02:03.
                                        long seconds = millisUntilFinished / 1000;//转成秒
                                        long second_bit_1 = seconds % 60 / 10;//取余后得秒的十位数
                                        long second_bit_2 = seconds % 60 % 10;//取余后得秒的个位数
                                        long minute_bit_1 = seconds % 3600 / 60 / 10;
                                        long minute_bit_2 = seconds % 3600 / 60 % 10;
                                        long hour_bit_0 = seconds / 3600 / 100 % 10;
                                        long hour_bit_1 = seconds / 3600 / 10 % 10;
                                        long hour_bit_2 = seconds / 3600 % 10;
                                        //秒十位数
                                        mTvMallSec1.setText(second_bit_1 + "");
                                        //秒个位数
                                        mTvMallSec2.setText(second_bit_2 + "");
                                        //分钟十位数
                                        mTvMallMin1.setText(minute_bit_1 + "");
                                        //分钟个位数
                                        mTvMallMin2.setText(minute_bit_2 + "");
                                        //小时个位数
                                        mTvMallHour2.setText(hour_bit_2 + "");
                                        //小时十位数
                                        mTvMallHour1.setText(hour_bit_1 + "");
                                        //小时百位数
                                        mTvMallHour0.setVisibility(hour_bit_0 == 0 ? View.GONE : View.VISIBLE);
                                        mTvMallHour0.setText(hour_bit_0 + "");
                                    }

                                    @Override
                                    public void onFinish(View v) {
                                        // When the sale ends, the countdown row is hidden and the
                                        // link and title go back to their defaults, as in the
                                        // non-positive time branch.
                                        llTimeEnd.setVisibility(View.GONE);
                                        mTvSalePrice.setVisibility(View.GONE);
                                        mMallTopUrl=mMallShowUrl;
                                        mMallTitle=mMallUnActivityTitle;
                                    }
                                });
                    } else {
                        // A time of zero or less means no live sale. The CountDownTask created
                        // above is left unstarted, and the defaults are restored.
                        llTimeEnd.setVisibility(View.GONE);
                        mTvSalePrice.setVisibility(View.GONE);
                        mMallTopUrl=mMallShowUrl;
                        mMallTitle=mMallUnActivityTitle;
                    }
                } else {
                    // Without any promotions the whole banner is hidden.
                    mRootView.setVisibility(View.GONE);
                }
            }
        }
    }
}

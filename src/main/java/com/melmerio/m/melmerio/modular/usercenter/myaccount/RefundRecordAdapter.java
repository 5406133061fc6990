/*
 * Binds refund-record list rows: doctor details, consult kind, refund status text and colour, and
 * a live countdown for records with no refund applied yet. The countdowns run on a shared
 * CountDownTask that the owner hands in through setCountDownTask. When any row's countdown ends,
 * setRefundTimeEnd asks the owning RefundRecordActivity to reload. While that screen is loading
 * more, the request is retried every second through mHandler; while it is pull-refreshing, the
 * request is dropped. The owner must call onDestroy to clear pending retries.
 */
package com.melmerio.m.melmerio.modular.usercenter.myaccount;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.igoodstore.quicklibrary.comm.util.DateUtil;
import com.igoodstore.quicklibrary.comm.util.GlideImageLoaderUtil;
import com.igoodstore.quicklibrary.comm.util.countdown.CountDownTask;
import com.igoodstore.quicklibrary.comm.util.countdown.CountDownTimers;
import com.igoodstore.quicklibrary.comm.util.countdown.Objects;
import com.melmerio.m.melmerio.R;
import com.melmerio.person_comm_library.model.bean.resp.RefundRecordListResp;

import java.util.List;

public class RefundRecordAdapter extends BaseQuickAdapter<RefundRecordListResp> {

    /**
     * Resolved once in the constructor: mTextColor is used for the normal statuses and mRed for
     * every other status.
     */
    private final int mTextColor;
    private final int mRed;
    RefundRecordActivity mContext;
    /**
     * Messages posted by setRefundTimeEnd arrive here after one second and call it again, so a
     * reload blocked by load-more keeps retrying until loading stops.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            setRefundTimeEnd();
        }
    };
    /**
     * Shared driver for every row's countdown; while it is null, state-0 rows show the countdown
     * views but no ticks run.
     */
    private CountDownTask mCountDownTask;


    public RefundRecordAdapter(int layoutResId,
                               List<RefundRecordListResp> data,
                               Context context) {
        super(layoutResId, data);

        // The context must be a RefundRecordActivity, because setRefundTimeEnd reads its refresh
        // flags and calls doAuthRefresh; any other Context makes this cast throw.
        mContext = (RefundRecordActivity) context;
        mRed = context.getResources().getColor(R.color.userinfo_text_red);
        mTextColor = context.getResources().getColor(R.color.day_textColor);
    }

    /**
     * Binds one record to a row. Free consultations, bill status "2" with no refund application,
     * and all other records each take their own branch below.
     */
    @Override
    protected void convert(BaseViewHolder baseViewHolder, final RefundRecordListResp myBean) {
        // 设置头像
        ImageView iv_doctor_icon = baseViewHolder.getView(R.id.iv_doctor_icon);
        GlideImageLoaderUtil.displayRoundImageDefalt(mContext,
                myBean.getDoctor_images(),
                iv_doctor_icon,
                R.mipmap.cunyi_icon);
        // 设置名字
        baseViewHolder.setText(R.id.tv_doc_name, myBean.getDoctorname());
        // 设置头衔
        baseViewHolder.setText(R.id.tv_doc_pro, myBean.getDoctor_profession());
        baseViewHolder.setText(R.id.tv_dept, myBean.getDoctor_dept_name1());
        TextView apply_for_refund = baseViewHolder.getView(R.id.apply_for_refund);
        // Consult types "1" and "11" get the video label; any other value, including null, gets
        // the image-text label.
        if ("1".equals(myBean.getConsult_type()) ||
                "11".equals(myBean.getConsult_type())) {
            baseViewHolder.setText(R.id.tv_expert_detail, R.string.video_diagnose);
        } else {
            baseViewHolder.setText(R.id.tv_expert_detail, R.string.tuwen_diagnose);
        }

        baseViewHolder.setText(R.id.apply_for_refund, myBean.getRefund_apply_state_desc());
        // Colours the status by its description text. For non-free records the branches below set
        // the colour again, so this choice only stands when topic_free is 1.
        if ("退款成功".equals(myBean.getRefund_apply_state_desc().trim()) ||
                "退款审核中".equals(myBean.getRefund_apply_state_desc().trim())) {
            apply_for_refund.setTextColor(mTextColor);
        } else {
            apply_for_refund.setTextColor(mRed);
        }
        baseViewHolder.setText(R.id.tv_inquiry_time, myBean.getCr_time());
        baseViewHolder.setText(R.id.tv_hos, myBean.getHos_name());
        // Free consultations show a fixed no-refund notice and hide both the countdown block and
        // the status text.
        if (myBean.getTopic_free() == 1) {
            baseViewHolder.getView(R.id.tv_yet_refund).setVisibility(View.VISIBLE);
            baseViewHolder.getView(R.id.rl_refund_invalid_residue_date).setVisibility(View.GONE);
            baseViewHolder.getView(R.id.apply_for_refund).setVisibility(View.INVISIBLE);
            baseViewHolder.setText(R.id.tv_yet_refund,
                    mContext.getResources()
                            .getString(R.string.inquiry_free_no_refund));
        } else {
            baseViewHolder.getView(R.id.tv_yet_refund).setVisibility(View.GONE);
            baseViewHolder.getView(R.id.apply_for_refund).setVisibility(View.VISIBLE);
            // Bill status "2" with a refund state below 1 replaces the server's description with
            // the refund-succeeded text and hides the countdown.
            if ("2".equals(myBean.getBill_status()) &&
                    myBean.getRefund_apply_state() < 1) {
                baseViewHolder.getView(R.id.rl_refund_invalid_residue_date)
                        .setVisibility(View.INVISIBLE);
                baseViewHolder.setText(R.id.apply_for_refund, "退款成功");
                baseViewHolder.getView(R.id.tv_refund_invalid_residue_date).setVisibility(View.INVISIBLE);
                apply_for_refund.setTextColor(mTextColor);

            } else {
                int apply_state = myBean.getRefund_apply_state();
                // States 5, 2 and 1 use the normal colour; every other state, 0 included, is shown
                // in red.
                if (apply_state == 5 ||
                        apply_state == 2 ||
                        apply_state == 1) {
                    apply_for_refund.setTextColor(mTextColor);
                } else {
                    apply_for_refund.setTextColor(mRed);
                }
                // State 0 shows the countdown block and counts rest_time down in 1000 ms steps,
                // formatted by DateUtil.formatTime on each tick.
                if (myBean.getRefund_apply_state() == 0) {
                    baseViewHolder.getView(R.id.rl_refund_invalid_residue_date)
                            .setVisibility(View.VISIBLE);
                    baseViewHolder.getView(R.id.tv_refund_invalid_residue_des).setVisibility(View.VISIBLE);
                    baseViewHolder.getView(R.id.tv_refund_invalid_residue_date)
                            .setVisibility(View.VISIBLE);
                    final TextView refundInvalidResidueDate = ((TextView) baseViewHolder.getView(R.id.tv_refund_invalid_residue_date));
                    // The tag holds the bound record. onTick compares tags by reference and writes
                    // text only while they are the same object.
                    refundInvalidResidueDate.setTag(myBean);
                    if (mCountDownTask != null) {
                        long rest_time = myBean.getRest_time();
                        mCountDownTask.until(refundInvalidResidueDate, rest_time, 1000L, new CountDownTimers.OnCountDownListener() {
                            @Override
                            public void onTick(View v, long millisUntilFinished) {
                                if (refundInvalidResidueDate.getTag() == v.getTag()) {
                                    refundInvalidResidueDate.setText(DateUtil.formatTime(millisUntilFinished));
                                }
                            }

                            @Override
                            public void onFinish(View v) {
                                // Any row's countdown ending triggers the shared reload path.
                                setRefundTimeEnd();
                            }
                        });
                    }

                } else {
                    baseViewHolder.getView(R.id.rl_refund_invalid_residue_date)
                            .setVisibility(View.INVISIBLE);
                }
            }
        }
    }


    /**
     * Rebinds all rows only when the task changes, so every visible countdown registers with the
     * new task. Passing an equal task does nothing.
     */
    public void setCountDownTask(CountDownTask countDownTask) {
        if (!Objects.equals(mCountDownTask, countDownTask)) {
            this.mCountDownTask = countDownTask;
            notifyDataSetChanged();
        }
    }

    // 退款倒计时结束页面更新
    public void setRefundTimeEnd() {
        //未下拉刷新
        if (!mContext.mIsRefresh) {
            //未加载更多
            if (!mContext.mIsLoadMore) {
                //移除所有消息
                mHandler.removeCallbacksAndMessages(null);
                mContext.doAuthRefresh();
            } else {
                mHandler.sendEmptyMessageDelayed(1, 1000);
            }


        } else {//当前下拉刷新 停止当前
            mHandler.removeCallbacksAndMessages(null);
        }

    }

    /**
     * Clears queued retries so no reload is requested on the activity after it is gone.
     */
    public void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
    }

}

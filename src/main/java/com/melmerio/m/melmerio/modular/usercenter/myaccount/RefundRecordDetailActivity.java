/*
 * Shows one refund record taken from the intent, and either collects a refund application or
 * displays the refund's progress. Records in apply state 0 get a reason form capped at 150
 * characters, where inserts of two or more characters containing emoji are undone. Submitting goes
 * through the presenter's sendApplyRefund; on success, applyRefundSuccess switches to the progress
 * view and posts a RefundRecordRefreshEvent. Other records, and freshly applied ones, load their
 * detail by refund ID, and loadSuccess turns the returned logs into a vertical timeline with
 * review entries built on the client. The fields read in onBeforeSetContentLayout decide which
 * branch initView takes.
 */
package com.melmerio.m.melmerio.modular.usercenter.myaccount;

import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.igoodstore.quicklibrary.comm.base.BaseActivity;
import com.igoodstore.quicklibrary.comm.util.GlideImageLoaderUtil;
import com.igoodstore.quicklibrary.comm.util.StringUtil;
import com.igoodstore.quicklibrary.comm.util.SystemManageUtil;
import com.igoodstore.quicklibrary.comm.util.ToastUtil;
import com.melmerio.m.melmerio.R;
import com.melmerio.person_comm_library.PersonAppHolder;
import com.melmerio.person_comm_library.model.bean.resp.InquiryRefundResp;
import com.melmerio.person_comm_library.model.bean.resp.RefundRecordDetailResp;
import com.melmerio.person_comm_library.model.bean.resp.RefundRecordListResp;
import com.melmerio.person_comm_library.model.event.RefundRecordRefreshEvent;
import com.melmerio.person_comm_library.util.Tools;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RefundRecordDetailActivity extends
        BaseActivity<RefundRecordDetailResp, RefundRecordDetailPresenter> implements
        RefundRecordDetailContract.IRefundRecordDetailView {


    private ImageView mIvDoctorIcon;
    private TextView mTvDocName;
    private TextView mTvDocPro;
    private TextView mTvDept;
    private TextView mTvHos;
    private TextView mTvExpertDetail;
    private TextView mTvSuperDoctor;
    private TextView mTvInquiryTime;
    private TextView mRefundApplyDate;
    private LinearLayout mLlRefundRecordDisposeProgress;
    private LinearLayout mLlContent;
    private EditText mIdSuggestionContent;
    private TextView mTvLastWord;
    private FrameLayout mProgress;
    private View mLlApply;
    private Button mButton;
    /**
     * 0 selects the apply form and any other value the progress view; applyRefundSuccess sets it
     * to 2.
     */
    private int mRefundApplyState;
    /**
     * Used to load the detail; replaced by the ID returned from a successful application.
     */
    private String mRefundId;
    private String mConsultType;
    private ScrollView mScrollView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_refund_record_detail;
    }

    @Override
    public String getToolBarTitle() {
        return getString(R.string.refund_record_detail);
    }

    @Override
    public void onBeforeSetContentLayout() {
        super.onBeforeSetContentLayout();
        // The record arrives under the "linsi_content" extra, and the three fields copied from it
        // decide what initView shows.
        mData = ((RefundRecordListResp) getIntent().getSerializableExtra("linsi_content"));
        mRefundApplyState = mData.getRefund_apply_state();
        mRefundId = mData.getRefund_id();
        mConsultType = mData.getConsult_type();
    }


    @Override
    public void initView(View view) {
        mScrollView = ((ScrollView) findViewById(R.id.sv_content));
        mIvDoctorIcon = ((ImageView) findViewById(R.id.iv_doctor_icon));
        mTvDocName = ((TextView) findViewById(R.id.tv_doc_name));
        mTvDocPro = ((TextView) findViewById(R.id.tv_doc_pro));
        mTvDept = ((TextView) findViewById(R.id.tv_dept));
        mTvHos = ((TextView) findViewById(R.id.tv_hos));
        mTvExpertDetail = ((TextView) findViewById(R.id.tv_expert_detail));

        mTvSuperDoctor = ((TextView) findViewById(R.id.tv_super_doctor));

        mTvInquiryTime = ((TextView) findViewById(R.id.tv_inquiry_time));
        mRefundApplyDate = ((TextView) findViewById(R.id.refund_apply_date));
        mLlRefundRecordDisposeProgress = ((LinearLayout) findViewById(R.id.ll_refund_record_dispose_progress));
        mLlContent = ((LinearLayout) findViewById(R.id.ll_content));
        mIdSuggestionContent = ((EditText) findViewById(R.id.id_suggestion_content));
        mTvLastWord = ((TextView) findViewById(R.id.tv_last_word));
        mProgress = ((FrameLayout) findViewById(R.id.progress));
        mLlApply = findViewById(R.id.ll_apply);

        mButton = (Button) findViewById(R.id.id_send_suggestion);
        // The keyboard is hidden first, then onViewClicked validates and submits the reason.
        findViewById(R.id.id_send_suggestion).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SystemManageUtil.hideForcedSoftInput(RefundRecordDetailActivity.this, mButton);
                onViewClicked();
            }
        });
        if (mRefundApplyState == 0) {
            //未申请退款
            mLlApply.setVisibility(View.VISIBLE);
            mLlContent.setVisibility(View.GONE);
            mScrollView.setVisibility(View.GONE);
            initEditText();
        } else {
            initRefundProgressUI();
        }
    }

    /**
     * Hides every section and shows the spinner until loadSuccess or loadFail arrives. It runs at
     * start-up for applied records and again after a successful application.
     */
    private void initRefundProgressUI() {
        mLlApply.setVisibility(View.GONE);
        mLlContent.setVisibility(View.GONE);
        mScrollView.setVisibility(View.GONE);
        mProgress.setVisibility(View.VISIBLE);
        mPresenter.loadRefundDetailData(mRefundId);
        // Only consult type "1" gets the video-date label here; "11" falls through to the
        // image-text label.
        if (mConsultType.equals("1")){
            mTvSuperDoctor.setText(getString(R.string.video_inquiry_date));
        } else {
            mTvSuperDoctor.setText(getString(R.string.image_text_inquiry_date));
        }
    }

    @Override
    public void initPresenter() {
        // Both initRefundProgressUI and onViewClicked call mPresenter, so it must exist before
        // either runs.
        mPresenter = new RefundRecordDetailPresenter(this);

    }

    @Override
    public void loadSuccess(RefundRecordDetailResp data) {
        mLlContent.setVisibility(View.VISIBLE);
        mScrollView.setVisibility(View.VISIBLE);
        mProgress.setVisibility(View.GONE);
        initUI(data);
    }

    private void initUI(RefundRecordDetailResp data) {
        GlideImageLoaderUtil.displayCustomImage(this, PersonAppHolder.CacheData.getUserInfoHeadPicUrl(data.getAvatar()), mIvDoctorIcon, R.mipmap.cunyi_icon);
        mTvDocName.setText(data.getDoctor_name());
        mTvDocPro.setText(data.getProfession());
        mTvDept.setText(data.getDept_name());
        mTvHos.setText(data.getHos_name());
        mTvExpertDetail.setText(data.getConsult_type_text());

        mTvInquiryTime.setText(data.getConsult_time());
        mRefundApplyDate.setText(data.getApply_time());

        // The returned list is edited in place: entries are inserted at indexes 1 and 2 before the
        // rows are drawn.
        List<RefundRecordDetailResp.LogsBean> mLogs = data.getLogs();

        // With at least one log and a second entry whose status is not "2", a review-in-progress
        // entry stamped with the first log's time goes in at index 1. Example: [A, B(status 4)]
        // becomes [A, R(2), B(4)]. An empty list skips this step, and the loop below then draws no
        // rows.
        if (mLogs.size() >= 1 && !(mLogs.size() >= 2 && mLogs.get(1).getStatus().equals("2"))) {
            //补全退款审核中的信息
            RefundRecordDetailResp.LogsBean logsBean = new RefundRecordDetailResp.LogsBean();
            logsBean.setcreate_time(mLogs.get(0).getcreate_time());
            logsBean.setStatus("2");
            logsBean.setStatus_text("退款审核中");
            if (mLogs.size() >= 2 && StringUtil.isNotEmpty(mLogs.get(1).getStage_text()))
                logsBean.setStage_text("医生已处理");
            else logsBean.setStage_text("");
            mLogs.add(1, logsBean);
        }

        //动态布局内容
        mLlRefundRecordDisposeProgress.removeAllViews();


        int refund_progress_success = getResources().getColor(R.color.refund_progress_success);
        int refund_progress = getResources().getColor(R.color.refund_progress);
        int red = getResources().getColor(R.color.red);
        int day_textColor = getResources().getColor(R.color.day_textColor);

        boolean isFailure = false;

        // Only the third entry is examined. If its status is "4", a rejected entry copying its
        // time and stage text is inserted before it, so [A, R, B(4)] becomes [A, R, X(rejected),
        // B(4)]. Otherwise it is relabelled as approved.
        if (mLogs.size() > 2) {
            isFailure = mLogs.get(2).getStatus().equals("4");

            //当前不为审核成功 全部是审核不通过
            if (isFailure) {
                //补全
                RefundRecordDetailResp.LogsBean logsBean = new RefundRecordDetailResp.LogsBean();
                logsBean.setcreate_time(mLogs.get(2).getcreate_time());
                logsBean.setStatus("2");
                logsBean.setStatus_text("审核不通过");
                logsBean.setStage_text(mLogs.get(2).getStage_text());

                mLogs.add(2, logsBean);
            } else {
                mLogs.get(2).setStatus_text("审核通过");
                mLogs.get(2).setStage_text(getString(R.string.check_success));
            }
        }
        // Each remaining entry becomes one inflated row; the rules below depend on the row's
        // index.
        for (int i = 0; i < mLogs.size(); i++) {
            RefundRecordDetailResp.LogsBean logsBean = mLogs.get(i);
            RelativeLayout inflate = (RelativeLayout) getLayoutInflater().inflate(R.layout.refund_record_detail_dispose_progress, mLlRefundRecordDisposeProgress, false);
            mLlRefundRecordDisposeProgress.addView(inflate);
            //设置状态icon
            View iv_status = inflate.findViewById(R.id.iv_status);
            boolean selected;
            //如果为审核不通过 其他都是true
            if (i != 2) {
                selected = true;
            } else {
                if (!isFailure) {
                    selected = true;
                } else {
                    selected = false;
                }
            }
            iv_status.setSelected(selected);
            iv_status.setSelected(selected);

            //设置状态
            TextView tv_status = (TextView) inflate.findViewById(R.id.tv_status);
            tv_status.setText(logsBean.getStatus_text());
            //设置时间
            TextView tv_time = (TextView) inflate.findViewById(R.id.tv_time);
            tv_time.setText(logsBean.getcreate_time());
            //设置线条颜色
            final View ivLine = inflate.findViewById(R.id.iv_line);
            // Row 0's connector always uses the success colour; later rows use refund_progress
            // when rejected and the success colour otherwise.
            int setColor = i == 0 ? refund_progress_success : (isFailure ? refund_progress : refund_progress_success);
            ivLine.setBackgroundColor(setColor);

            //设置进度描述
            TextView tvProgressDes = (TextView) inflate.findViewById(R.id.tv_progress_des);
            tvProgressDes.setText(logsBean.getStage_text());
            // On rejection every description turns red, not just the rejected row's.
            tvProgressDes.setTextColor(isFailure ? red : day_textColor);

            final View flLine = inflate.findViewById(R.id.fl_line);

            //设置精确的位置 防止高度不统一
            inflate.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                @Override
                public void onGlobalLayout() {
                    flLine.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    int height = (flLine.getHeight());
                    ivLine.setMinimumHeight(height);
                }
            });

            int flLineHeight = flLine.getHeight();

            //调整位置
            tvProgressDes.setVisibility(i == 2 ? View.VISIBLE : View.INVISIBLE);

            //只有两条状态
            if (mLogs.size() == 2 && i == (mLogs.size() - 1)) {
                flLine.setVisibility(View.GONE);
                tvProgressDes.setVisibility(View.GONE);
            }


            //审核成功
            if (i == 2 && !isFailure) {
                flLine.setVisibility(View.INVISIBLE);

                // Adding 0.5f before the int cast rounds the dimension to the nearest pixel.
                tvProgressDes.setPadding(0,
                        (int) (getResources().getDimension(R.dimen.space_13) + 0.5f),
                        0,
                        (int) (getResources().getDimension(R.dimen.space_20) + 0.5f)
                );
                break;
            }

            // The last row ends the timeline, so it has no connector and no description.
            if (i == mLogs.size() - 1) {
                flLine.setVisibility(View.GONE);
                tvProgressDes.setVisibility(View.GONE);
            }

            // Row 1's description is shown again when its status text is non-empty; this also
            // overrides the hiding applied to a last row at index 1.
            if (i == 1) {
                if (StringUtil.isNotEmpty(mLogs.get(i).getStatus_text())) {
                    tvProgressDes.setVisibility(View.VISIBLE);
                }
            }

        }
    }

    @Override
    public void loadFail(String data) {
        // Only the spinner is hidden, so the content sections stay hidden and the message is the
        // only feedback.
        mProgress.setVisibility(View.GONE);
        ToastUtil.shortShow(data);
    }

    /**
     * The counter and the length check in onViewClicked use this field, but the input filter in
     * initEditText repeats 150 as a literal, so both must change together.
     */
    private int mMaxCount = 150;
    private int cursorPos;
    private String inputAfterText;
    /**
     * Set just before the watcher restores the old text itself, so the change caused by that
     * setText is not checked or counted again.
     */
    private boolean resetText;
    private RefundRecordListResp mData;

    private void initEditText() {

        String inputText = mIdSuggestionContent.getText().toString().trim();
        mIdSuggestionContent.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        mIdSuggestionContent.setSingleLine(false);
        mIdSuggestionContent.setHorizontallyScrolling(false);
        // Shows the remaining characters over the maximum: an empty field reads "150/150".
        mTvLastWord.setText(mMaxCount - inputText.length() + "/" + mMaxCount);

        mIdSuggestionContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(150)});
        mIdSuggestionContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

                // Takes a snapshot of the text before each user edit so an emoji insert can be
                // rolled back to it.
                if (!resetText) {
                    cursorPos = mIdSuggestionContent.getSelectionEnd();
                    inputAfterText = s.toString();
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                try {
                    if (!resetText) {
                        // Only inserts of 2 or more chars are checked; single-char inserts are
                        // never emoji-checked. The inserted chars are s[start, start +
                        // count).
                        if (count >= 2) {//表情符号的字符长度最小为2
                            // The inserted characters are rolled back to the snapshot and the
                            // cursor is moved to the end. The counter is left alone because it
                            // already matches the restored text.
                            CharSequence input = s.subSequence(start, start + count);
                            if (containsEmoji(input.toString())) {
                                resetText = true;
                                mIdSuggestionContent.setText(inputAfterText);

                                CharSequence text = mIdSuggestionContent.getText();
                                if (text instanceof Spannable) {
                                    Spannable spanText = (Spannable) text;
                                    Selection.setSelection(spanText, text.length());
                                }
                            } else {
                                if (s.toString().length() <= mMaxCount) {
                                    mTvLastWord.setText(mMaxCount - s.toString().length() + "/" + mMaxCount);
                                }
                            }
                        } else {
                            // Example: after typing the 20th character the counter reads
                            // "130/150".
                            if (s.toString().length() <= mMaxCount) {
                                mTvLastWord.setText(mMaxCount - s.toString().length() + "/" + mMaxCount);
                            }
                        }
                    } else {
                        // This is the nested callback caused by the rollback's setText; clearing
                        // the flag re-enables checks for the next edit.
                        resetText = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public void onViewClicked() {
        // The trimmed reason is rejected when empty or longer than mMaxCount. Otherwise the
        // spinner is shown and the reason, passed through Tools.clearSpace, is sent with the
        // record's doctor ID and apply ID.
        String refundReason = mIdSuggestionContent.getText().toString().trim();
        if (TextUtils.isEmpty(refundReason)) {
            ToastUtil.shortShow(R.string.content_no_empty);
        } else {
            if (refundReason.length() > mMaxCount) {
                ToastUtil.shortShow("内容长度不能大于" + mMaxCount + "个");
            } else {
                mProgress.setVisibility(View.VISIBLE);

                // The topic ID is always sent empty, and the apply ID is sent as applyId.
                mPresenter.sendApplyRefund(mData.getDoctorid(),
                        mData.getApplyID(), "", Tools.clearSpace(refundReason));
            }
        }
    }

    @Override
    public void applyRefundSuccess(InquiryRefundResp resp) {
        // Storing the new ID and state 2 makes initRefundProgressUI load the new refund's detail.
        // The event lets subscribed screens refresh their lists.
        String refund_id = resp.getRefund_id();
        mRefundId = refund_id;
        mRefundApplyState = 2;
        initRefundProgressUI();

        EventBus.getDefault().post(new RefundRecordRefreshEvent());
    }

    /**
     * Returns true at the first character outside the set that isEmojiCharacter accepts. An empty
     * string returns false.
     */
    public static boolean containsEmoji(String source) {
        int len = source.length();
        for (int i = 0; i < len; i++) {
            char codePoint = source.charAt(i);
            if (!isEmojiCharacter(codePoint)) {//如果不能匹配,则该字符是Emoji表情
                return true;
            }
        }
        return false;
    }

    //判断是否是Emoji
    private static boolean isEmojiCharacter(char codePoint) {
        // Accepts NUL, tab, LF, CR and the ranges 0x20–0xD7FF and 0xE000–0xFFFD. Surrogates
        // (0xD800–0xDFFF) fall outside these ranges, so any character above U+FFFF, which Java
        // stores as a surrogate pair, is reported by containsEmoji.
        return (codePoint == 0x0) ||
                (codePoint == 0x9) ||
                (codePoint == 0xA) ||
                (codePoint == 0xD) ||
                ((codePoint >= 0x20) && (codePoint <= 0xD7FF)) ||
                ((codePoint >= 0xE000) && (codePoint <= 0xFFFD)) ||
                ((codePoint >= 0x10000) && (codePoint <= 0x10FFFF));
    }
}

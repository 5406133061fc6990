/*
 * Lets the user give a reason for cancelling an appointment or for asking for a refund, then
 * submits it through YuyueCancelPresenter. initView reads the appointment id and type from the
 * intent, sets the title and hint to match, and attaches a watcher to the reason field. The
 * watcher keeps a remaining-characters counter and rolls back multi-character inserts that contain
 * chars outside an accepted range. The presenter calls back addSuccess, which shows a toast, posts
 * RefreshYuyueDetailEvent and closes the screen.
 */
package com.melmerio.person_comm_library.view.cmdoc;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.igoodstore.quicklibrary.comm.base.BaseActivity;
import com.igoodstore.quicklibrary.comm.util.StatusBarUtil;
import com.igoodstore.quicklibrary.comm.util.StringUtil;
import com.igoodstore.quicklibrary.comm.util.ToastUtil;
import com.melmerio.core.AppHolder;
import com.melmerio.person_comm_library.R;
import com.melmerio.person_comm_library.model.bean.resp.RefreshYuyueDetailEvent;
import com.melmerio.person_comm_library.util.Tools;

import org.greenrobot.eventbus.EventBus;

/**
 * 取消预约/申请退款
 * <p>
 * 0. 取消预约
 * <p>
 * 1. 申请退款
 */

public class YuyueCancelActivity extends BaseActivity<String, YuyueCancelPresenter> implements YuyueCancelContract
        .IYuyueCancelView, View.OnClickListener {

    /**
     * Appointment id from the "doc_bespeak_id" extra, passed unchanged to whichever presenter call
     * onClick picks.
     */
    private String mBespeak_id;
    /**
     * From the "doc_yuyue_type" extra, defaulting to 0: 0 selects the cancel title and addCancel,
     * and any other value gets the refund title and addPriceCancel, but the refund hint is set
     * only for exactly 1.
     */
    private int mType;
    private EditText mEdtReason;
    private TextView mTvNum;
    private TextView mTvConfirm;
    /**
     * Maximum reason length, enforced by the LengthFilter in initView and used as the denominator
     * of the counter.
     */
    int mWordMaxCount = 200;


    /**
     * 是否重新设置内容
     */
    private boolean resetText;

    /**
     * 用以保存之前的字符
     */
    private String inputAfterText;

    /**
     * 当前指针位置
     */
    private int cursorPos;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tints the status bar with the same color that initView gives the title bar.
        StatusBarUtil.setColor(YuyueCancelActivity.this, AppHolder
                .getApplicationContext().getResources().getColor(R.color
                .chinese_medicine_color), 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yuyue_cancel_activity;
    }

    @Override
    public void initView(View view) {
        mTitleHeaderBar.getRl_title().setBackgroundColor(getResources().getColor(R.color.chinese_medicine_color));
        mBespeak_id = getIntent().getStringExtra("doc_bespeak_id");
        mType = getIntent().getIntExtra("doc_yuyue_type", 0);
        mTitleHeaderBar.setTitle(mType == 0 ? "取消预约" : "申请退款");

        mEdtReason = (EditText) findViewById(R.id.edt_cancel_reason);
        if (mType == 1) {
            mEdtReason.setHint("请输入申请退款原因...");
        }

        mTvNum = (TextView) findViewById(R.id.tv_num);
        mTvConfirm = (TextView) findViewById(R.id.tv_confirm_reason);

        mTvConfirm.setOnClickListener(this);


        // The filter drops input beyond the limit, e.g. pasting 250 characters into an empty field
        // keeps the first 200.
        mEdtReason.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mWordMaxCount)});

        mEdtReason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // While a reset is running the snapshot is left alone, so the text restored is the
                // one from before the rejected edit.
                if (!resetText) {
                    cursorPos = mEdtReason.getSelectionEnd();
                    // 这里用s.toString()而不直接用s是因为如果用s，
                    // 那么，inputAfterText和s在内存中指向的是同一个地址，s改变了，
                    // inputAfterText也就改变了，那么表情过滤就失败了
                    inputAfterText = s.toString();
                }
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    if (!resetText) {
                        // Single-character inserts go straight to the counter. The inserted run is
                        // read from the start offset of the change, and any exception here is
                        // caught and printed.
                        if (count >= 2) {//表情符号的字符长度最小为2
                            // Only the inserted run is checked, e.g. an emoji above U+FFFF arrives
                            // as a surrogate pair, count 2, and both halves fall outside
                            // isEmojiCharacter's ranges.
                            CharSequence input = s.subSequence(start, start + count);
                            if (containsEmoji(input.toString())) {
                                // Set before setText because setText fires this watcher again;
                                // that nested onTextChanged takes the else branch, clears the flag
                                // and leaves the counter as it was.
                                resetText = true;
                                mEdtReason.setText(inputAfterText);
                                Editable text = mEdtReason.getText();
                                if (text instanceof Spannable) {
                                    // Moves the cursor to the end of the restored text.
                                    Selection.setSelection(text, text.length());
                                }
                            } else {
                                if (s.toString().length() <= mWordMaxCount) {//输入字符的长度小于等于规定的最大字符
                                    // Shows remaining characters over the maximum, e.g. a
                                    // 15-character reason gives "185/200".
                                    mTvNum.setText(mWordMaxCount - s.toString().length() + "/" + mWordMaxCount);
                                }
                            }
                        } else {
                            if (s.toString().length() <= mWordMaxCount) {//输入字符的长度小于等于规定的最大字符
                                mTvNum.setText(mWordMaxCount - s.toString().length() + "/" + mWordMaxCount);
                            }
                        }
                    } else {
                        resetText = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    @Override
    public void initPresenter() {
        mPresenter = new YuyueCancelPresenter(this);
    }

    @Override
    public void loadSuccess(String s) {

    }

    @Override
    public void loadFail(String msg) {

    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // Clicks for which Tools.isDoubleClick returns true are ignored.
        if (!Tools.isDoubleClick()) {
            if (i == R.id.tv_confirm_reason) {

                // Trimmed, so a reason made only of spaces counts as empty and is stopped with a
                // toast before any request.
                String cancelReason = mEdtReason.getText().toString().trim();
                if (StringUtil.isEmpty(cancelReason)) {
                    ToastUtil.shortShow("请填写申请原因~");
                    return;
                }
                if (mType == 0) {
                    mPresenter.addCancel(mBespeak_id, cancelReason);
                } else {
                    mPresenter.addPriceCancel(mBespeak_id, cancelReason);
                }

            }

        }
    }

    /**
     * 检测是否有emoji表情
     */
    public static boolean containsEmoji(String source) {
        // Returns true at the first char that isEmojiCharacter rejects, and false for an empty
        // string.
        int len = source.length();
        for (int i = 0; i < len; i++) {
            char codePoint = source.charAt(i);
            if (!isEmojiCharacter(codePoint)) {
                //判断到了这里表明，确认有表情字符
                return true;
            }
        }
        return false;
    }

    private static boolean isEmojiCharacter(char codePoint) {
        // True means the char is accepted: tab, line feed, carriage return, 0x0 and the listed
        // ranges; surrogate halves 0xD800–0xDFFF and 0xFFFE–0xFFFF fail, and since a char cannot
        // exceed 0xFFFF the last range never matches a single char.
        return (codePoint == 0x0) ||
                (codePoint == 0x9) ||
                (codePoint == 0xA) ||
                (codePoint == 0xD) ||
                ((codePoint >= 0x20) && (codePoint <= 0xD7FF)) ||
                ((codePoint >= 0xE000) && (codePoint <= 0xFFFD)) ||
                ((codePoint >= 0x10000) && (codePoint <= 0x10FFFF));
    }

    @Override
    public void addSuccess() {
        ToastUtil.shortShow("提交申请成功~");
        // Posted before finish so that subscribers to RefreshYuyueDetailEvent learn the request
        // went through.
        EventBus.getDefault().post(new RefreshYuyueDetailEvent());
        finish();
    }
}

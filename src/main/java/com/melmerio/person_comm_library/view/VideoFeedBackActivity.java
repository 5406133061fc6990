/*
 * Shows a feedback screen after a consultation, where the user rates a doctor on a RatingBar,
 * writes up to 80 characters of text, and submits both through VideoFeedBackPresenter. A
 * TextWatcher rejects input that containsEmoji flags, restores the earlier text, and keeps a count
 * of the characters left. The screen closes on the presenter's success or failure callbacks and
 * also on two local broadcasts. On destroy it unregisters the receiver and shuts down the
 * VideoClientNet and the LineUpActivity window held in static fields.
 */
package com.melmerio.person_comm_library.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.igoodstore.quicklibrary.comm.util.GlideImageLoaderUtil;
import com.igoodstore.quicklibrary.comm.util.ToastUtil;
import com.melmerio.person_comm_library.PersonAppHolder;
import com.melmerio.person_comm_library.R;
import com.melmerio.person_comm_library.model.bean.diagnose.DoctorDetails;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.request.socket.PersonVideoHandler;
import com.melmerio.person_comm_library.util.Tools;
import com.melmerio.person_pharmacy_library.support.javavisit.VideoClientNet;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.EventHandlerManager;

public class VideoFeedBackActivity extends com.igoodstore.quicklibrary.comm.base.BaseActivity<BaseTResp<Void>, VideoFeedBackPresenter> implements View.OnClickListener, VideoFeedBackContract.IVideoFeedBackView {

    private RatingBar rbFeedback;
    private TextView tvEvaluation;
    private EditText etFeedbackContent;
    private TextView tvLastWord;
    /**
     * Default score, sent if the bar never reports a change. It also stays 5 when no doctor
     * details arrived, because the rating listener is then never installed.
     */
    private int mScore = 5;

    private DoctorDetails mDoctorDetails;
    private String mApplyId;
    private VideoClientNet mClientNet;

    @Override
    public String getToolBarTitle() {
        return getString(R.string.feedback_title);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_doctor_feedback;
    }

    @Override
    public void initView(View view) {
        try {
            initUI();
            registerReceiver();
            //初始化网络操作
            mClientNet = VideoClientNet.getInstance(new PersonVideoHandler());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadSuccess(BaseTResp<Void> data) {
        finish();
    }

    @Override
    public void loadFail(String msg) {
        finish();
    }

    @Override
    public void initPresenter() {
        mPresenter = new VideoFeedBackPresenter(this);
    }

    public void initUI() {
        rbFeedback = (RatingBar) findViewById(R.id.rb_feedback);
        tvEvaluation = (TextView) findViewById(R.id.evaluation_tv);
        etFeedbackContent = (EditText) findViewById(R.id.id_feedback_content);
        tvLastWord = (TextView) findViewById(R.id.tv_last_word);
        findViewById(R.id.tv_commit_feed).setOnClickListener(this);
        findViewById(R.id.tv_commit_feed).setVisibility(View.VISIBLE);
        findViewById(R.id.id_send_feedback).setVisibility(View.GONE);


        // The intent must carry extras, with the doctor details under doctordetail_v and the apply
        // id under applyId. The details may be absent, which leaves the doctor section below
        // unset.
        final Bundle bundle = this.getIntent().getExtras();
        mDoctorDetails = (DoctorDetails) bundle.getSerializable("doctordetail_v");
        mApplyId = bundle.getString("applyId");

        etFeedbackContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(80)});
        etFeedbackContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // resetText is true only while the watcher is replaying the setText below, so the
                // snapshot taken here holds the text from before the user's latest edit.
                if (!resetText) {
                    cursorPos = etFeedbackContent.getSelectionEnd();
                    // 这里用s.toString()而不是直接用s是因为如果用s，
                    // 那么，inputAfterText和s在内存中指向的是同一个地址，s改变了，
                    // inputAfterText也就跟着变了
                    inputAfterText = s.toString();
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    if (!resetText) {
                        if (count >= 2) {//表情符号的字符长度最小为2
                            CharSequence input = s.subSequence(start, start + count);

                            // The flag is set before setText because setText calls this watcher
                            // again. That nested call skips the snapshot, and its onTextChanged
                            // clears the flag, so the restored text is not checked again.
                            if (containsEmoji(input.toString())) {
                                resetText = true;

                                // 是表情符号就将文本还原为输入表情符号之前的内容
                                etFeedbackContent.setText(inputAfterText);
                                // After a restore the cursor goes to the end of the text, not to
                                // the saved cursorPos.
                                CharSequence text = etFeedbackContent.getText();
                                if (text instanceof Spannable) {
                                    Spannable spanText = (Spannable) text;
                                    Selection.setSelection(spanText, text.length());
                                }

                            } else if (s.toString().length() <= 80) {
                                // Shows the characters left out of 80, so typing 30 characters
                                // shows 50. The length filter above already keeps input at 80 or
                                // fewer.
                                tvLastWord.setText((80 - s.toString().length()) + "");
                            }
                        } else if (s.toString().length() <= 80) {
                            tvLastWord.setText((80 - s.toString().length()) + "");
                        }
                    } else {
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
        etFeedbackContent.requestFocus();


        if (mDoctorDetails != null) {
            rbFeedback.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                @Override
                public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                    // The float rating is truncated to an int, so 3.5 becomes 3. Each value from 1
                    // to 5 sets a fixed label, and 0 sets the bar's progress to 1 instead of
                    // showing a label.
                    mScore = (int) rating;
                    switch (mScore) {
                        case 0:
                            rbFeedback.setProgress(1);
                            break;
                        case 1:
                            tvEvaluation.setText("\u4e0d\u6ee1\u610f");
                            break;
                        case 2:
                            tvEvaluation.setText("\u4e00\u822c");
                            break;
                        case 3:
                            tvEvaluation.setText("\u6ee1\u610f");
                            break;
                        case 4:
                            tvEvaluation.setText("\u5f88\u6ee1\u610f");
                            break;
                        case 5:
                            tvEvaluation.setText("\u975e\u5e38\u6ee1\u610f");
                            break;
                    }
                }
            });

            ImageView ivFeedbackDoctor = (ImageView) findViewById(R.id.iv_feedback_doctor_view);
            TextView tvDoctorName = (TextView) findViewById(R.id.tv_feedback_doctorname);
            TextView tvFeedbackTitle = (TextView) findViewById(R.id.tv_feedback_title);
            // The doctor's image path goes through PersonAppHolder's URL helper, with cunyi_icon
            // as the placeholder.
            GlideImageLoaderUtil.displayRoundImageDefalt(getContext(), PersonAppHolder.CacheData.getUserInfoHeadPicUrl(mDoctorDetails.getData().getImages()), ivFeedbackDoctor, R.mipmap.cunyi_icon);
            tvDoctorName.setText(mDoctorDetails.getData().getName());
            tvFeedbackTitle.setText(mDoctorDetails.getData().getProfession());
        }

    }


    /**
     * 评价结果的广播
     */
    private BroadcastReceiver FeedBackBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Success shows the assessment-success toast before closing, while failure closes
            // without a message. The filter in registerReceiver lists only these two actions.
            String action = intent.getAction();
            if (action.equals("feed back success")) {
                ToastUtil.shortShow(R.string.assess_success);
                finish();
            } else if (action.equals("feed back fail")) {
                finish();
            }
        }
    };

    public void registerReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("feed back success");
        intentFilter.addAction("feed back fail");
        // From API 33 on, registered not exported, so only broadcasts sent from this app reach it.
        if (android.os.Build.VERSION.SDK_INT >= 33) {
            registerReceiver(FeedBackBroadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(FeedBackBroadcastReceiver, intentFilter);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (FeedBackBroadcastReceiver != null) {
            unregisterReceiver(FeedBackBroadcastReceiver);
        }

        // The client is stopped and closed, and its handler is removed from the global
        // EventHandlerManager. Both this reference and the static VideoClientNet.instance are
        // cleared, so no later screen finds the closed client through that field.
        if (mClientNet != null) {
            mClientNet.getFactory().fmsMBean_safeExit();
            mClientNet.stop();
            mClientNet.close();
            EventHandlerManager manager = (EventHandlerManager) EventHandlerManager.getInstance();
            manager.removeHandler(mClientNet.getOrgHandler());
            mClientNet = null;
            VideoClientNet.instance = null;
        }

        // LineUpActivity keeps its window in a static field, so exiting and nulling it here ends
        // that window along with this screen.
        if (LineUpActivity.mFrameworkWindow != null) {
            LineUpActivity.mFrameworkWindow.exit();
            LineUpActivity.mFrameworkWindow = null;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_commit_feed) {
            // The member name is null when no doctor details were passed. The score goes as a
            // string such as "4", and the trimmed text passes through Tools.clearSpace before
            // sending.
            String content = etFeedbackContent.getText().toString().trim();
            String memberName = mDoctorDetails != null ? mDoctorDetails.getData().getMember_name() : null;
            mPresenter.feedBack(mApplyId, memberName, PersonAppHolder.CacheData.getUid(), mScore + "", Tools.clearSpace(content), TAG);
        }
    }

    //判断输入表情
    public static boolean containsEmoji(String source) {
        // Returns true as soon as any char fails isEmojiCharacter, and false for an empty string.
        // Characters above U+FFFF arrive as surrogate halves between 0xD800 and 0xDFFF, which fall
        // outside every range that check accepts, so they are reported here.
        int len = source.length();
        for (int i = 0; i < len; i++) {
            char codePoint = source.charAt(i);
            if (!isEmojiCharacter(codePoint)) { //如果不能匹配,则该字符是Emoji表情
                return true;
            }
        }
        return false;
    }

    private static boolean isEmojiCharacter(char codePoint) {
        // Accepts NUL, tab, line feed, carriage return and the ranges 0x20–0xD7FF and
        // 0xE000–0xFFFD. For example, 'A' (0x41) passes, while 0x01 or 0xFFFE does not.
        return (codePoint == 0x0) || (codePoint == 0x9) || (codePoint == 0xA) ||
                (codePoint == 0xD) || ((codePoint >= 0x20) && (codePoint <= 0xD7FF)) ||
                ((codePoint >= 0xE000) && (codePoint <= 0xFFFD)) || ((codePoint >= 0x10000)
                && (codePoint <= 0x10FFFF));
    }

    /**
     * These three fields are shared by beforeTextChanged and onTextChanged of the watcher set up
     * in initUI.
     */
    private int cursorPos;//声明光标位置
    private String inputAfterText;//声明输入的文本
    private boolean resetText;//声明是否需要重置文本
}

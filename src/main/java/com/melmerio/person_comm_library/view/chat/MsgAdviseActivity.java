/*
 * Runs one consultation chat screen: it loads message history a page at a time through
 * MsgAdvisePresenter and lets the user send text, emoji, voice and image messages. The presenter
 * owns the network work, and this activity owns the views and the input-mode switching between
 * keyboard, voice, emoji and the more panel. The two share the consult identifiers (apply id,
 * ctime, uid) and the state flag, which the presenter reads through getters and changes through
 * showStatus and showEndStatus. Slow work such as voice conversion returns through mHandler on the
 * main thread. On destroy the activity posts refresh events and a broadcast describing the chat's
 * final state.
 */
package com.melmerio.person_comm_library.view.chat;

import android.Manifest;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.igoodstore.quicklibrary.comm.base.BaseRecycleViewActivity;
import com.igoodstore.quicklibrary.comm.util.DialogUtil;
import com.igoodstore.quicklibrary.comm.util.ImageUtil;
import com.igoodstore.quicklibrary.comm.util.StringUtil;
import com.igoodstore.quicklibrary.comm.util.SystemManageUtil;
import com.igoodstore.quicklibrary.comm.util.ToastUtil;
import com.igoodstore.quicklibrary.comm.util.log.LogUtil;
import com.igoodstore.quicklibrary.comm.view.CustomProgressDialog;
import com.igoodstore.quicklibrary.comm.view.crop.Crop;
import com.igoodstore.quicklibrary.comm.view.ninegrid.ImageInfo;
import com.igoodstore.quicklibrary.comm.view.ninegrid.preview.ImagePreviewActivity;
import com.melmerio.core.support.emoji.FaceFragment;
import com.melmerio.person_comm_library.PersonAppHolder;
import com.melmerio.person_comm_library.R;
import com.melmerio.person_comm_library.model.bean.diagnose.DoctorDetailData;
import com.melmerio.person_comm_library.model.bean.diagnose.DoctorDetails;
import com.melmerio.person_comm_library.model.bean.resp.MsgAdviseListResp;
import com.melmerio.person_comm_library.model.bean.resp.OfflineResp;
import com.melmerio.person_comm_library.model.bean.resp.ReceptionListResp;
import com.melmerio.person_comm_library.model.event.MsgEventChatRefresh;
import com.melmerio.person_comm_library.model.event.MsgEventNewChat;
import com.melmerio.person_comm_library.model.event.RecipeNewResp;
import com.melmerio.person_comm_library.model.event.TuwenRecordRefresh;
import com.melmerio.person_comm_library.util.YytDialogUtil;
import com.melmerio.person_comm_library.view.VideoFeedBackActivity;
import com.melmerio.person_comm_library.widget.ContainsEmojiEditText;
import com.melmerio.person_comm_library.widget.audiobutton.AudioRecordButton;
import com.melmerio.person_doctor_library.util.OnEmojiClickListenerUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * Runtime permission checks go through the generated MsgAdviseActivityPermissionsDispatcher, so
 * voice and camera actions run only after RECORD_AUDIO or CAMERA plus both storage permissions are
 * granted.
 */
@RuntimePermissions
public class MsgAdviseActivity extends BaseRecycleViewActivity<MsgAdviseListResp.HistoryMsg, MsgAdvisePresenter, MsgAdviseAdapter>
        implements MsgAdviseContract.IMsgAdviseView, View.OnClickListener {

    /**
     * Message type passed to the presenter for plain text sends; image messages in the history are
     * recognised by the literal "2", the value of MSG_TYPE_IMG.
     */
    public static final String MSG_TYPE_DEFAULT = "1";
    public static final String MSG_TYPE_IMG = "2";

    //更新线程处理
    public static final int HANDLER_MSG_COVERT_VOICE_SUCCESS = 2;
    /**
     * what codes for mHandler: voice conversion success starts the upload, image success only
     * redraws the list, and voice failure shows a toast.
     */
    public static final int HANDLER_MSG_COVERT_IMG_SUCCESS = 1;
    public static final int HANDLER_MSG_COVERT_VOICE_FAIL = -2;

    /**
     * True from onCreate until onDestroy, so other code can check whether a chat screen is
     * currently open.
     */
    public static boolean isLive = false;

    /**
     * Builds the launch intent; onAfterSetContentLayout reads the first two extras back under the
     * same keys, so any key change must be made in both places.
     */
    public static Intent actionToActivity(Context context, ReceptionListResp.ConsultContent consultContent, DoctorDetails doctordetail_v, String doctorID) {
        Intent intent = new Intent(context, MsgAdviseActivity.class);
        intent.putExtra("linsi_content", consultContent);
        intent.putExtra("linsi_content_1", doctordetail_v);
        intent.putExtra("linsi_content_2", doctorID);
        return intent;
    }

    private Button mEndSessionBtn;
    private LinearLayout mBottomLayoutLL;

    private ImageView mVoiceSelectIV;
    private ContainsEmojiEditText mContainsEjET;
    private AudioRecordButton mRecordBtn;
    private ImageView mEmoIV;
    private RecyclerView recyclerView;
    private Button mSendBtn;
    private ImageView mSelectMoreIV;
    private LinearLayout moreLayout;
    private String mApplyId;
    private String mCtime;
    private int mState;
    private String mTuid;
    private CustomProgressDialog mWaitDialog;
    private View mLineView;

    private Vibrator mVibrator;
    /**
     * Vibration length in milliseconds, applied when voice recording starts.
     */
    private long mVibrateDuration = 100L;
    private float mVoiceSeconds;
    private ReceptionListResp.ConsultContent mConsultContent;
    private DoctorDetails mDoctorDetail;
    /**
     * Last full history response; jumpToFeedBack falls back to its first user-info entry when no
     * doctor detail came with the intent.
     */
    private MsgAdviseListResp mMsgAdviseListResp;

    private boolean isFromPay = false;
    /**
     * A ColorDrawable with colour 0 is fully transparent; it replaces the end-of-consult dialog's
     * window background so only the custom layout shows.
     */
    private ColorDrawable mColorDrawable = new ColorDrawable(0);

    @Override
    protected void onStart() {
        super.onStart();
        // Re-enabled on every start because voice recording turns swipe-back off until the
        // recording finishes.
        setSwipeBackEnable(true);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mConsultContent != null) {
            // The topic is set only when consult content was passed in; with no content the
            // presenter gets no topic id.
            mPresenter.setTopic(mConsultContent.getId());
        }
        isLive = true;
    }

    @Override
    public void onAfterSetContentLayout(View contentView) {
        super.onAfterSetContentLayout(contentView);
        mBottomLayoutLL = (LinearLayout) findViewById(R.id.msg_advise_bottom_ll);
        mEndSessionBtn = (Button) findViewById(R.id.msg_advise_end_session_ll);
        moreLayout = (LinearLayout) findViewById(R.id.msg_more_ll);
        mVoiceSelectIV = (ImageView) findViewById(R.id.msg_advise_select_voice_img);
        mContainsEjET = (ContainsEmojiEditText) findViewById(R.id.msg_advise_contains_edt);
        mRecordBtn = (AudioRecordButton) findViewById(R.id.msg_advise_record_btn);
        mEmoIV = (ImageView) findViewById(R.id.msg_advise_emo_img);
        mSendBtn = (Button) findViewById(R.id.msg_advise_send_btn);
        mSelectMoreIV = (ImageView) findViewById(R.id.msg_advise_select_more_img);
        recyclerView = (RecyclerView) findViewById(R.id.Base_Recycleview);
        mLineView = findViewById(R.id.tv_line);

        // A missing extra leaves these fields null (or 0 for mState), and the getters pass those
        // values to the presenter unchanged.
        mConsultContent = (ReceptionListResp.ConsultContent) getIntent().getSerializableExtra("linsi_content");
        mDoctorDetail = (DoctorDetails) getIntent().getSerializableExtra("linsi_content_1");
        if (mConsultContent != null) {
            mApplyId = mConsultContent.getApply_id();
            mState = mConsultContent.getState();
            mCtime = mConsultContent.getCtime();
            mTuid = mConsultContent.getUid();
            isFromPay = mConsultContent.isFromPay();
        }

        mContainsEjET.setOnClickListener(this);
        mVoiceSelectIV.setOnClickListener(this);
        mSendBtn.setOnClickListener(this);
        mEmoIV.setOnClickListener(this);
        mSelectMoreIV.setOnClickListener(this);
        mEndSessionBtn.setOnClickListener(this);
        findViewById(R.id.select_paizhao).setOnClickListener(this);
        findViewById(R.id.select_xiangce).setOnClickListener(this);
        findViewById(R.id.select_card_name).setOnClickListener(this);
        findViewById(R.id.end_consult).setOnClickListener(this);
        findViewById(R.id.select_reply).setOnClickListener(this);

        //已访问聊天界面标记  false为未访问
        PersonAppHolder.CacheData.is_msg_visitting = true;

        // Input bar, more panel, end-session button and divider all start hidden; showStatus or
        // showEndStatus reveals the right set once the consult state is known.
        mBottomLayoutLL.setVisibility(View.GONE);
        moreLayout.setVisibility(View.GONE);
        mEndSessionBtn.setVisibility(View.GONE);
        mLineView.setVisibility(View.INVISIBLE);

    }

    @Override
    public String getTuid() {
        return mTuid;
    }

    @Override
    public void doRefresh() {
        // Pull-to-refresh loads older history: the request uses the current page value and then
        // advances it, so the next pull asks for the following page.
        mPresenter.doLoadMoreReq(currentPage, pagesize);
        currentPage += 1;
    }

    @Override
    public boolean isShowNoMoreView() {
        return false;
    }

    /**
     * Recorder按钮设置不可触发activity返回
     */
    @Override
    public void setVoiceClickStatus() {
        setSwipeBackEnable(false);
    }

    /**
     * 录音结束后恢复可触发activity返回事件
     */
    @Override
    public void setVoiceNormalStatus() {
        setSwipeBackEnable(true);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Starts the consultation from the end-session button, which is visible only after
        // showEndStatus has run.
        if (id == R.id.msg_advise_end_session_ll) {//开始会诊
            mPresenter.startConsult();
        } else if (id == R.id.msg_advise_contains_edt) {
            //切换软键盘状态
            defaultStatus();
            // After 500 ms, scrolls to the newest message; the size check avoids scrolling to
            // position -1 on an empty list.
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getAdapter().getData().size() > 0) {
                        getRecyclerView().scrollToPosition(getAdapter().getData().size() - 1);
                    }
                }
            }, 500);
        } else if (id == R.id.msg_advise_select_voice_img) {
            if (!mVoiceSelectIV.isSelected()) {
                // Voice mode is entered only through the permission dispatcher, which calls
                // showChooseDialog (and so voiceStatus) once the audio and storage permissions are
                // granted.
                MsgAdviseActivityPermissionsDispatcher.showChooseDialogWithCheck(MsgAdviseActivity.this);
            } else {
                //切换软键盘状态
                defaultStatus();
                SystemManageUtil.hideForcedSoftInput(this, mContainsEjET);
            }
        } else if (id == R.id.msg_advise_send_btn) {
            // Empty text is never sent. The three empty strings fill the presenter's other
            // parameters for a plain text message. Clearing the field fires the TextWatcher, which
            // swaps the send button back to the more button.
            if (!TextUtils.isEmpty(mContainsEjET.getText())) {
                mPresenter.sendMsg(mApplyId, mContainsEjET.getText().toString(), "", "", "", MSG_TYPE_DEFAULT);
                mContainsEjET.setText("");
            }
        } else if (id == R.id.msg_advise_emo_img) {
            // The emoji icon's selected state records whether the emoji panel is open, so a second
            // tap returns to keyboard mode.
            if (!mEmoIV.isSelected()) {
                emoStatus();
                view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getAdapter().getData().size() > 0) {
                            getRecyclerView().scrollToPosition(getAdapter().getData().size() - 1);
                        }
                    }
                }, 500);
            } else {
                //切换软键盘状态
                defaultStatus();
            }
        } else if (id == R.id.msg_advise_select_more_img) {
            // Opening the more panel hides the keyboard and the emoji panel, since only one of the
            // three input areas is shown at a time.
            if (moreLayout.getVisibility() != View.VISIBLE) {
                moreLayout.setVisibility(View.VISIBLE);
                SystemManageUtil.hideForcedSoftInput(this, mContainsEjET);
                showEmoFragment(false);
                view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getAdapter().getData().size() > 0) {
                            getRecyclerView().scrollToPosition(getAdapter().getData().size() - 1);
                        }
                    }
                }, 500);
            } else {
                mSelectMoreIV.setSelected(false);
                moreLayout.setVisibility(View.GONE);
            }
        } else if (id == R.id.select_paizhao) {
            // Taking a photo needs camera and storage permissions, so it goes through the
            // dispatcher; picking from the gallery does not.
            MsgAdviseActivityPermissionsDispatcher.showChoosePhotosDialogWithCheck(MsgAdviseActivity.this);
        } else if (id == R.id.select_xiangce) {
            moreLayout.setVisibility(View.GONE);
            DialogUtil.photosFromPick(this);
        } else if (id == R.id.select_card_name) {
            moreLayout.setVisibility(View.GONE);
            YytDialogUtil.getCenterMessageDialog(getContext(), getString(R.string.tip_title), getString(R.string.msg_send_card_name_tip), -1, new DialogUtil.OnClickListener() {
                @Override
                public void onClickCancel() {

                }

                @Override
                public void onClickSure() {

                }
            });
        } else if (id == R.id.select_reply) {
            moreLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.msg_advise_activity;
    }

    @Override
    public void initView(View view) {
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
        ((LinearLayoutManager) recyclerView.getLayoutManager()).setStackFromEnd(true);
        mTitleHeaderBar.getRightButton().setText(R.string.diagnose_end);
        // The end-consult header button stays hidden until showStatus marks the consult as open.
        mTitleHeaderBar.getRightViewContainer().setVisibility(View.INVISIBLE);
        mTitleHeaderBar.getRightViewContainer().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YytDialogUtil.getCenterMessageDialog(MsgAdviseActivity.this, getString(R.string.tip_title), getString(R.string.if_diagnose_end), R.drawable.chat_end, new DialogUtil.OnClickListener() {
                    @Override
                    public void onClickCancel() {

                    }

                    @Override
                    public void onClickSure() {
                        // The wait dialog created here is the one that dismiss() closes, so
                        // dismiss() relies on this path having run first.
                        mWaitDialog = DialogUtil.getWaitDialog(MsgAdviseActivity.this);
                        mWaitDialog.show();

                        mPresenter.endConsult();
                    }
                });
            }
        });

        mContainsEjET.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    //切换软键盘状态
                    defaultStatus();
                }

            }
        });

        mContainsEjET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming means text made only of whitespace still shows the more icon instead of
                // the send button.
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    mSelectMoreIV.setVisibility(View.GONE);
                    mSendBtn.setVisibility(View.VISIBLE);
                } else {
                    mSelectMoreIV.setVisibility(View.VISIBLE);
                    mSendBtn.setVisibility(View.GONE);
                }
            }
        });

        mRecordBtn.setAudioRecordStartListener(new AudioRecordButton.AudioRecordStartListener() {
            @Override
            public void start() {
                //停止播放
                mPresenter.stopPlayVoice();
                //其他页面不能按返回键
                setVoiceClickStatus();

                // The vibrator service is fetched on first use and reused for later recordings.
                if (mVibrator == null) {
                    mVibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                }
                mVibrator.vibrate(mVibrateDuration);
            }
        });
        mRecordBtn.setAudioRecordFinishListener(new AudioRecordButton.AudioRecordFinishListener() {
            @Override
            public void finish(float seconds, String filePath) {
                // The duration is stored here because voice conversion finishes later; mHandler
                // reads it when it starts the upload.
                mVoiceSeconds = seconds;
                //恢复可按返回键
                setVoiceNormalStatus();
                LogUtil.d("===filePath", filePath);
                mPresenter.covertVoiceFile(filePath);
            }
        });

        getRecyclerView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //软件盘隐藏
                SystemManageUtil.hideForcedSoftInput(MsgAdviseActivity.this, mContainsEjET);
                //更多布局和表情布局隐藏
                moreLayout.setVisibility(View.GONE);
                mEmoIV.setSelected(false);
                showEmoFragment(false);
                // Returning false leaves the touch unconsumed, so scrolling and item clicks still
                // work after the panels are closed.
                return false;
            }
        });

        mAdapter.setOnGetUserMessageClickListener(new MsgAdviseAdapter.OnGetUserMessageClickListener() {
            @Override
            public void getUserMessage() {
                enterPatientActivity();
            }
        });
        mAdapter.setOnGetImageMessageClickListener(new MsgAdviseAdapter.OnGetImageMessageClickListener() {
            @Override
            public void showBigImage(int postion, BaseViewHolder helper) {
                // Gathers every image message into the preview list. k counts all items and i
                // counts only images, so the clicked adapter position becomes an index into the
                // image list. Example: for [text, image, text, image] and postion 3, the match
                // happens when k is 3 and i is 1, so the preview opens at index 1. If the clicked
                // item is not an image, index stays 0.
                List<ImageInfo> infoList = new ArrayList<>();

                int index = 0;
                int i = 0, k = 0;

                for (MsgAdviseListResp.HistoryMsg item : mAdapter.getData()) {
                    if (item.getMsgtype().equals("2") && !StringUtil.isEmpty(item.getImage())) {//图片消息
                        String urlTemp = mAdapter.checkImageUrl(item.getImage());
                        ImageInfo imageInfo = new ImageInfo();
                        imageInfo.setBigImageUrl(urlTemp);
                        infoList.add(imageInfo);
                        if (postion == k) {
                            index = i;
                        }
                        i++;
                    }
                    k++;
                }
                if (infoList.size() != 0) {
                    View view = null;
                    // View type 2 is the current user's own bubble, which uses a different image
                    // view id than the other party's bubble; the chosen view is the one the
                    // preview opens from.
                    if (helper.getItemViewType() == 2) {
                        view = helper.getView(R.id.msg_me_type_img);
                    } else {
                        view = helper.getView(R.id.msg_patient_type_img);
                    }
                    ImagePreviewActivity.startImagePreviewActivity(getContext(), index, infoList, view, false);
                }
            }
        });

        // The adapter's doctor name is set from the consult content here; updateTile only fills it
        // when it is still empty, so this value takes precedence.
        if (mConsultContent != null && mConsultContent.getName() != null) {
            updateTile(mConsultContent.getName());
            if (mAdapter != null) {
                mAdapter.setDocName(mConsultContent.getName());
            }
        }
    }

    @Override
    public void loadSuccess(List<MsgAdviseListResp.HistoryMsg> historyMsgs) {
        // EventBus registration waits for the first history load, and the check keeps later pages
        // from registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (historyMsgs == null) {
            historyMsgs = new ArrayList<>();
        }

        // Page 1 replaces the whole list. Later pages prepend older messages and then scroll by
        // the old first visible item's top offset to keep the reader's place.
        if (currentPage == 1) {
            mAdapter.setNewData(historyMsgs);
            refreshComplete();
        } else {
            LinearLayoutManager manager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
            int position = manager.findFirstVisibleItemPosition();

            mAdapter.addFirstItem(historyMsgs);
            refreshComplete();

            View view = manager.findViewByPosition(position);
            if (view != null) {
                int top = view.getTop();
                try {
                    // scrollBy can throw if the layout is mid-update; the failure is only logged
                    // and the list keeps its position.
                    recyclerView.scrollBy(0, top);
                } catch (Exception e) {
                    LogUtil.e(TAG, e.getMessage());
                }
            }
        }
    }

    @Override
    public void loadSuccess(MsgAdviseListResp resp) {
        // Only stored; jumpToFeedBack reads it later for the fallback doctor details.
        mMsgAdviseListResp = resp;
    }

    @Override
    public String getApplyId() {
        return mApplyId;
    }

    @Override
    public String getCTime() {
        return mCtime;
    }

    @Override
    public void initPresenter() {
        mPresenter = new MsgAdvisePresenter(this);
    }

    @Override
    public void initAdapter() {
        mAdapter = new MsgAdviseAdapter(new ArrayList<MsgAdviseListResp.HistoryMsg>(), this);
    }

    @Override
    public MsgAdviseAdapter getAdapter() {
        return super.getAdapter();
    }

    @Override
    public void updateTile(String title) {
        // Without a header bar, neither the title nor the adapter's doctor name is touched.
        if (mTitleHeaderBar != null) {
            mTitleHeaderBar.setTitle(title);
            if (mAdapter != null) {
                if (StringUtil.isEmpty(mAdapter.getDocName())) {
                    mAdapter.setDocName(title);
                }
            }
        }
    }

    @Override
    public String getToolBarTitle() {
        return "";
    }

    @Override
    public int getItemDecorationType() {
        return 1;
    }

    @Override
    public void onRecycleItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Clicks on positions outside the current data are ignored, which guards against stale
        // positions after the list changes.
        if (mAdapter.getData().size() > position) {
            mPresenter.onItemClick(mAdapter, view, position);
        }
    }

    @Override
    public void enterPatientActivity() {

    }

    @Override
    public int getMState() {
        return mState;
    }

    @Override
    public void dismiss() {
        mWaitDialog.dismiss();
    }

    @Override
    public void doPageRefresh() {
        // Calls the base class refresh directly, skipping this class's paging override.
        super.doRefresh();
    }

    @Override
    public void setLeftCount(int count) {

    }

    /**
     * Kept alongside the adapter copy that setUserInfo pushes into the adapter.
     */
    MsgAdviseListResp.MsgAdviseUserInfo mUserInfoBean;

    @Override
    public void setUserInfo(MsgAdviseListResp.MsgAdviseUserInfo data) {
        mUserInfoBean = data;
        if (mAdapter != null) {
            mAdapter.setUserInfo(data);
        }
    }

    @Override
    public void showEndStatus(String apply_id, String ctime, boolean isShowGrade) {
        // Null arguments keep the existing apply id and ctime instead of clearing them.
        if (apply_id != null) {
            mApplyId = apply_id;
        }
        if (ctime != null) {
            mCtime = ctime;
        }
        // State 2 means the consult has ended: the input bar and more panel are hidden and the
        // end-session button is shown. Each view is changed only when its visibility differs, so
        // the emoji panel and keyboard are hidden only on the first switch.
        mState = 2;
        if (mBottomLayoutLL.getVisibility() != View.GONE) {
            mBottomLayoutLL.setVisibility(View.GONE);
        }
        if (moreLayout.getVisibility() != View.GONE) {
            moreLayout.setVisibility(View.GONE);
        }

        if (mEndSessionBtn.getVisibility() != View.VISIBLE) {
            mEndSessionBtn.setVisibility(View.VISIBLE);
            showEmoFragment(false);
        }

        if (mLineView.getVisibility() != View.INVISIBLE) {
            mLineView.setVisibility(View.INVISIBLE);
            SystemManageUtil.hideForcedSoftInput(this, mContainsEjET);
        }
        if (mTitleHeaderBar.getRightViewContainer().getVisibility() != View.INVISIBLE) {
            mTitleHeaderBar.getRightViewContainer().setVisibility(View.INVISIBLE);
        }
        // The rating prompt opens only when the presenter asks for it.
        if (isShowGrade) {
            stop_diagnose();
        }
    }

    AlertDialog mStopDiagnoseDialog;
    private boolean personStop = false;

    public void stop_diagnose() {
        // An older dialog that is still showing is closed first, so at most one end-of-consult
        // dialog is on screen.
        if (mStopDiagnoseDialog != null && mStopDiagnoseDialog.isShowing()) {
            mStopDiagnoseDialog.dismiss();
        }
        mStopDiagnoseDialog = new AlertDialog.Builder(this).create();
        // show() runs before the window's content is set, so the custom layout replaces the
        // default alert content; findViewById on the window then finds the custom text views.
        mStopDiagnoseDialog.show();
        mStopDiagnoseDialog.setCanceledOnTouchOutside(false);
        Window window = mStopDiagnoseDialog.getWindow();
        window.setBackgroundDrawable(mColorDrawable);
        //设置布局
        window.setContentView(R.layout.public_alertdialog);
        TextView contentTV = ((TextView) window.findViewById(R.id.tishi_content));
        // The text depends on personStop, which setStop sets, and tells whether the patient or the
        // doctor ended the consult.
        contentTV.setText(personStop ? getResources().getString(R.string.person_stop_diagnose) : getResources().getString(R.string.doctor_stop_diagnose));

        TextView cancelTV = ((TextView) window.findViewById(R.id.cance_id));
        cancelTV.setText(getResources().getString(R.string.doctor_stop_diagnose_cancel));
        TextView confirmTV = ((TextView) window.findViewById(R.id.queding_id));
        confirmTV.setText(getResources().getString(R.string.doctor_stop_diagnose_queding));

        cancelTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mStopDiagnoseDialog.dismiss();
                // Cancelling also closes the chat, so after a consult ends the user either leaves
                // or goes on to feedback.
                finish();
            }
        });

        confirmTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpToFeedBack();
                mStopDiagnoseDialog.dismiss();
            }
        });


    }

    public void jumpToFeedBack() {
        Intent intent = new Intent(this, VideoFeedBackActivity.class);
        Bundle bundle = new Bundle();
        // When no doctor detail came with the intent, one is built from the first user-info entry
        // of the last history response, which must then hold at least one entry. If neither source
        // exists, null is passed on.
        if (mDoctorDetail == null && mMsgAdviseListResp != null && mMsgAdviseListResp.getUserinfo() != null) {
            mDoctorDetail = new DoctorDetails();
            DoctorDetailData data = new DoctorDetailData();
            mDoctorDetail.setData(data);
            MsgAdviseListResp.MsgAdviseUserInfo msgAdviseUserInfo = mMsgAdviseListResp.getUserinfo().get(0);
            data.setImages(msgAdviseUserInfo.getImage());
            data.setName(msgAdviseUserInfo.getReal_name());
            data.setMember_name(msgAdviseUserInfo.getUid());
            data.setDept_name1(msgAdviseUserInfo.getDept_name1());
            data.setHos_name(msgAdviseUserInfo.getHos_name());
        }
        bundle.putSerializable("doctordetail_v", mDoctorDetail);
        bundle.putString("applyId", mApplyId);
        intent.putExtras(bundle);
        startActivity(intent);
        // The chat closes so that going back from feedback does not return to an ended consult.
        finish();
    }

    @Override
    public void showStatus(String apply_id, String ctime) {
        // State 1 means the consult is open: the input bar, divider and end-consult header button
        // are shown and the end-session button is hidden.
        mState = 1;
        if (apply_id != null) {
            mApplyId = apply_id;
        }
        if (ctime != null) {
            mCtime = ctime;
        }
        if (mBottomLayoutLL.getVisibility() != View.VISIBLE) {
            mBottomLayoutLL.setVisibility(View.VISIBLE);
        }
        if (mEndSessionBtn.getVisibility() != View.GONE) {
            mEndSessionBtn.setVisibility(View.GONE);
        }
        if (mLineView.getVisibility() != View.VISIBLE) {
            mLineView.setVisibility(View.VISIBLE);
        }
        if (mTitleHeaderBar.getRightViewContainer().getVisibility() != View.VISIBLE) {
            mTitleHeaderBar.getRightViewContainer().setVisibility(View.VISIBLE);
        }
    }


    // ********   和键盘和语音切换事件处理
    @Override
    public void voiceStatus() {
        // The selected voice icon records voice mode; onClick reads it to decide between entering
        // voice mode and returning to the keyboard.
        mVoiceSelectIV.setSelected(true);

        mRecordBtn.setVisibility(View.VISIBLE);
        mSelectMoreIV.setVisibility(View.VISIBLE);
        mContainsEjET.setVisibility(View.GONE);
        mEmoIV.setVisibility(View.GONE);
        mEmoIV.setSelected(false);
        mSendBtn.setVisibility(View.GONE);
        moreLayout.setVisibility(View.GONE);
        showEmoFragment(false);
        //软件盘隐藏
        SystemManageUtil.hideForcedSoftInput(this, mContainsEjET);
    }

    @Override
    public void defaultStatus() {
        mVoiceSelectIV.setSelected(false);

        mContainsEjET.setVisibility(View.VISIBLE);
        mRecordBtn.setVisibility(View.GONE);
        mEmoIV.setVisibility(View.VISIBLE);
        mEmoIV.setSelected(false);
        // The send button's visibility is computed first because the next line shows the more icon
        // exactly when send is hidden.
        mSendBtn.setVisibility(StringUtil.isEmpty(mContainsEjET.getText().toString().trim()) ? View.GONE : View.VISIBLE);
        mSelectMoreIV.setVisibility(mSendBtn.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        moreLayout.setVisibility(View.GONE);
        showEmoFragment(false);
    }

    @Override
    public void emoStatus() {
        //软件盘隐藏
        SystemManageUtil.hideForcedSoftInput(this, mContainsEjET);
        moreLayout.setVisibility(View.GONE);

        mEmoIV.setSelected(true);
        // The emoji panel is shown after the keyboard is hidden so the two do not appear together.
        showEmoFragment(true);
    }

    private FaceFragment mFaceFragment;

    /**
     * The fragment is created lazily, so nothing is hidden before the first emoji panel request.
     */
    private void hideEmoFragment(FragmentTransaction transaction) {
        if (mFaceFragment != null) {
            transaction.hide(mFaceFragment);
        }
    }

    @Override
    public void showEmoFragment(boolean show) {
        // Every call first hides the fragment. With show true it is added the first time (with a
        // listener that writes into the text field) or shown again later, so false simply leaves
        // it hidden.
        try {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            hideEmoFragment(transaction);
            if (show) {
                if (mFaceFragment == null) {
                    mFaceFragment = FaceFragment.Instance();
                    transaction.add(R.id.msg_advise_emo_fl, mFaceFragment);
                    mFaceFragment.setListener(new OnEmojiClickListenerUtil(mContainsEjET, this));
                } else {
                    transaction.show(mFaceFragment);
                }
            }
            // commitAllowingStateLoss lets the call run after the activity state has been saved;
            // any other failure is only printed.
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch (requestCode) {
            case 3:
                if (data != null) {
                    // Fills the input field with the "video_advise" text returned by the launched
                    // screen, leaving it for the user to send.
                    mContainsEjET.setText(data.getStringExtra("video_advise"));
                }
                break;
            //相机拍照调用系统照相机
            case 3001:
                // 照相返回
                if (resultCode == RESULT_OK) {
                    // The camera result is read from the fixed capture URI rather than from the
                    // returned intent, so the code does not depend on data being present.
                    String url = ImageUtil.getImageAbsolutePath(this, Crop.IMAGE_CAPTURE_URI);
                    mPresenter.sendImageMsg(url);
                    moreLayout.setVisibility(View.GONE);
                }
                break;
            //本地选取照片
            case 3002:
                if (resultCode == RESULT_OK) {
                    //获取路径
                    String url = ImageUtil.getImageAbsolutePath(this, data.getData());
                    mPresenter.sendImageMsg(url);
                    moreLayout.setVisibility(View.GONE);
                }
                break;
            case 6709:
                handleCrop(resultCode, data);
                break;
            default:
        }

        // The super call runs after every request code so base class handling still happens.
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void handleCrop(int resultCode, Intent result) {
        if (resultCode == RESULT_OK) {
            // Crop.getOutput reads the cropped image URI from the result intent, which then goes
            // through the same path-and-send steps as the camera and gallery cases.
            Uri cropUri = Crop.getOutput(result);
            //获取路径
            String url = ImageUtil.getImageAbsolutePath(this, cropUri);
            mPresenter.sendImageMsg(url);
            moreLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Created on the main thread during construction, so the presenter can post results to it from
     * worker threads and handleMessage runs on the UI thread.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case HANDLER_MSG_COVERT_VOICE_SUCCESS:
                    // A successful conversion carries a string in obj and the local file path in
                    // the bundle under "msg_voice_path"; both go to the upload together with the
                    // duration stored when recording finished.
                    String tp = (String) msg.obj;
                    String localPath = msg.getData().getString("msg_voice_path");
                    mPresenter.uploadVoiceFile(mVoiceSeconds, tp, localPath);
                    break;
                case HANDLER_MSG_COVERT_IMG_SUCCESS:
                    mAdapter.notifyDataSetChanged();
                    break;
                case HANDLER_MSG_COVERT_VOICE_FAIL:
                    ToastUtil.shortShow(getString(R.string.msg_record_file_covert_fail));
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public Handler getHandler() {
        return mHandler;
    }

    @Override
    public void onRecycleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        super.onRecycleItemChildClick(adapter, view, position);
        // Child-view clicks are forwarded to the same presenter handler as row clicks, but without
        // the position check.
        mPresenter.onItemClick(mAdapter, view, position);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only a logged-in user gets the consult content cleared and messages marked read each
        // time the screen leaves the foreground.
        if (PersonAppHolder.CacheData.isLogin()) {
            mPresenter.removeConsultContent(mConsultContent);
            mPresenter.setMsgRead("2", "8");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Teardown runs before super.onDestroy: clear the flag, notify the record list, mark the
        // topic read, stop playback and unregister from EventBus.
        isLive = false;
        EventBus.getDefault().post(new TuwenRecordRefresh());
        mPresenter.setTopicRead();
        mPresenter.removeConsultContent(mConsultContent);
        mPresenter.stopPlayVoice();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // A chat refresh event is built if the presenter reports a successful receive, or if the
        // consult is still open and has messages. The last message's time, content and type are
        // copied only when its item type is 2.
        MsgEventChatRefresh msg = null;
        if (mPresenter.isRecSuccess()) {
            msg = new MsgEventChatRefresh(mTuid);
        }
        LogUtil.d("====state", mState + "");
        if (mState != 2 && mAdapter.getData().size() > 0) {
            if (msg == null) {
                msg = new MsgEventChatRefresh(mTuid);
            }
            MsgAdviseListResp.HistoryMsg historyMsg = mAdapter.getData().get(mAdapter.getData().size() - 1);
            LogUtil.d("====getItemType", historyMsg.getItemType() + "");
            if (historyMsg.getItemType() == 2) {
                msg.setCtime(historyMsg.getCtime());
                msg.setContent(historyMsg.getContent());
                msg.setMsgtype(historyMsg.getMsgtype());
            }
        }
        // The "refrsh_tuwen" broadcast is sent on every close and carries the final state as a
        // string, e.g. "1" for open or "2" for ended.
        Intent intent = new Intent("refrsh_tuwen");
        intent.putExtra("state", mState + "");
        sendBroadcast(intent);
        if (msg != null) {
            EventBus.getDefault().post(msg);
        }

        PersonAppHolder.CacheData.is_msg_visitting = false;

        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEventNewChat(MsgEventNewChat msg) {
        mPresenter.onMsgEventNewChat(msg);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecipeNewEvent(RecipeNewResp resp) {
        mPresenter.onRecipeNewEvent(resp);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOffline(OfflineResp resp) {
        // Going offline closes the chat immediately.
        finish();
    }

    //********************** RuntimePermission相关 ******************************************************

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //注解调用的隐藏代码
        MsgAdviseActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    //音频权限获取  ---- 申明需要权限,需要执行语句
    @NeedsPermission({Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void showChooseDialog() {
        // Runs only once audio and both storage permissions are granted.
        voiceStatus();
    }

    //音频权限被拒绝提示
    @OnShowRationale({Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showRationaleFor(final PermissionRequest request) {
        // The request proceeds straight away, with no rationale shown to the user.
        request.proceed();
    }

    //音频权限拒绝
    @RequiresApi(api = Build.VERSION_CODES.M)
    @OnPermissionDenied({Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onDenied() {
        String str = getString(R.string.permission_storare_audio_denied);
        // The toast names only the missing group: 1 means storage is missing, 2 means audio is
        // missing and 3 means both. 0 keeps the combined message set above.
        switch (getPermissionState()) {
            case 0:
                break;
            case 1:
                str = getString(R.string.permission_audio_denied);
                break;
            case 2:
                str = getString(R.string.permission_storare_denied);
                break;
            case 3:
                str = getString(R.string.permission_storare_audio_denied);
                break;
        }
        Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
    }

    //音频权限不再提示
    @RequiresApi(api = Build.VERSION_CODES.M)
    @OnNeverAskAgain({Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onNeverAskAgain() {
        // Same mapping as onDenied, but the dialog's confirm button opens the system settings
        // screen, because the system will no longer ask.
        String str = getString(R.string.set_storare_audio_permission);
        switch (getPermissionState()) {
            case 0:
                break;
            case 1:
                str = getString(R.string.set_audio_permission);
                break;
            case 2:
                str = getString(R.string.set_storare_permission);
                break;
            case 3:
                str = getString(R.string.set_storare_audio_permission);
                break;
        }
        YytDialogUtil.getCenterMessageDialog(MsgAdviseActivity.this, getString(R.string.prompt_), str,
                0, new DialogUtil.OnClickListener() {
                    @Override
                    public void onClickSure() {
                        SystemManageUtil.getToSettingActivity(getContext());
                    }

                    @Override
                    public void onClickCancel() {
                    }
                }
        );
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public int getPermissionState() {

        boolean flag1 = false;
        boolean flag2 = false;

        if (checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            flag1 = true;
        }
        if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            flag2 = true;
        }
        // Folds the two checks into one code. Example: audio granted but WRITE_EXTERNAL_STORAGE
        // denied makes flag1 true and flag2 false, so the result is 1. Both granted gives 0 and
        // neither gives 3.
        return (flag1 && flag2) ? 0 : (flag1 && !flag2) ? 1 : (!flag1 && flag2) ? 2 : 3;
    }

    //图片权限获取  ---- 申明需要权限,需要执行语句
    @NeedsPermission({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void showChoosePhotosDialog() {
        // Runs only once camera and both storage permissions are granted; the camera result
        // returns through request code 3001.
        moreLayout.setVisibility(View.GONE);
        DialogUtil.photosFromCamera(MsgAdviseActivity.this);
    }

    //图片权限被拒绝提示
    @OnShowRationale({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showRationaleForCamera(final PermissionRequest request) {
        request.proceed();
    }

    //图片权限被拒绝
    @RequiresApi(api = Build.VERSION_CODES.M)
    @OnPermissionDenied({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onCameraDenied() {
        String str = getString(R.string.permission_storare_camera_denied);
        // State comes from SystemManageUtil rather than the local getPermissionState; any value
        // without a case keeps the combined camera-and-storage message.
        switch (SystemManageUtil.getPermissionState(MsgAdviseActivity.this)) {
            case 0:
                break;
            case 1:
                str = getString(R.string.permission_camera_denied);
                break;
            case 2:
                str = getString(R.string.permission_storare_denied);
                break;
            case 3:
                str = getString(R.string.permission_storare_camera_denied);
                break;
        }
        Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
    }

    //图片权限不再提示
    @RequiresApi(api = Build.VERSION_CODES.M)
    @OnNeverAskAgain({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onCameraNeverAskAgain() {
        String str = getString(R.string.set_storare_camera_permission);
        // Mirrors onCameraDenied, but confirming opens the system settings screen.
        switch (SystemManageUtil.getPermissionState(MsgAdviseActivity.this)) {
            case 0:
                break;
            case 1:
                str = getString(R.string.set_permission_camera);
                break;
            case 2:
                str = getString(R.string.set_storare_permission);
                break;
            case 3:
                str = getString(R.string.set_storare_camera_permission);
                break;
        }
        YytDialogUtil.getCenterMessageDialog(MsgAdviseActivity.this, getString(R.string.prompt_), str,
                0, new DialogUtil.OnClickListener() {
                    @Override
                    public void onClickSure() {
                        SystemManageUtil.getToSettingActivity(getContext());
                    }

                    @Override
                    public void onClickCancel() {
                    }
                }
        );
    }

    public MsgAdvisePresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void refreshComplete() {
        // Stops the pull-to-refresh animation; loadSuccess calls it for first and later pages
        // alike.
        mPtrFrameLayout.refreshComplete();
    }

    @Override
    public String getTitleName() {
        return mTitleHeaderBar.getTitle().toString();
    }

    @Override
    public boolean getFromPay() {
        return isFromPay;
    }

    @Override
    public void setFromPay(boolean isFromPay) {
        this.isFromPay = isFromPay;
    }

    @Override
    public void setStop(boolean personStop) {
        // Read by stop_diagnose to decide which side's end-of-consult message to show.
        this.personStop = personStop;
    }
}

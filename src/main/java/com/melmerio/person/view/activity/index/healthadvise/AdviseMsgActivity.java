/*
 * Runs a chat thread for one general-doctor consultation topic. History pages come from the
 * presenter and are prepended to mMsgList, which is kept oldest first. New messages arrive through
 * local broadcasts and are appended. Outgoing text and images are added at once with a loading
 * state, queued, and settled by the presenter's success or error callbacks. Images go through
 * permission checks, the camera or an album picker, and compression on a worker thread, then
 * return to the main thread through mHandler. mTopicId starts as "-1" and is set from the launch
 * extras or from the id returned by each successful send.
 */
package com.melmerio.person.view.activity.index.healthadvise;

import android.Manifest;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.igoodstore.quicklibrary.comm.base.BaseRecycleViewActivity;
import com.igoodstore.quicklibrary.comm.util.ImageUtil;
import com.igoodstore.quicklibrary.comm.util.IntentUtil;
import com.igoodstore.quicklibrary.comm.util.JsonUtil;
import com.igoodstore.quicklibrary.comm.util.SharedPreUtil;
import com.igoodstore.quicklibrary.comm.util.ToastUtil;
import com.melmerio.m.melmerio.R;
import com.melmerio.network_hospital.view.nethos.NetHospitalActivity;
import com.melmerio.person.support.photoutil.bean.imageloader.PhotoActivity;
import com.melmerio.person.view.activity.health.healthphoto.ImageDetailsActivity;
import com.melmerio.person_comm_library.PersonAppHolder;
import com.melmerio.person_comm_library.model.bean.HistoryMsgListBean;
import com.melmerio.person_comm_library.model.bean.resp.UserInfoResp;
import com.melmerio.person_comm_library.model.event.RefreshFreeAdviseResp;
import com.melmerio.person_comm_library.model.event.RefreshFreeResp;
import com.melmerio.person_comm_library.model.event.doQuestionRefresh;
import com.melmerio.person_comm_library.model.yzp.FAQBean;
import com.melmerio.person_comm_library.model.yzp.MsgAdviseListBean;
import com.melmerio.person_comm_library.util.Tools;
import com.melmerio.person_comm_library.widget.DraggableTouchListener;
import com.melmerio.person_comm_library.widget.yzp.ContainsEmojiEditText;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AdviseMsgActivity extends BaseRecycleViewActivity<HistoryMsgListBean.HistoryMsg, AdviseMsgPresenter, ChatMsgAdapter> implements View.OnClickListener, View.OnTouchListener, AdviseMsgContract.IAdviseMsgView {

    /**
     * Rows shown by the adapter. Sends and broadcasts append to it, and each history page is
     * inserted at index 0.
     */
    private ArrayList<HistoryMsgListBean.HistoryMsg> mMsgList = new ArrayList<>();
    /**
     * Topic this thread belongs to. It is passed with every send and to setMsgRead, compared with
     * the topic_id of each broadcast, and replaced by the id the server returns on each successful
     * send.
     */
    private String mTopicId = "-1";//默认为-1
    private Bundle mArguments;
    private ContainsEmojiEditText mEtContent;
    private RelativeLayout mRlMove;
    /**
     * 1 means no history page has been shown yet. It gates the end and waiting notices and picks
     * handler message 2 (scroll to bottom) over 3 (keep place). It only grows when a page leaves
     * rows to show or a current MsgInfo exists.
     */
    private int mPage = 1;//用于判定是第一次加载
    private String mUserName;
    private TextView mTvWelcome;
    /**
     * Timestamp that names the camera output file msg_pic<time>.jpg. It is set just before the
     * camera starts and saved across recreation, so onActivityResult can rebuild the same path.
     */
    private long mLastPhotoTime = 0;
    private View mLlPhoto;
    private View mLlNoMsg;
    private View mLlEndSession;
    private View mLlBottom;
    private TextView mTvDivider;
    private NotificationManager mNotificationManger;
    private BroadcastReceiver mBroadcastReceiver;
    public String mAvatarUrl;
    /**
     * Set when the session has ended, either from MsgInfo state "2" or from an end_topic
     * broadcast. It hides the input bar and is exposed through getIsEnd.
     */
    private boolean isEnd;
    /**
     * Set when the user leaves for the camera or the album, so onPause keeps the free-live flag
     * while the picker is in front. onResume resets it.
     */
    private boolean isClick;
    /**
     * Counts successful sends. Only the first one stores topic_id into mArguments.
     */
    private int mFirstFlag = 1;
    private MsgAdviseListBean.MsgInfo mCurMsgInfo;
    private HistoryMsgListBean.HistoryMsg mHistoryMsg;
    // the texts and the pictures sent and not yet answered, oldest first: each answer is for the oldest
    private ArrayList<HistoryMsgListBean.HistoryMsg> mSendingTexts = new ArrayList<>();
    private ArrayList<HistoryMsgListBean.HistoryMsg> mSendingImages = new ArrayList<>();
    /**
     * Read from the f2f_user extra. A value of 1 adds a waiting notice to the first history page
     * and posts doQuestionRefresh on destroy.
     */
    private int mFromQuestion;

    /**
     * Created on the main thread, so the compression thread posts image results here. The codes
     * are: 1 for a compressed path ready to send, 2 for scrolling to the last row after the first
     * page, 3 for holding place after an older page, 5 for session end, and 6 for marking a send
     * in the result.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // obj is null when decoding or writing failed; sendImgMsg then shows a toast
                    // instead of sending.
                    String path = (String) msg.obj;
                    sendImgMsg(path);
                    if (mLlPhoto != null) {
                        mLlPhoto.setVisibility(View.GONE);
                    }
                    break;
                case 2:
                    int position = (int) msg.obj;
                    mRecyclerView.scrollToPosition(position);
                    mRecyclerView.setVisibility(View.VISIBLE);

                    break;
                case 3:
                    try {
                        int endIndex = (int) msg.obj;
                        // endIndex is the index of the last row of the older page just prepended.
                        // For a page of 10 rows it is 9, and the list scrolls to 8; for 0 or 1 it
                        // scrolls to endIndex itself.
                        if (endIndex > 1) {
                            mRecyclerView.scrollToPosition(endIndex - 1);
                            mRecyclerView.setVisibility(View.VISIBLE);
                        } else {
                            mRecyclerView.scrollToPosition(endIndex);
                            mRecyclerView.setVisibility(View.VISIBLE);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 5:
                    isEnd = true;
                    mLlBottom.setVisibility(View.GONE);
                    mTvDivider.setVisibility(View.GONE);

                    break;
                case 6:
                    // Result code 11 tells the caller that at least one message was sent
                    // successfully.
                    AdviseMsgActivity.this.setResult(11);
                    break;
            }
        }
    };


    @Override
    public String getToolBarTitle() {
        return "全科医生";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_advise_msg;
    }

    @Override
    public void initAdapter() {
        mAdapter = new ChatMsgAdapter(mMsgList, false);
    }

    @Override
    public void onAfterSetContentLayout(View contentView) {
        super.onAfterSetContentLayout(contentView);
        // Raises the shared free-live flag once the layout is set. onPause lowers it and onResume
        // raises it again.
        PersonAppHolder.CacheData.setIs_free_live(true);
    }

    @Override
    public void initView(View contentView) {
        mPage = 1;
        // Resize mode lifts the input bar above the keyboard. onDestroy switches back to
        // adjust-pan.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE |
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        ((LinearLayoutManager) mRecyclerView.getLayoutManager()).setStackFromEnd(true);
        mLlPhoto = contentView.findViewById(R.id.msg_photo);

        mEtContent = (ContainsEmojiEditText) contentView.findViewById(R.id.et_msg);

        findViewById(R.id.msg_select_photo).setOnClickListener(this);
        findViewById(R.id.select_paizhao).setOnClickListener(this);
        findViewById(R.id.select_xiangce).setOnClickListener(this);
        findViewById(R.id.msg_send).setOnClickListener(this);


        mRlMove = (RelativeLayout) contentView.findViewById(R.id.iv_move);
        mRlMove.setOnClickListener(this);
        mRlMove.setOnTouchListener(new DraggableTouchListener());
        mLlNoMsg = contentView.findViewById(R.id.no_msg);
        mLlEndSession = contentView.findViewById(R.id.end_session_layout);
        mLlBottom = contentView.findViewById(R.id.advise_layout);
        mTvDivider = (TextView) contentView.findViewById(R.id.line_advise_layout);
        mTvWelcome = (TextView) contentView.findViewById(R.id.tv_welcome);


        mEtContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLlPhoto.setVisibility(View.GONE);
                // The 500 ms delay lets the keyboard open and the window resize before jumping to
                // the last row.
                mEtContent.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getAdapter().getData().size() > 0) {
                            mRecyclerView.scrollToPosition(getAdapter().getData().size() - 1);
                        }
                    }
                }, 500);

            }
        });
        mEtContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mLlPhoto.setVisibility(View.GONE);
                }
            }
        });

        // A touch on the body goes to onTouch, which hides the keyboard and the photo panel.
        contentView.setOnTouchListener(this);

        // mArguments may already hold a Bundle built by a send callback. Extras are only read when
        // it is null.
        if (mArguments == null) {
            mArguments = getIntent().getExtras();
        }
        if (mArguments != null) {
            mFromQuestion = mArguments.getInt("f2f_user", 0);

            Serializable adviseSerializable = mArguments.getSerializable("cur_msgInfo");
            String topicId = mArguments.getString("topic_id");
            // A MsgInfo extra takes priority over the topic_id string. A topic_id is used only if
            // it is non-empty; otherwise mTopicId stays "-1".
            if (adviseSerializable != null && adviseSerializable instanceof
                    MsgAdviseListBean.MsgInfo) {
                mCurMsgInfo = (MsgAdviseListBean.MsgInfo) adviseSerializable;
                if (mCurMsgInfo.getState().equals("2")) {
                    //本次会话已结束
                    isEnd = true;
                    mLlBottom.setVisibility(View.GONE);
                    mTvDivider.setVisibility(View.GONE);
                }
                mTopicId = mCurMsgInfo.getId();
            } else {
                if (topicId != null && topicId.length() > 0) {
                    mTopicId = topicId;
                }
            }
        } else {
            // Without extras, the empty-state view is shown in place of the list.
            mRecyclerView.setVisibility(View.GONE);
            mLlNoMsg.setVisibility(View.VISIBLE);
        }

        mNotificationManger = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Clears the notification posted with id 0.
        mNotificationManger.cancel(0);

        if (mBroadcastReceiver == null) {
            mBroadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // msg_arrived carries JSON whose data list holds the new message first. It is
                    // appended only if its topic matches mTopicId; its icon is blanked, FAQ
                    // detection runs as for history, and the topic is marked read.
                    if (intent.getAction().equals("msg_arrived")) {
                        String json = intent.getStringExtra("new_msg");
                        HistoryMsgListBean historyMsgListBean = JsonUtil.fromJson(json,
                                HistoryMsgListBean.class);
                        HistoryMsgListBean.HistoryMsg historyMsg = historyMsgListBean.getData().get(0);
                        historyMsg.setIcon("");
                        if (historyMsg.getTopic_id().equals(mTopicId)) {
                            String msg_content = historyMsg.getContent();
                            boolean isFAQ = Tools.isQuestion(msg_content);
                            historyMsg.setIs_FAQ(isFAQ);
                            mMsgList.add(historyMsg);
                            mAdapter.notifyItemInserted(mMsgList.size() - 1);
                            mRecyclerView.scrollToPosition(getAdapter().getData().size() - 1);
                            if (isFAQ) {
                                getFAQ(Tools.getId(msg_content), historyMsg.getId());
                            }
                            mPresenter.setMsgRead(mTopicId);
                        }
                    } else if (intent.getAction().equals("end_topic")) {
                        String push_topic_id = intent.getStringExtra("topic_id");
                        if (push_topic_id.equals(mTopicId)) {
                            HistoryMsgListBean.HistoryMsg msg = new HistoryMsgListBean.HistoryMsg();
                            msg.setUid("100000");
                            long currentTime = System.currentTimeMillis();
                            String ms = "" + currentTime;
                            // ctime is in seconds, taken as the first 10 digits of the millisecond
                            // clock: 1234567890123 gives "1234567890". This holds while the clock
                            // has 13 digits.
                            String time = ms.substring(0, 10);
                            msg.setCtime(time);
                            msg.setContent("本次咨询已结束，如需更多全面专业的问诊服务，请咨询网络医院医生：");
                            msg.setIs_loading_finsh(true);
                            mMsgList.add(msg);
                            mAdapter.notifyItemInserted(mMsgList.size() - 1);
                            mRecyclerView.scrollToPosition(getAdapter().getData().size() - 1);
                            mHandler.sendEmptyMessage(5);
                        }
                    }
                }
            };
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("msg_arrived");
        intentFilter.addAction("end_topic");
        // From API 33 on, registered not exported, so only broadcasts sent from this app reach it.
        if (android.os.Build.VERSION.SDK_INT >= 33) {
            registerReceiver(mBroadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mBroadcastReceiver, intentFilter);
        }
        // The user's name and avatar arrive in getUserInfoSuccess. Sends made before that pass a
        // null name.
        getUserInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isClick = false;
        // Restores the free-live flag whenever the screen returns, including after a camera or
        // album pick.
        if (!PersonAppHolder.CacheData.isIs_free_live()) {
            PersonAppHolder.CacheData.setIs_free_live(true);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // The flag stays up only while a picker opened from this screen is in front and the
        // activity is not finishing.
        if (this.isFinishing() || !isClick) {
            PersonAppHolder.CacheData.setIs_free_live(false);
        }
    }

    /**
     * 退出还原
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mNotificationManger = null;

        //刷新 问诊列表
        RefreshFreeAdviseResp adviseEvent = new RefreshFreeAdviseResp();
        adviseEvent.setApply_id(mTopicId);
        EventBus.getDefault().post(adviseEvent);

        EventBus.getDefault().post(new RefreshFreeResp());

        if (mBroadcastReceiver != null) {
            unregisterReceiver(mBroadcastReceiver);
            mBroadcastReceiver = null;
        }
        if (mFromQuestion == 1) {
            EventBus.getDefault().post(new doQuestionRefresh());
        }
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN |
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initPresenter() {
        mPresenter = new AdviseMsgPresenter(this);
    }

    @Override
    public int getItemDecorationType() {
        return 1;
    }

    @Override
    public void getUserInfoSuccess(UserInfoResp dataInfo) {

        // An empty or null server name falls back to the cached user name.
        if (dataInfo.getName() != null && !dataInfo.getName().equals("")) {
            mUserName = dataInfo.getName();
        } else {
            mUserName = PersonAppHolder.CacheData.getUserName();
        }
        String hurl = dataInfo.getIcon();

        mTvWelcome.setText(mUserName + ",您好!");
        // A server avatar is kept for outgoing rows and stored under my_head_url. Without one, one
        // of two drawable references is stored, chosen by whether sex equals "男".
        if (hurl != null && !hurl.equals("")) {
            mAvatarUrl = hurl;
            SharedPreUtil.setString(AdviseMsgActivity.this, "my_head_url", hurl);
        } else {
            if (dataInfo.getSex().equals("男")) {
                SharedPreUtil.setString(this, "my_head_url", "drawable://2130838099");
            } else {
                SharedPreUtil.setString(this, "my_head_url", "drawable://2130838096");
            }
        }

    }

    @Override
    public void sendImageMsgSuccess(String topicId) {
        // Takes the oldest pending image, ends its loading state, and adopts the returned topic
        // id. There must be one pending entry per callback, because remove(0) on an empty list
        // throws.
        mSendingImages.remove(0).setIs_loading_finsh(true);
        mAdapter.notifyDataSetChanged();
        mHandler.sendEmptyMessage(6);
        if (mArguments == null) {
            mArguments = new Bundle();
        }
        mTopicId = topicId;

        // Only the first successful send records the topic id in mArguments; later sends only
        // update mTopicId.
        if (mFirstFlag == 1) {
            mArguments.putString("topic_id", mTopicId);
        }
        mFirstFlag++;
    }

    @Override
    public void sendImageMsgError() {
        // The row stays in the list but is marked as not sent.
        HistoryMsgListBean.HistoryMsg sent = mSendingImages.remove(0);
        sent.setIs_loading_finsh(true);
        sent.setIs_send_success(false);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void sendTextMsgSuccess(String topicId) {
        mSendingTexts.remove(0).setIs_loading_finsh(true);
        mAdapter.notifyDataSetChanged();
        mHandler.sendEmptyMessage(6);
        if (mArguments == null) {
            mArguments = new Bundle();
        }
        mTopicId = topicId;
        if (mFirstFlag == 1) {
            mArguments.putString("topic_id", mTopicId);
            System.err.println(mArguments);
        }
        mFirstFlag++;
    }

    @Override
    public void sendTextMsgError() {
        HistoryMsgListBean.HistoryMsg sent = mSendingTexts.remove(0);
        sent.setIs_loading_finsh(true);
        sent.setIs_send_success(false);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void getFAQSuccess(FAQBean faqBean, String item_id) {
        // Matches the row by id, fills in the FAQ title and content on the first match, then
        // redraws. Rows with a null id, such as local notices, are skipped, and a null faqBean
        // changes nothing.
        if (faqBean != null) {
            for (HistoryMsgListBean.HistoryMsg h : mMsgList) {
                if (h.getId() != null && h.getId().equals(item_id)) {
                    h.setFaq_content(faqBean.getQcontent());
                    h.setFaq_title(faqBean.getQtitle());
                    break;
                }
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getConsultantDetailSuccess(String url) {

    }

    @Override
    public void getHistoryMsgSuccess(HistoryMsgListBean historyMsgListBean) {

        refreshComplete();
        if (historyMsgListBean.getTopic() != null) {
            mAdapter.setTopicData(historyMsgListBean.getTopic());
        }
        List<HistoryMsgListBean.HistoryMsg> histories = historyMsgListBean.getData();
        // The page is ordered by HistoryMsg's own compareTo before it is merged.
        Collections.sort(histories);
        // an older page shifts by the messages sent since the newer one was read: those held are left out
        histories.removeAll(mMsgList);
        if (histories.size() > 0) {
            // Both notices are added only on the first page and after sorting, so they sit after
            // that page's messages.
            if (isEnd && mPage == 1) {
                HistoryMsgListBean.HistoryMsg msg = new HistoryMsgListBean.HistoryMsg();
                msg.setUid("100000");
                long currentTime = System.currentTimeMillis();
                String ms = "" + currentTime;
                String time = ms.substring(0, 10);
                msg.setCtime(time);

                msg.setContent("本次咨询已结束，如需更多全面专业的问诊服务，请咨询网络医院医生：");
                msg.setIs_loading_finsh(true);
                histories.add(msg);
            }
            if (mFromQuestion == 1 && mPage == 1) {
                HistoryMsgListBean.HistoryMsg msg = new HistoryMsgListBean.HistoryMsg();
                msg.setUid("-1");
                long currentTime = System.currentTimeMillis();
                String ms = "" + currentTime;
                String time = ms.substring(0, 10);
                msg.setCtime(time);
                msg.setContent("正在为您安排全科医生，请耐心等候...");
                msg.setIs_loading_finsh(true);
                histories.add(msg);
            }
            // Older pages go in front of what is already shown.
            mMsgList.addAll(0, histories);
            mAdapter.notifyDataSetChanged();
            // Walks the whole list on every page. Rows not yet flagged as FAQ are checked again,
            // and each FAQ found triggers a getFAQ request.
            for (HistoryMsgListBean.HistoryMsg h : mMsgList) {
                if (!h.isIs_FAQ()) {
                    String msgContent = h.getContent();
                    boolean isFAQ = Tools.isQuestion(msgContent);
                    h.setIs_FAQ(isFAQ);
                    if (isFAQ) {
                        getFAQ(Tools.getId(msgContent), h.getId());
                    }
                }
            }
        }

        // The empty view appears only when there are no rows and no current MsgInfo. Otherwise the
        // list stays INVISIBLE until the posted handler message has scrolled it and made it
        // visible. For example, a first page of 20 rows posts code 2 with 19.
        if (mMsgList.size() <= 0 && mCurMsgInfo == null) {
            mLlNoMsg.setVisibility(View.VISIBLE);
        } else {
            mLlNoMsg.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.INVISIBLE);
            if (mPage == 1) {
                Message msg = Message.obtain();
                msg.what = 2;
                msg.obj = mMsgList.size() - 1;
                mHandler.sendMessage(msg);
            } else {
                Message msg = Message.obtain();
                msg.what = 3;
                msg.obj = histories.size() - 1;
                mHandler.sendMessage(msg);
            }
            mPage++;
        }
    }

    @Override
    public String getMsgType() {
        return "1";
    }

    @Override
    public void doRefresh() {
        // Requests the page named by the base class counter, then advances it for the next pull.
        mPresenter.doLoadMoreReq(currentPage, pagesize);
        currentPage++;
    }

    @Override
    public boolean isShowNoMoreView() {
        return false;
    }

    @Override
    public void onRecycleItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Tapping an image row opens the full picture, except for msgtype "3". Every "th_" in the
        // URL is removed, so ".../th_a.jpg" opens ".../a.jpg".
        String image_url = mMsgList.get(position).getImage();
        String type = mMsgList.get(position).getMsgtype();
        if (image_url != null && image_url.length() > 0 && !"3".equals(type)) {

            Intent intent = new Intent(this, ImageDetailsActivity.class);
            intent.putExtra("image_path", image_url.replace("th_", ""));
            startActivity(intent);
        }
    }

    /**
     * 获取用户信息=姓名 头像
     */
    private void getUserInfo() {
        mPresenter.getUserInfo();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        // Rapid repeat taps are ignored for all buttons.
        if (!Tools.isDoubleClick()) {
            switch (id) {
                case R.id.msg_select_photo://图片
                    // Visibility is read before the panel is forced hidden, so the toggle uses the
                    // old state: VISIBLE becomes GONE and GONE becomes VISIBLE. INVISIBLE stays
                    // GONE.
                    int hasPhotoShow = mLlPhoto.getVisibility();

                    InputMethodManager imm = (InputMethodManager) getSystemService
                            (Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0); //强制隐藏键盘
                    mLlPhoto.setVisibility(View.GONE);//强制隐藏图片选择

                    if (hasPhotoShow == View.VISIBLE) {
                        mLlPhoto.setVisibility(View.GONE);
                    } else if (hasPhotoShow == View.GONE) {
                        mLlPhoto.setVisibility(View.VISIBLE);
                    }
                    break;
                case R.id.msg_send:
                    if (mLlPhoto.getVisibility() == View.VISIBLE) {
                        mLlPhoto.setVisibility(View.GONE);
                    }
                    sendMsg();
                    break;
                case R.id.select_paizhao://拍照
                    isClick = true;
                    // selectType is read after any permission dialogs by checkWriteSDPermission
                    // and checkSelectNext: 2 means camera and 1 means album.
                    selectType = 2;
                    checkWriteSDPermission();
                    break;
                case R.id.select_xiangce://相册
                    isClick = true;
                    selectType = 1;
                    checkWriteSDPermission();
                    break;
                case R.id.iv_move:
                    Intent mIntent = new Intent(this, NetHospitalActivity.class);
                    IntentUtil.startActivity(this, mIntent.putExtra("linsi_content", false));
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putLong("last_photo_time", mLastPhotoTime);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        mLastPhotoTime = savedInstanceState.getLong("last_photo_time", mLastPhotoTime);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The camera result carries no path, so the file name is rebuilt from mLastPhotoTime. It
        // always ends in ".jpg", so the format check passes.
        if (requestCode == 100) {//拍照
            if (resultCode != RESULT_OK) {
                return;
            }
            File file1 = new File(Environment.getExternalStorageDirectory() + "/msg_pic" +
                    mLastPhotoTime + ".jpg");
            ArrayList<String> paths = new ArrayList<>();
            paths.add(file1.getAbsolutePath());
            if (paths.get(0).endsWith(".jpg") || paths.get(0)
                    .endsWith(".jpeg") || paths.get(0).endsWith(".png")) {
                compressImg(paths);
            } else {
                ToastUtil.shortShow(R.string.pic_geshi_error);
            }
        } else if (requestCode == 200) {//从相册获取图片
            if (resultCode == RESULT_OK) {
                if (data == null) {
                    return;
                }
                // Only the first picked path's extension is checked, but every path in the list is
                // compressed.
                ArrayList<String> paths = data.getStringArrayListExtra("images");
                if (paths.get(0).endsWith(".jpg") || paths.get(0).endsWith
                        (".jpeg") || paths.get(0).endsWith(".png")) {
                    compressImg(paths);
                } else {
                    ToastUtil.shortShow(R.string.pic_geshi_error);
                }
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * 隐藏软键盘和下面的图片选择视图
     *
     * @param v     View
     * @param event MotionEvent
     * @return boolean
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returns true so the touch is consumed after hiding the keyboard and the photo panel.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        mLlPhoto.setVisibility(View.GONE);
        return true;
    }


    /**
     * 发送图片
     *
     * @param path String
     */
    private void sendImgMsg(String path) {
        // A null path means compression failed.
        if (path == null) {
            ToastUtil.shortShow(R.string.pic_no_exist);
        } else {
            // The local row shows the compressed local file path while the upload runs.
            mHistoryMsg = new HistoryMsgListBean.HistoryMsg();
            mHistoryMsg.setUid(PersonAppHolder.CacheData.getUid());
            long currentTime = System.currentTimeMillis();
            String ms = "" + currentTime;
            String time = ms.substring(0, 10);
            mHistoryMsg.setIs_loading_finsh(false);
            mHistoryMsg.setCtime(time);
            mHistoryMsg.setImage(path);
            mMsgList.add(mHistoryMsg);
            if (mMsgList.size() > 0) {
                mLlNoMsg.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
                mRecyclerView.scrollToPosition(mMsgList.size() - 1);
                mSendingImages.add(mHistoryMsg);
                postImageMsg(path);
            } else {
                mLlNoMsg.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 发送文本内容
     */
    private void sendMsg() {
        // Trimmed input that is empty does nothing. Otherwise the box is cleared before the row is
        // built.
        String text_content = mEtContent.getText().toString().trim();
        if (text_content != null && text_content.length() > 0) {
            mEtContent.setText("");
            mHistoryMsg = new HistoryMsgListBean.HistoryMsg();
            mHistoryMsg.setUid(PersonAppHolder.CacheData.getUid());
            long currentTime = System.currentTimeMillis();
            String ms = "" + currentTime;
            String time = ms.substring(0, 10);
            mHistoryMsg.setCtime(time);
            mHistoryMsg.setContent(text_content);
            mHistoryMsg.setIs_loading_finsh(false);
            if (mAvatarUrl != null && !mAvatarUrl.equals("")) {
                mHistoryMsg.setIcon(mAvatarUrl);
            }
            mMsgList.add(mHistoryMsg);


            if (mMsgList.size() > 0) {
                mLlNoMsg.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
                mRecyclerView.scrollToPosition(mMsgList.size() - 1);
                mSendingTexts.add(mHistoryMsg);
                // Tag-like spans and newlines are stripped only from the text sent, so
                // "a<b>c</b>\nd" is sent as "acd" while the row keeps the original.
                postMsg(text_content.replaceAll("\\<.*?>|\\n", ""));
            } else {
                mLlNoMsg.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public String getTopicId() {
        return mTopicId;
    }

    /**
     * 发送图片资讯
     *
     * @param path String 图片地址
     */
    private void postImageMsg(String path) {
        mPresenter.sendImageMsg(mUserName, "10000", "2", path, mTopicId, "1", null);
    }


    /**
     * 发送信息
     */
    private void postMsg(String text) {
        mPresenter.sendTextMsg(mUserName, "10000", "1", text, mTopicId, "1", null);
    }

    /**
     * 压缩图片
     */
    private void compressImg(final ArrayList<String> paths) {
        // Runs off the main thread. Each path yields one handler code 1 message, in order, and
        // each message becomes a separate image send.
        new Thread() {
            @Override
            public void run() {
                int compressIndex = 0;
                while (compressIndex < paths.size()) {
                    //将路径所指向的文件转成Bitmap
                    Bitmap image = ImageUtil.getBitmapSampleSize3(paths.get(compressIndex));
                    if (image == null) {
                        // A file that cannot be decoded still posts code 1 with a null obj, so the
                        // user gets a toast.
                        mHandler.sendEmptyMessage(1);
                        compressIndex++;
                        continue;
                    }

                    ByteArrayOutputStream baos = new ByteArrayOutputStream();

                    image.compress(Bitmap.CompressFormat.JPEG, 100, baos);

                    int options = 100;
                    //循环判断如果压缩后图片是否大于512kb,大于继续压缩
                    while (baos.toByteArray().length / 1024 > 512) {

                        baos.reset();

                        options -= 10;

                        image.compress(Bitmap.CompressFormat.JPEG, options, baos);

                    }

                    FileOutputStream outPutFile = null;
                    File icon_file = null;
                    try {
                        long photoTime = System.currentTimeMillis();
                        // The compressed file is named by the current millisecond time in external
                        // storage.
                        icon_file = new File(Environment.getExternalStorageDirectory(),
                                photoTime + ".jpg");

                        outPutFile = new FileOutputStream(icon_file);
                        baos.writeTo(outPutFile);
                    } catch (IOException e) {
                        e.printStackTrace();
                        icon_file = null;
                    } finally {
                        if (outPutFile != null) {
                            try {
                                outPutFile.close();
                                if (baos != null) {
                                    baos.close();
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                        }
                        if (baos != null) {
                            try {
                                baos.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                        }
                    }
                    Message msg = Message.obtain();
                    msg.what = 1;
                    // A failed write sends null, which sendImgMsg reports as a missing picture.
                    msg.obj = icon_file != null ? icon_file.getAbsolutePath() : null;
                    mHandler.sendMessage(msg);
                    compressIndex++;
                }

            }
        }.start();
    }


    private void getFAQ(String fid, String item_id) {
        mPresenter.getFAQ(fid, item_id, "");
    }

    @Override
    public PtrFrameLayout getPtrFrameLayout() {
        return mPtrFrameLayout;
    }

    /**
     * -1 until a camera or album button sets it.
     */
    int selectType = -1;

    /**
     * The camera needs CAMERA first (request 18) and then storage (request 17). The album needs
     * only storage. Once all are granted, checkSelectNext runs.
     */
    private void checkWriteSDPermission() {
        if (selectType == 2 && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager
                .PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA},
                    18);
        } else {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission
                    .WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ToastUtil.shortShow(R.string.need_sd_permission);
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        17);
            } else {
                checkSelectNext();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[]
            grantResults) {
        // Request 17 covers storage. Request 18 covers the camera and, once granted, chains to the
        // storage check.
        switch (requestCode) {
            case 17:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    checkSelectNext();
                } else {
                    // Permission Denied
                    ToastUtil.shortShow(R.string.sd_not_open);
                }
                break;
            case 18:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission
                            .WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ToastUtil.shortShow(R.string.need_sd_permission);
                        ActivityCompat.requestPermissions(this,
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                17);
                    } else {
                        checkSelectNext();
                    }
                } else {
                    // Permission Denied
                    ToastUtil.shortShow(R.string.sd_not_open);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Album picks return on request 200 with an "images" list. Camera shots return on request 100
     * and are written through the FileProvider authority <package>.quickfileprovider to
     * msg_pic<time>.jpg.
     */
    private void checkSelectNext() {
        if (selectType == 1) {//相册选择
            Intent intent = new Intent(this, PhotoActivity.class);
            startActivityForResult(intent, 200);
        } else if (selectType == 2) {//拍照
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

            // This time must match the one onActivityResult uses to find the file, so it is saved
            // with the instance state.
            mLastPhotoTime = System.currentTimeMillis();

            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName()
                    + ".quickfileprovider", new File(Environment.getExternalStorageDirectory(),
                    "msg_pic" + mLastPhotoTime + ".jpg")));
            startActivityForResult(intent, 100);
        }
    }

    @Override
    public boolean getIsEnd() {
        return isEnd;
    }
}

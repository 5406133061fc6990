/*
 * Runs a chat screen between the user and a consultant. Older history pages come from the
 * presenter on pull-to-refresh and are put at the front of mMsgList, which is the list the adapter
 * shows. Messages that arrive through the "adviser_chat" broadcast are added at the end. Texts and
 * pictures the user sends are shown at once and queued in mSendingTexts or mSendingImages, and
 * each presenter success or error callback settles the oldest entry of its queue. Pictures from
 * the camera (request 100) or from PhotoActivity (request 200) are compressed on a background
 * thread and handed to the main-thread handler as message 1, which sends them. mTopicId is updated
 * from send results and decides which incoming broadcasts are shown.
 */
package com.melmerio.person.view.activity.index.healthadvise;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.igoodstore.quicklibrary.comm.base.BaseRecycleViewActivity;
import com.igoodstore.quicklibrary.comm.util.DialogUtil;
import com.igoodstore.quicklibrary.comm.util.ImageUtil;
import com.igoodstore.quicklibrary.comm.util.IntentUtil;
import com.igoodstore.quicklibrary.comm.util.JsonUtil;
import com.igoodstore.quicklibrary.comm.util.SharedPreUtil;
import com.igoodstore.quicklibrary.comm.util.SystemManageUtil;
import com.igoodstore.quicklibrary.comm.util.ToastUtil;
import com.igoodstore.quicklibrary.comm.util.log.LogUtil;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.melmerio.m.melmerio.R;
import com.melmerio.person.support.photoutil.bean.imageloader.PhotoActivity;
import com.melmerio.person.view.activity.health.healthphoto.ImageDetailsActivity;
import com.melmerio.person_comm_library.PersonAppHolder;
import com.melmerio.person_comm_library.model.bean.HistoryMsgListBean;
import com.melmerio.person_comm_library.model.bean.resp.UserInfoResp;
import com.melmerio.person_comm_library.model.event.RefreshOrderResp;
import com.melmerio.person_comm_library.model.event.RefreshUserGuwenResp;
import com.melmerio.person_comm_library.model.yzp.FAQBean;
import com.melmerio.person_comm_library.model.yzp.GuwenBean;
import com.melmerio.person_comm_library.util.PermissionUtil;
import com.melmerio.person_comm_library.util.Tools;
import com.melmerio.person_comm_library.util.YytDialogUtil;
import com.melmerio.person_comm_library.view.WebActivity;
import com.melmerio.person_comm_library.widget.yzp.ContainsEmojiEditText;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * <p>
 * 健康顾问
 */

public class GuwenMsgActivity extends BaseRecycleViewActivity<HistoryMsgListBean.HistoryMsg, AdviseMsgPresenter, ChatMsgAdapter> implements View.OnClickListener, View.OnTouchListener, AdviseMsgContract.IAdviseMsgView {

    private View mLlNoMsg;
    private View mLlEndSession;
    private ContainsEmojiEditText mEtContent;
    private View mLlBottom;
    /**
     * The user's own avatar, set by getUserInfoSuccess and attached to texts sent after that; a
     * text sent before user info arrives has no icon.
     */
    public String mAvatarUrl;
    private String mUserName;
    private TextView mTvDivider;
    private TextView mTvWelcome;
    /**
     * The one list behind the adapter, because initAdapter passes it in, so every change here
     * needs a notify call to reach the screen; older pages are inserted at index 0 and new
     * messages are added at the end.
     */
    private ArrayList<HistoryMsgListBean.HistoryMsg> mMsgList = new ArrayList<>();
    /**
     * Stays "-1" until the intent gives a topic id other than "0" or a send callback returns one;
     * the receiver drops messages whose topic id differs from it.
     */
    private String mTopicId = "-1";
    /**
     * Counts history pages handled in getHistoryMsgSuccess and only goes up when the list is
     * non-empty; while it is 1 the list is scrolled to the bottom, and after that to the edge of
     * the newly added page.
     */
    private int mPage = 1;
    private View mLlPhoto;
    private BroadcastReceiver mBroadcastReceiver;
    private Bundle mArguments;
    private NotificationManager mNotificationManager;
    /**
     * The message most recently built by sendMsg or sendImgsMsg; it is only used while it is being
     * built and queued.
     */
    private HistoryMsgListBean.HistoryMsg mHistoryMsg;
    // the texts and the pictures sent and not yet answered, oldest first: each answer is for the oldest
    private ArrayList<HistoryMsgListBean.HistoryMsg> mSendingTexts = new ArrayList<>();
    /**
     * Kept apart from mSendingTexts because texts and images have their own success and error
     * callbacks, so each callback removes from the queue of its own kind.
     */
    private ArrayList<HistoryMsgListBean.HistoryMsg> mSendingImages = new ArrayList<>();
    private String mConsultantId;
    /**
     * Names the camera output file; onActivityResult rebuilds the same path from this value, so it
     * must not change between launching the camera and getting its result.
     */
    private long mLastPhotoTime = 0;
    private String mConsultantAvatarUrl;
    /**
     * Never changed in this class, so each send success writes the topic id into mArguments.
     */
    private int mFirstFlag = 1;
    private RxPermissions mRxPermissions;
    /**
     * Filled in by getConsultantDetailSuccess and null until then; the right header button passes
     * whatever it holds at the moment of the click.
     */
    private String mConsultantDetailUrl;

    @Override
    public void initAdapter() {
        // Sharing mMsgList means that adding to the list and calling notify is all it takes to
        // update the chat.
        mAdapter = new ChatMsgAdapter(mMsgList, true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_advise_msg;
    }

    @Override
    public String getToolBarTitle() {
        return "";
    }

    @Override
    public void initView(View rootView) {
        mRxPermissions = new RxPermissions(this);
        mPage = 1;
        ((LinearLayoutManager) mRecyclerView.getLayoutManager()).setStackFromEnd(true);
        // Starts with the keyboard hidden and resizes the window when it opens, so the input bar
        // stays visible; onDestroy switches back to pan mode.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mLlPhoto = rootView.findViewById(R.id.msg_photo);
        mEtContent = (ContainsEmojiEditText) rootView.findViewById(R.id.et_msg);
        findViewById(R.id.msg_select_photo).setOnClickListener(this);
        findViewById(R.id.select_paizhao).setOnClickListener(this);
        findViewById(R.id.select_xiangce).setOnClickListener(this);
        findViewById(R.id.msg_send).setOnClickListener(this);
        mLlNoMsg = rootView.findViewById(R.id.no_msg);
        mLlEndSession = rootView.findViewById(R.id.end_session_layout);
        mLlBottom = rootView.findViewById(R.id.advise_layout);
        mTvDivider = (TextView) rootView.findViewById(R.id.line_advise_layout);
        mTvWelcome = (TextView) rootView.findViewById(R.id.tv_welcome);
        TextView noMsgDetail = (TextView) rootView.findViewById(R.id.no_msg_detail);
        noMsgDetail.setText("请详细描述您的问题，方便我们给您正确的解答。专属顾问回复的内容仅作为参考，不代表医生诊断结果。");
        rootView.setOnTouchListener(this);
        // Falls back to the intent extras when no bundle has been set yet.
        if (mArguments == null) {
            mArguments = getIntent().getExtras();
        }
        if (mArguments != null) {
            // A missing topic id or "0" leaves mTopicId at "-1"; for example, topic_id "0" keeps
            // "-1", so the first send is the one that sets the real topic.
            if (mArguments.getString("topic_id") != null && !mArguments.getString("topic_id").equals("0")) {
                mTopicId = mArguments.getString("topic_id");
            }
            mConsultantId = mArguments.getString("adviser_id");
            // The consultant avatar comes from shared preferences under a key that includes the
            // user id, with an empty default; it is set on incoming messages and on history items
            // from other users.
            mConsultantAvatarUrl = SharedPreUtil.getString(this, "adviser_icon" + PersonAppHolder.CacheData.getUid(), "");
        } else {
            // Without extras, the list is hidden and the empty-chat placeholder is shown.
            mRecyclerView.setVisibility(View.GONE);
            mLlNoMsg.setVisibility(View.VISIBLE);
        }

        String mDocName = mArguments != null ? mArguments.getString("name", "我的健康顾问") : "我的健康顾问";

        mTitleHeaderBar.getTitleTextView().setText(mDocName);
        mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Clears the notification with id 0 when the screen opens; the receiver clears it again
        // for each message it shows.
        mNotificationManager.cancel(0);
        if (mBroadcastReceiver == null) {
            // Parses the "new_msg" JSON, keeps only the first message in it, and shows it only
            // when it belongs to the current topic. It then checks whether the message is a FAQ
            // reference and marks the topic as read.
            mBroadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (intent.getAction().equals("adviser_chat")) {
                        String json = intent.getStringExtra("new_msg");
                        LogUtil.e("================", json);
                        HistoryMsgListBean parser = JsonUtil.fromJson(json, HistoryMsgListBean.class);
                        HistoryMsgListBean.HistoryMsg data1 = parser.getData().get(0);
                        data1.setIcon(mConsultantAvatarUrl);
                        // A message for any other topic is dropped here, so while mTopicId is
                        // still "-1" only messages that carry "-1" get through.
                        if (data1.getTopic_id().equals(mTopicId)) {
                            String content = data1.getContent();
                            boolean aQuestion = Tools.isQuestion(content);
                            data1.setIs_FAQ(aQuestion);
                            mMsgList.add(data1);
                            // The item is inserted at the last index, and the list is then
                            // scrolled to it so it can be seen.
                            mAdapter.notifyItemInserted(mMsgList.size() - 1);
                            mRecyclerView.scrollToPosition(mAdapter.getData().size() - 1);
                            // The FAQ id is parsed out of the content and the message id is sent
                            // along, so getFAQSuccess can find this item again.
                            if (aQuestion) {
                                getFAQ(Tools.getId(content), data1.getId());
                            }
                            if (mNotificationManager != null && !isFinishing()) {
                                mNotificationManager.cancel(0);
                            }
                            // Marks the topic as read after each message shown, so a message that
                            // was seen does not stay unread.
                            mPresenter.setMsgRead(mTopicId);
                        }
                    }
                }
            };
        }
        mTitleHeaderBar.getRightViewContainer().setVisibility(View.VISIBLE);
        mTitleHeaderBar.getRightButton().setText("详情介绍");
        mTitleHeaderBar.getRightButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores a quick second tap so the page is not opened twice.
                if (Tools.isDoubleClick()) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("guwen_introduction", mConsultantDetailUrl);
                bundle.putInt("from", 9);
                IntentUtil.startActivity(GuwenMsgActivity.this, new Intent(getContext(), WebActivity.class).putExtras(bundle));
            }
        });
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("adviser_chat");
        // From API 33 on, registered not exported, so only broadcasts sent from this app reach it.
        if (android.os.Build.VERSION.SDK_INT >= 33) {
            registerReceiver(mBroadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mBroadcastReceiver, intentFilter);
        }
        // These three requests run in parallel, and their results come back through
        // getConsultantDetailSuccess and getUserInfoSuccess.
        mPresenter.getConsultantDetail();
        mPresenter.getUserInfo();
        mPresenter.setMsgRead("3", "7");
        mEtContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mLlPhoto.setVisibility(View.GONE);
                // Waits 500 ms so the keyboard has resized the window before the list is scrolled
                // to its last item; when the list is empty it does not scroll.
                mEtContent.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mAdapter.getData().size() > 0)
                            mRecyclerView.scrollToPosition(getAdapter().getData().size() - 1);
                    }
                }, 500);
            }
        });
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
    public void doRefresh() {
        // Asks for the page at the base class's currentPage and then moves that counter forward.
        // mPage separately counts the pages that actually arrive.
        mPresenter.doLoadMoreReq(currentPage, pagesize);
        currentPage++;
    }

    @Override
    public boolean isShowNoMoreView() {
        return false;
    }

    @Override
    public void onRecycleItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes mMsgList directly, which works because the adapter shows that same
        // list.
        String imageUrl = mMsgList.get(position).getImage();
        if (imageUrl != null && imageUrl.length() > 0) {
            Intent intent = new Intent(this, ImageDetailsActivity.class);
            // Removes "th_" from the URL to open the full image, for example ".../th_a.jpg"
            // becomes ".../a.jpg"; every "th_" in the string is removed.
            intent.putExtra("image_path", imageUrl.replace("th_", ""));
            startActivity(intent);
        }
    }

    @Override
    public void getUserInfoSuccess(UserInfoResp getUserInfo) {
        // Uses the cached user name when the server name is null or empty; the name is then used
        // in the welcome line and in every send.
        if (getUserInfo.getName() != null && !getUserInfo.getName().equals(""))
            mUserName = getUserInfo.getName();
        else
            mUserName = PersonAppHolder.CacheData.getUserName();

        String icon = getUserInfo.getIcon();
        mTvWelcome.setText(mUserName + ",您好!");
        // A null icon leaves any earlier avatar as it is; a non-null one is also saved under
        // "my_head_url".
        if (icon != null) {
            mAvatarUrl = icon;
            SharedPreUtil.setString(this, "my_head_url", icon);
        }
    }

    @Override
    public void sendImageMsgSuccess(String topicId) {
        // Tells other screens that a message went out; the same broadcast follows a text send.
        sendBroadcast(new Intent("broadcast_from_health_adviser"));
        if (mArguments == null) {
            mArguments = new Bundle();
        }
        // Settles the oldest image still waiting, which assumes answers come back in the order the
        // images were sent; the queue must not be empty, because remove(0) on an empty list
        // throws.
        mSendingImages.remove(0).setIs_loading_finsh(true);
        mAdapter.notifyDataSetChanged();
        // The server's topic replaces "-1" after the first send, so later broadcasts for this
        // topic pass the receiver's check.
        mTopicId = topicId;
        if (mFirstFlag == 1) {
            mArguments.putString("topic_id", mTopicId);
            System.err.println(mArguments);
        }
    }

    @Override
    public void sendImageMsgError() {
        // The oldest waiting image is marked finished and failed, and the adapter shows it that
        // way; it stays in mMsgList.
        HistoryMsgListBean.HistoryMsg sent = mSendingImages.remove(0);
        sent.setIs_loading_finsh(true);
        sent.setIs_send_success(false);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void sendTextMsgSuccess(String topicId) {
        sendBroadcast(new Intent("broadcast_from_health_adviser"));
        if (mArguments == null) {
            mArguments = new Bundle();
        }
        // Same as for images: the oldest waiting text is taken as the one this answer is for.
        mSendingTexts.remove(0).setIs_loading_finsh(true);
        mAdapter.notifyDataSetChanged();
        mTopicId = topicId;
        if (mFirstFlag == 1) {
            mArguments.putString("topic_id", mTopicId);
            System.err.println(mArguments);
        }
    }

    @Override
    public void sendTextMsgError() {
        // A failed text stays on screen, marked finished and not sent.
        HistoryMsgListBean.HistoryMsg sent = mSendingTexts.remove(0);
        sent.setIs_loading_finsh(true);
        sent.setIs_send_success(false);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void getHistoryMsgSuccess(HistoryMsgListBean historyMsgListBean) {
        int visibility = View.VISIBLE;
        // Ends the pull-to-refresh animation before the page is merged.
        refreshComplete();
        List<HistoryMsgListBean.HistoryMsg> listHistory = historyMsgListBean.getData();
        // Sorted by the natural order of the message type, so the page can be put at the front of
        // the list in one block.
        Collections.sort(listHistory);
        // an older page shifts by the messages sent since the newer one was read: those held are left out
        listHistory.removeAll(mMsgList);
        // What is left is only messages not held yet, which depends on how the message type
        // defines equality.
        if (listHistory.size() > 0) {
            if (!mMsgList.contains(listHistory.get(0))) {
                String uid = PersonAppHolder.CacheData.getUid();
                for (HistoryMsgListBean.HistoryMsg item :
                        listHistory) {
                    // Messages from anyone other than the current user get the consultant avatar;
                    // the user's own keep the icon they came with.
                    if (!item.getUid().equals(uid)) {
                        item.setIcon(mConsultantAvatarUrl);
                    }
                }
                mMsgList.addAll(0, listHistory);
                // Goes over the whole list, not only the new page, so every item not yet marked as
                // FAQ is tested again, and looked up again, each time a page arrives.
                for (HistoryMsgListBean.HistoryMsg item :
                        mMsgList) {
                    if (!item.isIs_FAQ()) {
                        String content = item.getContent();
                        boolean aQuestion = Tools.isQuestion(content);
                        item.setIs_FAQ(aQuestion);
                        if (aQuestion) {
                            getFAQ(Tools.getId(content), item.getId());
                        }
                    }
                }

            }
        }
        if (mMsgList.size() > 0) {
            int i;
            // On the first page the list is made invisible and handler case 2 scrolls it and shows
            // it, so the jump to the bottom is not seen; for example, with 20 messages msg.obj is
            // 19.
            if (mPage == 1) {
                i = View.INVISIBLE;
            } else {
                i = visibility;
            }
            mRecyclerView.setVisibility(i);
            mLlNoMsg.setVisibility(View.GONE);
            if (mPage == 1) {
                Message msg = Message.obtain();
                msg.what = 2;
                msg.obj = mMsgList.size() - 1;
                mHandler.sendMessage(msg);
            } else {
                // Later pages go to case 3 with the index of the last new item; for example, 10
                // older messages give 9, and the list scrolls to 8.
                Message msg = Message.obtain();
                msg.what = 3;
                msg.obj = (listHistory.size() - 1);
                mHandler.sendMessage(msg);
            }
            // Only goes up when there is something to show, so an empty first reply keeps mPage at
            // 1.
            mPage++;
        } else {
            // Shows the placeholder when neither the page nor earlier messages have anything.
            mLlNoMsg.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getFAQSuccess(FAQBean faqInfo, String itemId) {
        // A null answer is ignored, and the item keeps its FAQ flag without a title or content.
        if (faqInfo != null) {
            try {
                for (HistoryMsgListBean.HistoryMsg item :
                        mMsgList) {
                    // Messages this screen sends are built without an id, so the null check skips
                    // them; only the first item with a matching id is filled in.
                    if (item.getId() != null && item.getId().equals(itemId)) {
                        item.setFaq_content(faqInfo.getQcontent());
                        item.setFaq_title(faqInfo.getQtitle());
                        break;
                    }
                }
                mAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void getConsultantDetailSuccess(String url) {
        mConsultantDetailUrl = url;
    }

    @Override
    public String getMsgType() {
        return "3";
    }

    @Override
    public String getTopicId() {
        // The current topic, which a send success can change while the screen is open.
        return mTopicId;
    }

    @Override
    public PtrFrameLayout getPtrFrameLayout() {
        return mPtrFrameLayout;
    }

    @Override
    public boolean getIsEnd() {
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.msg_select_photo:
                // The visibility is read before the panel is hidden, so this toggles: visible ends
                // gone, gone ends visible, and invisible ends gone.
                int i = mLlPhoto.getVisibility();
                InputMethodManager imm =
                        (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                mLlPhoto.setVisibility(View.GONE);
                if (i == View.VISIBLE) {
                    mLlPhoto.setVisibility(View.GONE);
                } else if (i == View.GONE) {
                    mLlPhoto.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.msg_send:
                // The picture panel is closed before sending so the text goes out with the plain
                // input layout.
                if (mLlPhoto.getVisibility() == View.VISIBLE) {
                    mLlPhoto.setVisibility(View.GONE);
                }

                sendMsg();
                break;
            case R.id.select_paizhao:
                // The camera and the album both go through this same permission flow before they
                // start.
                PermissionUtil.launchCamera(new PermissionUtil.RequestPermission() {
                    @Override
                    public void onRequestPermissionGranted() {
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // The time stamp names the output file, and onActivityResult rebuilds the
                        // same path from it.
                        mLastPhotoTime = System.currentTimeMillis();
                        // The authority is the package name plus ".quickfileprovider";
                        // getUriForFile throws when no provider with that authority is declared.
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(GuwenMsgActivity.this,
                                getPackageName() + ".quickfileprovider", new File(Environment
                                        .getExternalStorageDirectory(), "msg_pic" + mLastPhotoTime + ".jpg")));
                        // Request code 100 is handled in onActivityResult as a camera result.
                        startActivityForResult(intent, 100);
                    }

                    @Override
                    public void onRequestPermissionDenied() {
                        ToastUtil.shortShow(getString(R.string.permission_camera_denied));
                    }

                    @Override
                    public void onRequestPermissionNeverDenied(String permissionName) {
                        // The dialog text depends on which permission was denied for good: storage
                        // gets the storage message and any other gets the camera one.
                        YytDialogUtil.getCenterMessageDialog(getContext(),
                                getString(R.string.tip_title),
                                permissionName.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) ?
                                        getString(R.string.set_storare_permission) :
                                        getString(R.string.set_permission_camera),
                                0, new DialogUtil.OnClickListener() {
                                    @Override
                                    public void onClickSure() {
                                        SystemManageUtil.getToSettingActivity(getContext());
                                    }

                                    @Override
                                    public void onClickCancel() {

                                    }
                                });
                    }
                }, mRxPermissions);
                break;
            case R.id.select_xiangce:
                PermissionUtil.launchCamera(new PermissionUtil.RequestPermission() {
                    @Override
                    public void onRequestPermissionGranted() {
                        Intent intent = new Intent(GuwenMsgActivity.this, PhotoActivity.class);
                        // Request code 200; PhotoActivity returns the chosen paths under "images".
                        startActivityForResult(intent, 200);
                    }

                    @Override
                    public void onRequestPermissionDenied() {
                        ToastUtil.shortShow(getString(R.string.permission_camera_denied));
                    }

                    @Override
                    public void onRequestPermissionNeverDenied(String permissionName) {
                        YytDialogUtil.getCenterMessageDialog(getContext(),
                                getString(R.string.tip_title),
                                permissionName.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) ?
                                        getString(R.string.set_storare_permission) :
                                        getString(R.string.set_permission_camera), 0,
                                new DialogUtil.OnClickListener() {
                                    @Override
                                    public void onClickSure() {
                                        SystemManageUtil.getToSettingActivity(getContext());
                                    }

                                    @Override
                                    public void onClickCancel() {

                                    }
                                });
                    }
                }, mRxPermissions);
                break;
        }


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled capture ends here. The path is rebuilt from mLastPhotoTime and always ends
        // in ".jpg", so it always passes the format check.
        if (requestCode == 100) {
            if (resultCode != Activity.RESULT_OK) {
                return;
            }
            File temp = new File(Environment.getExternalStorageDirectory() + "/msg_pic" + mLastPhotoTime + ".jpg");
            ArrayList<String> imagepaths = new ArrayList<String>();
            imagepaths.add(temp.getAbsolutePath());
            // Only the first path's extension is checked; when it passes, every path in the list
            // is compressed.
            if (!imagepaths.get(0).endsWith(".jpg") && !imagepaths.get(0).endsWith(".jpeg") && !imagepaths.get(0).endsWith(".png")) {
                ToastUtil.shortShow(R.string.picture_format_have_error);
            } else {
                compressImg(imagepaths);
            }
        } else if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            if (data == null) {
                return;
            }
            ArrayList<String> imagepaths = data.getStringArrayListExtra("images");
            // Same check for the album result: a first path that is not jpg, jpeg or png stops all
            // of them with a toast.
            if (!imagepaths.get(0).endsWith(".jpg") && !imagepaths.get(0).endsWith(".jpeg") && !imagepaths.get(0).endsWith(".png")) {
                ToastUtil.shortShow(R.string.picture_format_have_error);
            } else {
                compressImg(imagepaths);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        InputMethodManager imm =
                (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        mLlPhoto.setVisibility(View.GONE);
        return true;
    }

    /**
     * A null path, which compressImg sends when decoding or saving failed, only shows a toast and
     * adds nothing to the chat.
     */
    private void sendImgsMsg(String imagePath) {
        if (imagePath == null) {
            ToastUtil.shortShow(R.string.picture_is_not_exist);
        } else {
            mHistoryMsg = new HistoryMsgListBean.HistoryMsg();
            mHistoryMsg.setUid(PersonAppHolder.CacheData.getUid());
            long l = System.currentTimeMillis();
            String str = "" + l;
            // Keeps the first 10 digits of the millisecond time, which gives seconds while the
            // value has 13 digits; for example, 1234567890123 becomes "1234567890".
            String s = str.substring(0, 10);
            mHistoryMsg.setIs_loading_finsh(false);
            mHistoryMsg.setCtime(s);
            mHistoryMsg.setImage(imagePath);
            mMsgList.add(mHistoryMsg);
            if (mMsgList.size() > 0) {
                mLlNoMsg.setVisibility(View.GONE);
                mRecyclerView.scrollToPosition(mMsgList.size() - 1);
                mRecyclerView.setVisibility(View.VISIBLE);
                // Queued before the request, so the success or error callback finds this message
                // at the end of the queue.
                mSendingImages.add(mHistoryMsg);
                mPresenter.sendImageMsg(mUserName, mConsultantId, "2", imagePath, mTopicId, "3", null);
            } else {
                mLlNoMsg.setVisibility(View.VISIBLE);
            }
        }
    }

    private void sendMsg() {
        // Input is trimmed, so blank or whitespace-only input sends nothing and the field is not
        // cleared.
        String contentStr = mEtContent.getText().toString().trim();
        if (contentStr != null && contentStr.length() > 0) {
            mEtContent.setText("");
            mHistoryMsg = new HistoryMsgListBean.HistoryMsg();
            mHistoryMsg.setUid(PersonAppHolder.CacheData.getUid());
            long l = System.currentTimeMillis();
            String str = "" + l;
            String s = str.substring(0, 10);
            mHistoryMsg.setIs_loading_finsh(false);
            mHistoryMsg.setCtime(s);
            mHistoryMsg.setContent(contentStr);
            if (mAvatarUrl != null) {
                mHistoryMsg.setIcon(mAvatarUrl);
            }
            mMsgList.add(mHistoryMsg);
            if (mMsgList.size() > 0) {
                mLlNoMsg.setVisibility(View.GONE);
                mRecyclerView.scrollToPosition(mMsgList.size() - 1);
                mRecyclerView.setVisibility(View.VISIBLE);

                mSendingTexts.add(mHistoryMsg);
                // The text sent has tags and line breaks removed, while the bubble keeps what was
                // typed; for example, "a<br>b\nc" is sent as "abc".
                mPresenter.sendTextMsg(mUserName, mConsultantId, "1", contentStr.replaceAll("\\<.*?>|\\n", ""), mTopicId, "3", null);
            } else {
                mLlNoMsg.setVisibility(View.VISIBLE);
            }

        }
    }

    @Override
    public void onDestroy() {
        mNotificationManager = null;
        if (mBroadcastReceiver != null) {
            unregisterReceiver(mBroadcastReceiver);
            mBroadcastReceiver = null;
        }
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Returns OK to the caller and posts three events so other screens can refresh their
        // consultant and order data.
        setResult(Activity.RESULT_OK);
        EventBus.getDefault().post(new GuwenBean());
        RefreshOrderResp resp = new RefreshOrderResp();
        resp.setPosition(2);
        EventBus.getDefault().post(resp);
        EventBus.getDefault().post(new RefreshUserGuwenResp());
        super.onDestroy();
    }

    /**
     * Created while the activity is being constructed, so it runs on the main thread; the compress
     * thread talks to the views only through it.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // The compressed file path or null; sendImgsMsg turns null into a toast.
                    String imgPath = (String) msg.obj;
                    sendImgsMsg(imgPath);
                    if (mLlPhoto != null)
                        mLlPhoto.setVisibility(View.GONE);
                    break;
                case 2:
                    // Scrolls to the last item first and only then shows the list, which
                    // getHistoryMsgSuccess had made invisible.
                    int position = (Integer) msg.obj;
                    mRecyclerView.scrollToPosition(position);
                    mRecyclerView.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    try {
                        int position1 = (Integer) msg.obj;
                        // Scrolls one item above the given index when it is above 1; for example,
                        // 9 goes to 8, 1 stays 1 and 0 stays 0.
                        if (position1 > 1) {
                            mRecyclerView.scrollToPosition(position1 - 1);
                        } else {
                            mRecyclerView.scrollToPosition(position1);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 5:
                    // Shows the ended-session layout and hides the input bar and its divider.
                    mLlEndSession.setVisibility(View.VISIBLE);
                    mLlBottom.setVisibility(View.GONE);
                    mTvDivider.setVisibility(View.GONE);
                    break;
            }
        }
    };

    /**
     * Works on a background thread and sends one message 1 per image, in order, so images are sent
     * in the order they were chosen.
     */
    private void compressImg(final ArrayList<String> images) {
        new Thread() {
            @Override
            public void run() {
                for (int compressIndex = 0; compressIndex < images.size(); compressIndex++) {
                    // When an image cannot be decoded, an empty message 1 is sent; its null path
                    // becomes a toast.
                    Bitmap bitmap = ImageUtil.getBitmapSampleSize3(images.get(compressIndex));
                    if (bitmap == null) {
                        mHandler.sendEmptyMessage(1);
                        continue;
                    }
                    ByteArrayOutputStream baos = null;
                    File file = null;
                    try {
                        baos = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos); // 质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
                        int options = 100;
                        // 循环判断如果压缩后图片是否大于512kb,大于继续压缩
                        while (baos.toByteArray().length / 1024 > 512) {
                            baos.reset();
                            options -= 10;
                            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
                        }
                        FileOutputStream fos = null;
                        try {
                            // 保存压缩过的图片
                            long photoTime = System.currentTimeMillis();
                            // The compressed copy is named after the current millisecond and
                            // written to the root of external storage; the original file is left
                            // as it is.
                            file = new File(Environment.getExternalStorageDirectory(), photoTime + ".jpg");
                            fos = new FileOutputStream(file);
                            baos.writeTo(fos);
                        } catch (IOException e) {
                            e.printStackTrace();
                            // A write failure clears the file, so the handler gets null and the
                            // user sees the not-found toast.
                            file = null;
                        } finally {
                            try {
                                if (fos != null) {
                                    fos.close();
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    } finally {
                        try {
                            if (baos != null) {
                                baos.close();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    Message msg = Message.obtain();
                    msg.what = 1;
                    msg.obj = file == null ? null : file.getAbsolutePath();
                    // Every image leads to exactly one message, whether or not it worked, and
                    // mHandler takes it on the main thread.
                    mHandler.sendMessage(msg);
                }
            }
        }.start();
    }

    private void getFAQ(String pid, String itemId) {
        // The third argument is always empty here; the result comes back through getFAQSuccess
        // with the same item id.
        mPresenter.getFAQ(pid, itemId, "");
    }

}

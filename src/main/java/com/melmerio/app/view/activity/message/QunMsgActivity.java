/*
 * Shows one group chat and lets the user send text and image messages to it. Startup asks the
 * server whether the user belongs to the group. Members then get their group nickname, paged
 * history from the server and any mute countdown, while non-members see local history and a notice
 * in place of the input bar. Each sent message is shown at once and queued in pendingMsgs, so
 * every send reply or failure is matched to the oldest unanswered send. When the user pulls at the
 * top, older pages are prepended from the server, or from the local database if the request fails,
 * and on destroy the sent messages and a summary of the newest one are written to local storage.
 */
package com.melmerio.app.view.activity.message;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.melmerio.app.common.adapter.yzp.QunChatMsgViewAdapter;
import com.melmerio.app.common.beans.yzp.HistoryMsgListBean;
import com.melmerio.person_comm_library.model.bean.HistoryMsgListBean.HistoryMsg;
import com.melmerio.person_comm_library.model.bean.HistoryMsgListBean.Member;
import com.melmerio.app.common.beans.yzp.MsgResponseBean;
import com.melmerio.app.common.beans.yzp.QunCheckUser;
import com.melmerio.app.common.beans.yzp.QunInfoBean;
import com.melmerio.app.common.beans.yzp.QunInfoBean.QunDetail;
import com.melmerio.person_comm_library.model.yzp.ShowMsgBean;
import com.melmerio.core.model.bean.UserBaseBean;
import com.melmerio.app.common.beans.yzp.UserInfoBean;
import com.melmerio.app.common.constant.Operation;
import com.melmerio.person_comm_library.widget.yzp.ContainsEmojiEditText;
import com.melmerio.app.common.db.QunmsgDBController;
import com.melmerio.person.helper.ShowMsgListDBController;
import com.melmerio.person.support.photoutil.bean.imageloader.PhotoActivity;
import com.melmerio.person_comm_library.util.ILCommonUtil;
import com.melmerio.app.common.util.LoadingBar;
import com.melmerio.app.common.util.SpTools;
import com.melmerio.app.common.util.Tools;
import com.melmerio.app.model.server.UserServer;
import com.melmerio.app.view.activity.common.BaseUserActivity;
import com.melmerio.person.view.activity.health.healthphoto.ImageDetailsActivity;
import com.melmerio.m.melmerio.R;
import com.melmerio.net.http.HttpUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * Replies are parsed by processResponseJson into a bean chosen by operation and handled in
 * processJsonData. requestOthers and failRequest handle sends and history loads that did not
 * succeed.
 */
public class QunMsgActivity extends BaseUserActivity implements View.OnClickListener, View.OnTouchListener {
    private HistoryMsg mb;
    /**
     * Messages shown by the adapter, oldest first. History pages are inserted at index 0 and new
     * messages are appended at the end.
     */
    private ArrayList<HistoryMsg> msg_list;
    /**
     * Holds only messages created on this screen in this session. On destroy, those not marked as
     * failed are written to the group's local table.
     */
    private ArrayList<HistoryMsg> msg_list2DB;
    private IntentFilter intentFilter;
    private BroadcastReceiver broadcastReceiver;
    private QunChatMsgViewAdapter msg_adapter;
    private ListView lv_msg;
    private ShowMsgListDBController mShowMsgListDBController;
    private NotificationManager manger;
    private EditText nickname_content;
    private QunmsgDBController dbcontroller;
    private String gid, gname, uid, gicon;
    private View msg_select_photo, msg_photo, select_paizhao, select_xiangce;
    private ContainsEmojiEditText et_msg;
    private Dialog nicknameDialog;
    private View view;
    private View no_msg;
    private View msg_send;
    /**
     * Last page read from the local database by getHistoryMsg.
     */
    private List<HistoryMsg> listFromDB;
    public String my_head_url;
    private String nickname, new_nickname, userName, expert_name, expert_icon, last_id_before_delete;
    private View end_session_layout, advise_layout, sdfds_sdfdf;
    private TextView end_sessionid, line_advise_layout;
    private TimeCount timer;
    /**
     * Remaining mute seconds, read from the database by initGag and decremented by each TimeCount
     * tick.
     */
    private long gagTime;
    /**
     * Messages posted but not yet answered, in send order. Each QUN_MSG reply or failure removes
     * the head, so replies are paired with sends in the order the requests went out.
     */
    private final LinkedList<HistoryMsg> pendingMsgs = new LinkedList<>();

    @Override
    protected View initView() {
        // Defaults to "0" when no user is stored. It is compared with message uids to recognise
        // the user's own messages in history.
        uid = SpTools.getString(this, "key_user_id", "0");
        // Keeps the keyboard hidden on entry and resizes the window when it opens, so the input
        // bar stays above it.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        view = View.inflate(this, R.layout.advise_msg, null);
        msg_select_photo = view.findViewById(R.id.msg_select_photo);
        msg_photo = view.findViewById(R.id.msg_photo);
        et_msg = (ContainsEmojiEditText) view.findViewById(R.id.et_msg);
        lv_msg = (ListView) view.findViewById(R.id.lv_msg);
        select_paizhao = view.findViewById(R.id.select_paizhao);
        select_xiangce = view.findViewById(R.id.select_xiangce);
        msg_select_photo.setOnClickListener(this);
        select_paizhao.setOnClickListener(this);
        select_xiangce.setOnClickListener(this);
        no_msg = view.findViewById(R.id.no_msg);
        msg_send = view.findViewById(R.id.msg_send);// 发送按钮
        sdfds_sdfdf = view.findViewById(R.id.sdfds_sdfdf);
        lv_msg.setVisibility(View.VISIBLE);
        no_msg.setVisibility(View.GONE);
        sdfds_sdfdf.setVisibility(View.GONE);
        view.setOnTouchListener(this);
        msg_send.setOnClickListener(this);
        // The list and adapter are kept if they already exist, but msg_list2DB is always started
        // fresh.
        if (msg_list == null) {
            msg_list = new ArrayList<>();
        }
        msg_list2DB = new ArrayList<>();
        if (msg_adapter == null) {
            msg_adapter = new QunChatMsgViewAdapter(this, msg_list);
        }
        Bundle arguments = getIntent().getExtras();
        if (arguments != null) {
            gid = arguments.getString("gid");
            gname = arguments.getString("gname");
            expert_name = arguments.getString("expert_name");
            expert_icon = arguments.getString("expert_icon");
            gicon = arguments.getString("gicon");
            // The expert name is taken from the intent extra first, then from the group's database
            // record, then from the preference keyed "10000" plus gid. History handling gives
            // messages from uid "10000" this name.
            if (expert_name == null) {
                expert_name = QunmsgDBController.getInstance(QunMsgActivity.this).getExpertName(gid);
            }
            if ((expert_name == null) && !(SpTools.getString(this, "10000" + gid, "").equals(""))) {
                expert_name = SpTools.getString(this, "10000" + gid, "");
            }
            // Starts the startup chain; the QUN_CHECK_USER reply in processJsonData decides
            // between member and non-member setup.
            getCheckUser(gid);
        }
        // 清除通知栏的信息
        manger = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Cancels the notification posted with id 0.
        manger.cancel(0);
        if (broadcastReceiver == null) {
            broadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Clearing both lists means deleted history is neither shown nor written back
                    // to the database on destroy.
                    if (intent.getAction().equals("delete_msg")) {
                        msg_list.clear();
                        msg_list2DB.clear();
                        msg_adapter.notifyDataSetChanged();
                    } else if (intent.getAction().equals("groupchat update")) {
                        HistoryMsg hmg = (HistoryMsg) intent.getSerializableExtra("new_msg");
                        // Broadcasts for other groups are ignored. For this group, the unread
                        // count is cleared because the user is viewing the messages.
                        if (hmg.getGid().equals(gid)) {
                            if (mShowMsgListDBController == null) {
                                mShowMsgListDBController = ShowMsgListDBController.getInstance(QunMsgActivity.this);
                            }
                            mShowMsgListDBController.clearUnread(gid);// 若收到信息自动信息列表的未读清零
                            // contains uses HistoryMsg equality, so a broadcast for a message
                            // already in the list does not add it twice.
                            if (!msg_list.contains(hmg)) {
                                msg_list.add(hmg);
                                msg_adapter.notifyDataSetChanged();
                            }
                            if (manger != null && !isFinishing()) {
                                manger.cancel(0);
                            }
                            // 禁言状态处理
                            if (hmg != null && hmg.getExtend() != null) {
                                initGag();
                            }
                            lv_msg.setSelection(msg_list.size() - 1);
                        }
                    } else if (intent.getAction().equals("new_qun_msg")) {
                        if (!QunMsgActivity.this.isFinishing()) {
                            QunMsgActivity.this.finish();
                        }
                    }
                }
            };
        }
        intentFilter = new IntentFilter();
        intentFilter.addAction("groupchat update");
        intentFilter.addAction("delete_msg");
        intentFilter.addAction("new_qun_msg");
        // Priority only affects ordered broadcasts, where receivers with a higher priority get
        // them first.
        intentFilter.setPriority(1000);
        // From API 33 on, registered not exported, so only broadcasts sent from this app reach it.
        if (android.os.Build.VERSION.SDK_INT >= 33) {
            registerReceiver(broadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(broadcastReceiver, intentFilter);
        }
        lv_msg.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String image_url = msg_list.get(position).getImage();
                // Only items with msgtype "2", which is the image type, open the detail screen.
                // Every "th_" in the URL is removed before the URL is passed on.
                if (msg_list.get(position).getMsgtype().equals("2")) {
                    Intent intent = new Intent(QunMsgActivity.this, ImageDetailsActivity.class);
                    intent.putExtra("image_path", image_url.replace("th_", ""));
                    startActivity(intent);
                }
            }
        });
        // Turns the right title-bar button into the group icon; tapping it runs rightBarAction.
        setRightBarVisible(View.VISIBLE);
        right_bar.setText("");
        Drawable leftDrawable = getResources().getDrawable(R.drawable.qun_selector);
        right_bar.setCompoundDrawables(leftDrawable, null, null, null);
        right_bar.setBackgroundResource(R.drawable.qun_selector);
        // clearQunMsg uses these views to replace the input area with a notice.
        end_session_layout = view.findViewById(R.id.end_session_layout);
        advise_layout = view.findViewById(R.id.advise_layout);
        end_sessionid = (TextView) view.findViewById(R.id.end_sessionid);
        line_advise_layout = (TextView) view.findViewById(R.id.line_advise_layout);
        return view;
    }

    /**
     * Message codes for the mute countdown, kept apart from codes 1 to 4, which send images and
     * position the list.
     */
    private static final int ONFINISH = 333, ONTICK = 334;
    /**
     * One-based page number for the next local database read. It advances only after a non-null
     * page.
     */
    private int index = 1;
    /**
     * pullable is set false after an empty page so that further pulls do nothing. pull_mode true
     * loads from the server and false loads from the local database.
     */
    private boolean pullable = true, pull_mode = true;// 是刷新模式 还是加载模式
    /**
     * Millisecond stamp in the camera file name, kept so onActivityResult can rebuild the same
     * path.
     */
    private long lastPhoto = 0;

    /**
     * 本类的handler的保证子线程和主线程之间的通信-------Handler机制-----
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The Handler was created on the thread that built the activity, so messages posted by
            // the compression thread are handled there and can touch views.
            switch (msg.what) {
                case 1: // 更新图片
                    // obj is the compressed file path, or null when decoding or writing failed;
                    // sendImgsMsg reports the null case.
                    String imgPath = (String) msg.obj;
                    sendImgsMsg(imgPath);
                    if (msg_photo != null) {
                        msg_photo.setVisibility(View.GONE);
                    }
                    break;
                case 2:// 定位到最后一条数据
                    lv_msg.setSelection(msg_list.size() - 1);
                    break;
                case 3:
                    // 刷新完成
                    // 设置显示的位置
                    int ind = (Integer) msg.obj;
                    // ind is the count of messages just prepended, so the former first message
                    // becomes the top row. For example, after 20 are added, position 20 is shown
                    // first and the visible content does not jump.
                    lv_msg.setSelection(ind);
                    break;
                case 4:
                    // 刷新完成
                    // 设置显示的位置
                    if (msg_list.size() > 0) {
                        lv_msg.setSelection(0);
                    }
                    break;
                case ONFINISH:
                    msg_select_photo.setClickable(true);
                    msg_send.setClickable(true);
                    et_msg.setEnabled(true);
                    et_msg.setText("");
                    break;
                case ONTICK:
                    // Each tick shows the remaining seconds; at zero the box is cleared.
                    if (gagTime == 0) {
                        et_msg.setText("");
                    } else {
                        et_msg.setText("禁言状态剩余" + gagTime + "秒");
                    }
                    break;
            }
        }
    };
    /**
     * tar_id is sent as the "id" parameter of every history request. last_id is set from the
     * database and the deletion mark.
     */
    private String last_id = "0", tar_id = "0";// 本地的消息列表的最晚一条数据的id
    /**
     * net_sort is sent as "sort". net_index is the next server page and advances only when a page
     * adds messages not already shown.
     */
    private int net_sort = 1, net_index = 1;

    /**
     * Reads the group's newest local message id, raises it to the id saved at the last deletion if
     * that one is not smaller, and then requests server history.
     */
    private void getLastId() {
        if (gid != null) {
            if (dbcontroller == null) {
                dbcontroller = QunmsgDBController.getInstance(QunMsgActivity.this);
            }
            List<HistoryMsg> last_list = dbcontroller.getListFromDB(gid, 1);//从数据库中取取一条记录（为最后id）
            if (last_list != null && last_list.size() > 0) {
                last_id = last_list.get(0).getId();
            }
            // Stored per group under the gid followed by a fixed suffix; defaults to "0".
            last_id_before_delete = SpTools.getString(this, gid + "last_id_before_delete", "0");
            // String.compareTo compares character by character. For example, a stored "42" and a
            // saved "57" give last_id "57".
            if (last_id.compareTo(last_id_before_delete) <= 0) {//若取出的消息id小于最后一次删除的id
                last_id = last_id_before_delete;
            }
            getNetHistory();
        }
    }

    /**
     * Reads page index of the group's local messages and passes it through the MSG_LIST branch of
     * processJsonData. A null result there ends local paging.
     */
    private void getHistoryMsg() {
        if (dbcontroller == null) {
            dbcontroller = QunmsgDBController.getInstance(QunMsgActivity.this);
        }
        if (gid != null) {
            listFromDB = dbcontroller.getListFromDB(gid, index);
            processJsonData(listFromDB, Operation.MSG_LIST);
        }
    }

    /**
     * The dialog is rebuilt on each call. The no-title feature is requested before show because
     * window features must be set before content is added. Confirm and cancel both route to
     * onClick.
     */
    private void editNickname() {
        nicknameDialog = new Dialog(this);
        nicknameDialog.setCanceledOnTouchOutside(true);
        nicknameDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        nicknameDialog.show();
        Window window = nicknameDialog.getWindow();
        window.setContentView(R.layout.qun_nickname_dialog);
        nickname_content = (EditText) window.findViewById(R.id.nickname_contents);
        TextView nickname_confirm = (TextView) window.findViewById(R.id.nickname_confirm);
        TextView nickname_cancel = (TextView) window.findViewById(R.id.nickname_cancel);
        nickname_confirm.setOnClickListener(this);
        nickname_cancel.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The user info reply sets userName and the head image used on the user's own messages.
        RequestParams params = new RequestParams();
        params.add("uid", SpTools.getString(this, "key_user_id", "0"));
        params.add("access_token", SpTools.getString(this, "key_access_token", ""));
        List<String> ls = new ArrayList<>();
        ls.add("uid=" + SpTools.getString(this, "key_user_id", "0"));
        ls.add("access_token=" + SpTools.getString(this, "key_access_token", ""));
        doHttpRequest(UserServer.USER_INFO_URL, params, HttpUtils.HttpMethod.POST, Operation.UserInfo, ls, 1);
        // Replaces the adapter made in initView over the same msg_list. The receiver and handlers
        // read the field, so they use this adapter.
        msg_adapter = new QunChatMsgViewAdapter(this, msg_list);
        lv_msg.setAdapter(msg_adapter);
        // 在列表顶部下拉时加载更早的消息
        lv_msg.setOnTouchListener(new View.OnTouchListener() {
            float startY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:// 按下 .ACTION_DOWN
                        hideSoftinput(v);
                        startY = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float endY = event.getY();
                        // Fires when the list is at its top and the finger has moved down more
                        // than 50 px since the previous touch event. Because startY is reset on
                        // every move, only a step of over 50 px within one event triggers loading.
                        if (((ListView) v).getFirstVisiblePosition() == 0 && (endY - startY) > 50) {
                            // 代表是顶部，有做下拉刷新
                            if (pullable) {
                                // Loading needs a non-empty list whose first message has an id.
                                if (msg_list.size() > 0 && msg_list.get(0).getId() != null) {
                                    if (pull_mode) {
                                        getNetHistory();
                                    } else {
                                        getHistoryMsg();
                                    }
                                }
                            }
                        }
                        startY = endY;
                        break;


                    default:
                        break;
                }
                // Returning false lets the ListView go on handling the touch and scroll normally.
                return false;
            }
        });
    }

    /**
     * 软键盘隐藏
     */
    public void hideSoftinput(View view) {
        // Hides the keyboard using et_msg's window token; the view argument is not used.
        InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (manager.isActive()) {
            manager.hideSoftInputFromWindow(et_msg.getWindowToken(), 0);
        }
    }

    @Override
    protected String setTitle() {
        // Falls back to a fixed title when no group name was passed.
        if (gname != null && gname.length() > 0) {
            return gname;
        } else {
            return "互动群";
        }
    }

    @Override
    protected boolean isAccess() {
        return true;
    }

    /**
     * 点击响应机制控件的点击事件
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.nickname_confirm:// 修改昵称提交
                String new_nickname = nickname_content.getText().toString().trim();
                // Accepts 2 to 11 characters after trimming; for example, "  ab " becomes "ab" and
                // passes. The dialog stays open on invalid input.
                if (new_nickname.length() >= 2 && new_nickname.length() <= 11) {
                    if (nicknameDialog != null && nicknameDialog.isShowing()) {
                        nicknameDialog.dismiss();
                    }
                    postNewNickName(new_nickname);
                } else {
                    Toast.makeText(this, "昵称为2到11个汉字", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.nickname_cancel:// 修改昵称取消
                if (nicknameDialog != null && nicknameDialog.isShowing()) {
                    nicknameDialog.dismiss();
                }
                break;
            case R.id.msg_select_photo:
                // Toggles the photo panel. The keyboard and panel are hidden first, and the panel
                // is shown only if it was GONE before the tap.
                int vi = msg_photo.getVisibility();// 记录当前的显示状态
                InputMethodManager imm = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                msg_photo.setVisibility(View.GONE);// 把加图hide掉
                if (vi == View.VISIBLE) {
                    msg_photo.setVisibility(View.GONE);
                } else if (vi == View.GONE) {
                    msg_photo.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.msg_send:
                // Closes the photo panel before sending text.
                if (msg_photo.getVisibility() == View.VISIBLE) {
                    msg_photo.setVisibility(View.GONE);
                }
                sendMsg();// /发送文字无图片
                break;
            case R.id.select_paizhao:
                Toast.makeText(this, "拍照", Toast.LENGTH_SHORT).show();
                // 调用系统的拍照功能
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The camera writes to the external storage root as msg_pic followed by this stamp
                // and .jpg. The result comes back with request code 100.
                lastPhoto = System.currentTimeMillis();
                // 指定调用相机拍照后照片的储存路径
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(),
                        "msg_pic" + lastPhoto + ".jpg")));
                startActivityForResult(intent, 100);
                break;
            case R.id.select_xiangce:
                Toast.makeText(this, "相册", Toast.LENGTH_SHORT).show();
                Intent PhotoIntent = new Intent(QunMsgActivity.this, PhotoActivity.class);
                // The album screen returns its chosen paths under "images" with request code 200.
                startActivityForResult(PhotoIntent, 200);
                break;
        }

    }

    /**
     * 修改昵称
     *
     */
    private void postNewNickName(String new_nickname) {
        // Saved so that a successful CHANGE_NICKNAME reply can adopt it as the group nickname.
        this.new_nickname = new_nickname;
        RequestParams params = new RequestParams();
        params.add("uid", SpTools.getString(this, "key_user_id", "0"));
        params.add("access_token", SpTools.getString(this, "key_access_token", ""));
        params.add("gid", gid);
        params.add("nickname", new_nickname);
        List<String> ls = new ArrayList<>();
        ls.add("uid=" + SpTools.getString(this, "key_user_id", "0"));
        ls.add("access_token=" + SpTools.getString(this, "key_access_token", ""));
        ls.add("gid=" + gid);
        ls.add("nickname=" + new_nickname);
        doHttpRequest(UserServer.CHANGE_NICKNAME, params, HttpUtils.HttpMethod.POST, Operation.CHANGE_NICKNAME, ls, 1);
    }

    /**
     * Paths of the last captured or selected images, passed to yasuoImg.
     */
    private ArrayList<String> stringArrayExtra;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The camera result's data intent is not read; the file path is rebuilt from lastPhoto to
        // match the EXTRA_OUTPUT given at launch.
        if (requestCode == 100) {
            // 执行照相操作
            if (resultCode != RESULT_OK)
                return;
            // 使用系统拍照功能保存图片,在SD卡根目录下
            File temp = new File(Environment.getExternalStorageDirectory() + "/msg_pic" + lastPhoto + ".jpg");

            stringArrayExtra = new ArrayList<>();
            stringArrayExtra.add(temp.getAbsolutePath());
            if (!stringArrayExtra.get(0).endsWith(".jpg") && !stringArrayExtra.get(0).endsWith(".jpeg")
                    && !stringArrayExtra.get(0).endsWith(".png")) {
                Toast.makeText(QunMsgActivity.this, "图片格式错误,请重新选择", Toast.LENGTH_SHORT).show();
            } else {
                yasuoImg(stringArrayExtra);
            }
        } else if (requestCode == 200 && resultCode == RESULT_OK) {
            if (data == null)
                return;

            stringArrayExtra = data.getStringArrayListExtra("images");

            // Only the first path's extension is checked, case-sensitively, but every path in the
            // list is compressed.
            if (!stringArrayExtra.get(0).endsWith(".jpg") && !stringArrayExtra.get(0).endsWith(".jpeg")
                    && !stringArrayExtra.get(0).endsWith(".png")) {
                Toast.makeText(QunMsgActivity.this, "图片格式错误,请重新选择", Toast.LENGTH_SHORT).show();
            } else {
                yasuoImg(stringArrayExtra);
            }
        }
        // The superclass is called for every request code, including early returns skipped above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // A tap on the root view hides the keyboard and the photo panel; returning true consumes
        // the event.
        InputMethodManager imm = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        msg_photo.setVisibility(View.GONE);
        return true;
    }

    /**
     * Compresses the images on one background thread, one after another. Each image is decoded,
     * re-encoded as JPEG, written to a new file, and its path is posted to mHandler as what 1,
     * which sends it.
     */
    private void yasuoImg(final ArrayList<String> stringArrayExtra) {
        // 压缩和裁剪以后的操作
        new Thread() {
            public void run() {
                /*
                 * 对选择的图片进行逐张压缩处理，每处理完一张发一个消息给主线程去发送
                 */
                for (int yasuoIndex = 0; yasuoIndex < stringArrayExtra.size(); yasuoIndex++) {
                    System.out.println("~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~" + stringArrayExtra.get(yasuoIndex) + System.currentTimeMillis() + "start");
                    handler.sendEmptyMessage(0);
                    InputStream is = null;
                    Bitmap image = null;
                    try {
                        is = new FileInputStream(new File(stringArrayExtra.get(yasuoIndex)));
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inJustDecodeBounds = false;
                        // Decodes at reduced resolution before quality compression, which lowers
                        // memory use and output size.
                        options.inSampleSize = 3;
                        image = BitmapFactory.decodeStream(is, null, options);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } finally {
                        if (is != null) {
                            try {
                                is.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // On a failed decode, mHandler gets what 1 with no obj, so sendImgsMsg shows
                    // the missing-photo toast. The loop then moves on to the next path.
                    if (image == null) {
                        handler.sendEmptyMessage(1);
                        mHandler.sendEmptyMessage(1);
                        continue;
                    }
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    int options = 100;// 目标百分比压缩值
                    image.compress(Bitmap.CompressFormat.JPEG, options, baos);
                    // Lowers JPEG quality by 10 per pass until the integer kilobyte count is at
                    // most 512, which means at most 525311 bytes. For example, 700 KB at quality
                    // 100 is retried at 90, and a 450 KB result ends the loop.
                    while (baos.toByteArray().length / 1024 > 512) {    //循环判断如果压缩后图片是否大于512kb,大于继续压缩
                        baos.reset(); // 重置baos即清空baos
                        options -= 10;// 每次都减少10
                        image.compress(Bitmap.CompressFormat.JPEG, options, baos);// 这里压缩options%，把压缩后的数据存放到baos中
                    }
                    FileOutputStream fos = null;
                    File icon_file = null;
                    try {
                        long photoTime = System.currentTimeMillis();
                        // Output goes to the storage root, named by the current millisecond count.
                        // On a write error icon_file becomes null and the user gets the toast.
                        icon_file = new File(Environment.getExternalStorageDirectory(), photoTime + ".jpg");
                        fos = new FileOutputStream(icon_file);
                        baos.writeTo(fos);

                    } catch (IOException e) {
                        e.printStackTrace();
                        icon_file = null;
                    } finally {
                        try {
                            if (fos != null) {
                                fos.close();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            handler.sendEmptyMessage(1);
                        } finally {
                            if (baos != null) {
                                try {
                                    baos.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                    // 将处理过的图片显示在界面上，并保存到本地
                    Message msg = Message.obtain();
                    msg.what = 1;
                    // A null obj here means the write failed.
                    msg.obj = icon_file == null ? null : icon_file.getAbsolutePath();
                    mHandler.sendMessage(msg);
                }
            }
        }.start();
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    /**
     * 浏览信息放入本地数据
     */
    private void sendImgsMsg(String path) {
        // /发送文字和图片
        if (path == null) {
            Toast.makeText(this, "照片不存在", Toast.LENGTH_SHORT).show();
        } else {
            mb = new HistoryMsg();
            mb.setUid(SpTools.getString(this, "key_user_id", ""));
            long currentTimeMillis = System.currentTimeMillis();
            // Keeps the first 10 digits of the 13-digit millisecond count, which gives seconds.
            String time = ("" + currentTimeMillis).substring(0, 10);
            mb.setCtime(time);
            mb.setMsgtype("2");// 图片
            mb.setSystype("0");// 不是系统消息
            mb.setGid(gid);
            mb.setImage("file://" + path);
            mb.setContent("[图片]");
            if ((nickname != null && !nickname.equals(""))) {
                mb.setNickname(nickname);
            } else {
                mb.setNickname(userName);
            }
            // 发布头像
            if (my_head_url != null)
                mb.setIcon(my_head_url);
            // The message is shown and queued for the database before the server replies. A
            // successful QUN_MSG reply fills in its id later.
            msg_list.add(mb);
            msg_list2DB.add(mb);
            if (msg_list.size() > 0) {
                msg_adapter.notifyDataSetChanged();
                mHandler.sendEmptyMessage(2);

                // Queued before the request goes out, so the reply finds this message at the head
                // of pendingMsgs.
                pendingMsgs.add(mb);
                postImageMsg(path);
            }
        }
    }


    /**
     * 发送信息放入本地数据
     */
    private void sendMsg() {
        // Empty or whitespace-only input sends nothing. Otherwise the field is cleared before the
        // request.
        String text_content = et_msg.getText().toString().trim();
        if ((text_content != null) && (text_content.length() > 0)) {
            et_msg.setText("");
            mb = new HistoryMsg();
            mb.setUid(SpTools.getString(this, "key_user_id", ""));
            long currentTimeMillis = System.currentTimeMillis();
            String time = ("" + currentTimeMillis).substring(0, 10);
            mb.setCtime(time);
            mb.setMsgtype("1");// 文字类型所以图片不用
            mb.setSystype("0");// 表示不是系统消息
            mb.setGid(gid);
            if ((nickname != null && !nickname.equals(""))) {
                mb.setNickname(nickname);
            } else {
                mb.setNickname(userName);
            }
            mb.setContent(text_content);
            // 发布头像
            if (my_head_url != null)
                mb.setIcon(my_head_url);
            msg_list.add(mb);
            msg_list2DB.add(mb);
            if (msg_list.size() > 0) {
                msg_adapter.notifyDataSetChanged();
                mHandler.sendEmptyMessage(2);
                pendingMsgs.add(mb);
                postMsg(text_content);
            }
        }
    }

    /***
     * 调用图片上传接口
     */
    private void postImageMsg(String path) {
        // If building the request throws, the latest built message mb is dropped from the queue
        // and marked failed, so it is left out of the database on destroy.
        try {
            File file = new File(path);
            RequestParams params = new RequestParams();
            params.add("uid", SpTools.getString(this, "key_user_id", "0"));
            params.add("access_token", SpTools.getString(this, "key_access_token", ""));
            params.add("msgtype", "2");
            // The image is attached as a file part named chat_img.
            params.put("chat_img", file);
            params.add("gid", gid);
            List<String> ls = new ArrayList<>();
            ls.add("uid=" + SpTools.getString(this, "key_user_id", "0"));
            ls.add("access_token=" + SpTools.getString(this, "key_access_token", ""));
            ls.add("msgtype=2");
            ls.add("gid=" + gid);
            doHttpRequest(UserServer.QUN_MSG, params, HttpUtils.HttpMethod.POST, Operation.QUN_MSG, ls, 1);
        } catch (Exception e) {
            e.printStackTrace();
            pendingMsgs.remove(mb);
            mb.setIs_send_success(false);// 没有发送成功
            msg_adapter.notifyDataSetChanged();
        }

    }

    private void postMsg(String text) {
        RequestParams params = new RequestParams();
        params.add("uid", SpTools.getString(this, "key_user_id", "0"));
        params.add("access_token", SpTools.getString(this, "key_access_token", ""));
        params.add("msgtype", "1");
        params.add("msg", text);
        params.add("gid", gid);
        List<String> ls = new ArrayList<>();
        ls.add("uid=" + SpTools.getString(this, "key_user_id", "0"));
        ls.add("access_token=" + SpTools.getString(this, "key_access_token", ""));
        ls.add("gid=" + gid);
        ls.add("msgtype=1");
        ls.add("msg=" + text);
        doHttpRequest(UserServer.QUN_MSG, params, HttpUtils.HttpMethod.POST, Operation.QUN_MSG, ls, 1);
    }

    /**
     * 群历史信息网路请求
     */
    private void getNetHistory() {
        // Sends the uid field here, while the key=value list reads the same preference with the
        // same default.
        RequestParams params = new RequestParams();
        params.add("uid", uid);
        params.add("access_token", SpTools.getString(this, "key_access_token", ""));
        params.add("gid", gid);
        params.add("id", tar_id);
        params.add("sort", net_sort + "");
        params.add("page", net_index + "");
        List<String> ls = new ArrayList<>();
        ls.add("uid=" + SpTools.getString(this, "key_user_id", "0"));
        ls.add("access_token=" + SpTools.getString(this, "key_access_token", ""));
        ls.add("gid=" + gid);
        ls.add("id=" + tar_id);
        ls.add("sort=" + net_sort);
        ls.add("page=" + net_index);
        doHttpRequest(UserServer.QUN_HISTORY, params, HttpUtils.HttpMethod.POST, Operation.QUN_HISTORY, ls, 1);
    }

    @Override
    protected Object processResponseJson(String returnJson, Operation operation) {
        // Each operation's reply is parsed with Gson into its bean type; any other operation gives
        // null. MSG_LIST is not handled here because getHistoryMsg passes its list to
        // processJsonData directly.
        return operation.equals(Operation.UserInfo)?mGson.fromJson(returnJson, UserInfoBean.class) :
                operation.equals(Operation.QUN_MSG)?mGson.fromJson(returnJson, MsgResponseBean.class) :
                        operation.equals(Operation.CHANGE_NICKNAME)?mGson.fromJson(returnJson, UserBaseBean.class) :
                                operation.equals(Operation.QUN_INFO)?mGson.fromJson(returnJson, QunInfoBean.class) :
                                        operation.equals(Operation.QUN_HISTORY)?mGson.fromJson(returnJson, HistoryMsgListBean.class) :
                                                operation.equals(Operation.QUN_CHECK_USER)?mGson.fromJson(returnJson.toString(), QunCheckUser.class):null;
    }

    @Override
    protected void processJsonData(Object data, Operation operation) {
        if (operation.equals(Operation.UserInfo)) {
            // Only the first element of the returned data is used.
            UserInfoBean.UserInfo ub = ((UserInfoBean) data).getData().get(0);
            userName = SpTools.getString(this, "key_user_name", "");
            String icon = ub.getIcon();
            if (icon != null && !icon.equals("")) {
                my_head_url = icon;
                SpTools.setString(this, "my_head_url", icon);
            } else if (ub.getSex().equals("男")) {
                SpTools.setString(this, "my_head_url", "drawable://" + R.drawable.icon_male);
            } else {
                SpTools.setString(this, "my_head_url", "drawable://" + R.drawable.icon_female);
            }
        } else if (operation.equals(Operation.QUN_MSG)) {
            MsgResponseBean mrb = (MsgResponseBean) data;
            // The head of the queue is the message this reply answers. It is removed whether or
            // not the server accepted it.
            HistoryMsg sent = pendingMsgs.poll();
            if (mrb.getErrcode() == 0) {
                if (sent != null) {
                    sent.setId(mrb.getId());
                }
            } else {
                Toast.makeText(this, mrb.getErrmsg(), Toast.LENGTH_SHORT).show();
            }
        } else if (operation.equals(Operation.MSG_LIST)) {
            // A null page turns off pulling and jumps to the top. Otherwise the page is sorted,
            // prepended and kept in view, and the next local page is prepared.
            ArrayList<HistoryMsg> hm = (ArrayList<HistoryMsg>) data;
            if (hm == null) {
                pullable = false;
                msg_adapter.notifyDataSetChanged();
                mHandler.sendEmptyMessage(4);
            } else {
                pullable = true;
                // Collections.sort uses HistoryMsg's natural ordering.
                Collections.sort(hm);
                msg_list.addAll(0, hm);
                if (msg_list.size() > 0) {
                    msg_adapter.notifyDataSetChanged();
                    Message me = Message.obtain();
                    me.obj = hm.size();
                    me.what = 3;
                    mHandler.sendMessage(me);
                    index++;
                }
            }
        } else if (operation.equals(Operation.QUN_HISTORY)) {
            HistoryMsgListBean hmlb = (HistoryMsgListBean) data;
            List<HistoryMsg> pageMsgs = null;
            // An error keeps pulling enabled so the user can retry. An empty page turns pulling
            // off. A non-empty page is merged.
            if (hmlb.getErrcode() != 0) {// 错误的请求或返回
                Toast.makeText(this, hmlb.getErrmsg(), Toast.LENGTH_SHORT).show();
                pullable = true;// 当前停留页面不停滞 可上拉查看上一页
            } else if (hmlb.getErrcode() == 0 && hmlb.getData().size() == 0) {// 正确的列表但是没有返回数据
                pullable = false;// 当前停留页面已经停滞不前 所有历史记录 不能上拉
            } else {
                if (hmlb.getErrcode() == 0 && hmlb.getData().size() > 0) { // 正常返回列表
                    pullable = true;
                    pageMsgs = hmlb.getData();
                }
                List<Member> members = hmlb.getMembers();
                // A page counts as already shown when its first message is in msg_list. In that
                // case nothing is added and net_index stays the same, so the next pull asks for
                // the same page.
                if (pageMsgs.size() > 0 && !msg_list.contains(pageMsgs.get(0))) {// 该页数据尚未加载
                    net_index++;// 获得下一页的数据
                    if ((pageMsgs != null) && (pageMsgs.size() > 0) && (members.size() > 0)) {// 取的页数有数据
                        // 该过程用来将HistoryMsg和Member赋予与之对应匹配的值
                        for (HistoryMsg his : pageMsgs) {
                            for (Member member : members) {
                                if (his.getUid().equals(member.getUid())) {
                                    // Uses the member's nickname, or the member's name when the
                                    // nickname is empty, along with the member's image.
                                    his.setNickname(member.getNickname().equals("") ? member.getName() : member
                                            .getNickname());// 如果设置了昵称则返回昵称，如果没有返回用户名
                                    his.setIcon(member.getUser_image());
                                }
                            }
                            // After the member lookup, messages from uid "10000" take the expert
                            // extras. The user's own messages take the current group nickname, or
                            // userName, and the user's head image.
                            if (his.getUid().equals("10000")) {
                                his.setIcon(expert_icon);
                                his.setNickname(expert_name);
                            } else if (his.getUid().equals(uid)) {// 应为自己的头像 昵称可能改变了
                                his.setNickname(nickname == null ? userName : nickname);
                                his.setIcon(my_head_url);
                            }
                        }
                    } else if ((pageMsgs != null) && (pageMsgs.size() > 0) && members.size() == 0) {// 群组的默认成员也没有 
                        for (HistoryMsg his : pageMsgs) {
                            if (his.getUid().equals("10000")) {
                                his.setIcon(expert_icon);
                                his.setNickname(expert_name);
                            } else if (his.getUid().equals(uid)) {// 应为自己的头像 昵称可能改变了
                                his.setNickname(nickname == null ? userName : nickname);
                                his.setIcon(my_head_url);
                            }
                        }
                    }
                    // Sorted so that the prepended block is in message order, then kept in view by
                    // handler code 3.
                    Collections.sort(pageMsgs);
                    // 在第一数据列表中添加
                    msg_list.addAll(0, pageMsgs);
                    msg_adapter.notifyDataSetChanged();
                    // 定位到新加载的数据之后
                    Message me = Message.obtain();
                    me.obj = pageMsgs.size();
                    me.what = 3;
                    mHandler.sendMessage(me);
                }
            }
        } else if (operation.equals(Operation.CHANGE_NICKNAME)) {
            UserBaseBean baseBean = (UserBaseBean) data;
            if (baseBean.getErrcode() == 0) {
                Toast.makeText(this, "修改成功", Toast.LENGTH_SHORT).show();
                // The new nickname is adopted only after the server accepts it.
                nickname = new_nickname;
            } else {
                Toast.makeText(this, baseBean.getErrmsg(), Toast.LENGTH_SHORT).show();
            }
        } else if (operation.equals(Operation.QUN_INFO)) {
            QunInfoBean qb = (QunInfoBean) data;
            QunDetail qd = qb.getData();
            // An existing group nickname is kept and the preference for this gid is set false.
            // Without one, the user is prompted to enter a nickname.
            if (qd.getNickname() != null && qd.getNickname().length() > 0) {
                nickname = qd.getNickname();
                SpTools.setBoolean(this, gid, false);
            } else {
                editNickname();
            }
        } else if (operation.equals(Operation.QUN_CHECK_USER)) {
            QunCheckUser qcu = (QunCheckUser) data;
            if (qcu.getErrcode() == 0) {
                // Flag 1 means the user is a member: fetch the nickname, load server history, and
                // apply any mute. Any other flag shows local history and the non-member notice.
                if (qcu.getFlag() == 1) {
                    getNetNickName(gid);
                    getLastId();
                    initGag();
                } else {
                    dbcontroller = QunmsgDBController.getInstance(QunMsgActivity.this);
                    List<HistoryMsg> last_list = dbcontroller.getListFromDB(gid, 1);//从数据库中取取一条记录（为最后id）
                    if (last_list != null && last_list.size() > 0) {
                        last_id = last_list.get(0).getId();
                    }
                    clearQunMsg();
                }
            } else if (qcu.getErrmsg() != null && qcu.getErrmsg().length() > 0) {
                // No message is shown when the error text is empty.
                Tools.toastInCenter(this, qcu.getErrmsg());
            }
        }
    }

    /**
     * 保存已发送的消息并更新消息列表
     */
    @Override
    public void onDestroy() {
        // Clearing manger stops the receiver's notification cancel from running after destroy.
        manger = null;
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // Unregistered here so the receiver does not outlive the activity.
        if (broadcastReceiver != null) {
            unregisterReceiver(broadcastReceiver);
            broadcastReceiver = null;
        }
        if (dbcontroller == null) {
            dbcontroller = QunmsgDBController.getInstance(QunMsgActivity.this);
        }
        // 写前先进行一次过滤
        for (int i = 0; i < msg_list2DB.size(); i++) {
            if (!msg_list2DB.get(i).isIs_send_success()) {
                msg_list2DB.remove(i);
                i--;
            }
        }
        // The remaining list is written even when it is empty.
        dbcontroller.writeList2Db(gid, msg_list2DB);
        if (mShowMsgListDBController == null) {
            mShowMsgListDBController = ShowMsgListDBController.getInstance(QunMsgActivity.this);
        }
        ShowMsgBean sb = new ShowMsgBean();
        // Builds the conversation-list entry from the newest message, with unread count 0 and the
        // group's existing sort value.
        if (msg_list.size() >= 1) {
            HistoryMsg historyMsg = msg_list.get(msg_list.size() - 1);//最新一条消息
            String pid = ShowMsgListDBController.getInstance(QunMsgActivity.this).getPid(gid);
            sb.setId(historyMsg.getId());
            sb.setGid(gid);
            sb.setPid(pid);
            sb.setGname(gname);
            sb.setGicon(gicon);
            sb.setUid(historyMsg.getUid());
            // System messages with systype "2" get the name "sys_msg" in the summary.
            if (historyMsg.getSystype().equals("2")) {
                sb.setName("sys_msg");
            }
            if (historyMsg.getMsgtype().equals("2")) {
                sb.setContent("[图片]");
            } else {
                sb.setContent(historyMsg.getContent());
            }
            sb.setCtime(historyMsg.getCtime());
            sb.setCount(0);
            sb.setSort(mShowMsgListDBController.getSort(gid));
            sb.setNickname(historyMsg.getNickname());
            sb.setUser_image(historyMsg.getIcon());
            // Summaries from the expert uid go through writeOne2DB and all others through undate.
            if (historyMsg.getUid().equals("10000")) {
                mShowMsgListDBController.writeOne2DB(sb);
            } else {
                mShowMsgListDBController.undate(sb);
            }
        }
        // Sends refresh_list so listeners can reload the conversation list.
        Intent intent = new Intent();
        intent.setAction("refresh_list");
        sendBroadcast(intent);
        // Sets the window back to pan mode for the keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        super.onDestroy();

    }

    @Override
    protected void requestOthers(Operation operation) {
        // A failed send marks the oldest pending message as failed so the adapter shows its state.
        // A failed history load falls back to the local database.
        if (operation.equals(Operation.QUN_MSG)) {
            HistoryMsg sent = pendingMsgs.poll();
            if (sent != null) {
                sent.setIs_send_success(false);// 没有发送成功
            }
            msg_adapter.notifyDataSetChanged();// 这样当发送失败时前端界面会更换相应的状态
        } else if (operation.equals(Operation.QUN_HISTORY)) {
            getHistoryMsg();
        }
    }

    @Override
    protected void failRequest(Operation operation) {
        // Same handling as requestOthers. In addition, a failed membership check closes the
        // loading bar and shows local history.
        if (operation.equals(Operation.QUN_MSG)) {
            HistoryMsg sent = pendingMsgs.poll();
            if (sent != null) {
                sent.setIs_send_success(false);// 没有发送成功
            }
            msg_adapter.notifyDataSetChanged();// 这样当发送失败时前端界面会更换相应的状态
        } else if (operation.equals(Operation.QUN_HISTORY)) {
            getHistoryMsg();
        } else if (operation.equals(Operation.QUN_CHECK_USER)) {
            LoadingBar.CancelLoading();
            getHistoryMsg();
        }
    }

    /**
     * 获取群昵称 若没有则弹出昵称dialog让用户自主输入
     */
    private void getNetNickName(String gid) {
        // The QUN_INFO reply either stores the group nickname or opens the nickname dialog.
        if (gid != null) {
            RequestParams params = new RequestParams();
            params.add("uid", SpTools.getString(this, "key_user_id", "0"));
            params.add("access_token", SpTools.getString(this, "key_access_token", ""));
            params.add("gid", gid);
            List<String> ls = new ArrayList<>();
            ls.add("uid=" + SpTools.getString(this, "key_user_id", "0"));
            ls.add("access_token=" + SpTools.getString(this, "key_access_token", ""));
            ls.add("gid=" + gid);
            doHttpRequest(UserServer.QUN_INFO, params, HttpUtils.HttpMethod.POST, Operation.QUN_INFO, ls, 1);
        }
    }

    @Override
    protected void rightBarAction() {
        // Opens group info only when a group id is known.
        if (gid != null && gid.length() > 0) {
            Bundle args = new Bundle();
            args.putString("gid", gid);
            loadActivityNorm(QunInfoActivity.class, args);
            hideSoftinput(lv_msg);
        }
    }

    @Override
    protected void clearQunMsg() {
        // Non-member view: shows local history, sizes the end-session box to 96 by 35 dp with a
        // not-a-member notice, and hides the input area and the right title-bar button.
        getHistoryMsg();
        ViewGroup.LayoutParams lp = end_session_layout.getLayoutParams();
        lp.width = ILCommonUtil.dip2px(this, 96);
        lp.height = ILCommonUtil.dip2px(this, 35);
        end_session_layout.setLayoutParams(lp);
        advise_layout.setVisibility(View.GONE);
        end_session_layout.setVisibility(View.VISIBLE);
        end_sessionid.setTextSize(12);
        end_sessionid.setText("您不属于本群");
        line_advise_layout.setVisibility(View.GONE);
        right_bar.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 验证当前用户是否属于本群
     *
     * @param gid
     */
    private void getCheckUser(String gid) {
        // tuid is the same stored user id. The key=value list leaves out an empty user id or
        // token, while the params always include them.
        if (gid != null) {
            RequestParams requestParams = new RequestParams();
            requestParams.add("uid", SpTools.getString(this, "key_user_id", ""));
            requestParams.add("access_token", SpTools.getString(this, "key_access_token", ""));
            requestParams.add("gid", gid);
            requestParams.add("tuid", SpTools.getString(this, "key_user_id", ""));

            List<String> listv = new ArrayList<>();
            if (!(SpTools.getString(this, "key_user_id", "").equals(""))) {
                listv.add("uid=" + SpTools.getString(this, "key_user_id", ""));
                listv.add("tuid=" + SpTools.getString(this, "key_user_id", ""));
            }
            if (!(SpTools.getString(this, "key_access_token", "").equals(""))) {
                listv.add("access_token=" + SpTools.getString(this, "key_access_token", ""));
            }
            listv.add("gid=" + gid);
            doHttpRequest(UserServer.CheckUser, requestParams, HttpUtils.HttpMethod.POST, Operation.QUN_CHECK_USER, listv, 1);
        }
    }

    private void initGag() {
        // Reads the remaining mute seconds from the database. Zero unlocks input and stops any
        // countdown. For example, 30 starts a 30000 ms timer with 1000 ms ticks and locks input.
        // Negative values change nothing.
        gagTime = QunmsgDBController.getInstance(QunMsgActivity.this).getGagTime(gid);
        if (gagTime == 0) {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            msg_select_photo.setClickable(true);
            msg_send.setClickable(true);
            et_msg.setEnabled(true);
            et_msg.setText("");
        } else if (gagTime > 0) {
            // An existing timer is kept, so repeated calls do not start a second countdown.
            if (timer == null) {
                timer = new TimeCount(gagTime * 1000L, 1000);
                timer.start();
            }
            msg_select_photo.setClickable(false);
            msg_send.setClickable(false);
            et_msg.setEnabled(false);
            et_msg.setText("禁言状态剩余" + gagTime + "秒");
        }
    }

    /* 定义一个倒计时的内部类 */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // Clears the field only if it still points to this timer, so a newer timer is never
            // dropped.
            if (timer == this) {
                timer = null;
            }
            mHandler.sendEmptyMessage(ONFINISH);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // Counts down one second per tick and asks the handler to show the new value.
            gagTime--;
            mHandler.sendEmptyMessage(ONTICK);
        }

    }

}

/*
 * Runs a chat screen where the signed-in user talks with an expert team in one topic thread.
 * initView reads the team and any saved or passed topic id, builds the views and registers a
 * receiver for pushed team messages; initData requests the user's profile and wires the message
 * list and its pull-down paging. Messages the user sends are added to msg_list at once and then
 * posted; picked or captured images first pass through a background recompress thread whose result
 * reaches sendImgsMsg through mHandler. Server replies are parsed in processResponseJson and
 * applied in processJsonData, both keyed by Operation, and onDestroy writes the last message into
 * the local conversation list.
 */
package com.melmerio.app.view.activity.index.expertteam;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.melmerio.app.common.adapter.yzp.ChatMsgViewAdapter;
import com.melmerio.app.common.beans.yzp.HistoryMsgListBean;
import com.melmerio.person_comm_library.model.yzp.MsgAdviseListBean;
import com.melmerio.app.common.beans.yzp.MsgResponseBean;
import com.melmerio.person_comm_library.model.yzp.ShowMsgBean;
import com.melmerio.app.common.beans.yzp.UserInfoBean;
import com.melmerio.app.common.constant.Operation;
import com.melmerio.person_comm_library.widget.yzp.ContainsEmojiEditText;
import com.melmerio.person.helper.ShowMsgListDBController;
import com.melmerio.person.support.photoutil.bean.imageloader.PhotoActivity;
import com.melmerio.app.common.service.yzp.PushParser;
import com.melmerio.app.common.util.SpTools;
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
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MsgToExpertActivity extends BaseUserActivity implements View.OnClickListener, View.OnTouchListener {
    /**
     * Used when no extras arrive; otherwise replaced by the "team_id" extra. It is sent as tuid
     * and forms the keys "topic_id#" + uid + "#" + team_id and "team_chat" + team_id.
     */
    private String team_id = "10000";
    private View view;
    private String team_name, team_icon, userName;
    private ListView lv_msg;
    private View msg_photo;
    private ChatMsgViewAdapter msg_adapter;
    private View select_paizhao, select_xiangce;
    private BroadcastReceiver broadcastReceiver;
    private IntentFilter intentFilter;
    private ContainsEmojiEditText et_msg;
    private View msg_send;
    private ArrayList<HistoryMsgListBean.HistoryMsg> msg_list;
    /**
     * Stays "-1" until a topic comes from the saved preference, the passed cur_msgInfo or an
     * ADVISE_MSG reply; pushed messages are shown only when their topic equals this value.
     */
    private String topic_id = "-1";
    private String uid;
    /**
     * Page number for the next history request; starts at 1 and grows only after a non-empty page
     * has been shown.
     */
    private int index = 1;
    /**
     * Gate for pull-down paging: getHistoryMsg clears it so only one history request is pending,
     * an error or a non-empty page sets it back, and an empty page leaves it false so paging
     * stops.
     */
    private boolean pullable = true;
    private View no_msg, sdfds_sdfdf;
    /**
     * Team-side entries from the latest history page; the first one supplies the expert icon and
     * the nickname used in onDestroy.
     */
    private List<HistoryMsgListBean.HM> hm;
    /**
     * Set only when the screen opens with a MsgInfo extra; its id becomes topic_id and its
     * presence keeps the list visible after a history reply.
     */
    private MsgAdviseListBean.MsgInfo cur_msgInfo;
    private TextView tv_welcome, no_msg_detail;
    private ArrayList<String> stringArrayExtra;
    /**
     * Millisecond stamp naming the camera output file, so onActivityResult can rebuild the same
     * path; yasuoImg also overwrites it while saving.
     */
    private long lastPhoto = 0;
    private int yasuoIndex = 0;
    /**
     * Newest outgoing message; the failure callbacks flag whichever message this holds when they
     * run.
     */
    private HistoryMsgListBean.HistoryMsg mb;
    /**
     * Profile icon from the UserInfo reply; text messages carry it only once that reply has
     * arrived.
     */
    public String my_head_url;
    private View msg_select_photo;

    @Override
    protected View initView() {
        // Starts with the keyboard hidden and resizes the layout when it opens so the input bar
        // stays above it; onDestroy switches back to adjust-pan.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // uid is read before the extras because it is part of the saved topic key.
        uid = SpTools.getString(MsgToExpertActivity.this, "key_user_id", "");
        Bundle arg = getIntent().getExtras();
        if (arg != null) {
            team_id = arg.getString("team_id");
            team_name = arg.getString("team_name");
            team_icon = arg.getString("team_icon");
            // A saved topic for this user and team means a thread exists. History is fetched here
            // only when no MsgInfo extra is passed, since the block below fetches it in that case,
            // so page 1 is not requested twice.
            if (!SpTools.getString(MsgToExpertActivity.this, "topic_id#" + uid + "#" + team_id, "").equals("")) {
                topic_id = SpTools.getString(MsgToExpertActivity.this, "topic_id#" + uid + "#" + team_id, "");
                if (!(arg.getSerializable("cur_msgInfo") instanceof MsgAdviseListBean.MsgInfo))
                    getHistoryMsg();
            }
        }
        view = View.inflate(MsgToExpertActivity.this, R.layout.advise_msg, null);
        msg_select_photo = view.findViewById(R.id.msg_select_photo);
        msg_photo = view.findViewById(R.id.msg_photo);
        et_msg = (ContainsEmojiEditText) view.findViewById(R.id.et_msg);
        lv_msg = (ListView) view.findViewById(R.id.lv_msg);
        select_paizhao = view.findViewById(R.id.select_paizhao);
        select_xiangce = view.findViewById(R.id.select_xiangce);
        msg_select_photo.setOnClickListener(MsgToExpertActivity.this);
        select_paizhao.setOnClickListener(MsgToExpertActivity.this);
        select_xiangce.setOnClickListener(MsgToExpertActivity.this);
        no_msg = view.findViewById(R.id.no_msg);
        msg_send = view.findViewById(R.id.msg_send);
        sdfds_sdfdf = view.findViewById(R.id.sdfds_sdfdf);
        tv_welcome = (TextView) view.findViewById(R.id.tv_welcome);
        no_msg_detail = (TextView) view.findViewById(R.id.no_msg_detail);
        no_msg_detail.setText("请详细描述您的问题，方便我们给您正确的解答。专家团队回复的内容仅作为参考，不代表医生诊断结果。");
        view.setOnTouchListener(MsgToExpertActivity.this);
        msg_send.setOnClickListener(MsgToExpertActivity.this);
        // The MsgInfo extra wins over the saved topic: its id replaces topic_id before the history
        // request.
        Bundle arguments = getIntent().getExtras();
        if (arguments != null) {
            Serializable serializable = arguments.getSerializable("cur_msgInfo");
            if (serializable != null && serializable instanceof MsgAdviseListBean.MsgInfo) {
                cur_msgInfo = (MsgAdviseListBean.MsgInfo) serializable;
                topic_id = cur_msgInfo.getId();
                getHistoryMsg();
            }
        }

        // Built once; onDestroy unregisters it and resets the field.
        if (broadcastReceiver == null) {
            broadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // The pushed JSON sits under "team_new_msg"; the first data item is the
                    // message and the first hm entry gives the sender icon.
                    String json = intent.getStringExtra("team_new_msg");
                    HistoryMsgListBean parser = PushParser.ArrivedMsgParser(json);
                    HistoryMsgListBean.HistoryMsg historyMsg = parser.getData().get(0);
                    historyMsg.setIcon(parser.getHm().get(0).getIcon());
                    // Pushes for other topics are ignored. For this topic the message is appended,
                    // the server is told via NOTIFY_SERVICE, and the "team_chat" + team_id entry
                    // in the local list database has its unread count cleared, since the user is
                    // looking at it.
                    if (historyMsg.getTopic_id().equals(topic_id)) {
                        msg_list.add(historyMsg);
                        msg_adapter.notifyDataSetChanged();
                        RequestParams params = new RequestParams();
                        params.add("uid", SpTools.getString(MsgToExpertActivity.this, "key_user_id", "0"));
                        params.add("access_token", SpTools.getAccess_Token(MsgToExpertActivity.this));
                        params.add("topic", topic_id);

                        // Each request here passes its fields twice: once in RequestParams and
                        // once as "key=value" strings in ls.
                        List<String> ls = new ArrayList<String>();
                        ls.add("uid=" + SpTools.getUid(MsgToExpertActivity.this));
                        ls.add("access_token=" + SpTools.getAccess_Token(MsgToExpertActivity.this));
                        ls.add("topic=" + topic_id);
                        doHttpRequest(UserServer.NOTIFY_SERVICE, params, HttpUtils.HttpMethod.POST, Operation.NOTIFY_SERVICE, ls, 1);
                        if (mShowMsgListDBController == null) {
                            mShowMsgListDBController = ShowMsgListDBController.getInstance(MsgToExpertActivity.this);
                        }
                        mShowMsgListDBController.clearUnread("team_chat" + team_id);
                    }
                }
            };
        }
        intentFilter = new IntentFilter();
        intentFilter.addAction("team_msg_arrived");
        // From API 33 on, registered not exported, so only broadcasts sent from this app reach it.
        if (android.os.Build.VERSION.SDK_INT >= 33) {
            registerReceiver(broadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(broadcastReceiver, intentFilter);
        }

        // A row with an image opens the full view; every "th_" is removed from the URL, so
        // ".../th_a.jpg" becomes ".../a.jpg".
        lv_msg.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String image_url = msg_list.get(position).getImage();
                if (image_url != null && image_url.length() > 0) {
                    Intent intent = new Intent(MsgToExpertActivity.this, ImageDetailsActivity.class);
                    intent.putExtra("image_path", image_url.replace("th_", ""));
                    startActivity(intent);
                }
            }
        });
        return view;
    }

    @Override
    protected void initData() {

        // Profile request; its reply sets userName, the greeting in tv_welcome and my_head_url.
        RequestParams params = new RequestParams();
        params.add("uid", SpTools.getString(MsgToExpertActivity.this, "key_user_id", "0"));
        params.add("access_token", SpTools.getString(MsgToExpertActivity.this, "key_access_token", ""));
        List<String> ls = new ArrayList<String>();
        ls.add("uid=" + SpTools.getString(MsgToExpertActivity.this, "key_user_id", "0"));
        ls.add("access_token=" + SpTools.getString(MsgToExpertActivity.this, "key_access_token", ""));
        doHttpRequest(UserServer.USER_INFO_URL, params, HttpUtils.HttpMethod.POST, Operation.UserInfo, ls, 1);
        // The adapter keeps this same list, so every add below followed by notifyDataSetChanged
        // shows up in the ListView; the receiver, the send methods and the history reply all write
        // into it.
        msg_list = new ArrayList<HistoryMsgListBean.HistoryMsg>();
        msg_adapter = new ChatMsgViewAdapter(MsgToExpertActivity.this, msg_list, false);
        lv_msg.setAdapter(msg_adapter);
        lv_msg.setOnTouchListener(new View.OnTouchListener() {
            float startY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Any touch on the list hides the keyboard and records where the finger
                        // went down.
                        hideSoftinput(v);
                        startY = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float endY = event.getY();
                        // pulling down at the top loads the next page of history
                        if (((ListView) v).getFirstVisiblePosition() == 0 && endY - startY > 50 && pullable) {
                            // Paging also needs a top row with a server id; messages added locally
                            // here get no id, so a list that starts with one does not page.
                            if (msg_list != null && !msg_list.isEmpty() && msg_list.get(0).getId() != null)
                                getHistoryMsg();
                        }
                        startY = endY;

                        break;
                }
                // Returning false leaves scrolling to the ListView.
                return false;
            }
        });


    }


    /**
     * Hides the keyboard using et_msg's window token whatever view is passed, and only when the
     * input method manager reports itself active.
     */
    public void hideSoftinput(View view) {
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager.isActive()) {
            manager.hideSoftInputFromWindow(et_msg.getWindowToken(), 0);
        }
    }


    @Override
    protected String setTitle() {
        return "专家团队咨询";
    }

    @Override
    protected boolean isAccess() {
        return true;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            // Keyboard first, then toggle: visibility is read before being forced to GONE, so
            // VISIBLE ends GONE, GONE ends VISIBLE and INVISIBLE ends GONE.
            case R.id.msg_select_photo:
                int vi = msg_photo.getVisibility();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                msg_photo.setVisibility(View.GONE);
                if (vi == View.VISIBLE) {
                    msg_photo.setVisibility(View.GONE);
                } else if (vi == View.GONE) {
                    msg_photo.setVisibility(View.VISIBLE);
                }
                break;
            // Closes the photo panel before sending so the list regains its space.
            case R.id.msg_send:
                if (msg_photo.getVisibility() == View.VISIBLE) {
                    msg_photo.setVisibility(View.GONE);
                }
                sendMsg();
                break;
            case R.id.select_paizhao://拍照
                Toast.makeText(MsgToExpertActivity.this, "拍照", Toast.LENGTH_SHORT).show();
                // Camera capture writes to "msg_pic" + lastPhoto + ".jpg" in external storage
                // root; the result comes back under request code 100.
                Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                lastPhoto = System.currentTimeMillis();
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "msg_pic" + lastPhoto + ".jpg")));
                startActivityForResult(intent, 100);
                break;
            case R.id.select_xiangce:
                Toast.makeText(MsgToExpertActivity.this, "相册", Toast.LENGTH_SHORT).show();
                // The picker returns under request code 200 with its paths in the "images" extra.
                startActivityForResult(new Intent(MsgToExpertActivity.this, PhotoActivity.class), 200);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 100) {
            // The captured file is rebuilt from lastPhoto, so lastPhoto must still hold the value
            // set when the camera was launched; a cancelled capture returns without reaching
            // super.
            if (resultCode == RESULT_OK) {
                File temp = new File(Environment.getExternalStorageDirectory() + "/msg_pic" + lastPhoto + ".jpg");
                stringArrayExtra = new ArrayList<>();
                stringArrayExtra.add(temp.getAbsolutePath());
                yasuoImg(stringArrayExtra);

            } else {
                return;
            }
        } else if (requestCode == 200) {
            if (resultCode == RESULT_OK) {
                // A picker result without data is dropped.
                if (data == null)
                    return;
                stringArrayExtra = data.getStringArrayListExtra("images");
                yasuoImg(stringArrayExtra);
            }

        }


        // Reached for code 200 and for every other request code.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Touching the root hides both the keyboard and the photo panel; returning true consumes
        // the touch.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        msg_photo.setVisibility(View.GONE);
        return true;
    }


    /**
     * Created on the thread that builds the activity, so yasuoImg's worker thread uses it to get
     * paths back onto the UI thread. What 1 carries a compressed image path or null; 2 and 3 carry
     * a row index to scroll to.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    String imgPath = (String) msg.obj;
                    sendImgsMsg(imgPath);
                    if (msg_photo != null)
                        msg_photo.setVisibility(View.GONE);
                    break;
                case 2:
                    // After the first page, this is the last row so the newest message is in view.
                    int position = (int) msg.obj;
                    lv_msg.setSelection(position);
                    break;
                case 3:
                    // After an older page is prepended this is its last row; with 20 rows loaded
                    // it selects index 19, which sits just above the row that was on top before.
                    int position3 = (int) msg.obj;
                    lv_msg.setSelection(position3);
                    break;
            }
        }
    };

    private void sendImgsMsg(String path) {
        // A null path means yasuoImg could not decode or save the image.
        if (path == null) {
            Toast.makeText(MsgToExpertActivity.this, "照片不存在", Toast.LENGTH_SHORT).show();
            return;
        }

        mb = new HistoryMsgListBean.HistoryMsg();
        mb.setUid(SpTools.getString(MsgToExpertActivity.this, "key_user_id", ""));
        long currentTimeMillis = System.currentTimeMillis();
        // Keeps the first 10 digits of the 13-digit millisecond clock, which is the time in
        // seconds, matching the ctime format of server messages.
        String time = (currentTimeMillis + "").substring(0, 10);
        mb.setCtime(time);
        mb.setImage(path);
        mb.setNickname(userName);
        mb.setContent("[图片]");
        // "2" marks an image and "1" text; onDestroy checks the same codes.
        mb.setMsgtype("2");
        msg_list.add(mb);
        // After the add the list always has a row, so the list is shown, scrolled to the new
        // message, and the file is uploaded.
        if (msg_list.size() > 0) {
            lv_msg.setVisibility(View.VISIBLE);
            no_msg.setVisibility(View.GONE);
            sdfds_sdfdf.setVisibility(View.GONE);
            msg_adapter.notifyDataSetChanged();
            lv_msg.setSelection(msg_list.size() - 1);
            view.setOnTouchListener(MsgToExpertActivity.this);
            postImageMsg(path);
        } else {
            lv_msg.setVisibility(View.GONE);
            no_msg.setVisibility(View.VISIBLE);
            sdfds_sdfdf.setVisibility(View.VISIBLE);
        }
    }

    private void sendMsg() {
        // Whitespace-only input is ignored and sends nothing.
        String text_content = et_msg.getText().toString().trim();

        if (text_content != null && text_content.length() > 0) {
            // The input is cleared and the message shown before the post, so a failed send is only
            // signalled later through mb's send flag.
            et_msg.setText("");
            mb = new HistoryMsgListBean.HistoryMsg();
            mb.setUid(SpTools.getString(MsgToExpertActivity.this, "key_user_id", ""));
            long currentTimeMillis = System.currentTimeMillis();
            String time = (currentTimeMillis + "").substring(0, 10);
            mb.setCtime(time);
            mb.setContent(text_content);
            mb.setNickname(userName);
            mb.setMsgtype("1");
            if (my_head_url != null)
                mb.setIcon(my_head_url);
            msg_list.add(mb);
            if (msg_list.size() > 0) {
                lv_msg.setVisibility(View.VISIBLE);
                no_msg.setVisibility(View.GONE);
                sdfds_sdfdf.setVisibility(View.GONE);
                msg_adapter.notifyDataSetChanged();
                lv_msg.setSelection(msg_list.size() - 1);
                view.setOnTouchListener(MsgToExpertActivity.this);
                postMsg(text_content);
            } else {
                lv_msg.setVisibility(View.GONE);
                no_msg.setVisibility(View.VISIBLE);
                sdfds_sdfdf.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Uploads the image as multipart field "chat_img"; any exception while building the request,
     * such as a missing file, marks mb unsent instead of posting.
     */
    private void postImageMsg(String path) {
        try {
            File file = new File(path);
            RequestParams params = new RequestParams();
            params.add("uid", SpTools.getString(MsgToExpertActivity.this, "key_user_id", "0"));
            params.add("access_token", SpTools.getString(MsgToExpertActivity.this, "key_access_token", ""));
            params.add("username", userName);
            params.add("tuid", team_id);
            params.add("msgtype", "2");
            params.put("chat_img", file);
            params.add("topic", topic_id);
            // type "2" is sent on posts and history requests alike.
            params.add("type", "2");
            List<String> ls = new ArrayList<String>();
            ls.add("uid=" + SpTools.getString(MsgToExpertActivity.this, "key_user_id", "0"));
            ls.add("access_token=" + SpTools.getString(MsgToExpertActivity.this, "key_access_token", ""));
            if (userName != null)
                ls.add("username=" + userName);
            ls.add("tuid=" + team_id);
            ls.add("msgtype=2");
            ls.add("topic=" + topic_id);
            ls.add("type=2");
            doHttpRequest(UserServer.ADVISE_MSG, params, HttpUtils.HttpMethod.POST, Operation.ADVISE_MSG, ls, 1);
        } catch (Exception e) {
            mb.setIs_send_success(false);
            msg_adapter.notifyDataSetChanged();
        }
    }


    private void postMsg(String text) {
        RequestParams params = new RequestParams();
        params.add("uid", SpTools.getString(MsgToExpertActivity.this, "key_user_id", "0"));
        params.add("access_token", SpTools.getString(MsgToExpertActivity.this, "key_access_token", ""));
        params.add("username", userName);
        params.add("tuid", team_id);
        params.add("msgtype", "1");
        params.add("msg", text);
        params.add("topic", topic_id);
        params.add("type", "2");
        List<String> ls = new ArrayList<String>();
        ls.add("uid=" + SpTools.getString(MsgToExpertActivity.this, "key_user_id", "0"));
        ls.add("access_token=" + SpTools.getString(MsgToExpertActivity.this, "key_access_token", ""));
        if (userName != null)
            ls.add("username=" + userName);
        ls.add("tuid=" + team_id);
        ls.add("msgtype=1");
        ls.add("msg=" + text);
        ls.add("topic=" + topic_id);
        ls.add("type=2");
        doHttpRequest(UserServer.ADVISE_MSG, params, HttpUtils.HttpMethod.POST, Operation.ADVISE_MSG, ls, 1);
    }

    private void getHistoryMsg() {
        // Cleared before the request so pull-down cannot start a second one; processJsonData sets
        // it again.
        pullable = false;
        RequestParams params = new RequestParams();
        params.add("uid", SpTools.getString(MsgToExpertActivity.this, "key_user_id", "0"));
        params.add("access_token", SpTools.getString(MsgToExpertActivity.this, "key_access_token", ""));
        // Page index starts at 1 and is raised in processJsonData only after a page with rows.
        params.add("page", index + "");
        params.add("topic", topic_id);
        params.add("type", "2");
        List<String> ls = new ArrayList<String>();
        ls.add("uid=" + SpTools.getString(MsgToExpertActivity.this, "key_user_id", "0"));
        ls.add("access_token=" + SpTools.getString(MsgToExpertActivity.this, "key_access_token", ""));
        ls.add("topic=" + topic_id);
        ls.add("page=" + index);
        ls.add("type=2");
        doHttpRequest(UserServer.MSG_LIST, params, HttpUtils.HttpMethod.POST, Operation.MSG_LIST, ls, 1);
    }

    @Override
    protected Object processResponseJson(String returnJson, Operation operation) {
        // Each known operation maps its JSON to its own bean; any other operation yields null.
        if (operation.equals(Operation.UserInfo)) {
            UserInfoBean fromJson = mGson.fromJson(returnJson, UserInfoBean.class);
            return fromJson;
        } else if (operation.equals(Operation.ADVISE_MSG)) {
            MsgResponseBean mrb = mGson.fromJson(returnJson, MsgResponseBean.class);
            return mrb;
        } else if (operation.equals(Operation.MSG_LIST)) {
            HistoryMsgListBean hmlb = mGson.fromJson(returnJson, HistoryMsgListBean.class);
            return hmlb;
        }
        return null;
    }

    @Override
    protected void processJsonData(Object data, Operation operation) {
        if (operation.equals(Operation.UserInfo)) {
            UserInfoBean uif = (UserInfoBean) data;
            UserInfoBean.UserInfo userInfo = uif.getData().get(0);
            // An empty profile name falls back to the stored "key_user_name".
            if (userInfo.getName() != null && !userInfo.getName().equals(""))
                userName = userInfo.getName();
            else userName = SpTools.getString(MsgToExpertActivity.this, "key_user_name", "");
            String icon = userInfo.getIcon();
            tv_welcome.setText(userName + ",您好!");
            // A profile icon becomes my_head_url and is saved; without one a drawable URI chosen
            // by sex is saved, and my_head_url stays null so text messages go out without an icon.
            if (icon != null && !icon.equals("")) {
                my_head_url = icon;
                SpTools.setString(MsgToExpertActivity.this, "my_head_url", icon);
            } else {
                if (userInfo.getSex().equals("男")) {
                    SpTools.setString(MsgToExpertActivity.this, "my_head_url", "drawable://" + R.drawable.icon_male);
                } else {
                    SpTools.setString(MsgToExpertActivity.this, "my_head_url", "drawable://" + R.drawable.icon_female);
                }
            }
        } else if (operation.equals(Operation.ADVISE_MSG)) {
            MsgResponseBean mrb = (MsgResponseBean) data;
            // On success the server's topic replaces topic_id, so the first message of a new
            // thread moves it off "-1"; the preference is written only when empty, so the first
            // saved topic for this user and team is kept.
            if (mrb.getErrcode() == 0) {
                topic_id = mrb.getTopic();
                if (SpTools.getString(MsgToExpertActivity.this, "topic_id#" + uid + "#" + team_id, "").equals(""))
                    SpTools.setString(MsgToExpertActivity.this, "topic_id#" + uid + "#" + team_id, topic_id);
            } else {
                Toast.makeText(MsgToExpertActivity.this, mrb.getErrmsg(), Toast.LENGTH_SHORT).show();
            }
        } else if (operation.equals(Operation.MSG_LIST)) {
            HistoryMsgListBean hmlb = (HistoryMsgListBean) data;
            // Three outcomes: an error shows its message and re-enables paging, an empty page ends
            // paging, and a page with rows is merged in.
            if (hmlb.getErrcode() != 0) {
                Toast.makeText(MsgToExpertActivity.this, hmlb.getErrmsg(), Toast.LENGTH_SHORT).show();
                pullable = true;
            } else if ((hmlb.getErrcode() == 0 && hmlb.getData().size() == 0)) {
                Toast.makeText(MsgToExpertActivity.this, "无更多记录", Toast.LENGTH_SHORT).show();
                pullable = false;
            } else {
                pullable = true;
                List<HistoryMsgListBean.HistoryMsg> historyList = hmlb.getData();
                hm = hmlb.getHm();
                String doctor_icon = null;
                if (hm != null && hm.size() > 0) {
                    doctor_icon = hm.get(0).getIcon();
                    if (doctor_icon != null && doctor_icon.length() > 0) {
                        // Rows whose uid is not the current user's come from the team and take the
                        // first hm icon.
                        for (HistoryMsgListBean.HistoryMsg historyMsg : historyList) {
                            if (!historyMsg.getUid().equals(uid)) {
                                historyMsg.setIcon(doctor_icon);
                            }
                        }
                    }
                }

                // Sorted by the bean's own ordering before insertion, since each page goes in
                // front of what is already shown.
                Collections.sort(historyList);

                // Older pages go at index 0 so newer rows keep their order below them.
                msg_list.addAll(0, historyList);

                if (msg_list.size() > 0 || cur_msgInfo != null) {
                    lv_msg.setVisibility(View.VISIBLE);
                    no_msg.setVisibility(View.GONE);
                    sdfds_sdfdf.setVisibility(View.GONE);

                    msg_adapter.notifyDataSetChanged();
                    // The first page scrolls to the newest row; later pages keep the view near
                    // where the user pulled.
                    if (index == 1) {

                        lv_msg.requestFocusFromTouch();
                        Message msg = new Message();
                        msg.what = 2;
                        msg.obj = msg_list.size() - 1;
                        mHandler.sendMessage(msg);
                    } else {
                        Message msg = new Message();
                        msg.what = 3;
                        msg.obj = historyList.size() - 1;
                        mHandler.sendMessage(msg);
                    }
                    view.setOnTouchListener(MsgToExpertActivity.this);
                    // Raised only here, so a failed or empty request asks for the same page next
                    // time.
                    index++;
                } else {
                    lv_msg.setVisibility(View.GONE);
                    no_msg.setVisibility(View.VISIBLE);
                    sdfds_sdfdf.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Created on first use by the receiver or by onDestroy.
     */
    private ShowMsgListDBController mShowMsgListDBController;

    @Override
    public void onDestroy() {
        // The receiver is removed first so no push can touch the list while the summary is
        // written.
        if (broadcastReceiver != null) {
            unregisterReceiver(broadcastReceiver);
            broadcastReceiver = null;
        }
        if (mShowMsgListDBController == null) {
            mShowMsgListDBController = ShowMsgListDBController.getInstance(MsgToExpertActivity.this);
        }
        if (mShowMsgListDBController != null) {
            ShowMsgBean sb = new ShowMsgBean();
            // An empty list writes nothing; otherwise the last row becomes this conversation's
            // entry, keyed by "team_chat" + team_id, with count 0 and the existing pid and sort
            // carried over.
            if (msg_list.size() >= 1) {
                HistoryMsgListBean.HistoryMsg historyMsg = msg_list.get(msg_list.size() - 1);
                String pid = ShowMsgListDBController.getInstance(this).getPid("team_chat" + team_id);
                sb.setId(historyMsg.getId());
                sb.setGid("team_chat" + team_id);
                sb.setGname(team_name);
                sb.setGicon(team_icon);
                // The topic id is stored in the team_id slot of the summary.
                sb.setTeam_id(topic_id);
                sb.setPid(pid);
                // Image messages show as "[图片]" in the list preview.
                if (historyMsg.getMsgtype().equals("2")) {
                    sb.setContent("[图片]");
                } else {
                    sb.setContent(historyMsg.getContent());
                }
                sb.setCtime(historyMsg.getCtime());
                sb.setCount(0);
                sb.setImage(historyMsg.getImage());
                sb.setSort(mShowMsgListDBController.getSort("team_chat" + team_id));
                // Own messages use userName; team messages use the first hm username, or the team
                // name when no page has given one.
                if (historyMsg.getUid().equals(uid)) {
                    sb.setNickname(userName);
                } else if (hm != null && hm.size() >= 1) {
                    sb.setNickname(hm.get(0).getUsername());
                } else {
                    sb.setNickname(team_name);
                }
                mShowMsgListDBController.writeOne2DB(sb);
            }
        }
        // Restores adjust-pan mode that initView replaced with adjust-resize.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        super.onDestroy();
    }

    /**
     * Runs on one worker thread, handling paths in list order: each file is decoded with
     * subsampling 3, recompressed as JPEG, written to a new file, and its path posted as what 1 to
     * mHandler, which calls sendImgsMsg.
     */
    private void yasuoImg(final ArrayList<String> paths) {
        new Thread() {
            public void run() {
                // Local loop counter, separate from the field of the same name.
                int yasuoIndex = 0;
                while (yasuoIndex < paths.size()) {
                    System.out.println("~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~" + paths.get(yasuoIndex) + System.currentTimeMillis() + "start");
                    handler.sendEmptyMessage(0);
                    Bitmap image = null;
                    InputStream is = null;
                    try {
                        is = new FileInputStream(new File(paths.get(yasuoIndex)));
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inJustDecodeBounds = false;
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
                    // A file that cannot be decoded still posts what 1 with no path, so
                    // sendImgsMsg shows its "photo missing" toast and the loop moves on.
                    if (image == null) {
                        mHandler.obtainMessage(1).sendToTarget();
                        yasuoIndex++;
                        continue;
                    }
                    // recompress until the JPEG is at most 512 KB
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                    int options = 100;
                    // Quality starts at 100 and drops by 10 per pass; with sizes 900, 600 and 480
                    // KB it stops at quality 80. The size is whole KB by integer division, so 524
                    // 287 bytes (511 KB) passes.
                    while (baos.toByteArray().length / 1024 > 512) {
                        baos.reset();
                        options += -10;
                        image.compress(Bitmap.CompressFormat.JPEG, options,
                                baos);
                    }

                    File icon_file = null;
                    FileOutputStream fos = null;
                    try {
                        // The output file is named by the current milliseconds in the external
                        // storage root; a write failure sets icon_file to null so a null path is
                        // posted.
                        lastPhoto = System.currentTimeMillis();
                        icon_file = new File(Environment.getExternalStorageDirectory(), lastPhoto + ".jpg");
                        fos = new FileOutputStream(icon_file);
                        baos.writeTo(fos);
                    } catch (IOException e) {
                        e.printStackTrace();
                        icon_file = null;
                    } finally {
                        if (fos != null) {
                            try {
                                fos.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                                handler.sendEmptyMessage(1);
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
                    lastPhoto = System.currentTimeMillis();
                    // Posting through mHandler moves sendImgsMsg onto the UI thread, where the
                    // list and views may be changed.
                    Message msg = Message.obtain();
                    msg.what = 1;
                    msg.obj = icon_file == null ? null : icon_file.getAbsolutePath();
                    mHandler.sendMessage(msg);
                    System.out.println("~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~" + paths.get(yasuoIndex) + System.currentTimeMillis() + "end");
                    yasuoIndex++;
                }
            }

        }.start();
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    @Override
    protected void requestOthers(Operation operation) {
        // A request that ends another way for ADVISE_MSG marks the newest outgoing message unsent;
        // other operations are left alone.
        if (operation.equals(Operation.ADVISE_MSG)) {
            mb.setIs_send_success(false);
            msg_adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void failRequest(Operation operation) {
        // A failed ADVISE_MSG request marks mb unsent and redraws the list; other operations are
        // not handled here.
        if (operation.equals(Operation.ADVISE_MSG)) {
            mb.setIs_send_success(false);
            msg_adapter.notifyDataSetChanged();
        }
    }
}

/*
 * Runs a chat screen where the user exchanges text and image messages with a health adviser within
 * one consultation topic, and can end the topic and move on to a feedback screen. initView reads
 * the launch extras, loads the first page of history when a topic id is present, and registers a
 * receiver that appends pushed messages. initData creates the shared msg_list and its adapter and
 * wires a pull-down gesture that loads older pages. Each send adds a local message in the loading
 * state, then posts it, and the server's reply settles its flags and replaces topic_id. Picked
 * images are compressed on a worker thread and handed back through mHandler.
 */
package com.melmerio.person.view.activity.index.healthadvise;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.support.v4.content.FileProvider;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.igoodstore.quicklibrary.comm.util.JsonUtil;
import com.igoodstore.quicklibrary.comm.util.SharedPreUtil;
import com.igoodstore.quicklibrary.comm.util.ToastUtil;
import com.melmerio.app.common.adapter.yzp.DoctorWordtMsgViewAdapter;
import com.melmerio.core.model.bean.UserBaseBean;
import com.melmerio.m.melmerio.R;
import com.melmerio.person.support.photoutil.bean.imageloader.PhotoActivity;
import com.melmerio.person.view.activity.diagnose.FeedBackActivity;
import com.melmerio.person.view.activity.health.healthphoto.ImageDetailsActivity;
import com.melmerio.person_comm_library.PersonAppHolder;
import com.melmerio.person_comm_library.PersonConstant.Operation;
import com.melmerio.person_comm_library.ServiceURL;
import com.melmerio.person_comm_library.model.bean.GuwenIntroductionBean;
import com.melmerio.person_comm_library.model.bean.HistoryMsgListBean;
import com.melmerio.person_comm_library.model.bean.HistoryMsgListResp;
import com.melmerio.person_comm_library.model.bean.diagnose.DoctorDetails;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.model.bean.resp.UserInfoResp;
import com.melmerio.person_comm_library.model.yzp.FAQBean;
import com.melmerio.person_comm_library.model.yzp.MsgAdviseListBean;
import com.melmerio.person_comm_library.model.yzp.MsgResponseBean;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.request.http.callback.YSubscriber;
import com.melmerio.person_comm_library.util.Tools;
import com.melmerio.person_comm_library.view.BaseUserActivity;
import com.melmerio.person_comm_library.widget.ContainsEmojiEditText;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class DoctorWordMsgActivity extends BaseUserActivity implements View.OnClickListener, View.OnTouchListener {

    /**
     * Renders msg_list. Every change to msg_list or to a message's flags is followed by
     * notifyDataSetChanged on this adapter.
     */
    private DoctorWordtMsgViewAdapter msg_adapter;
    private MsgAdviseListBean.MsgInfo cur_msgInfo;
    private View view;
    /**
     * Avatar URL taken from the user-info reply; sendMsg puts it on outgoing text messages only
     * once it is known.
     */
    public String my_head_url;
    private TextView line_advise_layout;
    private View fl_loading;

    /**
     * UI控件
     */
    private View msg_select_photo, select_paizhao, select_xiangce, msg_photo;    /* 添加图片*/
    private ContainsEmojiEditText et_msg;/*编辑框*/
    private ListView lv_msg;/*消息详情展示界面*/
    private TextView no_msg_detail;
    private View no_msg;
    private TextView tv_welcome;
    private View msg_send;


    private View end_session_layout, advise_layout;

    /**
     * 参数传递数据
     */
    private String topic_id = "-1";
    private String icon;
    private String name;
    private String apply_id;
    private String doctor_id;
    private Bundle arguments;
    private DoctorDetails doctordetail_v;

    /**
     * Most recent locally created outgoing message. Before a new message replaces it, the next
     * send marks it finished.
     */
    private HistoryMsgListBean.HistoryMsg mb;
    /**
     * Page number for the next history request. After a page is shown it is incremented, and a
     * value of 1 selects the jump-to-newest scroll.
     */
    private int index = 1;
    /**
     * Gates the pull-down load. getHistoryMsg clears it while a request is in flight and sets it
     * again on an error or a non-empty page, but an empty page leaves it false.
     */
    private boolean pullable = true;
    /**
     * Millisecond timestamp naming the camera output file. onActivityResult rebuilds the same path
     * from it, so it must not change between the camera launch and the result.
     */
    private long lastPhoto = 0;
    private ArrayList<String> stringArrayExtra;
    private BroadcastReceiver broadcastReceiver;
    private IntentFilter intentFilter;
    private AlertDialog myDialog2;
    private String guwen_introduction;
    private NotificationManager manger;
    private ArrayList<HistoryMsgListBean.HistoryMsg> msg_list;
    /**
     * Counts successful sends, so the returned topic id is copied into arguments only on the first
     * one.
     */
    private int first_flag = 1;
    private String userName;

    /**
     * The Handler is created on the UI thread during construction, so its messages run there.
     * Worker threads and response callbacks post here to touch views: 1 sends a compressed image,
     * 2 and 3 scroll the list, 5 shows the session-ended layout and 111 hides the loading overlay.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    String imgPath = (String) msg.obj;
                    // obj is null when compression or writing failed, and sendImgsMsg then shows a
                    // toast instead of sending.
                    sendImgsMsg(imgPath);

                    if (msg_photo != null) {
                        msg_photo.setVisibility(View.GONE);
                    }
                    break;
                case 2:
                    //setSelection用在获取历史记录的时候
                    int position = (Integer) msg.obj;
                    // obj is the last index of msg_list, which jumps to the newest message on the
                    // first load.
                    lv_msg.setSelection(position);
                    break;
                case 3:
                    try {
                        int position3 = (Integer) msg.obj;
                        // The adapter is set again before selecting. obj is the last index of the
                        // page just prepended. For a page of 20 messages obj is 19, so the
                        // selection is 18, which keeps the view near the boundary with the earlier
                        // messages.
                        lv_msg.setAdapter(msg_adapter);
                        if (position3 > 1) {
                            lv_msg.setSelection(position3 - 1);
                        } else {
                            lv_msg.setSelection(position3);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
                case 5:
                    end_session_layout.setVisibility(View.VISIBLE);
                    advise_layout.setVisibility(View.GONE);
                    line_advise_layout.setVisibility(View.GONE);
                    break;
                case 111:
                    fl_loading.setVisibility(View.GONE);
            }
        }
    };
    /**
     * Counts history loads so the full-screen progress bar shows only on the first one. onStart
     * and beforeLoading both increment it.
     */
    private int time = 1;

    @Override
    protected View initView() {
        // index is reset so the first history page scrolls to the newest message.
        index = 1;
        // Resizing makes the list shrink above the keyboard instead of being covered, and the
        // keyboard starts hidden.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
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
        no_msg.setVisibility(View.GONE);

        fl_loading = view.findViewById(R.id.fl_loading);
        msg_send = view.findViewById(R.id.msg_send);
        end_session_layout = view.findViewById(R.id.end_session_layout);
        advise_layout = view.findViewById(R.id.advise_layout);
        line_advise_layout = (TextView) view.findViewById(R.id.line_advise_layout);
        tv_welcome = (TextView) view.findViewById(R.id.tv_welcome);

        no_msg_detail = (TextView) view.findViewById(R.id.no_msg_detail);
        // Placeholder text asking the user to describe the problem in detail, noting that adviser
        // replies are for reference only.
        no_msg_detail.setText("请详细描述您的问题，方便我们给您正确的解答。专属顾问回复的内容仅作为参考，不代表医生诊断结果。");


        setRightBarVisible(View.VISIBLE);
        Drawable del = getResources().getDrawable(R.drawable.word_diagnose_exit);
        // setCompoundDrawables draws nothing unless the drawable has bounds, so the bounds are set
        // from its intrinsic minimum size.
        del.setBounds(0, 0, del.getMinimumWidth(), del.getMinimumHeight());
        right_bar.setText("");
        right_bar.setCompoundDrawables(del, null, null, null);
        view.setOnTouchListener(this);
        msg_send.setOnClickListener(this);


        // Extras are read only when arguments has not been set already. The send callbacks later
        // reuse this bundle to record the topic id.
        if (arguments == null) {
            arguments = getIntent().getExtras();
        }
        if (arguments != null) {
            topic_id = arguments.getString("topic_id");
            // The doctor avatar URL is built by prefixing the server image base to the relative
            // path from the extras. Incoming messages from the other side are given this icon.
            icon = ServiceURL.ImgUri + arguments.getString("doctor_img");
            name = arguments.getString("doctor_name");
            apply_id = arguments.getString("apply_id");
            doctor_id = arguments.getString("doctor_id");
            doctordetail_v = (DoctorDetails) arguments.getSerializable("doctordetail_v");
            // History exists only for an existing topic. A new consultation starts empty and gets
            // its topic id from the first send reply.
            if (!topic_id.equals("-1")) {
                getHistoryMsg();
            }
        }

        manger = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Cancels notification 11, which the receiver below also cancels whenever a message for
        // this topic arrives.
        manger.cancel(11);
        if (broadcastReceiver == null) {
            broadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // The pushed JSON is parsed as a history list and only its first entry is
                    // used. It is appended only if it belongs to the current topic, so pushes for
                    // other topics are ignored.
                    if (intent.getAction().equals("word_diagnose")) {
                        String json = intent.getStringExtra("new_msg");
                        HistoryMsgListBean parser = JsonUtil.fromJson(json, HistoryMsgListBean.class);
                        HistoryMsgListBean.HistoryMsg historyMsg = parser.getData().get(0);
                        historyMsg.setIcon(icon);
                        if (historyMsg.getTopic_id().equals(topic_id)) {
                            historyMsg.getContent();

                            msg_list.add(historyMsg);
                            msg_adapter.notifyDataSetChanged();
                            if (manger != null && !isFinishing()) {
                                manger.cancel(11);
                            }

                        }
                    }
                }
            };
        }
        intentFilter = new IntentFilter();
        intentFilter.addAction("word_diagnose");
        // From API 33 on, registered not exported, so only broadcasts sent from this app reach it.
        if (android.os.Build.VERSION.SDK_INT >= 33) {
            registerReceiver(broadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(broadcastReceiver, intentFilter);
        }

        // Tapping a message with an image opens the full-size viewer. Every "th_" in the URL is
        // removed, so ".../th_a.jpg" becomes ".../a.jpg".
        lv_msg.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                HistoryMsgListBean.HistoryMsg msg1 = msg_list.get(position);
                String image_url = msg1.getImage();
                if (image_url != null && image_url.length() > 0) {
                    Intent intent = new Intent(DoctorWordMsgActivity.this, ImageDetailsActivity.class);
                    intent.putExtra("image_path", image_url.replace("th_", ""));
                    startActivity(intent);
                }

            }
        });
        // Fetches the adviser introduction URL independently of the history load.
        getHealthConsultant();
        return view;
    }

    @Override
    protected void initData() {


        // The user-info request fills userName, which both send calls pass to the server.
        getUserInfo();
        // The list and adapter are created here, and every history page, pushed message and sent
        // message is added to this same list.
        msg_list = new ArrayList<>();
        msg_adapter = new DoctorWordtMsgViewAdapter(DoctorWordMsgActivity.this, msg_list);
        lv_msg.setAdapter(msg_adapter);
        // Loads an earlier page when the user drags down while the top row is visible. startY is
        // refreshed on each move, so a single move event must travel more than 50 px. For example,
        // a move from y=100 to y=160 triggers a load. It returns false so the ListView still
        // scrolls normally.
        lv_msg.setOnTouchListener(new View.OnTouchListener() {
            float startY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        float endY = event.getY();
                        ListView listView = (ListView) v;
                        if (listView.getFirstVisiblePosition() == 0
                                && endY - startY > 50.0F
                                && pullable && msg_list != null && msg_list.size() > 0) {
                            HistoryMsgListBean.HistoryMsg msg1 = msg_list.get(0);
                            // A first message with no server id is one still only local, and no
                            // page is requested for it.
                            if (msg1.getId() != null) {
                                getHistoryMsg();
                            }
                        }
                        startY = endY;
                        break;
                    case MotionEvent.ACTION_DOWN:
                        hideSoftinput(v);
                        startY = event.getY();
                        break;
                }
                return false;
            }
        });


    }

    /**
     * On errcode 0 the introduction URL is stored in guwen_introduction, and otherwise the server
     * message is toasted.
     */
    private void getHealthConsultant() {
        HttpFactory.getUserApi()
                .getAdviserIntroduction()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<GuwenIntroductionBean>() {
                    @Override
                    public void onNext(GuwenIntroductionBean guwenIntroductionBean) {
                        int responseCode = guwenIntroductionBean.getErrcode();
                        if (responseCode == 0) {
                            guwen_introduction = guwenIntroductionBean.getUrl();
                        } else {
                            ToastUtil.shortShow(guwenIntroductionBean.getErrmsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    /**
     * Takes the first entry of the reply. An empty name falls back to the cached user name, which
     * is used in the welcome line and in sends. A non-null icon is kept in my_head_url and also
     * saved to shared preferences under the same key.
     */
    private void getUserInfo() {
        HttpFactory.getUserApi().getUserInfo().
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new YSubscriber<BaseTResp<List<UserInfoResp>>>() {
                    @Override
                    public void onNext(BaseTResp<List<UserInfoResp>> listBaseTResp) {
                        UserInfoResp userInfo = listBaseTResp.getData().get(0);
                        if (userInfo.getName() != null && !userInfo.getName().equals("")) {
                            userName = userInfo.getName();
                        } else {
                            userName = PersonAppHolder.CacheData.getUserName();
                        }

                        String myicon = userInfo.getIcon();
                        tv_welcome.setText(userName + ",您好!");
                        if (myicon != null) {
                            my_head_url = myicon;
                            SharedPreUtil.setString(DoctorWordMsgActivity.this, "my_head_url", my_head_url);
                        }
                    }
                });
    }

    /**
     * The keyboard is hidden using the input field's window token, so the view passed in does not
     * affect the result.
     */
    public void hideSoftinput(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(et_msg.getWindowToken(), 0);
        }
    }


    @Override
    protected String setTitle() {
        // Shows the doctor's name in the title, or a generic consultation title when no name was
        // passed.
        return (name != null && name.length() > 0) ? name : "图文咨询";
    }

    @Override
    protected boolean isAccess() {
        return true;
    }


    /**
     * Handles the photo toggle, send, camera, album and the two buttons of the end-consultation
     * dialog that rightBarAction builds.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.msg_select_photo:
                int vi = msg_photo.getVisibility();

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

                // The panel is hidden first, then shown again only if it was GONE before the
                // click, so a click toggles it. A panel that was INVISIBLE ends up GONE.
                msg_photo.setVisibility(View.GONE);
                if (vi == View.VISIBLE) {
                    msg_photo.setVisibility(View.GONE);
                } else if (vi == View.GONE) {
                    msg_photo.setVisibility(View.VISIBLE);
                }

                break;
            case R.id.msg_send:
                // The photo panel is closed before sending so the input area returns to its normal
                // layout.
                if (msg_photo.getVisibility() == View.VISIBLE) {
                    msg_photo.setVisibility(View.GONE);
                }
                sendMsg();

                break;
            case R.id.select_paizhao:

                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The timestamp is stored before the capture starts, because onActivityResult
                // rebuilds the output file name from it.
                lastPhoto = System.currentTimeMillis();
                // The camera writes into external storage as msg_pic<ms>.jpg, exposed through the
                // app's file provider.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".quickfileprovider", new File(Environment.getExternalStorageDirectory(), "msg_pic" + lastPhoto + ".jpg")));
                startActivityForResult(intent, 100);

                break;
            case R.id.select_xiangce:
                Intent intent2 = new Intent(this, PhotoActivity.class);
                startActivityForResult(intent2, 200);
                break;
            // These two ids exist only in the dialog layout, whose buttons use this activity as
            // their listener.
            case R.id.id_cancel:
                myDialog2.dismiss();
                break;
            case R.id.id_confirm:
                myDialog2.dismiss();
                exitDiagnose();
                break;
        }
    }


    /**
     * 发送图片的操作
     */
    @SuppressLint("NewApi")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 100 is the camera. Its file path is rebuilt from lastPhoto because the camera
        // returns no path here.
        if (requestCode == 100) {
            if (resultCode != RESULT_OK) {
                return;
            }
            File temp = new File(Environment.getExternalStorageDirectory() + "/msg_pic" + lastPhoto + ".jpg");

            stringArrayExtra = new ArrayList<>();
            stringArrayExtra.add(temp.getAbsolutePath());
            // Only the first path's extension is checked. Accepted extensions are .jpg, .jpeg and
            // .png.
            if (!stringArrayExtra.get(0).endsWith(".jpg")
                    && !stringArrayExtra.get(0).endsWith(".jpeg")
                    && !stringArrayExtra.get(0).endsWith(".png")) {
                Toast.makeText(this, "图片格式错误,请重新选择", Toast.LENGTH_SHORT).show();

            } else {
                yasuoImg(stringArrayExtra);
            }
        } else if (requestCode == 200) {
            if (resultCode == RESULT_OK) {
                if (data == null) {
                    return;
                }
                stringArrayExtra = data.getStringArrayListExtra("images");
                if (!stringArrayExtra.get(0).endsWith(".jpg")
                        && !stringArrayExtra.get(0).endsWith(".jpeg")
                        && !stringArrayExtra.get(0).endsWith(".png")) {
                    Toast.makeText(this, "图片格式错误,请重新选择", Toast.LENGTH_SHORT).show();
                } else {
                    yasuoImg(stringArrayExtra);
                }
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Touching the root layout closes the keyboard and the photo panel. Returning true consumes
     * the event.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        msg_photo.setVisibility(View.GONE);
        return true;
    }

    /**
     * Adds the image as an outgoing message in the loading state, scrolls to it and uploads it. A
     * null path, meaning compression failed, only shows a toast.
     */
    private void sendImgsMsg(String path) {

        if (path == null) {
            Toast.makeText(this, "照片不存在", Toast.LENGTH_SHORT).show();
        } else {
            if (mb != null) {
                mb.setIs_loading_finsh(true);
                msg_adapter.notifyDataSetChanged();
            }
            mb = new HistoryMsgListBean.HistoryMsg();
            mb.setUid(PersonAppHolder.CacheData.getUid());
            long l = System.currentTimeMillis();
            // A 13-digit millisecond count cut to 10 characters drops its last three digits,
            // leaving whole seconds, which is the unit the history timestamps are compared in.
            String s = (l + "").substring(0, 10);
            mb.setIs_loading_finsh(false);
            mb.setCtime(s);
            mb.setImage(path);
            // Systype "0" marks the message as the user's own, matching how getHistoryMsg tags
            // messages whose uid equals the cached uid.
            mb.setSystype("0");

            msg_list.add(mb);
            if (msg_list.size() > 0) {
                msg_adapter.notifyDataSetChanged();
                lv_msg.setSelection(msg_list.size() - 1);
                view.setOnTouchListener(this);

                postImageMsg(path);
            }
        }
    }


    /**
     * Text is trimmed first, so blank input sends nothing. A non-blank message is cleared from the
     * box, shown at once in the loading state and then posted.
     */
    private void sendMsg() {
        String text_content = et_msg.getText().toString().trim();
        if (mb != null) {
            // The previous outgoing message stops showing its spinner before mb is reassigned.
            mb.setIs_loading_finsh(true);
            msg_adapter.notifyDataSetChanged();
        }
        if (text_content != null && text_content.length() > 0) {
            et_msg.setText("");
            mb = new HistoryMsgListBean.HistoryMsg();
            mb.setUid(PersonAppHolder.CacheData.getUid());

            long l = System.currentTimeMillis();
            String s = (l + "").substring(0, 10);

            mb.setIs_loading_finsh(false);
            mb.setCtime(s);
            mb.setSystype("0");
            mb.setContent(text_content);
            if (my_head_url != null) {
                mb.setIcon(my_head_url);
            }

            msg_list.add(mb);
            if (msg_list.size() > 0) {
                msg_adapter.notifyDataSetChanged();
                lv_msg.setSelection(msg_list.size() - 1);
                view.setOnTouchListener(this);

                postMsg(text_content);
            }
        }
    }

    /**
     * The message is captured in sentMsg because mb may be replaced by another send before this
     * reply arrives, and the reply must update the message it belongs to.
     */
    private void postImageMsg(String path) {
        final HistoryMsgListBean.HistoryMsg sentMsg = mb;

        HttpFactory.getFreeConsultationApi().
                sendConsultationImageMsg(userName, doctor_id, "2", path, topic_id, "5", apply_id).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new YSubscriber<MsgResponseBean>() {
                    @Override
                    public void onNext(MsgResponseBean msgResponseBean) {
                        if (msgResponseBean.getErrcode()==0) {
                            if (arguments == null) {
                                arguments = new Bundle();
                            }
                            sentMsg.setIs_loading_finsh(true);
                            msg_adapter.notifyDataSetChanged();

                            // The server returns the topic id. It replaces topic_id, so the first
                            // send of a new consultation turns "-1" into a real topic that later
                            // sends and history loads use.
                            topic_id = msgResponseBean.getTopic();
                            if (first_flag == 1) {
                                arguments.putString("topic_id", topic_id);
                                System.err.println(arguments);
                            }

                            first_flag++;

                        } else {
                            // A failed send shows the server message only when it is non-empty and
                            // marks the bubble as not sent.
                            if (!TextUtils.isEmpty(msgResponseBean.getErrmsg())){
                                ToastUtil.shortShow(msgResponseBean.getErrmsg());
                            }
                            sentMsg.setIs_send_success(false);
                            msg_adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On a transport error the spinner stops and the message is marked failed.
                        sentMsg.setIs_loading_finsh(true);
                        sentMsg.setIs_send_success(false);
                        msg_adapter.notifyDataSetChanged();
                    }
                });

    }

    /**
     * The same flow as postImageMsg for a text message: sentMsg pins the bubble, success stores
     * the returned topic, and failure or error marks it not sent.
     */
    private void postMsg(String text) {
        final HistoryMsgListBean.HistoryMsg sentMsg = mb;
        HttpFactory.getFreeConsultationApi().
                sendConsultationTextMsg(userName, doctor_id, "1", text, topic_id, "5", apply_id).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new YSubscriber<MsgResponseBean>() {
                    @Override
                    public void onNext(MsgResponseBean msgResponseBean) {
                        if (msgResponseBean.getErrcode()==0) {
                            if (arguments == null) {
                                arguments = new Bundle();
                            }

                            sentMsg.setIs_loading_finsh(true);
                            msg_adapter.notifyDataSetChanged();
                            topic_id = msgResponseBean.getTopic();

                            if (first_flag == 1) {
                                arguments.putString("topic_id", topic_id);
                                System.err.println(arguments);
                            }
                            first_flag++;
                        } else {
                            if (!TextUtils.isEmpty(msgResponseBean.getErrmsg())){
                                ToastUtil.shortShow(msgResponseBean.getErrmsg());
                            }
                            sentMsg.setIs_send_success(false);
                            msg_adapter.notifyDataSetChanged();
                        }


                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        sentMsg.setIs_loading_finsh(true);
                        sentMsg.setIs_send_success(false);
                        msg_adapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Loads the page given by index for the current topic and prepends it to msg_list. It does
     * nothing while topic_id is null or "-1". Clearing pullable stops the pull gesture from firing
     * a second request before this one ends.
     */
    private void getHistoryMsg() {
        if (topic_id != null && !topic_id.equals("-1")) {
            pullable = false;
            HttpFactory.getFreeConsultationApi().
                    getHealthAdviserHistoryMsg(String.valueOf(index), topic_id, "5").
                    observeOn(AndroidSchedulers.mainThread()).
                    subscribe(new YSubscriber<HistoryMsgListBean>() {
                        @Override
                        public void onStart() {

                            // Later loads show the small overlay while the list is on screen. The
                            // first load shows the full progress bar instead, and time is checked
                            // before it is incremented.
                            if (lv_msg.getVisibility() == View.VISIBLE && time != 1) {
                                fl_loading.setVisibility(View.VISIBLE);
                            }
                            if (time == 1) {
                                mProgressBar.setVisibility(View.VISIBLE);
                                time++;
                            }
                        }

                        @Override
                        public void onNext(HistoryMsgListBean historyMsgListBean) {


                            mProgressBar.setVisibility(View.GONE);
                            fl_loading.setVisibility(View.GONE);
                            if (historyMsgListBean.getErrcode() != 0) {
                                ToastUtil.shortShow(historyMsgListBean.getErrmsg());
                                pullable = true;
                            } else {
                                // An empty page means there is nothing older. The pull gesture
                                // stays disabled from then on, since only a non-empty page sets
                                // pullable again.
                                if (historyMsgListBean.getErrcode() == 0 && historyMsgListBean.getData().size() == 0) {
                                    ToastUtil.shortShow(R.string.no_more_jilu);
                                    pullable = false;
                                } else {
                                    pullable = true;
                                    List<HistoryMsgListBean.HistoryMsg> data2 = historyMsgListBean.getData();
                                    // The page is put into the natural ordering of HistoryMsg
                                    // before being prepended.
                                    Collections.sort(data2);
                                    // Only the page's first message is checked against msg_list.
                                    // If it is already present, the whole page is skipped to avoid
                                    // adding it twice.
                                    if (data2.size() > 0 && !msg_list.contains(data2.get(0))) {
                                        String uid = PersonAppHolder.CacheData.getUid();
                                        for (HistoryMsgListBean.HistoryMsg historyMsg : data2) {
                                            // Messages from another uid are tagged "1" and given
                                            // the doctor avatar, and the user's own are tagged
                                            // "0".
                                            if (!historyMsg.getUid().equals(uid)) {
                                                historyMsg.setSystype("1");
                                                historyMsg.setIcon(icon);
                                            } else {
                                                historyMsg.setSystype("0");
                                            }
                                        }
                                        msg_list.addAll(0, data2);
                                        // The whole list is scanned, not just the new page. A
                                        // message whose content is recognised as a question gets
                                        // is_FAQ set and its FAQ fetched. Messages not recognised
                                        // as questions keep the false flag and are checked again
                                        // on each later page.
                                        for (HistoryMsgListBean.HistoryMsg h : msg_list) {
                                            if (!h.isIs_FAQ()) {
                                                String content = h.getContent();
                                                boolean question = Tools.isQuestion(content);
                                                h.setIs_FAQ(question);
                                                if (question) {
                                                    getFAQ(Tools.getId(content), h.getId());
                                                }
                                            }
                                        }
                                    }
                                    if (msg_list.size() > 0 || cur_msgInfo != null) {

                                        // 通知ListView，数据已发生改变
                                        msg_adapter.notifyDataSetChanged();
                                        // 首次进入activity时跳转到最新消息处
                                        if (index == 1) {
                                            lv_msg.requestFocusFromTouch();
                                            Message msg = Message.obtain();
                                            msg.what = 2;
                                            msg.obj = msg_list.size() - 1;
                                            mHandler.sendMessage(msg);
                                        } else {
                                            Message msg = Message.obtain();
                                            msg.what = 3;
                                            msg.obj = data2.size() - 1;

                                            mHandler.sendMessage(msg);
                                        }

                                        // The root touch handler is set again so tapping outside
                                        // the list closes the keyboard and the photo panel.
                                        view.setOnTouchListener(DoctorWordMsgActivity.this);

                                        index++;
                                    }
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // On failure the gesture is enabled again so the user can retry, and
                            // both loading indicators are hidden.
                            super.onError(e);
                            pullable = true;
                            mProgressBar.setVisibility(View.GONE);
                            fl_loading.setVisibility(View.GONE);
                        }
                    });
        }


    }

    @Override
    protected Object processResponseJson(String result, Operation operation) {
        Object mobject;
        if (operation.equals(Operation.UserInfo)) {
            mobject = mGson.fromJson(result, new TypeToken<BaseTResp<List<UserInfoResp>>>() {
            }.getType());
        } else if (operation.equals(Operation.ADVISE_MSG)) {
            mobject = mGson.fromJson(result, MsgResponseBean.class);
        } else if (operation.equals(Operation.MSG_LIST)) {
            mHandler.sendEmptyMessage(111);
            mobject = mGson.fromJson(result, HistoryMsgListBean.class);
        } else if (operation.equals(Operation.NOTIFY_SERVICE) || operation.equals(Operation.EXIT_WORD_DIAGNOSE)) {
            mobject = mGson.fromJson(result, UserBaseBean.class);
        } else {
            mobject = null;
        }
        return mobject;
    }

    @Override
    protected void processJsonData(Object result, Operation operation) {

        if (operation.equals(Operation.UserInfo)) {
            UserInfoResp userInfo = ((BaseTResp<List<UserInfoResp>>) result).getData().get(0);
            if (userInfo.getName() != null && !userInfo.getName().equals("")) {
                userName = userInfo.getName();
            } else {
                userName = PersonAppHolder.CacheData.getUserName();
            }
            String myicon = userInfo.getIcon();
            tv_welcome.setText(userName + ",您好!");
            if (myicon != null) {
                my_head_url = myicon;
                SharedPreUtil.setString(DoctorWordMsgActivity.this, "my_head_url", my_head_url);
            }
        } else if (operation.equals(Operation.ADVISE_MSG)) {
            MsgResponseBean mrb = (MsgResponseBean) result;
            if (mrb.getErrcode() == 0) {
                if (arguments == null) {
                    arguments = new Bundle();
                }
                mb.setIs_loading_finsh(true);
                msg_adapter.notifyDataSetChanged();
                topic_id = mrb.getTopic();
                if (first_flag == 1) {
                    arguments.putString("topic_id", topic_id);
                    System.err.println(arguments);
                }
                first_flag++;
            } else {
                Toast.makeText(this, mrb.getErrmsg(), Toast.LENGTH_SHORT).show();
            }


        } else if (operation.equals(Operation.MSG_LIST)) {
            HistoryMsgListBean hmlb = (HistoryMsgListBean) result;
            if (hmlb.getErrcode() != 0) {
                Toast.makeText(this, hmlb.getErrmsg(), Toast.LENGTH_SHORT).show();
                pullable = true;
            } else {
                // An empty page disables the pull gesture, as in getHistoryMsg but without the
                // toast.
                if (hmlb.getErrcode() == 0 && hmlb.getData().size() == 0) {
                    pullable = false;
                } else {
                    pullable = true;
                    List<HistoryMsgListBean.HistoryMsg> data2 = hmlb.getData();


                    Collections.sort(data2);
                    if (data2.size() > 0 && !msg_list.contains(data2.get(0))) {
                        String uid = PersonAppHolder.CacheData.getUid();

                        for (HistoryMsgListBean.HistoryMsg historyMsg :
                                data2) {
                            if (!historyMsg.getUid().equals(uid)) {
                                historyMsg.setSystype("1");
                                historyMsg.setIcon(icon);
                            } else {
                                historyMsg.setSystype("0");
                            }
                        }
                        msg_list.addAll(0, data2);


                        for (HistoryMsgListBean.HistoryMsg h : msg_list) {
                            if (!h.isIs_FAQ()) {
                                String content = h.getContent();
                                boolean question = Tools.isQuestion(content);
                                h.setIs_FAQ(question);

                                if (question) {

                                    getFAQ(Tools.getId(content), h.getId());
                                }
                            }
                        }
                    }


                    if (msg_list.size() > 0 || cur_msgInfo != null) {


                        // 通知ListView，数据已发生改变
                        msg_adapter.notifyDataSetChanged();
                        // 首次进入activity时跳转到最新消息处
                        if (index == 1) {
                            lv_msg.requestFocusFromTouch();
                            Message msg = Message.obtain();
                            msg.what = 2;
                            msg.obj = msg_list.size() - 1;
                            mHandler.sendMessage(msg);
                        } else {
                            Message msg = Message.obtain();
                            msg.what = 3;
                            /**
                             * android:lv_msg.setSelection(arg1)
                             * 和lv_msg.setSelectionFromTop(arg1,arg2) arg1是要用该值所在的listview在竖直方向代表的值，并不是数组当中的ID
                             */
                            msg.obj = data2.size() - 1;

                            mHandler.sendMessage(msg);
                        }

                        view.setOnTouchListener(DoctorWordMsgActivity.this);

                        index++;
                    }
                }
            }
        } else if (operation.equals(Operation.EXIT_WORD_DIAGNOSE)) {
            UserBaseBean ub = (UserBaseBean) result;

            // The feedback screen opens only on errcode 0. A null result does nothing.
            if (ub != null && ub.getErrcode() == 0) {
                evaluateDoctor();
            }
        }
    }

    /**
     * The receiver is unregistered here because it was registered in initView. The soft-input mode
     * is switched to pan, and an open end-consultation dialog is dismissed before the window goes
     * away.
     */
    @Override
    public void onDestroy() {
        manger = null;
        if (broadcastReceiver != null) {
            unregisterReceiver(broadcastReceiver);
            broadcastReceiver = null;
        }
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        if (myDialog2 != null && myDialog2.isShowing()) {
            myDialog2.dismiss();
        }
        myDialog2 = null;
        super.onDestroy();
    }

    /**
     * Compresses each path on a new worker thread and posts one what=1 message per path to
     * mHandler. Each message carries the new file's path, or null if decoding or writing failed.
     */
    private void yasuoImg(final ArrayList<String> paths) {
        new Thread() {
            public void run() {
                int yasuoIndex = 0;
                while (yasuoIndex < paths.size()) {
                    System.out.println("~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~" + paths.get(yasuoIndex) + System.currentTimeMillis() + "start");
                    InputStream fis = null;
                    Bitmap compressImage = null;
                    try {
                        fis = new FileInputStream(new File(paths.get(yasuoIndex)));
                        BitmapFactory.Options opts = new BitmapFactory.Options();       //创建一个参数集对象
                        opts.inJustDecodeBounds = false;
                        // A sample size above 1 makes the decoder return a bitmap smaller than the
                        // source in both dimensions, reducing memory and output size.
                        opts.inSampleSize = 3;                                          //长宽的缩减比例
                        compressImage = BitmapFactory.decodeStream(fis, null, opts);

                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } finally {
                        if (fis != null) {
                            try {
                                fis.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    // An unreadable file still posts what=1, with a null obj, so the user sees the
                    // "photo does not exist" toast.
                    if (compressImage == null) {
                        mHandler.sendEmptyMessage(1);
                        yasuoIndex++;
                        continue;
                    }
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    compressImage.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                    int options = 100;
                    // The check uses integer kilobytes, so it stops once the size is below
                    // 513×1024 bytes. For example, 525,000 bytes is 512 KB and passes. Each pass
                    // re-encodes from the bitmap at 10 points lower quality.
                    while (baos.toByteArray().length / 1024 > 512) {	//循环判断如果压缩后图片是否大于512kb,大于继续压缩

                        baos.reset();//重置baos即让下一次的写入覆盖之前的内存数据
                        options -= 10;//图片质量每次减少10
                        compressImage.compress(Bitmap.CompressFormat.JPEG, options, baos);//将压缩后的图片保存到baos中
                    }
                    FileOutputStream outStream = null;
                    File icon_file = null;
                    boolean written = false;
                    try {

                        // Each compressed image is written to a new file in the external storage
                        // root, named after the current time in milliseconds.
                        lastPhoto = System.currentTimeMillis();
                        icon_file = new File(Environment.getExternalStorageDirectory(), lastPhoto + ".jpg");

                        outStream = new FileOutputStream(icon_file);
                        baos.writeTo(outStream);
                        written = true;
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        if (outStream != null) {
                            try {
                                outStream.close();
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
                        } else {
                            if (baos != null) {
                                try {
                                    baos.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                    lastPhoto = System.currentTimeMillis();
                    Message msg = Message.obtain();
                    msg.what = 1;
                    // The path is sent only if the bytes were written. Otherwise sendImgsMsg
                    // receives null.
                    msg.obj = written ? icon_file.getAbsolutePath() : null;
                    mHandler.sendMessage(msg);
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
    protected void requestOthers(Operation operation, String errorMessage) {
        mHandler.sendEmptyMessage(111);
        if (operation.equals(Operation.ADVISE_MSG)) {
            mb.setIs_send_success(false);
            msg_adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void failRequest(Operation operation) {
        if (operation.equals(Operation.ADVISE_MSG)) {
            mb.setIs_send_success(false);
            mb.setIs_loading_finsh(true);
            msg_adapter.notifyDataSetChanged();
        }

    }

    /**
     * Fetches the FAQ whose id was parsed from a question message. Its title and content are
     * copied onto the first message in msg_list whose id equals item_id. Exceptions while applying
     * the reply are caught so the list is left as it was.
     */
    private void getFAQ(String id, final String item_id) {
        HttpFactory.getFreeConsultationApi().
                getFAQ(id, "").
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new YSubscriber<BaseTResp<FAQBean>>() {
                    @Override
                    public void onNext(BaseTResp<FAQBean> faqBeanBaseTResp) {
                        try {
                            FAQBean faqInfo = faqBeanBaseTResp.getData();
                            if (faqInfo != null) {
                                for (HistoryMsgListBean.HistoryMsg h : msg_list) {
                                    if (h.getId() != null && h.getId().equals(item_id)) {
                                        h.setFaq_content(faqInfo.getQcontent());

                                        h.setFaq_title(faqInfo.getQtitle());
                                        break;
                                    }
                                }
                                msg_adapter.notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    protected void beforeLoading(Operation o) {
        if (o.equals(Operation.MSG_LIST)) {
            if (time == 1) {
                handler.sendEmptyMessage(0);
                time++;
            }
        }
    }

    @Override
    protected void rightBarAction() {
        // Ending is offered only once a topic exists. The confirm and cancel buttons route to
        // onClick, where confirm calls exitDiagnose.
        if (!topic_id.equals("-1")) {
            myDialog2 = new AlertDialog.Builder(this).create();
            myDialog2.setCanceledOnTouchOutside(true);
            myDialog2.show();
            Window window = myDialog2.getWindow();
            window.setContentView(R.layout.ydy_alertdialog_view);
            TextView content = (TextView) window.findViewById(R.id.id_contents);
            TextView id_tips = (TextView) window.findViewById(R.id.id_tips);
            TextView bt_ok = (TextView) window.findViewById(R.id.id_confirm);
            TextView bt_cancel = (TextView) window.findViewById(R.id.id_cancel);

            content.setText("确定结束当前问诊?");
            id_tips.setText("提示");

            bt_ok.setOnClickListener(this);
            bt_cancel.setOnClickListener(this);
        }
    }

    /**
     * Asks the server to close this doctor's topic. Any reply delivered to onNext opens the
     * feedback screen, while an error stays on this screen.
     */
    private void exitDiagnose() {
        HttpFactory.getDiagnosisApi().overTopicsConsult(doctor_id, topic_id).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new YSubscriber<BaseTResp<HistoryMsgListResp.HistoryMsg>>() {
                    @Override
                    public void onNext(BaseTResp<HistoryMsgListResp.HistoryMsg> historyMsgBaseTResp) {
                        evaluateDoctor();
                    }
                });
    }

    /**
     * Opens the feedback screen with the doctor details, apply id, doctor id and consult type "2",
     * then finishes this activity so Back does not return to the closed consultation.
     */
    private void evaluateDoctor() {
        Intent intent = new Intent(this, FeedBackActivity.class);
        Bundle bundle = new Bundle(); //存储要一起发送的数据
        bundle.putSerializable("doctordetail_v", doctordetail_v); //携带doctordetail对象，在跳转的页面获取该参数
        bundle.putString("apply_id_tuwen", apply_id);
        bundle.putString("doctor_id_tuwen", doctor_id);
        bundle.putString("consult_type", "2");
        intent.putExtras(bundle); //附带上额外的数据
        startActivity(intent); //启动跳转
        finish();
    }
}

/*
 * Shows the text-chat side of a video consultation as a scrolling RecyclerView list, and lets the
 * patient send text and photos. A BroadcastReceiver built in initUI turns doctor-side events into
 * list items. Those events cover chat, case-history edits, diagnosis, test lists, application
 * forms, prescriptions and device orders. Most events add a system notice followed by a doctor
 * content card, and the card's view type selects its layout in VideoMsgAdviseAdapter. The buf_
 * fields keep the last value seen for each record field, so an edit, a withdrawal and a plain
 * repeat can be told apart. mData is shared by the adapter, the presenter (through getData) and
 * mHandler, and a one-second Timer drives the elapsed-time label through that handler.
 */
package com.melmerio.person_comm_library.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.igoodstore.quicklibrary.comm.base.BaseRecycleViewFragment;
import com.igoodstore.quicklibrary.comm.util.DialogUtil;
import com.igoodstore.quicklibrary.comm.util.ImageUtil;
import com.igoodstore.quicklibrary.comm.util.JsonUtil;
import com.igoodstore.quicklibrary.comm.util.SharedPreUtil;
import com.igoodstore.quicklibrary.comm.util.StringUtil;
import com.igoodstore.quicklibrary.comm.util.ToastUtil;
import com.igoodstore.quicklibrary.comm.util.log.LogUtil;
import com.melmerio.person_comm_library.PersonAppHolder;
import com.melmerio.person_comm_library.PersonConstant;
import com.melmerio.person_comm_library.R;
import com.melmerio.person_comm_library.model.bean.NewHealthGuidance;
import com.melmerio.person_comm_library.model.bean.VideoQxOrderResp;
import com.melmerio.person_comm_library.model.bean.diagnose.BeChaoBean;
import com.melmerio.person_comm_library.model.bean.diagnose.DoctorDetails;
import com.melmerio.person_comm_library.model.bean.diagnose.XinDianTuBean;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.model.bean.resp.UserInfoResp;
import com.melmerio.person_comm_library.model.yzp.VideoWordDiagnoseMsgBean;
import com.melmerio.person_comm_library.model.yzp.WesternDrugListBean;
import com.melmerio.person_comm_library.request.socket.PersonVideoHandler;
import com.melmerio.person_comm_library.util.Tools;
import com.melmerio.person_comm_library.widget.yzp.ContainsEmojiEditText;
import com.melmerio.person_pharmacy_library.support.javavisit.VideoClientNet;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.ReceiveChatMsgEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSCheckListBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSDrugListBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSWesternDrugListBean;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 视频 -> 图文Fragment
 */
public class VideoMsgAdviseFragment
        extends BaseRecycleViewFragment<VideoWordDiagnoseMsgBean, VideoMsgAdvisePresenter, VideoMsgAdviseAdapter>
        implements View.OnClickListener, View.OnTouchListener, VideoMsgAdviseContract.IVideoMsgAdviseView  {

    /**
     * Label for the consultation clock. Only the TIMING case of mHandler writes to it, never the
     * timer thread directly.
     */
    private TextView mTimeCountTV;
    /**
     * Daemon timer, since it is constructed with true. It is created in initView and cancelled and
     * cleared in onDestroy, and its only task is mTimerTask.
     */
    private Timer mTimer;
    /**
     * Copied from the "doc_type" argument and reported through isTeam. It stays false when the
     * fragment has no arguments.
     */
    private boolean mDocType;
    /**
     * Fixed notice texts that are added to the list as system items, and most of them are also
     * passed to VideoClientNet's fmsMBean_setSystemInfomation. The _INVALID variants always go
     * with view type 8. Most of the saved or issued texts go with view type 4.
     */
    public static final String ZHU_SHU = "【系统消息】医生修改保存了【主诉】";                                      //主诉历史
    public static final String XIAN_BING = "【系统消息】医生修改保存了【现病史】";                                          //现病史历史
    public static final String JI_WANG = "【系统消息】医生修改保存了【既往史】";                                            //既往史
    public static final String WEIGHT = "【系统消息】医生修改保存了【体重】";                                            //体重
    public static final String DIAGNOSE = "【系统消息】医生修改保存了【诊断】";                                               //新 建议诊断
    public static final String ADVICE = "【系统消息】医生修改保存了【医生建议】";                                          //医生建议
    public static final String EXAMINE = "【系统消息】医生建议做如下【检验项目】";                              //检验项目
    public static final String CHECK = "【系统消息】医生建议做如下【检查项目】";                                    //检查项目
    public static final String ZHI_DAO = "【系统消息】医生修改保存了【健康指导意见】";                                     //健康指导意见
    public static final String GUO_MIN = "【系统消息】医生修改保存了【药物过敏史】";                                      //药物过敏史
    public static final String XI_YAO = "【系统消息】医生开具了【西药处方】";                                          //西药处方
    public static final String CHINESE_MEDICINE = "【系统消息】医生开具了【草药处方】";                                    //草药处方
    public static final String WEIGHT_INVALID = "【系统消息】医生撤销了【体重】";                                            //体重
    public static final String DIAGNOSE_INVALID = "【系统消息】医生撤销了【诊断】";                                               //新 建议诊断
    public static final String ADVICE_INVALID = "【系统消息】医生撤销了【医生建议】";                                          //医生建议
    public static final String ZHU_SHU_INVALID = "【系统消息】医生撤销了【主诉】";                                      //主诉历史
    public static final String XIAN_BING_INVALID = "【系统消息】医生撤销了【现病史】";                                          //现病史历史
    public static final String JI_WANG_INVALID = "【系统消息】医生撤销了【既往史】";                                            //既往史
    public static final String QI_XIE_ORDER = "【系统消息】医生已为您开出了器械购置单。";                                            //器械订单
    public static final String B_SCAN = "【系统消息】医生填写了【B超申请单】";                                            //B超申请单
    public static final String XIN_DIAN_TU = "【系统消息】医生填写了【心电图申请单】";                                            //心电图申請單
    public static final String EXAMINE_INVALID = "【系统消息】医生建撤销了【检验项目】";                    //检验项目
    public static final String CHECK_INVALID = "【系统消息】医生撤销了【检查项目】";                          //检查项目
    public static final String GUO_MIN_INVALID = "【系统消息】医生撤销了【药物过敏史】";                            //药物过敏史
    public static final String ZHI_DAO_INVALID = "【系统消息】医生撤销了【健康指导意见】";                        //健康指导意见
    /**
     * The reason from a doctorStatusChange event is appended straight after this prefix, with no
     * separator added.
     */
    public static final String DOCTOR_OUT_LINE = "【系统消息】医生已离开,离开原因:";//医生已离开
    public static final String DOCTOR_ON_LINE = "【系统消息】医生已在线";//医生已在线
    /**
     * Handler what code for a finished image upload. It differs from 1 (a picked image to send)
     * and from TIMING, so handleMessage can tell the three apart.
     */
    private final int NOTICE_IMAGE = 101;
    /**
     * Handler what code that mTimerTask posts once a second.
     */
    private final int TIMING = 11;
    /**
     * The live chat list. initData creates it and hands it to the adapter, getData returns it to
     * the presenter, and the receiver appends to it. The chat_id in send success or fail
     * broadcasts is a position in this list.
     */
    private List<VideoWordDiagnoseMsgBean> mData;
    /**
     * Scratch references to the latest system notice and the latest doctor content item. Every
     * branch assigns a fresh bean before filling it, so items already added are not overwritten by
     * later events.
     */
    private VideoWordDiagnoseMsgBean mMsgSys, mMsgCur;

    /**
     * Built in initUI only while it is null. onDestroy unregisters it from the activity and then
     * clears it.
     */
    private BroadcastReceiver mBroadcastReceiver;
    /**
     * The last device order parsed from a "video_qi_xie_order" broadcast. Only its goods detail
     * URL is copied into the chat item.
     */
    private VideoQxOrderResp mVideoQxOrderResp;
    /**
     * User records parsed from the "userinfo" preference. The first entry's name is sent as the
     * patient name with every text message.
     */
    private List<UserInfoResp> mUserInfoList;
    /**
     * Panel holding the camera and album choices. The add button toggles it, and most other taps,
     * root touches and sends hide it.
     */
    private View mMsgPhotoView;
    private ContainsEmojiEditText mEjET;
    /**
     * The last non-empty value seen for each record field, starting empty. An empty buffer means
     * nothing is shown for that field yet. That is what decides between posting a withdrawal
     * notice and ignoring an empty update.
     */
    private String buf_zhusu = "", buf_xianbing = "", buf_jiwang = "", buf_tizhong = "", buf_zhenduan = "", buf_jianyi = "", buf_jianyan = "", buf_jiancha = "", buf_zhidao = "", buf_guomin = "";
    /**
     * Serial numbers of the B-scan and ECG application forms from the previous check-list
     * broadcast. Each new broadcast is diffed against these arrays to find voided forms and new
     * forms.
     */
    private String[] buf_bChaos = new String[]{}, buf_xinDiantus = new String[]{};
    /**
     * Timestamp used to name the camera output file. onActivityResult rebuilds the same path from
     * it, so it must keep its value between launching the camera and receiving the result.
     */
    private long mLastPhotoTime = 0;
    /**
     * The doctor name and avatar come from the arguments and are stamped on the doctor cards built
     * from record events. The user avatar is read from the "my_head_url" preference.
     */
    private String mDoctorName = "", mDoctorAvatar = "", mUserAvatar = "";
    /**
     * Current user id from PersonAppHolder.CacheData, sent along with each uploaded image URL.
     */
    private String mUid;
    /**
     * Room id and doctor details are set only by the constructor. Both text sends and image
     * uploads use the room id as a string and mDoctorDetails.getData().getMember_name() as the
     * doctor.
     */
    private int mRoomId;
    private DoctorDetails mDoctorDetails;
    /**
     * Static, so every instance shares it and it outlives a single fragment. mTimerTask adds one
     * each second, and the TIMING case renders it.
     */
    public static int LAST_TIME = 0;//保存上次停止通话的问诊计时时间

    /**
     * 设置 问诊计时
     */
    public void setLastTime(int x) {
        // Lets the host resume the clock. For example, setLastTime(90) makes the next tick show
        // the formatted time for 91 seconds.
        LAST_TIME = x;
    }

    @Override
    public String getUserAvatar() {
        return mUserAvatar;
    }


    public void setLastPhotoTime(long time) {
        // Replaces the stamp that the camera result path is rebuilt from. Changing it between the
        // camera launch and its result makes onActivityResult look for a file with a different
        // name.
        mLastPhotoTime = time;
    }

    @Override
    public Handler getHandler() {
        // Exposes mHandler so callers can post what=1 (send a picked image), NOTICE_IMAGE or
        // TIMING messages to the same dispatch used here.
        return mHandler;
    }

    @Override
    public List<VideoWordDiagnoseMsgBean> getData() {
        // Returns the live list rather than a copy. Anyone who changes it has to notify the
        // adapter for the change to show.
        return mData;
    }

    @Override
    public String getDoctorName() {
        return mDoctorName;
    }


    /**
     * Lint's ValidFragment check is suppressed because this fragment takes constructor arguments.
     * The room id and doctor details are set only here.
     */
    @SuppressLint("ValidFragment")
    public VideoMsgAdviseFragment(int roomId, DoctorDetails doctorDetails) {
        mRoomId = roomId;
        mDoctorDetails = doctorDetails;
    }

    @Override
    public boolean isTeam() {
        // Value of the "doc_type" argument, or false when no arguments were given.
        return mDocType;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.word_diagnose;
    }

    @Override
    public void initAdapter() {
        // The adapter gets an image-click callback plus this fragment. A click opens
        // ImageDetailsFragment in place of R.id.diagnose_content and adds it to the back stack, so
        // Back returns to the chat.
        mAdapter = new VideoMsgAdviseAdapter(new VideoMsgAdviseAdapter.onImageClickListener() {
            @Override
            public void imageClick(String path) {
                // Items without an image path are ignored, so no detail page opens for them.
                if (StringUtil.isNotEmpty(path)) {
                    getActivity().getSupportFragmentManager().beginTransaction()
                            .replace(R.id.diagnose_content, ImageDetailsFragment.newInstance(path), "image_fragment")
                            .addToBackStack(null).commit();
                }

            }
        }, this);
    }

    @Override
    public void initView(View view) {
        // First tick after one second, then one every second. The task only increments LAST_TIME
        // and posts TIMING, so the label is updated by the handler rather than from the timer
        // thread.
        mTimer = new Timer(true);
        mTimer.schedule(mTimerTask, 1000, 1000);
        // Without arguments, the doctor name and avatar keep their empty defaults and isTeam stays
        // false.
        Bundle arguments = getArguments();
        if (arguments != null) {
            mDoctorName = arguments.getString("doc_name");
            // The raw "doc_icon" value is turned into a full head-picture URL by
            // PersonAppHolder.CacheData before it is stored.
            mDoctorAvatar = PersonAppHolder.CacheData.getUserInfoHeadPicUrl(arguments.getString("doc_icon"));
            mDocType = arguments.getBoolean("doc_type");
        }
        mUserAvatar = SharedPreUtil.getString(getActivity(), "my_head_url", "");//获取当前正在使用中的网络URL
        // initUI runs initData, which calls mAdapter.setNewData, so the adapter must already exist
        // when initView runs.
        initUI(view);
    }

    @Override
    public void onStart() {
        // Focus moves to the input box every time the fragment starts.
        mEjET.requestFocus();
        super.onStart();
    }

    @Override
    public void onDestroy() {
        // The receiver is registered on the activity, so it has to be unregistered here to stop
        // delivery to a destroyed fragment. Clearing it lets a later initUI build a new one.
        if (mBroadcastReceiver != null) {
            getActivity().unregisterReceiver(mBroadcastReceiver);
            mBroadcastReceiver = null;
        }
        // Returns the window to pan mode with a hidden keyboard, undoing the resize mode set in
        // initUI.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);//复位
        // Cancelling stops mTimerTask, so LAST_TIME stops counting while no chat fragment is
        // alive. Its last value stays in the static field for the next instance.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        super.onDestroy();
    }

    /**
     * 这是父类抽象方法，子类必须实现
     * 获取值Presenter实例
     */
    @Override
    public void initPresenter() {
        mPresenter = new VideoMsgAdvisePresenter(this);
    }

    private void initUI(View view) {
        // Resize mode shrinks the window when the keyboard opens. The list, stacked from its end,
        // then keeps its last items visible above the input row.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        mMsgPhotoView = view.findViewById(R.id.msg_photo);
        mEjET = (ContainsEmojiEditText) view.findViewById(R.id.et_msg);
        mTimeCountTV = (TextView) view.findViewById(R.id.tv_time_count);
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        // Stacking from the end keeps the newest message at the bottom even when the list is
        // shorter than the screen.
        linearLayoutManager.setStackFromEnd(true);
        findView(R.id.msg_select_photo).setOnClickListener(this);
        findView(R.id.select_paizhao).setOnClickListener(this);
        findView(R.id.select_xiangce).setOnClickListener(this);
        findView(R.id.iv_exit).setOnClickListener(this);
        findView(R.id.msg_send).setOnClickListener(this);
        // The back control is shown and wired only inside ThirdVideoAdviseActivity. onClick routes
        // it to setVideoSessionIsFull.
        if (getActivity() instanceof ThirdVideoAdviseActivity) {
            findView(R.id.backid).setVisibility(View.VISIBLE);
            findView(R.id.backid).setOnClickListener(this);
        }

        mEjET.setOnClickListener(this);
        // Touches on the root view go to onTouch, which hides the keyboard and the photo panel.
        view.setOnTouchListener(this);

        // The list has to exist before the receiver can append to it, so initData runs before the
        // receiver is registered.
        initData();
        if (mBroadcastReceiver == null)
            mBroadcastReceiver = new BroadcastReceiver() {

                @SuppressWarnings("unchecked")
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Each action appends items to mData and, in most branches, forwards the
                    // notice text to VideoClientNet. After the chain, the list always scrolls to
                    // its last item. Registered actions with no branch here, such as
                    // "video_doctorstop visit" and "video_doctor_triage", only reach that final
                    // scroll.
                    String msg = "";
                    // A disconnect adds no item; only the trailing scroll runs.
                    if (intent.getAction().equals("video_disconnect")) {
                        // 断开连接时不处理
                    } else if (intent.getAction().equals("video_qi_xie_order")) {//接受到器械订单
                        // The JSON extra is parsed into VideoQxOrderResp. An empty extra, or an
                        // order without a goods detail URL, adds nothing.
                        String jsonCode = intent.getStringExtra("video_qixie_content");
                        if (StringUtil.isNotEmpty(jsonCode)) {
                            mVideoQxOrderResp = JsonUtil.fromJson(jsonCode, VideoQxOrderResp.class);
                            if (StringUtil.isNotEmpty(mVideoQxOrderResp.getApp_goods_detail_url())) {
                                mMsgSys = new VideoWordDiagnoseMsgBean();
                                mMsgSys.getChatMsg().setMsg(QI_XIE_ORDER);
                                mMsgSys.getChatMsg().setApp_goods_detail_url(mVideoQxOrderResp.getApp_goods_detail_url());
                                mMsgSys.getChatMsg().setMsgTime(System.currentTimeMillis());
                                // View type 12 is the device order card, which carries the goods
                                // detail URL.
                                mMsgSys.setViewType(12);
                                mData.add(mMsgSys);
                                mAdapter.notifyDataSetChanged();
                                mRecyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
                            }
                        }
                    } else if (intent.getAction().equals("video_send success")) {
                        // chat_id is used directly as an index into mData, so it must point at the
                        // item added when the message was sent. State 0 marks that item as sent
                        // and state 1 as failed.
                        int chat_id = intent.getExtras().getInt("chat_id");//获取信息列表的位置
                        mData.get(chat_id).setMsg_state(0);
                        mAdapter.notifyDataSetChanged();

                    } else if (intent.getAction().equals("video_send fail")) {
                        int chat_id = intent.getExtras().getInt("chat_id");//获取信息列表的位置
                        mData.get(chat_id).setMsg_state(1);
                        mAdapter.notifyDataSetChanged();

                    } else if (intent.getAction().equals("video_receivechat")) {

                        // Chat events arrive as a serializable ReceiveChatMsgEvent extra.
                        ReceiveChatMsgEvent mReceiveChatMsgEvent = (ReceiveChatMsgEvent) (intent).getExtras().get("ReceiveChatMsgEvent");
                        // The client name "doctorStatusChange" carries the doctor's presence
                        // instead of chat text. The first character of the message is the status
                        // and the rest is a reason.
                        if (mReceiveChatMsgEvent.getClientName().equals("doctorStatusChange")) {
                            String msgContent = mReceiveChatMsgEvent.getMsg();
                            // A first character of "1" means the doctor is online. Anything else
                            // counts as offline: for example, "0network" shows DOCTOR_OUT_LINE
                            // followed by "network".
                            if (msgContent.substring(0, 1).equals("1")) {
                                mMsgSys = new VideoWordDiagnoseMsgBean();//创建对象 系统消息
                                mMsgSys.getChatMsg().setMsgType(0);
                                mMsgSys.getChatMsg().setMsg(DOCTOR_ON_LINE);
                                mMsgSys.getChatMsg().setMsgTime(System.currentTimeMillis());
                                mMsgSys.setViewType(4);
                                mData.add(mMsgSys);
                            } else {
                                msg = mReceiveChatMsgEvent.getMsg();
                                String reason = msg.substring(1, msg.length());
                                mMsgSys = new VideoWordDiagnoseMsgBean();//创建对象 系统消息
                                mMsgSys.getChatMsg().setMsgType(0);
                                mMsgSys.getChatMsg().setMsg(DOCTOR_OUT_LINE + reason);
                                mMsgSys.getChatMsg().setMsgTime(System.currentTimeMillis());
                                mMsgSys.setViewType(4);
                                mData.add(mMsgSys);
                            }
                        } else {
                            // Any other sender becomes a doctor bubble (view type 3). It keeps the
                            // event's own client name, client type, time and message type, with
                            // the doctor avatar.
                            mMsgCur = new VideoWordDiagnoseMsgBean();
                            mMsgCur.setIcon(mDoctorAvatar);
                            mMsgCur.getChatMsg().setClientName(mReceiveChatMsgEvent.getClientName());
                            mMsgCur.getChatMsg().setClientType(mReceiveChatMsgEvent.getClientType());
                            mMsgCur.getChatMsg().setMsg(mReceiveChatMsgEvent.getMsg());
                            mMsgCur.getChatMsg().setMsgTime(mReceiveChatMsgEvent.getMsgTime());
                            mMsgCur.getChatMsg().setMsgType(mReceiveChatMsgEvent.getMsgType());
                            mMsgCur.setViewType(3);
                            mData.add(mMsgCur);
                        }

                        mAdapter.notifyDataSetChanged();//通知适配器更新
                        mRecyclerView.scrollToPosition(mAdapter.getItemCount() - 1);

                    } else if (intent.getAction().equals("video_drug allergy")) {
                        // The withdrawal rule matches the case-history fields, but there is no
                        // equality check. Every non-withdrawal broadcast posts the GUO_MIN notice
                        // and a bubble again, even when the value is unchanged or empty.
                        String guomin = intent.getExtras().getString("msg");
                        if (!buf_guomin.equals("") && (guomin == null || guomin.length() == 0)) {// 【药物过敏史】 --- 将开药提示删除显示,显示医生删除了。
                            buf_guomin = "";
                            mMsgSys = new VideoWordDiagnoseMsgBean();
                            mMsgSys.getChatMsg().setMsgType(0);
                            mMsgSys.getChatMsg().setMsg(GUO_MIN_INVALID);
                            mMsgSys.getChatMsg().setMsgTime(System.currentTimeMillis());
                            mMsgSys.setViewType(8);
                            mData.add(mMsgSys);
                            VideoClientNet.getInstance(new PersonVideoHandler()).getFactory().fmsMBean_setSystemInfomation(GUO_MIN_INVALID);//设置系统提示信息
                        } else {
                            // A null value is stored as an empty buffer, so the next empty update
                            // is not treated as a withdrawal.
                            buf_guomin = guomin == null ? "" : guomin;
                            mMsgSys = new VideoWordDiagnoseMsgBean();
                            mMsgSys.getChatMsg().setMsgType(0);
                            mMsgSys.getChatMsg().setMsg(GUO_MIN);
                            mMsgSys.getChatMsg().setMsgTime(System.currentTimeMillis());
                            mMsgSys.setViewType(4);
                            mData.add(mMsgSys);
                            mMsgCur = new VideoWordDiagnoseMsgBean();
                            mMsgCur.setViewType(3);
                            mMsgCur.getChatMsg().setClientType(1);
                            mMsgCur.setIcon(mDoctorAvatar);
                            mMsgCur.getChatMsg().setClientName(mDoctorName);
                            mMsgCur.getChatMsg().setMsgTime(System.currentTimeMillis());
                            mMsgCur.getChatMsg().setMsgType(0);
                            mMsgCur.getChatMsg().setMsg(guomin);

                            mData.add(mMsgCur);
                            VideoClientNet.getInstance(new PersonVideoHandler()).getFactory().fmsMBean_setSystemInfomation(GUO_MIN);//设置系统提示信息
                        }
                        mAdapter.notifyDataSetChanged();//通知适配器更新
                    } else if (intent.getAction().equals("video_case history")) {// 病历信息变化
                        // One broadcast carries all four fields, but key_infoType picks the one to
                        // process: 1 chief complaint, 2 present illness, 3 past history, 4 weight.
                        // The other three values are read and ignored.
                        int infoType = intent.getExtras().getInt("key_infoType");
                        String zhusu = intent.getExtras().getString("msg1");
                        String xianbing = intent.getExtras().getString("msg2");
                        String jiwang = intent.getExtras().getString("msg3");
                        String tizhong = intent.getExtras().getString("msg4");
                        // Three-way rule. A non-empty buffer with an empty value posts the
                        // withdrawn notice (type 8) and clears the buffer. A non-empty value that
                        // differs from the buffer posts the saved notice plus a doctor bubble and
                        // becomes the buffer. Anything else adds nothing. Example: "cough" posts
                        // both items; "cough" again adds nothing; "" posts the withdrawal; a
                        // second "" adds nothing.
                        if (infoType == 1) {//患者主诉
                            if (!buf_zhusu.equals("") && (zhusu == null || zhusu.length() == 0)) {// 【主诉历史】 --- 将开药提示删除显示,显示医生删除了。
                                buf_zhusu = "";
                                mMsgSys = new VideoWordDiagnoseMsgBean();
                                mMsgSys.getChatMsg().setMsgType(0);
                                mMsgSys.getChatMsg().setMsg(ZHU_SHU_INVALID);
                                mMsgSys.getChatMsg().setMsgTime(System.currentTimeMillis());
                                mMsgSys.setViewType(8);
                                mData.add(mMsgSys);
                                VideoClientNet.getInstance(new PersonVideoHandler()).getFactory().fmsMBean_setSystemInfomation(ZHU_SHU_INVALID);//设置系统提示信息
                            } else if (zhusu != null && zhusu.length() > 0) {
                                if (!zhusu.equals(buf_zhusu)) {
                                    buf_zhusu = zhusu;
                                    mMsgSys = new VideoWordDiagnoseMsgBean();
                                    mMsgSys.getChatMsg().setMsgType(0);
                                    mMsgSys.getChatMsg().setMsg(ZHU_SHU);
                                    mMsgSys.getChatMsg().setMsgTime(System.currentTimeMillis());
                                    mMsgSys.setViewType(4);
                                    mData.add(mMsgSys);
                                    mMsgCur = new VideoWordDiagnoseMsgBean();
                                    mMsgCur.setViewType(3);
                                    mMsgCur.getChatMsg().setClientType(1);
                                    mMsgCur.setIcon(mDoctorAvatar);
                                    mMsgCur.getChatMsg().setClientName(mDoctorName);
                                    mMsgCur.getChatMsg().setMsgTime(System.currentTimeMillis());
                                    mMsgCur.getChatMsg().setMsgType(0);
                                    mMsgCur.getChatMsg().setMsg(zhusu);

                                    mData.add(mMsgCur);
                                    VideoClientNet.getInstance(new PersonVideoHandler()).getFactory().fmsMBean_setSystemInfomation(ZHU_SHU);//设置系统提示信息
                                }
                            }
                        }
                        // Present illness follows the same three-way rule with buf_xianbing.
                        if (infoType == 2) {//现病史
                            if (!buf_xianbing.equals("") && (xianbing == null || xianbing.length() == 0)) {// 【现病史】 --- 将开药提示删除显示,显示医生删除了。
                                buf_xianbing = "";
                                mMsgSys = new VideoWordDiagnoseMsgBean();
                                mMsgSys.getChatMsg().setMsgType(0);
                                mMsgSys.getChatMsg().setMsg(XIAN_BING_INVALID);
                                mMsgSys.getChatMsg().setMsgTime(System.currentTimeMillis());
                                mMsgSys.setViewType(8);
                                mData.add(mMsgSys);
                                VideoClientNet.getInstance(new PersonVideoHandler()).getFactory().fmsMBean_setSystemInfomation(XIAN_BING_INVALID);//设置系统提示信息
                            } else if (xianbing != null && xianbing.length() > 0) {
                                if (!xianbing.equals(buf_xianbing)) {
                                    buf_xianbing = xianbing;
                                    mMsgSys = new VideoWordDiagnoseMsgBean();
                                    mMsgSys.getChatMsg().setMsgType(0);
                                    mMsgSys.getChatMsg().setMsg(XIAN_BING);
                                    mMsgSys.getChatMsg().setMsgTime(System.currentTimeMillis());
                                    mMsgSys.setViewType(4);
                                    mData.add(mMsgSys);
                                    mMsgCur = new VideoWordDiagnoseMsgBean();
                                    mMsgCur.setViewType(3);
                                    mMsgCur.getChatMsg().setClientType(1);
                                    mMsgCur.setIcon(mDoctorAvatar);
                                    mMsgCur.getChatMsg().setClientName(mDoctorName);
                                    mMsgCur.getChatMsg().setMsgTime(System.currentTimeMillis());
                                    mMsgCur.getChatMsg().setMsgType(0);
                                    mMsgCur.getChatMsg().setMsg(xianbing);

                                    mData.add(mMsgCur);
                                    VideoClientNet.getInstance(new PersonVideoHandler()).getFactory().fmsMBean_setSystemInfomation(XIAN_BING);//设置系统提示信息
                                }
                            }
                        }
                        // Past history follows the same three-way rule with buf_jiwang.
                        if (infoType == 3) {//既往史
                            if (!buf_jiwang.equals("") && (jiwang == null || jiwang.length() == 0)) {// 【既往史】 --- 将开药提示删除显示,显示医生删除了。
                                buf_jiwang = "";
                                mMsgSys = new VideoWordDiagnoseMsgBean();
                                mMsgSys.getChatMsg().setMsgType(0);
                                mMsgSys.getChatMsg().setMsg(JI_WANG_INVALID);
                                mMsgSys.getChatMsg().setMsgTime(System.currentTimeMillis());
                                mMsgSys.setViewType(8);
                                mData.add(mMsgSys);
                                VideoClientNet.getInstance(new PersonVideoHandler()).getFactory().fmsMBean_setSystemInfomation(JI_WANG_INVALID);//设置系统提示信息
                            } else if (jiwang != null && jiwang.length() > 0) {
                                if (!jiwang.equals(buf_jiwang)) {
                                    buf_jiwang = jiwang;
                                    mMsgSys = new VideoWordDiagnoseMsgBean();
                                    mMsgSys.getChatMsg().setMsgType(0);
                                    mMsgSys.getChatMsg().setMsg(JI_WANG);
                                    mMsgSys.getChatMsg().setMsgTime(System.currentTimeMillis());
                                    mMsgSys.setViewType(4);
                                    mData.add(mMsgSys);
                                    mMsgCur = new VideoWordDiagnoseMsgBean();
                                    mMsgCur.setViewType(3);
                                    mMsgCur.getChatMsg().setClientType(1);
                                    mMsgCur.setIcon(mDoctorAvatar);
                                    mMsgCur.getChatMsg().setClientName(mDoctorName);
                                    mMsgCur.getChatMsg().setMsgTime(System.currentTimeMillis());
                                    mMsgCur.getChatMsg().setMsgType(0);
                                    mMsgCur.getChatMsg().setMsg(jiwang);

                                    mData.add(mMsgCur);
                                    VideoClientNet.getInstance(new PersonVideoHandler()).getFactory().fmsMBean_setSystemInfomation(JI_WANG);//设置系统提示信息
                                }
                            }
                        }
                        // Weight follows the same rule, but its bubble appends "kg", so "65" shows
                        // as "65kg". Neither weight branch forwards a notice to VideoClientNet.
                        if (infoType == 4) {//体重
                            if (!buf_tizhong.equals("") && (tizhong == null || tizhong.length() == 0)) {// 【体重】 --- 将开药提示删除显示,显示医生删除了。
                                buf_tizhong = "";
                                mMsgSys = new VideoWordDiagnoseMsgBean();
                                mMsgSys.getChatMsg().setMsgType(0);
                                mMsgSys.getChatMsg().setMsg(WEIGHT_INVALID);
                                mMsgSys.getChatMsg().setMsgTime(System.currentTimeMillis());
                                mMsgSys.setViewType(8);
                                mData.add(mMsgSys);
                            } else if (tizhong != null && tizhong.length() > 0) {
                                if (!tizhong.equals(buf_tizhong)) {
                                    buf_tizhong = tizhong;
                                    mMsgSys = new VideoWordDiagnoseMsgBean();
                                    mMsgSys.getChatMsg().setMsgType(0);
                                    mMsgSys.getChatMsg().setMsg(WEIGHT);
                                    mMsgSys.getChatMsg().setMsgTime(System.currentTimeMillis());
                                    mMsgSys.setViewType(4);
                                    mData.add(mMsgSys);
                                    mMsgCur = new VideoWordDiagnoseMsgBean();
                                    mMsgCur.setViewType(3);
                                    mMsgCur.getChatMsg().setClientType(1);
                                    mMsgCur.setIcon(mDoctorAvatar);
                                    mMsgCur.getChatMsg().setClientName(mDoctorName);
                                    mMsgCur.getChatMsg().setMsgTime(System.currentTimeMillis());
                                    mMsgCur.getChatMsg().setMsgType(0);
                                    mMsgCur.getChatMsg().setMsg(tizhong + "kg");

                                    mData.add(mMsgCur);
                                }
                            }
                        }
                        mAdapter.notifyDataSetChanged();//通知适配器更新
                    } else if (intent.getAction().equals("video_diagnose update")) {// 接受诊断信息变化
                        // The four diagnosis parts are compared as one concatenated string. A null
                        // part concatenates as the text "null", so the withdrawal branch runs only
                        // when all four extras are present and empty.
                        String zhenduan1 = intent.getExtras().getString("msg1");
                        String zhenduan2 = intent.getExtras().getString("msg2");
                        String zhenduan3 = intent.getExtras().getString("msg3");
                        String zhenduan4 = intent.getExtras().getString("msg4");
                        if (!buf_zhenduan.equals("") && (zhenduan1 + zhenduan2 + zhenduan3 + zhenduan4).equals("")) {// 【诊断】 --- 将开药提示删除显示,显示医生删除了。
                            buf_zhenduan = zhenduan1 + zhenduan2 + zhenduan3 + zhenduan4;
                            mMsgSys = new VideoWordDiagnoseMsgBean();
                            mMsgSys.getChatMsg().setMsgType(0);
                            mMsgSys.getChatMsg().setMsg(DIAGNOSE_INVALID);
                            mMsgSys.getChatMsg().setMsgTime(System.currentTimeMillis());
                            mMsgSys.setViewType(8);
                            mData.add(mMsgSys);
                            mAdapter.notifyDataSetChanged();//通知适配器更新
                            VideoClientNet.getInstance(new PersonVideoHandler()).getFactory().fmsMBean_setSystemInfomation(DIAGNOSE_INVALID);//设置系统提示信息
                        } else {
                            buf_zhenduan = zhenduan1 + zhenduan2 + zhenduan3 + zhenduan4;
                            mMsgSys = new VideoWordDiagnoseMsgBean();
                            mMsgSys.getChatMsg().setMsgType(0);
                            mMsgSys.getChatMsg().setMsg(DIAGNOSE);
                            mMsgSys.getChatMsg().setMsgTime(System.currentTimeMillis());
                            mMsgSys.setViewType(4);
                            mData.add(mMsgSys);
                            mMsgCur = new VideoWordDiagnoseMsgBean();//诊断内容
                            mMsgCur.setViewType(6);
                            mMsgCur.getChatMsg().setClientType(1);
                            mMsgCur.setIcon(mDoctorAvatar);
                            mMsgCur.getChatMsg().setClientName(mDoctorName);
                            mMsgCur.getChatMsg().setMsgTime(System.currentTimeMillis());
                            mMsgCur.getChatMsg().setMsgType(0);
                            mMsgCur.setDiagnoseInfo1(zhenduan1);
                            mMsgCur.setDiagnoseInfo2(zhenduan2);
                            mMsgCur.setDiagnoseInfo3(zhenduan3);
                            mMsgCur.setCustomDiagnoseInfo(zhenduan4);
                            mData.add(mMsgCur);

                            mAdapter.notifyDataSetChanged();//通知适配器更新
                            VideoClientNet.getInstance(new PersonVideoHandler()).getFactory().fmsMBean_setSystemInfomation(DIAGNOSE);//设置系统提示信息
                        }
                    } else if (intent.getAction().equals("video_check list")) {// 接受检查列表信息变化
                        // One broadcast carries the advice text, the test and examination list,
                        // and the B-scan and ECG form serials. Each part is diffed against its own
                        // buffer below, independently of the others.
                        String nTitle = intent.getExtras().getString("advise");//获取医生建议
                        List<FMSCheckListBean> bean = (List<FMSCheckListBean>) (intent).getSerializableExtra("list");

                        // The form serials arrive as JSON under "btype" and "ecgApply". They are
                        // turned into arrays so contains and Tools.isArrayEqual can compare them
                        // with the buffers.
                        BeChaoBean beChaoBean = new Gson().fromJson(intent.getStringExtra("btype"), BeChaoBean.class);
                        XinDianTuBean xinDianTuBean = new Gson().fromJson(intent.getStringExtra("ecgApply"), XinDianTuBean.class);
                        List<String> bchaoList = beChaoBean.getBultrasoundArray();
                        List<String> xindianList = xinDianTuBean.getEcgArray();
                        String[] btype = bchaoList.toArray(new String[0]);
                        String[] ecgApply = xindianList.toArray(new String[0]);
                        StringBuffer bufJianyan = new StringBuffer();
                        StringBuffer bufJiancha = new StringBuffer();
                        // a and b number tests and examinations separately. Example: [type 1
                        // Blood, type 2 X-ray, type 1 Urine] builds tests "1、Blood\r\n2、Urine\r\n"
                        // and examinations "1、X-ray\r\n".
                        int a = 1, b = 1;
                        try {
                            if (bean != null && bean.size() > 0) {
                                for (int x = 0; x < bean.size(); x++) {

                                    // Check type 1 counts as a test; every other type counts as an
                                    // examination.
                                    if (bean.get(x).getCheckType() == 1) {//检验
                                        bufJianyan.append(a++).append("、").append(bean.get(x).getName()).append("\r\n");// 遍历检验
                                    } else {
                                        bufJiancha.append(b++).append("、").append(bean.get(x).getName()).append("\r\n");// 遍历检查
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // 【医嘱建议】变化检测
                        if (!buf_jianyi.equals("") && (nTitle == null || nTitle.length() == 0)) {// 【医生建议】 --- 将诊断建议删除显示,显示医生删除了。
                            buf_jianyi = "";
                            mMsgSys = new VideoWordDiagnoseMsgBean();
                            mMsgSys.getChatMsg().setMsgType(0);
                            mMsgSys.getChatMsg().setMsg(ADVICE_INVALID);
                            mMsgSys.getChatMsg().setMsgTime(System.currentTimeMillis());
                            mMsgSys.setViewType(8);
                            mData.add(mMsgSys);
                            VideoClientNet.getInstance(new PersonVideoHandler()).getFactory().fmsMBean_setSystemInfomation(ADVICE_INVALID);//设置系统提示信息

                        } else if (nTitle != null && nTitle.length() > 0) {
                            buf_jianyi = nTitle;
                            mMsgSys = new VideoWordDiagnoseMsgBean();
                            mMsgSys.getChatMsg().setMsgType(0);
                            mMsgSys.getChatMsg().setMsg(ADVICE);
                            mMsgSys.getChatMsg().setMsgTime(System.currentTimeMillis());
                            mMsgSys.setViewType(4);
                            mData.add(mMsgSys);
                            mMsgCur = new VideoWordDiagnoseMsgBean();
                            mMsgCur.setViewType(3);
                            mMsgCur.getChatMsg().setClientType(1);
                            mMsgCur.setIcon(mDoctorAvatar);
                            mMsgCur.getChatMsg().setClientName(mDoctorName);
                            mMsgCur.getChatMsg().setMsgTime(System.currentTimeMillis());
                            mMsgCur.getChatMsg().setMsgType(0);
                            mMsgCur.getChatMsg().setMsg(nTitle);

                            mData.add(mMsgCur);
                            VideoClientNet.getInstance(new PersonVideoHandler()).getFactory().fmsMBean_setSystemInfomation(ADVICE);//设置系统提示信息
                        }

                        // 【检验列表】变化检测
                        if (!buf_jianyan.equals("") && bufJianyan.toString().length() == 0) {// 【检验列表】 --- 将检验列表删除显示,显示医生删除了。
                            buf_jianyan = "";
                            mMsgSys = new VideoWordDiagnoseMsgBean();
                            mMsgSys.getChatMsg().setMsgType(0);
                            mMsgSys.getChatMsg().setMsg(EXAMINE_INVALID);
                            mMsgSys.getChatMsg().setMsgTime(System.currentTimeMillis());
                            mMsgSys.setViewType(8);
                            mData.add(mMsgSys);
                            VideoClientNet.getInstance(new PersonVideoHandler()).getFactory().fmsMBean_setSystemInfomation(EXAMINE_INVALID);//设置系统提示信息
                        } else if (bufJianyan.toString().length() > 0) {
                            buf_jianyan = bufJianyan.toString();
                            mMsgSys = new VideoWordDiagnoseMsgBean();
                            mMsgSys.getChatMsg().setMsgType(0);
                            mMsgSys.getChatMsg().setMsg(EXAMINE);
                            mMsgSys.getChatMsg().setMsgTime(System.currentTimeMillis());
                            mMsgSys.setViewType(4);
                            mData.add(mMsgSys);
                            String tempS = "";
                            // A non-empty list always ends in "\r\n" and holds at least one "1、"
                            // entry. Deleting the last two characters leaves the entries joined by
                            // line breaks, for example "1、Blood\r\n2、Urine". Note that this also
                            // shortens bufJianyan itself.
                            if (bufJianyan.length() > 2)
                                tempS = bufJianyan.delete(bufJianyan.toString().length() - 2, bufJianyan.toString().length()).toString(); ///去掉最后一个 \r\n
                            mMsgCur = new VideoWordDiagnoseMsgBean();
                            // View type 7 is the numbered list card, used for both tests and
                            // examinations.
                            mMsgCur.setViewType(7);
                            mMsgCur.getChatMsg().setClientType(1);
                            mMsgCur.setIcon(mDoctorAvatar);
                            mMsgCur.getChatMsg().setClientName(mDoctorName);
                            mMsgCur.getChatMsg().setMsgTime(System.currentTimeMillis());
                            mMsgCur.getChatMsg().setMsgType(0);
                            mMsgCur.getChatMsg().setMsg(tempS);

                            mData.add(mMsgCur);

                            VideoClientNet.getInstance(new PersonVideoHandler()).getFactory().fmsMBean_setSystemInfomation(EXAMINE);//设置系统提示信息
                        }
                        // Examinations use the same rule as tests, with buf_jiancha and the CHECK
                        // and CHECK_INVALID texts.
                        if (!buf_jiancha.equals("") && bufJiancha.toString().length() == 0) {// 【检查列表】 --- 将检查列表删除显示,显示医生删除了。
                            buf_jiancha = "";
                            mMsgSys = new VideoWordDiagnoseMsgBean();
                            mMsgSys.getChatMsg().setMsgType(0);
                            mMsgSys.getChatMsg().setMsg(CHECK_INVALID);
                            mMsgSys.getChatMsg().setMsgTime(System.currentTimeMillis());
                            mMsgSys.setViewType(8);
                            mData.add(mMsgSys);
                            VideoClientNet.getInstance(new PersonVideoHandler()).getFactory().fmsMBean_setSystemInfomation(CHECK_INVALID);//设置系统提示信息
                        } else if (bufJiancha.toString().length() > 0) {
                            buf_jiancha = bufJiancha.toString();
                            mMsgSys = new VideoWordDiagnoseMsgBean();
                            mMsgSys.getChatMsg().setMsgType(0);
                            mMsgSys.getChatMsg().setMsg(CHECK);
                            mMsgSys.getChatMsg().setMsgTime(System.currentTimeMillis());
                            mMsgSys.setViewType(4);
                            mData.add(mMsgSys);
                            String tempS = "";
                            if (bufJiancha.length() > 2)
                                tempS = bufJiancha.delete(bufJiancha.toString().length() - 2, bufJiancha.toString().length()).toString(); ///去掉最后一个 \r\n

                            mMsgCur = new VideoWordDiagnoseMsgBean();
                            mMsgCur.setViewType(7);
                            mMsgCur.getChatMsg().setClientType(1);
                            mMsgCur.setIcon(mDoctorAvatar);
                            mMsgCur.getChatMsg().setClientName(mDoctorName);
                            mMsgCur.getChatMsg().setMsgTime(System.currentTimeMillis());
                            mMsgCur.getChatMsg().setMsgType(0);
                            mMsgCur.getChatMsg().setMsg(tempS);

                            mData.add(mMsgCur);

                            VideoClientNet.getInstance(new PersonVideoHandler()).getFactory().fmsMBean_setSystemInfomation(CHECK);//设置系统提示信息
                        }
                        // 【B超送单列表】变化检测
                        if (buf_bChaos.length != 0 && (btype != null && !Tools.isArrayEqual(btype, buf_bChaos))) {
                            for (String s : buf_bChaos) {
                                if (!Arrays.asList(btype).contains(s)) {//先判断buf_bChaos集合中是否元素存在
                                    mMsgSys = new VideoWordDiagnoseMsgBean();
                                    mMsgSys.getChatMsg().setMsgType(0);
                                    mMsgSys.getChatMsg().setMsg("【系统消息】医生作废了【B超申请单】编号为\r\n" + s);
                                    mMsgSys.getChatMsg().setMsgTime(System.currentTimeMillis());
                                    mMsgSys.setViewType(8);
                                    mData.add(mMsgSys);
                                    VideoClientNet.getInstance(new PersonVideoHandler()).getFactory().fmsMBean_setSystemInfomation("【系统消息】医生作废了【B超申请单】编号为\r\n" + s);//设置系统提示信息
                                }
                            }
                            for (String string : btype) {
                                if (!Arrays.asList(buf_bChaos).contains(string)) {// 先判断btype集合中是否元素存在
                                    mMsgSys = new VideoWordDiagnoseMsgBean();
                                    mMsgSys.getChatMsg().setMsgType(0);
                                    mMsgSys.getChatMsg().setMsg(B_SCAN);

                                    mMsgSys.getChatMsg().setMsgTime(System.currentTimeMillis());
                                    mMsgSys.setViewType(4);
                                    mData.add(mMsgSys);
                                    mMsgCur = new VideoWordDiagnoseMsgBean();
                                    mMsgCur.setViewType(9);
                                    mMsgCur.getChatMsg().setClientType(1);
                                    mMsgCur.setIcon(mDoctorAvatar);
                                    mMsgCur.getChatMsg().setClientName(mDoctorName);
                                    mMsgCur.getChatMsg().setMsgTime(System.currentTimeMillis());
                                    mMsgCur.getChatMsg().setMsgType(0);
                                    // View type 9 is the form card. applyType "2" marks a B-scan,
                                    // and the trimmed serial is what onRecycleItemClick reads
                                    // back.
                                    mMsgCur.setShenqingdan("B超申请单：\r\n" + string);
                                    mMsgCur.setApplyType("2");
                                    mMsgCur.setSerial_no(string.trim());
                                    mData.add(mMsgCur);
                                }
                            }
                            buf_bChaos = btype;
                        } else if (buf_bChaos.length == 0 && btype != null && btype.length > 0) {
                            buf_bChaos = btype;
                            mMsgSys = new VideoWordDiagnoseMsgBean();
                            mMsgSys.getChatMsg().setMsgType(0);
                            mMsgSys.getChatMsg().setMsg(B_SCAN);
                            mMsgSys.getChatMsg().setMsgTime(System.currentTimeMillis());
                            mMsgSys.setViewType(4);
                            mData.add(mMsgSys);

                            for (String string : btype) {
                                mMsgCur = new VideoWordDiagnoseMsgBean();
                                mMsgCur.setViewType(9);
                                mMsgCur.getChatMsg().setClientType(1);
                                mMsgCur.setIcon(mDoctorAvatar);
                                mMsgCur.getChatMsg().setClientName(mDoctorName);
                                mMsgCur.getChatMsg().setMsgTime(System.currentTimeMillis());
                                mMsgCur.getChatMsg().setMsgType(0);
                                mMsgCur.setShenqingdan("B超申请单：\r\n" + string);
                                mMsgCur.setApplyType("2");
                                mMsgCur.setSerial_no(string.trim());
                                mData.add(mMsgCur);
                            }
                        }
                        // 【心电图申请单】变化检测
                        if (buf_xinDiantus.length != 0 && (ecgApply != null && !Tools.isArrayEqual(ecgApply, buf_xinDiantus))) {
                            for (String s : buf_xinDiantus) {
                                if (!Arrays.asList(ecgApply).contains(s)) {// 先判断ecgApply集合中是否元素存在
                                    mMsgSys = new VideoWordDiagnoseMsgBean();
                                    mMsgSys.getChatMsg().setMsgType(0);
                                    mMsgSys.getChatMsg().setMsg("【系统消息】医生作废了【心电图申请单】编号为\r\n" + s);
                                    mMsgSys.getChatMsg().setMsgTime(System.currentTimeMillis());
                                    mMsgSys.setViewType(8);
                                    mData.add(mMsgSys);
                                }
                            }
                            for (int i = 0; i < ecgApply.length; i++) {
                                if (!Arrays.asList(buf_xinDiantus).contains(ecgApply[i])) {// 先判断ecgApply集合中是否元素存在
                                    mMsgSys = new VideoWordDiagnoseMsgBean();
                                    mMsgSys.getChatMsg().setMsgType(0);
                                    mMsgSys.getChatMsg().setMsg(XIN_DIAN_TU);

                                    mMsgSys.getChatMsg().setMsgTime(System.currentTimeMillis());
                                    mMsgSys.setViewType(4);
                                    mData.add(mMsgSys);
                                    mMsgCur = new VideoWordDiagnoseMsgBean();
                                    mMsgCur.setViewType(9);
                                    mMsgCur.getChatMsg().setClientType(1);
                                    mMsgCur.setIcon(mDoctorAvatar);
                                    mMsgCur.getChatMsg().setClientName(mDoctorName);
                                    mMsgCur.getChatMsg().setMsgTime(System.currentTimeMillis());
                                    mMsgCur.getChatMsg().setMsgType(0);

                                    mMsgCur.setShenqingdan("心电图申请单：\r\n" + ecgApply[i]);
                                    mMsgCur.setApplyType("1");
                                    mMsgCur.setSerial_no(ecgApply[i].trim());

                                    mData.add(mMsgCur);
                                }
                            }
                            buf_xinDiantus = ecgApply;
                        } else if (buf_xinDiantus.length == 0 && ecgApply != null && ecgApply.length > 0) {
                            buf_xinDiantus = ecgApply;
                            mMsgSys = new VideoWordDiagnoseMsgBean();
                            mMsgSys.getChatMsg().setMsgType(0);
                            mMsgSys.getChatMsg().setMsg(XIN_DIAN_TU);
                            mMsgSys.getChatMsg().setMsgTime(System.currentTimeMillis());
                            mMsgSys.setViewType(4);
                            mData.add(mMsgSys);

                            for (int i = 0; i < ecgApply.length; i++) {
                                mMsgCur = new VideoWordDiagnoseMsgBean();
                                mMsgCur.setViewType(9);
                                mMsgCur.getChatMsg().setClientType(1);
                                mMsgCur.setIcon(mDoctorAvatar);
                                mMsgCur.getChatMsg().setClientName(mDoctorName);
                                mMsgCur.getChatMsg().setMsgTime(System.currentTimeMillis());
                                mMsgCur.getChatMsg().setMsgType(0);
                                mMsgCur.setShenqingdan("心电图申请单：\r\n" + ecgApply[i]);
                                mMsgCur.setApplyType("1");
                                mMsgCur.setSerial_no(ecgApply[i].trim());
                                mData.add(mMsgCur);
                            }
                        }
                        mAdapter.notifyDataSetChanged();//通知适配器更新
                    } else if (intent.getAction().equals("video_health guidance")) {// 【健康指导意见】变化检测
                        // Withdrawal follows the usual rule. Otherwise the notice and bubble are
                        // posted for any value, with null saved as an empty buffer.
                        msg = intent.getExtras().getString("msg");
                        if (!buf_zhidao.equals("") && (msg == null || msg.equals(""))) {// 【健康指导意见】 --- 将健康指导意见删除显示,显示医生删除了。
                            buf_zhidao = "";
                            mMsgSys = new VideoWordDiagnoseMsgBean();
                            mMsgSys.getChatMsg().setMsgType(0);
                            mMsgSys.getChatMsg().setMsg(ZHI_DAO_INVALID);
                            mMsgSys.getChatMsg().setMsgTime(System.currentTimeMillis());
                            mMsgSys.setViewType(8);
                            mData.add(mMsgSys);
                            VideoClientNet.getInstance(new PersonVideoHandler()).getFactory().fmsMBean_setSystemInfomation(ZHI_DAO_INVALID);//设置系统提示信息
                        } else {
                            buf_zhidao = msg == null ? "" : msg;
                            mMsgSys = new VideoWordDiagnoseMsgBean();
                            mMsgSys.getChatMsg().setMsgType(0);
                            mMsgSys.getChatMsg().setMsg(ZHI_DAO);
                            mMsgSys.getChatMsg().setMsgTime(System.currentTimeMillis());
                            mMsgSys.setViewType(4);
                            mData.add(mMsgSys);
                            mMsgCur = new VideoWordDiagnoseMsgBean();
                            mMsgCur.setViewType(3);
                            mMsgCur.getChatMsg().setClientType(1);
                            mMsgCur.setIcon(mDoctorAvatar);
                            mMsgCur.getChatMsg().setClientName(mDoctorName);
                            mMsgCur.getChatMsg().setMsgTime(System.currentTimeMillis());
                            mMsgCur.getChatMsg().setMsgType(0);
                            mMsgCur.getChatMsg().setMsg(msg);

                            mData.add(mMsgCur);
                            mAdapter.notifyDataSetChanged();//通知适配器更新
                            VideoClientNet.getInstance(new PersonVideoHandler()).getFactory().fmsMBean_setSystemInfomation(ZHI_DAO);//设置系统提示信息
                        }
                    } else if (intent.getAction().equals("video_western recipe")) {
                        // Each library bean is copied field by field into the app's
                        // WesternDrugListBean. The copied list becomes a view type 5 prescription
                        // card carrying the recipe code.
                        List<FMSWesternDrugListBean> fmsWesternDrugListBean = (List<FMSWesternDrugListBean>) (intent).getSerializableExtra("list");
                        List<WesternDrugListBean> westernDrugListBeen = new ArrayList<>();
                        for (int i = 0; i < fmsWesternDrugListBean.size(); i++) {
                            WesternDrugListBean westernDrugListBean = new WesternDrugListBean();
                            FMSWesternDrugListBean fmsWesternDrugList = new FMSWesternDrugListBean();
                            fmsWesternDrugList = fmsWesternDrugListBean.get(i);
                            westernDrugListBean.setAdvice(fmsWesternDrugList.getAdvice());
                            westernDrugListBean.setBuyCount(fmsWesternDrugList.getBuyCount());
                            westernDrugListBean.setBuyUnit(fmsWesternDrugList.getBuyUnit());
                            westernDrugListBean.setCode(fmsWesternDrugList.getCode());
                            westernDrugListBean.setDayCount(fmsWesternDrugList.getDayCount());
                            westernDrugListBean.setDosage(fmsWesternDrugList.getDosage());
                            westernDrugListBean.setFrequency(fmsWesternDrugList.getFrequency());
                            westernDrugListBean.setNamecn(fmsWesternDrugList.getNamecn());
                            westernDrugListBean.setPrice(fmsWesternDrugList.getPrice());
                            westernDrugListBean.setUsage(fmsWesternDrugList.getUsage());
                            westernDrugListBean.setDosageUnit(fmsWesternDrugList.getDosageUnit());

                            LogUtil.d("WordDiag", westernDrugListBean.toString());
                            westernDrugListBeen.add(westernDrugListBean);
                        }
                        mMsgSys = new VideoWordDiagnoseMsgBean();//创建对象 系统消息
                        mMsgSys.getChatMsg().setMsgType(0);
                        mMsgSys.getChatMsg().setMsg(XI_YAO);
                        mMsgSys.getChatMsg().setMsgTime(System.currentTimeMillis());
                        mMsgSys.setViewType(4);
                        mData.add(mMsgSys);
                        mMsgCur = new VideoWordDiagnoseMsgBean();//西药处方
                        mMsgCur.setViewType(5);
                        mMsgCur.getChatMsg().setClientType(1);
                        mMsgCur.setIcon(mDoctorAvatar);
                        mMsgCur.getChatMsg().setClientName(mDoctorName);
                        mMsgCur.getChatMsg().setMsgTime(System.currentTimeMillis());
                        mMsgCur.getChatMsg().setMsgType(0);
                        mMsgCur.setXiyao(westernDrugListBeen);
                        mMsgCur.setRecipe_code(intent.getExtras().getString("recipe_code"));
                        mData.add(mMsgCur);

                        mAdapter.notifyDataSetChanged();//通知适配器更新
                        VideoClientNet.getInstance(new PersonVideoHandler()).getFactory().fmsMBean_setSystemInfomation(XI_YAO);//设置系统提示信息
                    } else if (intent.getAction().equals("video_herbs recipe")) {
                        // Herbal items are copied into this library's FMSDrugListBean, which
                        // shares a simple name with the source type but lives in another package.
                        // The card also carries the "diagnose" extra as its remark.
                        List<FMSDrugListBean> fmsDrugListBeen = (List<FMSDrugListBean>) (intent).getSerializableExtra("list");
                        List<com.melmerio.person_comm_library.model.yzp.FMSDrugListBean> drugListBeen = new ArrayList<com.melmerio.person_comm_library.model.yzp.FMSDrugListBean>();
                        for (int i = 0; i < fmsDrugListBeen.size(); i++) {
                            FMSDrugListBean fmsDrugListBean = new FMSDrugListBean();
                            com.melmerio.person_comm_library.model.yzp.FMSDrugListBean drugListBean = new com.melmerio.person_comm_library.model.yzp.FMSDrugListBean();
                            fmsDrugListBean = fmsDrugListBeen.get(i);
                            drugListBean.setCode(fmsDrugListBean.getCode());
                            drugListBean.setDosage(fmsDrugListBean.getDosage());
                            drugListBean.setDosageUnit(fmsDrugListBean.getDosageUnit());
                            drugListBean.setName(fmsDrugListBean.getName());
                            drugListBean.setSpecialUsage(fmsDrugListBean.getSpecialUsage());
                            drugListBeen.add(drugListBean);
                        }
                        mMsgSys = new VideoWordDiagnoseMsgBean();
                        mMsgSys.getChatMsg().setMsgType(0);
                        mMsgSys.getChatMsg().setMsg(CHINESE_MEDICINE);
                        mMsgSys.getChatMsg().setMsgTime(System.currentTimeMillis());
                        mMsgSys.setViewType(4);
                        mData.add(mMsgSys);
                        mMsgCur = new VideoWordDiagnoseMsgBean();//草药处方
                        mMsgCur.setViewType(5);
                        mMsgCur.getChatMsg().setClientType(1);
                        mMsgCur.setIcon(mDoctorAvatar);
                        mMsgCur.getChatMsg().setClientName(mDoctorName);
                        mMsgCur.getChatMsg().setMsgTime(System.currentTimeMillis());
                        mMsgCur.getChatMsg().setMsgType(0);
                        mMsgCur.setCaoyao(drugListBeen);
                        mMsgCur.setRemark(intent.getExtras().getString("diagnose"));
                        mMsgCur.setRecipe_code(intent.getExtras().getString("recipe_code"));
                        mData.add(mMsgCur);

                        mAdapter.notifyDataSetChanged();//通知适配器更新
                        VideoClientNet.getInstance(new PersonVideoHandler()).getFactory().fmsMBean_setSystemInfomation(CHINESE_MEDICINE);//设置系统提示信息
                    } else if (intent.getAction().equals("video_invalid recipe herbs")) {
                        // Voiding only posts a type 8 notice with the recipe code appended.
                        // Earlier prescription cards stay in the list unchanged.
                        mMsgSys = new VideoWordDiagnoseMsgBean();
                        mMsgSys.getChatMsg().setMsgType(0);
                        mMsgSys.getChatMsg().setMsg("【系统消息】医生作废了【草药处方】编号为\r\n" + intent.getExtras().getString("recipe_code"));
                        mMsgSys.getChatMsg().setMsgTime(System.currentTimeMillis());
                        mMsgSys.setViewType(8);
                        mData.add(mMsgSys);

                        mAdapter.notifyDataSetChanged();//通知适配器更新
                        VideoClientNet.getInstance(new PersonVideoHandler()).getFactory().fmsMBean_setSystemInfomation("【系统消息】医生作废了【草药处方】编号为\r\n" + intent.getExtras().getString("recipe_code"));//设置系统提示信息
                    } else if (intent.getAction().equals("video_invalid recipe western")) {
                        // Same handling as herbal voiding, applied to western prescriptions.
                        mMsgSys = new VideoWordDiagnoseMsgBean();//创建对象 系统消息
                        mMsgSys.getChatMsg().setMsgType(0);
                        mMsgSys.getChatMsg().setMsg("【系统消息】医生作废了【西药处方】编号为\r\n" + intent.getExtras().getString("recipe_code"));
                        mMsgSys.getChatMsg().setMsgTime(System.currentTimeMillis());
                        mMsgSys.setViewType(8);
                        mData.add(mMsgSys);

                        mAdapter.notifyDataSetChanged();//通知适配器更新
                        VideoClientNet.getInstance(new PersonVideoHandler()).getFactory().fmsMBean_setSystemInfomation("【系统消息】医生作废了【西药处方】编号为\r\n" + intent.getExtras().getString("recipe_code"));//设置系统提示信息
                    } else if (intent.getAction().equals(PersonConstant.VIDEO_NEW_HEALTH_GUIDANCE)) {//健康指导意见
                        // The extra is a JSON array, and only its first entry's doctor guidance is
                        // shown. buf_zhidao is not updated, and nothing is forwarded to
                        // VideoClientNet.
                        String vido_new_health_guidance = intent.getStringExtra("video_new_health_guidance");
                        List<NewHealthGuidance> newHealthGuidances = new Gson().fromJson(vido_new_health_guidance, new TypeToken<List<NewHealthGuidance>>() {
                        }.getType());
                        NewHealthGuidance newHealthGuidance = newHealthGuidances.get(0);

                        mMsgSys = new VideoWordDiagnoseMsgBean();//创建对象 系统消息
                        mMsgSys.getChatMsg().setMsgType(0);
                        mMsgSys.getChatMsg().setMsg(ZHI_DAO);
                        mMsgSys.getChatMsg().setMsgTime(System.currentTimeMillis());
                        mMsgSys.setViewType(4);
                        mData.add(mMsgSys);
                        mMsgCur = new VideoWordDiagnoseMsgBean();//创建 健康指导意见 对象
                        mMsgCur.setViewType(3);
                        mMsgCur.setIcon(mDoctorAvatar);
                        mMsgCur.getChatMsg().setClientName(mDoctorName);
                        mMsgCur.getChatMsg().setMsgTime(System.currentTimeMillis());
                        mMsgCur.getChatMsg().setMsg(newHealthGuidance.getDoctorGuidance());
                        mData.add(mMsgCur);

                        mAdapter.notifyDataSetChanged();//通知适配器更新
                    }
                    // Runs after every branch, so each broadcast, handled or not, ends with the
                    // list scrolled to its last item.
                    mRecyclerView.scrollToPosition(mAdapter.getData().size() - 1);
                }
            };
        // Every action tested in onReceive is registered here, along with two actions that only
        // reach the final scroll.
        IntentFilter filter = new IntentFilter();
        filter.addAction("video_send success");
        filter.addAction("video_send fail");
        filter.addAction("video_receivechat");
        filter.addAction("video_doctorstop visit");
        filter.addAction("video_disconnect");
        filter.addAction("video_doctor_triage");
        filter.addAction("video_drug allergy");
        filter.addAction("video_case history");
        filter.addAction("video_diagnose update");
        filter.addAction("video_check list");
        filter.addAction("video_health guidance");
        filter.addAction("video_western recipe");
        filter.addAction("video_herbs recipe");
        filter.addAction("video_invalid recipe western");
        filter.addAction("video_invalid recipe herbs");
        filter.addAction(PersonConstant.VIDEO_NEW_HEALTH_GUIDANCE);
        filter.addAction("video_qi_xie_order");
        // From API 33 on, registered not exported, so only broadcasts sent from this app reach it.
        if (android.os.Build.VERSION.SDK_INT >= 33) {
            getActivity().registerReceiver(mBroadcastReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            getActivity().registerReceiver(mBroadcastReceiver, filter);
        }
    }

    /**
     * Starts every fragment with a single tip item of view type 8. Later code appends to mData and
     * only calls notifyDataSetChanged, so the adapter is expected to read this same list.
     */
    private void initData() {
        mData = new ArrayList<>();
        mMsgSys = new VideoWordDiagnoseMsgBean();
        mMsgSys.getChatMsg().setMsgType(0);
        mMsgSys.getChatMsg().setMsg("温馨提示：问诊结束后可到问诊服务-我的问诊查看详细病历本");
        mMsgSys.getChatMsg().setMsgTime(System.currentTimeMillis());
        mMsgSys.setViewType(8);
        mData.add(mMsgSys);
        mAdapter.setNewData(mData);

        // The saved "userinfo" JSON is a BaseTResp wrapping a list. Its data becomes
        // mUserInfoList, whose first element names the sender in onClick.
        BaseTResp<List<UserInfoResp>> respBaseTResp = new Gson().fromJson(SharedPreUtil.getString(getActivity(), "userinfo", ""), new TypeToken<BaseTResp<List<UserInfoResp>>>() {
        }.getType());
        mUserInfoList = respBaseTResp.getData();

        mUid = PersonAppHolder.CacheData.getUid();
    }

    @Override
    public void onClick(View v) {
        // Dispatches the input row, photo panel, exit and back controls by view id.
        int id = v.getId();
        if (id == R.id.msg_select_photo) {   //添加按钮的点击事件
            // The panel's visibility is captured before hiding it, which makes this button a
            // toggle. VISIBLE (0) ends hidden, GONE (8) becomes visible, and INVISIBLE (4) ends
            // hidden.
            int a = mMsgPhotoView.getVisibility();
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);//影藏键盘
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            mMsgPhotoView.setVisibility(View.GONE);

            if (a == 0) {
                mMsgPhotoView.setVisibility(View.GONE);
            } else if (a == 8) {
                mMsgPhotoView.setVisibility(View.VISIBLE);
            }
        } else if (id == R.id.select_xiangce) {   //焦点等于添加里面的选择图片
            mMsgPhotoView.setVisibility(View.GONE);
            DialogUtil.photosFromPick(getActivity(), this); //打开相册代码
        } else if (id == R.id.select_paizhao) {   //焦点等于添加的拍摄
            // The camera writes to msg_pic<time>.jpg in external storage, shared through the app's
            // ".quickfileprovider" authority. Request code 100 routes the result back to
            // onActivityResult.
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            mLastPhotoTime = System.currentTimeMillis();//定位开始拍照的时间
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".quickfileprovider", new File(Environment.getExternalStorageDirectory(), "msg_pic" + mLastPhotoTime + ".jpg")));
            startActivityForResult(intent, 100);
        } else if (id == R.id.msg_send) {
            if (mMsgPhotoView.getVisibility() == View.VISIBLE) {
                mMsgPhotoView.setVisibility(View.GONE);
            }
            // Sending is blocked while the host activity reports true from getDocConStatus, which
            // the toast presents as the doctor reconnecting. Hosts of any other type never block.
            boolean docConStatus = false;
            if (getActivity() instanceof VideoAdviseActivity) {
                docConStatus = ((VideoAdviseActivity) getActivity()).getDocConStatus();
            } else if (getActivity() instanceof ThirdVideoAdviseActivity) {
                docConStatus = ((ThirdVideoAdviseActivity) getActivity()).getDocConStatus();
            }
            if (docConStatus) {//医生重连中不能发送
                ToastUtil.shortShow(R.string.doc_reconnecting_cannot_send);
                return;
            }

            // The box is cleared before the empty check, so whitespace-only input is wiped and
            // only a toast appears.
            String content = mEjET.getText().toString().trim();//点击发送按钮后，把内容发送出去
            mEjET.setText("");
            if (StringUtil.isEmpty(content)) {
                ToastUtil.shortShow("请输入问诊内容");
            } else {
                // The room id is sent as a string, together with the doctor's member name and the
                // first stored user name as the sender.
                mPresenter.sendMsg(mRoomId + "", mDoctorDetails.getData().getMember_name(), mUserInfoList.get(0).getName(), content);
            }
        } else if (id == R.id.iv_exit) {
            // The exit confirmation dialog is handled by whichever of the two host activity types
            // is present.
            if (getActivity() instanceof VideoAdviseActivity) {
                ((VideoAdviseActivity) getActivity()).showQuitDiagnoseDialog();//退出诊断提醒
            } else if (getActivity() instanceof ThirdVideoAdviseActivity) {
                ((ThirdVideoAdviseActivity) getActivity()).showQuitDiagnoseDialog();//退出诊断提醒
            }
        } else if (id == R.id.et_msg) {
            mMsgPhotoView.setVisibility(View.GONE);
            // Tapping the box hides the panel. After 500 ms, once the keyboard has opened and the
            // window has resized, the list scrolls to its last item.
            v.postDelayed(new Runnable() {  // 延迟500ms，等待键盘弹出
                public void run() {
                    if (mAdapter.getData().size() > 0) {
                        mRecyclerView.scrollToPosition(mAdapter.getData().size() - 1);
                    }
                }
            }, 500);
        } else if (id == R.id.backid) {
            if (getActivity() instanceof ThirdVideoAdviseActivity) {
                ((ThirdVideoAdviseActivity) getActivity()).setVideoSessionIsFull();
            }
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode,
                                 final Intent data) {
        // Camera result, request code 100. The path is rebuilt from mLastPhotoTime instead of
        // being read from data, because the camera was told where to write. That path ends in
        // ".jpg", so it passes the extension check.
        if (requestCode == 100) {// 拍摄事情处理
            if (resultCode != Activity.RESULT_OK) {
                return;
            }
            File temp = new File(Environment.getExternalStorageDirectory() + "/msg_pic" + mLastPhotoTime + ".jpg");
            ArrayList<String> stringArrayExtra = new ArrayList<>();
            stringArrayExtra.add(temp.getAbsolutePath());
            if (!(stringArrayExtra.get(0).endsWith(".jpg")
                    || stringArrayExtra.get(0).endsWith(".jpeg") || stringArrayExtra
                    .get(0).endsWith(".png"))) {
                ToastUtil.shortShow(R.string.pic_geshi_error);
            } else {
                mPresenter.compressImg(stringArrayExtra);//压缩图片
            }
        } else if (requestCode == 200) {//相册返回处理
            if (resultCode == Activity.RESULT_OK) {//返回
                if (data == null) {
                    return;
                }
                ArrayList<String> stringArrayExtra = data.getStringArrayListExtra("images");
                if (!(stringArrayExtra.get(0).endsWith(".jpg")
                        || stringArrayExtra.get(0).endsWith(".jpeg") || stringArrayExtra
                        .get(0).endsWith(".png"))) {
                    ToastUtil.shortShow(R.string.pic_geshi_error);
                } else {
                    mPresenter.compressImg(stringArrayExtra);//压缩图片
                }


            }
        } else if (requestCode == 3002) {// 相册返回,预留
            if (resultCode == Activity.RESULT_OK) {
                String url = ImageUtil.getImageAbsolutePath(getActivity(), data.getData());
                Message message = new Message();
                message.what = 1;
                message.obj = url;
                mHandler.sendMessage(message);
            }
        }
        // super runs last, so parent handling still sees every request code.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Hides the keyboard and the photo panel, then consumes the touch by returning true.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        mMsgPhotoView.setVisibility(View.GONE);
        return true;
    }

    @Override
    public void onRecycleItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (mData.get(position).getViewType() == 9) {
            Bundle b = new Bundle();
            b.putString("serial_no", mData.get(position).getSerial_no());
            b.putString("applyType", mData.get(position).getApplyType());
            b.putString("applyName", "申请单");
        }
    }

    @Override
    public void sendImgMsgSuccess(String url) {//通知适配器更新，从而图片更新
        // Called when an image upload succeeds. Posting through mHandler runs the footer removal,
        // scroll and VideoClientNet notice in handleMessage instead of on the caller's stack.
        Message message = Message.obtain();
        message.what = NOTICE_IMAGE;
        message.obj = url;
        mHandler.sendMessage(message);
    }


    /**
     * Single dispatch point for what=1 (send a picked image), NOTICE_IMAGE (upload done) and
     * TIMING (clock tick). mTimerTask below uses this handler, and field order initialises it
     * first.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    String path = (String) msg.obj;
                    // The presenter receives the live list, together with the path of the image to
                    // send.
                    mPresenter.sendImgMsg(mData, path);
                    if (mMsgPhotoView != null) {
                        mMsgPhotoView.setVisibility(View.GONE);
                    }

                    break;
                case NOTICE_IMAGE://发送成功的图片通知
                    String imgUrl = (String) msg.obj;
                    LogUtil.e(TAG,imgUrl);
                    mAdapter.removeAllFooterView();
                    if(mAdapter.getData().size() > 0){
                        mRecyclerView.scrollToPosition(mAdapter.getData().size());
                    }

                    // Announces the uploaded URL through VideoClientNet, together with the room
                    // id, the doctor's member name and the user id.
                    VideoClientNet.getInstance(new PersonVideoHandler()).getFactory().fmsMBean_addUploadImage(mRoomId+"", mDoctorDetails.getData().getMember_name(), mUid, imgUrl);
                    break;
                case TIMING:
                    // Tools.secToTime formats the shared counter. For example, three minutes after
                    // a start from zero, LAST_TIME is 180.
                    mTimeCountTV.setText(Tools.secToTime(LAST_TIME));
                    break;
            }
        }
    };

    TimerTask mTimerTask = new TimerTask() {
        @Override
        public void run() {
            // Runs on the timer thread and touches only the static counter. The label update is
            // handed to mHandler through the TIMING message.
            LAST_TIME++;
            mHandler.sendEmptyMessage(TIMING);
        }
    };
}

/*
 * Runs the patient side of a text-and-picture consultation chat whose rows live in msg_list and
 * show through WordDiagnoseAdapter. initView builds the views, seeds the list via initData and
 * registers a receiver that turns chat, record, prescription, send-result and history broadcasts
 * into rows; onActivityCreated relies on views it found. Sent text carries its row index as chat
 * id, which the send success and send fail broadcasts use to mark that row. Pictures go through a
 * permission chain, compression on a worker thread, mHandler, then an HTTP upload. The buf_*
 * fields keep each record section's last value across all update paths, telling saves from
 * revokes.
 */
package com.melmerio.person.view.fragment;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.igoodstore.quicklibrary.comm.util.SharedPreUtil;
import com.igoodstore.quicklibrary.comm.util.log.LogUtil;
import com.melmerio.app.common.adapter.yzp.WordDiagnoseAdapter;
import com.melmerio.person.helper.ShowMsgListDBController;
import com.melmerio.person.request.socket.logic.net.ClientNet;
import com.melmerio.person.view.activity.TuWenDiagnose.TuWenDiagnoseMainActivity;
import com.melmerio.person_comm_library.model.bean.resp.UserInfoResp;
import com.melmerio.person_comm_library.model.valueObject.CheckListBean;
import com.melmerio.person_comm_library.model.yzp.WordDiagnoseMsgBean;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.events.VisitOverUpdate;
import com.melmerio.person_comm_library.util.SystemBarTintManager;
import com.melmerio.person_comm_library.widget.yzp.ContainsEmojiEditText;

import java.io.BufferedReader;
import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import android.widget.AdapterView;
import com.igoodstore.quicklibrary.comm.util.ToastUtil;
import com.melmerio.m.melmerio.R;
import com.melmerio.person.view.activity.diagnose.FeedBackActivity;
import com.melmerio.person.view.activity.health.healthphoto.ImageDetailsActivity;
import com.melmerio.person_comm_library.model.event.ReceiveChatMsgEvent;
import com.melmerio.person_comm_library.model.valueObject.ChatMsgBean;
import com.melmerio.person_comm_library.model.valueObject.DrugListBean;
import com.melmerio.person_comm_library.model.valueObject.RecipeInfoBean;
import com.melmerio.person_comm_library.model.valueObject.WesternDrugListBean;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.visit.ChatMsgResponse;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.events.AllCaseHistoryInfoUpdate;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.events.CaseHistoryInfoUpdate;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.events.CheckListUpdate;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.events.DiagnoseUpdate;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.events.DrugAllergyUpdate;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.events.HealthGuidanceUpdate;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.events.SaveRecipeHerbsUpdate;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.events.SaveRecipeWesternUpdate;
import com.melmerio.person_comm_library.util.LoadingBar;
import com.melmerio.person_comm_library.view.health.ShenQingDanActivity;
import java.util.Arrays;
import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.content.FileProvider;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;
import com.melmerio.core.AppHolder;
import com.melmerio.person.support.photoutil.bean.imageloader.PhotoActivity;
import com.melmerio.person_comm_library.ServiceURL;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.model.yzp.ShowMsgBean;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.request.http.callback.YSubscriber;
import com.melmerio.person_comm_library.util.Base64Coder;
import com.melmerio.person_comm_library.util.FileUtil;
import java.io.Closeable;
import java.io.FileInputStream;
import java.io.IOException;
import rx.android.schedulers.AndroidSchedulers;
import android.graphics.Bitmap;
import com.google.gson.reflect.TypeToken;
import com.igoodstore.quicklibrary.comm.util.ImageUtil;
import com.melmerio.person_comm_library.util.Tools;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;

/**
 * 图文问诊消息界面
 */
public class TuWenWordDiagnoseFragment extends Fragment implements
        View.OnClickListener, View.OnTouchListener{
    private static final String TAG = TuWenWordDiagnoseFragment.class.getSimpleName();

    /**
     * Apply id taken from the fragment arguments and sent with every chat message and image
     * upload. It is separate from the host activity's getApplyIds, which is what keys preferences,
     * message-list entries and the applyId match on incoming broadcasts.
     */
    private String applyId_tu_wen = "";

    /**
     * Root view inflated in initView; it receives the touch listener and is passed to
     * hideSoftinput when the doctor ends the visit.
     */
    private View  view;
    private ListView lv_msg;
    private ContainsEmojiEditText et_msg;
    private View msg_send;
    View advise_layout;
    View line_advise_layout;

    private File file;

    private BufferedReader reader;
    /**
     * Spacer view whose height is set to the status bar height in onActivityCreated on SDK 19 and
     * above, and to 0 below that.
     */
    private TextView top;
    /**
     * Root LinearLayout; the global layout listener in onActivityCreated changes its bottom
     * padding to follow the soft keyboard.
     */
    private LinearLayout layout;

    // 数据部分
    private String receiveContent;
    private String receiveType;
    private WordDiagnoseAdapter msg_adapter;
    private ArrayList<WordDiagnoseMsgBean> msg_list;
    private View msg_select_photo;
    private boolean isUpLoad;

    // SQLite 部分
    private ShowMsgListDBController controller;

    // 添加图片
    private View select_paizhao, select_xiangce, msg_photo;

    /**
     * postImageMsg sends a handler message with the literal 101, equal to this value, but mHandler
     * has no case for it, so that message reaches the default branch.
     */
    private final int NOTI_IMAGE = 101;
    /**
     * Millisecond timestamp that names the camera output file; onActivityResult rebuilds the same
     * path from it, so it must not change between launching the camera and the result. yasuoImg
     * later overwrites it from its worker thread to name each compressed file.
     */
    private long lastPhoto = 0;

    /**
     * Doctor name and icon come from the fragment arguments; every doctor-side row and
     * message-list entry is stamped with them. user_icon is assigned only in onActivityCreated,
     * which runs after initView has already built the first rows.
     */
    private String doc_name = "";
    private String doc_icon = "";
    private String user_icon = "";
    private ImageView backid;
    private List<UserInfoResp> mUserInfoBean;
    /**
     * Scratch references reused for every row built; each branch assigns a fresh bean before
     * adding it. postImageMsg captures curr_msg at the moment it is called, so that call must
     * follow the row's creation with no other assignment between.
     */
    private WordDiagnoseMsgBean sys_msg, curr_msg;
    /**
     * Chosen by onClick before the permission check: 1 opens the gallery, 2 the camera, -1 means
     * nothing picked yet. checkSelectNext reads it, possibly only after a permission dialog has
     * returned.
     */
    int selectType = -1;

    /**
     * Notice texts for each record section. The handlers below build their rows from literal
     * strings with the same wording, so editing a constant here does not change what the rows
     * show.
     */
    public static final String XIN_DIAN_TU = "【系统消息】医生填写了【心电图申请单】";
    public static final String B_CHAO = "【系统消息】医生填写了【B超申请单】";

    public static final String ZHU_SHU = "【系统消息】医生修改保存了【主诉】";
    public static final String ZHU_SHU_INVALID = "【系统消息】医生撤销了【主诉】";
    /**
     * Last main-complaint text seen. Each update path compares against it: a non-empty buffer
     * followed by an empty value posts a revoke notice and clears it, while a non-empty value that
     * differs posts a saved notice plus a content row and replaces it. The same pattern holds for
     * the present and past history buffers below.
     */
    private String buf_zhusu = " ";
    public static final String XIAN_BING = "【系统消息】医生修改保存了【现病史】";
    public static final String XIAN_BING_INVALID = "【系统消息】医生撤销了【现病史】";
    private String buf_xianbing = " ";
    public static final String JI_WANG = "【系统消息】医生修改保存了【既往史】";
    public static final String JI_WANG_INVALID = "【系统消息】医生撤销了【既往史】";
    private String buf_jiwang = " ";
    public static final String GUO_MIN = "【系统消息】医生修改保存了【药物过敏史】";
    public static final String GUO_MIN_INVALID = "【系统消息】医生撤销了【药物过敏史】";
    /**
     * Last drug-allergy text. Unlike the main-complaint buffer, the save branch has no difference
     * check, so any value that is not a revoke, including a repeat of the held text, posts a fresh
     * saved notice and content row.
     */
    private String buf_guomin = "";

    public static final String ZHEN_DUAN = "【系统消息】医生修改保存了【诊断】";
    public static final String ZHEN_DUAN_INVALID = "【系统消息】医生撤销了【诊断】";
    /**
     * Holds the four diagnosis parts joined end to end. The revoke test compares that joined text
     * with an empty string, so it is reached only when every part is an empty string, since string
     * concatenation turns a null part into the text null.
     */
    private String buf_zhenduan = "";
    public static final String JIAN_YAN = "【系统消息】医生建议做如下【检验项目】";
    public static final String JIAN_YAN_INVALID = "【系统消息】医生建撤销了【检验项目】";
    /**
     * Holds the numbered lab-item text as built, with its trailing line break; the trimmed copy
     * goes into the row, not into this buffer.
     */
    private String buf_jianyan = "";
    public static final String JIAN_CHA = "【系统消息】医生建议做如下【检查项目】";
    public static final String JIAN_CHA_INVALID = "【系统消息】医生撤销了【检查项目】";
    private String buf_jiancha = "";
    public static final String JIAN_YI = "【系统消息】医生修改保存了【医生建议】";
    public static final String JIAN_YI_INVALID = "【系统消息】医生撤销了【医生建议】";
    /**
     * Last doctor-advice text; both an empty incoming advice with an empty buffer and any blank
     * advice leave it untouched and post no row.
     */
    private String buf_jianyi = "";
    public static final String ZHI_DAO = "【系统消息】医生修改保存了【健康指导意见】";
    public static final String ZHI_DAO_INVALID = "【系统消息】医生撤销了【健康指导意见】";
    private String buf_zhidao = "";
    public static final String XI_YAO = "【系统消息】医生开具了【西药处方】";
    public static final String ZHONG_YAO = "【系统消息】医生开具了【草药处方】";
    public static final String TUI_KUAN = "【系统消息】医生未回复，系统自动关闭会话";
    private List<CheckListBean> buf_checks;
    /**
     * Held B-scan and ECG form serials. They start as empty arrays so their length can be read
     * without a null check, and each is replaced wholesale by the incoming array once a change is
     * processed.
     */
    private String[] buf_bChaos = new String[]{};
    private String[] buf_xinDiantus = new String[]{};
    /**
     * Last visit-over event received; only its reason, speak flag and apply id are read.
     */
    private VisitOverUpdate doctorstop_visit_tuwen;

    /**
     * Shared client used to request history and to select the doctor from the rating row; sendMsg
     * and sendFirstMsg fetch the instance again through ClientNet.getInstance.
     */
    private ClientNet clientNet = ClientNet.getInstance(getActivity());
    private View iv_exit;
    private TextView tv_title_news, tv_time_count;
    /**
     * Parses the JSON bodies that chat messages of types 3 and 5 to 10 carry into the matching
     * update classes.
     */
    private Gson gson = new Gson();
    private Timer timer;
    private final int TIMING = 11;

    /**
     * Main receiver, built once in initView behind a null guard and unregistered and cleared in
     * onDestroy.
     */
    private BroadcastReceiver broadcastReceiver;
    private IntentFilter intentFilter;

    /**
     * Copied from the host activity in initView: 1 starts a new consultation with a first message,
     * 0 reloads an existing one from history.
     */
    private int isNew;

    /**
     * Created with the no-argument constructor, so it handles messages on the Looper of the thread
     * that constructed the fragment; yasuoImg posts here so row and view changes leave its worker
     * thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // what 1 comes from yasuoImg with the compressed file path, or null when writing the
            // file failed; any other what, such as the 101 from postImageMsg, falls through to
            // default.
            switch (msg.what) {
                case 1:
                    String imgPath = (String) msg.obj;
                    sendImgsMsg(imgPath);
                    // The picture row and upload are already under way in sendImgsMsg; this only
                    // closes the photo picker panel when it exists.
                    if (msg_photo == null) {
                        return;
                    }
                    msg_photo.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }
    };
    private String topic = "123";
    /**
     * Picked or captured image paths; the camera path fills it with one entry, the gallery path
     * with whatever the picker returned.
     */
    private ArrayList<String> stringArrayExtra;

    // 在有序广播的结果中标记已处理
    private BroadcastReceiver broadcastReceiver1 = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The intent's extras gain flag=true and become the result extras, which later
            // receivers in the ordered chain and the sender's final result receiver read.
            Bundle bundle = intent.getExtras();
            bundle.putBoolean("flag", true);
            setResultExtras(bundle);
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // All view lookup, list setup and receiver registration happen in initView here, before
        // onActivityCreated, which depends on the top and layout views found there.
        return initView();
    }


    @TargetApi(19)
    private void setTranslucentStatus(boolean on) {
        // Sets or clears only the translucent-status bit, leaving the other window flags as they
        // were; for example with on true the flags become flags | FLAG_TRANSLUCENT_STATUS.
        Window win = getActivity().getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    /**
     * 通过反射获取状态栏高度，失败时返回0
     */
    public static int getStatusBarHeight(Context context) {
        // Loads the platform's internal R$dimen class by reflection, reads the integer resource id
        // in its status_bar_height field and resolves it to pixels through the app's resources;
        // any exception along the way is printed and the initial 0 is returned.
        int result = 0;

        try {
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(obj).toString());
            result = context.getResources().getDimensionPixelSize(x);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return result;

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {


        // From SDK 19 the status bar is made translucent and the top spacer takes its height, so
        // content starts below it; earlier versions collapse the spacer to 0.
        if (Build.VERSION.SDK_INT >= 19) {
            setTranslucentStatus(true);
            top.setHeight(getStatusBarHeight(getActivity()));
            System.out.println("=========" + getStatusBarHeight(getActivity()));

        } else {
            top.setHeight(0);
        }

        // Turns on a tinted status bar with tint resource 0 and non-dark mode on the host
        // activity's window.
        SystemBarTintManager tintManager = new SystemBarTintManager(getActivity());
        tintManager.setStatusBarTintEnabled(true);

        tintManager.setStatusBarTintResource(0);// 通知栏所需颜色
        tintManager.setStatusBarDarkMode(false, getActivity());
        tintManager.setStatusBarDarkMode(false, getActivity());


        // Runs on every layout pass of the root, so the padding tracks the keyboard as it opens
        // and closes.
        layout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                layout.getWindowVisibleDisplayFrame(r);
                int screenHeight = layout.getRootView().getHeight();
                // Screen height minus the visible frame height. For example a root height of 2560
                // with a visible frame from 0 to 1600 gives 960, the space the keyboard and system
                // bars take.
                int heightDifference = screenHeight - (r.bottom - r.top);
                LogUtil.e("Keyboard Size", "Size: " + heightDifference);
                LogUtil.e("dev_tag", "heightDifference=" + heightDifference);
                    // 判断窗口可见区域大小
                if (heightDifference > 100) {
                    if (Build.VERSION.SDK_INT >= 19) {
                        // On SDK 19 and above the bottom padding is the difference minus the
                        // status bar height, and when the layout measures exactly 1440 wide a
                        // further 192 is taken off. With 960 and an 84 status bar that gives 876,
                        // or 684 at width 1440. Below SDK 19 the padding is left as it was while
                        // the keyboard shows.
                        if (layout.getMeasuredWidth() == 1440) {
                            layout.setPadding(0, 0, 0, heightDifference - getStatusBarHeight(getActivity()) - 192);
                        } else {
                            layout.setPadding(0, 0, 0, heightDifference - getStatusBarHeight(getActivity()));
                        }
                    }
                } else {
                    // 键盘隐藏
                    layout.setPadding(0, 0, 0, 0);
                }
            }
        });
        // The same arguments were already read in initView; reading them again here keeps the
        // three fields in step if they changed.
        Bundle arguments = getArguments();
        if (arguments != null) {
            doc_name = arguments.getString("doc_name");
            doc_icon = arguments.getString("doc_icon");
            applyId_tu_wen = arguments.getString("applyId_tu_wen");
        }
        // Patient avatar URL stored under my_head_url; rows built after this point carry it as
        // their icon.
        user_icon = SharedPreUtil.getString(getActivity(), "my_head_url", "");
        // Stores doctor id, image and name under keys prefixed with the activity's apply ids, for
        // example apply ids A1 gives the key A1doctor_id_tuwen.
        String applyIds = ((TuWenDiagnoseMainActivity) (getActivity())).getApplyIds();
        String doctorids = ((TuWenDiagnoseMainActivity) (getActivity())).getDoctorIds();
        SharedPreUtil.setString(getActivity(), applyIds + "doctor_id_tuwen", doctorids);
        SharedPreUtil.setString(getActivity(), applyIds + "doctor_image_tuwen", doc_icon);
        SharedPreUtil.setString(getActivity(), applyIds + "doctor_name_tuwen", doc_name);

        super.onActivityCreated(savedInstanceState);
    }

    protected View initView() {
        // Resize mode makes the window shrink for the keyboard; onDestroy switches it back to pan
        // mode.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        msg_list = new ArrayList<>();
        msg_list.clear();
        view = View.inflate(getActivity(), R.layout.tuwen_word_diagnose, null);

        msg_select_photo = view.findViewById(R.id.msg_select_photo);
        advise_layout = view.findViewById(R.id.advise_layout);

        msg_photo = view.findViewById(R.id.msg_photo);
        et_msg = (ContainsEmojiEditText) view.findViewById(R.id.et_msg);
        lv_msg = (ListView) view.findViewById(R.id.lv_msg);
        layout = (LinearLayout) view.findViewById(R.id.layout);

        select_paizhao = view.findViewById(R.id.select_paizhao);
        select_xiangce = view.findViewById(R.id.select_xiangce);
        backid = (ImageView) view.findViewById(R.id.backid);
        iv_exit = view.findViewById(R.id.iv_exit);

        msg_select_photo.setVisibility(View.VISIBLE);
        msg_select_photo.setOnClickListener(this);
        select_paizhao.setOnClickListener(this);
        select_xiangce.setOnClickListener(this);
        iv_exit.setOnClickListener(this);
        advise_layout.setVisibility(View.VISIBLE);

        tv_time_count = (TextView) view.findViewById(R.id.tv_time_count);
        // This id comes from a library's R class rather than the app's own R.
        top = (TextView) view.findViewById(com.symetia.ecg.axd.lib.R.id.top);
        tv_title_news = (TextView) view.findViewById(R.id.tv_title_news);
        tv_title_news.setText("图文问诊");

        msg_send = view.findViewById(R.id.msg_send);

        // Read here so that initData, sendFirstMsg and the receiver, all set up further down in
        // this method, see the doctor name, icon and apply id.
        Bundle arguments = getArguments();
        if (arguments != null) {
            doc_name = arguments.getString("doc_name");
            doc_icon = arguments.getString("doc_icon");
            applyId_tu_wen = arguments.getString("applyId_tu_wen");
        }

        advise_layout = view.findViewById(R.id.advise_layout);
        line_advise_layout = view.findViewById(R.id.line_advise_layout);
        backid.setVisibility(View.VISIBLE);
        backid.setOnClickListener(this);
        // Touching the root reaches onTouch, which closes the keyboard and the photo panel.
        view.setOnTouchListener(this);
        msg_send.setOnClickListener(this);

        isNew = ((TuWenDiagnoseMainActivity) getActivity()).getIsNew();
        String applyIds = ((TuWenDiagnoseMainActivity) getActivity()).getApplyIds();
        // initData must run first because it creates msg_adapter, which sendFirstMsg notifies
        // after adding the patient's opening row.
        if (isNew == 1) {//新问诊
            initData(System.currentTimeMillis());

            sendFirstMsg(System.currentTimeMillis(), 1);

            // Saves the consultation start under applyIds + time; the existing-consultation branch
            // reads it back as the timestamp of its welcome tip.
            SharedPreUtil.setLong(getActivity(), applyIds + "time", System.currentTimeMillis());
        } else if (isNew == 0) {//已有问诊，加载历史消息
            LoadingBar.StartLoading(getActivity());
            // Falls back to the current time when no start time was saved for this apply id.
            Long time = SharedPreUtil.getLong(getActivity(), applyIds + "time", System.currentTimeMillis());
            initData(time);
            // History is requested only when the socket login flag is set; the reply comes back
            // later as the get_word_diagnose_new_history broadcast, which also cancels the loading
            // bar. Without login the advice area is hidden and a network error is shown.
            boolean isSocketLoginSuccess = SharedPreUtil.getBoolean(getActivity(), "isSocketLoginSuccess", false);
            if (isSocketLoginSuccess) {
                clientNet.getFactory().visitMBean_getChatMsgDataByApplyId(applyIds, 0);
            } else {
                advise_layout.setVisibility(View.GONE);
                ToastUtil.shortShow(R.string.net_error);
            }
            LoadingBar.CancelLoading();
        }

        if (broadcastReceiver == null) {
            broadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {

                    //清空未读数
                    ShowMsgListDBController.getInstance(getActivity()).clearUnread("word_diagnose," + ((TuWenDiagnoseMainActivity) getActivity()).getApplyIds() + "," + ((TuWenDiagnoseMainActivity) getActivity()).getDoctorIds() + "," + ((TuWenDiagnoseMainActivity) getActivity()).getDoctorName());
                    // A socket disconnect shows a toast and closes the host activity.
                    if (intent.getAction().equals("disconnect")) {
                        ToastUtil.shortShow("网络请求失败,请稍后再试!");
                        ((TuWenDiagnoseMainActivity) getActivity()).destroyCurActivity();
                    } else if (intent.getAction().equals("send success")) {
                        // chat_id is the list index the row had when sent, so this marks that same
                        // row delivered (state 0); an index that no longer exists is caught and
                        // printed.
                        try {
                            int chat_id = intent.getExtras().getInt("chat_id");
                            msg_list.get(chat_id).setMsg_state(0);
                            msg_adapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (intent.getAction().equals("send fail")) {

                        // Same index lookup as the success branch, marking the row failed (state
                        // 1), but outside any try block.
                        int chat_id = intent.getExtras().getInt("chat_id");
                        msg_list.get(chat_id).setMsg_state(1);
                        msg_adapter.notifyDataSetChanged();
                    } else if (intent.getAction().equals("doctorstop visit tuwen")) {
                        // Acts only when the event's apply id matches this consultation; events
                        // for other consultations are dropped.
                        doctorstop_visit_tuwen = (VisitOverUpdate) intent.getExtras().getSerializable("doctorstop_visit_tuwen");
                        int reason = doctorstop_visit_tuwen.getReason();
                        int speak = doctorstop_visit_tuwen.getSpeak();

                        String applyId = doctorstop_visit_tuwen.getApplyId();
                        String applyIds_php = ((TuWenDiagnoseMainActivity) getActivity()).getApplyIds();
                        if (applyId.equals(applyIds_php)) {
                            // Reason 2 with speak 0 adds a system row saying the doctor did not
                            // reply and the session closed automatically, and writes that to the
                            // message list.
                            if (reason == 2 && speak == 0) {
                                sys_msg = new WordDiagnoseMsgBean();
                                sys_msg.getChatMsg().setMsgType(0);
                                sys_msg.getChatMsg().setMsg("【系统消息】医生未回复，系统自动关闭会话");
                                sys_msg.getChatMsg().setMsgTime(System.currentTimeMillis());
                                sys_msg.setViewType(4);
                                msg_list.add(sys_msg);

                                writeToMsgList("医生未回复，系统自动关闭会话");
                            } else {
                                // Any other end adds a view type 10 row; tapping that row opens
                                // FeedBackActivity for a rating.
                                sys_msg = new WordDiagnoseMsgBean();
                                sys_msg.setViewType(10);
                                msg_list.add(sys_msg);

                                writeToMsgList("问诊已结束，来评价一下吧");
                            }

                            msg_adapter.notifyDataSetChanged();
                            // Input area and keyboard are closed once the visit has ended either
                            // way.
                            advise_layout.setVisibility(View.GONE);

                            hideSoftinput(view);
                        }

                    } else if (intent.getAction().equals("receivechat")) {
                        // Live chat events are shown only when their apply id matches the host
                        // activity's; message types handled below are 0, 1, 3 and 5 to 10.
                        ReceiveChatMsgEvent mReceiveChatMsgEvent = (ReceiveChatMsgEvent) intent.getExtras().get("ReceiveChatMsgEvent");

                        String applyIds_php = ((TuWenDiagnoseMainActivity) getActivity()).getApplyIds();
                        if (mReceiveChatMsgEvent.getApplyId().equals(applyIds_php)) {
                            if (mReceiveChatMsgEvent.getChatMsg().getMsgType() == 1) {//文本
                                // A patient-side text echo (client type 1) clears the input and
                                // adds a view type 1 row in the pending state 2, with its id set
                                // to its future list index.
                                if (mReceiveChatMsgEvent.getChatMsg().getClientType() == 1) {//患者
                                    et_msg.setText("");

                                    curr_msg = new WordDiagnoseMsgBean();
                                    curr_msg.getChatMsg().setMsg(mReceiveChatMsgEvent.getChatMsg().getMsg());
                                    curr_msg.getChatMsg().setMsgTime(mReceiveChatMsgEvent.getChatMsg().getMsgTime());
                                    curr_msg.getChatMsg().setClientName("");
                                    curr_msg.setIcon(user_icon);
                                    curr_msg.getChatMsg().setClientType(1);
                                    curr_msg.getChatMsg().setMsgType(1);

                                    curr_msg.setViewType(1);
                                    curr_msg.setId(msg_list.size());
                                    curr_msg.setMsg_state(2);

                                    msg_list.add(curr_msg);

                                    msg_adapter.notifyDataSetChanged();
                                } else if (mReceiveChatMsgEvent.getChatMsg().getClientType() == 2) {//医生

                                    curr_msg = new WordDiagnoseMsgBean();
                                    curr_msg.setIcon(doc_icon);
                                    curr_msg.getChatMsg().setClientName(doc_name);
                                    curr_msg.getChatMsg().setClientType(mReceiveChatMsgEvent.getChatMsg().getClientType());
                                    curr_msg.getChatMsg().setMsg(mReceiveChatMsgEvent.getChatMsg().getMsg());
                                    curr_msg.getChatMsg().setMsgTime(mReceiveChatMsgEvent.getChatMsg().getMsgTime());
                                    curr_msg.getChatMsg().setMsgType(mReceiveChatMsgEvent.getChatMsg().getMsgType());

                                    curr_msg.setViewType(3);

                                    msg_list.add(curr_msg);

                                    msg_adapter.notifyDataSetChanged();
                                }

                            } else if (mReceiveChatMsgEvent.getChatMsg().getMsgType() == 0) {//系统文字消息
                                String msg = mReceiveChatMsgEvent.getChatMsg().getMsg();

                                sys_msg = new WordDiagnoseMsgBean();
                                sys_msg.getChatMsg().setMsgType(0);
                                sys_msg.getChatMsg().setMsg("【系统消息】 " + msg);
                                sys_msg.getChatMsg().setMsgTime(mReceiveChatMsgEvent.getChatMsg().getMsgTime());
                                sys_msg.setViewType(8);
                                msg_list.add(sys_msg);

                                msg_adapter.notifyDataSetChanged();
                            } else if (mReceiveChatMsgEvent.getChatMsg().getMsgType() == 3) {//病例历史消息
                                // Case-history JSON picks the section by infoType: 1 main
                                // complaint, 2 present history, 3 past history. This path posts a
                                // saved notice and content row without consulting the buf_*
                                // fields; other infoType values add nothing, though the adapter is
                                // still notified.
                                CaseHistoryInfoUpdate caseHistoryInfoUpdate = gson.fromJson(mReceiveChatMsgEvent.getChatMsg().getMsg().toString(), CaseHistoryInfoUpdate.class);
                                int infoType = caseHistoryInfoUpdate.getInfoType();
                                String info = caseHistoryInfoUpdate.getInfo();

                                if (infoType == 1) {//主诉
                                    sys_msg = new WordDiagnoseMsgBean();
                                    sys_msg.getChatMsg().setMsgType(0);
                                    sys_msg.getChatMsg().setMsg("【系统消息】医生修改保存了【主诉】");
                                    sys_msg.getChatMsg().setMsgTime(mReceiveChatMsgEvent.getChatMsg().getMsgTime());
                                    sys_msg.setViewType(4);
                                    msg_list.add(sys_msg);

                                    curr_msg = new WordDiagnoseMsgBean();
                                    curr_msg.setViewType(3);
                                    // Record content rows carry client type 1 together with the
                                    // doctor's icon and name.
                                    curr_msg.getChatMsg().setClientType(1);
                                    curr_msg.setIcon(doc_icon);
                                    curr_msg.getChatMsg().setClientName(doc_name);
                                    curr_msg.getChatMsg().setMsgTime(mReceiveChatMsgEvent.getChatMsg().getMsgTime());
                                    curr_msg.getChatMsg().setMsgType(0);
                                    curr_msg.getChatMsg().setMsg(info);

                                    msg_list.add(curr_msg);
                                } else if (infoType == 2) {//现病史
                                    sys_msg = new WordDiagnoseMsgBean();
                                    sys_msg.getChatMsg().setMsgType(0);
                                    sys_msg.getChatMsg().setMsg("【系统消息】医生修改保存了【现病史】");
                                    sys_msg.getChatMsg().setMsgTime(mReceiveChatMsgEvent.getChatMsg().getMsgTime());
                                    sys_msg.setViewType(4);
                                    msg_list.add(sys_msg);

                                    curr_msg = new WordDiagnoseMsgBean();
                                    curr_msg.setViewType(3);
                                    curr_msg.getChatMsg().setClientType(1);
                                    curr_msg.setIcon(doc_icon);
                                    curr_msg.getChatMsg().setClientName(doc_name);
                                    curr_msg.getChatMsg().setMsgTime(mReceiveChatMsgEvent.getChatMsg().getMsgTime());
                                    curr_msg.getChatMsg().setMsgType(0);
                                    curr_msg.getChatMsg().setMsg(info);

                                    msg_list.add(curr_msg);
                                } else if (infoType == 3) {//既往史
                                    sys_msg = new WordDiagnoseMsgBean();
                                    sys_msg.getChatMsg().setMsgType(0);
                                    sys_msg.getChatMsg().setMsg("【系统消息】医生修改保存了【既往史】");
                                    sys_msg.getChatMsg().setMsgTime(mReceiveChatMsgEvent.getChatMsg().getMsgTime());
                                    sys_msg.setViewType(4);
                                    msg_list.add(sys_msg);

                                    curr_msg = new WordDiagnoseMsgBean();
                                    curr_msg.setViewType(3);
                                    curr_msg.getChatMsg().setClientType(1);
                                    curr_msg.setIcon(doc_icon);
                                    curr_msg.getChatMsg().setClientName(doc_name);
                                    curr_msg.getChatMsg().setMsgTime(mReceiveChatMsgEvent.getChatMsg().getMsgTime());
                                    curr_msg.getChatMsg().setMsgType(0);
                                    curr_msg.getChatMsg().setMsg(info);

                                    msg_list.add(curr_msg);
                                }

                                msg_adapter.notifyDataSetChanged();
                            } else if (mReceiveChatMsgEvent.getChatMsg().getMsgType() == 5) {//药物过敏史
                                // Drug allergy follows the buf_guomin rule: a held non-empty value
                                // followed by an empty one posts only a revoke notice (view type
                                // 8), anything else replaces the buffer and posts a saved notice
                                // plus the text.
                                DrugAllergyUpdate drugAllergyUpdate = gson.fromJson(mReceiveChatMsgEvent.getChatMsg().getMsg().toString(), DrugAllergyUpdate.class);
                                String drugAllergy = drugAllergyUpdate.getDrugAllergy();//药物过敏史

                                if ((!buf_guomin.equals("")) && (drugAllergy == null || drugAllergy.length() == 0)) {//撤销
                                    buf_guomin = "";

                                    sys_msg = new WordDiagnoseMsgBean();
                                    sys_msg.getChatMsg().setMsgType(0);
                                    sys_msg.getChatMsg().setMsg("【系统消息】医生撤销了【药物过敏史】");
                                    sys_msg.getChatMsg().setMsgTime(mReceiveChatMsgEvent.getChatMsg().getMsgTime());
                                    sys_msg.setViewType(8);
                                    msg_list.add(sys_msg);
                                } else {
                                    buf_guomin = drugAllergy;

                                    sys_msg = new WordDiagnoseMsgBean();
                                    sys_msg.getChatMsg().setMsgType(0);
                                    sys_msg.getChatMsg().setMsg("【系统消息】医生修改保存了【药物过敏史】");
                                    sys_msg.getChatMsg().setMsgTime(mReceiveChatMsgEvent.getChatMsg().getMsgTime());
                                    sys_msg.setViewType(4);
                                    msg_list.add(sys_msg);

                                    curr_msg = new WordDiagnoseMsgBean();
                                    curr_msg.setViewType(3);
                                    curr_msg.getChatMsg().setClientType(1);
                                    curr_msg.setIcon(doc_icon);
                                    curr_msg.getChatMsg().setClientName(doc_name);
                                    curr_msg.getChatMsg().setMsgTime(mReceiveChatMsgEvent.getChatMsg().getMsgTime());
                                    curr_msg.getChatMsg().setMsgType(0);
                                    curr_msg.getChatMsg().setMsg(drugAllergy);

                                    msg_list.add(curr_msg);
                                }
                                msg_adapter.notifyDataSetChanged();
                            } else if (mReceiveChatMsgEvent.getChatMsg().getMsgType() == 6) {//诊断
                                // The diagnosis object supplies three coded parts and a custom
                                // one; all four go onto a single view type 6 row.
                                DiagnoseUpdate diagnoseUpdate = gson.fromJson(mReceiveChatMsgEvent.getChatMsg().getMsg().toString(), DiagnoseUpdate.class);
                                String diagnoseInfo1 = diagnoseUpdate.getDiagnose().getDiagnoseInfo();
                                String diagnoseInfo2 = diagnoseUpdate.getDiagnose().getDiagnoseInfo2();
                                String diagnoseInfo3 = diagnoseUpdate.getDiagnose().getDiagnoseInfo3();
                                String customDiagnose = diagnoseUpdate.getDiagnose().getCustomDiagnose();


                                // Revoke needs a held diagnosis and all four incoming parts empty;
                                // the buffer is then set to the joined empty text, which keeps the
                                // next revoke from firing until a diagnosis is saved again.
                                if ((!buf_zhenduan.equals("")) && (((diagnoseInfo1 + diagnoseInfo2 + diagnoseInfo3 + customDiagnose).equals("")))) {//诊断撤销
                                    buf_zhenduan = (diagnoseInfo1 + diagnoseInfo2 + diagnoseInfo3 + customDiagnose);

                                    sys_msg = new WordDiagnoseMsgBean();
                                    sys_msg.getChatMsg().setMsgType(0);
                                    sys_msg.getChatMsg().setMsg("【系统消息】医生撤销了【诊断】");
                                    sys_msg.getChatMsg().setMsgTime(mReceiveChatMsgEvent.getChatMsg().getMsgTime());
                                    sys_msg.setViewType(8);

                                    msg_list.add(sys_msg);

                                    msg_adapter.notifyDataSetChanged();
                                } else {
                                    buf_zhenduan = (diagnoseInfo1 + diagnoseInfo2 + diagnoseInfo3 + customDiagnose);
                                    sys_msg = new WordDiagnoseMsgBean();
                                    sys_msg.getChatMsg().setMsgType(0);
                                    sys_msg.getChatMsg().setMsg("【系统消息】医生修改保存了【诊断】");
                                    sys_msg.getChatMsg().setMsgTime(mReceiveChatMsgEvent.getChatMsg().getMsgTime());
                                    sys_msg.setViewType(4);
                                    msg_list.add(sys_msg);

                                    curr_msg = new WordDiagnoseMsgBean();
                                    curr_msg.setViewType(6);
                                    curr_msg.getChatMsg().setClientType(1);
                                    curr_msg.setIcon(doc_icon);
                                    curr_msg.getChatMsg().setClientName(doc_name);
                                    curr_msg.getChatMsg().setMsgTime(mReceiveChatMsgEvent.getChatMsg().getMsgTime());
                                    curr_msg.getChatMsg().setMsgType(0);
                                    curr_msg.setDiagnoseInfo1(diagnoseInfo1);
                                    curr_msg.setDiagnoseInfo2(diagnoseInfo2);
                                    curr_msg.setDiagnoseInfo3(diagnoseInfo3);
                                    curr_msg.setCustomDiagnoseInfo(customDiagnose);

                                    msg_list.add(curr_msg);

                                    msg_adapter.notifyDataSetChanged();
                                }
                            } else if (mReceiveChatMsgEvent.getChatMsg().getMsgType() == 7) {//检验检查项目、医生建议
                                // One check-list event carries advice, check items and the B-scan
                                // and ECG form serial lists; each part is compared with its own
                                // buffer below, so a single event can post several notices.
                                CheckListUpdate checkListUpdate = gson.fromJson(mReceiveChatMsgEvent.getChatMsg().getMsg().toString(), CheckListUpdate.class);
                                String advise = checkListUpdate.getDocAdvise();
                                CheckListBean[] checks = checkListUpdate.getChecks();
                                List<CheckListBean> checkList = Arrays.asList(checks);
                                String[] btype = checkListUpdate.getBtypeApplyList();
                                String[] ecgApply = checkListUpdate.getEcgApplyList();

                                StringBuffer jianyan = new StringBuffer();
                                StringBuffer jiancha = new StringBuffer();
                                // Separate counters number lab items (check type 1) and other
                                // check items. For items typed 1, 2, 1 named A, B, C, lab text
                                // becomes 1、A then 2、C and check text 1、B, each line ending in a
                                // carriage return and newline.
                                int x = 1;
                                int y = 1;

                                if (checkList != null && checkList.size() > 0) {
                                    for (int i = 0; i < checkList.size(); i++) {
                                        if (checkList.get(i).getCheckType() == 1) {//1:检验项目，其余为检查项目
                                            jianyan.append(x + "、" + checkList.get(i).getName() + "\r\n");
                                            x++;
                                        } else {
                                            jiancha.append(y + "、" + checkList.get(i).getName() + "\r\n");
                                            y++;
                                        }
                                    }
                                }

                                // Advice is revoked only when something was held and the new
                                // advice is empty; empty advice with nothing held adds no row.
                                if ((!buf_jianyi.equals("")) && (advise == null || advise.length() == 0)) {//撤销
                                    buf_jianyi = "";

                                    sys_msg = new WordDiagnoseMsgBean();
                                    sys_msg.getChatMsg().setMsgType(0);
                                    sys_msg.getChatMsg().setMsg("【系统消息】医生撤销了【医生建议】");
                                    sys_msg.getChatMsg().setMsgTime(mReceiveChatMsgEvent.getChatMsg().getMsgTime());
                                    sys_msg.setViewType(8);

                                    msg_list.add(sys_msg);
                                } else if (advise != null && advise.length() > 0) {
                                    buf_jianyi = advise;
                                    sys_msg = new WordDiagnoseMsgBean();
                                    sys_msg.getChatMsg().setMsgType(0);
                                    sys_msg.getChatMsg().setMsg("【系统消息】医生修改保存了【医生建议】");
                                    sys_msg.getChatMsg().setMsgTime(mReceiveChatMsgEvent.getChatMsg().getMsgTime());
                                    sys_msg.setViewType(4);
                                    msg_list.add(sys_msg);

                                    curr_msg = new WordDiagnoseMsgBean();
                                    curr_msg.setViewType(3);
                                    curr_msg.getChatMsg().setClientType(1);
                                    curr_msg.setIcon(doc_icon);
                                    curr_msg.getChatMsg().setClientName(doc_name);
                                    curr_msg.getChatMsg().setMsgTime(mReceiveChatMsgEvent.getChatMsg().getMsgTime());
                                    curr_msg.getChatMsg().setMsgType(0);
                                    curr_msg.getChatMsg().setMsg(advise);

                                    msg_list.add(curr_msg);
                                }
                                // The lab list posts a revoke when a list was held and none
                                // arrived, otherwise a suggestion notice and a view type 7 row
                                // when any items exist.
                                if ((!buf_jianyan.equals("")) && (jianyan.toString().length() == 0)) {//撤销
                                    buf_jianyan = "";

                                    sys_msg = new WordDiagnoseMsgBean();
                                    sys_msg.getChatMsg().setMsgType(0);
                                    sys_msg.getChatMsg().setMsg("【系统消息】医生建撤销了【检验项目】");
                                    sys_msg.getChatMsg().setMsgTime(mReceiveChatMsgEvent.getChatMsg().getMsgTime());
                                    sys_msg.setViewType(8);

                                    msg_list.add(sys_msg);
                                } else if (jianyan.toString().length() > 0) {
                                    buf_jianyan = jianyan.toString();
                                    sys_msg = new WordDiagnoseMsgBean();
                                    sys_msg.getChatMsg().setMsgType(0);
                                    sys_msg.getChatMsg().setMsg("【系统消息】医生建议做如下【检验项目】");
                                    sys_msg.getChatMsg().setMsgTime(mReceiveChatMsgEvent.getChatMsg().getMsgTime());
                                    sys_msg.setViewType(4);
                                    msg_list.add(sys_msg);

                                    String temp = "";
                                    // Deleting the last two characters drops the final carriage
                                    // return and newline, so 1、A CRLF 2、C CRLF becomes 1、A CRLF
                                    // 2、C; the buffer keeps the untrimmed text.
                                    if (jianyan.length() > 2) {
                                        temp = jianyan.delete(jianyan.toString().length() - 2, jianyan.toString().length()).toString();
                                    }
                                    curr_msg = new WordDiagnoseMsgBean();
                                    curr_msg.setViewType(7);
                                    curr_msg.getChatMsg().setClientType(1);
                                    curr_msg.setIcon(doc_icon);
                                    curr_msg.getChatMsg().setClientName(doc_name);
                                    curr_msg.getChatMsg().setMsgTime(mReceiveChatMsgEvent.getChatMsg().getMsgTime());
                                    curr_msg.getChatMsg().setMsgType(0);
                                    curr_msg.getChatMsg().setMsg(temp);

                                    msg_list.add(curr_msg);
                                }
                                if ((!buf_jiancha.equals("")) && (jiancha.toString().length() == 0)) {//撤销
                                    buf_jiancha = "";

                                    sys_msg = new WordDiagnoseMsgBean();
                                    sys_msg.getChatMsg().setMsgType(0);
                                    sys_msg.getChatMsg().setMsg("【系统消息】医生撤销了【检查项目】");
                                    sys_msg.getChatMsg().setMsgTime(mReceiveChatMsgEvent.getChatMsg().getMsgTime());
                                    sys_msg.setViewType(8);

                                    msg_list.add(sys_msg);
                                } else if (jiancha.toString().length() > 0) {
                                    buf_jiancha = jiancha.toString();

                                    sys_msg = new WordDiagnoseMsgBean();
                                    sys_msg.getChatMsg().setMsgType(0);
                                    sys_msg.getChatMsg().setMsg("【系统消息】医生建议做如下【检查项目】");
                                    sys_msg.getChatMsg().setMsgTime(mReceiveChatMsgEvent.getChatMsg().getMsgTime());
                                    sys_msg.setViewType(4);

                                    msg_list.add(sys_msg);

                                    String temp = "";
                                    if (jiancha.length() > 2) {
                                        temp = jiancha.delete(jiancha.toString().length() - 2, jiancha.toString().length()).toString();
                                    }

                                    curr_msg = new WordDiagnoseMsgBean();
                                    curr_msg.setViewType(7);
                                    curr_msg.getChatMsg().setClientType(1);
                                    curr_msg.setIcon(doc_icon);
                                    curr_msg.getChatMsg().setClientName(doc_name);
                                    curr_msg.getChatMsg().setMsgTime(mReceiveChatMsgEvent.getChatMsg().getMsgTime());
                                    curr_msg.getChatMsg().setMsgType(0);
                                    curr_msg.getChatMsg().setMsg(temp);

                                    msg_list.add(curr_msg);
                                }

                                // With a B-scan list already held and a new array present, serials
                                // are diffed by membership: held serials missing from the new
                                // array each get a voided notice, and new serials missing from the
                                // held array each get a filled notice plus a clickable view type 9
                                // row. For held B1, B2 and new B2, B3, B1 is voided and B3 added.
                                if (buf_bChaos.length != 0 && btype != null && !btype.equals(buf_bChaos)) {
                                    for (String s : buf_bChaos) {
                                        if (!Arrays.asList(btype).contains(s)) {
                                            sys_msg = new WordDiagnoseMsgBean();
                                            sys_msg.getChatMsg().setMsgType(0);
                                            sys_msg.getChatMsg().setMsg("【系统消息】医生作废了【B超申请单】编号为\r\n" + s);
                                            sys_msg.getChatMsg().setMsgTime(mReceiveChatMsgEvent.getChatMsg().getMsgTime());
                                            sys_msg.setViewType(8);

                                            msg_list.add(sys_msg);
                                        }
                                    }
                                    for (String s : btype) {
                                        if (!Arrays.asList(buf_bChaos).contains(s)) {
                                            sys_msg = new WordDiagnoseMsgBean();
                                            sys_msg.getChatMsg().setMsgType(0);
                                            sys_msg.getChatMsg().setMsg("【系统消息】医生填写了【B超申请单】");
                                            sys_msg.getChatMsg().setMsgTime(mReceiveChatMsgEvent.getChatMsg().getMsgTime());
                                            sys_msg.setViewType(4);

                                            msg_list.add(sys_msg);

                                            curr_msg = new WordDiagnoseMsgBean();
                                            curr_msg.setViewType(9);
                                            curr_msg.getChatMsg().setClientType(1);
                                            curr_msg.setIcon(doc_icon);
                                            curr_msg.getChatMsg().setClientName(doc_name);
                                            curr_msg.getChatMsg().setMsgTime(mReceiveChatMsgEvent.getChatMsg().getMsgTime());
                                            curr_msg.getChatMsg().setMsgType(0);
                                            curr_msg.setShenqingdan("B超申请单：\r\n" + s);
                                            // Apply type 2 marks a B-scan form; the item click
                                            // handler passes it with the trimmed serial to
                                            // ShenQingDanActivity.
                                            curr_msg.setApplyType("2");
                                            curr_msg.setSerial_no(s.trim());

                                            msg_list.add(curr_msg);
                                        }
                                    }

                                    buf_bChaos = btype;
                                } else if (btype != null && btype.length > 0) {
                                    buf_bChaos = btype;

                                    sys_msg = new WordDiagnoseMsgBean();
                                    sys_msg.getChatMsg().setMsgType(0);
                                    sys_msg.getChatMsg().setMsg("【系统消息】医生填写了【B超申请单】");
                                    sys_msg.getChatMsg().setMsgTime(mReceiveChatMsgEvent.getChatMsg().getMsgTime());
                                    sys_msg.setViewType(4);

                                    msg_list.add(sys_msg);

                                    for (String s : btype) {
                                        curr_msg = new WordDiagnoseMsgBean();
                                        curr_msg.setViewType(9);
                                        curr_msg.getChatMsg().setClientType(1);
                                        curr_msg.setIcon(doc_icon);
                                        curr_msg.getChatMsg().setClientName(doc_name);
                                        curr_msg.getChatMsg().setMsgTime(mReceiveChatMsgEvent.getChatMsg().getMsgTime());
                                        curr_msg.getChatMsg().setMsgType(0);
                                        curr_msg.setShenqingdan("B超申请单：\r\n" + s);
                                        curr_msg.setApplyType("2");
                                        curr_msg.setSerial_no(s.trim());

                                        msg_list.add(curr_msg);
                                    }
                                }

                                // ECG forms use only the first serial. With a held list and a
                                // differing new array: an empty new array voids held[0], otherwise
                                // one filled notice and a row for new[0] are added. For held E1
                                // and new empty, the notice names E1.
                                if (buf_xinDiantus.length != 0 && ecgApply != null && !Arrays.equals(ecgApply, buf_xinDiantus)) {
                                    if (ecgApply.length == 0) {
                                        sys_msg = new WordDiagnoseMsgBean();
                                        sys_msg.getChatMsg().setMsgType(0);
                                        sys_msg.getChatMsg().setMsg("【系统消息】医生作废了【心电图申请单】编号为\r\n" + buf_xinDiantus[0]);
                                        sys_msg.getChatMsg().setMsgTime(mReceiveChatMsgEvent.getChatMsg().getMsgTime());
                                        sys_msg.setViewType(8);

                                        msg_list.add(sys_msg);
                                    } else {
                                        sys_msg = new WordDiagnoseMsgBean();
                                        sys_msg.getChatMsg().setMsgType(0);
                                        sys_msg.getChatMsg().setMsg("【系统消息】医生填写了【心电图申请单】");
                                        sys_msg.getChatMsg().setMsgTime(mReceiveChatMsgEvent.getChatMsg().getMsgTime());
                                        sys_msg.setViewType(4);

                                        msg_list.add(sys_msg);

                                        curr_msg = new WordDiagnoseMsgBean();
                                        curr_msg.setViewType(9);
                                        curr_msg.getChatMsg().setClientType(1);
                                        curr_msg.setIcon(doc_icon);
                                        curr_msg.getChatMsg().setClientName(doc_name);
                                        curr_msg.getChatMsg().setMsgTime(mReceiveChatMsgEvent.getChatMsg().getMsgTime());
                                        curr_msg.getChatMsg().setMsgType(0);
                                        curr_msg.setShenqingdan("心电图申请单：\r\n" + ecgApply[0]);
                                        // Apply type 1 marks an ECG form for ShenQingDanActivity.
                                        curr_msg.setApplyType("1");
                                        curr_msg.setSerial_no(ecgApply[0].trim());

                                        msg_list.add(curr_msg);
                                    }

                                    buf_xinDiantus = ecgApply;
                                } else if (ecgApply != null && ecgApply.length > 0 && !Arrays.equals(ecgApply, buf_xinDiantus)) {
                                    buf_xinDiantus = ecgApply;

                                    sys_msg = new WordDiagnoseMsgBean();
                                    sys_msg.getChatMsg().setMsgType(0);
                                    sys_msg.getChatMsg().setMsg("【系统消息】医生填写了【心电图申请单】");
                                    sys_msg.getChatMsg().setMsgTime(mReceiveChatMsgEvent.getChatMsg().getMsgTime());
                                    sys_msg.setViewType(4);

                                    msg_list.add(sys_msg);

                                    curr_msg = new WordDiagnoseMsgBean();
                                    curr_msg.setViewType(9);
                                    curr_msg.getChatMsg().setClientType(1);
                                    curr_msg.setIcon(doc_icon);
                                    curr_msg.getChatMsg().setClientName(doc_name);
                                    curr_msg.getChatMsg().setMsgTime(mReceiveChatMsgEvent.getChatMsg().getMsgTime());
                                    curr_msg.getChatMsg().setMsgType(0);
                                    curr_msg.setShenqingdan("心电图申请单：\r\n" + ecgApply[0]);
                                    curr_msg.setApplyType("1");
                                    curr_msg.setSerial_no(ecgApply[0].trim());

                                    msg_list.add(curr_msg);
                                }

                                // One notify covers every row this check-list event added.
                                msg_adapter.notifyDataSetChanged();
                            } else if (mReceiveChatMsgEvent.getChatMsg().getMsgType() == 8) {//医生健康指导意见
                                // Health guidance follows the same held-value rule as drug
                                // allergy: revoke when a held value meets an empty one, otherwise
                                // replace and post the text, even when it repeats.
                                HealthGuidanceUpdate healthGuidanceUpdate = gson.fromJson(mReceiveChatMsgEvent.getChatMsg().getMsg().toString(), HealthGuidanceUpdate.class);
                                String doctorGuidance = healthGuidanceUpdate.getDoctorGuidance();

                                if ((!buf_zhidao.equals("") && (doctorGuidance == null || doctorGuidance.equals("")))) {
                                    buf_zhidao = "";

                                    sys_msg = new WordDiagnoseMsgBean();
                                    sys_msg.getChatMsg().setMsgType(0);
                                    sys_msg.getChatMsg().setMsg("【系统消息】医生撤销了【健康指导意见】");
                                    sys_msg.getChatMsg().setMsgTime(mReceiveChatMsgEvent.getChatMsg().getMsgTime());
                                    sys_msg.setViewType(8);

                                    msg_list.add(sys_msg);

                                    msg_adapter.notifyDataSetChanged();
                                } else {
                                    buf_zhidao = doctorGuidance;

                                    sys_msg = new WordDiagnoseMsgBean();
                                    sys_msg.getChatMsg().setMsgType(0);
                                    sys_msg.getChatMsg().setMsg("【系统消息】医生修改保存了【健康指导意见】");
                                    sys_msg.getChatMsg().setMsgTime(mReceiveChatMsgEvent.getChatMsg().getMsgTime());
                                    sys_msg.setViewType(4);
                                    msg_list.add(sys_msg);

                                    curr_msg = new WordDiagnoseMsgBean();
                                    curr_msg.setViewType(3);
                                    curr_msg.getChatMsg().setClientType(1);
                                    curr_msg.setIcon(doc_icon);
                                    curr_msg.getChatMsg().setClientName(doc_name);
                                    curr_msg.getChatMsg().setMsgTime(mReceiveChatMsgEvent.getChatMsg().getMsgTime());
                                    curr_msg.getChatMsg().setMsgType(0);
                                    curr_msg.getChatMsg().setMsg(doctorGuidance);

                                    msg_list.add(curr_msg);

                                    msg_adapter.notifyDataSetChanged();
                                }
                            } else if (mReceiveChatMsgEvent.getChatMsg().getMsgType() == 9) {//保存草药
                                // The herbal remark joins day count, usage and remark, for example
                                // 7, boiled and after meals give 7付，boiled，after meals. The drug
                                // array becomes the row's herb list on a view type 5 row with the
                                // recipe code.
                                SaveRecipeHerbsUpdate saveRecipeHerbsUpdate = gson.fromJson(mReceiveChatMsgEvent.getChatMsg().getMsg().toString(), SaveRecipeHerbsUpdate.class);

                                RecipeInfoBean recipeInfo = saveRecipeHerbsUpdate.getRecipeInfo();//处方信息
                                String remark = recipeInfo.getDayCount() + "付，" + recipeInfo.getUsage() + "，" + recipeInfo.getRemark();

                                DrugListBean[] drugList = saveRecipeHerbsUpdate.getDrugs();
                                List<DrugListBean> drugs = Arrays.asList(drugList);

                                sys_msg = new WordDiagnoseMsgBean();
                                sys_msg.getChatMsg().setMsgType(0);
                                sys_msg.getChatMsg().setMsg("【系统消息】医生开具了【草药处方】");
                                sys_msg.getChatMsg().setMsgTime(mReceiveChatMsgEvent.getChatMsg().getMsgTime());
                                sys_msg.setViewType(4);
                                msg_list.add(sys_msg);

                                curr_msg = new WordDiagnoseMsgBean();
                                curr_msg.setViewType(5);
                                curr_msg.getChatMsg().setClientType(1);
                                curr_msg.setIcon(doc_icon);
                                curr_msg.getChatMsg().setClientName(doc_name);
                                curr_msg.getChatMsg().setMsgTime(mReceiveChatMsgEvent.getChatMsg().getMsgTime());
                                curr_msg.getChatMsg().setMsgType(0);
                                curr_msg.setCaoyao(drugs);
                                curr_msg.setRemark(remark);
                                curr_msg.setRecipe_code(recipeInfo.getRecipeCode());

                                msg_list.add(curr_msg);

                                msg_adapter.notifyDataSetChanged();
                            } else if (mReceiveChatMsgEvent.getChatMsg().getMsgType() == 10) {//保存西药
                                // Western prescriptions use the same view type 5 row, with the
                                // western drug list and the recipe code from the recipe info.
                                SaveRecipeWesternUpdate saveRecipeWesternUpdate = gson.fromJson(mReceiveChatMsgEvent.getChatMsg().getMsg().toString(), SaveRecipeWesternUpdate.class);

                                WesternDrugListBean[] drugList = saveRecipeWesternUpdate.getWesternDrugs();
                                List<WesternDrugListBean> drugs = Arrays.asList(drugList);

                                sys_msg = new WordDiagnoseMsgBean();
                                sys_msg.getChatMsg().setMsgType(0);
                                sys_msg.getChatMsg().setMsg("【系统消息】医生开具了【西药处方】");
                                sys_msg.getChatMsg().setMsgTime(mReceiveChatMsgEvent.getChatMsg().getMsgTime());
                                sys_msg.setViewType(4);
                                msg_list.add(sys_msg);

                                curr_msg = new WordDiagnoseMsgBean();
                                curr_msg.setViewType(5);
                                curr_msg.getChatMsg().setClientType(1);
                                curr_msg.setIcon(doc_icon);
                                curr_msg.getChatMsg().setClientName(doc_name);
                                curr_msg.getChatMsg().setMsgTime(mReceiveChatMsgEvent.getChatMsg().getMsgTime());
                                curr_msg.getChatMsg().setMsgType(0);
                                curr_msg.setXiyao(drugs);
                                curr_msg.setRecipe_code(saveRecipeWesternUpdate.getRecipeInfo().getRecipeCode());

                                msg_list.add(curr_msg);

                                msg_adapter.notifyDataSetChanged();
                            }
                        }
                    } else if (intent.getAction().equals("single change healthy")) {//单独保存healthy
                        // A single record section saved on this device; an empty info posts a
                        // revoke notice, anything else a saved notice and content row. Timestamps
                        // are the current time and the buf_* fields are not touched.
                        CaseHistoryInfoUpdate caseHistoryInfoUpdate = (CaseHistoryInfoUpdate) intent.getExtras().getSerializable("CaseHistoryInfoUpdate");
                        int infoType = caseHistoryInfoUpdate.getInfoType();
                        String info = caseHistoryInfoUpdate.getInfo();

                        if (infoType == 1) {//主诉
                            if (info.equals("")) {
                                sys_msg = new WordDiagnoseMsgBean();
                                sys_msg.getChatMsg().setMsgType(0);
                                sys_msg.getChatMsg().setMsg("【系统消息】医生撤销了【主诉】");
                                sys_msg.getChatMsg().setMsgTime(System.currentTimeMillis());
                                sys_msg.setViewType(8);

                                msg_list.add(sys_msg);
                            } else {
                                sys_msg = new WordDiagnoseMsgBean();
                                sys_msg.getChatMsg().setMsgType(0);
                                sys_msg.getChatMsg().setMsg("【系统消息】医生修改保存了【主诉】");
                                sys_msg.getChatMsg().setMsgTime(System.currentTimeMillis());
                                sys_msg.setViewType(4);
                                msg_list.add(sys_msg);

                                curr_msg = new WordDiagnoseMsgBean();
                                curr_msg.setViewType(3);
                                curr_msg.getChatMsg().setClientType(1);
                                curr_msg.setIcon(doc_icon);
                                curr_msg.getChatMsg().setClientName(doc_name);
                                curr_msg.getChatMsg().setMsgTime(System.currentTimeMillis());
                                curr_msg.getChatMsg().setMsgType(0);
                                curr_msg.getChatMsg().setMsg(info);

                                msg_list.add(curr_msg);
                            }
                        } else if (infoType == 2) {//现病史
                            if (info.equals("")) {
                                sys_msg = new WordDiagnoseMsgBean();
                                sys_msg.getChatMsg().setMsgType(0);
                                sys_msg.getChatMsg().setMsg("【系统消息】医生撤销了【现病史】");
                                sys_msg.getChatMsg().setMsgTime(System.currentTimeMillis());
                                sys_msg.setViewType(8);

                                msg_list.add(sys_msg);
                            } else {
                                sys_msg = new WordDiagnoseMsgBean();
                                sys_msg.getChatMsg().setMsgType(0);
                                sys_msg.getChatMsg().setMsg("【系统消息】医生修改保存了【现病史】");
                                sys_msg.getChatMsg().setMsgTime(System.currentTimeMillis());
                                sys_msg.setViewType(4);
                                msg_list.add(sys_msg);

                                curr_msg = new WordDiagnoseMsgBean();
                                curr_msg.setViewType(3);
                                curr_msg.getChatMsg().setClientType(1);
                                curr_msg.setIcon(doc_icon);
                                curr_msg.getChatMsg().setClientName(doc_name);
                                curr_msg.getChatMsg().setMsgTime(System.currentTimeMillis());
                                curr_msg.getChatMsg().setMsgType(0);
                                curr_msg.getChatMsg().setMsg(info);

                                msg_list.add(curr_msg);
                            }
                        } else if (infoType == 3) {//既往史
                            if (info.equals("")) {
                                sys_msg = new WordDiagnoseMsgBean();
                                sys_msg.getChatMsg().setMsgType(0);
                                sys_msg.getChatMsg().setMsg("【系统消息】医生撤销了【既往史】");
                                sys_msg.getChatMsg().setMsgTime(System.currentTimeMillis());
                                sys_msg.setViewType(8);

                                msg_list.add(sys_msg);
                            } else {
                                sys_msg = new WordDiagnoseMsgBean();
                                sys_msg.getChatMsg().setMsgType(0);
                                sys_msg.getChatMsg().setMsg("【系统消息】医生修改保存了【既往史】");
                                sys_msg.getChatMsg().setMsgTime(System.currentTimeMillis());
                                sys_msg.setViewType(4);
                                msg_list.add(sys_msg);

                                curr_msg = new WordDiagnoseMsgBean();
                                curr_msg.setViewType(3);
                                curr_msg.getChatMsg().setClientType(1);
                                curr_msg.setIcon(doc_icon);
                                curr_msg.getChatMsg().setClientName(doc_name);
                                curr_msg.getChatMsg().setMsgTime(System.currentTimeMillis());
                                curr_msg.getChatMsg().setMsgType(0);
                                curr_msg.getChatMsg().setMsg(info);

                                msg_list.add(curr_msg);
                            }
                        }

                        msg_adapter.notifyDataSetChanged();

                    } else if (intent.getAction().equals("drug allergy")) {//单独事件
                        // The allergy text arrives in the msg extra and follows the same
                        // buf_guomin rule as the chat path, stamped with the current time.
                        String drugAllergy_msg = intent.getExtras().getString("msg");


                        if ((!buf_guomin.equals("")) && (drugAllergy_msg == null || drugAllergy_msg.length() == 0)) {//撤销
                            buf_guomin = "";

                            sys_msg = new WordDiagnoseMsgBean();
                            sys_msg.getChatMsg().setMsgType(0);
                            sys_msg.getChatMsg().setMsg("【系统消息】医生撤销了【药物过敏史】");
                            sys_msg.getChatMsg().setMsgTime(System.currentTimeMillis());
                            sys_msg.setViewType(8);
                            msg_list.add(sys_msg);
                        } else {
                            buf_guomin = drugAllergy_msg;

                            sys_msg = new WordDiagnoseMsgBean();
                            sys_msg.getChatMsg().setMsgType(0);
                            sys_msg.getChatMsg().setMsg("【系统消息】医生修改保存了【药物过敏史】");
                            sys_msg.getChatMsg().setMsgTime(System.currentTimeMillis());
                            sys_msg.setViewType(4);
                            msg_list.add(sys_msg);

                            curr_msg = new WordDiagnoseMsgBean();
                            curr_msg.setViewType(3);
                            curr_msg.getChatMsg().setClientType(1);
                            curr_msg.setIcon(doc_icon);
                            curr_msg.getChatMsg().setClientName(doc_name);
                            curr_msg.getChatMsg().setMsgTime(System.currentTimeMillis());
                            curr_msg.getChatMsg().setMsgType(0);
                            curr_msg.getChatMsg().setMsg(drugAllergy_msg);

                            msg_list.add(curr_msg);
                        }
                        msg_adapter.notifyDataSetChanged();
                    } else if (intent.getAction().equals("case history")) {
                        // Main complaint, present and past history arrive as msg1 to msg3 and are
                        // checked one after another, each against its own buffer; a non-empty
                        // value equal to the held one adds nothing, so repeated saves do not
                        // duplicate rows.
                        String zhusu = intent.getExtras().getString("msg1");
                        String xianbing = intent.getExtras().getString("msg2");
                        String jiwang = intent.getExtras().getString("msg3");

                        //主诉
                        if (!buf_zhusu.equals("") && (zhusu == null || zhusu.length() == 0)) {//撤销
                            buf_zhusu = "";

                            sys_msg = new WordDiagnoseMsgBean();
                            sys_msg.getChatMsg().setMsgType(0);
                            sys_msg.getChatMsg().setMsg("【系统消息】医生撤销了【主诉】");
                            sys_msg.getChatMsg().setMsgTime(System.currentTimeMillis());
                            sys_msg.setViewType(8);
                            msg_list.add(sys_msg);
                        } else if (zhusu != null && zhusu.length() > 0 && !zhusu.equals(buf_zhusu)) {
                            buf_zhusu = zhusu;

                            sys_msg = new WordDiagnoseMsgBean();
                            sys_msg.getChatMsg().setMsgType(0);
                            sys_msg.getChatMsg().setMsg("【系统消息】医生修改保存了【主诉】");
                            sys_msg.getChatMsg().setMsgTime(System.currentTimeMillis());
                            sys_msg.setViewType(4);
                            msg_list.add(sys_msg);

                            curr_msg = new WordDiagnoseMsgBean();
                            curr_msg.setViewType(3);
                            curr_msg.getChatMsg().setClientType(1);
                            curr_msg.setIcon(doc_icon);
                            curr_msg.getChatMsg().setClientName(doc_name);
                            curr_msg.getChatMsg().setMsgTime(System.currentTimeMillis());
                            curr_msg.getChatMsg().setMsgType(0);
                            curr_msg.getChatMsg().setMsg(zhusu);

                            msg_list.add(curr_msg);
                        }

                        //现病史
                        if (!buf_xianbing.equals("") && (xianbing == null || xianbing.length() == 0)) {//撤销
                            buf_xianbing = "";

                            sys_msg = new WordDiagnoseMsgBean();
                            sys_msg.getChatMsg().setMsgType(0);
                            sys_msg.getChatMsg().setMsg("【系统消息】医生撤销了【现病史】");
                            sys_msg.getChatMsg().setMsgTime(System.currentTimeMillis());
                            sys_msg.setViewType(8);
                            msg_list.add(sys_msg);
                        } else if (xianbing != null && xianbing.length() > 0 && !xianbing.equals(buf_xianbing)) {
                            buf_xianbing = xianbing;

                            sys_msg = new WordDiagnoseMsgBean();
                            sys_msg.getChatMsg().setMsgType(0);
                            sys_msg.getChatMsg().setMsg("【系统消息】医生修改保存了【现病史】");
                            sys_msg.getChatMsg().setMsgTime(System.currentTimeMillis());
                            sys_msg.setViewType(4);
                            msg_list.add(sys_msg);

                            curr_msg = new WordDiagnoseMsgBean();
                            curr_msg.setViewType(3);
                            curr_msg.getChatMsg().setClientType(1);
                            curr_msg.setIcon(doc_icon);
                            curr_msg.getChatMsg().setClientName(doc_name);
                            curr_msg.getChatMsg().setMsgTime(System.currentTimeMillis());
                            curr_msg.getChatMsg().setMsgType(0);
                            curr_msg.getChatMsg().setMsg(xianbing);

                            msg_list.add(curr_msg);
                        }

                        //既往史
                        if (!buf_jiwang.equals("") && (jiwang == null || jiwang.length() == 0)) {//撤销
                            buf_jiwang = "";

                            sys_msg = new WordDiagnoseMsgBean();
                            sys_msg.getChatMsg().setMsgType(0);
                            sys_msg.getChatMsg().setMsg("【系统消息】医生撤销了【既往史】");
                            sys_msg.getChatMsg().setMsgTime(System.currentTimeMillis());
                            sys_msg.setViewType(8);
                            msg_list.add(sys_msg);
                        } else if (jiwang != null && jiwang.length() > 0 && !jiwang.equals(buf_jiwang)) {
                            buf_jiwang = jiwang;

                            sys_msg = new WordDiagnoseMsgBean();
                            sys_msg.getChatMsg().setMsgType(0);
                            sys_msg.getChatMsg().setMsg("【系统消息】医生修改保存了【既往史】");
                            sys_msg.getChatMsg().setMsgTime(System.currentTimeMillis());
                            sys_msg.setViewType(4);
                            msg_list.add(sys_msg);

                            curr_msg = new WordDiagnoseMsgBean();
                            curr_msg.setViewType(3);
                            curr_msg.getChatMsg().setClientType(1);
                            curr_msg.setIcon(doc_icon);
                            curr_msg.getChatMsg().setClientName(doc_name);
                            curr_msg.getChatMsg().setMsgTime(System.currentTimeMillis());
                            curr_msg.getChatMsg().setMsgType(0);
                            curr_msg.getChatMsg().setMsg(jiwang);

                            msg_list.add(curr_msg);
                        }

                        msg_adapter.notifyDataSetChanged();
                    } else if (intent.getAction().equals("diagnose update")) {
                        // The four diagnosis parts come as msg1 to msg4 and go through the same
                        // joined-text revoke test as the chat path.
                        String diagnoseInfo1 = intent.getExtras().getString("msg1");
                        String diagnoseInfo2 = intent.getExtras().getString("msg2");
                        String diagnoseInfo3 = intent.getExtras().getString("msg3");
                        String customDiagnose = intent.getExtras().getString("msg4");

                        if ((!buf_zhenduan.equals("")) && (((diagnoseInfo1 + diagnoseInfo2 + diagnoseInfo3 + customDiagnose).equals("")))) {//诊断撤销
                            buf_zhenduan = (diagnoseInfo1 + diagnoseInfo2 + diagnoseInfo3 + customDiagnose);

                            sys_msg = new WordDiagnoseMsgBean();
                            sys_msg.getChatMsg().setMsgType(0);
                            sys_msg.getChatMsg().setMsg("【系统消息】医生撤销了【诊断】");
                            sys_msg.getChatMsg().setMsgTime(System.currentTimeMillis());
                            sys_msg.setViewType(8);

                            msg_list.add(sys_msg);

                            msg_adapter.notifyDataSetChanged();
                        } else {
                            buf_zhenduan = (diagnoseInfo1 + diagnoseInfo2 + diagnoseInfo3 + customDiagnose);
                            sys_msg = new WordDiagnoseMsgBean();
                            sys_msg.getChatMsg().setMsgType(0);
                            sys_msg.getChatMsg().setMsg("【系统消息】医生修改保存了【诊断】");
                            sys_msg.getChatMsg().setMsgTime(System.currentTimeMillis());
                            sys_msg.setViewType(4);
                            msg_list.add(sys_msg);

                            curr_msg = new WordDiagnoseMsgBean();
                            curr_msg.setViewType(6);
                            curr_msg.getChatMsg().setClientType(1);
                            curr_msg.setIcon(doc_icon);
                            curr_msg.getChatMsg().setClientName(doc_name);
                            curr_msg.getChatMsg().setMsgTime(System.currentTimeMillis());
                            curr_msg.getChatMsg().setMsgType(0);
                            curr_msg.setDiagnoseInfo1(diagnoseInfo1);
                            curr_msg.setDiagnoseInfo2(diagnoseInfo2);
                            curr_msg.setDiagnoseInfo3(diagnoseInfo3);
                            curr_msg.setCustomDiagnoseInfo(customDiagnose);

                            msg_list.add(curr_msg);

                            msg_adapter.notifyDataSetChanged();
                        }
                    } else if (intent.getAction().equals("check list")) {
                        // Advice, the check item list and both form serial arrays come from the
                        // intent extras advice, list, btype and ecgApply; the handling below
                        // matches the chat path but with current-time stamps.
                        String advise = intent.getExtras().getString("advise");
                        List<CheckListBean> checkList = (List<CheckListBean>) intent.getSerializableExtra("list");
                        String[] btype = intent.getStringArrayExtra("btype");
                        String[] ecgApply = intent.getStringArrayExtra("ecgApply");

                        StringBuffer jianyan = new StringBuffer();
                        StringBuffer jiancha = new StringBuffer();
                        int x = 1;
                        int y = 1;

                        if (checkList != null && checkList.size() > 0) {
                            for (int i = 0; i < checkList.size(); i++) {
                                if (checkList.get(i).getCheckType() == 1) {//1:检验项目，其余为检查项目
                                    jianyan.append(x + "、" + checkList.get(i).getName() + "\r\n");
                                    x++;
                                } else {
                                    jiancha.append(y + "、" + checkList.get(i).getName() + "\r\n");
                                    y++;
                                }
                            }
                        }


                        if ((!buf_jianyi.equals("")) && (advise == null || advise.length() == 0)) {//撤销
                            buf_jianyi = "";

                            sys_msg = new WordDiagnoseMsgBean();
                            sys_msg.getChatMsg().setMsgType(0);
                            sys_msg.getChatMsg().setMsg("【系统消息】医生撤销了【医生建议】");
                            sys_msg.getChatMsg().setMsgTime(System.currentTimeMillis());
                            sys_msg.setViewType(8);

                            msg_list.add(sys_msg);
                        } else if (advise != null && advise.length() > 0) {
                            buf_jianyi = advise;
                            sys_msg = new WordDiagnoseMsgBean();
                            sys_msg.getChatMsg().setMsgType(0);
                            sys_msg.getChatMsg().setMsg("【系统消息】医生修改保存了【医生建议】");
                            sys_msg.getChatMsg().setMsgTime(System.currentTimeMillis());
                            sys_msg.setViewType(4);
                            msg_list.add(sys_msg);

                            curr_msg = new WordDiagnoseMsgBean();
                            curr_msg.setViewType(3);
                            curr_msg.getChatMsg().setClientType(1);
                            curr_msg.setIcon(doc_icon);
                            curr_msg.getChatMsg().setClientName(doc_name);
                            curr_msg.getChatMsg().setMsgTime(System.currentTimeMillis());
                            curr_msg.getChatMsg().setMsgType(0);
                            curr_msg.getChatMsg().setMsg(advise);

                            msg_list.add(curr_msg);
                        }
                        if ((!buf_jianyan.equals("")) && (jianyan.toString().length() == 0)) {//撤销
                            buf_jianyan = "";

                            sys_msg = new WordDiagnoseMsgBean();
                            sys_msg.getChatMsg().setMsgType(0);
                            sys_msg.getChatMsg().setMsg("【系统消息】医生建撤销了【检验项目】");
                            sys_msg.getChatMsg().setMsgTime(System.currentTimeMillis());
                            sys_msg.setViewType(8);

                            msg_list.add(sys_msg);
                        } else if (jianyan.toString().length() > 0) {
                            buf_jianyan = jianyan.toString();
                            sys_msg = new WordDiagnoseMsgBean();
                            sys_msg.getChatMsg().setMsgType(0);
                            sys_msg.getChatMsg().setMsg("【系统消息】医生建议做如下【检验项目】");
                            sys_msg.getChatMsg().setMsgTime(System.currentTimeMillis());
                            sys_msg.setViewType(4);
                            msg_list.add(sys_msg);

                            String temp = "";
                            if (jianyan.length() > 2) {
                                temp = jianyan.delete(jianyan.toString().length() - 2, jianyan.toString().length()).toString();
                            }
                            curr_msg = new WordDiagnoseMsgBean();
                            curr_msg.setViewType(7);
                            curr_msg.getChatMsg().setClientType(1);
                            curr_msg.setIcon(doc_icon);
                            curr_msg.getChatMsg().setClientName(doc_name);
                            curr_msg.getChatMsg().setMsgTime(System.currentTimeMillis());
                            curr_msg.getChatMsg().setMsgType(0);
                            curr_msg.getChatMsg().setMsg(temp);

                            msg_list.add(curr_msg);
                        }

                        if ((!buf_jiancha.equals("")) && (jiancha.toString().length() == 0)) {//撤销
                            buf_jiancha = "";

                            sys_msg = new WordDiagnoseMsgBean();
                            sys_msg.getChatMsg().setMsgType(0);
                            sys_msg.getChatMsg().setMsg("【系统消息】医生撤销了【检查项目】");
                            sys_msg.getChatMsg().setMsgTime(System.currentTimeMillis());
                            sys_msg.setViewType(8);

                            msg_list.add(sys_msg);
                        } else if (jiancha.toString().length() > 0) {
                            buf_jiancha = jiancha.toString();

                            sys_msg = new WordDiagnoseMsgBean();
                            sys_msg.getChatMsg().setMsgType(0);
                            sys_msg.getChatMsg().setMsg("【系统消息】医生建议做如下【检查项目】");
                            sys_msg.getChatMsg().setMsgTime(System.currentTimeMillis());
                            sys_msg.setViewType(4);
                            msg_list.add(sys_msg);

                            String temp = "";
                            if (jiancha.length() > 2) {
                                temp = jiancha.delete(jiancha.toString().length() - 2, jiancha.toString().length()).toString();
                            }
                            curr_msg = new WordDiagnoseMsgBean();
                            curr_msg.setViewType(7);
                            curr_msg.getChatMsg().setClientType(1);
                            curr_msg.setIcon(doc_icon);
                            curr_msg.getChatMsg().setClientName(doc_name);
                            curr_msg.getChatMsg().setMsgTime(System.currentTimeMillis());
                            curr_msg.getChatMsg().setMsgType(0);
                            curr_msg.getChatMsg().setMsg(temp);

                            msg_list.add(curr_msg);
                        }

                        // Same membership diff of held and new B-scan serials as in the chat path.
                        if (buf_bChaos.length != 0 && btype != null && !btype.equals(buf_bChaos)) {
                            for (String s : buf_bChaos) {
                                if (!Arrays.asList(btype).contains(s)) {
                                    sys_msg = new WordDiagnoseMsgBean();
                                    sys_msg.getChatMsg().setMsgType(0);
                                    sys_msg.getChatMsg().setMsg("【系统消息】医生作废了【B超申请单】编号为\r\n" + s);
                                    sys_msg.getChatMsg().setMsgTime(System.currentTimeMillis());
                                    sys_msg.setViewType(8);

                                    msg_list.add(sys_msg);
                                }
                            }
                            for (String s : btype) {
                                if (!Arrays.asList(buf_bChaos).contains(s)) {
                                    sys_msg = new WordDiagnoseMsgBean();
                                    sys_msg.getChatMsg().setMsgType(0);
                                    sys_msg.getChatMsg().setMsg("【系统消息】医生填写了【B超申请单】");
                                    sys_msg.getChatMsg().setMsgTime(System.currentTimeMillis());
                                    sys_msg.setViewType(4);

                                    msg_list.add(sys_msg);

                                    curr_msg = new WordDiagnoseMsgBean();
                                    curr_msg.setViewType(9);
                                    curr_msg.getChatMsg().setClientType(1);
                                    curr_msg.setIcon(doc_icon);
                                    curr_msg.getChatMsg().setClientName(doc_name);
                                    curr_msg.getChatMsg().setMsgTime(System.currentTimeMillis());
                                    curr_msg.getChatMsg().setMsgType(0);
                                    curr_msg.setShenqingdan("B超申请单：\r\n" + s);
                                    curr_msg.setApplyType("2");
                                    curr_msg.setSerial_no(s.trim());

                                    msg_list.add(curr_msg);
                                }
                            }

                            buf_bChaos = btype;
                        } else if (btype != null && btype.length > 0) {
                            buf_bChaos = btype;

                            sys_msg = new WordDiagnoseMsgBean();
                            sys_msg.getChatMsg().setMsgType(0);
                            sys_msg.getChatMsg().setMsg("【系统消息】医生填写了【B超申请单】");
                            sys_msg.getChatMsg().setMsgTime(System.currentTimeMillis());
                            sys_msg.setViewType(4);

                            msg_list.add(sys_msg);

                            for (String s : btype) {
                                curr_msg = new WordDiagnoseMsgBean();
                                curr_msg.setViewType(9);
                                curr_msg.getChatMsg().setClientType(1);
                                curr_msg.setIcon(doc_icon);
                                curr_msg.getChatMsg().setClientName(doc_name);
                                curr_msg.getChatMsg().setMsgTime(System.currentTimeMillis());
                                curr_msg.getChatMsg().setMsgType(0);
                                curr_msg.setShenqingdan("B超申请单：\r\n" + s);
                                curr_msg.setApplyType("2");
                                curr_msg.setSerial_no(s.trim());

                                msg_list.add(curr_msg);
                            }
                        }

                        // Same first-serial ECG handling as in the chat path.
                        if (buf_xinDiantus.length != 0 && ecgApply != null && !Arrays.equals(ecgApply, buf_xinDiantus)) {
                            if (ecgApply.length == 0) {
                                sys_msg = new WordDiagnoseMsgBean();
                                sys_msg.getChatMsg().setMsgType(0);
                                sys_msg.getChatMsg().setMsg("【系统消息】医生作废了【心电图申请单】编号为\r\n" + buf_xinDiantus[0]);
                                sys_msg.getChatMsg().setMsgTime(System.currentTimeMillis());
                                sys_msg.setViewType(8);

                                msg_list.add(sys_msg);
                            } else {
                                sys_msg = new WordDiagnoseMsgBean();
                                sys_msg.getChatMsg().setMsgType(0);
                                sys_msg.getChatMsg().setMsg("【系统消息】医生填写了【心电图申请单】");
                                sys_msg.getChatMsg().setMsgTime(System.currentTimeMillis());
                                sys_msg.setViewType(4);

                                msg_list.add(sys_msg);

                                curr_msg = new WordDiagnoseMsgBean();
                                curr_msg.setViewType(9);
                                curr_msg.getChatMsg().setClientType(1);
                                curr_msg.setIcon(doc_icon);
                                curr_msg.getChatMsg().setClientName(doc_name);
                                curr_msg.getChatMsg().setMsgTime(System.currentTimeMillis());
                                curr_msg.getChatMsg().setMsgType(0);
                                curr_msg.setShenqingdan("心电图申请单：\r\n" + ecgApply[0]);
                                curr_msg.setApplyType("1");
                                curr_msg.setSerial_no(ecgApply[0].trim());

                                msg_list.add(curr_msg);
                            }

                            buf_xinDiantus = ecgApply;
                        } else if (ecgApply != null && ecgApply.length > 0 && !Arrays.equals(ecgApply, buf_xinDiantus)) {
                            buf_xinDiantus = ecgApply;

                            sys_msg = new WordDiagnoseMsgBean();
                            sys_msg.getChatMsg().setMsgType(0);
                            sys_msg.getChatMsg().setMsg("【系统消息】医生填写了【心电图申请单】");
                            sys_msg.getChatMsg().setMsgTime(System.currentTimeMillis());
                            sys_msg.setViewType(4);

                            msg_list.add(sys_msg);

                            curr_msg = new WordDiagnoseMsgBean();
                            curr_msg.setViewType(9);
                            curr_msg.getChatMsg().setClientType(1);
                            curr_msg.setIcon(doc_icon);
                            curr_msg.getChatMsg().setClientName(doc_name);
                            curr_msg.getChatMsg().setMsgTime(System.currentTimeMillis());
                            curr_msg.getChatMsg().setMsgType(0);
                            curr_msg.setShenqingdan("心电图申请单：\r\n" + ecgApply[0]);
                            curr_msg.setApplyType("1");
                            curr_msg.setSerial_no(ecgApply[0].trim());

                            msg_list.add(curr_msg);
                        }

                        msg_adapter.notifyDataSetChanged();
                    } else if (intent.getAction().equals("health guidance")) {//单独事件
                        // Guidance text arrives in the msg extra and follows the buf_zhidao rule.
                        String doctor_guidance_msg = intent.getExtras().getString("msg");

                        if ((!buf_zhidao.equals("") && (doctor_guidance_msg == null || doctor_guidance_msg.equals("")))) {
                            buf_zhidao = "";

                            sys_msg = new WordDiagnoseMsgBean();
                            sys_msg.getChatMsg().setMsgType(0);
                            sys_msg.getChatMsg().setMsg("【系统消息】医生撤销了【健康指导意见】");
                            sys_msg.getChatMsg().setMsgTime(System.currentTimeMillis());
                            sys_msg.setViewType(8);

                            msg_list.add(sys_msg);

                            msg_adapter.notifyDataSetChanged();
                        } else {
                            buf_zhidao = doctor_guidance_msg;

                            sys_msg = new WordDiagnoseMsgBean();
                            sys_msg.getChatMsg().setMsgType(0);
                            sys_msg.getChatMsg().setMsg("【系统消息】医生修改保存了【健康指导意见】");
                            sys_msg.getChatMsg().setMsgTime(System.currentTimeMillis());
                            sys_msg.setViewType(4);
                            msg_list.add(sys_msg);

                            curr_msg = new WordDiagnoseMsgBean();
                            curr_msg.setViewType(3);
                            curr_msg.getChatMsg().setClientType(1);
                            curr_msg.setIcon(doc_icon);
                            curr_msg.getChatMsg().setClientName(doc_name);
                            curr_msg.getChatMsg().setMsgTime(System.currentTimeMillis());
                            curr_msg.getChatMsg().setMsgType(0);
                            curr_msg.getChatMsg().setMsg(doctor_guidance_msg);

                            msg_list.add(curr_msg);

                            msg_adapter.notifyDataSetChanged();
                        }
                    } else if (intent.getAction().equals("western recipe")) {
                        // A western prescription built on this device arrives as a serialized list
                        // plus a recipe_code extra and becomes a notice and a view type 5 row.
                        List<WesternDrugListBean> western_recipe_msg = (List<WesternDrugListBean>) intent.getSerializableExtra("list");

                        sys_msg = new WordDiagnoseMsgBean();
                        sys_msg.getChatMsg().setMsgType(0);
                        sys_msg.getChatMsg().setMsg("【系统消息】医生开具了【西药处方】");
                        sys_msg.getChatMsg().setMsgTime(System.currentTimeMillis());
                        sys_msg.setViewType(4);
                        msg_list.add(sys_msg);

                        curr_msg = new WordDiagnoseMsgBean();
                        curr_msg.setViewType(5);
                        curr_msg.getChatMsg().setClientType(1);
                        curr_msg.setIcon(doc_icon);
                        curr_msg.getChatMsg().setClientName(doc_name);
                        curr_msg.getChatMsg().setMsgTime(System.currentTimeMillis());
                        curr_msg.getChatMsg().setMsgType(0);
                        curr_msg.setXiyao(western_recipe_msg);
                        curr_msg.setRecipe_code(intent.getExtras().getString("recipe_code"));

                        msg_list.add(curr_msg);

                        msg_adapter.notifyDataSetChanged();
                    } else if (intent.getAction().equals("herbs recipe")) {
                        // Unlike the chat path, the herbal remark comes ready-made in the remark
                        // extra instead of being joined from recipe fields.
                        List<DrugListBean> herbs_recipe_msg = (List<DrugListBean>) intent.getSerializableExtra("list");

                        sys_msg = new WordDiagnoseMsgBean();
                        sys_msg.getChatMsg().setMsgType(0);
                        sys_msg.getChatMsg().setMsg("【系统消息】医生开具了【草药处方】");
                        sys_msg.getChatMsg().setMsgTime(System.currentTimeMillis());
                        sys_msg.setViewType(4);

                        msg_list.add(sys_msg);

                        curr_msg = new WordDiagnoseMsgBean();
                        curr_msg.setViewType(5);
                        curr_msg.getChatMsg().setClientType(1);
                        curr_msg.setIcon(doc_icon);
                        curr_msg.getChatMsg().setClientName(doc_name);
                        curr_msg.getChatMsg().setMsgTime(System.currentTimeMillis());
                        curr_msg.getChatMsg().setMsgType(0);
                        curr_msg.setCaoyao(herbs_recipe_msg);
                        curr_msg.setRemark(intent.getExtras().getString("remark"));
                        curr_msg.setRecipe_code(intent.getExtras().getString("recipe_code"));

                        msg_list.add(curr_msg);

                        msg_adapter.notifyDataSetChanged();
                    } else if (intent.getAction().equals("invalid recipe herbs")) {
                        // Voiding a recipe only adds a view type 8 notice naming the recipe code;
                        // earlier prescription rows stay in the list.
                        sys_msg = new WordDiagnoseMsgBean();
                        sys_msg.getChatMsg().setMsgType(0);
                        sys_msg.getChatMsg().setMsg("【系统消息】医生作废了【草药处方】编号为\r\n" + intent.getExtras().getString("recipe_code"));
                        sys_msg.getChatMsg().setMsgTime(System.currentTimeMillis());
                        sys_msg.setViewType(8);

                        msg_list.add(sys_msg);

                        msg_adapter.notifyDataSetChanged();
                    } else if (intent.getAction().equals("invalid recipe western")) {

                        sys_msg = new WordDiagnoseMsgBean();
                        sys_msg.getChatMsg().setMsgType(0);
                        sys_msg.getChatMsg().setMsg("【系统消息】医生作废了【西药处方】编号为\r\n" + intent.getExtras().getString("recipe_code"));
                        sys_msg.getChatMsg().setMsgTime(System.currentTimeMillis());
                        sys_msg.setViewType(8);

                        msg_list.add(sys_msg);
                        msg_adapter.notifyDataSetChanged();
                    } else if (intent.getAction().equals("get_word_diagnose_new_history")) {
                        // History replies are replayed in server order with server timestamps, and
                        // they update the same buf_* fields, so each record message is judged
                        // against the one before it in the history.
                        LoadingBar.CancelLoading();
                        ChatMsgResponse res = (ChatMsgResponse) intent.getExtras().getSerializable("ChatMsgResponse");
                        ChatMsgBean[] chatMsgResponse = res.getMsgs();

                        if (chatMsgResponse != null && chatMsgResponse.length > 0) {
                            for (int i = 0; i < chatMsgResponse.length; i++) {
                                if (chatMsgResponse[i].getMsgType() == 1) {
                                    if (chatMsgResponse[i].getClientType() == 1) {
                                        // Only the first history entry, when it is patient text,
                                        // is treated as the opening message; its part before the
                                        // first dot becomes the detail shown on a view type 12
                                        // row.
                                        if (i == 0) {
                                            String firstMsg = chatMsgResponse[i].getMsg();

                                            // The opening message is built in sendFirstMsg as
                                            // name,sex,age followed by a dot and the greeting, so
                                            // name,sex,age.greeting splits to name,sex,age at
                                            // index 0.
                                            String[] split = firstMsg.split("\\.");

                                            if (split != null && split.length > 0) {
                                                String userDetail = split[0];

                                                curr_msg = new WordDiagnoseMsgBean();
                                                curr_msg.getChatMsg().setMsg(userDetail);
                                                curr_msg.getChatMsg().setMsgTime(chatMsgResponse[i].getMsgTime());
                                                curr_msg.setUserdetial(userDetail);
                                                curr_msg.setIcon(user_icon);
                                                curr_msg.getChatMsg().setClientType(1);
                                                curr_msg.getChatMsg().setMsgType(1);

                                                curr_msg.setViewType(12);
                                                curr_msg.setMsg_state(0);

                                                msg_list.add(curr_msg);

                                                msg_adapter.notifyDataSetChanged();
                                            }

                                        } else {
                                            // Later patient texts are restored as view type 1 rows
                                            // already marked delivered (state 0), with ids equal
                                            // to their list index.
                                            et_msg.setText("");

                                            curr_msg = new WordDiagnoseMsgBean();
                                            curr_msg.getChatMsg().setMsg(chatMsgResponse[i].getMsg());
                                            curr_msg.getChatMsg().setMsgTime(chatMsgResponse[i].getMsgTime());
                                            curr_msg.getChatMsg().setClientName("");
                                            curr_msg.setIcon(user_icon);
                                            curr_msg.getChatMsg().setClientType(1);
                                            curr_msg.getChatMsg().setMsgType(1);

                                            curr_msg.setViewType(1);
                                            curr_msg.setId(msg_list.size());
                                            curr_msg.setMsg_state(0);

                                            msg_list.add(curr_msg);

                                            msg_adapter.notifyDataSetChanged();
                                        }
                                    } else if (chatMsgResponse[i].getClientType() == 2) {

                                        curr_msg = new WordDiagnoseMsgBean();
                                        curr_msg.setIcon(doc_icon);
                                        curr_msg.getChatMsg().setClientName(doc_name);
                                        curr_msg.getChatMsg().setClientType(chatMsgResponse[i].getClientType());
                                        curr_msg.getChatMsg().setMsg(chatMsgResponse[i].getMsg());
                                        curr_msg.getChatMsg().setMsgTime(chatMsgResponse[i].getMsgTime());
                                        curr_msg.getChatMsg().setMsgType(chatMsgResponse[i].getMsgType());

                                        curr_msg.setViewType(3);

                                        msg_list.add(curr_msg);

                                        msg_adapter.notifyDataSetChanged();
                                    }

                                } else if (chatMsgResponse[i].getMsgType() == 2) {
                                    // Every history image becomes a patient-side view type 2 row
                                    // with the patient's icon; a null path adds nothing.
                                    String imagePath = chatMsgResponse[i].getMsg();

                                    if (imagePath != null) {
                                        curr_msg = new WordDiagnoseMsgBean();
                                        curr_msg.getChatMsg().setMsgTime(chatMsgResponse[i].getMsgTime());
                                        curr_msg.getChatMsg().setClientName("");
                                        curr_msg.setIcon(user_icon);
                                        curr_msg.getChatMsg().setClientType(1);
                                        curr_msg.getChatMsg().setMsgType(1);

                                        curr_msg.setViewType(2);
                                        curr_msg.setImage(imagePath);
                                        curr_msg.setId(msg_list.size());
                                        curr_msg.setMsg_state(0);

                                        msg_list.add(curr_msg);

                                        msg_adapter.notifyDataSetChanged();
                                    }
                                } else if (chatMsgResponse[i].getMsgType() == 3) {//病例历史消息
                                    // Same infoType 1 to 3 handling as the live case-history path,
                                    // without buffer checks.
                                    CaseHistoryInfoUpdate caseHistoryInfoUpdate = gson.fromJson(chatMsgResponse[i].getMsg().toString(), CaseHistoryInfoUpdate.class);
                                    int infoType = caseHistoryInfoUpdate.getInfoType();
                                    String info = caseHistoryInfoUpdate.getInfo();

                                    if (infoType == 1) {//主诉
                                        sys_msg = new WordDiagnoseMsgBean();
                                        sys_msg.getChatMsg().setMsgType(0);
                                        sys_msg.getChatMsg().setMsg("【系统消息】医生修改保存了【主诉】");
                                        sys_msg.getChatMsg().setMsgTime(chatMsgResponse[i].getMsgTime());
                                        sys_msg.setViewType(4);
                                        msg_list.add(sys_msg);

                                        curr_msg = new WordDiagnoseMsgBean();
                                        curr_msg.setViewType(3);
                                        curr_msg.getChatMsg().setClientType(1);
                                        curr_msg.setIcon(doc_icon);
                                        curr_msg.getChatMsg().setClientName(doc_name);
                                        curr_msg.getChatMsg().setMsgTime(chatMsgResponse[i].getMsgTime());
                                        curr_msg.getChatMsg().setMsgType(0);
                                        curr_msg.getChatMsg().setMsg(info);

                                        msg_list.add(curr_msg);
                                    } else if (infoType == 2) {//现病史
                                        sys_msg = new WordDiagnoseMsgBean();
                                        sys_msg.getChatMsg().setMsgType(0);
                                        sys_msg.getChatMsg().setMsg("【系统消息】医生修改保存了【现病史】");
                                        sys_msg.getChatMsg().setMsgTime(chatMsgResponse[i].getMsgTime());
                                        sys_msg.setViewType(4);
                                        msg_list.add(sys_msg);

                                        curr_msg = new WordDiagnoseMsgBean();
                                        curr_msg.setViewType(3);
                                        curr_msg.getChatMsg().setClientType(1);
                                        curr_msg.setIcon(doc_icon);
                                        curr_msg.getChatMsg().setClientName(doc_name);
                                        curr_msg.getChatMsg().setMsgTime(chatMsgResponse[i].getMsgTime());
                                        curr_msg.getChatMsg().setMsgType(0);
                                        curr_msg.getChatMsg().setMsg(info);

                                        msg_list.add(curr_msg);
                                    } else if (infoType == 3) {//既往史
                                        sys_msg = new WordDiagnoseMsgBean();
                                        sys_msg.getChatMsg().setMsgType(0);
                                        sys_msg.getChatMsg().setMsg("【系统消息】医生修改保存了【既往史】");
                                        sys_msg.getChatMsg().setMsgTime(chatMsgResponse[i].getMsgTime());
                                        sys_msg.setViewType(4);
                                        msg_list.add(sys_msg);

                                        curr_msg = new WordDiagnoseMsgBean();
                                        curr_msg.setViewType(3);
                                        curr_msg.getChatMsg().setClientType(1);
                                        curr_msg.setIcon(doc_icon);
                                        curr_msg.getChatMsg().setClientName(doc_name);
                                        curr_msg.getChatMsg().setMsgTime(chatMsgResponse[i].getMsgTime());
                                        curr_msg.getChatMsg().setMsgType(0);
                                        curr_msg.getChatMsg().setMsg(info);

                                        msg_list.add(curr_msg);
                                    }

                                    msg_adapter.notifyDataSetChanged();
                                } else if (chatMsgResponse[i].getMsgType() == 0) {//系统文字消息
                                    String msg = chatMsgResponse[i].getMsg();

                                    sys_msg = new WordDiagnoseMsgBean();
                                    sys_msg.getChatMsg().setMsgType(0);
                                    sys_msg.getChatMsg().setMsg("【系统消息】 " + msg);
                                    sys_msg.getChatMsg().setMsgTime(chatMsgResponse[i].getMsgTime());
                                    sys_msg.setViewType(8);
                                    msg_list.add(sys_msg);

                                    msg_adapter.notifyDataSetChanged();
                                } else if (chatMsgResponse[i].getMsgType() == 4) {//病历信息（主诉、现病史、既往史）
                                    // A combined record carries all three sections; each goes
                                    // through its own buffer check, so only the sections that
                                    // changed or were cleared add rows.
                                    AllCaseHistoryInfoUpdate allCaseHistoryInfoUpdate = gson.fromJson(chatMsgResponse[i].getMsg().toString(), AllCaseHistoryInfoUpdate.class);
                                    String mainDiag = allCaseHistoryInfoUpdate.getMainDiag();//主诉
                                    String illHistory = allCaseHistoryInfoUpdate.getIllHistory();//现病史
                                    String pastHistory = allCaseHistoryInfoUpdate.getPastHistory();//既往史

                                    if (!buf_zhusu.equals("") && (mainDiag == null || mainDiag.length() == 0)) {//撤销
                                        buf_zhusu = "";

                                        sys_msg = new WordDiagnoseMsgBean();
                                        sys_msg.getChatMsg().setMsgType(0);
                                        sys_msg.getChatMsg().setMsg("【系统消息】医生撤销了【主诉】");
                                        sys_msg.getChatMsg().setMsgTime(chatMsgResponse[i].getMsgTime());
                                        sys_msg.setViewType(8);
                                        msg_list.add(sys_msg);
                                    } else if (mainDiag != null && mainDiag.length() > 0 && !mainDiag.equals(buf_zhusu)) {
                                        buf_zhusu = mainDiag;

                                        sys_msg = new WordDiagnoseMsgBean();
                                        sys_msg.getChatMsg().setMsgType(0);
                                        sys_msg.getChatMsg().setMsg("【系统消息】医生修改保存了【主诉】");
                                        sys_msg.getChatMsg().setMsgTime(chatMsgResponse[i].getMsgTime());
                                        sys_msg.setViewType(4);
                                        msg_list.add(sys_msg);

                                        curr_msg = new WordDiagnoseMsgBean();
                                        curr_msg.setViewType(3);
                                        curr_msg.getChatMsg().setClientType(1);
                                        curr_msg.setIcon(doc_icon);
                                        curr_msg.getChatMsg().setClientName(doc_name);
                                        curr_msg.getChatMsg().setMsgTime(chatMsgResponse[i].getMsgTime());
                                        curr_msg.getChatMsg().setMsgType(0);
                                        curr_msg.getChatMsg().setMsg(mainDiag);

                                        msg_list.add(curr_msg);
                                    }

                                    if (!buf_xianbing.equals("") && (illHistory == null || illHistory.length() == 0)) {//撤销
                                        buf_xianbing = "";

                                        sys_msg = new WordDiagnoseMsgBean();
                                        sys_msg.getChatMsg().setMsgType(0);
                                        sys_msg.getChatMsg().setMsg("【系统消息】医生撤销了【现病史】");
                                        sys_msg.getChatMsg().setMsgTime(chatMsgResponse[i].getMsgTime());
                                        sys_msg.setViewType(8);
                                        msg_list.add(sys_msg);
                                    } else if (illHistory != null && illHistory.length() > 0 && !illHistory.equals(buf_xianbing)) {
                                        buf_xianbing = illHistory;

                                        sys_msg = new WordDiagnoseMsgBean();
                                        sys_msg.getChatMsg().setMsgType(0);
                                        sys_msg.getChatMsg().setMsg("【系统消息】医生修改保存了【现病史】");
                                        sys_msg.getChatMsg().setMsgTime(chatMsgResponse[i].getMsgTime());
                                        sys_msg.setViewType(4);
                                        msg_list.add(sys_msg);

                                        curr_msg = new WordDiagnoseMsgBean();
                                        curr_msg.setViewType(3);
                                        curr_msg.getChatMsg().setClientType(1);
                                        curr_msg.setIcon(doc_icon);
                                        curr_msg.getChatMsg().setClientName(doc_name);
                                        curr_msg.getChatMsg().setMsgTime(chatMsgResponse[i].getMsgTime());
                                        curr_msg.getChatMsg().setMsgType(0);
                                        curr_msg.getChatMsg().setMsg(illHistory);

                                        msg_list.add(curr_msg);
                                    }

                                    if (!buf_jiwang.equals("") && (pastHistory == null || pastHistory.length() == 0)) {//撤销
                                        buf_jiwang = "";

                                        sys_msg = new WordDiagnoseMsgBean();
                                        sys_msg.getChatMsg().setMsgType(0);
                                        sys_msg.getChatMsg().setMsg("【系统消息】医生撤销了【既往史】");
                                        sys_msg.getChatMsg().setMsgTime(chatMsgResponse[i].getMsgTime());
                                        sys_msg.setViewType(8);
                                        msg_list.add(sys_msg);
                                    } else if (pastHistory != null && pastHistory.length() > 0 && !pastHistory.equals(buf_jiwang)) {
                                        buf_jiwang = pastHistory;

                                        sys_msg = new WordDiagnoseMsgBean();
                                        sys_msg.getChatMsg().setMsgType(0);
                                        sys_msg.getChatMsg().setMsg("【系统消息】医生修改保存了【既往史】");
                                        sys_msg.getChatMsg().setMsgTime(chatMsgResponse[i].getMsgTime());
                                        sys_msg.setViewType(4);
                                        msg_list.add(sys_msg);

                                        curr_msg = new WordDiagnoseMsgBean();
                                        curr_msg.setViewType(3);
                                        curr_msg.getChatMsg().setClientType(1);
                                        curr_msg.setIcon(doc_icon);
                                        curr_msg.getChatMsg().setClientName(doc_name);
                                        curr_msg.getChatMsg().setMsgTime(chatMsgResponse[i].getMsgTime());
                                        curr_msg.getChatMsg().setMsgType(0);
                                        curr_msg.getChatMsg().setMsg(pastHistory);

                                        msg_list.add(curr_msg);
                                    }

                                    msg_adapter.notifyDataSetChanged();

                                } else if (chatMsgResponse[i].getMsgType() == 5) {//药物过敏史
                                    // Same buf_guomin rule as the live path, stamped with the
                                    // history entry's time.
                                    DrugAllergyUpdate drugAllergyUpdate = gson.fromJson(chatMsgResponse[i].getMsg().toString(), DrugAllergyUpdate.class);
                                    String drugAllergy = drugAllergyUpdate.getDrugAllergy();//药物过敏史

                                    if ((!buf_guomin.equals("")) && (drugAllergy == null || drugAllergy.length() == 0)) {//撤销
                                        buf_guomin = "";

                                        sys_msg = new WordDiagnoseMsgBean();
                                        sys_msg.getChatMsg().setMsgType(0);
                                        sys_msg.getChatMsg().setMsg("【系统消息】医生撤销了【药物过敏史】");
                                        sys_msg.getChatMsg().setMsgTime(chatMsgResponse[i].getMsgTime());
                                        sys_msg.setViewType(8);
                                        msg_list.add(sys_msg);
                                    } else {
                                        buf_guomin = drugAllergy;

                                        sys_msg = new WordDiagnoseMsgBean();
                                        sys_msg.getChatMsg().setMsgType(0);
                                        sys_msg.getChatMsg().setMsg("【系统消息】医生修改保存了【药物过敏史】");
                                        sys_msg.getChatMsg().setMsgTime(chatMsgResponse[i].getMsgTime());
                                        sys_msg.setViewType(4);
                                        msg_list.add(sys_msg);

                                        curr_msg = new WordDiagnoseMsgBean();
                                        curr_msg.setViewType(3);
                                        curr_msg.getChatMsg().setClientType(1);
                                        curr_msg.setIcon(doc_icon);
                                        curr_msg.getChatMsg().setClientName(doc_name);
                                        curr_msg.getChatMsg().setMsgTime(chatMsgResponse[i].getMsgTime());
                                        curr_msg.getChatMsg().setMsgType(0);
                                        curr_msg.getChatMsg().setMsg(drugAllergy);

                                        msg_list.add(curr_msg);
                                    }
                                    msg_adapter.notifyDataSetChanged();
                                } else if (chatMsgResponse[i].getMsgType() == 6) {//诊断
                                    // Same joined-text diagnosis handling as the live path.
                                    DiagnoseUpdate diagnoseUpdate = gson.fromJson(chatMsgResponse[i].getMsg().toString(), DiagnoseUpdate.class);
                                    String diagnoseInfo1 = diagnoseUpdate.getDiagnose().getDiagnoseInfo();
                                    String diagnoseInfo2 = diagnoseUpdate.getDiagnose().getDiagnoseInfo2();
                                    String diagnoseInfo3 = diagnoseUpdate.getDiagnose().getDiagnoseInfo3();
                                    String customDiagnose = diagnoseUpdate.getDiagnose().getCustomDiagnose();

                                    if ((!buf_zhenduan.equals("")) && (((diagnoseInfo1 + diagnoseInfo2 + diagnoseInfo3 + customDiagnose).equals("")))) {//诊断撤销
                                        buf_zhenduan = (diagnoseInfo1 + diagnoseInfo2 + diagnoseInfo3 + customDiagnose);

                                        sys_msg = new WordDiagnoseMsgBean();
                                        sys_msg.getChatMsg().setMsgType(0);
                                        sys_msg.getChatMsg().setMsg("【系统消息】医生撤销了【诊断】");
                                        sys_msg.getChatMsg().setMsgTime(chatMsgResponse[i].getMsgTime());
                                        sys_msg.setViewType(8);

                                        msg_list.add(sys_msg);

                                        msg_adapter.notifyDataSetChanged();
                                    } else {
                                        buf_zhenduan = (diagnoseInfo1 + diagnoseInfo2 + diagnoseInfo3 + customDiagnose);
                                        sys_msg = new WordDiagnoseMsgBean();
                                        sys_msg.getChatMsg().setMsgType(0);
                                        sys_msg.getChatMsg().setMsg("【系统消息】医生修改保存了【诊断】");
                                        sys_msg.getChatMsg().setMsgTime(chatMsgResponse[i].getMsgTime());
                                        sys_msg.setViewType(4);
                                        msg_list.add(sys_msg);

                                        curr_msg = new WordDiagnoseMsgBean();
                                        curr_msg.setViewType(6);
                                        curr_msg.getChatMsg().setClientType(1);
                                        curr_msg.setIcon(doc_icon);
                                        curr_msg.getChatMsg().setClientName(doc_name);
                                        curr_msg.getChatMsg().setMsgTime(chatMsgResponse[i].getMsgTime());
                                        curr_msg.getChatMsg().setMsgType(0);
                                        curr_msg.setDiagnoseInfo1(diagnoseInfo1);
                                        curr_msg.setDiagnoseInfo2(diagnoseInfo2);
                                        curr_msg.setDiagnoseInfo3(diagnoseInfo3);
                                        curr_msg.setCustomDiagnoseInfo(customDiagnose);

                                        msg_list.add(curr_msg);

                                        msg_adapter.notifyDataSetChanged();
                                    }
                                } else if (chatMsgResponse[i].getMsgType() == 7) {//检验检查项目、医生建议
                                    // Same check-list handling as the live path; the inner loop
                                    // uses j because i indexes the history array.
                                    CheckListUpdate checkListUpdate = gson.fromJson(chatMsgResponse[i].getMsg().toString(), CheckListUpdate.class);
                                    String advise = checkListUpdate.getDocAdvise();
                                    CheckListBean[] checks = checkListUpdate.getChecks();
                                    List<CheckListBean> checkList = Arrays.asList(checks);
                                    String[] btype = checkListUpdate.getBtypeApplyList();
                                    String[] ecgApply = checkListUpdate.getEcgApplyList();

                                    StringBuffer jianyan = new StringBuffer();
                                    StringBuffer jiancha = new StringBuffer();
                                    int x = 1;
                                    int y = 1;

                                    if (checkList != null && checkList.size() > 0) {
                                        for (int j = 0; j < checkList.size(); j++) {
                                            if (checkList.get(j).getCheckType() == 1) {//1:检验项目，其余为检查项目
                                                jianyan.append(x + "、" + checkList.get(j).getName() + "\r\n");
                                                x++;
                                            } else {
                                                jiancha.append(y + "、" + checkList.get(j).getName() + "\r\n");
                                                y++;
                                            }
                                        }
                                    }


                                    if ((!buf_jianyi.equals("")) && (advise == null || advise.length() == 0)) {//撤销
                                        buf_jianyi = "";

                                        sys_msg = new WordDiagnoseMsgBean();
                                        sys_msg.getChatMsg().setMsgType(0);
                                        sys_msg.getChatMsg().setMsg("【系统消息】医生撤销了【医生建议】");
                                        sys_msg.getChatMsg().setMsgTime(chatMsgResponse[i].getMsgTime());
                                        sys_msg.setViewType(8);

                                        msg_list.add(sys_msg);
                                    } else if (advise != null && advise.length() > 0) {
                                        buf_jianyi = advise;
                                        sys_msg = new WordDiagnoseMsgBean();
                                        sys_msg.getChatMsg().setMsgType(0);
                                        sys_msg.getChatMsg().setMsg("【系统消息】医生修改保存了【医生建议】");
                                        sys_msg.getChatMsg().setMsgTime(chatMsgResponse[i].getMsgTime());
                                        sys_msg.setViewType(4);
                                        msg_list.add(sys_msg);

                                        curr_msg = new WordDiagnoseMsgBean();
                                        curr_msg.setViewType(3);
                                        curr_msg.getChatMsg().setClientType(1);
                                        curr_msg.setIcon(doc_icon);
                                        curr_msg.getChatMsg().setClientName(doc_name);
                                        curr_msg.getChatMsg().setMsgTime(chatMsgResponse[i].getMsgTime());
                                        curr_msg.getChatMsg().setMsgType(0);
                                        curr_msg.getChatMsg().setMsg(advise);

                                        msg_list.add(curr_msg);
                                    }

                                    if ((!buf_jianyan.equals("")) && (jianyan.toString().length() == 0)) {//撤销
                                        buf_jianyan = "";

                                        sys_msg = new WordDiagnoseMsgBean();
                                        sys_msg.getChatMsg().setMsgType(0);
                                        sys_msg.getChatMsg().setMsg("【系统消息】医生建撤销了【检验项目】");
                                        sys_msg.getChatMsg().setMsgTime(chatMsgResponse[i].getMsgTime());
                                        sys_msg.setViewType(8);

                                        msg_list.add(sys_msg);
                                    } else if (jianyan.toString().length() > 0) {
                                        buf_jianyan = jianyan.toString();
                                        sys_msg = new WordDiagnoseMsgBean();
                                        sys_msg.getChatMsg().setMsgType(0);
                                        sys_msg.getChatMsg().setMsg("【系统消息】医生建议做如下【检验项目】");
                                        sys_msg.getChatMsg().setMsgTime(chatMsgResponse[i].getMsgTime());
                                        sys_msg.setViewType(4);
                                        msg_list.add(sys_msg);

                                        String temp = "";
                                        if (jianyan.length() > 2) {
                                            temp = jianyan.delete(jianyan.toString().length() - 2, jianyan.toString().length()).toString();
                                        }
                                        curr_msg = new WordDiagnoseMsgBean();
                                        curr_msg.setViewType(7);
                                        curr_msg.getChatMsg().setClientType(1);
                                        curr_msg.setIcon(doc_icon);
                                        curr_msg.getChatMsg().setClientName(doc_name);
                                        curr_msg.getChatMsg().setMsgTime(chatMsgResponse[i].getMsgTime());
                                        curr_msg.getChatMsg().setMsgType(0);
                                        curr_msg.getChatMsg().setMsg(temp);

                                        msg_list.add(curr_msg);
                                    }

                                    if ((!buf_jiancha.equals("")) && (jiancha.toString().length() == 0)) {//撤销
                                        buf_jiancha = "";

                                        sys_msg = new WordDiagnoseMsgBean();
                                        sys_msg.getChatMsg().setMsgType(0);
                                        sys_msg.getChatMsg().setMsg("【系统消息】医生撤销了【检查项目】");
                                        sys_msg.getChatMsg().setMsgTime(chatMsgResponse[i].getMsgTime());
                                        sys_msg.setViewType(8);

                                        msg_list.add(sys_msg);
                                    } else if (jiancha.toString().length() > 0) {
                                        buf_jiancha = jiancha.toString();

                                        sys_msg = new WordDiagnoseMsgBean();
                                        sys_msg.getChatMsg().setMsgType(0);
                                        sys_msg.getChatMsg().setMsg("【系统消息】医生建议做如下【检查项目】");
                                        sys_msg.getChatMsg().setMsgTime(chatMsgResponse[i].getMsgTime());
                                        sys_msg.setViewType(4);
                                        msg_list.add(sys_msg);

                                        String temp = "";
                                        if (jiancha.length() > 2) {
                                            temp = jiancha.delete(jiancha.toString().length() - 2, jiancha.toString().length()).toString();
                                        }
                                        curr_msg = new WordDiagnoseMsgBean();
                                        curr_msg.setViewType(7);
                                        curr_msg.getChatMsg().setClientType(1);
                                        curr_msg.setIcon(doc_icon);
                                        curr_msg.getChatMsg().setClientName(doc_name);
                                        curr_msg.getChatMsg().setMsgTime(chatMsgResponse[i].getMsgTime());
                                        curr_msg.getChatMsg().setMsgType(0);
                                        curr_msg.getChatMsg().setMsg(temp);

                                        msg_list.add(curr_msg);
                                    }

                                    // Same membership diff of held and new B-scan serials as in
                                    // the live path.
                                    if (buf_bChaos.length != 0 && btype != null && !btype.equals(buf_bChaos)) {
                                        for (String s : buf_bChaos) {
                                            if (!Arrays.asList(btype).contains(s)) {
                                                sys_msg = new WordDiagnoseMsgBean();
                                                sys_msg.getChatMsg().setMsgType(0);
                                                sys_msg.getChatMsg().setMsg("【系统消息】医生作废了【B超申请单】编号为\r\n" + s);
                                                sys_msg.getChatMsg().setMsgTime(chatMsgResponse[i].getMsgTime());
                                                sys_msg.setViewType(8);

                                                msg_list.add(sys_msg);
                                            }
                                        }
                                        for (String s : btype) {
                                            if (!Arrays.asList(buf_bChaos).contains(s)) {
                                                sys_msg = new WordDiagnoseMsgBean();
                                                sys_msg.getChatMsg().setMsgType(0);
                                                sys_msg.getChatMsg().setMsg("【系统消息】医生填写了【B超申请单】");
                                                sys_msg.getChatMsg().setMsgTime(chatMsgResponse[i].getMsgTime());
                                                sys_msg.setViewType(4);

                                                msg_list.add(sys_msg);

                                                curr_msg = new WordDiagnoseMsgBean();
                                                curr_msg.setViewType(9);
                                                curr_msg.getChatMsg().setClientType(1);
                                                curr_msg.setIcon(doc_icon);
                                                curr_msg.getChatMsg().setClientName(doc_name);
                                                curr_msg.getChatMsg().setMsgTime(chatMsgResponse[i].getMsgTime());
                                                curr_msg.getChatMsg().setMsgType(0);
                                                curr_msg.setShenqingdan("B超申请单：\r\n" + s);
                                                curr_msg.setApplyType("2");
                                                curr_msg.setSerial_no(s.trim());

                                                msg_list.add(curr_msg);
                                            }
                                        }

                                        buf_bChaos = btype;
                                    } else if (btype != null && btype.length > 0) {
                                        buf_bChaos = btype;

                                        sys_msg = new WordDiagnoseMsgBean();
                                        sys_msg.getChatMsg().setMsgType(0);
                                        sys_msg.getChatMsg().setMsg("【系统消息】医生填写了【B超申请单】");
                                        sys_msg.getChatMsg().setMsgTime(chatMsgResponse[i].getMsgTime());
                                        sys_msg.setViewType(4);

                                        msg_list.add(sys_msg);

                                        for (String s : btype) {
                                            curr_msg = new WordDiagnoseMsgBean();
                                            curr_msg.setViewType(9);
                                            curr_msg.getChatMsg().setClientType(1);
                                            curr_msg.setIcon(doc_icon);
                                            curr_msg.getChatMsg().setClientName(doc_name);
                                            curr_msg.getChatMsg().setMsgTime(chatMsgResponse[i].getMsgTime());
                                            curr_msg.getChatMsg().setMsgType(0);
                                            curr_msg.setShenqingdan("B超申请单：\r\n" + s);
                                            curr_msg.setApplyType("2");
                                            curr_msg.setSerial_no(s.trim());

                                            msg_list.add(curr_msg);
                                        }
                                    }

                                    // Same first-serial ECG handling as in the live path.
                                    if (buf_xinDiantus.length != 0 && ecgApply != null && !Arrays.equals(ecgApply, buf_xinDiantus)) {
                                        if (ecgApply.length == 0) {
                                            sys_msg = new WordDiagnoseMsgBean();
                                            sys_msg.getChatMsg().setMsgType(0);
                                            sys_msg.getChatMsg().setMsg("【系统消息】医生作废了【心电图申请单】编号为\r\n" + buf_xinDiantus[0]);
                                            sys_msg.getChatMsg().setMsgTime(chatMsgResponse[i].getMsgTime());
                                            sys_msg.setViewType(8);

                                            msg_list.add(sys_msg);
                                        } else {
                                            sys_msg = new WordDiagnoseMsgBean();
                                            sys_msg.getChatMsg().setMsgType(0);
                                            sys_msg.getChatMsg().setMsg("【系统消息】医生填写了【心电图申请单】");
                                            sys_msg.getChatMsg().setMsgTime(chatMsgResponse[i].getMsgTime());
                                            sys_msg.setViewType(4);

                                            msg_list.add(sys_msg);

                                            curr_msg = new WordDiagnoseMsgBean();
                                            curr_msg.setViewType(9);
                                            curr_msg.getChatMsg().setClientType(1);
                                            curr_msg.setIcon(doc_icon);
                                            curr_msg.getChatMsg().setClientName(doc_name);
                                            curr_msg.getChatMsg().setMsgTime(chatMsgResponse[i].getMsgTime());
                                            curr_msg.getChatMsg().setMsgType(0);
                                            curr_msg.setShenqingdan("心电图申请单：\r\n" + ecgApply[0]);
                                            curr_msg.setApplyType("1");
                                            curr_msg.setSerial_no(ecgApply[0].trim());

                                            msg_list.add(curr_msg);
                                        }

                                        buf_xinDiantus = ecgApply;
                                    } else if (ecgApply != null && ecgApply.length > 0 && !Arrays.equals(ecgApply, buf_xinDiantus)) {
                                        buf_xinDiantus = ecgApply;

                                        sys_msg = new WordDiagnoseMsgBean();
                                        sys_msg.getChatMsg().setMsgType(0);
                                        sys_msg.getChatMsg().setMsg("【系统消息】医生填写了【心电图申请单】");
                                        sys_msg.getChatMsg().setMsgTime(chatMsgResponse[i].getMsgTime());
                                        sys_msg.setViewType(4);

                                        msg_list.add(sys_msg);

                                        curr_msg = new WordDiagnoseMsgBean();
                                        curr_msg.setViewType(9);
                                        curr_msg.getChatMsg().setClientType(1);
                                        curr_msg.setIcon(doc_icon);
                                        curr_msg.getChatMsg().setClientName(doc_name);
                                        curr_msg.getChatMsg().setMsgTime(chatMsgResponse[i].getMsgTime());
                                        curr_msg.getChatMsg().setMsgType(0);
                                        curr_msg.setShenqingdan("心电图申请单：\r\n" + ecgApply[0]);
                                        curr_msg.setApplyType("1");
                                        curr_msg.setSerial_no(ecgApply[0].trim());

                                        msg_list.add(curr_msg);
                                    }

                                    msg_adapter.notifyDataSetChanged();
                                } else if (chatMsgResponse[i].getMsgType() == 8) {//医生健康指导意见
                                    // Same buf_zhidao rule as the live path.
                                    HealthGuidanceUpdate healthGuidanceUpdate = gson.fromJson(chatMsgResponse[i].getMsg().toString(), HealthGuidanceUpdate.class);
                                    String doctorGuidance = healthGuidanceUpdate.getDoctorGuidance();

                                    if ((!buf_zhidao.equals("") && (doctorGuidance == null || doctorGuidance.equals("")))) {
                                        buf_zhidao = "";

                                        sys_msg = new WordDiagnoseMsgBean();
                                        sys_msg.getChatMsg().setMsgType(0);
                                        sys_msg.getChatMsg().setMsg("【系统消息】医生撤销了【健康指导意见】");
                                        sys_msg.getChatMsg().setMsgTime(chatMsgResponse[i].getMsgTime());
                                        sys_msg.setViewType(8);

                                        msg_list.add(sys_msg);

                                        msg_adapter.notifyDataSetChanged();
                                    } else {
                                        buf_zhidao = doctorGuidance;

                                        sys_msg = new WordDiagnoseMsgBean();
                                        sys_msg.getChatMsg().setMsgType(0);
                                        sys_msg.getChatMsg().setMsg("【系统消息】医生修改保存了【健康指导意见】");
                                        sys_msg.getChatMsg().setMsgTime(chatMsgResponse[i].getMsgTime());
                                        sys_msg.setViewType(4);
                                        msg_list.add(sys_msg);

                                        curr_msg = new WordDiagnoseMsgBean();
                                        curr_msg.setViewType(3);
                                        curr_msg.getChatMsg().setClientType(1);
                                        curr_msg.setIcon(doc_icon);
                                        curr_msg.getChatMsg().setClientName(doc_name);
                                        curr_msg.getChatMsg().setMsgTime(chatMsgResponse[i].getMsgTime());
                                        curr_msg.getChatMsg().setMsgType(0);
                                        curr_msg.getChatMsg().setMsg(doctorGuidance);

                                        msg_list.add(curr_msg);

                                        msg_adapter.notifyDataSetChanged();
                                    }
                                } else if (chatMsgResponse[i].getMsgType() == 9) {//保存草药
                                    // Herbal remark is joined from the recipe fields exactly as in
                                    // the live path.
                                    SaveRecipeHerbsUpdate saveRecipeHerbsUpdate = gson.fromJson(chatMsgResponse[i].getMsg().toString(), SaveRecipeHerbsUpdate.class);

                                    RecipeInfoBean recipeInfo = saveRecipeHerbsUpdate.getRecipeInfo();//处方信息
                                    String remark = recipeInfo.getDayCount() + "付，" + recipeInfo.getUsage() + "，" + recipeInfo.getRemark();

                                    DrugListBean[] drugList = saveRecipeHerbsUpdate.getDrugs();
                                    List<DrugListBean> drugs = Arrays.asList(drugList);

                                    sys_msg = new WordDiagnoseMsgBean();
                                    sys_msg.getChatMsg().setMsgType(0);
                                    sys_msg.getChatMsg().setMsg("【系统消息】医生开具了【草药处方】");
                                    sys_msg.getChatMsg().setMsgTime(chatMsgResponse[i].getMsgTime());
                                    sys_msg.setViewType(4);
                                    msg_list.add(sys_msg);

                                    curr_msg = new WordDiagnoseMsgBean();
                                    curr_msg.setViewType(5);
                                    curr_msg.getChatMsg().setClientType(1);
                                    curr_msg.setIcon(doc_icon);
                                    curr_msg.getChatMsg().setClientName(doc_name);
                                    curr_msg.getChatMsg().setMsgTime(chatMsgResponse[i].getMsgTime());
                                    curr_msg.getChatMsg().setMsgType(0);
                                    curr_msg.setCaoyao(drugs);
                                    curr_msg.setRemark(remark);
                                    curr_msg.setRecipe_code(recipeInfo.getRecipeCode());

                                    msg_list.add(curr_msg);

                                    msg_adapter.notifyDataSetChanged();
                                } else if (chatMsgResponse[i].getMsgType() == 10) {//保存西药
                                    // Same western prescription row as the live path.
                                    SaveRecipeWesternUpdate saveRecipeWesternUpdate = gson.fromJson(chatMsgResponse[i].getMsg().toString(), SaveRecipeWesternUpdate.class);

                                    WesternDrugListBean[] drugList = saveRecipeWesternUpdate.getWesternDrugs();
                                    List<WesternDrugListBean> drugs = Arrays.asList(drugList);

                                    sys_msg = new WordDiagnoseMsgBean();
                                    sys_msg.getChatMsg().setMsgType(0);
                                    sys_msg.getChatMsg().setMsg("【系统消息】医生开具了【西药处方】");
                                    sys_msg.getChatMsg().setMsgTime(chatMsgResponse[i].getMsgTime());
                                    sys_msg.setViewType(4);
                                    msg_list.add(sys_msg);

                                    curr_msg = new WordDiagnoseMsgBean();
                                    curr_msg.setViewType(5);
                                    curr_msg.getChatMsg().setClientType(1);
                                    curr_msg.setIcon(doc_icon);
                                    curr_msg.getChatMsg().setClientName(doc_name);
                                    curr_msg.getChatMsg().setMsgTime(chatMsgResponse[i].getMsgTime());
                                    curr_msg.getChatMsg().setMsgType(0);
                                    curr_msg.setXiyao(drugs);
                                    curr_msg.setRecipe_code(saveRecipeWesternUpdate.getRecipeInfo().getRecipeCode());

                                    msg_list.add(curr_msg);

                                    msg_adapter.notifyDataSetChanged();

                                } else if (chatMsgResponse[i].getMsgType() == 11) {
                                }
                            }
                        }
                    }
                }
            };
        }

        // Some of these actions have no branch in onReceive; for them the receiver only resets the
        // unread count at its top.
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("send success");
        myIntentFilter.addAction("send fail");
        myIntentFilter.addAction("receivechat");
        myIntentFilter.addAction("doctorstop visit tuwen");
        myIntentFilter.addAction("disconnect");
        myIntentFilter.addAction("doctor triage");
        myIntentFilter.addAction("get applyid");
        myIntentFilter.addAction("get_word_diagnose_new_history");
        myIntentFilter.addAction("drug allergy");
        myIntentFilter.addAction("case history");
        myIntentFilter.addAction("diagnose update");
        myIntentFilter.addAction("check list");
        myIntentFilter.addAction("health guidance");
        myIntentFilter.addAction("western recipe");
        myIntentFilter.addAction("herbs recipe");
        myIntentFilter.addAction("invalid recipe western");
        myIntentFilter.addAction("invalid recipe herbs");
        myIntentFilter.addAction("end_diagnose");
        myIntentFilter.addAction("single change healthy");
        // From API 33 on, registered not exported, so only broadcasts sent from this app reach it.
        if (Build.VERSION.SDK_INT >= 33) {
            getActivity().registerReceiver(broadcastReceiver, myIntentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            getActivity().registerReceiver(broadcastReceiver, myIntentFilter);
        }

        IntentFilter intentFilter1 = new IntentFilter();
        intentFilter1.addAction("is_from_tuwen_diagnose");
        // Priority 1000 places this receiver early in an ordered broadcast, before the result
        // extras are passed on.
        intentFilter1.setPriority(1000);
        // From API 33 on, registered not exported, so only broadcasts sent from this app reach it.
        if (Build.VERSION.SDK_INT >= 33) {
            getActivity().registerReceiver(broadcastReceiver1, intentFilter1, Context.RECEIVER_NOT_EXPORTED);
        } else {
            getActivity().registerReceiver(broadcastReceiver1, intentFilter1);
        }

        lv_msg.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // position indexes msg_list directly, so rows must not be reordered between
                // drawing and the tap.
                WordDiagnoseMsgBean msgBean = msg_list.get(position);
                // A form row opens ShenQingDanActivity with the serial and apply type stored when
                // the row was built.
                if (msgBean.getViewType() == 9) {
                    Bundle send = new Bundle();
                    send.putString("serial_no", msg_list.get(position).getSerial_no());
                    send.putString("applyType", msg_list.get(position).getApplyType());
                    send.putString("applyName", "申请单");
                    startActivity(new Intent(getActivity(), ShenQingDanActivity.class).putExtras(send));
                } else if (msgBean.getViewType() == 10) {
                    // A rating row first selects the doctor on the socket, then opens the feedback
                    // screen for result code 300, handled in onActivityResult.
                    clientNet.getFactory().visitMBean_userSelectDoctor(((TuWenDiagnoseMainActivity) getActivity()).getDoctorIds(), ((TuWenDiagnoseMainActivity) getActivity()).getApplyIds(), 0);

                    Intent intent = new Intent(getActivity(), FeedBackActivity.class);
                    intent.putExtra("doctor_id_tuwen", ((TuWenDiagnoseMainActivity) getActivity()).getDoctorIds());
                    intent.putExtra("apply_id_tuwen", ((TuWenDiagnoseMainActivity) getActivity()).getApplyIds());
                    startActivityForResult(intent, 300);
                } else if (msgBean.getViewType() == 2) {
                    String image_url = msgBean.getImage();
                    if (image_url != null && image_url.length() > 0) {
                        LogUtil.e("duanzhibo", "-------------image_url------------" + image_url);

                        Intent intent = new Intent(getActivity(), ImageDetailsActivity.class);
                        // Every th_ in the stored URL is removed before opening the detail screen,
                        // for example a/th_p.jpg becomes a/p.jpg.
                        intent.putExtra("image_path", image_url.replace("th_", ""));
                        getActivity().startActivity(intent);
                    }
                }
            }
        });

        return view;
    }

    /**
     * Adds the welcome tip as the first row with the given time, then creates the adapter over
     * msg_list and attaches it; every later notifyDataSetChanged depends on this having run.
     */
    protected void initData(final long time) {
        sys_msg = new WordDiagnoseMsgBean();
        sys_msg.getChatMsg().setMsgType(0);
        sys_msg.getChatMsg().setMsg("温馨提示：问诊结束后可到健康档案-问诊记录查看详细病历本");
        sys_msg.getChatMsg().setMsgTime(time);
        sys_msg.setViewType(8);
        msg_list.add(sys_msg);
        msg_adapter = new WordDiagnoseAdapter(getActivity(), msg_list);
        lv_msg.setAdapter(msg_adapter);
    }

    /**
     * 关闭输入，输出流
     *
     * @param io
     * @return
     */
    public static boolean close(Closeable io) {
        // Always returns true; an IOException from close is swallowed and a null argument is
        // skipped.
        if (null != io) {
            try {
                io.close();
            } catch (IOException e) {
            }
        }
        return true;
    }

    private File getCacheFile() {
        // Names a file tuwen_diagnose_history inside the directory FileUtil returns for json.
        String jsonPath = FileUtil.getDir("json");
        String jsonFileName = "tuwen_diagnose_history";
        File jsonFile = new File(jsonPath, jsonFileName);
        return jsonFile;
    }

    /**
     * 隐藏软键盘
     */
    public void hideSoftinput(View view) {
        // Hides the keyboard through the input field's window token, and only while the input
        // method reports itself active.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(et_msg.getWindowToken(), 0);

        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {

            case R.id.msg_select_photo://选择图片
                int vi = msg_photo.getVisibility();

                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

                // The panel is hidden first and the old visibility then decides: VISIBLE stays
                // hidden, GONE becomes visible, INVISIBLE ends up hidden.
                msg_photo.setVisibility(View.GONE);
                if (vi == View.VISIBLE) {
                    msg_photo.setVisibility(View.GONE);
                } else if (vi == View.GONE) {
                    msg_photo.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.msg_send://发送信息
                // The photo panel is closed before sending so the list is not covered.
                if (msg_photo.getVisibility() == View.VISIBLE) {
                    msg_photo.setVisibility(View.GONE);
                }
                sendMsg();
                break;

            case R.id.select_paizhao://拍照
                // Camera and gallery both go through the same permission chain; selectType tells
                // checkSelectNext which screen to open once permissions are in place.
                selectType = 2;
                checkWriteSDPermission();
                break;
            case R.id.select_xiangce://选择
                selectType = 1;
                checkWriteSDPermission();
                break;
            case R.id.backid://返回
                ((TuWenDiagnoseMainActivity) getActivity()).destroyCurActivity();
                break;
            case R.id.iv_exit://退出问诊
                // The local helper runs first, then the host activity handles leaving the
                // consultation.
                quitDiagnose();
                ((TuWenDiagnoseMainActivity) getActivity()).quitDiagnose();

                break;
        }
    }

    private void quitDiagnose() {

        WordDiagnoseMsgBean wordDiagnoseMsgBean = msg_list.get(msg_list.size() - 1);


    }

    private void checkWriteSDPermission() {

        // Camera is asked for first (code 18), then storage (code 17), through this fragment. Each
        // request returns early, and onRequestPermissionsResult continues the chain using these same codes.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            //获取相机权限
            requestPermissions(
                    new String[]{Manifest.permission.CAMERA}, 18);
            return;
        }
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ToastUtil.shortShow(R.string.need_open_sdcard);
            //获取写sd卡权限
            requestPermissions(
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 17);
            return;
        }

        checkSelectNext();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {


        // Continues the chain started in checkWriteSDPermission: a granted camera (18) moves on to
        // storage, a granted storage (17) opens the picker or camera; a denial of either only
        // shows a toast.
        switch (requestCode) {
            case 17:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    checkSelectNext();
                    // 用户允许改动
                } else {
                    ToastUtil.shortShow(R.string.need_open_sdcard_more);
                }

                break;

            case 18:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    // With camera granted, storage may still be missing; it is requested here with
                    // code 17 and the chain resumes in the 17 case.
                    if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ToastUtil.shortShow(R.string.need_open_sdcard);
                        //获取写sd卡权限
                        requestPermissions(
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 17);
                        return;
                    }
                    checkSelectNext();
                    // 用户允许改动
                } else {
                    ToastUtil.shortShow(R.string.need_open_sdcard_more);
                }

                break;
        }
    }


    private void checkSelectNext() {
        // Gallery returns through request code 200 with an images list; camera returns through
        // 100.
        if (selectType == 1) {
            //相册
            startActivityForResult(new Intent(getActivity(),
                            PhotoActivity.class),
                    200);

        } else if (selectType == 2) {
            //拍照
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            // The timestamp names the output file msg_pic followed by it and .jpg in the external
            // storage root; onActivityResult rebuilds this path from lastPhoto.
            lastPhoto = System.currentTimeMillis();
            // The file is shared with the camera app through this app's FileProvider, whose
            // authority is the package name plus .quickfileprovider.
            intent.putExtra(MediaStore.EXTRA_OUTPUT,
                    FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".quickfileprovider",
                            new File(Environment.getExternalStorageDirectory().getPath(),
                            "msg_pic" + lastPhoto + ".jpg")));
            startActivityForResult(intent, 100);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Camera result: a non-OK result ends here, otherwise the output path is rebuilt from
        // lastPhoto and sent to compression.
        if (requestCode == 100) {
            if (resultCode != getActivity().RESULT_OK) {
                return;
            } else {
                File temp = new File(Environment
                        .getExternalStorageDirectory()
                        + "/msg_pic" + lastPhoto + ".jpg");
                stringArrayExtra = new ArrayList<>();
                stringArrayExtra.add(temp.getAbsolutePath());

                // Only the first path's extension is checked (jpg, jpeg or png); the camera path
                // always ends in .jpg.
                if (stringArrayExtra.get(0).endsWith(".jpg") ||
                        stringArrayExtra.get(0).endsWith(".jpeg") ||
                        stringArrayExtra.get(0).endsWith(".png")) {

                    yasuoImg(stringArrayExtra);
                } else {
                    Toast.makeText(AppHolder.getApplicationContext(), R.string.pic_geshi_error, Toast.LENGTH_SHORT).show();
                }
            }
        } else if (requestCode == 200) {
            if (resultCode == getActivity().RESULT_OK) {
                if (data == null) {
                    return;
                }
                // The picker's images list is used as is; when the first path has an accepted
                // extension the whole list is compressed and sent.
                stringArrayExtra = data.getStringArrayListExtra("images");
                if (stringArrayExtra.get(0).endsWith(".jpg") ||
                        stringArrayExtra.get(0).endsWith(".jpeg") ||
                        stringArrayExtra.get(0).endsWith(".png")) {
                    yasuoImg(stringArrayExtra);
                } else {
                    Toast.makeText(AppHolder.getApplicationContext(), R.string.pic_geshi_error, Toast.LENGTH_SHORT).show();
                }


            }
        } else if (requestCode == 300) {

            // Rating result: when content is present, the last row is removed and a view type 11
            // row with the score and text is appended, then the list entry is updated.
            if (resultCode == getActivity().RESULT_OK) {

                Bundle bundle = data.getExtras();
                int score = (int) bundle.get("score");
                String content = (String) bundle.get("content");
                if (content != null) {//写入评价信息

                    sys_msg = new WordDiagnoseMsgBean();
                    sys_msg.getChatMsg().setClientName("");
                    sys_msg.setIcon(user_icon);
                    sys_msg.setViewType(11);
                    sys_msg.setScore(score);
                    sys_msg.setPingjia_content(content);
                    sys_msg.setClicked(false);

                    // The rating prompt is expected to be the last row, as added by the visit-over
                    // branch; removing by size minus one drops whatever row is last at this
                    // moment.
                    msg_list.remove(msg_list.size() - 1);
                    //写系统信息
                    msg_list.add(sys_msg);
                    msg_adapter.notifyDataSetChanged();
                    String str = "问诊已结束，评价已提交";
                    writeToMsgList(str);

                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {


        // Consumes every touch on the root: the keyboard and photo panel close and the event goes
        // no further.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        msg_photo.setVisibility(View.GONE);
        return true;
    }

    private void sendImgsMsg(String path) {
        // A null path comes from yasuoImg when writing the compressed file failed.
        if (path == null) {
            Toast.makeText(AppHolder.getApplicationContext(), R.string.picture_is_not_exist, Toast.LENGTH_SHORT).show();
        } else {

            curr_msg = new WordDiagnoseMsgBean();
            curr_msg.getChatMsg().setMsgTime(System.currentTimeMillis());
            curr_msg.getChatMsg().setClientName("");
            curr_msg.setIcon(user_icon);
            curr_msg.getChatMsg().setClientType(1);
            curr_msg.getChatMsg().setMsgType(1);
            curr_msg.setViewType(2);
            curr_msg.setImage("file://" + path);
            curr_msg.setId(msg_list.size());
            curr_msg.setMsg_state(2);
            msg_list.add(curr_msg);
            msg_adapter.notifyDataSetChanged();
            // postImageMsg captures curr_msg, the row just added, so it must be called before any
            // other row is built.
            postImageMsg(path);
        }

    }

    private void sendMsg() {
        // Trimmed empty input sends nothing; otherwise the input is cleared and a pending row is
        // added before sending.
        String text_content = et_msg.getText().toString().trim();
        if (text_content == null || text_content.length() == 0) {

        } else {
            et_msg.setText("");
            curr_msg = new WordDiagnoseMsgBean();
            curr_msg.getChatMsg().setMsg(text_content);
            curr_msg.getChatMsg().setMsgTime(System.currentTimeMillis());
            curr_msg.getChatMsg().setClientName("");
            curr_msg.setIcon(user_icon);
            curr_msg.getChatMsg().setClientType(1);
            curr_msg.getChatMsg().setMsgType(1);

            curr_msg.setViewType(1);
            curr_msg.setId(msg_list.size());
            curr_msg.setMsg_state(2);
            msg_list.add(curr_msg);
            msg_adapter.notifyDataSetChanged();
            // Selects the doctor and performs the handshake before each chat send, then sends with
            // chat id msg_list.size() - 1, the index of the row just added, which the send success
            // and send fail broadcasts use to find it.
            ClientNet.getInstance(getActivity()).getFactory().visitMBean_userSelectDoctor(((TuWenDiagnoseMainActivity) getActivity()).getDoctorIds(), ((TuWenDiagnoseMainActivity) getActivity()).getApplyIds(), 0);

            ClientNet.getInstance(getActivity()).getFactory().visitMBean_connectHand();
            ClientNet.getInstance(getActivity()).getFactory().visitMBean_chat(msg_list.size() - 1, text_content, applyId_tu_wen);
            //写入消息记录
            writeToMsgListDB(text_content);
        }

    }

    /**
     * Writes the latest text to the message list database under the id
     * word_diagnose,applyId,doctorId,doctorName, with the doctor icon and name.
     */
    private void writeToMsgListDB(String msg) {
        String applyId = ((TuWenDiagnoseMainActivity) getActivity()).getApplyIds();
        String doctorId = ((TuWenDiagnoseMainActivity) getActivity()).getDoctorIds();
        String doctorName = ((TuWenDiagnoseMainActivity) getActivity()).getDoctorName();

        ShowMsgBean smb = new ShowMsgBean();
        smb.setContent(msg);
        // Time is stored in whole seconds as text, for example 1700000000123 ms becomes
        // 1700000000.
        smb.setCtime((System.currentTimeMillis() / 1000) + "");
        smb.setGid("word_diagnose," + applyId + "," + doctorId + "," + doctorName);
        smb.setGicon(doc_icon);
        // Also stores the doctor icon in preferences under the bare apply id as key.
        SharedPreUtil.setString(getActivity(), applyId, doc_icon);
        smb.setGname(doctorName);
        ShowMsgListDBController.getInstance(getActivity()).writeOne2DB(smb);

    }

    private void postImageMsg(String path) {
        try {
            // Reads the whole file into one buffer sized from its length, encodes it as Base64
            // text with line breaks and uploads it with this consultation's apply id; a missing
            // file sends nothing.
            file = new File(path);
            if (file.exists()) {
                FileInputStream inputFile = new FileInputStream(file);
                byte[] buffer = new byte[(int) file.length()];

                inputFile.read(buffer);
                inputFile.close();
                String fileCode = Base64Coder.encodeLines(buffer);
                String s1 = "http://" + ServiceURL.SOCKET_IP + ":" + ServiceURL.SOCKET_WEB_PORT + "/upload.do";
                // The row is captured here so the response updates the picture's own row even
                // after curr_msg points elsewhere.
                final WordDiagnoseMsgBean row = curr_msg;
                HttpFactory.getsNetHospitalApi().sendImageMsg(fileCode, applyId_tu_wen)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new YSubscriber<BaseTResp<Void>>() {

                            @Override
                            public void onNext(BaseTResp<Void> baseTResp) {
                                // the picture's row shows it sent, or failed when the server refused it
                                row.setMsg_state(baseTResp.getErrcode() == 0 ? 0 : 1);
                                msg_adapter.notifyDataSetChanged();
                                // This message uses what 101, which mHandler's switch leaves to
                                // its default branch.
                                Message noti_msg = Message.obtain();
                                noti_msg.what = 101;
                                noti_msg.obj = baseTResp;
                                mHandler.sendMessage(noti_msg);
                                // The list entry shows [图片] as the last message only after a
                                // server response arrives.
                                writeToMsgListDB("[图片]");
                            }

                            @Override
                            public void onError(Throwable e) {
                                // A network error marks the picture row failed (state 1).
                                row.setMsg_state(1);
                                msg_adapter.notifyDataSetChanged();
                            }
                        });

            }
        } catch (IOException e) {
            // A read failure only logs; the row keeps its pending state 2.
            LogUtil.e(TAG, e.getMessage());
        }
    }

    @Override
    public void onDestroy() {
        // Both receivers are unregistered once and cleared, so a second onDestroy does not
        // unregister again.
        if (broadcastReceiver != null) {
            getActivity().unregisterReceiver(broadcastReceiver);
            broadcastReceiver = null;
        }

        if (broadcastReceiver1 != null) {
            getActivity().unregisterReceiver(broadcastReceiver1);
            broadcastReceiver1 = null;
        }
        // Pan mode replaces the resize mode set in initView, restoring the host window's keyboard
        // behaviour.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        super.onDestroy();
    }

	/**
	 * Compresses each path on a new background thread and hands every result to mHandler one at a
	 * time in list order.
	 */
	private void yasuoImg(final ArrayList<String> paths) {
		new Thread() {
			public void run() {
				// Each call keeps its own index, starting at zero.
				int yasuoIndex = 0;
				while (yasuoIndex < paths.size()) {

					System.out.println("~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~"
							+ paths.get(yasuoIndex)
							+ System.currentTimeMillis() + "start");

					// Loads a down-sampled bitmap for the path before JPEG compression.
					Bitmap image = ImageUtil.getBitmapSampleSize3(paths
							.get(yasuoIndex));

					ByteArrayOutputStream baos = new ByteArrayOutputStream();

					// 质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
					int options = 100;
					// Starts at quality 100 and lowers by 10 until the output is 512 KB or less by
					// integer division. For example 900 KB at 100, 700 KB at 90 and 480 KB at 80
					// stops at 80; 524287 bytes is 511 KB and passes.
					image.compress(Bitmap.CompressFormat.JPEG, options, baos);
					// 循环判断如果压缩后图片是否大于512kb,大于继续压缩
					while (baos.toByteArray().length / 1024 > 512) {
						// 重置baos即清空baos
						baos.reset();
						// 每次都减少10
						options -= 10;
						// 这里压缩options%，把压缩后的数据存放到baos中
						image.compress(Bitmap.CompressFormat.JPEG, options, baos);
					}

					File icon_file = null;

					FileOutputStream fos = null;

					try {
						// The compressed file is named from the current time in the external
						// storage root; lastPhoto is overwritten here from this thread.
						lastPhoto = System.currentTimeMillis();

						icon_file = new File(Environment
								.getExternalStorageDirectory(), lastPhoto
								+ ".jpg");

						fos = new FileOutputStream(icon_file);

						baos.writeTo(fos);

					} catch (IOException e) {
						e.printStackTrace();
						// A write failure yields null, which sendImgsMsg turns into a
						// picture-not-found toast.
						icon_file = null;
					} finally {
						try {
							if (fos != null) {
								try {
									fos.close();
								} catch (IOException e) {
									e.printStackTrace();
								}
							}
						} finally {
							if (null != baos) {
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
					// The absolute path, or null on failure, travels to the main-thread handler as
					// the message object under what 1.
					msg.obj = icon_file == null ? null : icon_file.getAbsolutePath();
					mHandler.sendMessage(msg);

					yasuoIndex++;

				}
			};
		}.start();
	}

	@Override
	public void onStart() {
		// 获取焦点
		et_msg.requestFocus();
		super.onStart();
	}

	/**
	 * 写入一条记录到消息列表数据库
	 */
	public void writeToMsgList(String msg) {
		// Writes a summary line such as a system notice into the message list database and then
		// broadcasts ping jia now.
		String applyIds = ((TuWenDiagnoseMainActivity) getActivity())
				.getApplyIds();
		String doctorIds = ((TuWenDiagnoseMainActivity) getActivity())
				.getDoctorIds();

		if (controller == null) {
			controller = ShowMsgListDBController.getInstance(getActivity());
		}

		controller.getListFromDB();

		ShowMsgBean smb = new ShowMsgBean();

		smb.setContent(msg);

		smb.setCtime(System.currentTimeMillis() / 1000 + "");
		// The id, icon, unread count and name are set only when both the doctor ids and doc_name
		// are non-empty; otherwise the entry is written with content and time alone.
		if (!(doctorIds).equals("") && !doc_name.equals("")) {
			smb.setGid("word_diagnose," + applyIds + "," + doctorIds + ","
					+ doc_name);

			SharedPreUtil.getString(getActivity(), doctorIds
					+ "images", doc_icon);

			smb.setGicon(doc_icon);

			// Reuses the entry's current unread count so this write keeps it unchanged.
			int old_count = ShowMsgListDBController.getInstance(getActivity())
					.getUnreadCount(
							"word_diagnose," + applyIds + "," + doctorIds + ","
									+ doc_name);

			smb.setCount(old_count);

			smb.setGname(doc_name);
		}

		ShowMsgListDBController.getInstance(getActivity())
				.writeOne2DB(smb);

		Intent intent = new Intent("ping jia now");
		getActivity().sendBroadcast(intent);
	}


	public void sendFirstMsg(Long time, int isNewStr) {
		// Without socket login only a network error and a hidden advice area result; no row is
		// added.
		boolean isSocketLoginSuccess = SharedPreUtil.getBoolean(getActivity(),
				"isSocketLoginSuccess", false);// 获取是否socket登陆成功的值
		if (!isSocketLoginSuccess) {
			ToastUtil.shortShow(R.string.net_error);
			advise_layout.setVisibility(View.GONE);

		} else {
			String username = "";
			String sex = "";
			String age = "";
			// 从SharedPreference获取个人信息
			SharedPreUtil.getString(getActivity(), "userinfo", "");
			// The stored user info JSON is parsed as a response wrapper holding a list of users;
			// the first user supplies name, sex and age from birthday.
			BaseTResp<List<UserInfoResp>> data = new Gson().fromJson(SharedPreUtil.getString(getActivity(), "userinfo", ""),new TypeToken<BaseTResp<List<UserInfoResp>>>(){}.getType());
			mUserInfoBean = data.getData();
			if (null != mUserInfoBean) {
				UserInfoResp bean = mUserInfoBean.get(0);
				username = bean.getName();
				sex = bean.getSex();
				age = Tools.getAge(bean.getBirthday());
			}
			// For name Li, sex M and age 30 the sent text is Li,M,30.医生，您好！我想咨询一些问题... while the
			// row's detail is Li,M,30; history replay recovers the detail by splitting at the
			// first dot.
			String content = username + "," + sex + "," + age
					+ ".医生，您好！我想咨询一些问题...";// 变量拼接
								
			String text_content = username + "," + sex + "," + age;
			                     
			curr_msg = new WordDiagnoseMsgBean();
			curr_msg.getChatMsg().setMsg(content);
			curr_msg.getChatMsg().setMsgTime(time);
			curr_msg.setUserdetial(text_content);
			curr_msg.setIcon(user_icon);
			curr_msg.getChatMsg().setClientType(1);
			curr_msg.getChatMsg().setMsgType(1);
			curr_msg.setViewType(12);
			// The opening row is a view type 12 row in the pending state 2; no chat id is tied to
			// its index, so the send result broadcasts locate it only if its index matches.
			curr_msg.setMsg_state(2);
			msg_list.add(curr_msg);
			msg_adapter.notifyDataSetChanged();
			
			// Only a new consultation actually sends: doctor selection, handshake, then the chat
			// with the opening row's index as chat id.
			if(isNewStr==1){
				//指派医师和连接握手
				ClientNet.getInstance(getActivity()).getFactory()
				.visitMBean_userSelectDoctor(((TuWenDiagnoseMainActivity) getActivity()).
						getDoctorIds(), 
						((TuWenDiagnoseMainActivity) getActivity()).
						getApplyIds(),0);
				ClientNet.getInstance(getActivity()).
				getFactory().visitMBean_connectHand();
				ClientNet.getInstance(getActivity()).
				getFactory().visitMBean_chat(msg_list.size()-1, content,
						applyId_tu_wen);
				
				// The message list shows a waiting line rather than the opening text itself.
				writeToMsgListDB("请耐心等待，医生会尽快为您解答");

			}

		}
	}

	public void setTopic(String topic) {
		this.topic = topic;
	}
}

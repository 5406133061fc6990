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

/**
 * 图文问诊消息界面
 */
public class TuWenWordDiagnoseFragment extends Fragment implements
        View.OnClickListener, View.OnTouchListener{
    private static final String TAG = TuWenWordDiagnoseFragment.class.getSimpleName();

    private String applyId_tu_wen = "";

    private View  view;
    private ListView lv_msg;
    private ContainsEmojiEditText et_msg;
    private View msg_send;
    View advise_layout;
    View line_advise_layout;

    private File file;

    private BufferedReader reader;
    private TextView top;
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

    private final int NOTI_IMAGE = 101;
    private long lastPhoto = 0;

    private int yasuoIndex = 0 ;
    private String doc_name = "";
    private String doc_icon = "";
    private String user_icon = "";
    private ImageView backid;
    private List<UserInfoResp> mUserInfoBean;
    private WordDiagnoseMsgBean sys_msg, curr_msg;
    int selectType = -1;

    public static final String XIN_DIAN_TU = "【系统消息】医生填写了【心电图申请单】";
    public static final String B_CHAO = "【系统消息】医生填写了【B超申请单】";

    public static final String ZHU_SHU = "【系统消息】医生修改保存了【主诉】";
    public static final String ZHU_SHU_INVALID = "【系统消息】医生撤销了【主诉】";
    private String buf_zhusu = " ";
    public static final String XIAN_BING = "【系统消息】医生修改保存了【现病史】";
    public static final String XIAN_BING_INVALID = "【系统消息】医生撤销了【现病史】";
    private String buf_xianbing = " ";
    public static final String JI_WANG = "【系统消息】医生修改保存了【既往史】";
    public static final String JI_WANG_INVALID = "【系统消息】医生撤销了【既往史】";
    private String buf_jiwang = " ";
    public static final String GUO_MIN = "【系统消息】医生修改保存了【药物过敏史】";
    public static final String GUO_MIN_INVALID = "【系统消息】医生撤销了【药物过敏史】";
    private String buf_guomin = "";

    public static final String ZHEN_DUAN = "【系统消息】医生修改保存了【诊断】";
    public static final String ZHEN_DUAN_INVALID = "【系统消息】医生撤销了【诊断】";
    private String buf_zhenduan = "";
    public static final String JIAN_YAN = "【系统消息】医生建议做如下【检验项目】";
    public static final String JIAN_YAN_INVALID = "【系统消息】医生建撤销了【检验项目】";
    private String buf_jianyan = "";
    public static final String JIAN_CHA = "【系统消息】医生建议做如下【检查项目】";
    public static final String JIAN_CHA_INVALID = "【系统消息】医生撤销了【检查项目】";
    private String buf_jiancha = "";
    public static final String JIAN_YI = "【系统消息】医生修改保存了【医生建议】";
    public static final String JIAN_YI_INVALID = "【系统消息】医生撤销了【医生建议】";
    private String buf_jianyi = "";
    public static final String ZHI_DAO = "【系统消息】医生修改保存了【健康指导意见】";
    public static final String ZHI_DAO_INVALID = "【系统消息】医生撤销了【健康指导意见】";
    private String buf_zhidao = "";
    public static final String XI_YAO = "【系统消息】医生开具了【西药处方】";
    public static final String ZHONG_YAO = "【系统消息】医生开具了【草药处方】";
    public static final String TUI_KUAN = "【系统消息】医生未回复，系统自动关闭会话";
    private List<CheckListBean> buf_checks;
    private String[] buf_bChaos = new String[]{};
    private String[] buf_xinDiantus = new String[]{};
    private VisitOverUpdate doctorstop_visit_tuwen;

    private ClientNet clientNet = ClientNet.getInstance(getActivity());
    private View iv_exit;
    private TextView tv_title_news, tv_time_count;
    private Gson gson = new Gson();
    private Timer timer;
    private final int TIMING = 11;

    private BroadcastReceiver broadcastReceiver;
    private IntentFilter intentFilter;

    private int isNew;

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // For what == 1, obj must be the image file path as a String. The image is
                    // sent before the photo panel is hidden, so a null panel still sends it.
                    String imgPath = (String) msg.obj;
                    sendImgsMsg(imgPath);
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
    private ArrayList<String> stringArrayExtra;

    // 在有序广播的结果中标记已处理
    private BroadcastReceiver broadcastReceiver1 = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            // This only has an effect for an ordered broadcast. Later receivers then see the
            // extras with flag set to true, and the other extras are kept.
            bundle.putBoolean("flag", true);
            setResultExtras(bundle);
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return initView();
    }


    @TargetApi(19)
    private void setTranslucentStatus(boolean on) {
        Window win = getActivity().getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        // Only the translucent-status bit is set or cleared; all other window flags are kept.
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


        // On API 19 and up the status bar is translucent, so content draws beneath it. The top
        // spacer takes the status bar height to push the content below the bar.
        if (Build.VERSION.SDK_INT >= 19) {
            setTranslucentStatus(true);
            top.setHeight(getStatusBarHeight(getActivity()));
            System.out.println("=========" + getStatusBarHeight(getActivity()));

        } else {
            top.setHeight(0);
        }

        SystemBarTintManager tintManager = new SystemBarTintManager(getActivity());
        tintManager.setStatusBarTintEnabled(true);

        tintManager.setStatusBarTintResource(0);// 通知栏所需颜色
        tintManager.setStatusBarDarkMode(false, getActivity());
        tintManager.setStatusBarDarkMode(false, getActivity());


        // The keyboard height is the root view height minus the visible frame height. For example,
        // a root of 2560 with a frame from 84 to 1600 gives 2560 - 1516 = 1044.
        layout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                layout.getWindowVisibleDisplayFrame(r);
                int screenHeight = layout.getRootView().getHeight();
                int heightDifference = screenHeight - (r.bottom - r.top);
                LogUtil.e("Keyboard Size", "Size: " + heightDifference);
                LogUtil.e("dev_tag", "heightDifference=" + heightDifference);
                    // 判断窗口可见区域大小
                if (heightDifference > 100) {
                    // Below API 19 a shown keyboard leaves the current padding unchanged. Only the
                    // hidden branch resets it there.
                    if (Build.VERSION.SDK_INT >= 19) {
                        // An exact measured width of 1440 px takes a further 192 px off the
                        // padding. With a difference of 1044 and a status bar of 84, the padding
                        // is 768 instead of 960.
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
        Bundle arguments = getArguments();
        // Bundle.getString returns null for a missing key, so any absent argument replaces the
        // empty-string default with null.
        if (arguments != null) {
            doc_name = arguments.getString("doc_name");
            doc_icon = arguments.getString("doc_icon");
            applyId_tu_wen = arguments.getString("applyId_tu_wen");
        }
        // Falls back to an empty string when no head image url has been saved.
        user_icon = SharedPreUtil.getString(getActivity(), "my_head_url", "");
        // The host activity must be a TuWenDiagnoseMainActivity, otherwise these casts throw
        // ClassCastException.
        String applyIds = ((TuWenDiagnoseMainActivity) (getActivity())).getApplyIds();
        String doctorids = ((TuWenDiagnoseMainActivity) (getActivity())).getDoctorIds();
        // Keys are prefixed with the apply ids, so each consultation stores its own doctor id,
        // image and name.
        SharedPreUtil.setString(getActivity(), applyIds + "doctor_id_tuwen", doctorids);
        SharedPreUtil.setString(getActivity(), applyIds + "doctor_image_tuwen", doc_icon);
        SharedPreUtil.setString(getActivity(), applyIds + "doctor_name_tuwen", doc_name);

        super.onActivityCreated(savedInstanceState);
    }

}

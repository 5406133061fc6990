/*
 * Shows the read-only history of a text-and-image consultation between the user and one doctor as
 * a chat list. onCreate reads the doctor, apply and path values from the launching intent,
 * registers a broadcast receiver and asks the socket client for page i of the chat. Each reply
 * broadcast is turned into display rows: every ChatMsgBean becomes zero or more
 * WordDiagnoseMsgBean rows chosen by client type and message type, and the buf_* fields hold the
 * last record shown so later records become a new bubble, a revocation notice or nothing. Each
 * page's rows are built in msg_list, reversed and put in front of msg_all_list, which backs the
 * adapter. Pulling down at the top requests the next page, and tapping the feedback prompt row
 * opens a rating screen whose result adds a rating row and writes a summary entry to the
 * message-list database.
 */
package com.melmerio.person.view.activity.TuWenDiagnose;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.igoodstore.quicklibrary.comm.util.SharedPreUtil;
import com.igoodstore.quicklibrary.comm.util.ToastUtil;
import com.melmerio.app.common.adapter.yzp.TuWenHistoryWordDiagnoseAdapter;
import com.melmerio.m.melmerio.R;
import com.melmerio.person.helper.ShowMsgListDBController;
import com.melmerio.person.request.socket.logic.net.ClientNet;
import com.melmerio.person.view.activity.diagnose.FeedBackActivity;
import com.melmerio.person.view.activity.health.healthphoto.ImageDetailsActivity;
import com.melmerio.person_comm_library.ServiceURL;
import com.melmerio.person_comm_library.model.valueObject.ChatMsgBean;
import com.melmerio.person_comm_library.model.valueObject.CheckListBean;
import com.melmerio.person_comm_library.model.valueObject.DrugListBean;
import com.melmerio.person_comm_library.model.valueObject.RecipeInfoBean;
import com.melmerio.person_comm_library.model.valueObject.SaveAssessmentBean;
import com.melmerio.person_comm_library.model.valueObject.WesternDrugListBean;
import com.melmerio.person_comm_library.model.yzp.ShowMsgBean;
import com.melmerio.person_comm_library.model.yzp.WordDiagnoseMsgBean;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.visit.ChatMsgResponse;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.events.AllCaseHistoryInfoUpdate;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.events.CaseHistoryInfoUpdate;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.events.CheckListUpdate;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.events.DiagnoseUpdate;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.events.DrugAllergyUpdate;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.events.HealthGuidanceUpdate;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.events.SaveRecipeHerbsUpdate;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.events.SaveRecipeWesternUpdate;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.events.VisitOverUpdate;
import com.melmerio.person_comm_library.util.NotifyUtil;
import com.melmerio.person_comm_library.view.BaseActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class TuWenHistoryActivity extends BaseActivity {

    /**
     * Fixed system-message texts. Each one is shown as a view-type-4 row right after the doctor
     * bubble that carries the matching saved record or prescription.
     */
    public static final String ZHU_SHU = "【系统消息】医生修改保存了【主诉】";
    public static final String XIAN_BING = "【系统消息】医生修改保存了【现病史】";
    public static final String JI_WANG = "【系统消息】医生修改保存了【既往史】";
    public static final String ZHEN_DUAN = "【系统消息】医生修改保存了【诊断】";
    public static final String JIAN_YI = "【系统消息】医生修改保存了【医生建议】";
    public static final String JIAN_YAN = "【系统消息】医生建议做如下【检验项目】";
    public static final String JIAN_CHA = "【系统消息】医生建议做如下【检查项目】";
    public static final String ZHONG_YAO = "【系统消息】医生开具了【草药处方】";
    public static final String XI_YAO = "【系统消息】医生开具了【西药处方】";
    public static final String ZHI_DAO = "【系统消息】医生修改保存了【健康指导意见】";
    public static final String GUO_MIN = "【系统消息】医生修改保存了【药物过敏史】";

    /**
     * Follow each new application-form row of view type 9: B_CHAO for forms with apply type "2"
     * and XIN_DIAN_TU for forms with apply type "1".
     */
    public static final String B_CHAO = "【系统消息】医生填写了【B超申请单】";
    public static final String XIN_DIAN_TU = "【系统消息】医生填写了【心电图申请单】";
    public static final String TUI_KUAN = "【系统消息】医生未回复，系统自动关闭会话";

    /**
     * Revocation texts, shown as view-type-8 rows when a record that was shown before arrives
     * empty. The matching buf_* field is reset to "" at the same time.
     */
    public static final String ZHU_SHU_INVALID = "【系统消息】医生撤销了【主诉】";
    public static final String XIAN_BING_INVALID = "【系统消息】医生撤销了【现病史】";
    public static final String JI_WANG_INVALID = "【系统消息】医生撤销了【既往史】";
    public static final String ZHEN_DUAN_INVALID = "【系统消息】医生撤销了【诊断】";
    public static final String JIAN_YI_INVALID = "【系统消息】医生撤销了【医生建议】";
    public static final String JIAN_YAN_INVALID = "【系统消息】医生建撤销了【检验项目】";
    public static final String JIAN_CHA_INVALID = "【系统消息】医生撤销了【检查项目】";
    public static final String ZHI_DAO_INVALID = "【系统消息】医生撤销了【健康指导意见】";
    public static final String GUO_MIN_INVALID = "【系统消息】医生撤销了【药物过敏史】";

    /**
     * Rows expected per page. It is used to estimate allRecorders from the page number, and to
     * turn off pulling when the first page yields fewer rows: a first page that builds 7 rows
     * leaves pullable false.
     */
    private static final int lineSize = 10;
    /**
     * Close time in seconds, given only when launched from "msg_fragment". It is multiplied by
     * 1000 for the auto-close row, so "1500" gives a message time of 1500000.
     */
    private String Ctime;
    /**
     * Starts as "" so the equals() checks against the auto-close text simply fail when the
     * activity is not launched from "msg_fragment".
     */
    private String reason = "";
    /**
     * Scratch references reused for every row that is built. No value is read back from them after
     * the row has been added to a list.
     */
    private WordDiagnoseMsgBean curr_msg;
    private WordDiagnoseMsgBean sys_msg;
    private TuWenHistoryWordDiagnoseAdapter msg_adapter;

    /**
     * Rows built from the current reply only. The list is cleared at the start of every broadcast
     * and merged into msg_all_list at the end.
     */
    private ArrayList<WordDiagnoseMsgBean> msg_list;
    /**
     * Every row on screen, in display order. The adapter is built on this list, and the item-click
     * handler uses the click position as an index into it.
     */
    private ArrayList<WordDiagnoseMsgBean> msg_all_list;
    private ListView lv_msg;
    private ImageView iv_exit;
    private View advise_layout;

    /**
     * Last text shown for each record. A new record is compared against these values to decide
     * whether to add a bubble, a revocation row or nothing, so pages must be processed in the
     * order they arrive.
     */
    private String buf_zhusu = "";
    private String buf_xianbing = "";
    private String buf_jiwang = "";
    private String buf_zhenduan = "";

    private String buf_jianyi = "";
    private String buf_jianyan = "";
    private String buf_jiancha = "";
    private String buf_zhidao = "";
    private String buf_guomin = "";
    /**
     * Serial numbers of the forms shown so far. An empty array means no form of that kind has been
     * shown yet.
     */
    private String[] buf_bChaos = new String[]{};
    private String[] buf_xinDiantus = new String[]{};
    private List<CheckListBean> buf_checks;

    /**
     * Set when a rating message (type 11) is found in the history. It stops the feedback prompt
     * from being added by any page processed later.
     */
    private boolean isEvaluated = false;
    /**
     * Guards against a second feedback prompt row being added by the page path across several
     * replies.
     */
    private boolean isAdd = false;
    private Gson gson;
    private ClientNet clientNet;
    private String gid;
    /**
     * When non-null, history is fetched by this path. When null, it is fetched by apply_id and the
     * auto-close row may be added.
     */
    private String path;
    /**
     * Icon for doctor rows. From "msg_fragment" it is taken as given. With no key_from it is
     * ServiceURL.ImgUri followed by the extra. Any other key_from value leaves it "".
     */
    private String doctor_img = "";
    private String user_icon = "";
    private String doctor_id;
    private String apply_id;
    private String doc_name = "";
    private ImageView backid;
    private int currentPage = 1;
    private String from;

    private List<ChatMsgBean> mData;
    /**
     * Running count of received messages, plus one for the feedback prompt. The first reply
     * estimates earlier pages with lineSize; later replies add their length.
     */
    private int allRecorders = 0;
    /**
     * Holds the total page count from the last reply and starts at 1. It bounds the pull-to-load
     * counter i and gates the auto-close row in getHistoryMsg.
     */
    private int pageSize = 1;
    /**
     * Page number reported by the last reply. Page 1 is shown and scrolled to its end; any other
     * page goes through appendDate.
     */
    private int curPage;
    private ProgressBar loadInfo;
    private LinearLayout loadLayout;
    private LinearLayout loading_lay;
    private ShowMsgListDBController controller;
    private long msgFirstTime;
    private int scrolledX;
    private int scrolledY;
    private RelativeLayout view_empty;

    private VisitOverUpdate doctorstop_visit_tuwen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.word_diagnose_tuwen_history);

        // Avatar URL cached in shared preferences. It is the icon of every user row and every
        // rating row.
        user_icon = SharedPreUtil.getString(this, "my_head_url", "");
        // The launching intent must carry extras, because getExtras() is dereferenced here without
        // a check.
        doc_name = getIntent().getExtras().getString("key_doc_name");
        path = getIntent().getExtras().getString("path");
        doctor_id = getIntent().getExtras().getString("doctor_id");
        apply_id = getIntent().getExtras().getString("apply_id");
        from = getIntent().getExtras().getString("key_from");
        // key_from selects which extras are read. "msg_fragment" also supplies gid, reason and
        // Ctime and a complete image URL. A missing key_from makes the image URL relative to
        // ServiceURL.ImgUri.
        if (from != null) {
            if (from.equals("msg_fragment")) {
                doctor_img = getIntent().getExtras().getString("doctor_img");
                gid = getIntent().getExtras().getString("gid");
                reason = getIntent().getExtras().getString("reason");
                Ctime = getIntent().getExtras().getString("Ctime");
            }
        } else {
            doctor_img = ServiceURL.ImgUri + getIntent().getExtras().getString("doctor_img");
        }

        // Requests go out through this singleton. Replies come back as broadcasts handled by
        // broadcastReceiver, not as return values.
        clientNet = ClientNet.getInstance(this);
        gson = new Gson();
        // The notification id is stored per consultation under "notify" + apply_id. A missing or
        // non-numeric value leaves 0, and clearNotify(0) is still called.
        int notify_code = 0;
        try {
            notify_code = Integer.parseInt(SharedPreUtil.getString(this, "notify" + apply_id, "0"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        clearNotify(notify_code);

        lv_msg = (ListView) findViewById(R.id.lv_msg);
        advise_layout = findViewById(R.id.advise_layout);
        iv_exit = (ImageView) findViewById(R.id.iv_exit);
        backid = (ImageView) findViewById(R.id.backid);
        loading_lay = (LinearLayout) findViewById(R.id.id_loading_lay);
        fl_loading = findViewById(R.id.fl_loading);
        backid.setVisibility(View.VISIBLE);
        backid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Both lists exist before the adapter is built over msg_all_list. Later additions to that
        // same list appear after notifyDataSetChanged.
        msg_list = new ArrayList<WordDiagnoseMsgBean>();
        msg_all_list = new ArrayList<WordDiagnoseMsgBean>();
        msg_list.clear();
        msg_all_list.clear();

        // History is read-only here, so the advice panel and the exit button are hidden.
        advise_layout.setVisibility(View.GONE);
        iv_exit.setVisibility(View.GONE);
        lv_msg.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // View type 10 is the feedback prompt. Tapping it sends
                // visitMBean_userSelectDoctor for this doctor and apply with 0, then opens
                // FeedBackActivity. The result, under request code 300, is handled in
                // onActivityResult.
                if (msg_all_list.get(position).getViewType() == 10) {
                    clientNet.getFactory().visitMBean_userSelectDoctor(doctor_id, apply_id, 0);
                    Intent intent = new Intent(TuWenHistoryActivity.this, FeedBackActivity.class);
                    intent.putExtra("doctor_id_tuwen", doctor_id);
                    intent.putExtra("apply_id_tuwen", apply_id);
                    startActivityForResult(intent, 300);
                }
                // This check runs for every tapped row, including the prompt. Any row with an
                // image opens it full screen with every "th_" removed from the URL, so
                // ".../th_a.jpg" opens ".../a.jpg".
                String image_url = msg_all_list.get(position).getImage();
                if (image_url != null && image_url.length() > 0) {
                    Intent intent = new Intent(TuWenHistoryActivity.this, ImageDetailsActivity.class);
                    intent.putExtra("image_path", image_url.replace("th_", ""));
                    startActivity(intent);
                }
            }
        });
        msg_adapter = new TuWenHistoryWordDiagnoseAdapter(this, msg_all_list);
        lv_msg.setAdapter(msg_adapter);
        // The loading layout stays visible until the first broadcast of any of the three actions
        // hides it.
        loading_lay.setVisibility(View.VISIBLE);
        // The receiver is registered before the first request is sent, so the reply broadcast has
        // a receiver when it arrives.
        register();
        setListViewLoadMore();
        getHistoryMsg();
    }

    /**
     * 设置listview下拉加载更多
     */
    private void setListViewLoadMore() {
        // Loads older pages when the list is dragged down while already showing its first row.
        lv_msg.setOnTouchListener(new View.OnTouchListener() {
            float startY, endY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        startY = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        endY = event.getY();
                        // startY is moved to endY on every move event, so the 40-pixel threshold
                        // applies to a single step between two move events. For example, a step
                        // from y=100 to y=150 triggers a load; a slow drag of many small steps
                        // does not.
                        if (((ListView) v).getFirstVisiblePosition() == 0 && endY - startY > 40 && pullable && msg_all_list != null) {
                            // i is the page number of the next request. It grows on every
                            // qualifying move, but requests stop once it passes pageSize: with 3
                            // pages, values 2 and 3 fetch, and 4 and above do nothing.
                            i++;
                            if (i <= pageSize) {
                                getHistoryMsg();
                            }
                        }
                        startY = endY;
                        break;
                }
                // Returns false so the ListView still scrolls normally.
                return false;
            }
        });
    }

    private void getHistoryMsg() {
        // The request needs a socket login flagged in preferences. Without it only a toast is
        // shown and no request is sent, so the loading layout stays up.
        boolean isSocketLoginSuccess = SharedPreUtil.getBoolean(this, "isSocketLoginSuccess", false);
        if (!isSocketLoginSuccess) {
            ToastUtil.shortShow("网络请求失败,请稍后再试!");
        } else {
            if (path == null) {
                // pageSize is still 1 before any reply, and later requests only happen when there
                // is more than one page. So the auto-close row is added at most on the first
                // request, and only when reason holds the auto-close text.
                if (pageSize == 1 && reason.equals("医生未回复，系统自动关闭会话")) {
                    sys_msg = new WordDiagnoseMsgBean();
                    sys_msg.getChatMsg().setMsgType(0);
                    sys_msg.getChatMsg().setMsg("【系统消息】医生未回复，系统自动关闭会话");
                    // Ctime is in seconds; the row's message time is in milliseconds.
                    sys_msg.getChatMsg().setMsgTime(Long.parseLong(Ctime) * 1000);
                    sys_msg.setViewType(4);
                    // This row is added straight to msg_all_list. Every page is later inserted at
                    // index 0, so this row stays at the bottom of the conversation.
                    msg_all_list.add(sys_msg);
                    msg_adapter.notifyDataSetChanged();
                }
                // Requests page i by apply id. The reply arrives as a
                // "get_tu_wen_word_diagnose_history" or "get_word_diagnose_new_history" broadcast.
                clientNet.getFactory().visitMBean_getChatMsgDataByApplyId(apply_id, i);
            } else {
                clientNet.getFactory().visitMBean_getChatMsgData(path, i);
            }

            // The small indicator is shown only for later pages. It is hidden again when a reply
            // with a message array arrives.
            if (lv_msg.getVisibility() == View.VISIBLE && i != 1) {
                fl_loading.setVisibility(View.VISIBLE);
            }
        }
    }

    private void register() {
        IntentFilter intentFilter = new IntentFilter();
        // The first two actions carry a ChatMsgResponse under different extra keys. The third only
        // hides the loading layout.
        intentFilter.addAction("get_tu_wen_word_diagnose_history");
        intentFilter.addAction("get_word_diagnose_new_history");
        intentFilter.addAction("get_word_diagnose_end_history");
        // From API 33 on, registered not exported, so only broadcasts sent from this app reach it.
        if (android.os.Build.VERSION.SDK_INT >= 33) {
            registerReceiver(broadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(broadcastReceiver, intentFilter);
        }
    }

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // msg_list is reused for each reply, so it is emptied before the reply's rows are
            // built.
            msg_list.clear();
            loading_lay.setVisibility(View.GONE);

            if (intent.getAction().equals("get_tu_wen_word_diagnose_history")) {
                Bundle bundle = intent.getExtras();
                // Both reply actions set the same three fields: the message array, pageSize as the
                // total page count, and curPage as the page number of this reply.
                ChatMsgResponse chatMsgResponse = (ChatMsgResponse) bundle.getSerializable("tu_wen_diagnose_history_list");
                chatMsgBeanList = chatMsgResponse.getMsgs();
                pageSize = chatMsgResponse.getTotalPage();
                curPage = chatMsgResponse.getCurPage();
            } else if (intent.getAction().equals("get_word_diagnose_new_history")) {
                ChatMsgResponse chatMsgResponse = (ChatMsgResponse) intent.getExtras().getSerializable("ChatMsgResponse");
                chatMsgBeanList = chatMsgResponse.getMsgs();
                pageSize = chatMsgResponse.getTotalPage();
                curPage = chatMsgResponse.getCurPage();
            } else if (intent.getAction().equals("get_word_diagnose_end_history")) {
                // Returns before the array is read. msg_list stays empty and no rows are merged.
                return;
            }
            // A null array goes to the else branch at the end, which adds only the feedback
            // prompt.
            if (chatMsgBeanList != null) {
                fl_loading.setVisibility(View.GONE);
                // Pulling is enabled by any reply that has an array. The page-1 branch below can
                // disable it again.
                pullable = true;
                // The loop index i hides the field i used as the page counter; inside the loop, i
                // is the position in this reply. Rows are built in array order and reversed only
                // when merged.
                for (int i = 0; i < chatMsgBeanList.length; i++) {
                    // Client type 1 with message type 1 is a user text message. These rows use
                    // user_icon, while client type 2 rows use the doctor's icon and name.
                    if (chatMsgBeanList[i].getClientType() == 1 && chatMsgBeanList[i].getMsgType() == 1) {
                        // Only the last message of the last page takes this branch. Its row gets
                        // view type 12 and state 0, and a view-type-8 hint row always follows it.
                        if (i == chatMsgBeanList.length - 1 && curPage == pageSize) { //最后一条用户回复消息
                            String text_content = chatMsgBeanList[i].getMsg();
                            // The text is cut at the first '.': "hi.there" shows "hi", and text
                            // without a dot is shown whole. Text made only of dots splits into an
                            // empty array, so only the hint row is added.
                            String[] split = text_content.split("\\.");
                            if (split != null && split.length > 0) {
                                String msg = split[0];
                                curr_msg = new WordDiagnoseMsgBean();
                                curr_msg.getChatMsg().setMsg(msg);
                                curr_msg.getChatMsg().setMsgTime(chatMsgBeanList[i].getMsgTime());
                                curr_msg.setUserdetial(msg);
                                curr_msg.setIcon(user_icon);
                                curr_msg.getChatMsg().setClientType(1);
                                curr_msg.getChatMsg().setMsgType(1);
                                curr_msg.setViewType(12);
                                curr_msg.setMsg_state(0);
                                msg_list.add(curr_msg);
                            }

                            sys_msg = new WordDiagnoseMsgBean();
                            sys_msg.getChatMsg().setMsgType(0);
                            sys_msg.getChatMsg().setMsg("温馨提示：问诊结束后可到健康档案-问诊记录查看详细病历本");
                            sys_msg.getChatMsg().setMsgTime(chatMsgBeanList[i].getMsgTime());
                            sys_msg.setViewType(8);
                            msg_list.add(sys_msg);
                        } else {
                            // Any other user text becomes a view-type-1 row with an empty client
                            // name.
                            curr_msg = new WordDiagnoseMsgBean();
                            curr_msg.setIcon(user_icon);
                            curr_msg.getChatMsg().setMsg(chatMsgBeanList[i].getMsg());
                            curr_msg.getChatMsg().setClientName("");
                            curr_msg.getChatMsg().setClientType(chatMsgBeanList[i].getClientType());
                            curr_msg.getChatMsg().setMsgTime(chatMsgBeanList[i].getMsgTime());
                            curr_msg.getChatMsg().setMsgType(chatMsgBeanList[i].getMsgType());
                            curr_msg.setViewType(1);
                            msg_list.add(curr_msg);
                        }
                    } else if (chatMsgBeanList[i].getClientType() == 2 && chatMsgBeanList[i].getMsgType() == 1) {
                        curr_msg = new WordDiagnoseMsgBean();
                        curr_msg.setIcon(doctor_img);
                        curr_msg.getChatMsg().setMsg(chatMsgBeanList[i].getMsg());
                        curr_msg.getChatMsg().setClientName(doc_name);
                        curr_msg.getChatMsg().setClientType(chatMsgBeanList[i].getClientType());
                        curr_msg.getChatMsg().setMsgTime(chatMsgBeanList[i].getMsgTime());
                        curr_msg.getChatMsg().setMsgType(chatMsgBeanList[i].getMsgType());
                        curr_msg.setViewType(3);
                        msg_list.add(curr_msg);
                    } else if (chatMsgBeanList[i].getMsgType() == 2) {
                        String imagePath = chatMsgBeanList[i].getMsg();
                        if (imagePath != null) {
                            curr_msg = new WordDiagnoseMsgBean();
                            curr_msg.getChatMsg().setMsgTime(chatMsgBeanList[i].getMsgTime());
                            curr_msg.getChatMsg().setClientName("我");
                            curr_msg.setIcon(user_icon);
                            curr_msg.getChatMsg().setClientType(1);
                            curr_msg.getChatMsg().setMsgType(1);
                            curr_msg.setViewType(2);
                            curr_msg.setImage(imagePath);
                            // The id is the row's position within this reply's rows, not within
                            // msg_all_list.
                            curr_msg.setId(msg_list.size());
                            curr_msg.setMsg_state(0);
                            msg_list.add(curr_msg);
                        }
                    } else if (chatMsgBeanList[i].getMsgType() == 4) {//主现及既往病史
                        // Message type 4 carries three history records at once, and each is
                        // handled on its own. Previously shown text now empty gives a revocation
                        // row. New, different text gives a bubble and a saved row. Unchanged text
                        // adds nothing. With buf_zhusu "cough", "cough" adds nothing and "" adds
                        // the revocation row.
                        AllCaseHistoryInfoUpdate update = gson.fromJson(chatMsgBeanList[i].getMsg().toString(), AllCaseHistoryInfoUpdate.class);
                        String msg1 = update.getMainDiag();
                        String msg2 = update.getIllHistory();
                        String msg3 = update.getPastHistory();
                        if (!buf_zhusu.equals("") && (msg1 == null || msg1.length() == 0)) {//主诉
                            buf_zhusu = "";
                            sys_msg = new WordDiagnoseMsgBean();
                            sys_msg.getChatMsg().setMsgType(0);
                            sys_msg.getChatMsg().setMsg(ZHU_SHU_INVALID);
                            sys_msg.getChatMsg().setMsgTime(chatMsgBeanList[i].getMsgTime());
                            sys_msg.setViewType(8);
                            msg_list.add(sys_msg);
                        } else if (msg1 != null && msg1.length() > 0 && !msg1.equals(buf_zhusu)) {
                            buf_zhusu = msg1;
                            curr_msg = new WordDiagnoseMsgBean();
                            curr_msg.setViewType(3);
                            curr_msg.getChatMsg().setClientType(1);
                            curr_msg.setIcon(doctor_img);
                            curr_msg.getChatMsg().setClientName(doc_name);
                            curr_msg.getChatMsg().setMsgTime(chatMsgBeanList[i].getMsgTime());
                            curr_msg.getChatMsg().setMsgType(0);
                            curr_msg.getChatMsg().setMsg(msg1);
                            msg_list.add(curr_msg);

                            sys_msg = new WordDiagnoseMsgBean();
                            sys_msg.getChatMsg().setMsgType(0);
                            sys_msg.getChatMsg().setMsg(ZHU_SHU);
                            sys_msg.getChatMsg().setMsgTime(chatMsgBeanList[i].getMsgTime());
                            sys_msg.setViewType(4);
                            msg_list.add(sys_msg);
                        }

                        // Same three-way rule as above, applied to the second record with
                        // buf_xianbing.
                        if (!buf_xianbing.equals("") && (msg2 == null || msg2.length() == 0)) {//现病史
                            buf_xianbing = "";
                            sys_msg = new WordDiagnoseMsgBean();
                            sys_msg.getChatMsg().setMsgType(0);
                            sys_msg.getChatMsg().setMsg(XIAN_BING_INVALID);
                            sys_msg.getChatMsg().setMsgTime(chatMsgBeanList[i].getMsgTime());
                            sys_msg.setViewType(8);
                            msg_list.add(sys_msg);
                        } else if (msg2 != null && msg2.length() > 0 && !msg2.equals(buf_xianbing)) {
                            buf_xianbing = msg2;
                            curr_msg = new WordDiagnoseMsgBean();
                            curr_msg.setViewType(3);
                            curr_msg.getChatMsg().setClientType(1);
                            curr_msg.setIcon(doctor_img);
                            curr_msg.getChatMsg().setClientName(doc_name);
                            curr_msg.getChatMsg().setMsgTime(chatMsgBeanList[i].getMsgTime());
                            curr_msg.getChatMsg().setMsgType(0);
                            curr_msg.getChatMsg().setMsg(msg2);
                            msg_list.add(curr_msg);

                            sys_msg = new WordDiagnoseMsgBean();
                            sys_msg.getChatMsg().setMsgType(0);
                            sys_msg.getChatMsg().setMsg(XIAN_BING);
                            sys_msg.getChatMsg().setMsgTime(chatMsgBeanList[i].getMsgTime());
                            sys_msg.setViewType(4);
                            msg_list.add(sys_msg);
                        }

                        // Same three-way rule, applied to the third record with buf_jiwang.
                        if (!buf_jiwang.equals("") && (msg3 == null || msg3.length() == 0)) {//既往史
                            buf_jiwang = "";
                            sys_msg = new WordDiagnoseMsgBean();
                            sys_msg.getChatMsg().setMsgType(0);
                            sys_msg.getChatMsg().setMsg(JI_WANG_INVALID);
                            sys_msg.getChatMsg().setMsgTime(chatMsgBeanList[i].getMsgTime());
                            sys_msg.setViewType(8);
                            msg_list.add(sys_msg);
                        } else if (msg3 != null && msg3.length() > 0 && !msg3.equals(buf_jiwang)) {
                            buf_jiwang = msg3;
                            curr_msg = new WordDiagnoseMsgBean();
                            curr_msg.setViewType(3);
                            curr_msg.getChatMsg().setClientType(1);
                            curr_msg.setIcon(doctor_img);
                            curr_msg.getChatMsg().setClientName(doc_name);
                            curr_msg.getChatMsg().setMsgTime(chatMsgBeanList[i].getMsgTime());
                            curr_msg.getChatMsg().setMsgType(0);
                            curr_msg.getChatMsg().setMsg(msg3);
                            msg_list.add(curr_msg);

                            sys_msg = new WordDiagnoseMsgBean();
                            sys_msg.getChatMsg().setMsgType(0);
                            sys_msg.getChatMsg().setMsg(JI_WANG);
                            sys_msg.getChatMsg().setMsgTime(chatMsgBeanList[i].getMsgTime());
                            sys_msg.setViewType(4);
                            msg_list.add(sys_msg);
                        }
                    } else
                    if (chatMsgBeanList[i].getMsgType() == 5) {//过敏史
                        // Message type 5 is the allergy record.
                        DrugAllergyUpdate update = gson.fromJson(chatMsgBeanList[i].getMsg().toString(), DrugAllergyUpdate.class);
                        String msg0 = update.getDrugAllergy();
                        // Unlike type 4, any reply that is not a revocation adds a bubble, even if
                        // unchanged. With buf_guomin "" and a null value, a bubble with null text
                        // and a saved row are added, and buf_guomin stays "".
                        if (!buf_guomin.equals("") && (msg0 == null || msg0.length() == 0)) {//过敏史置空
                            buf_guomin = "";
                            sys_msg = new WordDiagnoseMsgBean();
                            sys_msg.getChatMsg().setMsgType(0);
                            sys_msg.getChatMsg().setMsg(GUO_MIN_INVALID);
                            sys_msg.getChatMsg().setMsgTime(chatMsgBeanList[i].getMsgTime());
                            sys_msg.setViewType(8);
                            msg_list.add(sys_msg);
                        } else {
                            buf_guomin = msg0 == null ? "" : msg0;
                            curr_msg = new WordDiagnoseMsgBean();
                            curr_msg.setViewType(3);
                            curr_msg.getChatMsg().setClientType(1);
                            curr_msg.setIcon(doctor_img);
                            curr_msg.getChatMsg().setClientName(doc_name);
                            curr_msg.getChatMsg().setMsgTime(chatMsgBeanList[i].getMsgTime());
                            curr_msg.getChatMsg().setMsgType(0);
                            curr_msg.getChatMsg().setMsg(msg0);
                            msg_list.add(curr_msg);

                            sys_msg = new WordDiagnoseMsgBean();
                            sys_msg.getChatMsg().setMsgType(0);
                            sys_msg.getChatMsg().setMsg(GUO_MIN);
                            sys_msg.getChatMsg().setMsgTime(chatMsgBeanList[i].getMsgTime());
                            sys_msg.setViewType(4);
                            msg_list.add(sys_msg);
                        }
                    } else
                    if (chatMsgBeanList[i].getMsgType() == 6) {
                        // Message type 6 is the diagnosis in four parts. They are kept apart on a
                        // view-type-6 row but compared as one concatenated string.
                        DiagnoseUpdate update = gson.fromJson(chatMsgBeanList[i].getMsg().toString(), DiagnoseUpdate.class);
                        String msg1 = update.getDiagnose().getDiagnoseInfo();
                        String msg2 = update.getDiagnose().getDiagnoseInfo2();
                        String msg3 = update.getDiagnose().getDiagnoseInfo3();
                        String msg4 = update.getDiagnose().getCustomDiagnose();

                        // The empty test matches only when all four parts are empty strings,
                        // because concatenating a null part yields the text "null". For example,
                        // "a"+""+""+"" is "a" and counts as present.
                        if (!buf_zhenduan.equals("") && (msg1 + msg2 + msg3 + msg4).equals("")) {
                            buf_zhenduan = msg1 + msg2 + msg3 + msg4;
                            sys_msg = new WordDiagnoseMsgBean();
                            sys_msg.getChatMsg().setMsgType(0);
                            sys_msg.getChatMsg().setMsg(ZHEN_DUAN_INVALID);
                            sys_msg.getChatMsg().setMsgTime(chatMsgBeanList[i].getMsgTime());
                            sys_msg.setViewType(8);
                            msg_list.add(sys_msg);
                        } else {
                            // As with the allergy record, every non-revocation diagnosis adds a
                            // row, whether or not it changed.
                            buf_zhenduan = msg1 + msg2 + msg3 + msg4;
                            curr_msg = new WordDiagnoseMsgBean();
                            curr_msg.setViewType(6);
                            curr_msg.getChatMsg().setClientType(1);
                            curr_msg.setIcon(doctor_img);
                            curr_msg.getChatMsg().setClientName(doc_name);
                            curr_msg.getChatMsg().setMsgTime(chatMsgBeanList[i].getMsgTime());
                            curr_msg.getChatMsg().setMsgType(0);
                            curr_msg.setDiagnoseInfo1(msg1);
                            curr_msg.setDiagnoseInfo2(msg2);
                            curr_msg.setDiagnoseInfo3(msg3);
                            curr_msg.setCustomDiagnoseInfo(msg4);
                            msg_list.add(curr_msg);

                            sys_msg = new WordDiagnoseMsgBean();
                            sys_msg.getChatMsg().setMsgType(0);
                            sys_msg.getChatMsg().setMsg(ZHEN_DUAN);
                            sys_msg.getChatMsg().setMsgTime(chatMsgBeanList[i].getMsgTime());
                            sys_msg.setViewType(4);
                            msg_list.add(sys_msg);
                        }
                    } else if (chatMsgBeanList[i].getMsgType() == 7) {
                        // Message type 7 bundles the doctor's advice, the check items, and the
                        // lists of the two kinds of application forms.
                        CheckListUpdate update = gson.fromJson(chatMsgBeanList[i].getMsg().toString(), CheckListUpdate.class);
                        String msg0 = update.getDocAdvise();
                        CheckListBean[] checks1 = update.getChecks();
                        List<CheckListBean> checks = checks1 == null ? null : Arrays.asList(checks1);
                        String[] btype = update.getBtypeApplyList();
                        String[] ecgApply = update.getEcgApplyList();

                        // Checks of type 1 go to the first buffer and every other type to the
                        // second, each numbered from 1. For [A type 1, B type 2, C type 1] the
                        // results are "1、A\r\n2、C\r\n" and "1、B\r\n".
                        StringBuffer jianyan = new StringBuffer();
                        StringBuffer jiancha = new StringBuffer();
                        int x = 1, y = 1;
                        if (checks != null && checks.size() > 0) {
                            for (int j = 0; j < checks.size(); j++) {
                                if (checks.get(j).getCheckType() == 1) {
                                    jianyan.append(x + "、" + checks.get(j).getName() + "\r\n");
                                    x++;
                                } else {
                                    jiancha.append(y + "、" + checks.get(j).getName() + "\r\n");
                                    y++;
                                }
                            }
                        }

                        // Advice follows the revocation rule. Non-empty advice is shown again on
                        // every message, even if unchanged.
                        if (!buf_jianyi.equals("") && (msg0 == null || msg0.length() == 0)) {//医生建议
                            buf_jianyi = "";
                            sys_msg = new WordDiagnoseMsgBean();
                            sys_msg.getChatMsg().setMsgType(0);
                            sys_msg.getChatMsg().setMsg(JIAN_YI_INVALID);
                            sys_msg.getChatMsg().setMsgTime(chatMsgBeanList[i].getMsgTime());
                            sys_msg.setViewType(8);
                            msg_list.add(sys_msg);
                        } else if (msg0 != null && msg0.length() > 0) {
                            buf_jianyi = msg0;
                            curr_msg = new WordDiagnoseMsgBean();
                            curr_msg.setViewType(3);
                            curr_msg.getChatMsg().setClientType(1);
                            curr_msg.setIcon(doctor_img);
                            curr_msg.getChatMsg().setClientName(doc_name);
                            curr_msg.getChatMsg().setMsgTime(chatMsgBeanList[i].getMsgTime());
                            curr_msg.getChatMsg().setMsgType(0);
                            curr_msg.getChatMsg().setMsg(msg0);
                            msg_list.add(curr_msg);

                            sys_msg = new WordDiagnoseMsgBean();
                            sys_msg.getChatMsg().setMsgType(0);
                            sys_msg.getChatMsg().setMsg(JIAN_YI);
                            sys_msg.getChatMsg().setMsgTime(chatMsgBeanList[i].getMsgTime());
                            sys_msg.setViewType(4);
                            msg_list.add(sys_msg);
                        }
                        //检验
                        if (!buf_jianyan.equals("") && jianyan.toString().length() == 0) {
                            buf_jianyan = "";
                            sys_msg = new WordDiagnoseMsgBean();
                            sys_msg.getChatMsg().setMsgType(0);
                            sys_msg.getChatMsg().setMsg(JIAN_YAN_INVALID);
                            sys_msg.getChatMsg().setMsgTime(chatMsgBeanList[i].getMsgTime());
                            sys_msg.setViewType(8);
                            msg_list.add(sys_msg);
                        } else if (jianyan.toString().length() > 0) {  //检验项目
                            String temp = "";
                            // Drops the trailing "\r\n" for display: "1、A\r\n" becomes "1、A". Any
                            // non-empty buffer here is longer than 2, since it holds at least a
                            // number, a separator and "\r\n".
                            if (jianyan.length() > 2) {
                                temp = jianyan.delete(jianyan.toString().length() - 2, jianyan.toString().length()).toString();
                            }
                            curr_msg = new WordDiagnoseMsgBean();
                            curr_msg.setViewType(7);
                            curr_msg.getChatMsg().setClientType(1);
                            curr_msg.setIcon(doctor_img);
                            curr_msg.getChatMsg().setClientName(doc_name);
                            curr_msg.getChatMsg().setMsgTime(chatMsgBeanList[i].getMsgTime());
                            curr_msg.getChatMsg().setMsgType(0);
                            curr_msg.getChatMsg().setMsg(temp);
                            msg_list.add(curr_msg);
                            // delete() has already changed the buffer, so buf_jianyan holds the
                            // shortened text. This list, too, is shown again on every message that
                            // has items.
                            buf_jianyan = jianyan.toString();

                            sys_msg = new WordDiagnoseMsgBean();
                            sys_msg.getChatMsg().setMsgType(0);
                            sys_msg.getChatMsg().setMsg(JIAN_YAN);
                            sys_msg.getChatMsg().setMsgTime(chatMsgBeanList[i].getMsgTime());
                            sys_msg.setViewType(4);
                            msg_list.add(sys_msg);
                        }

                        //检查
                        if (!buf_jiancha.equals("") && jiancha.toString().length() == 0) {
                            buf_jiancha = "";
                            sys_msg = new WordDiagnoseMsgBean();
                            sys_msg.getChatMsg().setMsgType(0);
                            sys_msg.getChatMsg().setMsg(JIAN_CHA_INVALID);
                            sys_msg.getChatMsg().setMsgTime(chatMsgBeanList[i].getMsgTime());
                            sys_msg.setViewType(8);
                            msg_list.add(sys_msg);
                        }else if (jiancha.toString().length() > 0) {
                            String temp = "";
                            if (jiancha.length() > 2) {
                                temp = jiancha.delete(jiancha.toString().length() - 2, jiancha.toString().length()).toString();
                            }
                            curr_msg = new WordDiagnoseMsgBean();
                            curr_msg.setViewType(7);
                            curr_msg.getChatMsg().setClientType(1);
                            curr_msg.setIcon(doctor_img);
                            curr_msg.getChatMsg().setClientName(doc_name);
                            curr_msg.getChatMsg().setMsgTime(chatMsgBeanList[i].getMsgTime());
                            curr_msg.getChatMsg().setMsgType(0);
                            curr_msg.getChatMsg().setMsg(temp);
                            msg_list.add(curr_msg);
                            buf_jiancha = jiancha.toString();

                            sys_msg = new WordDiagnoseMsgBean();
                            sys_msg.getChatMsg().setMsgType(0);
                            sys_msg.getChatMsg().setMsg(JIAN_CHA);
                            sys_msg.getChatMsg().setMsgTime(chatMsgBeanList[i].getMsgTime());
                            sys_msg.setViewType(4);
                            msg_list.add(sys_msg);
                        }

                        //B超申请单
                        if (buf_bChaos.length != 0 && btype != null && !btype.equals(buf_bChaos)) {
                            for (String s : buf_bChaos) {
                                List<String> buf_priscriptCodes_list = Arrays.asList(btype);
                                if (!buf_priscriptCodes_list.contains(s)) {//旧申请单中的编号在新申请单中不存在
                                    sys_msg = new WordDiagnoseMsgBean();
                                    sys_msg.getChatMsg().setMsgType(0);
                                    sys_msg.getChatMsg().setMsg("【系统消息】医生作废了【B超申请单】编号为\r\n" + s);
                                    sys_msg.getChatMsg().setMsgTime(chatMsgBeanList[i].getMsgTime());
                                    sys_msg.setViewType(8);
                                    msg_list.add(sys_msg);
                                }
                            }

                            // Each new form gets a view-type-9 row with apply type "2" and its
                            // trimmed serial, followed by its own saved row.
                            for (String s : btype) {
                                List<String> priscript_codes_list = Arrays.asList(buf_bChaos);
                                if (!priscript_codes_list.contains(s)) {//新申请单中的编号在旧申请单中不存在
                                    curr_msg = new WordDiagnoseMsgBean();
                                    curr_msg.setViewType(9);
                                    curr_msg.getChatMsg().setClientType(1);
                                    curr_msg.setIcon(doctor_img);
                                    curr_msg.getChatMsg().setClientName(doc_name);
                                    curr_msg.getChatMsg().setMsgTime(chatMsgBeanList[i].getMsgTime());
                                    curr_msg.getChatMsg().setMsgType(0);
                                    curr_msg.setShenqingdan("B超申请单：\r\n" + s);
                                    curr_msg.setApplyType("2");
                                    curr_msg.setSerial_no(s.trim());
                                    msg_list.add(curr_msg);

                                    sys_msg = new WordDiagnoseMsgBean();
                                    sys_msg.getChatMsg().setMsgType(0);
                                    sys_msg.getChatMsg().setMsg(B_CHAO);
                                    sys_msg.getChatMsg().setMsgTime(chatMsgBeanList[i].getMsgTime());
                                    sys_msg.setViewType(4);
                                    msg_list.add(sys_msg);
                                }
                            }
                            // The new list replaces the old, so the next message is compared with
                            // this one.
                            buf_bChaos = btype;
                        } else if (btype != null && btype.length > 0) {
                            for (String s : btype) {
                                curr_msg = new WordDiagnoseMsgBean();
                                curr_msg.setViewType(9);
                                curr_msg.getChatMsg().setClientType(1);
                                curr_msg.setIcon(doctor_img);
                                curr_msg.getChatMsg().setClientName(doc_name);
                                curr_msg.getChatMsg().setMsgTime(chatMsgBeanList[i].getMsgTime());
                                curr_msg.getChatMsg().setMsgType(0);
                                curr_msg.setShenqingdan("B超申请单：\r\n" + s);
                                curr_msg.setApplyType("2");
                                curr_msg.setSerial_no(s.trim());
                                msg_list.add(curr_msg);
                            }
                            buf_bChaos = btype;
                            sys_msg = new WordDiagnoseMsgBean();
                            sys_msg.getChatMsg().setMsgType(0);
                            sys_msg.getChatMsg().setMsg(B_CHAO);
                            sys_msg.getChatMsg().setMsgTime(chatMsgBeanList[i].getMsgTime());
                            sys_msg.setViewType(4);
                            msg_list.add(sys_msg);
                        }


                        //心电图申请单
                        if (buf_xinDiantus.length != 0 && ecgApply != null && !Arrays.equals(ecgApply, buf_xinDiantus)) {
                            if (ecgApply.length == 0) {
                                sys_msg = new WordDiagnoseMsgBean();
                                sys_msg.getChatMsg().setMsgType(0);
                                sys_msg.getChatMsg().setMsg("【系统消息】医生作废了【心电图申请单】编号为\r\n" + buf_xinDiantus[0]);
                                sys_msg.getChatMsg().setMsgTime(chatMsgBeanList[i].getMsgTime());
                                sys_msg.setViewType(8);
                                msg_list.add(sys_msg);
                            } else {
                                curr_msg = new WordDiagnoseMsgBean();
                                curr_msg.setViewType(9);
                                curr_msg.getChatMsg().setClientType(1);
                                curr_msg.setIcon(doctor_img);
                                curr_msg.getChatMsg().setClientName(doc_name);
                                curr_msg.getChatMsg().setMsgTime(chatMsgBeanList[i].getMsgTime());
                                curr_msg.getChatMsg().setMsgType(0);
                                curr_msg.setShenqingdan("心电图申请单：\r\n" + ecgApply[0]);
                                curr_msg.setApplyType("1");
                                curr_msg.setSerial_no(ecgApply[0].trim());
                                msg_list.add(curr_msg);

                                sys_msg = new WordDiagnoseMsgBean();
                                sys_msg.getChatMsg().setMsgType(0);
                                sys_msg.getChatMsg().setMsg(XIN_DIAN_TU);
                                sys_msg.getChatMsg().setMsgTime(chatMsgBeanList[i].getMsgTime());
                                sys_msg.setViewType(4);
                                msg_list.add(sys_msg);
                            }
                            // Stored even when empty, so a later non-empty list takes the
                            // first-time branch below.
                            buf_xinDiantus = ecgApply;
                        } else if (ecgApply != null && ecgApply.length > 0 && !Arrays.equals(ecgApply, buf_xinDiantus)) {
                            buf_xinDiantus = ecgApply;
                            curr_msg = new WordDiagnoseMsgBean();
                            curr_msg.setViewType(9);
                            curr_msg.getChatMsg().setClientType(1);
                            curr_msg.setIcon(doctor_img);
                            curr_msg.getChatMsg().setClientName(doc_name);
                            curr_msg.getChatMsg().setMsgTime(chatMsgBeanList[i].getMsgTime());
                            curr_msg.getChatMsg().setMsgType(0);
                            curr_msg.setShenqingdan("心电图申请单：\r\n" + ecgApply[0]);
                            curr_msg.setApplyType("1");
                            curr_msg.setSerial_no(ecgApply[0].trim());
                            msg_list.add(curr_msg);

                            sys_msg = new WordDiagnoseMsgBean();
                            sys_msg.getChatMsg().setMsgType(0);
                            sys_msg.getChatMsg().setMsg(XIN_DIAN_TU);
                            sys_msg.getChatMsg().setMsgTime(chatMsgBeanList[i].getMsgTime());
                            sys_msg.setViewType(4);
                            msg_list.add(sys_msg);
                        }
                    } else if (chatMsgBeanList[i].getMsgType() == 8) {
                        // Message type 8 is the health guidance record.
                        HealthGuidanceUpdate update = gson.fromJson(chatMsgBeanList[i].getMsg().toString(), HealthGuidanceUpdate.class);
                        String msg0 = update.getDoctorGuidance();
                        // Same rule as the allergy record: revoked when it turns empty after being
                        // shown, otherwise shown again each time, even with a null value.
                        if (!buf_zhidao.equals("") && (msg0 == null || msg0.equals(""))) {
                            buf_zhidao = "";
                            sys_msg = new WordDiagnoseMsgBean();
                            sys_msg.getChatMsg().setMsgType(0);
                            sys_msg.getChatMsg().setMsg(ZHI_DAO_INVALID);
                            sys_msg.getChatMsg().setMsgTime(chatMsgBeanList[i].getMsgTime());
                            sys_msg.setViewType(8);
                            msg_list.add(sys_msg);
                        } else {
                            curr_msg = new WordDiagnoseMsgBean();
                            curr_msg.setViewType(3);
                            curr_msg.getChatMsg().setClientType(1);
                            curr_msg.setIcon(doctor_img);
                            curr_msg.getChatMsg().setClientName(doc_name);
                            curr_msg.getChatMsg().setMsgTime(chatMsgBeanList[i].getMsgTime());
                            curr_msg.getChatMsg().setMsgType(0);
                            curr_msg.getChatMsg().setMsg(msg0);
                            msg_list.add(curr_msg);
                            buf_zhidao = msg0 == null ? "" : msg0;

                            sys_msg = new WordDiagnoseMsgBean();
                            sys_msg.getChatMsg().setMsgType(0);
                            sys_msg.getChatMsg().setMsg(ZHI_DAO);
                            sys_msg.getChatMsg().setMsgTime(chatMsgBeanList[i].getMsgTime());
                            sys_msg.setViewType(4);
                            msg_list.add(sys_msg);
                        }
                    } else if (chatMsgBeanList[i].getMsgType() == 9) {
                        // Message type 9 is an herbal prescription. Every one adds a view-type-5
                        // row and a saved row; no buffer is compared.
                        SaveRecipeHerbsUpdate update = gson.fromJson(chatMsgBeanList[i].getMsg().toString(), SaveRecipeHerbsUpdate.class);
                        RecipeInfoBean recipeInfo = update.getRecipeInfo();
                        // The remark line joins day count, usage and remark: 7, "u" and "r" give
                        // "7付，u，r". A null usage or remark appears as "null".
                        String remark = (recipeInfo.getDayCount() + "付，")
                                + recipeInfo.getUsage() + "，"
                                + recipeInfo.getRemark();
                        List<DrugListBean> drugs = Arrays.asList(update.getDrugs());

                        curr_msg = new WordDiagnoseMsgBean();
                        curr_msg.setViewType(5);
                        curr_msg.getChatMsg().setClientType(1);
                        curr_msg.setIcon(doctor_img);
                        curr_msg.getChatMsg().setClientName(doc_name);
                        curr_msg.getChatMsg().setMsgTime(chatMsgBeanList[i].getMsgTime());
                        curr_msg.getChatMsg().setMsgType(0);
                        curr_msg.setCaoyao(drugs);
                        curr_msg.setRemark(remark);
                        curr_msg.setRecipe_code(recipeInfo.getRecipeCode());
                        msg_list.add(curr_msg);

                        sys_msg = new WordDiagnoseMsgBean();
                        sys_msg.getChatMsg().setMsgType(0);
                        sys_msg.getChatMsg().setMsg(ZHONG_YAO);
                        sys_msg.getChatMsg().setMsgTime(chatMsgBeanList[i].getMsgTime());
                        sys_msg.setViewType(4);
                        msg_list.add(sys_msg);
                    } else if (chatMsgBeanList[i].getMsgType() == 10) {
                        // Message type 10 is a western prescription. It adds a view-type-5 row
                        // with the western drug list and the recipe code.
                        SaveRecipeWesternUpdate update = gson.fromJson(chatMsgBeanList[i].getMsg().toString(), SaveRecipeWesternUpdate.class);
                        List<WesternDrugListBean> drugs = Arrays.asList(update.getWesternDrugs());
                        curr_msg = new WordDiagnoseMsgBean();
                        curr_msg.setViewType(5);
                        curr_msg.getChatMsg().setClientType(1);
                        curr_msg.setIcon(doctor_img);
                        curr_msg.getChatMsg().setClientName(doc_name);
                        curr_msg.getChatMsg().setMsgTime(chatMsgBeanList[i].getMsgTime());
                        curr_msg.getChatMsg().setMsgType(0);
                        curr_msg.setXiyao(drugs);
                        curr_msg.setRecipe_code(update.getRecipeInfo().getRecipeCode());
                        msg_list.add(curr_msg);

                        sys_msg = new WordDiagnoseMsgBean();
                        sys_msg.getChatMsg().setMsgType(0);
                        sys_msg.getChatMsg().setMsg(XI_YAO);
                        sys_msg.getChatMsg().setMsgTime(chatMsgBeanList[i].getMsgTime());
                        sys_msg.setViewType(4);
                        msg_list.add(sys_msg);
                    } else if (chatMsgBeanList[i].getMsgType() == 3) {//单项病史：主诉、现病史或既往史
                        // Message type 3 carries a single record whose kind is chosen by infoType.
                        // It adds a bubble and a saved row without reading or updating the buf_*
                        // fields.
                        CaseHistoryInfoUpdate update = gson.fromJson(chatMsgBeanList[i].getMsg().toString(), CaseHistoryInfoUpdate.class);
                        int infoType = update.getInfoType();
                        String info = update.getInfo();
                        // infoType 1, 2 and 3 map to the three history records. Any other value
                        // adds no row.
                        if (infoType == 1) {
                            curr_msg = new WordDiagnoseMsgBean();
                            curr_msg.setViewType(3);
                            curr_msg.getChatMsg().setClientType(1);
                            curr_msg.setIcon(doctor_img);
                            curr_msg.getChatMsg().setClientName(doc_name);
                            curr_msg.getChatMsg().setMsgTime(chatMsgBeanList[i].getMsgTime());
                            curr_msg.getChatMsg().setMsgType(0);
                            curr_msg.getChatMsg().setMsg(info);
                            msg_list.add(curr_msg);

                            sys_msg = new WordDiagnoseMsgBean();
                            sys_msg.getChatMsg().setMsgType(0);
                            sys_msg.getChatMsg().setMsg(ZHU_SHU);
                            sys_msg.getChatMsg().setMsgTime(chatMsgBeanList[i].getMsgTime());
                            sys_msg.setViewType(4);
                            msg_list.add(sys_msg);
                        } else if (infoType == 2) {
                            curr_msg = new WordDiagnoseMsgBean();
                            curr_msg.setViewType(3);
                            curr_msg.getChatMsg().setClientType(1);
                            curr_msg.setIcon(doctor_img);
                            curr_msg.getChatMsg().setClientName(doc_name);
                            curr_msg.getChatMsg().setMsgTime(chatMsgBeanList[i].getMsgTime());
                            curr_msg.getChatMsg().setMsgType(0);
                            curr_msg.getChatMsg().setMsg(info);
                            msg_list.add(curr_msg);

                            sys_msg = new WordDiagnoseMsgBean();
                            sys_msg.getChatMsg().setMsgType(0);
                            sys_msg.getChatMsg().setMsg(XIAN_BING);
                            sys_msg.getChatMsg().setMsgTime(chatMsgBeanList[i].getMsgTime());
                            sys_msg.setViewType(4);
                            msg_list.add(sys_msg);
                        } else if (infoType == 3) {
                            curr_msg = new WordDiagnoseMsgBean();
                            curr_msg.setViewType(3);
                            curr_msg.getChatMsg().setClientType(1);
                            curr_msg.setIcon(doctor_img);
                            curr_msg.getChatMsg().setClientName(doc_name);
                            curr_msg.getChatMsg().setMsgTime(chatMsgBeanList[i].getMsgTime());
                            curr_msg.getChatMsg().setMsgType(0);
                            curr_msg.getChatMsg().setMsg(info);
                            msg_list.add(curr_msg);

                            sys_msg = new WordDiagnoseMsgBean();
                            sys_msg.getChatMsg().setMsgType(0);
                            sys_msg.getChatMsg().setMsg(JI_WANG);
                            sys_msg.getChatMsg().setMsgTime(chatMsgBeanList[i].getMsgTime());
                            sys_msg.setViewType(4);
                            msg_list.add(sys_msg);
                        }
                        // This row is only in msg_list until the merge at the end of onReceive, so
                        // this refresh shows nothing new yet.
                        msg_adapter.notifyDataSetChanged();
                    } else
                    if (chatMsgBeanList[i].getMsgType() == 0) {
                        // Message type 0 is shown as a view-type-8 row with the system prefix
                        // added.
                        String msg = chatMsgBeanList[i].getMsg();
                        sys_msg = new WordDiagnoseMsgBean();
                        sys_msg.getChatMsg().setMsgType(0);
                        sys_msg.getChatMsg().setMsg("【系统消息】 " + msg);
                        sys_msg.getChatMsg().setMsgTime(chatMsgBeanList[i].getMsgTime());
                        sys_msg.setViewType(8);
                        msg_list.add(sys_msg);
                        msg_adapter.notifyDataSetChanged();
                    } else if (chatMsgBeanList[i].getMsgType() == 11) {
                        // A rating in the history means the user has already rated, so no feedback
                        // prompt is added by this or any later page.
                        isEvaluated = true;
                        // A local Gson that hides the field; both parse the same way.
                        Gson gson = new Gson();
                        SaveAssessmentBean pingjia_msg = gson.fromJson(chatMsgBeanList[i].getMsg().toString(), SaveAssessmentBean.class);
                        String content = pingjia_msg.getContent();
                        int score = pingjia_msg.getScore();
                        sys_msg = new WordDiagnoseMsgBean();
                        sys_msg.getChatMsg().setClientName("我");
                        sys_msg.setIcon(user_icon);
                        sys_msg.setViewType(11);
                        sys_msg.setClicked(false);
                        // The content is set only when present. The score is always set.
                        if (content != null) {
                            sys_msg.setPingjia_content(content);
                        }
                        sys_msg.setScore(score);
                        msg_list.add(sys_msg);
                    }
                }

                // The first reply estimates the messages on earlier pages: page 3 with 8 messages
                // gives 8 + 2 × 10 = 28. Later replies just add their length.
                if (allRecorders != 0) {
                    allRecorders = allRecorders + chatMsgBeanList.length;
                } else {
                    allRecorders = chatMsgBeanList.length + (curPage - 1) * lineSize;
                }

                // The feedback prompt is added at most once, and only if no rating is known, no
                // rating was sent in this session, and the consultation was not auto-closed.
                if (!isEvaluated && !isPingJiaShow && !isAdd && !reason.equals("医生未回复，系统自动关闭会话")) {
                    sys_msg = new WordDiagnoseMsgBean();
                    sys_msg.setViewType(10);
                    // It is inserted at index 0 of the page and the page is then reversed, so the
                    // prompt ends up as the last row of this page.
                    msg_list.add(0, sys_msg);
                    allRecorders++;
                    isAdd = true;
                }

                // The first page is prepended ahead of any auto-close row, and the list jumps to
                // the page's last row.
                if (curPage == 1) {
                    Collections.reverse(msg_list);
                    msg_all_list.addAll(0, msg_list);
                    msg_adapter.notifyDataSetChanged();
                    lv_msg.setSelection(msg_list.size() - 1);
                    // msg_list counts built rows, not messages. A first page building 6 rows turns
                    // off further pulls.
                    if (msg_list.size() < lineSize) {
                        pullable = false;
                    }
                } else {
                    // Later pages are older messages and go above the rows already shown.
                    appendDate();
                }
            } else {
                // An empty reply adds only the prompt, at the top of the list, unless the
                // consultation was auto-closed; isAdd is not checked here. Pulling stops in either
                // case.
                if (!reason.equals("医生未回复，系统自动关闭会话")) {
                    sys_msg = new WordDiagnoseMsgBean();
                    sys_msg.setViewType(10);
                    msg_all_list.add(0, sys_msg);
                    msg_adapter.notifyDataSetChanged();
                    pullable = false;
                }
            }
        }
    };

    /**
     * Puts a later page above the rows already shown without jumping to the bottom.
     */
    private void appendDate() {
        Collections.reverse(msg_list);
        msg_all_list.addAll(0, msg_list);
        // Transcript mode is turned off so the list does not scroll to the bottom when rows are
        // added above.
        lv_msg.setTranscriptMode(AbsListView.TRANSCRIPT_MODE_DISABLED);
        msg_adapter.notifyDataSetChanged();
        // Selects the last row of the inserted page, which sits just above the row that was first
        // before. With a 12-row page this is position 11.
        lv_msg.setSelection(msg_list.size() - 1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver is set to null after unregistering, so a second call does nothing.
        if (broadcastReceiver != null) {
            unregisterReceiver(broadcastReceiver);
            broadcastReceiver = null;
        }
    }

    /**
     * Set once a rating has been sent from this screen. It stops later pages from adding another
     * feedback prompt.
     */
    private boolean isPingJiaShow = false;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 300 is the request code used when the prompt row opens FeedBackActivity. Only a result
        // with RESULT_OK is handled.
        if (requestCode == 300 && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            int score = (Integer) bundle.get("score");
            String content = (String) bundle.get("content");
            if (content != null) {
                // A local list that hides the field msg_list; it holds just the new rating row.
                ArrayList<WordDiagnoseMsgBean> msg_list = new ArrayList<>();
                sys_msg = new WordDiagnoseMsgBean();
                sys_msg.getChatMsg().setClientName("我");
                sys_msg.setIcon(SharedPreUtil.getString(this, "my_head_url", ""));
                sys_msg.setViewType(11);
                sys_msg.setScore(score);
                sys_msg.setPingjia_content(content);
                msg_list.add(sys_msg);
                // Removes the last row of the conversation before appending the rating. When the
                // prompt was added by the page path, that last row is the prompt.
                msg_all_list.remove(msg_all_list.size() - 1);
                msg_all_list.addAll(msg_list);
                msg_adapter.notifyDataSetChanged();
                // Marks the prompt as answered, then records the finished consultation in the
                // message list.
                isPingJiaShow = true;
                writeToMsgList();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Gates pull-to-load. It is set true by any reply with an array and false after a short first
     * page or an empty reply.
     */
    private boolean pullable = false;
    /**
     * Page number sent with each request. It starts at 1 and is raised by the touch listener
     * before each further request.
     */
    int i = 1;
    /**
     * Message array of the last reply. It is kept between broadcasts, and the end action leaves it
     * unchanged.
     */
    private ChatMsgBean[] chatMsgBeanList;
    /**
     * Indicator shown while a later page loads. It is found in onCreate.
     */
    private View fl_loading;

    /**
     * Removes the notification with this id, which is 0 when none was stored for the consultation.
     */
    private void clearNotify(int notify_code) {
        NotifyUtil notifyUtil = new NotifyUtil(this, notify_code);
        notifyUtil.clearNotif(notify_code);
    }

    /**
     * Writes a closing entry for this consultation into the message-list database, then broadcasts
     * "ping jia history" so other screens can react.
     */
    public void writeToMsgList() {
        if (controller == null) {
            controller = ShowMsgListDBController.getInstance(this);
        }
        // The stored list is loaded before the new entry is written.
        controller.getListFromDB();
        ShowMsgBean smb = new ShowMsgBean();
        smb.setContent("问诊已结束，评价已提交");
        // Time in whole seconds as text: 1500 ms gives "1".
        smb.setCtime(System.currentTimeMillis() / 1000 + "");
        // The key, icon, unread count and name are set only when both doctor id and name are
        // non-empty. Otherwise the entry is written with content and time only.
        if (doctor_id != null && doc_name != null && !doctor_id.equals("") && !doc_name.equals("")) {
            // The key joins a fixed prefix, apply id, doctor id and doctor name: "a1", "d2" and
            // "N" give "word_diagnose,a1,d2,N".
            smb.setGid("word_diagnose," + apply_id + "," + doctor_id + "," + doc_name);
            // Also caches the doctor's image under the apply id in shared preferences.
            SharedPreUtil.setString(this, apply_id, doctor_img);
            smb.setGicon(doctor_img);
            // Keeps the unread count already stored under the same key, so writing this entry does
            // not change it.
            int old_count = ShowMsgListDBController.getInstance(this).getUnreadCount("word_diagnose," + apply_id + "," + doctor_id + "," + doc_name);
            smb.setCount(old_count);
            smb.setGname(doc_name);
        }
        ShowMsgListDBController.getInstance(this).writeOne2DB(smb);
        // Broadcast without extras, sent after the database write.
        Intent intent = new Intent("ping jia history");
        sendBroadcast(intent);
    }

}

package com.melmerio.person.view.fragment;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.igoodstore.quicklibrary.comm.util.SharedPreUtil;
import com.igoodstore.quicklibrary.comm.util.ToastUtil;
import com.igoodstore.quicklibrary.comm.util.log.LogUtil;
import com.melmerio.app.common.adapter.yzp.WordDiagnoseAdapter;
import com.melmerio.m.melmerio.R;
import com.melmerio.person.helper.ShowMsgListDBController;
import com.melmerio.person.request.socket.logic.net.ClientNet;
import com.melmerio.person.view.activity.TuWenDiagnose.TuWenDiagnoseMainActivity;
import com.melmerio.person.view.activity.diagnose.FeedBackActivity;
import com.melmerio.person.view.activity.health.healthphoto.ImageDetailsActivity;
import com.melmerio.person_comm_library.model.event.ReceiveChatMsgEvent;
import com.melmerio.person_comm_library.model.valueObject.ChatMsgBean;
import com.melmerio.person_comm_library.model.valueObject.CheckListBean;
import com.melmerio.person_comm_library.model.valueObject.DrugListBean;
import com.melmerio.person_comm_library.model.valueObject.RecipeInfoBean;
import com.melmerio.person_comm_library.model.valueObject.WesternDrugListBean;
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
import com.melmerio.person_comm_library.util.LoadingBar;
import com.melmerio.person_comm_library.view.health.ShenQingDanActivity;
import com.melmerio.person_comm_library.widget.yzp.ContainsEmojiEditText;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 图文问诊页面
 */

public class TuWenWordDiagnoseFragment extends Fragment implements View.OnClickListener, View.OnTouchListener {

    private LinearLayout layout;
    View advise_layout;
    View line_advise_layout;
    private ListView lv_msg;
    private ImageView backid;
    private ContainsEmojiEditText et_msg;
    private View iv_exit;

    private WordDiagnoseAdapter msg_adapter;
    private ArrayList<WordDiagnoseMsgBean> msg_list;
    private String doc_name;

    private View view;
    private View msg_send;
    private View msg_photo;
    private View msg_select_photo;
    private View select_paizhao;
    private View select_xiangce;
    private String doc_icon;
    private TextView top, tv_time_count, tv_title_news;

    private String applyId_tu_wen;

    private VisitOverUpdate doctorstop_visit_tuwen;

    private WordDiagnoseMsgBean sys_msg, curr_msg;

    private String user_icon;

    private String buf_zhusu;
    private String buf_xianbing;
    private String buf_jiwang;
    private String buf_zhenduan;
    private String buf_jianyi;
    private String buf_jianyan;
    private String buf_jiancha;
    private String buf_zhidao;
    private String buf_guomin;

    private String[] buf_bChaos;
    private String[] buf_xinDiantus;
    private ClientNet clientNet;
    private int isNew;
    private Gson gson;
    private BroadcastReceiver broadcastReceiver;
    private BroadcastReceiver broadcastReceiver1;

    protected View initView() {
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
        top = (TextView) view.findViewById(com.symetia.ecg.axd.lib.R.id.top);
        tv_title_news = (TextView) view.findViewById(R.id.tv_title_news);
        tv_title_news.setText("图文问诊");

        msg_send = view.findViewById(R.id.msg_send);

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
        view.setOnTouchListener(this);
        msg_send.setOnClickListener(this);

        isNew = ((TuWenDiagnoseMainActivity) getActivity()).getIsNew();
        String applyIds = ((TuWenDiagnoseMainActivity) getActivity()).getApplyIds();
        if (isNew == 1) {//新问诊
            initData(System.currentTimeMillis());

            sendFirstMsg(System.currentTimeMillis(), 1);

            SharedPreUtil.setLong(getActivity(), applyIds + "time", System.currentTimeMillis());
        } else if (isNew == 0) {//已有问诊，加载历史消息
            LoadingBar.StartLoading(getActivity());
            Long time = SharedPreUtil.getLong(getActivity(), applyIds + "time", System.currentTimeMillis());
            initData(time);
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
                    if (intent.getAction().equals("disconnect")) {
                        ToastUtil.shortShow("网络请求失败,请稍后再试!");
                        ((TuWenDiagnoseMainActivity) getActivity()).destroyCurActivity();
                    } else if (intent.getAction().equals("send success")) {
                        try {
                            int chat_id = intent.getExtras().getInt("chat_id");
                            msg_list.get(chat_id).setMsg_state(0);
                            msg_adapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (intent.getAction().equals("send fail")) {

                        int chat_id = intent.getExtras().getInt("chat_id");
                        msg_list.get(chat_id).setMsg_state(1);
                        msg_adapter.notifyDataSetChanged();
                    } else if (intent.getAction().equals("doctorstop visit tuwen")) {
                        doctorstop_visit_tuwen = (VisitOverUpdate) intent.getExtras().getSerializable("doctorstop_visit_tuwen");
                        int reason = doctorstop_visit_tuwen.getReason();
                        int speak = doctorstop_visit_tuwen.getSpeak();

                        String applyId = doctorstop_visit_tuwen.getApplyId();
                        String applyIds_php = ((TuWenDiagnoseMainActivity) getActivity()).getApplyIds();
                        if (applyId.equals(applyIds_php)) {
                            if (reason == 2 && speak == 0) {
                                sys_msg = new WordDiagnoseMsgBean();
                                sys_msg.getChatMsg().setMsgType(0);
                                sys_msg.getChatMsg().setMsg("【系统消息】医生未回复，系统自动关闭会话");
                                sys_msg.getChatMsg().setMsgTime(System.currentTimeMillis());
                                sys_msg.setViewType(4);
                                msg_list.add(sys_msg);

                                writeToMsgList("医生未回复，系统自动关闭会话");
                            } else {
                                sys_msg = new WordDiagnoseMsgBean();
                                sys_msg.setViewType(10);
                                msg_list.add(sys_msg);

                                writeToMsgList("问诊已结束，来评价一下吧");
                            }

                            msg_adapter.notifyDataSetChanged();
                            advise_layout.setVisibility(View.GONE);

                            hideSoftinput(view);
                        }

                    } else if (intent.getAction().equals("receivechat")) {
                        ReceiveChatMsgEvent mReceiveChatMsgEvent = (ReceiveChatMsgEvent) intent.getExtras().get("ReceiveChatMsgEvent");

                        String applyIds_php = ((TuWenDiagnoseMainActivity) getActivity()).getApplyIds();
                        if (mReceiveChatMsgEvent.getApplyId().equals(applyIds_php)) {
                            if (mReceiveChatMsgEvent.getChatMsg().getMsgType() == 1) {//文本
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
                                DiagnoseUpdate diagnoseUpdate = gson.fromJson(mReceiveChatMsgEvent.getChatMsg().getMsg().toString(), DiagnoseUpdate.class);
                                String diagnoseInfo1 = diagnoseUpdate.getDiagnose().getDiagnoseInfo();
                                String diagnoseInfo2 = diagnoseUpdate.getDiagnose().getDiagnoseInfo2();
                                String diagnoseInfo3 = diagnoseUpdate.getDiagnose().getDiagnoseInfo3();
                                String customDiagnose = diagnoseUpdate.getDiagnose().getCustomDiagnose();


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
                                CheckListUpdate checkListUpdate = gson.fromJson(mReceiveChatMsgEvent.getChatMsg().getMsg().toString(), CheckListUpdate.class);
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

                                if (buf_xinDiantus.length != 0 && ecgApply != null && !ecgApply.equals(buf_xinDiantus)) {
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
                                        curr_msg.setApplyType("1");
                                        curr_msg.setSerial_no(ecgApply[0].trim());

                                        msg_list.add(curr_msg);
                                    }

                                    buf_xinDiantus = ecgApply;
                                } else if (ecgApply != null && ecgApply.length > 0) {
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

                                msg_adapter.notifyDataSetChanged();
                            } else if (mReceiveChatMsgEvent.getChatMsg().getMsgType() == 8) {//医生健康指导意见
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

                        if (buf_xinDiantus.length != 0 && ecgApply != null && !ecgApply.equals(buf_xinDiantus)) {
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
                        } else if (ecgApply != null && ecgApply.length > 0) {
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
                        String doctor_guidance_msg = intent.getExtras().getString("msg");

                        if ((!buf_zhidao.equals("") && (doctor_guidance_msg == null || doctor_guidance_msg.equals("")))) {
                            buf_zhidao = "";

                            sys_msg = new WordDiagnoseMsgBean();
                            sys_msg.getChatMsg().setMsgType(0);
                            sys_msg.getChatMsg().setMsg("【系统消息】医生撤销了【健康指导意见】");
                            sys_msg.getChatMsg().setMsgTime(System.currentTimeMillis());
                            sys_msg.setViewType(8);

                            msg_list.add(sys_msg);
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
                        LoadingBar.CancelLoading();
                        ChatMsgResponse res = (ChatMsgResponse) intent.getExtras().getSerializable("ChatMsgResponse");
                        ChatMsgBean[] chatMsgResponse = res.getMsgs();

                        if (chatMsgResponse != null && chatMsgResponse.length > 0) {
                            for (int i = 0; i < chatMsgResponse.length; i++) {
                                if (chatMsgResponse[i].getMsgType() == 1) {
                                    if (chatMsgResponse[i].getClientType() == 1) {
                                        if (i == 0) {
                                            String firstMsg = chatMsgResponse[i].getMsg();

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

                                    if (buf_xinDiantus.length != 0 && ecgApply != null && !ecgApply.equals(buf_xinDiantus)) {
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
                                    } else if (ecgApply != null && ecgApply.length > 0) {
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
        getActivity().registerReceiver(broadcastReceiver, myIntentFilter);

        IntentFilter intentFilter1 = new IntentFilter();
        intentFilter1.addAction("is_from_tuwen_diagnose");
        intentFilter1.setPriority(1000);
        getActivity().registerReceiver(broadcastReceiver1, intentFilter1);

        lv_msg.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                WordDiagnoseMsgBean msgBean = msg_list.get(position);
                if (msgBean.getViewType() == 9) {
                    Bundle send = new Bundle();
                    send.putString("serial_no", msg_list.get(position).getSerial_no());
                    send.putString("applyType", msg_list.get(position).getApplyType());
                    send.putString("applyName", "申请单");
                    startActivity(new Intent(getActivity(), ShenQingDanActivity.class).putExtras(send));
                } else if (msgBean.getViewType() == 10) {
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
                        intent.putExtra("image_path", image_url.replace("th_", ""));
                        getActivity().startActivity(intent);
                    }
                }
            }
        });

        return view;
    }

}

/*
 * Turns callbacks from the video-visit socket client into Android broadcasts inside this app. Each
 * overridden VideoClientEventHandler callback picks an action string from the event or response,
 * copies selected fields into extras, and passes the Intent to sendAppBroadcast, which limits
 * delivery to this app's own package. Responses that carry get_ok() treat 1 as success and any
 * other value as failure, and usually choose between two actions on that basis. Most handlers
 * store the Intent they build in the shared intent field before sending it. A few handlers only
 * log, and some do nothing.
 */
package com.melmerio.person_comm_library.request.socket;

import android.content.Intent;
import android.os.Bundle;

import com.igoodstore.quicklibrary.comm.util.StringUtil;
import com.igoodstore.quicklibrary.comm.util.log.LogUtil;
import com.melmerio.core.AppHolder;
import com.melmerio.person_comm_library.PersonConstant;
import com.melmerio.person_pharmacy_library.request.socket.VideoClientEventHandler;
import com.melmerio.person_pharmacy_library.support.javavisit.common.controller.common.CommonResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.CaseHistoryInfoUpdate;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.CheckListUpdate;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.ClientChangeMediaEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.DiagnoseUpdate;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.DisconnectEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.DoctorAcceptTriageEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.DoctorAddHerbsRecipeEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.DoctorAddWesternRecipeEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.DoctorApplyTriageToUserEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.DoctorCancelApplyTriageEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.DoctorInvalidWesternRecipeEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.DoctorReconnectingEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.DoctorReconnectionUpdate;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.DoctorStopVisitEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.DrugAllergyUpdate;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.HealthGuidanceUpdate;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.InterpreRoomEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.ReceiveChatMsgEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.SaveHealthGuidanceEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.ServerMaintenanceEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.StartVisitEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.VisitEndSoonEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.WaitNumEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.FMSChatResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.LoginResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.UserReconnectionResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.VersionResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSCheckListBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSRecipeInfoBean;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

/**
 * The action strings and extra keys used below are the contract with whatever receivers register
 * for them; a receiver matching on a renamed action or key would simply stop getting data.
 */
public class PersonVideoHandler extends VideoClientEventHandler {

    /**
     * Reused by most handlers to hold the Intent they are about to send; handlers that assign it
     * create a fresh Intent first, so extras from an earlier event are not mixed into a new one.
     */
    private Intent intent;

    @Override
    public void onVisitEndSoonEvent(VisitEndSoonEvent updateData) {
        LogUtil.e("VideoClientNet", "onVisitEndSoonEvent: ----------");
        intent = new Intent("visit_end_soon_event");
        // getRemainTime() is forwarded unchanged under visit_end_time, so its unit is whatever the
        // event carries.
        intent.putExtra("visit_end_time", updateData.getRemainTime());
        sendAppBroadcast(intent);
    }

    @Override
    public void onFmsVersionRes(VersionResponse versionResponse) {
        // The version response is only logged; nothing is broadcast for it.
        LogUtil.i("tag", versionResponse.getServerVersion());
    }

    @Override
    public void onSaveHealthGuidanceEvent(SaveHealthGuidanceEvent updateData) {
        LogUtil.e("==================健康指导", updateData.toString());
        intent = new Intent(PersonConstant.VIDEO_NEW_HEALTH_GUIDANCE);
        // The guidance payload from getListJosn() is forwarded as is; no parsing happens here.
        intent.putExtra("video_new_health_guidance", updateData.getListJosn());
        sendAppBroadcast(intent);

    }

    @Override
    public void onFmsUserLoginRes(LoginResponse loginResponse) {
        // Only _ok equal to 1 counts as a login success, which sends queue position, pass token
        // and room id; every other value sends only the server's error message under a separate
        // action.
        if (loginResponse.get_ok() == 1) {
            intent = new Intent("video_login_success");
            intent.putExtra("waitnum", loginResponse.getWaitNum());
            intent.putExtra("key_passToken", loginResponse.getPassToken());
            intent.putExtra("key_roomId", loginResponse.getRoomId());
            sendAppBroadcast(intent);
        } else {
            intent = new Intent("video_login_fail");
            intent.putExtra("error_msg", loginResponse.get_errorMsg());
            sendAppBroadcast(intent);
        }

    }

    @Override
    public void onWaitNumEvent(WaitNumEvent updateData) {
        intent = new Intent("video_update_waitnum");
        intent.putExtra("waitnum", updateData.getWaitNum());
        sendAppBroadcast(intent);
    }

    @Override
    public void onDoctorApplyTriageToUserEvent(DoctorApplyTriageToUserEvent updateData) {
        intent = new Intent("video_lineup_doctor_triage_request");
        intent.putExtra("applyMsg", updateData.getApplyMsg());
        // The applying doctor's client id and room id are read through the nested base info of the
        // triage doctor data, so this handler needs that whole chain to be present on the event.
        intent.putExtra("key_applyDoctorId", updateData.getTriageDoctorClientData().getBaseInfo().getClientID());
        intent.putExtra("key_new_roomId", updateData.getTriageDoctorClientData().getBaseInfo().getRoomID());

        sendAppBroadcast(intent);
    }

    @Override
    public void onStartVisitEvent(StartVisitEvent updateData) {
        LogUtil.e("==========Tag", "video_start_visit");
        intent = new Intent("video_start_visit");
        //用Bundle携带数据
        Bundle bundle = new Bundle();
        // The whole event is sent as one Serializable in a Bundle, so receivers get every field
        // instead of chosen extras; putSerializable's signature requires StartVisitEvent to be
        // Serializable for this to compile.
        bundle.putSerializable("ReceiveVisitUpdate", updateData);
        intent.putExtras(bundle);
        sendAppBroadcast(intent);
    }

    @Override
    public void onReceiveChatMsgEvent(ReceiveChatMsgEvent updateData) {
        LogUtil.e("==========ReceiveChatMsgEvent", updateData.getClientName() + updateData.getMsgType() + updateData.getMsg());
        //是器械类型就广播
        if ("medicalinstrument".equals(updateData.getClientName().trim())) {
            intent = new Intent("video_qi_xie_order");
            intent.putExtra("video_qixie_content", updateData.getMsg());
        } else {
            intent = new Intent("video_receivechat");
            Bundle bundle = new Bundle();
            bundle.putSerializable("ReceiveChatMsgEvent", updateData);
            intent.putExtras(bundle);
        }
        // Both branches assign intent, so exactly one broadcast is sent per message.
        sendAppBroadcast(intent);

    }

    @Override
    public void onFmsSendChatMessageRes(FMSChatResponse sendChatResponse) {
        // Success and failure both carry the chat id, so a receiver can find the matching outgoing
        // message; only the action differs.
        if (sendChatResponse.get_ok() == 1) {
            intent = new Intent("video_send success");
            Bundle bundle = new Bundle();
            bundle.putInt("chat_id", sendChatResponse.getChatId());
            intent.putExtras(bundle);
            sendAppBroadcast(intent);

        } else {
            intent = new Intent("video_send fail");
            Bundle bundle = new Bundle();
            bundle.putInt("chat_id", sendChatResponse.getChatId());
            intent.putExtras(bundle);
            sendAppBroadcast(intent);
        }

    }

    /**
     * Received but not acted on; no broadcast or log follows this response.
     */
    @Override
    public void onFmsSetChatFilePathRes(CommonResponse setChatFileResponse) {
    }

    @Override
    public void onFmsUpdateDoctorQueueRes(CommonResponse updateQueueResponse) {
    }

    @Override
    public void onFmsUserStopVisitRes(CommonResponse stopVisitResponse) {
        // Sent regardless of the response's _ok value, so listeners are told the diagnosis ended
        // even when the server reports a failure.
        sendAppBroadcast(new Intent("video_end_diagnose"));
    }

    @Override
    public void onDoctorStopVisitEvent(DoctorStopVisitEvent updateData) {
        intent = new Intent("video_doctorstop visit");
        sendAppBroadcast(intent);
    }

    @Override
    public void onDisconnectEvent(DisconnectEvent updateData) {
        intent = new Intent("video_disconnect");
        // The reason from the event is passed under key_disconnect_reason for the receiver to show
        // or act on.
        intent.putExtra("key_disconnect_reason", updateData.getReason());
        sendAppBroadcast(intent);
    }

    @Override
    public void onDrugAllergyUpdate(DrugAllergyUpdate updateData) {
        intent = new Intent("video_drug allergy");
        intent.putExtra("msg", updateData.getDrugAllergy());
        sendAppBroadcast(intent);
    }

    @Override
    public void onInterpreRoomEvent(InterpreRoomEvent updateData) {

        LogUtil.e("=========InterpreRoomEvent", updateData.getBean().getName() + updateData.getBean().getHeadPic());
        // Only operate 1 is broadcast, as someone entering the room with name and avatar; any
        // other value is logged above and then dropped.
        int operate = updateData.getOperate();
        if (operate == 1) {
            intent = new Intent(PersonConstant.VIDEO_TRANSER_COME_ROOM);
            intent.putExtra(PersonConstant.VIDEO_TRANSER_NAME, updateData.getBean().getName());
            intent.putExtra(PersonConstant.VIDEO_TRANSER_HEAD, updateData.getBean().getHeadPic());
            sendAppBroadcast(intent);

        }
    }

    @Override
    public void onCaseHistoryInfoUpdate(CaseHistoryInfoUpdate updateData) {
        intent = new Intent("video_case history");
        // infoType 1 to 4 selects which of msg1 to msg4 holds the text; for example infoType 3
        // puts getInfo() under msg3. Any other type adds no msg extra, and key_infoType is added
        // in every case so receivers know which key to read.
        if (updateData.getInfoType() == 1) {
            intent.putExtra("msg1", updateData.getInfo());
        } else if (updateData.getInfoType() == 2) {
            intent.putExtra("msg2", updateData.getInfo());
        } else if (updateData.getInfoType() == 3) {
            intent.putExtra("msg3", updateData.getInfo());
        } else if (updateData.getInfoType() == 4) {
            intent.putExtra("msg4", updateData.getInfo());
        }
        intent.putExtra("key_infoType", updateData.getInfoType());
        sendAppBroadcast(intent);
    }

    @Override
    public void onDoctorAcceptTriageEvent(DoctorAcceptTriageEvent updateData) {
        intent = new Intent("video_doctor_triage");
        //用Bundle携带数据
        Bundle bundle = new Bundle();
        // Like the start-visit broadcast, the whole event travels as one Serializable rather than
        // separate extras.
        bundle.putSerializable("DoctorAcceptTriageUpdate", updateData);
        intent.putExtras(bundle);
        sendAppBroadcast(intent);
    }


    @Override
    public void onDiagnoseUpdate(DiagnoseUpdate updateData) {
        intent = new Intent("video_diagnose update");
        // The four diagnosis fields reuse the msg1 to msg4 keys of the case-history broadcast
        // under a different action, so receivers tell the two apart only by action.
        intent.putExtra("msg1", updateData.getDiagnose().getDiagnoseInfo());
        intent.putExtra("msg2", updateData.getDiagnose().getDiagnoseInfo2());
        intent.putExtra("msg3", updateData.getDiagnose().getDiagnoseInfo3());
        intent.putExtra("msg4", updateData.getDiagnose().getCustomDiagnose());
        sendAppBroadcast(intent);
    }

    @Override
    public void onCheckListUpdate(CheckListUpdate updateData) {
        intent = new Intent("video_check list");
        FMSCheckListBean[] checks = updateData.getChecks();

        // Arrays.asList wraps the array as a fixed-size list, which is Serializable; the cast on
        // the next extra selects the putExtra(String, Serializable) overload for it.
        List<FMSCheckListBean> ls = Arrays.asList(checks);
        intent.putExtra("advise", updateData.getDocAdvise());
        intent.putExtra("list", (Serializable) ls);
        // The B-type and ECG application lists are forwarded unchanged alongside the doctor's
        // advice and check list.
        intent.putExtra("btype", updateData.getBtypeApplyList());
        intent.putExtra("ecgApply", updateData.getEcgApplyList());
        sendAppBroadcast(intent);
    }


    @Override
    public void onHealthGuidanceUpdate(HealthGuidanceUpdate updateData) {
        intent = new Intent("video_health guidance");
        intent.putExtra("msg", updateData.getDoctorGuidance());
        sendAppBroadcast(intent);
    }

    @Override
    public void onDoctorAddWesternRecipeEvent(DoctorAddWesternRecipeEvent updateData) {
        intent = new Intent("video_western recipe");
        // The same asList-plus-cast pattern sends the western drug array as a Serializable list;
        // recipe_code is also the key used by the invalid-recipe broadcasts.
        intent.putExtra("list", (Serializable) Arrays.asList(updateData.getWesternDrugs()));
        intent.putExtra("recipe_code", updateData.getRecipeInfo().getRecipeCode());
        sendAppBroadcast(intent);
    }

    @Override
    public void onDoctorAddHerbsRecipeEvent(DoctorAddHerbsRecipeEvent updateData) {
        //付数，用法，备注
        FMSRecipeInfoBean recipeInfo = updateData.getRecipeInfo();

        // Starts as null but is always replaced by one of the two branches before use.
        String usage=null;
        // With dayCount 3, usage A and remark B the text is "3付，A，B"; when isNotEmpty rejects the
        // remark the last part is dropped to "3付，A", so no trailing separator appears.
        if (StringUtil.isNotEmpty(recipeInfo.getRemark())) {
            usage = (recipeInfo.getDayCount() + "付，" + recipeInfo.getUsage() + "，" + recipeInfo.getRemark());
        } else{
            usage=(recipeInfo.getDayCount() + "付，" + recipeInfo.getUsage());
        }

        intent = new Intent("video_herbs recipe");
        intent.putExtra("list", (Serializable) Arrays.asList(updateData.getDrugs()));
        intent.putExtra("remark", usage);
        // Diagnosis and recipe code come from the recipe info, not from the drug list.
        intent.putExtra("diagnose",recipeInfo.getDiagnose());
        intent.putExtra("recipe_code",recipeInfo.getRecipeCode());

        sendAppBroadcast(intent);
    }

    @Override
    public void onDoctorInvalidWesternRecipeEvent(DoctorInvalidWesternRecipeEvent updateData) {
        // recipeType 1 is announced as a western recipe and 2 as a herbal one; each sends the code
        // under recipe_code with its own action.
        if (updateData.getRecipeType() == 1) {
            intent = new Intent("video_invalid recipe western");
            intent.putExtra("recipe_code", updateData.getRecipeCode());
        } else if (updateData.getRecipeType() == 2) {
            intent = new Intent("video_invalid recipe herbs");
            intent.putExtra("recipe_code", updateData.getRecipeCode());
        }
        sendAppBroadcast(intent);

    }

    @Override
    public void onFmsUserStopLineUpRes(CommonResponse stopLineUpResponse) {
        // Success and failure of leaving the queue map to two actions with no extras.
        if (stopLineUpResponse.get_ok() == 1) {
            intent = new Intent("video_cancel_lineup");
        } else {
            intent = new Intent("video_cancel_lineup_fail");
        }
        sendAppBroadcast(intent);

    }

    /*握手心跳的响应*/
    @Override
    public void onFmsConnectHandRes(CommonResponse connectHandResponse) {
        // The handshake heartbeat result is only logged; the app is not notified either way.
        if (connectHandResponse.get_ok() == 1) {
            LogUtil.d("fmsConnectHand", "----------fmsConnectHand--握手心跳发送-----成功------------");
        } else {
            LogUtil.d("fmsConnectHand", "----------fmsConnectHand--握手心跳发送-----失败------------");
        }
    }

    /**
     * Received but not acted on; no broadcast follows.
     */
    @Override
    public void onFmsFmsStartVisitRes(CommonResponse onlineStartVisitResponse) {

    }

    /*拒绝分诊*/
    @Override
    public void onFmsRejectApplyTriageFromUserRes(CommonResponse rejectApplyTriageResponse) {
        // The triage rejection result is only logged; nothing is broadcast.
        if (rejectApplyTriageResponse.get_ok() == 1) {
            LogUtil.d("RejectApplyTriage", "----------排队分诊拒绝-----成功------------");
        } else {
            LogUtil.d("RejectApplyTriage", "----------排队分诊拒绝-----失败------------");
        }
    }

    /**
     * Received but not acted on; no broadcast follows.
     */
    @Override
    public void onFmsResetWaitVisitsRes(CommonResponse resetWaitVisitsResponse) {

    }

    /*同意排队分诊*/
    @Override
    public void onFmsAcceptTriageFromUserRes(CommonResponse acceptTriageFromUserResponse) {
        // The accept-triage result is only logged under the same tag as the rejection, so the two
        // are told apart by the message text.
        if (acceptTriageFromUserResponse.get_ok() == 1) {
            LogUtil.d("RejectApplyTriage", "----------排队分诊同意-----成功------------");
        } else {
            LogUtil.d("RejectApplyTriage", "----------排队分诊同意-----失败------------");
        }
    }

    @Override
    public void onDoctorCancelApplyTriageEvent(DoctorCancelApplyTriageEvent updateData) {
        // The action alone is the signal; no event data is attached.
        sendAppBroadcast(new Intent("video_doc_cancel_trigger"));
    }

    @Override
    public void onClientChangeMediaEvent(ClientChangeMediaEvent updateData) {
        intent = new Intent("key_change_video_camera");
        // Only the media type is forwarded; receivers decide how to switch the camera from it.
        intent.putExtra("key_mediaType", updateData.getMediaType());
        sendAppBroadcast(intent);
    }

    @Override
    public void onFmsUserReconnectionRes(UserReconnectionResponse userReconnectionResponse) {
        // The inherited handling runs first, then the outcome is broadcast.
        super.onFmsUserReconnectionRes(userReconnectionResponse);
        // Both outcomes carry the waiting list and doctor bean; only success adds the reconnect
        // info bean under key_FMSReconnectInfoBean.
        if (userReconnectionResponse.get_ok() == 1) {
            intent = new Intent("video_key_connect_server_success");
            // The waiting persons array is wrapped as a Serializable list, as in the check-list
            // and recipe broadcasts.
            intent.putExtra("key_waiting_person_list", (Serializable) Arrays.asList(userReconnectionResponse.getWaitPersons()));
            intent.putExtra("key_FMSDoctorBean", userReconnectionResponse.getFmsDoctorBean());
            intent.putExtra("key_FMSReconnectInfoBean", userReconnectionResponse.getBean());

            sendAppBroadcast(intent);

        } else {
            intent = new Intent("video_key_connect_server_fail");
            intent.putExtra("key_waiting_person_list", (Serializable) Arrays.asList(userReconnectionResponse.getWaitPersons()));
            intent.putExtra("key_FMSDoctorBean", userReconnectionResponse.getFmsDoctorBean());
            sendAppBroadcast(intent);
        }
    }

    @Override
    public void onDoctorReconnectingEvent(DoctorReconnectingEvent updateData) {
        // The action alone is the signal; no event data is attached.
        sendAppBroadcast(new Intent("key_DoctorReconnectingEvent"));
    }

    @Override
    public void onDoctorReconnectionUpdate(DoctorReconnectionUpdate updateData) {
        // The action alone is the signal; no event data is attached.
        sendAppBroadcast(new Intent("key_DoctorReconnectionUpdate"));
    }

    @Override
    public void onServerMaintenanceEvent(ServerMaintenanceEvent updateData) {
        intent = new Intent("key_server_maintance");
        // The server's maintenance message is passed through so receivers can display it.
        intent.putExtra("key_server_msg", updateData.getMsg());
        sendAppBroadcast(intent);
    }

    private void sendAppBroadcast(Intent intent) {
        // setPackage limits delivery to receivers inside this app's own package. The Intent is
        // changed in place, which is the same object held in the shared field when a handler
        // passed it.
        intent.setPackage(AppHolder.getApplicationContext().getPackageName());
        // The application context is used for sending, so a broadcast does not depend on any
        // activity being alive.
        AppHolder.getApplicationContext().sendBroadcast(intent);
    }

}

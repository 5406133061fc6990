/*
 * Provides an IClientEventHandler implementation in which every callback has an empty body, so
 * each pushed event or server response that reaches an instance is accepted and dropped. The
 * callbacks come in two families. The on...Event and on...Update methods take an object from the
 * common events package. The onFms...Res methods take either the shared CommonResponse or a
 * dedicated type from the fms package. No method reads its argument or touches a field, and the
 * class declares none, so call order does not matter and nothing carries over between callbacks.
 */
package com.melmerio.person_pharmacy_library.request.socket;

import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.IClientEventHandler;
import com.melmerio.person_pharmacy_library.support.javavisit.common.controller.common.CommonResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.ADSubmitAuditEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.AskPhoneCaptchaEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.CaseHistoryInfoUpdate;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.ChangeDoctorStatusEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.CheckListUpdate;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.CheckPhoneCaptchaBackEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.CheckPhoneCaptchaEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.CheckPhoneCaptchaNewEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.ClientChangeCameraEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.ClientChangeMediaBackEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.ClientChangeMediaEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.ClientOpenHumanBodyEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.ConsultVisitBeanEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.DelTreatmentInfoEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.DiagnoseUpdate;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.DisconnectEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.DoctorAcceptTriageEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.DoctorAcceptUserEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.DoctorAddHerbsRecipeEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.DoctorAddWesternRecipeEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.DoctorApplyAssistRecipeEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.DoctorApplyTriageEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.DoctorApplyTriageToUserEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.DoctorAuditAssistRecipeEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.DoctorCancelApplyTriageEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.DoctorGetLocationEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.DoctorInvalidWesternRecipeEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.DoctorReconnectingEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.DoctorReconnectionUpdate;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.DoctorRejectTriageEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.DoctorSaveCaseAllergyInfoEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.DoctorSaveCaseHistoryInfoEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.DoctorStopVisitEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.DoctorSubmitAuditEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.DoctorTriageUserEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.DoctorUpdatePersonInfoEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.DoctorVideoInfoEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.DrawHumanBodyEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.DrugAllergyUpdate;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.EditTreatmentInfoEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.FMSPersonModifyEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.GetUserLocationBackEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.HealthGuidanceUpdate;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.InterpreRoomEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.MessageToTargetEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.NewVisitInfoBeanUpdate;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.OpenHumanBodyEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.ReceiveChatMsgEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.RecipeChangeEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.RequestPhoneCaptchaEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.RequestPhoneNumVerifyBackHandEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.RequestPhoneNumVerifyEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.SaveExaminationEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.SaveHealthGuidanceEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.SaveInpatientProposalEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.SaveTreatmentInfoEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.SaveTriageEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.SendMessageToOtherEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.ServerMaintenanceEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.StartVisitEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.TestJsAskEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.TriageUserStopVisitEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.UpdateCaseHistoryInfoEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.UserAcceptTriageEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.UserReconnectingEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.UserReconnectionUpdate;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.UserRejectTriageEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.UserStopVisitEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.UserUpdatePersonInfoEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.VisitCacheDataEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.VisitEndSoonEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.VisitInfoBeanEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.VisitUserExitEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.WaitNumEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.WaitUserEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.ApplyTriageBackResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.AskPhoneCaptchaResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.AuditDoctorLoginResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.AuditDoctorReconnectionResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.ChatMsgResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.CheckPhoneCaptchaNewResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.ConsultVisitListResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.DelTHealthGuidanceResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.DelTreatmentInfoResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.DiagnoseListResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.DoctorClientDataResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.DoctorInviteUserResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.DoctorQueueNumResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.DoctorReconnectionResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.DrawHumanBodyResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.EditTreatmentInfoResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.FMSChatResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.FMSInviteResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.FMSVisitTimesResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.FmsLoginResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.GetApplyBultrasoundBySerialNoResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.GetApplyECGBySerialNoResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.GetCheckItemByKeyResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.GetCheckItemResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.GetExaminationListResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.GetHealthMedicineResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.GetInitDataByDoctorResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.GetInitDataByPharmacyResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.GetPhoneCaptchaResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.GetRecipeCountResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.GetTemplateHealthGuidanceResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.InterpreEnterRoomResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.InterpreReconnectionResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.InterpreUserLeaveRoomsResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.InterpreUserLoginResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.IsAllowLeaveResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.LoginResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.OpenHumanBodyResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.SaveExaminationResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.SaveHealthGuidanceResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.SaveHerbsRecipeResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.SaveInpatientProposalResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.SaveOrUpdateApplyBResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.SaveOrUpdateApplyEcgResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.SaveTHealthGuidanceResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.SaveTreatmentInfoResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.SaveTriageResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.SaveWesternRecipeResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.SendMessageToOtherResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.TestJsAskResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.ThirdPartyResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.TrueStopVisitResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.UniquekeyResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.UpdateAccountResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.UpdateCaseHistoryInfoResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.UpdateMemoryWordResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.UserReconnectionResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.VersionResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.VisitCacheDataResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.VisitInfoBeanResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.VisitInfoListResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.WaitVisitsListResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.YiZuServerDataResponse;

public class VideoClientEventHandler implements IClientEventHandler {

    /**
     * This is the first of the event callbacks, each of which takes its object as a parameter
     * named bean. The body is empty, so the bean is never dereferenced. A null bean therefore
     * passes through without a NullPointerException, and whatever data the event carries is
     * discarded once the call returns.
     */
    @Override
    public void onADSubmitAuditEvent(ADSubmitAuditEvent bean) {

    }

    @Override
    public void onAskPhoneCaptchaEvent(AskPhoneCaptchaEvent bean) {

    }

    @Override
    public void onCaseHistoryInfoUpdate(CaseHistoryInfoUpdate bean) {

    }

    @Override
    public void onChangeDoctorStatusEvent(ChangeDoctorStatusEvent bean) {

    }

    @Override
    public void onCheckListUpdate(CheckListUpdate bean) {

    }

    @Override
    public void onCheckPhoneCaptchaBackEvent(CheckPhoneCaptchaBackEvent bean) {

    }

    /**
     * The captcha events come in three variants: plain, Back and New. Each has its own event type,
     * and here all three share the same empty handling, so none of them updates anything the
     * others could later see.
     */
    @Override
    public void onCheckPhoneCaptchaEvent(CheckPhoneCaptchaEvent bean) {

    }

    @Override
    public void onCheckPhoneCaptchaNewEvent(CheckPhoneCaptchaNewEvent bean) {

    }

    @Override
    public void onClientChangeCameraEvent(ClientChangeCameraEvent bean) {

    }

    @Override
    public void onClientChangeMediaBackEvent(ClientChangeMediaBackEvent bean) {

    }

    @Override
    public void onClientChangeMediaEvent(ClientChangeMediaEvent bean) {

    }

    @Override
    public void onClientOpenHumanBodyEvent(ClientOpenHumanBodyEvent bean) {

    }

    @Override
    public void onConsultVisitBeanEvent(ConsultVisitBeanEvent bean) {

    }

    @Override
    public void onDelTreatmentInfoEvent(DelTreatmentInfoEvent bean) {

    }

    @Override
    public void onFMSPersonModifyEvent(FMSPersonModifyEvent bean) {

    }

    @Override
    public void onDiagnoseUpdate(DiagnoseUpdate bean) {

    }

    /**
     * The disconnect callback has an empty body, and the class keeps no connection state, so a
     * disconnect leaves nothing here to clear. A later reconnect callback finds the handler
     * exactly as it was before.
     */
    @Override
    public void onDisconnectEvent(DisconnectEvent bean) {

    }

    @Override
    public void onDoctorAcceptTriageEvent(DoctorAcceptTriageEvent bean) {

    }

    @Override
    public void onDoctorAcceptUserEvent(DoctorAcceptUserEvent bean) {

    }

    @Override
    public void onDoctorAddHerbsRecipeEvent(DoctorAddHerbsRecipeEvent bean) {

    }

    @Override
    public void onDoctorAddWesternRecipeEvent(DoctorAddWesternRecipeEvent bean) {

    }

    @Override
    public void onDoctorApplyAssistRecipeEvent(DoctorApplyAssistRecipeEvent bean) {

    }

    @Override
    public void onDoctorApplyTriageEvent(DoctorApplyTriageEvent bean) {

    }

    @Override
    public void onDoctorApplyTriageToUserEvent(DoctorApplyTriageToUserEvent bean) {

    }

    @Override
    public void onDoctorAuditAssistRecipeEvent(DoctorAuditAssistRecipeEvent bean) {

    }

    @Override
    public void onDoctorCancelApplyTriageEvent(DoctorCancelApplyTriageEvent bean) {

    }

    @Override
    public void onDoctorGetLocationEvent(DoctorGetLocationEvent bean) {

    }

    @Override
    public void onDoctorInvalidWesternRecipeEvent(DoctorInvalidWesternRecipeEvent bean) {

    }

    /**
     * The reconnecting event and the reconnection update that follows are separate callbacks with
     * separate types. With both bodies empty, nothing depends on them arriving in that order,
     * arriving only once or arriving at all.
     */
    @Override
    public void onDoctorReconnectingEvent(DoctorReconnectingEvent bean) {

    }

    @Override
    public void onDoctorReconnectionUpdate(DoctorReconnectionUpdate bean) {

    }

    @Override
    public void onDoctorRejectTriageEvent(DoctorRejectTriageEvent bean) {

    }

    @Override
    public void onDoctorSaveCaseAllergyInfoEvent(DoctorSaveCaseAllergyInfoEvent bean) {

    }

    @Override
    public void onDoctorSaveCaseHistoryInfoEvent(DoctorSaveCaseHistoryInfoEvent bean) {

    }

    @Override
    public void onDoctorStopVisitEvent(DoctorStopVisitEvent bean) {

    }

    @Override
    public void onDoctorSubmitAuditEvent(DoctorSubmitAuditEvent bean) {

    }

    @Override
    public void onDoctorTriageUserEvent(DoctorTriageUserEvent bean) {

    }

    @Override
    public void onDoctorUpdatePersonInfoEvent(DoctorUpdatePersonInfoEvent bean) {

    }

    @Override
    public void onDoctorVideoInfoEvent(DoctorVideoInfoEvent bean) {

    }

    /**
     * The drawing event for the body view is handled apart from the two open events at 202 and
     * 377. Each has its own type, and none of the three records which view is open.
     */
    @Override
    public void onDrawHumanBodyEvent(DrawHumanBodyEvent bean) {

    }

    @Override
    public void onDrugAllergyUpdate(DrugAllergyUpdate bean) {

    }

    @Override
    public void onEditTreatmentInfoEvent(EditTreatmentInfoEvent bean) {

    }

    @Override
    public void onGetUserLocationBackEvent(GetUserLocationBackEvent bean) {

    }

    @Override
    public void onHealthGuidanceUpdate(HealthGuidanceUpdate bean) {

    }

    @Override
    public void onInterpreRoomEvent(InterpreRoomEvent bean) {

    }

    @Override
    public void onMessageToTargetEvent(MessageToTargetEvent bean) {

    }

    @Override
    public void onNewVisitInfoBeanUpdate(NewVisitInfoBeanUpdate bean) {

    }

    @Override
    public void onOpenHumanBodyEvent(OpenHumanBodyEvent bean) {

    }

    /**
     * Incoming chat messages are accepted and dropped, so no message list builds up in this
     * handler. Repeated or duplicate messages cost nothing beyond the call itself.
     */
    @Override
    public void onReceiveChatMsgEvent(ReceiveChatMsgEvent bean) {

    }

    @Override
    public void onRecipeChangeEvent(RecipeChangeEvent bean) {

    }

    @Override
    public void onRequestPhoneCaptchaEvent(RequestPhoneCaptchaEvent bean) {

    }

    @Override
    public void onRequestPhoneNumVerifyBackHandEvent(RequestPhoneNumVerifyBackHandEvent bean) {

    }

    @Override
    public void onRequestPhoneNumVerifyEvent(RequestPhoneNumVerifyEvent bean) {

    }

    @Override
    public void onSaveExaminationEvent(SaveExaminationEvent bean) {

    }

    @Override
    public void onSaveHealthGuidanceEvent(SaveHealthGuidanceEvent bean) {

    }

    @Override
    public void onSaveInpatientProposalEvent(SaveInpatientProposalEvent bean) {

    }

    @Override
    public void onSaveTreatmentInfoEvent(SaveTreatmentInfoEvent bean) {

    }

    @Override
    public void onSaveTriageEvent(SaveTriageEvent bean) {

    }

    @Override
    public void onSendMessageToOtherEvent(SendMessageToOtherEvent bean) {

    }

    /**
     * The maintenance notice is ignored here. Any reaction to it, such as closing a session, has
     * to come from a subclass override or from some other handler.
     */
    @Override
    public void onServerMaintenanceEvent(ServerMaintenanceEvent bean) {

    }

    @Override
    public void onStartVisitEvent(StartVisitEvent bean) {

    }

    @Override
    public void onTestJsAskEvent(TestJsAskEvent bean) {

    }

    @Override
    public void onTriageUserStopVisitEvent(TriageUserStopVisitEvent bean) {

    }

    @Override
    public void onUpdateCaseHistoryInfoEvent(UpdateCaseHistoryInfoEvent bean) {

    }

    @Override
    public void onUserAcceptTriageEvent(UserAcceptTriageEvent bean) {

    }

    /**
     * The user-side reconnect pair below mirrors the doctor-side pair at 287 and 292, with its own
     * event types. Its bodies are empty in the same way.
     */
    @Override
    public void onUserReconnectingEvent(UserReconnectingEvent bean) {

    }

    @Override
    public void onUserReconnectionUpdate(UserReconnectionUpdate bean) {

    }

    @Override
    public void onUserRejectTriageEvent(UserRejectTriageEvent bean) {

    }

    @Override
    public void onUserStopVisitEvent(UserStopVisitEvent bean) {

    }

    @Override
    public void onUserUpdatePersonInfoEvent(UserUpdatePersonInfoEvent bean) {

    }

    @Override
    public void onVisitCacheDataEvent(VisitCacheDataEvent bean) {

    }

    @Override
    public void onVisitEndSoonEvent(VisitEndSoonEvent bean) {

    }

    @Override
    public void onVisitInfoBeanEvent(VisitInfoBeanEvent bean) {

    }

    @Override
    public void onVisitUserExitEvent(VisitUserExitEvent bean) {

    }

    /**
     * Wait-number and wait-user events both arrive here and are dropped, so this handler keeps no
     * queue position or waiting list.
     */
    @Override
    public void onWaitNumEvent(WaitNumEvent bean) {

    }

    @Override
    public void onWaitUserEvent(WaitUserEvent bean) {

    }

    /**
     * The server-response callbacks start here, each taking its result as a parameter named
     * response. Many of them share CommonResponse, so overriding several of these gives the same
     * argument type with no hint of which request it answers. Only the method being called tells
     * them apart.
     */
    @Override
    public void onFmsAcceptTriageRes(CommonResponse response) {

    }

    @Override
    public void onFmsAcceptTriageFromUserRes(CommonResponse response) {

    }

    @Override
    public void onFmsAddHerbsRecipeRes(CommonResponse response) {

    }

    @Override
    public void onFmsAddUploadImageRes(CommonResponse response) {

    }

    @Override
    public void onFmsAddWesternRecipeRes(CommonResponse response) {

    }

    @Override
    public void onFmsAfterUploadPhotoRes(CommonResponse response) {

    }

    /**
     * Login results are split by parameter type. LoginResponse is shared by the doctor and user
     * login-with-check callbacks and by 707, 1227 and 1262. FmsLoginResponse is shared by 757 and
     * 1267. An override that needs the richer login data must pick the method whose type carries
     * it.
     */
    @Override
    public void onFmsAppDoctorLoginWithCheckValidRes(LoginResponse response) {

    }

    @Override
    public void onFmsAppUserLoginWithCheckValidRes(LoginResponse response) {

    }

    @Override
    public void onFmsApplyAssistRecipeRes(CommonResponse response) {

    }

    /**
     * Applying triage and applying triage to a user both report through ApplyTriageBackResponse.
     * Code written for one can handle the other's argument without any cast.
     */
    @Override
    public void onFmsApplyTriageRes(ApplyTriageBackResponse response) {

    }

    @Override
    public void onFmsApplyTriageToUserRes(ApplyTriageBackResponse response) {

    }

    @Override
    public void onFmsAskPhoneCaptchaRes(AskPhoneCaptchaResponse response) {

    }

    @Override
    public void onFmsAssistDoctorSubmitAuditRes(CommonResponse response) {

    }

    /**
     * This New submit-audit variant keeps CommonResponse like its counterpart at 582, unlike
     * several other New callbacks, which switch to a dedicated type.
     */
    @Override
    public void onFmsAssistDoctorSubmitAuditNewRes(CommonResponse response) {

    }

    @Override
    public void onFmsAuditAssistRecipeRes(CommonResponse response) {

    }

    @Override
    public void onFmsAuditDoctorFinishAuditRes(CommonResponse response) {

    }

    @Override
    public void onFmsAuditDoctorLoginRes(AuditDoctorLoginResponse response) {

    }

    @Override
    public void onFmsAuditDoctorNoPassAuditRes(CommonResponse response) {

    }

    /**
     * The audit doctor's reconnection result has its own type, separate from the plain doctor
     * reconnection at 717 and the user reconnection at 1232.
     */
    @Override
    public void onFmsAuditDoctorReconnectionRes(AuditDoctorReconnectionResponse response) {

    }

    @Override
    public void onFmsCancelApplyTriageRes(CommonResponse response) {

    }

    @Override
    public void onFmsChangeCameraRes(CommonResponse response) {

    }

    @Override
    public void onFmsChangeDoctorStatusRes(CommonResponse response) {

    }

    @Override
    public void onFmsChangeMediaRes(CommonResponse response) {

    }

    @Override
    public void onFmsChangeMediaBackRes(CommonResponse response) {

    }

    @Override
    public void onFmsCheckPhoneCaptchaRes(CommonResponse response) {

    }

    @Override
    public void onFmsCheckPhoneCaptchaBackRes(CommonResponse response) {

    }

    /**
     * Of the three captcha-check results, only the New one has a dedicated type,
     * CheckPhoneCaptchaNewResponse. The plain and Back ones at 642 and 647 use CommonResponse.
     */
    @Override
    public void onFmsCheckPhoneCaptchaNewRes(CheckPhoneCaptchaNewResponse response) {

    }

    @Override
    public void onFmsConnectHandRes(CommonResponse response) {

    }

    @Override
    public void onFmsConsultAppraiseRes(CommonResponse response) {

    }

    @Override
    public void onFmsDelHealthGuidanceRes(CommonResponse response) {

    }

    /**
     * UniquekeyResponse serves five callbacks: 672, 682, 932, 1052 and 1072. They cover deleting,
     * saving and invalidating herb entries and templates. An override needing their data can share
     * one helper that takes UniquekeyResponse.
     */
    @Override
    public void onFmsDelOftenHerbsRes(UniquekeyResponse response) {

    }

    /**
     * Deleting a health-guidance template has its own response type. Deleting a health guidance at
     * 667 uses CommonResponse.
     */
    @Override
    public void onFmsDelTemplateHealthGuidanceRes(DelTHealthGuidanceResponse response) {

    }

    @Override
    public void onFmsDelTemplateRecipeHerbsRes(UniquekeyResponse response) {

    }

    @Override
    public void onFmsDelTreatmentInfoRes(DelTreatmentInfoResponse response) {

    }

    @Override
    public void onFmsDoctorInviteUserRes(DoctorInviteUserResponse response) {

    }

    /**
     * Both invite-with-other callbacks take FMSInviteResponse, while the plain invite at 692 takes
     * DoctorInviteUserResponse. This gives two shapes for invite results.
     */
    @Override
    public void onFmsDoctorInviteUserWithOtherRes(FMSInviteResponse response) {

    }

    @Override
    public void onFmsDoctorInviteUserWithOther2Res(FMSInviteResponse response) {

    }

    @Override
    public void onFmsDoctorLoginRes(LoginResponse response) {

    }

    @Override
    public void onFmsDoctorModifyInfoRes(CommonResponse response) {

    }

    @Override
    public void onFmsDoctorReconnectionRes(DoctorReconnectionResponse response) {

    }

    @Override
    public void onFmsDoctorRemoveFmsUserRes(CommonResponse response) {

    }

    @Override
    public void onFmsDoctorStopVisitRes(CommonResponse response) {

    }

    @Override
    public void onFmsDoctorSubmitAuditRes(CommonResponse response) {

    }

    @Override
    public void onFmsDoctorUpdatePersonConsultInfoRes(CommonResponse response) {

    }

    /**
     * The draw result gets a dedicated DrawHumanBodyResponse here. The matching event at 337 has
     * its own event type.
     */
    @Override
    public void onFmsDrawHumanBodyRes(DrawHumanBodyResponse response) {

    }

    @Override
    public void onFmsEditTreatmentInfoRes(EditTreatmentInfoResponse response) {

    }

    @Override
    public void onFmsFmsStartVisitRes(CommonResponse response) {

    }

    @Override
    public void onFmsFmsUserLoginRes(FmsLoginResponse response) {

    }

    @Override
    public void onFmsFmsUserStopListenRes(CommonResponse response) {

    }

    @Override
    public void onFmsGetApplyBultrasoundBySerialNoRes(GetApplyBultrasoundBySerialNoResponse response) {

    }

    @Override
    public void onFmsGetApplyECGBySerialNoRes(GetApplyECGBySerialNoResponse response) {

    }

    /**
     * DoctorClientDataResponse is shared by this audit-doctor list, the doctor list at 807 and the
     * doctor search at 1092. All three deliver the same shape of data.
     */
    @Override
    public void onFmsGetAuditDoctorListRes(DoctorClientDataResponse response) {

    }

    @Override
    public void onFmsGetChatMsgDataRes(ChatMsgResponse response) {

    }

    @Override
    public void onFmsGetCheckItemRes(GetCheckItemResponse response) {

    }

    @Override
    public void onFmsGetCheckItemByKeyRes(GetCheckItemByKeyResponse response) {

    }

    @Override
    public void onFmsGetConsultVisitListRes(ConsultVisitListResponse response) {

    }

    @Override
    public void onFmsGetDiagnoseListRes(DiagnoseListResponse response) {

    }

    @Override
    public void onFmsGetDoctorListRes(DoctorClientDataResponse response) {

    }

    @Override
    public void onFmsGetDoctorQueuenNumRes(DoctorQueueNumResponse response) {

    }

    @Override
    public void onFmsGetExaminationListRes(GetExaminationListResponse response) {

    }

    /**
     * Fetching the visit-info bean returns VisitInfoBeanResponse. Updating it at 1202 only returns
     * CommonResponse.
     */
    @Override
    public void onFmsGetFMSVisitInfoBeanRes(VisitInfoBeanResponse response) {

    }

    @Override
    public void onFmsGetHealthMedicineRes(GetHealthMedicineResponse response) {

    }

    @Override
    public void onFmsGetInitDataByDoctorRes(GetInitDataByDoctorResponse response) {

    }

    @Override
    public void onFmsGetInitDataByPharmacyRes(GetInitDataByPharmacyResponse response) {

    }

    @Override
    public void onFmsGetLocationRes(CommonResponse response) {

    }

    @Override
    public void onFmsGetPhoneCaptchaRes(GetPhoneCaptchaResponse response) {

    }

    @Override
    public void onFmsGetRecipeCountRes(GetRecipeCountResponse response) {

    }

    @Override
    public void onFmsGetTemplateHealthGuidanceRes(GetTemplateHealthGuidanceResponse response) {

    }

    /**
     * The third-party token result and the send-to-third-party result at 1102 are separate
     * callbacks. Only the token one has a dedicated type.
     */
    @Override
    public void onFmsGetThirdPartyTokenRes(ThirdPartyResponse response) {

    }

    @Override
    public void onFmsGetVisitCacheDataRes(VisitCacheDataResponse response) {

    }

    @Override
    public void onFmsGetVisitInfoListRes(VisitInfoListResponse response) {

    }

    @Override
    public void onFmsGetVisitTimesRes(FMSVisitTimesResponse response) {

    }

    @Override
    public void onFmsGetWaitVisitsListRes(WaitVisitsListResponse response) {

    }

    @Override
    public void onFmsGetYiZuServerDataRes(YiZuServerDataResponse response) {

    }

    @Override
    public void onFmsGiveDoctorVisitTimeRes(CommonResponse response) {

    }

    /**
     * The four interpre callbacks, for entering, reconnecting, leaving and logging in, each have
     * their own response type. All are empty here.
     */
    @Override
    public void onFmsInterpreEnterRoomRes(InterpreEnterRoomResponse response) {

    }

    @Override
    public void onFmsInterpreReconnectionRes(InterpreReconnectionResponse response) {

    }

    @Override
    public void onFmsInterpreUserLeaveRoomsRes(InterpreUserLeaveRoomsResponse response) {

    }

    @Override
    public void onFmsInterpreUserLoginRes(InterpreUserLoginResponse response) {

    }

    /**
     * The two invalidate-apply callbacks, for ultrasound and ECG, take CommonResponse. Their
     * save-or-update counterparts at 1057 and 1062 take dedicated types.
     */
    @Override
    public void onFmsInvalidApplyBultrasoundResponseRes(CommonResponse response) {

    }

    @Override
    public void onFmsInvalidApplyEcgResponseRes(CommonResponse response) {

    }

    @Override
    public void onFmsInvalidHerbsRecipeRes(CommonResponse response) {

    }

    @Override
    public void onFmsInvalidRecipeHerbsRes(UniquekeyResponse response) {

    }

    /**
     * Both western-recipe invalidation callbacks, plain and New, share CommonResponse. An override
     * cannot tell them apart by argument type, only by which method is called.
     */
    @Override
    public void onFmsInvalidWesternRecipeRes(CommonResponse response) {

    }

    @Override
    public void onFmsInvalidWesternRecipeNewRes(CommonResponse response) {

    }

    @Override
    public void onFmsIsAllowLeaveRes(IsAllowLeaveResponse response) {

    }

    @Override
    public void onFmsOpenHumanBodyRes(CommonResponse response) {

    }

    /**
     * The New open-body result switches to OpenHumanBodyResponse, while the plain one at 952 keeps
     * CommonResponse.
     */
    @Override
    public void onFmsOpenHumanBodyNewRes(OpenHumanBodyResponse response) {

    }

    @Override
    public void onFmsRejectApplyTriageFromUserRes(CommonResponse response) {

    }

    @Override
    public void onFmsRejectTriageRes(CommonResponse response) {

    }

    @Override
    public void onFmsRequestPhoneCaptchaRes(CommonResponse response) {

    }

    @Override
    public void onFmsRequestPhoneNumVerifyRes(CommonResponse response) {

    }

    @Override
    public void onFmsRequestPhoneNumVerifyBackHandRes(CommonResponse response) {

    }

    @Override
    public void onFmsRequestStartInstantVisitRes(CommonResponse response) {

    }

    @Override
    public void onFmsResetWaitVisitsRes(CommonResponse response) {

    }

    @Override
    public void onFmsSafeExitRes(CommonResponse response) {

    }

    @Override
    public void onFmsSaveCaseAllergyInfoRes(CommonResponse response) {

    }

    @Override
    public void onFmsSaveCrbCardRes(CommonResponse response) {

    }

    /**
     * Both diagnose-save variants take CommonResponse. The diagnose list comes through a separate
     * callback at 802 with DiagnoseListResponse.
     */
    @Override
    public void onFmsSaveDiagnoseRes(CommonResponse response) {

    }

    @Override
    public void onFmsSaveDiagnoseNewRes(CommonResponse response) {

    }

    @Override
    public void onFmsSaveExaminationRes(CommonResponse response) {

    }

    /**
     * The New examination-save result takes SaveExaminationResponse, while the plain one at 1022
     * keeps CommonResponse. The same split is used for health guidance at 1032 and 1037 and for
     * case history at 1167 and 1172.
     */
    @Override
    public void onFmsSaveExaminationNewRes(SaveExaminationResponse response) {

    }

    @Override
    public void onFmsSaveHealthGuidanceRes(CommonResponse response) {

    }

    @Override
    public void onFmsSaveHealthGuidanceNewRes(SaveHealthGuidanceResponse response) {

    }

    @Override
    public void onFmsSaveHerbsRecipeRes(SaveHerbsRecipeResponse response) {

    }

    @Override
    public void onFmsSaveInpatientProposalRes(SaveInpatientProposalResponse response) {

    }

    @Override
    public void onFmsSaveOftenHerbsRes(UniquekeyResponse response) {

    }

    @Override
    public void onFmsSaveOrUpdateApplyBultrasoundRes(SaveOrUpdateApplyBResponse response) {

    }

    @Override
    public void onFmsSaveOrUpdateApplyEcgRes(SaveOrUpdateApplyEcgResponse response) {

    }

    /**
     * Saving a health-guidance template returns SaveTHealthGuidanceResponse. Setting one at 1127
     * returns CommonResponse, and fetching templates at 857 returns
     * GetTemplateHealthGuidanceResponse.
     */
    @Override
    public void onFmsSaveTemplateHealthGuidanceRes(SaveTHealthGuidanceResponse response) {

    }

    @Override
    public void onFmsSaveTemplateRecipeHerbsRes(UniquekeyResponse response) {

    }

    @Override
    public void onFmsSaveTreatmentInfoRes(SaveTreatmentInfoResponse response) {

    }

    @Override
    public void onFmsSaveTriageRes(SaveTriageResponse response) {

    }

    @Override
    public void onFmsSaveWesternRecipeRes(SaveWesternRecipeResponse response) {

    }

    @Override
    public void onFmsSearchDoctorRes(DoctorClientDataResponse response) {

    }

    @Override
    public void onFmsSendChatMessageRes(FMSChatResponse response) {

    }

    @Override
    public void onFmsSendDataToThirdPartyRes(CommonResponse response) {

    }

    @Override
    public void onFmsSendMessageToOtherRes(SendMessageToOtherResponse response) {

    }

    @Override
    public void onFmsSendMessageToTargetRes(CommonResponse response) {

    }

    @Override
    public void onFmsSetChatFilePathRes(CommonResponse response) {

    }

    @Override
    public void onFmsSetSystemInfomationRes(CommonResponse response) {

    }

    @Override
    public void onFmsSetTemplateHealthGuidanceRes(CommonResponse response) {

    }

    /**
     * The start and stop callbacks for adding herb and western recipes all take CommonResponse.
     * With empty bodies, nothing pairs a start with its stop.
     */
    @Override
    public void onFmsStartAddHerbsRecipeRes(CommonResponse response) {

    }

    @Override
    public void onFmsStartAddWesternRecipeRes(CommonResponse response) {

    }

    @Override
    public void onFmsStopAddHerbsRecipeRes(CommonResponse response) {

    }

    @Override
    public void onFmsStopAddWesternRecipeRes(CommonResponse response) {

    }

    @Override
    public void onFmsTestJsAskRes(TestJsAskResponse response) {

    }

    /**
     * Stopping a visit can be reported by several callbacks: doctor stop at 727, user stop at 1242
     * and this one with TrueStopVisitResponse. Only this one carries a dedicated type.
     */
    @Override
    public void onFmsTrueStopVisitRes(TrueStopVisitResponse response) {

    }

    @Override
    public void onFmsUpdateAccountRes(UpdateAccountResponse response) {

    }

    @Override
    public void onFmsUpdateCaseHistoryInfoRes(CommonResponse response) {

    }

    @Override
    public void onFmsUpdateCaseHistoryInfoNewRes(UpdateCaseHistoryInfoResponse response) {

    }

    @Override
    public void onFmsUpdateCheckListRes(CommonResponse response) {

    }

    @Override
    public void onFmsUpdateDoctorQueueRes(CommonResponse response) {

    }

    /**
     * Both drug-allergy update variants, plain and New, share CommonResponse, unlike the
     * case-history pair just above.
     */
    @Override
    public void onFmsUpdateDrugAllergyRes(CommonResponse response) {

    }

    @Override
    public void onFmsUpdateDrugAllergyNewRes(CommonResponse response) {

    }

    @Override
    public void onFmsUpdateEndConsultRes(CommonResponse response) {

    }

    @Override
    public void onFmsUpdateFMSVisitInfoBeanRes(CommonResponse response) {

    }

    @Override
    public void onFmsUpdateHealthGuidanceRes(CommonResponse response) {

    }

    /**
     * The memory-word update result has its own type, while most other update results in this
     * group use CommonResponse.
     */
    @Override
    public void onFmsUpdateMemoryWordRes(UpdateMemoryWordResponse response) {

    }

    @Override
    public void onFmsUpdateWithoutRecipeRes(CommonResponse response) {

    }

    @Override
    public void onFmsUserBackLocationInfoRes(CommonResponse response) {

    }

    @Override
    public void onFmsUserLoginRes(LoginResponse response) {

    }

    @Override
    public void onFmsUserReconnectionRes(UserReconnectionResponse response) {

    }

    @Override
    public void onFmsUserStopLineUpRes(CommonResponse response) {

    }

    @Override
    public void onFmsUserStopVisitRes(CommonResponse response) {

    }

    @Override
    public void onFmsUserUpdatePersonConsultInfoRes(CommonResponse response) {

    }

    /**
     * The version result arrives in VersionResponse and is discarded, so this handler makes no
     * version check of its own.
     */
    @Override
    public void onFmsVersionRes(VersionResponse response) {

    }

    @Override
    public void onFmsWebAcceptTriageRes(CommonResponse response) {

    }

    @Override
    public void onFmsWebDoctorLoginWithCheckValidRes(LoginResponse response) {

    }

    /**
     * The web user login-with-check result takes FmsLoginResponse, while the web doctor variant at
     * 1262 takes LoginResponse. The two web login callbacks therefore cannot share one override
     * signature.
     */
    @Override
    public void onFmsWebUserLoginWithCheckValidRes(FmsLoginResponse response) {

    }
}

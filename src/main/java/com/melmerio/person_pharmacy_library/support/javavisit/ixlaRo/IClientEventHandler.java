/*
 * Declares the callback contract through which client code receives two kinds of input: pushed
 * events, each typed by a class from the events package, and responses, each typed by a class from
 * the fms package or by CommonResponse. Every method returns void and takes exactly one argument,
 * so an implementation can act on what it receives only through its own side effects and state.
 * Event callbacks are named on...Event or on...Update, and response callbacks are named
 * onFms...Res. Several responses share one payload class, so whatever dispatches into an
 * implementation must choose the method from something other than the argument's class. The
 * interface fixes no call order, thread or null rule; those depend on the caller and the
 * implementer.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo;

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

/**
 * There are no default or static methods, so every concrete implementation must define each
 * callback, even as an empty body. Adding a method here stops every existing implementer from
 * compiling until it supplies that method. No method declares a checked exception, so a callback
 * cannot throw one to its dispatcher; a failure inside a callback must be handled there or escape
 * as an unchecked exception.
 */
public interface IClientEventHandler {

    /**
     * Each event class from the events package appears as the parameter of exactly one method in
     * this interface, so dispatching an event by its runtime class alone is enough to reach the
     * right callback. Location is handled here and again, as a separate class, in
     * onGetUserLocationBackEvent. The similarly named onFmsGetLocationRes and
     * onFmsUserBackLocationInfoRes both take CommonResponse.
     */
    void onDoctorGetLocationEvent(DoctorGetLocationEvent event);

    /**
     * Western and herbal recipe additions arrive as two unrelated event classes, so behaviour
     * common to both has to be shared inside the implementation rather than through one callback.
     * The similarly named onFmsAddWesternRecipeRes and onFmsAddHerbsRecipeRes both take
     * CommonResponse, while onFmsSaveWesternRecipeRes and onFmsSaveHerbsRecipeRes each take their
     * own response class.
     */
    void onDoctorAddWesternRecipeEvent(DoctorAddWesternRecipeEvent ev);

    void onDoctorAddHerbsRecipeEvent(DoctorAddHerbsRecipeEvent ev);

    void onUserAcceptTriageEvent(UserAcceptTriageEvent ev);

    void onDrawHumanBodyEvent(DrawHumanBodyEvent ev);

    void onSaveTriageEvent(SaveTriageEvent ev);

    void onADSubmitAuditEvent(ADSubmitAuditEvent ev);

    /**
     * Phone captcha input is split across five event classes: this one, the New variant below,
     * RequestPhoneCaptchaEvent, and AskPhoneCaptchaEvent and CheckPhoneCaptchaEvent near the end.
     * Because each is a distinct class with its own method, a handler written for one of them is
     * never invoked for another.
     */
    void onCheckPhoneCaptchaBackEvent(CheckPhoneCaptchaBackEvent ev);

    void onCheckPhoneCaptchaNewEvent(CheckPhoneCaptchaNewEvent ev);

    void onDoctorApplyAssistRecipeEvent(DoctorApplyAssistRecipeEvent ev);

    void onDoctorAuditAssistRecipeEvent(DoctorAuditAssistRecipeEvent ev);

    void onDoctorInvalidWesternRecipeEvent(DoctorInvalidWesternRecipeEvent ev);

    /**
     * ADSubmitAuditEvent and DoctorSubmitAuditEvent are separate classes with separate callbacks.
     * On the response side, onFmsDoctorSubmitAuditRes, onFmsAssistDoctorSubmitAuditRes and
     * onFmsAssistDoctorSubmitAuditNewRes all take CommonResponse.
     */
    void onDoctorSubmitAuditEvent(DoctorSubmitAuditEvent ev);

    void onFMSPersonModifyEvent(FMSPersonModifyEvent ev);

    void onGetUserLocationBackEvent(GetUserLocationBackEvent ev);

    /**
     * Reconnection is split by role and by stage: DoctorReconnectingEvent and
     * UserReconnectingEvent here, and DoctorReconnectionUpdate and UserReconnectionUpdate a few
     * lines below. That makes four unrelated parameter classes, so an implementation that tracks
     * reconnect state must update it from each of the four callbacks it relies on.
     */
    void onDoctorReconnectingEvent(DoctorReconnectingEvent doctorReconnectingEvent);

    void onUserReconnectingEvent(UserReconnectingEvent userReconnectingEvent);

    void onStartVisitEvent(StartVisitEvent startVisitEvent);

    void onDoctorReconnectionUpdate(DoctorReconnectionUpdate doctorReconnectionUpdate);

    void onUserReconnectionUpdate(UserReconnectionUpdate userReconnectionUpdate);

    /**
     * VisitInfoBeanEvent and NewVisitInfoBeanUpdate are distinct classes delivered through
     * separate methods. Nothing here orders them, so an implementation keeping one current visit
     * record must decide for itself what happens when both arrive.
     */
    void onVisitInfoBeanEvent(VisitInfoBeanEvent infoBeanEvent);

    void onNewVisitInfoBeanUpdate(NewVisitInfoBeanUpdate update);

    /**
     * The Update-suffixed callbacks from here to onCheckListUpdate each carry one kind of record
     * change. Case history alone has three event classes: CaseHistoryInfoUpdate here,
     * DoctorSaveCaseHistoryInfoEvent and UpdateCaseHistoryInfoEvent further down. Each is
     * delivered through its own method, and none is routed through another.
     */
    void onDiagnoseUpdate(DiagnoseUpdate update);

    /**
     * Drug allergy arrives both as DrugAllergyUpdate here and as DoctorSaveCaseAllergyInfoEvent
     * below. Health guidance likewise arrives as HealthGuidanceUpdate and as
     * SaveHealthGuidanceEvent. Code that keeps these records must listen on both callbacks of each
     * pair.
     */
    void onDrugAllergyUpdate(DrugAllergyUpdate update);

    void onCaseHistoryInfoUpdate(CaseHistoryInfoUpdate caseHistoryInfoUpdate);

    void onHealthGuidanceUpdate(HealthGuidanceUpdate healthGuidanceUpdate);

    void onServerMaintenanceEvent(ServerMaintenanceEvent maintenanceEvent);

    void onCheckListUpdate(CheckListUpdate checkListUpdate);

    /**
     * Treatment info has delete, save and edit events. Their similarly named onFms callbacks each
     * take a dedicated response class, DelTreatmentInfoResponse, SaveTreatmentInfoResponse and
     * EditTreatmentInfoResponse, rather than CommonResponse, so each one exposes fields that the
     * others may not have.
     */
    void onDelTreatmentInfoEvent(DelTreatmentInfoEvent treatmentInfoEvent);

    void onSaveExaminationEvent(SaveExaminationEvent examinationEvent);

    void onSaveTreatmentInfoEvent(SaveTreatmentInfoEvent treatmentInfoEvent);

    void onSaveHealthGuidanceEvent(SaveHealthGuidanceEvent healthGuidanceEvent);

    void onWaitUserEvent(WaitUserEvent waitUserEvent);


    void onSaveInpatientProposalEvent(SaveInpatientProposalEvent inpatientProposalEvent);

    void onWaitNumEvent(WaitNumEvent waitNumEvent);


    /**
     * Stopping a visit is reported through three event classes: UserStopVisitEvent here,
     * DoctorStopVisitEvent and TriageUserStopVisitEvent below. Stop handling must be wired into
     * each callback that applies. On the response side, onFmsTrueStopVisitRes takes
     * TrueStopVisitResponse, while the doctor and user stop responses take CommonResponse.
     */
    void onUserStopVisitEvent(UserStopVisitEvent userStopVisitEvent);


    void onChangeDoctorStatusEvent(ChangeDoctorStatusEvent changeDoctor);

    void onSendMessageToOtherEvent(SendMessageToOtherEvent otherEvent);

    void onRequestPhoneCaptchaEvent(RequestPhoneCaptchaEvent phoneCaptchaEvent);


    /**
     * OpenHumanBodyEvent and ClientOpenHumanBodyEvent are separate classes. The similarly named
     * responses also differ: onFmsOpenHumanBodyRes takes CommonResponse and
     * onFmsOpenHumanBodyNewRes takes OpenHumanBodyResponse. Code reading response fields must
     * therefore know which of the two callbacks it is in.
     */
    void onOpenHumanBodyEvent(OpenHumanBodyEvent openHumanBodyEvent);

    void onDoctorStopVisitEvent(DoctorStopVisitEvent event);

    /**
     * Media changes come as ClientChangeMediaEvent and, separately, ClientChangeMediaBackEvent.
     * Camera changes come as ClientChangeCameraEvent. All three similarly named responses,
     * onFmsChangeMediaRes, onFmsChangeMediaBackRes and onFmsChangeCameraRes, take CommonResponse.
     */
    void onClientChangeMediaEvent(ClientChangeMediaEvent event);


    void onClientChangeCameraEvent(ClientChangeCameraEvent event);


    /**
     * Person information updates are split by role into DoctorUpdatePersonInfoEvent and
     * UserUpdatePersonInfoEvent, with FMSPersonModifyEvent as a third class above. The per-role
     * consult info responses both take CommonResponse.
     */
    void onDoctorUpdatePersonInfoEvent(DoctorUpdatePersonInfoEvent doctorUpdatePersonInfoEvent);

    void onUserUpdatePersonInfoEvent(UserUpdatePersonInfoEvent userUpdatePersonInfoEvent);


    void onClientOpenHumanBodyEvent(ClientOpenHumanBodyEvent clientOpenHumanBodyEvent);


    void onDoctorVideoInfoEvent(DoctorVideoInfoEvent event);


    void onClientChangeMediaBackEvent(ClientChangeMediaBackEvent event);

    /**
     * RequestPhoneNumVerifyEvent and this BackHand variant are distinct classes, and so are their
     * callbacks. Both similarly named responses, onFmsRequestPhoneNumVerifyRes and
     * onFmsRequestPhoneNumVerifyBackHandRes, take CommonResponse.
     */
    void onRequestPhoneNumVerifyBackHandEvent(RequestPhoneNumVerifyBackHandEvent event);

    void onDoctorSaveCaseHistoryInfoEvent(DoctorSaveCaseHistoryInfoEvent event);

    void onDoctorSaveCaseAllergyInfoEvent(DoctorSaveCaseAllergyInfoEvent event);

    void onDoctorAcceptUserEvent(DoctorAcceptUserEvent acceptUserEvent);

    void onDisconnectEvent(DisconnectEvent disconnectEvent);

    void onTriageUserStopVisitEvent(TriageUserStopVisitEvent stopVisitEvent);

    /**
     * Triage is spread over nine event classes: this one, the reject, cancel, accept and apply
     * callbacks below, plus onUserAcceptTriageEvent and onSaveTriageEvent above. Each is delivered
     * through its own method, so any state kept for one triage exchange must be updated from every
     * callback that touches it.
     */
    void onDoctorTriageUserEvent(DoctorTriageUserEvent applyTriageEvent);


    void onDoctorRejectTriageEvent(DoctorRejectTriageEvent triageEvent);


    void onUserRejectTriageEvent(UserRejectTriageEvent rejectTriageEvent);


    void onDoctorCancelApplyTriageEvent(DoctorCancelApplyTriageEvent cancelApplyTriageEvent);


    void onRequestPhoneNumVerifyEvent(RequestPhoneNumVerifyEvent requestPhoneNumVerifyEvent);

    /**
     * Incoming chat arrives here as ReceiveChatMsgEvent. The two chat-related responses use
     * different classes: FMSChatResponse for onFmsSendChatMessageRes and ChatMsgResponse for
     * onFmsGetChatMsgDataRes.
     */
    void onReceiveChatMsgEvent(ReceiveChatMsgEvent chatMsgEvent);

    void onUpdateCaseHistoryInfoEvent(UpdateCaseHistoryInfoEvent historyInfoEvent);

    void onEditTreatmentInfoEvent(EditTreatmentInfoEvent treatmentInfoEvent);

    void onDoctorAcceptTriageEvent(DoctorAcceptTriageEvent triageEvent);

    void onDoctorApplyTriageEvent(DoctorApplyTriageEvent triageEvent);

    void onDoctorApplyTriageToUserEvent(DoctorApplyTriageToUserEvent applyTriageEvent);

    void onVisitEndSoonEvent(VisitEndSoonEvent visitEndSoonEvent);

    /**
     * VisitCacheDataEvent is pushed here, while the similarly named onFmsGetVisitCacheDataRes
     * receives a separate VisitCacheDataResponse. The two callbacks are independent, so neither is
     * implied by the other.
     */
    void onVisitCacheDataEvent(VisitCacheDataEvent cacheDataEvent);

    void onRecipeChangeEvent(RecipeChangeEvent recipeChangeEvent);

    /**
     * From here on, each method is an onFms...Res response callback, except
     * onMessageToTargetEvent, onVisitUserExitEvent and the five event callbacks at the end.
     * LoginResponse is the parameter of this method and of four others (app user, web doctor,
     * plain user and doctor login). The login variant is therefore known only from which method
     * was called, not from the payload's class.
     */
    void onFmsAppDoctorLoginWithCheckValidRes(LoginResponse response);

    void onFmsAppUserLoginWithCheckValidRes(LoginResponse response);

    /**
     * CommonResponse is the parameter of many response callbacks, including this one and its user
     * counterpart below. Because it carries no request-specific type, an implementation that needs
     * to know which request a response belongs to must rely on the callback it was invoked
     * through.
     */
    void onFmsDoctorUpdatePersonConsultInfoRes(CommonResponse response);

    /**
     * Reconnection responses use four distinct classes across the interface:
     * UserReconnectionResponse here, DoctorReconnectionResponse below,
     * AuditDoctorReconnectionResponse and InterpreReconnectionResponse. Each arrives only through
     * its own method.
     */
    void onFmsUserReconnectionRes(UserReconnectionResponse response);

    void onFmsUserUpdatePersonConsultInfoRes(CommonResponse response);

    void onFmsDoctorReconnectionRes(DoctorReconnectionResponse response);

    void onFmsEditTreatmentInfoRes(EditTreatmentInfoResponse response);

    void onFmsCheckPhoneCaptchaBackRes(CommonResponse response);

    void onFmsDelTreatmentInfoRes(DelTreatmentInfoResponse response);

    /**
     * The third-party token response has its own ThirdPartyResponse class. Sending data to the
     * third party and saving a card both answer with CommonResponse.
     */
    void onFmsGetThirdPartyTokenRes(ThirdPartyResponse response);

    void onFmsSaveCrbCardRes(CommonResponse response);

    void onFmsSendDataToThirdPartyRes(CommonResponse response);


    /**
     * DoctorInviteUserResponse is used only here. The WithOther and WithOther2 invite variants
     * both take FMSInviteResponse, so those two share a payload class and can be told apart only
     * by the method.
     */
    void onFmsDoctorInviteUserRes(DoctorInviteUserResponse response);

    /**
     * FmsLoginResponse is shared by exactly two callbacks, this one and
     * onFmsWebUserLoginWithCheckValidRes. It is a different class from the LoginResponse used by
     * the doctor and app logins.
     */
    void onFmsFmsUserLoginRes(FmsLoginResponse response);

    void onFmsWebUserLoginWithCheckValidRes(FmsLoginResponse response);

    void onFmsOpenHumanBodyRes(CommonResponse response);

    void onFmsSaveTreatmentInfoRes(SaveTreatmentInfoResponse response);

    void onFmsAddHerbsRecipeRes(CommonResponse response);

    void onFmsDoctorModifyInfoRes(CommonResponse response);

    void onFmsCheckPhoneCaptchaRes(CommonResponse response);

    void onFmsFmsUserStopListenRes(CommonResponse response);

    void onFmsWebDoctorLoginWithCheckValidRes(LoginResponse response);

    void onFmsAddWesternRecipeRes(CommonResponse response);

    void onFmsStopAddHerbsRecipeRes(CommonResponse response);

    /**
     * DoctorClientDataResponse is the parameter of three callbacks: this doctor list,
     * onFmsGetAuditDoctorListRes and onFmsSearchDoctorRes. A shared handler for that class cannot
     * tell the three apart from the payload alone.
     */
    void onFmsGetDoctorListRes(DoctorClientDataResponse response);

    void onFmsSaveInpatientProposalRes(SaveInpatientProposalResponse response);

    void onFmsSendChatMessageRes(FMSChatResponse response);

    void onFmsConsultAppraiseRes(CommonResponse response);

    void onFmsAcceptTriageRes(CommonResponse response);

    void onFmsDoctorInviteUserWithOtherRes(FMSInviteResponse response);

    void onFmsDoctorStopVisitRes(CommonResponse response);

    void onFmsRejectTriageRes(CommonResponse response);

    void onFmsAcceptTriageFromUserRes(CommonResponse response);

    void onFmsRejectApplyTriageFromUserRes(CommonResponse response);

    /**
     * ApplyTriageBackResponse is shared by this callback and onFmsApplyTriageToUserRes. The
     * accept, reject, cancel and web-accept triage responses take CommonResponse, and
     * onFmsSaveTriageRes takes SaveTriageResponse.
     */
    void onFmsApplyTriageRes(ApplyTriageBackResponse response);

    void onFmsApplyTriageToUserRes(ApplyTriageBackResponse response);

    void onFmsCancelApplyTriageRes(CommonResponse response);

    void onFmsApplyAssistRecipeRes(CommonResponse response);

    void onFmsAuditAssistRecipeRes(CommonResponse response);

    /**
     * Only saving a recipe yields a recipe-specific class, SaveHerbsRecipeResponse here and
     * SaveWesternRecipeResponse below. Adding, starting, stopping and the InvalidHerbsRecipe and
     * both InvalidWesternRecipe callbacks all take CommonResponse.
     */
    void onFmsSaveHerbsRecipeRes(SaveHerbsRecipeResponse response);

    void onFmsDoctorSubmitAuditRes(CommonResponse response);

    void onFmsUpdateWithoutRecipeRes(CommonResponse response);

    void onFmsGiveDoctorVisitTimeRes(CommonResponse response);

    void onFmsSaveWesternRecipeRes(SaveWesternRecipeResponse response);

    void onFmsGetExaminationListRes(GetExaminationListResponse response);

    /**
     * The New variant of the case history update takes UpdateCaseHistoryInfoResponse, while
     * onFmsUpdateCaseHistoryInfoRes further down takes CommonResponse. Code moved between the two
     * must not assume the same payload fields.
     */
    void onFmsUpdateCaseHistoryInfoNewRes(UpdateCaseHistoryInfoResponse response);

    /**
     * Examination saving likewise has two forms: this one takes CommonResponse and
     * onFmsSaveExaminationNewRes takes SaveExaminationResponse. The examination list arrives
     * separately through onFmsGetExaminationListRes.
     */
    void onFmsSaveExaminationRes(CommonResponse response);

    /**
     * Initial data comes through two callbacks with different classes, GetInitDataByDoctorResponse
     * here and GetInitDataByPharmacyResponse below. The class a caller receives depends on which
     * of the two methods is invoked.
     */
    void onFmsGetInitDataByDoctorRes(GetInitDataByDoctorResponse response);

    void onFmsInterpreUserLoginRes(InterpreUserLoginResponse response);

    void onFmsInterpreEnterRoomRes(InterpreEnterRoomResponse response);

    void onFmsUserLoginRes(LoginResponse response);

    void onFmsRequestPhoneCaptchaRes(CommonResponse response);

    void onFmsDrawHumanBodyRes(DrawHumanBodyResponse response);

    void onFmsGetInitDataByPharmacyRes(GetInitDataByPharmacyResponse response);

    void onFmsSetChatFilePathRes(CommonResponse response);

    void onFmsUpdateFMSVisitInfoBeanRes(CommonResponse response);

    void onFmsInvalidHerbsRecipeRes(CommonResponse response);

    void onFmsRequestPhoneNumVerifyRes(CommonResponse response);

    void onFmsInvalidWesternRecipeNewRes(CommonResponse response);

    void onFmsGetRecipeCountRes(GetRecipeCountResponse response);

    void onFmsUpdateMemoryWordRes(UpdateMemoryWordResponse response);

    /**
     * Captcha responses are mixed: AskPhoneCaptchaResponse here, GetPhoneCaptchaResponse and
     * CheckPhoneCaptchaNewResponse elsewhere. The request, check and check-back responses all take
     * CommonResponse.
     */
    void onFmsAskPhoneCaptchaRes(AskPhoneCaptchaResponse response);

    void onFmsSetTemplateHealthGuidanceRes(CommonResponse response);

    void onFmsSaveExaminationNewRes(SaveExaminationResponse response);

    void onFmsCheckPhoneCaptchaNewRes(CheckPhoneCaptchaNewResponse response);

    /**
     * Both drug allergy updates, the New variant here and onFmsUpdateDrugAllergyRes below, take
     * CommonResponse, as do both diagnose saves. These pairs are distinguishable only by method.
     */
    void onFmsUpdateDrugAllergyNewRes(CommonResponse response);

    void onFmsAuditDoctorReconnectionRes(AuditDoctorReconnectionResponse response);

    void onFmsUpdateCheckListRes(CommonResponse response);

    void onFmsInvalidWesternRecipeRes(CommonResponse response);

    void onFmsInterpreUserLeaveRoomsRes(InterpreUserLeaveRoomsResponse response);

    void onFmsIsAllowLeaveRes(IsAllowLeaveResponse response);

    void onFmsUserBackLocationInfoRes(CommonResponse response);

    void onFmsGetLocationRes(CommonResponse response);

    void onFmsOpenHumanBodyNewRes(OpenHumanBodyResponse response);

    void onFmsGetHealthMedicineRes(GetHealthMedicineResponse response);

    void onFmsSetSystemInfomationRes(CommonResponse response);

    void onFmsSaveDiagnoseRes(CommonResponse response);

    void onFmsGetDiagnoseListRes(DiagnoseListResponse response);

    void onFmsGetVisitInfoListRes(VisitInfoListResponse response);

    void onFmsGetFMSVisitInfoBeanRes(VisitInfoBeanResponse response);

    /**
     * UniquekeyResponse is the parameter of five callbacks: saving and deleting template herbal
     * recipes, saving and deleting often-used herbs, and onFmsInvalidRecipeHerbsRes. That last one
     * differs in class from the similarly named onFmsInvalidHerbsRecipeRes, which takes
     * CommonResponse.
     */
    void onFmsSaveTemplateRecipeHerbsRes(UniquekeyResponse response);

    void onFmsDelTemplateRecipeHerbsRes(UniquekeyResponse response);

    /**
     * ECG and Bultrasound applications follow the same three-step shape: save-or-update and
     * get-by-serial-number each have their own response class, while invalidation takes
     * CommonResponse. A change to one form should be checked against the parallel methods of the
     * other.
     */
    void onFmsSaveOrUpdateApplyEcgRes(SaveOrUpdateApplyEcgResponse response);

    void onFmsGetApplyECGBySerialNoRes(GetApplyECGBySerialNoResponse response);

    void onFmsInvalidApplyEcgResponseRes(CommonResponse response);

    void onFmsSaveOrUpdateApplyBultrasoundRes(SaveOrUpdateApplyBResponse response);

    void onFmsGetApplyBultrasoundBySerialNoRes(GetApplyBultrasoundBySerialNoResponse response);

    void onFmsInvalidApplyBultrasoundResponseRes(CommonResponse response);

    void onFmsStartAddWesternRecipeRes(CommonResponse response);

    void onFmsStopAddWesternRecipeRes(CommonResponse response);

    void onFmsAddUploadImageRes(CommonResponse response);

    void onFmsAfterUploadPhotoRes(CommonResponse response);

    void onFmsSaveCaseAllergyInfoRes(CommonResponse response);

    void onFmsSaveTriageRes(SaveTriageResponse response);

    void onFmsStartAddHerbsRecipeRes(CommonResponse response);

    /**
     * The plain and New assist-submit responses both take CommonResponse. The two audit-doctor
     * outcomes below, no-pass and finish, do too.
     */
    void onFmsAssistDoctorSubmitAuditRes(CommonResponse response);

    void onFmsAssistDoctorSubmitAuditNewRes(CommonResponse response);

    void onFmsAuditDoctorNoPassAuditRes(CommonResponse response);

    void onFmsAuditDoctorFinishAuditRes(CommonResponse response);

    void onFmsSaveDiagnoseNewRes(CommonResponse response);

    /**
     * Visit times arrive as FMSVisitTimesResponse here, whereas onFmsGiveDoctorVisitTimeRes takes
     * CommonResponse.
     */
    void onFmsGetVisitTimesRes(FMSVisitTimesResponse response);

    void onFmsDoctorLoginRes(LoginResponse response);

    void onFmsAuditDoctorLoginRes(AuditDoctorLoginResponse response);

    void onFmsSendMessageToTargetRes(CommonResponse response);

    void onFmsRequestPhoneNumVerifyBackHandRes(CommonResponse response);

    void onFmsUpdateCaseHistoryInfoRes(CommonResponse response);

    /**
     * The wait-visits list has its own WaitVisitsListResponse class. Resetting the wait visits
     * answers only with CommonResponse.
     */
    void onFmsGetWaitVisitsListRes(WaitVisitsListResponse response);

    void onFmsRequestStartInstantVisitRes(CommonResponse response);

    void onFmsUpdateDrugAllergyRes(CommonResponse response);

    void onFmsDoctorRemoveFmsUserRes(CommonResponse response);

    void onFmsSaveHealthGuidanceRes(CommonResponse response);

    void onFmsDoctorInviteUserWithOther2Res(FMSInviteResponse response);

    void onFmsConnectHandRes(CommonResponse response);

    void onFmsGetYiZuServerDataRes(YiZuServerDataResponse response);

    void onFmsChangeMediaRes(CommonResponse response);

    void onFmsSafeExitRes(CommonResponse response);

    void onFmsFmsStartVisitRes(CommonResponse response);

    void onFmsSaveOftenHerbsRes(UniquekeyResponse response);

    void onFmsTestJsAskRes(TestJsAskResponse response);

    void onFmsChangeCameraRes(CommonResponse response);

    void onFmsSendMessageToOtherRes(SendMessageToOtherResponse response);

    void onFmsChangeMediaBackRes(CommonResponse response);

    void onFmsInterpreReconnectionRes(InterpreReconnectionResponse response);

    void onFmsUserStopVisitRes(CommonResponse response);

    void onFmsDelOftenHerbsRes(UniquekeyResponse response);

    void onFmsChangeDoctorStatusRes(CommonResponse response);

    void onFmsUserStopLineUpRes(CommonResponse response);

    void onFmsTrueStopVisitRes(TrueStopVisitResponse response);

    void onFmsInvalidRecipeHerbsRes(UniquekeyResponse response);

    void onFmsVersionRes(VersionResponse response);

    void onFmsGetVisitCacheDataRes(VisitCacheDataResponse response);

    void onFmsResetWaitVisitsRes(CommonResponse response);

    void onFmsUpdateHealthGuidanceRes(CommonResponse response);

    void onFmsUpdateAccountRes(UpdateAccountResponse response);

    void onFmsGetAuditDoctorListRes(DoctorClientDataResponse response);

    /**
     * Template health guidance uses a different response class for each operation:
     * GetTemplateHealthGuidanceResponse here, SaveTHealthGuidanceResponse for saving and
     * DelTHealthGuidanceResponse for deleting. Setting a template takes CommonResponse.
     */
    void onFmsGetTemplateHealthGuidanceRes(GetTemplateHealthGuidanceResponse response);

    /**
     * Although it sits among the response callbacks, this method takes a pushed
     * MessageToTargetEvent. The similarly named onFmsSendMessageToTargetRes takes only
     * CommonResponse, while onFmsSendMessageToOtherRes takes SendMessageToOtherResponse.
     */
    void onMessageToTargetEvent(MessageToTargetEvent event);

    void onFmsUpdateEndConsultRes(CommonResponse response);

    void onFmsSearchDoctorRes(DoctorClientDataResponse response);

    void onFmsGetCheckItemByKeyRes(GetCheckItemByKeyResponse response);

    void onFmsSaveTemplateHealthGuidanceRes(SaveTHealthGuidanceResponse response);

    void onFmsGetCheckItemRes(GetCheckItemResponse response);

    void onFmsUpdateDoctorQueueRes(CommonResponse response);

    void onFmsGetConsultVisitListRes(ConsultVisitListResponse response);

    void onFmsDelHealthGuidanceRes(CommonResponse response);

    /**
     * Despite the shared parameter name, each of the five callbacks from here to
     * onFmsGetChatMsgDataRes takes its own fms class, not CommonResponse, so its specific fields
     * are available without a cast.
     */
    void onFmsGetDoctorQueuenNumRes(DoctorQueueNumResponse commonResponse);

    void onFmsDelTemplateHealthGuidanceRes(DelTHealthGuidanceResponse commonResponse);

    void onFmsGetPhoneCaptchaRes(GetPhoneCaptchaResponse commonResponse);

    void onFmsSaveHealthGuidanceNewRes(SaveHealthGuidanceResponse commonResponse);

    void onFmsGetChatMsgDataRes(ChatMsgResponse commonResponse);

    /**
     * VisitUserExitEvent is an event callback placed among the responses; like every event class
     * here, it has no other method it can arrive through.
     */
    void onVisitUserExitEvent(VisitUserExitEvent event);

    /**
     * This web variant, onFmsAcceptTriageRes and onFmsAcceptTriageFromUserRes all take
     * CommonResponse, so which accept path answered is known only from the method invoked.
     */
    void onFmsWebAcceptTriageRes(CommonResponse response);

    /**
     * The final event callbacks receive classes from the events package that appear nowhere else
     * in the interface, including InterpreRoomEvent. The interpreter responses, by contrast, use
     * four dedicated classes for login, entering, leaving rooms and reconnection.
     */
    void onAskPhoneCaptchaEvent(AskPhoneCaptchaEvent event);

    void onCheckPhoneCaptchaEvent(CheckPhoneCaptchaEvent event);

    void onTestJsAskEvent(TestJsAskEvent event);

    void onConsultVisitBeanEvent(ConsultVisitBeanEvent event);

    void onInterpreRoomEvent(InterpreRoomEvent event);


}

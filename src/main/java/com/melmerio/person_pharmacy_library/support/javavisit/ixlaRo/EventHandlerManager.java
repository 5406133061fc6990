/*
 * Relays every client callback to a list of registered IClientEventHandler listeners: each on...
 * method walks the shared Vector in registration order and calls the same-named method on each
 * listener, passing the argument it received. Listeners join through addHandler and leave through
 * removeHandler. getInstance hands out one lazily built shared manager, while the public default
 * constructor can still make separate managers with their own lists. The callbacks fall into two
 * groups, those taking an event object and those named onFms...Res taking a CommonResponse or a
 * more specific response type, and both are relayed the same way. Nothing is filtered, queued or
 * returned, so all handler work runs on whichever thread invokes the manager.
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
import com.melmerio.person_pharmacy_library.support.javavisit.server.IEventHandlerManager;

import java.util.Vector;

/**
 * @目的: 事件管理中心 管理 IClientEventHandler 接口
 **/
public class EventHandlerManager implements IClientEventHandler,IEventHandlerManager {
    //IClientEventHandler

    private Vector<IClientEventHandler> handlers = new Vector<>();
    /**
     * Appends to the end of the list without looking for an existing entry, so a handler
     * registered twice receives every callback twice, and registration order is the order in which
     * handlers are called. A null argument is stored as is, and the first dispatch that reaches
     * that slot throws NullPointerException. Because the manager itself implements
     * IClientEventHandler, adding it to its own list would make every dispatch call back into
     * itself until the stack overflows.
     */
    public void addHandler(IClientEventHandler handler) {
        handlers.addElement(handler);
    }

    /**
     * Removes only the first entry that equals the argument, so a handler added twice is still
     * registered once after one call. Removing a handler that is not in the list leaves the list
     * unchanged and gives no signal, because the boolean result of removeElement is dropped.
     */
    public void removeHandler(IClientEventHandler handler) {
        handlers.removeElement(handler);
    }

    /**
     * Stays null until the first getInstance call and is assigned nowhere else in this class, so
     * once built the shared manager and its handler list are kept for as long as the class stays
     * loaded.
     */
    private static IEventHandlerManager instance = null;
    /**
     * Typed as IEventHandlerManager rather than the concrete class; the first call builds the
     * manager and each later call returns that same object.
     */
    public static IEventHandlerManager getInstance() {
        // Objects created elsewhere with new EventHandlerManager() are not this instance and carry
        // their own handler list, so a handler registered on one of them is never called by
        // dispatches through the shared one.
        if (instance == null) instance = new EventHandlerManager();
        return instance;
    }


    /**
     * When no handler is registered the loop body never runs and the call has no effect; the event
     * is not stored for handlers that register later.
     */
    @Override
    public void onADSubmitAuditEvent(ADSubmitAuditEvent event) {
        // The loop reads handlers.size() and elementAt(i) afresh on each turn instead of working
        // on a snapshot, so a handler added during this pass lands at the end and is called before
        // the loop finishes. If a handler removes itself while being called, every later handler
        // moves down one index, and the loop's next index steps past the one that took its place,
        // which is then not called in this pass.
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onADSubmitAuditEvent(event); }
    }

    /**
     * A handler that throws ends the loop: the exception leaves this method, and the handlers
     * after it in the list are not called for this event.
     */
    @Override
    public void onAskPhoneCaptchaEvent(AskPhoneCaptchaEvent event) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onAskPhoneCaptchaEvent(event); }
    }

    /**
     * Every handler receives the same event reference, so if the event type is mutable, a change
     * one handler makes is seen by all handlers called after it.
     */
    @Override
    public void onCaseHistoryInfoUpdate(CaseHistoryInfoUpdate event) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onCaseHistoryInfoUpdate(event); }
    }

    /**
     * Dispatch is synchronous: this method returns only after every handler has returned, so a
     * slow handler delays both the caller and all handlers behind it.
     */
    @Override
    public void onChangeDoctorStatusEvent(ChangeDoctorStatusEvent event) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onChangeDoctorStatusEvent(event); }
    }

    /**
     * A handler may call back into this manager from inside its callback; that runs a complete
     * nested pass over the list before the outer loop moves on to its next handler.
     */
    @Override
    public void onCheckListUpdate(CheckListUpdate event) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onCheckListUpdate(event); }
    }

    /**
     * The Back, plain and New captcha-check callbacks are three separate interface methods; a
     * handler receives only the one the caller invokes, and this manager never turns one into
     * another.
     */
    @Override
    public void onCheckPhoneCaptchaBackEvent(CheckPhoneCaptchaBackEvent event) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onCheckPhoneCaptchaBackEvent(event); }
    }

    @Override
    public void onCheckPhoneCaptchaEvent(CheckPhoneCaptchaEvent event) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onCheckPhoneCaptchaEvent(event); }
    }

    @Override
    public void onCheckPhoneCaptchaNewEvent(CheckPhoneCaptchaNewEvent event) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onCheckPhoneCaptchaNewEvent(event); }
    }

    /**
     * The matching result arrives through onFmsChangeCameraRes with a CommonResponse; this event
     * callback does not trigger it, and any link between the two comes from whoever calls the
     * manager.
     */
    @Override
    public void onClientChangeCameraEvent(ClientChangeCameraEvent event) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onClientChangeCameraEvent(event); }
    }

    @Override
    public void onClientChangeMediaBackEvent(ClientChangeMediaBackEvent event) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onClientChangeMediaBackEvent(event); }
    }

    /**
     * Paired in naming with onClientChangeMediaBackEvent just above and with the two
     * onFmsChangeMedia...Res callbacks further down, yet each of the four is dispatched on its
     * own.
     */
    @Override
    public void onClientChangeMediaEvent(ClientChangeMediaEvent event) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onClientChangeMediaEvent(event); }
    }

    @Override
    public void onClientOpenHumanBodyEvent(ClientOpenHumanBodyEvent event) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onClientOpenHumanBodyEvent(event); }
    }

    @Override
    public void onConsultVisitBeanEvent(ConsultVisitBeanEvent event) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onConsultVisitBeanEvent(event); }
    }

    /**
     * Deleting treatment info is reported here with the event object and separately through
     * onFmsDelTreatmentInfoRes with a DelTreatmentInfoResponse; a handler that wants both must
     * implement both.
     */
    @Override
    public void onDelTreatmentInfoEvent(DelTreatmentInfoEvent event) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onDelTreatmentInfoEvent(event); }
    }

    /**
     * Methods ending in Update, like this one, are relayed exactly like the ...Event methods; the
     * suffix makes no difference to how the manager dispatches them.
     */
    @Override
    public void onDiagnoseUpdate(DiagnoseUpdate event) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onDiagnoseUpdate(event); }
    }

    /**
     * The manager holds no connection state of its own and leaves its handler list untouched on a
     * disconnect, so listeners stay registered and keep receiving callbacks after a later
     * reconnect.
     */
    @Override
    public void onDisconnectEvent(DisconnectEvent event) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onDisconnectEvent(event); }
    }

    @Override
    public void onDoctorAcceptTriageEvent(DoctorAcceptTriageEvent event) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onDoctorAcceptTriageEvent(event); }
    }

    @Override
    public void onDoctorAcceptUserEvent(DoctorAcceptUserEvent event) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onDoctorAcceptUserEvent(event); }
    }

    @Override
    public void onDoctorAddHerbsRecipeEvent(DoctorAddHerbsRecipeEvent event) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onDoctorAddHerbsRecipeEvent(event); }
    }

    /**
     * The herbs and western recipe events stay separate here, and their save results come back
     * through different response types, SaveHerbsRecipeResponse and SaveWesternRecipeResponse.
     */
    @Override
    public void onDoctorAddWesternRecipeEvent(DoctorAddWesternRecipeEvent event) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onDoctorAddWesternRecipeEvent(event); }
    }

    @Override
    public void onDoctorApplyAssistRecipeEvent(DoctorApplyAssistRecipeEvent event) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onDoctorApplyAssistRecipeEvent(event); }
    }

    /**
     * Applying for triage has an event callback here and a result callback, onFmsApplyTriageRes,
     * whose argument is an ApplyTriageBackResponse rather than a CommonResponse.
     */
    @Override
    public void onDoctorApplyTriageEvent(DoctorApplyTriageEvent event) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onDoctorApplyTriageEvent(event); }
    }

    @Override
    public void onDoctorApplyTriageToUserEvent(DoctorApplyTriageToUserEvent event) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onDoctorApplyTriageToUserEvent(event); }
    }

    @Override
    public void onDoctorAuditAssistRecipeEvent(DoctorAuditAssistRecipeEvent event) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onDoctorAuditAssistRecipeEvent(event); }
    }

    @Override
    public void onDoctorCancelApplyTriageEvent(DoctorCancelApplyTriageEvent event) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onDoctorCancelApplyTriageEvent(event); }
    }

    @Override
    public void onDoctorGetLocationEvent(DoctorGetLocationEvent event) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onDoctorGetLocationEvent(event); }
    }

    @Override
    public void onDoctorInvalidWesternRecipeEvent(DoctorInvalidWesternRecipeEvent event) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onDoctorInvalidWesternRecipeEvent(event); }
    }

    /**
     * Doctor reconnection is reported through this event, onDoctorReconnectionUpdate and
     * onFmsDoctorReconnectionRes; the manager does not link or order the three, so any sequence
     * between them comes from the caller.
     */
    @Override
    public void onDoctorReconnectingEvent(DoctorReconnectingEvent event) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onDoctorReconnectingEvent(event); }
    }

    @Override
    public void onDoctorReconnectionUpdate(DoctorReconnectionUpdate event) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onDoctorReconnectionUpdate(event); }
    }

    @Override
    public void onDoctorRejectTriageEvent(DoctorRejectTriageEvent event) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onDoctorRejectTriageEvent(event); }
    }

    @Override
    public void onDoctorSaveCaseAllergyInfoEvent(DoctorSaveCaseAllergyInfoEvent event) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onDoctorSaveCaseAllergyInfoEvent(event); }
    }

    @Override
    public void onDoctorSaveCaseHistoryInfoEvent(DoctorSaveCaseHistoryInfoEvent event) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onDoctorSaveCaseHistoryInfoEvent(event); }
    }

    /**
     * Stopping a visit has several separate notifications, this one, onUserStopVisitEvent and
     * onTriageUserStopVisitEvent; a handler interested in every kind of stop has to implement each
     * of them.
     */
    @Override
    public void onDoctorStopVisitEvent(DoctorStopVisitEvent event) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onDoctorStopVisitEvent(event); }
    }

    @Override
    public void onDoctorSubmitAuditEvent(DoctorSubmitAuditEvent event) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onDoctorSubmitAuditEvent(event); }
    }

    @Override
    public void onDoctorTriageUserEvent(DoctorTriageUserEvent event) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onDoctorTriageUserEvent(event); }
    }

    @Override
    public void onDoctorUpdatePersonInfoEvent(DoctorUpdatePersonInfoEvent event) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onDoctorUpdatePersonInfoEvent(event); }
    }

    @Override
    public void onDoctorVideoInfoEvent(DoctorVideoInfoEvent event) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onDoctorVideoInfoEvent(event); }
    }

    @Override
    public void onDrawHumanBodyEvent(DrawHumanBodyEvent event) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onDrawHumanBodyEvent(event); }
    }

    @Override
    public void onDrugAllergyUpdate(DrugAllergyUpdate event) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onDrugAllergyUpdate(event); }
    }

    @Override
    public void onEditTreatmentInfoEvent(EditTreatmentInfoEvent event) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onEditTreatmentInfoEvent(event); }
    }

    @Override
    public void onFMSPersonModifyEvent(FMSPersonModifyEvent event) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onFMSPersonModifyEvent(event); }
    }

    @Override
    public void onGetUserLocationBackEvent(GetUserLocationBackEvent event) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onGetUserLocationBackEvent(event); }
    }

    @Override
    public void onHealthGuidanceUpdate(HealthGuidanceUpdate event) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onHealthGuidanceUpdate(event); }
    }

    /**
     * The interpreter room path uses this single event plus four result callbacks, each with its
     * own response type, further down.
     */
    @Override
    public void onInterpreRoomEvent(InterpreRoomEvent event) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onInterpreRoomEvent(event); }
    }

    @Override
    public void onMessageToTargetEvent(MessageToTargetEvent event) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onMessageToTargetEvent(event); }
    }

    @Override
    public void onNewVisitInfoBeanUpdate(NewVisitInfoBeanUpdate event) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onNewVisitInfoBeanUpdate(event); }
    }

    @Override
    public void onOpenHumanBodyEvent(OpenHumanBodyEvent event) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onOpenHumanBodyEvent(event); }
    }

    /**
     * Incoming chat messages arrive here, while the result of sending one comes through
     * onFmsSendChatMessageRes with an FMSChatResponse, so sending and receiving use different
     * handler methods.
     */
    @Override
    public void onReceiveChatMsgEvent(ReceiveChatMsgEvent event) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onReceiveChatMsgEvent(event); }
    }

    @Override
    public void onRecipeChangeEvent(RecipeChangeEvent event) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onRecipeChangeEvent(event); }
    }

    @Override
    public void onRequestPhoneCaptchaEvent(RequestPhoneCaptchaEvent event) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onRequestPhoneCaptchaEvent(event); }
    }

    @Override
    public void onRequestPhoneNumVerifyBackHandEvent(RequestPhoneNumVerifyBackHandEvent event) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onRequestPhoneNumVerifyBackHandEvent(event); }
    }

    @Override
    public void onRequestPhoneNumVerifyEvent(RequestPhoneNumVerifyEvent event) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onRequestPhoneNumVerifyEvent(event); }
    }

    @Override
    public void onSaveExaminationEvent(SaveExaminationEvent event) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onSaveExaminationEvent(event); }
    }

    @Override
    public void onSaveHealthGuidanceEvent(SaveHealthGuidanceEvent event) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onSaveHealthGuidanceEvent(event); }
    }

    @Override
    public void onSaveInpatientProposalEvent(SaveInpatientProposalEvent event) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onSaveInpatientProposalEvent(event); }
    }

    @Override
    public void onSaveTreatmentInfoEvent(SaveTreatmentInfoEvent event) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onSaveTreatmentInfoEvent(event); }
    }

    @Override
    public void onSaveTriageEvent(SaveTriageEvent event) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onSaveTriageEvent(event); }
    }

    @Override
    public void onSendMessageToOtherEvent(SendMessageToOtherEvent event) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onSendMessageToOtherEvent(event); }
    }

    /**
     * Only a notification: the manager keeps dispatching as usual and does not stop or clear
     * anything when this callback is relayed.
     */
    @Override
    public void onServerMaintenanceEvent(ServerMaintenanceEvent event) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onServerMaintenanceEvent(event); }
    }

    @Override
    public void onStartVisitEvent(StartVisitEvent event) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onStartVisitEvent(event); }
    }

    @Override
    public void onTestJsAskEvent(TestJsAskEvent event) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onTestJsAskEvent(event); }
    }

    @Override
    public void onTriageUserStopVisitEvent(TriageUserStopVisitEvent event) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onTriageUserStopVisitEvent(event); }
    }

    @Override
    public void onUpdateCaseHistoryInfoEvent(UpdateCaseHistoryInfoEvent event) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onUpdateCaseHistoryInfoEvent(event); }
    }

    @Override
    public void onUserAcceptTriageEvent(UserAcceptTriageEvent event) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onUserAcceptTriageEvent(event); }
    }

    /**
     * User reconnection mirrors the doctor path: this event, onUserReconnectionUpdate and
     * onFmsUserReconnectionRes are three independent relays with no ordering enforced here.
     */
    @Override
    public void onUserReconnectingEvent(UserReconnectingEvent event) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onUserReconnectingEvent(event); }
    }

    @Override
    public void onUserReconnectionUpdate(UserReconnectionUpdate event) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onUserReconnectionUpdate(event); }
    }

    @Override
    public void onUserRejectTriageEvent(UserRejectTriageEvent event) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onUserRejectTriageEvent(event); }
    }

    @Override
    public void onUserStopVisitEvent(UserStopVisitEvent event) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onUserStopVisitEvent(event); }
    }

    @Override
    public void onUserUpdatePersonInfoEvent(UserUpdatePersonInfoEvent event) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onUserUpdatePersonInfoEvent(event); }
    }

    /**
     * Cached visit data arrives here as an event and through onFmsGetVisitCacheDataRes as a
     * VisitCacheDataResponse; both go to every handler, so a handler implementing both sees the
     * data through two calls.
     */
    @Override
    public void onVisitCacheDataEvent(VisitCacheDataEvent event) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onVisitCacheDataEvent(event); }
    }

    @Override
    public void onVisitEndSoonEvent(VisitEndSoonEvent event) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onVisitEndSoonEvent(event); }
    }

    @Override
    public void onVisitInfoBeanEvent(VisitInfoBeanEvent event) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onVisitInfoBeanEvent(event); }
    }

    @Override
    public void onVisitUserExitEvent(VisitUserExitEvent event) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onVisitUserExitEvent(event); }
    }

    @Override
    public void onWaitNumEvent(WaitNumEvent event) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onWaitNumEvent(event); }
    }

    /**
     * This is the last event-object callback; the methods after it relay server responses instead.
     */
    @Override
    public void onWaitUserEvent(WaitUserEvent event) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onWaitUserEvent(event); }
    }

    /**
     * Most response callbacks take the generic CommonResponse, so a handler has to tell results
     * apart by which method was called, not by the argument type.
     */
    @Override
    public void onFmsAcceptTriageRes(CommonResponse res) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onFmsAcceptTriageRes(res); }
    }

    @Override
    public void onFmsAcceptTriageFromUserRes(CommonResponse res) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onFmsAcceptTriageFromUserRes(res); }
    }

    @Override
    public void onFmsAddHerbsRecipeRes(CommonResponse res) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onFmsAddHerbsRecipeRes(res); }
    }

    @Override
    public void onFmsAddUploadImageRes(CommonResponse res) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onFmsAddUploadImageRes(res); }
    }

    @Override
    public void onFmsAddWesternRecipeRes(CommonResponse res) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onFmsAddWesternRecipeRes(res); }
    }

    @Override
    public void onFmsAfterUploadPhotoRes(CommonResponse res) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onFmsAfterUploadPhotoRes(res); }
    }

    /**
     * LoginResponse is the argument type for five login callbacks (app doctor, app user, doctor,
     * user and web doctor), while the FMS user and web user logins take FmsLoginResponse, so one
     * handler method signature cannot cover every login result.
     */
    @Override
    public void onFmsAppDoctorLoginWithCheckValidRes(LoginResponse res) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onFmsAppDoctorLoginWithCheckValidRes(res); }
    }

    @Override
    public void onFmsAppUserLoginWithCheckValidRes(LoginResponse res) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onFmsAppUserLoginWithCheckValidRes(res); }
    }

    @Override
    public void onFmsApplyAssistRecipeRes(CommonResponse res) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onFmsApplyAssistRecipeRes(res); }
    }

    /**
     * ApplyTriageBackResponse is shared by this callback and onFmsApplyTriageToUserRes; the
     * cancel, reject and accept triage results all take CommonResponse.
     */
    @Override
    public void onFmsApplyTriageRes(ApplyTriageBackResponse res) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onFmsApplyTriageRes(res); }
    }

    @Override
    public void onFmsApplyTriageToUserRes(ApplyTriageBackResponse res) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onFmsApplyTriageToUserRes(res); }
    }

    @Override
    public void onFmsAskPhoneCaptchaRes(AskPhoneCaptchaResponse res) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onFmsAskPhoneCaptchaRes(res); }
    }

    @Override
    public void onFmsAssistDoctorSubmitAuditRes(CommonResponse res) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onFmsAssistDoctorSubmitAuditRes(res); }
    }

    /**
     * Unlike most New variants, this one and its older counterpart both take CommonResponse, as do
     * the New and plain variants of SaveDiagnose, UpdateDrugAllergy and InvalidWesternRecipe, so
     * in these four pairs only the method name tells them apart.
     */
    @Override
    public void onFmsAssistDoctorSubmitAuditNewRes(CommonResponse res) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onFmsAssistDoctorSubmitAuditNewRes(res); }
    }

    @Override
    public void onFmsAuditAssistRecipeRes(CommonResponse res) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onFmsAuditAssistRecipeRes(res); }
    }

    @Override
    public void onFmsAuditDoctorFinishAuditRes(CommonResponse res) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onFmsAuditDoctorFinishAuditRes(res); }
    }

    /**
     * The audit doctor path has its own login and reconnection response types,
     * AuditDoctorLoginResponse and AuditDoctorReconnectionResponse, distinct from LoginResponse
     * and DoctorReconnectionResponse.
     */
    @Override
    public void onFmsAuditDoctorLoginRes(AuditDoctorLoginResponse res) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onFmsAuditDoctorLoginRes(res); }
    }

    @Override
    public void onFmsAuditDoctorNoPassAuditRes(CommonResponse res) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onFmsAuditDoctorNoPassAuditRes(res); }
    }

    @Override
    public void onFmsAuditDoctorReconnectionRes(AuditDoctorReconnectionResponse res) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onFmsAuditDoctorReconnectionRes(res); }
    }

    @Override
    public void onFmsCancelApplyTriageRes(CommonResponse res) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onFmsCancelApplyTriageRes(res); }
    }

    @Override
    public void onFmsChangeCameraRes(CommonResponse res) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onFmsChangeCameraRes(res); }
    }

    @Override
    public void onFmsChangeDoctorStatusRes(CommonResponse res) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onFmsChangeDoctorStatusRes(res); }
    }

    @Override
    public void onFmsChangeMediaRes(CommonResponse res) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onFmsChangeMediaRes(res); }
    }

    @Override
    public void onFmsChangeMediaBackRes(CommonResponse res) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onFmsChangeMediaBackRes(res); }
    }

    /**
     * The plain and Back captcha-check results take CommonResponse, while the New one takes
     * CheckPhoneCaptchaNewResponse.
     */
    @Override
    public void onFmsCheckPhoneCaptchaRes(CommonResponse res) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onFmsCheckPhoneCaptchaRes(res); }
    }

    @Override
    public void onFmsCheckPhoneCaptchaBackRes(CommonResponse res) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onFmsCheckPhoneCaptchaBackRes(res); }
    }

    @Override
    public void onFmsCheckPhoneCaptchaNewRes(CheckPhoneCaptchaNewResponse res) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onFmsCheckPhoneCaptchaNewRes(res); }
    }

    @Override
    public void onFmsConnectHandRes(CommonResponse res) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onFmsConnectHandRes(res); }
    }

    @Override
    public void onFmsConsultAppraiseRes(CommonResponse res) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onFmsConsultAppraiseRes(res); }
    }

    @Override
    public void onFmsDelHealthGuidanceRes(CommonResponse res) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onFmsDelHealthGuidanceRes(res); }
    }

    /**
     * UniquekeyResponse is shared by five herbs-related results: deleting and saving often-used
     * herbs, deleting and saving template herbs recipes, and the onFmsInvalidRecipeHerbsRes
     * callback.
     */
    @Override
    public void onFmsDelOftenHerbsRes(UniquekeyResponse res) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onFmsDelOftenHerbsRes(res); }
    }

    /**
     * Deleting a template health guidance yields its own DelTHealthGuidanceResponse, whereas
     * onFmsDelHealthGuidanceRes just above receives a plain CommonResponse.
     */
    @Override
    public void onFmsDelTemplateHealthGuidanceRes(DelTHealthGuidanceResponse res) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onFmsDelTemplateHealthGuidanceRes(res); }
    }

    @Override
    public void onFmsDelTemplateRecipeHerbsRes(UniquekeyResponse res) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onFmsDelTemplateRecipeHerbsRes(res); }
    }

    @Override
    public void onFmsDelTreatmentInfoRes(DelTreatmentInfoResponse res) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onFmsDelTreatmentInfoRes(res); }
    }

    /**
     * The plain invite result takes DoctorInviteUserResponse, while the two WithOther variants
     * below share FMSInviteResponse.
     */
    @Override
    public void onFmsDoctorInviteUserRes(DoctorInviteUserResponse res) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onFmsDoctorInviteUserRes(res); }
    }

    @Override
    public void onFmsDoctorInviteUserWithOtherRes(FMSInviteResponse res) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onFmsDoctorInviteUserWithOtherRes(res); }
    }

    @Override
    public void onFmsDoctorInviteUserWithOther2Res(FMSInviteResponse res) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onFmsDoctorInviteUserWithOther2Res(res); }
    }

    @Override
    public void onFmsDoctorLoginRes(LoginResponse res) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onFmsDoctorLoginRes(res); }
    }

    @Override
    public void onFmsDoctorModifyInfoRes(CommonResponse res) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onFmsDoctorModifyInfoRes(res); }
    }

    @Override
    public void onFmsDoctorReconnectionRes(DoctorReconnectionResponse res) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onFmsDoctorReconnectionRes(res); }
    }

    @Override
    public void onFmsDoctorRemoveFmsUserRes(CommonResponse res) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onFmsDoctorRemoveFmsUserRes(res); }
    }

    @Override
    public void onFmsDoctorStopVisitRes(CommonResponse res) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onFmsDoctorStopVisitRes(res); }
    }

    @Override
    public void onFmsDoctorSubmitAuditRes(CommonResponse res) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onFmsDoctorSubmitAuditRes(res); }
    }

    @Override
    public void onFmsDoctorUpdatePersonConsultInfoRes(CommonResponse res) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onFmsDoctorUpdatePersonConsultInfoRes(res); }
    }

    @Override
    public void onFmsDrawHumanBodyRes(DrawHumanBodyResponse res) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onFmsDrawHumanBodyRes(res); }
    }

    @Override
    public void onFmsEditTreatmentInfoRes(EditTreatmentInfoResponse res) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onFmsEditTreatmentInfoRes(res); }
    }

    /**
     * Each dispatch method must exist on IClientEventHandler, because the loop calls it through
     * that type; since this class implements that interface and is not abstract, adding a callback
     * there also requires a matching relay here before the class compiles again.
     */
    @Override
    public void onFmsFmsStartVisitRes(CommonResponse res) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onFmsFmsStartVisitRes(res); }
    }

    @Override
    public void onFmsFmsUserLoginRes(FmsLoginResponse res) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onFmsFmsUserLoginRes(res); }
    }

    @Override
    public void onFmsFmsUserStopListenRes(CommonResponse res) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onFmsFmsUserStopListenRes(res); }
    }

    /**
     * The ultrasound and ECG lookups by serial number each have their own response type, while
     * invalidating either one reports back with a CommonResponse.
     */
    @Override
    public void onFmsGetApplyBultrasoundBySerialNoRes(GetApplyBultrasoundBySerialNoResponse res) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onFmsGetApplyBultrasoundBySerialNoRes(res); }
    }

    @Override
    public void onFmsGetApplyECGBySerialNoRes(GetApplyECGBySerialNoResponse res) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onFmsGetApplyECGBySerialNoRes(res); }
    }

    /**
     * DoctorClientDataResponse is shared by three results: the audit doctor list, the doctor list
     * and the doctor search.
     */
    @Override
    public void onFmsGetAuditDoctorListRes(DoctorClientDataResponse res) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onFmsGetAuditDoctorListRes(res); }
    }

    @Override
    public void onFmsGetChatMsgDataRes(ChatMsgResponse res) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onFmsGetChatMsgDataRes(res); }
    }

    @Override
    public void onFmsGetCheckItemRes(GetCheckItemResponse res) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onFmsGetCheckItemRes(res); }
    }

    @Override
    public void onFmsGetCheckItemByKeyRes(GetCheckItemByKeyResponse res) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onFmsGetCheckItemByKeyRes(res); }
    }

    @Override
    public void onFmsGetConsultVisitListRes(ConsultVisitListResponse res) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onFmsGetConsultVisitListRes(res); }
    }

    @Override
    public void onFmsGetDiagnoseListRes(DiagnoseListResponse res) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onFmsGetDiagnoseListRes(res); }
    }

    @Override
    public void onFmsGetDoctorListRes(DoctorClientDataResponse res) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onFmsGetDoctorListRes(res); }
    }

    /**
     * The queue-number query returns a DoctorQueueNumResponse, while onFmsUpdateDoctorQueueRes
     * receives only a CommonResponse.
     */
    @Override
    public void onFmsGetDoctorQueuenNumRes(DoctorQueueNumResponse res) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onFmsGetDoctorQueuenNumRes(res); }
    }

    @Override
    public void onFmsGetExaminationListRes(GetExaminationListResponse res) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onFmsGetExaminationListRes(res); }
    }

    /**
     * Fetching the visit info bean yields a VisitInfoBeanResponse, while
     * onFmsUpdateFMSVisitInfoBeanRes reports back with a CommonResponse.
     */
    @Override
    public void onFmsGetFMSVisitInfoBeanRes(VisitInfoBeanResponse res) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onFmsGetFMSVisitInfoBeanRes(res); }
    }

    @Override
    public void onFmsGetHealthMedicineRes(GetHealthMedicineResponse res) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onFmsGetHealthMedicineRes(res); }
    }

    @Override
    public void onFmsGetInitDataByDoctorRes(GetInitDataByDoctorResponse res) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onFmsGetInitDataByDoctorRes(res); }
    }

    /**
     * The doctor and pharmacy init-data results are separate methods with separate response types,
     * so a handler that serves both sides implements both.
     */
    @Override
    public void onFmsGetInitDataByPharmacyRes(GetInitDataByPharmacyResponse res) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onFmsGetInitDataByPharmacyRes(res); }
    }

    @Override
    public void onFmsGetLocationRes(CommonResponse res) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onFmsGetLocationRes(res); }
    }

    @Override
    public void onFmsGetPhoneCaptchaRes(GetPhoneCaptchaResponse res) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onFmsGetPhoneCaptchaRes(res); }
    }

    @Override
    public void onFmsGetRecipeCountRes(GetRecipeCountResponse res) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onFmsGetRecipeCountRes(res); }
    }

    @Override
    public void onFmsGetTemplateHealthGuidanceRes(GetTemplateHealthGuidanceResponse res) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onFmsGetTemplateHealthGuidanceRes(res); }
    }

    /**
     * The third-party token result carries a ThirdPartyResponse, while
     * onFmsSendDataToThirdPartyRes receives a CommonResponse.
     */
    @Override
    public void onFmsGetThirdPartyTokenRes(ThirdPartyResponse res) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onFmsGetThirdPartyTokenRes(res); }
    }

    @Override
    public void onFmsGetVisitCacheDataRes(VisitCacheDataResponse res) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onFmsGetVisitCacheDataRes(res); }
    }

    @Override
    public void onFmsGetVisitInfoListRes(VisitInfoListResponse res) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onFmsGetVisitInfoListRes(res); }
    }

    @Override
    public void onFmsGetVisitTimesRes(FMSVisitTimesResponse res) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onFmsGetVisitTimesRes(res); }
    }

    @Override
    public void onFmsGetWaitVisitsListRes(WaitVisitsListResponse res) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onFmsGetWaitVisitsListRes(res); }
    }

    @Override
    public void onFmsGetYiZuServerDataRes(YiZuServerDataResponse res) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onFmsGetYiZuServerDataRes(res); }
    }

    @Override
    public void onFmsGiveDoctorVisitTimeRes(CommonResponse res) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onFmsGiveDoctorVisitTimeRes(res); }
    }

    /**
     * Each of the four interpreter results (enter room, reconnection, leave rooms, login) has a
     * response type of its own.
     */
    @Override
    public void onFmsInterpreEnterRoomRes(InterpreEnterRoomResponse res) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onFmsInterpreEnterRoomRes(res); }
    }

    @Override
    public void onFmsInterpreReconnectionRes(InterpreReconnectionResponse res) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onFmsInterpreReconnectionRes(res); }
    }

    @Override
    public void onFmsInterpreUserLeaveRoomsRes(InterpreUserLeaveRoomsResponse res) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onFmsInterpreUserLeaveRoomsRes(res); }
    }

    @Override
    public void onFmsInterpreUserLoginRes(InterpreUserLoginResponse res) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onFmsInterpreUserLoginRes(res); }
    }

    @Override
    public void onFmsInvalidApplyBultrasoundResponseRes(CommonResponse res) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onFmsInvalidApplyBultrasoundResponseRes(res); }
    }

    @Override
    public void onFmsInvalidApplyEcgResponseRes(CommonResponse res) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onFmsInvalidApplyEcgResponseRes(res); }
    }

    @Override
    public void onFmsInvalidHerbsRecipeRes(CommonResponse res) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onFmsInvalidHerbsRecipeRes(res); }
    }

    /**
     * onFmsInvalidHerbsRecipeRes just above takes CommonResponse and this similarly named method
     * takes UniquekeyResponse; they are separate interface methods, and a handler that implements
     * one of the pair is not called for the other.
     */
    @Override
    public void onFmsInvalidRecipeHerbsRes(UniquekeyResponse res) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onFmsInvalidRecipeHerbsRes(res); }
    }

    @Override
    public void onFmsInvalidWesternRecipeRes(CommonResponse res) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onFmsInvalidWesternRecipeRes(res); }
    }

    @Override
    public void onFmsInvalidWesternRecipeNewRes(CommonResponse res) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onFmsInvalidWesternRecipeNewRes(res); }
    }

    @Override
    public void onFmsIsAllowLeaveRes(IsAllowLeaveResponse res) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onFmsIsAllowLeaveRes(res); }
    }

    /**
     * The plain open-human-body result takes CommonResponse and the New one takes
     * OpenHumanBodyResponse, so handlers that need the richer data must implement the New method.
     */
    @Override
    public void onFmsOpenHumanBodyRes(CommonResponse res) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onFmsOpenHumanBodyRes(res); }
    }

    @Override
    public void onFmsOpenHumanBodyNewRes(OpenHumanBodyResponse res) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onFmsOpenHumanBodyNewRes(res); }
    }

    @Override
    public void onFmsRejectApplyTriageFromUserRes(CommonResponse res) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onFmsRejectApplyTriageFromUserRes(res); }
    }

    @Override
    public void onFmsRejectTriageRes(CommonResponse res) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onFmsRejectTriageRes(res); }
    }

    @Override
    public void onFmsRequestPhoneCaptchaRes(CommonResponse res) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onFmsRequestPhoneCaptchaRes(res); }
    }

    @Override
    public void onFmsRequestPhoneNumVerifyRes(CommonResponse res) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onFmsRequestPhoneNumVerifyRes(res); }
    }

    @Override
    public void onFmsRequestPhoneNumVerifyBackHandRes(CommonResponse res) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onFmsRequestPhoneNumVerifyBackHandRes(res); }
    }

    @Override
    public void onFmsRequestStartInstantVisitRes(CommonResponse res) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onFmsRequestStartInstantVisitRes(res); }
    }

    @Override
    public void onFmsResetWaitVisitsRes(CommonResponse res) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onFmsResetWaitVisitsRes(res); }
    }

    @Override
    public void onFmsSafeExitRes(CommonResponse res) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onFmsSafeExitRes(res); }
    }

    @Override
    public void onFmsSaveCaseAllergyInfoRes(CommonResponse res) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onFmsSaveCaseAllergyInfoRes(res); }
    }

    @Override
    public void onFmsSaveCrbCardRes(CommonResponse res) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onFmsSaveCrbCardRes(res); }
    }

    @Override
    public void onFmsSaveDiagnoseRes(CommonResponse res) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onFmsSaveDiagnoseRes(res); }
    }

    @Override
    public void onFmsSaveDiagnoseNewRes(CommonResponse res) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onFmsSaveDiagnoseNewRes(res); }
    }

    /**
     * The plain save-examination result takes CommonResponse, while the New variant takes
     * SaveExaminationResponse.
     */
    @Override
    public void onFmsSaveExaminationRes(CommonResponse res) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onFmsSaveExaminationRes(res); }
    }

    @Override
    public void onFmsSaveExaminationNewRes(SaveExaminationResponse res) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onFmsSaveExaminationNewRes(res); }
    }

    /**
     * The plain save-health-guidance result takes CommonResponse, while the New variant takes
     * SaveHealthGuidanceResponse.
     */
    @Override
    public void onFmsSaveHealthGuidanceRes(CommonResponse res) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onFmsSaveHealthGuidanceRes(res); }
    }

    @Override
    public void onFmsSaveHealthGuidanceNewRes(SaveHealthGuidanceResponse res) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onFmsSaveHealthGuidanceNewRes(res); }
    }

    @Override
    public void onFmsSaveHerbsRecipeRes(SaveHerbsRecipeResponse res) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onFmsSaveHerbsRecipeRes(res); }
    }

    @Override
    public void onFmsSaveInpatientProposalRes(SaveInpatientProposalResponse res) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onFmsSaveInpatientProposalRes(res); }
    }

    @Override
    public void onFmsSaveOftenHerbsRes(UniquekeyResponse res) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onFmsSaveOftenHerbsRes(res); }
    }

    /**
     * Saving or updating an ultrasound or ECG application returns SaveOrUpdateApplyBResponse and
     * SaveOrUpdateApplyEcgResponse respectively.
     */
    @Override
    public void onFmsSaveOrUpdateApplyBultrasoundRes(SaveOrUpdateApplyBResponse res) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onFmsSaveOrUpdateApplyBultrasoundRes(res); }
    }

    @Override
    public void onFmsSaveOrUpdateApplyEcgRes(SaveOrUpdateApplyEcgResponse res) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onFmsSaveOrUpdateApplyEcgRes(res); }
    }

    /**
     * Saving a template health guidance returns SaveTHealthGuidanceResponse, while the
     * set-template result, onFmsSetTemplateHealthGuidanceRes, takes CommonResponse.
     */
    @Override
    public void onFmsSaveTemplateHealthGuidanceRes(SaveTHealthGuidanceResponse res) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onFmsSaveTemplateHealthGuidanceRes(res); }
    }

    @Override
    public void onFmsSaveTemplateRecipeHerbsRes(UniquekeyResponse res) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onFmsSaveTemplateRecipeHerbsRes(res); }
    }

    @Override
    public void onFmsSaveTreatmentInfoRes(SaveTreatmentInfoResponse res) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onFmsSaveTreatmentInfoRes(res); }
    }

    @Override
    public void onFmsSaveTriageRes(SaveTriageResponse res) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onFmsSaveTriageRes(res); }
    }

    @Override
    public void onFmsSaveWesternRecipeRes(SaveWesternRecipeResponse res) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onFmsSaveWesternRecipeRes(res); }
    }

    @Override
    public void onFmsSearchDoctorRes(DoctorClientDataResponse res) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onFmsSearchDoctorRes(res); }
    }

    @Override
    public void onFmsSendChatMessageRes(FMSChatResponse res) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onFmsSendChatMessageRes(res); }
    }

    @Override
    public void onFmsSendDataToThirdPartyRes(CommonResponse res) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onFmsSendDataToThirdPartyRes(res); }
    }

    @Override
    public void onFmsSendMessageToOtherRes(SendMessageToOtherResponse res) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onFmsSendMessageToOtherRes(res); }
    }

    @Override
    public void onFmsSendMessageToTargetRes(CommonResponse res) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onFmsSendMessageToTargetRes(res); }
    }

    @Override
    public void onFmsSetChatFilePathRes(CommonResponse res) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onFmsSetChatFilePathRes(res); }
    }

    @Override
    public void onFmsSetSystemInfomationRes(CommonResponse res) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onFmsSetSystemInfomationRes(res); }
    }

    @Override
    public void onFmsSetTemplateHealthGuidanceRes(CommonResponse res) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onFmsSetTemplateHealthGuidanceRes(res); }
    }

    /**
     * The start and stop results for adding herbs and western recipes are four separate callbacks,
     * all taking CommonResponse.
     */
    @Override
    public void onFmsStartAddHerbsRecipeRes(CommonResponse res) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onFmsStartAddHerbsRecipeRes(res); }
    }

    @Override
    public void onFmsStartAddWesternRecipeRes(CommonResponse res) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onFmsStartAddWesternRecipeRes(res); }
    }

    @Override
    public void onFmsStopAddHerbsRecipeRes(CommonResponse res) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onFmsStopAddHerbsRecipeRes(res); }
    }

    @Override
    public void onFmsStopAddWesternRecipeRes(CommonResponse res) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onFmsStopAddWesternRecipeRes(res); }
    }

    @Override
    public void onFmsTestJsAskRes(TestJsAskResponse res) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onFmsTestJsAskRes(res); }
    }

    @Override
    public void onFmsTrueStopVisitRes(TrueStopVisitResponse res) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onFmsTrueStopVisitRes(res); }
    }

    @Override
    public void onFmsUpdateAccountRes(UpdateAccountResponse res) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onFmsUpdateAccountRes(res); }
    }

    /**
     * The plain case-history update result takes CommonResponse and the New variant takes
     * UpdateCaseHistoryInfoResponse.
     */
    @Override
    public void onFmsUpdateCaseHistoryInfoRes(CommonResponse res) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onFmsUpdateCaseHistoryInfoRes(res); }
    }

    @Override
    public void onFmsUpdateCaseHistoryInfoNewRes(UpdateCaseHistoryInfoResponse res) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onFmsUpdateCaseHistoryInfoNewRes(res); }
    }

    @Override
    public void onFmsUpdateCheckListRes(CommonResponse res) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onFmsUpdateCheckListRes(res); }
    }

    @Override
    public void onFmsUpdateDoctorQueueRes(CommonResponse res) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onFmsUpdateDoctorQueueRes(res); }
    }

    @Override
    public void onFmsUpdateDrugAllergyRes(CommonResponse res) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onFmsUpdateDrugAllergyRes(res); }
    }

    @Override
    public void onFmsUpdateDrugAllergyNewRes(CommonResponse res) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onFmsUpdateDrugAllergyNewRes(res); }
    }

    @Override
    public void onFmsUpdateEndConsultRes(CommonResponse res) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onFmsUpdateEndConsultRes(res); }
    }

    @Override
    public void onFmsUpdateFMSVisitInfoBeanRes(CommonResponse res) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onFmsUpdateFMSVisitInfoBeanRes(res); }
    }

    @Override
    public void onFmsUpdateHealthGuidanceRes(CommonResponse res) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onFmsUpdateHealthGuidanceRes(res); }
    }

    @Override
    public void onFmsUpdateMemoryWordRes(UpdateMemoryWordResponse res) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onFmsUpdateMemoryWordRes(res); }
    }

    @Override
    public void onFmsUpdateWithoutRecipeRes(CommonResponse res) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onFmsUpdateWithoutRecipeRes(res); }
    }

    @Override
    public void onFmsUserBackLocationInfoRes(CommonResponse res) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onFmsUserBackLocationInfoRes(res); }
    }

    /**
     * One of the five LoginResponse callbacks; handlers of user login must pick between this and
     * the FmsLoginResponse callbacks by method.
     */
    @Override
    public void onFmsUserLoginRes(LoginResponse res) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onFmsUserLoginRes(res); }
    }

    @Override
    public void onFmsUserReconnectionRes(UserReconnectionResponse res) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onFmsUserReconnectionRes(res); }
    }

    @Override
    public void onFmsUserStopLineUpRes(CommonResponse res) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onFmsUserStopLineUpRes(res); }
    }

    @Override
    public void onFmsUserStopVisitRes(CommonResponse res) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onFmsUserStopVisitRes(res); }
    }

    @Override
    public void onFmsUserUpdatePersonConsultInfoRes(CommonResponse res) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onFmsUserUpdatePersonConsultInfoRes(res); }
    }

    @Override
    public void onFmsVersionRes(VersionResponse res) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onFmsVersionRes(res); }
    }

    @Override
    public void onFmsWebAcceptTriageRes(CommonResponse res) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onFmsWebAcceptTriageRes(res); }
    }

    @Override
    public void onFmsWebDoctorLoginWithCheckValidRes(LoginResponse res) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onFmsWebDoctorLoginWithCheckValidRes(res); }
    }

    /**
     * This is the last relay: the web user login check result, which takes FmsLoginResponse like
     * onFmsFmsUserLoginRes rather than the LoginResponse used by the web doctor variant.
     */
    @Override
    public void onFmsWebUserLoginWithCheckValidRes(FmsLoginResponse res) {
        for (int i=0;i<handlers.size();i++) { handlers.elementAt(i).onFmsWebUserLoginWithCheckValidRes(res); }
    }
}

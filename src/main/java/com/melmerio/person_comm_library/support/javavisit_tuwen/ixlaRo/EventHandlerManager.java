/*
 * Fans each client callback out to every handler registered in one shared list, so a single object
 * can stand in for many listeners. Handlers join through addHandler and leave through
 * removeHandler, and getInstance lazily builds and returns one shared manager. Every on... method
 * walks the list from index 0 upward and calls the same-named method on each entry, passing the
 * same argument reference. None of them returns anything, and the manager keeps no state beyond
 * the list. Because the class itself implements IClientEventHandler, whatever produces these
 * callbacks can treat the manager as just one more handler.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo;

import com.melmerio.person_comm_library.model.event.ReceiveChatMsgEvent;
import com.melmerio.person_comm_library.model.valueObject.DoctorReconnectionUpdate;
import com.melmerio.person_comm_library.model.valueObject.UserReconnectionUpdate;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.common.CommonResponse;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.data.BranchDrugListResponse;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.data.CheckItemRecordResponse;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.data.CheckItemResponse;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.data.DiagnoseRecordResponse;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.data.DicByIdResponse;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.data.DrugAllergyResponse;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.data.HealthMedicineListResponse;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.data.HerbsDrugListResponse;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.data.HerbsDrugRecipeResponse;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.data.SymptomItemResponse;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.data.SymptomListResponse;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.data.TemplateHealthGuidanceListResponse;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.data.TemplateRecipeHerbsResponse;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.data.TemplateRecipeWesternResponse;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.data.VisitsListResponse;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.visit.CaseHistoryListResponse;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.visit.ChatMsgResponse;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.visit.ChatResponse;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.visit.DoctorLoginResponse;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.visit.DrugCategoryResponse;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.visit.ReceiveVisitResponse;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.visit.RecipeCountResponse;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.visit.RecipeDrugInfoResponse;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.visit.RecipeHerbsHistoryResponse;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.visit.RecipeWesternListResponse;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.visit.SaveDiagnoseResponse;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.visit.SaveRecipeHerbsResponse;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.visit.SaveRecipeWesternResponse;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.visit.SaveTemplateRecipeHerbsResponse;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.visit.SaveTemplateRecipeWesternResponse;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.visit.TemplateHealthGuidanceResponse;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.visit.UpdateCheckListResponse;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.visit.UseServerCardResponse;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.visit.UserLoginResponse;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.visit.VersionResponse;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.visit.WesternDrugListResponse;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.visit.WesternDrugResponse;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.visit.WesternRecipeInfoResponse;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.events.AllCaseHistoryInfoUpdate;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.events.ApplyTriageUpdate;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.events.AskToApplyGCUpdate;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.events.AskToModifyUserInfoUpdate;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.events.CaseHistoryInfoUpdate;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.events.ChangeSoundsVideoUpdate;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.events.CheckListUpdate;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.events.CheckPassGCStatusUpdate;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.events.ClientOpenHumanBodyEvent;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.events.DealWithRecipeUpdate;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.events.DiagnoseUpdate;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.events.DisconnectEvent;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.events.DoctorAcceptTriageUpdate;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.events.DoctorAddVisitObjectEvent;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.events.DoctorApplyAssistRecipeEvent;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.events.DoctorApplyTriageToUserEvent;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.events.DoctorAuditAssistRecipeEvent;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.events.DoctorCancelApplyTriageEvent;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.events.DoctorChangeYiBaoUpdate;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.events.DoctorDisconnectionUpdate;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.events.DoctorGetLocationEvent;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.events.DoctorInvalidWesternRecipeEvent;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.events.DoctorOpenRecipeButtonUpdate;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.events.DoctorRejectTriageUpdate;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.events.DoctorSaveCaseAllergyInfoEvent;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.events.DoctorSaveCaseHistoryInfoEvent;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.events.DoctorStatusUpdate;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.events.DoctorStopVisitEvent;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.events.DoctorTriageUserEvent;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.events.DrugAllergyUpdate;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.events.ExaminationUpdate;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.events.GetUserLocationBackEvent;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.events.HealthGuidanceUpdate;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.events.HumanBodyDrawUpdate;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.events.InvalidRecipeHerbsUpdate;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.events.InvalidRecipeWesternUpdate;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.events.LongQueueUpdate;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.events.NoticeUpdate;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.events.OnlyRelayHandleUpdate;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.events.PhoneValidateUpdate;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.events.PhotoStatusEvent;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.events.QueuePersonUpdate;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.events.ReceiveVisitUpdate;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.events.RequestPhoneNumVerifyUpdate;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.events.SaveRecipeHerbsUpdate;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.events.SaveRecipeToDoctorUpdate;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.events.SaveRecipeWesternUpdate;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.events.UploadImageUpdate;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.events.UserAcceptTriageEvent;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.events.UserAddVisitObjectEvent;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.events.UserDisconnectionUpdate;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.events.UserRejectTriageUpdate;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.events.UserStopVisitUpdate;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.events.UserSubmitGCUpdate;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.events.UserSubmitInfoUpdate;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.events.VisitOverUpdate;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.events.WaitNumEvent;
import com.melmerio.person_comm_library.support.javavisit_tuwen.server.IEventHandlerManager;

import java.util.Vector;

/**
 * No constructor is declared, so the implicit public one lets other code build separate managers,
 * each with its own empty list. Only instances reached through getInstance share registrations;
 * handlers added to a separately built manager never hear from the shared one.
 */
public class EventHandlerManager implements IClientEventHandler, IEventHandlerManager{

    /**
     * Registered handlers, in the order they will be called. The Vector is raw, so elements come
     * out as Object and each dispatcher casts them to IClientEventHandler. The cast holds because
     * addHandler accepts only that type and is the only code that adds. Duplicates are allowed and
     * nothing caps the size. Each Vector call locks on its own, but no dispatch holds a lock
     * across size() and elementAt(). A change made from another thread in the middle of a dispatch
     * can therefore make elementAt throw ArrayIndexOutOfBoundsException.
     */
    private Vector handlers = new Vector();
    /**
     * Shared manager, created on the first getInstance call and null until then. Nothing in the
     * class resets it, so handlers registered on it stay for as long as the class stays loaded.
     */
    private static EventHandlerManager instance = null;

    /**
     * Appends to the end of the list, so handlers are called in the order they were added. Adding
     * the same handler twice makes every dispatch call it twice. A null argument is stored too;
     * when a dispatch reaches it, it throws NullPointerException and the handlers after it are not
     * called. Adding the manager to its own list makes each dispatch call itself again without
     * end, ending in StackOverflowError.
     */
    public void addHandler(IClientEventHandler handler) {
        this.handlers.addElement(handler);
    }

    /**
     * Removes only the first entry equal to the argument by equals(), and later entries shift down
     * one place. A handler added twice is still registered once after a single call. Removing a
     * handler that is not in the list does nothing. The boolean result of removeElement is
     * dropped, so callers cannot tell which of these cases occurred. For the effect of calling
     * this from inside a handler during a dispatch, see onAllCaseHistoryInfoUpdate.
     */
    public void removeHandler(IClientEventHandler handler) {
        this.handlers.removeElement(handler);
    }

    /**
     * Returns the shared manager typed as IEventHandlerManager, so callers see only what that
     * interface declares. The null check and the assignment run without a lock. One instance is
     * guaranteed only when the first calls do not race: two threads that both see null would each
     * build and return a different manager.
     */
    public static IEventHandlerManager getInstance() {
        if(instance == null) {
            EventHandlerManager.instance = new EventHandlerManager();
        }
        // Every call after the first returns this same object, so registrations made through one
        // caller reach callbacks dispatched by another.
        return EventHandlerManager.instance;
    }

    /**
     * The same loop shape serves every dispatcher below. The loop re-reads handlers.size() on each
     * pass and looks handlers up by position. With no handlers the body never runs and the event
     * is dropped without notice. If a handler removes itself while it is being called, the rest
     * shift down and the next one is skipped. For example, with [A, B, C], A removing itself at i
     * = 0 leaves [B, C]; i becomes 1, so C runs and B does not. A handler added during a dispatch
     * lands at the end and is called in the same pass, because size grows before the loop checks
     * it again.
     */
    @Override
    public void onAllCaseHistoryInfoUpdate(AllCaseHistoryInfoUpdate event) {
        // An exception thrown by any handler leaves the loop at once. Handlers after it do not
        // receive this call, and the exception reaches whoever called the manager. The same event
        // object is handed to each handler in turn, so if its type can be changed, later handlers
        // see what earlier ones changed.
        for (int i = 0; i <handlers.size(); i++) {
            ((IClientEventHandler) handlers.elementAt(i)).onAllCaseHistoryInfoUpdate(event);
        }
    }

    /**
     * The argument is passed on as given, null included. The manager never inspects it, so any
     * null check is up to each handler.
     */
    @Override
    public void onApplyTriageUpdate(ApplyTriageUpdate event) {
        for (int i = 0; i <handlers.size(); i++) {
            ((IClientEventHandler) handlers.elementAt(i)).onApplyTriageUpdate(event);
        }
    }

    /**
     * There is no filtering by interest: every registered handler receives this call. Handlers
     * that do not care about it must still cope with being invoked.
     */
    @Override
    public void onAskToApplyGCUpdate(AskToApplyGCUpdate event) {
        for (int i = 0; i <handlers.size(); i++) {
            ((IClientEventHandler) handlers.elementAt(i)).onAskToApplyGCUpdate(event);
        }
    }

    /**
     * Dispatch is synchronous. This returns only after the last handler's method returns, so slow
     * work in one handler delays the caller and every handler after it.
     */
    @Override
    public void onAskToModifyUserInfoUpdate(AskToModifyUserInfoUpdate event) {
        for (int i = 0; i <handlers.size(); i++) {
            ((IClientEventHandler) handlers.elementAt(i)).onAskToModifyUserInfoUpdate(event);
        }
    }

    /**
     * This is separate from onAllCaseHistoryInfoUpdate above. Each has its own event type and
     * reaches handlers through its own callback, so handling one does not cover the other.
     */
    @Override
    public void onCaseHistoryInfoUpdate(CaseHistoryInfoUpdate event) {
        for (int i = 0; i <handlers.size(); i++) {
            ((IClientEventHandler) handlers.elementAt(i)).onCaseHistoryInfoUpdate(event);
        }
    }

    /**
     * No thread switch happens here. Handlers run on whichever thread calls this method, so a
     * handler that needs another thread must arrange its own hand-off.
     */
    @Override
    public void onChangeSoundsVideoUpdate(ChangeSoundsVideoUpdate event) {
        for (int i = 0; i <handlers.size(); i++) {
            ((IClientEventHandler) handlers.elementAt(i)).onChangeSoundsVideoUpdate(event);
        }
    }

    /**
     * This is unrelated to onVisitUpdateCheckListRes further down, which carries an
     * UpdateCheckListResponse; this method carries the CheckListUpdate event.
     */
    @Override
    public void onCheckListUpdate(CheckListUpdate event) {
        for (int i = 0; i <handlers.size(); i++) {
            ((IClientEventHandler) handlers.elementAt(i)).onCheckListUpdate(event);
        }
    }

    /**
     * The manager keeps no copy of the event, so a handler registered after this call returns
     * never sees it; there is no replay.
     */
    @Override
    public void onCheckPassGCStatusUpdate(CheckPassGCStatusUpdate event) {
        for (int i = 0; i <handlers.size(); i++) {
            ((IClientEventHandler) handlers.elementAt(i)).onCheckPassGCStatusUpdate(event);
        }
    }

    /**
     * This and onHumanBodyDrawUpdate further down are distinct callbacks with distinct argument
     * types, and each is forwarded on its own.
     */
    @Override
    public void onClientOpenHumanBodyEvent(ClientOpenHumanBodyEvent event) {
        for (int i = 0; i <handlers.size(); i++) {
            ((IClientEventHandler) handlers.elementAt(i)).onClientOpenHumanBodyEvent(event);
        }
    }

    /**
     * Delivery follows registration order, so a handler that must see this before another one has
     * to be added first.
     */
    @Override
    public void onDealWithRecipeUpdate(DealWithRecipeUpdate event) {
        for (int i = 0; i <handlers.size(); i++) {
            ((IClientEventHandler) handlers.elementAt(i)).onDealWithRecipeUpdate(event);
        }
    }

    /**
     * The event reaches handlers here. A SaveDiagnoseResponse is delivered separately through
     * onVisitSaveDiagnoseRes, and the manager does not link the two.
     */
    @Override
    public void onDiagnoseUpdate(DiagnoseUpdate event) {
        for (int i = 0; i <handlers.size(); i++) {
            ((IClientEventHandler) handlers.elementAt(i)).onDiagnoseUpdate(event);
        }
    }

    /**
     * DisconnectEvent is distinct from the doctor- and user-specific disconnection updates below.
     * A handler that must react to any of them has to implement each one.
     */
    @Override
    public void onDisconnectEvent(DisconnectEvent event) {
        for (int i = 0; i <handlers.size(); i++) {
            ((IClientEventHandler) handlers.elementAt(i)).onDisconnectEvent(event);
        }
    }

    /**
     * The triage-related callbacks (accept, reject, apply, cancel and triage-user) are separate
     * methods that the manager does not relate to one another. Any ordering among them comes from
     * the caller.
     */
    @Override
    public void onDoctorAcceptTriageUpdate(DoctorAcceptTriageUpdate event) {
        for (int i = 0; i <handlers.size(); i++) {
            ((IClientEventHandler) handlers.elementAt(i)).onDoctorAcceptTriageUpdate(event);
        }
    }

    /**
     * The user-side counterpart is onUserAddVisitObjectEvent. Both are plain fan-outs with no
     * shared state.
     */
    @Override
    public void onDoctorAddVisitObjectEvent(DoctorAddVisitObjectEvent event) {
        for (int i = 0; i <handlers.size(); i++) {
            ((IClientEventHandler) handlers.elementAt(i)).onDoctorAddVisitObjectEvent(event);
        }
    }

    /**
     * The audit calls arrive through other methods: onDoctorAuditAssistRecipeEvent as an event,
     * and onVisitDoctorSubmitAuditRes and onVisitDoctorFinishAuditRes as CommonResponse results.
     * Each is forwarded independently.
     */
    @Override
    public void onDoctorApplyAssistRecipeEvent(DoctorApplyAssistRecipeEvent event) {
        for (int i = 0; i <handlers.size(); i++) {
            ((IClientEventHandler) handlers.elementAt(i)).onDoctorApplyAssistRecipeEvent(event);
        }
    }

    /**
     * Only DoctorApplyTriageToUserEvent is forwarded here. Cancellation and the user's replies
     * come through their own methods.
     */
    @Override
    public void onDoctorApplyTriageToUserEvent(DoctorApplyTriageToUserEvent event) {
        for (int i = 0; i <handlers.size(); i++) {
            ((IClientEventHandler) handlers.elementAt(i)).onDoctorApplyTriageToUserEvent(event);
        }
    }

    @Override
    public void onDoctorAuditAssistRecipeEvent(DoctorAuditAssistRecipeEvent event) {
        for (int i = 0; i <handlers.size(); i++) {
            ((IClientEventHandler) handlers.elementAt(i)).onDoctorAuditAssistRecipeEvent(event);
        }
    }

    /**
     * Some arguments are named ...Event and others ...Update, but the manager treats both alike;
     * the suffix makes no difference to dispatch.
     */
    @Override
    public void onDoctorCancelApplyTriageEvent(DoctorCancelApplyTriageEvent event) {
        for (int i = 0; i <handlers.size(); i++) {
            ((IClientEventHandler) handlers.elementAt(i)).onDoctorCancelApplyTriageEvent(event);
        }
    }

    @Override
    public void onDoctorChangeYiBaoUpdate(DoctorChangeYiBaoUpdate event) {
        for (int i = 0; i <handlers.size(); i++) {
            ((IClientEventHandler) handlers.elementAt(i)).onDoctorChangeYiBaoUpdate(event);
        }
    }

    /**
     * Its reconnection counterpart, onDoctorReconnectionUpdate, takes a type from the
     * model.valueObject package rather than common.events. Handlers receive both through the same
     * list.
     */
    @Override
    public void onDoctorDisconnectionUpdate(DoctorDisconnectionUpdate event) {
        for (int i = 0; i <handlers.size(); i++) {
            ((IClientEventHandler) handlers.elementAt(i)).onDoctorDisconnectionUpdate(event);
        }
    }

    /**
     * Any reply arrives through onGetUserLocationBackEvent, a separate callback. The manager does
     * not match a request to its reply.
     */
    @Override
    public void onDoctorGetLocationEvent(DoctorGetLocationEvent event) {
        for (int i = 0; i <handlers.size(); i++) {
            ((IClientEventHandler) handlers.elementAt(i)).onDoctorGetLocationEvent(event);
        }
    }

    /**
     * Three separate callbacks concern invalidating a western recipe: this event,
     * onInvalidRecipeWesternUpdate and the onVisitInvalidRecipeWesternRes response. Each is
     * forwarded on its own.
     */
    @Override
    public void onDoctorInvalidWesternRecipeEvent(DoctorInvalidWesternRecipeEvent event) {
        for (int i = 0; i <handlers.size(); i++) {
            ((IClientEventHandler) handlers.elementAt(i)).onDoctorInvalidWesternRecipeEvent(event);
        }
    }

    /**
     * onVisitDoctorOpenRecipeButtonRes further down carries a CommonResponse; this method carries
     * the DoctorOpenRecipeButtonUpdate event.
     */
    @Override
    public void onDoctorOpenRecipeButtonUpdate(DoctorOpenRecipeButtonUpdate event) {
        for (int i = 0; i <handlers.size(); i++) {
            ((IClientEventHandler) handlers.elementAt(i)).onDoctorOpenRecipeButtonUpdate(event);
        }
    }

    /**
     * A handler that returns early from its own callback still lets the rest run. Only a thrown
     * exception ends the loop.
     */
    @Override
    public void onDoctorRejectTriageUpdate(DoctorRejectTriageUpdate event) {
        for (int i = 0; i <handlers.size(); i++) {
            ((IClientEventHandler) handlers.elementAt(i)).onDoctorRejectTriageUpdate(event);
        }
    }

    /**
     * Allergy data also arrives through onDrugAllergyUpdate and onDataGetDrugAllergyRes. The
     * manager treats these as unrelated calls.
     */
    @Override
    public void onDoctorSaveCaseAllergyInfoEvent(DoctorSaveCaseAllergyInfoEvent event) {
        for (int i = 0; i <handlers.size(); i++) {
            ((IClientEventHandler) handlers.elementAt(i)).onDoctorSaveCaseAllergyInfoEvent(event);
        }
    }

    /**
     * The onVisitUpdateCaseHistoryInfoRes and onVisitUpdateAllCaseHistoryInfoRes methods below
     * carry CommonResponse objects through their own callbacks. Nothing here ties them to this
     * event.
     */
    @Override
    public void onDoctorSaveCaseHistoryInfoEvent(DoctorSaveCaseHistoryInfoEvent event) {
        for (int i = 0; i <handlers.size(); i++) {
            ((IClientEventHandler) handlers.elementAt(i)).onDoctorSaveCaseHistoryInfoEvent(event);
        }
    }

    /**
     * Each call costs one pass over the whole list, so the work grows linearly with the number of
     * registered handlers.
     */
    @Override
    public void onDoctorStatusUpdate(DoctorStatusUpdate event) {
        for (int i = 0; i <handlers.size(); i++) {
            ((IClientEventHandler) handlers.elementAt(i)).onDoctorStatusUpdate(event);
        }
    }

    /**
     * Several separate callbacks relate to a visit ending: this event, onUserStopVisitUpdate,
     * onVisitOverUpdate and the onVisitDoctorStopVisitRes response. A handler has to watch each
     * one it cares about.
     */
    @Override
    public void onDoctorStopVisitEvent(DoctorStopVisitEvent event) {
        for (int i = 0; i <handlers.size(); i++) {
            ((IClientEventHandler) handlers.elementAt(i)).onDoctorStopVisitEvent(event);
        }
    }

    @Override
    public void onDoctorTriageUserEvent(DoctorTriageUserEvent event) {
        for (int i = 0; i <handlers.size(); i++) {
            ((IClientEventHandler) handlers.elementAt(i)).onDoctorTriageUserEvent(event);
        }
    }

    @Override
    public void onDrugAllergyUpdate(DrugAllergyUpdate event) {
        for (int i = 0; i <handlers.size(); i++) {
            ((IClientEventHandler) handlers.elementAt(i)).onDrugAllergyUpdate(event);
        }
    }

    @Override
    public void onExaminationUpdate(ExaminationUpdate event) {
        for (int i = 0; i <handlers.size(); i++) {
            ((IClientEventHandler) handlers.elementAt(i)).onExaminationUpdate(event);
        }
    }

    @Override
    public void onGetUserLocationBackEvent(GetUserLocationBackEvent event) {
        for (int i = 0; i <handlers.size(); i++) {
            ((IClientEventHandler) handlers.elementAt(i)).onGetUserLocationBackEvent(event);
        }
    }

    /**
     * Health guidance also reaches handlers as template lists and as save, update and delete
     * responses further down; this method is the event form only.
     */
    @Override
    public void onHealthGuidanceUpdate(HealthGuidanceUpdate event) {
        for (int i = 0; i <handlers.size(); i++) {
            ((IClientEventHandler) handlers.elementAt(i)).onHealthGuidanceUpdate(event);
        }
    }

    @Override
    public void onHumanBodyDrawUpdate(HumanBodyDrawUpdate event) {
        for (int i = 0; i <handlers.size(); i++) {
            ((IClientEventHandler) handlers.elementAt(i)).onHumanBodyDrawUpdate(event);
        }
    }

    /**
     * Its response form arrives through onVisitInvalidRecipeHerbsRes, a separate callback.
     */
    @Override
    public void onInvalidRecipeHerbsUpdate(InvalidRecipeHerbsUpdate event) {
        for (int i = 0; i <handlers.size(); i++) {
            ((IClientEventHandler) handlers.elementAt(i)).onInvalidRecipeHerbsUpdate(event);
        }
    }

    @Override
    public void onInvalidRecipeWesternUpdate(InvalidRecipeWesternUpdate event) {
        for (int i = 0; i <handlers.size(); i++) {
            ((IClientEventHandler) handlers.elementAt(i)).onInvalidRecipeWesternUpdate(event);
        }
    }

    /**
     * This, onQueuePersonUpdate and onWaitNumEvent are independent callbacks. The manager keeps no
     * queue state between them.
     */
    @Override
    public void onLongQueueUpdate(LongQueueUpdate event) {
        for (int i = 0; i <handlers.size(); i++) {
            ((IClientEventHandler) handlers.elementAt(i)).onLongQueueUpdate(event);
        }
    }

    @Override
    public void onNoticeUpdate(NoticeUpdate event) {
        for (int i = 0; i <handlers.size(); i++) {
            ((IClientEventHandler) handlers.elementAt(i)).onNoticeUpdate(event);
        }
    }

    /**
     * It goes through the same loop as every other event; the manager adds no handling of its own.
     */
    @Override
    public void onOnlyRelayHandleUpdate(OnlyRelayHandleUpdate event) {
        for (int i = 0; i <handlers.size(); i++) {
            ((IClientEventHandler) handlers.elementAt(i)).onOnlyRelayHandleUpdate(event);
        }
    }

    /**
     * onRequestPhoneNumVerifyUpdate is a separate callback with its own type. The manager does not
     * put the two in any order.
     */
    @Override
    public void onPhoneValidateUpdate(PhoneValidateUpdate event) {
        for (int i = 0; i <handlers.size(); i++) {
            ((IClientEventHandler) handlers.elementAt(i)).onPhoneValidateUpdate(event);
        }
    }

    @Override
    public void onPhotoStatusEvent(PhotoStatusEvent event) {
        for (int i = 0; i <handlers.size(); i++) {
            ((IClientEventHandler) handlers.elementAt(i)).onPhotoStatusEvent(event);
        }
    }

    @Override
    public void onQueuePersonUpdate(QueuePersonUpdate event) {
        for (int i = 0; i <handlers.size(); i++) {
            ((IClientEventHandler) handlers.elementAt(i)).onQueuePersonUpdate(event);
        }
    }

    /**
     * The argument type comes from the model.event package rather than common.events, yet it is
     * forwarded exactly like the others. Chat results also come back as a ChatResponse through
     * onVisitChatRes and as a ChatMsgResponse through the two onVisitGetChatMsg methods.
     */
    @Override
    public void onReceiveChatMsgEvent(ReceiveChatMsgEvent event) {
        for (int i = 0; i <handlers.size(); i++) {
            ((IClientEventHandler) handlers.elementAt(i)).onReceiveChatMsgEvent(event);
        }
    }

    /**
     * The event here and the ReceiveVisitResponse delivered to onVisitReceiveVisitRes travel
     * through separate callbacks.
     */
    @Override
    public void onReceiveVisitUpdate(ReceiveVisitUpdate event) {
        for (int i = 0; i <handlers.size(); i++) {
            ((IClientEventHandler) handlers.elementAt(i)).onReceiveVisitUpdate(event);
        }
    }

    @Override
    public void onRequestPhoneNumVerifyUpdate(RequestPhoneNumVerifyUpdate event) {
        for (int i = 0; i <handlers.size(); i++) {
            ((IClientEventHandler) handlers.elementAt(i)).onRequestPhoneNumVerifyUpdate(event);
        }
    }

    /**
     * The related SaveRecipeHerbsResponse arrives through onVisitSaveRecipeHerbsRes. A handler
     * sees whichever the caller sends, in the order the caller sends them.
     */
    @Override
    public void onSaveRecipeHerbsUpdate(SaveRecipeHerbsUpdate event) {
        for (int i = 0; i <handlers.size(); i++) {
            ((IClientEventHandler) handlers.elementAt(i)).onSaveRecipeHerbsUpdate(event);
        }
    }

    @Override
    public void onSaveRecipeToDoctorUpdate(SaveRecipeToDoctorUpdate event) {
        for (int i = 0; i <handlers.size(); i++) {
            ((IClientEventHandler) handlers.elementAt(i)).onSaveRecipeToDoctorUpdate(event);
        }
    }

    @Override
    public void onSaveRecipeWesternUpdate(SaveRecipeWesternUpdate event) {
        for (int i = 0; i <handlers.size(); i++) {
            ((IClientEventHandler) handlers.elementAt(i)).onSaveRecipeWesternUpdate(event);
        }
    }

    @Override
    public void onUploadImageUpdate(UploadImageUpdate event) {
        for (int i = 0; i <handlers.size(); i++) {
            ((IClientEventHandler) handlers.elementAt(i)).onUploadImageUpdate(event);
        }
    }

    @Override
    public void onUserAcceptTriageEvent(UserAcceptTriageEvent event) {
        for (int i = 0; i <handlers.size(); i++) {
            ((IClientEventHandler) handlers.elementAt(i)).onUserAcceptTriageEvent(event);
        }
    }

    @Override
    public void onUserAddVisitObjectEvent(UserAddVisitObjectEvent event) {
        for (int i = 0; i <handlers.size(); i++) {
            ((IClientEventHandler) handlers.elementAt(i)).onUserAddVisitObjectEvent(event);
        }
    }

    /**
     * As in the doctor case, the user reconnection callback takes a model.valueObject type.
     */
    @Override
    public void onUserDisconnectionUpdate(UserDisconnectionUpdate event) {
        for (int i = 0; i <handlers.size(); i++) {
            ((IClientEventHandler) handlers.elementAt(i)).onUserDisconnectionUpdate(event);
        }
    }

    @Override
    public void onUserRejectTriageUpdate(UserRejectTriageUpdate event) {
        for (int i = 0; i <handlers.size(); i++) {
            ((IClientEventHandler) handlers.elementAt(i)).onUserRejectTriageUpdate(event);
        }
    }

    @Override
    public void onUserStopVisitUpdate(UserStopVisitUpdate event) {
        for (int i = 0; i <handlers.size(); i++) {
            ((IClientEventHandler) handlers.elementAt(i)).onUserStopVisitUpdate(event);
        }
    }

    @Override
    public void onUserSubmitGCUpdate(UserSubmitGCUpdate event) {
        for (int i = 0; i <handlers.size(); i++) {
            ((IClientEventHandler) handlers.elementAt(i)).onUserSubmitGCUpdate(event);
        }
    }

    @Override
    public void onUserSubmitInfoUpdate(UserSubmitInfoUpdate event) {
        for (int i = 0; i <handlers.size(); i++) {
            ((IClientEventHandler) handlers.elementAt(i)).onUserSubmitInfoUpdate(event);
        }
    }

    @Override
    public void onVisitOverUpdate(VisitOverUpdate event) {
        for (int i = 0; i <handlers.size(); i++) {
            ((IClientEventHandler) handlers.elementAt(i)).onVisitOverUpdate(event);
        }
    }

    @Override
    public void onWaitNumEvent(WaitNumEvent event) {
        for (int i = 0; i <handlers.size(); i++) {
            ((IClientEventHandler) handlers.elementAt(i)).onWaitNumEvent(event);
        }
    }

    /**
     * Where a method is declared has no effect on dispatch; only registration order decides which
     * handler is called first.
     */
    @Override
    public void onDoctorReconnectionUpdate(DoctorReconnectionUpdate event) {
        for (int i = 0; i <handlers.size(); i++) {
            ((IClientEventHandler) handlers.elementAt(i)).onDoctorReconnectionUpdate(event);
        }
    }

    @Override
    public void onUserReconnectionUpdate(UserReconnectionUpdate event) {
        for (int i = 0; i <handlers.size(); i++) {
            ((IClientEventHandler) handlers.elementAt(i)).onUserReconnectionUpdate(event);
        }
    }

    /**
     * From here on the callbacks carry response objects rather than events, but the fan-out is the
     * same. Every handler receives every response, so a handler that issued no request must still
     * tolerate receiving another handler's result. Two handlers that each made such a request will
     * each see both answers.
     */
    @Override
    public void onDataGetBranchDrugRes(BranchDrugListResponse res) {
        for (int i = 0; i <handlers.size(); i++) {
            ((IClientEventHandler) handlers.elementAt(i)).onDataGetBranchDrugRes(res);
        }
    }

    /**
     * This takes a CheckItemRecordResponse, while onDataGetCheckItemByParentRes just below takes a
     * CheckItemResponse. The two types are not interchangeable.
     */
    @Override
    public void onDataGetCheckItemRes(CheckItemRecordResponse res) {
        for (int i = 0; i <handlers.size(); i++) {
            ((IClientEventHandler) handlers.elementAt(i)).onDataGetCheckItemRes(res);
        }
    }

    @Override
    public void onDataGetCheckItemByParentRes(CheckItemResponse res) {
        for (int i = 0; i <handlers.size(); i++) {
            ((IClientEventHandler) handlers.elementAt(i)).onDataGetCheckItemByParentRes(res);
        }
    }

    @Override
    public void onDataGetDiagnoseRes(DiagnoseRecordResponse res) {
        for (int i = 0; i <handlers.size(); i++) {
            ((IClientEventHandler) handlers.elementAt(i)).onDataGetDiagnoseRes(res);
        }
    }

    @Override
    public void onDataGetDicByIdRes(DicByIdResponse res) {
        for (int i = 0; i <handlers.size(); i++) {
            ((IClientEventHandler) handlers.elementAt(i)).onDataGetDicByIdRes(res);
        }
    }

    @Override
    public void onDataGetDrugAllergyRes(DrugAllergyResponse res) {
        for (int i = 0; i <handlers.size(); i++) {
            ((IClientEventHandler) handlers.elementAt(i)).onDataGetDrugAllergyRes(res);
        }
    }

    /**
     * DrugCategoryResponse comes from the controller.visit package although this is an onData
     * callback. The manager does not care which package a payload type lives in.
     */
    @Override
    public void onDataGetDrugCategoryRes(DrugCategoryResponse res) {
        for (int i = 0; i <handlers.size(); i++) {
            ((IClientEventHandler) handlers.elementAt(i)).onDataGetDrugCategoryRes(res);
        }
    }

    /**
     * HerbsDrugListResponse is shared with onDataGetDrugListByCodeRes and onDataGetOftenHerbsRes.
     * A handler can tell these results apart only by which method is called, not by the object's
     * type.
     */
    @Override
    public void onDataGetDrugListRes(HerbsDrugListResponse res) {
        for (int i = 0; i <handlers.size(); i++) {
            ((IClientEventHandler) handlers.elementAt(i)).onDataGetDrugListRes(res);
        }
    }

    @Override
    public void onDataGetDrugListByCodeRes(HerbsDrugListResponse res) {
        for (int i = 0; i <handlers.size(); i++) {
            ((IClientEventHandler) handlers.elementAt(i)).onDataGetDrugListByCodeRes(res);
        }
    }

    @Override
    public void onDataGetHealthMedicineRes(HealthMedicineListResponse res) {
        for (int i = 0; i <handlers.size(); i++) {
            ((IClientEventHandler) handlers.elementAt(i)).onDataGetHealthMedicineRes(res);
        }
    }

    @Override
    public void onDataGetHerbsDrugRecipeInfoRes(HerbsDrugRecipeResponse res) {
        for (int i = 0; i <handlers.size(); i++) {
            ((IClientEventHandler) handlers.elementAt(i)).onDataGetHerbsDrugRecipeInfoRes(res);
        }
    }

    @Override
    public void onDataGetOftenHerbsRes(HerbsDrugListResponse res) {
        for (int i = 0; i <handlers.size(); i++) {
            ((IClientEventHandler) handlers.elementAt(i)).onDataGetOftenHerbsRes(res);
        }
    }

    /**
     * WesternDrugListResponse is also the argument of the ByCategory, ByKey and ByValue lookups
     * below. The ByCode lookup instead takes the singular WesternDrugResponse.
     */
    @Override
    public void onDataGetOftenWesternRes(WesternDrugListResponse res) {
        for (int i = 0; i <handlers.size(); i++) {
            ((IClientEventHandler) handlers.elementAt(i)).onDataGetOftenWesternRes(res);
        }
    }

    /**
     * This shares SymptomItemResponse with onDataGetSymptomItemRes, so the callback, not the
     * payload type, tells the two results apart.
     */
    @Override
    public void onDataGetReferenceDiagnoseRes(SymptomItemResponse res) {
        for (int i = 0; i <handlers.size(); i++) {
            ((IClientEventHandler) handlers.elementAt(i)).onDataGetReferenceDiagnoseRes(res);
        }
    }

    @Override
    public void onDataGetSymptomItemRes(SymptomItemResponse res) {
        for (int i = 0; i <handlers.size(); i++) {
            ((IClientEventHandler) handlers.elementAt(i)).onDataGetSymptomItemRes(res);
        }
    }

    @Override
    public void onDataGetSymptomListRes(SymptomListResponse res) {
        for (int i = 0; i <handlers.size(); i++) {
            ((IClientEventHandler) handlers.elementAt(i)).onDataGetSymptomListRes(res);
        }
    }

    @Override
    public void onDataGetTemplateHealthGuidanceRes(TemplateHealthGuidanceListResponse res) {
        for (int i = 0; i <handlers.size(); i++) {
            ((IClientEventHandler) handlers.elementAt(i)).onDataGetTemplateHealthGuidanceRes(res);
        }
    }

    @Override
    public void onDataGetTemplateRecipeHerbsRes(TemplateRecipeHerbsResponse res) {
        for (int i = 0; i <handlers.size(); i++) {
            ((IClientEventHandler) handlers.elementAt(i)).onDataGetTemplateRecipeHerbsRes(res);
        }
    }

    @Override
    public void onDataGetTemplateRecipeWesternRes(TemplateRecipeWesternResponse res) {
        for (int i = 0; i <handlers.size(); i++) {
            ((IClientEventHandler) handlers.elementAt(i)).onDataGetTemplateRecipeWesternRes(res);
        }
    }

    @Override
    public void onDataGetVisitsListRes(VisitsListResponse res) {
        for (int i = 0; i <handlers.size(); i++) {
            ((IClientEventHandler) handlers.elementAt(i)).onDataGetVisitsListRes(res);
        }
    }

    @Override
    public void onDataGetWesternDrugListByCategoryRes(WesternDrugListResponse res) {
        for (int i = 0; i <handlers.size(); i++) {
            ((IClientEventHandler) handlers.elementAt(i)).onDataGetWesternDrugListByCategoryRes(res);
        }
    }

    @Override
    public void onDataGetWesternDrugListByCodeRes(WesternDrugResponse res) {
        for (int i = 0; i <handlers.size(); i++) {
            ((IClientEventHandler) handlers.elementAt(i)).onDataGetWesternDrugListByCodeRes(res);
        }
    }

    @Override
    public void onDataGetWesternDrugListByKeyRes(WesternDrugListResponse res) {
        for (int i = 0; i <handlers.size(); i++) {
            ((IClientEventHandler) handlers.elementAt(i)).onDataGetWesternDrugListByKeyRes(res);
        }
    }

    @Override
    public void onDataGetWesternDrugListByValueRes(WesternDrugListResponse res) {
        for (int i = 0; i <handlers.size(); i++) {
            ((IClientEventHandler) handlers.elementAt(i)).onDataGetWesternDrugListByValueRes(res);
        }
    }

    @Override
    public void onDataGetWesternRecipeInfoRes(WesternRecipeInfoResponse res) {
        for (int i = 0; i <handlers.size(); i++) {
            ((IClientEventHandler) handlers.elementAt(i)).onDataGetWesternRecipeInfoRes(res);
        }
    }

    /**
     * This is the first of many callbacks whose payload is the generic CommonResponse. With that
     * type shared so widely, the method being called is the only thing that says which operation a
     * CommonResponse belongs to.
     */
    @Override
    public void onDataSaveVisitRecordRes(CommonResponse res) {
        for (int i = 0; i <handlers.size(); i++) {
            ((IClientEventHandler) handlers.elementAt(i)).onDataSaveVisitRecordRes(res);
        }
    }

    /**
     * The onVisit group begins here: the same loop, carrying response payloads.
     */
    @Override
    public void onVisitCheckUseServerCardRes(UseServerCardResponse res) {
        for (int i = 0; i <handlers.size(); i++) {
            ((IClientEventHandler) handlers.elementAt(i)).onVisitCheckUseServerCardRes(res);
        }
    }

    @Override
    public void onVisitChatRes(ChatResponse res) {
        for (int i = 0; i <handlers.size(); i++) {
            ((IClientEventHandler) handlers.elementAt(i)).onVisitChatRes(res);
        }
    }

    @Override
    public void onVisitConnectHandRes(CommonResponse res) {
        for (int i = 0; i <handlers.size(); i++) {
            ((IClientEventHandler) handlers.elementAt(i)).onVisitConnectHandRes(res);
        }
    }

    @Override
    public void onVisitDelOftenHerbsRes(CommonResponse res) {
        for (int i = 0; i <handlers.size(); i++) {
            ((IClientEventHandler) handlers.elementAt(i)).onVisitDelOftenHerbsRes(res);
        }
    }

    @Override
    public void onVisitDelOftenWesternRes(CommonResponse res) {
        for (int i = 0; i <handlers.size(); i++) {
            ((IClientEventHandler) handlers.elementAt(i)).onVisitDelOftenWesternRes(res);
        }
    }

    @Override
    public void onVisitDelTemplateHealthGuidanceRes(CommonResponse res) {
        for (int i = 0; i <handlers.size(); i++) {
            ((IClientEventHandler) handlers.elementAt(i)).onVisitDelTemplateHealthGuidanceRes(res);
        }
    }

    @Override
    public void onVisitDelTemplateRecipeHerbsRes(CommonResponse res) {
        for (int i = 0; i <handlers.size(); i++) {
            ((IClientEventHandler) handlers.elementAt(i)).onVisitDelTemplateRecipeHerbsRes(res);
        }
    }

    @Override
    public void onVisitDelTemplateRecipeWesternRes(CommonResponse res) {
        for (int i = 0; i <handlers.size(); i++) {
            ((IClientEventHandler) handlers.elementAt(i)).onVisitDelTemplateRecipeWesternRes(res);
        }
    }

    @Override
    public void onVisitDoctorFinishAuditRes(CommonResponse res) {
        for (int i = 0; i <handlers.size(); i++) {
            ((IClientEventHandler) handlers.elementAt(i)).onVisitDoctorFinishAuditRes(res);
        }
    }

    /**
     * Doctor and user logins arrive through different methods with different types:
     * DoctorLoginResponse here and UserLoginResponse further down. Every handler receives both
     * kinds.
     */
    @Override
    public void onVisitDoctorLoginRes(DoctorLoginResponse res) {
        for (int i = 0; i <handlers.size(); i++) {
            ((IClientEventHandler) handlers.elementAt(i)).onVisitDoctorLoginRes(res);
        }
    }

    @Override
    public void onVisitDoctorOpenRecipeButtonRes(CommonResponse res) {
        for (int i = 0; i <handlers.size(); i++) {
            ((IClientEventHandler) handlers.elementAt(i)).onVisitDoctorOpenRecipeButtonRes(res);
        }
    }

    @Override
    public void onVisitDoctorStopVisitRes(CommonResponse res) {
        for (int i = 0; i <handlers.size(); i++) {
            ((IClientEventHandler) handlers.elementAt(i)).onVisitDoctorStopVisitRes(res);
        }
    }

    @Override
    public void onVisitDoctorSubmitAuditRes(CommonResponse res) {
        for (int i = 0; i <handlers.size(); i++) {
            ((IClientEventHandler) handlers.elementAt(i)).onVisitDoctorSubmitAuditRes(res);
        }
    }

    @Override
    public void onVisitGetCaseHistoryListRes(CaseHistoryListResponse res) {
        for (int i = 0; i <handlers.size(); i++) {
            ((IClientEventHandler) handlers.elementAt(i)).onVisitGetCaseHistoryListRes(res);
        }
    }

    /**
     * This uses the same payload type as onVisitGetChatMsgDataByApplyIdRes just below; the two are
     * told apart only by which callback fires.
     */
    @Override
    public void onVisitGetChatMsgDataRes(ChatMsgResponse res) {
        for (int i = 0; i <handlers.size(); i++) {
            ((IClientEventHandler) handlers.elementAt(i)).onVisitGetChatMsgDataRes(res);
        }
    }

    @Override
    public void onVisitGetChatMsgDataByApplyIdRes(ChatMsgResponse res) {
        for (int i = 0; i <handlers.size(); i++) {
            ((IClientEventHandler) handlers.elementAt(i)).onVisitGetChatMsgDataByApplyIdRes(res);
        }
    }

    @Override
    public void onVisitGetRecipeCountRes(RecipeCountResponse res) {
        for (int i = 0; i <handlers.size(); i++) {
            ((IClientEventHandler) handlers.elementAt(i)).onVisitGetRecipeCountRes(res);
        }
    }

    @Override
    public void onVisitGetRecipeDrugInfoRes(RecipeDrugInfoResponse res) {
        for (int i = 0; i <handlers.size(); i++) {
            ((IClientEventHandler) handlers.elementAt(i)).onVisitGetRecipeDrugInfoRes(res);
        }
    }

    @Override
    public void onVisitGetRecipeHerbsHistoryRes(RecipeHerbsHistoryResponse res) {
        for (int i = 0; i <handlers.size(); i++) {
            ((IClientEventHandler) handlers.elementAt(i)).onVisitGetRecipeHerbsHistoryRes(res);
        }
    }

    /**
     * This uses RecipeWesternListResponse, while the herbal history uses
     * RecipeHerbsHistoryResponse, so the two history callbacks differ in type.
     */
    @Override
    public void onVisitGetRecipeWesternHistoryRes(RecipeWesternListResponse res) {
        for (int i = 0; i <handlers.size(); i++) {
            ((IClientEventHandler) handlers.elementAt(i)).onVisitGetRecipeWesternHistoryRes(res);
        }
    }

    @Override
    public void onVisitInvalidRecipeHerbsRes(CommonResponse res) {
        for (int i = 0; i <handlers.size(); i++) {
            ((IClientEventHandler) handlers.elementAt(i)).onVisitInvalidRecipeHerbsRes(res);
        }
    }

    @Override
    public void onVisitInvalidRecipeWesternRes(CommonResponse res) {
        for (int i = 0; i <handlers.size(); i++) {
            ((IClientEventHandler) handlers.elementAt(i)).onVisitInvalidRecipeWesternRes(res);
        }
    }

    @Override
    public void onVisitReceiveVisitRes(ReceiveVisitResponse res) {
        for (int i = 0; i <handlers.size(); i++) {
            ((IClientEventHandler) handlers.elementAt(i)).onVisitReceiveVisitRes(res);
        }
    }

    /**
     * The manager never drops handlers on its own, on exit, disconnect or otherwise. Only
     * removeHandler takes them out, so a handler that should stop listening must be removed
     * explicitly.
     */
    @Override
    public void onVisitSafeExitRes(CommonResponse res) {
        for (int i = 0; i <handlers.size(); i++) {
            ((IClientEventHandler) handlers.elementAt(i)).onVisitSafeExitRes(res);
        }
    }

    @Override
    public void onVisitSaveAssessmentRes(CommonResponse res) {
        for (int i = 0; i <handlers.size(); i++) {
            ((IClientEventHandler) handlers.elementAt(i)).onVisitSaveAssessmentRes(res);
        }
    }

    @Override
    public void onVisitSaveDiagnoseRes(SaveDiagnoseResponse res) {
        for (int i = 0; i <handlers.size(); i++) {
            ((IClientEventHandler) handlers.elementAt(i)).onVisitSaveDiagnoseRes(res);
        }
    }

    @Override
    public void onVisitSaveOftenHerbsRes(CommonResponse res) {
        for (int i = 0; i <handlers.size(); i++) {
            ((IClientEventHandler) handlers.elementAt(i)).onVisitSaveOftenHerbsRes(res);
        }
    }

    @Override
    public void onVisitSaveOftenWesternRes(CommonResponse res) {
        for (int i = 0; i <handlers.size(); i++) {
            ((IClientEventHandler) handlers.elementAt(i)).onVisitSaveOftenWesternRes(res);
        }
    }

    @Override
    public void onVisitSaveRecipeHerbsRes(SaveRecipeHerbsResponse res) {
        for (int i = 0; i <handlers.size(); i++) {
            ((IClientEventHandler) handlers.elementAt(i)).onVisitSaveRecipeHerbsRes(res);
        }
    }

    @Override
    public void onVisitSaveRecipeWesternRes(SaveRecipeWesternResponse res) {
        for (int i = 0; i <handlers.size(); i++) {
            ((IClientEventHandler) handlers.elementAt(i)).onVisitSaveRecipeWesternRes(res);
        }
    }

    /**
     * This takes TemplateHealthGuidanceResponse from controller.visit, while
     * onDataGetTemplateHealthGuidanceRes takes the list type TemplateHealthGuidanceListResponse
     * from controller.data.
     */
    @Override
    public void onVisitSaveTemplateHealthGuidanceRes(TemplateHealthGuidanceResponse res) {
        for (int i = 0; i <handlers.size(); i++) {
            ((IClientEventHandler) handlers.elementAt(i)).onVisitSaveTemplateHealthGuidanceRes(res);
        }
    }

    @Override
    public void onVisitSaveTemplateRecipeHerbsRes(SaveTemplateRecipeHerbsResponse res) {
        for (int i = 0; i <handlers.size(); i++) {
            ((IClientEventHandler) handlers.elementAt(i)).onVisitSaveTemplateRecipeHerbsRes(res);
        }
    }

    @Override
    public void onVisitSaveTemplateRecipeWesternRes(SaveTemplateRecipeWesternResponse res) {
        for (int i = 0; i <handlers.size(); i++) {
            ((IClientEventHandler) handlers.elementAt(i)).onVisitSaveTemplateRecipeWesternRes(res);
        }
    }

    @Override
    public void onVisitSetGuideHintRes(CommonResponse res) {
        for (int i = 0; i <handlers.size(); i++) {
            ((IClientEventHandler) handlers.elementAt(i)).onVisitSetGuideHintRes(res);
        }
    }

    @Override
    public void onVisitUpdateAllCaseHistoryInfoRes(CommonResponse res) {
        for (int i = 0; i <handlers.size(); i++) {
            ((IClientEventHandler) handlers.elementAt(i)).onVisitUpdateAllCaseHistoryInfoRes(res);
        }
    }

    @Override
    public void onVisitUpdateCaseHistoryInfoRes(CommonResponse res) {
        for (int i = 0; i <handlers.size(); i++) {
            ((IClientEventHandler) handlers.elementAt(i)).onVisitUpdateCaseHistoryInfoRes(res);
        }
    }

    @Override
    public void onVisitUpdateCheckListRes(UpdateCheckListResponse res) {
        for (int i = 0; i <handlers.size(); i++) {
            ((IClientEventHandler) handlers.elementAt(i)).onVisitUpdateCheckListRes(res);
        }
    }

    @Override
    public void onVisitUpdateDrugAllergyRes(CommonResponse res) {
        for (int i = 0; i <handlers.size(); i++) {
            ((IClientEventHandler) handlers.elementAt(i)).onVisitUpdateDrugAllergyRes(res);
        }
    }

    @Override
    public void onVisitUpdateHealthGuidanceRes(CommonResponse res) {
        for (int i = 0; i <handlers.size(); i++) {
            ((IClientEventHandler) handlers.elementAt(i)).onVisitUpdateHealthGuidanceRes(res);
        }
    }

    @Override
    public void onVisitUpdateWithoutRecipeRes(CommonResponse res) {
        for (int i = 0; i <handlers.size(); i++) {
            ((IClientEventHandler) handlers.elementAt(i)).onVisitUpdateWithoutRecipeRes(res);
        }
    }

    @Override
    public void onVisitUserAskToUpdateRes(CommonResponse res) {
        for (int i = 0; i <handlers.size(); i++) {
            ((IClientEventHandler) handlers.elementAt(i)).onVisitUserAskToUpdateRes(res);
        }
    }

    @Override
    public void onVisitUserLoginRes(UserLoginResponse res) {
        for (int i = 0; i <handlers.size(); i++) {
            ((IClientEventHandler) handlers.elementAt(i)).onVisitUserLoginRes(res);
        }
    }

    @Override
    public void onVisitUserSelectDoctorRes(CommonResponse res) {
        for (int i = 0; i <handlers.size(); i++) {
            ((IClientEventHandler) handlers.elementAt(i)).onVisitUserSelectDoctorRes(res);
        }
    }

    /**
     * A method added to IClientEventHandler needs a matching loop here too. Without one, the class
     * fails to compile. If the interface supplies a default body instead, the call stops at the
     * manager and never reaches registered handlers.
     */
    @Override
    public void onVisitVersionRes(VersionResponse res) {
        for (int i = 0; i <handlers.size(); i++) {
            ((IClientEventHandler) handlers.elementAt(i)).onVisitVersionRes(res);
        }
    }

}

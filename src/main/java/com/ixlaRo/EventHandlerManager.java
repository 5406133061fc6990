/*
 * Broadcasts each incoming event or response object to every registered handler. Callers register
 * IClientEventHandler instances with addHandler, and each on method walks the shared list in
 * registration order, passing its argument unchanged to the same-named method of every handler.
 * The class itself implements IClientEventHandler, so one instance can stand in wherever a single
 * handler is expected and fan the call out to many listeners. getInstance keeps one shared manager
 * that is created on first use, and handlers must be registered on that same instance to be
 * reached. No event is filtered, copied or stored; the only state is the handler list.
 */
package com.ixlaRo;

import framework.server.IEventHandlerManager;

import java.util.Vector;

/** 
 * request 通用消息处理类
 * 
 */
public class EventHandlerManager implements IClientEventHandler, IEventHandlerManager {

	/**
	 * Public, so a manager built directly here gets its own empty list, separate from the one
	 * getInstance shares. Handlers added to one of them are never called by the other.
	 */
	public EventHandlerManager() {
	
	}
	
	/**
	 * Raw Vector whose elements are always IClientEventHandler objects, because addHandler is the
	 * only way anything is added; that is why each dispatch loop can cast elements back without
	 * checking. Element order is registration order, and duplicates are kept.
	 */
	private Vector handlers = new Vector();

	/**
	 * Appends to the end, so this handler runs after every handler registered earlier, for every
	 * later dispatch. Adding the same handler twice makes it run twice per event, because Vector
	 * keeps both entries.
	 */
	public void addHandler(IClientEventHandler handler) {
		handlers.addElement(handler);
	}

	/**
	 * Removes only the first entry equal to the argument. If a handler was added twice, one copy
	 * stays registered and keeps receiving events. Removing a handler that was never added leaves
	 * the list unchanged and raises no error.
	 */
	public void removeHandler(IClientEventHandler handler) {
		handlers.removeElement(handler);
	}
	
	/**
	 * Creates the shared manager on the first call and returns that same object on every later
	 * call, so all code that registers through it shares one handler list and one dispatch order.
	 */
	public static IEventHandlerManager getInstance(){
		
	    if(instance==null){
	    	instance=new EventHandlerManager();
	    }
	    
		return instance;
	}

	/**
	 * Holder for the shared manager. It stays null until getInstance first runs, and nothing shown
	 * clears it afterwards, so the shared handler list lives as long as the class is loaded.
	 */
	private static EventHandlerManager instance;

	/**
	 * Every forwarding method below uses this loop. size() is re-read on each pass, so a handler
	 * added during dispatch is also called in the same pass. If a handler removes itself, the next
	 * handler shifts into its index and misses this event. With no handlers registered, the event
	 * is dropped silently. If a handler throws, the exception leaves this method and the remaining
	 * handlers are not called.
	 */
	public void onAllCaseHistoryInfoUpdate(com.common.events.AllCaseHistoryInfoUpdate event) { 
		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler) handlers.elementAt(i)).onAllCaseHistoryInfoUpdate(event);
		}
	}

	/**
	 * All handlers receive the very same event object, passed by reference. A change one handler
	 * makes to it is seen by every handler after it in the list.
	 */
	public void onApplyTriageUpdate(com.common.events.ApplyTriageUpdate event) { 
		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler) handlers.elementAt(i)).onApplyTriageUpdate(event);
		}
	}

	public void onCaseHistoryInfoUpdate(com.common.events.CaseHistoryInfoUpdate event) { 
		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler) handlers.elementAt(i)).onCaseHistoryInfoUpdate(event);
		}
	}

	public void onChangeSoundsVideoUpdate(com.common.events.ChangeSoundsVideoUpdate event) { 
		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler) handlers.elementAt(i)).onChangeSoundsVideoUpdate(event);
		}
	}

	public void onCheckListUpdate(com.common.events.CheckListUpdate event) { 
		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler) handlers.elementAt(i)).onCheckListUpdate(event);
		}
	}

	public void onClientOpenHumanBodyEvent(com.common.events.ClientOpenHumanBodyEvent event) { 
		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler) handlers.elementAt(i)).onClientOpenHumanBodyEvent(event);
		}
	}

	public void onDiagnoseUpdate(com.common.events.DiagnoseUpdate event) { 
		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler) handlers.elementAt(i)).onDiagnoseUpdate(event);
		}
	}

	public void onDisconnectEvent(com.common.events.DisconnectEvent event) { 
		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler) handlers.elementAt(i)).onDisconnectEvent(event);
		}
	}

	/**
	 * Doctor-side and user-side triage acceptance arrive through separate methods with separate
	 * types (see onUserAcceptTriageEvent further down). A handler that cares about both must act
	 * in both methods, because this manager never merges them.
	 */
	public void onDoctorAcceptTriageUpdate(com.common.events.DoctorAcceptTriageUpdate event) { 
		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler) handlers.elementAt(i)).onDoctorAcceptTriageUpdate(event);
		}
	}

	public void onDoctorAddHerbsRecipeEvent(com.common.events.DoctorAddHerbsRecipeEvent event) { 
		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler) handlers.elementAt(i)).onDoctorAddHerbsRecipeEvent(event);
		}
	}

	public void onDoctorAddWesternRecipeEvent(com.common.events.DoctorAddWesternRecipeEvent event) { 
		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler) handlers.elementAt(i)).onDoctorAddWesternRecipeEvent(event);
		}
	}

	public void onDoctorApplyAssistRecipeEvent(com.common.events.DoctorApplyAssistRecipeEvent event) { 
		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler) handlers.elementAt(i)).onDoctorApplyAssistRecipeEvent(event);
		}
	}

	public void onDoctorApplyTriageToUserEvent(com.common.events.DoctorApplyTriageToUserEvent event) { 
		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler) handlers.elementAt(i)).onDoctorApplyTriageToUserEvent(event);
		}
	}

	public void onDoctorAuditAssistRecipeEvent(com.common.events.DoctorAuditAssistRecipeEvent event) { 
		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler) handlers.elementAt(i)).onDoctorAuditAssistRecipeEvent(event);
		}
	}

	public void onDoctorCancelApplyTriageEvent(com.common.events.DoctorCancelApplyTriageEvent event) { 
		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler) handlers.elementAt(i)).onDoctorCancelApplyTriageEvent(event);
		}
	}

	public void onDoctorGetLocationEvent(com.common.events.DoctorGetLocationEvent event) { 
		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler) handlers.elementAt(i)).onDoctorGetLocationEvent(event);
		}
	}

	/**
	 * The doctor's invalid-western-recipe event and onInvalidRecipeWesternUpdate below take
	 * different types and reach different handler methods. Sending one through the other's
	 * forwarder would not compile.
	 */
	public void onDoctorInvalidWesternRecipeEvent(com.common.events.DoctorInvalidWesternRecipeEvent event) { 
		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler) handlers.elementAt(i)).onDoctorInvalidWesternRecipeEvent(event);
		}
	}

	public void onDoctorRejectTriageUpdate(com.common.events.DoctorRejectTriageUpdate event) { 
		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler) handlers.elementAt(i)).onDoctorRejectTriageUpdate(event);
		}
	}

	public void onDoctorSaveCaseAllergyInfoEvent(com.common.events.DoctorSaveCaseAllergyInfoEvent event) { 
		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler) handlers.elementAt(i)).onDoctorSaveCaseAllergyInfoEvent(event);
		}
	}

	public void onDoctorSaveCaseHistoryInfoEvent(com.common.events.DoctorSaveCaseHistoryInfoEvent event) { 
		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler) handlers.elementAt(i)).onDoctorSaveCaseHistoryInfoEvent(event);
		}
	}

	public void onDoctorStatusUpdate(com.common.events.DoctorStatusUpdate event) { 
		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler) handlers.elementAt(i)).onDoctorStatusUpdate(event);
		}
	}

	/**
	 * The doctor's stop-visit event and onUserStopVisitUpdate below are forwarded independently.
	 * Each is delivered only to the handler method of the same name, with no cross-notification.
	 */
	public void onDoctorStopVisitEvent(com.common.events.DoctorStopVisitEvent event) { 
		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler) handlers.elementAt(i)).onDoctorStopVisitEvent(event);
		}
	}

	public void onDoctorTriageUserEvent(com.common.events.DoctorTriageUserEvent event) { 
		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler) handlers.elementAt(i)).onDoctorTriageUserEvent(event);
		}
	}

	public void onDrugAllergyUpdate(com.common.events.DrugAllergyUpdate event) { 
		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler) handlers.elementAt(i)).onDrugAllergyUpdate(event);
		}
	}

	public void onExaminationUpdate(com.common.events.ExaminationUpdate event) { 
		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler) handlers.elementAt(i)).onExaminationUpdate(event);
		}
	}

	public void onGetUserLocationBackEvent(com.common.events.GetUserLocationBackEvent event) { 
		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler) handlers.elementAt(i)).onGetUserLocationBackEvent(event);
		}
	}

	public void onHealthGuidanceUpdate(com.common.events.HealthGuidanceUpdate event) { 
		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler) handlers.elementAt(i)).onHealthGuidanceUpdate(event);
		}
	}

	public void onHumanBodyDrawUpdate(com.common.events.HumanBodyDrawUpdate event) { 
		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler) handlers.elementAt(i)).onHumanBodyDrawUpdate(event);
		}
	}

	public void onInvalidRecipeHerbsUpdate(com.common.events.InvalidRecipeHerbsUpdate event) { 
		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler) handlers.elementAt(i)).onInvalidRecipeHerbsUpdate(event);
		}
	}

	public void onInvalidRecipeWesternUpdate(com.common.events.InvalidRecipeWesternUpdate event) { 
		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler) handlers.elementAt(i)).onInvalidRecipeWesternUpdate(event);
		}
	}

	public void onPhoneValidateUpdate(com.common.events.PhoneValidateUpdate event) { 
		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler) handlers.elementAt(i)).onPhoneValidateUpdate(event);
		}
	}

	/**
	 * Queue updates reach handlers in registration order. A handler registered earlier has already
	 * processed the update before any later handler sees it.
	 */
	public void onQueuePersonUpdate(com.common.events.QueuePersonUpdate event) { 
		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler) handlers.elementAt(i)).onQueuePersonUpdate(event);
		}
	}

	public void onReceiveChatMsgEvent(com.common.events.ReceiveChatMsgEvent event) { 
		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler) handlers.elementAt(i)).onReceiveChatMsgEvent(event);
		}
	}

	public void onReceiveVisitUpdate(com.common.events.ReceiveVisitUpdate event) { 
		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler) handlers.elementAt(i)).onReceiveVisitUpdate(event);
		}
	}

	public void onRequestPhoneNumVerifyUpdate(com.common.events.RequestPhoneNumVerifyUpdate event) { 
		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler) handlers.elementAt(i)).onRequestPhoneNumVerifyUpdate(event);
		}
	}

	public void onSaveRecipeHerbsUpdate(com.common.events.SaveRecipeHerbsUpdate event) { 
		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler) handlers.elementAt(i)).onSaveRecipeHerbsUpdate(event);
		}
	}

	public void onSaveRecipeWesternUpdate(com.common.events.SaveRecipeWesternUpdate event) { 
		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler) handlers.elementAt(i)).onSaveRecipeWesternUpdate(event);
		}
	}

	public void onUploadImageUpdate(com.common.events.UploadImageUpdate event) { 
		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler) handlers.elementAt(i)).onUploadImageUpdate(event);
		}
	}

	public void onUserAcceptTriageEvent(com.common.events.UserAcceptTriageEvent event) { 
		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler) handlers.elementAt(i)).onUserAcceptTriageEvent(event);
		}
	}

	public void onUserRejectTriageUpdate(com.common.events.UserRejectTriageUpdate event) { 
		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler) handlers.elementAt(i)).onUserRejectTriageUpdate(event);
		}
	}

	public void onUserStopVisitUpdate(com.common.events.UserStopVisitUpdate event) { 
		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler) handlers.elementAt(i)).onUserStopVisitUpdate(event);
		}
	}

	/**
	 * This is the last method that forwards an event type. The methods below forward response
	 * objects from the controller and fms packages, using the identical loop.
	 */
	public void onWaitNumEvent(com.common.events.WaitNumEvent event) { 
		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler) handlers.elementAt(i)).onWaitNumEvent(event);
		}
	}

	/**
	 * The argument is handed on exactly as received. A null response is passed to every handler,
	 * because no forwarding method checks its argument first.
	 */
	public void onDataGetDrugCategoryRes(com.common.controller.visit.DrugCategoryResponse res) { 

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler) handlers.elementAt(i)).onDataGetDrugCategoryRes(res);
		}
	}

	public void onDataGetRecipeWesternHistoryRes(com.common.controller.visit.RecipeWesternListResponse res) { 

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler) handlers.elementAt(i)).onDataGetRecipeWesternHistoryRes(res);
		}
	}

	/**
	 * The three methods after this one take the same WesternDrugListResponse type. A handler can
	 * tell these four apart only by which method it receives the object through. Routing code must
	 * therefore call the forwarder that matches the query, since choosing by argument type alone
	 * would be ambiguous.
	 */
	public void onDataGetWesternDrugListByCategoryRes(com.common.controller.visit.WesternDrugListResponse res) { 

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler) handlers.elementAt(i)).onDataGetWesternDrugListByCategoryRes(res);
		}
	}

	public void onDataGetWesternDrugListByCodeRes(com.common.controller.visit.WesternDrugListResponse res) { 

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler) handlers.elementAt(i)).onDataGetWesternDrugListByCodeRes(res);
		}
	}

	public void onDataGetWesternDrugListByKeyRes(com.common.controller.visit.WesternDrugListResponse res) { 

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler) handlers.elementAt(i)).onDataGetWesternDrugListByKeyRes(res);
		}
	}

	public void onDataGetWesternDrugListByValueRes(com.common.controller.visit.WesternDrugListResponse res) { 

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler) handlers.elementAt(i)).onDataGetWesternDrugListByValueRes(res);
		}
	}

	public void onDataGetWesternRecipeInfoRes(com.common.controller.visit.WesternRecipeInfoResponse res) { 

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler) handlers.elementAt(i)).onDataGetWesternRecipeInfoRes(res);
		}
	}

	/**
	 * Takes its own AcceptTriageResponse type, while the similar onVisitAcceptTriageFromUserRes
	 * just below takes CommonResponse. Handlers get different data shapes for the two cases.
	 */
	public void onVisitAcceptTriageRes(com.common.controller.visit.AcceptTriageResponse res) { 

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler) handlers.elementAt(i)).onVisitAcceptTriageRes(res);
		}
	}

	/**
	 * CommonResponse is the parameter of many forwarders from here to the end of the class. As
	 * with the drug list methods, the forwarder chosen is the only thing that tells a handler
	 * which request a given CommonResponse answers.
	 */
	public void onVisitAcceptTriageFromUserRes(com.common.controller.common.CommonResponse res) { 

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler) handlers.elementAt(i)).onVisitAcceptTriageFromUserRes(res);
		}
	}

	public void onVisitAddUploadImageRes(com.common.controller.common.CommonResponse res) { 

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler) handlers.elementAt(i)).onVisitAddUploadImageRes(res);
		}
	}

	public void onVisitApplyTriageRes(com.common.controller.common.CommonResponse res) { 

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler) handlers.elementAt(i)).onVisitApplyTriageRes(res);
		}
	}

	public void onVisitCancelApplyTriageRes(com.common.controller.common.CommonResponse res) { 

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler) handlers.elementAt(i)).onVisitCancelApplyTriageRes(res);
		}
	}

	public void onVisitChangeSoundsVideoRes(com.common.controller.common.CommonResponse res) { 

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler) handlers.elementAt(i)).onVisitChangeSoundsVideoRes(res);
		}
	}

	public void onVisitChatRes(com.common.controller.common.CommonResponse res) { 

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler) handlers.elementAt(i)).onVisitChatRes(res);
		}
	}

	public void onVisitConnectHandRes(com.common.controller.common.CommonResponse res) { 

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler) handlers.elementAt(i)).onVisitConnectHandRes(res);
		}
	}

	public void onVisitDelOftenHerbsRes(com.common.controller.common.CommonResponse res) { 

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler) handlers.elementAt(i)).onVisitDelOftenHerbsRes(res);
		}
	}

	public void onVisitDelOftenWesternRes(com.common.controller.common.CommonResponse res) { 

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler) handlers.elementAt(i)).onVisitDelOftenWesternRes(res);
		}
	}

	public void onVisitDelTemplateHealthGuidanceRes(com.common.controller.common.CommonResponse res) { 

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler) handlers.elementAt(i)).onVisitDelTemplateHealthGuidanceRes(res);
		}
	}

	public void onVisitDelTemplateRecipeHerbsRes(com.common.controller.common.CommonResponse res) { 

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler) handlers.elementAt(i)).onVisitDelTemplateRecipeHerbsRes(res);
		}
	}

	public void onVisitDelTemplateRecipeWesternRes(com.common.controller.common.CommonResponse res) { 

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler) handlers.elementAt(i)).onVisitDelTemplateRecipeWesternRes(res);
		}
	}

	/**
	 * The doctor login result and onVisitUserLoginRes further down are separate forwarders with
	 * separate response types. A handler that serves both roles has to implement each method.
	 */
	public void onVisitDoctorLoginRes(com.common.controller.visit.DoctorLoginResponse res) { 

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler) handlers.elementAt(i)).onVisitDoctorLoginRes(res);
		}
	}

	public void onVisitDoctorStopVisitRes(com.common.controller.common.CommonResponse res) { 

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler) handlers.elementAt(i)).onVisitDoctorStopVisitRes(res);
		}
	}

	public void onVisitDrawRes(com.common.controller.common.CommonResponse res) { 

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler) handlers.elementAt(i)).onVisitDrawRes(res);
		}
	}

	public void onVisitGainPhoneCaptchaRes(com.common.controller.common.CommonResponse res) { 

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler) handlers.elementAt(i)).onVisitGainPhoneCaptchaRes(res);
		}
	}

	public void onVisitGetCaseHistoryListRes(com.common.controller.visit.CaseHistoryListResponse res) { 

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler) handlers.elementAt(i)).onVisitGetCaseHistoryListRes(res);
		}
	}

	/**
	 * The chat data response comes from the fms package but is forwarded by reference like every
	 * other argument. Any handler that keeps it shares the one object with all other handlers.
	 */
	public void onVisitGetChatMsgDataRes(com.common.fms.ChatMsgResponse res) { 

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler) handlers.elementAt(i)).onVisitGetChatMsgDataRes(res);
		}
	}

	public void onVisitGetDoctorListRes(com.common.controller.visit.DoctorListResponse res) { 

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler) handlers.elementAt(i)).onVisitGetDoctorListRes(res);
		}
	}

	/**
	 * Each forwarder has the same name and parameter as the IClientEventHandler method it calls,
	 * and this class also implements that interface. Changing a signature there therefore means
	 * changing the matching forwarder here, or the cast call stops compiling.
	 */
	public void onVisitGetexaminationListRes(com.common.controller.visit.ExaminationListResponse res) { 

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler) handlers.elementAt(i)).onVisitGetexaminationListRes(res);
		}
	}

	public void onVisitInvalidRecipeHerbsRes(com.common.controller.common.CommonResponse res) { 

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler) handlers.elementAt(i)).onVisitInvalidRecipeHerbsRes(res);
		}
	}

	public void onVisitInvalidRecipeWesternRes(com.common.controller.common.CommonResponse res) { 

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler) handlers.elementAt(i)).onVisitInvalidRecipeWesternRes(res);
		}
	}

	public void onVisitOpenHumanBodyRes(com.common.controller.common.CommonResponse res) { 

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler) handlers.elementAt(i)).onVisitOpenHumanBodyRes(res);
		}
	}

	/**
	 * The receive-visit result has its own response type, unlike the CommonResponse of the reject
	 * methods that follow. Handlers get structured data for the accept path but only the common
	 * response for rejections.
	 */
	public void onVisitReceiveVisitRes(com.common.controller.visit.ReceiveVisitResponse res) { 

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler) handlers.elementAt(i)).onVisitReceiveVisitRes(res);
		}
	}

	public void onVisitRejectApplyTriageFromUserRes(com.common.controller.common.CommonResponse res) { 

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler) handlers.elementAt(i)).onVisitRejectApplyTriageFromUserRes(res);
		}
	}

	public void onVisitRejectTriageRes(com.common.controller.common.CommonResponse res) { 

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler) handlers.elementAt(i)).onVisitRejectTriageRes(res);
		}
	}

	public void onVisitRequestPhoneNumVerifyRes(com.common.controller.common.CommonResponse res) { 

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler) handlers.elementAt(i)).onVisitRequestPhoneNumVerifyRes(res);
		}
	}

	public void onVisitSaveDiagnoseRes(com.common.controller.common.CommonResponse res) { 

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler) handlers.elementAt(i)).onVisitSaveDiagnoseRes(res);
		}
	}

	public void onVisitSaveExaminationRes(com.common.controller.common.CommonResponse res) { 

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler) handlers.elementAt(i)).onVisitSaveExaminationRes(res);
		}
	}

	public void onVisitSaveOftenHerbsRes(com.common.controller.common.CommonResponse res) { 

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler) handlers.elementAt(i)).onVisitSaveOftenHerbsRes(res);
		}
	}

	public void onVisitSaveOftenWesternRes(com.common.controller.common.CommonResponse res) { 

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler) handlers.elementAt(i)).onVisitSaveOftenWesternRes(res);
		}
	}

	/**
	 * Saving a herbs recipe returns a dedicated SaveRecipeHerbsResponse, while
	 * onVisitSaveOftenHerbsRes above gets only CommonResponse. The two results reach handlers
	 * through different methods and types.
	 */
	public void onVisitSaveRecipeHerbsRes(com.common.controller.visit.SaveRecipeHerbsResponse res) { 

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler) handlers.elementAt(i)).onVisitSaveRecipeHerbsRes(res);
		}
	}

	public void onVisitSaveRecipeWesternRes(com.common.controller.visit.SaveRecipeWesternResponse res) { 

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler) handlers.elementAt(i)).onVisitSaveRecipeWesternRes(res);
		}
	}

	/**
	 * The health guidance template save has a typed response, but its delete counterpart
	 * (onVisitDelTemplateHealthGuidanceRes) uses CommonResponse. Handlers that track templates
	 * must handle both shapes.
	 */
	public void onVisitSaveTemplateHealthGuidanceRes(com.common.controller.visit.TemplateHealthGuidanceResponse res) { 

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler) handlers.elementAt(i)).onVisitSaveTemplateHealthGuidanceRes(res);
		}
	}

	public void onVisitSaveTemplateRecipeHerbsRes(com.common.controller.visit.SaveTemplateRecipeHerbsResponse res) { 

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler) handlers.elementAt(i)).onVisitSaveTemplateRecipeHerbsRes(res);
		}
	}

	public void onVisitSaveTemplateRecipeWesternRes(com.common.controller.visit.SaveTemplateRecipeWesternResponse res) { 

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler) handlers.elementAt(i)).onVisitSaveTemplateRecipeWesternRes(res);
		}
	}

	/**
	 * The bulk case-history update and the single update just below are forwarded separately. A
	 * handler sees only the one that matches the request that was answered.
	 */
	public void onVisitUpdateAllCaseHistoryInfoRes(com.common.controller.common.CommonResponse res) { 

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler) handlers.elementAt(i)).onVisitUpdateAllCaseHistoryInfoRes(res);
		}
	}

	public void onVisitUpdateCaseHistoryInfoRes(com.common.controller.common.CommonResponse res) { 

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler) handlers.elementAt(i)).onVisitUpdateCaseHistoryInfoRes(res);
		}
	}

	public void onVisitUpdateCheckListRes(com.common.controller.common.CommonResponse res) { 

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler) handlers.elementAt(i)).onVisitUpdateCheckListRes(res);
		}
	}

	public void onVisitUpdateDoctorStatusRes(com.common.controller.common.CommonResponse res) { 

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler) handlers.elementAt(i)).onVisitUpdateDoctorStatusRes(res);
		}
	}

	public void onVisitUpdateDrugAllergyRes(com.common.controller.common.CommonResponse res) { 

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler) handlers.elementAt(i)).onVisitUpdateDrugAllergyRes(res);
		}
	}

	public void onVisitUpdateHealthGuidanceRes(com.common.controller.common.CommonResponse res) { 

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler) handlers.elementAt(i)).onVisitUpdateHealthGuidanceRes(res);
		}
	}

	public void onVisitUpdateWithoutRecipeRes(com.common.controller.common.CommonResponse res) { 

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler) handlers.elementAt(i)).onVisitUpdateWithoutRecipeRes(res);
		}
	}

	/**
	 * The user login response goes to every handler, including handlers registered for doctor-side
	 * use. Dispatch never filters by role, so each handler decides for itself whether to ignore
	 * the response.
	 */
	public void onVisitUserLoginRes(com.common.controller.visit.UserLoginResponse res) { 

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler) handlers.elementAt(i)).onVisitUserLoginRes(res);
		}
	}

	public void onVisitUserStopLineUpRes(com.common.controller.common.CommonResponse res) { 

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler) handlers.elementAt(i)).onVisitUserStopLineUpRes(res);
		}
	}

	public void onVisitUserStopVisitRes(com.common.controller.common.CommonResponse res) { 

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler) handlers.elementAt(i)).onVisitUserStopVisitRes(res);
		}
	}

	public void onVisitUserSubmitPhoneCaptchaRes(com.common.controller.common.CommonResponse res) { 

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler) handlers.elementAt(i)).onVisitUserSubmitPhoneCaptchaRes(res);
		}
	}

	/**
	 * This is the last forwarder. Every forwarder calls its handler method on every registered
	 * handler without conditions, so each handler must provide all methods of the interface, even
	 * those it does not use.
	 */
	public void onVisitVersionRes(com.common.fms.VersionResponse res) { 

		for (int i = 0; i < handlers.size(); i++) {
			((IClientEventHandler) handlers.elementAt(i)).onVisitVersionRes(res);
		}
	}
}

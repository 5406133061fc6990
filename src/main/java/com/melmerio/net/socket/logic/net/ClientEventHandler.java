/*
 * Supplies a do-nothing implementation of IClientEventHandler. Every callback has an empty body,
 * whether it receives an event object or a response object, so a subclass overrides only the
 * callbacks it needs and silently ignores the rest. ClientNet builds an anonymous subclass of it
 * that turns a few of these callbacks into Android broadcasts, and registers that subclass with
 * EventHandlerManager. The class has no fields, so instances share no state and the callbacks may
 * be invoked in any order and from any thread.
 */
package com.melmerio.net.socket.logic.net;

import com.ixlaRo.IClientEventHandler;
import com.common.controller.common.CommonResponse;
import com.common.controller.visit.AcceptTriageResponse;
import com.common.controller.visit.CaseHistoryListResponse;
import com.common.controller.visit.DoctorListResponse;
import com.common.controller.visit.DoctorLoginResponse;
import com.common.controller.visit.DrugCategoryResponse;
import com.common.controller.visit.ExaminationListResponse;
import com.common.controller.visit.ReceiveVisitResponse;
import com.common.controller.visit.RecipeWesternListResponse;
import com.common.controller.visit.SaveRecipeHerbsResponse;
import com.common.controller.visit.SaveRecipeWesternResponse;
import com.common.controller.visit.SaveTemplateRecipeHerbsResponse;
import com.common.controller.visit.SaveTemplateRecipeWesternResponse;
import com.common.controller.visit.TemplateHealthGuidanceResponse;
import com.common.controller.visit.UserLoginResponse;
import com.common.controller.visit.WesternDrugListResponse;
import com.common.controller.visit.WesternRecipeInfoResponse;
import com.common.events.AllCaseHistoryInfoUpdate;
import com.common.events.ApplyTriageUpdate;
import com.common.events.CaseHistoryInfoUpdate;
import com.common.events.ChangeSoundsVideoUpdate;
import com.common.events.CheckListUpdate;
import com.common.events.ClientOpenHumanBodyEvent;
import com.common.events.DiagnoseUpdate;
import com.common.events.DisconnectEvent;
import com.common.events.DoctorAcceptTriageUpdate;
import com.common.events.DoctorAddHerbsRecipeEvent;
import com.common.events.DoctorAddWesternRecipeEvent;
import com.common.events.DoctorApplyAssistRecipeEvent;
import com.common.events.DoctorApplyTriageToUserEvent;
import com.common.events.DoctorAuditAssistRecipeEvent;
import com.common.events.DoctorCancelApplyTriageEvent;
import com.common.events.DoctorGetLocationEvent;
import com.common.events.DoctorInvalidWesternRecipeEvent;
import com.common.events.DoctorRejectTriageUpdate;
import com.common.events.DoctorSaveCaseAllergyInfoEvent;
import com.common.events.DoctorSaveCaseHistoryInfoEvent;
import com.common.events.DoctorStatusUpdate;
import com.common.events.DoctorStopVisitEvent;
import com.common.events.DoctorTriageUserEvent;
import com.common.events.DrugAllergyUpdate;
import com.common.events.ExaminationUpdate;
import com.common.events.GetUserLocationBackEvent;
import com.common.events.HealthGuidanceUpdate;
import com.common.events.HumanBodyDrawUpdate;
import com.common.events.InvalidRecipeHerbsUpdate;
import com.common.events.InvalidRecipeWesternUpdate;
import com.common.events.PhoneValidateUpdate;
import com.common.events.QueuePersonUpdate;
import com.common.events.ReceiveChatMsgEvent;
import com.common.events.ReceiveVisitUpdate;
import com.common.events.RequestPhoneNumVerifyUpdate;
import com.common.events.SaveRecipeHerbsUpdate;
import com.common.events.SaveRecipeWesternUpdate;
import com.common.events.UploadImageUpdate;
import com.common.events.UserAcceptTriageEvent;
import com.common.events.UserRejectTriageUpdate;
import com.common.events.UserStopVisitUpdate;
import com.common.events.WaitNumEvent;
import com.common.fms.ChatMsgResponse;
import com.common.fms.VersionResponse;

/**
 * Because the class is concrete, any abstract method added to IClientEventHandler needs a body
 * here as well; without one this class, and every subclass such as the one in ClientNet, stops
 * compiling.
 */
public class ClientEventHandler implements IClientEventHandler {
	//recive event
	public void onCaseHistoryInfoUpdate(CaseHistoryInfoUpdate event) {
		
	}

	/**
	 * Like every method in this class, it returns at once and never dereferences its argument, so
	 * a null event passes through harmlessly.
	 */
	public void onDiagnoseUpdate(DiagnoseUpdate event) {
		
	}

	public void onExaminationUpdate(ExaminationUpdate event) {
		
	}

	public void onHealthGuidanceUpdate(HealthGuidanceUpdate event) {
		
	}

	/**
	 * Unlike onWaitNumEvent, this callback has no override in ClientNet's subclass, so queue
	 * updates of this type do nothing in the shown code.
	 */
	public void onQueuePersonUpdate(QueuePersonUpdate event) {
		
	}

	/**
	 * ClientNet's subclass overrides this to broadcast the message text, and it does not call
	 * super, which would add nothing anyway.
	 */
	public void onReceiveChatMsgEvent(ReceiveChatMsgEvent event) {
		
	}

	public void onCheckListUpdate(CheckListUpdate event) {
		
	}

	public void onClientOpenHumanBodyEvent(ClientOpenHumanBodyEvent event) {
		
	}

	/**
	 * Empty here. ClientNet's subclass overrides it to broadcast a "disconnect" intent, so any
	 * reaction to a lost connection lives there, not in this class.
	 */
	public void onDisconnectEvent(DisconnectEvent event) {
		
	}

	/**
	 * Overridden in ClientNet's subclass to broadcast "start visit"; without that override, a
	 * visit starting would go unnoticed by the app.
	 */
	public void onReceiveVisitUpdate(ReceiveVisitUpdate event) {
		
	}

	/**
	 * Takes the event on the following line only because of line wrapping; it behaves like the
	 * other callbacks.
	 */
	public void onDoctorStatusUpdate(
			DoctorStatusUpdate event) {
		
	}

	public void onDoctorAcceptTriageUpdate(DoctorAcceptTriageUpdate event) {
		
	}

	public void onDoctorRejectTriageUpdate(DoctorRejectTriageUpdate event) {
		
	}

	public void onApplyTriageUpdate(ApplyTriageUpdate event) {
		
	}

	/**
	 * ClientNet's subclass overrides this and the next method to broadcast "doctorstop visit" and
	 * "doctor triage", and it ignores the event contents.
	 */
	public void onDoctorStopVisitEvent(DoctorStopVisitEvent event) {
		
	}

	public void onDoctorTriageUserEvent(DoctorTriageUserEvent event) {
		
	}

	public void onUserRejectTriageUpdate(UserRejectTriageUpdate event) {
		
	}

	public void onUserAcceptTriageEvent(UserAcceptTriageEvent event) {
		
	}

	public void onUserStopVisitUpdate(UserStopVisitUpdate event) {
		
	}

	public void onDoctorApplyTriageToUserEvent(DoctorApplyTriageToUserEvent event) {
		
	}

	public void onDoctorCancelApplyTriageEvent(DoctorCancelApplyTriageEvent event) {
		
	}

	public void onChangeSoundsVideoUpdate(ChangeSoundsVideoUpdate event) {
		
	}

	public void onHumanBodyDrawUpdate(HumanBodyDrawUpdate event) {
		
	}

	public void onUploadImageUpdate(UploadImageUpdate event) {
		
	}

	/**
	 * ClientNet's override reads getWaitNum() and then discards the value, so in practice this
	 * event has no effect in either class.
	 */
	public void onWaitNumEvent(WaitNumEvent event) {
		
	}

	/**
	 * ClientNet's overrides of this method, onDrugAllergyUpdate and
	 * onDoctorSaveCaseAllergyInfoEvent only call super, which reaches these empty bodies, so those
	 * three events end up doing nothing.
	 */
	public void onAllCaseHistoryInfoUpdate(AllCaseHistoryInfoUpdate event) {
		
	}

	public void onDrugAllergyUpdate(DrugAllergyUpdate event) {
		
	}

	public void onDoctorSaveCaseAllergyInfoEvent(
			DoctorSaveCaseAllergyInfoEvent event) {
		
	}

	public void onDoctorSaveCaseHistoryInfoEvent(
			DoctorSaveCaseHistoryInfoEvent event) {
		
	}

	public void onSaveRecipeHerbsUpdate(SaveRecipeHerbsUpdate event) {
		
	}

	public void onSaveRecipeWesternUpdate(SaveRecipeWesternUpdate event) {
		
	}

	@Override
	public void onInvalidRecipeHerbsUpdate(InvalidRecipeHerbsUpdate event) {
		
	}

	@Override
	public void onInvalidRecipeWesternUpdate(InvalidRecipeWesternUpdate event) {
		
	}

	/**
	 * Empty, and not overridden in ClientNet, so a location result delivered through this callback
	 * is dropped.
	 */
	@Override
	public void onGetUserLocationBackEvent(GetUserLocationBackEvent event) {
		
	}

	@Override
	public void onDoctorInvalidWesternRecipeEvent(
			DoctorInvalidWesternRecipeEvent event) {
		
	}

	@Override
	public void onDoctorApplyAssistRecipeEvent(
			DoctorApplyAssistRecipeEvent event) {
		
	}

	@Override
	public void onDoctorAuditAssistRecipeEvent(
			DoctorAuditAssistRecipeEvent event) {
		
	}

	@Override
	public void onPhoneValidateUpdate(PhoneValidateUpdate event) {
		
	}

	@Override
	public void onRequestPhoneNumVerifyUpdate(
			RequestPhoneNumVerifyUpdate event) {
		
	}

	@Override
	public void onDoctorGetLocationEvent(DoctorGetLocationEvent event) {
		
	}

	/**
	 * From here most callbacks take a CommonResponse or a typed response rather than an event;
	 * ClientNet treats get_ok() == 1 on such objects as success, a check this class never makes.
	 */
	@Override
	public void onVisitRequestPhoneNumVerifyRes(CommonResponse res) {
		
	}

	@Override
	public void onVisitGainPhoneCaptchaRes(CommonResponse res) {
		
	}

	@Override
	public void onVisitUserSubmitPhoneCaptchaRes(CommonResponse res) {
		
	}

	/**
	 * No override exists in ClientNet for the doctor login result; only onVisitUserLoginRes is
	 * overridden there.
	 */
	@Override
	public void onVisitDoctorLoginRes(DoctorLoginResponse res) {
		
	}

	/**
	 * ClientNet's subclass overrides this and broadcasts "login success" with the wait number, or
	 * "login fail" with the error text.
	 */
	@Override
	public void onVisitUserLoginRes(UserLoginResponse res) {
		
	}

	@Override
	public void onVisitReceiveVisitRes(ReceiveVisitResponse res) {
		
	}

	@Override
	public void onVisitDoctorStopVisitRes(CommonResponse res) {
		
	}

	@Override
	public void onVisitUpdateDoctorStatusRes(CommonResponse res) {
		
	}

	@Override
	public void onVisitUserStopVisitRes(CommonResponse res) {
		
	}

	@Override
	public void onVisitApplyTriageRes(CommonResponse res) {
		
	}

	/**
	 * Receives an AcceptTriageResponse instead of the plain CommonResponse its neighbours use;
	 * that response is discarded like the others.
	 */
	@Override
	public void onVisitAcceptTriageRes(AcceptTriageResponse res) {
		
	}

	@Override
	public void onVisitRejectTriageRes(CommonResponse res) {
		
	}

	@Override
	public void onVisitAcceptTriageFromUserRes(CommonResponse res) {
		
	}

	@Override
	public void onVisitRejectApplyTriageFromUserRes(CommonResponse res) {
		
	}

	@Override
	public void onVisitCancelApplyTriageRes(CommonResponse res) {
		
	}

	/**
	 * List-bearing responses such as this one are discarded unless a subclass overrides the
	 * callback; none of them is overridden in ClientNet.
	 */
	@Override
	public void onVisitGetexaminationListRes(ExaminationListResponse res) {
		
	}

	@Override
	public void onVisitSaveExaminationRes(CommonResponse res) {
		
	}

	@Override
	public void onVisitChangeSoundsVideoRes(CommonResponse res) {
		
	}

	@Override
	public void onVisitOpenHumanBodyRes(CommonResponse res) {
		
	}

	@Override
	public void onVisitDrawRes(CommonResponse res) {
		
	}

	@Override
	public void onVisitAddUploadImageRes(CommonResponse res) {
		
	}

	/**
	 * ClientNet's subclass overrides this. On success it broadcasts "send success" and stamps
	 * interval_time, which postpones the keep-alive heartbeat.
	 */
	@Override
	public void onVisitChatRes(CommonResponse res) {
		
	}

	/**
	 * Not overridden in ClientNet's subclass, even though its watchdog repeatedly calls
	 * factory.visitMBean_connectHand, so nothing in the shown code reacts to this callback.
	 */
	@Override
	public void onVisitConnectHandRes(CommonResponse res) {
		
	}

	@Override
	public void onVisitGetDoctorListRes(DoctorListResponse res) {
		
	}

	@Override
	public void onVisitUserStopLineUpRes(CommonResponse res) {
		
	}

	@Override
	public void onVisitUpdateAllCaseHistoryInfoRes(CommonResponse res) {
		
	}

	@Override
	public void onVisitUpdateCaseHistoryInfoRes(CommonResponse res) {
		
	}

	@Override
	public void onVisitUpdateHealthGuidanceRes(CommonResponse res) {
		
	}

	@Override
	public void onVisitUpdateDrugAllergyRes(CommonResponse res) {
		
	}

	/**
	 * Receives a CaseHistoryListResponse. Like the other typed responses, it is dropped unless a
	 * subclass overrides the callback.
	 */
	@Override
	public void onVisitGetCaseHistoryListRes(CaseHistoryListResponse res) {
		
	}

	@Override
	public void onVisitUpdateWithoutRecipeRes(CommonResponse res) {
		
	}

	@Override
	public void onVisitSaveDiagnoseRes(CommonResponse res) {
		
	}

	@Override
	public void onVisitUpdateCheckListRes(CommonResponse res) {
		
	}

	@Override
	public void onVisitSaveRecipeHerbsRes(SaveRecipeHerbsResponse res) {
		
	}

	@Override
	public void onVisitSaveRecipeWesternRes(SaveRecipeWesternResponse res) {
		
	}

	@Override
	public void onVisitInvalidRecipeHerbsRes(CommonResponse res) {
		
	}

	@Override
	public void onVisitInvalidRecipeWesternRes(CommonResponse res) {
		
	}

	@Override
	public void onVisitSaveTemplateHealthGuidanceRes(
			TemplateHealthGuidanceResponse res) {
		
	}

	@Override
	public void onVisitSaveTemplateRecipeHerbsRes(
			SaveTemplateRecipeHerbsResponse res) {
		
	}

	@Override
	public void onVisitSaveTemplateRecipeWesternRes(
			SaveTemplateRecipeWesternResponse res) {
		
	}

	/**
	 * The version and chat-data callbacks take VersionResponse and ChatMsgResponse from a separate
	 * package, but they are handled the same way: ignored.
	 */
	@Override
	public void onVisitVersionRes(VersionResponse res) {
		
	}

	@Override
	public void onVisitGetChatMsgDataRes(ChatMsgResponse res) {
		
	}

	@Override
	public void onVisitDelTemplateHealthGuidanceRes(
			CommonResponse res) {
		
	}

	@Override
	public void onVisitDelTemplateRecipeHerbsRes(CommonResponse res) {
		
	}

	@Override
	public void onVisitDelTemplateRecipeWesternRes(CommonResponse res) {
		
	}

	@Override
	public void onVisitSaveOftenHerbsRes(CommonResponse res) {
		
	}

	@Override
	public void onVisitDelOftenHerbsRes(CommonResponse res) {
		
	}

	@Override
	public void onVisitSaveOftenWesternRes(CommonResponse res) {
		
	}

	@Override
	public void onVisitDelOftenWesternRes(CommonResponse res) {
		
	}

	/**
	 * The onData callbacks that follow take drug and recipe list responses; with empty bodies,
	 * their results are visible only to a subclass that overrides them.
	 */
	@Override
	public void onDataGetRecipeWesternHistoryRes(
			RecipeWesternListResponse res) {
		
	}

	@Override
	public void onDataGetWesternRecipeInfoRes(WesternRecipeInfoResponse res) {
		
	}

	@Override
	public void onDataGetDrugCategoryRes(DrugCategoryResponse res) {
		
	}

	@Override
	public void onDataGetWesternDrugListByKeyRes(WesternDrugListResponse res) {
		
	}

	@Override
	public void onDataGetWesternDrugListByValueRes(
			WesternDrugListResponse res) {
		
	}

	@Override
	public void onDataGetWesternDrugListByCategoryRes(
			WesternDrugListResponse res) {
		
	}

	@Override
	public void onDataGetWesternDrugListByCodeRes(WesternDrugListResponse res) {
		
	}

	/**
	 * The last two callbacks take event objects again even though they sit after the response
	 * callbacks; the order of methods in this class has no effect on dispatch.
	 */
	@Override
	public void onDoctorAddWesternRecipeEvent(
			DoctorAddWesternRecipeEvent event) {
		
	}

	@Override
	public void onDoctorAddHerbsRecipeEvent(DoctorAddHerbsRecipeEvent event) {
		
	}

}

/*
 * Declares the callbacks a client-side handler must implement: 98 void methods, each taking
 * exactly one object, with no fields, return values or default bodies. The first 56, from
 * onDataGetDrugCategoryRes to onVisitVersionRes, take response types, 35 of them the shared
 * CommonResponse and the rest a type specific to one request. The last 42 take event or update
 * types from com.common.events. The interface fixes no order of calls, so any sequencing rests
 * with whatever code invokes these methods.
 */
package com.ixlaRo;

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
 * Every method here is abstract, so adding one forces every implementing class to add it too
 * before it compiles, even if its body is empty.
 */
public interface IClientEventHandler {
	

	/**
	 * The seven onData callbacks take drug-category and western-recipe response types. Four of
	 * them, ByCategory, ByCode, ByKey and ByValue, all receive a WesternDrugListResponse, so an
	 * implementation can tell which lookup a list answers only from the method it arrives in, not
	 * from the argument's type.
	 */
	public void onDataGetDrugCategoryRes(DrugCategoryResponse response);
	public void onDataGetRecipeWesternHistoryRes(RecipeWesternListResponse response);
	public void onDataGetWesternDrugListByCategoryRes(WesternDrugListResponse response);
	public void onDataGetWesternDrugListByCodeRes(WesternDrugListResponse response);
	public void onDataGetWesternDrugListByKeyRes(WesternDrugListResponse response);
	public void onDataGetWesternDrugListByValueRes(WesternDrugListResponse response);
	public void onDataGetWesternRecipeInfoRes(WesternRecipeInfoResponse response);
	/**
	 * The onVisit callbacks run from here to onVisitVersionRes. The 35 that take CommonResponse
	 * share one argument type across different requests, so the method name is the only thing that
	 * tells them apart; code that routes them all through one shared helper must pass that
	 * distinction along itself.
	 */
	public void onVisitAcceptTriageFromUserRes(CommonResponse response);
	public void onVisitAcceptTriageRes(AcceptTriageResponse response);
	public void onVisitAddUploadImageRes(CommonResponse response);
	public void onVisitApplyTriageRes(CommonResponse response);
	public void onVisitCancelApplyTriageRes(CommonResponse response);
	public void onVisitChangeSoundsVideoRes(CommonResponse response);
	public void onVisitChatRes(CommonResponse response);
	public void onVisitConnectHandRes(CommonResponse response);
	public void onVisitDelOftenHerbsRes(CommonResponse response);
	public void onVisitDelOftenWesternRes(CommonResponse response);
	public void onVisitDelTemplateHealthGuidanceRes(CommonResponse response);
	public void onVisitDelTemplateRecipeHerbsRes(CommonResponse response);
	public void onVisitDelTemplateRecipeWesternRes(CommonResponse response);
	/**
	 * Doctor and user logins arrive through separate methods with their own types,
	 * DoctorLoginResponse and UserLoginResponse, so a class serving only one side still has to
	 * supply a body for the other.
	 */
	public void onVisitDoctorLoginRes(DoctorLoginResponse response);
	public void onVisitDoctorStopVisitRes(CommonResponse response);
	public void onVisitDrawRes(CommonResponse response);
	public void onVisitGainPhoneCaptchaRes(CommonResponse response);
	public void onVisitGetCaseHistoryListRes(CaseHistoryListResponse response);
	/**
	 * This method and onVisitVersionRes take types from com.common.fms rather than
	 * com.common.controller.visit, so changes to those two response classes reach this interface
	 * through a different package.
	 */
	public void onVisitGetChatMsgDataRes(ChatMsgResponse response);
	public void onVisitGetDoctorListRes(DoctorListResponse response);
	public void onVisitGetexaminationListRes(ExaminationListResponse response);
	public void onVisitInvalidRecipeHerbsRes(CommonResponse response);
	public void onVisitInvalidRecipeWesternRes(CommonResponse response);
	public void onVisitOpenHumanBodyRes(CommonResponse response);
	public void onVisitReceiveVisitRes(ReceiveVisitResponse response);
	public void onVisitRejectApplyTriageFromUserRes(CommonResponse response);
	public void onVisitRejectTriageRes(CommonResponse response);
	public void onVisitRequestPhoneNumVerifyRes(CommonResponse response);
	public void onVisitSaveDiagnoseRes(CommonResponse response);
	public void onVisitSaveExaminationRes(CommonResponse response);
	public void onVisitSaveOftenHerbsRes(CommonResponse response);
	public void onVisitSaveOftenWesternRes(CommonResponse response);
	public void onVisitSaveRecipeHerbsRes(SaveRecipeHerbsResponse response);
	public void onVisitSaveRecipeWesternRes(SaveRecipeWesternResponse response);
	public void onVisitSaveTemplateHealthGuidanceRes(TemplateHealthGuidanceResponse response);
	public void onVisitSaveTemplateRecipeHerbsRes(SaveTemplateRecipeHerbsResponse response);
	public void onVisitSaveTemplateRecipeWesternRes(SaveTemplateRecipeWesternResponse response);
	public void onVisitUpdateAllCaseHistoryInfoRes(CommonResponse response);
	public void onVisitUpdateCaseHistoryInfoRes(CommonResponse response);
	public void onVisitUpdateCheckListRes(CommonResponse response);
	public void onVisitUpdateDoctorStatusRes(CommonResponse response);
	public void onVisitUpdateDrugAllergyRes(CommonResponse response);
	public void onVisitUpdateHealthGuidanceRes(CommonResponse response);
	public void onVisitUpdateWithoutRecipeRes(CommonResponse response);
	public void onVisitUserLoginRes(UserLoginResponse response);
	public void onVisitUserStopLineUpRes(CommonResponse response);
	public void onVisitUserStopVisitRes(CommonResponse response);
	public void onVisitUserSubmitPhoneCaptchaRes(CommonResponse response);
	public void onVisitVersionRes(VersionResponse response);
	/**
	 * The remaining 42 callbacks each take one object from com.common.events. Several share a stem
	 * with an onVisit...Res method above, for example ReceiveVisit, SaveRecipeHerbs,
	 * SaveRecipeWestern, InvalidRecipeWestern and RequestPhoneNumVerify. Each member of such a
	 * pair is a separate method with a different argument type, so an implementation that must
	 * react to both has to handle each one.
	 */
	public void onAllCaseHistoryInfoUpdate(AllCaseHistoryInfoUpdate allCaseHistoryInfoUpdate);
	public void onApplyTriageUpdate(ApplyTriageUpdate applyTriageUpdate);
	public void onCaseHistoryInfoUpdate(CaseHistoryInfoUpdate caseHistoryInfoUpdate);
	public void onCheckListUpdate(CheckListUpdate checkListUpdate);
	public void onDiagnoseUpdate(DiagnoseUpdate diagnoseUpdate);
	public void onDisconnectEvent(DisconnectEvent disconnectEvent);
	/**
	 * Doctor-side and user-side callbacks come in counterparts such as DoctorAcceptTriageUpdate
	 * with UserAcceptTriageEvent, and DoctorStopVisitEvent with UserStopVisitUpdate. The Event or
	 * Update suffix differs even within such a pair, so it does not reliably mark a side or a kind
	 * of message.
	 */
	public void onDoctorAcceptTriageUpdate(DoctorAcceptTriageUpdate doctorAcceptTriageUpdate);
	public void onDoctorAddHerbsRecipeEvent(DoctorAddHerbsRecipeEvent doctorAddHerbsRecipeEvent);
	public void onDoctorAddWesternRecipeEvent(DoctorAddWesternRecipeEvent doctorAddWesternRecipeEvent);
	public void onDoctorApplyAssistRecipeEvent(DoctorApplyAssistRecipeEvent doctorApplyAssistRecipeEvent);
	public void onDoctorApplyTriageToUserEvent(DoctorApplyTriageToUserEvent doctorApplyTriageToUserEvent);
	public void onDoctorAuditAssistRecipeEvent(DoctorAuditAssistRecipeEvent doctorAuditAssistRecipeEvent);
	public void onDoctorCancelApplyTriageEvent(DoctorCancelApplyTriageEvent doctorCancelApplyTriageEvent);
	public void onDoctorGetLocationEvent(DoctorGetLocationEvent doctorGetLocationEvent);
	public void onDoctorInvalidWesternRecipeEvent(DoctorInvalidWesternRecipeEvent doctorInvalidWesternRecipeEvent);
	public void onDoctorRejectTriageUpdate(DoctorRejectTriageUpdate doctorRejectTriageUpdate);
	public void onDoctorSaveCaseAllergyInfoEvent(DoctorSaveCaseAllergyInfoEvent doctorSaveCaseAllergyInfoEvent);
	public void onDoctorSaveCaseHistoryInfoEvent(DoctorSaveCaseHistoryInfoEvent doctorSaveCaseHistoryInfoEvent);
	public void onDoctorStatusUpdate(DoctorStatusUpdate doctorStatusUpdate);
	public void onDoctorStopVisitEvent(DoctorStopVisitEvent doctorStopVisitEvent);
	public void onDoctorTriageUserEvent(DoctorTriageUserEvent doctorTriageUserEvent);
	public void onDrugAllergyUpdate(DrugAllergyUpdate drugAllergyUpdate);
	public void onExaminationUpdate(ExaminationUpdate examinationUpdate);
	public void onGetUserLocationBackEvent(GetUserLocationBackEvent getUserLocationBackEvent);
	public void onHealthGuidanceUpdate(HealthGuidanceUpdate healthGuidanceUpdate);
	public void onHumanBodyDrawUpdate(HumanBodyDrawUpdate humanBodyDrawUpdate);
	public void onInvalidRecipeHerbsUpdate(InvalidRecipeHerbsUpdate invalidRecipeHerbsUpdate);
	public void onInvalidRecipeWesternUpdate(InvalidRecipeWesternUpdate invalidRecipeWesternUpdate);
	public void onPhoneValidateUpdate(PhoneValidateUpdate phoneValidateUpdate);
	public void onQueuePersonUpdate(QueuePersonUpdate queuePersonUpdate);
	public void onReceiveChatMsgEvent(ReceiveChatMsgEvent receiveChatMsgEvent);
	public void onReceiveVisitUpdate(ReceiveVisitUpdate receiveVisitUpdate);
	public void onRequestPhoneNumVerifyUpdate(RequestPhoneNumVerifyUpdate requestPhoneNumVerifyUpdate);
	public void onSaveRecipeHerbsUpdate(SaveRecipeHerbsUpdate saveRecipeHerbsUpdate);
	public void onSaveRecipeWesternUpdate(SaveRecipeWesternUpdate saveRecipeWesternUpdate);
	public void onUploadImageUpdate(UploadImageUpdate uploadImageUpdate);
	public void onUserAcceptTriageEvent(UserAcceptTriageEvent userAcceptTriageEvent);
	public void onUserRejectTriageUpdate(UserRejectTriageUpdate userRejectTriageUpdate);
	public void onUserStopVisitUpdate(UserStopVisitUpdate userStopVisitUpdate);
	public void onWaitNumEvent(WaitNumEvent waitNumEvent);
	/**
	 * These two follow onWaitNumEvent instead of sitting in name order with the rest. Their
	 * position has no effect, because Java gives the order of interface methods no meaning.
	 */
	public void onClientOpenHumanBodyEvent(ClientOpenHumanBodyEvent clientOpenHumanBodyEvent);
	public void onChangeSoundsVideoUpdate(ChangeSoundsVideoUpdate changeSoundsVideoUpdate);
}

/*
 * Declares one callback contract of void methods that an implementer supplies to receive typed
 * results and notifications. Every method whose name ends in Res takes a response type from the
 * controller common, data or visit packages. Every other method takes an event or update type from
 * the events package or the model packages. No method has a default body, so an implementing class
 * must define all of them, and adding a method here breaks every existing implementer until it
 * adds that method too. Each method returns nothing, so any reaction to a value has to happen
 * inside the implementation, through its own state or further calls.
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

/**
 * Holds no fields, constants or default methods. Any state that must carry from one callback to
 * the next has to live in the implementing class.
 */
public interface IClientEventHandler {

    /**
     * Its parameter comes from the model valueObject package rather than the events package, as
     * does the doctor counterpart below. These are two separate methods, so an implementer that
     * treats both the same must route them to shared code itself.
     */
    void onUserReconnectionUpdate(UserReconnectionUpdate userReconnectionUpdate);

    void onDoctorReconnectionUpdate(DoctorReconnectionUpdate doctorReconnectionUpdate);

    /**
     * The western and herbs variants take separate update types, so a handler for one never sees
     * the other's payload. onSaveRecipeToDoctorUpdate is a third, independent callback with its
     * own type.
     */
    void onSaveRecipeWesternUpdate(SaveRecipeWesternUpdate saveRecipeWesternUpdate);
    void onSaveRecipeHerbsUpdate(SaveRecipeHerbsUpdate saveRecipeHerbsUpdate);
    void onSaveRecipeToDoctorUpdate(SaveRecipeToDoctorUpdate saveRecipeToDoctorUpdate);

    void onDealWithRecipeUpdate(DealWithRecipeUpdate dealWithRecipeUpdate);
    void onNoticeUpdate(NoticeUpdate noticeUpdate);
    void onLongQueueUpdate(LongQueueUpdate longQueueUpdate);
    void onQueuePersonUpdate(QueuePersonUpdate queuePersonUpdate);
    void onUserStopVisitUpdate(UserStopVisitUpdate userStopVisitUpdate);
    void onOnlyRelayHandleUpdate(OnlyRelayHandleUpdate onlyRelayHandleUpdate);
    void onDoctorStatusUpdate(DoctorStatusUpdate doctorStatusUpdate);
    void onUserSubmitGCUpdate(UserSubmitGCUpdate userSubmitGCUpdate);
    void onPhoneValidateUpdate(PhoneValidateUpdate phoneValidateUpdate);
    /**
     * Its parameter type comes from the model event package, unlike the neighbouring callbacks,
     * whose types sit under the common events package.
     */
    void onReceiveChatMsgEvent(ReceiveChatMsgEvent event);
    /**
     * Many Res callbacks take CommonResponse. Because that type is shared, the method being
     * invoked, not the argument's type, is the only thing that tells an implementation which
     * result it is handling.
     */
    void onVisitInvalidRecipeWesternRes(CommonResponse response);

    /**
     * Separate from onDoctorStopVisitEvent and onUserStopVisitUpdate further down, which carry
     * their own types. An implementation that wants one reaction to all three must call shared
     * code from each.
     */
    void onVisitDoctorStopVisitRes(CommonResponse response);

    void onClientOpenHumanBodyEvent(ClientOpenHumanBodyEvent event);

    void onRequestPhoneNumVerifyUpdate(RequestPhoneNumVerifyUpdate requestPhoneNumVerifyUpdate);

    void onUserSubmitInfoUpdate(UserSubmitInfoUpdate userSubmitInfoUpdate);

    /**
     * The user and doctor rejections arrive through separate methods with separate types.
     * Acceptance is split the same way, between onUserAcceptTriageEvent and
     * onDoctorAcceptTriageUpdate.
     */
    void onUserRejectTriageUpdate(UserRejectTriageUpdate userRejectTriageUpdate);

    void onDoctorRejectTriageUpdate(DoctorRejectTriageUpdate doctorRejectTriageUpdate);

    void onApplyTriageUpdate(ApplyTriageUpdate applyTriageUpdate);

    /**
     * onDoctorGetLocationEvent and onGetUserLocationBackEvent take different event types. Nothing
     * in this contract links one call to the other, so any pairing of the two is left to the
     * implementation.
     */
    void onDoctorGetLocationEvent(DoctorGetLocationEvent event);

    void onUserAddVisitObjectEvent(UserAddVisitObjectEvent event);

    void onDoctorTriageUserEvent(DoctorTriageUserEvent event);

    void onDoctorAddVisitObjectEvent(DoctorAddVisitObjectEvent event);

    void onUserAcceptTriageEvent(UserAcceptTriageEvent event);

    void onDoctorAcceptTriageUpdate(DoctorAcceptTriageUpdate doctorAcceptTriageUpdate);

    void onGetUserLocationBackEvent(GetUserLocationBackEvent event);

    void onUploadImageUpdate(UploadImageUpdate uploadImageUpdate);

    void onChangeSoundsVideoUpdate(ChangeSoundsVideoUpdate changeSoundsVideoUpdate);

    void onDoctorChangeYiBaoUpdate(DoctorChangeYiBaoUpdate doctorChangeYiBaoUpdate);

    void onInvalidRecipeHerbsUpdate(InvalidRecipeHerbsUpdate invalidRecipeHerbsUpdate);

    /**
     * Has a CommonResponse counterpart, onVisitDoctorOpenRecipeButtonRes. The two are independent
     * methods, so handling one does not cover the other.
     */
    void onDoctorOpenRecipeButtonUpdate(DoctorOpenRecipeButtonUpdate doctorOpenRecipeButtonUpdate);

    /**
     * RecipeDrugInfoResponse, from the visit controller package, is received by no other callback
     * in this interface.
     */
    void onVisitGetRecipeDrugInfoRes(RecipeDrugInfoResponse drugInfoResponse);

    void onVisitUserSelectDoctorRes(CommonResponse response);

    /**
     * Shares ChatMsgResponse with onVisitGetChatMsgDataRes below. The two results can be told
     * apart only by which of the methods is invoked.
     */
    void onVisitGetChatMsgDataByApplyIdRes(ChatMsgResponse response);

    void onDoctorApplyTriageToUserEvent(DoctorApplyTriageToUserEvent event);


    void onDoctorCancelApplyTriageEvent(DoctorCancelApplyTriageEvent event);

    void onVisitGetChatMsgDataRes(ChatMsgResponse response);

    /**
     * Takes ChatResponse, a type distinct from the ChatMsgResponse used by the two chat message
     * data callbacks.
     */
    void onVisitChatRes(ChatResponse response);

    void onVisitGetRecipeCountRes(RecipeCountResponse response);

    void onVisitGetRecipeWesternHistoryRes(RecipeWesternListResponse response);

    /**
     * Herbs invalidation also has an update form, onInvalidRecipeHerbsUpdate, which receives an
     * InvalidRecipeHerbsUpdate instead of a CommonResponse. An implementation that tracks both
     * must handle each method.
     */
    void onVisitInvalidRecipeHerbsRes(CommonResponse response);

    void onVisitDoctorOpenRecipeButtonRes(CommonResponse response);

    void onVisitOverUpdate(VisitOverUpdate visitOverUpdate);

    /**
     * Western invalidation has three entry points: this update, onVisitInvalidRecipeWesternRes
     * with a CommonResponse, and onDoctorInvalidWesternRecipeEvent with its own event type.
     */
    void onInvalidRecipeWesternUpdate(InvalidRecipeWesternUpdate invalidRecipeWesternUpdate);

    void onExaminationUpdate(ExaminationUpdate examinationUpdate);

    /**
     * Check lists reach the implementation both here and through onVisitUpdateCheckListRes, which
     * takes UpdateCheckListResponse instead. The two types are unrelated in this contract.
     */
    void onCheckListUpdate(CheckListUpdate checkListUpdate);

    void onDiagnoseUpdate(DiagnoseUpdate diagnoseUpdate);

    void onAskToModifyUserInfoUpdate(AskToModifyUserInfoUpdate askToModifyUserInfoUpdate);

    void onCheckPassGCStatusUpdate(CheckPassGCStatusUpdate checkPassGCStatusUpdate);

    void onAskToApplyGCUpdate(AskToApplyGCUpdate askToApplyGCUpdate);

    void onHumanBodyDrawUpdate(HumanBodyDrawUpdate humanBodyDrawUpdate);

    void onDrugAllergyUpdate(DrugAllergyUpdate drugAllergyUpdate);

    /**
     * Has a response-side counterpart, onVisitReceiveVisitRes, taking ReceiveVisitResponse.
     * Neither method is declared in terms of the other.
     */
    void onReceiveVisitUpdate(ReceiveVisitUpdate receiveVisitUpdate);

    /**
     * The all and single case history updates use different types. Their matching Res callbacks,
     * onVisitUpdateAllCaseHistoryInfoRes and onVisitUpdateCaseHistoryInfoRes, both take
     * CommonResponse instead.
     */
    void onAllCaseHistoryInfoUpdate(AllCaseHistoryInfoUpdate allCaseHistoryInfoUpdate);

    void onCaseHistoryInfoUpdate(CaseHistoryInfoUpdate caseHistoryInfoUpdate);

    void onHealthGuidanceUpdate(HealthGuidanceUpdate healthGuidanceUpdate);

    void onWaitNumEvent(WaitNumEvent event);

    /**
     * Disconnection is split across three callbacks: the user and doctor updates here, and
     * onDisconnectEvent further down with its own DisconnectEvent type. None of them is declared
     * to imply the others.
     */
    void onUserDisconnectionUpdate(UserDisconnectionUpdate userDisconnectionUpdate);

    void onDoctorDisconnectionUpdate(DoctorDisconnectionUpdate doctorDisconnectionUpdate);

    void onDoctorSaveCaseHistoryInfoEvent(DoctorSaveCaseHistoryInfoEvent event);

    void onDoctorSaveCaseAllergyInfoEvent(DoctorSaveCaseAllergyInfoEvent event);

    /**
     * The herbs history arrives as RecipeHerbsHistoryResponse, while the western history callback
     * takes RecipeWesternListResponse, so the two cannot share one typed handler.
     */
    void onVisitGetRecipeHerbsHistoryRes(RecipeHerbsHistoryResponse response);

    void onVisitUpdateCheckListRes(UpdateCheckListResponse response);

    /**
     * The finish and submit audit results both take CommonResponse, so only the method name
     * separates them.
     */
    void onVisitDoctorFinishAuditRes(CommonResponse response);

    void onVisitDoctorSubmitAuditRes(CommonResponse response);

    void onVisitSaveAssessmentRes(CommonResponse response);

    /**
     * The invalid-western, stop-visit, apply-assist and audit-assist events each carry their own
     * event type, unlike the Res callbacks near them that share CommonResponse.
     */
    void onDoctorInvalidWesternRecipeEvent(DoctorInvalidWesternRecipeEvent event);

    void onDoctorStopVisitEvent(DoctorStopVisitEvent event);

    void onDoctorApplyAssistRecipeEvent(DoctorApplyAssistRecipeEvent event);

    void onDoctorAuditAssistRecipeEvent(DoctorAuditAssistRecipeEvent event);

    /**
     * User and doctor logins report through different response types, UserLoginResponse and
     * DoctorLoginResponse, so each needs its own handling.
     */
    void onVisitUserLoginRes(UserLoginResponse response);

    void onVisitDoctorLoginRes(DoctorLoginResponse response);

    void onDataGetHerbsDrugRecipeInfoRes(HerbsDrugRecipeResponse response);

    void onDataGetDrugCategoryRes(DrugCategoryResponse response);

    void onDataGetDicByIdRes(DicByIdResponse response);

    /**
     * HerbsDrugListResponse is shared by this method, onDataGetOftenHerbsRes and
     * onDataGetDrugListByCodeRes. A list of this type says nothing by itself about which lookup
     * produced it.
     */
    void onDataGetDrugListRes(HerbsDrugListResponse response);

    void onDataGetWesternRecipeInfoRes(WesternRecipeInfoResponse response);

    void onVisitSafeExitRes(CommonResponse response);

    void onVisitUserAskToUpdateRes(CommonResponse response);

    void onVisitCheckUseServerCardRes(UseServerCardResponse response);

    /**
     * Saving a diagnosis yields its own SaveDiagnoseResponse, while onDataGetDiagnoseRes further
     * down receives a DiagnoseRecordResponse.
     */
    void onVisitSaveDiagnoseRes(SaveDiagnoseResponse response);

    void onVisitSaveTemplateHealthGuidanceRes(TemplateHealthGuidanceResponse response);

    /**
     * From here to onVisitDelTemplateRecipeHerbsRes, every save and delete callback takes
     * CommonResponse. The template and recipe saves that follow have dedicated response types
     * instead.
     */
    void onVisitSaveOftenWesternRes(CommonResponse response);

    void onVisitDelTemplateHealthGuidanceRes(CommonResponse response);

    void onVisitDelTemplateRecipeWesternRes(CommonResponse response);

    void onVisitDelOftenWesternRes(CommonResponse response);

    void onVisitDelOftenHerbsRes(CommonResponse response);

    void onVisitSaveOftenHerbsRes(CommonResponse response);

    void onVisitDelTemplateRecipeHerbsRes(CommonResponse response);

    /**
     * The herbs template save has SaveTemplateRecipeHerbsResponse, and its western counterpart,
     * onVisitSaveTemplateRecipeWesternRes, has SaveTemplateRecipeWesternResponse. The matching
     * deletes above use only CommonResponse.
     */
    void onVisitSaveTemplateRecipeHerbsRes(SaveTemplateRecipeHerbsResponse response);

    void onVisitSaveRecipeHerbsRes(SaveRecipeHerbsResponse response);

    /**
     * WesternDrugListResponse is shared by this method and the ByValue, ByCategory and ByKey
     * lookups, four callbacks in all.
     */
    void onDataGetOftenWesternRes(WesternDrugListResponse response);

    void onDataGetOftenHerbsRes(HerbsDrugListResponse response);

    void onDataGetTemplateHealthGuidanceRes(TemplateHealthGuidanceListResponse response);

    void onDataGetTemplateRecipeHerbsRes(TemplateRecipeHerbsResponse response);

    void onDataGetTemplateRecipeWesternRes(TemplateRecipeWesternResponse response);

    /**
     * BranchDrugListResponse appears only here, separate from both the herbs and western drug list
     * types.
     */
    void onDataGetBranchDrugRes(BranchDrugListResponse response);

    void onDataGetDrugListByCodeRes(HerbsDrugListResponse response);

    void onDataGetDrugAllergyRes(DrugAllergyResponse response);

    /**
     * Unlike the ByValue, ByCategory and ByKey lookups, which take WesternDrugListResponse, this
     * one takes WesternDrugResponse, so code that handles those lists cannot be reused here
     * without conversion.
     */
    void onDataGetWesternDrugListByCodeRes(WesternDrugResponse response);

    void onDataGetWesternDrugListByValueRes(WesternDrugListResponse response);

    void onDataGetWesternDrugListByCategoryRes(WesternDrugListResponse response);

    void onVisitSaveTemplateRecipeWesternRes(SaveTemplateRecipeWesternResponse response);

    /**
     * The western recipe save result is SaveRecipeWesternResponse, distinct from the update-side
     * onSaveRecipeWesternUpdate near the top.
     */
    void onVisitSaveRecipeWesternRes(SaveRecipeWesternResponse response);

    void onDataGetWesternDrugListByKeyRes(WesternDrugListResponse response);

    /**
     * Shares SymptomItemResponse with onDataGetSymptomItemRes, so the two results are told apart
     * only by which method runs.
     */
    void onDataGetReferenceDiagnoseRes(SymptomItemResponse response);

    void onVisitUpdateWithoutRecipeRes(CommonResponse response);

    /**
     * Diagnosis records arrive as DiagnoseRecordResponse, while onVisitSaveDiagnoseRes above
     * receives SaveDiagnoseResponse.
     */
    void onDataGetDiagnoseRes(DiagnoseRecordResponse response);

    void onDataSaveVisitRecordRes(CommonResponse response);

    /**
     * Case history lists come as CaseHistoryListResponse, separate from the case history update
     * callbacks, which carry event types.
     */
    void onVisitGetCaseHistoryListRes(CaseHistoryListResponse response);

    /**
     * Takes DisconnectEvent, which is separate from both UserDisconnectionUpdate and
     * DoctorDisconnectionUpdate declared earlier.
     */
    void onDisconnectEvent(DisconnectEvent event);

    /**
     * The check item lookups differ in type: this one receives CheckItemResponse, and
     * onDataGetCheckItemRes receives CheckItemRecordResponse.
     */
    void onDataGetCheckItemByParentRes(CheckItemResponse response);

    void onDataGetCheckItemRes(CheckItemRecordResponse response);

    /**
     * The symptom list and symptom item results use SymptomListResponse and SymptomItemResponse
     * respectively. SymptomItemResponse is also reused by onDataGetReferenceDiagnoseRes.
     */
    void onDataGetSymptomListRes(SymptomListResponse response);

    void onDataGetSymptomItemRes(SymptomItemResponse response);

    /**
     * The connect, guide hint, case history, allergy and health guidance update results that
     * follow take CommonResponse, so again only the method identifies which result arrived.
     */
    void onVisitConnectHandRes(CommonResponse response);

    void onVisitSetGuideHintRes(CommonResponse response);

    void onVisitUpdateCaseHistoryInfoRes(CommonResponse response);

    void onVisitUpdateAllCaseHistoryInfoRes(CommonResponse response);

    void onVisitUpdateDrugAllergyRes(CommonResponse response);

    void onVisitUpdateHealthGuidanceRes(CommonResponse response1);

    /**
     * Health medicine data comes as HealthMedicineListResponse, which is unrelated to the template
     * health guidance types used elsewhere in this interface.
     */
    void onDataGetHealthMedicineRes(HealthMedicineListResponse response1);

    /**
     * Takes ReceiveVisitResponse, while onDataGetVisitsListRes takes VisitsListResponse, two
     * independent results.
     */
    void onVisitReceiveVisitRes(ReceiveVisitResponse receiveVisitResponse);

    void onDataGetVisitsListRes(VisitsListResponse receiveVisitsResponse);

    /**
     * VersionResponse is received by no other callback here.
     */
    void onVisitVersionRes(VersionResponse response);

    /**
     * Like the other event callbacks, it carries its own event type, PhotoStatusEvent, and returns
     * nothing, so any follow-up must be started by the implementation.
     */
    void onPhotoStatusEvent(PhotoStatusEvent photoStatusEvent);
}

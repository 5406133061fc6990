/*
 * Implements IClientEventHandler so that it can be registered wherever that interface is expected,
 * and handles each callback by ignoring its argument and returning at once. The callbacks fall
 * into two groups. Pushed events and updates take a parameter named arg, and replies to data and
 * visit requests take a parameter named data. The class has no fields, so no state carries from
 * one call to the next. Calls may therefore come in any order, from any thread, or not at all, and
 * the outcome is the same. Any real handling has to be added inside the matching method body.
 */
package com.melmerio.person.request.socket.logic.net;

import com.melmerio.person_comm_library.model.event.ReceiveChatMsgEvent;
import com.melmerio.person_comm_library.model.valueObject.DoctorReconnectionUpdate;
import com.melmerio.person_comm_library.model.valueObject.UserReconnectionUpdate;
import com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.IClientEventHandler;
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

public class ClientEventHandler implements IClientEventHandler {
    /**
     * First of the event and update callbacks, listed roughly alphabetically by parameter type;
     * that order has no effect at runtime. The empty body never reads arg, so a null argument
     * causes no exception, and nothing is returned or recorded for the caller to see.
     */
    @Override
    public void onAllCaseHistoryInfoUpdate(AllCaseHistoryInfoUpdate arg) {

    }

    @Override
    public void onApplyTriageUpdate(ApplyTriageUpdate arg) {

    }

    @Override
    public void onAskToApplyGCUpdate(AskToApplyGCUpdate arg) {

    }

    @Override
    public void onAskToModifyUserInfoUpdate(AskToModifyUserInfoUpdate arg) {

    }

    /**
     * Receives a single CaseHistoryInfoUpdate, separate from the AllCaseHistoryInfoUpdate callback
     * above. Code added to one of the two is not reached when the other is called.
     */
    @Override
    public void onCaseHistoryInfoUpdate(CaseHistoryInfoUpdate arg) {

    }

    @Override
    public void onChangeSoundsVideoUpdate(ChangeSoundsVideoUpdate arg) {

    }

    @Override
    public void onCheckListUpdate(CheckListUpdate arg) {

    }

    @Override
    public void onCheckPassGCStatusUpdate(CheckPassGCStatusUpdate arg) {

    }

    @Override
    public void onClientOpenHumanBodyEvent(ClientOpenHumanBodyEvent arg) {

    }

    @Override
    public void onDealWithRecipeUpdate(DealWithRecipeUpdate arg) {

    }

    @Override
    public void onDiagnoseUpdate(DiagnoseUpdate arg) {

    }

    /**
     * Body is empty, so nothing happens in this class when this callback runs. The handler opens
     * no connection and holds no resource, so there is nothing of its own to release at this
     * point.
     */
    @Override
    public void onDisconnectEvent(DisconnectEvent arg) {

    }

    @Override
    public void onDoctorAcceptTriageUpdate(DoctorAcceptTriageUpdate arg) {

    }

    @Override
    public void onDoctorAddVisitObjectEvent(DoctorAddVisitObjectEvent arg) {

    }

    @Override
    public void onDoctorApplyAssistRecipeEvent(DoctorApplyAssistRecipeEvent arg) {

    }

    @Override
    public void onDoctorApplyTriageToUserEvent(DoctorApplyTriageToUserEvent arg) {

    }

    @Override
    public void onDoctorAuditAssistRecipeEvent(DoctorAuditAssistRecipeEvent arg) {

    }

    @Override
    public void onDoctorCancelApplyTriageEvent(DoctorCancelApplyTriageEvent arg) {

    }

    /**
     * Parameter type is DoctorChangeYiBaoUpdate, named as in the imports. As with every other
     * event here, the argument is accepted and dropped.
     */
    @Override
    public void onDoctorChangeYiBaoUpdate(DoctorChangeYiBaoUpdate arg) {

    }

    /**
     * One of several connection-state callbacks in this class. The others are
     * onUserDisconnectionUpdate, onDoctorReconnectionUpdate and onUserReconnectionUpdate, and each
     * has its own parameter type. Because none of them keeps a flag, this class cannot tell a
     * caller whether a doctor or user is currently connected.
     */
    @Override
    public void onDoctorDisconnectionUpdate(DoctorDisconnectionUpdate arg) {

    }

    @Override
    public void onDoctorGetLocationEvent(DoctorGetLocationEvent arg) {

    }

    @Override
    public void onDoctorInvalidWesternRecipeEvent(DoctorInvalidWesternRecipeEvent arg) {

    }

    @Override
    public void onDoctorOpenRecipeButtonUpdate(DoctorOpenRecipeButtonUpdate arg) {

    }

    @Override
    public void onDoctorRejectTriageUpdate(DoctorRejectTriageUpdate arg) {

    }

    @Override
    public void onDoctorSaveCaseAllergyInfoEvent(DoctorSaveCaseAllergyInfoEvent arg) {

    }

    @Override
    public void onDoctorSaveCaseHistoryInfoEvent(DoctorSaveCaseHistoryInfoEvent arg) {

    }

    @Override
    public void onDoctorStatusUpdate(DoctorStatusUpdate arg) {

    }

    @Override
    public void onDoctorStopVisitEvent(DoctorStopVisitEvent arg) {

    }

    /**
     * onDoctorTriageUserEvent is one of several triage callbacks that sit apart in alphabetical
     * order. The others include onApplyTriageUpdate, onDoctorAcceptTriageUpdate,
     * onDoctorApplyTriageToUserEvent, onDoctorCancelApplyTriageEvent, onDoctorRejectTriageUpdate,
     * onUserAcceptTriageEvent and onUserRejectTriageUpdate. Any shared triage logic would have to
     * be called from each of them separately.
     */
    @Override
    public void onDoctorTriageUserEvent(DoctorTriageUserEvent arg) {

    }

    @Override
    public void onDrugAllergyUpdate(DrugAllergyUpdate arg) {

    }

    @Override
    public void onExaminationUpdate(ExaminationUpdate arg) {

    }

    @Override
    public void onGetUserLocationBackEvent(GetUserLocationBackEvent arg) {

    }

    @Override
    public void onHealthGuidanceUpdate(HealthGuidanceUpdate arg) {

    }

    @Override
    public void onHumanBodyDrawUpdate(HumanBodyDrawUpdate arg) {

    }

    /**
     * Herbs and western recipes have separate callbacks here and again further down, and each
     * takes its own type. Logic written for one kind is not reached for the other.
     */
    @Override
    public void onInvalidRecipeHerbsUpdate(InvalidRecipeHerbsUpdate arg) {

    }

    @Override
    public void onInvalidRecipeWesternUpdate(InvalidRecipeWesternUpdate arg) {

    }

    @Override
    public void onLongQueueUpdate(LongQueueUpdate arg) {

    }

    @Override
    public void onNoticeUpdate(NoticeUpdate arg) {

    }

    @Override
    public void onOnlyRelayHandleUpdate(OnlyRelayHandleUpdate arg) {

    }

    @Override
    public void onPhoneValidateUpdate(PhoneValidateUpdate arg) {

    }

    @Override
    public void onPhotoStatusEvent(PhotoStatusEvent arg) {

    }

    @Override
    public void onQueuePersonUpdate(QueuePersonUpdate arg) {

    }

    /**
     * ReceiveChatMsgEvent is imported from the model.event package, unlike the other event types,
     * which come from the support events package. Code added here must keep using that import,
     * because a class of the same simple name elsewhere would not match the overridden signature.
     */
    @Override
    public void onReceiveChatMsgEvent(ReceiveChatMsgEvent arg) {

    }

    @Override
    public void onReceiveVisitUpdate(ReceiveVisitUpdate arg) {

    }

    @Override
    public void onRequestPhoneNumVerifyUpdate(RequestPhoneNumVerifyUpdate arg) {

    }

    @Override
    public void onSaveRecipeHerbsUpdate(SaveRecipeHerbsUpdate arg) {

    }

    @Override
    public void onSaveRecipeToDoctorUpdate(SaveRecipeToDoctorUpdate arg) {

    }

    @Override
    public void onSaveRecipeWesternUpdate(SaveRecipeWesternUpdate arg) {

    }

    @Override
    public void onUploadImageUpdate(UploadImageUpdate arg) {

    }

    @Override
    public void onUserAcceptTriageEvent(UserAcceptTriageEvent arg) {

    }

    @Override
    public void onUserAddVisitObjectEvent(UserAddVisitObjectEvent arg) {

    }

    @Override
    public void onUserDisconnectionUpdate(UserDisconnectionUpdate arg) {

    }

    @Override
    public void onUserRejectTriageUpdate(UserRejectTriageUpdate arg) {

    }

    @Override
    public void onUserStopVisitUpdate(UserStopVisitUpdate arg) {

    }

    @Override
    public void onUserSubmitGCUpdate(UserSubmitGCUpdate arg) {

    }

    @Override
    public void onUserSubmitInfoUpdate(UserSubmitInfoUpdate arg) {

    }

    @Override
    public void onVisitOverUpdate(VisitOverUpdate arg) {

    }

    @Override
    public void onWaitNumEvent(WaitNumEvent arg) {

    }

    /**
     * DoctorReconnectionUpdate and UserReconnectionUpdate come from the model.valueObject package.
     * That is why these two callbacks sit after WaitNumEvent rather than in alphabetical order
     * among the other updates. Moving them changes nothing at runtime.
     */
    @Override
    public void onDoctorReconnectionUpdate(DoctorReconnectionUpdate arg) {

    }

    @Override
    public void onUserReconnectionUpdate(UserReconnectionUpdate arg) {

    }

    /**
     * From here on the callbacks receive replies, and their parameter is named data rather than
     * arg. The onDataGet and onDataSave methods come first, and the onVisit ones follow. Each body
     * is empty, so a reply reaching any of them is discarded and no caller waiting for a result
     * gets one from this class.
     */
    @Override
    public void onDataGetBranchDrugRes(BranchDrugListResponse data) {

    }

    @Override
    public void onDataGetCheckItemRes(CheckItemRecordResponse data) {

    }

    @Override
    public void onDataGetCheckItemByParentRes(CheckItemResponse data) {

    }

    @Override
    public void onDataGetDiagnoseRes(DiagnoseRecordResponse data) {

    }

    @Override
    public void onDataGetDicByIdRes(DicByIdResponse data) {

    }

    @Override
    public void onDataGetDrugAllergyRes(DrugAllergyResponse data) {

    }

    @Override
    public void onDataGetDrugCategoryRes(DrugCategoryResponse data) {

    }

    /**
     * HerbsDrugListResponse is also the parameter type of onDataGetDrugListByCodeRes and
     * onDataGetOftenHerbsRes. The three replies can be told apart only by which method is called,
     * not by the type of data. Any logic added has to be placed in the right one of the three.
     */
    @Override
    public void onDataGetDrugListRes(HerbsDrugListResponse data) {

    }

    @Override
    public void onDataGetDrugListByCodeRes(HerbsDrugListResponse data) {

    }

    @Override
    public void onDataGetHealthMedicineRes(HealthMedicineListResponse data) {

    }

    @Override
    public void onDataGetHerbsDrugRecipeInfoRes(HerbsDrugRecipeResponse data) {

    }

    @Override
    public void onDataGetOftenHerbsRes(HerbsDrugListResponse data) {

    }

    /**
     * onDataGetOftenWesternRes takes WesternDrugListResponse, the same type used by the western
     * drug list callbacks by category, key and value below. The herbs counterpart,
     * onDataGetOftenHerbsRes, takes HerbsDrugListResponse.
     */
    @Override
    public void onDataGetOftenWesternRes(WesternDrugListResponse data) {

    }

    /**
     * SymptomItemResponse is shared with onDataGetSymptomItemRes. So a reference-diagnose reply
     * and a symptom-item reply have the same type and arrive through different methods.
     */
    @Override
    public void onDataGetReferenceDiagnoseRes(SymptomItemResponse data) {

    }

    @Override
    public void onDataGetSymptomItemRes(SymptomItemResponse data) {

    }

    @Override
    public void onDataGetSymptomListRes(SymptomListResponse data) {

    }

    @Override
    public void onDataGetTemplateHealthGuidanceRes(TemplateHealthGuidanceListResponse data) {

    }

    @Override
    public void onDataGetTemplateRecipeHerbsRes(TemplateRecipeHerbsResponse data) {

    }

    @Override
    public void onDataGetTemplateRecipeWesternRes(TemplateRecipeWesternResponse data) {

    }

    @Override
    public void onDataGetVisitsListRes(VisitsListResponse data) {

    }

    /**
     * The ByCategory, ByKey and ByValue callbacks all take WesternDrugListResponse. The ByCode
     * callback between them takes WesternDrugResponse instead. A helper written for the list type
     * therefore cannot be passed the ByCode argument without a separate path.
     */
    @Override
    public void onDataGetWesternDrugListByCategoryRes(WesternDrugListResponse data) {

    }

    @Override
    public void onDataGetWesternDrugListByCodeRes(WesternDrugResponse data) {

    }

    @Override
    public void onDataGetWesternDrugListByKeyRes(WesternDrugListResponse data) {

    }

    @Override
    public void onDataGetWesternDrugListByValueRes(WesternDrugListResponse data) {

    }

    @Override
    public void onDataGetWesternRecipeInfoRes(WesternRecipeInfoResponse data) {

    }

    /**
     * First callback whose parameter is CommonResponse. Many of the onVisit replies below share
     * that type, so one handler method written against CommonResponse could be called from each of
     * them. Which request a given reply answers is known only from which callback received it.
     */
    @Override
    public void onDataSaveVisitRecordRes(CommonResponse data) {

    }

    /**
     * Start of the onVisit replies, which run alphabetically through to onVisitVersionRes. Some
     * have their own response type and the rest use CommonResponse. Like the data replies, each
     * one ignores data, including a null value.
     */
    @Override
    public void onVisitCheckUseServerCardRes(UseServerCardResponse data) {

    }

    @Override
    public void onVisitChatRes(ChatResponse data) {

    }

    /**
     * onVisitConnectHandRes receives only a CommonResponse. Nothing in this class waits on it or
     * marks the connection as ready, so other calls here do not depend on it having arrived first.
     */
    @Override
    public void onVisitConnectHandRes(CommonResponse data) {

    }

    @Override
    public void onVisitDelOftenHerbsRes(CommonResponse data) {

    }

    @Override
    public void onVisitDelOftenWesternRes(CommonResponse data) {

    }

    @Override
    public void onVisitDelTemplateHealthGuidanceRes(CommonResponse data) {

    }

    @Override
    public void onVisitDelTemplateRecipeHerbsRes(CommonResponse data) {

    }

    @Override
    public void onVisitDelTemplateRecipeWesternRes(CommonResponse data) {

    }

    @Override
    public void onVisitDoctorFinishAuditRes(CommonResponse data) {

    }

    /**
     * The doctor login reply uses DoctorLoginResponse, while the user login reply further down
     * uses UserLoginResponse. The two are separate methods with no shared state, and neither
     * stores anything from the login for later callbacks to use.
     */
    @Override
    public void onVisitDoctorLoginRes(DoctorLoginResponse data) {

    }

    @Override
    public void onVisitDoctorOpenRecipeButtonRes(CommonResponse data) {

    }

    @Override
    public void onVisitDoctorStopVisitRes(CommonResponse data) {

    }

    @Override
    public void onVisitDoctorSubmitAuditRes(CommonResponse data) {

    }

    @Override
    public void onVisitGetCaseHistoryListRes(CaseHistoryListResponse data) {

    }

    /**
     * ChatMsgResponse is also the type for onVisitGetChatMsgDataByApplyIdRes. Both chat-history
     * replies share one type, and onVisitChatRes takes ChatResponse instead. Code that handles
     * chat data has to be added to each method where it is needed.
     */
    @Override
    public void onVisitGetChatMsgDataRes(ChatMsgResponse data) {

    }

    @Override
    public void onVisitGetChatMsgDataByApplyIdRes(ChatMsgResponse data) {

    }

    /**
     * The recipe reply callbacks below take separate response types for count, drug info, herbs
     * history and western history. The western history reply uses RecipeWesternListResponse rather
     * than a type named after history.
     */
    @Override
    public void onVisitGetRecipeCountRes(RecipeCountResponse data) {

    }

    @Override
    public void onVisitGetRecipeDrugInfoRes(RecipeDrugInfoResponse data) {

    }

    @Override
    public void onVisitGetRecipeHerbsHistoryRes(RecipeHerbsHistoryResponse data) {

    }

    @Override
    public void onVisitGetRecipeWesternHistoryRes(RecipeWesternListResponse data) {

    }

    /**
     * Invalidating herbs and western recipes each produce a CommonResponse reply. That matches the
     * InvalidRecipeHerbsUpdate and InvalidRecipeWesternUpdate events earlier, which also have
     * their own separate callbacks.
     */
    @Override
    public void onVisitInvalidRecipeHerbsRes(CommonResponse data) {

    }

    @Override
    public void onVisitInvalidRecipeWesternRes(CommonResponse data) {

    }

    @Override
    public void onVisitReceiveVisitRes(ReceiveVisitResponse data) {

    }

    @Override
    public void onVisitSafeExitRes(CommonResponse data) {

    }

    @Override
    public void onVisitSaveAssessmentRes(CommonResponse data) {

    }

    /**
     * The diagnose save reply has its own SaveDiagnoseResponse, while most other save replies
     * here, such as assessment and the often lists, use CommonResponse. The recipe and template
     * saves that follow also have dedicated types.
     */
    @Override
    public void onVisitSaveDiagnoseRes(SaveDiagnoseResponse data) {

    }

    @Override
    public void onVisitSaveOftenHerbsRes(CommonResponse data) {

    }

    @Override
    public void onVisitSaveOftenWesternRes(CommonResponse data) {

    }

    @Override
    public void onVisitSaveRecipeHerbsRes(SaveRecipeHerbsResponse data) {

    }

    @Override
    public void onVisitSaveRecipeWesternRes(SaveRecipeWesternResponse data) {

    }

    /**
     * TemplateHealthGuidanceResponse is the reply to a save, while the get reply earlier takes
     * TemplateHealthGuidanceListResponse. The single and list types are separate classes and are
     * not interchangeable in these signatures.
     */
    @Override
    public void onVisitSaveTemplateHealthGuidanceRes(TemplateHealthGuidanceResponse data) {

    }

    @Override
    public void onVisitSaveTemplateRecipeHerbsRes(SaveTemplateRecipeHerbsResponse data) {

    }

    @Override
    public void onVisitSaveTemplateRecipeWesternRes(SaveTemplateRecipeWesternResponse data) {

    }

    @Override
    public void onVisitSetGuideHintRes(CommonResponse data) {

    }

    @Override
    public void onVisitUpdateAllCaseHistoryInfoRes(CommonResponse data) {

    }

    @Override
    public void onVisitUpdateCaseHistoryInfoRes(CommonResponse data) {

    }

    /**
     * Among the update replies, onVisitUpdateCheckListRes is the only one with its own type,
     * UpdateCheckListResponse. The other update replies in this run all receive CommonResponse.
     */
    @Override
    public void onVisitUpdateCheckListRes(UpdateCheckListResponse data) {

    }

    @Override
    public void onVisitUpdateDrugAllergyRes(CommonResponse data) {

    }

    @Override
    public void onVisitUpdateHealthGuidanceRes(CommonResponse data) {

    }

    @Override
    public void onVisitUpdateWithoutRecipeRes(CommonResponse data) {

    }

    @Override
    public void onVisitUserAskToUpdateRes(CommonResponse data) {

    }

    @Override
    public void onVisitUserLoginRes(UserLoginResponse data) {

    }

    @Override
    public void onVisitUserSelectDoctorRes(CommonResponse data) {

    }

    /**
     * Last callback in the class. After it runs, as after every other callback here, the handler
     * is in the same state as before, because there is no state to change.
     */
    @Override
    public void onVisitVersionRes(VersionResponse data) {

    }
}

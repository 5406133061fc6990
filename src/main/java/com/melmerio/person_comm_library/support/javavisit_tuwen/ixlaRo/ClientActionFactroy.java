/*
 * Encodes outgoing requests and decodes incoming frames for a socket client. Each public send
 * method writes a command number and then its fields into a byte array with DataOutputStream. It
 * passes that array through encode, which draws a random key, shifts the bytes and prepends a
 * header, and hands the result to the IMessageSender. eventDispath handles one incoming frame: it
 * reads the length and key, applies BitUtils.shiftRight, reads a command number and calls the
 * reader stored at that index of readerArray. Each reader parses its fields in a fixed order and
 * passes exactly one response or event object to the IClientEventHandler. A request's command
 * number is also the index of the reader that parses its reply, so the send methods and the table
 * must change together.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo;
import com.melmerio.core.request.socket.IMessageSender;
import com.melmerio.core.request.socket.IReader;
import com.melmerio.person_comm_library.model.valueObject.ApplyGCFormBean;
import com.melmerio.person_comm_library.model.valueObject.DoctorReconnectionUpdate;
import com.melmerio.person_comm_library.model.valueObject.PersonModifyBean;
import com.melmerio.person_comm_library.model.valueObject.SimplePersonInfoBean;
import com.melmerio.person_comm_library.model.valueObject.UserLoginResBean;
import com.melmerio.person_comm_library.model.valueObject.UserReconnectionUpdate;
import com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.reader.ApplyGCFormBeanReader;
import com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.reader.PersonModifyBeanReader;
import com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.reader.SimplePersonInfoBeanReader;
import com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.reader.UserLoginResBeanReader;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.events.UserAcceptTriageEvent;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.events.UserAddVisitObjectEvent;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.events.UserDisconnectionUpdate;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.events.UserRejectTriageUpdate;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.events.UserStopVisitUpdate;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.events.UserSubmitGCUpdate;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.events.UserSubmitInfoUpdate;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.events.VisitOverUpdate;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.events.WaitNumEvent;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Random;
import com.melmerio.person_comm_library.model.valueObject.DoctorLoginParamBean;
import com.melmerio.person_comm_library.model.valueObject.PersonVisitsBean;
import com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.writer.DoctorLoginParamBeanWriter;
import com.melmerio.person_comm_library.model.valueObject.SaveAssessmentBean;
import com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.writer.SaveAssessmentBeanWriter;
import com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.writer.PersonVisitsBeanWriter;
import com.melmerio.core.request.socket.BitUtils;
import com.melmerio.person_comm_library.model.event.ReceiveChatMsgEvent;
import com.melmerio.person_comm_library.model.valueObject.ChatMsgBean;
import com.melmerio.person_comm_library.model.valueObject.DrugListBean;
import com.melmerio.person_comm_library.model.valueObject.PersonInfoBean;
import com.melmerio.person_comm_library.model.valueObject.PhotoStatusBean;
import com.melmerio.person_comm_library.model.valueObject.RecipeInfoBean;
import com.melmerio.person_comm_library.model.valueObject.SimpleDoctorBean;
import com.melmerio.person_comm_library.model.valueObject.UserLoginParamBean;
import com.melmerio.person_comm_library.model.valueObject.WesternDrugListBean;
import com.melmerio.person_comm_library.model.valueObject.WesternRecipeBean;
import com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.reader.ChatMsgBeanReader;
import com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.reader.DrugListBeanReader;
import com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.reader.PersonInfoBeanReader;
import com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.reader.PhotoStatusBeanReader;
import com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.reader.RecipeInfoBeanReader;
import com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.reader.SimpleDoctorBeanReader;
import com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.reader.WesternDrugListBeanReader;
import com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.reader.WesternRecipeBeanReader;
import com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.writer.UserLoginParamBeanWriter;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.events.PhoneValidateUpdate;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.events.PhotoStatusEvent;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.events.QueuePersonUpdate;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.events.ReceiveVisitUpdate;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.events.RequestPhoneNumVerifyUpdate;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.events.SaveRecipeHerbsUpdate;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.events.SaveRecipeToDoctorUpdate;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.events.SaveRecipeWesternUpdate;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.events.UploadImageUpdate;
import java.io.ByteArrayInputStream;
import com.melmerio.person_comm_library.model.valueObject.CheckListBean;
import com.melmerio.person_comm_library.model.valueObject.DiagnoseBean;
import com.melmerio.person_comm_library.model.valueObject.DoctorLoginResBean;
import com.melmerio.person_comm_library.model.valueObject.ExaminationBean;
import com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.reader.CheckListBeanReader;
import com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.reader.DiagnoseBeanReader;
import com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.reader.DoctorLoginResBeanReader;
import com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.reader.ExaminationBeanReader;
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
import java.util.ArrayList;
import java.util.List;
import com.melmerio.core.request.socket.ControllerResponse;
import com.melmerio.person_comm_library.model.valueObject.CaseHistoryBean;
import com.melmerio.person_comm_library.model.valueObject.RecipeHerbsHistoryBean;
import com.melmerio.person_comm_library.model.valueObject.RecipeWesternBean;
import com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.reader.CaseHistoryBeanReader;
import com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.reader.RecipeHerbsHistoryBeanReader;
import com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.reader.RecipeWesternBeanReader;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.common.CommonResponse;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.visit.ReceiveVisitResponse;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.visit.RecipeHerbsHistoryResponse;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.visit.RecipeWesternListResponse;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.visit.SaveDiagnoseResponse;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.visit.SaveRecipeHerbsResponse;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.visit.SaveRecipeWesternResponse;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.visit.SaveTemplateRecipeHerbsResponse;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.visit.SaveTemplateRecipeWesternResponse;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.visit.TemplateHealthGuidanceResponse;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.visit.UpdateCheckListResponse;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.visit.UserLoginResponse;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.visit.VersionResponse;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.events.AllCaseHistoryInfoUpdate;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.events.ApplyTriageUpdate;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.events.AskToApplyGCUpdate;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.events.AskToModifyUserInfoUpdate;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.events.CaseHistoryInfoUpdate;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.events.ChangeSoundsVideoUpdate;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.events.CheckListUpdate;
import com.melmerio.person_comm_library.model.valueObject.DoctorInfoBean;
import com.melmerio.person_comm_library.model.valueObject.RecipeDrugWesternBean;
import com.melmerio.person_comm_library.model.valueObject.TemplateDiagnoseBean;
import com.melmerio.person_comm_library.model.valueObject.TemplateRecipeHerbsBean;
import com.melmerio.person_comm_library.model.valueObject.TemplateRecipeWesternBean;
import com.melmerio.person_comm_library.model.valueObject.WesternDrugBean;
import com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.reader.DoctorInfoBeanReader;
import com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.reader.PersonVisitsBeanReader;
import com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.reader.RecipeDrugWesternBeanReader;
import com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.reader.TemplateDiagnoseBeanReader;
import com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.reader.TemplateRecipeHerbsBeanReader;
import com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.reader.TemplateRecipeWesternBeanReader;
import com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.reader.WesternDrugBeanReader;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.data.TemplateRecipeHerbsResponse;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.data.TemplateRecipeWesternResponse;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.data.VisitsListResponse;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.visit.CaseHistoryListResponse;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.visit.ChatMsgResponse;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.visit.ChatResponse;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.visit.DoctorLoginResponse;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.visit.RecipeCountResponse;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.visit.RecipeDrugInfoResponse;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.visit.UseServerCardResponse;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.visit.WesternDrugListResponse;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.visit.WesternDrugResponse;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.visit.WesternRecipeInfoResponse;
import com.melmerio.person_comm_library.model.valueObject.BranchDrugListBean;
import com.melmerio.person_comm_library.model.valueObject.CheckItemBean;
import com.melmerio.person_comm_library.model.valueObject.CheckItemRecordBean;
import com.melmerio.person_comm_library.model.valueObject.DiagnoseRecordBean;
import com.melmerio.person_comm_library.model.valueObject.DicByIdBean;
import com.melmerio.person_comm_library.model.valueObject.DrugAllergyBean;
import com.melmerio.person_comm_library.model.valueObject.HealthMedicineBean;
import com.melmerio.person_comm_library.model.valueObject.HerbsDrugBean;
import com.melmerio.person_comm_library.model.valueObject.HerbsDrugRecipeBean;
import com.melmerio.person_comm_library.model.valueObject.PharmCategoryBean;
import com.melmerio.person_comm_library.model.valueObject.SymptomItemBean;
import com.melmerio.person_comm_library.model.valueObject.TemplateHealthBean;
import com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.reader.BranchDrugListBeanReader;
import com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.reader.CheckItemBeanReader;
import com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.reader.CheckItemRecordBeanReader;
import com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.reader.DiagnoseRecordBeanReader;
import com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.reader.DicByIdBeanReader;
import com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.reader.DrugAllergyBeanReader;
import com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.reader.HealthMedicineBeanReader;
import com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.reader.HerbsDrugBeanReader;
import com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.reader.HerbsDrugRecipeBeanReader;
import com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.reader.PharmCategoryBeanReader;
import com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.reader.SymptomItemBeanReader;
import com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.reader.TemplateHealthBeanReader;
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
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.visit.DrugCategoryResponse;

/**
 * Builds the socket messages sent to the server and holds the readers
 * that dispatch incoming messages to the client event handler.
 */
public class ClientActionFactroy {


	/**
	 * Dispatch table indexed by the command number that opens every decoded payload. 0x82 gives
	 * 130 slots, 0 to 129, and the constructor fills every one of them. A new message type needs
	 * both a larger size here and a slot; otherwise eventDispath treats its number as out of range
	 * and drops the frame.
	 */
	private IReader[] readerArray=new IReader[0x82];

	/**
	 * Supplies the per-frame key in encode, so each outgoing message gets its own freshly drawn
	 * key rather than one fixed for the session.
	 */
	private final Random ran=new Random();

	/**
	 * Starts true and is cleared by the first call to encode, so only the first frame this factory
	 * produces carries the extra leading int 1 ahead of its length.
	 */
	private boolean isFirstSend=true;


	/**
	 * Receives every parsed reply and event; each reader in the table ends by calling exactly one
	 * of its methods with the object it built.
	 */
	private final IClientEventHandler clientEventHandler;
	/**
	 * Transport for encoded frames; every send method ends by passing the bytes returned by encode
	 * to its sendMessage.
	 */
	private final IMessageSender sender;

	/**
	 * Stores the collaborators and fills the dispatch table. Slots 0 to 68 and slot 129 hold
	 * readers for replies to requests sent with the same number: for example,
	 * visitMBean_doctorLogin writes 34, and slot 34 holds Visit_doctorLogin_Reader. Slots 69 to
	 * 128 hold readers for Update and Event messages, and no send method here writes those
	 * numbers.
	 */
	public ClientActionFactroy(IClientEventHandler clientEventHandler,IMessageSender sender) {
		this.clientEventHandler =clientEventHandler;
		this.sender=sender;

		// Slot 0 pairs with dataQueryMBean_getBranchDrug, which writes command 0; the reply reader
		// fills a BranchDrugListResponse.
		readerArray[0]=new Data_getBranchDrug_Reader();
		readerArray[1]=new Data_getCheckItem_Reader();
		readerArray[2]=new Data_getCheckItemByParent_Reader();
		readerArray[3]=new Data_getDiagnose_Reader();
		readerArray[4]=new Data_getDicById_Reader();
		readerArray[5]=new Data_getDrugAllergy_Reader();
		readerArray[6]=new Data_getDrugCategory_Reader();
		readerArray[7]=new Data_getDrugList_Reader();
		readerArray[8]=new Data_getDrugListByCode_Reader();
		readerArray[9]=new Data_getHealthMedicine_Reader();
		readerArray[10]=new Data_getHerbsDrugRecipeInfo_Reader();
		readerArray[11]=new Data_getOftenHerbs_Reader();
		readerArray[12]=new Data_getOftenWestern_Reader();
		readerArray[13]=new Data_getReferenceDiagnose_Reader();
		readerArray[14]=new Data_getSymptomItem_Reader();
		readerArray[15]=new Data_getSymptomList_Reader();
		readerArray[16]=new Data_getTemplateHealthGuidance_Reader();
		readerArray[17]=new Data_getTemplateRecipeHerbs_Reader();
		readerArray[18]=new Data_getTemplateRecipeWestern_Reader();
		readerArray[19]=new Data_getVisitsList_Reader();
		readerArray[20]=new Data_getWesternDrugListByCategory_Reader();
		readerArray[21]=new Data_getWesternDrugListByCode_Reader();
		readerArray[22]=new Data_getWesternDrugListByKey_Reader();
		readerArray[23]=new Data_getWesternDrugListByValue_Reader();
		readerArray[24]=new Data_getWesternRecipeInfo_Reader();
		readerArray[25]=new Data_saveVisitRecord_Reader();
		// Assigned out of numeric order, but the array is indexed directly, so the order of these
		// statements has no effect. 129 is the last valid index of the 130-slot table.
		readerArray[129]=new Visit_CheckUseServerCard_Reader();
		// Visit readers start at 26 because slots 0 to 25 belong to the Data queries; the numbers
		// must stay aligned with the command each visitMBean method writes.
		readerArray[26]=new Visit_chat_Reader();
		readerArray[27]=new Visit_connectHand_Reader();
		readerArray[28]=new Visit_delOftenHerbs_Reader();
		readerArray[29]=new Visit_delOftenWestern_Reader();
		readerArray[30]=new Visit_delTemplateHealthGuidance_Reader();
		readerArray[31]=new Visit_delTemplateRecipeHerbs_Reader();
		readerArray[32]=new Visit_delTemplateRecipeWestern_Reader();
		readerArray[33]=new Visit_doctorFinishAudit_Reader();
		readerArray[34]=new Visit_doctorLogin_Reader();
		readerArray[35]=new Visit_doctorOpenRecipeButton_Reader();
		readerArray[36]=new Visit_doctorStopVisit_Reader();
		readerArray[37]=new Visit_doctorSubmitAudit_Reader();
		readerArray[38]=new Visit_getCaseHistoryList_Reader();
		readerArray[39]=new Visit_getChatMsgData_Reader();
		readerArray[40]=new Visit_getChatMsgDataByApplyId_Reader();
		readerArray[41]=new Visit_getRecipeCount_Reader();
		readerArray[42]=new Visit_getRecipeDrugInfo_Reader();
		readerArray[43]=new Visit_getRecipeHerbsHistory_Reader();
		readerArray[44]=new Visit_getRecipeWesternHistory_Reader();
		readerArray[45]=new Visit_invalidRecipeHerbs_Reader();
		readerArray[46]=new Visit_invalidRecipeWestern_Reader();
		readerArray[47]=new Visit_receiveVisit_Reader();
		readerArray[48]=new Visit_safeExit_Reader();
		readerArray[49]=new Visit_saveAssessment_Reader();
		readerArray[50]=new Visit_saveDiagnose_Reader();
		readerArray[51]=new Visit_saveOftenHerbs_Reader();
		readerArray[52]=new Visit_saveOftenWestern_Reader();
		readerArray[53]=new Visit_saveRecipeHerbs_Reader();
		readerArray[54]=new Visit_saveRecipeWestern_Reader();
		readerArray[55]=new Visit_saveTemplateHealthGuidance_Reader();
		readerArray[56]=new Visit_saveTemplateRecipeHerbs_Reader();
		readerArray[57]=new Visit_saveTemplateRecipeWestern_Reader();
		readerArray[58]=new Visit_setGuideHint_Reader();
		readerArray[59]=new Visit_updateAllCaseHistoryInfo_Reader();
		readerArray[60]=new Visit_updateCaseHistoryInfo_Reader();
		readerArray[61]=new Visit_updateCheckList_Reader();
		readerArray[62]=new Visit_updateDrugAllergy_Reader();
		readerArray[63]=new Visit_updateHealthGuidance_Reader();
		readerArray[64]=new Visit_updateWithoutRecipe_Reader();
		readerArray[65]=new Visit_userAskToUpdate_Reader();
		readerArray[66]=new Visit_userLogin_Reader();
		readerArray[67]=new Visit_userSelectDoctor_Reader();
		readerArray[68]=new Visit_version_Reader();
		// From here to 128 the readers parse payloads with no ControllerResponse header. Every
		// reader in slots 0 to 68 and in 129 consumes that header first.
		readerArray[69]=new AllCaseHistoryInfoUpdateReader();
		readerArray[70]=new ApplyTriageUpdateReader();
		readerArray[71]=new AskToApplyGCUpdateReader();
		readerArray[72]=new AskToModifyUserInfoUpdateReader();
		readerArray[73]=new CaseHistoryInfoUpdateReader();
		readerArray[74]=new ChangeSoundsVideoUpdateReader();
		readerArray[75]=new CheckListUpdateReader();
		readerArray[76]=new CheckPassGCStatusUpdateReader();
		readerArray[77]=new ClientOpenHumanBodyEventReader();
		readerArray[78]=new DealWithRecipeUpdateReader();
		readerArray[79]=new DiagnoseUpdateReader();
		readerArray[80]=new DisconnectEventReader();
		readerArray[81]=new DoctorAcceptTriageUpdateReader();
		readerArray[82]=new DoctorAddVisitObjectEventReader();
		readerArray[83]=new DoctorApplyAssistRecipeEventReader();
		readerArray[84]=new DoctorApplyTriageToUserEventReader();
		readerArray[85]=new DoctorAuditAssistRecipeEventReader();
		readerArray[86]=new DoctorCancelApplyTriageEventReader();
		readerArray[87]=new DoctorChangeYiBaoUpdateReader();
		readerArray[88]=new DoctorDisconnectionUpdateReader();
		readerArray[89]=new DoctorGetLocationEventReader();
		readerArray[90]=new DoctorInvalidWesternRecipeEventReader();
		readerArray[91]=new DoctorOpenRecipeButtonUpdateReader();
		readerArray[92]=new DoctorRejectTriageUpdateReader();
		readerArray[93]=new DoctorSaveCaseAllergyInfoEventReader();
		readerArray[94]=new DoctorSaveCaseHistoryInfoEventReader();
		readerArray[95]=new DoctorStatusUpdateReader();
		readerArray[96]=new DoctorStopVisitEventReader();
		readerArray[97]=new DoctorTriageUserEventReader();
		readerArray[98]=new DrugAllergyUpdateReader();
		readerArray[99]=new ExaminationUpdateReader();
		readerArray[100]=new GetUserLocationBackEventReader();
		readerArray[101]=new HealthGuidanceUpdateReader();
		readerArray[102]=new HumanBodyDrawUpdateReader();
		readerArray[103]=new InvalidRecipeHerbsUpdateReader();
		readerArray[104]=new InvalidRecipeWesternUpdateReader();
		readerArray[105]=new LongQueueUpdateReader();
		readerArray[106]=new NoticeUpdateReader();
		readerArray[107]=new OnlyRelayHandleUpdateReader();
		readerArray[108]=new PhoneValidateUpdateReader();
		readerArray[109]=new PhotoStatusEventReader();
		readerArray[110]=new QueuePersonUpdateReader();
		readerArray[111]=new ReceiveChatMsgEventReader();
		readerArray[112]=new ReceiveVisitUpdateReader();
		readerArray[113]=new RequestPhoneNumVerifyUpdateReader();
		readerArray[114]=new SaveRecipeHerbsUpdateReader();
		readerArray[115]=new SaveRecipeToDoctorUpdateReader();
		readerArray[116]=new SaveRecipeWesternUpdateReader();
		readerArray[117]=new UploadImageUpdateReader();
		readerArray[118]=new UserAcceptTriageEventReader();
		readerArray[119]=new UserAddVisitObjectEventReader();
		readerArray[120]=new UserDisconnectionUpdateReader();
		readerArray[121]=new UserRejectTriageUpdateReader();
		readerArray[122]=new UserStopVisitUpdateReader();
		readerArray[123]=new UserSubmitGCUpdateReader();
		readerArray[124]=new UserSubmitInfoUpdateReader();
		readerArray[125]=new VisitOverUpdateReader();
		readerArray[126]=new WaitNumEventReader();
		// 127 and 128 close the event range; slot 129 was set above for the server-card check.
		readerArray[127]=new DoctorReconnectionUpdateReader();
		readerArray[128]=new UserReconnectionUpdateReader();
	}


	/**
	 * Protocol number passed as the third argument to every bean writer this class calls. This
	 * class never writes the value into a frame itself.
	 */
	public static int getProtocol(){
		return 39;
	}

	/**
	 * Sends command 0 with no arguments, so the payload is 4 bytes before encode adds its header.
	 * The reply is parsed at slot 0. Any exception, whether from writing or from the sender, is
	 * swallowed, and the caller gets no sign that nothing went out.
	 */
	public void dataQueryMBean_getBranchDrug() {
		try{
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(0);
			// toByteArray runs before flush and close. DataOutputStream keeps no buffer of its
			// own, so every byte written is already in outStream at this point.
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			// Only the encoded frame reaches the sender; the raw payload in ba is not sent on its
			// own.
			sender.sendMessage(encode(ba));
		}catch(Exception e){
		}
	}
	/**
	 * Command 1 with no arguments. Its reply at slot 1 fills a CheckItemRecordResponse, not the
	 * CheckItemResponse used for command 2.
	 */
	public void dataQueryMBean_getCheckItem() {
		try{
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(1);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		}catch(Exception e){
		}
	}
	/**
	 * Command 2 followed by parentCode as an optional string. The reply at slot 2 carries
	 * CheckItemBean entries and goes to onDataGetCheckItemByParentRes.
	 */
	public void dataQueryMBean_getCheckItemByParent(java.lang.String parentCode) {
		try{
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(2);
			// A null argument becomes a single false byte. Otherwise true is followed by
			// writeUTF's 2-byte length and the modified UTF-8 bytes; for example, "A1" adds 1+2+2
			// = 5 bytes after the command int.
			if(parentCode==null)
				dataOutStream.writeBoolean(false);
			else{
				dataOutStream.writeBoolean(true);
				// writeUTF throws if the encoded string exceeds 65535 bytes; the catch below then
				// discards the whole request.
				dataOutStream.writeUTF(parentCode);
			}
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		}catch(Exception e){
		}
	}
	/**
	 * Command 3 with an optional key string. The reply at slot 3 is a DiagnoseRecordResponse
	 * holding DiagnoseRecordBean entries.
	 */
	public void dataQueryMBean_getDiagnose(java.lang.String key) {
		try{
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(3);
			if(key==null)
				dataOutStream.writeBoolean(false);
			else{
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(key);
			}
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		}catch(Exception e){
		}
	}
	/**
	 * Despite its name, this takes no id and writes only command 4. The reply at slot 4 fills
	 * three separate DicByIdBean lists: descriptions, guidances and questions.
	 */
	public void dataQueryMBean_getDicById() {
		try{
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(4);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		}catch(Exception e){
		}
	}
	/**
	 * Command 4+1 = 5 with no arguments; slot 5 parses the reply as DrugAllergyBean entries.
	 */
	public void dataQueryMBean_getDrugAllergy() {
		try{
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(5);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		}catch(Exception e){
		}
	}
	/**
	 * Command 6 with no arguments; the reply at slot 6 is a DrugCategoryResponse of
	 * PharmCategoryBean entries.
	 */
	public void dataQueryMBean_getDrugCategory() {
		try{
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(6);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		}catch(Exception e){
		}
	}
	/**
	 * Command 7 with an optional value string. The reply at slot 7 is a HerbsDrugListResponse
	 * handed to onDataGetDrugListRes.
	 */
	public void dataQueryMBean_getDrugList(java.lang.String value) {
		try{
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(7);
			if(value==null)
				dataOutStream.writeBoolean(false);
			else{
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(value);
			}
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		}catch(Exception e){
		}
	}
	/**
	 * Command 8 with an optional code string. The reply shape matches command 7, a
	 * HerbsDrugListResponse, but it goes to onDataGetDrugListByCodeRes, so the two requests are
	 * told apart only by slot.
	 */
	public void dataQueryMBean_getDrugListByCode(java.lang.String code) {
		try{
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(8);
			if(code==null)
				dataOutStream.writeBoolean(false);
			else{
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(code);
			}
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		}catch(Exception e){
		}
	}

	/**
	 * Slot 128. A true flag means SimplePersonInfoBeanReader consumes the person's fields next. On
	 * false, the handler still gets an event, with no person set.
	 */
	public class UserReconnectionUpdateReader implements IReader{
		public void read(DataInputStream input) throws IOException {
			UserReconnectionUpdate _event=new UserReconnectionUpdate();
			if(input.readBoolean()){
				SimplePersonInfoBean person=new SimplePersonInfoBean();
				SimplePersonInfoBeanReader.read(person, input);
				_event.setPerson(person);
			}
			clientEventHandler.onUserReconnectionUpdate(_event);
		}
	}

	/**
	 * Slot 127. Nothing is read from the input; the handler is called with a fresh, empty event.
	 */
	public class DoctorReconnectionUpdateReader implements IReader{
		public void read(DataInputStream input) throws IOException {
			DoctorReconnectionUpdate _event=new DoctorReconnectionUpdate();
			clientEventHandler.onDoctorReconnectionUpdate(_event);
		}
	}

	/**
	 * Slot 126. The whole payload is one int, the wait count; fewer than 4 remaining bytes ends in
	 * EOFException, which eventDispath prints.
	 */
	public class WaitNumEventReader implements IReader{
		public void read(DataInputStream input) throws IOException {
			WaitNumEvent _event=new WaitNumEvent();
			_event.setWaitNum(input.readInt());
			clientEventHandler.onWaitNumEvent(_event);
		}
	}

	/**
	 * Slot 125. The fields come in a fixed order: an optional applyId, then reason and speak as
	 * two ints that are always present. If the flag is false, the next 4 bytes are read as reason.
	 */
	public class VisitOverUpdateReader implements IReader{
		public void read(DataInputStream input) throws IOException {
			VisitOverUpdate _event=new VisitOverUpdate();
			if(input.readBoolean()){
				_event.setApplyId(input.readUTF());
			}
			_event.setReason(input.readInt());
			_event.setSpeak(input.readInt());
			clientEventHandler.onVisitOverUpdate(_event);
		}
	}

	/**
	 * Slot 124. Carries one optional PersonModifyBean, which PersonModifyBeanReader fills when the
	 * flag is true.
	 */
	public class UserSubmitInfoUpdateReader implements IReader{
		public void read(DataInputStream input) throws IOException {
			UserSubmitInfoUpdate _event=new UserSubmitInfoUpdate();
			if(input.readBoolean()){
				PersonModifyBean personModifyBean=new PersonModifyBean();
				PersonModifyBeanReader.read(personModifyBean, input);
				_event.setPersonModifyBean(personModifyBean);
			}
			clientEventHandler.onUserSubmitInfoUpdate(_event);
		}
	}

	/**
	 * Slot 123. Carries one optional ApplyGCFormBean, which ApplyGCFormBeanReader fills from the
	 * stream.
	 */
	public class UserSubmitGCUpdateReader implements IReader{
		public void read(DataInputStream input) throws IOException {
			UserSubmitGCUpdate _event=new UserSubmitGCUpdate();
			if(input.readBoolean()){
				ApplyGCFormBean applyGCFormBean=new ApplyGCFormBean();
				ApplyGCFormBeanReader.read(applyGCFormBean, input);
				_event.setApplyGCFormBean(applyGCFormBean);
			}
			clientEventHandler.onUserSubmitGCUpdate(_event);
		}
	}

	/**
	 * Slot 122. Has no fields, so no bytes are consumed and only the event type tells the handler
	 * what happened.
	 */
	public class UserStopVisitUpdateReader implements IReader{
		public void read(DataInputStream input) throws IOException {
			UserStopVisitUpdate _event=new UserStopVisitUpdate();
			clientEventHandler.onUserStopVisitUpdate(_event);
		}
	}

	/**
	 * Slot 121. Has no fields; the handler receives an empty UserRejectTriageUpdate.
	 */
	public class UserRejectTriageUpdateReader implements IReader{
		public void read(DataInputStream input) throws IOException {
			UserRejectTriageUpdate _event=new UserRejectTriageUpdate();
			clientEventHandler.onUserRejectTriageUpdate(_event);
		}
	}

	/**
	 * Slot 120. An optional person is followed by a waitTime int that is always read, even when
	 * the person is absent.
	 */
	public class UserDisconnectionUpdateReader implements IReader{
		public void read(DataInputStream input) throws IOException {
			UserDisconnectionUpdate _event=new UserDisconnectionUpdate();
			if(input.readBoolean()){
				SimplePersonInfoBean personInfo=new SimplePersonInfoBean();
				SimplePersonInfoBeanReader.read(personInfo, input);
				_event.setPersonInfo(personInfo);
			}
			_event.setWaitTime(input.readInt());
			clientEventHandler.onUserDisconnectionUpdate(_event);
		}
	}

	/**
	 * Slot 119. Carries one optional UserLoginResBean, the same bean type the userLogin reply
	 * lists.
	 */
	public class UserAddVisitObjectEventReader implements IReader{
		public void read(DataInputStream input) throws IOException {
			UserAddVisitObjectEvent _event=new UserAddVisitObjectEvent();
			if(input.readBoolean()){
				UserLoginResBean bean=new UserLoginResBean();
				UserLoginResBeanReader.read(bean, input);
				_event.setBean(bean);
			}
			clientEventHandler.onUserAddVisitObjectEvent(_event);
		}
	}

	/**
	 * Slot 118. Two optional strings in a fixed order, triageDoctorID then userID, each with its
	 * own presence flag.
	 */
	public class UserAcceptTriageEventReader implements IReader{
		public void read(DataInputStream input) throws IOException {
			UserAcceptTriageEvent _event=new UserAcceptTriageEvent();
			if(input.readBoolean()){
				_event.setTriageDoctorID(input.readUTF());
			}
			if(input.readBoolean()){
				_event.setUserID(input.readUTF());
			}
			clientEventHandler.onUserAcceptTriageEvent(_event);
		}
	}


	
    //获取智能家医药品数据
	public void dataQueryMBean_getHealthMedicine() {
		// Command 9 with no arguments. The reply at slot 9 carries HealthMedicineBean entries.
		try {
			final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			final DataOutputStream dataOutStream = new DataOutputStream(outStream);
			{
				// The inner braces only scope the writes; the bytes are the same as in the flat
				// methods above.
				dataOutStream.writeInt(9);
			}

			final byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();

			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}
	//获取诊室中草药方剂
	public void dataQueryMBean_getHerbsDrugRecipeInfo(final String recipeCode) {
		// Command 10 with an optional recipeCode. The reply at slot 10 lists HerbsDrugRecipeBean
		// entries.
		try {
			final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			final DataOutputStream dataOutStream = new DataOutputStream(outStream);
			{
				dataOutStream.writeInt(10);
				{
					// The flag comes before the string so the reader knows whether a writeUTF
					// length follows.
					if (recipeCode == null) {
						dataOutStream.writeBoolean(false);
					} else {
						dataOutStream.writeBoolean(true);
						dataOutStream.writeUTF(recipeCode);
					}
				}
			}

			final byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();

			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}
	//获取诊室中常用草药
	public void dataQueryMBean_getOftenHerbs() {
		// Command 11 with no arguments. The reply at slot 11 is a HerbsDrugListResponse sent to
		// onDataGetOftenHerbsRes.
		try {
			final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			final DataOutputStream dataOutStream = new DataOutputStream(outStream);
			{
				dataOutStream.writeInt(11);
			}

			final byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();

			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}
	//获取诊室中常用西药
	public void dataQueryMBean_getOftenWestern() {
		// Command 12 with no arguments. The reply at slot 12 carries WesternDrugBean entries.
		try {
			final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			final DataOutputStream dataOutStream = new DataOutputStream(outStream);
			{
				dataOutStream.writeInt(12);
			}

			final byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();

			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}
	//获取诊室中参考诊断
	public void dataQueryMBean_getReferenceDiagnose() {
		// Command 13 with no arguments. The reply at slot 13 has the same SymptomItemResponse
		// shape as command 14's reply but reaches onDataGetReferenceDiagnoseRes.
		try {
			final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			final DataOutputStream dataOutStream = new DataOutputStream(outStream);
			{
				dataOutStream.writeInt(13);
			}

			final byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();

			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}
	//获取诊室中症状字典
	public void dataQueryMBean_getSymptomItem() {
		// Command 14 with no arguments; slot 14 parses SymptomItemBean entries.
		try {
			final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			final DataOutputStream dataOutStream = new DataOutputStream(outStream);
			{
				dataOutStream.writeInt(14);
			}

			final byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();

			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}
	//获取诊室中症状目录
	public void dataQueryMBean_getSymptomList() {
		// Command 15 with no arguments. The reply at slot 15 holds four DicByIdBean lists, read in
		// the order advise, ill, main, past.
		try {
			final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			final DataOutputStream dataOutStream = new DataOutputStream(outStream);
			{
				dataOutStream.writeInt(15);
			}

			final byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();

			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}
	//获取诊室中医嘱模板数据
	public void dataQueryMBean_getTemplateHealthGuidance() {
		// Command 16 with no arguments; the reply at slot 16 lists TemplateHealthBean entries.
		try {
			final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			final DataOutputStream dataOutStream = new DataOutputStream(outStream);
			{
				dataOutStream.writeInt(16);
			}

			final byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();

			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}
	//获取诊室中草药模板数据
	public void dataQueryMBean_getTemplateRecipeHerbs() {
		// Command 17 with no arguments; the reply at slot 17 lists TemplateRecipeHerbsBean
		// entries.
		try {
			final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			final DataOutputStream dataOutStream = new DataOutputStream(outStream);
			{
				dataOutStream.writeInt(17);
			}

			final byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();

			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}
	//获取诊室中西药模板数据
	public void dataQueryMBean_getTemplateRecipeWestern() {
		// Command 18 with no arguments; the reply at slot 18 lists TemplateRecipeWesternBean
		// entries.
		try {
			final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			final DataOutputStream dataOutStream = new DataOutputStream(outStream);
			{
				dataOutStream.writeInt(18);
			}

			final byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();

			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}
	//获取诊室中问诊记录信息
	public void dataQueryMBean_getVisitsList(final String applyId) {
		// Command 19 with an optional applyId. The reply at slot 19 lists PersonVisitsBean
		// entries, the same bean type that command 25 sends.
		try {
			final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			final DataOutputStream dataOutStream = new DataOutputStream(outStream);
			{
				dataOutStream.writeInt(19);
				{
					if (applyId == null) {
						dataOutStream.writeBoolean(false);
					} else {
						dataOutStream.writeBoolean(true);
						dataOutStream.writeUTF(applyId);
					}
				}
			}

			final byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();

			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}
	//往诊室中获取西药列表根据类别获取
	public void dataQueryMBean_getWesternDrugListByCategory(final String Code) {
		// Command 20 with an optional category code. The reply at slot 20 is a
		// WesternDrugListResponse sent to the by-category handler.
		try {
			final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			final DataOutputStream dataOutStream = new DataOutputStream(outStream);
			{
				dataOutStream.writeInt(20);
				{
					if (Code == null) {
						dataOutStream.writeBoolean(false);
					} else {
						dataOutStream.writeBoolean(true);
						dataOutStream.writeUTF(Code);
					}
				}
			}

			final byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();

			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}
	//往诊室中获取西药列表根据药品编码
	public void dataQueryMBean_getWesternDrugListByCode(final String drugCode) {
		// Command 21 with an optional drugCode. Unlike the other western-drug queries, the reply
		// at slot 21 holds a single WesternDrugBean, not an array.
		try {
			final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			final DataOutputStream dataOutStream = new DataOutputStream(outStream);
			{
				dataOutStream.writeInt(21);
				{
					if (drugCode == null) {
						dataOutStream.writeBoolean(false);
					} else {
						dataOutStream.writeBoolean(true);
						dataOutStream.writeUTF(drugCode);
					}
				}
			}

			final byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();

			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}
	//往诊室中获取西药列表根据关键字查询
	public void dataQueryMBean_getWesternDrugListByKey(final String Key) {
		// Command 22 with an optional search key. The reply at slot 22 is a
		// WesternDrugListResponse sent to the by-key handler.
		try {
			final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			final DataOutputStream dataOutStream = new DataOutputStream(outStream);
			{
				dataOutStream.writeInt(22);
				{
					if (Key == null) {
						dataOutStream.writeBoolean(false);
					} else {
						dataOutStream.writeBoolean(true);
						dataOutStream.writeUTF(Key);
					}
				}
			}

			final byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();

			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}
	//往诊室中获取西药列表
	public void dataQueryMBean_getWesternDrugListByValue(final String pharmacyCode, final String value) {
		// Command 23 with two optional strings, each with its own flag. For example, (null, "x")
		// writes int 23, false, true, then the 2-byte length 1 and the byte for "x", 9 bytes in
		// all.
		try {
			final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			final DataOutputStream dataOutStream = new DataOutputStream(outStream);
			{
				dataOutStream.writeInt(23);
				{
					if (pharmacyCode == null) {
						dataOutStream.writeBoolean(false);
					} else {
						dataOutStream.writeBoolean(true);
						dataOutStream.writeUTF(pharmacyCode);
					}
				}
				{
					if (value == null) {
						dataOutStream.writeBoolean(false);
					} else {
						dataOutStream.writeBoolean(true);
						dataOutStream.writeUTF(value);
					}
				}
			}

			final byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();

			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}
	//获取诊室中西药方剂
	public void dataQueryMBean_getWesternRecipeInfo(final String recipeCode) {
		// Command 24 with an optional recipeCode. The reply at slot 24 lists RecipeDrugWesternBean
		// entries.
		try {
			final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			final DataOutputStream dataOutStream = new DataOutputStream(outStream);
			{
				dataOutStream.writeInt(24);
				{
					if (recipeCode == null) {
						dataOutStream.writeBoolean(false);
					} else {
						dataOutStream.writeBoolean(true);
						dataOutStream.writeUTF(recipeCode);
					}
				}
			}

			final byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();

			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}
	//保存问诊记录病情
	public void dataQueryMBean_saveVisitRecord(final PersonVisitsBean bean) {
		// Command 25 with an optional PersonVisitsBean. The reply at slot 25 is a CommonResponse,
		// which is only the shared header.
		try {
			final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			final DataOutputStream dataOutStream = new DataOutputStream(outStream);
			{
				dataOutStream.writeInt(25);
				{
					if (bean == null) {
						dataOutStream.writeBoolean(false);
					} else {
						dataOutStream.writeBoolean(true);
						// The bean's fields follow the true flag in whatever form
						// PersonVisitsBeanWriter produces, with getProtocol's 39 as its third
						// argument.
						PersonVisitsBeanWriter.write(bean, dataOutStream,
								getProtocol());
					}
				}
			}

			final byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();

			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}
	//校验当前首诊是否会消耗患者卡，或者更换主治
	public void visitMBean_CheckUseServerCard(final String applyId) {
		// Command 129, the highest number in the table, with an optional applyId. The reply at
		// slot 129 returns a single int through UseServerCardResponse.
		try {
			final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			final DataOutputStream dataOutStream = new DataOutputStream(outStream);
			{
				dataOutStream.writeInt(129);
				{
					if (applyId == null) {
						dataOutStream.writeBoolean(false);
					} else {
						dataOutStream.writeBoolean(true);
						dataOutStream.writeUTF(applyId);
					}
				}
			}

			final byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();

			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}
	//发送聊天内容操作
	public void visitMBean_chat(final int chatId, final String msg, final String applyId) {
		// Command 26: chatId as a plain int, then msg and applyId as optional strings. For
		// example, (5, null, "a1") gives 4+4+1+1+2+2 = 14 payload bytes. The reply at slot 26
		// echoes applyId and chatId along with a message time.
		try {
			final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			final DataOutputStream dataOutStream = new DataOutputStream(outStream);
			{
				dataOutStream.writeInt(26);
				{
					// chatId has no presence flag because an int cannot be null; the reader must
					// always consume these 4 bytes.
					dataOutStream.writeInt(chatId);
				}
				{
					if (msg == null) {
						dataOutStream.writeBoolean(false);
					} else {
						dataOutStream.writeBoolean(true);
						dataOutStream.writeUTF(msg);
					}
				}
				{
					if (applyId == null) {
						dataOutStream.writeBoolean(false);
					} else {
						dataOutStream.writeBoolean(true);
						dataOutStream.writeUTF(applyId);
					}
				}
			}

			final byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();

			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}
	//心跳
	public void visitMBean_connectHand() {
		// Command 27 with no arguments, the smallest request: 4 payload bytes, which become 12
		// bytes after encode, or 16 on the very first frame.
		try {
			final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			final DataOutputStream dataOutStream = new DataOutputStream(outStream);
			{
				dataOutStream.writeInt(27);
			}

			final byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();

			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}
	//删除常用中药
	public void visitMBean_delOftenHerbs(final String drugCode) {
		// Command 28 with an optional drugCode; the reply at slot 28 is a bare CommonResponse.
		try {
			final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			final DataOutputStream dataOutStream = new DataOutputStream(outStream);
			{
				dataOutStream.writeInt(28);
				{
					if (drugCode == null) {
						dataOutStream.writeBoolean(false);
					} else {
						dataOutStream.writeBoolean(true);
						dataOutStream.writeUTF(drugCode);
					}
				}
			}

			final byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();

			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}
	//删除常用西药
	public void visitMBean_delOftenWestern(final String drugCode) {
		// Command 29 with an optional drugCode; the reply at slot 29 is a bare CommonResponse.
		try {
			final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			final DataOutputStream dataOutStream = new DataOutputStream(outStream);
			{
				dataOutStream.writeInt(29);
				{
					if (drugCode == null) {
						dataOutStream.writeBoolean(false);
					} else {
						dataOutStream.writeBoolean(true);
						dataOutStream.writeUTF(drugCode);
					}
				}
			}

			final byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();

			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}
	//删除医嘱模板
	public void visitMBean_delTemplateHealthGuidance(final String templateCode) {
		// Command 30 with an optional templateCode; the reply is parsed at slot 30.
		try {
			final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			final DataOutputStream dataOutStream = new DataOutputStream(outStream);
			{
				dataOutStream.writeInt(30);
				{
					if (templateCode == null) {
						dataOutStream.writeBoolean(false);
					} else {
						dataOutStream.writeBoolean(true);
						dataOutStream.writeUTF(templateCode);
					}
				}
			}

			final byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();

			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}
	//删除中药模板
	public void visitMBean_delTemplateRecipeHerbs(final String templateCode) {
		// Command 31 with an optional templateCode; the reply is parsed at slot 31.
		try {
			final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			final DataOutputStream dataOutStream = new DataOutputStream(outStream);
			{
				dataOutStream.writeInt(31);
				{
					if (templateCode == null) {
						dataOutStream.writeBoolean(false);
					} else {
						dataOutStream.writeBoolean(true);
						dataOutStream.writeUTF(templateCode);
					}
				}
			}

			final byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();

			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}
	//删除西药模板
	public void visitMBean_delTemplateRecipeWestern(final String templateCode) {
		// Command 32 with an optional templateCode; the reply is parsed at slot 32.
		try {
			final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			final DataOutputStream dataOutStream = new DataOutputStream(outStream);
			{
				dataOutStream.writeInt(32);
				{
					if (templateCode == null) {
						dataOutStream.writeBoolean(false);
					} else {
						dataOutStream.writeBoolean(true);
						dataOutStream.writeUTF(templateCode);
					}
				}
			}

			final byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();

			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}
	//完成问诊
	public void visitMBean_doctorFinishAudit(final String applyId) {
		// Command 33 with an optional applyId; the reply at slot 33 carries only the common
		// header.
		try {
			final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			final DataOutputStream dataOutStream = new DataOutputStream(outStream);
			{
				dataOutStream.writeInt(33);
				{
					if (applyId == null) {
						dataOutStream.writeBoolean(false);
					} else {
						dataOutStream.writeBoolean(true);
						dataOutStream.writeUTF(applyId);
					}
				}
			}

			final byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();

			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}
	//医生登录
	public void visitMBean_doctorLogin(final DoctorLoginParamBean bean) {
		// Command 34 with an optional DoctorLoginParamBean written by DoctorLoginParamBeanWriter.
		// The reply at slot 34 is the largest parsed here: doctor info, token, room, server time
		// and three arrays.
		try {
			final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			final DataOutputStream dataOutStream = new DataOutputStream(outStream);
			{
				dataOutStream.writeInt(34);
				{
					if (bean == null) {
						dataOutStream.writeBoolean(false);
					} else {
						dataOutStream.writeBoolean(true);
						DoctorLoginParamBeanWriter.write(bean,
								dataOutStream, getProtocol());
					}
				}
			}

			final byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();

			sender.sendMessage(encode(ba));
		} catch (Exception e) {
			// Apart from encode, this is the only place in the class that prints a failure. Every
			// other send method drops its exception silently.
			e.printStackTrace();
		}
	}
	//打开处方按钮
	public void visitMBean_doctorOpenRecipeButton(final Boolean recipeType) {
		// Command 35 and one boolean with no presence flag. The Boolean parameter is unboxed, so
		// null throws NullPointerException, the catch below swallows it, and nothing is sent.
		try {
			final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			final DataOutputStream dataOutStream = new DataOutputStream(outStream);
			{
				dataOutStream.writeInt(35);
				{
					// Written as a bare byte, the same layout the slot 91 event reader expects for
					// its recipeType.
					dataOutStream.writeBoolean(recipeType);
				}
			}

			final byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();

			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}
	//往医生终止指定问诊列表
	public void visitMBean_doctorStopVisit(final boolean deduction,final String withoutRecipe,final String applyId) {
		// Command 36: deduction as a bare boolean, then withoutRecipe and applyId as optional
		// strings, in that order.
		try {
			final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			final DataOutputStream dataOutStream = new DataOutputStream(outStream);
			{
				dataOutStream.writeInt(36);
				{
					dataOutStream.writeBoolean(deduction);
				}
				{
					if (withoutRecipe == null) {
						dataOutStream.writeBoolean(false);
					} else {
						dataOutStream.writeBoolean(true);
						dataOutStream.writeUTF(withoutRecipe);
					}
				}
				{
					if (applyId == null) {
						dataOutStream.writeBoolean(false);
					} else {
						dataOutStream.writeBoolean(true);
						dataOutStream.writeUTF(applyId);
					}
				}
			}

			final byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();

			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}
	
	/**
	 * Command 37 with an optional applyId; the reply at slot 37 is a bare CommonResponse.
	 */
	public void visitMBean_doctorSubmitAudit(final String applyId) {
		try {
			final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			final DataOutputStream dataOutStream = new DataOutputStream(outStream);
			{
				dataOutStream.writeInt(37);
				{
					if (applyId == null) {
						dataOutStream.writeBoolean(false);
					} else {
						dataOutStream.writeBoolean(true);
						dataOutStream.writeUTF(applyId);
					}
				}
			}

			final byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();

			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}
	//获取指定分页号的病历列表数据
	public void visitMBean_getCaseHistoryList(final int pageNum) {
		// Command 38 with pageNum as a plain int. The reply at slot 38 returns curPage and
		// totalPage before the list of case histories.
		try {
			final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			final DataOutputStream dataOutStream = new DataOutputStream(outStream);
			{
				dataOutStream.writeInt(38);
				{
					dataOutStream.writeInt(pageNum);
				}
			}

			final byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();

			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}
	//根据指定 路径 和 页码 获取聊天分页信息
	public void visitMBean_getChatMsgData(final String path,final int pageNum) {
		// Command 39: an optional path, then pageNum. For example, ("p", 2) gives 4+1+2+1+4 = 12
		// payload bytes.
		try {
			final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			final DataOutputStream dataOutStream = new DataOutputStream(outStream);
			{
				dataOutStream.writeInt(39);
				{
					if (path == null) {
						dataOutStream.writeBoolean(false);
					} else {
						dataOutStream.writeBoolean(true);
						dataOutStream.writeUTF(path);
					}
				}
				{
					dataOutStream.writeInt(pageNum);
				}
			}

			final byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();

			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}
	//根据指定 申请id 和 页码 获取聊天分页信息
	public void visitMBean_getChatMsgDataByApplyId(final String applyId,final int pageNum) {
		// Command 40: an optional applyId, then pageNum. It shares the ChatMsgResponse reply shape
		// with command 39 but uses its own handler.
		try {
			final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			final DataOutputStream dataOutStream = new DataOutputStream(outStream);
			{
				dataOutStream.writeInt(40);
				{
					if (applyId == null) {
						dataOutStream.writeBoolean(false);
					} else {
						dataOutStream.writeBoolean(true);
						dataOutStream.writeUTF(applyId);
					}
				}
				{
					dataOutStream.writeInt(pageNum);
				}
			}

			final byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();

			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}
	

	//安全退出
	public void visitMBean_safeExit() {
		// Command 48 with no arguments; the reply at slot 48 is a bare CommonResponse.
		try {
			final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			final DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(48);

			final byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();

			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}
	//保存评价
	public void visitMBean_saveAssessment(final SaveAssessmentBean bean, final String applyId) {
		// Command 49: an optional SaveAssessmentBean written by SaveAssessmentBeanWriter, then an
		// optional applyId. The bean comes first, so the reader must parse it fully before it
		// finds the applyId flag.
		try {
			final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			final DataOutputStream dataOutStream = new DataOutputStream(outStream);
			{
				dataOutStream.writeInt(49);
				{
					if (bean == null) {
						dataOutStream.writeBoolean(false);
					} else {
						dataOutStream.writeBoolean(true);
						SaveAssessmentBeanWriter.write(bean, dataOutStream, getProtocol());
					}
				}
				{
					if (applyId == null) {
						dataOutStream.writeBoolean(false);
					} else {
						dataOutStream.writeBoolean(true);
						dataOutStream.writeUTF(applyId);
					}
				}
			}

			final byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();

			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}


    /******************************以下接口的实现 false需要发送对象空*********************************/

    public void visitMBean_userLogin(UserLoginParamBean valueObject_userLoginParamBean) {
        // Unlike the methods above, the streams are created outside the try block. Only their use
        // can throw, so failures are still swallowed the same way.
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        DataOutputStream dataOutStream = new DataOutputStream(outStream);
        try {
            // Command 66. The reply at slot 66 returns a server time and a list of
            // UserLoginResBean entries.
            dataOutStream.writeInt(66);
            if (valueObject_userLoginParamBean == null) {
                dataOutStream.writeBoolean(false);
            } else {
                dataOutStream.writeBoolean(true);
                UserLoginParamBeanWriter.write(valueObject_userLoginParamBean, dataOutStream, getProtocol());
            }

            byte[] ba = outStream.toByteArray();
            dataOutStream.flush();
            dataOutStream.close();
            outStream.close();
            sender.sendMessage(this.encode(ba));
        } catch (Exception e) {
        }
    }

    /**
     * Command 67: optional doctorId and applyId, then isNew as a plain int. For example, (null,
     * null, 1) writes 4+1+1+4 = 10 bytes.
     */
    public void visitMBean_userSelectDoctor(String doctorId, String applyId, int isNew) {
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        DataOutputStream dataOutStream = new DataOutputStream(outStream);
        try {
            dataOutStream.writeInt(67);
            if (doctorId == null) {
                dataOutStream.writeBoolean(false);
            } else {
                dataOutStream.writeBoolean(true);
                dataOutStream.writeUTF(doctorId);
            }
            if (applyId == null) {
                dataOutStream.writeBoolean(false);
            } else {
                dataOutStream.writeBoolean(true);
                dataOutStream.writeUTF(applyId);
            }
            dataOutStream.writeInt(isNew);
            byte[] ba = outStream.toByteArray();
            dataOutStream.flush();
            dataOutStream.close();
            outStream.close();
            sender.sendMessage(this.encode(ba));
        } catch (Exception e) {
        }
    }

    /**
     * Command 68 with an optional clientVersion string. The reply at slot 68 may carry a server
     * version string.
     */
    public void visitMBean_version(String clientVersion) {
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        DataOutputStream dataOutStream = new DataOutputStream(outStream);
        try {
            dataOutStream.writeInt(68);
            if (clientVersion == null) {
                dataOutStream.writeBoolean(false);
            } else {
                dataOutStream.writeBoolean(true);
                dataOutStream.writeUTF(clientVersion);
            }
            byte[] ba = outStream.toByteArray();
            dataOutStream.flush();
            dataOutStream.close();
            outStream.close();
            sender.sendMessage(this.encode(ba));
        } catch (Exception e) {
        }
    }

    /**
     * Wraps a finished payload in a frame header. The first frame on this factory is: int 1,
     * payload length, key, shifted payload. Later frames are: payload length, key, shifted
     * payload. For example, a 4-byte payload becomes 16 bytes on the first call and 12 bytes after
     * that.
     */
    private byte[] encode(byte[] ba) {
        // The unsigned shift clears the sign bit, giving 0 to 2147483647, and % 1000000 then gives
        // 0 to 999999. For example, nextInt() = -16 becomes 2147483640 and then 483640.
        int key = (ran.nextInt() >>> 1) % 1000000;
        // 483640 is divisible by 8, so it becomes 483641. After this step the key is never a
        // multiple of 8 and lies between 1 and 999999.
        if (key % 8 == 0) {
            key++;
        }
        // ba is written out below and the call's return value is ignored, so the frame carries
        // whatever BitUtils.shiftLeft leaves in this array.
        BitUtils.shiftLeft(ba, key);

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(baos);

        byte[] bs;
        try {
            // The marker is written only while the flag is still true, which makes the first frame
            // 4 bytes longer than the rest.
            if (isFirstSend) {
                dos.writeInt(1);
            }
            isFirstSend = false;
            // The length counts only the payload bytes, not the 8 header bytes for length and key,
            // nor the first-frame marker.
            dos.writeInt(ba.length);
            // The receiver needs the same key to apply the reverse shift; eventDispath reads it
            // from this same position in incoming frames.
            dos.writeInt(key);
            dos.write(ba);
            dos.flush();
            bs = baos.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
            // The IOException branch returns null instead of a frame. Writes to a
            // ByteArrayOutputStream do not throw IOException, so this branch is not reached in
            // practice.
            bs = null;
        }

        return bs;
    }


    /******************************以下接口的实现 false接收事件对象空*********************************/

    /** 解码收到的数据并交给对应命令的读取器处理 */
    public void eventDispath(DataInputStream input) throws IOException {
        // Reads one frame from the connection. The header is length then key, with no leading
        // marker, so incoming frames are read in the later-frame layout encode produces. An
        // incomplete header ends in EOFException, which passes to the caller.
        int length = input.readInt();
        int key = input.readInt();
        // The whole payload is pulled off the connection before parsing begins, so a bad command
        // or a reader failure only affects this byte array, and the outer stream stays positioned
        // at the next frame.
        byte[] by = readFrame(input, length);
        // The key comes from the frame itself, so each frame is shifted back with its own key.
        BitUtils.shiftRight(by, key);
        ByteArrayInputStream byteInput = new ByteArrayInputStream(by);
        DataInputStream input1 = new DataInputStream(byteInput);
        try {
            // The first 4 decoded bytes select the reader. An empty payload makes this readInt
            // throw EOFException, which passes out after the finally block runs.
            int cmd = input1.readInt();
            // A negative number, or one of 130 or more, is ignored without a message; the frame
            // has already been consumed, so this loses nothing but that frame.
            if (cmd < 0 || cmd >= readerArray.length) {
                return;
            }
            IReader reader = readerArray[cmd];
            // Every slot is filled by the constructor, so this check matters only if the table is
            // enlarged without filling the new slots.
            if (reader != null) {
                try {
                    // Each reader parses from the decoded copy only. Bytes it leaves unread are
                    // discarded when the array is closed.
                    reader.read(input1);
                } catch (IOException e) {
                    // A reader's IOException is printed and not rethrown, so one malformed message
                    // does not stop the caller's read loop. Runtime exceptions still pass out
                    // after the finally block.
                    e.printStackTrace();
                }
            }
        } finally {
            input1.close();
            byteInput.close();
        }
    }

    /** 按实际到达的数据逐块读取一帧，不预先按声明长度分配内存 */
    private static byte[] readFrame(DataInputStream input, int length) throws IOException {
        // Negative lengths are rejected before any memory is allocated.
        if (length < 0) {
            throw new IOException("Invalid frame length: " + length);
        }
        // The buffer's starting size and the chunk size are capped at 8192, so a huge declared
        // length only costs memory as bytes actually arrive. For example, length 20000 is read as
        // 8192, 8192 and then 3616 bytes.
        ByteArrayOutputStream buffer = new ByteArrayOutputStream(Math.min(length, 8192));
        // For length 0 the chunk is empty, the loop is skipped and an empty array is returned.
        // eventDispath then fails to read a command number from it.
        byte[] chunk = new byte[Math.min(length, 8192)];
        int remaining = length;
        while (remaining > 0) {
            int n = Math.min(remaining, chunk.length);
            // readFully blocks until n bytes are in, or throws EOFException if the connection ends
            // partway through the frame.
            input.readFully(chunk, 0, n);
            buffer.write(chunk, 0, n);
            remaining -= n;
        }
        return buffer.toByteArray();
    }

    /** 读取数组元素个数，并确认其不超过剩余数据 */
    private static int readCount(DataInputStream input) throws IOException {
        // Each array element starts with at least its one-byte presence flag, so a count larger
        // than the bytes left cannot be real. For the ByteArrayInputStream built in eventDispath,
        // available() is exactly the number of unread bytes; with 10 bytes left, a count of 11 is
        // rejected before any allocation.
        int count = input.readInt();
        if (count < 0 || count > input.available()) {
            throw new IOException("Invalid element count: " + count);
        }
        return count;
    }

    /**********************************上传图片**************************************/
    /** 上传图片 */
    public class UploadImageUpdateReader implements IReader {
        /**
         * Slot 117. The fields are: optional applyId, optional imagsPath, imgNum as a plain int,
         * then an optional urlPre. The int sits between two optional strings, so a missing flag
         * shifts every later field.
         */
        public void read(DataInputStream input) throws IOException {
            UploadImageUpdate event = new UploadImageUpdate();
            if (input.readBoolean()) {
                event.setApplyId(input.readUTF());
            }
            if (input.readBoolean()) {
                event.setImagsPath(input.readUTF());
            }
            event.setImgNum(input.readInt());
            if (input.readBoolean()) {
                event.setUrlPre(input.readUTF());
            }
            clientEventHandler.onUploadImageUpdate(event);
        }
    }


    /**********************************保存西医处方**************************************/
    /** 保存西医处方 */
    public class SaveRecipeWesternUpdateReader implements IReader {
        /**
         * Slot 116. Carries an optional WesternRecipeBean, then an optional array of
         * WesternDrugListBean entries.
         */
        public void read(DataInputStream input) throws IOException {
            SaveRecipeWesternUpdate event = new SaveRecipeWesternUpdate();
            if (input.readBoolean()) {
                WesternRecipeBean recipeInfo = new WesternRecipeBean();
                WesternRecipeBeanReader.read(recipeInfo, input);
                event.setRecipeInfo(recipeInfo);
            }
            if (input.readBoolean()) {
                // readCount checks the element count against the bytes left before the array is
                // created. Slots whose own flag is false stay null in the array handed on.
                WesternDrugListBean[] westernDrugs = new WesternDrugListBean[readCount(input)];
                for (int i = 0; i < westernDrugs.length; i++) {
                    if (input.readBoolean()) {
                        westernDrugs[i] = new WesternDrugListBean();
                        WesternDrugListBeanReader.read(westernDrugs[i], input);
                    }
                }
                event.setWesternDrugs(westernDrugs);
            }
            clientEventHandler.onSaveRecipeWesternUpdate(event);
        }
    }


    /**********************************保存处方到医生**************************************/
    /** 保存处方到医生 */
    public class SaveRecipeToDoctorUpdateReader implements IReader {
        /**
         * Slot 115. An optional recipeCode, then recipeDate as a long and recipeType as an int,
         * both always present.
         */
        public void read(DataInputStream input) throws IOException {
            SaveRecipeToDoctorUpdate event = new SaveRecipeToDoctorUpdate();
            if (input.readBoolean()) {
                event.setRecipeCode(input.readUTF());
            }
            event.setRecipeDate(input.readLong());
            event.setRecipeType(input.readInt());
            clientEventHandler.onSaveRecipeToDoctorUpdate(event);
        }
    }

    /**********************************保存中药处方**************************************/
    /** 保存中药处方 */
    public class SaveRecipeHerbsUpdateReader implements IReader {
        /**
         * Slot 114. Has the same layout as the western recipe event, but with a RecipeInfoBean and
         * DrugListBean entries.
         */
        public void read(DataInputStream input) throws IOException {
            SaveRecipeHerbsUpdate event = new SaveRecipeHerbsUpdate();
            if (input.readBoolean()) {
                RecipeInfoBean recipeInfo = new RecipeInfoBean();
                RecipeInfoBeanReader.read(recipeInfo, input);
                event.setRecipeInfo(recipeInfo);
            }
            if (input.readBoolean()) {
                // The count is checked by readCount against the remaining payload, and entries
                // whose flag is false are left null.
                DrugListBean[] drugs = new DrugListBean[readCount(input)];
                for (int i = 0; i < drugs.length; i++) {
                    if (input.readBoolean()) {
                        drugs[i] = new DrugListBean();
                        DrugListBeanReader.read(drugs[i], input);
                    }
                }
                event.setDrugs(drugs);
            }
            clientEventHandler.onSaveRecipeHerbsUpdate(event);
        }
    }


    /*********************************请求手机号验证**************************************/
    /** 请求手机号验证 */
    public class RequestPhoneNumVerifyUpdateReader implements IReader {
        /**
         * Slot 113. One optional phone number string.
         */
        public void read(DataInputStream input) throws IOException {
            RequestPhoneNumVerifyUpdate event = new RequestPhoneNumVerifyUpdate();
            if (input.readBoolean()) {
                event.setPhoneNum(input.readUTF());
            }
            clientEventHandler.onRequestPhoneNumVerifyUpdate(event);
        }
    }

    /*********************************接诊**************************************/
    /** 接诊 */
    public class ReceiveVisitUpdateReader implements IReader {
        /**
         * Slot 112. Seven fields in a fixed order: applyId, doctor bean, doctor path code, person
         * bean, roomId int, time long, user path code, then vId int. Only the two ints and the
         * long have no flag.
         */
        public void read(DataInputStream input) throws IOException {
            ReceiveVisitUpdate event = new ReceiveVisitUpdate();
            if (input.readBoolean()) {
                event.setApplyId(input.readUTF());
            }
            if (input.readBoolean()) {
                SimpleDoctorBean doctorInfo = new SimpleDoctorBean();
                SimpleDoctorBeanReader.read(doctorInfo, input);
                event.setDoctorInfo(doctorInfo);
            }
            if (input.readBoolean()) {
                event.setDoctorPublishPathCode(input.readUTF());
            }
            if (input.readBoolean()) {
                PersonInfoBean personInfo = new PersonInfoBean();
                PersonInfoBeanReader.read(personInfo, input);
                event.setPersonInfo(personInfo);
            }
            event.setRoomId(input.readInt());
            event.setTime(input.readLong());
            if (input.readBoolean()) {
                event.setUserPublishPathCode(input.readUTF());
            }
            event.setvId(input.readInt());
            clientEventHandler.onReceiveVisitUpdate(event);
        }
    }


    /*********************************接收聊天消息**************************************/
    /** 接收聊天消息 */
    public class ReceiveChatMsgEventReader implements IReader {
        /**
         * Slot 111. An optional applyId, then an optional ChatMsgBean parsed by ChatMsgBeanReader.
         */
        public void read(DataInputStream input) throws IOException {
            ReceiveChatMsgEvent event = new ReceiveChatMsgEvent();
            if (input.readBoolean()) {
                event.setApplyId(input.readUTF());
            }
            if (input.readBoolean()) {
                ChatMsgBean chatMsg = new ChatMsgBean();
                ChatMsgBeanReader.read(chatMsg, input);
                event.setChatMsg(chatMsg);
            }
            clientEventHandler.onReceiveChatMsgEvent(event);
        }
    }


    /*************************************排队人员更新**************************************/
    /** 排队人员更新 */
    public class QueuePersonUpdateReader implements IReader {
        /**
         * Slot 110. An optional person, then updateType as an int that is always read.
         */
        public void read(DataInputStream input) throws IOException {
            QueuePersonUpdate event = new QueuePersonUpdate();
            if (input.readBoolean()) {
                SimplePersonInfoBean personInfo = new SimplePersonInfoBean();
                SimplePersonInfoBeanReader.read(personInfo, input);
                event.setPersonInfo(personInfo);
            }
            event.setUpdateType(input.readInt());
            clientEventHandler.onQueuePersonUpdate(event);
        }
    }


    /*************************************图片状态**************************************/
    /** 图片状态 */
    public class PhotoStatusEventReader implements IReader {
        /**
         * Slot 109. One optional array of PhotoStatusBean entries, whose count is checked by
         * readCount before allocation.
         */
        public void read(DataInputStream input) throws IOException {
            PhotoStatusEvent event = new PhotoStatusEvent();
            if (input.readBoolean()) {
                PhotoStatusBean[] photoStatusBeans = new PhotoStatusBean[readCount(input)];
                for (int i = 0; i < photoStatusBeans.length; i++) {
                    if (input.readBoolean()) {
                        photoStatusBeans[i] = new PhotoStatusBean();
                        PhotoStatusBeanReader.read(photoStatusBeans[i], input);
                    }
                }
                event.setPhotoStatusBeans(photoStatusBeans);
            }
            clientEventHandler.onPhotoStatusEvent(event);
        }
    }


    /*********************************手机号验证**************************************/
    /** 手机号验证 */
    public class PhoneValidateUpdateReader implements IReader {
        /**
         * Slot 108. One optional phone number, the same layout as slot 113 but with a different
         * event and handler.
         */
        public void read(DataInputStream input) throws IOException {
            PhoneValidateUpdate event = new PhoneValidateUpdate();
            if (input.readBoolean()) {
                event.setPhoneNum(input.readUTF());
            }
            clientEventHandler.onPhoneValidateUpdate(event);
        }
    }


    /**
     * Slot 107. An optional context string, then handleType as a plain int.
     */
    public class OnlyRelayHandleUpdateReader implements IReader {

        @Override
        public void read(DataInputStream dataInputStream) throws IOException {
            OnlyRelayHandleUpdate onlyRelayHandleUpdate = new OnlyRelayHandleUpdate();
            //context
            boolean isContextNull = dataInputStream.readBoolean();
            // Despite its name, a true value here means the string is present and follows.
            if (isContextNull) {
                String context = dataInputStream.readUTF();
                //设置context
                onlyRelayHandleUpdate.setContext(context);
            }
            //handleType
            int handleType = dataInputStream.readInt();
            //设置handleType
            onlyRelayHandleUpdate.setHandleType(handleType);
            clientEventHandler.onOnlyRelayHandleUpdate(onlyRelayHandleUpdate);
        }
    }

    /**
     * Slot 106. A single optional notice string; when the flag is false, the event carries no
     * text.
     */
    public class NoticeUpdateReader implements IReader {

        @Override
        public void read(DataInputStream dataInputStream) throws IOException {
            NoticeUpdate noticeUpdate = new NoticeUpdate();
            //noticeString
            boolean isNoticeStringNull = dataInputStream.readBoolean();
            if (isNoticeStringNull) {
                String noticeString = dataInputStream.readUTF();
                //设置noticeString
                noticeUpdate.setNoticeString(noticeString);
            }
            clientEventHandler.onNoticeUpdate(noticeUpdate);
        }
    }

    /**
     * Slot 105. Has no fields, so no bytes are consumed.
     */
    public class LongQueueUpdateReader implements IReader {

        @Override
        public void read(DataInputStream dataInputStream) throws IOException {
            LongQueueUpdate longQueueUpdate = new LongQueueUpdate();
            clientEventHandler.onLongQueueUpdate(longQueueUpdate);
        }
    }

    /**
     * Slot 104. A single optional recipeCode.
     */
    public class InvalidRecipeWesternUpdateReader implements IReader {

        @Override
        public void read(DataInputStream dataInputStream) throws IOException {
            InvalidRecipeWesternUpdate invalidRecipeWesternUpdate = new InvalidRecipeWesternUpdate();
            //recipeCode
            boolean isRecipeCodeNull = dataInputStream.readBoolean();
            if (isRecipeCodeNull) {
                String recipeCode = dataInputStream.readUTF();
                //设置recipeCode
                invalidRecipeWesternUpdate.setRecipeCode(recipeCode);
            }
            clientEventHandler.onInvalidRecipeWesternUpdate(invalidRecipeWesternUpdate);
        }
    }

    /**
     * Slot 103. Has the same single optional recipeCode layout as slot 104, but with a separate
     * event and handler.
     */
    public class InvalidRecipeHerbsUpdateReader implements IReader {

        @Override
        public void read(DataInputStream dataInputStream) throws IOException {
            InvalidRecipeHerbsUpdate invalidRecipeHerbsUpdate = new InvalidRecipeHerbsUpdate();
            //recipeCode
            boolean isRecipeCodeNull = dataInputStream.readBoolean();
            if (isRecipeCodeNull) {
                String recipeCode = dataInputStream.readUTF();
                //设置recipeCode
                invalidRecipeHerbsUpdate.setRecipeCode(recipeCode);
            }
            clientEventHandler.onInvalidRecipeHerbsUpdate(invalidRecipeHerbsUpdate);
        }
    }

    /**
     * Slot 102. clientType as a plain int comes first, then an optional drawData string.
     */
    public class HumanBodyDrawUpdateReader implements IReader {

        @Override
        public void read(DataInputStream dataInputStream) throws IOException {
            HumanBodyDrawUpdate humanBodyDrawUpdate = new HumanBodyDrawUpdate();
            //clientType
            int clientType = dataInputStream.readInt();
            //设置clientType
            humanBodyDrawUpdate.setClientType(clientType);
            //drawData
            boolean isDrawDataNull = dataInputStream.readBoolean();
            if (isDrawDataNull) {
                String drawData = dataInputStream.readUTF();
                //设置drawData
                humanBodyDrawUpdate.setDrawData(drawData);
            }
            clientEventHandler.onHumanBodyDrawUpdate(humanBodyDrawUpdate);
        }
    }

    /**
     * Slot 101. An optional guidance string, then an optional CheckListBean array. The event field
     * is called drugs but holds check list beans.
     */
    public class HealthGuidanceUpdateReader implements IReader {

        @Override
        public void read(DataInputStream dataInputStream) throws IOException {
            HealthGuidanceUpdate healthGuidanceUpdate = new HealthGuidanceUpdate();
            //doctorGuidance
            boolean isDoctorGuidanceNull = dataInputStream.readBoolean();
            if (isDoctorGuidanceNull) {
                String doctorGuidance = dataInputStream.readUTF();
                //设置doctorGuidance
                healthGuidanceUpdate.setDoctorGuidance(doctorGuidance);
            }
            //存储CheckListBean[]数据
            boolean isDrugsNull = dataInputStream.readBoolean();
            if (isDrugsNull) {
                //数组的长度
                int drugsLength = dataInputStream.readInt();
                // Only negative counts are rejected here; the list below grows one element at a
                // time, so a large count does not force a large allocation up front.
                if (drugsLength < 0) {
                    throw new IOException("Invalid array length: " + drugsLength);
                }
                List<CheckListBean> drugItems = new ArrayList<CheckListBean>();
                for (int i = 0; i < drugsLength; i++) {
                    //判断是否有值
                    boolean isHaveValue = dataInputStream.readBoolean();
                    CheckListBean item = null;
                    if (isHaveValue) {
                        //创建CheckListBean
                        item = new CheckListBean();
                        //Bean文件读数据
                        CheckListBeanReader.read(item, dataInputStream);
                    }
                    // Absent entries are added as null so that positions in the array match
                    // positions on the wire.
                    drugItems.add(item);
                }
                CheckListBean[] drugs = drugItems.toArray(new CheckListBean[drugItems.size()]);
                //设置drugs
                healthGuidanceUpdate.setDrugs(drugs);
            }

            clientEventHandler.onHealthGuidanceUpdate(healthGuidanceUpdate);
        }
    }

    /**
     * Slot 100. A single optional locationInfo string.
     */
    public class GetUserLocationBackEventReader implements IReader {

        @Override
        public void read(DataInputStream dataInputStream) throws IOException {
            GetUserLocationBackEvent getUserLocationBackEvent = new GetUserLocationBackEvent();
            //locationInfo
            boolean isLocationInfoNull = dataInputStream.readBoolean();
            if (isLocationInfoNull) {
                String locationInfo = dataInputStream.readUTF();
                //设置locationInfo
                getUserLocationBackEvent.setLocationInfo(locationInfo);
            }
            clientEventHandler.onGetUserLocationBackEvent(getUserLocationBackEvent);
        }
    }

    /**
     * Slot 99. One optional ExaminationBean, parsed by ExaminationBeanReader when the flag is
     * true.
     */
    public class ExaminationUpdateReader implements IReader {

        @Override
        public void read(DataInputStream dataInputStream) throws IOException {
            ExaminationUpdate examinationUpdate = new ExaminationUpdate();
            //存储ExaminationBean数据
            boolean isInfoNull = dataInputStream.readBoolean();
            if (isInfoNull) {
                //创建ExaminationBean
                ExaminationBean info = new ExaminationBean();
                //Bean文件读数据
                ExaminationBeanReader.read(info, dataInputStream);
                //设置info
                examinationUpdate.setInfo(info);
            }
            clientEventHandler.onExaminationUpdate(examinationUpdate);
        }
    }

    /**
     * Slot 98. A single optional drugAllergy string.
     */
    public class DrugAllergyUpdateReader implements IReader {

        @Override
        public void read(DataInputStream dataInputStream) throws IOException {
            DrugAllergyUpdate drugAllergyUpdate = new DrugAllergyUpdate();
            //drugAllergy
            boolean isDrugAllergyNull = dataInputStream.readBoolean();
            if (isDrugAllergyNull) {
                String drugAllergy = dataInputStream.readUTF();
                //设置drugAllergy
                drugAllergyUpdate.setDrugAllergy(drugAllergy);
            }
            clientEventHandler.onDrugAllergyUpdate(drugAllergyUpdate);
        }
    }

    /**
     * Slot 97. Three optional strings in order: applyDoctorData, applyID, triageDoctorData.
     */
    public class DoctorTriageUserEventReader implements IReader {

        @Override
        public void read(DataInputStream dataInputStream) throws IOException {
            DoctorTriageUserEvent doctorTriageUserEvent = new DoctorTriageUserEvent();
            //applyDoctorData
            boolean isApplyDoctorDataNull = dataInputStream.readBoolean();
            if (isApplyDoctorDataNull) {
                String applyDoctorData = dataInputStream.readUTF();
                //设置applyDoctorData
                doctorTriageUserEvent.setApplyDoctorData(applyDoctorData);
            }
            //applyID
            boolean isApplyIDNull = dataInputStream.readBoolean();
            if (isApplyIDNull) {
                String applyID = dataInputStream.readUTF();
                //设置applyID
                doctorTriageUserEvent.setApplyID(applyID);
            }
            //triageDoctorData
            boolean isTriageDoctorDataNull = dataInputStream.readBoolean();
            if (isTriageDoctorDataNull) {
                String triageDoctorData = dataInputStream.readUTF();
                //设置triageDoctorData
                doctorTriageUserEvent.setTriageDoctorData(triageDoctorData);
            }
            clientEventHandler.onDoctorTriageUserEvent(doctorTriageUserEvent);
        }
    }

    /**
     * Slot 96. Has no fields; the handler receives an empty event.
     */
    public class DoctorStopVisitEventReader implements IReader {

        @Override
        public void read(DataInputStream dataInputStream) throws IOException {
            DoctorStopVisitEvent doctorStopVisitEvent = new DoctorStopVisitEvent();
            clientEventHandler.onDoctorStopVisitEvent(doctorStopVisitEvent);
        }
    }

    /**
     * Slot 95. Two optional strings: leaveInfo first, then status. Status is read as a string, not
     * a number.
     */
    public class DoctorStatusUpdateReader implements IReader {

        @Override
        public void read(DataInputStream dataInputStream) throws IOException {
            DoctorStatusUpdate doctorStatusUpdate = new DoctorStatusUpdate();
            //leaveInfo
            boolean isLeaveInfoNull = dataInputStream.readBoolean();
            if (isLeaveInfoNull) {
                String leaveInfo = dataInputStream.readUTF();
                //设置leaveInfo
                doctorStatusUpdate.setLeaveInfo(leaveInfo);
            }
            //status
            boolean isStatusNull = dataInputStream.readBoolean();
            if (isStatusNull) {
                String status = dataInputStream.readUTF();
                //设置status
                doctorStatusUpdate.setStatus(status);
            }
            clientEventHandler.onDoctorStatusUpdate(doctorStatusUpdate);
        }
    }

    /**
     * Slot 94. A single optional dataInfo string.
     */
    public class DoctorSaveCaseHistoryInfoEventReader implements IReader {

        @Override
        public void read(DataInputStream dataInputStream) throws IOException {
            DoctorSaveCaseHistoryInfoEvent doctorSaveCaseHistoryInfoEvent = new DoctorSaveCaseHistoryInfoEvent();
            //dataInfo
            boolean isDataInfoNull = dataInputStream.readBoolean();
            if (isDataInfoNull) {
                String dataInfo = dataInputStream.readUTF();
                //设置dataInfo
                doctorSaveCaseHistoryInfoEvent.setDataInfo(dataInfo);
            }
            clientEventHandler.onDoctorSaveCaseHistoryInfoEvent(doctorSaveCaseHistoryInfoEvent);
        }
    }

    /**
     * Slot 93. Has the same layout as slot 94, a single optional dataInfo string, but goes to the
     * allergy handler.
     */
    public class DoctorSaveCaseAllergyInfoEventReader implements IReader {

        @Override
        public void read(DataInputStream dataInputStream) throws IOException {
            DoctorSaveCaseAllergyInfoEvent doctorSaveCaseAllergyInfoEvent = new DoctorSaveCaseAllergyInfoEvent();
            //dataInfo
            boolean isDataInfoNull = dataInputStream.readBoolean();
            if (isDataInfoNull) {
                String dataInfo = dataInputStream.readUTF();
                //设置dataInfo
                doctorSaveCaseAllergyInfoEvent.setDataInfo(dataInfo);
            }
            clientEventHandler.onDoctorSaveCaseAllergyInfoEvent(doctorSaveCaseAllergyInfoEvent);
        }
    }

    /**
     * Slot 92. A single optional rejectMsg string.
     */
    public class DoctorRejectTriageUpdateReader implements IReader {

        @Override
        public void read(DataInputStream dataInputStream) throws IOException {
            DoctorRejectTriageUpdate doctorRejectTriageUpdate = new DoctorRejectTriageUpdate();
            //rejectMsg
            boolean isRejectMsgNull = dataInputStream.readBoolean();
            if (isRejectMsgNull) {
                String rejectMsg = dataInputStream.readUTF();
                //设置rejectMsg
                doctorRejectTriageUpdate.setRejectMsg(rejectMsg);
            }
            clientEventHandler.onDoctorRejectTriageUpdate(doctorRejectTriageUpdate);
        }
    }

    /**
     * Slot 91. A single bare boolean with no presence flag, matching what
     * visitMBean_doctorOpenRecipeButton writes after command 35.
     */
    public class DoctorOpenRecipeButtonUpdateReader implements IReader {

        @Override
        public void read(DataInputStream dataInputStream) throws IOException {
            DoctorOpenRecipeButtonUpdate doctorOpenRecipeButtonUpdate = new DoctorOpenRecipeButtonUpdate();
            //recipeType
            boolean recipeType = dataInputStream.readBoolean();
            //设置recipeType
            doctorOpenRecipeButtonUpdate.setRecipeType(recipeType);
            clientEventHandler.onDoctorOpenRecipeButtonUpdate(doctorOpenRecipeButtonUpdate);
        }
    }

    /**
     * Slot 90. Two optional strings: doctorID, then recipeData.
     */
    public class DoctorInvalidWesternRecipeEventReader implements IReader {

        @Override
        public void read(DataInputStream dataInputStream) throws IOException {
            DoctorInvalidWesternRecipeEvent doctorInvalidWesternRecipeEvent = new DoctorInvalidWesternRecipeEvent();
            //doctorID
            boolean isDoctorIDNull = dataInputStream.readBoolean();
            if (isDoctorIDNull) {
                String doctorID = dataInputStream.readUTF();
                //设置doctorID
                doctorInvalidWesternRecipeEvent.setDoctorID(doctorID);
            }
            //recipeData
            boolean isRecipeDataNull = dataInputStream.readBoolean();
            if (isRecipeDataNull) {
                String recipeData = dataInputStream.readUTF();
                //设置recipeData
                doctorInvalidWesternRecipeEvent.setRecipeData(recipeData);
            }
            clientEventHandler.onDoctorInvalidWesternRecipeEvent(doctorInvalidWesternRecipeEvent);
        }
    }

    /**
     * Slot 89. A single optional doctorID string.
     */
    public class DoctorGetLocationEventReader implements IReader {

        @Override
        public void read(DataInputStream dataInputStream) throws IOException {
            DoctorGetLocationEvent doctorGetLocationEvent = new DoctorGetLocationEvent();
            //doctorID
            boolean isDoctorIDNull = dataInputStream.readBoolean();
            if (isDoctorIDNull) {
                String doctorID = dataInputStream.readUTF();
                //设置doctorID
                doctorGetLocationEvent.setDoctorID(doctorID);
            }
            clientEventHandler.onDoctorGetLocationEvent(doctorGetLocationEvent);
        }
    }

    /**
     * Slot 88. Has no fields to read.
     */
    public class DoctorDisconnectionUpdateReader implements IReader {

        @Override
        public void read(DataInputStream dataInputStream) throws IOException {
            DoctorDisconnectionUpdate doctorDisconnectionUpdate = new DoctorDisconnectionUpdate();
            clientEventHandler.onDoctorDisconnectionUpdate(doctorDisconnectionUpdate);
        }
    }

    /**
     * Slot 87. An optional typeName string, then yiBao as a plain int that is always present.
     */
    public class DoctorChangeYiBaoUpdateReader implements IReader {

        @Override
        public void read(DataInputStream dataInputStream) throws IOException {
            DoctorChangeYiBaoUpdate doctorChangeYiBaoUpdate = new DoctorChangeYiBaoUpdate();
            //typeName
            boolean isTypeNameNull = dataInputStream.readBoolean();
            if (isTypeNameNull) {
                String typeName = dataInputStream.readUTF();
                //设置typeName
                doctorChangeYiBaoUpdate.setTypeName(typeName);
            }
            //yiBao
            int yiBao = dataInputStream.readInt();
            //设置yiBao
            doctorChangeYiBaoUpdate.setYiBao(yiBao);
            clientEventHandler.onDoctorChangeYiBaoUpdate(doctorChangeYiBaoUpdate);
        }
    }

    /**
     * Slot 86. A single optional userId string.
     */
    public class DoctorCancelApplyTriageEventReader implements IReader {

        @Override
        public void read(DataInputStream dataInputStream) throws IOException {
            DoctorCancelApplyTriageEvent doctorCancelApplyTriageEvent = new DoctorCancelApplyTriageEvent();
            //userId
            boolean isUserIdNull = dataInputStream.readBoolean();
            if (isUserIdNull) {
                String userId = dataInputStream.readUTF();
                //设置userId
                doctorCancelApplyTriageEvent.setUserId(userId);
            }
            clientEventHandler.onDoctorCancelApplyTriageEvent(doctorCancelApplyTriageEvent);
        }
    }

    /**
     * Slot 85. Four fields in order: optional auditRemark, auditState as a plain int, optional
     * doctorName, optional recipeCode.
     */
    public class DoctorAuditAssistRecipeEventReader implements IReader {

        @Override
        public void read(DataInputStream dataInputStream) throws IOException {
            DoctorAuditAssistRecipeEvent doctorAuditAssistRecipeEvent = new DoctorAuditAssistRecipeEvent();
            //auditRemark
            boolean isAuditRemarkNull = dataInputStream.readBoolean();
            if (isAuditRemarkNull) {
                String auditRemark = dataInputStream.readUTF();
                //设置auditRemark
                doctorAuditAssistRecipeEvent.setAuditRemark(auditRemark);
            }
            //auditState
            int auditState = dataInputStream.readInt();
            //设置auditState
            doctorAuditAssistRecipeEvent.setAuditState(auditState);
            //doctorName
            boolean isDoctorNameNull = dataInputStream.readBoolean();
            if (isDoctorNameNull) {
                String doctorName = dataInputStream.readUTF();
                //设置doctorName
                doctorAuditAssistRecipeEvent.setDoctorName(doctorName);
            }
            //recipeCode
            boolean isRecipeCodeNull = dataInputStream.readBoolean();
            if (isRecipeCodeNull) {
                String recipeCode = dataInputStream.readUTF();
                //设置recipeCode
                doctorAuditAssistRecipeEvent.setRecipeCode(recipeCode);
            }
            clientEventHandler.onDoctorAuditAssistRecipeEvent(doctorAuditAssistRecipeEvent);
        }
    }

    /**
     * Slot 84. Three optional strings: applyMsg, currentDoctorName, triageDoctorName.
     */
    public class DoctorApplyTriageToUserEventReader implements IReader {

        @Override
        public void read(DataInputStream dataInputStream) throws IOException {
            DoctorApplyTriageToUserEvent doctorApplyTriageToUserEvent = new DoctorApplyTriageToUserEvent();
            //applyMsg
            boolean isApplyMsgNull = dataInputStream.readBoolean();
            if (isApplyMsgNull) {
                String applyMsg = dataInputStream.readUTF();
                //设置applyMsg
                doctorApplyTriageToUserEvent.setApplyMsg(applyMsg);
            }
            //currentDoctorName
            boolean isCurrentDoctorNameNull = dataInputStream.readBoolean();
            if (isCurrentDoctorNameNull) {
                String currentDoctorName = dataInputStream.readUTF();
                //设置currentDoctorName
                doctorApplyTriageToUserEvent.setCurrentDoctorName(currentDoctorName);
            }

            //triageDoctorName
            boolean isTriageDoctorNameNull = dataInputStream.readBoolean();
            if (isTriageDoctorNameNull) {
                String triageDoctorName = dataInputStream.readUTF();
                //设置triageDoctorName
                doctorApplyTriageToUserEvent.setTriageDoctorName(triageDoctorName);
            }
            clientEventHandler.onDoctorApplyTriageToUserEvent(doctorApplyTriageToUserEvent);
        }
    }

    /**
     * Slot 83. Five optional strings in order: applyTime, assistInfo, drugList, personInfo,
     * recipeCode. Each is plain text here, not a parsed bean.
     */
    public class DoctorApplyAssistRecipeEventReader implements IReader {

        @Override
        public void read(DataInputStream dataInputStream) throws IOException {
            DoctorApplyAssistRecipeEvent doctorApplyAssistRecipeEvent = new DoctorApplyAssistRecipeEvent();
            //applyTime
            boolean isApplyTimeNull = dataInputStream.readBoolean();
            if (isApplyTimeNull) {
                String applyTime = dataInputStream.readUTF();
                //设置applyTime
                doctorApplyAssistRecipeEvent.setApplyTime(applyTime);
            }
            //assistInfo
            boolean isAssistInfoNull = dataInputStream.readBoolean();
            if (isAssistInfoNull) {
                String assistInfo = dataInputStream.readUTF();
                //设置assistInfo
                doctorApplyAssistRecipeEvent.setAssistInfo(assistInfo);
            }
            //drugList
            boolean isDrugListNull = dataInputStream.readBoolean();
            if (isDrugListNull) {
                String drugList = dataInputStream.readUTF();
                //设置drugList
                doctorApplyAssistRecipeEvent.setDrugList(drugList);
            }
            //personInfo
            boolean isPersonInfoNull = dataInputStream.readBoolean();
            if (isPersonInfoNull) {
                String personInfo = dataInputStream.readUTF();
                //设置personInfo
                doctorApplyAssistRecipeEvent.setPersonInfo(personInfo);
            }
            //recipeCode
            boolean isRecipeCodeNull = dataInputStream.readBoolean();
            if (isRecipeCodeNull) {
                String recipeCode = dataInputStream.readUTF();
                //设置recipeCode
                doctorApplyAssistRecipeEvent.setRecipeCode(recipeCode);
            }
            clientEventHandler.onDoctorApplyAssistRecipeEvent(doctorApplyAssistRecipeEvent);
        }
    }

    /**
     * Slot 82. One optional DoctorLoginResBean, the same bean type the doctor login reply lists.
     */
    public class DoctorAddVisitObjectEventReader implements IReader {

        @Override
        public void read(DataInputStream dataInputStream) throws IOException {
            DoctorAddVisitObjectEvent doctorAddVisitObjectEvent = new DoctorAddVisitObjectEvent();
            //存储DoctorLoginResBean数据
            boolean isBeanNull = dataInputStream.readBoolean();
            if (isBeanNull) {
                //创建DoctorLoginResBean
                DoctorLoginResBean bean = new DoctorLoginResBean();
                //Bean文件读数据
                DoctorLoginResBeanReader.read(bean, dataInputStream);
                //设置bean
                doctorAddVisitObjectEvent.setBean(bean);
            }
            clientEventHandler.onDoctorAddVisitObjectEvent(doctorAddVisitObjectEvent);
        }
    }

    /**
     * Slot 81. An optional SimpleDoctorBean, then an optional SimplePersonInfoBean array. The
     * array's entries may be null where their flag was false.
     */
    public class DoctorAcceptTriageUpdateReader implements IReader {

        @Override
        public void read(DataInputStream dataInputStream) throws IOException {
            DoctorAcceptTriageUpdate doctorAcceptTriageUpdate = new DoctorAcceptTriageUpdate();
            //存储SimpleDoctorBean数据
            boolean isDoctorInfoNull = dataInputStream.readBoolean();
            if (isDoctorInfoNull) {
                //创建SimpleDoctorBean
                SimpleDoctorBean doctorInfo = new SimpleDoctorBean();
                //Bean文件读数据
                SimpleDoctorBeanReader.read(doctorInfo, dataInputStream);
                //设置doctorInfo
                doctorAcceptTriageUpdate.setDoctorInfo(doctorInfo);
            }
            //存储SimplePersonInfoBean[]数据
            boolean isPersonListNull = dataInputStream.readBoolean();
            if (isPersonListNull) {
                //数组的长度
                int personListLength = dataInputStream.readInt();
                // Only negative counts are rejected; the list grows as elements are actually
                // parsed.
                if (personListLength < 0) {
                    throw new IOException("Invalid array length: " + personListLength);
                }
                List<SimplePersonInfoBean> personItems = new ArrayList<SimplePersonInfoBean>();
                for (int i = 0; i < personListLength; i++) {
                    //判断是否有值
                    boolean isHaveValue = dataInputStream.readBoolean();
                    SimplePersonInfoBean item = null;
                    if (isHaveValue) {
                        //创建SimplePersonInfoBean
                        item = new SimplePersonInfoBean();
                        //Bean文件读数据
                        SimplePersonInfoBeanReader.read(item, dataInputStream);
                    }
                    personItems.add(item);
                }
                SimplePersonInfoBean[] personList = personItems.toArray(new SimplePersonInfoBean[personItems.size()]);
                //设置personList
                doctorAcceptTriageUpdate.setPersonList(personList);
            }
            clientEventHandler.onDoctorAcceptTriageUpdate(doctorAcceptTriageUpdate);
        }
    }

    /**
     * Slot 80. A single reason int with no flag.
     */
    public class DisconnectEventReader implements IReader {

        @Override
        public void read(DataInputStream dataInputStream) throws IOException {
            DisconnectEvent disconnectEvent = new DisconnectEvent();
            //reason
            int reason = dataInputStream.readInt();
            //设置reason
            disconnectEvent.setReason(reason);
            clientEventHandler.onDisconnectEvent(disconnectEvent);
        }
    }

    /**
     * Slot 79. An optional DiagnoseBean, then a clear boolean that is always read after it.
     */
    public class DiagnoseUpdateReader implements IReader {

        @Override
        public void read(DataInputStream dataInputStream) throws IOException {
            DiagnoseUpdate diagnoseUpdate = new DiagnoseUpdate();
            //存储DiagnoseBean数据
            boolean isDiagnoseNull = dataInputStream.readBoolean();
            if (isDiagnoseNull) {
                //创建DiagnoseBean
                DiagnoseBean diagnose = new DiagnoseBean();
                //Bean文件读数据
                DiagnoseBeanReader.read(diagnose, dataInputStream);
                //设置diagnose
                diagnoseUpdate.setDiagnose(diagnose);
            }
            //clear
            boolean clear = dataInputStream.readBoolean();
            //设置clear
            diagnoseUpdate.setClear(clear);
            clientEventHandler.onDiagnoseUpdate(diagnoseUpdate);
        }
    }

    /**
     * Slot 78. agree as a plain int comes first, then an optional recipeCode.
     */
    public class DealWithRecipeUpdateReader implements IReader {

        @Override
        public void read(DataInputStream dataInputStream) throws IOException {
            DealWithRecipeUpdate dealWithRecipeUpdate = new DealWithRecipeUpdate();
            //agree
            int agree = dataInputStream.readInt();
            //设置agree
            dealWithRecipeUpdate.setAgree(agree);
            //recipeCode
            boolean isRecipeCodeNull = dataInputStream.readBoolean();
            if (isRecipeCodeNull) {
                String recipeCode = dataInputStream.readUTF();
                //设置recipeCode
                dealWithRecipeUpdate.setRecipeCode(recipeCode);
            }
            clientEventHandler.onDealWithRecipeUpdate(dealWithRecipeUpdate);
        }
    }

    /**
     * Slot 77. A single clientType int.
     */
    public class ClientOpenHumanBodyEventReader implements IReader {

        @Override
        public void read(DataInputStream dataInputStream) throws IOException {
            ClientOpenHumanBodyEvent clientOpenHumanBodyEvent = new ClientOpenHumanBodyEvent();
            //clientType
            int clientType = dataInputStream.readInt();
            //设置clientType
            clientOpenHumanBodyEvent.setClientType(clientType);
            clientEventHandler.onClientOpenHumanBodyEvent(clientOpenHumanBodyEvent);
        }
    }

    /**
     * Slot 76. An optional reply string, then status as a plain int.
     */
    public class CheckPassGCStatusUpdateReader implements IReader {

        @Override
        public void read(DataInputStream dataInputStream) throws IOException {
            CheckPassGCStatusUpdate checkPassGCStatusUpdate = new CheckPassGCStatusUpdate();
            //reply
            boolean isReplyNull = dataInputStream.readBoolean();
            if (isReplyNull) {
                String reply = dataInputStream.readUTF();
                //设置reply
                checkPassGCStatusUpdate.setReply(reply);
            }
            //status
            int status = dataInputStream.readInt();
            //设置status
            checkPassGCStatusUpdate.setStatus(status);
            clientEventHandler.onCheckPassGCStatusUpdate(checkPassGCStatusUpdate);
        }
    }


	/*
	 * Holds inner reader classes that decode incoming socket events and responses
	 * from a DataInputStream and pass the resulting objects to the client event handler.
	 */

    private static int readArrayLength(DataInputStream dis) throws IOException {
        // Shared by the array readers below. It rejects only negative counts and sets no upper
        // bound, so callers grow their lists element by element instead of sizing an array from
        // this value.
        int length = dis.readInt();
        if (length < 0) {
            throw new IOException("Invalid array length: " + length);
        }
        return length;
    }

    /**
     * Reads a counted list of optional strings. For example, count 2 followed by [true, "a"] and
     * [false] gives {"a", null}, so absent entries keep their positions.
     */
    private static String[] readStringArray(DataInputStream dis) throws IOException {
        int length = readArrayLength(dis);
        List<String> items = new ArrayList<String>();
        for (int i = 0; i < length; i++) {
            String item = null;
            if (dis.readBoolean()) {
                item = dis.readUTF();
            }
            items.add(item);
        }
        return items.toArray(new String[items.size()]);
    }

    /**
     * Slot 69. Three optional strings in order: illHistory, mainDiag, pastHistory.
     */
    public class AllCaseHistoryInfoUpdateReader implements IReader {
        @Override
        public void read(DataInputStream dis) throws IOException {
            AllCaseHistoryInfoUpdate msg = new AllCaseHistoryInfoUpdate();
            if (dis.readBoolean()) {
                msg.setIllHistory(dis.readUTF());
            }
            if (dis.readBoolean()) {
                msg.setMainDiag(dis.readUTF());
            }
            if (dis.readBoolean()) {
                msg.setPastHistory(dis.readUTF());
            }

            clientEventHandler.onAllCaseHistoryInfoUpdate(msg);
        }
    }

    /**
     * Slot 70. An optional applyMsg, an optional SimpleDoctorBean, msgTime as an unflagged long,
     * then an optional SimplePersonInfoBean.
     */
    public class ApplyTriageUpdateReader implements IReader {
        @Override
        public void read(DataInputStream dis) throws IOException {
            ApplyTriageUpdate msg = new ApplyTriageUpdate();
            if (dis.readBoolean()) {
                msg.setApplyMsg(dis.readUTF());
            }
            if (dis.readBoolean()) {
                SimpleDoctorBean $doctorInfo = new SimpleDoctorBean();
                SimpleDoctorBeanReader.read($doctorInfo, dis);
                msg.setDoctorInfo($doctorInfo);
            }
            msg.setMsgTime(dis.readLong());
            if (dis.readBoolean()) {
                SimplePersonInfoBean $personInfo = new SimplePersonInfoBean();
                SimplePersonInfoBeanReader.read($personInfo, dis);
                msg.setPersonInfo($personInfo);
            }

            clientEventHandler.onApplyTriageUpdate(msg);
        }
    }

    /**
     * Slot 71. Has no fields.
     */
    public class AskToApplyGCUpdateReader implements IReader {
        @Override
        public void read(DataInputStream dis) throws IOException {
            AskToApplyGCUpdate msg = new AskToApplyGCUpdate();

            clientEventHandler.onAskToApplyGCUpdate(msg);
        }
    }

    /**
     * Slot 72. Has no fields.
     */
    public class AskToModifyUserInfoUpdateReader implements IReader {
        @Override
        public void read(DataInputStream dis) throws IOException {
            AskToModifyUserInfoUpdate msg = new AskToModifyUserInfoUpdate();

            clientEventHandler.onAskToModifyUserInfoUpdate(msg);
        }
    }

    /**
     * Slot 73. An optional info string, then infoType as a plain int.
     */
    public class CaseHistoryInfoUpdateReader implements IReader {
        @Override
        public void read(DataInputStream dis) throws IOException {
            CaseHistoryInfoUpdate msg = new CaseHistoryInfoUpdate();
            if (dis.readBoolean()) {
                msg.setInfo(dis.readUTF());
            }
            msg.setInfoType(dis.readInt());

            clientEventHandler.onCaseHistoryInfoUpdate(msg);
        }
    }

    /**
     * Slot 74. A single changeType int.
     */
    public class ChangeSoundsVideoUpdateReader implements IReader {
        @Override
        public void read(DataInputStream dis) throws IOException {
            ChangeSoundsVideoUpdate msg = new ChangeSoundsVideoUpdate();
            msg.setChangeType(dis.readInt());

            clientEventHandler.onChangeSoundsVideoUpdate(msg);
        }
    }

    /**
     * Slot 75. Four optional parts in order: the docAdvise string, the btype string list, a
     * CheckListBean list, then the ecg string list. Each part has its own leading flag.
     */
    public class CheckListUpdateReader implements IReader {
        @Override
        public void read(DataInputStream dis) throws IOException {
            CheckListUpdate msg = new CheckListUpdate();
            if (dis.readBoolean()) {
                msg.setDocAdvise(dis.readUTF());
            }
            if (dis.readBoolean()) {
                String[] $btypeApplyList = readStringArray(dis);
                msg.setBtypeApplyList($btypeApplyList);
            }
            if (dis.readBoolean()) {
                int $checksLength = readArrayLength(dis);
                List<CheckListBean> $checks = new ArrayList<CheckListBean>();
                for (int i = 0; i < $checksLength; i++) {
                    CheckListBean $check = null;
                    if (dis.readBoolean()) {
                        $check = new CheckListBean();
                        CheckListBeanReader.read($check, dis);
                    }
                    $checks.add($check);
                }
                msg.setChecks($checks.toArray(new CheckListBean[$checks.size()]));
            }
            if (dis.readBoolean()) {
                String[] $ecgApplyList = readStringArray(dis);
                msg.setEcgApplyList($ecgApplyList);
            }

            clientEventHandler.onCheckListUpdate(msg);
        }
    }

    /**
     * Slot 68, the reply to visitMBean_version. After the common header comes an optional
     * serverVersion string.
     */
    public class Visit_version_Reader implements IReader {
        @Override
        public void read(DataInputStream dis) throws IOException {
            VersionResponse res = new VersionResponse();
            // ControllerResponse.read consumes the shared reply header first; which fields it
            // holds is decided by ControllerResponse, and every reply reader here calls it before
            // its own fields.
            ControllerResponse.read(res, dis);

            if (dis.readBoolean()) {
                res.setServerVersion(dis.readUTF());
            }

            clientEventHandler.onVisitVersionRes(res);
        }
    }

    /**
     * Slot 67, the reply to visitMBean_userSelectDoctor. It carries only the common header.
     */
    public class Visit_userSelectDoctor_Reader implements IReader {
        @Override
        public void read(DataInputStream dis) throws IOException {
            CommonResponse res = new CommonResponse();
            ControllerResponse.read(res, dis);


            clientEventHandler.onVisitUserSelectDoctorRes(res);
        }
    }

    /**
     * Slot 66, the reply to visitMBean_userLogin. The header is followed by serverTime as a long,
     * then an optional list of UserLoginResBean entries.
     */
    public class Visit_userLogin_Reader implements IReader {
        @Override
        public void read(DataInputStream dis) throws IOException {
            UserLoginResponse res = new UserLoginResponse();
            ControllerResponse.read(res, dis);
            res.setServerTime(dis.readLong());
            if (dis.readBoolean()) {
                int $userLoginResBeansLength = readArrayLength(dis);
                List<UserLoginResBean> $userLoginResBeans = new ArrayList<UserLoginResBean>();
                for (int i = 0; i < $userLoginResBeansLength; i++) {
                    UserLoginResBean $userLoginResBean = null;
                    if (dis.readBoolean()) {
                        $userLoginResBean = new UserLoginResBean();
                        UserLoginResBeanReader.read($userLoginResBean, dis);
                    }
                    $userLoginResBeans.add($userLoginResBean);
                }
                res.setUserLoginResBeans($userLoginResBeans.toArray(new UserLoginResBean[$userLoginResBeans.size()]));
            }

            clientEventHandler.onVisitUserLoginRes(res);
        }
    }

    /**
     * Slot 65. Carries only the common header.
     */
    public class Visit_userAskToUpdate_Reader implements IReader {
        @Override
        public void read(DataInputStream dis) throws IOException {
            CommonResponse res = new CommonResponse();
            ControllerResponse.read(res, dis);


            clientEventHandler.onVisitUserAskToUpdateRes(res);
        }
    }

    /**
     * Slot 64. Carries only the common header.
     */
    public class Visit_updateWithoutRecipe_Reader implements IReader {
        @Override
        public void read(DataInputStream dis) throws IOException {
            CommonResponse res = new CommonResponse();
            ControllerResponse.read(res, dis);


            clientEventHandler.onVisitUpdateWithoutRecipeRes(res);
        }
    }

    /**
     * Slot 63. Carries only the common header.
     */
    public class Visit_updateHealthGuidance_Reader implements IReader {
        @Override
        public void read(DataInputStream dis) throws IOException {
            CommonResponse res = new CommonResponse();
            ControllerResponse.read(res, dis);


            clientEventHandler.onVisitUpdateHealthGuidanceRes(res);
        }
    }

    /**
     * Slot 62. Carries only the common header.
     */
    public class Visit_updateDrugAllergy_Reader implements IReader {
        @Override
        public void read(DataInputStream dis) throws IOException {
            CommonResponse res = new CommonResponse();
            ControllerResponse.read(res, dis);


            clientEventHandler.onVisitUpdateDrugAllergyRes(res);
        }
    }

    /**
     * Slot 61. After the header come two optional string lists, btype then ecg, both read with
     * readStringArray.
     */
    public class Visit_updateCheckList_Reader implements IReader {
        @Override
        public void read(DataInputStream dis) throws IOException {
            UpdateCheckListResponse res = new UpdateCheckListResponse();
            ControllerResponse.read(res, dis);

            if (dis.readBoolean()) {
                String[] $btypeApplyList = readStringArray(dis);
                res.setBtypeApplyList($btypeApplyList);
            }
            if (dis.readBoolean()) {
                String[] $ecgApplyList = readStringArray(dis);
                res.setEcgApplyList($ecgApplyList);
            }

            clientEventHandler.onVisitUpdateCheckListRes(res);
        }
    }

    /**
     * Slot 60. Carries only the common header.
     */
    public class Visit_updateCaseHistoryInfo_Reader implements IReader {
        @Override
        public void read(DataInputStream dis) throws IOException {
            CommonResponse res = new CommonResponse();
            ControllerResponse.read(res, dis);


            clientEventHandler.onVisitUpdateCaseHistoryInfoRes(res);
        }
    }

    /**
     * Slot 59. Carries only the common header.
     */
    public class Visit_updateAllCaseHistoryInfo_Reader implements IReader {
        @Override
        public void read(DataInputStream dis) throws IOException {
            CommonResponse res = new CommonResponse();
            ControllerResponse.read(res, dis);


            clientEventHandler.onVisitUpdateAllCaseHistoryInfoRes(res);
        }
    }

    /**
     * Slot 58. Carries only the common header.
     */
    public class Visit_setGuideHint_Reader implements IReader {
        @Override
        public void read(DataInputStream dis) throws IOException {
            CommonResponse res = new CommonResponse();
            ControllerResponse.read(res, dis);


            clientEventHandler.onVisitSetGuideHintRes(res);
        }
    }

    /**
     * Slot 57. After the header comes an optional templateCode for the saved western template.
     */
    public class Visit_saveTemplateRecipeWestern_Reader implements IReader {
        @Override
        public void read(DataInputStream dis) throws IOException {
            SaveTemplateRecipeWesternResponse res = new SaveTemplateRecipeWesternResponse();
            ControllerResponse.read(res, dis);

            if (dis.readBoolean()) {
                res.setTemplateCode(dis.readUTF());
            }

            clientEventHandler.onVisitSaveTemplateRecipeWesternRes(res);
        }
    }

    /**
     * Slot 56. After the header comes an optional templateCode for the saved herbal template.
     */
    public class Visit_saveTemplateRecipeHerbs_Reader implements IReader {
        @Override
        public void read(DataInputStream dis) throws IOException {
            SaveTemplateRecipeHerbsResponse res = new SaveTemplateRecipeHerbsResponse();
            ControllerResponse.read(res, dis);

            if (dis.readBoolean()) {
                res.setTemplateCode(dis.readUTF());
            }

            clientEventHandler.onVisitSaveTemplateRecipeHerbsRes(res);
        }
    }

    /**
     * Slot 55. After the header comes an optional templateCode, held in a
     * TemplateHealthGuidanceResponse.
     */
    public class Visit_saveTemplateHealthGuidance_Reader implements IReader {
        @Override
        public void read(DataInputStream dis) throws IOException {
            TemplateHealthGuidanceResponse res = new TemplateHealthGuidanceResponse();
            ControllerResponse.read(res, dis);

            if (dis.readBoolean()) {
                res.setTemplateCode(dis.readUTF());
            }

            clientEventHandler.onVisitSaveTemplateHealthGuidanceRes(res);
        }
    }

    /**
     * Slot 54. An optional recipeCode, then recipeDate as a long that is always present.
     */
    public class Visit_saveRecipeWestern_Reader implements IReader {
        @Override
        public void read(DataInputStream dis) throws IOException {
            SaveRecipeWesternResponse res = new SaveRecipeWesternResponse();
            ControllerResponse.read(res, dis);

            if (dis.readBoolean()) {
                res.setRecipeCode(dis.readUTF());
            }
            res.setRecipeDate(dis.readLong());


            clientEventHandler.onVisitSaveRecipeWesternRes(res);
        }
    }

    /**
     * Slot 53. Has the same layout as slot 54, an optional recipeCode and a long date, in a
     * SaveRecipeHerbsResponse.
     */
    public class Visit_saveRecipeHerbs_Reader implements IReader {
        @Override
        public void read(DataInputStream dis) throws IOException {
            SaveRecipeHerbsResponse res = new SaveRecipeHerbsResponse();
            ControllerResponse.read(res, dis);

            if (dis.readBoolean()) {
                res.setRecipeCode(dis.readUTF());
            }
            res.setRecipeDate(dis.readLong());


            clientEventHandler.onVisitSaveRecipeHerbsRes(res);
        }
    }

    /**
     * Slot 52. Carries only the common header.
     */
    public class Visit_saveOftenWestern_Reader implements IReader {
        @Override
        public void read(DataInputStream dis) throws IOException {
            CommonResponse res = new CommonResponse();
            ControllerResponse.read(res, dis);


            clientEventHandler.onVisitSaveOftenWesternRes(res);
        }
    }

    /**
     * Slot 51. Carries only the common header.
     */
    public class Visit_saveOftenHerbs_Reader implements IReader {
        @Override
        public void read(DataInputStream dis) throws IOException {
            CommonResponse res = new CommonResponse();
            ControllerResponse.read(res, dis);


            clientEventHandler.onVisitSaveOftenHerbsRes(res);
        }
    }

    /**
     * Slot 50. Three bare booleans follow the header, in order health, herbal recipe, western
     * recipe, none with presence flags.
     */
    public class Visit_saveDiagnose_Reader implements IReader {
        @Override
        public void read(DataInputStream dis) throws IOException {
            SaveDiagnoseResponse res = new SaveDiagnoseResponse();
            ControllerResponse.read(res, dis);

            res.setHealthFlag(dis.readBoolean());
            res.setRecipeHerbFlag(dis.readBoolean());
            res.setRecipeWesternFlag(dis.readBoolean());

            clientEventHandler.onVisitSaveDiagnoseRes(res);
        }
    }

    /**
     * Slot 49, the reply to visitMBean_saveAssessment. It carries only the common header.
     */
    public class Visit_saveAssessment_Reader implements IReader {
        @Override
        public void read(DataInputStream dis) throws IOException {
            CommonResponse res = new CommonResponse();
            ControllerResponse.read(res, dis);


            clientEventHandler.onVisitSaveAssessmentRes(res);
        }
    }

    /**
     * Slot 48, the reply to visitMBean_safeExit. It carries only the common header.
     */
    public class Visit_safeExit_Reader implements IReader {
        @Override
        public void read(DataInputStream dis) throws IOException {
            CommonResponse res = new CommonResponse();
            ControllerResponse.read(res, dis);


            clientEventHandler.onVisitSafeExitRes(res);
        }
    }

    /**
     * Slot 47. An optional CaseHistoryBean, deptName, doctor path code, PersonInfoBean and user
     * path code, then visitStartTime as an unflagged long.
     */
    public class Visit_receiveVisit_Reader implements IReader {
        @Override
        public void read(DataInputStream dis) throws IOException {
            ReceiveVisitResponse res = new ReceiveVisitResponse();
            ControllerResponse.read(res, dis);

            if (dis.readBoolean()) {
                CaseHistoryBean $caseHistoryBean = new CaseHistoryBean();
                CaseHistoryBeanReader.read($caseHistoryBean, dis);
                res.setCaseHistoryBean($caseHistoryBean);
            }
            if (dis.readBoolean()) {
                res.setDeptName(dis.readUTF());
            }
            if (dis.readBoolean()) {
                res.setDoctorPublishPathCode(dis.readUTF());
            }
            if (dis.readBoolean()) {
                PersonInfoBean $personInfo = new PersonInfoBean();
                PersonInfoBeanReader.read($personInfo, dis);
                res.setPersonInfo($personInfo);
            }
            if (dis.readBoolean()) {
                res.setUserPublishPathCode(dis.readUTF());
            }
            res.setVisitStartTime(dis.readLong());

            clientEventHandler.onVisitReceiveVisitRes(res);
        }
    }

    /**
     * Slot 46. Carries only the common header.
     */
    public class Visit_invalidRecipeWestern_Reader implements IReader {
        @Override
        public void read(DataInputStream dis) throws IOException {
            CommonResponse res = new CommonResponse();
            ControllerResponse.read(res, dis);


            clientEventHandler.onVisitInvalidRecipeWesternRes(res);
        }
    }

    /**
     * Slot 45. Carries only the common header.
     */
    public class Visit_invalidRecipeHerbs_Reader implements IReader {
        @Override
        public void read(DataInputStream dis) throws IOException {
            CommonResponse res = new CommonResponse();
            ControllerResponse.read(res, dis);


            clientEventHandler.onVisitInvalidRecipeHerbsRes(res);
        }
    }

    /**
     * Slot 44. After the header comes an optional list of RecipeWesternBean entries, counted by
     * readArrayLength and grown as each entry is parsed.
     */
    public class Visit_getRecipeWesternHistory_Reader implements IReader {
        @Override
        public void read(DataInputStream dis) throws IOException {
            RecipeWesternListResponse res = new RecipeWesternListResponse();
            ControllerResponse.read(res, dis);

            if (dis.readBoolean()) {
                int $recipeWesternBeansLength = readArrayLength(dis);
                List<RecipeWesternBean> $recipeWesternBeans = new ArrayList<RecipeWesternBean>();
                for (int i = 0; i < $recipeWesternBeansLength; i++) {
                    RecipeWesternBean $recipeWesternBean = null;
                    if (dis.readBoolean()) {
                        $recipeWesternBean = new RecipeWesternBean();
                        RecipeWesternBeanReader.read($recipeWesternBean, dis);
                    }
                    $recipeWesternBeans.add($recipeWesternBean);
                }
                res.setRecipeWesternBeans($recipeWesternBeans.toArray(new RecipeWesternBean[$recipeWesternBeans.size()]));
            }

            clientEventHandler.onVisitGetRecipeWesternHistoryRes(res);
        }
    }

    /**
     * Slot 43. After the header comes an optional list of RecipeHerbsHistoryBean entries, with
     * null kept where an entry's flag is false.
     */
    public class Visit_getRecipeHerbsHistory_Reader implements IReader {
        @Override
        public void read(DataInputStream dis) throws IOException {
            RecipeHerbsHistoryResponse res = new RecipeHerbsHistoryResponse();
            ControllerResponse.read(res, dis);

            if (dis.readBoolean()) {
                int $recipeHerbsHistoryBeansLength = readArrayLength(dis);
                List<RecipeHerbsHistoryBean> $recipeHerbsHistoryBeans = new ArrayList<RecipeHerbsHistoryBean>();
                for (int i = 0; i < $recipeHerbsHistoryBeansLength; i++) {
                    RecipeHerbsHistoryBean $recipeHerbsHistoryBean = null;
                    if (dis.readBoolean()) {
                        $recipeHerbsHistoryBean = new RecipeHerbsHistoryBean();
                        RecipeHerbsHistoryBeanReader.read($recipeHerbsHistoryBean, dis);
                    }
                    $recipeHerbsHistoryBeans.add($recipeHerbsHistoryBean);
                }
                res.setRecipeHerbsHistoryBeans($recipeHerbsHistoryBeans.toArray(new RecipeHerbsHistoryBean[$recipeHerbsHistoryBeans.size()]));
            }

            clientEventHandler.onVisitGetRecipeHerbsHistoryRes(res);
        }
    }


	// Reader classes that parse incoming socket responses for visit, chat, data and template actions
	// and pass each parsed response to the client event handler.

    public class Visit_getRecipeDrugInfo_Reader implements IReader {
        /**
         * Slot 42. After the header comes an optional drugList, held as a single string rather
         * than parsed beans.
         */
        public void read(final DataInputStream input) throws IOException {
            final RecipeDrugInfoResponse res = new RecipeDrugInfoResponse();
            ControllerResponse.read(res, input);
            if (input.readBoolean()) {
                res.setDrugList(input.readUTF());
            }
            clientEventHandler.onVisitGetRecipeDrugInfoRes(res);
        }
    }

    public class Visit_getRecipeCount_Reader implements IReader {
        /**
         * Slot 41. After the header comes an optional count, sent as a string rather than an int.
         */
        public void read(final DataInputStream input) throws IOException {
            final RecipeCountResponse res = new RecipeCountResponse();
            ControllerResponse.read(res, input);
            if (input.readBoolean()) {
                res.setCount(input.readUTF());
            }
            clientEventHandler.onVisitGetRecipeCountRes(res);
        }
    }

    public class Visit_getChatMsgDataByApplyId_Reader implements IReader {
        /**
         * Slot 40, the reply to visitMBean_getChatMsgDataByApplyId. curPage and totalPage come as
         * two ints, then an optional ChatMsgBean array.
         */
        public void read(final DataInputStream input) throws IOException {
            final ChatMsgResponse res = new ChatMsgResponse();
            ControllerResponse.read(res, input);
            res.setCurPage(input.readInt());
            res.setTotalPage(input.readInt());
            if (input.readBoolean()) {
                // The array gets one slot per counted element, and entries whose flag is false
                // remain null.
                final ChatMsgBean[] msgs = new ChatMsgBean[input.readInt()];
                for (int i = 0; i < msgs.length; i++) {
                    if (input.readBoolean()) {
                        msgs[i] = new ChatMsgBean();
                        ChatMsgBeanReader.read(msgs[i], input);
                    }
                }
                res.setMsgs(msgs);
            }
            clientEventHandler.onVisitGetChatMsgDataByApplyIdRes(res);
        }
    }

    public class Visit_getChatMsgData_Reader implements IReader {
        /**
         * Slot 39, the reply to visitMBean_getChatMsgData. It has the same layout as slot 40 but
         * goes to a different handler method.
         */
        public void read(final DataInputStream input) throws IOException {
            final ChatMsgResponse res = new ChatMsgResponse();
            ControllerResponse.read(res, input);
            res.setCurPage(input.readInt());
            res.setTotalPage(input.readInt());
            if (input.readBoolean()) {
                final ChatMsgBean[] msgs = new ChatMsgBean[input.readInt()];
                for (int i = 0; i < msgs.length; i++) {
                    if (input.readBoolean()) {
                        msgs[i] = new ChatMsgBean();
                        ChatMsgBeanReader.read(msgs[i], input);
                    }
                }
                res.setMsgs(msgs);
            }
            clientEventHandler.onVisitGetChatMsgDataRes(res);
        }
    }

    public class Visit_getCaseHistoryList_Reader implements IReader {
        /**
         * Slot 38, the reply to visitMBean_getCaseHistoryList. Page numbers come first, then an
         * optional CaseHistoryBean array.
         */
        public void read(final DataInputStream input) throws IOException {
            final CaseHistoryListResponse res = new CaseHistoryListResponse();
            ControllerResponse.read(res, input);
            res.setCurPage(input.readInt());
            res.setTotalPage(input.readInt());
            if (input.readBoolean()) {
                final CaseHistoryBean[] caseHistorys = new CaseHistoryBean[input.readInt()];
                for (int i = 0; i < caseHistorys.length; i++) {
                    if (input.readBoolean()) {
                        caseHistorys[i] = new CaseHistoryBean();
                        CaseHistoryBeanReader.read(caseHistorys[i], input);
                    }
                }
                res.setCaseHistorys(caseHistorys);
            }
            clientEventHandler.onVisitGetCaseHistoryListRes(res);
        }
    }

    public class Visit_doctorSubmitAudit_Reader implements IReader {
        /**
         * Slot 37. Carries only the common header.
         */
        public void read(final DataInputStream input) throws IOException {
            final CommonResponse res = new CommonResponse();
            ControllerResponse.read(res, input);
            clientEventHandler.onVisitDoctorSubmitAuditRes(res);
        }
    }

    public class Visit_doctorStopVisit_Reader implements IReader {
        /**
         * Slot 36. Carries only the common header.
         */
        public void read(final DataInputStream input) throws IOException {
            final CommonResponse res = new CommonResponse();
            ControllerResponse.read(res, input);
            clientEventHandler.onVisitDoctorStopVisitRes(res);
        }
    }

    public class Visit_doctorOpenRecipeButton_Reader implements IReader {
        /**
         * Slot 35. Carries only the common header; the recipe-type flag itself arrives through the
         * slot 91 event.
         */
        public void read(final DataInputStream input) throws IOException {
            final CommonResponse res = new CommonResponse();
            ControllerResponse.read(res, input);
            clientEventHandler.onVisitDoctorOpenRecipeButtonRes(res);
        }
    }

    public class Visit_doctorLogin_Reader implements IReader {
        /**
         * Slot 34, the reply to visitMBean_doctorLogin. After the header come an optional
         * DoctorInfoBean, an optional passToken, roomId as an int and serverTime as a long, then
         * three optional arrays: login beans, leave info strings and template diagnoses.
         */
        public void read(final DataInputStream input) throws IOException {
            final DoctorLoginResponse res = new DoctorLoginResponse();
            ControllerResponse.read(res, input);
            if (input.readBoolean()) {
                final DoctorInfoBean doctorInfo = new DoctorInfoBean();
                DoctorInfoBeanReader.read(doctorInfo, input);
                res.setDoctorInfo(doctorInfo);
            }
            if (input.readBoolean()) {
                res.setPassToken(input.readUTF());
            }
            res.setRoomId(input.readInt());
            res.setServerTime(input.readLong());
            if (input.readBoolean()) {
                final DoctorLoginResBean[] doctorLoginResBeans = new DoctorLoginResBean[input.readInt()];
                for (int i = 0; i < doctorLoginResBeans.length; i++) {
                    if (input.readBoolean()) {
                        doctorLoginResBeans[i] = new DoctorLoginResBean();
                        DoctorLoginResBeanReader.read(doctorLoginResBeans[i], input);
                    }
                }
                res.setDoctorLoginResBeans(doctorLoginResBeans);
            }
            if (input.readBoolean()) {
                // Unlike readStringArray above, this string array is sized straight from the
                // count, though absent entries are still left null.
                final String[] leaveInfos = new String[input.readInt()];
                for (int i = 0; i < leaveInfos.length; i++) {
                    if (input.readBoolean()) {
                        leaveInfos[i] = input.readUTF();
                    }
                }
                res.setLeaveInfos(leaveInfos);
            }
            if (input.readBoolean()) {
                final TemplateDiagnoseBean[] templateDiagnoses = new TemplateDiagnoseBean[input.readInt()];
                for (int i = 0; i < templateDiagnoses.length; i++) {
                    if (input.readBoolean()) {
                        templateDiagnoses[i] = new TemplateDiagnoseBean();
                        TemplateDiagnoseBeanReader.read(templateDiagnoses[i], input);
                    }
                }
                res.setTemplateDiagnoses(templateDiagnoses);
            }
            clientEventHandler.onVisitDoctorLoginRes(res);
        }
    }

    public class Visit_doctorFinishAudit_Reader implements IReader {
        /**
         * Slot 33. Carries only the common header.
         */
        public void read(final DataInputStream input) throws IOException {
            final CommonResponse res = new CommonResponse();
            ControllerResponse.read(res, input);
            clientEventHandler.onVisitDoctorFinishAuditRes(res);
        }
    }

    public class Visit_delTemplateRecipeWestern_Reader implements IReader {
        /**
         * Slot 32. Carries only the common header.
         */
        public void read(final DataInputStream input) throws IOException {
            final CommonResponse res = new CommonResponse();
            ControllerResponse.read(res, input);
            clientEventHandler.onVisitDelTemplateRecipeWesternRes(res);
        }
    }

    public class Visit_delTemplateRecipeHerbs_Reader implements IReader {
        /**
         * Slot 31. Carries only the common header.
         */
        public void read(final DataInputStream input) throws IOException {
            final CommonResponse res = new CommonResponse();
            ControllerResponse.read(res, input);
            clientEventHandler.onVisitDelTemplateRecipeHerbsRes(res);
        }
    }

    public class Visit_delTemplateHealthGuidance_Reader implements IReader {
        /**
         * Slot 30. Carries only the common header.
         */
        public void read(final DataInputStream input) throws IOException {
            final CommonResponse res = new CommonResponse();
            ControllerResponse.read(res, input);
            clientEventHandler.onVisitDelTemplateHealthGuidanceRes(res);
        }
    }

    public class Visit_delOftenWestern_Reader implements IReader {
        /**
         * Slot 29. Carries only the common header.
         */
        public void read(final DataInputStream input) throws IOException {
            final CommonResponse res = new CommonResponse();
            ControllerResponse.read(res, input);
            clientEventHandler.onVisitDelOftenWesternRes(res);
        }
    }

    public class Visit_delOftenHerbs_Reader implements IReader {
        /**
         * Slot 28. Carries only the common header.
         */
        public void read(final DataInputStream input) throws IOException {
            final CommonResponse res = new CommonResponse();
            ControllerResponse.read(res, input);
            clientEventHandler.onVisitDelOftenHerbsRes(res);
        }
    }

    public class Visit_connectHand_Reader implements IReader {
        /**
         * Slot 27, the reply to visitMBean_connectHand. It carries only the common header.
         */
        public void read(final DataInputStream input) throws IOException {
            final CommonResponse res = new CommonResponse();
            ControllerResponse.read(res, input);
            clientEventHandler.onVisitConnectHandRes(res);
        }
    }

    public class Visit_chat_Reader implements IReader {
        /**
         * Slot 26, the reply to visitMBean_chat. An optional applyId, then chatId as an int and
         * msgTime as a long.
         */
        public void read(final DataInputStream input) throws IOException {
            final ChatResponse res = new ChatResponse();
            ControllerResponse.read(res, input);
            if (input.readBoolean()) {
                res.setApplyId(input.readUTF());
            }
            res.setChatId(input.readInt());
            res.setMsgTime(input.readLong());
            clientEventHandler.onVisitChatRes(res);
        }
    }

    public class Visit_CheckUseServerCard_Reader implements IReader {
        /**
         * Slot 129. A single int follows the header, passed on through setUseServerCard.
         */
        public void read(final DataInputStream input) throws IOException {
            final UseServerCardResponse res = new UseServerCardResponse();
            ControllerResponse.read(res, input);
            res.setUseServerCard(input.readInt());
            clientEventHandler.onVisitCheckUseServerCardRes(res);
        }
    }

    public class Data_saveVisitRecord_Reader implements IReader {
        /**
         * Slot 25, the reply to dataQueryMBean_saveVisitRecord. It carries only the common header.
         */
        public void read(final DataInputStream input) throws IOException {
            final CommonResponse res = new CommonResponse();
            ControllerResponse.read(res, input);
            clientEventHandler.onDataSaveVisitRecordRes(res);
        }
    }

    public class Data_getWesternRecipeInfo_Reader implements IReader {
        /**
         * Slot 24. After the header comes an optional array of RecipeDrugWesternBean entries.
         */
        public void read(final DataInputStream input) throws IOException {
            final WesternRecipeInfoResponse res = new WesternRecipeInfoResponse();
            ControllerResponse.read(res, input);
            if (input.readBoolean()) {
                final RecipeDrugWesternBean[] recipeDrugWesternBeans = new RecipeDrugWesternBean[input.readInt()];
                for (int i = 0; i < recipeDrugWesternBeans.length; i++) {
                    if (input.readBoolean()) {
                        recipeDrugWesternBeans[i] = new RecipeDrugWesternBean();
                        RecipeDrugWesternBeanReader.read(recipeDrugWesternBeans[i], input);
                    }
                }
                res.setRecipeDrugWesternBeans(recipeDrugWesternBeans);
            }
            clientEventHandler.onDataGetWesternRecipeInfoRes(res);
        }
    }

    public class Data_getWesternDrugListByValue_Reader implements IReader {
        /**
         * Slot 23. After the header comes an optional WesternDrugBean array for the
         * pharmacy-and-value query.
         */
        public void read(final DataInputStream input) throws IOException {
            final WesternDrugListResponse res = new WesternDrugListResponse();
            ControllerResponse.read(res, input);
            if (input.readBoolean()) {
                final WesternDrugBean[] westernDrugBeans = new WesternDrugBean[input.readInt()];
                for (int i = 0; i < westernDrugBeans.length; i++) {
                    if (input.readBoolean()) {
                        westernDrugBeans[i] = new WesternDrugBean();
                        WesternDrugBeanReader.read(westernDrugBeans[i], input);
                    }
                }
                res.setWesternDrugBeans(westernDrugBeans);
            }
            clientEventHandler.onDataGetWesternDrugListByValueRes(res);
        }
    }

    public class Data_getWesternDrugListByKey_Reader implements IReader {
        /**
         * Slot 22. Has the same layout as slot 23, but goes to the by-key handler.
         */
        public void read(final DataInputStream input) throws IOException {
            final WesternDrugListResponse res = new WesternDrugListResponse();
            ControllerResponse.read(res, input);
            if (input.readBoolean()) {
                final WesternDrugBean[] westernDrugBeans = new WesternDrugBean[input.readInt()];
                for (int i = 0; i < westernDrugBeans.length; i++) {
                    if (input.readBoolean()) {
                        westernDrugBeans[i] = new WesternDrugBean();
                        WesternDrugBeanReader.read(westernDrugBeans[i], input);
                    }
                }
                res.setWesternDrugBeans(westernDrugBeans);
            }
            clientEventHandler.onDataGetWesternDrugListByKeyRes(res);
        }
    }

    public class Data_getWesternDrugListByCode_Reader implements IReader {
        /**
         * Slot 21. One optional WesternDrugBean with no count, unlike the other western-drug
         * replies.
         */
        public void read(final DataInputStream input) throws IOException {
            final WesternDrugResponse res = new WesternDrugResponse();
            ControllerResponse.read(res, input);
            if (input.readBoolean()) {
                final WesternDrugBean westernDrugBeans = new WesternDrugBean();
                WesternDrugBeanReader.read(westernDrugBeans, input);
                res.setWesternDrugBeans(westernDrugBeans);
            }
            clientEventHandler.onDataGetWesternDrugListByCodeRes(res);
        }
    }

    public class Data_getWesternDrugListByCategory_Reader implements IReader {
        /**
         * Slot 20. After the header comes an optional WesternDrugBean array, sent to the
         * by-category handler.
         */
        public void read(final DataInputStream input) throws IOException {
            final WesternDrugListResponse res = new WesternDrugListResponse();
            ControllerResponse.read(res, input);
            if (input.readBoolean()) {
                final WesternDrugBean[] westernDrugBeans = new WesternDrugBean[input.readInt()];
                for (int i = 0; i < westernDrugBeans.length; i++) {
                    if (input.readBoolean()) {
                        westernDrugBeans[i] = new WesternDrugBean();
                        WesternDrugBeanReader.read(westernDrugBeans[i], input);
                    }
                }
                res.setWesternDrugBeans(westernDrugBeans);
            }
            clientEventHandler.onDataGetWesternDrugListByCategoryRes(res);
        }
    }

    public class Data_getVisitsList_Reader implements IReader {
        /**
         * Slot 19. After the header comes an optional PersonVisitsBean array.
         */
        public void read(final DataInputStream input) throws IOException {
            final VisitsListResponse res = new VisitsListResponse();
            ControllerResponse.read(res, input);
            if (input.readBoolean()) {
                final PersonVisitsBean[] personVisitsBeans = new PersonVisitsBean[input.readInt()];
                for (int i = 0; i < personVisitsBeans.length; i++) {
                    if (input.readBoolean()) {
                        personVisitsBeans[i] = new PersonVisitsBean();
                        PersonVisitsBeanReader.read(personVisitsBeans[i], input);
                    }
                }
                res.setPersonVisitsBeans(personVisitsBeans);
            }
            clientEventHandler.onDataGetVisitsListRes(res);
        }
    }

    public class Data_getTemplateRecipeWestern_Reader implements IReader {
        /**
         * Slot 18. After the header comes an optional TemplateRecipeWesternBean array.
         */
        public void read(final DataInputStream input) throws IOException {
            final TemplateRecipeWesternResponse res = new TemplateRecipeWesternResponse();
            ControllerResponse.read(res, input);
            if (input.readBoolean()) {
                final TemplateRecipeWesternBean[] templateRecipeWesternBeans = new TemplateRecipeWesternBean[input.readInt()];
                for (int i = 0; i < templateRecipeWesternBeans.length; i++) {
                    if (input.readBoolean()) {
                        templateRecipeWesternBeans[i] = new TemplateRecipeWesternBean();
                        TemplateRecipeWesternBeanReader.read(templateRecipeWesternBeans[i], input);
                    }
                }
                res.setTemplateRecipeWesternBeans(templateRecipeWesternBeans);
            }
            clientEventHandler.onDataGetTemplateRecipeWesternRes(res);
        }
    }

    public class Data_getTemplateRecipeHerbs_Reader implements IReader {
        /**
         * Slot 17. After the header comes an optional TemplateRecipeHerbsBean array.
         */
        public void read(final DataInputStream input) throws IOException {
            final TemplateRecipeHerbsResponse res = new TemplateRecipeHerbsResponse();
            ControllerResponse.read(res, input);
            if (input.readBoolean()) {
                final TemplateRecipeHerbsBean[] templateRecipeHerbsBeans = new TemplateRecipeHerbsBean[input.readInt()];
                for (int i = 0; i < templateRecipeHerbsBeans.length; i++) {
                    if (input.readBoolean()) {
                        templateRecipeHerbsBeans[i] = new TemplateRecipeHerbsBean();
                        TemplateRecipeHerbsBeanReader.read(templateRecipeHerbsBeans[i], input);
                    }
                }
                res.setTemplateRecipeHerbsBeans(templateRecipeHerbsBeans);
            }
            clientEventHandler.onDataGetTemplateRecipeHerbsRes(res);
        }
    }


	/*
	 * The inner reader classes decode server responses and pass each decoded
	 * response to the client event handler.
	 */

	public class Data_getTemplateHealthGuidance_Reader implements IReader {
		/**
		 * Slot 16. After the header comes an optional TemplateHealthBean array.
		 */
		public void read(DataInputStream input) throws IOException {
			TemplateHealthGuidanceListResponse res = new TemplateHealthGuidanceListResponse();
			ControllerResponse.read(res, input);
			if (input.readBoolean()) {
				TemplateHealthBean[] templateHealthBeans = new TemplateHealthBean[input.readInt()];
				for (int i = 0; i < templateHealthBeans.length; i++) {
					if (input.readBoolean()) {
						templateHealthBeans[i] = new TemplateHealthBean();
						TemplateHealthBeanReader.read(templateHealthBeans[i], input);
					}
				}
				res.setTemplateHealthBeans(templateHealthBeans);
			}
			clientEventHandler.onDataGetTemplateHealthGuidanceRes(res);
		}
	}

	public class Data_getSymptomList_Reader implements IReader {
		/**
		 * Slot 15. Four optional DicByIdBean arrays follow in a fixed order (advise, ill, main,
		 * past), each with its own flag and count.
		 */
		public void read(DataInputStream input) throws IOException {
			SymptomListResponse res = new SymptomListResponse();
			ControllerResponse.read(res, input);
			if (input.readBoolean()) {
				DicByIdBean[] adviseItems = new DicByIdBean[input.readInt()];
				for (int i = 0; i < adviseItems.length; i++) {
					if (input.readBoolean()) {
						adviseItems[i] = new DicByIdBean();
						DicByIdBeanReader.read(adviseItems[i], input);
					}
				}
				res.setZdAdviseItem(adviseItems);
			}
			if (input.readBoolean()) {
				DicByIdBean[] illItems = new DicByIdBean[input.readInt()];
				for (int i = 0; i < illItems.length; i++) {
					if (input.readBoolean()) {
						illItems[i] = new DicByIdBean();
						DicByIdBeanReader.read(illItems[i], input);
					}
				}
				res.setZdIllItem(illItems);
			}
			if (input.readBoolean()) {
				DicByIdBean[] mainItems = new DicByIdBean[input.readInt()];
				for (int i = 0; i < mainItems.length; i++) {
					if (input.readBoolean()) {
						mainItems[i] = new DicByIdBean();
						DicByIdBeanReader.read(mainItems[i], input);
					}
				}
				res.setZdMainItem(mainItems);
			}
			if (input.readBoolean()) {
				DicByIdBean[] pastItems = new DicByIdBean[input.readInt()];
				for (int i = 0; i < pastItems.length; i++) {
					if (input.readBoolean()) {
						pastItems[i] = new DicByIdBean();
						DicByIdBeanReader.read(pastItems[i], input);
					}
				}
				res.setZdPastItem(pastItems);
			}
			clientEventHandler.onDataGetSymptomListRes(res);
		}
	}

	public class Data_getSymptomItem_Reader implements IReader {
		/**
		 * Slot 14. After the header comes an optional SymptomItemBean array.
		 */
		public void read(DataInputStream input) throws IOException {
			SymptomItemResponse res = new SymptomItemResponse();
			ControllerResponse.read(res, input);
			if (input.readBoolean()) {
				SymptomItemBean[] symptomItems = new SymptomItemBean[input.readInt()];
				for (int i = 0; i < symptomItems.length; i++) {
					if (input.readBoolean()) {
						symptomItems[i] = new SymptomItemBean();
						SymptomItemBeanReader.read(symptomItems[i], input);
					}
				}
				res.setSymptomItemBeans(symptomItems);
			}
			clientEventHandler.onDataGetSymptomItemRes(res);
		}
	}

	public class Data_getReferenceDiagnose_Reader implements IReader {
		/**
		 * Slot 13. Has the same layout as slot 14, but goes to the reference-diagnose handler.
		 */
		public void read(DataInputStream input) throws IOException {
			SymptomItemResponse res = new SymptomItemResponse();
			ControllerResponse.read(res, input);
			if (input.readBoolean()) {
				SymptomItemBean[] symptomItems = new SymptomItemBean[input.readInt()];
				for (int i = 0; i < symptomItems.length; i++) {
					if (input.readBoolean()) {
						symptomItems[i] = new SymptomItemBean();
						SymptomItemBeanReader.read(symptomItems[i], input);
					}
				}
				res.setSymptomItemBeans(symptomItems);
			}
			clientEventHandler.onDataGetReferenceDiagnoseRes(res);
		}
	}

	public class Data_getOftenWestern_Reader implements IReader {
		/**
		 * Slot 12. After the header comes an optional WesternDrugBean array.
		 */
		public void read(DataInputStream input) throws IOException {
			WesternDrugListResponse res = new WesternDrugListResponse();
			ControllerResponse.read(res, input);
			if (input.readBoolean()) {
				WesternDrugBean[] westernDrugs = new WesternDrugBean[input.readInt()];
				for (int i = 0; i < westernDrugs.length; i++) {
					if (input.readBoolean()) {
						westernDrugs[i] = new WesternDrugBean();
						WesternDrugBeanReader.read(westernDrugs[i], input);
					}
				}
				res.setWesternDrugBeans(westernDrugs);
			}
			clientEventHandler.onDataGetOftenWesternRes(res);
		}
	}

	public class Data_getOftenHerbs_Reader implements IReader {
		/**
		 * Slot 11. After the header comes an optional HerbsDrugBean array.
		 */
		public void read(DataInputStream input) throws IOException {
			HerbsDrugListResponse res = new HerbsDrugListResponse();
			ControllerResponse.read(res, input);
			if (input.readBoolean()) {
				HerbsDrugBean[] herbsDrugs = new HerbsDrugBean[input.readInt()];
				for (int i = 0; i < herbsDrugs.length; i++) {
					if (input.readBoolean()) {
						herbsDrugs[i] = new HerbsDrugBean();
						HerbsDrugBeanReader.read(herbsDrugs[i], input);
					}
				}
				res.setHerbsDrugBeans(herbsDrugs);
			}
			clientEventHandler.onDataGetOftenHerbsRes(res);
		}
	}

	public class Data_getHerbsDrugRecipeInfo_Reader implements IReader {
		/**
		 * Slot 10. After the header comes an optional HerbsDrugRecipeBean array.
		 */
		public void read(DataInputStream input) throws IOException {
			HerbsDrugRecipeResponse res = new HerbsDrugRecipeResponse();
			ControllerResponse.read(res, input);
			if (input.readBoolean()) {
				HerbsDrugRecipeBean[] recipes = new HerbsDrugRecipeBean[input.readInt()];
				for (int i = 0; i < recipes.length; i++) {
					if (input.readBoolean()) {
						recipes[i] = new HerbsDrugRecipeBean();
						HerbsDrugRecipeBeanReader.read(recipes[i], input);
					}
				}
				res.setHerbsDrugRecipeBeans(recipes);
			}
			clientEventHandler.onDataGetHerbsDrugRecipeInfoRes(res);
		}
	}

	public class Data_getHealthMedicine_Reader implements IReader {
		/**
		 * Slot 9. After the header comes an optional HealthMedicineBean array, passed on through
		 * setHelHealthMedicineBeans.
		 */
		public void read(DataInputStream input) throws IOException {
			HealthMedicineListResponse res = new HealthMedicineListResponse();
			ControllerResponse.read(res, input);
			if (input.readBoolean()) {
				HealthMedicineBean[] medicines = new HealthMedicineBean[input.readInt()];
				for (int i = 0; i < medicines.length; i++) {
					if (input.readBoolean()) {
						medicines[i] = new HealthMedicineBean();
						HealthMedicineBeanReader.read(medicines[i], input);
					}
				}
				res.setHelHealthMedicineBeans(medicines);
			}
			clientEventHandler.onDataGetHealthMedicineRes(res);
		}
	}

	public class Data_getDrugListByCode_Reader implements IReader {
		/**
		 * Slot 8. After the header comes an optional HerbsDrugBean array, sent to the by-code
		 * handler.
		 */
		public void read(DataInputStream input) throws IOException {
			HerbsDrugListResponse res = new HerbsDrugListResponse();
			ControllerResponse.read(res, input);
			if (input.readBoolean()) {
				HerbsDrugBean[] herbsDrugs = new HerbsDrugBean[input.readInt()];
				for (int i = 0; i < herbsDrugs.length; i++) {
					if (input.readBoolean()) {
						herbsDrugs[i] = new HerbsDrugBean();
						HerbsDrugBeanReader.read(herbsDrugs[i], input);
					}
				}
				res.setHerbsDrugBeans(herbsDrugs);
			}
			clientEventHandler.onDataGetDrugListByCodeRes(res);
		}
	}

	public class Data_getDrugList_Reader implements IReader {
		/**
		 * Slot 7. Has the same layout as slot 8, but goes to onDataGetDrugListRes.
		 */
		public void read(DataInputStream input) throws IOException {
			HerbsDrugListResponse res = new HerbsDrugListResponse();
			ControllerResponse.read(res, input);
			if (input.readBoolean()) {
				HerbsDrugBean[] herbsDrugs = new HerbsDrugBean[input.readInt()];
				for (int i = 0; i < herbsDrugs.length; i++) {
					if (input.readBoolean()) {
						herbsDrugs[i] = new HerbsDrugBean();
						HerbsDrugBeanReader.read(herbsDrugs[i], input);
					}
				}
				res.setHerbsDrugBeans(herbsDrugs);
			}
			clientEventHandler.onDataGetDrugListRes(res);
		}
	}

	public class Data_getDrugCategory_Reader implements IReader {
		/**
		 * Slot 6. After the header comes an optional PharmCategoryBean array.
		 */
		public void read(DataInputStream input) throws IOException {
			DrugCategoryResponse res = new DrugCategoryResponse();
			ControllerResponse.read(res, input);
			if (input.readBoolean()) {
				PharmCategoryBean[] categories = new PharmCategoryBean[input.readInt()];
				for (int i = 0; i < categories.length; i++) {
					if (input.readBoolean()) {
						categories[i] = new PharmCategoryBean();
						PharmCategoryBeanReader.read(categories[i], input);
					}
				}
				res.setPharmCategoryBeans(categories);
			}
			clientEventHandler.onDataGetDrugCategoryRes(res);
		}
	}

	public class Data_getDrugAllergy_Reader implements IReader {
		/**
		 * Slot 5. After the header comes an optional DrugAllergyBean array.
		 */
		public void read(DataInputStream input) throws IOException {
			DrugAllergyResponse res = new DrugAllergyResponse();
			ControllerResponse.read(res, input);
			if (input.readBoolean()) {
				DrugAllergyBean[] allergies = new DrugAllergyBean[input.readInt()];
				for (int i = 0; i < allergies.length; i++) {
					if (input.readBoolean()) {
						allergies[i] = new DrugAllergyBean();
						DrugAllergyBeanReader.read(allergies[i], input);
					}
				}
				res.setDrugAllergyBeans(allergies);
			}
			clientEventHandler.onDataGetDrugAllergyRes(res);
		}
	}

	public class Data_getDicById_Reader implements IReader {
		/**
		 * Slot 4. Three optional DicByIdBean arrays follow in order: descriptions, guidances,
		 * questions.
		 */
		public void read(DataInputStream input) throws IOException {
			DicByIdResponse res = new DicByIdResponse();
			ControllerResponse.read(res, input);
			if (input.readBoolean()) {
				DicByIdBean[] descriptions = new DicByIdBean[input.readInt()];
				for (int i = 0; i < descriptions.length; i++) {
					if (input.readBoolean()) {
						descriptions[i] = new DicByIdBean();
						DicByIdBeanReader.read(descriptions[i], input);
					}
				}
				res.setDescriptionList(descriptions);
			}
			if (input.readBoolean()) {
				DicByIdBean[] guidances = new DicByIdBean[input.readInt()];
				for (int i = 0; i < guidances.length; i++) {
					if (input.readBoolean()) {
						guidances[i] = new DicByIdBean();
						DicByIdBeanReader.read(guidances[i], input);
					}
				}
				res.setGuidanceList(guidances);
			}
			if (input.readBoolean()) {
				DicByIdBean[] questions = new DicByIdBean[input.readInt()];
				for (int i = 0; i < questions.length; i++) {
					if (input.readBoolean()) {
						questions[i] = new DicByIdBean();
						DicByIdBeanReader.read(questions[i], input);
					}
				}
				res.setQuestionList(questions);
			}
			clientEventHandler.onDataGetDicByIdRes(res);
		}
	}

	public class Data_getDiagnose_Reader implements IReader {
		/**
		 * Slot 3. After the header comes an optional DiagnoseRecordBean array.
		 */
		public void read(DataInputStream input) throws IOException {
			DiagnoseRecordResponse res = new DiagnoseRecordResponse();
			ControllerResponse.read(res, input);
			if (input.readBoolean()) {
				DiagnoseRecordBean[] diagnoseRecords = new DiagnoseRecordBean[input.readInt()];
				for (int i = 0; i < diagnoseRecords.length; i++) {
					if (input.readBoolean()) {
						diagnoseRecords[i] = new DiagnoseRecordBean();
						DiagnoseRecordBeanReader.read(diagnoseRecords[i], input);
					}
				}
				res.setDiagnoseRecordBeans(diagnoseRecords);
			}
			clientEventHandler.onDataGetDiagnoseRes(res);
		}
	}

	public class Data_getCheckItemByParent_Reader implements IReader {
		/**
		 * Slot 2. After the header comes an optional CheckItemBean array.
		 */
		public void read(DataInputStream input) throws IOException {
			CheckItemResponse res = new CheckItemResponse();
			ControllerResponse.read(res, input);
			if (input.readBoolean()) {
				CheckItemBean[] checkItems = new CheckItemBean[input.readInt()];
				for (int i = 0; i < checkItems.length; i++) {
					if (input.readBoolean()) {
						checkItems[i] = new CheckItemBean();
						CheckItemBeanReader.read(checkItems[i], input);
					}
				}
				res.setCheckItemBeans(checkItems);
			}
			clientEventHandler.onDataGetCheckItemByParentRes(res);
		}
	}

	public class Data_getCheckItem_Reader implements IReader {
		/**
		 * Slot 1. After the header comes an optional CheckItemRecordBean array.
		 */
		public void read(DataInputStream input) throws IOException {
			CheckItemRecordResponse res = new CheckItemRecordResponse();
			ControllerResponse.read(res, input);
			if (input.readBoolean()) {
				CheckItemRecordBean[] checkItemRecords = new CheckItemRecordBean[input.readInt()];
				for (int i = 0; i < checkItemRecords.length; i++) {
					if (input.readBoolean()) {
						checkItemRecords[i] = new CheckItemRecordBean();
						CheckItemRecordBeanReader.read(checkItemRecords[i], input);
					}
				}
				res.setCheckItemRecordBeans(checkItemRecords);
			}
			clientEventHandler.onDataGetCheckItemRes(res);
		}
	}

	public class Data_getBranchDrug_Reader implements IReader {
		/**
		 * Slot 0, the reply to dataQueryMBean_getBranchDrug. After the header comes an optional
		 * BranchDrugListBean array.
		 */
		public void read(DataInputStream input) throws IOException {
			BranchDrugListResponse res = new BranchDrugListResponse();
			ControllerResponse.read(res, input);
			if (input.readBoolean()) {
				BranchDrugListBean[] branchDrugs = new BranchDrugListBean[input.readInt()];
				for (int i = 0; i < branchDrugs.length; i++) {
					if (input.readBoolean()) {
						branchDrugs[i] = new BranchDrugListBean();
						BranchDrugListBeanReader.read(branchDrugs[i], input);
					}
				}
				res.setBranchDrugListBeans(branchDrugs);
			}
			clientEventHandler.onDataGetBranchDrugRes(res);
		}
	}
}

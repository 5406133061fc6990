package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo;
import com.melmerio.core.request.socket.IMessageSender;
import com.melmerio.core.request.socket.IReader;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer.FMSRecipeInfoBeanWriter;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer.FMSWesternRecipeBeanWriter;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSRecipeInfoBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSWesternRecipeBean;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.util.Random;

/**
 * Builds outgoing messages and holds the table of readers for incoming ones. Every send method
 * writes its message id as a 4-byte big-endian int, then its arguments in declaration order. Each
 * object argument is preceded by a one-byte presence flag (1 when present, 0 when null), so a null
 * argument costs exactly one byte.
 */
public class ClientActionFactroy {

	/** Readers for incoming messages, indexed by message id. */
	private IReader[] readerArray = new IReader[230];
	private final Random ran = new Random();
	private boolean isFirstSend = true; 
	private final IClientEventHandler clientEventHandler;
	private final IMessageSender sender;
	/**
	 * Each send method writes the same id as the slot of the reader with the matching name. For
	 * example, acceptTriage writes 0 and Fms_acceptTriage_Reader sits in slot 0. Keep the two in
	 * step when adding or renumbering a message.
	 */
	public ClientActionFactroy(IClientEventHandler clientEventHandler, IMessageSender sender) {
		this.clientEventHandler = clientEventHandler;
		this.sender = sender;
		// Assignment order does not matter, since every slot is written once. Giving a new reader
		// an id that is already taken replaces the earlier reader without any error.
		readerArray[0] = new Fms_acceptTriage_Reader(); 
		readerArray[1] = new Fms_acceptTriageFromUser_Reader(); 
		readerArray[2] = new Fms_addHerbsRecipe_Reader(); 
		readerArray[3] = new Fms_addUploadImage_Reader(); 
		readerArray[4] = new Fms_addWesternRecipe_Reader(); 
		readerArray[140] = new Fms_afterUploadPhoto_Reader(); 
		readerArray[110] = new Fms_appDoctorLoginWithCheckValid_Reader(); 
		readerArray[111] = new Fms_appUserLoginWithCheckValid_Reader(); 
		readerArray[5] = new Fms_applyAssistRecipe_Reader(); 
		readerArray[6] = new Fms_applyTriage_Reader(); 
		readerArray[7] = new Fms_applyTriageToUser_Reader(); 
		readerArray[190] = new Fms_askPhoneCaptcha_Reader(); 
		readerArray[120] = new Fms_assistDoctorSubmitAudit_Reader(); 
		readerArray[166] = new Fms_assistDoctorSubmitAuditNew_Reader(); 
		readerArray[8] = new Fms_auditAssistRecipe_Reader(); 
		readerArray[130] = new Fms_auditDoctorFinishAudit_Reader(); 
		readerArray[124] = new Fms_auditDoctorLogin_Reader(); 
		readerArray[134] = new Fms_auditDoctorNoPassAudit_Reader(); 
		readerArray[127] = new Fms_auditDoctorReconnection_Reader(); 
		readerArray[9] = new Fms_cancelApplyTriage_Reader(); 
		readerArray[10] = new Fms_changeCamera_Reader(); 
		readerArray[11] = new Fms_changeDoctorStatus_Reader(); 
		readerArray[12] = new Fms_changeMedia_Reader(); 
		readerArray[13] = new Fms_changeMediaBack_Reader(); 
		readerArray[14] = new Fms_checkPhoneCaptcha_Reader(); 
		readerArray[15] = new Fms_checkPhoneCaptchaBack_Reader(); 
		readerArray[191] = new Fms_checkPhoneCaptchaNew_Reader(); 
		readerArray[16] = new Fms_connectHand_Reader(); 
		readerArray[171] = new Fms_consultAppraise_Reader(); 
		readerArray[159] = new Fms_delHealthGuidance_Reader(); 
		readerArray[167] = new Fms_delOftenHerbs_Reader(); 
		readerArray[160] = new Fms_delTemplateHealthGuidance_Reader(); 
		readerArray[168] = new Fms_delTemplateRecipeHerbs_Reader(); 
		readerArray[217] = new Fms_delTreatmentInfo_Reader(); 
		readerArray[17] = new Fms_doctorInviteUser_Reader(); 
		readerArray[143] = new Fms_doctorInviteUserWithOther_Reader(); 
		readerArray[178] = new Fms_doctorInviteUserWithOther2_Reader(); 
		readerArray[18] = new Fms_doctorLogin_Reader(); 
		readerArray[136] = new Fms_doctorModifyInfo_Reader(); 
		readerArray[99] = new Fms_doctorReconnection_Reader(); 
		readerArray[139] = new Fms_doctorRemoveFmsUser_Reader(); 
		readerArray[19] = new Fms_doctorStopVisit_Reader(); 
		readerArray[116] = new Fms_doctorSubmitAudit_Reader(); 
		readerArray[174] = new Fms_doctorUpdatePersonConsultInfo_Reader(); 
		readerArray[210] = new Fms_drawHumanBody_Reader(); 
		readerArray[218] = new Fms_editTreatmentInfo_Reader(); 
		readerArray[20] = new Fms_fmsStartVisit_Reader(); 
		readerArray[21] = new Fms_fmsUserLogin_Reader(); 
		readerArray[22] = new Fms_fmsUserStopListen_Reader(); 
		readerArray[195] = new Fms_getApplyBultrasoundBySerialNo_Reader(); 
		readerArray[196] = new Fms_getApplyECGBySerialNo_Reader(); 
		readerArray[23] = new Fms_getAuditDoctorList_Reader(); 
		readerArray[24] = new Fms_getChatMsgData_Reader(); 
		readerArray[197] = new Fms_getCheckItem_Reader(); 
		readerArray[198] = new Fms_getCheckItemByKey_Reader(); 
		readerArray[224] = new Fms_getConsultVisitList_Reader(); 
		readerArray[148] = new Fms_getDiagnoseList_Reader(); 
		readerArray[25] = new Fms_getDoctorList_Reader(); 
		readerArray[131] = new Fms_getDoctorQueuenNum_Reader(); 
		readerArray[187] = new Fms_getExaminationList_Reader(); 
		readerArray[128] = new Fms_getFMSVisitInfoBean_Reader(); 
		readerArray[199] = new Fms_getHealthMedicine_Reader(); 
		readerArray[185] = new Fms_getInitDataByDoctor_Reader(); 
		readerArray[186] = new Fms_getInitDataByPharmacy_Reader(); 
		readerArray[26] = new Fms_getLocation_Reader(); 
		readerArray[192] = new Fms_getPhoneCaptcha_Reader(); 
		readerArray[202] = new Fms_getRecipeCount_Reader(); 
		readerArray[200] = new Fms_getTemplateHealthGuidance_Reader(); 
		readerArray[138] = new Fms_getThirdPartyToken_Reader(); 
		readerArray[208] = new Fms_getVisitCacheData_Reader(); 
		readerArray[132] = new Fms_getVisitInfoList_Reader(); 
		readerArray[142] = new Fms_getVisitTimes_Reader(); 
		readerArray[109] = new Fms_getWaitVisitsList_Reader(); 
		readerArray[144] = new Fms_getYiZuServerData_Reader(); 
		readerArray[114] = new Fms_giveDoctorVisitTime_Reader(); 
		readerArray[225] = new Fms_interpreEnterRoom_Reader(); 
		readerArray[226] = new Fms_interpreReconnection_Reader(); 
		readerArray[228] = new Fms_interpreUserLeaveRooms_Reader(); 
		readerArray[227] = new Fms_interpreUserLogin_Reader(); 
		readerArray[154] = new Fms_invalidApplyBultrasoundResponse_Reader(); 
		readerArray[155] = new Fms_invalidApplyEcgResponse_Reader(); 
		readerArray[27] = new Fms_invalidHerbsRecipe_Reader(); 
		readerArray[169] = new Fms_invalidRecipeHerbs_Reader(); 
		readerArray[28] = new Fms_invalidWesternRecipe_Reader(); 
		readerArray[149] = new Fms_invalidWesternRecipeNew_Reader(); 
		readerArray[203] = new Fms_isAllowLeave_Reader(); 
		readerArray[29] = new Fms_openHumanBody_Reader(); 
		readerArray[213] = new Fms_openHumanBodyNew_Reader(); 
		readerArray[30] = new Fms_rejectApplyTriageFromUser_Reader(); 
		readerArray[31] = new Fms_rejectTriage_Reader(); 
		readerArray[32] = new Fms_requestPhoneCaptcha_Reader(); 
		readerArray[33] = new Fms_requestPhoneNumVerify_Reader(); 
		readerArray[34] = new Fms_requestPhoneNumVerifyBackHand_Reader(); 
		readerArray[98] = new Fms_requestStartInstantVisit_Reader(); 
		readerArray[36] = new Fms_resetWaitVisits_Reader(); 
		readerArray[100] = new Fms_safeExit_Reader(); 
		readerArray[37] = new Fms_saveCaseAllergyInfo_Reader(); 
		readerArray[158] = new Fms_saveCrbCard_Reader(); 
		readerArray[38] = new Fms_saveDiagnose_Reader(); 
		readerArray[150] = new Fms_saveDiagnoseNew_Reader(); 
		readerArray[39] = new Fms_saveExamination_Reader(); 
		readerArray[188] = new Fms_saveExaminationNew_Reader(); 
		readerArray[146] = new Fms_saveHealthGuidance_Reader(); 
		readerArray[165] = new Fms_saveHealthGuidanceNew_Reader(); 
		readerArray[172] = new Fms_saveHerbsRecipe_Reader(); 
		readerArray[179] = new Fms_saveInpatientProposal_Reader(); 
		readerArray[170] = new Fms_saveOftenHerbs_Reader(); 
		readerArray[156] = new Fms_saveOrUpdateApplyBultrasound_Reader(); 
		readerArray[157] = new Fms_saveOrUpdateApplyEcg_Reader(); 
		readerArray[161] = new Fms_saveTemplateHealthGuidance_Reader(); 
		readerArray[173] = new Fms_saveTemplateRecipeHerbs_Reader(); 
		readerArray[219] = new Fms_saveTreatmentInfo_Reader(); 
		readerArray[183] = new Fms_saveTriage_Reader(); 
		readerArray[151] = new Fms_saveWesternRecipe_Reader(); 
		readerArray[216] = new Fms_searchDoctor_Reader(); 
		readerArray[40] = new Fms_sendChatMessage_Reader(); 
		readerArray[135] = new Fms_sendDataToThirdParty_Reader(); 
		readerArray[205] = new Fms_sendMessageToOther_Reader(); 
		readerArray[107] = new Fms_sendMessageToTarget_Reader(); 
		readerArray[41] = new Fms_setChatFilePath_Reader(); 
		readerArray[42] = new Fms_setSystemInfomation_Reader(); 
		readerArray[162] = new Fms_setTemplateHealthGuidance_Reader(); 
		readerArray[43] = new Fms_startAddHerbsRecipe_Reader(); 
		readerArray[44] = new Fms_startAddWesternRecipe_Reader(); 
		readerArray[45] = new Fms_stopAddHerbsRecipe_Reader(); 
		readerArray[46] = new Fms_stopAddWesternRecipe_Reader(); 
		readerArray[214] = new Fms_testJsAsk_Reader(); 
		readerArray[204] = new Fms_trueStopVisit_Reader(); 
		readerArray[201] = new Fms_updateAccount_Reader(); 
		readerArray[47] = new Fms_updateCaseHistoryInfo_Reader(); 
		readerArray[182] = new Fms_updateCaseHistoryInfoNew_Reader(); 
		readerArray[48] = new Fms_updateCheckList_Reader(); 
		readerArray[49] = new Fms_updateDoctorQueue_Reader(); 
		readerArray[50] = new Fms_updateDrugAllergy_Reader(); 
		readerArray[152] = new Fms_updateDrugAllergyNew_Reader(); 
		readerArray[163] = new Fms_updateEndConsult_Reader(); 
		readerArray[129] = new Fms_updateFMSVisitInfoBean_Reader(); 
		readerArray[51] = new Fms_updateHealthGuidance_Reader(); 
		readerArray[141] = new Fms_updateMemoryWord_Reader(); 
		readerArray[164] = new Fms_updateWithoutRecipe_Reader(); 
		readerArray[52] = new Fms_userBackLocationInfo_Reader(); 
		readerArray[53] = new Fms_userLogin_Reader(); 
		readerArray[101] = new Fms_userReconnection_Reader(); 
		readerArray[54] = new Fms_userStopLineUp_Reader(); 
		readerArray[55] = new Fms_userStopVisit_Reader(); 
		readerArray[175] = new Fms_userUpdatePersonConsultInfo_Reader(); 
		readerArray[56] = new Fms_version_Reader(); 
		readerArray[118] = new Fms_webAcceptTriage_Reader(); 
		readerArray[112] = new Fms_webDoctorLoginWithCheckValid_Reader(); 
		readerArray[113] = new Fms_webUserLoginWithCheckValid_Reader(); 
		readerArray[123] = new ADSubmitAuditEventReader();
		readerArray[193] = new AskPhoneCaptchaEventReader();
		readerArray[57] = new CaseHistoryInfoUpdateReader();
		readerArray[145] = new ChangeDoctorStatusEventReader();
		readerArray[58] = new CheckListUpdateReader();
		readerArray[59] = new CheckPhoneCaptchaBackEventReader();
		readerArray[60] = new CheckPhoneCaptchaEventReader();
		readerArray[194] = new CheckPhoneCaptchaNewEventReader();
		readerArray[61] = new ClientChangeCameraEventReader();
		readerArray[62] = new ClientChangeMediaBackEventReader();
		readerArray[63] = new ClientChangeMediaEventReader();
		readerArray[64] = new ClientOpenHumanBodyEventReader();
		readerArray[223] = new ConsultVisitBeanEventReader();
		readerArray[220] = new DelTreatmentInfoEventReader();
		readerArray[65] = new DiagnoseUpdateReader();
		readerArray[66] = new DisconnectEventReader();
		readerArray[67] = new DoctorAcceptTriageEventReader();
		readerArray[68] = new DoctorAcceptUserEventReader();
		readerArray[69] = new DoctorAddHerbsRecipeEventReader();
		readerArray[70] = new DoctorAddWesternRecipeEventReader();
		readerArray[71] = new DoctorApplyAssistRecipeEventReader();
		readerArray[72] = new DoctorApplyTriageEventReader();
		readerArray[73] = new DoctorApplyTriageToUserEventReader();
		readerArray[74] = new DoctorAuditAssistRecipeEventReader();
		readerArray[75] = new DoctorCancelApplyTriageEventReader();
		readerArray[76] = new DoctorGetLocationEventReader();
		readerArray[77] = new DoctorInvalidWesternRecipeEventReader();
		readerArray[104] = new DoctorReconnectingEventReader();
		readerArray[105] = new DoctorReconnectionUpdateReader();
		readerArray[78] = new DoctorRejectTriageEventReader();
		readerArray[79] = new DoctorSaveCaseAllergyInfoEventReader();
		readerArray[80] = new DoctorSaveCaseHistoryInfoEventReader();
		readerArray[81] = new DoctorStopVisitEventReader();
		readerArray[117] = new DoctorSubmitAuditEventReader();
		readerArray[82] = new DoctorTriageUserEventReader();
		readerArray[176] = new DoctorUpdatePersonInfoEventReader();
		readerArray[119] = new DoctorVideoInfoEventReader();
		readerArray[211] = new DrawHumanBodyEventReader();
		readerArray[83] = new DrugAllergyUpdateReader();
		readerArray[221] = new EditTreatmentInfoEventReader();
		readerArray[137] = new FMSPersonModifyEventReader();
		readerArray[84] = new GetUserLocationBackEventReader();
		readerArray[85] = new HealthGuidanceUpdateReader();
		readerArray[229] = new InterpreRoomEventReader();
		readerArray[108] = new MessageToTargetEventReader();
		readerArray[122] = new NewVisitInfoBeanUpdateReader();
		readerArray[212] = new OpenHumanBodyEventReader();
		readerArray[86] = new ReceiveChatMsgEventReader();
		readerArray[125] = new RecipeChangeEventReader();
		readerArray[87] = new RequestPhoneCaptchaEventReader();
		readerArray[88] = new RequestPhoneNumVerifyBackHandEventReader();
		readerArray[89] = new RequestPhoneNumVerifyEventReader();
		readerArray[189] = new SaveExaminationEventReader();
		readerArray[147] = new SaveHealthGuidanceEventReader();
		readerArray[180] = new SaveInpatientProposalEventReader();
		readerArray[222] = new SaveTreatmentInfoEventReader();
		readerArray[184] = new SaveTriageEventReader();
		readerArray[206] = new SendMessageToOtherEventReader();
		readerArray[106] = new ServerMaintenanceEventReader();
		readerArray[90] = new StartVisitEventReader();
		readerArray[215] = new TestJsAskEventReader();
		readerArray[91] = new TriageUserStopVisitEventReader();
		readerArray[181] = new UpdateCaseHistoryInfoEventReader();
		readerArray[92] = new UserAcceptTriageEventReader();
		readerArray[102] = new UserReconnectingEventReader();
		readerArray[103] = new UserReconnectionUpdateReader();
		readerArray[93] = new UserRejectTriageEventReader();
		readerArray[94] = new UserStopVisitEventReader();
		readerArray[177] = new UserUpdatePersonInfoEventReader();
		readerArray[209] = new VisitCacheDataEventReader();
		readerArray[115] = new VisitEndSoonEventReader();
		readerArray[133] = new VisitInfoBeanEventReader();
		readerArray[95] = new VisitUserExitEventReader();
		readerArray[96] = new WaitNumEventReader();
		readerArray[97] = new WaitUserEventReader();
	}
	
	/**
	 * Every bean writer call in this class receives this same value, so changing it changes what
	 * all of them are given.
	 */
	public static int getProtocol(){
		return 231;
	}
	
	/**
	 * Sends message id 0. With applyDoctorID "d1", userID null and applyMsg "hi", the payload is
	 * 15 bytes: 4 for the id, 1+2+2 for "d1" (flag, UTF length, data), 1 for the null flag, and
	 * 1+2+2 for "hi".
	 */
	public void fmsMBean_acceptTriage(String applyDoctorID,String userID,String applyMsg){
		// Any exception ends the method without sending anything, and the caller is not told. This
		// includes the UTFDataFormatException that writeUTF throws for a string whose modified
		// UTF-8 form exceeds 65535 bytes.
		try{
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			// The id must be written first and match this message's reader slot.
			dataOutStream.writeInt(0);
		// The flag comes before the value so that null and an empty string stay distinct: null
		// gives one 0 byte, while "" gives a 1 byte followed by a two-byte zero length.
		if(applyDoctorID == null){
			dataOutStream.writeBoolean(false);
		}else{
			dataOutStream.writeBoolean(true);
			dataOutStream.writeUTF(applyDoctorID);
		}
		if(userID == null){
			dataOutStream.writeBoolean(false);
		}else{
			dataOutStream.writeBoolean(true);
			dataOutStream.writeUTF(userID);
		}
		if(applyMsg == null){
			dataOutStream.writeBoolean(false);
		}else{
			dataOutStream.writeBoolean(true);
			dataOutStream.writeUTF(applyMsg);
		}
			// DataOutputStream does not buffer, so every write has already reached outStream and
			// the snapshot is complete even though flush comes afterwards. Closing a
			// ByteArrayOutputStream has no effect on the array already taken.
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			// The message is sent only after the whole payload has been built. A failure while
			// writing any field means no partial message is handed to the sender.
			sender.sendMessage(encode(ba));
		}catch(Exception e){}
	}
	public void fmsMBean_acceptTriageFromUser(String applyDoctorID,String triageDoctorID){
		try{
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(1);
		if(applyDoctorID == null){
			dataOutStream.writeBoolean(false);
		}else{
			dataOutStream.writeBoolean(true);
			dataOutStream.writeUTF(applyDoctorID);
		}
		if(triageDoctorID == null){
			dataOutStream.writeBoolean(false);
		}else{
			dataOutStream.writeBoolean(true);
			dataOutStream.writeUTF(triageDoctorID);
		}
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		}catch(Exception e){}
	}
	/**
	 * Sends message id 2. The recipe is written as a flag followed by whatever
	 * FMSRecipeInfoBeanWriter emits. Its length is not known here, so the drug list simply follows
	 * wherever the writer stopped.
	 */
	public void fmsMBean_addHerbsRecipe(FMSRecipeInfoBean recipeInfo,String drugListJson){
		try{
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(2);
		if(recipeInfo == null){
			dataOutStream.writeBoolean(false);
		}else{
			dataOutStream.writeBoolean(true);
			// The protocol value is passed to the writer on each call instead of being stored, so
			// the writer always receives the current getProtocol result.
			FMSRecipeInfoBeanWriter.write(recipeInfo,dataOutStream,ClientActionFactroy
				.getProtocol());
		}
		if(drugListJson == null){
			dataOutStream.writeBoolean(false);
		}else{
			dataOutStream.writeBoolean(true);
			dataOutStream.writeUTF(drugListJson);
		}
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		}catch(Exception e){}
	}
	/**
	 * Sends message id 3 with four optional strings in the order roomID, doctorID, userID,
	 * picPath. Swapping two arguments of the same type still produces valid bytes but sends the
	 * values in the wrong fields.
	 */
	public void fmsMBean_addUploadImage(String roomID,String doctorID,String userID,String picPath){
		try{
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(3);
		if(roomID == null){
			dataOutStream.writeBoolean(false);
		}else{
			dataOutStream.writeBoolean(true);
			dataOutStream.writeUTF(roomID);
		}
		if(doctorID == null){
			dataOutStream.writeBoolean(false);
		}else{
			dataOutStream.writeBoolean(true);
			dataOutStream.writeUTF(doctorID);
		}
		if(userID == null){
			dataOutStream.writeBoolean(false);
		}else{
			dataOutStream.writeBoolean(true);
			dataOutStream.writeUTF(userID);
		}
		if(picPath == null){
			dataOutStream.writeBoolean(false);
		}else{
			dataOutStream.writeBoolean(true);
			dataOutStream.writeUTF(picPath);
		}
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		}catch(Exception e){}
	}
	/**
	 * Sends message id 4. The layout matches addHerbsRecipe, except that the bean goes through
	 * FMSWesternRecipeBeanWriter.
	 */
	public void fmsMBean_addWesternRecipe(FMSWesternRecipeBean recipeInfo,String drugListJson){
		try{
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(4);
		if(recipeInfo == null){
			dataOutStream.writeBoolean(false);
		}else{
			dataOutStream.writeBoolean(true);
			FMSWesternRecipeBeanWriter.write(recipeInfo,dataOutStream,ClientActionFactroy
				.getProtocol());
		}
		if(drugListJson == null){
			dataOutStream.writeBoolean(false);
		}else{
			dataOutStream.writeBoolean(true);
			dataOutStream.writeUTF(drugListJson);
		}
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		}catch(Exception e){}
	}
	/**
	 * Sends message id 140. nNum is a primitive, so it has no presence flag and the payload is
	 * always 8 bytes. For example, nNum 5 gives 00 00 00 8C 00 00 00 05.
	 */
	public void fmsMBean_afterUploadPhoto(int nNum){
		try{
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(140);
			dataOutStream.writeInt(nNum);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		}catch(Exception e){}
	}
}

/*
 * Builds and reads the binary messages a visit client exchanges with its server. Each public
 * request method writes a command id and its arguments into a byte array, and encode wraps that in
 * a header before handing it to the sender. In the other direction, eventDispath reads one
 * length-prefixed frame and takes its first int as the command id. That id picks a reader from
 * readerArray, which decodes the rest of the frame into an event or response object and passes it
 * to the client event handler. Encoding and decoding share one convention: optional values carry a
 * leading boolean presence flag, and arrays carry a flag, a count and a flag per element.
 */
package com.ixlaRo;

import com.ixlaRo.bean.reader.CaseHistoryBeanReader;
import com.ixlaRo.bean.reader.CheckListBeanReader;
import com.ixlaRo.bean.reader.DiagnoseBeanReader;
import com.ixlaRo.bean.reader.DoctorInfoBeanReader;
import com.ixlaRo.bean.reader.DrugListBeanReader;
import com.ixlaRo.bean.reader.ExaminationBeanReader;
import com.ixlaRo.bean.reader.HistoryVisitBeanReader;
import com.ixlaRo.bean.reader.PersonInfoBeanReader;
import com.ixlaRo.bean.reader.PharmCategoryBeanReader;
import com.ixlaRo.bean.reader.RecipeDrugWesternBeanReader;
import com.ixlaRo.bean.reader.RecipeWesternBeanReader;
import com.ixlaRo.bean.reader.SimpleDoctorBeanReader;
import com.ixlaRo.bean.reader.SimplePersonInfoBeanReader;
import com.ixlaRo.bean.reader.TemplateDiagnoseBeanReader;
import com.ixlaRo.bean.reader.WesternDrugBeanReader;
import com.ixlaRo.bean.reader.WesternDrugListBeanReader;
import com.ixlaRo.bean.writer.DiagnoseBeanWriter;
import com.ixlaRo.bean.writer.ExaminationBeanWriter;
import com.ixlaRo.bean.writer.HerbsTemplateBeanWriter;
import com.ixlaRo.bean.writer.RecipeInfoBeanWriter;
import com.ixlaRo.bean.writer.TemplateHealthGuidanceBeanWriter;
import com.ixlaRo.bean.writer.WesternRecipeBeanWriter;
import com.ixlaRo.bean.writer.WesternTemplateBeanWriter;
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
import com.common.valueObject.CaseHistoryBean;
import com.common.valueObject.CheckListBean;
import com.common.valueObject.DiagnoseBean;
import com.common.valueObject.DoctorInfoBean;
import com.common.valueObject.DrugListBean;
import com.common.valueObject.ExaminationBean;
import com.common.valueObject.HerbsTemplateBean;
import com.common.valueObject.HistoryVisitBean;
import com.common.valueObject.PersonInfoBean;
import com.common.valueObject.PharmCategoryBean;
import com.common.valueObject.RecipeDrugWesternBean;
import com.common.valueObject.RecipeInfoBean;
import com.common.valueObject.RecipeWesternBean;
import com.common.valueObject.SimpleDoctorBean;
import com.common.valueObject.SimplePersonInfoBean;
import com.common.valueObject.TemplateDiagnoseBean;
import com.common.valueObject.TemplateHealthGuidanceBean;
import com.common.valueObject.WesternDrugBean;
import com.common.valueObject.WesternDrugListBean;
import com.common.valueObject.WesternRecipeBean;
import com.common.valueObject.WesternTemplateBean;

import framework.server.ControllerResponse;
import framework.server.IMessageSender;
import framework.server.IReader;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.util.Random;

public class ClientActionFactroy  {
	/**
	 * Indexed directly by the command id at the start of each incoming frame. The 114 slots allow
	 * ids 0 to 113. The constructor fills 98 of them; slots 10–14, 17, 18, 22, 28, 37–40, 42, 43
	 * and 45 stay null, and frames with those ids are dropped in eventDispath. A new id of 114 or
	 * more needs a larger array, or the range check in eventDispath will discard it.
	 */
	private IReader[] readerArray = new IReader[114];

    /**
     * Every reader ends with exactly one call on this handler. The call runs synchronously inside
     * eventDispath, on whichever thread is reading the input stream.
     */
    private final IClientEventHandler clientEventHandler;
    /**
     * Receives one framed byte array per request method call, as built by encode.
     */
    private final IMessageSender sender;

    /**
     * Registers one reader per command id. Each request method writes the same id that its reply
     * reader sits at. For example, visitMBean_acceptTriage writes 81, and slot 81 holds
     * Visit_acceptTriage_Reader. If one side is renumbered, the other must change with it.
     * Assigning the same index twice would replace the earlier reader without any error.
     */
    public ClientActionFactroy(IClientEventHandler clientEventHandler, IMessageSender sender) {
		this.clientEventHandler = clientEventHandler;
		this.sender = sender;
        // Ids 107 to 113 are the highest in use, and they set the 114-slot size of readerArray.
        readerArray[107] = new Data_getDrugCategory_Reader();
		readerArray[112] = new Data_getRecipeWesternHistory_Reader();
		readerArray[108] = new Data_getWesternDrugListByCategory_Reader();
		readerArray[109] = new Data_getWesternDrugListByCode_Reader();
		readerArray[110] = new Data_getWesternDrugListByKey_Reader();
		readerArray[111] = new Data_getWesternDrugListByValue_Reader();
		readerArray[113] = new Data_getWesternRecipeInfo_Reader();
		// Reply readers: each decodes the answer to the request method that writes the same id.
		readerArray[81] = new Visit_acceptTriage_Reader();
		readerArray[91] = new Visit_acceptTriageFromUser_Reader();
		readerArray[69] = new Visit_addUploadImage_Reader();
		readerArray[82] = new Visit_applyTriage_Reader();
		readerArray[92] = new Visit_cancelApplyTriage_Reader();
		readerArray[93] = new Visit_changeSoundsVideo_Reader();
		readerArray[0] = new Visit_chat_Reader();
		readerArray[1] = new Visit_connectHand_Reader();
		readerArray[71] = new Visit_delOftenHerbs_Reader();
		readerArray[77] = new Visit_delOftenWestern_Reader();
		readerArray[62] = new Visit_delTemplateHealthGuidance_Reader();
		readerArray[72] = new Visit_delTemplateRecipeHerbs_Reader();
		readerArray[78] = new Visit_delTemplateRecipeWestern_Reader();
		readerArray[2] = new Visit_doctorLogin_Reader();
		readerArray[3] = new Visit_doctorStopVisit_Reader();
		readerArray[49] = new Visit_draw_Reader();
		readerArray[106] = new Visit_gainPhoneCaptcha_Reader();
		readerArray[58] = new Visit_getCaseHistoryList_Reader();
		readerArray[101] = new Visit_getChatMsgData_Reader();
		readerArray[64] = new Visit_getDoctorList_Reader();
		readerArray[61] = new Visit_getexaminationList_Reader();
		readerArray[73] = new Visit_invalidRecipeHerbs_Reader();
		readerArray[85] = new Visit_invalidRecipeWestern_Reader();
		readerArray[50] = new Visit_openHumanBody_Reader();
		readerArray[4] = new Visit_receiveVisit_Reader();
		readerArray[94] = new Visit_rejectApplyTriageFromUser_Reader();
		readerArray[83] = new Visit_rejectTriage_Reader();
		readerArray[102] = new Visit_requestPhoneNumVerify_Reader();
		readerArray[54] = new Visit_saveDiagnose_Reader();
		readerArray[59] = new Visit_saveExamination_Reader();
		readerArray[74] = new Visit_saveOftenHerbs_Reader();
		readerArray[79] = new Visit_saveOftenWestern_Reader();
		readerArray[75] = new Visit_saveRecipeHerbs_Reader();
		readerArray[86] = new Visit_saveRecipeWestern_Reader();
		readerArray[63] = new Visit_saveTemplateHealthGuidance_Reader();
		readerArray[76] = new Visit_saveTemplateRecipeHerbs_Reader();
		readerArray[80] = new Visit_saveTemplateRecipeWestern_Reader();
		readerArray[52] = new Visit_updateAllCaseHistoryInfo_Reader();
		readerArray[47] = new Visit_updateCaseHistoryInfo_Reader();
		readerArray[65] = new Visit_updateCheckList_Reader();
		readerArray[5] = new Visit_updateDoctorStatus_Reader();
		readerArray[55] = new Visit_updateDrugAllergy_Reader();
		readerArray[67] = new Visit_updateHealthGuidance_Reader();
		readerArray[99] = new Visit_updateWithoutRecipe_Reader();
		readerArray[6] = new Visit_userLogin_Reader();
		readerArray[7] = new Visit_userStopLineUp_Reader();
		readerArray[8] = new Visit_userStopVisit_Reader();
		readerArray[103] = new Visit_userSubmitPhoneCaptcha_Reader();
		readerArray[9] = new Visit_version_Reader();
		// Readers for ids that no request method in this class writes, such as 84 or 44. These
		// frames arrive only when the server pushes them.
		readerArray[53] = new AllCaseHistoryInfoUpdateReader();
		readerArray[84] = new ApplyTriageUpdateReader();
		readerArray[48] = new CaseHistoryInfoUpdateReader();
		readerArray[95] = new ChangeSoundsVideoUpdateReader();
		readerArray[66] = new CheckListUpdateReader();
		readerArray[15] = new ClientOpenHumanBodyEventReader();
		readerArray[56] = new DiagnoseUpdateReader();
		readerArray[16] = new DisconnectEventReader();
		readerArray[97] = new DoctorAcceptTriageUpdateReader();
		readerArray[19] = new DoctorAddHerbsRecipeEventReader();
		readerArray[20] = new DoctorAddWesternRecipeEventReader();
		readerArray[21] = new DoctorApplyAssistRecipeEventReader();
		readerArray[23] = new DoctorApplyTriageToUserEventReader();
		readerArray[24] = new DoctorAuditAssistRecipeEventReader();
		readerArray[25] = new DoctorCancelApplyTriageEventReader();
		readerArray[26] = new DoctorGetLocationEventReader();
		readerArray[27] = new DoctorInvalidWesternRecipeEventReader();
		readerArray[98] = new DoctorRejectTriageUpdateReader();
		readerArray[29] = new DoctorSaveCaseAllergyInfoEventReader();
		readerArray[30] = new DoctorSaveCaseHistoryInfoEventReader();
		readerArray[46] = new DoctorStatusUpdateReader();
		readerArray[31] = new DoctorStopVisitEventReader();
		readerArray[32] = new DoctorTriageUserEventReader();
		readerArray[57] = new DrugAllergyUpdateReader();
		readerArray[60] = new ExaminationUpdateReader();
		readerArray[33] = new GetUserLocationBackEventReader();
		readerArray[68] = new HealthGuidanceUpdateReader();
		readerArray[51] = new HumanBodyDrawUpdateReader();
		readerArray[89] = new InvalidRecipeHerbsUpdateReader();
		readerArray[90] = new InvalidRecipeWesternUpdateReader();
		readerArray[104] = new PhoneValidateUpdateReader();
		readerArray[34] = new QueuePersonUpdateReader();
		readerArray[35] = new ReceiveChatMsgEventReader();
		readerArray[36] = new ReceiveVisitUpdateReader();
		readerArray[105] = new RequestPhoneNumVerifyUpdateReader();
		readerArray[87] = new SaveRecipeHerbsUpdateReader();
		readerArray[88] = new SaveRecipeWesternUpdateReader();
		readerArray[70] = new UploadImageUpdateReader();
		readerArray[41] = new UserAcceptTriageEventReader();
		readerArray[96] = new UserRejectTriageUpdateReader();
		readerArray[100] = new UserStopVisitUpdateReader();
		readerArray[44] = new WaitNumEventReader();
    }

    /**
     * Passed as the protocol argument to every bean writer call in the request methods. The
     * incoming bean readers are not given this value.
     */
    public static int getProtocol() {
		return 18;
	}

    /**
     * Sends command 107 with no arguments, so the payload is the 4-byte id alone. If any exception
     * is thrown, the catch ends the call without sending anything and without reporting the
     * failure. The reply arrives at slot 107 as a DrugCategoryResponse.
     */
    public void dataQueryMBean_getDrugCategory()  {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(107);
			// The snapshot is taken before flush but is still complete. DataOutputStream keeps no
			// buffer of its own, so every write has already reached outStream.
			byte[] ba = outStream.toByteArray();
			// Flushing and closing byte-array streams releases no outside resource; ba already
			// holds the bytes.
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			// encode adds the header, and on this factory's first send also the leading marker.
			// The framed array goes out as one message.
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

    /**
     * Sends command 112 with no arguments. Its reply is decoded at slot 112 into an array of
     * RecipeWesternBean.
     */
    public void dataQueryMBean_getRecipeWesternHistory()  {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(112);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

    /**
     * Sends command 108 followed by an optional string. With Code "A1" the payload is 4 (id) + 1
     * (flag) + 2 (UTF length) + 2 (bytes) = 9 bytes.
     */
    public void dataQueryMBean_getWesternDrugListByCategory(String Code)  {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(108);
			// A null string becomes a single false byte with no length or text. The decoder must
			// read the flag before deciding whether a string follows.
			if (Code == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				// writeUTF writes a 2-byte length and then modified UTF-8. A string whose encoded
				// form is longer than 65535 bytes throws UTFDataFormatException, which the catch
				// below swallows, so nothing is sent.
				dataOutStream.writeUTF(Code);
			}
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

    /**
     * Sends command 109 with one optional string, in the same layout as 108. The reply is read at
     * slot 109 as WesternDrugBean entries.
     */
    public void dataQueryMBean_getWesternDrugListByCode(String drugCode)  {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(109);
			if (drugCode == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(drugCode);
			}
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

    /**
     * Sends command 110 with one optional key string. The reply is decoded at slot 110.
     */
    public void dataQueryMBean_getWesternDrugListByKey(String Key)  {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(110);
			if (Key == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(Key);
			}
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

    /**
     * Sends command 111 followed by two flagged strings, always in the order pharmacyCode then
     * value. Each string has its own flag, so either can be null. With both null the payload is 4
     * + 1 + 1 = 6 bytes.
     */
    public void dataQueryMBean_getWesternDrugListByValue(String pharmacyCode, String value)  {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(111);
			if (pharmacyCode == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(pharmacyCode);
			}
			if (value == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(value);
			}
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

    /**
     * Sends command 113 with an optional recipeCode. The reply at slot 113 carries an array of
     * RecipeDrugWesternBean.
     */
    public void dataQueryMBean_getWesternRecipeInfo(String recipeCode)  {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(113);
			if (recipeCode == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(recipeCode);
			}
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

    /**
     * Sends command 81 with an optional userId. The reply at slot 81 is an AcceptTriageResponse,
     * which may carry a newApplyId.
     */
    public void visitMBean_acceptTriage(String userId)  {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(81);
			if (userId == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(userId);
			}
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

    /**
     * Sends command 91 with an empty argument list, so the payload is 4 bytes.
     */
    public void visitMBean_acceptTriageFromUser()  {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(91);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

    /**
     * Sends command 69 and then imgNum as a plain 4-byte int, 8 bytes in all. A primitive has no
     * null case, so no flag is written. The value is not range-checked here.
     */
    public void visitMBean_addUploadImage(int imgNum)  {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(69);
			dataOutStream.writeInt(imgNum);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

    /**
     * Sends command 82 with four fields in a fixed order: flagged targetDoctorId, bare boolean
     * current, flagged userId, flagged applyMsg. With every string null and current true, the
     * payload is 4 + 1 + 1 + 1 + 1 = 8 bytes.
     */
    public void visitMBean_applyTriage(String targetDoctorId, boolean current, String userId, String applyMsg)  {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(82);
			if (targetDoctorId == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(targetDoctorId);
			}
			// current is a primitive, so it is written as one bare byte with no presence flag. The
			// receiver must not treat it as a flag for the next string.
			dataOutStream.writeBoolean(current);
			if (userId == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(userId);
			}
			if (applyMsg == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(applyMsg);
			}
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

    /**
     * Sends command 92 with no arguments. A CommonResponse comes back at slot 92.
     */
    public void visitMBean_cancelApplyTriage()  {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(92);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

    /**
     * Sends command 93 and changeType as a 4-byte int. The push event at slot 95 carries a
     * changeType int in the same position.
     */
    public void visitMBean_changeSoundsVideo(int changeType)  {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(93);
			dataOutStream.writeInt(changeType);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

    /**
     * Sends command 0 with one optional message. For "hi" the payload is 4 + 1 + 2 + 2 = 9 bytes.
     * Messages longer than the writeUTF limit are dropped silently by the catch.
     */
    public void visitMBean_chat(String msg)  {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(0);
			if (msg == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(msg);
			}
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

    /**
     * Sends command 1, a 4-byte payload. The reply at slot 1 is read only as a CommonResponse.
     */
    public void visitMBean_connectHand()  {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(1);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

    /**
     * Sends command 71 with an optional drugCode. The western counterpart, 77, has the same
     * layout, so only the id tells the two requests apart.
     */
    public void visitMBean_delOftenHerbs(String drugCode)  {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(71);
			if (drugCode == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(drugCode);
			}
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

    /**
     * Sends command 77 with an optional drugCode. The answer is read at slot 77.
     */
    public void visitMBean_delOftenWestern(String drugCode)  {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(77);
			if (drugCode == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(drugCode);
			}
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

    /**
     * Sends command 62 with an optional templateCode.
     */
    public void visitMBean_delTemplateHealthGuidance(String templateCode)  {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(62);
			if (templateCode == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(templateCode);
			}
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

    /**
     * Sends command 72 with an optional templateCode. Its byte layout matches 62 and 78; only the
     * id differs.
     */
    public void visitMBean_delTemplateRecipeHerbs(String templateCode)  {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(72);
			if (templateCode == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(templateCode);
			}
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

    /**
     * Sends command 78 with an optional templateCode.
     */
    public void visitMBean_delTemplateRecipeWestern(String templateCode)  {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(78);
			if (templateCode == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(templateCode);
			}
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

    /**
     * Sends command 2 with doctorId then token, each behind its own flag. The reply at slot 2 is
     * the most complex decode in this class: doctor info, room, time and three lists.
     */
    public void visitMBean_doctorLogin(String doctorId, String token)  {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(2);
			if (doctorId == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(doctorId);
			}
			if (token == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(token);
			}
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

    /**
     * Sends command 3 and one bare boolean, 5 bytes in all.
     */
    public void visitMBean_doctorStopVisit(boolean deduction)  {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(3);
			dataOutStream.writeBoolean(deduction);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

    /**
     * Sends command 49, then clientType as an int, then an optional data string. With clientType 1
     * and null data, the payload is 4 + 4 + 1 = 9 bytes. Data whose encoded form exceeds 65535
     * bytes is not sent at all.
     */
    public void visitMBean_draw(int clientType, String data)  {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(49);
			dataOutStream.writeInt(clientType);
			if (data == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(data);
			}
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

    /**
     * Sends command 106 with an optional phoneNum. The reply is only a CommonResponse.
     */
    public void visitMBean_gainPhoneCaptcha(String phoneNum)  {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(106);
			if (phoneNum == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(phoneNum);
			}
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

    /**
     * Sends command 58 with no arguments. The reply at slot 58 decodes a CaseHistoryBean array.
     */
    public void visitMBean_getCaseHistoryList()  {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(58);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

    /**
     * Sends command 101 with an optional path. The reader at slot 101 decodes only the common
     * response part.
     */
    public void visitMBean_getChatMsgData(String path)  {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(101);
			if (path == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(path);
			}
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

    /**
     * Sends command 64 with no arguments. The reply carries a SimpleDoctorBean array.
     */
    public void visitMBean_getDoctorList()  {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(64);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

    /**
     * Sends command 61 with no arguments. The reply carries an ExaminationBean array.
     */
    public void visitMBean_getexaminationList()  {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(61);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

    /**
     * Sends command 73 with an optional recipeCode. The same id space also holds the herbs
     * invalidation push at 89.
     */
    public void visitMBean_invalidRecipeHerbs(String recipeCode)  {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(73);
			if (recipeCode == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(recipeCode);
			}
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

    /**
     * Sends command 85 with an optional recipeCode. The push about an invalidated western recipe
     * arrives separately, at slot 90.
     */
    public void visitMBean_invalidRecipeWestern(String recipeCode)  {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(85);
			if (recipeCode == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(recipeCode);
			}
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

    /**
     * Sends command 50 and one int, 8 bytes in all.
     */
    public void visitMBean_openHumanBody(int clientType)  {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(50);
			dataOutStream.writeInt(clientType);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

    /**
     * Sends command 4 with three flagged strings in the order userId, doctorPublishPathCode,
     * userPublishPathCode. With the one-character values "u", "d" and "p", the payload is 4 + 3 ×
     * (1 + 2 + 1) = 16 bytes.
     */
    public void visitMBean_receiveVisit(String userId, String doctorPublishPathCode, String userPublishPathCode)  {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(4);
			if (userId == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(userId);
			}
			if (doctorPublishPathCode == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(doctorPublishPathCode);
			}
			if (userPublishPathCode == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(userPublishPathCode);
			}
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

    /**
     * Sends command 94 with no arguments.
     */
    public void visitMBean_rejectApplyTriageFromUser()  {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(94);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

    /**
     * Sends command 83 with an optional userId.
     */
    public void visitMBean_rejectTriage(String userId)  {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(83);
			if (userId == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(userId);
			}
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

    /**
     * Sends command 102 with no arguments.
     */
    public void visitMBean_requestPhoneNumVerify()  {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(102);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

    /**
     * Sends command 54: a flagged DiagnoseBean, then a bare clear boolean. clear is written even
     * when the bean is null. The push at slot 56 reads fields in the same order.
     */
    public void visitMBean_saveDiagnose(DiagnoseBean diagnoseInfo, boolean clear)  {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(54);
			if (diagnoseInfo == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				// The writer appends the bean's own fields to this stream. clear follows directly
				// after them, so the server must consume exactly what the writer produced. If the
				// writer throws, toByteArray is never reached and nothing is sent.
				DiagnoseBeanWriter.write(diagnoseInfo, dataOutStream, getProtocol());
			}
			dataOutStream.writeBoolean(clear);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

    /**
     * Sends command 59 with one flagged ExaminationBean and nothing after it.
     */
    public void visitMBean_saveExamination(ExaminationBean info)  {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(59);
			if (info == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				ExaminationBeanWriter.write(info, dataOutStream, getProtocol());
			}
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

    /**
     * Sends command 74 with an optional drugCode.
     */
    public void visitMBean_saveOftenHerbs(String drugCode)  {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(74);
			if (drugCode == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(drugCode);
			}
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

    /**
     * Sends command 79 with an optional drugCode. Apart from the id, its bytes match command 74.
     */
    public void visitMBean_saveOftenWestern(String drugCode)  {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(79);
			if (drugCode == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(drugCode);
			}
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

    /**
     * Sends command 75: a flagged RecipeInfoBean, then a flagged JSON string. The JSON is limited
     * by writeUTF to 65535 encoded bytes; a longer one drops the whole request in the catch. The
     * reply at slot 75 carries a recipeCode and a date.
     */
    public void visitMBean_saveRecipeHerbs(RecipeInfoBean recipeInfo, String drugListJson)  {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(75);
			if (recipeInfo == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				RecipeInfoBeanWriter.write(recipeInfo, dataOutStream, getProtocol());
			}
			if (drugListJson == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(drugListJson);
			}
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

    /**
     * Sends command 86, laid out like 75 but with a WesternRecipeBean written by
     * WesternRecipeBeanWriter.
     */
    public void visitMBean_saveRecipeWestern(WesternRecipeBean recipeInfo, String drugListJson)  {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(86);
			if (recipeInfo == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				WesternRecipeBeanWriter.write(recipeInfo, dataOutStream, getProtocol());
			}
			if (drugListJson == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(drugListJson);
			}
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

    /**
     * Sends command 63: a flagged TemplateHealthGuidanceBean, then a flagged JSON string. The
     * reply at slot 63 returns a templateCode.
     */
    public void visitMBean_saveTemplateHealthGuidance(TemplateHealthGuidanceBean tBean, String drugListJson)  {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(63);
			if (tBean == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				TemplateHealthGuidanceBeanWriter.write(tBean, dataOutStream, getProtocol());
			}
			if (drugListJson == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(drugListJson);
			}
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

    /**
     * Sends command 76: a flagged HerbsTemplateBean, then a flagged JSON string.
     */
    public void visitMBean_saveTemplateRecipeHerbs(HerbsTemplateBean templateInfo, String drugListJson)  {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(76);
			if (templateInfo == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				HerbsTemplateBeanWriter.write(templateInfo, dataOutStream, getProtocol());
			}
			if (drugListJson == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(drugListJson);
			}
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

    /**
     * Sends command 80: a flagged WesternTemplateBean, then a flagged JSON string.
     */
    public void visitMBean_saveTemplateRecipeWestern(WesternTemplateBean templateInfo, String drugListJson)  {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(80);
			if (templateInfo == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				WesternTemplateBeanWriter.write(templateInfo, dataOutStream, getProtocol());
			}
			if (drugListJson == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(drugListJson);
			}
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

    /**
     * Sends command 52 with the fields in the order mainDiag, illHistory, pastHistory. The push at
     * slot 53 reads illHistory first, so one decoder cannot serve both directions.
     */
    public void visitMBean_updateAllCaseHistoryInfo(String mainDiag, String illHistory, String pastHistory)  {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(52);
			if (mainDiag == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(mainDiag);
			}
			if (illHistory == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(illHistory);
			}
			if (pastHistory == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(pastHistory);
			}
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

    /**
     * Sends command 47: infoType as an int, then the info string. The push at slot 48 reads the
     * string before the int.
     */
    public void visitMBean_updateCaseHistoryInfo(int infoType, String info)  {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(47);
			dataOutStream.writeInt(infoType);
			if (info == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(info);
			}
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

    /**
     * Sends command 65: checkListJson, then docAdvise. The matching push at slot 66 reads
     * docAdvise first, followed by CheckListBean objects instead of JSON text.
     */
    public void visitMBean_updateCheckList(String checkListJson, String docAdvise)  {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(65);
			if (checkListJson == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(checkListJson);
			}
			if (docAdvise == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(docAdvise);
			}
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

    /**
     * Sends command 5 with status before leaveInfo. The push at slot 46 reads leaveInfo before
     * status.
     */
    public void visitMBean_updateDoctorStatus(String status, String leaveInfo)  {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(5);
			if (status == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(status);
			}
			if (leaveInfo == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(leaveInfo);
			}
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

    /**
     * Sends command 55 with an optional drugAllergy string. The push at slot 57 carries the same
     * single field.
     */
    public void visitMBean_updateDrugAllergy(String drugAllergy)  {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(55);
			if (drugAllergy == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(drugAllergy);
			}
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

    /**
     * Sends command 67: doctorGuidance, then drugListJson. The push at slot 68 returns the
     * guidance followed by a CheckListBean array.
     */
    public void visitMBean_updateHealthGuidance(String doctorGuidance, String drugListJson)  {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(67);
			if (doctorGuidance == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(doctorGuidance);
			}
			if (drugListJson == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(drugListJson);
			}
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

    /**
     * Sends command 99 with applyId then other, each flagged.
     */
    public void visitMBean_updateWithoutRecipe(String applyId, String other)  {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(99);
			if (applyId == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(applyId);
			}
			if (other == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(other);
			}
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

    /**
     * Sends command 6 with four flagged strings in the order doctorId, userId, token,
     * dispensaryCode. The reply at slot 6 adds a waitNum int after the common response part.
     */
    public void visitMBean_userLogin(String doctorId, String userId, String token, String dispensaryCode)  {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(6);
			if (doctorId == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(doctorId);
			}
			if (userId == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(userId);
			}
			if (token == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(token);
			}
			if (dispensaryCode == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(dispensaryCode);
			}
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

    /**
     * Sends command 7 with no arguments.
     */
    public void visitMBean_userStopLineUp()  {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(7);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

    /**
     * Sends command 8 with no arguments. The server's separate push about a stopped visit uses
     * slot 100.
     */
    public void visitMBean_userStopVisit()  {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(8);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

    /**
     * Sends command 103 with the captcha as a 4-byte int. Digits typed as "0123" arrive as the
     * number 123.
     */
    public void visitMBean_userSubmitPhoneCaptcha(int captcha)  {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(103);
			dataOutStream.writeInt(captcha);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

    /**
     * Sends command 9 with an optional clientVersion. The reply at slot 9 may carry a
     * serverVersion string.
     */
    public void visitMBean_version(String clientVersion)  {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(9);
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
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

    private final Random ran = new Random();
	/**
	 * Per-instance flag, so each new factory emits the leading marker again on its first encode
	 * call.
	 */
	private boolean isFirstSend = true;
	// Frames a message: a leading 1 on the first send only, then length, key and payload.
	private byte[] encode(byte[] ba) {

        // The unsigned shift clears the sign bit, giving 0 to 2147483647, and the modulo brings
        // that to 0..999999. For example, nextInt -2 shifts to 2147483647 and becomes 483647.
        int key = (ran.nextInt() >>> 1) % 1000000;
		// Multiples of 8, including 0, move up by one: 0 becomes 1 and 999992 becomes 999993. The
		// key therefore lies in 1..999999 and is never divisible by 8.
		if (key % 8 == 0) {
            key++;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(baos);
        byte[] bs;
        try {
            // Only the first frame from this instance starts with this extra int.
            if (isFirstSend) {
                dos.writeInt(1);
            }

            // Cleared on every call, so only the first call ever sees true.
            isFirstSend = false;
			// The length counts only the payload, not the key. A 9-byte chat payload gives length
			// 9 and a 21-byte frame on the first send (4 + 4 + 4 + 9), then 17 bytes on later
			// sends.
			dos.writeInt(ba.length);

			// The key sits between length and payload. Incoming frames hold an int in the same
			// place, and eventDispath reads and discards it.
			dos.writeInt(key);

            dos.write(ba);
            dos.flush();
            // Taken after flush; this stream writes straight into baos.
            bs = baos.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
            // A null result goes on to sendMessage in the caller.
            bs = null;
        }
		return bs;
	}


    /**
     * Reads and handles exactly one frame per call from a blocking stream, so the caller must
     * loop. A negative length, a stream that ends mid-frame or a frame too short to hold a command
     * id throws an IOException to the caller. A reader's own IOException does not.
     */
    public void eventDispath(DataInputStream input) throws IOException
    {
        // Incoming frames start directly with the length; unlike the first outgoing frame, there
        // is no leading marker.
        final int length = input.readInt();
        // The key slot is read only to move past it; its value is not used.
        input.readInt();

        // Zero is allowed here. A zero-length frame then fails at the readInt for cmd with an
        // EOFException, which leaves this method.
        if (length < 0)
        {
            throw new IOException("Invalid frame length: " + length);
        }

        // The initial capacity is capped at 8192, so a huge declared length does not allocate its
        // full size before any bytes arrive.
        ByteArrayOutputStream frame = new ByteArrayOutputStream(Math.min(length, 8192));
        byte[] chunk = new byte[8192];
        int remaining = length;
        // Loops until exactly length bytes have been taken. read may return fewer bytes than
        // asked, and the loop absorbs that. With length 20000 and full reads, the chunks are 8192,
        // 8192 and 3616.
        while (remaining > 0)
        {
            int n = input.read(chunk, 0, Math.min(chunk.length, remaining));
            // A -1 from read means the stream ended inside a frame.
            if (n < 0)
            {
                throw new EOFException();
            }
            frame.write(chunk, 0, n);
            remaining -= n;
        }
        // The whole frame is buffered before decoding. A reader that reads too little cannot shift
        // the outer stream, and the next call starts at the next header. One that reads too much
        // fails inside this array with an EOFException.
        byte[] frameBytes = frame.toByteArray();

        ByteArrayInputStream byteInput = new  ByteArrayInputStream(frameBytes);
        DataInputStream frameInput = new DataInputStream(byteInput);
        try
        {
            // The first int of the payload selects the reader; everything after it belongs to that
            // reader.
            int cmd = frameInput.readInt();
            // Ids outside 0..113 are dropped without any error or callback.
            if (cmd < 0 || cmd >= readerArray.length)
            {
                return;
            }
            IReader reader = readerArray[cmd];
            // Empty slots, such as 10 or 45, are dropped the same way.
            if (reader == null) {
				return;
			}
            try
            {
                // An IOException here is printed and the frame is abandoned. Runtime exceptions,
                // including a NegativeArraySizeException from a negative element count or anything
                // thrown by the handler, are not caught. They leave eventDispath after the finally
                // block runs.
                reader.read(frameInput);
            }
            catch (IOException e)
            {
                e.printStackTrace();
                return;
            }
        }
        finally
        {
            // Closes only the in-memory wrappers; the outer input stays open for the next frame.
            frameInput.close();
            byteInput.close();
        }
    }

	/**
	 * Slot 44: a single int, the wait number, then the callback.
	 */
	public class WaitNumEventReader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			WaitNumEvent event = new WaitNumEvent();
			event.setWaitNum(input.readInt());
			clientEventHandler.onWaitNumEvent(event);
		}
	}

	/**
	 * Slot 100: carries no fields. Any bytes after the command id are ignored because the frame
	 * was already fully read.
	 */
	public class UserStopVisitUpdateReader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			UserStopVisitUpdate event = new UserStopVisitUpdate();
			clientEventHandler.onUserStopVisitUpdate(event);
		}
	}

	/**
	 * Slot 96: an empty push; the event is dispatched with default values only.
	 */
	public class UserRejectTriageUpdateReader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			UserRejectTriageUpdate event = new UserRejectTriageUpdate();
			clientEventHandler.onUserRejectTriageUpdate(event);
		}
	}

	/**
	 * Slot 41: two flagged strings in the order triageDoctorID, userID. An absent one leaves that
	 * setter uncalled.
	 */
	public class UserAcceptTriageEventReader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			UserAcceptTriageEvent event = new UserAcceptTriageEvent();
			if (input.readBoolean()) {
				event.setTriageDoctorID(input.readUTF());
			}
			if (input.readBoolean()) {
				event.setUserID(input.readUTF());
			}
			clientEventHandler.onUserAcceptTriageEvent(event);
		}
	}

	/**
	 * Slot 70: one int, in the same position as the imgNum sent by command 69.
	 */
	public class UploadImageUpdateReader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			UploadImageUpdate event = new UploadImageUpdate();
			event.setImgNum(input.readInt());
			clientEventHandler.onUploadImageUpdate(event);
		}
	}

	/**
	 * Slot 88 uses the array layout found throughout this class: a presence flag, an int count,
	 * then a flag before each element. For count 2 with element flags true and false, the result
	 * is [bean, null].
	 */
	public class SaveRecipeWesternUpdateReader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			SaveRecipeWesternUpdate event = new SaveRecipeWesternUpdate();
			if (input.readBoolean()) {
				// The count sizes the array before any element is read. A negative count throws
				// NegativeArraySizeException, which is not an IOException. A very large count
				// allocates the whole array up front.
				WesternDrugListBean[] westernDrugs = new WesternDrugListBean[input.readInt()];
				for (int i = 0; i < westernDrugs.length; i++) {
					if (input.readBoolean()) {
						westernDrugs[i] = new WesternDrugListBean();
						WesternDrugListBeanReader.read(westernDrugs[i], input);
					}
				}
				// Set only when the outer flag was true; otherwise the event keeps its constructor
				// default.
				event.setWesternDrugs(westernDrugs);
			}
			clientEventHandler.onSaveRecipeWesternUpdate(event);
		}
	}

	/**
	 * Slot 87: same array layout as slot 88, holding DrugListBean elements.
	 */
	public class SaveRecipeHerbsUpdateReader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			SaveRecipeHerbsUpdate event = new SaveRecipeHerbsUpdate();
			if (input.readBoolean()) {
				DrugListBean[] drugs = new DrugListBean[input.readInt()];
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

	/**
	 * Slot 105: one flagged phone number string.
	 */
	public class RequestPhoneNumVerifyUpdateReader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			RequestPhoneNumVerifyUpdate event = new RequestPhoneNumVerifyUpdate();
			if (input.readBoolean()) {
				event.setPhoneNum(input.readUTF());
			}
			clientEventHandler.onRequestPhoneNumVerifyUpdate(event);
		}
	}

	/**
	 * Slot 36: a flagged applyId, then a bare 8-byte long for time that is always present.
	 */
	public class ReceiveVisitUpdateReader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			ReceiveVisitUpdate event = new ReceiveVisitUpdate();
			if (input.readBoolean()) {
				event.setApplyId(input.readUTF());
			}
			event.setTime(input.readLong());
			clientEventHandler.onReceiveVisitUpdate(event);
		}
	}

	/**
	 * Slot 35: clientName, clientType int, msg, msgTime long, msgType int, in that order. With
	 * both strings null, the bytes after the id are 1 + 4 + 1 + 8 + 4 = 18.
	 */
	public class ReceiveChatMsgEventReader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			ReceiveChatMsgEvent event = new ReceiveChatMsgEvent();
			if (input.readBoolean()) {
				event.setClientName(input.readUTF());
			}
			event.setClientType(input.readInt());
			if (input.readBoolean()) {
				event.setMsg(input.readUTF());
			}
			event.setMsgTime(input.readLong());
			event.setMsgType(input.readInt());
			clientEventHandler.onReceiveChatMsgEvent(event);
		}
	}

	/**
	 * Slot 34: a flagged SimplePersonInfoBean, then a bare updateType int. The bean reader must
	 * consume exactly its own bytes, or updateType is read from the wrong place.
	 */
	public class QueuePersonUpdateReader implements IReader {
		@Override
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

	/**
	 * Slot 104: one flagged phone number, laid out the same as slot 105.
	 */
	public class PhoneValidateUpdateReader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			PhoneValidateUpdate event = new PhoneValidateUpdate();
			if (input.readBoolean()) {
				event.setPhoneNum(input.readUTF());
			}
			clientEventHandler.onPhoneValidateUpdate(event);
		}
	}

	/**
	 * Slot 90: one flagged recipeCode.
	 */
	public class InvalidRecipeWesternUpdateReader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			InvalidRecipeWesternUpdate event = new InvalidRecipeWesternUpdate();
			if (input.readBoolean()) {
				event.setRecipeCode(input.readUTF());
			}
			clientEventHandler.onInvalidRecipeWesternUpdate(event);
		}
	}

	/**
	 * Slot 89: one flagged recipeCode, laid out the same as slot 90.
	 */
	public class InvalidRecipeHerbsUpdateReader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			InvalidRecipeHerbsUpdate event = new InvalidRecipeHerbsUpdate();
			if (input.readBoolean()) {
				event.setRecipeCode(input.readUTF());
			}
			clientEventHandler.onInvalidRecipeHerbsUpdate(event);
		}
	}

	/**
	 * Slot 51: a clientType int, then a flagged draw string, the same order that command 49
	 * writes.
	 */
	public class HumanBodyDrawUpdateReader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			HumanBodyDrawUpdate event = new HumanBodyDrawUpdate();
			event.setClientType(input.readInt());
			if (input.readBoolean()) {
				event.setDrawData(input.readUTF());
			}
			clientEventHandler.onHumanBodyDrawUpdate(event);
		}
	}

	/**
	 * Slot 68: flagged guidance text, then a flagged CheckListBean array that is stored through
	 * setDrugs.
	 */
	public class HealthGuidanceUpdateReader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			HealthGuidanceUpdate event = new HealthGuidanceUpdate();
			if (input.readBoolean()) {
				event.setDoctorGuidance(input.readUTF());
			}
			if (input.readBoolean()) {
				CheckListBean[] drugs = new CheckListBean[input.readInt()];
				for (int i = 0; i < drugs.length; i++) {
					if (input.readBoolean()) {
						drugs[i] = new CheckListBean();
						CheckListBeanReader.read(drugs[i], input);
					}
				}
				event.setDrugs(drugs);
			}
			clientEventHandler.onHealthGuidanceUpdate(event);
		}
	}

	/**
	 * Slot 33: one flagged location string.
	 */
	public class GetUserLocationBackEventReader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			GetUserLocationBackEvent event = new GetUserLocationBackEvent();
			if (input.readBoolean()) {
				event.setLocationInfo(input.readUTF());
			}
			clientEventHandler.onGetUserLocationBackEvent(event);
		}
	}

	/**
	 * Slot 60: one flagged ExaminationBean, matching the body of command 59.
	 */
	public class ExaminationUpdateReader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			ExaminationUpdate event = new ExaminationUpdate();
			if (input.readBoolean()) {
				ExaminationBean info = new ExaminationBean();
				ExaminationBeanReader.read(info, input);
				event.setInfo(info);
			}
			clientEventHandler.onExaminationUpdate(event);
		}
	}

	/**
	 * Slot 57: one flagged drugAllergy string.
	 */
	public class DrugAllergyUpdateReader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			DrugAllergyUpdate event = new DrugAllergyUpdate();
			if (input.readBoolean()) {
				event.setDrugAllergy(input.readUTF());
			}
			clientEventHandler.onDrugAllergyUpdate(event);
		}
	}

	/**
	 * Slot 32: three flagged strings in the order applyDoctorData, applyID, triageDoctorData.
	 */
	public class DoctorTriageUserEventReader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			DoctorTriageUserEvent event = new DoctorTriageUserEvent();
			if (input.readBoolean()) {
				event.setApplyDoctorData(input.readUTF());
			}
			if (input.readBoolean()) {
				event.setApplyID(input.readUTF());
			}
			if (input.readBoolean()) {
				event.setTriageDoctorData(input.readUTF());
			}
			clientEventHandler.onDoctorTriageUserEvent(event);
		}
	}

	/**
	 * Slot 31: an empty push.
	 */
	public class DoctorStopVisitEventReader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			DoctorStopVisitEvent event = new DoctorStopVisitEvent();
			clientEventHandler.onDoctorStopVisitEvent(event);
		}
	}

	/**
	 * Slot 46: leaveInfo is read first, then status, the reverse of command 5's order.
	 */
	public class DoctorStatusUpdateReader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			DoctorStatusUpdate event = new DoctorStatusUpdate();
			if (input.readBoolean()) {
				event.setLeaveInfo(input.readUTF());
			}
			if (input.readBoolean()) {
				event.setStatus(input.readUTF());
			}
			clientEventHandler.onDoctorStatusUpdate(event);
		}
	}

	/**
	 * Slot 30: one flagged dataInfo string.
	 */
	public class DoctorSaveCaseHistoryInfoEventReader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			DoctorSaveCaseHistoryInfoEvent event = new DoctorSaveCaseHistoryInfoEvent();
			if (input.readBoolean()) {
				event.setDataInfo(input.readUTF());
			}
			clientEventHandler.onDoctorSaveCaseHistoryInfoEvent(event);
		}
	}

	/**
	 * Slot 29: one flagged dataInfo string, laid out the same as slot 30.
	 */
	public class DoctorSaveCaseAllergyInfoEventReader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			DoctorSaveCaseAllergyInfoEvent event = new DoctorSaveCaseAllergyInfoEvent();
			if (input.readBoolean()) {
				event.setDataInfo(input.readUTF());
			}
			clientEventHandler.onDoctorSaveCaseAllergyInfoEvent(event);
		}
	}

	/**
	 * Slot 98: an empty push.
	 */
	public class DoctorRejectTriageUpdateReader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			DoctorRejectTriageUpdate event = new DoctorRejectTriageUpdate();
			clientEventHandler.onDoctorRejectTriageUpdate(event);
		}
	}

	/**
	 * Slot 27: flagged doctorID, then flagged recipeData.
	 */
	public class DoctorInvalidWesternRecipeEventReader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			DoctorInvalidWesternRecipeEvent event = new DoctorInvalidWesternRecipeEvent();
			if (input.readBoolean()) {
				event.setDoctorID(input.readUTF());
			}
			if (input.readBoolean()) {
				event.setRecipeData(input.readUTF());
			}
			clientEventHandler.onDoctorInvalidWesternRecipeEvent(event);
		}
	}

	/**
	 * Slot 26: one flagged doctorID.
	 */
	public class DoctorGetLocationEventReader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			DoctorGetLocationEvent event = new DoctorGetLocationEvent();
			if (input.readBoolean()) {
				event.setDoctorID(input.readUTF());
			}
			clientEventHandler.onDoctorGetLocationEvent(event);
		}
	}

	/**
	 * Slot 25: one flagged userId.
	 */
	public class DoctorCancelApplyTriageEventReader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			DoctorCancelApplyTriageEvent event = new DoctorCancelApplyTriageEvent();
			if (input.readBoolean()) {
				event.setUserId(input.readUTF());
			}
			clientEventHandler.onDoctorCancelApplyTriageEvent(event);
		}
	}

	/**
	 * Slot 24: flagged auditRemark, then a bare auditState int, then flagged doctorName and
	 * recipeCode. auditState is always present, even when the strings are absent.
	 */
	public class DoctorAuditAssistRecipeEventReader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			DoctorAuditAssistRecipeEvent event = new DoctorAuditAssistRecipeEvent();
			if (input.readBoolean()) {
				event.setAuditRemark(input.readUTF());
			}
			event.setAuditState(input.readInt());
			if (input.readBoolean()) {
				event.setDoctorName(input.readUTF());
			}
			if (input.readBoolean()) {
				event.setRecipeCode(input.readUTF());
			}
			clientEventHandler.onDoctorAuditAssistRecipeEvent(event);
		}
	}

	/**
	 * Slot 23: one flagged applyMsg.
	 */
	public class DoctorApplyTriageToUserEventReader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			DoctorApplyTriageToUserEvent event = new DoctorApplyTriageToUserEvent();
			if (input.readBoolean()) {
				event.setApplyMsg(input.readUTF());
			}
			clientEventHandler.onDoctorApplyTriageToUserEvent(event);
		}
	}

	/**
	 * Slot 21: five flagged strings in a fixed order. applyTime travels as text, not as a long.
	 */
	public class DoctorApplyAssistRecipeEventReader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			DoctorApplyAssistRecipeEvent event = new DoctorApplyAssistRecipeEvent();
			if (input.readBoolean()) {
				event.setApplyTime(input.readUTF());
			}
			if (input.readBoolean()) {
				event.setAssistInfo(input.readUTF());
			}
			if (input.readBoolean()) {
				event.setDrugList(input.readUTF());
			}
			if (input.readBoolean()) {
				event.setPersonInfo(input.readUTF());
			}
			if (input.readBoolean()) {
				event.setRecipeCode(input.readUTF());
			}
			clientEventHandler.onDoctorApplyAssistRecipeEvent(event);
		}
	}

	/**
	 * Slot 20: flagged doctorID, then flagged recipeData, laid out the same as slots 19 and 27.
	 */
	public class DoctorAddWesternRecipeEventReader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			DoctorAddWesternRecipeEvent event = new DoctorAddWesternRecipeEvent();
			if (input.readBoolean()) {
				event.setDoctorID(input.readUTF());
			}
			if (input.readBoolean()) {
				event.setRecipeData(input.readUTF());
			}
			clientEventHandler.onDoctorAddWesternRecipeEvent(event);
		}
	}

	/**
	 * Slot 19: flagged doctorID, then flagged recipeData.
	 */
	public class DoctorAddHerbsRecipeEventReader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			DoctorAddHerbsRecipeEvent event = new DoctorAddHerbsRecipeEvent();
			if (input.readBoolean()) {
				event.setDoctorID(input.readUTF());
			}
			if (input.readBoolean()) {
				event.setRecipeData(input.readUTF());
			}
			clientEventHandler.onDoctorAddHerbsRecipeEvent(event);
		}
	}

	/**
	 * Slot 97: an empty push.
	 */
	public class DoctorAcceptTriageUpdateReader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			DoctorAcceptTriageUpdate event = new DoctorAcceptTriageUpdate();
			clientEventHandler.onDoctorAcceptTriageUpdate(event);
		}
	}

	/**
	 * Slot 16: one reason int. It is dispatched like any other frame; eventDispath does not stop
	 * reading because of it.
	 */
	public class DisconnectEventReader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			DisconnectEvent event = new DisconnectEvent();
			event.setReason(input.readInt());
			clientEventHandler.onDisconnectEvent(event);
		}
	}

	/**
	 * Slot 56: a flagged DiagnoseBean, then a bare clear boolean, the same layout that command 54
	 * sends.
	 */
	public class DiagnoseUpdateReader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			DiagnoseUpdate event = new DiagnoseUpdate();
			if (input.readBoolean()) {
				DiagnoseBean diagnose = new DiagnoseBean();
				DiagnoseBeanReader.read(diagnose, input);
				event.setDiagnose(diagnose);
			}
			event.setClear(input.readBoolean());
			clientEventHandler.onDiagnoseUpdate(event);
		}
	}

	/**
	 * Slot 15: one clientType int.
	 */
	public class ClientOpenHumanBodyEventReader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			ClientOpenHumanBodyEvent event = new ClientOpenHumanBodyEvent();
			event.setClientType(input.readInt());
			clientEventHandler.onClientOpenHumanBodyEvent(event);
		}
	}

	/**
	 * Slot 66: flagged docAdvise, then a flagged CheckListBean array.
	 */
	public class CheckListUpdateReader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			CheckListUpdate event = new CheckListUpdate();
			if (input.readBoolean()) {
				event.setDocAdvise(input.readUTF());
			}
			if (input.readBoolean()) {
				CheckListBean[] checks = new CheckListBean[input.readInt()];
				for (int i = 0; i < checks.length; i++) {
					if (input.readBoolean()) {
						checks[i] = new CheckListBean();
						CheckListBeanReader.read(checks[i], input);
					}
				}
				event.setChecks(checks);
			}
			clientEventHandler.onCheckListUpdate(event);
		}
	}

	/**
	 * Slot 95: one changeType int.
	 */
	public class ChangeSoundsVideoUpdateReader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			ChangeSoundsVideoUpdate event = new ChangeSoundsVideoUpdate();
			event.setChangeType(input.readInt());
			clientEventHandler.onChangeSoundsVideoUpdate(event);
		}
	}

	/**
	 * Slot 48: a flagged info string first, then the infoType int.
	 */
	public class CaseHistoryInfoUpdateReader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			CaseHistoryInfoUpdate event = new CaseHistoryInfoUpdate();
			if (input.readBoolean()) {
				event.setInfo(input.readUTF());
			}
			event.setInfoType(input.readInt());
			clientEventHandler.onCaseHistoryInfoUpdate(event);
		}
	}

	/**
	 * Slot 84: flagged applyMsg, flagged SimpleDoctorBean, a bare long msgTime, then a flagged
	 * SimplePersonInfoBean. The bare long sits between two beans, so each bean reader must consume
	 * exactly its own bytes.
	 */
	public class ApplyTriageUpdateReader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			ApplyTriageUpdate event = new ApplyTriageUpdate();
			if (input.readBoolean()) {
				event.setApplyMsg(input.readUTF());
			}
			if (input.readBoolean()) {
				SimpleDoctorBean doctorInfo = new SimpleDoctorBean();
				SimpleDoctorBeanReader.read(doctorInfo, input);
				event.setDoctorInfo(doctorInfo);
			}
			event.setMsgTime(input.readLong());
			if (input.readBoolean()) {
				SimplePersonInfoBean personInfo = new SimplePersonInfoBean();
				SimplePersonInfoBeanReader.read(personInfo, input);
				event.setPersonInfo(personInfo);
			}
			clientEventHandler.onApplyTriageUpdate(event);
		}
	}

	/**
	 * Slot 53: illHistory, mainDiag, pastHistory, each flagged.
	 */
	public class AllCaseHistoryInfoUpdateReader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			AllCaseHistoryInfoUpdate event = new AllCaseHistoryInfoUpdate();
			if (input.readBoolean()) {
				event.setIllHistory(input.readUTF());
			}
			if (input.readBoolean()) {
				event.setMainDiag(input.readUTF());
			}
			if (input.readBoolean()) {
				event.setPastHistory(input.readUTF());
			}
			clientEventHandler.onAllCaseHistoryInfoUpdate(event);
		}
	}

	/**
	 * Slot 9: the common response part first, then a flagged serverVersion.
	 */
	public class Visit_version_Reader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			VersionResponse res = new VersionResponse();
			// ControllerResponse.read consumes the part shared by replies. Reply-specific fields
			// must come after it in the frame.
			ControllerResponse.read(res, input);
			if (input.readBoolean()) {
				res.setServerVersion(input.readUTF());
			}
			clientEventHandler.onVisitVersionRes(res);
		}
	}

	/**
	 * Slot 103: the common response part only.
	 */
	public class Visit_userSubmitPhoneCaptcha_Reader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, input);
			clientEventHandler.onVisitUserSubmitPhoneCaptchaRes(res);
		}
	}

	/**
	 * Slot 8: the common response part only.
	 */
	public class Visit_userStopVisit_Reader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, input);
			clientEventHandler.onVisitUserStopVisitRes(res);
		}
	}

	/**
	 * Slot 7: the common response part only.
	 */
	public class Visit_userStopLineUp_Reader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, input);
			clientEventHandler.onVisitUserStopLineUpRes(res);
		}
	}

	/**
	 * Slot 6: after the common part, a bare waitNum int that is always present.
	 */
	public class Visit_userLogin_Reader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			UserLoginResponse res = new UserLoginResponse();
			ControllerResponse.read(res, input);
			res.setWaitNum(input.readInt());
			clientEventHandler.onVisitUserLoginRes(res);
		}
	}

	/**
	 * Slot 99: the common response part only.
	 */
	public class Visit_updateWithoutRecipe_Reader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, input);
			clientEventHandler.onVisitUpdateWithoutRecipeRes(res);
		}
	}

	/**
	 * Slot 67: the common response part only.
	 */
	public class Visit_updateHealthGuidance_Reader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, input);
			clientEventHandler.onVisitUpdateHealthGuidanceRes(res);
		}
	}

	/**
	 * Slot 55: the common response part only.
	 */
	public class Visit_updateDrugAllergy_Reader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, input);
			clientEventHandler.onVisitUpdateDrugAllergyRes(res);
		}
	}

	/**
	 * Slot 5: the common response part only.
	 */
	public class Visit_updateDoctorStatus_Reader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, input);
			clientEventHandler.onVisitUpdateDoctorStatusRes(res);
		}
	}

	/**
	 * Slot 65: the common response part only.
	 */
	public class Visit_updateCheckList_Reader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, input);
			clientEventHandler.onVisitUpdateCheckListRes(res);
		}
	}

	/**
	 * Slot 47: the common response part only.
	 */
	public class Visit_updateCaseHistoryInfo_Reader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, input);
			clientEventHandler.onVisitUpdateCaseHistoryInfoRes(res);
		}
	}

	/**
	 * Slot 52: the common response part only.
	 */
	public class Visit_updateAllCaseHistoryInfo_Reader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, input);
			clientEventHandler.onVisitUpdateAllCaseHistoryInfoRes(res);
		}
	}

	/**
	 * Slot 80: the common part, then an optional templateCode.
	 */
	public class Visit_saveTemplateRecipeWestern_Reader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			SaveTemplateRecipeWesternResponse res = new SaveTemplateRecipeWesternResponse();
			ControllerResponse.read(res, input);
			if (input.readBoolean()) {
				res.setTemplateCode(input.readUTF());
			}
			clientEventHandler.onVisitSaveTemplateRecipeWesternRes(res);
		}
	}

	/**
	 * Slot 76: the common part, then an optional templateCode.
	 */
	public class Visit_saveTemplateRecipeHerbs_Reader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			SaveTemplateRecipeHerbsResponse res = new SaveTemplateRecipeHerbsResponse();
			ControllerResponse.read(res, input);
			if (input.readBoolean()) {
				res.setTemplateCode(input.readUTF());
			}
			clientEventHandler.onVisitSaveTemplateRecipeHerbsRes(res);
		}
	}

	/**
	 * Slot 63: the common part, then an optional templateCode.
	 */
	public class Visit_saveTemplateHealthGuidance_Reader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			TemplateHealthGuidanceResponse res = new TemplateHealthGuidanceResponse();
			ControllerResponse.read(res, input);
			if (input.readBoolean()) {
				res.setTemplateCode(input.readUTF());
			}
			clientEventHandler.onVisitSaveTemplateHealthGuidanceRes(res);
		}
	}

	/**
	 * Slot 86: the common part, a flagged recipeCode, then a bare long recipeDate that is present
	 * even when the code is absent.
	 */
	public class Visit_saveRecipeWestern_Reader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			SaveRecipeWesternResponse res = new SaveRecipeWesternResponse();
			ControllerResponse.read(res, input);
			if (input.readBoolean()) {
				res.setRecipeCode(input.readUTF());
			}
			res.setRecipeDate(input.readLong());
			clientEventHandler.onVisitSaveRecipeWesternRes(res);
		}
	}

	/**
	 * Slot 75: the same layout as slot 86, for the herbs recipe.
	 */
	public class Visit_saveRecipeHerbs_Reader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			SaveRecipeHerbsResponse res = new SaveRecipeHerbsResponse();
			ControllerResponse.read(res, input);
			if (input.readBoolean()) {
				res.setRecipeCode(input.readUTF());
			}
			res.setRecipeDate(input.readLong());
			clientEventHandler.onVisitSaveRecipeHerbsRes(res);
		}
	}

	/**
	 * Slot 79: the common response part only.
	 */
	public class Visit_saveOftenWestern_Reader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, input);
			clientEventHandler.onVisitSaveOftenWesternRes(res);
		}
	}

	/**
	 * Slot 74: the common response part only.
	 */
	public class Visit_saveOftenHerbs_Reader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, input);
			clientEventHandler.onVisitSaveOftenHerbsRes(res);
		}
	}

	/**
	 * Slot 59: the common response part only.
	 */
	public class Visit_saveExamination_Reader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, input);
			clientEventHandler.onVisitSaveExaminationRes(res);
		}
	}

	/**
	 * Slot 54: the common response part only.
	 */
	public class Visit_saveDiagnose_Reader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, input);
			clientEventHandler.onVisitSaveDiagnoseRes(res);
		}
	}

	/**
	 * Slot 102: the common response part only.
	 */
	public class Visit_requestPhoneNumVerify_Reader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, input);
			clientEventHandler.onVisitRequestPhoneNumVerifyRes(res);
		}
	}

	/**
	 * Slot 83: the common response part only.
	 */
	public class Visit_rejectTriage_Reader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, input);
			clientEventHandler.onVisitRejectTriageRes(res);
		}
	}

	/**
	 * Slot 94: the common response part only.
	 */
	public class Visit_rejectApplyTriageFromUser_Reader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, input);
			clientEventHandler.onVisitRejectApplyTriageFromUserRes(res);
		}
	}

	/**
	 * Slot 4: the common part, then a flagged PersonInfoBean.
	 */
	public class Visit_receiveVisit_Reader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			ReceiveVisitResponse res = new ReceiveVisitResponse();
			ControllerResponse.read(res, input);
			if (input.readBoolean()) {
				PersonInfoBean personInfo = new PersonInfoBean();
				PersonInfoBeanReader.read(personInfo, input);
				res.setPersonInfo(personInfo);
			}
			clientEventHandler.onVisitReceiveVisitRes(res);
		}
	}

	/**
	 * Slot 50: the common response part only.
	 */
	public class Visit_openHumanBody_Reader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, input);
			clientEventHandler.onVisitOpenHumanBodyRes(res);
		}
	}

	/**
	 * Slot 85: the common response part only.
	 */
	public class Visit_invalidRecipeWestern_Reader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, input);
			clientEventHandler.onVisitInvalidRecipeWesternRes(res);
		}
	}

	/**
	 * Slot 73: the common response part only.
	 */
	public class Visit_invalidRecipeHerbs_Reader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, input);
			clientEventHandler.onVisitInvalidRecipeHerbsRes(res);
		}
	}

	/**
	 * Slot 61: the common part, then a flagged ExaminationBean array whose entries may be null.
	 */
	public class Visit_getexaminationList_Reader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			ExaminationListResponse res = new ExaminationListResponse();
			ControllerResponse.read(res, input);
			if (input.readBoolean()) {
				ExaminationBean[] examinations = new ExaminationBean[input.readInt()];
				for (int i = 0; i < examinations.length; i++) {
					if (input.readBoolean()) {
						examinations[i] = new ExaminationBean();
						ExaminationBeanReader.read(examinations[i], input);
					}
				}
				res.setExaminations(examinations);
			}
			clientEventHandler.onVisitGetexaminationListRes(res);
		}
	}

	/**
	 * Slot 64: the common part, then a flagged SimpleDoctorBean array.
	 */
	public class Visit_getDoctorList_Reader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			DoctorListResponse res = new DoctorListResponse();
			ControllerResponse.read(res, input);
			if (input.readBoolean()) {
				SimpleDoctorBean[] doctorList = new SimpleDoctorBean[input.readInt()];
				for (int i = 0; i < doctorList.length; i++) {
					if (input.readBoolean()) {
						doctorList[i] = new SimpleDoctorBean();
						SimpleDoctorBeanReader.read(doctorList[i], input);
					}
				}
				res.setDoctorList(doctorList);
			}
			clientEventHandler.onVisitGetDoctorListRes(res);
		}
	}

	/**
	 * Slot 101: typed as ChatMsgResponse but filled only by the common response part.
	 */
	public class Visit_getChatMsgData_Reader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			ChatMsgResponse res = new ChatMsgResponse();
			ControllerResponse.read(res, input);
			clientEventHandler.onVisitGetChatMsgDataRes(res);
		}
	}

	/**
	 * Slot 58: the common part, then a flagged CaseHistoryBean array.
	 */
	public class Visit_getCaseHistoryList_Reader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			CaseHistoryListResponse res = new CaseHistoryListResponse();
			ControllerResponse.read(res, input);
			if (input.readBoolean()) {
				CaseHistoryBean[] caseHistorys = new CaseHistoryBean[input.readInt()];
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

	/**
	 * Slot 106: the common response part only.
	 */
	public class Visit_gainPhoneCaptcha_Reader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, input);
			clientEventHandler.onVisitGainPhoneCaptchaRes(res);
		}
	}

	/**
	 * Slot 49: the common response part only.
	 */
	public class Visit_draw_Reader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, input);
			clientEventHandler.onVisitDrawRes(res);
		}
	}

	/**
	 * Slot 3: the common response part only.
	 */
	public class Visit_doctorStopVisit_Reader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, input);
			clientEventHandler.onVisitDoctorStopVisitRes(res);
		}
	}

	/**
	 * Slot 2, in this order: flagged DoctorInfoBean, flagged roomId, a bare long serverTime, then
	 * three flagged arrays (HistoryVisitBean, String, TemplateDiagnoseBean). Each element reader
	 * must consume exactly its own bytes, or every later field shifts.
	 */
	public class Visit_doctorLogin_Reader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			DoctorLoginResponse res = new DoctorLoginResponse();
			ControllerResponse.read(res, input);
			if (input.readBoolean()) {
				DoctorInfoBean doctorInfo = new DoctorInfoBean();
				DoctorInfoBeanReader.read(doctorInfo, input);
				res.setDoctorInfo(doctorInfo);
			}
			if (input.readBoolean()) {
				res.setRoomId(input.readUTF());
			}
			res.setServerTime(input.readLong());
			if (input.readBoolean()) {
				HistoryVisitBean[] historyVisitList = new HistoryVisitBean[input.readInt()];
				for (int i = 0; i < historyVisitList.length; i++) {
					if (input.readBoolean()) {
						historyVisitList[i] = new HistoryVisitBean();
						HistoryVisitBeanReader.read(historyVisitList[i], input);
					}
				}
				res.setHistoryVisitList(historyVisitList);
			}
			if (input.readBoolean()) {
				// Strings use the same array layout. An element whose flag is false stays null in
				// the array.
				String[] leaveInfos = new String[input.readInt()];
				for (int i = 0; i < leaveInfos.length; i++) {
					if (input.readBoolean()) {
						leaveInfos[i] = input.readUTF();
					}
				}
				res.setLeaveInfos(leaveInfos);
			}
			if (input.readBoolean()) {
				TemplateDiagnoseBean[] templateDiagnoses = new TemplateDiagnoseBean[input.readInt()];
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

	/**
	 * Slot 78: the common response part only.
	 */
	public class Visit_delTemplateRecipeWestern_Reader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, input);
			clientEventHandler.onVisitDelTemplateRecipeWesternRes(res);
		}
	}

	/**
	 * Slot 72: the common response part only.
	 */
	public class Visit_delTemplateRecipeHerbs_Reader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, input);
			clientEventHandler.onVisitDelTemplateRecipeHerbsRes(res);
		}
	}

	/**
	 * Slot 62: the common response part only.
	 */
	public class Visit_delTemplateHealthGuidance_Reader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, input);
			clientEventHandler.onVisitDelTemplateHealthGuidanceRes(res);
		}
	}

	/**
	 * Slot 77: the common response part only.
	 */
	public class Visit_delOftenWestern_Reader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, input);
			clientEventHandler.onVisitDelOftenWesternRes(res);
		}
	}

	/**
	 * Slot 71: the common response part only.
	 */
	public class Visit_delOftenHerbs_Reader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, input);
			clientEventHandler.onVisitDelOftenHerbsRes(res);
		}
	}

	/**
	 * Slot 1: the common response part only.
	 */
	public class Visit_connectHand_Reader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, input);
			clientEventHandler.onVisitConnectHandRes(res);
		}
	}

	/**
	 * Slot 0: the common response part only.
	 */
	public class Visit_chat_Reader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, input);
			clientEventHandler.onVisitChatRes(res);
		}
	}

	/**
	 * Slot 93: the common response part only.
	 */
	public class Visit_changeSoundsVideo_Reader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, input);
			clientEventHandler.onVisitChangeSoundsVideoRes(res);
		}
	}

	/**
	 * Slot 92: the common response part only.
	 */
	public class Visit_cancelApplyTriage_Reader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, input);
			clientEventHandler.onVisitCancelApplyTriageRes(res);
		}
	}

	/**
	 * Slot 82: the common response part only.
	 */
	public class Visit_applyTriage_Reader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, input);
			clientEventHandler.onVisitApplyTriageRes(res);
		}
	}

	/**
	 * Slot 69: the common response part only.
	 */
	public class Visit_addUploadImage_Reader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, input);
			clientEventHandler.onVisitAddUploadImageRes(res);
		}
	}

	/**
	 * Slot 91: the common response part only.
	 */
	public class Visit_acceptTriageFromUser_Reader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, input);
			clientEventHandler.onVisitAcceptTriageFromUserRes(res);
		}
	}

	/**
	 * Slot 81: the common part, then an optional newApplyId.
	 */
	public class Visit_acceptTriage_Reader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			AcceptTriageResponse res = new AcceptTriageResponse();
			ControllerResponse.read(res, input);
			if (input.readBoolean()) {
				res.setNewApplyId(input.readUTF());
			}
			clientEventHandler.onVisitAcceptTriageRes(res);
		}
	}

	/**
	 * Slot 113: the common part, then a flagged RecipeDrugWesternBean array.
	 */
	public class Data_getWesternRecipeInfo_Reader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			WesternRecipeInfoResponse res = new WesternRecipeInfoResponse();
			ControllerResponse.read(res, input);
			if (input.readBoolean()) {
				RecipeDrugWesternBean[] recipeDrugWesternBeans = new RecipeDrugWesternBean[input.readInt()];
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

	/**
	 * Slot 111: the common part, then a flagged WesternDrugBean array. Slots 108 to 111 share this
	 * layout and differ only in the callback.
	 */
	public class Data_getWesternDrugListByValue_Reader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			WesternDrugListResponse res = new WesternDrugListResponse();
			ControllerResponse.read(res, input);
			if (input.readBoolean()) {
				WesternDrugBean[] westernDrugBeans = new WesternDrugBean[input.readInt()];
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

	/**
	 * Slot 110: the WesternDrugBean array layout, delivered to the by-key callback.
	 */
	public class Data_getWesternDrugListByKey_Reader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			WesternDrugListResponse res = new WesternDrugListResponse();
			ControllerResponse.read(res, input);
			if (input.readBoolean()) {
				WesternDrugBean[] westernDrugBeans = new WesternDrugBean[input.readInt()];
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

	/**
	 * Slot 109: the WesternDrugBean array layout, delivered to the by-code callback.
	 */
	public class Data_getWesternDrugListByCode_Reader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			WesternDrugListResponse res = new WesternDrugListResponse();
			ControllerResponse.read(res, input);
			if (input.readBoolean()) {
				WesternDrugBean[] westernDrugBeans = new WesternDrugBean[input.readInt()];
				for (int i = 0; i < westernDrugBeans.length; i++) {
					if (input.readBoolean()) {
						westernDrugBeans[i] = new WesternDrugBean();
						WesternDrugBeanReader.read(westernDrugBeans[i], input);
					}
				}
				res.setWesternDrugBeans(westernDrugBeans);
			}
			clientEventHandler.onDataGetWesternDrugListByCodeRes(res);
		}
	}

	/**
	 * Slot 108: the WesternDrugBean array layout, delivered to the by-category callback.
	 */
	public class Data_getWesternDrugListByCategory_Reader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			WesternDrugListResponse res = new WesternDrugListResponse();
			ControllerResponse.read(res, input);
			if (input.readBoolean()) {
				WesternDrugBean[] westernDrugBeans = new WesternDrugBean[input.readInt()];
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

	/**
	 * Slot 112: the common part, then a flagged RecipeWesternBean array.
	 */
	public class Data_getRecipeWesternHistory_Reader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			RecipeWesternListResponse res = new RecipeWesternListResponse();
			ControllerResponse.read(res, input);
			if (input.readBoolean()) {
				RecipeWesternBean[] recipeWesternBeans = new RecipeWesternBean[input.readInt()];
				for (int i = 0; i < recipeWesternBeans.length; i++) {
					if (input.readBoolean()) {
						recipeWesternBeans[i] = new RecipeWesternBean();
						RecipeWesternBeanReader.read(recipeWesternBeans[i], input);
					}
				}
				res.setRecipeWesternBeans(recipeWesternBeans);
			}
			clientEventHandler.onDataGetRecipeWesternHistoryRes(res);
		}
	}

	/**
	 * Slot 107: the common part, then a flagged PharmCategoryBean array.
	 */
	public class Data_getDrugCategory_Reader implements IReader {
		@Override
		public void read(DataInputStream input) throws IOException {
			DrugCategoryResponse res = new DrugCategoryResponse();
			ControllerResponse.read(res, input);
			if (input.readBoolean()) {
				PharmCategoryBean[] pharmCategoryBeans = new PharmCategoryBean[input.readInt()];
				for (int i = 0; i < pharmCategoryBeans.length; i++) {
					if (input.readBoolean()) {
						pharmCategoryBeans[i] = new PharmCategoryBean();
						PharmCategoryBeanReader.read(pharmCategoryBeans[i], input);
					}
				}
				res.setPharmCategoryBeans(pharmCategoryBeans);
			}
			clientEventHandler.onDataGetDrugCategoryRes(res);
		}
	}
}

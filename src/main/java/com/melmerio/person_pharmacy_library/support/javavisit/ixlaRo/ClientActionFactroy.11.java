package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo;
import com.melmerio.core.request.socket.ControllerResponse;
import com.melmerio.core.request.socket.IReader;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader.CpisErrorMsgBeanReader;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader.FMSDoctorBeanReader;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader.FMSUserBeanReader;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader.FullHerbsRecipeBeanReader;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader.FullWesternRecipeBeanReader;
import com.melmerio.person_pharmacy_library.support.javavisit.common.controller.common.CommonResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.DoctorClientDataResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.FMSChatResponse;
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
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.TrueStopVisitResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.UniquekeyResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.UpdateAccountResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.UpdateCaseHistoryInfoResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.CpisErrorMsgBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSDoctorBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSUserBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FullHerbsRecipeBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FullWesternRecipeBean;
import java.io.DataInputStream;
import java.io.IOException;

// Inner reader classes that parse FMS server responses from a DataInputStream and pass the
// results to the client event handler.
public class ClientActionFactroy {
	/**
	 * This handler is shared by every reader created from this instance. The readers are inner,
	 * non-static classes, so each one is constructed through an instance of this class.
	 */
	private final IClientEventHandler clientEventHandler;

	/*
	 * Fms_requestPhoneCaptcha_Reader
	 */
	public class Fms_requestPhoneCaptcha_Reader implements IReader {

		/**
		 * Every reader below follows one pattern. First it reads the common header with
		 * ControllerResponse.read, then any reader-specific fields in the exact order the server
		 * wrote them, and only then it notifies the handler. If the stream ends or fails partway,
		 * read throws IOException before the handler call, so the handler never receives a
		 * half-filled response.
		 */
		@Override
		public void read(DataInputStream input) throws IOException {
			final CommonResponse res = new CommonResponse();
			// This reader reads nothing after the header. Any bytes the server sends after it are
			// left in the stream for whatever reads next.
			ControllerResponse.read(res, input);
			clientEventHandler.onFmsRequestPhoneCaptchaRes(res);
		}
	}

	/*
	 * Fms_requestPhoneNumVerify_Reader
	 */
	public class Fms_requestPhoneNumVerify_Reader implements IReader {

		@Override
		public void read(DataInputStream input) throws IOException {
			final CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, input);
			clientEventHandler.onFmsRequestPhoneNumVerifyRes(res);
		}
	}

	/*
	 * Fms_requestPhoneNumVerifyBackHand_Reader
	 */
	public class Fms_requestPhoneNumVerifyBackHand_Reader implements IReader {

		@Override
		public void read(DataInputStream input) throws IOException {
			final CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, input);
			clientEventHandler.onFmsRequestPhoneNumVerifyBackHandRes(res);
		}
	}

	/*
	 * Fms_requestStartInstantVisit_Reader
	 */
	public class Fms_requestStartInstantVisit_Reader implements IReader {

		@Override
		public void read(DataInputStream input) throws IOException {
			final CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, input);
			clientEventHandler.onFmsRequestStartInstantVisitRes(res);
		}
	}

	/*
	 * Fms_resetWaitVisits_Reader
	 */
	public class Fms_resetWaitVisits_Reader implements IReader {

		@Override
		public void read(DataInputStream input) throws IOException {
			final CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, input);
			clientEventHandler.onFmsResetWaitVisitsRes(res);
		}
	}

	/*
	 * Fms_safeExit_Reader
	 */
	public class Fms_safeExit_Reader implements IReader {

		@Override
		public void read(DataInputStream input) throws IOException {
			final CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, input);
			clientEventHandler.onFmsSafeExitRes(res);
		}
	}

	/*
	 * Fms_saveCaseAllergyInfo_Reader
	 */
	public class Fms_saveCaseAllergyInfo_Reader implements IReader {

		@Override
		public void read(DataInputStream input) throws IOException {
			final CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, input);
			clientEventHandler.onFmsSaveCaseAllergyInfoRes(res);
		}
	}

	/*
	 * Fms_saveCrbCard_Reader
	 */
	public class Fms_saveCrbCard_Reader implements IReader {

		@Override
		public void read(DataInputStream input) throws IOException {
			final CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, input);
			clientEventHandler.onFmsSaveCrbCardRes(res);
		}
	}

	/*
	 * Fms_saveDiagnose_Reader
	 */
	public class Fms_saveDiagnose_Reader implements IReader {

		@Override
		public void read(DataInputStream input) throws IOException {
			final CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, input);
			clientEventHandler.onFmsSaveDiagnoseRes(res);
		}
	}

	/*
	 * Fms_saveDiagnoseNew_Reader
	 */
	public class Fms_saveDiagnoseNew_Reader implements IReader {

		@Override
		public void read(DataInputStream input) throws IOException {
			final CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, input);
			clientEventHandler.onFmsSaveDiagnoseNewRes(res);
		}
	}

	/* 
	 * Fms_saveExamination_Reader
	 */
	public class Fms_saveExamination_Reader implements IReader {

		@Override
		public void read(DataInputStream input) throws IOException {
			final CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, input);
			clientEventHandler.onFmsSaveExaminationRes(res);
		}
	}

	/* 
	 * Fms_saveExaminationNew_Reader
	 */
	public class Fms_saveExaminationNew_Reader implements IReader {

		@Override
		public void read(DataInputStream input) throws IOException {
			// Unlike Fms_saveExamination_Reader, this fills a SaveExaminationResponse, yet it
			// still reads only the common header and no extra fields.
			final SaveExaminationResponse res = new SaveExaminationResponse();
			ControllerResponse.read(res, input);
			clientEventHandler.onFmsSaveExaminationNewRes(res);
		}
	}

	/* 
	 * Fms_saveHealthGuidance_Reader
	 */
	public class Fms_saveHealthGuidance_Reader implements IReader {

		@Override
		public void read(DataInputStream input) throws IOException {
			final CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, input);
			clientEventHandler.onFmsSaveHealthGuidanceRes(res);
		}
	}

	/* 
	 * Fms_saveHealthGuidanceNew_Reader
	 */
	public class Fms_saveHealthGuidanceNew_Reader implements IReader {

		@Override
		public void read(DataInputStream input) throws IOException {
			// The only extra field is an optional array of guidance strings, which follows the
			// common header.
			final SaveHealthGuidanceResponse res = new SaveHealthGuidanceResponse();
			ControllerResponse.read(res, input);
			// Presence flag for the whole array. When it is false, no count follows and
			// setGuidances is never called, so the response keeps whatever the field held. This is
			// not the same as an empty array.
			if (input.readBoolean()) {
				// The count comes straight from the stream as a 4-byte big-endian int. A count of
				// 0 yields an empty but present array. A negative count throws
				// NegativeArraySizeException. A very large count allocates that many slots before
				// any element is read.
				final String[] guidances = new String[input.readInt()];
				for (int i = 0; i < guidances.length; i++) {
					// Each element carries its own presence flag, and a false flag leaves that
					// slot null. A count of 3 with flags true, false, true gives [s0, null, s2].
					// readUTF reads a 2-byte length, then that many bytes of modified UTF-8.
					if (input.readBoolean()) {
						guidances[i] = input.readUTF();
					}
				}
				// At this point the array may hold null slots wherever an element flag was false.
				res.setGuidances(guidances);
			}
			clientEventHandler.onFmsSaveHealthGuidanceNewRes(res);
		}
	}

	/* 
	 * Fms_saveHerbsRecipe_Reader
	 */
	public class Fms_saveHerbsRecipe_Reader implements IReader {

		@Override
		public void read(DataInputStream input) throws IOException {
			final SaveHerbsRecipeResponse res = new SaveHerbsRecipeResponse();
			ControllerResponse.read(res, input);
			// FullHerbsRecipeBeanReader must consume exactly the bean's bytes. Otherwise the
			// dayRecipe int below is taken from the wrong offset.
			if (input.readBoolean()) {
				final FullHerbsRecipeBean bean = new FullHerbsRecipeBean();
				FullHerbsRecipeBeanReader.read(bean, input);
				res.setBean(bean);
			}
			// This is read whether or not the bean was present. It has no presence flag, so these
			// 4 bytes are always expected.
			res.setDayRecipe(input.readInt());
			clientEventHandler.onFmsSaveHerbsRecipeRes(res);
		}
	}

	/*
	 * Fms_saveInpatientProposal_Reader
	 */
	public class Fms_saveInpatientProposal_Reader implements IReader {

		@Override
		public void read(DataInputStream input) throws IOException {
			// This reader fills a SaveInpatientProposalResponse, yet it reads only the common
			// header, like the CommonResponse readers.
			final SaveInpatientProposalResponse res = new SaveInpatientProposalResponse();
			ControllerResponse.read(res, input);
			clientEventHandler.onFmsSaveInpatientProposalRes(res);
		}
	}

	/*
	 * Fms_saveOftenHerbs_Reader
	 */
	public class Fms_saveOftenHerbs_Reader implements IReader {

		@Override
		public void read(DataInputStream input) throws IOException {
			final UniquekeyResponse res = new UniquekeyResponse();
			ControllerResponse.read(res, input);
			// This is an optional string. A false flag leaves code unset rather than setting an
			// empty string, and no length bytes follow.
			if (input.readBoolean()) {
				res.setCode(input.readUTF());
			}
			clientEventHandler.onFmsSaveOftenHerbsRes(res);
		}
	}

	/*
	 * Fms_saveOrUpdateApplyBultrasound_Reader
	 */
	public class Fms_saveOrUpdateApplyBultrasound_Reader implements IReader {

		@Override
		public void read(DataInputStream input) throws IOException {
			final SaveOrUpdateApplyBResponse res = new SaveOrUpdateApplyBResponse();
			ControllerResponse.read(res, input);
			// When the flag is false, serialNo is never set and nothing more is read for this
			// response.
			if (input.readBoolean()) {
				res.setSerialNo(input.readUTF());
			}
			clientEventHandler.onFmsSaveOrUpdateApplyBultrasoundRes(res);
		}
	}

	/*
	 * Fms_saveOrUpdateApplyEcg_Reader
	 */
	public class Fms_saveOrUpdateApplyEcg_Reader implements IReader {

		@Override
		public void read(DataInputStream input) throws IOException {
			final SaveOrUpdateApplyEcgResponse res = new SaveOrUpdateApplyEcgResponse();
			ControllerResponse.read(res, input);
			if (input.readBoolean()) {
				res.setSerialNo(input.readUTF());
			}
			clientEventHandler.onFmsSaveOrUpdateApplyEcgRes(res);
		}
	}

	/*
	 * Fms_saveTemplateHealthGuidance_Reader
	 */
	public class Fms_saveTemplateHealthGuidance_Reader implements IReader {

		@Override
		public void read(DataInputStream input) throws IOException {
			final SaveTHealthGuidanceResponse res = new SaveTHealthGuidanceResponse();
			ControllerResponse.read(res, input);
			// When the flag is false, templateCode stays unset and no string bytes are expected.
			if (input.readBoolean()) {
				res.setTemplateCode(input.readUTF());
			}
			clientEventHandler.onFmsSaveTemplateHealthGuidanceRes(res);
		}
	}

	/*
	 * Fms_saveTemplateRecipeHerbs_Reader
	 */
	public class Fms_saveTemplateRecipeHerbs_Reader implements IReader {

		@Override
		public void read(DataInputStream input) throws IOException {
			final UniquekeyResponse res = new UniquekeyResponse();
			ControllerResponse.read(res, input);
			if (input.readBoolean()) {
				res.setCode(input.readUTF());
			}
			clientEventHandler.onFmsSaveTemplateRecipeHerbsRes(res);
		}
	}

	/* 
	 * Fms_saveTreatmentInfo_Reader
	 */
	public class Fms_saveTreatmentInfo_Reader implements IReader {

		@Override
		public void read(DataInputStream input) throws IOException {
			final SaveTreatmentInfoResponse res = new SaveTreatmentInfoResponse();
			ControllerResponse.read(res, input);
			// When the flag is false, treatmentId stays unset and no string bytes are expected.
			if (input.readBoolean()) {
				res.setTreatmentId(input.readUTF());
			}
			clientEventHandler.onFmsSaveTreatmentInfoRes(res);
		}
	}

	/* 
	 * Fms_saveTriage_Reader
	 */
	public class Fms_saveTriage_Reader implements IReader {

		@Override
		public void read(DataInputStream input) throws IOException {
			final SaveTriageResponse res = new SaveTriageResponse();
			ControllerResponse.read(res, input);
			// When the flag is false, newApplyId stays unset and no string bytes are expected.
			if (input.readBoolean()) {
				res.setNewApplyId(input.readUTF());
			}
			clientEventHandler.onFmsSaveTriageRes(res);
		}
	}

	/*
	 * Fms_saveWesternRecipe_Reader
	 */
	public class Fms_saveWesternRecipe_Reader implements IReader {

		@Override
		public void read(DataInputStream input) throws IOException {
			final SaveWesternRecipeResponse res = new SaveWesternRecipeResponse();
			ControllerResponse.read(res, input);
			// Wire order here is: optional bean, optional recipeCode, optional recipeDate,
			// optional cpisErrorMsg, mandatory dayRecipe, then the optional cpisBeans array.
			// Moving or dropping any of these reads shifts every later read onto the wrong bytes.
			if (input.readBoolean()) {
				final FullWesternRecipeBean bean = new FullWesternRecipeBean();
				FullWesternRecipeBeanReader.read(bean, input);
				res.setBean(bean);
			}
			// recipeCode, recipeDate and cpisErrorMsg each have their own flag. Any of them may be
			// absent independently, and each absent one skips its string.
			if (input.readBoolean()) {
				res.setRecipeCode(input.readUTF());
			}
			if (input.readBoolean()) {
				res.setRecipeDate(input.readUTF());
			}
			if (input.readBoolean()) {
				res.setCpisErrorMsg(input.readUTF());
			}
			// Unlike the fields around it, dayRecipe has no presence flag. The server must always
			// send these 4 bytes between cpisErrorMsg and the cpisBeans flag.
			res.setDayRecipe(input.readInt());
			if (input.readBoolean()) {
				// The same count rules as the guidance array apply: 0 gives an empty present array
				// and a negative count throws. Slots whose own flag is false stay null.
				final CpisErrorMsgBean[] cpisBeans = new CpisErrorMsgBean[input.readInt()];
				for (int i = 0; i < cpisBeans.length; i++) {
					// CpisErrorMsgBeanReader must consume exactly one element's bytes, because the
					// next element's presence flag follows directly after it.
					if (input.readBoolean()) {
						cpisBeans[i] = new CpisErrorMsgBean();
						CpisErrorMsgBeanReader.read(cpisBeans[i], input);
					}
				}
				res.setCpisBeans(cpisBeans);
			}
			clientEventHandler.onFmsSaveWesternRecipeRes(res);
		}
	}

	/*
	 * Fms_searchDoctor_Reader
	 */
	public class Fms_searchDoctor_Reader implements IReader {

		@Override
		public void read(DataInputStream input) throws IOException {
			final DoctorClientDataResponse res = new DoctorClientDataResponse();
			ControllerResponse.read(res, input);
			if (input.readBoolean()) {
				// The layout is a presence flag, a count, then one flag per element. Entries whose
				// flag is false stay null in doctors, so handlers must check each entry before
				// use.
				final FMSDoctorBean[] doctors = new FMSDoctorBean[input.readInt()];
				for (int i = 0; i < doctors.length; i++) {
					if (input.readBoolean()) {
						doctors[i] = new FMSDoctorBean();
						FMSDoctorBeanReader.read(doctors[i], input);
					}
				}
				res.setDoctors(doctors);
			}
			clientEventHandler.onFmsSearchDoctorRes(res);
		}
	}

	/*
	 * Fms_sendChatMessage_Reader
	 */
	public class Fms_sendChatMessage_Reader implements IReader {

		@Override
		public void read(DataInputStream input) throws IOException {
			final FMSChatResponse res = new FMSChatResponse();
			ControllerResponse.read(res, input);
			// Both values are mandatory, with no presence flags: chatId as a 4-byte int, then
			// msgTime as an 8-byte long, in that order.
			res.setChatId(input.readInt());
			res.setMsgTime(input.readLong());
			clientEventHandler.onFmsSendChatMessageRes(res);
		}
	}

	/*
	 * Fms_sendDataToThirdParty_Reader
	 */
	public class Fms_sendDataToThirdParty_Reader implements IReader {

		@Override
		public void read(DataInputStream input) throws IOException {
			final CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, input);
			clientEventHandler.onFmsSendDataToThirdPartyRes(res);
		}
	}

	/*
	 * Fms_sendMessageToOther_Reader
	 */
	public class Fms_sendMessageToOther_Reader implements IReader {

		@Override
		public void read(DataInputStream input) throws IOException {
			final SendMessageToOtherResponse res = new SendMessageToOtherResponse();
			ControllerResponse.read(res, input);
			clientEventHandler.onFmsSendMessageToOtherRes(res);
		}
	}

	/*
	 * Fms_sendMessageToTarget_Reader
	 */
	public class Fms_sendMessageToTarget_Reader implements IReader {

		@Override
		public void read(DataInputStream input) throws IOException {
			final CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, input);
			clientEventHandler.onFmsSendMessageToTargetRes(res);
		}
	}

	/*
	 * Fms_setChatFilePath_Reader
	 */
	public class Fms_setChatFilePath_Reader implements IReader {

		@Override
		public void read(DataInputStream input) throws IOException {
			final CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, input);
			clientEventHandler.onFmsSetChatFilePathRes(res);
		}
	}

	/*
	 * Fms_setSystemInfomation_Reader
	 */
	public class Fms_setSystemInfomation_Reader implements IReader {

		@Override
		public void read(DataInputStream input) throws IOException {
			final CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, input);
			clientEventHandler.onFmsSetSystemInfomationRes(res);
		}
	}

	/*
	 * Fms_setTemplateHealthGuidance_Reader
	 */
	public class Fms_setTemplateHealthGuidance_Reader implements IReader {

		@Override
		public void read(DataInputStream input) throws IOException {
			final CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, input);
			clientEventHandler.onFmsSetTemplateHealthGuidanceRes(res);
		}
	}

	/*
	 * Fms_startAddHerbsRecipe_Reader
	 */
	public class Fms_startAddHerbsRecipe_Reader implements IReader {

		@Override
		public void read(DataInputStream input) throws IOException {
			final CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, input);
			clientEventHandler.onFmsStartAddHerbsRecipeRes(res);
		}
	}

	/*
	 * Fms_startAddWesternRecipe_Reader
	 */
	public class Fms_startAddWesternRecipe_Reader implements IReader {

		@Override
		public void read(DataInputStream input) throws IOException {
			final CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, input);
			clientEventHandler.onFmsStartAddWesternRecipeRes(res);
		}
	}

	/*
	 * Fms_stopAddHerbsRecipe_Reader
	 */
	public class Fms_stopAddHerbsRecipe_Reader implements IReader {

		@Override
		public void read(DataInputStream input) throws IOException {
			final CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, input);
			clientEventHandler.onFmsStopAddHerbsRecipeRes(res);
		}
	}

	/*
	 * Fms_stopAddWesternRecipe_Reader
	 */
	public class Fms_stopAddWesternRecipe_Reader implements IReader {

		@Override
		public void read(DataInputStream input) throws IOException {
			final CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, input);
			clientEventHandler.onFmsStopAddWesternRecipeRes(res);
		}
	}

	/*
	 * Fms_testJsAsk_Reader
	 */
	public class Fms_testJsAsk_Reader implements IReader {

		@Override
		public void read(DataInputStream input) throws IOException {
			final TestJsAskResponse res = new TestJsAskResponse();
			ControllerResponse.read(res, input);
			// When the flag is false, no bean is set and the response ends after the header and
			// this flag.
			if (input.readBoolean()) {
				final FMSUserBean bean = new FMSUserBean();
				FMSUserBeanReader.read(bean, input);
				res.setBean(bean);
			}
			clientEventHandler.onFmsTestJsAskRes(res);
		}
	}

	/*
	 * Fms_trueStopVisit_Reader
	 */
	public class Fms_trueStopVisit_Reader implements IReader {

		@Override
		public void read(DataInputStream input) throws IOException {
			// This reader reads only the common header. No reader-specific fields follow.
			final TrueStopVisitResponse res = new TrueStopVisitResponse();
			ControllerResponse.read(res, input);
			clientEventHandler.onFmsTrueStopVisitRes(res);
		}
	}

	/*
	 * Fms_updateAccount_Reader
	 */
	public class Fms_updateAccount_Reader implements IReader {

		@Override
		public void read(DataInputStream input) throws IOException {
			final UpdateAccountResponse res = new UpdateAccountResponse();
			ControllerResponse.read(res, input);
			clientEventHandler.onFmsUpdateAccountRes(res);
		}
	}

	/*
	 * Fms_updateCaseHistoryInfo_Reader
	 */
	public class Fms_updateCaseHistoryInfo_Reader implements IReader {

		@Override
		public void read(DataInputStream input) throws IOException {
			final CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, input);
			clientEventHandler.onFmsUpdateCaseHistoryInfoRes(res);
		}
	}

	/*
	 * Fms_updateCaseHistoryInfoNew_Reader
	 */
	public class Fms_updateCaseHistoryInfoNew_Reader implements IReader {

		@Override
		public void read(DataInputStream input) throws IOException {
			final UpdateCaseHistoryInfoResponse res = new UpdateCaseHistoryInfoResponse();
			ControllerResponse.read(res, input);
			clientEventHandler.onFmsUpdateCaseHistoryInfoNewRes(res);
		}
	}

	/*
	 * Fms_updateCheckList_Reader
	 */
	public class Fms_updateCheckList_Reader implements IReader {

		@Override
		public void read(DataInputStream input) throws IOException {
			final CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, input);
			clientEventHandler.onFmsUpdateCheckListRes(res);
		}
	}

	/*
	 * Fms_updateDoctorQueue_Reader
	 */
	public class Fms_updateDoctorQueue_Reader implements IReader {

		@Override
		public void read(DataInputStream input) throws IOException {
			final CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, input);
			clientEventHandler.onFmsUpdateDoctorQueueRes(res);
		}
	}

	/*
	 * Fms_updateDrugAllergy_Reader
	 */
	public class Fms_updateDrugAllergy_Reader implements IReader {

		@Override
		public void read(DataInputStream input) throws IOException {
			final CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, input);
			clientEventHandler.onFmsUpdateDrugAllergyRes(res);
		}
	}

	/*
	 * Fms_updateDrugAllergyNew_Reader
	 */
	public class Fms_updateDrugAllergyNew_Reader implements IReader {

		@Override
		public void read(DataInputStream input) throws IOException {
			final CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, input);
			clientEventHandler.onFmsUpdateDrugAllergyNewRes(res);
		}
	}

	/*
	 * Fms_updateEndConsult_Reader
	 */
	public class Fms_updateEndConsult_Reader implements IReader {

		@Override
		public void read(DataInputStream input) throws IOException {
			final CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, input);
			clientEventHandler.onFmsUpdateEndConsultRes(res);
		}
	}

	/*
	 * Fms_updateFMSVisitInfoBean_Reader
	 */
	public class Fms_updateFMSVisitInfoBean_Reader implements IReader {

		@Override
		public void read(DataInputStream input) throws IOException {
			final CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, input);
			clientEventHandler.onFmsUpdateFMSVisitInfoBeanRes(res);
		}
	}

	/*
	 * Fms_updateHealthGuidance_Reader
	 */
	public class Fms_updateHealthGuidance_Reader implements IReader {

		@Override
		public void read(DataInputStream input) throws IOException {
			final CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, input);
			clientEventHandler.onFmsUpdateHealthGuidanceRes(res);
		}
	}

}

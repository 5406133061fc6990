package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo;

import com.melmerio.core.request.socket.ControllerResponse;
import com.melmerio.core.request.socket.IReader;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader.FMSVisitInfoBeanReader;
import com.melmerio.person_pharmacy_library.support.javavisit.common.controller.common.CommonResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.ApplyTriageBackResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.AskPhoneCaptchaResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.AuditDoctorLoginResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.AuditDoctorReconnectionResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.CheckPhoneCaptchaNewResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.DelTHealthGuidanceResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.LoginResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.UniquekeyResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSVisitInfoBean;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Readers that decode FMS socket responses and pass them on to the client event handler.
 */
public class ClientActionFactroy {
	/**
	 * Every reader is an inner class so it can reach this handler; each one decodes a whole
	 * response before passing it on.
	 */
	private final IClientEventHandler clientEventHandler;

	/**
	 * Shared guard for every length prefix. A negative count fails with IOException, and zero
	 * gives an empty array rather than null.
	 */
	private static int readArrayLength(DataInputStream in) throws IOException {
		int length = in.readInt();
		if (length < 0) {
			throw new IOException("Invalid array length: " + length);
		}
		return length;
	}

	/**
	 * Wire layout is an int count, then per element a presence flag and, when it is true, a
	 * readUTF string. Elements with a false flag stay as null entries, so positions match the
	 * sender. For example, ["ab", null] takes 4 + 1 + 2 + 2 + 1 = 10 bytes.
	 */
	private static String[] readStringArray(DataInputStream in) throws IOException {
		int length = readArrayLength(in);
		// The list grows one element at a time, so nothing is sized from the count alone. A count
		// larger than the data fails with EOFException when the stream runs out.
		List<String> values = new ArrayList<String>();
		for (int i = 0; i < length; ++i) {
			values.add(in.readBoolean() ? in.readUTF() : null);
		}
		return values.toArray(new String[values.size()]);
	}

	/**
	 * Same layout as readStringArray. A true flag is followed by a bean that
	 * FMSVisitInfoBeanReader reads, and a false flag leaves a null entry.
	 */
	private static FMSVisitInfoBean[] readVisitInfoBeans(DataInputStream in) throws IOException {
		int length = readArrayLength(in);
		List<FMSVisitInfoBean> beans = new ArrayList<FMSVisitInfoBean>();
		for (int i = 0; i < length; ++i) {
			FMSVisitInfoBean bean = null;
			if (in.readBoolean()) {
				bean = new FMSVisitInfoBean();
				FMSVisitInfoBeanReader.read(bean, in);
			}
			beans.add(bean);
		}
		return beans.toArray(new FMSVisitInfoBean[beans.size()]);
	}
	
	/**
	 * Fields must be read in exactly the order the server writes them. Moving, adding or dropping
	 * one read shifts every later field and corrupts the rest of the message.
	 */
	public class Fms_appUserLoginWithCheckValid_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			LoginResponse res = new LoginResponse();
			// The common part read by ControllerResponse.read always comes first, in every reader.
			ControllerResponse.read(res, in);
				// A false flag means the field was not sent. The setter is skipped and the field
				// keeps its default.
				if(in.readBoolean()){
					res.setRoomId(in.readUTF());
				}
			// waitNum (4 bytes) and serverTime (8 bytes) have no presence flag and are always on
			// the wire.
			res.setWaitNum(in.readInt());
				if(in.readBoolean()){
					res.setPassToken(in.readUTF());
				}
				if(in.readBoolean()){
					res.setThirdPartToken(in.readUTF());
				}
			res.setServerTime(in.readLong());
				// This flag marks whether the whole array is present. It is separate from the
				// per-element flags inside it, so a null array and an empty array stay distinct.
				if(in.readBoolean()){
					String[] memoryWordHerbs = readStringArray(in);
					res.setMemoryWordHerbs(memoryWordHerbs);
				}
				if(in.readBoolean()){
					String[] memoryWordWestern = readStringArray(in);
					res.setMemoryWordWestern(memoryWordWestern);
				}
	
			// The handler is only reached after a complete decode. An IOException partway through
			// means it never sees the partial response.
			clientEventHandler.onFmsAppUserLoginWithCheckValidRes(res);
		}
	}

	public class Fms_auditDoctorLogin_Reader implements IReader {
	
	
		@Override
		public void read(DataInputStream in) throws IOException {
		AuditDoctorLoginResponse res = new AuditDoctorLoginResponse();
		ControllerResponse.read(res, in);
		
				if(in.readBoolean()){
					res.setPassToken(in.readUTF());
				}
				if(in.readBoolean()){
					res.setRoomId(in.readUTF());
				}
			// serverTime and recipeCount are always present and sit between the optional roomId
			// and the optional bean array.
			res.setServerTime(in.readLong());
			res.setRecipeCount(in.readInt());
				if(in.readBoolean()){
					FMSVisitInfoBean[] fmsVisitInfoBeans = readVisitInfoBeans(in);
					res.setFmsVisitInfoBeans(fmsVisitInfoBeans);
				}
		
		clientEventHandler.onFmsAuditDoctorLoginRes(res);
	}
	}
	/**
	 * Same wire layout as Fms_appUserLoginWithCheckValid_Reader. A layout change on the server has
	 * to be made in both readers.
	 */
	public class Fms_appDoctorLoginWithCheckValid_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			LoginResponse res = new LoginResponse();
			ControllerResponse.read(res, in);
				if(in.readBoolean()){
					res.setRoomId(in.readUTF());
				}
			res.setWaitNum(in.readInt());
				if(in.readBoolean()){
					res.setPassToken(in.readUTF());
				}
				if(in.readBoolean()){
					res.setThirdPartToken(in.readUTF());
				}
			res.setServerTime(in.readLong());
				if(in.readBoolean()){
					String[] memoryWordHerbs = readStringArray(in);
					res.setMemoryWordHerbs(memoryWordHerbs);
				}
				if(in.readBoolean()){
					String[] memoryWordWestern = readStringArray(in);
					res.setMemoryWordWestern(memoryWordWestern);
				}
	
			clientEventHandler.onFmsAppDoctorLoginWithCheckValidRes(res);
		}
	}
	
	public class Fms_auditDoctorReconnection_Reader implements IReader {
		
		
		
		@Override
		public void read(DataInputStream in) throws IOException {
			AuditDoctorReconnectionResponse res = new AuditDoctorReconnectionResponse();
			ControllerResponse.read(res, in);
				// After the common part, the only payload is an optional array of visit beans.
				if(in.readBoolean()){
					FMSVisitInfoBean[] fmsVisitInfoBeans = readVisitInfoBeans(in);
					res.setFmsVisitInfoBeans(fmsVisitInfoBeans);
				}
	
			clientEventHandler.onFmsAuditDoctorReconnectionRes(res);
		}
	}
	
	public class Fms_changeCamera_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			// This response has no payload beyond the common part. Reading more here would consume
			// bytes that belong to the next message.
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, in);
	
			clientEventHandler.onFmsChangeCameraRes(res);
		}
	}
	public class Fms_changeMediaBack_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, in);
	
			clientEventHandler.onFmsChangeMediaBackRes(res);
		}
	}
	public class Fms_changeMedia_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, in);
	
			clientEventHandler.onFmsChangeMediaRes(res);
		}
	}
	
	public class Fms_changeDoctorStatus_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, in);
	
			clientEventHandler.onFmsChangeDoctorStatusRes(res);
		}
	}
	public class Fms_cancelApplyTriage_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, in);
	
			clientEventHandler.onFmsCancelApplyTriageRes(res);
		}
	}
	
	public class Fms_auditDoctorNoPassAudit_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, in);
	
			clientEventHandler.onFmsAuditDoctorNoPassAuditRes(res);
		}
	}
	
	public class Fms_connectHand_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, in);
	
			clientEventHandler.onFmsConnectHandRes(res);
		}
	}
	public class Fms_consultAppraise_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, in);
	
			clientEventHandler.onFmsConsultAppraiseRes(res);
		}
	}
	
	public class Fms_auditDoctorFinishAudit_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, in);
	
			clientEventHandler.onFmsAuditDoctorFinishAuditRes(res);
		}
	}
	
	public class Fms_auditAssistRecipe_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, in);
	
			clientEventHandler.onFmsAuditAssistRecipeRes(res);
		}
	}
	
	public class Fms_applyAssistRecipe_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
		CommonResponse res = new CommonResponse();
		ControllerResponse.read(res, in);
		clientEventHandler.onFmsApplyAssistRecipeRes(res);
	}
	}
	
	public class Fms_assistDoctorSubmitAudit_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
		CommonResponse res = new CommonResponse();
		ControllerResponse.read(res, in);
		clientEventHandler.onFmsAssistDoctorSubmitAuditRes(res);
	}
	}
	
	public class Fms_checkPhoneCaptchaNew_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
		// Only the common part is decoded, even though the response has its own type.
		CheckPhoneCaptchaNewResponse res = new CheckPhoneCaptchaNewResponse();
		ControllerResponse.read(res, in);
		clientEventHandler.onFmsCheckPhoneCaptchaNewRes(res);
	}
	}
	
	public class Fms_checkPhoneCaptchaBack_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
		CommonResponse res = new CommonResponse();
		ControllerResponse.read(res, in);
		clientEventHandler.onFmsCheckPhoneCaptchaBackRes(res);
	}
	}
	
	public class Fms_checkPhoneCaptcha_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
		CommonResponse res = new CommonResponse();
		ControllerResponse.read(res, in);
		clientEventHandler.onFmsCheckPhoneCaptchaRes(res);
	}
	}
	
	public class Fms_assistDoctorSubmitAuditNew_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
		CommonResponse res = new CommonResponse();
		ControllerResponse.read(res, in);
		clientEventHandler.onFmsAssistDoctorSubmitAuditNewRes(res);
	}
	}
	
	/**
	 * Same layout as Fms_applyTriage_Reader: two optional strings, then a success flag that is
	 * always present.
	 */
	public class Fms_applyTriageToUser_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
		ApplyTriageBackResponse res = new ApplyTriageBackResponse();
		ControllerResponse.read(res, in);
			if(in.readBoolean()){
						res.setDoctorID(in.readUTF());
					}
			if(in.readBoolean()){
						res.setUserType(in.readUTF());
					}
			// success is read as a plain boolean with no presence flag in front of it.
			res.setSuccess(in.readBoolean());
		clientEventHandler.onFmsApplyTriageToUserRes(res);
	}
	}
	public class Fms_afterUploadPhoto_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
		CommonResponse res = new CommonResponse();
		ControllerResponse.read(res, in);
		clientEventHandler.onFmsAfterUploadPhotoRes(res);
	}
	}
	public class Fms_acceptTriageFromUser_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
		CommonResponse res = new CommonResponse();
		ControllerResponse.read(res, in);
		clientEventHandler.onFmsAcceptTriageFromUserRes(res);
	}
	}
	public class Fms_acceptTriage_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
		CommonResponse res = new CommonResponse();
		ControllerResponse.read(res, in);
		clientEventHandler.onFmsAcceptTriageRes(res);
	}
	}
	public class Fms_askPhoneCaptcha_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
		AskPhoneCaptchaResponse res = new AskPhoneCaptchaResponse();
		ControllerResponse.read(res, in);
		clientEventHandler.onFmsAskPhoneCaptchaRes(res);
	}
	}
	
	public class Fms_addWesternRecipe_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
		CommonResponse res = new CommonResponse();
		ControllerResponse.read(res, in);
		clientEventHandler.onFmsAddWesternRecipeRes(res);
	}
	}
	public class Fms_addHerbsRecipe_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			CommonResponse res = new CommonResponse();
			ControllerResponse.read(res, in);
			clientEventHandler.onFmsAddHerbsRecipeRes(res);
		}
	}
	public class Fms_applyTriage_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
			ApplyTriageBackResponse res = new ApplyTriageBackResponse();
			ControllerResponse.read(res, in);
	
				if(in.readBoolean()){
					res.setDoctorID(in.readUTF());
				}
				if(in.readBoolean()){
					res.setUserType(in.readUTF());
				}
			res.setSuccess(in.readBoolean());
	
			clientEventHandler.onFmsApplyTriageRes(res);
		}
	}
	public class Fms_addUploadImage_Reader implements IReader {
		@Override
		public void read(DataInputStream in) throws IOException {
		CommonResponse res = new CommonResponse();
		ControllerResponse.read(res, in);
		clientEventHandler.onFmsAddUploadImageRes(res);
	}
	}
	
	
	public class Fms_delHealthGuidance_Reader implements IReader {
	
		@Override
		public void read(DataInputStream in) throws IOException {
		CommonResponse res = new CommonResponse();
		ControllerResponse.read(res, in);
		clientEventHandler.onFmsDelHealthGuidanceRes(res);
	}
	}
	
	public class Fms_delTemplateHealthGuidance_Reader implements IReader {
		
		
		@Override
		public void read(DataInputStream in) throws IOException {
			DelTHealthGuidanceResponse res = new DelTHealthGuidanceResponse();
			ControllerResponse.read(res, in);
				// templateCode is the only optional field after the common part.
				if(in.readBoolean()){
					res.setTemplateCode(in.readUTF());
				}
	
			clientEventHandler.onFmsDelTemplateHealthGuidanceRes(res);
		}
	}
	
	
	public class Fms_delOftenHerbs_Reader implements IReader {
		
		
		@Override
		public void read(DataInputStream in) throws IOException {
			UniquekeyResponse res = new UniquekeyResponse();
			ControllerResponse.read(res, in);
			// The code string is optional. When it is absent, setCode is never called.
			if(in.readBoolean()){
				res.setCode(in.readUTF());
			}
			
			clientEventHandler.onFmsDelOftenHerbsRes(res);
		}
	}
}

package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo;

import com.melmerio.core.request.socket.ControllerResponse;
import com.melmerio.core.request.socket.IReader;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader.ConsultVisitBeanReader;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader.DoctorParameterInfoBeanReader;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader.FMSTHealthGuidanceInfoBeanReader;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader.FMSUserBeanReader;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader.FMSVisitInfoBeanReader;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader.HealthMedicineInfoBeanReader;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader.HospitalInfoBeanReader;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader.SaveExaminationBeanReader;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader.TemplateDiagnoseInfoBeanReader;
import com.melmerio.person_pharmacy_library.support.javavisit.common.controller.common.CommonResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.FMSVisitTimesResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.GetExaminationListResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.GetHealthMedicineResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.GetInitDataByDoctorResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.GetInitDataByPharmacyResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.GetPhoneCaptchaResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.GetRecipeCountResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.GetTemplateHealthGuidanceResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.InterpreEnterRoomResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.InterpreReconnectionResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.InterpreUserLeaveRoomsResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.InterpreUserLoginResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.IsAllowLeaveResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.OpenHumanBodyResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.ThirdPartyResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.UniquekeyResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.VisitCacheDataResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.VisitInfoBeanResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.VisitInfoListResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.WaitVisitsListResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.YiZuServerDataResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.ConsultVisitBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.DoctorParameterInfoBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSTHealthGuidanceInfoBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSUserBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSVisitInfoBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.HealthMedicineInfoBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.HospitalInfoBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.SaveExaminationBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.TemplateDiagnoseInfoBean;
import java.io.DataInputStream;
import java.io.IOException;

/**
 * Holds the inner reader classes that decode FMS server responses
 * and pass each result to the client event handler.
 */
public class ClientActionFactroy 
{

	/**
	 * Receives every decoded response. The readers are non-static inner classes, so each one must
	 * be created through an instance of this factory and reports to that instance's handler.
	 */
	private final IClientEventHandler clientEventHandler;
	/**
	 * 
	 * 请求码:Fms_getInitDataByDoctor
	 */
	public class Fms_getInitDataByDoctor_Reader implements IReader
	{
		@Override
		public void read(DataInputStream dataInputStream)throws IOException 
		{
			GetInitDataByDoctorResponse cr = new GetInitDataByDoctorResponse();
			// The shared response header is read before any body field. Every field below is
			// consumed in a fixed order that must match the server's writer byte for byte. A
			// skipped or reordered read shifts every later field and leaves the stream misaligned
			// for the next message.
			ControllerResponse.read(cr, dataInputStream);
			// Each optional field is preceded by a presence flag. readBoolean treats any non-zero
			// byte as true. When the flag is false the setter is not called, so the field keeps
			// whatever default the response object was constructed with.
			if (dataInputStream.readBoolean()) {
				// A single optional bean uses only the presence flag, with no count, and its
				// fields follow directly.
				DoctorParameterInfoBean o = new DoctorParameterInfoBean();
				DoctorParameterInfoBeanReader.read(o, dataInputStream);
				cr.setParameter(o);
			}
			if (dataInputStream.readBoolean()) {
				// A list is sent as a presence flag, then a four-byte big-endian signed count,
				// then one entry per slot. A count of zero yields an empty array, which is
				// distinct from the absent case where no array is set at all. A negative count
				// makes the allocation throw NegativeArraySizeException before any element is
				// read.
				String[] o = new String[dataInputStream.readInt()];
				for (int i = 0; i < o.length; i++) {
					// Every slot carries its own flag, so the decoded array may hold null entries.
					// For example, the list "a", null is sent as flag 1, count 2, flag 1, then
					// readUTF's two-byte length 1 plus one byte, then flag 0. That is ten bytes in
					// all.
					if (dataInputStream.readBoolean())
						o[i] = dataInputStream.readUTF();
				}
				cr.setBeginTerm(o);
			}
			if (dataInputStream.readBoolean()) {
				String[] o = new String[dataInputStream.readInt()];
				for (int i = 0; i < o.length; i++) {
					if (dataInputStream.readBoolean())
						o[i] = dataInputStream.readUTF();
				}
				cr.setDiagnoseTerm(o);
			}
			if (dataInputStream.readBoolean()) {
				String[] o = new String[dataInputStream.readInt()];
				for (int i = 0; i < o.length; i++) {
					if (dataInputStream.readBoolean())
						o[i] = dataInputStream.readUTF();
				}
				cr.setEndTerm(o);
			}
			// Object lists use the same layout as string lists, but each present slot gets a new
			// bean filled by its bean reader. That reader must consume exactly the bean's own
			// bytes before the next slot flag is read.
			if (dataInputStream.readBoolean()) {
				HospitalInfoBean[] o = new HospitalInfoBean[dataInputStream.readInt()];
				for (int i = 0; i < o.length; i++) {
					if (dataInputStream.readBoolean())  {
						o[i] = new HospitalInfoBean();
						HospitalInfoBeanReader.read(o[i], dataInputStream);
					}
				}
				cr.setHospitals(o);
			}
			if (dataInputStream.readBoolean()) {
				String[] o = new String[dataInputStream.readInt()];
				for (int i = 0; i < o.length; i++) {
					if (dataInputStream.readBoolean())
						o[i] = dataInputStream.readUTF();
				}
				cr.setLeaveInfo(o);
			}
			if (dataInputStream.readBoolean()) {
				TemplateDiagnoseInfoBean[] o = new TemplateDiagnoseInfoBean[dataInputStream.readInt()];
				for (int i = 0; i < o.length; i++) {
					if (dataInputStream.readBoolean())  {
						o[i] = new TemplateDiagnoseInfoBean();
						TemplateDiagnoseInfoBeanReader.read(o[i], dataInputStream);
					}
				}
				cr.setTemplateDiagnose(o);
			}

			// The handler is called only after the whole body has been decoded. If the stream ends
			// early, the read methods throw EOFException, which is an IOException, and no callback
			// fires for this response.
			clientEventHandler.onFmsGetInitDataByDoctorRes(cr);
		}
	}
	/**
	 * 
	 * 请求码:Fms_isAllowLeave
	 */
	public class Fms_isAllowLeave_Reader implements IReader
	{
		@Override
		public void read(DataInputStream dataInputStream)throws IOException 
		{
			IsAllowLeaveResponse cr = new IsAllowLeaveResponse();
			ControllerResponse.read(cr, dataInputStream);
			// The allow-leave result is a plain four-byte int with no presence flag, so the server
			// always writes it after the header.
			cr.setAllowLeave(dataInputStream.readInt()); 

			clientEventHandler.onFmsIsAllowLeaveRes(cr);
		}
	}
	/**
	 * 
	 * 请求码:Fms_interpreUserLogin
	 */
	public class Fms_interpreUserLogin_Reader implements IReader
	{
		@Override
		public void read(DataInputStream dataInputStream)throws IOException 
		{
			InterpreUserLoginResponse cr = new InterpreUserLoginResponse();
			ControllerResponse.read(cr, dataInputStream);
			if (dataInputStream.readBoolean()) {
				// Optional string read with readUTF, which expects a two-byte length followed by
				// modified UTF-8. The encoded value is therefore limited to 65535 bytes.
				cr.setPassToekn(dataInputStream.readUTF());
			}
			if (dataInputStream.readBoolean()) {
				ConsultVisitBean[] o = new ConsultVisitBean[dataInputStream.readInt()];
				for (int i = 0; i < o.length; i++) {
					if (dataInputStream.readBoolean())  {
						o[i] = new ConsultVisitBean();
						ConsultVisitBeanReader.read(o[i], dataInputStream);
					}
				}
				cr.setBeans(o);
			}

			clientEventHandler.onFmsInterpreUserLoginRes(cr);
		}
	}
	/**
	 * 
	 * 请求码:Fms_interpreUserLeaveRooms
	 */
	public class Fms_interpreUserLeaveRooms_Reader implements IReader
	{
		@Override
		public void read(DataInputStream dataInputStream)throws IOException 
		{
			InterpreUserLeaveRoomsResponse cr = new InterpreUserLeaveRoomsResponse();
			ControllerResponse.read(cr, dataInputStream);

			// No body fields follow the header, so the response carries only the common header
			// data.
			clientEventHandler.onFmsInterpreUserLeaveRoomsRes(cr);
		}
	}
	/**
	 * 
	 * 请求码:Fms_interpreReconnection
	 */
	public class Fms_interpreReconnection_Reader implements IReader
	{
		@Override
		public void read(DataInputStream dataInputStream)throws IOException 
		{
			InterpreReconnectionResponse cr = new InterpreReconnectionResponse();
			ControllerResponse.read(cr, dataInputStream);
			// The room id has no presence flag and comes before the optional visit list. Swapping
			// the two reads would take the list's flag and count bytes as part of the id.
			cr.setRoomId(dataInputStream.readInt());
			if (dataInputStream.readBoolean()) {
				ConsultVisitBean[] o = new ConsultVisitBean[dataInputStream.readInt()];
				for (int i = 0; i < o.length; i++) {
					if (dataInputStream.readBoolean())  {
						o[i] = new ConsultVisitBean();
						ConsultVisitBeanReader.read(o[i], dataInputStream);
					}
				}
				cr.setBeans(o);
			}

			clientEventHandler.onFmsInterpreReconnectionRes(cr);
		}
	}
	/**
	 * 
	 * 请求码:Fms_interpreEnterRoom
	 */
	public class Fms_interpreEnterRoom_Reader implements IReader
	{
		@Override
		public void read(DataInputStream dataInputStream)throws IOException 
		{
			InterpreEnterRoomResponse cr = new InterpreEnterRoomResponse();
			ControllerResponse.read(cr, dataInputStream);
			// The room id is always present and is the only body field after the header.
			cr.setRoomId(dataInputStream.readInt());

			clientEventHandler.onFmsInterpreEnterRoomRes(cr);
		}
	}
	/**
	 * 
	 * 请求码:Fms_getFMSVisitInfoBean
	 */
	public class Fms_getFMSVisitInfoBean_Reader implements IReader
	{
		@Override
		public void read(DataInputStream dataInputStream)throws IOException 
		{
			VisitInfoBeanResponse cr = new VisitInfoBeanResponse();
			ControllerResponse.read(cr, dataInputStream);
			// Same single-bean layout: a flag, then the bean's own fields when the flag is true.
			if (dataInputStream.readBoolean()) { 
				FMSVisitInfoBean o = new FMSVisitInfoBean();
				FMSVisitInfoBeanReader.read(o, dataInputStream);
				cr.setBean(o);
			}

			clientEventHandler.onFmsGetFMSVisitInfoBeanRes(cr);
		}
	}
	/**
	 * 
	 * 请求码:Fms_getYiZuServerData
	 */
	public class Fms_getYiZuServerData_Reader implements IReader
	{
		@Override
		public void read(DataInputStream dataInputStream)throws IOException 
		{
			YiZuServerDataResponse cr = new YiZuServerDataResponse();
			ControllerResponse.read(cr, dataInputStream);
			if (dataInputStream.readBoolean()) {
				// Flagged string. When the flag is false the data stays unset, and the handler
				// still receives the response.
				cr.setData(dataInputStream.readUTF());
			}

			clientEventHandler.onFmsGetYiZuServerDataRes(cr);
		}
	}
	/**
	 * 
	 * 请求码:Fms_getInitDataByPharmacy
	 */
	public class Fms_getInitDataByPharmacy_Reader implements IReader
	{
		@Override
		public void read(DataInputStream dataInputStream)throws IOException 
		{
			GetInitDataByPharmacyResponse cr = new GetInitDataByPharmacyResponse();
			ControllerResponse.read(cr, dataInputStream);
			// The stethoscope value is an unflagged int read ahead of the optional hardware name.
			// Both must stay in this order.
			cr.setHasStethoscope(dataInputStream.readInt());
			if (dataInputStream.readBoolean()) {
				cr.setHardwareName(dataInputStream.readUTF());
			}			

			clientEventHandler.onFmsGetInitDataByPharmacyRes(cr);
		}
	}
	/**
	 * 
	 * 请求码:Fms_getPhoneCaptcha
	 */
	public class Fms_getPhoneCaptcha_Reader implements IReader
	{
		@Override
		public void read(DataInputStream dataInputStream)throws IOException 
		{
			GetPhoneCaptchaResponse cr = new GetPhoneCaptchaResponse();
			ControllerResponse.read(cr, dataInputStream);
			if( dataInputStream.readBoolean()){
				cr.setPicContext(dataInputStream.readUTF());
			}
			// These two ints follow the optional picture string, so their offset depends on that
			// string's flag. When the flag is false they start right after the single flag byte.
			cr.setCaptchaType(dataInputStream.readInt());
			cr.setWrongCaptcha(dataInputStream.readInt());

			clientEventHandler.onFmsGetPhoneCaptchaRes(cr);
		}
	}
	/**
	 * 
	 * 请求码:Fms_getHealthMedicine
	 */
	public class Fms_getHealthMedicine_Reader implements IReader
	{
		@Override
		public void read(DataInputStream dataInputStream)throws IOException 
		{
			GetHealthMedicineResponse cr = new GetHealthMedicineResponse();
			ControllerResponse.read(cr, dataInputStream);
			// A flag, count and per-slot flags, as in the other object lists. When the outer flag
			// is false no array is set, and the handler is still called.
			if( dataInputStream.readBoolean()){
				HealthMedicineInfoBean[]  o = new HealthMedicineInfoBean[dataInputStream.readInt()];
				for (int i = 0; i < o.length; i++) {
					if (dataInputStream.readBoolean())  {
						o[i] = new HealthMedicineInfoBean();
						HealthMedicineInfoBeanReader.read(o[i], dataInputStream);
					} 
				}
				cr.setBean(o);	
			}
			clientEventHandler.onFmsGetHealthMedicineRes(cr);
		}
	}
	/**
	 * 
	 * 请求码:Fms_getThirdPartyToken
	 */
	public class Fms_getThirdPartyToken_Reader implements IReader
	{
		@Override
		public void read(DataInputStream dataInputStream)throws IOException 
		{
			ThirdPartyResponse cr = new ThirdPartyResponse();
			ControllerResponse.read(cr, dataInputStream);
			if (dataInputStream.readBoolean()) {
				cr.setToken(dataInputStream.readUTF());
			}

			clientEventHandler.onFmsGetThirdPartyTokenRes(cr);
		}
	}
	/**
	 * 
	 * 请求码:Fms_getExaminationList
	 */
	public class Fms_getExaminationList_Reader implements IReader
	{
		@Override
		public void read(DataInputStream dataInputStream)throws IOException 
		{
			GetExaminationListResponse cr = new GetExaminationListResponse();
			ControllerResponse.read(cr, dataInputStream);
			if (dataInputStream.readBoolean()) {
				SaveExaminationBean[] o = new SaveExaminationBean[dataInputStream.readInt()];
				for (int i = 0; i < o.length; i++) {
					if (dataInputStream.readBoolean())  {
						o[i] = new SaveExaminationBean();
						SaveExaminationBeanReader.read(o[i], dataInputStream);
					}
				}
				cr.setBeans(o);
			}

			clientEventHandler.onFmsGetExaminationListRes(cr);
		}
	}
	/**
	 * 
	 * 请求码:Fms_openHumanBodyNew
	 */
	public class Fms_openHumanBodyNew_Reader implements IReader
	{
		@Override
		public void read(DataInputStream dataInputStream)throws IOException 
		{
			OpenHumanBodyResponse cr = new OpenHumanBodyResponse();
			ControllerResponse.read(cr, dataInputStream);

			clientEventHandler.onFmsOpenHumanBodyNewRes(cr);
		}
	}
	/**
	 * 
	 * 请求码:Fms_giveDoctorVisitTime
	 */
	public class Fms_giveDoctorVisitTime_Reader implements IReader
	{
		@Override
		public void read(DataInputStream dataInputStream)throws IOException 
		{
			CommonResponse cr = new CommonResponse();
			// CommonResponse is shared by every request code whose reply is header-only. The
			// handler method that receives it, not the response type, tells these replies apart.
			ControllerResponse.read(cr, dataInputStream);

			clientEventHandler.onFmsGiveDoctorVisitTimeRes(cr);
		}
	}
	/**
	 * 
	 * 请求码:Fms_getWaitVisitsList
	 */
	public class Fms_getWaitVisitsList_Reader implements IReader
	{
		@Override
		public void read(DataInputStream dataInputStream)throws IOException 
		{
			WaitVisitsListResponse cr = new WaitVisitsListResponse();
			ControllerResponse.read(cr, dataInputStream);
			if (dataInputStream.readBoolean()) {
				FMSUserBean[] o = new FMSUserBean[dataInputStream.readInt()];
				for (int i = 0; i < o.length; i++) {
					if (dataInputStream.readBoolean())  {
						o[i] = new FMSUserBean();
						FMSUserBeanReader.read(o[i], dataInputStream);
					}
				}
				cr.setFmsUserBeans(o);
			}

			clientEventHandler.onFmsGetWaitVisitsListRes(cr);
		}
	}
	/**
	 * 
	 * 请求码:Fms_rejectApplyTriageFromUser
	 */
	public class Fms_rejectApplyTriageFromUser_Reader implements IReader
	{
		@Override
		public void read(DataInputStream dataInputStream)throws IOException 
		{
			CommonResponse cr = new CommonResponse();
			ControllerResponse.read(cr, dataInputStream);

			clientEventHandler.onFmsRejectApplyTriageFromUserRes(cr);
		}
	}
	/**
	 * 
	 * 请求码:Fms_openHumanBody
	 */
	public class Fms_openHumanBody_Reader implements IReader
	{
		@Override
		public void read(DataInputStream dataInputStream)throws IOException 
		{
			CommonResponse cr = new CommonResponse();
			ControllerResponse.read(cr, dataInputStream);

			clientEventHandler.onFmsOpenHumanBodyRes(cr);
		}
	}
	/**
	 * 
	 * 请求码:Fms_getVisitInfoList
	 */
	public class Fms_getVisitInfoList_Reader implements IReader
	{
		@Override
		public void read(DataInputStream dataInputStream)throws IOException 
		{
			VisitInfoListResponse cr = new VisitInfoListResponse();
			ControllerResponse.read(cr, dataInputStream);
			// The recipe count always precedes the visit list and carries no presence flag, so it
			// is read even when the list is absent.
			cr.setRecipeCount(dataInputStream.readInt());
			if (dataInputStream.readBoolean()) {
				FMSVisitInfoBean[] o = new FMSVisitInfoBean[dataInputStream.readInt()];
				for (int i = 0; i < o.length; i++) {
					if (dataInputStream.readBoolean())  {
						o[i] = new FMSVisitInfoBean();
						FMSVisitInfoBeanReader.read(o[i], dataInputStream);
					}
				}
				cr.setFmsVisitInfoBeans(o);
			}

			clientEventHandler.onFmsGetVisitInfoListRes(cr);
		}
	}
	/**
	 * 
	 * 请求码:Fms_getVisitCacheData
	 */
	public class Fms_getVisitCacheData_Reader implements IReader
	{
		@Override
		public void read(DataInputStream dataInputStream)throws IOException 
		{
			VisitCacheDataResponse cr = new VisitCacheDataResponse();
			ControllerResponse.read(cr, dataInputStream);
			// Five unflagged ints, twenty bytes in total, are read in this exact order. Nothing
			// checks which value is which, so a different order on the sending side would assign
			// the counts to the wrong fields without any error.
			cr.setAbNum(dataInputStream.readInt());
			cr.setChecks(dataInputStream.readInt());
			cr.setEcgNum(dataInputStream.readInt());
			cr.setGuidanceNum(dataInputStream.readInt());
			cr.setTreatmentNum(dataInputStream.readInt());

			clientEventHandler.onFmsGetVisitCacheDataRes(cr);
		}
	}
	/**
	 * 
	 * 请求码:Fms_getVisitTimes
	 */
	public class Fms_getVisitTimes_Reader implements IReader
	{
		@Override
		public void read(DataInputStream dataInputStream)throws IOException 
		{
			FMSVisitTimesResponse cr = new FMSVisitTimesResponse();
			ControllerResponse.read(cr, dataInputStream);
			// A single unflagged int follows the header.
			cr.setTimes(dataInputStream.readInt());

			clientEventHandler.onFmsGetVisitTimesRes(cr);
		}
	}
	/**
	 * 
	 * 请求码:Fms_getRecipeCount
	 */
	public class Fms_getRecipeCount_Reader implements IReader
	{
		@Override
		public void read(DataInputStream dataInputStream)throws IOException 
		{
			GetRecipeCountResponse cr = new GetRecipeCountResponse();
			ControllerResponse.read(cr, dataInputStream);
			// A single unflagged int follows the header. The same value also appears at the head
			// of the visit info list reply.
			cr.setRecipeCount(dataInputStream.readInt());

			clientEventHandler.onFmsGetRecipeCountRes(cr);
		}
	}
	/**
	 * 
	 * 请求码:Fms_invalidApplyEcgResponse
	 */
	public class Fms_invalidApplyEcgResponse_Reader implements IReader
	{
		@Override
		public void read(DataInputStream dataInputStream)throws IOException 
		{
			CommonResponse cr = new CommonResponse();
			ControllerResponse.read(cr, dataInputStream);

			clientEventHandler.onFmsInvalidApplyEcgResponseRes(cr);
		}
	}
	/**
	 * 
	 * 请求码:Fms_getTemplateHealthGuidance
	 */
	public class Fms_getTemplateHealthGuidance_Reader implements IReader
	{
		@Override
		public void read(DataInputStream dataInputStream)throws IOException 
		{
			GetTemplateHealthGuidanceResponse cr = new GetTemplateHealthGuidanceResponse();
			ControllerResponse.read(cr, dataInputStream);
			if (dataInputStream.readBoolean()) {
				FMSTHealthGuidanceInfoBean[] o = new FMSTHealthGuidanceInfoBean[dataInputStream.readInt()];
				for (int i = 0; i < o.length; i++) {
					if (dataInputStream.readBoolean())  {
						o[i] = new FMSTHealthGuidanceInfoBean();
						FMSTHealthGuidanceInfoBeanReader.read(o[i], dataInputStream);
					}
				}
				cr.setBeans(o);
			}

			clientEventHandler.onFmsGetTemplateHealthGuidanceRes(cr);
		}
	}
	/**
	 * 
	 * 请求码:Fms_invalidHerbsRecipe
	 */
	public class Fms_invalidHerbsRecipe_Reader implements IReader
	{
		@Override
		public void read(DataInputStream dataInputStream)throws IOException 
		{
			CommonResponse cr = new CommonResponse();
			ControllerResponse.read(cr, dataInputStream);

			clientEventHandler.onFmsInvalidHerbsRecipeRes(cr);
		}
	}
	/**
	 * 
	 * 请求码:Fms_invalidRecipeHerbs
	 */
	public class Fms_invalidRecipeHerbs_Reader implements IReader
	{
		@Override
		public void read(DataInputStream dataInputStream)throws IOException 
		{
			UniquekeyResponse cr = new UniquekeyResponse();
			ControllerResponse.read(cr, dataInputStream);
			// Flagged string, as elsewhere. When the flag is false the code stays unset.
			if( dataInputStream.readBoolean()){
				cr.setCode(dataInputStream.readUTF());
			}

			clientEventHandler.onFmsInvalidRecipeHerbsRes(cr);
		}
	}
	/**
	 * 
	 * 请求码:Fms_invalidApplyBultrasoundResponse
	 */
	public class Fms_invalidApplyBultrasoundResponse_Reader implements IReader
	{
		@Override
		public void read(DataInputStream dataInputStream)throws IOException 
		{
			CommonResponse cr = new CommonResponse();
			ControllerResponse.read(cr, dataInputStream);

			clientEventHandler.onFmsInvalidApplyBultrasoundResponseRes(cr);
		}
	}
	/**
	 * 
	 * 请求码:Fms_invalidWesternRecipeNew
	 */
	public class Fms_invalidWesternRecipeNew_Reader implements IReader
	{
		@Override
		public void read(DataInputStream dataInputStream)throws IOException 
		{
			CommonResponse cr = new CommonResponse();
			ControllerResponse.read(cr, dataInputStream);

			clientEventHandler.onFmsInvalidWesternRecipeNewRes(cr);
		}
	}
	/**
	 * 
	 * 请求码:Fms_invalidWesternRecipe
	 */
	public class Fms_invalidWesternRecipe_Reader implements IReader
	{
		@Override
		public void read(DataInputStream dataInputStream)throws IOException 
		{
			CommonResponse cr = new CommonResponse();
			ControllerResponse.read(cr, dataInputStream);

			clientEventHandler.onFmsInvalidWesternRecipeRes(cr);
		}
	}
	/**
	 * 
	 * 请求码:Fms_getLocation
	 */
	public class Fms_getLocation_Reader implements IReader
	{
		@Override
		public void read(DataInputStream dataInputStream)throws IOException 
		{
			CommonResponse cr = new CommonResponse();
			ControllerResponse.read(cr, dataInputStream);

			clientEventHandler.onFmsGetLocationRes(cr);
		}
	}
	/**
	 * 
	 * 请求码:Fms_rejectTriage
	 */
	public class Fms_rejectTriage_Reader implements IReader
	{
		@Override
		public void read(DataInputStream dataInputStream)throws IOException 
		{
			CommonResponse cr = new CommonResponse();
			ControllerResponse.read(cr, dataInputStream);

			clientEventHandler.onFmsRejectTriageRes(cr);
		}
	}
}

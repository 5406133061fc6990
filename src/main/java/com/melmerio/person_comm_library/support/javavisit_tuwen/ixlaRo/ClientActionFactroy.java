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

/**
 * Builds the socket messages sent to the server and holds the readers
 * that dispatch incoming messages to the client event handler.
 */
public class ClientActionFactroy {


	/**
	 * Slot i holds the reader for incoming message code i. The length, 130, must stay above the
	 * highest index used, 129. Otherwise the constructor throws ArrayIndexOutOfBoundsException.
	 */
	private IReader[] readerArray=new IReader[0x82];

	private final Random ran=new Random();

	private boolean isFirstSend=true;


	private final IClientEventHandler clientEventHandler;
	private final IMessageSender sender;

	/**
	 * Fills every slot from 0 to 129, so no shown code leaves a null reader. A new reader needs a
	 * free index, and the array length must grow to cover it.
	 */
	public ClientActionFactroy(IClientEventHandler clientEventHandler,IMessageSender sender) {
		this.clientEventHandler =clientEventHandler;
		this.sender=sender;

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
		// Set out of order but still a distinct index. Reusing any index here would silently
		// replace the earlier reader.
		readerArray[129]=new Visit_CheckUseServerCard_Reader();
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
		readerArray[127]=new DoctorReconnectionUpdateReader();
		readerArray[128]=new UserReconnectionUpdateReader();
	}


	public static int getProtocol(){
		return 39;
	}

	/**
	 * Each send method writes a 4-byte big-endian request code, then its arguments, and sends the
	 * encoded bytes. The code matches the readerArray index of the reply's reader: code 0 here,
	 * Data_getBranchDrug_Reader at slot 0.
	 */
	public void dataQueryMBean_getBranchDrug() {
		// Every exception is dropped, including one from sender. The caller cannot tell whether
		// the message went out.
		try{
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(0);
			// Taking the bytes before flush works only because DataOutputStream adds no buffering
			// over ByteArrayOutputStream. A buffering stream placed in between would leave the
			// bytes unsent.
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		}catch(Exception e){
		}
	}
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
	 * Nullable string layout: a presence boolean, then writeUTF only when non-null. For "A1" the
	 * bytes are 00 00 00 02, 01, 00 02, 41 31, which is 9 bytes. For null they are 00 00 00 02,
	 * 00, which is 5 bytes.
	 */
	public void dataQueryMBean_getCheckItemByParent(java.lang.String parentCode) {
		try{
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(2);
			if(parentCode==null)
				dataOutStream.writeBoolean(false);
			else{
				dataOutStream.writeBoolean(true);
				// writeUTF puts a 2-byte length before modified UTF-8. A string longer than 65535
				// encoded bytes throws UTFDataFormatException. The catch drops it, so nothing is
				// sent.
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
	 * Same layout as dataQueryMBean_getCheckItemByParent, with request code 3.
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
	 * Same nullable-string layout, with request code 7. dataQueryMBean_getDrugListByCode below
	 * uses code 8.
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
	 * Reader for slot 128. Every reader must read fields in exactly the order the sender wrote
	 * them, and a wrong order misreads everything that follows. The handler is called on the same
	 * thread, after the whole payload has been read.
	 */
	public class UserReconnectionUpdateReader implements IReader{
		public void read(DataInputStream input) throws IOException {
			UserReconnectionUpdate _event=new UserReconnectionUpdate();
			// A false flag means no person bytes follow, and the event keeps its default person.
			if(input.readBoolean()){
				SimplePersonInfoBean person=new SimplePersonInfoBean();
				SimplePersonInfoBeanReader.read(person, input);
				_event.setPerson(person);
			}
			clientEventHandler.onUserReconnectionUpdate(_event);
		}
	}

	/**
	 * The payload is empty, so the stream is not touched before the handler call.
	 */
	public class DoctorReconnectionUpdateReader implements IReader{
		public void read(DataInputStream input) throws IOException {
			DoctorReconnectionUpdate _event=new DoctorReconnectionUpdate();
			clientEventHandler.onDoctorReconnectionUpdate(_event);
		}
	}

	/**
	 * The wait count is one 4-byte big-endian int. A short stream throws EOFException before the
	 * handler is called.
	 */
	public class WaitNumEventReader implements IReader{
		public void read(DataInputStream input) throws IOException {
			WaitNumEvent _event=new WaitNumEvent();
			_event.setWaitNum(input.readInt());
			clientEventHandler.onWaitNumEvent(_event);
		}
	}

	/**
	 * The applyId is optional and comes first. The reason and speak ints after it are always
	 * present, so they are read whether or not the flag was set.
	 */
	public class VisitOverUpdateReader implements IReader{
		public void read(DataInputStream input) throws IOException {
			VisitOverUpdate _event=new VisitOverUpdate();
			if(input.readBoolean()){
				_event.setApplyId(input.readUTF());
			}
			// Read order is applyId, then reason, then speak. Swapping the two ints would give the
			// handler each other's values without any error.
			_event.setReason(input.readInt());
			_event.setSpeak(input.readInt());
			clientEventHandler.onVisitOverUpdate(_event);
		}
	}

	/**
	 * Optional PersonModifyBean. PersonModifyBeanReader consumes its fields from the same stream,
	 * right after the flag.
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
	 * Optional ApplyGCFormBean. ApplyGCFormBeanReader reads from the same stream straight after
	 * the presence flag.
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
	 * No payload, and the same holds for UserRejectTriageUpdateReader.
	 */
	public class UserStopVisitUpdateReader implements IReader{
		public void read(DataInputStream input) throws IOException {
			UserStopVisitUpdate _event=new UserStopVisitUpdate();
			clientEventHandler.onUserStopVisitUpdate(_event);
		}
	}

	public class UserRejectTriageUpdateReader implements IReader{
		public void read(DataInputStream input) throws IOException {
			UserRejectTriageUpdate _event=new UserRejectTriageUpdate();
			clientEventHandler.onUserRejectTriageUpdate(_event);
		}
	}

	/**
	 * The person block is optional, but the wait-time int after it is always read. When the flag
	 * is false, that int follows the flag directly.
	 */
	public class UserDisconnectionUpdateReader implements IReader{
		public void read(DataInputStream input) throws IOException {
			UserDisconnectionUpdate _event=new UserDisconnectionUpdate();
			if(input.readBoolean()){
				SimplePersonInfoBean personInfo=new SimplePersonInfoBean();
				SimplePersonInfoBeanReader.read(personInfo, input);
				_event.setPersonInfo(personInfo);
			}
			// The wait time is read only after the full person block. If
			// SimplePersonInfoBeanReader consumed too few or too many bytes, this value would be
			// wrong.
			_event.setWaitTime(input.readInt());
			clientEventHandler.onUserDisconnectionUpdate(_event);
		}
	}

	/**
	 * Optional UserLoginResBean, read by UserLoginResBeanReader from the same stream.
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
	 * The two IDs carry independent presence flags, so either, both or neither can be absent. An
	 * absent ID leaves its setter uncalled.
	 */
	public class UserAcceptTriageEventReader implements IReader{
		public void read(DataInputStream input) throws IOException {
			UserAcceptTriageEvent _event=new UserAcceptTriageEvent();
			if(input.readBoolean()){
				_event.setTriageDoctorID(input.readUTF());
			}
			// This second flag is read even when the first was false, because each flag is always
			// written.
			if(input.readBoolean()){
				_event.setUserID(input.readUTF());
			}
			clientEventHandler.onUserAcceptTriageEvent(_event);
		}
	}

}

package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo;
import com.melmerio.core.request.socket.ControllerResponse;
import com.melmerio.core.request.socket.IReader;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader.CheckItemInfoBeanReader;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader.ConsultVisitBeanReader;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader.FMSApplyBultrasoundBeanReader;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader.FMSApplyECGInfoBeanReader;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader.FMSDiagnoseListBeanReader;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader.FMSDoctorBeanReader;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader.FMSReconnectInfoBeanReader;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader.FMSUserBeanReader;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader.FMSVisitByBeanReader;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader.VisitCarryDrugBeanReader;
import com.melmerio.person_pharmacy_library.support.javavisit.common.controller.common.CommonResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.ChatMsgResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.ConsultVisitListResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.DelTreatmentInfoResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.DiagnoseListResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.DoctorClientDataResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.DoctorInviteUserResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.DoctorQueueNumResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.DoctorReconnectionResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.DrawHumanBodyResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.EditTreatmentInfoResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.FMSInviteResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.FmsLoginResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.GetApplyBultrasoundBySerialNoResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.GetApplyECGBySerialNoResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.GetCheckItemByKeyResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.GetCheckItemResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.LoginResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.UniquekeyResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.CheckItemInfoBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.ConsultVisitBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSApplyBultrasoundBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSApplyECGInfoBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSDiagnoseListBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSDoctorBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSReconnectInfoBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSUserBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSVisitByBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.VisitCarryDrugBean;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds inner readers that decode socket responses for FMS actions and pass
 * each result to the client event handler.
 */
public class ClientActionFactroy {

    /**
     * Receives every decoded response. The readers are inner classes that reach this field through
     * their enclosing instance, so each reader must be created from a ClientActionFactroy
     * instance, for example factory.new Fms_doctorLogin_Reader().
     */
    private final IClientEventHandler clientEventHandler;

    /**
     * Reads the 4-byte big-endian count that follows an array's presence flag. Zero is accepted
     * and yields an empty array. A stream that ends early throws EOFException.
     */
    private static int readArrayLength(DataInputStream stream) throws IOException {
        int length = stream.readInt();
        // Without this check, a negative count would skip the loop and then fail in new X[count]
        // with an unchecked NegativeArraySizeException. Rejecting it here keeps every decode
        // failure an IOException, which read() already declares.
        if (length < 0) {
            throw new IOException("Invalid array length: " + length);
        }
        return length;
    }

    /**
     * Decodes the header plus an optional code string.
     */
    public class Fms_delTemplateRecipeHerbs_Reader implements IReader {

        @Override
        public void read(DataInputStream stream) throws IOException {
            UniquekeyResponse entity = new UniquekeyResponse();
            // The shared response header always comes first on the wire. Every field after it is
            // read strictly in sender order, and one misplaced or skipped read misaligns all later
            // fields.
            ControllerResponse.read(entity, stream);
            // A nullable field is preceded by a one-byte presence flag, where any nonzero byte
            // means true. readUTF then reads a 2-byte unsigned length and modified UTF-8 bytes, so
            // "abc" takes 1 + 2 + 3 = 6 bytes in total.
            if (stream.readBoolean()) {
                entity.setCode(stream.readUTF());
            }
            // The handler runs only after the whole message decoded. An IOException anywhere above
            // leaves it uncalled, and the partly filled entity is dropped.
            clientEventHandler.onFmsDelTemplateRecipeHerbsRes(entity);
        }
    }

    public class Fms_delTreatmentInfo_Reader implements IReader {

        @Override
        public void read(DataInputStream stream) throws IOException {
            DelTreatmentInfoResponse entity = new DelTreatmentInfoResponse();
            ControllerResponse.read(entity, stream);
            clientEventHandler.onFmsDelTreatmentInfoRes(entity);
        }
    }

    /**
     * Layout: header, optional applyID, msgTime, optional userID.
     */
    public class Fms_doctorInviteUser_Reader implements IReader {

        @Override
        public void read(DataInputStream stream) throws IOException {
            DoctorInviteUserResponse entity = new DoctorInviteUserResponse();
            ControllerResponse.read(entity, stream);
            if (stream.readBoolean()) {
                entity.setApplyID(stream.readUTF());
            }
            // Primitive fields have no presence flag. msgTime is always 8 bytes, sitting between
            // the two optional strings.
            entity.setMsgTime(stream.readLong());
            if (stream.readBoolean()) {
                entity.setUserID(stream.readUTF());
            }
            clientEventHandler.onFmsDoctorInviteUserRes(entity);
        }
    }

    /**
     * Layout: header, applyID, doctorPublishPathCode, msgTime, userID, userPublishPathCode,
     * visit-by bean, deduction, hasMeasure, measureId, inquiryType, hasMessage, visitTimes, then
     * the drug array. The strings, the bean and the array each carry a presence flag.
     */
    public class Fms_doctorInviteUserWithOther_Reader implements IReader {

        @Override
        public void read(DataInputStream stream) throws IOException {
            FMSInviteResponse entity = new FMSInviteResponse();
            ControllerResponse.read(entity, stream);
            if (stream.readBoolean()) {
                entity.setApplyID(stream.readUTF());
            }
            if (stream.readBoolean()) {
                entity.setDoctorPublishPathCode(stream.readUTF());
            }
            entity.setMsgTime(stream.readLong());
            if (stream.readBoolean()) {
                entity.setUserID(stream.readUTF());
            }
            if (stream.readBoolean()) {
                entity.setUserPublishPathCode(stream.readUTF());
            }
            if (stream.readBoolean()) {
                // FMSVisitByBeanReader consumes the bean's fields inline from the same stream, so
                // it must read exactly what the sender wrote for the following ints to line up.
                FMSVisitByBean visitByBean = new FMSVisitByBean();
                FMSVisitByBeanReader.read(visitByBean, stream);
                entity.setVisitByBean(visitByBean);
            }
            // These two ints and the three after measureId are unconditional 4-byte values. Only
            // measureId between them is optional.
            entity.setDeduction(stream.readInt());
            entity.setHasMeasure(stream.readInt());
            if (stream.readBoolean()) {
                entity.setMeasureId(stream.readUTF());
            }
            entity.setInquiryType(stream.readInt());
            entity.setHasMessage(stream.readInt());
            entity.setVisitTimes(stream.readInt());
            // Array encoding: a presence flag, then the count, then a presence flag per element.
            // Worked bytes: true, 3, true+bean, false, true+bean decode to a 3-element array with
            // null at index 1. An empty array costs 1 + 4 = 5 bytes; two absent elements cost 1 +
            // 4 + 1 + 1 = 7.
            if (stream.readBoolean()) {
                int count = readArrayLength(stream);
                List<VisitCarryDrugBean> datalist = new ArrayList<VisitCarryDrugBean>();
                for (int i = 0; i < count; i++) {
                    VisitCarryDrugBean item = null;
                    if (stream.readBoolean()) {
                        item = new VisitCarryDrugBean();
                        VisitCarryDrugBeanReader.read(item, stream);
                    }
                    // Absent elements are added as null rather than skipped, so the array length
                    // always equals the sent count and positions line up with the sender's.
                    datalist.add(item);
                }
                // The list size equals count, so toArray fills and returns this exact array. If
                // the outer flag is false, setDrugs is never called and the entity keeps whatever
                // value it was constructed with.
                entity.setDrugs(datalist.toArray(new VisitCarryDrugBean[count]));
            }
            clientEventHandler.onFmsDoctorInviteUserWithOtherRes(entity);
        }
    }

    /**
     * Same byte layout as Fms_doctorInviteUserWithOther_Reader, and only the handler callback
     * differs. A layout change must be made in both readers.
     */
    public class Fms_doctorInviteUserWithOther2_Reader implements IReader {

        @Override
        public void read(DataInputStream stream) throws IOException {
            FMSInviteResponse entity = new FMSInviteResponse();
            ControllerResponse.read(entity, stream);
            if (stream.readBoolean()) {
                entity.setApplyID(stream.readUTF());
            }
            if (stream.readBoolean()) {
                entity.setDoctorPublishPathCode(stream.readUTF());
            }
            entity.setMsgTime(stream.readLong());
            if (stream.readBoolean()) {
                entity.setUserID(stream.readUTF());
            }
            if (stream.readBoolean()) {
                entity.setUserPublishPathCode(stream.readUTF());
            }
            if (stream.readBoolean()) {
                FMSVisitByBean visitByBean = new FMSVisitByBean();
                FMSVisitByBeanReader.read(visitByBean, stream);
                entity.setVisitByBean(visitByBean);
            }
            entity.setDeduction(stream.readInt());
            entity.setHasMeasure(stream.readInt());
            if (stream.readBoolean()) {
                entity.setMeasureId(stream.readUTF());
            }
            entity.setInquiryType(stream.readInt());
            entity.setHasMessage(stream.readInt());
            entity.setVisitTimes(stream.readInt());
            if (stream.readBoolean()) {
                int count = readArrayLength(stream);
                List<VisitCarryDrugBean> datalist = new ArrayList<VisitCarryDrugBean>();
                for (int i = 0; i < count; i++) {
                    VisitCarryDrugBean item = null;
                    if (stream.readBoolean()) {
                        item = new VisitCarryDrugBean();
                        VisitCarryDrugBeanReader.read(item, stream);
                    }
                    datalist.add(item);
                }
                entity.setDrugs(datalist.toArray(new VisitCarryDrugBean[count]));
            }
            clientEventHandler.onFmsDoctorInviteUserWithOther2Res(entity);
        }
    }

    /**
     * Layout: header, roomId, waitNum, passToken, thirdPartToken, serverTime, then the herb and
     * western word arrays. The field order differs from Fms_fmsUserLogin_Reader, so the two are
     * not interchangeable.
     */
    public class Fms_doctorLogin_Reader implements IReader {

        @Override
        public void read(DataInputStream stream) throws IOException {
            LoginResponse entity = new LoginResponse();
            ControllerResponse.read(entity, stream);
            if (stream.readBoolean()) {
                entity.setRoomId(stream.readUTF());
            }
            // waitNum is an unconditional 4-byte int.
            entity.setWaitNum(stream.readInt());
            if (stream.readBoolean()) {
                entity.setPassToken(stream.readUTF());
            }
            if (stream.readBoolean()) {
                entity.setThirdPartToken(stream.readUTF());
            }
            // serverTime is an unconditional 8-byte long.
            entity.setServerTime(stream.readLong());
            // Each word array has its own presence flag and count, and the herb array always
            // precedes the western one. A null element stays null in the resulting String[].
            if (stream.readBoolean()) {
                int count = readArrayLength(stream);
                List<String> datalist = new ArrayList<String>();
                for (int i = 0; i < count; i++) {
                    String item = null;
                    if (stream.readBoolean()) {
                        item = stream.readUTF();
                    }
                    datalist.add(item);
                }
                entity.setMemoryWordHerbs(datalist.toArray(new String[count]));
            }
            if (stream.readBoolean()) {
                int count = readArrayLength(stream);
                List<String> datalist = new ArrayList<String>();
                for (int i = 0; i < count; i++) {
                    String item = null;
                    if (stream.readBoolean()) {
                        item = stream.readUTF();
                    }
                    datalist.add(item);
                }
                entity.setMemoryWordWestern(datalist.toArray(new String[count]));
            }
            clientEventHandler.onFmsDoctorLoginRes(entity);
        }
    }

    /**
     * The response carries only the shared header, so no bytes are read after it.
     */
    public class Fms_doctorModifyInfo_Reader implements IReader {

        @Override
        public void read(DataInputStream stream) throws IOException {
            CommonResponse entity = new CommonResponse();
            ControllerResponse.read(entity, stream);
            clientEventHandler.onFmsDoctorModifyInfoRes(entity);
        }
    }

    /**
     * Layout: header, current person, reconnect info, then the waiting-person array. The same
     * FMSUserBeanReader decodes both the single person and each list entry.
     */
    public class Fms_doctorReconnection_Reader implements IReader {

        @Override
        public void read(DataInputStream stream) throws IOException {
            DoctorReconnectionResponse entity = new DoctorReconnectionResponse();
            ControllerResponse.read(entity, stream);
            if (stream.readBoolean()) {
                // The current person is set only when its flag is true.
                FMSUserBean bean = new FMSUserBean();
                FMSUserBeanReader.read(bean, stream);
                entity.setCurrentPerson(bean);
            }
            if (stream.readBoolean()) {
                FMSReconnectInfoBean reconnectInfoBean = new FMSReconnectInfoBean();
                FMSReconnectInfoBeanReader.read(reconnectInfoBean, stream);
                entity.setBean(reconnectInfoBean);
            }
            if (stream.readBoolean()) {
                int count = readArrayLength(stream);
                List<FMSUserBean> userListBeans = new ArrayList<FMSUserBean>();
                for (int i = 0; i < count; i++) {
                    FMSUserBean item = null;
                    if (stream.readBoolean()) {
                        item = new FMSUserBean();
                        FMSUserBeanReader.read(item, stream);
                    }
                    userListBeans.add(item);
                }
                entity.setWaitPersons(userListBeans.toArray(new FMSUserBean[count]));
            }
            clientEventHandler.onFmsDoctorReconnectionRes(entity);
        }
    }

    /**
     * The response carries only the shared header.
     */
    public class Fms_doctorRemoveFmsUser_Reader implements IReader {

        @Override
        public void read(DataInputStream stream) throws IOException {
            CommonResponse entity = new CommonResponse();
            ControllerResponse.read(entity, stream);
            clientEventHandler.onFmsDoctorRemoveFmsUserRes(entity);
        }
    }

    /**
     * The response carries only the shared header.
     */
    public class Fms_doctorStopVisit_Reader implements IReader {

        @Override
        public void read(DataInputStream stream) throws IOException {
            CommonResponse entity = new CommonResponse();
            ControllerResponse.read(entity, stream);
            clientEventHandler.onFmsDoctorStopVisitRes(entity);
        }
    }

    /**
     * The response carries only the shared header.
     */
    public class Fms_doctorSubmitAudit_Reader implements IReader {

        @Override
        public void read(DataInputStream stream) throws IOException {
            CommonResponse entity = new CommonResponse();
            ControllerResponse.read(entity, stream);
            clientEventHandler.onFmsDoctorSubmitAuditRes(entity);
        }
    }

    /**
     * The response carries only the shared header.
     */
    public class Fms_doctorUpdatePersonConsultInfo_Reader implements IReader {

        @Override
        public void read(DataInputStream stream) throws IOException {
            CommonResponse entity = new CommonResponse();
            ControllerResponse.read(entity, stream);
            clientEventHandler.onFmsDoctorUpdatePersonConsultInfoRes(entity);
        }
    }

    /**
     * Only the shared header is decoded for this response type.
     */
    public class Fms_drawHumanBody_Reader implements IReader {

        @Override
        public void read(DataInputStream stream) throws IOException {
            DrawHumanBodyResponse entity = new DrawHumanBodyResponse();
            ControllerResponse.read(entity, stream);
            clientEventHandler.onFmsDrawHumanBodyRes(entity);
        }
    }

    /**
     * Only the shared header is decoded for this response type.
     */
    public class Fms_editTreatmentInfo_Reader implements IReader {

        @Override
        public void read(DataInputStream stream) throws IOException {
            EditTreatmentInfoResponse entity = new EditTreatmentInfoResponse();
            ControllerResponse.read(entity, stream);
            clientEventHandler.onFmsEditTreatmentInfoRes(entity);
        }
    }

    /**
     * The response carries only the shared header.
     */
    public class Fms_fmsStartVisit_Reader implements IReader {

        @Override
        public void read(DataInputStream stream) throws IOException {
            CommonResponse entity = new CommonResponse();
            ControllerResponse.read(entity, stream);
            clientEventHandler.onFmsFmsStartVisitRes(entity);
        }
    }

    /**
     * Layout: header, passToken, serverTime, roomId, doctor bean, then the user array. passToken
     * comes before serverTime here, unlike in the doctor login layout.
     */
    public class Fms_fmsUserLogin_Reader implements IReader {

        @Override
        public void read(DataInputStream stream) throws IOException {
            FmsLoginResponse entity = new FmsLoginResponse();
            ControllerResponse.read(entity, stream);
            if (stream.readBoolean()) {
                entity.setPassToken(stream.readUTF());
            }
            entity.setServerTime(stream.readLong());
            if (stream.readBoolean()) {
                entity.setRoomId(stream.readUTF());
            }
            if (stream.readBoolean()) {
                FMSDoctorBean doctorBean = new FMSDoctorBean();
                FMSDoctorBeanReader.read(doctorBean, stream);
                entity.setDoctorBean(doctorBean);
            }
            // Waiting users are decoded with the same array encoding as the other readers, so null
            // entries keep their positions.
            if (stream.readBoolean()) {
                int count = readArrayLength(stream);
                List<FMSUserBean> userListBeans = new ArrayList<FMSUserBean>();
                for (int i = 0; i < count; i++) {
                    FMSUserBean item = null;
                    if (stream.readBoolean()) {
                        item = new FMSUserBean();
                        FMSUserBeanReader.read(item, stream);
                    }
                    userListBeans.add(item);
                }
                entity.setUserListBeans(userListBeans.toArray(new FMSUserBean[count]));
            }
            clientEventHandler.onFmsFmsUserLoginRes(entity);
        }
    }

    /**
     * The response carries only the shared header.
     */
    public class Fms_fmsUserStopListen_Reader implements IReader {

        @Override
        public void read(DataInputStream stream) throws IOException {
            CommonResponse entity = new CommonResponse();
            ControllerResponse.read(entity, stream);
            clientEventHandler.onFmsFmsUserStopListenRes(entity);
        }
    }

    /**
     * The header is followed by at most one optional ultrasound application bean.
     */
    public class Fms_getApplyBultrasoundBySerialNo_Reader implements IReader {

        @Override
        public void read(DataInputStream stream) throws IOException {
            GetApplyBultrasoundBySerialNoResponse entity = new GetApplyBultrasoundBySerialNoResponse();
            ControllerResponse.read(entity, stream);
            if (stream.readBoolean()) {
                FMSApplyBultrasoundBean bean = new FMSApplyBultrasoundBean();
                FMSApplyBultrasoundBeanReader.read(bean, stream);
                entity.setBean(bean);
            }
            clientEventHandler.onFmsGetApplyBultrasoundBySerialNoRes(entity);
        }
    }

    /**
     * The header is followed by at most one optional ECG application bean.
     */
    public class Fms_getApplyECGBySerialNo_Reader implements IReader {

        @Override
        public void read(DataInputStream stream) throws IOException {
            GetApplyECGBySerialNoResponse entity = new GetApplyECGBySerialNoResponse();
            ControllerResponse.read(entity, stream);
            if (stream.readBoolean()) {
                FMSApplyECGInfoBean bean = new FMSApplyECGInfoBean();
                FMSApplyECGInfoBeanReader.read(bean, stream);
                entity.setBean(bean);
            }
            clientEventHandler.onFmsGetApplyECGBySerialNoRes(entity);
        }
    }

    /**
     * Same layout as Fms_getDoctorList_Reader, a header plus an optional doctor array. Only the
     * callback differs.
     */
    public class Fms_getAuditDoctorList_Reader implements IReader {

        @Override
        public void read(DataInputStream stream) throws IOException {
            DoctorClientDataResponse entity = new DoctorClientDataResponse();
            ControllerResponse.read(entity, stream);
            if (stream.readBoolean()) {
                int count = readArrayLength(stream);
                List<FMSDoctorBean> doctors = new ArrayList<FMSDoctorBean>();
                for (int i = 0; i < count; i++) {
                    FMSDoctorBean item = null;
                    if (stream.readBoolean()) {
                        item = new FMSDoctorBean();
                        FMSDoctorBeanReader.read(item, stream);
                    }
                    doctors.add(item);
                }
                entity.setDoctors(doctors.toArray(new FMSDoctorBean[count]));
            }
            clientEventHandler.onFmsGetAuditDoctorListRes(entity);
        }
    }

    /**
     * Only the shared header is decoded for this response type.
     */
    public class Fms_getChatMsgData_Reader implements IReader {

        @Override
        public void read(DataInputStream stream) throws IOException {
            ChatMsgResponse entity = new ChatMsgResponse();
            ControllerResponse.read(entity, stream);
            clientEventHandler.onFmsGetChatMsgDataRes(entity);
        }
    }

    /**
     * Same layout as Fms_getCheckItemByKey_Reader, a header plus an optional check-item array.
     * Only the callback differs.
     */
    public class Fms_getCheckItem_Reader implements IReader {

        @Override
        public void read(DataInputStream stream) throws IOException {
            GetCheckItemResponse entity = new GetCheckItemResponse();
            ControllerResponse.read(entity, stream);
            if (stream.readBoolean()) {
                int count = readArrayLength(stream);
                List<CheckItemInfoBean> data = new ArrayList<CheckItemInfoBean>();
                for (int i = 0; i < count; i++) {
                    CheckItemInfoBean item = null;
                    if (stream.readBoolean()) {
                        item = new CheckItemInfoBean();
                        CheckItemInfoBeanReader.read(item, stream);
                    }
                    data.add(item);
                }
                entity.setBeans(data.toArray(new CheckItemInfoBean[count]));
            }
            clientEventHandler.onFmsGetCheckItemRes(entity);
        }
    }

    /**
     * Same layout as Fms_getCheckItem_Reader, and the two must change together.
     */
    public class Fms_getCheckItemByKey_Reader implements IReader {

        @Override
        public void read(DataInputStream stream) throws IOException {
            GetCheckItemByKeyResponse entity = new GetCheckItemByKeyResponse();
            ControllerResponse.read(entity, stream);
            if (stream.readBoolean()) {
                int count = readArrayLength(stream);
                List<CheckItemInfoBean> data = new ArrayList<CheckItemInfoBean>();
                for (int i = 0; i < count; i++) {
                    CheckItemInfoBean item = null;
                    if (stream.readBoolean()) {
                        item = new CheckItemInfoBean();
                        CheckItemInfoBeanReader.read(item, stream);
                    }
                    data.add(item);
                }
                entity.setBeans(data.toArray(new CheckItemInfoBean[count]));
            }
            clientEventHandler.onFmsGetCheckItemByKeyRes(entity);
        }
    }

    /**
     * A header plus an optional array of consult visits, decoded with the shared array encoding.
     */
    public class Fms_getConsultVisitList_Reader implements IReader {

        @Override
        public void read(DataInputStream stream) throws IOException {
            ConsultVisitListResponse entity = new ConsultVisitListResponse();
            ControllerResponse.read(entity, stream);
            if (stream.readBoolean()) {
                int count = readArrayLength(stream);
                List<ConsultVisitBean> datalist = new ArrayList<ConsultVisitBean>();
                for (int i = 0; i < count; i++) {
                    ConsultVisitBean item = null;
                    if (stream.readBoolean()) {
                        item = new ConsultVisitBean();
                        ConsultVisitBeanReader.read(item, stream);
                    }
                    datalist.add(item);
                }
                entity.setBeans(datalist.toArray(new ConsultVisitBean[count]));
            }
            clientEventHandler.onFmsGetConsultVisitListRes(entity);
        }
    }

    /**
     * A header plus an optional array of diagnosis entries, decoded with the shared array
     * encoding.
     */
    public class Fms_getDiagnoseList_Reader implements IReader {

        @Override
        public void read(DataInputStream stream) throws IOException {
            DiagnoseListResponse entity = new DiagnoseListResponse();
            ControllerResponse.read(entity, stream);
            if (stream.readBoolean()) {
                int count = readArrayLength(stream);
                List<FMSDiagnoseListBean> datalist = new ArrayList<FMSDiagnoseListBean>();
                for (int i = 0; i < count; i++) {
                    FMSDiagnoseListBean item = null;
                    if (stream.readBoolean()) {
                        item = new FMSDiagnoseListBean();
                        FMSDiagnoseListBeanReader.read(item, stream);
                    }
                    datalist.add(item);
                }
                entity.setBeans(datalist.toArray(new FMSDiagnoseListBean[count]));
            }
            clientEventHandler.onFmsGetDiagnoseListRes(entity);
        }
    }

    /**
     * Same layout as Fms_getAuditDoctorList_Reader, and the two must change together.
     */
    public class Fms_getDoctorList_Reader implements IReader {

        @Override
        public void read(DataInputStream stream) throws IOException {
            DoctorClientDataResponse entity = new DoctorClientDataResponse();
            ControllerResponse.read(entity, stream);
            if (stream.readBoolean()) {
                int count = readArrayLength(stream);
                List<FMSDoctorBean> doctors = new ArrayList<FMSDoctorBean>();
                for (int i = 0; i < count; i++) {
                    FMSDoctorBean item = null;
                    if (stream.readBoolean()) {
                        item = new FMSDoctorBean();
                        FMSDoctorBeanReader.read(item, stream);
                    }
                    doctors.add(item);
                }
                entity.setDoctors(doctors.toArray(new FMSDoctorBean[count]));
            }
            clientEventHandler.onFmsGetDoctorListRes(entity);
        }
    }

    /**
     * A header plus one optional string, which is passed on undecoded through setDoctorQueueJosn.
     */
    public class Fms_getDoctorQueuenNum_Reader implements IReader {

        @Override
        public void read(DataInputStream stream) throws IOException {
            DoctorQueueNumResponse entity = new DoctorQueueNumResponse();
            ControllerResponse.read(entity, stream);
            if (stream.readBoolean()) {
                entity.setDoctorQueueJosn(stream.readUTF());
            }
            clientEventHandler.onFmsGetDoctorQueuenNumRes(entity);
        }
    }
}

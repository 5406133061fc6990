package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo;

import com.melmerio.core.request.socket.ControllerResponse;
import com.melmerio.core.request.socket.IReader;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader.ConsultVisitBeanReader;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader.DelTreatmentInfoBeanReader;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader.FMSCheckListBeanReader;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader.FMSDiagnoseBeanReader;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader.FMSDoctorBeanReader;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader.FMSReconnectInfoBeanReader;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader.FMSUserBeanReader;
import com.melmerio.person_pharmacy_library.support.javavisit.common.controller.common.CommonResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.ADSubmitAuditEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.AskPhoneCaptchaEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.CaseHistoryInfoUpdate;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.ChangeDoctorStatusEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.CheckListUpdate;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.CheckPhoneCaptchaBackEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.CheckPhoneCaptchaEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.CheckPhoneCaptchaNewEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.ClientChangeCameraEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.ClientChangeMediaBackEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.ClientChangeMediaEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.ClientOpenHumanBodyEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.ConsultVisitBeanEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.DelTreatmentInfoEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.DiagnoseUpdate;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.DisconnectEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.DoctorAcceptTriageEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.DoctorAcceptUserEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.FmsLoginResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.LoginResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.UpdateMemoryWordResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.UserReconnectionResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.fms.VersionResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.ConsultVisitBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.DelTreatmentInfoBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSCheckListBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSDiagnoseBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSDoctorBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSReconnectInfoBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSUserBean;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

// The inner reader classes parse incoming socket data into events and responses,
// then pass each one to the client event handler.
public class ClientActionFactroy {

    /**
     * The inner reader classes are not static so that they can reach this handler. They can only
     * be created through an enclosing instance.
     */
    private final IClientEventHandler clientEventHandler;

    /**
     * Every array on the wire starts with a 4-byte big-endian count. A negative count is rejected
     * here because the loops below would otherwise run zero times, return an empty array and leave
     * the count's following bytes to be misread as the next field. A count of zero is valid and
     * yields an empty array.
     */
    private static int readLength(DataInputStream stream) throws IOException {
        int length = stream.readInt();
        if (length < 0) {
            throw new IOException("Invalid array length: " + length);
        }
        return length;
    }

    /**
     * Each element has its own presence flag, so the result keeps the sent length but may hold
     * null entries. For example, count 3 with flags true, false, true gives {"a", null, "b"}. The
     * list is not pre-sized from the count, so it grows only as elements are actually read, and a
     * count larger than the data fails with an IOException at the end of the stream.
     */
    private static String[] readStringArray(DataInputStream stream) throws IOException {
        int length = readLength(stream);
        List<String> values = new ArrayList<String>();
        for (int i = 0; i < length; i++) {
            values.add(stream.readBoolean() ? stream.readUTF() : null);
        }
        return values.toArray(new String[values.size()]);
    }

    /**
     * This uses the same element layout as readStringArray. A false flag stores a null entry, and
     * a true flag is followed by one bean in the layout FMSUserBeanReader expects.
     */
    private static FMSUserBean[] readUserBeans(DataInputStream stream) throws IOException {
        int length = readLength(stream);
        List<FMSUserBean> values = new ArrayList<FMSUserBean>();
        for (int i = 0; i < length; i++) {
            FMSUserBean bean = null;
            if (stream.readBoolean()) {
                bean = new FMSUserBean();
                FMSUserBeanReader.read(bean, stream);
            }
            values.add(bean);
        }
        return values.toArray(new FMSUserBean[values.size()]);
    }

    /**
     * This uses the same per-element null flag as readUserBeans, with each present bean parsed by
     * FMSCheckListBeanReader.
     */
    private static FMSCheckListBean[] readCheckListBeans(DataInputStream stream) throws IOException {
        int length = readLength(stream);
        List<FMSCheckListBean> values = new ArrayList<FMSCheckListBean>();
        for (int i = 0; i < length; i++) {
            FMSCheckListBean bean = null;
            if (stream.readBoolean()) {
                bean = new FMSCheckListBean();
                FMSCheckListBeanReader.read(bean, stream);
            }
            values.add(bean);
        }
        return values.toArray(new FMSCheckListBean[values.size()]);
    }

    /**
     * Every reader follows one rule. Each optional field is a boolean flag, and its value comes
     * only when the flag is true. Plain int, long and boolean fields have no flag. The reads must
     * match the sender's write order exactly, because nothing in the stream marks field
     * boundaries.
     */
    public class DoctorAcceptUserEventReader implements IReader {
        @Override
        public void read(DataInputStream stream) throws IOException {
            DoctorAcceptUserEvent _doctorAcceptUserEvent = new DoctorAcceptUserEvent();
            // When a flag is false, the setter is not called, so the event keeps whatever default
            // its class gives that field.
            if (stream.readBoolean()) {
                FMSDoctorBean _applyDoctorData = new FMSDoctorBean();
                FMSDoctorBeanReader.read(_applyDoctorData, stream);
                _doctorAcceptUserEvent.setApplyDoctorData(_applyDoctorData);
            }
            if (stream.readBoolean()) {
                _doctorAcceptUserEvent.setApplyID(stream.readUTF());
            }
            if (stream.readBoolean()) {
                FMSDoctorBean _triageDoctorData = new FMSDoctorBean();
                FMSDoctorBeanReader.read(_triageDoctorData, stream);
                _doctorAcceptUserEvent.setTriageDoctorData(_triageDoctorData);
            }
            clientEventHandler.onDoctorAcceptUserEvent(_doctorAcceptUserEvent);
        }
    }

    public class DoctorAcceptTriageEventReader implements IReader {
        @Override
        public void read(DataInputStream stream) throws IOException {
            DoctorAcceptTriageEvent _doctorAcceptTriageEvent = new DoctorAcceptTriageEvent();
            if (stream.readBoolean()) {
                FMSDoctorBean _applyDoctorData = new FMSDoctorBean();
                FMSDoctorBeanReader.read(_applyDoctorData, stream);
                _doctorAcceptTriageEvent.setApplyDoctorData(_applyDoctorData);
            }
            if (stream.readBoolean()) {
                _doctorAcceptTriageEvent.setApplyMsg(stream.readUTF());
            }
            if (stream.readBoolean()) {
                FMSDoctorBean _triageDoctorData = new FMSDoctorBean();
                FMSDoctorBeanReader.read(_triageDoctorData, stream);
                _doctorAcceptTriageEvent.setTriageDoctorData(_triageDoctorData);
            }
            clientEventHandler.onDoctorAcceptTriageEvent(_doctorAcceptTriageEvent);
        }
    }

    public class DisconnectEventReader implements IReader {
        @Override
        public void read(DataInputStream stream) throws IOException {
            DisconnectEvent _disconnectEvent = new DisconnectEvent();
            // The reason is a bare 4-byte int with no presence flag, so it is always sent.
            _disconnectEvent.setReason(stream.readInt());
            clientEventHandler.onDisconnectEvent(_disconnectEvent);
        }
    }

    public class DiagnoseUpdateReader implements IReader {
        @Override
        public void read(DataInputStream stream) throws IOException {
            DiagnoseUpdate _diagnoseUpdate = new DiagnoseUpdate();
            if (stream.readBoolean()) {
                FMSDiagnoseBean _diagnose = new FMSDiagnoseBean();
                FMSDiagnoseBeanReader.read(_diagnose, stream);
                _diagnoseUpdate.setDiagnose(_diagnose);
            }
            // The clear flag is always present and is read after the optional diagnose. Its
            // position does not depend on whether a diagnose was sent.
            _diagnoseUpdate.setClear(stream.readBoolean());
            clientEventHandler.onDiagnoseUpdate(_diagnoseUpdate);
        }
    }

    public class DelTreatmentInfoEventReader implements IReader {
        @Override
        public void read(DataInputStream stream) throws IOException {
            DelTreatmentInfoEvent _delTreatmentInfoEvent = new DelTreatmentInfoEvent();
            if (stream.readBoolean()) {
                DelTreatmentInfoBean _delTreatmentInfoBean = new DelTreatmentInfoBean();
                DelTreatmentInfoBeanReader.read(_delTreatmentInfoBean, stream);
                _delTreatmentInfoEvent.setDelTreatmentInfoBean(_delTreatmentInfoBean);
            }
            clientEventHandler.onDelTreatmentInfoEvent(_delTreatmentInfoEvent);
        }
    }

    public class ConsultVisitBeanEventReader implements IReader {
        @Override
        public void read(DataInputStream stream) throws IOException {
            ConsultVisitBeanEvent _consultVisitBeanEvent = new ConsultVisitBeanEvent();
            if (stream.readBoolean()) {
                ConsultVisitBean _bean = new ConsultVisitBean();
                ConsultVisitBeanReader.read(_bean, stream);
                _consultVisitBeanEvent.setBean(_bean);
            }
            clientEventHandler.onConsultVisitBeanEvent(_consultVisitBeanEvent);
        }
    }

    public class ClientOpenHumanBodyEventReader implements IReader {
        @Override
        public void read(DataInputStream stream) throws IOException {
            ClientOpenHumanBodyEvent _clientOpenHumanBodyEvent = new ClientOpenHumanBodyEvent();
            if (stream.readBoolean()) {
                _clientOpenHumanBodyEvent.setClientType(stream.readUTF());
            }
            clientEventHandler.onClientOpenHumanBodyEvent(_clientOpenHumanBodyEvent);
        }
    }

    public class ClientChangeMediaEventReader implements IReader {
        @Override
        public void read(DataInputStream stream) throws IOException {
            ClientChangeMediaEvent _clientChangeMediaEvent = new ClientChangeMediaEvent();
            if (stream.readBoolean()) {
                _clientChangeMediaEvent.setClientID(stream.readUTF());
            }
            if (stream.readBoolean()) {
                _clientChangeMediaEvent.setMediaType(stream.readUTF());
            }
            clientEventHandler.onClientChangeMediaEvent(_clientChangeMediaEvent);
        }
    }

    public class ClientChangeMediaBackEventReader implements IReader {
        @Override
        public void read(DataInputStream stream) throws IOException {
            ClientChangeMediaBackEvent _clientChangeMediaBackEvent = new ClientChangeMediaBackEvent();
            if (stream.readBoolean()) {
                _clientChangeMediaBackEvent.setClientID(stream.readUTF());
            }
            if (stream.readBoolean()) {
                _clientChangeMediaBackEvent.setMediaType(stream.readUTF());
            }
            // The change flag follows the two optional strings and has no presence flag of its
            // own.
            _clientChangeMediaBackEvent.setChange(stream.readBoolean());
            clientEventHandler.onClientChangeMediaBackEvent(_clientChangeMediaBackEvent);
        }
    }

    public class ClientChangeCameraEventReader implements IReader {
        @Override
        public void read(DataInputStream stream) throws IOException {
            ClientChangeCameraEvent _clientChangeCameraEvent = new ClientChangeCameraEvent();
            if (stream.readBoolean()) {
                _clientChangeCameraEvent.setClientID(stream.readUTF());
            }
            if (stream.readBoolean()) {
                _clientChangeCameraEvent.setClientType(stream.readUTF());
            }
            clientEventHandler.onClientChangeCameraEvent(_clientChangeCameraEvent);
        }
    }

    public class CheckPhoneCaptchaNewEventReader implements IReader {
        @Override
        public void read(DataInputStream stream) throws IOException {
            CheckPhoneCaptchaNewEvent _checkPhoneCaptchaNewEvent = new CheckPhoneCaptchaNewEvent();
            if (stream.readBoolean()) {
                _checkPhoneCaptchaNewEvent.setPhone(stream.readUTF());
            }
            clientEventHandler.onCheckPhoneCaptchaNewEvent(_checkPhoneCaptchaNewEvent);
        }
    }

    public class CheckPhoneCaptchaEventReader implements IReader {
        @Override
        public void read(DataInputStream stream) throws IOException {
            CheckPhoneCaptchaEvent _checkPhoneCaptchaEvent = new CheckPhoneCaptchaEvent();
            if (stream.readBoolean()) {
                _checkPhoneCaptchaEvent.setCaptcha(stream.readUTF());
            }
            if (stream.readBoolean()) {
                _checkPhoneCaptchaEvent.setPhoneNum(stream.readUTF());
            }
            clientEventHandler.onCheckPhoneCaptchaEvent(_checkPhoneCaptchaEvent);
        }
    }

    public class CheckPhoneCaptchaBackEventReader implements IReader {
        @Override
        public void read(DataInputStream stream) throws IOException {
            CheckPhoneCaptchaBackEvent _checkPhoneCaptchaBackEvent = new CheckPhoneCaptchaBackEvent();
            // The status int comes first and is unconditional, and only the phone number is
            // optional.
            _checkPhoneCaptchaBackEvent.setCaptchaStatue(stream.readInt());
            if (stream.readBoolean()) {
                _checkPhoneCaptchaBackEvent.setPhoneNum(stream.readUTF());
            }
            clientEventHandler.onCheckPhoneCaptchaBackEvent(_checkPhoneCaptchaBackEvent);
        }
    }

    public class CheckListUpdateReader implements IReader {
        @Override
        public void read(DataInputStream stream) throws IOException {
            CheckListUpdate _checkListUpdate = new CheckListUpdate();
            if (stream.readBoolean()) {
                _checkListUpdate.setBtypeApplyList(stream.readUTF());
            }
            if (stream.readBoolean()) {
                _checkListUpdate.setDocAdvise(stream.readUTF());
            }
            if (stream.readBoolean()) {
                _checkListUpdate.setEcgApplyList(stream.readUTF());
            }
            // Two flags are involved here. This outer flag decides whether the array exists at
            // all, and the count inside readCheckListBeans decides its size. A false flag leaves
            // setChecks uncalled, while true followed by count 0 sets an empty array, so a null
            // array and an empty one stay distinct.
            if (stream.readBoolean()) {
                FMSCheckListBean[] _checks = readCheckListBeans(stream);
                _checkListUpdate.setChecks(_checks);
            }
            clientEventHandler.onCheckListUpdate(_checkListUpdate);
        }
    }

    public class ChangeDoctorStatusEventReader implements IReader {
        @Override
        public void read(DataInputStream stream) throws IOException {
            ChangeDoctorStatusEvent _changeDoctorStatusEvent = new ChangeDoctorStatusEvent();
            if (stream.readBoolean()) {
                _changeDoctorStatusEvent.setReason(stream.readUTF());
            }
            if (stream.readBoolean()) {
                _changeDoctorStatusEvent.setStatus(stream.readUTF());
            }
            clientEventHandler.onChangeDoctorStatusEvent(_changeDoctorStatusEvent);
        }
    }

    public class CaseHistoryInfoUpdateReader implements IReader {
        @Override
        public void read(DataInputStream stream) throws IOException {
            CaseHistoryInfoUpdate _caseHistoryInfoUpdate = new CaseHistoryInfoUpdate();
            if (stream.readBoolean()) {
                _caseHistoryInfoUpdate.setInfo(stream.readUTF());
            }
            // The info type is read after the optional info text and is always present.
            _caseHistoryInfoUpdate.setInfoType(stream.readInt());
            clientEventHandler.onCaseHistoryInfoUpdate(_caseHistoryInfoUpdate);
        }
    }

    public class AskPhoneCaptchaEventReader implements IReader {
        @Override
        public void read(DataInputStream stream) throws IOException {
            // This event carries no payload, so nothing is read from the stream before dispatch.
            AskPhoneCaptchaEvent _askPhoneCaptchaEvent = new AskPhoneCaptchaEvent();
            clientEventHandler.onAskPhoneCaptchaEvent(_askPhoneCaptchaEvent);
        }
    }

    public class ADSubmitAuditEventReader implements IReader {
        @Override
        public void read(DataInputStream stream) throws IOException {
            // Like AskPhoneCaptchaEventReader, this reads no bytes and only signals the event.
            ADSubmitAuditEvent _aDSubmitAuditEvent = new ADSubmitAuditEvent();
            clientEventHandler.onADSubmitAuditEvent(_aDSubmitAuditEvent);
        }
    }

    /**
     * The field order here differs from the other login readers: the pass token comes before the
     * server time, and the room id comes after it. Reordering any read shifts every later field
     * onto the wrong bytes.
     */
    public class Fms_webUserLoginWithCheckValid_Reader implements IReader {
        @Override
        public void read(DataInputStream stream) throws IOException {
            FmsLoginResponse res = new FmsLoginResponse();
            ControllerResponse.read(res, stream);

            if (stream.readBoolean()) {
                res.setPassToken(stream.readUTF());
            }

            // The server time is an 8-byte long with no presence flag, so it is always set.
            res.setServerTime(stream.readLong());

            if (stream.readBoolean()) {
                res.setRoomId(stream.readUTF());
            }

            if (stream.readBoolean()) {
                FMSDoctorBean value = new FMSDoctorBean();
                FMSDoctorBeanReader.read(value, stream);
                res.setDoctorBean(value);
            }

            if (stream.readBoolean()) {
                FMSUserBean[] _userListBeans = readUserBeans(stream);
                res.setUserListBeans(_userListBeans);
            }

            clientEventHandler.onFmsWebUserLoginWithCheckValidRes(res);
        }
    }

    /**
     * This has the same layout as Fms_userLogin_Reader, field for field, but hands the result to a
     * different handler method. A change to one layout is not carried over to the other.
     */
    public class Fms_webDoctorLoginWithCheckValid_Reader implements IReader {
        @Override
        public void read(DataInputStream stream) throws IOException {
            LoginResponse res = new LoginResponse();
            ControllerResponse.read(res, stream);

            if (stream.readBoolean()) {
                res.setRoomId(stream.readUTF());
            }

            // The wait count is a plain int and is always read, even when the room id before it is
            // absent.
            res.setWaitNum(stream.readInt());

            if (stream.readBoolean()) {
                res.setPassToken(stream.readUTF());
            }

            if (stream.readBoolean()) {
                res.setThirdPartToken(stream.readUTF());
            }

            res.setServerTime(stream.readLong());

            // The herb and western word lists are each separately optional. Either array may be
            // missing, empty, or contain null entries.
            if (stream.readBoolean()) {
                String[] value = readStringArray(stream);
                res.setMemoryWordHerbs(value);
            }

            if (stream.readBoolean()) {
                String[] value = readStringArray(stream);
                res.setMemoryWordWestern(value);
            }

            clientEventHandler.onFmsWebDoctorLoginWithCheckValidRes(res);
        }
    }

    public class Fms_webAcceptTriage_Reader implements IReader {
        @Override
        public void read(DataInputStream stream) throws IOException {
            CommonResponse res = new CommonResponse();
            // This response carries nothing beyond the common part, so the handler receives only
            // what ControllerResponse.read filled in.
            ControllerResponse.read(res, stream);

            clientEventHandler.onFmsWebAcceptTriageRes(res);
        }
    }

    public class Fms_version_Reader implements IReader {
        @Override
        public void read(DataInputStream stream) throws IOException {
            VersionResponse res = new VersionResponse();
            ControllerResponse.read(res, stream);

            if (stream.readBoolean()) {
                res.setServerVersion(stream.readUTF());
            }

            clientEventHandler.onFmsVersionRes(res);
        }
    }

    public class Fms_userUpdatePersonConsultInfo_Reader implements IReader {
        @Override
        public void read(DataInputStream stream) throws IOException {
            CommonResponse res = new CommonResponse();
            ControllerResponse.read(res, stream);

            clientEventHandler.onFmsUserUpdatePersonConsultInfoRes(res);
        }
    }

    public class Fms_userStopVisit_Reader implements IReader {
        @Override
        public void read(DataInputStream stream) throws IOException {
            CommonResponse res = new CommonResponse();
            ControllerResponse.read(res, stream);

            clientEventHandler.onFmsUserStopVisitRes(res);
        }
    }

    public class Fms_userStopLineUp_Reader implements IReader {
        @Override
        public void read(DataInputStream stream) throws IOException {
            CommonResponse res = new CommonResponse();
            ControllerResponse.read(res, stream);

            clientEventHandler.onFmsUserStopLineUpRes(res);
        }
    }

    public class Fms_userReconnection_Reader implements IReader {
        @Override
        public void read(DataInputStream stream) throws IOException {
            UserReconnectionResponse res = new UserReconnectionResponse();
            // The four optional parts follow in a fixed order: doctor, reconnect info, current
            // person and waiting persons. Each one is read only if its flag is set.
            ControllerResponse.read(res, stream);

            if (stream.readBoolean()) {
                FMSDoctorBean _fmsDoctorBean = new FMSDoctorBean();
                FMSDoctorBeanReader.read(_fmsDoctorBean, stream);
                res.setFmsDoctorBean(_fmsDoctorBean);
            }

            if (stream.readBoolean()) {
                FMSReconnectInfoBean _bean = new FMSReconnectInfoBean();
                FMSReconnectInfoBeanReader.read(_bean, stream);
                res.setBean(_bean);
            }

            // This is a single user bean, not an array, so it is read directly rather than through
            // readUserBeans.
            if (stream.readBoolean()) {
                FMSUserBean _currrPerson = new FMSUserBean();
                FMSUserBeanReader.read(_currrPerson, stream);
                res.setCurrrPerson(_currrPerson);
            }

            // The waiting list may contain null entries wherever a per-element flag was false.
            if (stream.readBoolean()) {
                FMSUserBean[] _waitPersons = readUserBeans(stream);
                res.setWaitPersons(_waitPersons);
            }

            clientEventHandler.onFmsUserReconnectionRes(res);
        }
    }

    public class Fms_userLogin_Reader implements IReader {
        @Override
        public void read(DataInputStream stream) throws IOException {
            LoginResponse res = new LoginResponse();
            ControllerResponse.read(res, stream);

            if (stream.readBoolean()) {
                res.setRoomId(stream.readUTF());
            }

            res.setWaitNum(stream.readInt());

            if (stream.readBoolean()) {
                res.setPassToken(stream.readUTF());
            }

            if (stream.readBoolean()) {
                res.setThirdPartToken(stream.readUTF());
            }

            res.setServerTime(stream.readLong());

            if (stream.readBoolean()) {
                String[] value = readStringArray(stream);
                res.setMemoryWordHerbs(value);
            }

            if (stream.readBoolean()) {
                String[] value = readStringArray(stream);
                res.setMemoryWordWestern(value);
            }

            clientEventHandler.onFmsUserLoginRes(res);
        }
    }

    public class Fms_userBackLocationInfo_Reader implements IReader {
        @Override
        public void read(DataInputStream stream) throws IOException {
            CommonResponse res = new CommonResponse();
            ControllerResponse.read(res, stream);

            clientEventHandler.onFmsUserBackLocationInfoRes(res);
        }
    }

    public class Fms_updateWithoutRecipe_Reader implements IReader {
        @Override
        public void read(DataInputStream stream) throws IOException {
            CommonResponse res = new CommonResponse();
            ControllerResponse.read(res, stream);

            clientEventHandler.onFmsUpdateWithoutRecipeRes(res);
        }
    }

    public class Fms_updateMemoryWord_Reader implements IReader {
        @Override
        public void read(DataInputStream stream) throws IOException {
            UpdateMemoryWordResponse res = new UpdateMemoryWordResponse();
            ControllerResponse.read(res, stream);

            // Each list has its own outer flag. A response may therefore update one list, both
            // lists, or neither.
            if (stream.readBoolean()) {
                String[] value = readStringArray(stream);
                res.setMemoryWordHerbs(value);
            }

            if (stream.readBoolean()) {
                String[] value = readStringArray(stream);
                res.setMemoryWordWestern(value);
            }

            clientEventHandler.onFmsUpdateMemoryWordRes(res);
        }
    }
}

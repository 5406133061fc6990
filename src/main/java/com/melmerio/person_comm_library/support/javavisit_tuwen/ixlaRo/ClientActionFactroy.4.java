package com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo;
import com.melmerio.core.request.socket.IReader;
import com.melmerio.person_comm_library.model.valueObject.CheckListBean;
import com.melmerio.person_comm_library.model.valueObject.DiagnoseBean;
import com.melmerio.person_comm_library.model.valueObject.DoctorLoginResBean;
import com.melmerio.person_comm_library.model.valueObject.ExaminationBean;
import com.melmerio.person_comm_library.model.valueObject.SimpleDoctorBean;
import com.melmerio.person_comm_library.model.valueObject.SimplePersonInfoBean;
import com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.reader.CheckListBeanReader;
import com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.reader.DiagnoseBeanReader;
import com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.reader.DoctorLoginResBeanReader;
import com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.reader.ExaminationBeanReader;
import com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.reader.SimpleDoctorBeanReader;
import com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.reader.SimplePersonInfoBeanReader;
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
import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds one IReader per incoming message type. Each reader decodes its message body in a fixed
 * field order and hands the filled event to clientEventHandler. The readers are inner, non-static
 * classes, so they can only be created through an instance of this class and always report to that
 * instance's handler. Each reader assumes the stream is already positioned at the first byte of
 * its body.
 */
public class ClientActionFactroy {

    /**
     * Final, so every reader created from one factory reports to the same handler for its whole
     * life.
     */
    private final IClientEventHandler clientEventHandler;

    /**
     * The body is a presence flag with an optional string for context, then a 4-byte handleType.
     * For example, context "ab" with handleType 5 takes 9 bytes: 1 flag, 2 length, 2 chars and 4
     * int. With context absent it takes 5 bytes. Each call builds a fresh event, so no state
     * carries over between messages.
     */
    public class OnlyRelayHandleUpdateReader implements IReader {

        @Override
        public void read(DataInputStream dataInputStream) throws IOException {
            OnlyRelayHandleUpdate onlyRelayHandleUpdate = new OnlyRelayHandleUpdate();
            //context
            boolean isContextNull = dataInputStream.readBoolean();
            // A true flag means a string follows and is read. A false flag means nothing follows
            // and context stays unset. The flag's name reads the other way round, but this is the
            // branch that consumes the value. The sender must use the same convention, or every
            // later field in the message shifts.
            if (isContextNull) {
                // readUTF expects a 2-byte length followed by modified UTF-8, so one string holds
                // at most 65535 encoded bytes. A stream that ends early throws EOFException, and
                // bad encoding throws UTFDataFormatException. Both are IOExceptions, so the read
                // stops before the handler is called.
                String context = dataInputStream.readUTF();
                //设置context
                onlyRelayHandleUpdate.setContext(context);
            }
            //handleType
            int handleType = dataInputStream.readInt();
            //设置handleType
            onlyRelayHandleUpdate.setHandleType(handleType);
            // The handler runs only after every field has been consumed. If any read throws, no
            // event is delivered and the stream is left partway through the message.
            clientEventHandler.onOnlyRelayHandleUpdate(onlyRelayHandleUpdate);
        }
    }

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
            // When the flag is false the setter is never called, so noticeString keeps whatever
            // default NoticeUpdate gives it.
            clientEventHandler.onNoticeUpdate(noticeUpdate);
        }
    }

    public class LongQueueUpdateReader implements IReader {

        @Override
        public void read(DataInputStream dataInputStream) throws IOException {
            LongQueueUpdate longQueueUpdate = new LongQueueUpdate();
            // This message has no body. Nothing is read, so the next byte in the stream already
            // belongs to whatever follows.
            clientEventHandler.onLongQueueUpdate(longQueueUpdate);
        }
    }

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

    public class HumanBodyDrawUpdateReader implements IReader {

        @Override
        public void read(DataInputStream dataInputStream) throws IOException {
            // clientType comes first as a 4-byte int with no presence flag, then the optional
            // drawData. Swapping these two reads would misparse every message of this type.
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
            // An array is sent as a presence flag, then a 4-byte element count, then for each
            // element its own flag followed, when true, by the bean's fields. For example, count 3
            // with element flags true, false, true yields a 3-element array whose middle slot is
            // null. A count of 0 gives an empty array rather than leaving drugs unset.
            if (isDrugsNull) {
                //数组的长度
                int drugsLength = dataInputStream.readInt();
                // A negative count cannot describe an array. Rejecting it here ends the message
                // before the handler sees it.
                if (drugsLength < 0) {
                    throw new IOException("Invalid array length: " + drugsLength);
                }
                // The list is not presized from the count, so a large count allocates nothing up
                // front. Reading continues only as far as the stream holds data and then fails
                // with EOFException.
                List<CheckListBean> drugItems = new ArrayList<CheckListBean>();
                for (int i = 0; i < drugsLength; i++) {
                    //判断是否有值
                    boolean isHaveValue = dataInputStream.readBoolean();
                    CheckListBean item = null;
                    // A false flag keeps a null in this slot, so positions and the array length
                    // always match the count read.
                    if (isHaveValue) {
                        //创建CheckListBean
                        item = new CheckListBean();
                        //Bean文件读数据
                        CheckListBeanReader.read(item, dataInputStream);
                    }
                    drugItems.add(item);
                }
                // Passing an array of exactly the list's size makes toArray fill and return that
                // same array.
                CheckListBean[] drugs = drugItems.toArray(new CheckListBean[drugItems.size()]);
                //设置drugs
                healthGuidanceUpdate.setDrugs(drugs);
            }

            clientEventHandler.onHealthGuidanceUpdate(healthGuidanceUpdate);
        }
    }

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

    public class ExaminationUpdateReader implements IReader {

        @Override
        public void read(DataInputStream dataInputStream) throws IOException {
            ExaminationUpdate examinationUpdate = new ExaminationUpdate();
            //存储ExaminationBean数据
            boolean isInfoNull = dataInputStream.readBoolean();
            // ExaminationBeanReader must consume exactly the bean's fields. Nothing in the stream
            // marks where the bean ends.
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

    public class DoctorTriageUserEventReader implements IReader {

        @Override
        public void read(DataInputStream dataInputStream) throws IOException {
            // Three optional strings arrive in this order: applyDoctorData, applyID,
            // triageDoctorData. Each has its own flag, so any subset may be absent.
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

    public class DoctorStopVisitEventReader implements IReader {

        @Override
        public void read(DataInputStream dataInputStream) throws IOException {
            DoctorStopVisitEvent doctorStopVisitEvent = new DoctorStopVisitEvent();
            // Like LongQueueUpdate, this message carries no body and consumes no bytes.
            clientEventHandler.onDoctorStopVisitEvent(doctorStopVisitEvent);
        }
    }

    public class DoctorStatusUpdateReader implements IReader {

        @Override
        public void read(DataInputStream dataInputStream) throws IOException {
            // leaveInfo and then status are both optional strings. status is a string here, not an
            // int as in CheckPassGCStatusUpdate.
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

    public class DoctorOpenRecipeButtonUpdateReader implements IReader {

        @Override
        public void read(DataInputStream dataInputStream) throws IOException {
            // recipeType is a boolean value, not a presence flag. It always takes one byte and is
            // always set.
            DoctorOpenRecipeButtonUpdate doctorOpenRecipeButtonUpdate = new DoctorOpenRecipeButtonUpdate();
            //recipeType
            boolean recipeType = dataInputStream.readBoolean();
            //设置recipeType
            doctorOpenRecipeButtonUpdate.setRecipeType(recipeType);
            clientEventHandler.onDoctorOpenRecipeButtonUpdate(doctorOpenRecipeButtonUpdate);
        }
    }

    public class DoctorInvalidWesternRecipeEventReader implements IReader {

        @Override
        public void read(DataInputStream dataInputStream) throws IOException {
            DoctorInvalidWesternRecipeEvent doctorInvalidWesternRecipeEvent = new DoctorInvalidWesternRecipeEvent();
            //doctorID
            boolean isDoctorIDNull = dataInputStream.readBoolean();
            // doctorID and then recipeData are both optional strings, each with its own flag.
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

    public class DoctorDisconnectionUpdateReader implements IReader {

        @Override
        public void read(DataInputStream dataInputStream) throws IOException {
            DoctorDisconnectionUpdate doctorDisconnectionUpdate = new DoctorDisconnectionUpdate();
            // No body follows, so the stream is left untouched.
            clientEventHandler.onDoctorDisconnectionUpdate(doctorDisconnectionUpdate);
        }
    }

    public class DoctorChangeYiBaoUpdateReader implements IReader {

        @Override
        public void read(DataInputStream dataInputStream) throws IOException {
            // The optional typeName comes before the 4-byte yiBao, which is always present.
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

    public class DoctorCancelApplyTriageEventReader implements IReader {

        @Override
        public void read(DataInputStream dataInputStream) throws IOException {
            DoctorCancelApplyTriageEvent doctorCancelApplyTriageEvent = new DoctorCancelApplyTriageEvent();
            //userId
            boolean isUserIdNull = dataInputStream.readBoolean();
            // This message has a single optional field, so a false flag leaves a 1-byte body.
            if (isUserIdNull) {
                String userId = dataInputStream.readUTF();
                //设置userId
                doctorCancelApplyTriageEvent.setUserId(userId);
            }
            clientEventHandler.onDoctorCancelApplyTriageEvent(doctorCancelApplyTriageEvent);
        }
    }

    public class DoctorAuditAssistRecipeEventReader implements IReader {

        @Override
        public void read(DataInputStream dataInputStream) throws IOException {
            // The field order is auditRemark (optional), auditState (4-byte int, always present),
            // doctorName (optional), then recipeCode (optional).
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

    public class DoctorApplyTriageToUserEventReader implements IReader {

        @Override
        public void read(DataInputStream dataInputStream) throws IOException {
            DoctorApplyTriageToUserEvent doctorApplyTriageToUserEvent = new DoctorApplyTriageToUserEvent();
            //applyMsg
            boolean isApplyMsgNull = dataInputStream.readBoolean();
            // applyMsg, currentDoctorName and triageDoctorName are read in that order, each
            // optional.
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

    public class DoctorApplyAssistRecipeEventReader implements IReader {

        @Override
        public void read(DataInputStream dataInputStream) throws IOException {
            // Five optional strings are read in the order applyTime, assistInfo, drugList,
            // personInfo, recipeCode. drugList and personInfo arrive as single strings, not as
            // arrays.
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

    public class DoctorAddVisitObjectEventReader implements IReader {

        @Override
        public void read(DataInputStream dataInputStream) throws IOException {
            DoctorAddVisitObjectEvent doctorAddVisitObjectEvent = new DoctorAddVisitObjectEvent();
            //存储DoctorLoginResBean数据
            boolean isBeanNull = dataInputStream.readBoolean();
            // DoctorLoginResBeanReader consumes the bean's fields. Nothing else follows in this
            // message.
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

    public class DoctorAcceptTriageUpdateReader implements IReader {

        @Override
        public void read(DataInputStream dataInputStream) throws IOException {
            // doctorInfo is read in full before personList's flag, so SimpleDoctorBeanReader must
            // leave the stream exactly at that flag.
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
            // This uses the same array layout as drugs in HealthGuidanceUpdateReader. Absent
            // elements stay null, and a count of 0 gives an empty array.
            if (isPersonListNull) {
                //数组的长度
                int personListLength = dataInputStream.readInt();
                // A negative count is rejected before any element is read.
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

    public class DisconnectEventReader implements IReader {

        @Override
        public void read(DataInputStream dataInputStream) throws IOException {
            // reason is always present as a 4-byte int with no flag before it.
            DisconnectEvent disconnectEvent = new DisconnectEvent();
            //reason
            int reason = dataInputStream.readInt();
            //设置reason
            disconnectEvent.setReason(reason);
            clientEventHandler.onDisconnectEvent(disconnectEvent);
        }
    }

    public class DiagnoseUpdateReader implements IReader {

        @Override
        public void read(DataInputStream dataInputStream) throws IOException {
            DiagnoseUpdate diagnoseUpdate = new DiagnoseUpdate();
            //存储DiagnoseBean数据
            boolean isDiagnoseNull = dataInputStream.readBoolean();
            // clear is read after the optional diagnose bean, so its byte offset depends on
            // whether the bean was sent. DiagnoseBeanReader must consume exactly the bean's
            // fields.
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

    public class DealWithRecipeUpdateReader implements IReader {

        @Override
        public void read(DataInputStream dataInputStream) throws IOException {
            // agree is a 4-byte int with no flag and comes before the optional recipeCode.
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

    public class ClientOpenHumanBodyEventReader implements IReader {

        @Override
        public void read(DataInputStream dataInputStream) throws IOException {
            // The body is only the 4-byte clientType, read the same way as in
            // HumanBodyDrawUpdateReader.
            ClientOpenHumanBodyEvent clientOpenHumanBodyEvent = new ClientOpenHumanBodyEvent();
            //clientType
            int clientType = dataInputStream.readInt();
            //设置clientType
            clientOpenHumanBodyEvent.setClientType(clientType);
            clientEventHandler.onClientOpenHumanBodyEvent(clientOpenHumanBodyEvent);
        }
    }

    public class CheckPassGCStatusUpdateReader implements IReader {

        @Override
        public void read(DataInputStream dataInputStream) throws IOException {
            // The optional reply string precedes the 4-byte status, which is always present.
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

}

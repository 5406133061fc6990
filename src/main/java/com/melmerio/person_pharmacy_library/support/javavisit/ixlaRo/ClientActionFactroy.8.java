package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo;

import com.melmerio.core.request.socket.BitUtils;
import com.melmerio.core.request.socket.IReader;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader.FMSUserBeanReader;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader.FMSVisitInfoBeanReader;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader.FMSsaveMultimediaBeanReader;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader.InterpreUserLoginBeanReader;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader.OpenHumanBodyBeanReader;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader.PersonConsultBeanReader;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader.SaveInpatientProposalBeanReader;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader.SaveTreatmentInfoBeanReader;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader.SendMessageToOtherBeanReader;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader.UpdateCaseHistoryInfoBeanReader;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.InterpreRoomEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.MessageToTargetEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.NewVisitInfoBeanUpdate;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.OpenHumanBodyEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.ReceiveChatMsgEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.RecipeChangeEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.RequestPhoneCaptchaEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.RequestPhoneNumVerifyBackHandEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.RequestPhoneNumVerifyEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.SaveExaminationEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.SaveHealthGuidanceEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.SaveInpatientProposalEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.SaveTreatmentInfoEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.SaveTriageEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.SendMessageToOtherEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.ServerMaintenanceEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.StartVisitEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.TestJsAskEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.TriageUserStopVisitEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.UpdateCaseHistoryInfoEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.UserAcceptTriageEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.UserReconnectingEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.UserReconnectionUpdate;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.UserRejectTriageEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.UserStopVisitEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.UserUpdatePersonInfoEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.VisitCacheDataEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.VisitEndSoonEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.VisitInfoBeanEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.VisitUserExitEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.WaitNumEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.WaitUserEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSUserBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSVisitInfoBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSsaveMultimediaBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.InterpreUserLoginBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.OpenHumanBodyBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.PersonConsultBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.SaveInpatientProposalBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.SaveTreatmentInfoBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.SendMessageToOtherBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.UpdateCaseHistoryInfoBean;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;

/**
 * Decodes framed packets from the socket and routes each one to a command-specific reader, which
 * builds an event and passes it to the client event handler. The readers are inner classes so they
 * can reach clientEventHandler.
 */
public class ClientActionFactroy {

    /**
     * Indexed by command number, so valid commands are 0 to 229. A command whose slot is null is
     * read and then dropped.
     */
    private IReader[] readerArray = new IReader[230];
    private final IClientEventHandler clientEventHandler;

    /**
     * Reads one packet (length, key, shifted payload), restores the payload and
     * hands it to the reader registered for its command number.
     */
	public void eventDispath(final DataInputStream input) throws IOException {
        // Both header ints are read before any check. A negative length aborts with an
        // IOException, because no later frame boundary can be trusted after it.
        int length = input.readInt();
        int key = input.readInt();
        if (length < 0) {
            throw new IOException("Invalid packet length: " + length);
        }
        // The whole payload is taken off the socket before decoding. This keeps the outer stream
        // on the next frame boundary even when the command is unknown or its reader fails.
        byte[] by = readPayload(input, length);
        // This must run before the command number is read, because the command number is inside
        // the shifted payload.
        BitUtils.shiftRight(by, key);
        ByteArrayInputStream byteInput = new ByteArrayInputStream(by);
        DataInputStream input1 = new DataInputStream(byteInput);
        try {
            // A payload shorter than four bytes throws EOFException here. Unlike reader failures
            // below, that exception propagates out of this method.
            final int cmd = input1.readInt();
            // Out-of-range commands are ignored silently rather than failing the stream.
            if (cmd < 0 || cmd >= readerArray.length) {
                return;
            }
            // Readers call the handler directly, so eventDispath returns only after the handler
            // callback does.
            final IReader reader = readerArray[cmd];
            if (reader != null) {
                // Reader errors are printed and swallowed. The payload is already consumed, so the
                // next frame can still be read. Bytes a reader leaves unread are discarded with
                // the local stream.
                try {
                    reader.read(input1);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } finally {
            input1.close();
            byteInput.close();
        }
    }

    /**
     * Copies exactly length bytes from input, looping because read may return fewer bytes than
     * asked. Memory grows with the bytes actually received rather than being reserved from the
     * declared length, and the initial capacity is capped at 8192. For example, a length of 20000
     * takes at least three reads of at most 8192, 8192 and 3616 bytes. A length of 0 gives an
     * empty array. End of stream before length bytes throws EOFException.
     */
    private static byte[] readPayload(final DataInputStream input, final int length) throws IOException {
        final byte[] buffer = new byte[8192];
        final ByteArrayOutputStream out = new ByteArrayOutputStream(Math.min(length, buffer.length));
        int remaining = length;
        while (remaining > 0) {
            final int n = input.read(buffer, 0, Math.min(buffer.length, remaining));
            if (n < 0) {
                throw new EOFException();
            }
            out.write(buffer, 0, n);
            remaining -= n;
        }
        return out.toByteArray();
    }

    /**
     * Every reader here follows the same wire rule: a boolean precedes each nullable field, and
     * the field is read only when that boolean is true. Int and long fields carry no flag and are
     * always present. The read order must match the sender's field order exactly, because one
     * mismatch shifts every later field.
     */
    public class InterpreRoomEventReader implements IReader {

        @Override
        public void read(DataInputStream input) throws IOException {
            final InterpreRoomEvent event = new InterpreRoomEvent();
            if (input.readBoolean()) {
                final InterpreUserLoginBean bean = new InterpreUserLoginBean();
                InterpreUserLoginBeanReader.read(bean, input);
                event.setBean(bean);
            }
            // The operate value follows the optional bean, so a bean reader that consumes the
            // wrong number of bytes corrupts this value.
            event.setOperate(input.readInt());
            clientEventHandler.onInterpreRoomEvent(event);
        }
	}

    public class MessageToTargetEventReader implements IReader {

        @Override
        public void read(DataInputStream input) throws IOException {
            final MessageToTargetEvent event = new MessageToTargetEvent();
            if (input.readBoolean()) {
                // readUTF expects a two-byte length prefix followed by modified UTF-8, as
                // DataInputStream defines.
                event.setMessage(input.readUTF());
            }
            // The message type is always present after the optional message.
            event.setMessageType(input.readInt());
            clientEventHandler.onMessageToTargetEvent(event);
        }
	}

    public class NewVisitInfoBeanUpdateReader implements IReader {

        @Override
        public void read(DataInputStream input) throws IOException {
            final NewVisitInfoBeanUpdate event = new NewVisitInfoBeanUpdate();
            if (input.readBoolean()) {
                final FMSVisitInfoBean visitBean = new FMSVisitInfoBean();
                FMSVisitInfoBeanReader.read(visitBean, input);
                event.setVisitBean(visitBean);
            }
            clientEventHandler.onNewVisitInfoBeanUpdate(event);
        }
	}

    public class OpenHumanBodyEventReader implements IReader {

        @Override
        public void read(DataInputStream input) throws IOException {
            final OpenHumanBodyEvent event = new OpenHumanBodyEvent();
            if (input.readBoolean()) {
                final OpenHumanBodyBean bean = new OpenHumanBodyBean();
                OpenHumanBodyBeanReader.read(bean, input);
                event.setBean(bean);
            }
            clientEventHandler.onOpenHumanBodyEvent(event);
        }
	}

    /**
     * Order: optional client name, client type, optional message, message time as a long, then
     * message type.
     */
    public class ReceiveChatMsgEventReader implements IReader {

        @Override
        public void read(DataInputStream input) throws IOException {
            final ReceiveChatMsgEvent event = new ReceiveChatMsgEvent();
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

    public class RecipeChangeEventReader implements IReader {

        @Override
        public void read(DataInputStream input) throws IOException {
            final RecipeChangeEvent event = new RecipeChangeEvent();
            if (input.readBoolean()) {
                event.setRecipeJson(input.readUTF());
            }
            clientEventHandler.onRecipeChangeEvent(event);
        }
	}

    public class RequestPhoneCaptchaEventReader implements IReader {

        @Override
        public void read(DataInputStream input) throws IOException {
            final RequestPhoneCaptchaEvent event = new RequestPhoneCaptchaEvent();
            if (input.readBoolean()) {
                event.setPhoneNum(input.readUTF());
            }
            clientEventHandler.onRequestPhoneCaptchaEvent(event);
        }
	}

    /**
     * Reads no payload bytes; anything after the command number is ignored.
     */
    public class RequestPhoneNumVerifyBackHandEventReader implements IReader {

        @Override
        public void read(DataInputStream input) throws IOException {
            final RequestPhoneNumVerifyBackHandEvent event = new RequestPhoneNumVerifyBackHandEvent();
            clientEventHandler.onRequestPhoneNumVerifyBackHandEvent(event);
        }
	}

    public class RequestPhoneNumVerifyEventReader implements IReader {

        @Override
        public void read(DataInputStream input) throws IOException {
            final RequestPhoneNumVerifyEvent event = new RequestPhoneNumVerifyEvent();
            if (input.readBoolean()) {
                event.setPhoneNum(input.readUTF());
            }
            clientEventHandler.onRequestPhoneNumVerifyEvent(event);
        }
	}

    /**
     * Reads no payload bytes; anything after the command number is ignored.
     */
    public class SaveExaminationEventReader implements IReader {

        @Override
        public void read(DataInputStream input) throws IOException {
            final SaveExaminationEvent event = new SaveExaminationEvent();
            clientEventHandler.onSaveExaminationEvent(event);
        }
	}

    public class SaveHealthGuidanceEventReader implements IReader {

        @Override
        public void read(DataInputStream input) throws IOException {
            final SaveHealthGuidanceEvent event = new SaveHealthGuidanceEvent();
            if (input.readBoolean()) {
                event.setDellist(input.readUTF());
            }
            // The two strings have separate flags, so either may be absent independently.
            if (input.readBoolean()) {
                event.setListJosn(input.readUTF());
            }
            clientEventHandler.onSaveHealthGuidanceEvent(event);
        }
	}

    public class SaveInpatientProposalEventReader implements IReader {

        @Override
        public void read(DataInputStream input) throws IOException {
            final SaveInpatientProposalEvent event = new SaveInpatientProposalEvent();
            if (input.readBoolean()) {
                final SaveInpatientProposalBean bean = new SaveInpatientProposalBean();
                SaveInpatientProposalBeanReader.read(bean, input);
                event.setBean(bean);
            }
            clientEventHandler.onSaveInpatientProposalEvent(event);
        }
	}

    /**
     * The bean and the treatment id have separate flags, so either may be absent independently.
     */
    public class SaveTreatmentInfoEventReader implements IReader {

        @Override
        public void read(DataInputStream input) throws IOException {
            final SaveTreatmentInfoEvent event = new SaveTreatmentInfoEvent();
            if (input.readBoolean()) {
                final SaveTreatmentInfoBean saveTreatmentInfoBean = new SaveTreatmentInfoBean();
                SaveTreatmentInfoBeanReader.read(saveTreatmentInfoBean, input);
                event.setSaveTreatmentInfoBean(saveTreatmentInfoBean);
            }
            if (input.readBoolean()) {
                event.setTreatmentId(input.readUTF());
            }
            clientEventHandler.onSaveTreatmentInfoEvent(event);
        }
	}

    /**
     * Reads no payload bytes; anything after the command number is ignored.
     */
    public class SaveTriageEventReader implements IReader {

        @Override
        public void read(DataInputStream input) throws IOException {
            final SaveTriageEvent event = new SaveTriageEvent();
            clientEventHandler.onSaveTriageEvent(event);
        }
	}

    public class SendMessageToOtherEventReader implements IReader {

        @Override
        public void read(DataInputStream input) throws IOException {
            final SendMessageToOtherEvent event = new SendMessageToOtherEvent();
            if (input.readBoolean()) {
                final SendMessageToOtherBean bean = new SendMessageToOtherBean();
                SendMessageToOtherBeanReader.read(bean, input);
                event.setBean(bean);
            }
            clientEventHandler.onSendMessageToOtherEvent(event);
        }
	}

    public class ServerMaintenanceEventReader implements IReader {

        @Override
        public void read(DataInputStream input) throws IOException {
            final ServerMaintenanceEvent event = new ServerMaintenanceEvent();
            if (input.readBoolean()) {
                event.setMsg(input.readUTF());
            }
            // The time is always present after the optional message.
            event.setTime(input.readLong());
            clientEventHandler.onServerMaintenanceEvent(event);
        }
	}

    /**
     * Six flagged fields plus one unflagged long. The order must stay exactly as the sender writes
     * it.
     */
    public class StartVisitEventReader implements IReader {

        @Override
        public void read(DataInputStream input) throws IOException {
            final StartVisitEvent event = new StartVisitEvent();
            if (input.readBoolean()) {
                event.setApplyID(input.readUTF());
            }
            if (input.readBoolean()) {
                event.setDirTime(input.readUTF());
            }
            if (input.readBoolean()) {
                event.setDoctorID(input.readUTF());
            }
            // The message time is a plain long between the doctor ID and user ID flags. It is
            // always present and has no flag.
            event.setMsgTime(input.readLong());
            if (input.readBoolean()) {
                event.setUserID(input.readUTF());
            }
            if (input.readBoolean()) {
                event.setvId(input.readUTF());
            }
            if (input.readBoolean()) {
                final FMSsaveMultimediaBean bean = new FMSsaveMultimediaBean();
                FMSsaveMultimediaBeanReader.read(bean, input);
                event.setBean(bean);
            }
            clientEventHandler.onStartVisitEvent(event);
        }
	}

    /**
     * Reads no payload bytes; anything after the command number is ignored.
     */
    public class TestJsAskEventReader implements IReader {

        @Override
        public void read(DataInputStream input) throws IOException {
            final TestJsAskEvent event = new TestJsAskEvent();
            clientEventHandler.onTestJsAskEvent(event);
        }
	}

    public class TriageUserStopVisitEventReader implements IReader {

        @Override
        public void read(DataInputStream input) throws IOException {
            final TriageUserStopVisitEvent event = new TriageUserStopVisitEvent();
            if (input.readBoolean()) {
                event.setUserId(input.readUTF());
            }
            clientEventHandler.onTriageUserStopVisitEvent(event);
        }
	}

    public class UpdateCaseHistoryInfoEventReader implements IReader {

        @Override
        public void read(DataInputStream input) throws IOException {
            final UpdateCaseHistoryInfoEvent event = new UpdateCaseHistoryInfoEvent();
            if (input.readBoolean()) {
                final UpdateCaseHistoryInfoBean bean = new UpdateCaseHistoryInfoBean();
                UpdateCaseHistoryInfoBeanReader.read(bean, input);
                event.setBean(bean);
            }
            clientEventHandler.onUpdateCaseHistoryInfoEvent(event);
        }
	}

    public class UserAcceptTriageEventReader implements IReader {

        @Override
        public void read(DataInputStream input) throws IOException {
            final UserAcceptTriageEvent event = new UserAcceptTriageEvent();
            if (input.readBoolean()) {
                event.setTriageDoctorID(input.readUTF());
            }
            if (input.readBoolean()) {
                event.setUserID(input.readUTF());
            }
            clientEventHandler.onUserAcceptTriageEvent(event);
        }
	}

    public class UserReconnectingEventReader implements IReader {

        @Override
        public void read(DataInputStream input) throws IOException {
            final UserReconnectingEvent event = new UserReconnectingEvent();
            if (input.readBoolean()) {
                event.setUserId(input.readUTF());
            }
            // The reconnect time is always present after the optional user id.
            event.setReconnectTime(input.readLong());
            clientEventHandler.onUserReconnectingEvent(event);
        }
	}

    public class UserReconnectionUpdateReader implements IReader {

        @Override
        public void read(DataInputStream input) throws IOException {
            final UserReconnectionUpdate event = new UserReconnectionUpdate();
            if (input.readBoolean()) {
                final FMSUserBean person = new FMSUserBean();
                FMSUserBeanReader.read(person, input);
                event.setPerson(person);
            }
            clientEventHandler.onUserReconnectionUpdate(event);
        }
	}

    public class UserRejectTriageEventReader implements IReader {

        @Override
        public void read(DataInputStream input) throws IOException {
            final UserRejectTriageEvent event = new UserRejectTriageEvent();
            if (input.readBoolean()) {
                event.setTriageDoctorID(input.readUTF());
            }
            if (input.readBoolean()) {
                event.setUserID(input.readUTF());
            }
            if (input.readBoolean()) {
                event.setUserName(input.readUTF());
            }
            clientEventHandler.onUserRejectTriageEvent(event);
        }
	}

    public class UserStopVisitEventReader implements IReader {

        @Override
        public void read(DataInputStream input) throws IOException {
            final UserStopVisitEvent event = new UserStopVisitEvent();
            if (input.readBoolean()) {
                event.setUserId(input.readUTF());
            }
            clientEventHandler.onUserStopVisitEvent(event);
        }
	}

    public class UserUpdatePersonInfoEventReader implements IReader {

        @Override
        public void read(DataInputStream input) throws IOException {
            final UserUpdatePersonInfoEvent event = new UserUpdatePersonInfoEvent();
            if (input.readBoolean()) {
                final PersonConsultBean bean = new PersonConsultBean();
                PersonConsultBeanReader.read(bean, input);
                event.setBean(bean);
            }
            clientEventHandler.onUserUpdatePersonInfoEvent(event);
        }
	}

    /**
     * Reads no payload bytes; anything after the command number is ignored.
     */
    public class VisitCacheDataEventReader implements IReader {

        @Override
        public void read(DataInputStream input) throws IOException {
            final VisitCacheDataEvent event = new VisitCacheDataEvent();
            clientEventHandler.onVisitCacheDataEvent(event);
        }
	}

    public class VisitEndSoonEventReader implements IReader {

        @Override
        public void read(DataInputStream input) throws IOException {
            final VisitEndSoonEvent event = new VisitEndSoonEvent();
            // The remaining time is a single int with no presence flag.
            event.setRemainTime(input.readInt());
            clientEventHandler.onVisitEndSoonEvent(event);
        }
	}

    /**
     * Unlike NewVisitInfoBeanUpdateReader, this reader reads the operation type int before the
     * bean flag.
     */
    public class VisitInfoBeanEventReader implements IReader {

        @Override
        public void read(DataInputStream input) throws IOException {
            final VisitInfoBeanEvent event = new VisitInfoBeanEvent();
            event.setOperaType(input.readInt());
            if (input.readBoolean()) {
                final FMSVisitInfoBean visitBean = new FMSVisitInfoBean();
                FMSVisitInfoBeanReader.read(visitBean, input);
                event.setVisitBean(visitBean);
            }
            clientEventHandler.onVisitInfoBeanEvent(event);
        }
	}

    public class VisitUserExitEventReader implements IReader {

        @Override
        public void read(DataInputStream input) throws IOException {
            final VisitUserExitEvent event = new VisitUserExitEvent();
            if (input.readBoolean()) {
                final FMSUserBean userBean = new FMSUserBean();
                FMSUserBeanReader.read(userBean, input);
                event.setUserBean(userBean);
            }
            clientEventHandler.onVisitUserExitEvent(event);
        }
	}

    public class WaitNumEventReader implements IReader {

        @Override
        public void read(DataInputStream input) throws IOException {
            final WaitNumEvent event = new WaitNumEvent();
            // The wait number is a single int with no presence flag.
            event.setWaitNum(input.readInt());
            clientEventHandler.onWaitNumEvent(event);
        }
	}

    /**
     * The event type int comes before the optional user bean, the reverse of
     * InterpreRoomEventReader's bean-then-int order.
     */
    public class WaitUserEventReader implements IReader {

        @Override
        public void read(DataInputStream input) throws IOException {
            final WaitUserEvent event = new WaitUserEvent();
            event.setEventType(input.readInt());
            if (input.readBoolean()) {
                final FMSUserBean userBean = new FMSUserBean();
                FMSUserBeanReader.read(userBean, input);
                event.setUserBean(userBean);
            }
            clientEventHandler.onWaitUserEvent(event);
        }
	}
}

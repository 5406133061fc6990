package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo;
import com.melmerio.core.request.socket.IMessageSender;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer.AskPhoneCaptchaBeanWriter;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer.CheckPhoneCaptchaNewBeanWriter;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer.FMSAppCheckValidBeanWriter;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer.FMSDoctorBeanWriter;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer.FMSUserBeanWriter;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer.FMSVisitInfoBeanWriter;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.AskPhoneCaptchaBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.CheckPhoneCaptchaNewBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSAppCheckValidBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSDoctorBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSUserBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSVisitInfoBean;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

/**
 * Builds request messages: each method writes an action id followed by its
 * nullable arguments (a presence flag before each one) and sends the encoded bytes.
 */
public class ClientActionFactroy {
    /**
     * Every method ends by passing its encoded frame to this sender. If building the frame throws,
     * the sender is never called.
     */
    private final IMessageSender sender;

    /*
    * fmsDoctorBean:FMSDoctorBean,fmsAppCheckValidBean:FMSAppCheckValidBean
    * */
    public void fmsMBean_appDoctorLoginWithCheckValid(FMSDoctorBean fmsDoctorBean, FMSAppCheckValidBean fmsAppCheckValidBean)
    {
        // Frame layout used by every method here: a 4-byte big-endian action id, then each
        // argument in declaration order. An object or String argument is preceded by a one-byte
        // presence flag (1 present, 0 null). A null argument writes only its flag, never a body.
        // The reader must consume fields in exactly this order, so reordering or inserting an
        // argument changes the wire format for that action.
        try
        {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            DataOutputStream o = new DataOutputStream(byteArrayOutputStream);
            // The action id tells the receiver which decoder to run. Each method uses a distinct
            // constant (110 here, 111 for the user login), and the value must match what the
            // receiving side expects for this argument list.
            o.writeInt(110);
            // FMSDoctorBean fmsDoctorBean
            if (fmsDoctorBean == null)
                o.writeBoolean(false);
            else
            {
                // The flag comes before the bean so the reader can test it first and skip the bean
                // body when it was null.
                o.writeBoolean(true);
                // The bean's own field layout is decided by its writer, which also receives
                // getProtocol(). This method only adds the presence flag around it.
                FMSDoctorBeanWriter.write(fmsDoctorBean, o, getProtocol());
            }
            // FMSAppCheckValidBean fmsAppCheckValidBean
            if (fmsAppCheckValidBean == null)
                o.writeBoolean(false);
            else
            {
                o.writeBoolean(true);
                FMSAppCheckValidBeanWriter.write(fmsAppCheckValidBean, o, getProtocol());
            }
            // The array can be taken before flush because DataOutputStream hands every write
            // straight to the ByteArrayOutputStream. If a buffering stream is ever placed between
            // them, this line must move after flush or the tail bytes will be missing.
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            o.flush();
            o.close();
            byteArrayOutputStream.close();
            // Any exception in this try block is discarded: a writer failure, an oversized string
            // or a failure in the sender. The caller gets no signal, and no partial frame is sent,
            // because sendMessage is the last step.
            sender.sendMessage(encode(byteArray));
        }catch(Exception exception){}
    }
    
    /*
    * doctorID:此次登录的ID,fmsUserBean:FMSUserBean,fmsAppCheckValidBean:FMSAppCheckValidBean
    * */
    public void fmsMBean_appUserLoginWithCheckValid(String doctorID, FMSUserBean fmsUserBean, FMSAppCheckValidBean fmsAppCheckValidBean)
    {
        // Same frame pattern as action 110, but with action id 111 and a String ID ahead of the
        // two beans.
        try
        {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            DataOutputStream o = new DataOutputStream(byteArrayOutputStream);
            o.writeInt(111);
            // String doctorID
            if (doctorID == null)
                o.writeBoolean(false);
            else
            {
                o.writeBoolean(true);
                // writeUTF emits a 2-byte length and then modified UTF-8 bytes. An empty string
                // still writes flag 1 plus a length of 00 00, so the receiver can tell it apart
                // from null (flag 0 only).
                o.writeUTF(doctorID);
            }
            // FMSUserBean fmsUserBean
            if (fmsUserBean == null)
                o.writeBoolean(false);
            else
            {
                o.writeBoolean(true);
                FMSUserBeanWriter.write(fmsUserBean, o, getProtocol());
            }
            // FMSAppCheckValidBean fmsAppCheckValidBean
            if (fmsAppCheckValidBean == null)
                o.writeBoolean(false);
            else
            {
                o.writeBoolean(true);
                FMSAppCheckValidBeanWriter.write(fmsAppCheckValidBean, o, getProtocol());
            }
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            o.flush();
            o.close();
            byteArrayOutputStream.close();
            sender.sendMessage(encode(byteArray));
        }catch(Exception exception){}
    }
    
    /*
    * recipeCode:开方单号,applyTime:申请处方的时间,personInfo:用户信息json字符串,assistInfo:医嘱备注,drugList:最初开方的药品列表
    * */
    public void fmsMBean_applyAssistRecipe(String recipeCode, String applyTime, String personInfo, String assistInfo, String drugList)
    {
        // Action 5 carries five nullable Strings in the order recipeCode, applyTime, personInfo,
        // assistInfo, drugList. Each one is a flag byte plus a writeUTF body.
        try
        {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            DataOutputStream o = new DataOutputStream(byteArrayOutputStream);
            o.writeInt(5);
            // String recipeCode
            if (recipeCode == null)
                o.writeBoolean(false);
            else
            {
                o.writeBoolean(true);
                o.writeUTF(recipeCode);
            }
            // String applyTime
            if (applyTime == null)
                o.writeBoolean(false);
            else
            {
                o.writeBoolean(true);
                o.writeUTF(applyTime);
            }
            // String personInfo
            if (personInfo == null)
                o.writeBoolean(false);
            else
            {
                o.writeBoolean(true);
                // writeUTF rejects a string whose encoded form exceeds 65535 bytes. Chinese
                // characters take 3 bytes each, so the limit is about 65535 / 3 = 21845 such
                // characters. A larger JSON string throws, the exception is swallowed, and the
                // whole message is dropped.
                o.writeUTF(personInfo);
            }
            // String assistInfo
            if (assistInfo == null)
                o.writeBoolean(false);
            else
            {
                o.writeBoolean(true);
                o.writeUTF(assistInfo);
            }
            // String drugList
            if (drugList == null)
                o.writeBoolean(false);
            else
            {
                o.writeBoolean(true);
                // The same 65535-byte writeUTF limit applies to the drug list JSON. Any field in
                // the frame that overflows drops the entire frame.
                o.writeUTF(drugList);
            }
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            o.flush();
            o.close();
            byteArrayOutputStream.close();
            sender.sendMessage(encode(byteArray));
        }catch(Exception exception){}
    }
    
    /*
    * triageDoctorID:医生id,userID:患者id,applyMsg:申请信息,isDirectSendToDoctor:是否为直接呼叫,如果为否，则为申请转诊,applyID:通过申请的ID
    * */
    public void fmsMBean_applyTriage(String triageDoctorID, String userID, String applyMsg, boolean isDirectSendToDoctor, String applyID)
    {
        // Action 6 interleaves a primitive. isDirectSendToDoctor goes between applyMsg and applyID
        // as a single byte with no presence flag, because a boolean cannot be null. The reader
        // must not expect a flag before it.
        try
        {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            DataOutputStream o = new DataOutputStream(byteArrayOutputStream);
            o.writeInt(6);
            // String triageDoctorID
            if (triageDoctorID == null)
                o.writeBoolean(false);
            else
            {
                o.writeBoolean(true);
                o.writeUTF(triageDoctorID);
            }
            // String userID
            if (userID == null)
                o.writeBoolean(false);
            else
            {
                o.writeBoolean(true);
                o.writeUTF(userID);
            }
            // String applyMsg
            if (applyMsg == null)
                o.writeBoolean(false);
            else
            {
                o.writeBoolean(true);
                o.writeUTF(applyMsg);
            }
            // boolean isDirectSendToDoctor
            o.writeBoolean(isDirectSendToDoctor);
            // String applyID
            if (applyID == null)
                o.writeBoolean(false);
            else
            {
                o.writeBoolean(true);
                o.writeUTF(applyID);
            }
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            o.flush();
            o.close();
            byteArrayOutputStream.close();
            sender.sendMessage(encode(byteArray));
        }catch(Exception exception){}
    }
    
    /*
    * triageDoctorID:医生id,userID:患者id,applyMsg:申请信息
    * */
    public void fmsMBean_applyTriageToUser(String triageDoctorID, String userID, String applyMsg)
    {
        try
        {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            DataOutputStream o = new DataOutputStream(byteArrayOutputStream);
            // Action 7 starts with the same three fields as action 6 but stops after applyMsg. It
            // has no boolean and no applyID, so the two frames cannot share one decoder.
            o.writeInt(7);
            // String triageDoctorID
            if (triageDoctorID == null)
                o.writeBoolean(false);
            else
            {
                o.writeBoolean(true);
                o.writeUTF(triageDoctorID);
            }
            // String userID
            if (userID == null)
                o.writeBoolean(false);
            else
            {
                o.writeBoolean(true);
                o.writeUTF(userID);
            }
            // String applyMsg
            if (applyMsg == null)
                o.writeBoolean(false);
            else
            {
                o.writeBoolean(true);
                o.writeUTF(applyMsg);
            }
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            o.flush();
            o.close();
            byteArrayOutputStream.close();
            sender.sendMessage(encode(byteArray));
        }catch(Exception exception){}
    }
    
    /*
    * 某用户发起请求获取手机验证码
    * */
    public void fmsMBean_askPhoneCaptcha(AskPhoneCaptchaBean askPhoneCaptchaBean)
    {
        try
        {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            DataOutputStream o = new DataOutputStream(byteArrayOutputStream);
            // Action 190 carries one nullable bean. Its contents are laid out by
            // AskPhoneCaptchaBeanWriter.
            o.writeInt(190);
            // AskPhoneCaptchaBean askPhoneCaptchaBean
            if (askPhoneCaptchaBean == null)
                o.writeBoolean(false);
            else
            {
                o.writeBoolean(true);
                AskPhoneCaptchaBeanWriter.write(askPhoneCaptchaBean, o, getProtocol());
            }
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            o.flush();
            o.close();
            byteArrayOutputStream.close();
            sender.sendMessage(encode(byteArray));
        }catch(Exception exception){}
    }
    
    /*
    * 处方代审医生提交审核结果
    * fmsVisitInfoBean:FMSVisitInfoBean,其中审核状态与备注信息为审核状态以及备注
    * */
    public void fmsMBean_assistDoctorSubmitAudit(FMSVisitInfoBean fmsVisitInfoBean)
    {
        try
        {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            DataOutputStream o = new DataOutputStream(byteArrayOutputStream);
            // Action 120 sends only the visit-info bean. Action 166 below sends the same bean
            // followed by an extra ID.
            o.writeInt(120);
            // FMSVisitInfoBean fmsVisitInfoBean
            if (fmsVisitInfoBean == null)
                o.writeBoolean(false);
            else
            {
                o.writeBoolean(true);
                FMSVisitInfoBeanWriter.write(fmsVisitInfoBean, o, getProtocol());
            }
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            o.flush();
            o.close();
            byteArrayOutputStream.close();
            sender.sendMessage(encode(byteArray));
        }catch(Exception exception){}
    }

    /**
     * Same bean as action 120, followed by a nullable autoAuditDoctorId String, under the separate
     * action id 166.
     */
    public void fmsMBean_assistDoctorSubmitAuditNew(FMSVisitInfoBean fmsVisitInfoBean, String autoAuditDoctorId)
    {
        try
        {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            DataOutputStream o = new DataOutputStream(byteArrayOutputStream);
            o.writeInt(166);
            // FMSVisitInfoBean fmsVisitInfoBean
            if (fmsVisitInfoBean == null)
                o.writeBoolean(false);
            else
            {
                o.writeBoolean(true);
                FMSVisitInfoBeanWriter.write(fmsVisitInfoBean, o, getProtocol());
            }
            // String autoAuditDoctorId
            if (autoAuditDoctorId == null)
                o.writeBoolean(false);
            else
            {
                o.writeBoolean(true);
                o.writeUTF(autoAuditDoctorId);
            }
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            o.flush();
            o.close();
            byteArrayOutputStream.close();
            sender.sendMessage(encode(byteArray));
        }catch(Exception exception){}
    }
    
    /*
    * 助理提交审核结果数据通知
    * doctorID:医生ID,recipeCode:开方单号,auditState:审核通过与否,auditRemark:审核信息
    * */
    public void fmsMBean_auditAssistRecipe(String doctorID, String recipeCode, int auditState, String auditRemark)
    {
        try
        {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            DataOutputStream o = new DataOutputStream(byteArrayOutputStream);
            o.writeInt(8);
            // String doctorID
            if (doctorID == null)
                o.writeBoolean(false);
            else
            {
                o.writeBoolean(true);
                o.writeUTF(doctorID);
            }
            // String recipeCode
            if (recipeCode == null)
                o.writeBoolean(false);
            else
            {
                o.writeBoolean(true);
                o.writeUTF(recipeCode);
            }
            // auditState is written as a plain 4-byte big-endian int with no presence flag,
            // between recipeCode and auditRemark. For example, 1 is written as 00 00 00 01.
            o.writeInt(auditState);
            // String auditRemark
            if (auditRemark == null)
                o.writeBoolean(false);
            else
            {
                o.writeBoolean(true);
                o.writeUTF(auditRemark);
            }
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            o.flush();
            o.close();
            byteArrayOutputStream.close();
            sender.sendMessage(encode(byteArray));
        }catch(Exception exception){}
    }

    /*
    * 审核医生通知服务器审核结束
    * applyId:审核传过来的applyId值,recipeJosn:处方数据json字符串
    * recipeChangeJson:开方医改动的下单信息json字符串
    * */
    public void fmsMBean_auditDoctorFinishAudit(String applyId, String recipeJosn, String recipeChangeJson)
    {
        try
        {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            DataOutputStream o = new DataOutputStream(byteArrayOutputStream);
            // Action 130 sends three nullable Strings. The two JSON payloads are each bound by the
            // 65535-byte writeUTF limit, and overflow silently drops the message.
            o.writeInt(130);
            // String applyId
            if (applyId == null)
                o.writeBoolean(false);
            else
            {
                o.writeBoolean(true);
                o.writeUTF(applyId);
            }
            // String recipeJosn
            if (recipeJosn == null)
                o.writeBoolean(false);
            else
            {
                o.writeBoolean(true);
                o.writeUTF(recipeJosn);
            }
            // String recipeChangeJson
            if (recipeChangeJson == null)
                o.writeBoolean(false);
            else
            {
                o.writeBoolean(true);
                o.writeUTF(recipeChangeJson);
            }
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            o.flush();
            o.close();
            byteArrayOutputStream.close();
            sender.sendMessage(encode(byteArray));
        }catch(Exception exception){}
    }

    /**
     * Action 124 carries the same doctor bean as action 110 but without the check-valid bean that
     * follows it there.
     */
    public void fmsMBean_auditDoctorLogin(FMSDoctorBean fmsDoctorBean)
    {
        try
        {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            DataOutputStream o = new DataOutputStream(byteArrayOutputStream);
            o.writeInt(124);
            // FMSDoctorBean fmsDoctorBean
            if (fmsDoctorBean == null)
                o.writeBoolean(false);
            else
            {
                o.writeBoolean(true);
                FMSDoctorBeanWriter.write(fmsDoctorBean, o, getProtocol());
            }
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            o.flush();
            o.close();
            byteArrayOutputStream.close();
            sender.sendMessage(encode(byteArray));
        }catch(Exception exception){}
    }
    
    /*
    * 审核医生审核不通过的通知
    * applyId:不通过的申请ID,reason:不通过原因
    * */
    public void fmsMBean_auditDoctorNoPassAudit(String applyId, String reason)
    {
        try
        {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            DataOutputStream o = new DataOutputStream(byteArrayOutputStream);
            // Action 134: applyId, then reason, each as flag plus writeUTF.
            o.writeInt(134);
            // String applyId
            if (applyId == null)
                o.writeBoolean(false);
            else
            {
                o.writeBoolean(true);
                o.writeUTF(applyId);
            }
            // String reason
            if (reason == null)
                o.writeBoolean(false);
            else
            {
                o.writeBoolean(true);
                o.writeUTF(reason);
            }
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            o.flush();
            o.close();
            byteArrayOutputStream.close();
            sender.sendMessage(encode(byteArray));
        }catch(Exception exception){}
    }

    /*
    * 审核医生重连服务器
    * doctorId:审核医生ID,passToken:登录密码token,protocol:协议
    * */
    public void fmsMBean_auditDoctorReconnection(String doctorId, String passToken, int protocol)
    {
        try
        {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            DataOutputStream o = new DataOutputStream(byteArrayOutputStream);
            o.writeInt(127);
            // String doctorId
            if (doctorId == null)
                o.writeBoolean(false);
            else
            {
                o.writeBoolean(true);
                o.writeUTF(doctorId);
            }
            // String passToken
            if (passToken == null)
                o.writeBoolean(false);
            else
            {
                o.writeBoolean(true);
                o.writeUTF(passToken);
            }
            // protocol comes from the argument and is written as the last 4 bytes, with no flag.
            // It is separate from the getProtocol() value passed to the bean writers elsewhere.
            o.writeInt(protocol);
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            o.flush();
            o.close();
            byteArrayOutputStream.close();
            sender.sendMessage(encode(byteArray));
        }catch(Exception exception){}
    }
    
    /*
    * 取消申请转诊
    * triageDoctorID:转诊的目标医生ID,userID:申请转诊的用户ID
    * */
    public void fmsMBean_cancelApplyTriage(String triageDoctorID, String userID)
    {
        try
        {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            DataOutputStream o = new DataOutputStream(byteArrayOutputStream);
            // Worked frame for ("d1", null): 00 00 00 09 for the id, 01 for the flag, 00 02 for
            // the length, 'd' '1', then 00 for the null userID. That is 4 + 1 + 2 + 2 + 1 = 10
            // bytes handed to encode.
            o.writeInt(9);
            // String triageDoctorID
            if (triageDoctorID == null)
                o.writeBoolean(false);
            else
            {
                o.writeBoolean(true);
                o.writeUTF(triageDoctorID);
            }
            // String userID
            if (userID == null)
                o.writeBoolean(false);
            else
            {
                o.writeBoolean(true);
                o.writeUTF(userID);
            }
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            o.flush();
            o.close();
            byteArrayOutputStream.close();
            sender.sendMessage(encode(byteArray));
        }catch(Exception exception){}
    }
    
    /*
    * 切换摄像头
    * roomID:RoomID,clientType:clientType,clientID:需要要求用户切换摄像头的目标ClientID
    * */
    public void fmsMBean_changeCamera(String roomID, String clientType, String clientID)
    {
        try
        {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            DataOutputStream o = new DataOutputStream(byteArrayOutputStream);
            // Action 10: three nullable Strings identifying the room, the client type and the
            // target client.
            o.writeInt(10);
            // String roomID
            if (roomID == null)
                o.writeBoolean(false);
            else
            {
                o.writeBoolean(true);
                o.writeUTF(roomID);
            }
            // String clientType
            if (clientType == null)
                o.writeBoolean(false);
            else
            {
                o.writeBoolean(true);
                o.writeUTF(clientType);
            }
            // String clientID
            if (clientID == null)
                o.writeBoolean(false);
            else
            {
                o.writeBoolean(true);
                o.writeUTF(clientID);
            }
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            o.flush();
            o.close();
            byteArrayOutputStream.close();
            sender.sendMessage(encode(byteArray));
        }catch(Exception exception){}
    }
    
    /*
    * 切换医生在线状态，在线/离线
    * status:修改目标状态,reason:原因
    * */
    public void fmsMBean_changeDoctorStatus(String status, String reason)
    {
        try
        {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            DataOutputStream o = new DataOutputStream(byteArrayOutputStream);
            // status is sent as a String rather than a number, with a flag like every other
            // String. A null status writes only the 0 flag.
            o.writeInt(11);
            // String status
            if (status == null)
                o.writeBoolean(false);
            else
            {
                o.writeBoolean(true);
                o.writeUTF(status);
            }
            // String reason
            if (reason == null)
                o.writeBoolean(false);
            else
            {
                o.writeBoolean(true);
                o.writeUTF(reason);
            }
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            o.flush();
            o.close();
            byteArrayOutputStream.close();
            sender.sendMessage(encode(byteArray));
        }catch(Exception exception){}
    }
    
    /*
    * 切换媒体类型
    * roomID:room ID,oppositeClientType:对方的ClientType,oppositeClientID:对方的ClientID,
    * mediaType:媒体类型
    * */
    public void fmsMBean_changeMedia(String roomID, String oppositeClientType, String oppositeClientID, String mediaType)
    {
        try
        {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            DataOutputStream o = new DataOutputStream(byteArrayOutputStream);
            // Action 12: four nullable Strings in the order roomID, oppositeClientType,
            // oppositeClientID, mediaType.
            o.writeInt(12);
            // String roomID
            if (roomID == null)
                o.writeBoolean(false);
            else
            {
                o.writeBoolean(true);
                o.writeUTF(roomID);
            }
            // String oppositeClientType
            if (oppositeClientType == null)
                o.writeBoolean(false);
            else
            {
                o.writeBoolean(true);
                o.writeUTF(oppositeClientType);
            }
            // String oppositeClientID
            if (oppositeClientID == null)
                o.writeBoolean(false);
            else
            {
                o.writeBoolean(true);
                o.writeUTF(oppositeClientID);
            }
            // String mediaType
            if (mediaType == null)
                o.writeBoolean(false);
            else
            {
                o.writeBoolean(true);
                o.writeUTF(mediaType);
            }
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            o.flush();
            o.close();
            byteArrayOutputStream.close();
            sender.sendMessage(encode(byteArray));
        }catch(Exception exception){}
    }
    
    /*
    * 切换媒体类型的回复
    * roomID:room ID,oppositeClientID:对方的ClientID,mediaType:切换的媒体类型,isChange:是否为决议通过
    * */
    public void fmsMBean_changeMediaBack(String roomID, String oppositeClientID, String mediaType, boolean isChange)
    {
        try
        {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            DataOutputStream o = new DataOutputStream(byteArrayOutputStream);
            // Action 13 leaves out the client type that action 12 carries, and appends isChange as
            // one unflagged byte. That byte is always the final byte of the payload.
            o.writeInt(13);
            // String roomID
            if (roomID == null)
                o.writeBoolean(false);
            else
            {
                o.writeBoolean(true);
                o.writeUTF(roomID);
            }
            // String oppositeClientID
            if (oppositeClientID == null)
                o.writeBoolean(false);
            else
            {
                o.writeBoolean(true);
                o.writeUTF(oppositeClientID);
            }
            // String mediaType
            if (mediaType == null)
                o.writeBoolean(false);
            else
            {
                o.writeBoolean(true);
                o.writeUTF(mediaType);
            }
            // boolean isChange
            o.writeBoolean(isChange);
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            o.flush();
            o.close();
            byteArrayOutputStream.close();
            sender.sendMessage(encode(byteArray));
        }catch(Exception exception){}
    }
    
    /*
    * 询问某个用户的手机验证码是否正确
    * doctorID:用户ID,phoneNum:手机号,captcha:手机验证码
    * */
    public void fmsMBean_checkPhoneCaptcha(String doctorID, String phoneNum, String captcha)
    {
        try
        {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            DataOutputStream o = new DataOutputStream(byteArrayOutputStream);
            // Action 14: three nullable Strings, in the order doctorID, phoneNum, captcha.
            o.writeInt(14);
            // String doctorID
            if (doctorID == null)
                o.writeBoolean(false);
            else
            {
                o.writeBoolean(true);
                o.writeUTF(doctorID);
            }
            // String phoneNum
            if (phoneNum == null)
                o.writeBoolean(false);
            else
            {
                o.writeBoolean(true);
                o.writeUTF(phoneNum);
            }
            // String captcha
            if (captcha == null)
                o.writeBoolean(false);
            else
            {
                o.writeBoolean(true);
                o.writeUTF(captcha);
            }
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            o.flush();
            o.close();
            byteArrayOutputStream.close();
            sender.sendMessage(encode(byteArray));
        }catch(Exception exception){}
    }
    
    /*
    * 手机验证码验证结果
    * userID:用户ID,phoneNum:验证的手机号,captchaStatue:手机验证码验证状态
    * */
    public void fmsMBean_checkPhoneCaptchaBack(String userID, String phoneNum, int captchaStatue)
    {
        try
        {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            DataOutputStream o = new DataOutputStream(byteArrayOutputStream);
            // Action 15 ends with captchaStatue as a 4-byte int without a flag, after the two
            // flagged Strings.
            o.writeInt(15);
            // String userID
            if (userID == null)
                o.writeBoolean(false);
            else
            {
                o.writeBoolean(true);
                o.writeUTF(userID);
            }
            // String phoneNum
            if (phoneNum == null)
                o.writeBoolean(false);
            else
            {
                o.writeBoolean(true);
                o.writeUTF(phoneNum);
            }
            o.writeInt(captchaStatue);
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            o.flush();
            o.close();
            byteArrayOutputStream.close();
            sender.sendMessage(encode(byteArray));
        }catch(Exception exception){}
    }
    
    /*
    * 前端发起手机验证码是否正确
    * */
    public void fmsMBean_checkPhoneCaptchaNew(CheckPhoneCaptchaNewBean checkPhoneCaptchaNewBean)
    {
        try
        {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            DataOutputStream o = new DataOutputStream(byteArrayOutputStream);
            // Action 191 carries a single nullable bean. Its layout is decided by
            // CheckPhoneCaptchaNewBeanWriter.
            o.writeInt(191);
            // CheckPhoneCaptchaNewBean checkPhoneCaptchaNewBean
            if (checkPhoneCaptchaNewBean == null)
                o.writeBoolean(false);
            else
            {
                o.writeBoolean(true);
                CheckPhoneCaptchaNewBeanWriter.write(checkPhoneCaptchaNewBean, o, getProtocol());
            }
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            o.flush();
            o.close();
            byteArrayOutputStream.close();
            sender.sendMessage(encode(byteArray));
        }catch(Exception exception){}
    }
    
}

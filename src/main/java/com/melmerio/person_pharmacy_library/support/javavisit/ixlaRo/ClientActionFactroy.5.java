package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo;
import com.melmerio.core.request.socket.IMessageSender;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer.FMSDiagnoseBeanWriter;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer.FMSTriageInfoBeanWriter;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer.InterpreUserLoginBeanWriter;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer.IsAllowLeaveBeanWriter;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer.OpenHumanBodyBeanWriter;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer.SaveExaminationBeanWriter;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSDiagnoseBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSTriageInfoBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.InterpreUserLoginBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.IsAllowLeaveBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.OpenHumanBodyBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.SaveExaminationBean;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

/*
 * Builds request messages: each method writes a protocol id and its
 * null-flagged fields to a binary stream, then sends the encoded result
 * through the message sender.
 */
public class ClientActionFactroy {

    /**
     * Every request built in this class ends in one call to this sender. The field is final, so it
     * is never reassigned after construction.
     */
    private final IMessageSender sender;

    /**
     * Request 227 sends a presence flag, then the bean's fields in the order
     * InterpreUserLoginBeanWriter writes them. A null bean produces only the id and a false flag,
     * 5 bytes in all.
     */
    public void fmsMBean_interpreUserLogin(InterpreUserLoginBean bean){
        try{
            ByteArrayOutputStream sbs = new ByteArrayOutputStream();
            DataOutputStream in = new DataOutputStream(sbs);
            // The int id comes first in every body, as four big-endian bytes. Nothing else in the
            // body says which request this is, so each method must keep its own number.
            in.writeInt(227);
            if(bean==null){
                in.writeBoolean(false);
            }else{
                in.writeBoolean(true);
                InterpreUserLoginBeanWriter.write(bean, in, getProtocol());
            }
            // DataOutputStream writes straight through to the ByteArrayOutputStream, so every byte
            // is already in the array when it is copied here. The flush and close that follow add
            // nothing to it. If a buffering stream is ever placed between the two, this copy must
            // move after the flush or the body will be cut short.
            byte[] body = sbs.toByteArray();
            in.flush();
            in.close();
            sbs.close();

            // body was copied before the streams were closed, so closing them has no effect on
            // what is sent here. Whatever encode adds or changes, the id stays at the front of the
            // body it is given.
            sender.sendMessage(encode(body));
        }catch(Exception e){
        }
    }

    /**
     * Request 154 sends one nullable string. For serialNo "AB" the body is 9 bytes: a 4-byte id, a
     * 1-byte flag, a 2-byte length and 2 bytes of text. A null serialNo gives 5 bytes.
     */
    public void fmsMBean_invalidApplyBultrasoundResponse(String serialNo){
        try{
            ByteArrayOutputStream sbs = new ByteArrayOutputStream();
            DataOutputStream in = new DataOutputStream(sbs);
            in.writeInt(154);
            if(serialNo==null){
                in.writeBoolean(false);
            }else{
                in.writeBoolean(true);
                // writeUTF puts a 2-byte length before the modified UTF-8 bytes, so a string
                // longer than 65535 encoded bytes throws. The empty catch then drops the whole
                // message, and the caller is not told. An empty string still sends a true flag and
                // a zero length, which is different from sending null.
                in.writeUTF(serialNo);
            }
            byte[] body = sbs.toByteArray();
            in.flush();
            in.close();
            sbs.close();

            sender.sendMessage(encode(body));
        }catch(Exception e){
        }
    }

    /**
     * Request 155 has the same layout as 154: one flagged string. The id alone separates them.
     */
    public void fmsMBean_invalidApplyEcgResponse(String serialNo){
        try{
            ByteArrayOutputStream sbs = new ByteArrayOutputStream();
            DataOutputStream in = new DataOutputStream(sbs);
            in.writeInt(155);
            if(serialNo==null){
                in.writeBoolean(false);
            }else{
                in.writeBoolean(true);
                in.writeUTF(serialNo);
            }
            byte[] body = sbs.toByteArray();
            in.flush();
            in.close();
            sbs.close();

            sender.sendMessage(encode(body));
        }catch(Exception e){
        }
    }

    /**
     * Requests 27, 169, 28 and 149 all send one flagged recipeCode string with the same layout.
     * Picking the wrong method gives a well-formed message under the wrong id.
     */
    public void fmsMBean_invalidHerbsRecipe(String recipeCode){
        try{
            ByteArrayOutputStream sbs = new ByteArrayOutputStream();
            DataOutputStream in = new DataOutputStream(sbs);
            in.writeInt(27);
            if(recipeCode==null){
                in.writeBoolean(false);
            }else{
                in.writeBoolean(true);
                in.writeUTF(recipeCode);
            }
            byte[] body = sbs.toByteArray();
            in.flush();
            in.close();
            sbs.close();

            sender.sendMessage(encode(body));
        }catch(Exception e){
        }
    }

    public void fmsMBean_invalidRecipeHerbs(String recipeCode){
        try{
            ByteArrayOutputStream sbs = new ByteArrayOutputStream();
            DataOutputStream in = new DataOutputStream(sbs);
            in.writeInt(169);
            if(recipeCode==null){
                in.writeBoolean(false);
            }else{
                in.writeBoolean(true);
                in.writeUTF(recipeCode);
            }
            byte[] body = sbs.toByteArray();
            in.flush();
            in.close();
            sbs.close();

            sender.sendMessage(encode(body));
        }catch(Exception e){
        }
    }

    public void fmsMBean_invalidWesternRecipe(String recipeCode){
        try{
            ByteArrayOutputStream sbs = new ByteArrayOutputStream();
            DataOutputStream in = new DataOutputStream(sbs);
            in.writeInt(28);
            if(recipeCode==null){
                in.writeBoolean(false);
            }else{
                in.writeBoolean(true);
                in.writeUTF(recipeCode);
            }
            byte[] body = sbs.toByteArray();
            in.flush();
            in.close();
            sbs.close();

            sender.sendMessage(encode(body));
        }catch(Exception e){
        }
    }

    public void fmsMBean_invalidWesternRecipeNew(String recipeCode){
        try{
            ByteArrayOutputStream sbs = new ByteArrayOutputStream();
            DataOutputStream in = new DataOutputStream(sbs);
            in.writeInt(149);
            if(recipeCode==null){
                in.writeBoolean(false);
            }else{
                in.writeBoolean(true);
                in.writeUTF(recipeCode);
            }
            byte[] body = sbs.toByteArray();
            in.flush();
            in.close();
            sbs.close();

            sender.sendMessage(encode(body));
        }catch(Exception e){
        }
    }

    /**
     * Request 203 sends a flag followed by the fields that IsAllowLeaveBeanWriter writes.
     */
    public void fmsMBean_isAllowLeave(IsAllowLeaveBean bean){
        try{
            ByteArrayOutputStream sbs = new ByteArrayOutputStream();
            DataOutputStream in = new DataOutputStream(sbs);
            in.writeInt(203);
            if(bean==null){
                in.writeBoolean(false);
            }else{
                in.writeBoolean(true);
                IsAllowLeaveBeanWriter.write(bean, in, getProtocol());
            }
            byte[] body = sbs.toByteArray();
            in.flush();
            in.close();
            sbs.close();

            sender.sendMessage(encode(body));
        }catch(Exception e){
        }
    }

    /**
     * Request 29 sends four strings, each with its own flag, in the order of the parameters. All
     * four are strings, so swapping two arguments compiles and goes out without any error. With
     * every argument null the body is 8 bytes: the id and four false flags.
     */
    public void fmsMBean_openHumanBody(String roomID, String clientType, String selfID, String oppositeID){
        try{
            ByteArrayOutputStream sbs = new ByteArrayOutputStream();
            DataOutputStream in = new DataOutputStream(sbs);
            in.writeInt(29);
            if(roomID==null){
                in.writeBoolean(false);
            }else{
                in.writeBoolean(true);
                in.writeUTF(roomID);
            }
            if(clientType==null){
                in.writeBoolean(false);
            }else{
                in.writeBoolean(true);
                in.writeUTF(clientType);
            }
            if(selfID==null){
                in.writeBoolean(false);
            }else{
                in.writeBoolean(true);
                in.writeUTF(selfID);
            }
            if(oppositeID==null){
                in.writeBoolean(false);
            }else{
                in.writeBoolean(true);
                in.writeUTF(oppositeID);
            }
            byte[] body = sbs.toByteArray();
            in.flush();
            in.close();
            sbs.close();

            sender.sendMessage(encode(body));
        }catch(Exception e){
        }
    }

    /**
     * Request 213 carries a bean instead of the four separate strings of request 29.
     * OpenHumanBodyBeanWriter decides the field order.
     */
    public void fmsMBean_openHumanBodyNew(OpenHumanBodyBean bean){
        try{
            ByteArrayOutputStream sbs = new ByteArrayOutputStream();
            DataOutputStream in = new DataOutputStream(sbs);
            in.writeInt(213);
            if(bean==null){
                in.writeBoolean(false);
            }else{
                in.writeBoolean(true);
                OpenHumanBodyBeanWriter.write(bean, in, getProtocol());
            }
            byte[] body = sbs.toByteArray();
            in.flush();
            in.close();
            sbs.close();

            sender.sendMessage(encode(body));
        }catch(Exception e){
        }
    }

    /**
     * Request 30 writes applyDoctorID before triageDoctorID. A receiver reads the fields by
     * position only, so the order of the calls is part of the format.
     */
    public void fmsMBean_rejectApplyTriageFromUser(String applyDoctorID, String triageDoctorID){
        try{
            ByteArrayOutputStream sbs = new ByteArrayOutputStream();
            DataOutputStream in = new DataOutputStream(sbs);
            in.writeInt(30);
            if(applyDoctorID==null){
                in.writeBoolean(false);
            }else{
                in.writeBoolean(true);
                in.writeUTF(applyDoctorID);
            }
            if(triageDoctorID==null){
                in.writeBoolean(false);
            }else{
                in.writeBoolean(true);
                in.writeUTF(triageDoctorID);
            }
            byte[] body = sbs.toByteArray();
            in.flush();
            in.close();
            sbs.close();

            sender.sendMessage(encode(body));
        }catch(Exception e){
        }
    }

    /**
     * Request 31 writes a flag for triageInfo and then the fields in the order
     * FMSTriageInfoBeanWriter lays them out.
     */
    public void fmsMBean_rejectTriage(FMSTriageInfoBean triageInfo){
        try{
            ByteArrayOutputStream sbs = new ByteArrayOutputStream();
            DataOutputStream in = new DataOutputStream(sbs);
            in.writeInt(31);
            if(triageInfo==null){
                in.writeBoolean(false);
            }else{
                in.writeBoolean(true);
                FMSTriageInfoBeanWriter.write(triageInfo, in, getProtocol());
            }
            byte[] body = sbs.toByteArray();
            in.flush();
            in.close();
            sbs.close();

            sender.sendMessage(encode(body));
        }catch(Exception e){
        }
    }

    /**
     * Request 32 sends doctorID and then phoneNum. Each may be null on its own, and a null one
     * costs a single false byte.
     */
    public void fmsMBean_requestPhoneCaptcha(String doctorID, String phoneNum){
        try{
            ByteArrayOutputStream sbs = new ByteArrayOutputStream();
            DataOutputStream in = new DataOutputStream(sbs);
            in.writeInt(32);
            if(doctorID==null){
                in.writeBoolean(false);
            }else{
                in.writeBoolean(true);
                in.writeUTF(doctorID);
            }
            if(phoneNum==null){
                in.writeBoolean(false);
            }else{
                in.writeBoolean(true);
                in.writeUTF(phoneNum);
            }
            byte[] body = sbs.toByteArray();
            in.flush();
            in.close();
            sbs.close();

            sender.sendMessage(encode(body));
        }catch(Exception e){
        }
    }

    /**
     * Request 33 has the same two-string layout as 32, with userClientID in the first slot.
     */
    public void fmsMBean_requestPhoneNumVerify(String userClientID, String phoneNum){
        try{
            ByteArrayOutputStream sbs = new ByteArrayOutputStream();
            DataOutputStream in = new DataOutputStream(sbs);
            in.writeInt(33);
            if(userClientID==null){
                in.writeBoolean(false);
            }else{
                in.writeBoolean(true);
                in.writeUTF(userClientID);
            }
            if(phoneNum==null){
                in.writeBoolean(false);
            }else{
                in.writeBoolean(true);
                in.writeUTF(phoneNum);
            }
            byte[] body = sbs.toByteArray();
            in.flush();
            in.close();
            sbs.close();

            sender.sendMessage(encode(body));
        }catch(Exception e){
        }
    }

    /**
     * Request 34 sends one flagged doctorID string.
     */
    public void fmsMBean_requestPhoneNumVerifyBackHand(String doctorID){
        try{
            ByteArrayOutputStream sbs = new ByteArrayOutputStream();
            DataOutputStream in = new DataOutputStream(sbs);
            in.writeInt(34);
            if(doctorID==null){
                in.writeBoolean(false);
            }else{
                in.writeBoolean(true);
                in.writeUTF(doctorID);
            }
            byte[] body = sbs.toByteArray();
            in.flush();
            in.close();
            sbs.close();

            sender.sendMessage(encode(body));
        }catch(Exception e){
        }
    }

    /**
     * Request 98 sends five flagged strings in this exact order. dirTime travels as text, and
     * nothing here checks its format.
     */
    public void fmsMBean_requestStartInstantVisit(String vId, String doctorID, String userID, String applyID, String dirTime){
        try{
            ByteArrayOutputStream sbs = new ByteArrayOutputStream();
            DataOutputStream in = new DataOutputStream(sbs);
            in.writeInt(98);
            if(vId==null){
                in.writeBoolean(false);
            }else{
                in.writeBoolean(true);
                in.writeUTF(vId);
            }
            if(doctorID==null){
                in.writeBoolean(false);
            }else{
                in.writeBoolean(true);
                in.writeUTF(doctorID);
            }
            if(userID==null){
                in.writeBoolean(false);
            }else{
                in.writeBoolean(true);
                in.writeUTF(userID);
            }
            if(applyID==null){
                in.writeBoolean(false);
            }else{
                in.writeBoolean(true);
                in.writeUTF(applyID);
            }
            if(dirTime==null){
                in.writeBoolean(false);
            }else{
                in.writeBoolean(true);
                in.writeUTF(dirTime);
            }
            byte[] body = sbs.toByteArray();
            in.flush();
            in.close();
            sbs.close();

            sender.sendMessage(encode(body));
        }catch(Exception e){
        }
    }

    /**
     * Request 36 sends the whole waitList as one string. It is bound by the 65535-byte writeUTF
     * limit like any other field.
     */
    public void fmsMBean_resetWaitVisits(String waitList){
        try{
            ByteArrayOutputStream sbs = new ByteArrayOutputStream();
            DataOutputStream in = new DataOutputStream(sbs);
            in.writeInt(36);
            if(waitList==null){
                in.writeBoolean(false);
            }else{
                in.writeBoolean(true);
                in.writeUTF(waitList);
            }
            byte[] body = sbs.toByteArray();
            in.flush();
            in.close();
            sbs.close();

            sender.sendMessage(encode(body));
        }catch(Exception e){
        }
    }

    /**
     * Request 100 has no fields, so the body is always exactly the 4-byte id.
     */
    public void fmsMBean_safeExit(){
        try{
            ByteArrayOutputStream sbs = new ByteArrayOutputStream();
            DataOutputStream in = new DataOutputStream(sbs);
            in.writeInt(100);
            byte[] body = sbs.toByteArray();
            in.flush();
            in.close();
            sbs.close();

            sender.sendMessage(encode(body));
        }catch(Exception e){
        }
    }

    /**
     * Request 37 sends four flagged strings: roomID, userID, applyID, dataInfo. dataInfo is most
     * likely to hit the writeUTF length limit, and if it does nothing is sent.
     */
    public void fmsMBean_saveCaseAllergyInfo(String roomID, String userID, String applyID, String dataInfo){
        try{
            ByteArrayOutputStream sbs = new ByteArrayOutputStream();
            DataOutputStream in = new DataOutputStream(sbs);
            in.writeInt(37);
            if(roomID==null){
                in.writeBoolean(false);
            }else{
                in.writeBoolean(true);
                in.writeUTF(roomID);
            }
            if(userID==null){
                in.writeBoolean(false);
            }else{
                in.writeBoolean(true);
                in.writeUTF(userID);
            }
            if(applyID==null){
                in.writeBoolean(false);
            }else{
                in.writeBoolean(true);
                in.writeUTF(applyID);
            }
            if(dataInfo==null){
                in.writeBoolean(false);
            }else{
                in.writeBoolean(true);
                in.writeUTF(dataInfo);
            }
            byte[] body = sbs.toByteArray();
            in.flush();
            in.close();
            sbs.close();

            sender.sendMessage(encode(body));
        }catch(Exception e){
        }
    }

    /**
     * Request 158 has no fields either, so its body is always 4 bytes.
     */
    public void fmsMBean_saveCrbCard(){
        try{
            ByteArrayOutputStream sbs = new ByteArrayOutputStream();
            DataOutputStream in = new DataOutputStream(sbs);
            in.writeInt(158);
            byte[] body = sbs.toByteArray();
            in.flush();
            in.close();
            sbs.close();

            sender.sendMessage(encode(body));
        }catch(Exception e){
        }
    }

    /**
     * Request 38 writes clear after the bean, with no presence flag of its own, so that byte is
     * always there. A null bean with clear true gives 6 bytes: the id, a false flag, then the
     * clear byte. The reader has to read the bean only when its flag is true before it takes this
     * last byte.
     */
    public void fmsMBean_saveDiagnose(FMSDiagnoseBean diagnoseInfo, boolean clear){
        try{
            ByteArrayOutputStream sbs = new ByteArrayOutputStream();
            DataOutputStream in = new DataOutputStream(sbs);
            in.writeInt(38);
            if(diagnoseInfo==null){
                in.writeBoolean(false);
            }else{
                in.writeBoolean(true);
                FMSDiagnoseBeanWriter.write(diagnoseInfo, in, getProtocol());
            }
            // This is written whether or not diagnoseInfo was null, so its position depends on how
            // long the bean section is.
            in.writeBoolean(clear);
            byte[] body = sbs.toByteArray();
            in.flush();
            in.close();
            sbs.close();

            sender.sendMessage(encode(body));
        }catch(Exception e){
        }
    }

    /**
     * Request 150 uses the same bean writer as request 38 but sends no trailing clear byte. The
     * two bodies are told apart only by the id.
     */
    public void fmsMBean_saveDiagnoseNew(FMSDiagnoseBean diagnoseInfo){
        try{
            ByteArrayOutputStream sbs = new ByteArrayOutputStream();
            DataOutputStream in = new DataOutputStream(sbs);
            in.writeInt(150);
            if(diagnoseInfo==null){
                in.writeBoolean(false);
            }else{
                in.writeBoolean(true);
                FMSDiagnoseBeanWriter.write(diagnoseInfo, in, getProtocol());
            }
            byte[] body = sbs.toByteArray();
            in.flush();
            in.close();
            sbs.close();

            sender.sendMessage(encode(body));
        }catch(Exception e){
        }
    }

    /**
     * Request 39 sends roomID, doctorID and userID as three flagged strings. Request 188 sends the
     * same action as a bean instead.
     */
    public void fmsMBean_saveExamination(String roomID, String doctorID, String userID){
        try{
            ByteArrayOutputStream sbs = new ByteArrayOutputStream();
            DataOutputStream in = new DataOutputStream(sbs);
            in.writeInt(39);
            if(roomID==null){
                in.writeBoolean(false);
            }else{
                in.writeBoolean(true);
                in.writeUTF(roomID);
            }
            if(doctorID==null){
                in.writeBoolean(false);
            }else{
                in.writeBoolean(true);
                in.writeUTF(doctorID);
            }
            if(userID==null){
                in.writeBoolean(false);
            }else{
                in.writeBoolean(true);
                in.writeUTF(userID);
            }
            byte[] body = sbs.toByteArray();
            in.flush();
            in.close();
            sbs.close();

            sender.sendMessage(encode(body));
        }catch(Exception e){
        }
    }

    /**
     * Request 188 sends a flag followed by the fields that SaveExaminationBeanWriter writes.
     */
    public void fmsMBean_saveExaminationNew(SaveExaminationBean bean){
        try{
            ByteArrayOutputStream sbs = new ByteArrayOutputStream();
            DataOutputStream in = new DataOutputStream(sbs);
            in.writeInt(188);
            if(bean==null){
                in.writeBoolean(false);
            }else{
                in.writeBoolean(true);
                SaveExaminationBeanWriter.write(bean, in, getProtocol());
            }
            byte[] body = sbs.toByteArray();
            in.flush();
            in.close();
            sbs.close();

            sender.sendMessage(encode(body));
        }catch(Exception e){
        }
    }

    /**
     * Request 146 sends four flagged strings in this order. Each one is limited to 65535 encoded
     * bytes on its own, and if any one is too long the whole message is dropped, not only that
     * field.
     */
    public void fmsMBean_saveHealthGuidance(String listJosn, String dellist, String doctorGuidance, String drugListJson){
        try{
            ByteArrayOutputStream sbs = new ByteArrayOutputStream();
            DataOutputStream in = new DataOutputStream(sbs);
            in.writeInt(146);
            if(listJosn==null){
                in.writeBoolean(false);
            }else{
                in.writeBoolean(true);
                in.writeUTF(listJosn);
            }
            if(dellist==null){
                in.writeBoolean(false);
            }else{
                in.writeBoolean(true);
                in.writeUTF(dellist);
            }
            if(doctorGuidance==null){
                in.writeBoolean(false);
            }else{
                in.writeBoolean(true);
                in.writeUTF(doctorGuidance);
            }
            if(drugListJson==null){
                in.writeBoolean(false);
            }else{
                in.writeBoolean(true);
                in.writeUTF(drugListJson);
            }
            byte[] body = sbs.toByteArray();
            in.flush();
            in.close();
            sbs.close();

            sender.sendMessage(encode(body));
        }catch(Exception e){
        }
    }

    /**
     * Request 165 sends only the first of the four strings that request 146 sends, with the same
     * flag and length layout.
     */
    public void fmsMBean_saveHealthGuidanceNew(String listJosn){
        try{
            ByteArrayOutputStream sbs = new ByteArrayOutputStream();
            DataOutputStream in = new DataOutputStream(sbs);
            in.writeInt(165);
            if(listJosn==null){
                in.writeBoolean(false);
            }else{
                in.writeBoolean(true);
                in.writeUTF(listJosn);
            }
            byte[] body = sbs.toByteArray();
            in.flush();
            in.close();
            sbs.close();

            sender.sendMessage(encode(body));
        }catch(Exception e){
        }
    }

}

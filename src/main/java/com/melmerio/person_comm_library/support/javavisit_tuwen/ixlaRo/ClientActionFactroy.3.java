package com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo;

import com.melmerio.core.request.socket.BitUtils;
import com.melmerio.core.request.socket.IMessageSender;
import com.melmerio.core.request.socket.IReader;
import com.melmerio.person_comm_library.model.event.ReceiveChatMsgEvent;
import com.melmerio.person_comm_library.model.valueObject.ApplyGCFormBean;
import com.melmerio.person_comm_library.model.valueObject.ChatMsgBean;
import com.melmerio.person_comm_library.model.valueObject.DoctorReconnectionUpdate;
import com.melmerio.person_comm_library.model.valueObject.DrugListBean;
import com.melmerio.person_comm_library.model.valueObject.PersonInfoBean;
import com.melmerio.person_comm_library.model.valueObject.PersonModifyBean;
import com.melmerio.person_comm_library.model.valueObject.PhotoStatusBean;
import com.melmerio.person_comm_library.model.valueObject.RecipeInfoBean;
import com.melmerio.person_comm_library.model.valueObject.SimpleDoctorBean;
import com.melmerio.person_comm_library.model.valueObject.SimplePersonInfoBean;
import com.melmerio.person_comm_library.model.valueObject.UserLoginParamBean;
import com.melmerio.person_comm_library.model.valueObject.UserLoginResBean;
import com.melmerio.person_comm_library.model.valueObject.UserReconnectionUpdate;
import com.melmerio.person_comm_library.model.valueObject.WesternDrugListBean;
import com.melmerio.person_comm_library.model.valueObject.WesternRecipeBean;
import com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.reader.ApplyGCFormBeanReader;
import com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.reader.ChatMsgBeanReader;
import com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.reader.DrugListBeanReader;
import com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.reader.PersonInfoBeanReader;
import com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.reader.PersonModifyBeanReader;
import com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.reader.PhotoStatusBeanReader;
import com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.reader.RecipeInfoBeanReader;
import com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.reader.SimpleDoctorBeanReader;
import com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.reader.SimplePersonInfoBeanReader;
import com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.reader.UserLoginResBeanReader;
import com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.reader.WesternDrugListBeanReader;
import com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.reader.WesternRecipeBeanReader;
import com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.writer.UserLoginParamBeanWriter;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.events.PhoneValidateUpdate;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.events.PhotoStatusEvent;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.events.QueuePersonUpdate;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.events.ReceiveVisitUpdate;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.events.RequestPhoneNumVerifyUpdate;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.events.SaveRecipeHerbsUpdate;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.events.SaveRecipeToDoctorUpdate;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.events.SaveRecipeWesternUpdate;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.events.UploadImageUpdate;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.events.UserAcceptTriageEvent;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.events.UserAddVisitObjectEvent;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.events.UserDisconnectionUpdate;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.events.UserRejectTriageUpdate;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.events.UserStopVisitUpdate;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.events.UserSubmitGCUpdate;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.events.UserSubmitInfoUpdate;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.events.VisitOverUpdate;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.events.WaitNumEvent;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Random;

public class ClientActionFactroy {

    private final Random ran = new Random();

    private final IClientEventHandler clientEventHandler;

    //发送数据的接口
    private final IMessageSender sender;

    /******************************以下接口的实现 false需要发送对象空*********************************/

    public void visitMBean_userLogin(UserLoginParamBean valueObject_userLoginParamBean) {
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        DataOutputStream dataOutStream = new DataOutputStream(outStream);
        try {
            dataOutStream.writeInt(66);
            if (valueObject_userLoginParamBean == null) {
                dataOutStream.writeBoolean(false);
            } else {
                dataOutStream.writeBoolean(true);
                UserLoginParamBeanWriter.write(valueObject_userLoginParamBean, dataOutStream, getProtocol());
            }

            byte[] ba = outStream.toByteArray();
            dataOutStream.flush();
            dataOutStream.close();
            outStream.close();
            sender.sendMessage(this.encode(ba));
        } catch (Exception e) {
        }
    }

    public void visitMBean_userSelectDoctor(String doctorId, String applyId, int isNew) {
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        DataOutputStream dataOutStream = new DataOutputStream(outStream);
        try {
            dataOutStream.writeInt(67);
            if (doctorId == null) {
                dataOutStream.writeBoolean(false);
            } else {
                dataOutStream.writeBoolean(true);
                dataOutStream.writeUTF(doctorId);
            }
            if (applyId == null) {
                dataOutStream.writeBoolean(false);
            } else {
                dataOutStream.writeBoolean(true);
                dataOutStream.writeUTF(applyId);
            }
            dataOutStream.writeInt(isNew);
            byte[] ba = outStream.toByteArray();
            dataOutStream.flush();
            dataOutStream.close();
            outStream.close();
            sender.sendMessage(this.encode(ba));
        } catch (Exception e) {
        }
    }

    public void visitMBean_version(String clientVersion) {
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        DataOutputStream dataOutStream = new DataOutputStream(outStream);
        try {
            dataOutStream.writeInt(68);
            if (clientVersion == null) {
                dataOutStream.writeBoolean(false);
            } else {
                dataOutStream.writeBoolean(true);
                dataOutStream.writeUTF(clientVersion);
            }
            byte[] ba = outStream.toByteArray();
            dataOutStream.flush();
            dataOutStream.close();
            outStream.close();
            sender.sendMessage(this.encode(ba));
        } catch (Exception e) {
        }
    }

    /** 第一次发送标记 */
    private boolean isFirstSend = true;

    private byte[] encode(byte[] ba) {
        int key = (ran.nextInt() >>> 1) % 1000000;
        if (key % 8 == 0) {
            key++;
        }
        BitUtils.shiftLeft(ba, key);

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(baos);

        byte[] bs;
        try {
            if (isFirstSend) {
                dos.writeInt(1);
            }
            isFirstSend = false;
            dos.writeInt(ba.length);
            dos.writeInt(key);
            dos.write(ba);
            dos.flush();
            bs = baos.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
            bs = null;
        }

        return bs;
    }

    private IReader[] readerArray = new IReader[130];


    /******************************以下接口的实现 false接收事件对象空*********************************/

    /** 解码收到的数据并交给对应命令的读取器处理 */
    public void eventDispath(DataInputStream input) throws IOException {
        int length = input.readInt();
        int key = input.readInt();
        byte[] by = readFrame(input, length);
        BitUtils.shiftRight(by, key);
        ByteArrayInputStream byteInput = new ByteArrayInputStream(by);
        DataInputStream input1 = new DataInputStream(byteInput);
        try {
            int cmd = input1.readInt();
            if (cmd < 0 || cmd >= readerArray.length) {
                return;
            }
            IReader reader = readerArray[cmd];
            if (reader != null) {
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

    /** 按实际到达的数据逐块读取一帧，不预先按声明长度分配内存 */
    private static byte[] readFrame(DataInputStream input, int length) throws IOException {
        if (length < 0) {
            throw new IOException("Invalid frame length: " + length);
        }
        ByteArrayOutputStream buffer = new ByteArrayOutputStream(Math.min(length, 8192));
        byte[] chunk = new byte[Math.min(length, 8192)];
        int remaining = length;
        while (remaining > 0) {
            int n = Math.min(remaining, chunk.length);
            input.readFully(chunk, 0, n);
            buffer.write(chunk, 0, n);
            remaining -= n;
        }
        return buffer.toByteArray();
    }

    /** 读取数组元素个数，并确认其不超过剩余数据 */
    private static int readCount(DataInputStream input) throws IOException {
        int count = input.readInt();
        if (count < 0 || count > input.available()) {
            throw new IOException("Invalid element count: " + count);
        }
        return count;
    }

    /***********************************重连接 断开连接***********************************/
    /** 用户重连接 */
    public class UserReconnectionUpdateReader implements IReader {
        public void read(DataInputStream input) throws IOException {
            UserReconnectionUpdate event = new UserReconnectionUpdate();
            if (input.readBoolean()) {
                SimplePersonInfoBean person = new SimplePersonInfoBean();
                SimplePersonInfoBeanReader.read(person, input);
                event.setPerson(person);
            }
            clientEventHandler.onUserReconnectionUpdate(event);
        }
    }

    public class DoctorReconnectionUpdateReader implements IReader {
        public void read(DataInputStream input) throws IOException {
            DoctorReconnectionUpdate event = new DoctorReconnectionUpdate();
            clientEventHandler.onDoctorReconnectionUpdate(event);
        }
    }


    /*************************************等待人数**************************************/
    /** 等待人数 */
    public class WaitNumEventReader implements IReader {
        public void read(DataInputStream input) throws IOException {
            WaitNumEvent event = new WaitNumEvent();
            event.setWaitNum(input.readInt());
            clientEventHandler.onWaitNumEvent(event);
        }
    }

    /*************************************就诊结束事件**************************************/
    /** 就诊结束事件 */
    public class VisitOverUpdateReader implements IReader {
        public void read(DataInputStream input) throws IOException {
            VisitOverUpdate event = new VisitOverUpdate();
            if (input.readBoolean()) {
                event.setApplyId(input.readUTF());
            }
            event.setReason(input.readInt());
            event.setSpeak(input.readInt());
            clientEventHandler.onVisitOverUpdate(event);
        }
    }


    /*************************************完善信息**************************************/
    /** 用户提交信息 */
    public class UserSubmitInfoUpdateReader implements IReader {
        public void read(DataInputStream input) throws IOException {
            UserSubmitInfoUpdate event = new UserSubmitInfoUpdate();
            if (input.readBoolean()) {
                PersonModifyBean personModifyBean = new PersonModifyBean();
                PersonModifyBeanReader.read(personModifyBean, input);
                event.setPersonModifyBean(personModifyBean);
            }
            clientEventHandler.onUserSubmitInfoUpdate(event);
        }
    }

    /*************************************提交GC表单**************************************/
    /** 用户提交GC表单 */
    public class UserSubmitGCUpdateReader implements IReader {
        public void read(DataInputStream input) throws IOException {
            UserSubmitGCUpdate event = new UserSubmitGCUpdate();
            if (input.readBoolean()) {
                ApplyGCFormBean applyGCFormBean = new ApplyGCFormBean();
                ApplyGCFormBeanReader.read(applyGCFormBean, input);
                event.setApplyGCFormBean(applyGCFormBean);
            }
            clientEventHandler.onUserSubmitGCUpdate(event);
        }
    }

    /*************************************停止就诊**************************************/
    /** 停止就诊 */
    public class UserStopVisitUpdateReader implements IReader {
        public void read(DataInputStream input) throws IOException {
            UserStopVisitUpdate event = new UserStopVisitUpdate();
            clientEventHandler.onUserStopVisitUpdate(event);
        }
    }

    /*************************************拒绝分诊**************************************/
    /** 拒绝分诊 */
    public class UserRejectTriageUpdateReader implements IReader {
        public void read(DataInputStream input) throws IOException {
            UserRejectTriageUpdate event = new UserRejectTriageUpdate();
            clientEventHandler.onUserRejectTriageUpdate(event);
        }
    }

    /*************************************用户断开连接**************************************/
    /** 用户断开连接 */
    public class UserDisconnectionUpdateReader implements IReader {
        public void read(DataInputStream input) throws IOException {
            UserDisconnectionUpdate event = new UserDisconnectionUpdate();
            if (input.readBoolean()) {
                SimplePersonInfoBean personInfo = new SimplePersonInfoBean();
                SimplePersonInfoBeanReader.read(personInfo, input);
                event.setPersonInfo(personInfo);
            }
            event.setWaitTime(input.readInt());
            clientEventHandler.onUserDisconnectionUpdate(event);
        }
    }


    /*************************************添加就诊对象**************************************/
    /** 添加就诊对象 */
    public class UserAddVisitObjectEventReader implements IReader {
        public void read(DataInputStream input) throws IOException {
            UserAddVisitObjectEvent event = new UserAddVisitObjectEvent();
            if (input.readBoolean()) {
                UserLoginResBean bean = new UserLoginResBean();
                UserLoginResBeanReader.read(bean, input);
                event.setBean(bean);
            }
            clientEventHandler.onUserAddVisitObjectEvent(event);
        }
    }

    /*************************************接受分诊**************************************/
    /** 接受分诊 */
    public class UserAcceptTriageEventReader implements IReader {
        public void read(DataInputStream input) throws IOException {
            UserAcceptTriageEvent event = new UserAcceptTriageEvent();
            if (input.readBoolean()) {
                event.setTriageDoctorID(input.readUTF());
            }
            if (input.readBoolean()) {
                event.setUserID(input.readUTF());
            }
            clientEventHandler.onUserAcceptTriageEvent(event);
        }
    }

    /**********************************上传图片**************************************/
    /** 上传图片 */
    public class UploadImageUpdateReader implements IReader {
        public void read(DataInputStream input) throws IOException {
            UploadImageUpdate event = new UploadImageUpdate();
            if (input.readBoolean()) {
                event.setApplyId(input.readUTF());
            }
            if (input.readBoolean()) {
                event.setImagsPath(input.readUTF());
            }
            event.setImgNum(input.readInt());
            if (input.readBoolean()) {
                event.setUrlPre(input.readUTF());
            }
            clientEventHandler.onUploadImageUpdate(event);
        }
    }


    /**********************************保存西医处方**************************************/
    /** 保存西医处方 */
    public class SaveRecipeWesternUpdateReader implements IReader {
        public void read(DataInputStream input) throws IOException {
            SaveRecipeWesternUpdate event = new SaveRecipeWesternUpdate();
            if (input.readBoolean()) {
                WesternRecipeBean recipeInfo = new WesternRecipeBean();
                WesternRecipeBeanReader.read(recipeInfo, input);
                event.setRecipeInfo(recipeInfo);
            }
            if (input.readBoolean()) {
                WesternDrugListBean[] westernDrugs = new WesternDrugListBean[readCount(input)];
                for (int i = 0; i < westernDrugs.length; i++) {
                    if (input.readBoolean()) {
                        westernDrugs[i] = new WesternDrugListBean();
                        WesternDrugListBeanReader.read(westernDrugs[i], input);
                    }
                }
                event.setWesternDrugs(westernDrugs);
            }
            clientEventHandler.onSaveRecipeWesternUpdate(event);
        }
    }


    /**********************************保存处方到医生**************************************/
    /** 保存处方到医生 */
    public class SaveRecipeToDoctorUpdateReader implements IReader {
        public void read(DataInputStream input) throws IOException {
            SaveRecipeToDoctorUpdate event = new SaveRecipeToDoctorUpdate();
            if (input.readBoolean()) {
                event.setRecipeCode(input.readUTF());
            }
            event.setRecipeDate(input.readLong());
            event.setRecipeType(input.readInt());
            clientEventHandler.onSaveRecipeToDoctorUpdate(event);
        }
    }

    /**********************************保存中药处方**************************************/
    /** 保存中药处方 */
    public class SaveRecipeHerbsUpdateReader implements IReader {
        public void read(DataInputStream input) throws IOException {
            SaveRecipeHerbsUpdate event = new SaveRecipeHerbsUpdate();
            if (input.readBoolean()) {
                RecipeInfoBean recipeInfo = new RecipeInfoBean();
                RecipeInfoBeanReader.read(recipeInfo, input);
                event.setRecipeInfo(recipeInfo);
            }
            if (input.readBoolean()) {
                DrugListBean[] drugs = new DrugListBean[readCount(input)];
                for (int i = 0; i < drugs.length; i++) {
                    if (input.readBoolean()) {
                        drugs[i] = new DrugListBean();
                        DrugListBeanReader.read(drugs[i], input);
                    }
                }
                event.setDrugs(drugs);
            }
            clientEventHandler.onSaveRecipeHerbsUpdate(event);
        }
    }


    /*********************************请求手机号验证**************************************/
    /** 请求手机号验证 */
    public class RequestPhoneNumVerifyUpdateReader implements IReader {
        public void read(DataInputStream input) throws IOException {
            RequestPhoneNumVerifyUpdate event = new RequestPhoneNumVerifyUpdate();
            if (input.readBoolean()) {
                event.setPhoneNum(input.readUTF());
            }
            clientEventHandler.onRequestPhoneNumVerifyUpdate(event);
        }
    }

    /*********************************接诊**************************************/
    /** 接诊 */
    public class ReceiveVisitUpdateReader implements IReader {
        public void read(DataInputStream input) throws IOException {
            ReceiveVisitUpdate event = new ReceiveVisitUpdate();
            if (input.readBoolean()) {
                event.setApplyId(input.readUTF());
            }
            if (input.readBoolean()) {
                SimpleDoctorBean doctorInfo = new SimpleDoctorBean();
                SimpleDoctorBeanReader.read(doctorInfo, input);
                event.setDoctorInfo(doctorInfo);
            }
            if (input.readBoolean()) {
                event.setDoctorPublishPathCode(input.readUTF());
            }
            if (input.readBoolean()) {
                PersonInfoBean personInfo = new PersonInfoBean();
                PersonInfoBeanReader.read(personInfo, input);
                event.setPersonInfo(personInfo);
            }
            event.setRoomId(input.readInt());
            event.setTime(input.readLong());
            if (input.readBoolean()) {
                event.setUserPublishPathCode(input.readUTF());
            }
            event.setvId(input.readInt());
            clientEventHandler.onReceiveVisitUpdate(event);
        }
    }


    /*********************************接收聊天消息**************************************/
    /** 接收聊天消息 */
    public class ReceiveChatMsgEventReader implements IReader {
        public void read(DataInputStream input) throws IOException {
            ReceiveChatMsgEvent event = new ReceiveChatMsgEvent();
            if (input.readBoolean()) {
                event.setApplyId(input.readUTF());
            }
            if (input.readBoolean()) {
                ChatMsgBean chatMsg = new ChatMsgBean();
                ChatMsgBeanReader.read(chatMsg, input);
                event.setChatMsg(chatMsg);
            }
            clientEventHandler.onReceiveChatMsgEvent(event);
        }
    }


    /*************************************排队人员更新**************************************/
    /** 排队人员更新 */
    public class QueuePersonUpdateReader implements IReader {
        public void read(DataInputStream input) throws IOException {
            QueuePersonUpdate event = new QueuePersonUpdate();
            if (input.readBoolean()) {
                SimplePersonInfoBean personInfo = new SimplePersonInfoBean();
                SimplePersonInfoBeanReader.read(personInfo, input);
                event.setPersonInfo(personInfo);
            }
            event.setUpdateType(input.readInt());
            clientEventHandler.onQueuePersonUpdate(event);
        }
    }


    /*************************************图片状态**************************************/
    /** 图片状态 */
    public class PhotoStatusEventReader implements IReader {
        public void read(DataInputStream input) throws IOException {
            PhotoStatusEvent event = new PhotoStatusEvent();
            if (input.readBoolean()) {
                PhotoStatusBean[] photoStatusBeans = new PhotoStatusBean[readCount(input)];
                for (int i = 0; i < photoStatusBeans.length; i++) {
                    if (input.readBoolean()) {
                        photoStatusBeans[i] = new PhotoStatusBean();
                        PhotoStatusBeanReader.read(photoStatusBeans[i], input);
                    }
                }
                event.setPhotoStatusBeans(photoStatusBeans);
            }
            clientEventHandler.onPhotoStatusEvent(event);
        }
    }


    /*********************************手机号验证**************************************/
    /** 手机号验证 */
    public class PhoneValidateUpdateReader implements IReader {
        public void read(DataInputStream input) throws IOException {
            PhoneValidateUpdate event = new PhoneValidateUpdate();
            if (input.readBoolean()) {
                event.setPhoneNum(input.readUTF());
            }
            clientEventHandler.onPhoneValidateUpdate(event);
        }
    }
}

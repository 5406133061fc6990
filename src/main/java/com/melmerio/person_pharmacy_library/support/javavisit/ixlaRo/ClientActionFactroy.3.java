package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo;
import com.melmerio.core.request.socket.IMessageSender;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer.DelTreatmentInfoBeanWriter;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer.DrawHumanBodyBeanWriter;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer.EditTreatmentInfoBeanWriter;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer.FMSAppraiseInfoBeanWriter;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer.FMSDoctorBeanWriter;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer.FMSPersonModifyBeanWriter;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer.FMSUserBeanWriter;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer.FMSsaveMultimediaBeanWriter;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer.GetApplyBultrasoundBySerialNoBeanWriter;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer.PersonConsultBeanWriter;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.DelTreatmentInfoBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.DrawHumanBodyBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.EditTreatmentInfoBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSAppraiseInfoBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSDoctorBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSPersonModifyBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSUserBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSsaveMultimediaBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.GetApplyBultrasoundBySerialNoBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.PersonConsultBean;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

// Builds binary request messages for the FMS client actions and sends them through the message sender.
// Each nullable argument is preceded by a boolean flag telling whether it is present.
public class ClientActionFactroy {
    /**
     * Every method hands its finished, encoded message to this one sender.
     */
    private final IMessageSender sender;

    public void fmsMBean_connectHand() {
        try {

            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            DataOutputStream dataOutStream = new DataOutputStream(outStream);
            // writeInt is big-endian, so this message is just 00 00 00 10 before encode. It
            // carries no fields after the method code.
            dataOutStream.writeInt(0x10);// 写入方法编码

            // DataOutputStream keeps no buffer of its own, so every byte written above is already
            // in outStream when it is copied here. The flush and close calls that follow add no
            // bytes and only release the streams. Every method in this class uses this order.
            byte[] ba = outStream.toByteArray();
            dataOutStream.flush();
            dataOutStream.close();
            outStream.close();
            // Any exception from the writes, from encode or from sendMessage lands in the empty
            // catch below. The caller gets no sign of failure. A failure before this line means
            // nothing is sent at all.
            sender.sendMessage(encode(ba));
        } catch (Exception ex) {
        }
    }

    /**
     * Sends an appraise message with code 0xAB, followed by an optional FMSAppraiseInfoBean.
     */
    public void fmsMBean_consultAppraise(FMSAppraiseInfoBean bean) {
        try {

            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            DataOutputStream dataOutStream = new DataOutputStream(outStream);
            dataOutStream.writeInt(0xAB);// 写入方法编码
            if (bean == null) {
                dataOutStream.writeBoolean(false);
            } else {
                dataOutStream.writeBoolean(true);

                // The writer appends the bean's fields to the same stream, right after the
                // presence flag. It is handed getProtocol(), so the bean's byte layout is decided
                // there rather than in this method. No writer is called when the bean is null, so
                // only the flag byte 00 follows the code.
                FMSAppraiseInfoBeanWriter.write(bean, dataOutStream, getProtocol());
            }

            byte[] ba = outStream.toByteArray();
            dataOutStream.flush();
            dataOutStream.close();
            outStream.close();
            sender.sendMessage(encode(ba));
        } catch (Exception ex) {
        }
    }

    /**
     * Sends code 0x9F and an optional guidance ID.
     */
    public void fmsMBean_delHealthGuidance(String guidanceId) {
        try {

            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            DataOutputStream dataOutStream = new DataOutputStream(outStream);
            dataOutStream.writeInt(0x9F);// 写入方法编码
            if (guidanceId == null) {
                dataOutStream.writeBoolean(false);
            } else {
                dataOutStream.writeBoolean(true);

                // writeUTF writes a 2-byte length and then modified UTF-8. For "ab" the message
                // before encode is 00 00 00 9F, 01, 00 02, 61 62, which is 9 bytes. For null it is
                // 00 00 00 9F, 00, which is 5 bytes. An empty string still sends flag 01 and
                // length 00 00, so the receiving side can tell it apart from null.
                dataOutStream.writeUTF(guidanceId);
            }

            byte[] ba = outStream.toByteArray();
            dataOutStream.flush();
            dataOutStream.close();
            outStream.close();
            sender.sendMessage(encode(ba));
        } catch (Exception ex) {
        }
    }

    /**
     * Sends code 0xA7 with drug code, doctor ID and hospital code, in that fixed order.
     */
    public void fmsMBean_delOftenHerbs(String drugCode, String doctorId, String hosCode) {
        try {

            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            DataOutputStream dataOutStream = new DataOutputStream(outStream);
            dataOutStream.writeInt(0xA7);// 写入方法编码
            // Each string has its own flag, so any mix of nulls can be encoded. For example,
            // (null, "d", null) gives 00 00 00 A7, 00, 01 00 01 64, 00, which is 10 bytes.
            if (drugCode == null) {
                dataOutStream.writeBoolean(false);
            } else {
                dataOutStream.writeBoolean(true);

                dataOutStream.writeUTF(drugCode);
            }
            if (doctorId == null) {
                dataOutStream.writeBoolean(false);
            } else {
                dataOutStream.writeBoolean(true);

                dataOutStream.writeUTF(doctorId);
            }
            if (hosCode == null) {
                dataOutStream.writeBoolean(false);
            } else {
                dataOutStream.writeBoolean(true);

                dataOutStream.writeUTF(hosCode);
            }

            byte[] ba = outStream.toByteArray();
            dataOutStream.flush();
            dataOutStream.close();
            outStream.close();
            sender.sendMessage(encode(ba));
        } catch (Exception ex) {
        }
    }

    /**
     * Sends code 0xA0 and an optional template code.
     */
    public void fmsMBean_delTemplateHealthGuidance(String templateCode) {
        try {

            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            DataOutputStream dataOutStream = new DataOutputStream(outStream);
            dataOutStream.writeInt(0xA0);// 写入方法编码
            if (templateCode == null) {
                dataOutStream.writeBoolean(false);
            } else {
                dataOutStream.writeBoolean(true);

                dataOutStream.writeUTF(templateCode);
            }

            byte[] ba = outStream.toByteArray();
            dataOutStream.flush();
            dataOutStream.close();
            outStream.close();
            sender.sendMessage(encode(ba));
        } catch (Exception ex) {
        }
    }

    /**
     * Sends code 0xA8 and an optional template code. The layout is the same as
     * fmsMBean_delTemplateHealthGuidance, with only the code differing.
     */
    public void fmsMBean_delTemplateRecipeHerbs(String templateCode) {
        try {

            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            DataOutputStream dataOutStream = new DataOutputStream(outStream);
            dataOutStream.writeInt(0xA8);// 写入方法编码
            if (templateCode == null) {
                dataOutStream.writeBoolean(false);
            } else {
                dataOutStream.writeBoolean(true);

                dataOutStream.writeUTF(templateCode);
            }

            byte[] ba = outStream.toByteArray();
            dataOutStream.flush();
            dataOutStream.close();
            outStream.close();
            sender.sendMessage(encode(ba));
        } catch (Exception ex) {
        }
    }

    /**
     * Sends code 0xD9 and an optional DelTreatmentInfoBean.
     */
    public void fmsMBean_delTreatmentInfo(DelTreatmentInfoBean bean) {
        try {

            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            DataOutputStream dataOutStream = new DataOutputStream(outStream);
            dataOutStream.writeInt(0xD9);// 写入方法编码
            if (bean == null) {
                dataOutStream.writeBoolean(false);
            } else {
                dataOutStream.writeBoolean(true);

                DelTreatmentInfoBeanWriter.write(bean, dataOutStream, getProtocol());
            }

            byte[] ba = outStream.toByteArray();
            dataOutStream.flush();
            dataOutStream.close();
            outStream.close();
            sender.sendMessage(encode(ba));
        } catch (Exception ex) {
        }
    }

    /**
     * Sends code 0x11 with roomID, doctorID, userID and applyID, in that order, each behind a
     * presence flag.
     */
    public void fmsMBean_doctorInviteUser(String roomID, String doctorID, String userID,
            String applyID) {
        try {

            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            DataOutputStream dataOutStream = new DataOutputStream(outStream);
            dataOutStream.writeInt(0x11);// 写入方法编码
            if (roomID == null) {
                dataOutStream.writeBoolean(false);
            } else {
                dataOutStream.writeBoolean(true);

                dataOutStream.writeUTF(roomID);
            }
            if (doctorID == null) {
                dataOutStream.writeBoolean(false);
            } else {
                dataOutStream.writeBoolean(true);

                dataOutStream.writeUTF(doctorID);
            }
            if (userID == null) {
                dataOutStream.writeBoolean(false);
            } else {
                dataOutStream.writeBoolean(true);

                dataOutStream.writeUTF(userID);
            }
            if (applyID == null) {
                dataOutStream.writeBoolean(false);
            } else {
                dataOutStream.writeBoolean(true);

                dataOutStream.writeUTF(applyID);
            }

            byte[] ba = outStream.toByteArray();
            dataOutStream.flush();
            dataOutStream.close();
            outStream.close();
            sender.sendMessage(encode(ba));
        } catch (Exception ex) {
        }
    }

    public void fmsMBean_doctorInviteUserWithOther(FMSsaveMultimediaBean bean,
            String roomID, String doctorID, String userID, String applyID) {
        try {

            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            DataOutputStream dataOutStream = new DataOutputStream(outStream);
            // This layout is the bean, then roomID, doctorID, userID and applyID, each behind its
            // own flag. It matches fmsMBean_doctorInviteUserWithOther2 byte for byte except for
            // the method code.
            dataOutStream.writeInt(0x8F);// 写入方法编码
            if (bean == null) {
                dataOutStream.writeBoolean(false);
            } else {
                dataOutStream.writeBoolean(true);

                FMSsaveMultimediaBeanWriter.write(bean, dataOutStream, getProtocol());
            }
            if (roomID == null) {
                dataOutStream.writeBoolean(false);
            } else {
                dataOutStream.writeBoolean(true);

                dataOutStream.writeUTF(roomID);
            }
            if (doctorID == null) {
                dataOutStream.writeBoolean(false);
            } else {
                dataOutStream.writeBoolean(true);

                dataOutStream.writeUTF(doctorID);
            }
            if (userID == null) {
                dataOutStream.writeBoolean(false);
            } else {
                dataOutStream.writeBoolean(true);

                dataOutStream.writeUTF(userID);
            }
            if (applyID == null) {
                dataOutStream.writeBoolean(false);
            } else {
                dataOutStream.writeBoolean(true);

                dataOutStream.writeUTF(applyID);
            }

            byte[] ba = outStream.toByteArray();
            dataOutStream.flush();
            dataOutStream.close();
            outStream.close();
            sender.sendMessage(encode(ba));
        } catch (Exception ex) {
        }
    }

    public void fmsMBean_doctorInviteUserWithOther2(FMSsaveMultimediaBean bean,
            String roomID, String doctorID, String userID, String applyID) {
        try {

            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            DataOutputStream dataOutStream = new DataOutputStream(outStream);
            // This is the same field order as fmsMBean_doctorInviteUserWithOther. Only this method
            // code tells the two messages apart.
            dataOutStream.writeInt(0xB2);// 写入方法编码
            if (bean == null) {
                dataOutStream.writeBoolean(false);
            } else {
                dataOutStream.writeBoolean(true);

                FMSsaveMultimediaBeanWriter.write(bean, dataOutStream, getProtocol());
            }
            if (roomID == null) {
                dataOutStream.writeBoolean(false);
            } else {
                dataOutStream.writeBoolean(true);

                dataOutStream.writeUTF(roomID);
            }
            if (doctorID == null) {
                dataOutStream.writeBoolean(false);
            } else {
                dataOutStream.writeBoolean(true);

                dataOutStream.writeUTF(doctorID);
            }
            if (userID == null) {
                dataOutStream.writeBoolean(false);
            } else {
                dataOutStream.writeBoolean(true);

                dataOutStream.writeUTF(userID);
            }
            if (applyID == null) {
                dataOutStream.writeBoolean(false);
            } else {
                dataOutStream.writeBoolean(true);

                dataOutStream.writeUTF(applyID);
            }

            byte[] ba = outStream.toByteArray();
            dataOutStream.flush();
            dataOutStream.close();
            outStream.close();
            sender.sendMessage(encode(ba));
        } catch (Exception ex) {
        }
    }

    /**
     * Sends code 0x12 and an optional FMSDoctorBean.
     */
    public void fmsMBean_doctorLogin(FMSDoctorBean bean) {
        try {

            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            DataOutputStream dataOutStream = new DataOutputStream(outStream);
            dataOutStream.writeInt(0x12);// 写入方法编码
            if (bean == null) {
                dataOutStream.writeBoolean(false);
            } else {
                dataOutStream.writeBoolean(true);

                FMSDoctorBeanWriter.write(bean, dataOutStream, getProtocol());
            }

            byte[] ba = outStream.toByteArray();
            dataOutStream.flush();
            dataOutStream.close();
            outStream.close();
            sender.sendMessage(encode(ba));
        } catch (Exception ex) {
        }
    }

    /**
     * Sends code 0x88 and an optional FMSPersonModifyBean.
     */
    public void fmsMBean_doctorModifyInfo(FMSPersonModifyBean bean) {
        try {

            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            DataOutputStream dataOutStream = new DataOutputStream(outStream);
            dataOutStream.writeInt(0x88);// 写入方法编码
            if (bean == null) {
                dataOutStream.writeBoolean(false);
            } else {
                dataOutStream.writeBoolean(true);

                FMSPersonModifyBeanWriter.write(bean, dataOutStream, getProtocol());
            }

            byte[] ba = outStream.toByteArray();
            dataOutStream.flush();
            dataOutStream.close();
            outStream.close();
            sender.sendMessage(encode(ba));
        } catch (Exception ex) {
        }
    }

    /**
     * Sends code 0x63 with optional doctor ID and pass token, then the protocol int, which is
     * always present.
     */
    public void fmsMBean_doctorReconnection(String doctorId, String passToken, int protocol) {
        try {

            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            DataOutputStream dataOutStream = new DataOutputStream(outStream);
            dataOutStream.writeInt(0x63);// 写入方法编码
            if (doctorId == null) {
                dataOutStream.writeBoolean(false);
            } else {
                dataOutStream.writeBoolean(true);

                dataOutStream.writeUTF(doctorId);
            }
            if (passToken == null) {
                dataOutStream.writeBoolean(false);
            } else {
                dataOutStream.writeBoolean(true);

                dataOutStream.writeUTF(passToken);
            }

            // The protocol argument goes out as a raw 4-byte int with no presence flag, always
            // after the two string fields. This is the caller's value, not getProtocol().
            dataOutStream.writeInt(protocol);

            byte[] ba = outStream.toByteArray();
            dataOutStream.flush();
            dataOutStream.close();
            outStream.close();
            sender.sendMessage(encode(ba));
        } catch (Exception ex) {
        }
    }

    /**
     * Sends code 0x8B with user ID and then apply ID.
     */
    public void fmsMBean_doctorRemoveFmsUser(String userId, String applyId) {
        try {

            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            DataOutputStream dataOutStream = new DataOutputStream(outStream);
            dataOutStream.writeInt(0x8B);// 写入方法编码
            if (userId == null) {
                dataOutStream.writeBoolean(false);
            } else {
                dataOutStream.writeBoolean(true);

                dataOutStream.writeUTF(userId);
            }
            if (applyId == null) {
                dataOutStream.writeBoolean(false);
            } else {
                dataOutStream.writeBoolean(true);

                dataOutStream.writeUTF(applyId);
            }

            byte[] ba = outStream.toByteArray();
            dataOutStream.flush();
            dataOutStream.close();
            outStream.close();
            sender.sendMessage(encode(ba));
        } catch (Exception ex) {
        }
    }

    /**
     * Sends code 0x13 with roomID, doctorID and userID. This is the first three fields of
     * fmsMBean_doctorInviteUser, without applyID.
     */
    public void fmsMBean_doctorStopVisit(String roomID, String doctorID, String userID) {
        try {

            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            DataOutputStream dataOutStream = new DataOutputStream(outStream);
            dataOutStream.writeInt(0x13);// 写入方法编码
            if (roomID == null) {
                dataOutStream.writeBoolean(false);
            } else {
                dataOutStream.writeBoolean(true);

                dataOutStream.writeUTF(roomID);
            }
            if (doctorID == null) {
                dataOutStream.writeBoolean(false);
            } else {
                dataOutStream.writeBoolean(true);

                dataOutStream.writeUTF(doctorID);
            }
            if (userID == null) {
                dataOutStream.writeBoolean(false);
            } else {
                dataOutStream.writeBoolean(true);

                dataOutStream.writeUTF(userID);
            }

            byte[] ba = outStream.toByteArray();
            dataOutStream.flush();
            dataOutStream.close();
            outStream.close();
            sender.sendMessage(encode(ba));
        } catch (Exception ex) {
        }
    }

    /**
     * Sends code 0x74 with the western recipe string first and the herbs recipe string second.
     */
    public void fmsMBean_doctorSubmitAudit(String westernRecipeJosn, String herbsRecipeJosn) {
        try {

            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            DataOutputStream dataOutStream = new DataOutputStream(outStream);
            dataOutStream.writeInt(0x74);// 写入方法编码
            if (westernRecipeJosn == null) {
                dataOutStream.writeBoolean(false);
            } else {
                dataOutStream.writeBoolean(true);

                // writeUTF can only carry up to 65535 encoded bytes. A longer JSON string makes it
                // throw UTFDataFormatException. The empty catch then swallows that, and no message
                // is sent for this call.
                dataOutStream.writeUTF(westernRecipeJosn);
            }
            if (herbsRecipeJosn == null) {
                dataOutStream.writeBoolean(false);
            } else {
                dataOutStream.writeBoolean(true);

                dataOutStream.writeUTF(herbsRecipeJosn);
            }

            byte[] ba = outStream.toByteArray();
            dataOutStream.flush();
            dataOutStream.close();
            outStream.close();
            sender.sendMessage(encode(ba));
        } catch (Exception ex) {
        }
    }

    /**
     * Sends code 0xAE and an optional PersonConsultBean.
     */
    public void fmsMBean_doctorUpdatePersonConsultInfo(PersonConsultBean bean) {
        try {

            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            DataOutputStream dataOutStream = new DataOutputStream(outStream);
            dataOutStream.writeInt(0xAE);// 写入方法编码
            if (bean == null) {
                dataOutStream.writeBoolean(false);
            } else {
                dataOutStream.writeBoolean(true);

                PersonConsultBeanWriter.write(bean, dataOutStream, getProtocol());
            }

            byte[] ba = outStream.toByteArray();
            dataOutStream.flush();
            dataOutStream.close();
            outStream.close();
            sender.sendMessage(encode(ba));
        } catch (Exception ex) {
        }
    }

    /**
     * Sends code 0xD2 and an optional DrawHumanBodyBean.
     */
    public void fmsMBean_drawHumanBody(DrawHumanBodyBean bean) {
        try {

            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            DataOutputStream dataOutStream = new DataOutputStream(outStream);
            dataOutStream.writeInt(0xD2);// 写入方法编码
            if (bean == null) {
                dataOutStream.writeBoolean(false);
            } else {
                dataOutStream.writeBoolean(true);

                DrawHumanBodyBeanWriter.write(bean, dataOutStream, getProtocol());
            }

            byte[] ba = outStream.toByteArray();
            dataOutStream.flush();
            dataOutStream.close();
            outStream.close();
            sender.sendMessage(encode(ba));
        } catch (Exception ex) {
        }
    }

    /**
     * Sends code 0xDA and an optional EditTreatmentInfoBean.
     */
    public void fmsMBean_editTreatmentInfo(EditTreatmentInfoBean bean) {
        try {

            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            DataOutputStream dataOutStream = new DataOutputStream(outStream);
            dataOutStream.writeInt(0xDA);// 写入方法编码
            if (bean == null) {
                dataOutStream.writeBoolean(false);
            } else {
                dataOutStream.writeBoolean(true);

                EditTreatmentInfoBeanWriter.write(bean, dataOutStream, getProtocol());
            }

            byte[] ba = outStream.toByteArray();
            dataOutStream.flush();
            dataOutStream.close();
            outStream.close();
            sender.sendMessage(encode(ba));
        } catch (Exception ex) {
        }
    }

    /**
     * Sends code 0x14 and an optional user ID.
     */
    public void fmsMBean_fmsStartVisit(String userId) {
        try {

            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            DataOutputStream dataOutStream = new DataOutputStream(outStream);
            dataOutStream.writeInt(0x14);// 写入方法编码
            if (userId == null) {
                dataOutStream.writeBoolean(false);
            } else {
                dataOutStream.writeBoolean(true);

                dataOutStream.writeUTF(userId);
            }

            byte[] ba = outStream.toByteArray();
            dataOutStream.flush();
            dataOutStream.close();
            outStream.close();
            sender.sendMessage(encode(ba));
        } catch (Exception ex) {
        }
    }

    public void fmsMBean_fmsUserLogin(String doctorID, FMSUserBean bean) {
        try {

            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            DataOutputStream dataOutStream = new DataOutputStream(outStream);
            // Here the doctor ID is written before the bean. That is the reverse of the invite
            // methods, where the bean comes first. Swapping these two blocks would change the
            // message layout.
            dataOutStream.writeInt(0x15);// 写入方法编码
            if (doctorID == null) {
                dataOutStream.writeBoolean(false);
            } else {
                dataOutStream.writeBoolean(true);

                dataOutStream.writeUTF(doctorID);
            }
            if (bean == null) {
                dataOutStream.writeBoolean(false);
            } else {
                dataOutStream.writeBoolean(true);

                FMSUserBeanWriter.write(bean, dataOutStream, getProtocol());
            }

            byte[] ba = outStream.toByteArray();
            dataOutStream.flush();
            dataOutStream.close();
            outStream.close();
            sender.sendMessage(encode(ba));
        } catch (Exception ex) {
        }
    }

    /**
     * Sends code 0x16 and an optional doctor ID.
     */
    public void fmsMBean_fmsUserStopListen(String doctorID) {
        try {

            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            DataOutputStream dataOutStream = new DataOutputStream(outStream);
            dataOutStream.writeInt(0x16);// 写入方法编码
            if (doctorID == null) {
                dataOutStream.writeBoolean(false);
            } else {
                dataOutStream.writeBoolean(true);

                dataOutStream.writeUTF(doctorID);
            }

            byte[] ba = outStream.toByteArray();
            dataOutStream.flush();
            dataOutStream.close();
            outStream.close();
            sender.sendMessage(encode(ba));
        } catch (Exception ex) {
        }
    }

    /**
     * Sends code 0xC3 and an optional GetApplyBultrasoundBySerialNoBean.
     */
    public void fmsMBean_getApplyBultrasoundBySerialNo(GetApplyBultrasoundBySerialNoBean bean) {
        try {

            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            DataOutputStream dataOutStream = new DataOutputStream(outStream);
            dataOutStream.writeInt(0xC3);// 写入方法编码
            if (bean == null) {
                dataOutStream.writeBoolean(false);
            } else {
                dataOutStream.writeBoolean(true);

                GetApplyBultrasoundBySerialNoBeanWriter.write(bean, dataOutStream, getProtocol());
            }

            byte[] ba = outStream.toByteArray();
            dataOutStream.flush();
            dataOutStream.close();
            outStream.close();
            sender.sendMessage(encode(ba));
        } catch (Exception ex) {
        }
    }

}

package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo;
import com.melmerio.core.request.socket.IMessageSender;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer.FMSApplyBultrasoundBeanWriter;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer.FMSApplyECGInfoBeanWriter;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer.FMSTHealthGuidanceInfoBeanWriter;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer.FullHerbsRecipeBeanWriter;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer.FullWesternRecipeBeanWriter;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer.SaveInpatientProposalBeanWriter;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer.SaveTreatmentInfoBeanWriter;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer.SaveTriageBeanWriter;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer.SearchDoctorBeanWriter;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer.SendMessageToOtherBeanWriter;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer.TemplateHerbsRecipeBeanWriter;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSApplyBultrasoundBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSApplyECGInfoBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSTHealthGuidanceInfoBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FullHerbsRecipeBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FullWesternRecipeBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.SaveInpatientProposalBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.SaveTreatmentInfoBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.SaveTriageBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.SearchDoctorBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.SendMessageToOtherBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.TemplateHerbsRecipeBean;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

/*
 * Each action writes its action code, then its arguments (nullable ones preceded by a
 * presence flag), encodes the bytes and sends them through the sender.
 */
public class ClientActionFactroy {

    /**
     * Bean actions share one layout: the 4-byte code, the 1-byte flag, then whatever the bean's
     * writer produces. With a null bean the whole message is 5 bytes.
     */
    public void fmsMBean_saveHerbsRecipe(FullHerbsRecipeBean saveHerbsRecipeRequest) {
        try {
            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            DataOutputStream dataOutStream = new DataOutputStream(outStream);
            // The action code is always the first 4 bytes, big-endian. Fields carry no tags, so
            // the receiver can tell the argument layout only from this code and then from
            // position. Every method here uses a different code, and two methods must never share
            // one.
            dataOutStream.writeInt(172);

            if (saveHerbsRecipeRequest == null) {
                dataOutStream.writeBoolean(false);

            } else {
                dataOutStream.writeBoolean(true);
                // Only the presence flag is written here. The bean's own fields and their order
                // come from its writer, which also gets getProtocol().
                FullHerbsRecipeBeanWriter.write(saveHerbsRecipeRequest, dataOutStream, getProtocol());
            }

            // The bytes are taken before flush and close. That works only because DataOutputStream
            // keeps no buffer of its own and hands each write straight to the
            // ByteArrayOutputStream. Putting a buffered stream between them would leave the end of
            // the message out of this array.
            byte[] ba = outStream.toByteArray();
            dataOutStream.flush();
            dataOutStream.close();
            outStream.close();
            // Any exception from writing, the bean writer, encode or sendMessage ends up in the
            // empty catch below. A failed action is then simply not sent, and the caller gets no
            // return value or exception that says so.
            sender.sendMessage(encode(ba));
        } catch (Exception e) {
        }
    }

    /**
     * Bean-only layout. A null bean still produces a 5-byte message.
     */
    public void fmsMBean_saveInpatientProposal(SaveInpatientProposalBean bean) {
        try {
            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            DataOutputStream dataOutStream = new DataOutputStream(outStream);
            dataOutStream.writeInt(179);

            if (bean == null) {
                dataOutStream.writeBoolean(false);

            } else {
                dataOutStream.writeBoolean(true);
                SaveInpatientProposalBeanWriter.write(bean, dataOutStream, getProtocol());
            }

            byte[] ba = outStream.toByteArray();
            dataOutStream.flush();
            dataOutStream.close();
            outStream.close();
            sender.sendMessage(encode(ba));
        } catch (Exception e) {
        }
    }

    /**
     * The three strings are written in parameter order. Swapping two arguments at a call site
     * still gives a well-formed message, and the receiver would read the values in the wrong
     * roles.
     */
    public void fmsMBean_saveOftenHerbs(String drugCode, String doctorId, String hosCode) {
        try {
            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            DataOutputStream dataOutStream = new DataOutputStream(outStream);
            dataOutStream.writeInt(170);

            // Every string field is a 1-byte presence flag followed by the string only when it is
            // present. A null costs 1 byte. An empty string costs 1 + 2 = 3 bytes and stays
            // distinct from null.
            if (drugCode == null) {
                dataOutStream.writeBoolean(false);

            } else {
                dataOutStream.writeBoolean(true);
                // writeUTF writes a 2-byte length and then the modified UTF-8 bytes, so one string
                // may encode to at most 65535 bytes. A longer one throws UTFDataFormatException,
                // which the catch swallows, and nothing is sent. For text made only of 3-byte
                // characters such as CJK, that limit is 21845 characters.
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
        } catch (Exception e) {
        }
    }

    /**
     * serialNo's flag and string come before the bean's flag. saveOrUpdateApplyEcg uses the same
     * layout with a different code and bean writer.
     */
    public void fmsMBean_saveOrUpdateApplyBultrasound(String serialNo, FMSApplyBultrasoundBean bultrasoundInfoBy) {
        try {
            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            DataOutputStream dataOutStream = new DataOutputStream(outStream);
            dataOutStream.writeInt(156);

            if (serialNo == null) {
                dataOutStream.writeBoolean(false);

            } else {
                dataOutStream.writeBoolean(true);
                dataOutStream.writeUTF(serialNo);
            }

            if (bultrasoundInfoBy == null) {
                dataOutStream.writeBoolean(false);

            } else {
                dataOutStream.writeBoolean(true);
                FMSApplyBultrasoundBeanWriter.write(bultrasoundInfoBy, dataOutStream, getProtocol());
            }

            byte[] ba = outStream.toByteArray();
            dataOutStream.flush();
            dataOutStream.close();
            outStream.close();
            sender.sendMessage(encode(ba));
        } catch (Exception e) {
        }
    }

    /**
     * Same layout as saveOrUpdateApplyBultrasound: serialNo first, then the bean. Only the code
     * and the writer differ.
     */
    public void fmsMBean_saveOrUpdateApplyEcg(String serialNo, FMSApplyECGInfoBean ecgInfoBy) {
        try {
            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            DataOutputStream dataOutStream = new DataOutputStream(outStream);
            dataOutStream.writeInt(157);

            if (serialNo == null) {
                dataOutStream.writeBoolean(false);

            } else {
                dataOutStream.writeBoolean(true);
                dataOutStream.writeUTF(serialNo);
            }

            if (ecgInfoBy == null) {
                dataOutStream.writeBoolean(false);

            } else {
                dataOutStream.writeBoolean(true);
                FMSApplyECGInfoBeanWriter.write(ecgInfoBy, dataOutStream, getProtocol());
            }

            byte[] ba = outStream.toByteArray();
            dataOutStream.flush();
            dataOutStream.close();
            outStream.close();
            sender.sendMessage(encode(ba));
        } catch (Exception e) {
        }
    }

    /**
     * Bean-only layout. Passing null still sends the code with a false flag rather than skipping
     * the call.
     */
    public void fmsMBean_saveTemplateHealthGuidance(FMSTHealthGuidanceInfoBean templateInfo) {
        try {
            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            DataOutputStream dataOutStream = new DataOutputStream(outStream);
            dataOutStream.writeInt(161);

            if (templateInfo == null) {
                dataOutStream.writeBoolean(false);

            } else {
                dataOutStream.writeBoolean(true);
                FMSTHealthGuidanceInfoBeanWriter.write(templateInfo, dataOutStream, getProtocol());
            }

            byte[] ba = outStream.toByteArray();
            dataOutStream.flush();
            dataOutStream.close();
            outStream.close();
            sender.sendMessage(encode(ba));
        } catch (Exception e) {
        }
    }

    /**
     * Bean-only layout. The content comes entirely from TemplateHerbsRecipeBeanWriter.
     */
    public void fmsMBean_saveTemplateRecipeHerbs(TemplateHerbsRecipeBean templateHerbsRecipeInfo) {
        try {
            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            DataOutputStream dataOutStream = new DataOutputStream(outStream);
            dataOutStream.writeInt(173);

            if (templateHerbsRecipeInfo == null) {
                dataOutStream.writeBoolean(false);

            } else {
                dataOutStream.writeBoolean(true);
                TemplateHerbsRecipeBeanWriter.write(templateHerbsRecipeInfo, dataOutStream, getProtocol());
            }

            byte[] ba = outStream.toByteArray();
            dataOutStream.flush();
            dataOutStream.close();
            outStream.close();
            sender.sendMessage(encode(ba));
        } catch (Exception e) {
        }
    }

    /**
     * Bean-only layout. A null request still produces a 5-byte message.
     */
    public void fmsMBean_saveTreatmentInfo(SaveTreatmentInfoBean saveTreatmentInfoRequest) {
        try {
            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            DataOutputStream dataOutStream = new DataOutputStream(outStream);
            dataOutStream.writeInt(219);

            if (saveTreatmentInfoRequest == null) {
                dataOutStream.writeBoolean(false);

            } else {
                dataOutStream.writeBoolean(true);
                SaveTreatmentInfoBeanWriter.write(saveTreatmentInfoRequest, dataOutStream, getProtocol());
            }

            byte[] ba = outStream.toByteArray();
            dataOutStream.flush();
            dataOutStream.close();
            outStream.close();
            sender.sendMessage(encode(ba));
        } catch (Exception e) {
        }
    }

    /**
     * Bean-only layout. A null request still produces a 5-byte message.
     */
    public void fmsMBean_saveTriage(SaveTriageBean saveTriageRequest) {
        try {
            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            DataOutputStream dataOutStream = new DataOutputStream(outStream);
            dataOutStream.writeInt(183);

            if (saveTriageRequest == null) {
                dataOutStream.writeBoolean(false);

            } else {
                dataOutStream.writeBoolean(true);
                SaveTriageBeanWriter.write(saveTriageRequest, dataOutStream, getProtocol());
            }

            byte[] ba = outStream.toByteArray();
            dataOutStream.flush();
            dataOutStream.close();
            outStream.close();
            sender.sendMessage(encode(ba));
        } catch (Exception e) {
        }
    }

    /**
     * Bean-only layout. A null request still produces a 5-byte message.
     */
    public void fmsMBean_saveWesternRecipe(FullWesternRecipeBean saveWesternRecipeRequest) {
        try {
            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            DataOutputStream dataOutStream = new DataOutputStream(outStream);
            dataOutStream.writeInt(151);

            if (saveWesternRecipeRequest == null) {
                dataOutStream.writeBoolean(false);

            } else {
                dataOutStream.writeBoolean(true);
                FullWesternRecipeBeanWriter.write(saveWesternRecipeRequest, dataOutStream, getProtocol());
            }

            byte[] ba = outStream.toByteArray();
            dataOutStream.flush();
            dataOutStream.close();
            outStream.close();
            sender.sendMessage(encode(ba));
        } catch (Exception e) {
        }
    }

    /**
     * Bean-only layout. A null request still produces a 5-byte message.
     */
    public void fmsMBean_searchDoctor(SearchDoctorBean searchDoctorRequest) {
        try {
            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            DataOutputStream dataOutStream = new DataOutputStream(outStream);
            dataOutStream.writeInt(216);

            if (searchDoctorRequest == null) {
                dataOutStream.writeBoolean(false);

            } else {
                dataOutStream.writeBoolean(true);
                SearchDoctorBeanWriter.write(searchDoctorRequest, dataOutStream, getProtocol());
            }

            byte[] ba = outStream.toByteArray();
            dataOutStream.flush();
            dataOutStream.close();
            outStream.close();
            sender.sendMessage(encode(ba));
        } catch (Exception e) {
        }
    }

    /**
     * Field order on the wire is roomID, targetId, clientName, msg, chatId. Reordering parameters
     * or writes changes what the receiver reads.
     */
    public void fmsMBean_sendChatMessage(String roomID, String targetId, String clientName, String msg, int chatId) {
        try {
            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            DataOutputStream dataOutStream = new DataOutputStream(outStream);
            dataOutStream.writeInt(40);

            if (roomID == null) {
                dataOutStream.writeBoolean(false);

            } else {
                dataOutStream.writeBoolean(true);
                dataOutStream.writeUTF(roomID);
            }

            if (targetId == null) {
                dataOutStream.writeBoolean(false);

            } else {
                dataOutStream.writeBoolean(true);
                dataOutStream.writeUTF(targetId);
            }

            if (clientName == null) {
                dataOutStream.writeBoolean(false);

            } else {
                dataOutStream.writeBoolean(true);
                dataOutStream.writeUTF(clientName);
            }

            if (msg == null) {
                dataOutStream.writeBoolean(false);

            } else {
                dataOutStream.writeBoolean(true);
                dataOutStream.writeUTF(msg);
            }

            // chatId is a primitive, so it has no presence flag and is always 4 bytes, written
            // after the four strings. With all four strings null the message is 4 + 4 + 4 = 12
            // bytes.
            dataOutStream.writeInt(chatId);

            byte[] ba = outStream.toByteArray();
            dataOutStream.flush();
            dataOutStream.close();
            outStream.close();
            sender.sendMessage(encode(ba));
        } catch (Exception e) {
        }
    }

    /**
     * Worked size before encode: for data "abc" the message is 4 (code) + 1 (flag) + 2 (length) +
     * 3 = 10 bytes. For null it is 4 + 1 = 5 bytes.
     */
    public void fmsMBean_sendDataToThirdParty(String data) {
        try {
            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            DataOutputStream dataOutStream = new DataOutputStream(outStream);
            dataOutStream.writeInt(135);

            if (data == null) {
                dataOutStream.writeBoolean(false);

            } else {
                dataOutStream.writeBoolean(true);
                dataOutStream.writeUTF(data);
            }

            byte[] ba = outStream.toByteArray();
            dataOutStream.flush();
            dataOutStream.close();
            outStream.close();
            sender.sendMessage(encode(ba));
        } catch (Exception e) {
        }
    }

    /**
     * Bean-only layout. A null request still produces a 5-byte message.
     */
    public void fmsMBean_sendMessageToOther(SendMessageToOtherBean sendMessageToOtherRequest) {
        try {
            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            DataOutputStream dataOutStream = new DataOutputStream(outStream);
            dataOutStream.writeInt(205);

            if (sendMessageToOtherRequest == null) {
                dataOutStream.writeBoolean(false);

            } else {
                dataOutStream.writeBoolean(true);
                SendMessageToOtherBeanWriter.write(sendMessageToOtherRequest, dataOutStream, getProtocol());
            }

            byte[] ba = outStream.toByteArray();
            dataOutStream.flush();
            dataOutStream.close();
            outStream.close();
            sender.sendMessage(encode(ba));
        } catch (Exception e) {
        }
    }

    /**
     * The message is at most 65535 encoded bytes. messageType is always sent, even when the
     * message is null.
     */
    public void fmsMBean_sendMessageToTarget(int messageType, String message) {
        try {
            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            DataOutputStream dataOutStream = new DataOutputStream(outStream);
            dataOutStream.writeInt(107);

            // Here the int comes before the string, while setTemplateHealthGuidance writes its int
            // after its string. The receiver reads by position only, so each method's order is
            // fixed.
            dataOutStream.writeInt(messageType);

            if (message == null) {
                dataOutStream.writeBoolean(false);

            } else {
                dataOutStream.writeBoolean(true);
                dataOutStream.writeUTF(message);
            }

            byte[] ba = outStream.toByteArray();
            dataOutStream.flush();
            dataOutStream.close();
            outStream.close();
            sender.sendMessage(encode(ba));
        } catch (Exception e) {
        }
    }

    /**
     * roomId is written before pathString. Two nulls give a 6-byte message: 4 + 1 + 1.
     */
    public void fmsMBean_setChatFilePath(String roomId, String pathString) {
        try {
            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            DataOutputStream dataOutStream = new DataOutputStream(outStream);
            dataOutStream.writeInt(41);

            if (roomId == null) {
                dataOutStream.writeBoolean(false);

            } else {
                dataOutStream.writeBoolean(true);
                dataOutStream.writeUTF(roomId);
            }

            if (pathString == null) {
                dataOutStream.writeBoolean(false);

            } else {
                dataOutStream.writeBoolean(true);
                dataOutStream.writeUTF(pathString);
            }

            byte[] ba = outStream.toByteArray();
            dataOutStream.flush();
            dataOutStream.close();
            outStream.close();
            sender.sendMessage(encode(ba));
        } catch (Exception e) {
        }
    }

    /**
     * A single optional string. A null gives the 5-byte message of code and flag only.
     */
    public void fmsMBean_setSystemInfomation(String systemInfo) {
        try {
            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            DataOutputStream dataOutStream = new DataOutputStream(outStream);
            dataOutStream.writeInt(42);

            if (systemInfo == null) {
                dataOutStream.writeBoolean(false);

            } else {
                dataOutStream.writeBoolean(true);
                dataOutStream.writeUTF(systemInfo);
            }

            byte[] ba = outStream.toByteArray();
            dataOutStream.flush();
            dataOutStream.close();
            outStream.close();
            sender.sendMessage(encode(ba));
        } catch (Exception e) {
        }
    }

    /**
     * With templateCode null the message is 4 + 1 + 4 = 9 bytes, and autoUse is still sent.
     */
    public void fmsMBean_setTemplateHealthGuidance(String templateCode, int autoUse) {
        try {
            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            DataOutputStream dataOutStream = new DataOutputStream(outStream);
            dataOutStream.writeInt(162);

            if (templateCode == null) {
                dataOutStream.writeBoolean(false);

            } else {
                dataOutStream.writeBoolean(true);
                dataOutStream.writeUTF(templateCode);
            }

            // autoUse goes last, after templateCode's flag and bytes. It has no flag because an
            // int cannot be null.
            dataOutStream.writeInt(autoUse);

            byte[] ba = outStream.toByteArray();
            dataOutStream.flush();
            dataOutStream.close();
            outStream.close();
            sender.sendMessage(encode(ba));
        } catch (Exception e) {
        }
    }

    /**
     * Uses the same four-string layout as stopAddHerbsRecipe, so only the action code separates a
     * start from a stop.
     */
    public void fmsMBean_startAddHerbsRecipe(String roomId, String doctorID, String userID, String applyID) {
        try {
            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            DataOutputStream dataOutStream = new DataOutputStream(outStream);
            dataOutStream.writeInt(43);

            if (roomId == null) {
                dataOutStream.writeBoolean(false);

            } else {
                dataOutStream.writeBoolean(true);
                dataOutStream.writeUTF(roomId);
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
        } catch (Exception e) {
        }
    }

    /**
     * Same four-string layout as stopAddWesternRecipe. Only the action code separates a start from
     * a stop.
     */
    public void fmsMBean_startAddWesternRecipe(String roomId, String selfClientID, String oppositeClientID, String applyID) {
        try {
            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            DataOutputStream dataOutStream = new DataOutputStream(outStream);
            dataOutStream.writeInt(44);

            if (roomId == null) {
                dataOutStream.writeBoolean(false);

            } else {
                dataOutStream.writeBoolean(true);
                dataOutStream.writeUTF(roomId);
            }

            if (selfClientID == null) {
                dataOutStream.writeBoolean(false);

            } else {
                dataOutStream.writeBoolean(true);
                dataOutStream.writeUTF(selfClientID);
            }

            if (oppositeClientID == null) {
                dataOutStream.writeBoolean(false);

            } else {
                dataOutStream.writeBoolean(true);
                dataOutStream.writeUTF(oppositeClientID);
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
        } catch (Exception e) {
        }
    }

    /**
     * Mirrors startAddHerbsRecipe field for field. A field added to one has to be added to the
     * other in the same position, or the two stop matching.
     */
    public void fmsMBean_stopAddHerbsRecipe(String roomId, String doctorID, String userID, String applyID) {
        try {
            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            DataOutputStream dataOutStream = new DataOutputStream(outStream);
            dataOutStream.writeInt(45);

            if (roomId == null) {
                dataOutStream.writeBoolean(false);

            } else {
                dataOutStream.writeBoolean(true);
                dataOutStream.writeUTF(roomId);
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
        } catch (Exception e) {
        }
    }

    /**
     * Mirrors startAddWesternRecipe field for field, in the same order.
     */
    public void fmsMBean_stopAddWesternRecipe(String roomId, String selfClientID, String oppositeClientID, String applyID) {
        try {
            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            DataOutputStream dataOutStream = new DataOutputStream(outStream);
            dataOutStream.writeInt(46);

            if (roomId == null) {
                dataOutStream.writeBoolean(false);

            } else {
                dataOutStream.writeBoolean(true);
                dataOutStream.writeUTF(roomId);
            }

            if (selfClientID == null) {
                dataOutStream.writeBoolean(false);

            } else {
                dataOutStream.writeBoolean(true);
                dataOutStream.writeUTF(selfClientID);
            }

            if (oppositeClientID == null) {
                dataOutStream.writeBoolean(false);

            } else {
                dataOutStream.writeBoolean(true);
                dataOutStream.writeUTF(oppositeClientID);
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
        } catch (Exception e) {
        }
    }

    /**
     * Every action hands its encoded bytes to this one sender. It is final, so it stays the same
     * for the object's whole life.
     */
    private final IMessageSender sender;

}

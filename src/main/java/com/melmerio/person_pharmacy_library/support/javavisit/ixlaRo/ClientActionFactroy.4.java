package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo;

import com.melmerio.core.request.socket.IMessageSender;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer.ConsultVisitListBeanWriter;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer.GetApplyECGBySerialNoBeanWriter;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer.GetCheckItemBeanWriter;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer.GetCheckItemByKeyBeanWriter;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer.GetExaminationListBeanWriter;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer.GetHealthMedicineBeanWriter;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer.GetInitDataByDoctorBeanWriter;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer.GetInitDataByPharmacyBeanWriter;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer.GetPhoneCaptchaBeanWriter;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer.GetRecipeCountBeanWriter;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer.GetTemplateHealthGuidanceBeanWriter;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer.InterpreEnterRoomBeanWriter;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer.InterpreReconnectionBeanWriter;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer.InterpreUserLeaveRoomsBeanWriter;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer.VisitCacheDataBeanWriter;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.ConsultVisitListBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.GetApplyECGBySerialNoBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.GetCheckItemBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.GetCheckItemByKeyBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.GetExaminationListBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.GetHealthMedicineBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.GetInitDataByDoctorBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.GetInitDataByPharmacyBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.GetPhoneCaptchaBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.GetRecipeCountBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.GetTemplateHealthGuidanceBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.InterpreEnterRoomBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.InterpreReconnectionBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.InterpreUserLeaveRoomsBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.VisitCacheDataBean;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

/**
 * Client methods that serialise a request code and its bean or argument into
 * a byte stream and send it through the message sender.
 */
public class ClientActionFactroy {

    // 消息发送器
    private final IMessageSender sender;



	public void fmsMBean_getApplyECGBySerialNo(GetApplyECGBySerialNoBean getApplyECGBySerialNoBean) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			// The request code goes first as a 4-byte big-endian int, so 196 goes out as 00 00 00
			// C4. Every method in this class writes a different code. A new method must keep that,
			// or two requests would open with the same bytes.
			dataOutStream.writeInt(196);
			// A null bean is sent as a single false byte after the code. The writer is only called
			// for a non-null bean, so it never sees null at the top level.
			if (getApplyECGBySerialNoBean == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				// The bean's fields follow the true flag with no length or end marker. Any change
				// to what the writer emits, or to the protocol value it is given, changes this
				// message's layout from this byte on.
				GetApplyECGBySerialNoBeanWriter.write(getApplyECGBySerialNoBean,dataOutStream,getProtocol());
			}
			// The bytes are copied out before flush and close. The copy still holds every write,
			// because DataOutputStream passes each write straight through to the
			// ByteArrayOutputStream and neither keeps a pending buffer. If a buffering stream is
			// placed between them, it must be flushed before this line or the end of the message
			// is lost.
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			// Closing the data stream also closes the byte array stream beneath it. The
			// outStream.close() that follows has no effect on the bytes already copied into ba.
			dataOutStream.close();
			outStream.close();
			// Any exception from the bean writer, writeUTF, encode or sendMessage lands in the
			// empty catch below. The request is then simply not sent, and the caller gets no
			// signal, since the method returns void either way.
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

	public void fmsMBean_getAuditDoctorList() {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			// With no argument, the message is only the 4-byte code, here 00 00 00 17.
			dataOutStream.writeInt(23);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

	public void fmsMBean_getChatMsgData(String value) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(24);
			// The presence flag always comes before the value. For null it is the only byte
			// written after the code, so a reader can tell null apart from an empty string.
			if (value == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				// writeUTF writes a 2-byte length and then modified UTF-8. A string whose encoded
				// form is longer than 65535 bytes throws here, and the catch drops the whole
				// request. Example: "abc" gives 4 code bytes, 1 flag byte, 2 length bytes and 3
				// data bytes, 10 bytes in all. An empty string still sends flag true with length
				// 0, so it stays distinct from null.
				dataOutStream.writeUTF(value);
			}
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

	public void fmsMBean_getCheckItem(GetCheckItemBean getCheckItemBean) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(197);
			if (getCheckItemBean == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				// The writer runs after the flag has been written. If it throws partway, the
				// half-built bytes are discarded with the stream and nothing is sent.
				GetCheckItemBeanWriter.write(getCheckItemBean,dataOutStream,getProtocol());
			}
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

	public void fmsMBean_getCheckItemByKey(GetCheckItemByKeyBean getCheckItemByKeyBean) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(198);
			if (getCheckItemByKeyBean == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				GetCheckItemByKeyBeanWriter.write(getCheckItemByKeyBean,dataOutStream,getProtocol());
			}
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

	public void fmsMBean_getConsultVisitList(ConsultVisitListBean consultVisitListBean) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			// Codes above 127, such as 224 (00 00 00 E0), still take four bytes like any other
			// int, so there is no single-byte form to keep in step with.
			dataOutStream.writeInt(224);
			if (consultVisitListBean == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				ConsultVisitListBeanWriter.write(consultVisitListBean,dataOutStream,getProtocol());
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
	 * Same layout as the other single-string requests: code 148, then a flag, then the string only
	 * when it is not null.
	 */
	public void fmsMBean_getDiagnoseList(String requestString) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(148);
			if (requestString == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(requestString);
			}
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

	public void fmsMBean_getDoctorList() {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(25);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

	public void fmsMBean_getDoctorQueuenNum(String value) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(131);
			if (value == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(value);
			}
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

	public void fmsMBean_getExaminationList(GetExaminationListBean getExaminationListBean) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(187);
			if (getExaminationListBean == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				GetExaminationListBeanWriter.write(getExaminationListBean,dataOutStream,getProtocol());
			}
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

	public void fmsMBean_getFMSVisitInfoBean(String value) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(128);
			if (value == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(value);
			}
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

	public void fmsMBean_getHealthMedicine(GetHealthMedicineBean getHealthMedicineBean) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(199);
			if (getHealthMedicineBean == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				GetHealthMedicineBeanWriter.write(getHealthMedicineBean,dataOutStream,getProtocol());
			}
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

	public void fmsMBean_getInitDataByDoctor(GetInitDataByDoctorBean getInitDataByDoctorBean) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(185);
			if (getInitDataByDoctorBean == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				GetInitDataByDoctorBeanWriter.write(getInitDataByDoctorBean,dataOutStream,getProtocol());
			}
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

	public void fmsMBean_getInitDataByPharmacy(GetInitDataByPharmacyBean getInitDataByPharmacyBean) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(186);
			if (getInitDataByPharmacyBean == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				GetInitDataByPharmacyBeanWriter.write(getInitDataByPharmacyBean,dataOutStream,getProtocol());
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
	 * The only method here that sends two strings. Both go into one message, so a failure writing
	 * value2 also discards value1.
	 */
	public void fmsMBean_getLocation(String value1,String value2) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(26);
			// Each argument gets its own flag, written in parameter order, so either may be null
			// without affecting the other. Example: value1 null and value2 "ab" gives 4 + 1 + (1 +
			// 2 + 2) = 10 bytes. Swapping the two blocks would swap which string comes first on
			// the wire.
			if (value1 == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(value1);
			}
			if (value2 == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(value2);
			}
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

	public void fmsMBean_getPhoneCaptcha(GetPhoneCaptchaBean getPhoneCaptchaBean) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(192);
			if (getPhoneCaptchaBean == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				GetPhoneCaptchaBeanWriter.write(getPhoneCaptchaBean,dataOutStream,getProtocol());
			}
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

	public void fmsMBean_getRecipeCount(GetRecipeCountBean getRecipeCountBean) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(202);
			if (getRecipeCountBean == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				GetRecipeCountBeanWriter.write(getRecipeCountBean,dataOutStream,getProtocol());
			}
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

	public void fmsMBean_getTemplateHealthGuidance(GetTemplateHealthGuidanceBean getTemplateHealthGuidanceBean) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(200);
			if (getTemplateHealthGuidanceBean == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				GetTemplateHealthGuidanceBeanWriter.write(getTemplateHealthGuidanceBean,dataOutStream,getProtocol());
			}
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

	public void fmsMBean_getThirdPartyToken() {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(138);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

	public void fmsMBean_getVisitCacheData(VisitCacheDataBean visitCacheDataBean) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(208);
			if (visitCacheDataBean == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				VisitCacheDataBeanWriter.write(visitCacheDataBean,dataOutStream,getProtocol());
			}
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

	public void fmsMBean_getVisitInfoList() {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(132);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

	public void fmsMBean_getVisitTimes() {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(142);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

	public void fmsMBean_getWaitVisitsList() {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(109);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

	public void fmsMBean_getYiZuServerData(String value) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(144);
			if (value == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(value);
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
	 * Sends code 114 and the int as a fixed-size pair. This is the only request here whose
	 * argument carries no null flag.
	 */
	public void fmsMBean_giveDoctorVisitTime(int value) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(114);
			// A primitive int cannot be null, so it follows the code with no presence flag. The
			// message is then exactly 8 bytes, and negative values go out in two's complement.
			dataOutStream.writeInt(value);
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

	public void fmsMBean_interpreEnterRoom(InterpreEnterRoomBean interpreEnterRoomBean) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(225);
			if (interpreEnterRoomBean == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				InterpreEnterRoomBeanWriter.write(interpreEnterRoomBean,dataOutStream,getProtocol());
			}
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

	public void fmsMBean_interpreReconnection(InterpreReconnectionBean interpreReconnectionBean) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(226);
			if (interpreReconnectionBean == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				InterpreReconnectionBeanWriter.write(interpreReconnectionBean,dataOutStream,getProtocol());
			}
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}

	public void fmsMBean_interpreUserLeaveRooms(InterpreUserLeaveRoomsBean interpreUserLeaveRoomsBean) {
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			// Code 228 follows 225 and 226 in this group. Codes carry no order meaning on the
			// wire, and only their uniqueness across methods matters here.
			dataOutStream.writeInt(228);
			if (interpreUserLeaveRoomsBean == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				InterpreUserLeaveRoomsBeanWriter.write(interpreUserLeaveRoomsBean,dataOutStream,getProtocol());
			}
			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}
}

package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo;

import com.melmerio.core.request.socket.BitUtils;
import com.melmerio.core.request.socket.IMessageSender;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer.FMSDoctorBeanWriter;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer.FMSUserBeanWriter;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer.FMSVisitInfoBeanWriter;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer.FMSWebCheckValidBeanWriter;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer.PersonConsultBeanWriter;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer.TrueStopVisitBeanWriter;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer.UpdateAccountBeanWriter;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer.UpdateCaseHistoryInfoBeanWriter;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSDoctorBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSUserBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSVisitInfoBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSWebCheckValidBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.PersonConsultBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.TrueStopVisitBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.UpdateAccountBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.UpdateCaseHistoryInfoBean;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Random;

public class ClientActionFactroy {
	private final IMessageSender sender;

	/**
	 * 方法名：fmsMBean_testJsAsk(FMSUserBean bean)
	 * 前置条件：无
	 * 方法描述：临时网诊端用
	 * @param bean
	 */
	public void fmsMBean_testJsAsk(FMSUserBean bean)
	{
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(214);
			if (bean == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				FMSUserBeanWriter.write(bean, dataOutStream,getProtocol());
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
	 * 方法名：fmsMBean_trueStopVisit(TrueStopVisitBean bean)
	 * 前置条件：无
	 * 方法描述：真人停诊
	 * @param bean
	 */
	public void fmsMBean_trueStopVisit(TrueStopVisitBean bean)
	{
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(204);
			if (bean == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				TrueStopVisitBeanWriter.write(bean, dataOutStream,
						getProtocol());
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
	 * 方法名：fmsMBean_updateAccount(UpdateAccountBean bean)
	 * 前置条件：无
	 * 方法描述：修改账户
	 * @param bean
	 */
	public void fmsMBean_updateAccount(UpdateAccountBean bean)
	{
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(201);
			if (bean == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				UpdateAccountBeanWriter.write(bean, dataOutStream,
						getProtocol());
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
	 * 方法名：fmsMBean_updateCaseHistoryInfo(int infoType,String info)
	 * 前置条件：无
	 * 方法描述：更新病例
	 * @param infoType
	 * @param info 
	 */
	public void fmsMBean_updateCaseHistoryInfo(int infoType,String info)
	{
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(47);
			dataOutStream.writeInt(infoType);
			if (info == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(info);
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
	 * 方法名：fmsMBean_updateCaseHistoryInfoNew(UpdateCaseHistoryInfoBean bean)
	 * 前置条件：无
	 * 方法描述：更新新病例信息
	 * @param bean
	 */
	public void fmsMBean_updateCaseHistoryInfoNew(UpdateCaseHistoryInfoBean bean)
	{
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(182);
			if (bean == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				UpdateCaseHistoryInfoBeanWriter.write(bean, dataOutStream,
						getProtocol());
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
	 * 方法名：fmsMBean_updateCheckList(String checkListJson,String ecgApplyList,String btypeApplyList,String docAdvise)
	 * 前置条件：无
	 * 方法描述：更新检查列表
	 */
	public void fmsMBean_updateCheckList(String checkListJson,String ecgApplyList,String btypeApplyList,String docAdvise)
	{
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(48);
			if (checkListJson == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(checkListJson);
			}
			if (ecgApplyList == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(ecgApplyList);
			}
			if (btypeApplyList == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(btypeApplyList);
			}
			if (docAdvise == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(docAdvise);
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
	 * 方法名：fmsMBean_updateDoctorQueue(String doctorID)
	 * 前置条件：无
	 * 方法描述：更新医生队列
	 * @param doctorID
	 */
	public void fmsMBean_updateDoctorQueue(String doctorID)
	{
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(49);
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
		} catch (Exception e) {
		}
	}
	/**
	 * 方法名：fmsMBean_updateDrugAllergy(String drugAllergy)
	 * 前置条件：无
	 * 方法描述：更新过敏药物
	 * @param drugAllergy
	 */
	public void fmsMBean_updateDrugAllergy(String drugAllergy)
	{
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(50);
			if (drugAllergy == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(drugAllergy);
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
	 * 方法名：fmsMBean_updateDrugAllergyNew(String drugAllergy)
	 * 前置条件：无
	 * 方法描述：更新新过敏药物
	 * @param drugAllergy
	 */
	public void fmsMBean_updateDrugAllergyNew(String drugAllergy)
	{
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(152);
			if (drugAllergy == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(drugAllergy);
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
	 * 方法名：fmsMBean_updateEndConsult(String applyId)
	 * 前置条件：无
	 * 方法描述：健康任务状态更新
	 * @param applyId
	 */
	public void fmsMBean_updateEndConsult(String applyId)
	{
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(163);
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
		} catch (Exception e) {
		}
	}
	/**
	 * 方法名：fmsMBean_updateFMSVisitInfoBean(String applyId,FMSVisitInfoBean bean)
	 * 前置条件：无
	 * 方法描述：外诊信息修改
	 * @param applyId
	 * @param bean
	 */
	public void fmsMBean_updateFMSVisitInfoBean(String applyId,FMSVisitInfoBean bean)
	{
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(129);
			if (applyId == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(applyId);
			}
			if (bean == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				FMSVisitInfoBeanWriter.write(bean, dataOutStream,
						getProtocol());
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
	 * 方法名：fmsMBean_updateHealthGuidance(String doctorGuidance, String drugListJson)
	 * 前置条件：无
	 * 方法描述：开方
	 * @param doctorGuidance
	 * @param drugListJson
	 */
	public void fmsMBean_updateHealthGuidance(String doctorGuidance, String drugListJson)
	{
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(51);
			if (doctorGuidance == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(doctorGuidance);
			}
			if (drugListJson == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(drugListJson);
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
	 * 方法名：fmsMBean_updateMemoryWord(int memoryWordType,String value)
	 * 前置条件：无
	 * 方法描述：修改备忘录
	 * @param memoryWordType
	 * @param value
	 */
	public void fmsMBean_updateMemoryWord(int memoryWordType,String value)
	{
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(141);
			dataOutStream.writeInt(memoryWordType);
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
	 * 方法名：fmsMBean_updateWithoutRecipe(String applyId,String reason)
	 * 前置条件：无
	 * 方法描述：从医从药
	 * @param applyId
	 * @param reason
	 */
	public void fmsMBean_updateWithoutRecipe(String applyId,String reason)
	{
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(164);
			if (applyId == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(applyId);
			}
			if (reason == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(reason);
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
	 * 方法名：fmsMBean_userBackLocationInfo(String roomID,String locationInfo,String doctorID)
	 * 前置条件：无
	 * 方法描述：切换房间
	 * @param roomID
	 * @param locationInfo
	 * @param doctorID
	 */
	public void fmsMBean_userBackLocationInfo(String roomID,String locationInfo,String doctorID)
	{
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(52);
			if (roomID == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(roomID);
			}
			if (locationInfo == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(locationInfo);
			}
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
		} catch (Exception e) {
		}
	}
	/**
	 * 方法名：fmsMBean_userLogin(String doctorID, FMSUserBean bean)
	 * 前置条件：无
	 * 方法描述：外诊
	 * @param doctorID
	 * @param bean
	 */
	public void fmsMBean_userLogin(String doctorID, FMSUserBean bean)
	{
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(53);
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
		} catch (Exception e) {
		}
	}
	/**
	 * 方法名：fmsMBean_userReconnection(String userId, String passToken, int protocol)
	 * 前置条件：无
	 * 方法描述：重连
	 * @param userId
	 * @param passToken
	 * @param protocol
	 */
	public void fmsMBean_userReconnection(String userId, String passToken, int protocol) 
	{
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(101);
			if (userId == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(userId);
			}
			if (passToken == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(passToken);
			}
			dataOutStream.writeInt(protocol);

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}
	/**
	 * 方法名：fmsMBean_userStopLineUp()
	 * 前置条件：无
	 * 方法描述：结束排队
	 */
	public void fmsMBean_userStopLineUp()
	{
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(54);

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}
	/**
	 * 方法名：fmsMBean_userStopVisit()
	 * 前置条件：无
	 * 方法描述：结束就诊
	 */
	public void fmsMBean_userStopVisit()
	{
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(55);

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}
	/**
	 * 方法名：fmsMBean_userUpdatePersonConsultInfo(PersonConsultBean bean)
	 * 前置条件：无
	 * 方法描述：更新家庭沟通信息
	 * @param bean
	 */
	public void fmsMBean_userUpdatePersonConsultInfo(PersonConsultBean bean)
	{
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(175);
			if (bean == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				PersonConsultBeanWriter.write(bean, dataOutStream,
						getProtocol());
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
	 * 方法名：fmsMBean_version(String clientVersion)
	 * 前置条件：无
	 * 方法描述：回复版本号
	 * @param clientVersion
	 */
	public void fmsMBean_version(String clientVersion)
	{
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(56);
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
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}
	/**
	 * 方法名：fmsMBean_webAcceptTriage(String applyDoctorID, String userID, String applyMsg, String applyId)
	 * 前置条件：无
	 * 方法描述：网诊开单
	 * @param applyDoctorID
	 * @param userID
	 * @param applyMsg
	 * @param applyId
	 */
	public void fmsMBean_webAcceptTriage(String applyDoctorID, String userID, String applyMsg, String applyId)
	{
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(118);
			if (applyDoctorID == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(applyDoctorID);
			}
			if (userID == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(userID);
			}
			if (applyMsg == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				dataOutStream.writeUTF(applyMsg);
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
		} catch (Exception e) {
		}
	}
	/**
	 * 方法名：fmsMBean_webDoctorLoginWithCheckValid(FMSDoctorBean bean, FMSWebCheckValidBean checkValidBean)
	 * 前置条件：无
	 * 方法描述：医生上线传递在线状态判断
	 * @param bean
	 * @param checkValidBean
	 */
	public void fmsMBean_webDoctorLoginWithCheckValid(FMSDoctorBean bean ,FMSWebCheckValidBean checkValidBean)
	{
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(112);
			if (bean == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				FMSDoctorBeanWriter.write(bean, dataOutStream, getProtocol());
			}
			if (checkValidBean == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				FMSWebCheckValidBeanWriter.write(checkValidBean, dataOutStream,
						getProtocol());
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
	 * 方法名：fmsMBean_webUserLoginWithCheckValid(String doctorID, FMSUserBean bean, FMSWebCheckValidBean checkValidBean) 
	 * 前置条件：无
	 * 方法描述：网诊建立视频传参
	 * @param doctorID
	 * @param bean
	 * @param checkValidBean
	 */
	public void fmsMBean_webUserLoginWithCheckValid(String doctorID, FMSUserBean bean, FMSWebCheckValidBean checkValidBean) 
	{
		try {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			DataOutputStream dataOutStream = new DataOutputStream(outStream);
			dataOutStream.writeInt(113);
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
			if (checkValidBean == null) {
				dataOutStream.writeBoolean(false);
			} else {
				dataOutStream.writeBoolean(true);
				FMSWebCheckValidBeanWriter.write(checkValidBean, dataOutStream,
						getProtocol());
			}

			byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}
	
    // Shifts the payload bits by a random key and frames it as [1 on first send] length, key, payload.
    private byte[] encode(byte[] ba) {
        int key = (ran.nextInt() >>> 1) % 1000000;
        if(key % 8 ==0) {key++;}
        BitUtils.shiftLeft(ba, key);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(baos);
        byte[] bs = null;
        try {
            if(isFirstSend) {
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
        }
        return bs;
    }
    
    private final Random ran = new Random();
    private boolean isFirstSend = true;

}

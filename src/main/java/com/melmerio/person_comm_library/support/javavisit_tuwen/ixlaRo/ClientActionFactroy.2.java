package com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo;

import com.melmerio.core.request.socket.IMessageSender;
import com.melmerio.person_comm_library.model.valueObject.DoctorLoginParamBean;
import com.melmerio.person_comm_library.model.valueObject.PersonVisitsBean;
import com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.writer.DoctorLoginParamBeanWriter;
import com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.writer.PersonVisitsBeanWriter;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

/**
 * Each public method sends one request. The request is a 4-byte big-endian opcode followed by the
 * method's arguments in declared order, and the resulting bytes are passed through encode before
 * sending. The peer reads fields by position, so reordering arguments, changing an opcode or
 * dropping a presence flag breaks decoding for that request. Opcodes 9 to 40 run in sequence and
 * 129 is used for the server-card check. Every opcode must stay unique within this class.
 */
public class ClientActionFactroy {

	/**
	 * Every request goes out through this single sender. It is final, so it is never reassigned
	 * within this class.
	 */
	private final IMessageSender sender;
	
    //获取智能家医药品数据
	public void dataQueryMBean_getHealthMedicine() {
		// The stream, the buffer and the opcode are created fresh on each call. No state is shared
		// between requests in this class.
		try {
			final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			final DataOutputStream dataOutStream = new DataOutputStream(outStream);
			{
				// A request without arguments is only its opcode, 4 bytes: 9 is written as 00 00
				// 00 09.
				dataOutStream.writeInt(9);
			}

			// DataOutputStream writes straight through to the ByteArrayOutputStream with no buffer
			// of its own. The array therefore already holds every byte before flush and close run.
			final byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();

			// Any exception from building or sending the message is absorbed inside the method.
			// Callers get no indication of whether the request went out.
			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}
	//获取诊室中草药方剂
	public void dataQueryMBean_getHerbsDrugRecipeInfo(final String recipeCode) {
		try {
			final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			final DataOutputStream dataOutStream = new DataOutputStream(outStream);
			{
				dataOutStream.writeInt(10);
				{
					// A nullable string is written as a presence flag followed by a writeUTF
					// value, and the value is written only when the flag is true. Null costs 1
					// byte, while "AB" costs 1 flag byte + 2 length bytes + 2 data bytes = 5. With
					// the opcode, this request is 5 bytes for null and 9 bytes for "AB". An empty
					// string still sets the flag, so the peer can tell it apart from null.
					if (recipeCode == null) {
						dataOutStream.writeBoolean(false);
					} else {
						dataOutStream.writeBoolean(true);
						// writeUTF uses modified UTF-8 with a 2-byte length prefix, so a value
						// longer than 65535 encoded bytes throws and the catch below skips
						// sending. A Chinese character takes 3 bytes, so about 21845 of them fit.
						dataOutStream.writeUTF(recipeCode);
					}
				}
			}

			final byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();

			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}
	//获取诊室中常用草药
	public void dataQueryMBean_getOftenHerbs() {
		try {
			final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			final DataOutputStream dataOutStream = new DataOutputStream(outStream);
			{
				dataOutStream.writeInt(11);
			}

			final byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();

			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}
	//获取诊室中常用西药
	public void dataQueryMBean_getOftenWestern() {
		try {
			final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			final DataOutputStream dataOutStream = new DataOutputStream(outStream);
			{
				dataOutStream.writeInt(12);
			}

			final byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();

			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}
	//获取诊室中参考诊断
	public void dataQueryMBean_getReferenceDiagnose() {
		try {
			final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			final DataOutputStream dataOutStream = new DataOutputStream(outStream);
			{
				dataOutStream.writeInt(13);
			}

			final byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();

			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}
	//获取诊室中症状字典
	public void dataQueryMBean_getSymptomItem() {
		try {
			final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			final DataOutputStream dataOutStream = new DataOutputStream(outStream);
			{
				dataOutStream.writeInt(14);
			}

			final byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();

			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}
	//获取诊室中症状目录
	public void dataQueryMBean_getSymptomList() {
		try {
			final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			final DataOutputStream dataOutStream = new DataOutputStream(outStream);
			{
				dataOutStream.writeInt(15);
			}

			final byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();

			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}
	//获取诊室中医嘱模板数据
	public void dataQueryMBean_getTemplateHealthGuidance() {
		try {
			final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			final DataOutputStream dataOutStream = new DataOutputStream(outStream);
			{
				dataOutStream.writeInt(16);
			}

			final byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();

			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}
	//获取诊室中草药模板数据
	public void dataQueryMBean_getTemplateRecipeHerbs() {
		try {
			final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			final DataOutputStream dataOutStream = new DataOutputStream(outStream);
			{
				dataOutStream.writeInt(17);
			}

			final byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();

			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}
	//获取诊室中西药模板数据
	public void dataQueryMBean_getTemplateRecipeWestern() {
		try {
			final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			final DataOutputStream dataOutStream = new DataOutputStream(outStream);
			{
				dataOutStream.writeInt(18);
			}

			final byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();

			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}
	//获取诊室中问诊记录信息
	public void dataQueryMBean_getVisitsList(final String applyId) {
		try {
			final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			final DataOutputStream dataOutStream = new DataOutputStream(outStream);
			{
				dataOutStream.writeInt(19);
				{
					// A null applyId does not stop the request; the request is still sent,
					// carrying only a false flag.
					if (applyId == null) {
						dataOutStream.writeBoolean(false);
					} else {
						dataOutStream.writeBoolean(true);
						dataOutStream.writeUTF(applyId);
					}
				}
			}

			final byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();

			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}
	//往诊室中获取西药列表根据类别获取
	public void dataQueryMBean_getWesternDrugListByCategory(final String Code) {
		try {
			final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			final DataOutputStream dataOutStream = new DataOutputStream(outStream);
			{
				dataOutStream.writeInt(20);
				{
					if (Code == null) {
						dataOutStream.writeBoolean(false);
					} else {
						dataOutStream.writeBoolean(true);
						dataOutStream.writeUTF(Code);
					}
				}
			}

			final byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();

			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}
	//往诊室中获取西药列表根据药品编码
	public void dataQueryMBean_getWesternDrugListByCode(final String drugCode) {
		try {
			final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			final DataOutputStream dataOutStream = new DataOutputStream(outStream);
			{
				dataOutStream.writeInt(21);
				{
					if (drugCode == null) {
						dataOutStream.writeBoolean(false);
					} else {
						dataOutStream.writeBoolean(true);
						dataOutStream.writeUTF(drugCode);
					}
				}
			}

			final byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();

			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}
	//往诊室中获取西药列表根据关键字查询
	public void dataQueryMBean_getWesternDrugListByKey(final String Key) {
		try {
			final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			final DataOutputStream dataOutStream = new DataOutputStream(outStream);
			{
				dataOutStream.writeInt(22);
				{
					if (Key == null) {
						dataOutStream.writeBoolean(false);
					} else {
						dataOutStream.writeBoolean(true);
						dataOutStream.writeUTF(Key);
					}
				}
			}

			final byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();

			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}
	//往诊室中获取西药列表
	public void dataQueryMBean_getWesternDrugListByValue(final String pharmacyCode, final String value) {
		try {
			final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			final DataOutputStream dataOutStream = new DataOutputStream(outStream);
			{
				dataOutStream.writeInt(23);
				{
					// This request has two nullable strings, each with its own flag, with
					// pharmacyCode written before value. When both are null the message is 4 + 1 +
					// 1 = 6 bytes.
					if (pharmacyCode == null) {
						dataOutStream.writeBoolean(false);
					} else {
						dataOutStream.writeBoolean(true);
						dataOutStream.writeUTF(pharmacyCode);
					}
				}
				{
					if (value == null) {
						dataOutStream.writeBoolean(false);
					} else {
						dataOutStream.writeBoolean(true);
						dataOutStream.writeUTF(value);
					}
				}
			}

			final byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();

			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}
	//获取诊室中西药方剂
	public void dataQueryMBean_getWesternRecipeInfo(final String recipeCode) {
		try {
			final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			final DataOutputStream dataOutStream = new DataOutputStream(outStream);
			{
				dataOutStream.writeInt(24);
				{
					if (recipeCode == null) {
						dataOutStream.writeBoolean(false);
					} else {
						dataOutStream.writeBoolean(true);
						dataOutStream.writeUTF(recipeCode);
					}
				}
			}

			final byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();

			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}
	//保存问诊记录病情
	public void dataQueryMBean_saveVisitRecord(final PersonVisitsBean bean) {
		try {
			final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			final DataOutputStream dataOutStream = new DataOutputStream(outStream);
			{
				dataOutStream.writeInt(25);
				{
					if (bean == null) {
						dataOutStream.writeBoolean(false);
					} else {
						dataOutStream.writeBoolean(true);
						// A null bean sends only a false flag. Otherwise a true flag is followed
						// by whatever PersonVisitsBeanWriter writes using the result of
						// getProtocol(), and the peer must consume that same layout.
						PersonVisitsBeanWriter.write(bean, dataOutStream,
								getProtocol());
					}
				}
			}

			final byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();

			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}
	//校验当前首诊是否会消耗患者卡，或者更换主治
	public void visitMBean_CheckUseServerCard(final String applyId) {
		try {
			final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			final DataOutputStream dataOutStream = new DataOutputStream(outStream);
			{
				// 129 breaks the 9 to 40 sequence. The peer matches on the exact value, so it must
				// stay as it is.
				dataOutStream.writeInt(129);
				{
					if (applyId == null) {
						dataOutStream.writeBoolean(false);
					} else {
						dataOutStream.writeBoolean(true);
						dataOutStream.writeUTF(applyId);
					}
				}
			}

			final byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();

			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}
	//发送聊天内容操作
	public void visitMBean_chat(final int chatId, final String msg, final String applyId) {
		try {
			final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			final DataOutputStream dataOutStream = new DataOutputStream(outStream);
			{
				dataOutStream.writeInt(26);
				{
					// chatId is a primitive and always goes out as a plain 4-byte int with no
					// presence flag. It sits between the opcode and msg.
					dataOutStream.writeInt(chatId);
				}
				{
					if (msg == null) {
						dataOutStream.writeBoolean(false);
					} else {
						dataOutStream.writeBoolean(true);
						dataOutStream.writeUTF(msg);
					}
				}
				{
					if (applyId == null) {
						dataOutStream.writeBoolean(false);
					} else {
						dataOutStream.writeBoolean(true);
						dataOutStream.writeUTF(applyId);
					}
				}
			}

			final byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();

			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}
	//心跳
	public void visitMBean_connectHand() {
		try {
			final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			final DataOutputStream dataOutStream = new DataOutputStream(outStream);
			{
				// The heartbeat carries nothing beyond its opcode, so it is always exactly 4 bytes
				// before encoding.
				dataOutStream.writeInt(27);
			}

			final byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();

			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}
	//删除常用中药
	public void visitMBean_delOftenHerbs(final String drugCode) {
		try {
			final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			final DataOutputStream dataOutStream = new DataOutputStream(outStream);
			{
				dataOutStream.writeInt(28);
				{
					if (drugCode == null) {
						dataOutStream.writeBoolean(false);
					} else {
						dataOutStream.writeBoolean(true);
						dataOutStream.writeUTF(drugCode);
					}
				}
			}

			final byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();

			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}
	//删除常用西药
	public void visitMBean_delOftenWestern(final String drugCode) {
		try {
			final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			final DataOutputStream dataOutStream = new DataOutputStream(outStream);
			{
				dataOutStream.writeInt(29);
				{
					if (drugCode == null) {
						dataOutStream.writeBoolean(false);
					} else {
						dataOutStream.writeBoolean(true);
						dataOutStream.writeUTF(drugCode);
					}
				}
			}

			final byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();

			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}
	//删除医嘱模板
	public void visitMBean_delTemplateHealthGuidance(final String templateCode) {
		try {
			final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			final DataOutputStream dataOutStream = new DataOutputStream(outStream);
			{
				dataOutStream.writeInt(30);
				{
					if (templateCode == null) {
						dataOutStream.writeBoolean(false);
					} else {
						dataOutStream.writeBoolean(true);
						dataOutStream.writeUTF(templateCode);
					}
				}
			}

			final byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();

			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}
	//删除中药模板
	public void visitMBean_delTemplateRecipeHerbs(final String templateCode) {
		try {
			final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			final DataOutputStream dataOutStream = new DataOutputStream(outStream);
			{
				dataOutStream.writeInt(31);
				{
					if (templateCode == null) {
						dataOutStream.writeBoolean(false);
					} else {
						dataOutStream.writeBoolean(true);
						dataOutStream.writeUTF(templateCode);
					}
				}
			}

			final byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();

			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}
	//删除西药模板
	public void visitMBean_delTemplateRecipeWestern(final String templateCode) {
		try {
			final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			final DataOutputStream dataOutStream = new DataOutputStream(outStream);
			{
				dataOutStream.writeInt(32);
				{
					if (templateCode == null) {
						dataOutStream.writeBoolean(false);
					} else {
						dataOutStream.writeBoolean(true);
						dataOutStream.writeUTF(templateCode);
					}
				}
			}

			final byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();

			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}
	//完成问诊
	public void visitMBean_doctorFinishAudit(final String applyId) {
		try {
			final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			final DataOutputStream dataOutStream = new DataOutputStream(outStream);
			{
				dataOutStream.writeInt(33);
				{
					if (applyId == null) {
						dataOutStream.writeBoolean(false);
					} else {
						dataOutStream.writeBoolean(true);
						dataOutStream.writeUTF(applyId);
					}
				}
			}

			final byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();

			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}
	//医生登录
	public void visitMBean_doctorLogin(final DoctorLoginParamBean bean) {
		try {
			final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			final DataOutputStream dataOutStream = new DataOutputStream(outStream);
			{
				dataOutStream.writeInt(34);
				{
					if (bean == null) {
						dataOutStream.writeBoolean(false);
					} else {
						dataOutStream.writeBoolean(true);
						// A null bean sends only a false flag. Otherwise a true flag is followed
						// by the DoctorLoginParamBeanWriter output using the result of
						// getProtocol(), and that layout must match the peer.
						DoctorLoginParamBeanWriter.write(bean,
								dataOutStream, getProtocol());
					}
				}
			}

			final byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();

			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}
	//打开处方按钮
	public void visitMBean_doctorOpenRecipeButton(final Boolean recipeType) {
		try {
			final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			final DataOutputStream dataOutStream = new DataOutputStream(outStream);
			{
				dataOutStream.writeInt(35);
				{
					// The Boolean is unboxed and written as a single byte, 1 for true and 0 for
					// false, with no presence flag.
					dataOutStream.writeBoolean(recipeType);
				}
			}

			final byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();

			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}
	//往医生终止指定问诊列表
	public void visitMBean_doctorStopVisit(final boolean deduction,final String withoutRecipe,final String applyId) {
		try {
			final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			final DataOutputStream dataOutStream = new DataOutputStream(outStream);
			{
				dataOutStream.writeInt(36);
				{
					// deduction is written as one raw byte (1 for true, 0 for false) with no
					// presence flag. It comes ahead of the two nullable strings, so the peer must
					// read it first.
					dataOutStream.writeBoolean(deduction);
				}
				{
					// withoutRecipe is a nullable String rather than a boolean, so it uses the
					// same flag-plus-UTF form as applyId.
					if (withoutRecipe == null) {
						dataOutStream.writeBoolean(false);
					} else {
						dataOutStream.writeBoolean(true);
						dataOutStream.writeUTF(withoutRecipe);
					}
				}
				{
					if (applyId == null) {
						dataOutStream.writeBoolean(false);
					} else {
						dataOutStream.writeBoolean(true);
						dataOutStream.writeUTF(applyId);
					}
				}
			}

			final byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();

			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}
	
	public void visitMBean_doctorSubmitAudit(final String applyId) {
		try {
			final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			final DataOutputStream dataOutStream = new DataOutputStream(outStream);
			{
				dataOutStream.writeInt(37);
				{
					if (applyId == null) {
						dataOutStream.writeBoolean(false);
					} else {
						dataOutStream.writeBoolean(true);
						dataOutStream.writeUTF(applyId);
					}
				}
			}

			final byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();

			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}
	//获取指定分页号的病历列表数据
	public void visitMBean_getCaseHistoryList(final int pageNum) {
		try {
			final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			final DataOutputStream dataOutStream = new DataOutputStream(outStream);
			{
				dataOutStream.writeInt(38);
				{
					// pageNum is written as a raw int with no range check here. Zero and negative
					// values go out unchanged.
					dataOutStream.writeInt(pageNum);
				}
			}

			final byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();

			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}
	//根据指定 路径 和 页码 获取聊天分页信息
	public void visitMBean_getChatMsgData(final String path,final int pageNum) {
		try {
			final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			final DataOutputStream dataOutStream = new DataOutputStream(outStream);
			{
				dataOutStream.writeInt(39);
				{
					// The path flag and string come before pageNum. The int is always present,
					// whether path is null or not.
					if (path == null) {
						dataOutStream.writeBoolean(false);
					} else {
						dataOutStream.writeBoolean(true);
						dataOutStream.writeUTF(path);
					}
				}
				{
					dataOutStream.writeInt(pageNum);
				}
			}

			final byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();

			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}
	//根据指定 申请id 和 页码 获取聊天分页信息
	public void visitMBean_getChatMsgDataByApplyId(final String applyId,final int pageNum) {
		try {
			final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			final DataOutputStream dataOutStream = new DataOutputStream(outStream);
			{
				dataOutStream.writeInt(40);
				{
					// The field order matches the path-based variant, and only the opcode tells
					// the peer which kind of key the string carries.
					if (applyId == null) {
						dataOutStream.writeBoolean(false);
					} else {
						dataOutStream.writeBoolean(true);
						dataOutStream.writeUTF(applyId);
					}
				}
				{
					dataOutStream.writeInt(pageNum);
				}
			}

			final byte[] ba = outStream.toByteArray();
			dataOutStream.flush();
			dataOutStream.close();
			outStream.close();

			sender.sendMessage(encode(ba));
		} catch (Exception e) {
		}
	}
	
}

/*
 * Reads the four string fields of a WesternTemplateBean, each as a presence flag plus an optional
 * readUTF string, in the order diagnose code, diagnose name, scope, template name; fields whose
 * flag is false keep their prior value.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.reader;

import com.melmerio.person_comm_library.model.valueObject.WesternTemplateBean;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * 西方模板读取器
 * 
 */
public class WesternTemplateBeanReader {

	public static final void read(WesternTemplateBean bean, DataInputStream dis)
			throws IOException {
		boolean notEmpty = false;
		notEmpty = dis.readBoolean();
		if (notEmpty) {
			bean.setDiagnoseCode(dis.readUTF());
		}
		notEmpty = dis.readBoolean();
		if (notEmpty) {
			bean.setDiagnoseName(dis.readUTF());
		}
		notEmpty = dis.readBoolean();
		if (notEmpty) {
			bean.setScope(dis.readUTF());
		}
		notEmpty = dis.readBoolean();
		if (notEmpty) {
			bean.setTemplateName(dis.readUTF());
		}
	}

}

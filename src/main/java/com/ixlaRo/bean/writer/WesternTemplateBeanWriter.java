/*
 * Writes a western template bean as four nullable strings in a fixed order, each a boolean flag
 * and, when the value is non-null, writeUTF text; the bean itself must be non-null.
 */
package com.ixlaRo.bean.writer;

import com.common.valueObject.WesternTemplateBean;

import java.io.DataOutputStream;
import java.io.IOException;

public class WesternTemplateBeanWriter {
	public final static void write(WesternTemplateBean bean, DataOutputStream out, int version) throws IOException {
		if (bean.getDiagnoseCode() == null) {
			out.writeBoolean(false);
		} else {
			out.writeBoolean(true);
			out.writeUTF(bean.getDiagnoseCode());
		}
		if (bean.getDiagnoseName() == null) {
			out.writeBoolean(false);
		} else {
			out.writeBoolean(true);
			out.writeUTF(bean.getDiagnoseName());
		}
		// Scope sits between the diagnosis name and the template name on the wire.
		if (bean.getScope() == null) {
			out.writeBoolean(false);
		} else {
			out.writeBoolean(true);
			out.writeUTF(bean.getScope());
		}
		if (bean.getTemplateName() == null) {
			out.writeBoolean(false);
		} else {
			out.writeBoolean(true);
			out.writeUTF(bean.getTemplateName());
		}
	}
}

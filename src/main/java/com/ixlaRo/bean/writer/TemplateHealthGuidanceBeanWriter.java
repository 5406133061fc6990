/*
 * Writes a health-guidance template bean as four nullable strings in a fixed order, each a boolean
 * presence flag plus writeUTF text when non-null. With every field null the output is exactly four
 * zero bytes.
 */
package com.ixlaRo.bean.writer;

import com.common.valueObject.TemplateHealthGuidanceBean;

import java.io.DataOutputStream;
import java.io.IOException;

public class TemplateHealthGuidanceBeanWriter {
	public final static void write(TemplateHealthGuidanceBean bean, DataOutputStream out, int version) throws IOException {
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
		// Reordering these blocks would break any reader of output written earlier.
		if (bean.getDoctorGuidance() == null) {
			out.writeBoolean(false);
		} else {
			out.writeBoolean(true);
			out.writeUTF(bean.getDoctorGuidance());
		}
		if (bean.getTemplateName() == null) {
			out.writeBoolean(false);
		} else {
			out.writeBoolean(true);
			out.writeUTF(bean.getTemplateName());
		}
	}
}

/*
 * Writes a diagnosis template bean as five nullable strings, each a presence boolean followed by
 * writeUTF text only when the value is non-null; the field order is the wire format.
 */
package com.ixlaRo.bean.writer;

import com.common.valueObject.TemplateDiagnoseBean;

import java.io.DataOutputStream;
import java.io.IOException;

public class TemplateDiagnoseBeanWriter {
	public final static void write(TemplateDiagnoseBean bean, DataOutputStream out, int version) throws IOException {
		// writeUTF throws UTFDataFormatException past 65535 encoded bytes, after the true flag has
		// already been written.
		if (bean.getContent() == null) {
			out.writeBoolean(false);
		} else {
			out.writeBoolean(true);
			out.writeUTF(bean.getContent());
		}
		if (bean.getElement() == null) {
			out.writeBoolean(false);
		} else {
			out.writeBoolean(true);
			out.writeUTF(bean.getElement());
		}
		if (bean.getName() == null) {
			out.writeBoolean(false);
		} else {
			out.writeBoolean(true);
			out.writeUTF(bean.getName());
		}
		if (bean.getSection() == null) {
			out.writeBoolean(false);
		} else {
			out.writeBoolean(true);
			out.writeUTF(bean.getSection());
		}
		if (bean.getWarning() == null) {
			out.writeBoolean(false);
		} else {
			out.writeBoolean(true);
			out.writeUTF(bean.getWarning());
		}
	}
}

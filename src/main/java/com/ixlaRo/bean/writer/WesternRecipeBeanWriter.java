/*
 * Writes a western recipe bean as eight nullable strings: three diagnosis codes, three diagnosis
 * names, then recipe name and price, each a presence boolean followed by writeUTF text only when
 * non-null.
 */
package com.ixlaRo.bean.writer;

import com.common.valueObject.WesternRecipeBean;

import java.io.DataOutputStream;
import java.io.IOException;

public class WesternRecipeBeanWriter {
	public final static void write(WesternRecipeBean bean, DataOutputStream out, int version) throws IOException {
		if (bean.getDiagnoseCode() == null) {
			out.writeBoolean(false);
		} else {
			out.writeBoolean(true);
			out.writeUTF(bean.getDiagnoseCode());
		}
		// The second and third codes come right after the first and before any name, so codes and
		// names are not interleaved pairwise; a reader must follow this grouping.
		if (bean.getDiagnoseCode2() == null) {
			out.writeBoolean(false);
		} else {
			out.writeBoolean(true);
			out.writeUTF(bean.getDiagnoseCode2());
		}
		if (bean.getDiagnoseCode3() == null) {
			out.writeBoolean(false);
		} else {
			out.writeBoolean(true);
			out.writeUTF(bean.getDiagnoseCode3());
		}
		if (bean.getDiagnoseName() == null) {
			out.writeBoolean(false);
		} else {
			out.writeBoolean(true);
			out.writeUTF(bean.getDiagnoseName());
		}
		if (bean.getDiagnoseName2() == null) {
			out.writeBoolean(false);
		} else {
			out.writeBoolean(true);
			out.writeUTF(bean.getDiagnoseName2());
		}
		if (bean.getDiagnoseName3() == null) {
			out.writeBoolean(false);
		} else {
			out.writeBoolean(true);
			out.writeUTF(bean.getDiagnoseName3());
		}
		if (bean.getRecipeName() == null) {
			out.writeBoolean(false);
		} else {
			out.writeBoolean(true);
			out.writeUTF(bean.getRecipeName());
		}
		// Price is a string here and goes through the same flag-and-text path as the names.
		if (bean.getRecipePrice() == null) {
			out.writeBoolean(false);
		} else {
			out.writeBoolean(true);
			out.writeUTF(bean.getRecipePrice());
		}
	}
}

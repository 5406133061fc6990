/*
 * Serializes a WesternRecipeBean in three groups: three diagnosis codes, three diagnosis names and
 * a recipe code; then the recipe date as an unflagged eight-byte long; then the recipe name and
 * price. Each string sits behind a one-byte presence flag.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.writer;

import com.melmerio.person_comm_library.model.valueObject.WesternRecipeBean;

import java.io.DataOutputStream;
import java.io.IOException;

public class WesternRecipeBeanWriter {
	public static final void write(WesternRecipeBean bean,DataOutputStream output, int protol)throws IOException  {
		// All three codes come before any name, so the code and name of one diagnosis are not
		// adjacent in the stream, and a reader must follow this grouping.
		if (bean.getDiagnoseCode()==null) output.writeBoolean(false); 
		else {
			output.writeBoolean(true);
			output.writeUTF(bean.getDiagnoseCode());
		}
		if (bean.getDiagnoseCode2()==null) output.writeBoolean(false); 
		else {
			output.writeBoolean(true);
			output.writeUTF(bean.getDiagnoseCode2());
		}
		if (bean.getDiagnoseCode3()==null) output.writeBoolean(false); 
		else {
			output.writeBoolean(true);
			output.writeUTF(bean.getDiagnoseCode3());
		}
		if (bean.getDiagnoseName()==null) output.writeBoolean(false); 
		else {
			output.writeBoolean(true);
			output.writeUTF(bean.getDiagnoseName());
		}
		if (bean.getDiagnoseName2()==null) output.writeBoolean(false); 
		else {
			output.writeBoolean(true);
			output.writeUTF(bean.getDiagnoseName2());
		}
		if (bean.getDiagnoseName3()==null) output.writeBoolean(false); 
		else {
			output.writeBoolean(true);
			output.writeUTF(bean.getDiagnoseName3());
		}
		if (bean.getRecipeCode()==null) output.writeBoolean(false); 
		else {
			output.writeBoolean(true);
			output.writeUTF(bean.getRecipeCode());
		}
		// The date always takes eight big-endian bytes. The smallest record is therefore nine flag
		// bytes plus eight, 17 bytes.
		output.writeLong(bean.getRecipeDate());
		if (bean.getRecipeName()==null) output.writeBoolean(false); 
		else {
			output.writeBoolean(true);
			output.writeUTF(bean.getRecipeName());
		}
		if (bean.getRecipePrice()==null) output.writeBoolean(false); 
		else {
			output.writeBoolean(true);
			// Price goes out as text, not as a number.
			output.writeUTF(bean.getRecipePrice());
		}
	}
}

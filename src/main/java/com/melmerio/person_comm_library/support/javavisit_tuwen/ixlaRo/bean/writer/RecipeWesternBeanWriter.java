/*
 * Serializes a RecipeWesternBean as five flagged strings, then an optional array of drug entries.
 * Each entry goes to RecipeDrugWesternBeanWriter with the same stream and version. The write order
 * fixes the byte layout, so reordering or inserting a write shifts every later field for anything
 * reading the stream.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.writer;

import com.melmerio.person_comm_library.model.valueObject.RecipeDrugWesternBean;
import com.melmerio.person_comm_library.model.valueObject.RecipeWesternBean;

import java.io.DataOutputStream;
import java.io.IOException;

public class RecipeWesternBeanWriter {
	
	static public final void write(RecipeWesternBean src, DataOutputStream dst, int iVersion) throws IOException {
		if(src.getDiagnoseCode() == null) { 
			dst.writeBoolean(false);
		} else {
			dst.writeBoolean(true);
			dst.writeUTF(src.getDiagnoseCode());
		}
		if(src.getDiagnoseName() == null) { 
			dst.writeBoolean(false);
		} else {
			dst.writeBoolean(true);
			dst.writeUTF(src.getDiagnoseName());
		}
		if(src.getRecipeCode() == null) { 
			dst.writeBoolean(false);
		} else {
			dst.writeBoolean(true);
			dst.writeUTF(src.getRecipeCode());
		}
		if(src.getRecipeDate() == null) { 
			dst.writeBoolean(false);
		} else {
			dst.writeBoolean(true);
			dst.writeUTF(src.getRecipeDate());
		}
		if(src.getRecipePrice() == null) { 
			dst.writeBoolean(false);
		} else {
			dst.writeBoolean(true);
			dst.writeUTF(src.getRecipePrice());
		}
		// A null array writes only a false flag. An empty array writes true and the count 0, so a
		// reader can tell the two cases apart.
		if(src.getRecipeDrugWesternBeans() == null) { 
			dst.writeBoolean(false);
		} else {
			dst.writeBoolean(true);
			int counts1 = src.getRecipeDrugWesternBeans().length;
			dst.writeInt(counts1);
			for (RecipeDrugWesternBean value : src.getRecipeDrugWesternBeans()) {
				// Every element carries its own flag. An array [drug, null] writes count 2, then
				// true followed by the drug's fields, then a lone false.
				if(value == null) { 
					dst.writeBoolean(false);
				} else {
					dst.writeBoolean(true);
					RecipeDrugWesternBeanWriter.write(value, dst, iVersion);
				}
			}
		}
	}
	
}

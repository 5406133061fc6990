/*
 * Writes a RecipeWesternBean as five flagged strings followed by its drug array. The array is a
 * presence flag, an int count and, per element, a flag followed by the drug's own record from
 * RecipeDrugWesternBeanWriter, so a whole prescription lands in one stream.
 */
package com.ixlaRo.bean.writer;

import com.common.valueObject.RecipeDrugWesternBean;
import com.common.valueObject.RecipeWesternBean;

import java.io.DataOutputStream;
import java.io.IOException;

public class RecipeWesternBeanWriter{
    public static final void write(RecipeWesternBean obj,DataOutputStream output,int protol)throws IOException{
		if (obj.getDiagnoseCode()==null) {
			output.writeBoolean(false);
		}else{
			output.writeBoolean(true);
			output.writeUTF(obj.getDiagnoseCode());
		}
		if (obj.getDiagnoseName()==null) {
			output.writeBoolean(false);
		}else{
			output.writeBoolean(true);
			output.writeUTF(obj.getDiagnoseName());
		}
		if (obj.getRecipeCode()==null) {
			output.writeBoolean(false);
		}else{
			output.writeBoolean(true);
			output.writeUTF(obj.getRecipeCode());
		}
		if (obj.getRecipeDate()==null) {
			output.writeBoolean(false);
		}else{
			output.writeBoolean(true);
			output.writeUTF(obj.getRecipeDate());
		}
		if (obj.getRecipePrice()==null) {
			output.writeBoolean(false);
		}else{
			output.writeBoolean(true);
			output.writeUTF(obj.getRecipePrice());
		}
		// A null array is one false byte; an empty array is a true byte and a count of 0. For two
		// drugs where the second is null, this part is 1 + 4 + (1 + first drug's bytes) + 1.
		if (obj.getRecipeDrugWesternBeans()==null) {
			output.writeBoolean(false);
		}else{
			output.writeBoolean(true);
			output.writeInt(obj.getRecipeDrugWesternBeans().length);
			for (RecipeDrugWesternBean b:obj.getRecipeDrugWesternBeans()) {
				if (b==null) {
					output.writeBoolean(false);
				}else{
					output.writeBoolean(true);
					RecipeDrugWesternBeanWriter.write(b,output,protol);
				}
			}
		}
    }
}

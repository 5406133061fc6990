/*
 * Writes a RecipeDrugWesternBean as twelve flagged strings in a fixed order; each is a boolean,
 * false for null, followed by a writeUTF value only when true. RecipeWesternBeanWriter calls this
 * for every non-null entry of its drug array, so these bytes sit inside that record and must be
 * read back in the same order.
 */
package com.ixlaRo.bean.writer;

import com.common.valueObject.RecipeDrugWesternBean;

import java.io.DataOutputStream;
import java.io.IOException;

public class RecipeDrugWesternBeanWriter{
    public static final void write(RecipeDrugWesternBean obj,DataOutputStream output,int protol)throws IOException{
		// An all-null drug takes twelve bytes, one zero flag per field.
		if (obj.getAdvice()==null) {
			output.writeBoolean(false);
		}else{
			output.writeBoolean(true);
			output.writeUTF(obj.getAdvice());
		}
		// Buy count, day count and price are strings here, unlike the int day count in
		// RecipeInfoBeanWriter, so their text is sent unchanged with no numeric check or
		// conversion.
		if (obj.getBuyCount()==null) {
			output.writeBoolean(false);
		}else{
			output.writeBoolean(true);
			output.writeUTF(obj.getBuyCount());
		}
		if (obj.getBuyUnit()==null) {
			output.writeBoolean(false);
		}else{
			output.writeBoolean(true);
			output.writeUTF(obj.getBuyUnit());
		}
		if (obj.getDayCount()==null) {
			output.writeBoolean(false);
		}else{
			output.writeBoolean(true);
			output.writeUTF(obj.getDayCount());
		}
		if (obj.getDosage()==null) {
			output.writeBoolean(false);
		}else{
			output.writeBoolean(true);
			output.writeUTF(obj.getDosage());
		}
		if (obj.getDosageUnit()==null) {
			output.writeBoolean(false);
		}else{
			output.writeBoolean(true);
			output.writeUTF(obj.getDosageUnit());
		}
		if (obj.getDrugCode()==null) {
			output.writeBoolean(false);
		}else{
			output.writeBoolean(true);
			output.writeUTF(obj.getDrugCode());
		}
		if (obj.getDrugName()==null) {
			output.writeBoolean(false);
		}else{
			output.writeBoolean(true);
			output.writeUTF(obj.getDrugName());
		}
		if (obj.getFrequency()==null) {
			output.writeBoolean(false);
		}else{
			output.writeBoolean(true);
			output.writeUTF(obj.getFrequency());
		}
		if (obj.getPrice()==null) {
			output.writeBoolean(false);
		}else{
			output.writeBoolean(true);
			output.writeUTF(obj.getPrice());
		}
		if (obj.getRecipeCode()==null) {
			output.writeBoolean(false);
		}else{
			output.writeBoolean(true);
			output.writeUTF(obj.getRecipeCode());
		}
		if (obj.getUsage()==null) {
			output.writeBoolean(false);
		}else{
			output.writeBoolean(true);
			output.writeUTF(obj.getUsage());
		}
    }
}

/*
 * Fills a RecipeWesternBean from a binary stream in a fixed order: five flagged strings, then a
 * flagged array of drug entries. RecipeDrugWesternBeanReader.read decodes each array element from
 * the same stream. Each read takes exactly the bytes its field occupies, so reordering any read
 * throws every later field out of step.
 */
package com.ixlaRo.bean.reader;

import com.common.valueObject.RecipeWesternBean;

import java.io.DataInputStream;
import java.io.IOException;

public class RecipeWesternBeanReader {
    public final static void read(RecipeWesternBean obj, DataInputStream in)throws IOException{		
		java.lang.String diagnoseCode ;
		java.lang.String diagnoseName ;
		java.lang.String recipeCode ;
		java.lang.String recipeDate ;
		java.lang.String recipePrice ;
		com.common.valueObject.RecipeDrugWesternBean[] recipeDrugWesternBeans ;
		
		if(in.readBoolean()){
		diagnoseCode = in.readUTF();
		obj.setDiagnoseCode(diagnoseCode);
		}
		
		
		if(in.readBoolean()){
		diagnoseName = in.readUTF();
		obj.setDiagnoseName(diagnoseName);
		}
		
		
		if(in.readBoolean()){
		recipeCode = in.readUTF();
		obj.setRecipeCode(recipeCode);
		}
		
		
		if(in.readBoolean()){
		recipeDate = in.readUTF();
		obj.setRecipeDate(recipeDate);
		}
		
		
		if(in.readBoolean()){
		recipePrice = in.readUTF();
		obj.setRecipePrice(recipePrice);
		}
		
		
		// The array is laid out as a presence flag, an int count, then for each element its own
		// flag and body. A count of 0 gives an empty array, not null.
		if(in.readBoolean()){
		int recipeDrugWesternBeansCount = in.readInt();
		// A negative count is rejected here; the loop would otherwise run zero times and quietly
		// yield an empty array.
		if(recipeDrugWesternBeansCount < 0){
			throw new IOException("Invalid array length: " + recipeDrugWesternBeansCount);
		}
		java.util.List<com.common.valueObject.RecipeDrugWesternBean> recipeDrugWesternBeanList = new java.util.ArrayList<com.common.valueObject.RecipeDrugWesternBean>();
		for(int i=0;i<recipeDrugWesternBeansCount;i++){
			com.common.valueObject.RecipeDrugWesternBean recipeDrugWesternBean = null;
			// A false element flag adds a null slot, so the array length always equals the count
			// read above.
			if(in.readBoolean()){
			recipeDrugWesternBean = new com.common.valueObject.RecipeDrugWesternBean();
			RecipeDrugWesternBeanReader.read(recipeDrugWesternBean,in);
			}
			recipeDrugWesternBeanList.add(recipeDrugWesternBean);
		}
		recipeDrugWesternBeans = recipeDrugWesternBeanList.toArray(new com.common.valueObject.RecipeDrugWesternBean[recipeDrugWesternBeanList.size()]);
		obj.setRecipeDrugWesternBeans(recipeDrugWesternBeans);
		}
		
		
		return ;
	}
}

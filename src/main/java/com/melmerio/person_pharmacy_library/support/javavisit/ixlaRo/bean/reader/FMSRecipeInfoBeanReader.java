/*
 * Fills a prescription bean: an int day count, flagged strings, and a long date read between them.
 * FMSSubmitAuditHerbsBeanReader also calls this as its nested prescription reader.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSRecipeInfoBean;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * 处方信息
 */
public class FMSRecipeInfoBeanReader {
    public static final void read(FMSRecipeInfoBean FMSRecipeInfoBean, DataInputStream dataInputStream) throws IOException {
    	// dayCount here and recipeDate below have no flag and are always consumed, taking four and
    	// eight bytes.
    	FMSRecipeInfoBean.setDayCount ( dataInputStream.readInt () );
    	if(dataInputStream.readBoolean()) FMSRecipeInfoBean.setDiagnose ( dataInputStream.readUTF () );
    	if(dataInputStream.readBoolean()) FMSRecipeInfoBean.setRecipeCode ( dataInputStream.readUTF () );
    	FMSRecipeInfoBean.setRecipeDate ( dataInputStream.readLong () );
    	if(dataInputStream.readBoolean()) FMSRecipeInfoBean.setRemark ( dataInputStream.readUTF () );
    	if(dataInputStream.readBoolean()) FMSRecipeInfoBean.setUsage ( dataInputStream.readUTF () );
    	// drugList is a single flagged string here, separate from the array of drug beans that the
    	// submission readers build.
    	if(dataInputStream.readBoolean()) FMSRecipeInfoBean.setDrugList ( dataInputStream.readUTF () );
    	if(dataInputStream.readBoolean()) FMSRecipeInfoBean.setFrequency ( dataInputStream.readUTF () );
    	if(dataInputStream.readBoolean()) FMSRecipeInfoBean.setRecipePrice ( dataInputStream.readUTF () );
    }
}

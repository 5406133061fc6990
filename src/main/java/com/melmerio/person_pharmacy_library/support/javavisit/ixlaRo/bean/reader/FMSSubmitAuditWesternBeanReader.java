/*
 * Fills a western-drug submission with the same layout as the herbal one but without the source
 * int. It reads an optional nested western prescription through FMSWesternRecipeBeanReader, then
 * an optional array of western drug entries.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSSubmitAuditWesternBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSWesternDrugListBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSWesternRecipeBean;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * 西药提交数据
 */
public class FMSSubmitAuditWesternBeanReader {
    public static final void read(FMSSubmitAuditWesternBean FMSSubmitAuditWesternBean, DataInputStream dataInputStream) throws IOException {
    	if(dataInputStream.readBoolean()){
			FMSWesternRecipeBean WesternRecipeBean0 = new FMSWesternRecipeBean();
	    	FMSWesternRecipeBeanReader.read(WesternRecipeBean0,dataInputStream);
			FMSSubmitAuditWesternBean.setRecipeInfo(WesternRecipeBean0);
        }
    	// When this flag is false, no count follows and drugListJson is not set, which differs
    	// from a present array of length zero.
    	if(dataInputStream.readBoolean()){
			int nsize = dataInputStream.readInt();
			FMSWesternDrugListBean[] DrugListJsonArr = new FMSWesternDrugListBean[nsize];
			for(int i = 0;i<nsize;++i){
		        // Each slot has its own flag, and a false flag leaves that slot null, so code that
		        // walks the array must handle null entries.
		        if(dataInputStream.readBoolean()){
					DrugListJsonArr[i]= new FMSWesternDrugListBean(); 
					FMSWesternDrugListBeanReader.read(DrugListJsonArr[i],dataInputStream);
		        }
			}
			FMSSubmitAuditWesternBean.setDrugListJson(DrugListJsonArr);
		}
    }
}

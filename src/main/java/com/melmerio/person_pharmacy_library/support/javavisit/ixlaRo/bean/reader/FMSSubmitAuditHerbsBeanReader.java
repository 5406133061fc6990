/*
 * Fills a herbal submission from one stream in this order: an optional nested prescription, a
 * flagless int source, then an optional array of drug entries.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSDrugListBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSRecipeInfoBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSSubmitAuditHerbsBean;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * 中药提交数据
 */
public class FMSSubmitAuditHerbsBeanReader {
    public static final void read(FMSSubmitAuditHerbsBean FMSSubmitAuditHerbsBean, DataInputStream dataInputStream) throws IOException {
    	if(dataInputStream.readBoolean()){
			FMSRecipeInfoBean RecipeInfoBean0 = new FMSRecipeInfoBean();
	    	FMSRecipeInfoBeanReader.read(RecipeInfoBean0,dataInputStream);
			FMSSubmitAuditHerbsBean.setRecipeInfo(RecipeInfoBean0);
        }
    	FMSSubmitAuditHerbsBean.setSource ( dataInputStream.readInt () );
    	// The array is laid out as a flag, an int count, then for each element a flag and, if
    	// true, that element's fields. For example, flag 1, count 3 and element flags 1, 0, 1 give
    	// an array of length 3 whose middle slot stays null.
    	if(dataInputStream.readBoolean()){
			// A negative count makes the allocation throw NegativeArraySizeException. A count of
			// zero gives an empty array that is still set on the bean.
			int nsize = dataInputStream.readInt();
			FMSDrugListBean[] DrugListJsonArr = new FMSDrugListBean[nsize];
			for(int i = 0;i<nsize;++i){
		        if(dataInputStream.readBoolean()){
					DrugListJsonArr[i]= new FMSDrugListBean(); 
					FMSDrugListBeanReader.read(DrugListJsonArr[i],dataInputStream);
		        }
			}
			FMSSubmitAuditHerbsBean.setDrugListJson(DrugListJsonArr);
		}
    }
}

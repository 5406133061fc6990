/*
 * Fills a drug-use bean from four flagged optional strings. Begin and end times stay strings, so
 * no date parsing or range check happens here.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSUseDrugInfoBean;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * 用药信息
 */
public class FMSUseDrugInfoBeanReader {
    public static final void read(FMSUseDrugInfoBean FMSUseDrugInfoBean, DataInputStream dataInputStream) throws IOException {
    	if(dataInputStream.readBoolean()) FMSUseDrugInfoBean.setBeginTime ( dataInputStream.readUTF () );
    	if(dataInputStream.readBoolean()) FMSUseDrugInfoBean.setDosage ( dataInputStream.readUTF () );
    	if(dataInputStream.readBoolean()) FMSUseDrugInfoBean.setEndTime ( dataInputStream.readUTF () );
    	if(dataInputStream.readBoolean()) FMSUseDrugInfoBean.setName ( dataInputStream.readUTF () );
    }
}

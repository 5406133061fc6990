/*
 * Fills one drug entry from six flagged optional strings in a fixed order. Price also arrives as a
 * string, so no numeric parsing or check happens here.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSDrugListBean;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * 药品信息列表
 */
public class FMSDrugListBeanReader {
    public static final void read(FMSDrugListBean FMSDrugListBean, DataInputStream dataInputStream) throws IOException {
    	// For example, a present code of two ASCII characters is encoded as flag 0x01, length
    	// bytes 0x00 0x02, then the two character bytes; an absent code is the single byte 0x00.
    	if(dataInputStream.readBoolean()) FMSDrugListBean.setCode ( dataInputStream.readUTF () );
    	if(dataInputStream.readBoolean()) FMSDrugListBean.setDosage ( dataInputStream.readUTF () );
    	if(dataInputStream.readBoolean()) FMSDrugListBean.setDosageUnit ( dataInputStream.readUTF () );
    	if(dataInputStream.readBoolean()) FMSDrugListBean.setName ( dataInputStream.readUTF () );
    	if(dataInputStream.readBoolean()) FMSDrugListBean.setSpecialUsage ( dataInputStream.readUTF () );
    	if(dataInputStream.readBoolean()) FMSDrugListBean.setPrice ( dataInputStream.readUTF () );
    }
}

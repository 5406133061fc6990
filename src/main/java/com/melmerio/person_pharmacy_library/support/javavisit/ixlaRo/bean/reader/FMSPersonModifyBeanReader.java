/*
 * Fills a patient profile-change bean from eleven flagged optional strings read in a fixed order.
 * It reads no ints and no nested records, so every field costs at least one flag byte.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSPersonModifyBean;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * 患者更改个人信息
 */
public class FMSPersonModifyBeanReader {
    public static final void read(FMSPersonModifyBean FMSPersonModifyBean, DataInputStream dataInputStream) throws IOException {
    	// Age, and weight further down, arrive as strings and are stored as sent, with no number
    	// or range check.
    	if(dataInputStream.readBoolean()) FMSPersonModifyBean.setAge ( dataInputStream.readUTF () );
    	if(dataInputStream.readBoolean()) FMSPersonModifyBean.setCensusAddress ( dataInputStream.readUTF () );
    	if(dataInputStream.readBoolean()) FMSPersonModifyBean.setClientName ( dataInputStream.readUTF () );
    	if(dataInputStream.readBoolean()) FMSPersonModifyBean.setCridCode ( dataInputStream.readUTF () );
    	if(dataInputStream.readBoolean()) FMSPersonModifyBean.setIsMarriage ( dataInputStream.readUTF () );
    	if(dataInputStream.readBoolean()) FMSPersonModifyBean.setJobType ( dataInputStream.readUTF () );
    	if(dataInputStream.readBoolean()) FMSPersonModifyBean.setSex ( dataInputStream.readUTF () );
    	if(dataInputStream.readBoolean()) FMSPersonModifyBean.setVisitMemberAdress ( dataInputStream.readUTF () );
    	if(dataInputStream.readBoolean()) FMSPersonModifyBean.setVisitPhone ( dataInputStream.readUTF () );
    	// When one bean is reused across calls, any field whose flag is false keeps its old value,
    	// because the setter runs only when the flag is true.
    	if(dataInputStream.readBoolean()) FMSPersonModifyBean.setWeight ( dataInputStream.readUTF () );
    	if(dataInputStream.readBoolean()) FMSPersonModifyBean.setYpAllergic ( dataInputStream.readUTF () );
    }
}

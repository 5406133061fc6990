/*
 * Fills a doctor initialization bean from five flagged optional strings read in a fixed order; a
 * false flag means no string bytes follow and the setter is skipped.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSDoctorInitBean;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * 医生初始化信息
 */
public class FMSDoctorInitBeanReader {
    public static final void read(FMSDoctorInitBean FMSDoctorInitBean, DataInputStream dataInputStream) throws IOException {
    	// For example, a stream that starts with 0x00 then 0x01 and a UTF string leaves beginTerm
    	// unset and sets diagnoseTerm from that string.
    	if(dataInputStream.readBoolean()) FMSDoctorInitBean.setBeginTerm ( dataInputStream.readUTF () );
    	if(dataInputStream.readBoolean()) FMSDoctorInitBean.setDiagnoseTerm ( dataInputStream.readUTF () );
    	if(dataInputStream.readBoolean()) FMSDoctorInitBean.setEndTerm ( dataInputStream.readUTF () );
    	if(dataInputStream.readBoolean()) FMSDoctorInitBean.setLeaveInfo ( dataInputStream.readUTF () );
    	if(dataInputStream.readBoolean()) FMSDoctorInitBean.setParameter ( dataInputStream.readUTF () );
    }
}

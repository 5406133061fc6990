/*
 * Fills a health-guidance bean in this order: a flagless int, an optional nested diagnosis read by
 * FMSDiagnoseBeanReader, six flagged strings, and a closing flagless int scope.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSDiagnoseBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSTHealthGuidanceInfoBean;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * 医嘱信息
 */
public class FMSTHealthGuidanceInfoBeanReader {
    public static final void read(FMSTHealthGuidanceInfoBean FMSTHealthGuidanceInfoBean, DataInputStream dataInputStream) throws IOException {
    	FMSTHealthGuidanceInfoBean.setAutoUse ( dataInputStream.readInt () );
    	// The nested reader consumes its seven flagged strings from this same stream, so the
    	// doctorCode flag is the first byte after them.
    	if(dataInputStream.readBoolean()){
			FMSDiagnoseBean DiagnoseBean0 = new FMSDiagnoseBean();
	    	FMSDiagnoseBeanReader.read(DiagnoseBean0,dataInputStream);
			FMSTHealthGuidanceInfoBean.setDiagnose(DiagnoseBean0);
        }
    	if(dataInputStream.readBoolean()) FMSTHealthGuidanceInfoBean.setDoctorCode ( dataInputStream.readUTF () );
    	if(dataInputStream.readBoolean()) FMSTHealthGuidanceInfoBean.setDoctorGuidance ( dataInputStream.readUTF () );
    	// The drugs text arrives as one string and is stored as sent, without parsing.
    	if(dataInputStream.readBoolean()) FMSTHealthGuidanceInfoBean.setDrugsJosn ( dataInputStream.readUTF () );
    	if(dataInputStream.readBoolean()) FMSTHealthGuidanceInfoBean.setHospitalCode ( dataInputStream.readUTF () );
    	if(dataInputStream.readBoolean()) FMSTHealthGuidanceInfoBean.setTemplateName ( dataInputStream.readUTF () );
    	if(dataInputStream.readBoolean()) FMSTHealthGuidanceInfoBean.setTemplateCode ( dataInputStream.readUTF () );
    	// Scope is the last value and has no flag, so a stream that ends after templateCode fails
    	// here with EOFException instead of leaving scope unset.
    	FMSTHealthGuidanceInfoBean.setScope ( dataInputStream.readInt () );
    }
}

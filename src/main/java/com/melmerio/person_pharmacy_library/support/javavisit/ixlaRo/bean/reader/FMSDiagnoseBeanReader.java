/*
 * Fills an existing diagnosis bean from a binary stream by reading seven optional strings in a
 * fixed order. Each string is preceded by a presence flag, so a false flag skips the setter and
 * leaves that field as the bean already held it.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSDiagnoseBean;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * 诊断信息
 */
public class FMSDiagnoseBeanReader {
    public static final void read(FMSDiagnoseBean FMSDiagnoseBean, DataInputStream dataInputStream) throws IOException {
    	// A flag byte of zero means no string follows, and any nonzero byte means a
    	// length-prefixed readUTF string comes next. The reads must follow the byte layout
    	// exactly, or every later field is misread.
    	if(dataInputStream.readBoolean()) FMSDiagnoseBean.setCustomDiagnose ( dataInputStream.readUTF () );
    	if(dataInputStream.readBoolean()) FMSDiagnoseBean.setDiagnoseCode ( dataInputStream.readUTF () );
    	if(dataInputStream.readBoolean()) FMSDiagnoseBean.setDiagnoseCode2 ( dataInputStream.readUTF () );
    	if(dataInputStream.readBoolean()) FMSDiagnoseBean.setDiagnoseCode3 ( dataInputStream.readUTF () );
    	if(dataInputStream.readBoolean()) FMSDiagnoseBean.setDiagnoseInfo ( dataInputStream.readUTF () );
    	if(dataInputStream.readBoolean()) FMSDiagnoseBean.setDiagnoseInfo2 ( dataInputStream.readUTF () );
    	if(dataInputStream.readBoolean()) FMSDiagnoseBean.setDiagnoseInfo3 ( dataInputStream.readUTF () );
    }
}

/*
 * Fills a visiting-person bean from a flagged optional head-picture string followed by a flagless
 * int.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSVisitByBean;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * 接诊人信息
 */
public class FMSVisitByBeanReader {
    public static final void read(FMSVisitByBean FMSVisitByBean, DataInputStream dataInputStream) throws IOException {
    	if(dataInputStream.readBoolean()) FMSVisitByBean.setHeadPic ( dataInputStream.readUTF () );
    	// This int is read whether or not the head-picture flag was set, so it always follows the
    	// flag and any string after it.
    	FMSVisitByBean.setVisitBy ( dataInputStream.readInt () );
    }
}

/*
 * Fills a diagnosis list entry from a stream: two flagged optional strings, then an int that is
 * read every time.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSDiagnoseListBean;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * 诊断列表实体
 */
public class FMSDiagnoseListBeanReader {
    public static final void read(FMSDiagnoseListBean FMSDiagnoseListBean, DataInputStream dataInputStream) throws IOException {
    	if(dataInputStream.readBoolean()) FMSDiagnoseListBean.setId ( dataInputStream.readUTF () );
    	if(dataInputStream.readBoolean()) FMSDiagnoseListBean.setName ( dataInputStream.readUTF () );
    	// No presence flag precedes this int, so its four big-endian bytes are always consumed; if
    	// the stream ends here, readInt throws EOFException.
    	FMSDiagnoseListBean.setIfInfect ( dataInputStream.readInt () );
    }
}

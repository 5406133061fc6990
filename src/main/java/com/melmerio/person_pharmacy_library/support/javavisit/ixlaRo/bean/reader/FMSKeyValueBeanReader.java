/*
 * Fills a key/value pair from two flagged optional strings, key first.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSKeyValueBean;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * 键值对
 */
public class FMSKeyValueBeanReader {
    public static final void read(FMSKeyValueBean FMSKeyValueBean, DataInputStream dataInputStream) throws IOException {
    	// The two flags are independent, so a stream can set value while key keeps whatever the
    	// bean held before.
    	if(dataInputStream.readBoolean()) FMSKeyValueBean.setKey ( dataInputStream.readUTF () );
    	if(dataInputStream.readBoolean()) FMSKeyValueBean.setValue ( dataInputStream.readUTF () );
    }
}

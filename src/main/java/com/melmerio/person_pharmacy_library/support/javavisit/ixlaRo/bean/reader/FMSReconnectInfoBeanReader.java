/*
 * Fills a reconnect bean with one optional media-type string: a flag byte, followed by a
 * length-prefixed string only when the flag is true.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSReconnectInfoBean;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * 重连信息
 */
public class FMSReconnectInfoBeanReader {
    public static final void read(FMSReconnectInfoBean FMSReconnectInfoBean, DataInputStream dataInputStream) throws IOException {
    	if(dataInputStream.readBoolean()) FMSReconnectInfoBean.setMediaType ( dataInputStream.readUTF () );
    }
}

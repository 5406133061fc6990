/*
 * Assembles a TriageInfoBean from a DataInputStream: an optional applyMsg, an optional nested
 * SimpleDoctorBean, an unflagged long msgTime, then an optional nested SimplePersonInfoBean. The
 * nested objects are read by their own readers from the same stream, so their full byte layouts
 * sit inline within this record.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.reader;

import com.melmerio.person_comm_library.model.valueObject.SimpleDoctorBean;
import com.melmerio.person_comm_library.model.valueObject.SimplePersonInfoBean;
import com.melmerio.person_comm_library.model.valueObject.TriageInfoBean;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * TriageInfoBean DataInputStream 数据读取类
 */

public class TriageInfoBeanReader {

    public static final void read(TriageInfoBean obj, DataInputStream dataInput) throws IOException {
        if (dataInput.readBoolean())
            obj.setApplyMsg(dataInput.readUTF());
        if (dataInput.readBoolean()) {
            // A new bean is created only when the flag is true; otherwise doctorInfo is not set.
            SimpleDoctorBean thisObj = new SimpleDoctorBean();
            SimpleDoctorBeanReader.read(thisObj, dataInput);
            obj.setDoctorInfo(thisObj);
        }
        obj.setMsgTime(dataInput.readLong());
        if (dataInput.readBoolean()) {
            SimplePersonInfoBean thisObj = new SimplePersonInfoBean();
            SimplePersonInfoBeanReader.read(thisObj, dataInput);
            obj.setPersonInfo(thisObj);
        }
    }
}

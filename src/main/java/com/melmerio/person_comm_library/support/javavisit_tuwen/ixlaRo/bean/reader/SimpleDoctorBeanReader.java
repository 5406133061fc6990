/*
 * Fills a SimpleDoctorBean from a DataInputStream in a fixed byte order: nine optional strings,
 * each preceded by a boolean presence flag, then two ints and a boolean that carry no flag. Any
 * reordering here shifts every later read in the stream.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.reader;

import com.melmerio.person_comm_library.model.valueObject.SimpleDoctorBean;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * SimpleDoctorBean DataInputStream 数据读取类
 */

public class SimpleDoctorBeanReader {

    public static final void read(SimpleDoctorBean obj, DataInputStream dataInput) throws IOException {
        // A false flag skips the setter, so that field keeps whatever value the passed-in object
        // already held.
        if (dataInput.readBoolean())
            obj.setDeptCode(dataInput.readUTF());
        if (dataInput.readBoolean())
            obj.setDeptname(dataInput.readUTF());
        if (dataInput.readBoolean())
            obj.setDoctorId(dataInput.readUTF());
        if (dataInput.readBoolean())
            obj.setExpert(dataInput.readUTF());
        if (dataInput.readBoolean())
            obj.setHeadPic(dataInput.readUTF());
        if (dataInput.readBoolean())
            obj.setHospital(dataInput.readUTF());
        if (dataInput.readBoolean())
            obj.setLanguage(dataInput.readUTF());
        if (dataInput.readBoolean())
            obj.setName(dataInput.readUTF());
        if (dataInput.readBoolean())
            obj.setSex(dataInput.readUTF());
        // From here on there are no flags: test and waitNum take four bytes each and online takes
        // one.
        obj.setTest(dataInput.readInt());
        obj.setWaitNum(dataInput.readInt());
        obj.setOnline(dataInput.readBoolean());
    }
}

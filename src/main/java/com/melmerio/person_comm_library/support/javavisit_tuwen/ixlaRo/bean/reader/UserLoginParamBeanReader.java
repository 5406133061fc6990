/*
 * Fills a UserLoginParamBean from four optional strings, loginName, loginTime, token and userId,
 * then an unflagged four-byte userType. Unlike SimplePersonInfoBeanReader, loginTime here is
 * flagged text rather than a long.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.reader;

import com.melmerio.person_comm_library.model.valueObject.UserLoginParamBean;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * UserLoginParamBean DataInputStream 数据读取类
 */

public class UserLoginParamBeanReader {

    public static final void read(UserLoginParamBean obj, DataInputStream dataInput) throws IOException {
        if (dataInput.readBoolean())
            obj.setLoginName(dataInput.readUTF());
        if (dataInput.readBoolean())
            obj.setLoginTime(dataInput.readUTF());
        if (dataInput.readBoolean())
            obj.setToken(dataInput.readUTF());
        if (dataInput.readBoolean())
            obj.setUserId(dataInput.readUTF());
        obj.setUserType(dataInput.readInt());
    }
}

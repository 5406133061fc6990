/*
 * Writes a PhotoStatusBean as an optional PhotoPath string followed by a mandatory four-byte
 * Status int.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.writer;

import com.melmerio.person_comm_library.model.valueObject.PhotoStatusBean;

import java.io.DataOutputStream;
import java.io.IOException;

/**
 *
 * @Description:com.melmerio.person_comm_library.model.valueObject.PhotoStatusBean的对象读写代理
 */
public class PhotoStatusBeanWriter  {

    /**
     * Requires a non-null bean. A null PhotoPath writes 00 and then the Status int, five bytes in
     * total.
     */
    public static final void write(PhotoStatusBean bean, DataOutputStream output, int convertCode)
        throws IOException {

        // PhotoPath
        if (bean.getPhotoPath() == null) {
            output.writeBoolean(false);
        } else {
            output.writeBoolean(true);
            output.writeUTF(bean.getPhotoPath());
        }
        // Status
        output.writeInt(bean.getStatus());

    }
}

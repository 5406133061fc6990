/*
 * Fills a caller-supplied PhotoStatusBean from an optional string followed by an int that is
 * always read, in that order.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.reader;

import com.melmerio.person_comm_library.model.valueObject.PhotoStatusBean;

import java.io.DataInputStream;
import java.io.IOException;

public class PhotoStatusBeanReader {

    public final static void read(PhotoStatusBean photoStatusBean, DataInputStream input) throws IOException {
        if (input.readBoolean()) {
            photoStatusBean.setPhotoPath(input.readUTF());
        }
        // This int has no presence flag.
        photoStatusBean.setStatus(input.readInt());
    }
}

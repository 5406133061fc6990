/*
 * Holds one filename string with only a getter, so plain instances return null.
 */
package com.melmerio.person_comm_library.model.bean.resp;

import java.io.Serializable;

public class FileResp implements Serializable {
    private static final long serialVersionUID = 1L;

    private String filename;

    public String getFilename() {
        return filename;
    }
}

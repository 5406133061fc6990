/*
 * Holds a file URL and a file name; with no setters, both stay null unless filled by
 * deserialization or reflection.
 */
package com.melmerio.person_comm_library.model.bean;

import java.io.Serializable;

public class ImgResp implements Serializable {
    private static final long serialVersionUID = 1L;

    private String fileurl;
    private String filename;

    public String getFileurl() {
        return fileurl;
    }

    public String getFilename() {
        return filename;
    }
}

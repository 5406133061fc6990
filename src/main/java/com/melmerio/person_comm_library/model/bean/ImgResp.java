package com.melmerio.person_comm_library.model.bean;

import java.io.Serializable;

public class ImgResp implements Serializable {
    private static final long serialVersionUID = 1L;

    private String fileurl;
    private String filename;

    public String getFileurl() {
        return fileurl;
    }

    public void setFileurl(String fileurl) {
        this.fileurl = fileurl;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }
}

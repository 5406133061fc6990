/*
 * Holds an int result plus version, download and change_log strings, each with a plain getter and
 * setter. No version comparison or parsing happens here.
 */
package com.melmerio.person_comm_library.model.yzp;

import java.io.Serializable;

public class VersionBean implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * result defaults to 0 when it is never set or is absent from the source data.
     */
    private int result;
    private String version;
    private String download;
    private String change_log;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getDownload() {
        return download;
    }

    public void setDownload(String download) {
        this.download = download;
    }

    public String getChange_log() {
        return change_log;
    }

    public void setChange_log(String change_log) {
        this.change_log = change_log;
    }
}

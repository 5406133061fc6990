/*
 * Unchecked exception that carries a response string and an upload flag alongside its message;
 * NEED_UPLOAD and NO_NEED_UPLOAD are the flag's named values, stored as passed without any check.
 */
package com.melmerio.person_comm_library.request.http.callback;

public class CustomException extends IllegalStateException {
    public static String NEED_UPLOAD = "1";
    public static String NO_NEED_UPLOAD = "0";
    private String resp;
    private String isNeedUpload;

    public CustomException(String message, String resp, String isNeedUpload) {
        super(message);
        this.resp = resp;
        this.isNeedUpload = isNeedUpload;
    }


    public String getResp() {
        return resp;
    }

    public String getIsNeedUpload() {
        return isNeedUpload;
    }


}

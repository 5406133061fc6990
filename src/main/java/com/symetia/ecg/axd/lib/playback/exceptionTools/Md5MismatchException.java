/*
 * Checked exception for an MD5 mismatch: getMessage returns the text given to the constructor,
 * while toString ignores it and returns fixed text.
 */
package com.symetia.ecg.axd.lib.playback.exceptionTools;

public class Md5MismatchException extends Exception {
    private String message;

    public Md5MismatchException(String message) {
        this.message = message;
    }

    @Override
    public String getMessage() {
        super.getMessage();
        return this.message;
    }

    @Override
    public String toString() {
        super.toString();
        return "xml's property of md5 string is not equal to bin file's md5 result";
    }
}

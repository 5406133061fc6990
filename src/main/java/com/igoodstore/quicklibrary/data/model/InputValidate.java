/*
 * Immutable result of one input check: pass says whether it passed, and error holds the message to
 * show; notPass is simply the negation of isPass.
 */
package com.igoodstore.quicklibrary.data.model;

/**
 * 输入校验的结果：是否通过和不通过时的提示
 */
public class InputValidate {

    private final boolean pass;
    private final String error;

    public InputValidate(boolean pass, String error) {
        this.pass = pass;
        this.error = error;
    }

    public boolean isPass() {
        return pass;
    }

    public boolean notPass() {
        return !pass;
    }

    public String getError() {
        return error;
    }
}

/*
 * Turns a throwable into the full text of its printed stack trace, returning an empty string for
 * null.
 */
package com.igoodstore.quicklibrary.comm.exception;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * 异常信息
 */
public class ExceptionBean {

    /**
     * 异常的堆栈文字
     */
    public static String getExceptionMsg(Throwable ex) {
        if (ex == null) {
            return "";
        }
        // The StringWriter collects everything printStackTrace writes, including any cause chain.
        StringWriter writer = new StringWriter();
        ex.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }
}

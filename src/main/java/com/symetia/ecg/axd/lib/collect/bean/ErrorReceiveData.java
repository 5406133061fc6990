/*
 * Pairs one block of raw bytes judged erroneous with an index into the valid data, which stays 0
 * until setErrorIndex is called.
 */
package com.symetia.ecg.axd.lib.collect.bean;

public class ErrorReceiveData {
    private int mErrorIndex;// 错误数据更新到 有效数据的index
    private byte[] mErrorData;// 错误的原始数据

    public ErrorReceiveData(byte[] errorData) {
        this.mErrorData = errorData;
    }

    public byte[] getErrorData() {
        return mErrorData;
    }

    public void setErrorIndex(int index) {
        this.mErrorIndex = index;
    }

    public int getErrorIndex() {
        return mErrorIndex;
    }

}

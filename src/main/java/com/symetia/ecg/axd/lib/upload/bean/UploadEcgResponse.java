/*
 * Holds the quota and identifier fields the server returns after an ECG upload, all kept as
 * strings, and lets them pass between Android components as a Parcelable. UploadEcgTools fills it
 * from the response's "data" object. EcgUploadActivity collects the instances and sends them in a
 * broadcast when the user leaves. Parcel writing and both reading paths handle the same eight
 * strings in one fixed order, so adding or moving a field means changing writeToParcel, the Parcel
 * constructor and readFromParcel together.
 */
package com.symetia.ecg.axd.lib.upload.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 当上传心电数据信息到服务器之后，服务器返回上传结果。
 * 这个类用于储存心电数据上传的服务器返回数据。
 */

public class UploadEcgResponse implements Parcelable {
    /**
     * Filled from the response key "diag_total_num". When UploadEcgTools fills this object, every
     * field is "" rather than null for a missing key, because it uses optString.
     */
    private String dialTotalNum;//总诊断次数
    private String dialUsedNum;//已使用次数
    private String stopDate ;//截止日期
    private String startDate ;
    private String verifyTotalNum ;//验证次数
    private String verifyUsedNum ;//已验证的次数
    private String memberId ;//会员标示
    private String ecgId ;//此次上传，服务器标记的心电id

    public UploadEcgResponse() {
    }

    /**
     * Reads the strings back in exactly the order writeToParcel wrote them; a different order
     * would silently swap values such as the two dates.
     */
    public UploadEcgResponse(Parcel source){
        dialTotalNum = source.readString() ;
        dialUsedNum = source.readString() ;
        stopDate = source.readString() ;
        startDate = source.readString() ;
        verifyTotalNum = source.readString() ;
        verifyUsedNum = source.readString() ;
        memberId = source.readString() ;
        ecgId = source.readString() ;
    }
    /**
     * Required by the Parcelable contract so intents and bundles, such as the exit broadcast's
     * array-list extra, can rebuild instances.
     */
    public static final Parcelable.Creator<UploadEcgResponse> CREATOR = new Parcelable.Creator<UploadEcgResponse>()
    {
        @Override
        public UploadEcgResponse createFromParcel(Parcel source) {
            return new UploadEcgResponse(source);
        }

        @Override
        public UploadEcgResponse[] newArray(int size) {
            return new UploadEcgResponse[size];
        }
    };

    public String getDialTotalNum() {
        return dialTotalNum;
    }

    public void setDialTotalNum(String dialTotalNum) {
        this.dialTotalNum = dialTotalNum;
    }

    public String getDialUsedNum() {
        return dialUsedNum;
    }

    public void setDialUsedNum(String dialUsedNum) {
        this.dialUsedNum = dialUsedNum;
    }

    public String getStopDate() {
        return stopDate;
    }

    public void setStopDate(String stopDate) {
        this.stopDate = stopDate;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getVerifyTotalNum() {
        return verifyTotalNum;
    }

    public void setVerifyTotalNum(String verifyTotalNum) {
        this.verifyTotalNum = verifyTotalNum;
    }

    public String getVerifyUsedNum() {
        return verifyUsedNum;
    }

    public void setVerifyUsedNum(String verifyUsedNum) {
        this.verifyUsedNum = verifyUsedNum;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getEcgId() {
        return ecgId;
    }

    public void setEcgId(String ecgId) {
        this.ecgId = ecgId;
    }

    /**
     * Zero because only strings are flattened and there are no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(dialTotalNum);
        dest.writeString(dialUsedNum);
        dest.writeString(stopDate);
        dest.writeString(startDate);
        dest.writeString(verifyTotalNum);
        dest.writeString(verifyUsedNum);
        dest.writeString(memberId);
        dest.writeString(ecgId);
    }

    /**
     * Repeats the Parcel constructor's read order onto an existing instance, so it must change
     * whenever writeToParcel does.
     */
    public void readFromParcel(Parcel source){
        dialTotalNum = source.readString() ;
        dialUsedNum = source.readString() ;
        stopDate = source.readString() ;
        startDate = source.readString() ;
        verifyTotalNum = source.readString() ;
        verifyUsedNum = source.readString() ;
        memberId = source.readString() ;
        ecgId = source.readString() ;
    }

}

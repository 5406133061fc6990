/*
 * Serializable holder for six ECG measurement results, each stored as a String exactly as given.
 * There is no parsing, range check or unit conversion, and nothing in this class enforces the
 * units in the field comments.
 */
package com.symetia.ecg.axd.lib.collect.bean;

import java.io.Serializable;

public class MeasurParaBean implements Serializable {
    private String PRInt;  //P ~R, msec
    private String QRSInt;  //Q ~S, msec
    private String PRTAxis;  //P ~R ~T, degree
    private String QTInt;  //Q ~T, msec
    private String QTCInt;  //QTc, msec
    /**
     * Every field stays null until it is set, so a reader must handle missing values, for example
     * when no average heart rate was supplied.
     */
    private String AvgHeartRate;  //HR

    public String getPRInt(){
        return PRInt;
    }
    public void setPRInt(String prInt){
        this.PRInt=prInt;
    }

    public String getQRSInt(){
        return QRSInt;
    }
    public void setQRSInt(String qrsInt){
        this.QRSInt=qrsInt;
    }

    public String getPRTAxis(){
        return PRTAxis;
    }
    public void setPRTAxis(String  prtAxis){
        this.PRTAxis=prtAxis;
    }

    public String getQTInt(){
        return QTInt;
    }
    public void setQTInt(String qtInt){
        this.QTInt=qtInt;
    }

    public String getQTCInt(){
        return QTCInt;
    }
    public void setQTCInt(String qtcInt){
        this.QTCInt=qtcInt;
    }

    public String getAvgHeartRate(){
        return AvgHeartRate;
    }
    public void setAvgHeartRate(String avgHeartRate){
        this.AvgHeartRate=avgHeartRate;
    }
}

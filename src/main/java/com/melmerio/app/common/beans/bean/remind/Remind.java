/*
 * One time point of a reminder, with an int state and two-digit hour and minute strings, so "08"
 * and "05" read as 08:05.
 */
package com.melmerio.app.common.beans.bean.remind;

import java.io.Serializable;

/**
 * 提醒里的一个时间点：state 为 1 表示开启，hour、minute 为两位数字
 */
public class Remind implements Serializable {
    private static final long serialVersionUID = 1L;

    private int state;
    private String hour;
    private String minute;

    public int getState() {
        return state;
    }

    public String getHour() {
        return hour;
    }

    public String getMinute() {
        return minute;
    }
}

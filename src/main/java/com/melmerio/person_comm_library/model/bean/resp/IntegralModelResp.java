/*
 * Plain holder for one points record: id, name, code, amount, status, update time and description.
 * Each value is stored and returned as a String through a getter and setter pair.
 */
package com.melmerio.person_comm_library.model.bean.resp;

public class IntegralModelResp {

    /**
     * points_id : 1
     * points_name : 测试飞书签到
     * points_code : task_xxxx
     * points_num : 1
     * points_status : 1
     * points_utime : 1478231883
     * points_desc :
     */

    private String points_id;
    private String points_name;
    private String points_code;
    /**
     * points_num is a String even though the sample value is 1, so callers must parse it, for
     * example with Integer.parseInt, before any arithmetic. A non-numeric value throws
     * NumberFormatException there.
     */
    private String points_num;
    private String points_status;
    /**
     * points_utime is also kept as a numeric String, as in the sample, and needs parsing before
     * any numeric comparison.
     */
    private String points_utime;
    private String points_desc;

    public String getPoints_id() {
        return points_id;
    }

    public void setPoints_id(String points_id) {
        this.points_id = points_id;
    }

    public String getPoints_name() {
        return points_name;
    }

    public void setPoints_name(String points_name) {
        this.points_name = points_name;
    }

    public String getPoints_code() {
        return points_code;
    }

    public void setPoints_code(String points_code) {
        this.points_code = points_code;
    }

    public String getPoints_num() {
        return points_num;
    }

    public void setPoints_num(String points_num) {
        this.points_num = points_num;
    }

    public String getPoints_status() {
        return points_status;
    }

    public void setPoints_status(String points_status) {
        this.points_status = points_status;
    }

    public String getPoints_utime() {
        return points_utime;
    }

    public void setPoints_utime(String points_utime) {
        this.points_utime = points_utime;
    }

    public String getPoints_desc() {
        return points_desc;
    }

    public void setPoints_desc(String points_desc) {
        this.points_desc = points_desc;
    }
}

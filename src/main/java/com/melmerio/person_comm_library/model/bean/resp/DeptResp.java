/*
 * Holds dept_code, dept_name and list_img with getters and setters. It repeats DepartmentInfo's
 * two fields and adds list_img, yet neither class extends the other, so converting between them
 * means copying fields by hand.
 */
package com.melmerio.person_comm_library.model.bean.resp;

import java.io.Serializable;

public class DeptResp implements Serializable {
    private static final long serialVersionUID = 1L;

    private String dept_code;
    private String dept_name;
    private String list_img;

    public String getDept_code() {
        return dept_code;
    }

    public void setDept_code(String dept_code) {
        this.dept_code = dept_code;
    }

    public String getDept_name() {
        return dept_name;
    }

    public void setDept_name(String dept_name) {
        this.dept_name = dept_name;
    }

    public String getList_img() {
        return list_img;
    }

    public void setList_img(String list_img) {
        this.list_img = list_img;
    }
}

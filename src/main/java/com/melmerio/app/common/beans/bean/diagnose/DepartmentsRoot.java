/*
 * Response wrapping a list of Departments from the shared library in its data field, exposed only
 * through getData.
 */
package com.melmerio.app.common.beans.bean.diagnose;

import com.melmerio.person_comm_library.model.bean.diagnose.Departments;
import com.melmerio.core.model.bean.UserBaseBean;

import java.util.List;

/**
 * 科室列表
 */
public class DepartmentsRoot extends UserBaseBean {

    private List<Departments> data;

    public List<Departments> getData() {
        return data;
    }
}

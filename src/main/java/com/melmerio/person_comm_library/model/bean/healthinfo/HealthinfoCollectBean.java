package com.melmerio.person_comm_library.model.bean.healthinfo;

import java.io.Serializable;

public class HealthinfoCollectBean implements Serializable {
    private static final long serialVersionUID = 1L;
}

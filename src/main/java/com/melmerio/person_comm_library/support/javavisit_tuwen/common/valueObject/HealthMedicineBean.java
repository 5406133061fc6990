/*
 * Six string properties with setter and getter pairs and no other behavior. Each setter overwrites
 * its field with the argument, null included, and each getter returns it. Since the class is
 * Serializable with a fixed serialVersionUID, its field names and types make up its serialized
 * shape, so renaming a field leaves that value unset when older streams are read.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.common.valueObject;

import java.io.Serializable;

public class HealthMedicineBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String code;
    private String gongneng;
    private String namecn;
    private String refdrugcompanyname;
    private String specification;
    private String yongfa;

    /**
     * Accessors follow JavaBeans naming, so name-based mapping sees the properties code, gongneng,
     * namecn, refdrugcompanyname, specification and yongfa.
     */
    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public void setGongneng(String gongneng) {
        this.gongneng = gongneng;
    }

    public String getGongneng() {
        return gongneng;
    }

    public void setNamecn(String namecn) {
        this.namecn = namecn;
    }

    public String getNamecn() {
        return namecn;
    }

    public void setRefdrugcompanyname(String refdrugcompanyname) {
        this.refdrugcompanyname = refdrugcompanyname;
    }

    public String getRefdrugcompanyname() {
        return refdrugcompanyname;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public String getSpecification() {
        return specification;
    }

    public void setYongfa(String yongfa) {
        this.yongfa = yongfa;
    }

    public String getYongfa() {
        return yongfa;
    }

}

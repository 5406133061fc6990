/*
 * Represents one medicine entry as six String properties behind a no-argument constructor and
 * get/set pairs, serializable so it can be passed or stored whole. No field is validated, trimmed
 * or derived from another.
 */
package com.melmerio.person_comm_library.model.valueObject;

import java.io.Serializable;

/*******************
 * 推荐用药
 */
public class HealthMedicineBean implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * code is a plain String; this class enforces no uniqueness or format on it.
     */
    private String code;
    /**
     * Every field starts as null, so each getter returns null until its matching setter runs.
     */
    private String gongneng;
    private String namecn;
    private String refdrugcompanyname;
    private String specification;
    private String yongfa;

    public HealthMedicineBean() {
    }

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

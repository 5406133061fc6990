/*
 * Describes one product with six String fields: code, function, name, manufacturer, specification
 * and usage. Each is exposed through an unchecked getter and setter pair, and every field reads
 * null until it is set.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject;

import java.io.Serializable;

/**
 * 健康商城 参数信息
 */
public class HealthMedicineInfoBean implements Serializable {

    /**
     * Set explicitly, so serialization compares this value rather than a compiler-computed one.
     */
    private static final long serialVersionUID = 1L;

	private String code;// 方剂编码
	private String gongneng;// 药品功能
	private String namecn;// 商品名称
	private String refdrugCompanyName;// 商品厂商
	private String specification;// 药品规格
	private String yongfa;// 药品用法

	/**
	 * The code is a String, so leading zeros or letters are kept exactly as given.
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

	public void setRefdrugCompanyName(String refdrugCompanyName) {
		this.refdrugCompanyName = refdrugCompanyName;
	}

	public String getRefdrugCompanyName() {
		return refdrugCompanyName;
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

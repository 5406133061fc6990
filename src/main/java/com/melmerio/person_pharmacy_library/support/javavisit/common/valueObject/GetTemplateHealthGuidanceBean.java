/*
 * Request parameters for a template lookup: a key string and an int scope, each passed through
 * unchanged.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject;

import java.io.Serializable;

public class GetTemplateHealthGuidanceBean implements Serializable
{
	private static final long serialVersionUID = 1L;

	// 模板编码关键字 格式：template.smoking
	private String key;
	// 编码所在范围0或1 0：健康指导  1：处方摘要  其中处方摘要和复诊返回的编码一致
	private int scope;

	public void setKey(String key) {
		this.key = key;
	}
	public String getKey() {
		return key;
	}

	/**
	 * Any int is stored; an unset scope reads 0, which the field comment lists as a valid value.
	 */
	public void setScope(int scope) {
		this.scope = scope;
	}
	public int getScope() {
		return scope;
	}

}

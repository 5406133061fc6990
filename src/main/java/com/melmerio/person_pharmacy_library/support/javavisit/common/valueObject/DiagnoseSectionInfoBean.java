/*
 * A serializable record pairing a section title with the ElementBean array that holds that
 * section's data.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject;

import java.io.Serializable;

/*
 * 辅助诊断某一块的信息
 */
public class DiagnoseSectionInfoBean implements Serializable{

	private static final long serialVersionUID = 1L;

	/**
	 * 块标题
	 */
	private String section;
	
	/**
	 * 块数据
	 */
	private ElementBean[] elementBeans;

	public void setSection(String section) {
		this.section = section;
	}

	public String getSection() {
		return section;
	}

	/**
	 * Keeps the caller's array reference, so later edits to that array show through
	 * getElementBeans.
	 */
	public void setElementBeans(ElementBean[] elementBeans) {
		this.elementBeans = elementBeans;
	}

	public ElementBean[] getElementBeans() {
		return elementBeans;
	}
	
}

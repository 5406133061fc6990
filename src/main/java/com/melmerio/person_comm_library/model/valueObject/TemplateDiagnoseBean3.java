/*
 * Holds one entry of a diagnosis template section as three free-text strings;
 * TemplateDiagnoseBean2 keeps these in an array.
 */
package com.melmerio.person_comm_library.model.valueObject;

public class TemplateDiagnoseBean3 implements java.io.Serializable {

	// Fields

	private static final long serialVersionUID = 1L;

	private String element;// 要素
	/**
	 * Kept apart from content, and like every field here it stays null until set, so display code
	 * must handle a missing reminder.
	 */
	private String warning;// 提醒
	private String content;// 内容

	// Constructors

	/** default constructor */
	public TemplateDiagnoseBean3() {
	}

	// Property accessors

	public void setContent(String content) {
		this.content = content;
	}

	public String getContent() {
		return content;
	}

	public void setElement(String element) {
		this.element = element;
	}

	public String getElement() {
		return element;
	}

	public void setWarning(String warning) {
		this.warning = warning;
	}

	public String getWarning() {
		return warning;
	}

}

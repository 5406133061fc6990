/*
 * A bean for a diagnosis template entry: its name, section, element, content and warning, all
 * strings. Each getter returns exactly what its setter stored, with no validation.
 */
package com.common.valueObject;

public class TemplateDiagnoseBean {
	private String content;
	private String element;
	private String name;
	private String section;
	private String warning;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getElement() {
		return element;
	}

	public void setElement(String element) {
		this.element = element;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getSection() {
		return section;
	}

	public void setSection(String section) {
		this.section = section;
	}

	public String getWarning() {
		return warning;
	}

	public void setWarning(String warning) {
		this.warning = warning;
	}
}

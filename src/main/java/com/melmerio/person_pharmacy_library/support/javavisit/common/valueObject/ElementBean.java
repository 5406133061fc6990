/*
 * A serializable entry inside a diagnosis section, holding display content, supporting text shown
 * beneath it, and a warning flag.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject;

import java.io.Serializable;

public class ElementBean implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 每个模块表现出来的内容
     */
    private String content;

    /**
     * 内容下方的辅助表现内容
     */
    private String element;

    /**
     * 是否是警戒项(0是非警戒/1警戒)
     */
    private int warning;

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return this.content;
    }

    public void setElement(String element) {
        this.element = element;
    }

    public String getElement() {
        return this.element;
    }

    /**
     * 1 marks a warning item and 0 a normal one. Any other int is stored unchanged, and an unset
     * bean reads 0, the normal case.
     */
    public void setWarning(int warning) {
        this.warning = warning;
    }

    public int getWarning() {
        return this.warning;
    }
}

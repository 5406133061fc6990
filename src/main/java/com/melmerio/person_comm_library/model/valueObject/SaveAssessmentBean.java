/*
 * Pairs free-text content with an int score in a serializable JavaBean.
 */
package com.melmerio.person_comm_library.model.valueObject;

import java.io.Serializable;

public class SaveAssessmentBean implements Serializable{

    private static final long serialVersionUID = 1L;

    private String content;

    /**
     * score defaults to 0 and any int is accepted, so an unset score reads as 0.
     */
    private int score;

    public SaveAssessmentBean() {
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getScore() {
        return score;
    }

}

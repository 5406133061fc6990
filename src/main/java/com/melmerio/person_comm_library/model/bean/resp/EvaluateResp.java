/*
 * Holds comment_name, add_time, content and score strings, each with a getter; all but
 * comment_name also have a setter.
 */
package com.melmerio.person_comm_library.model.bean.resp;

import java.io.Serializable;

public class EvaluateResp implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Without a setter, comment_name reads null on instances built in code.
     */
    private String comment_name;
    private String add_time;
    private String content;
    /**
     * score is text, so averaging needs parsing first, e.g. Double.parseDouble("4.5") gives 4.5.
     */
    private String score;

    public String getComment_name() {
        return comment_name;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }
}

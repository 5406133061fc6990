/*
 * Holds one expert or team listing as plain serializable fields: text values such as worktime,
 * tel, dept_name, team_id and cr_time, and four int counts (online, video, article and cases).
 * Every getter and setter only stores or returns its field, so a date in cr_time or a number in
 * team_id stays a string, unchecked and unparsed.
 */
package com.melmerio.person_comm_library.model.bean.diagnose;

import java.io.Serializable;

/**
 * 出诊医馆信息
 *
 */

public class ExpertDetailMember implements Serializable{
	/**
	 * Fixed at 1 so that Java serialization does not reject stored copies just because fields were
	 * added or removed. Changing this value makes earlier serialized copies unreadable.
	 */
	private static final long serialVersionUID = 1L;
	private String worktime;    //出诊时间
    private String tel;
    /**
     * The four int counts start at 0 when never set, so a zero cannot be told apart from a value
     * that was missing.
     */
    private int online;
    private int video;
    private int article;
    private int cases;
    private String dept_name;
    private String team_id;
    private String team_name;
    private String expert;
    private String synopsis;
    private String cr_time;
    private String team_picture;

    public String getWorktime() {
        return worktime;
    }

    public void setWorktime(String worktime) {
        this.worktime = worktime;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public int getOnline() {
        return online;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public int getVideo() {
        return video;
    }

    public void setVideo(int video) {
        this.video = video;
    }

    public int getArticle() {
        return article;
    }

    public void setArticle(int article) {
        this.article = article;
    }

    public int getCases() {
        return cases;
    }

    public void setCases(int cases) {
        this.cases = cases;
    }

    public String getDept_name() {
        return dept_name;
    }

    public void setDept_name(String dept_name) {
        this.dept_name = dept_name;
    }

    public String getTeam_id() {
        return team_id;
    }

    public void setTeam_id(String team_id) {
        this.team_id = team_id;
    }

    public String getTeam_name() {
        return team_name;
    }

    public void setTeam_name(String team_name) {
        this.team_name = team_name;
    }

    public String getExpert() {
        return expert;
    }

    public void setExpert(String expert) {
        this.expert = expert;
    }

    public String getSynopsis() {
        return synopsis;
    }

    public void setSynopsis(String synopsis) {
        this.synopsis = synopsis;
    }

    public String getCr_time() {
        return cr_time;
    }

    public void setCr_time(String cr_time) {
        this.cr_time = cr_time;
    }

    public String getTeam_picture() {
        return team_picture;
    }

    public void setTeam_picture(String team_picture) {
        this.team_picture = team_picture;
    }
}

/*
 * A flat Serializable holder with seventeen fields, fifteen strings and two ints, each with a
 * plain getter and setter and no validation. It extends no other class, so unlike the UserBaseBean
 * responses beside it, it carries no inherited fields.
 */
package com.melmerio.person_comm_library.model.yzp;

import java.io.Serializable;

public class ShowMsgBean implements Serializable {
    /**
     * Because the id is fixed at 1L, adding or removing fields keeps the stream id the same. Old
     * serialized copies still load, with any new fields left at their defaults.
     */
    private static final long serialVersionUID = 1L;

    private String gid;
    private String gname;
    private String gicon;
    private String name;
    private String content;
    /**
     * ctime is kept as a string, and this class does no parsing or format check on it.
     */
    private String ctime;
    /**
     * count is a primitive int, so it reads 0 rather than null when it was never set or was absent
     * from the source data.
     */
    private int count;
    private String id;
    private String team_id;
    private String team_name;
    private String team_icon;
    private String uid;
    private String nickname;
    private String user_image;
    private String image;
    /**
     * sort is also a primitive int and defaults to 0. Ordering by it is left to callers, since no
     * comparator is defined here.
     */
    private int sort;
    private String pid;

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getGname() {
        return gname;
    }

    public void setGname(String gname) {
        this.gname = gname;
    }

    public String getGicon() {
        return gicon;
    }

    public void setGicon(String gicon) {
        this.gicon = gicon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getTeam_icon() {
        return team_icon;
    }

    public void setTeam_icon(String team_icon) {
        this.team_icon = team_icon;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getUser_image() {
        return user_image;
    }

    public void setUser_image(String user_image) {
        this.user_image = user_image;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}

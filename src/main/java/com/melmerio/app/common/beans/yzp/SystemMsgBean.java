package com.melmerio.app.common.beans.yzp;

/**
 * 系统消息（本地库）。type 为 1 是病史未完善，其余为生活方式未完善；ctime 为 "yyyy-MM-dd HH:mm"
 */
public class SystemMsgBean {

    private int id;
    private String title;
    private String ctime;
    private String content;
    private int type;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}

/*
 * Extends the shared reminder bean with four String fields. Only sdate has a setter, and because
 * it is fixed-width yyyy-MM-dd text, comparing two sdate strings orders them by date.
 */
package com.melmerio.app.common.beans.bean.remind;

/**
 * 一条提醒：种类、时间、频次见父类；这里另有 id、开关 state（"1" 开，"0" 关）、开始日期 sdate（yyyy-MM-dd）
 * 和创建时间 ctime（秒）
 */
public class NewRemindBean extends com.melmerio.person_comm_library.model.bean.remind.NewRemindBean {
    private static final long serialVersionUID = 1L;

    private String id;
    private String state;
    private String sdate;
    private String ctime;

    public String getId() {
        return id;
    }

    public String getState() {
        return state;
    }

    public String getSdate() {
        return sdate;
    }

    public void setSdate(String sdate) {
        this.sdate = sdate;
    }

    public String getCtime() {
        return ctime;
    }
}

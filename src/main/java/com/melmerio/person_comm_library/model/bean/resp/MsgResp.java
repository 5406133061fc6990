/*
 * Describes one entry of a push message type list: a title, an int icon, a Class, a code_type
 * String, an int pushcode, an optional Bundle and an optional MsgDataResp payload. Nothing here
 * acts on these values. They are only stored and returned through getters and setters.
 */
package com.melmerio.person_comm_library.model.bean.resp;

import android.os.Bundle;

/**
 * 推送消息类型列表
 */
public class MsgResp {

    String title;

    int icon;

    Class cls;

    String code_type;

    Bundle bundle;

    /**
     * Defaults to 0, which the no-argument constructor keeps until setPushcode is called.
     */
    int pushcode = 0;

    public MsgResp() {
    }

    /**
     * Leaves bundle and resp null, so use the six-argument form or setBundle when a Bundle is
     * needed.
     */
    public MsgResp(String title, int icon, Class cls, String code_type, int pushcode) {
        this.title = title;
        this.icon = icon;
        this.cls = cls;
        this.code_type = code_type;
        this.pushcode = pushcode;
    }
    public MsgResp(String title, int icon, Class cls, String code_type, int pushcode, Bundle bundle) {
        this.title = title;
        this.icon = icon;
        this.cls = cls;
        this.code_type = code_type;
        this.pushcode = pushcode;
        this.bundle = bundle;
    }

    public int getPushcode() {
        return pushcode;
    }

    public void setPushcode(int pushcode) {
        this.pushcode = pushcode;
    }

    public String getCode_type() {
        return code_type;
    }

    public void setCode_type(String code_type) {
        this.code_type = code_type;
    }

    public Bundle getBundle() {
        return bundle;
    }

    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Class getCls() {
        return cls;
    }

    public void setCls(Class cls) {
        this.cls = cls;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    /**
     * No constructor sets it, so it stays null until setResp is called.
     */
    MsgDataResp resp;

    public MsgDataResp getResp() {
        return resp;
    }

    public void setResp(MsgDataResp resp) {
        this.resp = resp;
    }
}

/*
 * Simple holder for one room member's display name and user id, both strings set through setters.
 */
package com.melmerio.app.view.activity.anychat;

/**
 * 房间里的一个用户：显示名和 AnyChat 用户 id
 */
public class RoleInfo {

    private String name;
    private String userID;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    /** 列表里显示的文字 */
    @Override
    public String toString() {
        // ArrayAdapter shows this text in each row.
        return name;
    }
}

/*
 * Renders each RoleInfo in the built-in one-line row, using its toString, which returns the name.
 */
package com.melmerio.app.view.activity.anychat;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * 房间用户列表：每行显示用户名
 */
public class RoleListAdapter extends ArrayAdapter<RoleInfo> {

    public RoleListAdapter(Context context, List<RoleInfo> roles) {
        super(context, android.R.layout.simple_list_item_1, roles);
    }
}

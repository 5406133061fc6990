package com.melmerio.app.common.customview.yzp;

import android.widget.PopupWindow;

/**
 * 头像编辑弹出框(资料页只声明了这个类型的字段)
 */
public class SelectPicPopupWindow extends PopupWindow {
}

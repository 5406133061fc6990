package com.melmerio.app.common.sharesdk.onekeyshare;

import android.graphics.Bitmap;
import android.view.View;

/**
 * 自定义的logo元素类
 */
public class CustomerLogo {
    /**
     * label文字
     */
    public String label;
    /**
     * 不可用状态的图标
     */
    public Bitmap disableLogo;
    /**
     * 可用状态的图标
     */
    public Bitmap enableLogo;
    /**
     * 点击触发事件
     */
    public View.OnClickListener listener;
}

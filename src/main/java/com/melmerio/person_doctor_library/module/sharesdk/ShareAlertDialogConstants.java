/*
 * Keys and display tables for a share dialog. There are five preset sets of labels, NAME1 to
 * NAME5, each with an icon array of the same number, ICON1 to ICON5. The two arrays of a set match
 * index by index, so label i is shown with icon i.
 */
package com.melmerio.person_doctor_library.module.sharesdk;

import com.melmerio.person_doctor_library.R;

public interface ShareAlertDialogConstants {


    /**
     * Platform key strings. COPY instead holds the same text as the last label of NAME1 and NAME3.
     */
    public static final String WE_CHAT = "Wechat";
    public static final String WE_CHAT_MOMENTS = "WechatMoments";
    public static final String QQ = "QQ";
    public static final String SI_NA_WEI_BO = "SinaWeibo";
    public static final String Q_ZONE = "QZone";
    public static final String SHORT_MESSAGE = "ShortMessage";
    public static final String COPY = "复制";

    public static final String[] NAME1 = {"微信", "QQ", "微博", "朋友圈", "QQ空间", "复制"};
    public static final String[] NAME2 = {"微信", "QQ", "微博", "朋友圈", "QQ空间", "短信"};
    public static final String[] NAME3 = {"微信", "QQ", "朋友圈", "QQ空间", "短信", "复制"};
    /**
     * The trailing comma adds no element: NAME4 has four labels, matching the four icons in ICON4.
     */
    public static final String[] NAME4 = {"微信", "朋友圈", "QQ", "微博",};
    public static final String[] NAME5 = {"微信", "朋友圈"};

    /**
     * Drawable resource ids. Reordering one of these arrays without its NAME array puts the wrong
     * icon beside a label.
     */
    public static final int[] ICON1 = {R.drawable.sns_weixin_icon,R.drawable.sns_qqfriends_icon,R.drawable.sns_sina_icon,R.drawable.sns_weixin_timeline_icon,R.drawable.sns_qzone_icon,R.drawable.sns_fuzhi_icon};
    public static final int[] ICON2 = {R.drawable.sns_weixin_icon,R.drawable.sns_qqfriends_icon,R.drawable.sns_sina_icon,R.drawable.sns_weixin_timeline_icon,R.drawable.sns_qzone_icon,R.drawable.sns_message_icon};
    public static final int[] ICON3 = {R.drawable.sns_weixin_icon,R.drawable.sns_qqfriends_icon,R.drawable.sns_weixin_timeline_icon,R.drawable.sns_qzone_icon,R.drawable.sns_message_icon,R.drawable.sns_fuzhi_icon};
    public static final int[] ICON4 = {R.drawable.sns_weixin_icon,R.drawable.sns_weixin_timeline_icon,R.drawable.sns_qqfriends_icon,R.drawable.sns_sina_icon};
    public static final int[] ICON5 = {R.drawable.sns_weixin_icon,R.drawable.sns_weixin_timeline_icon};
}

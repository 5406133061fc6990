/*
 * Adds the current user's data from PersonAppHolder.CacheData to page URLs, and resets cached
 * consultation flags. subMallUrl builds on setUrlUid, so mall links carry both the uid and the
 * mobile number.
 */
package com.melmerio.person_comm_library;

import com.igoodstore.quicklibrary.comm.util.SharedPreUtil;
import com.igoodstore.quicklibrary.comm.util.StringUtil;
import com.melmerio.person_comm_library.model.bean.resp.UserInfoResp;

/**
 * 页面地址与本地数据的处理
 */
public class YytDataSource {

    /**
     * 启动时清除上次运行留下的问诊状态（排队中的视频、图文问诊的 socket 登录）
     */
    public static void clearSpData() {
        PersonAppHolder.CacheData.setIsLineUp("");
        SharedPreUtil.putBoolean("isSocketLoginSuccess", false);
    }

    /**
     * 商城页面地址附带当前用户的 uid 和手机号
     */
    public static String subMallUrl(String url) {
        if (StringUtil.isEmpty(url)) {
            return url;
        }
        UserInfoResp info = PersonAppHolder.CacheData.getUserInfoResp();
        // A missing user or mobile gives "", so the URL still ends in "&mobile=". setUrlUid has
        // already added a "?", which makes "&" the right separator here.
        String mobile = info == null || info.getMobile() == null ? "" : info.getMobile();
        return setUrlUid(url) + "&mobile=" + mobile;
    }

    /**
     * 页面地址附带当前用户的 uid
     */
    public static String setUrlUid(String url) {
        if (StringUtil.isEmpty(url)) {
            return url;
        }
        // Uses "&" when the URL already has a query and "?" otherwise: "page" becomes
        // "page?uid=42" and "page?a=1" becomes "page?a=1&uid=42". Values are appended without URL
        // encoding.
        return url + (url.contains("?") ? "&" : "?") + "uid=" + PersonAppHolder.CacheData.getUid();
    }

    /**
     * 订单消息的标题
     */
    public static String getMsgOrder(String pushOrderType) {
        // Returns the same title for any pushOrderType, including null.
        return "商城订单消息";
    }
}

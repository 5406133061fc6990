package com.melmerio.app.common.sharesdk.onekeyshare;

import cn.sharesdk.framework.Platform;

import java.util.HashMap;

/**
 * 主题自定义的分享回调
 */
public interface ThemeShareCallback {
    /**
     * @param shareData 每个平台的分享内容
     */
    void doShare(HashMap<Platform, HashMap<String, Object>> shareData);
}

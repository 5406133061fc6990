package com.melmerio.app.common.sharesdk.onekeyshare;

import cn.sharesdk.framework.Platform;

/**
 * 对分享内容进一步定制的回调接口
 */
public interface ShareContentCustomizeCallback {
    /**
     * @param platformToShare 要分享到的平台单位
     * @param paramsToShare   要分享的内容
     */
    void onShare(Platform platformToShare, Platform.ShareParams paramsToShare);
}

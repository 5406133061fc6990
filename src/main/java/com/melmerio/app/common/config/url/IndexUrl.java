package com.melmerio.app.common.config.url;

/**
 * Both paths use the "index.php?/" form and are relative to the base.
 */
public interface IndexUrl {
    String getRecDoc = "index.php?/appdoctor/get_recommend"; //推荐主任医师
    String getAd = "index.php?/appindex/get_index_ad"; //广告公告
}

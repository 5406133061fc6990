/*
 * Relative paths for the nearby-pharmacy list and the Games/car page.
 */
package com.melmerio.app.common.config.url;

public interface FindUrl {
    String get_pharmacy = "index.php/pharmacy/get_nearby_pharmacy_list"; //根据用户地理位置获取附近的药店列表
    String get_games = "index.php/Games/car";
}

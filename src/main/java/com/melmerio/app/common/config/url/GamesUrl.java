/*
 * Single relative path for the Games/setting endpoint under the index.php route.
 */
package com.melmerio.app.common.config.url;

public interface GamesUrl {
    String games_setting = "index.php/Games/setting";
}

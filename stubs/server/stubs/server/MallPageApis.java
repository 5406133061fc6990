package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Backend stand-in: the health mall's H5 pages (the maker's web shop can't be had) that the mall
 * screen's WebView opens at the addresses the backend hands out ("mall/" home, "mall/center",
 * "mall/goods/N"). The app appends "&uid=...&mobile=..." to the address, so the user's fields may
 * stand in the path as well as in the query. Each page is an HTML document computed from the store:
 * the home page lists the mall goods, a goods page shows one of them, the centre shows the user.
 * Mall API routes ("mall:area/...") have handlers of their own and are not answered here.
 */
final class MallPageApis {

    static void register() {
        BackendServer.route("mall:*", (req, store) -> {
            String route = req.route;
            Map<String, String> fields = new LinkedHashMap<>(req.params);
            int cut = indexOfAny(route, "&?");
            if (cut >= 0) {
                BackendServer.parseForm(route.substring(cut + 1), fields);
                route = route.substring(0, cut);
            }
            route = route.replaceAll("/+$", "");
            JsonObject user = store.find("users", "uid", String.valueOf(fields.get("uid")));
            StringBuilder body = new StringBuilder();
            if (route.isEmpty()) {
                body.append("<h1>健康商城</h1>");
                for (JsonElement e : store.table("mall_goods_list")) {
                    body.append(goods(e.getAsJsonObject()));
                }
            } else if (route.equals("center")) {
                body.append("<h1>我的商城</h1>");
            } else if (route.startsWith("goods/")) {
                JsonObject g = store.find("mall_goods_list", "goods_url", "mall/" + route);
                if (g == null) {
                    throw new BackendServer.ApiError(CommApis.ERR_NO_DATA, "商品不存在");
                }
                body.append(goods(g));
            } else {
                throw new BackendServer.ApiError(CommApis.ERR_NO_DATA, "页面不存在");
            }
            body.append(user == null ? "<p>未登录</p>" : "<p>" + CommApis.str(user, "name") + " " + CommApis.str(user, "mobile") + "</p>");
            return new BackendServer.Raw("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>健康商城</title></head><body>"
                    + body + "</body></html>");
        });
    }

    private static String goods(JsonObject g) {
        return "<div class=\"goods\">" + CommApis.str(g, "name") + " ￥" + CommApis.str(g, "sell_price") + "</div>";
    }

    private static int indexOfAny(String s, String chars) {
        for (int i = 0; i < s.length(); i++) {
            if (chars.indexOf(s.charAt(i)) >= 0) {
                return i;
            }
        }
        return -1;
    }

    private MallPageApis() {
    }
}

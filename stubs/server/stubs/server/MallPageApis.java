package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Backend stand-in: the health mall's H5 pages (the maker's web shop can't be had) that the mall
 * screen's WebView opens at the addresses the backend hands out ("mall/" home, "mall/center",
 * "mall/goods/N", and "mall/order/N" in the order messages). The app appends "&uid=...&mobile=..." to
 * the address, so the user's fields may stand in the path as well as in the query. Each page is an
 * HTML document computed from the store: the home page lists the mall goods, a goods page shows one
 * of them, the centre shows the user and lists the user's orders ("mall_orders"), an order page shows
 * one of the user's orders.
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
                String uid = user == null ? "" : CommApis.str(user, "uid");
                for (JsonElement e : store.filter("mall_orders", "uid", uid)) {
                    JsonObject o = e.getAsJsonObject();
                    body.append("<a href=\"").append(req.base).append("mall/order/").append(CommApis.str(o, "id"))
                            .append("?uid=").append(uid).append("\">").append(order(o)).append("</a>");
                }
            } else if (route.startsWith("order/")) {
                JsonObject o = store.find("mall_orders", "id", route.substring("order/".length()));
                if (o == null || user == null || !CommApis.str(o, "uid").equals(CommApis.str(user, "uid"))) {
                    throw new BackendServer.ApiError(CommApis.ERR_NO_DATA, "订单不存在");
                }
                body.append("<h1>订单详情</h1>").append(order(o));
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

    private static String order(JsonObject o) {
        StringBuilder out = new StringBuilder("<div class=\"order\">订单号 " + CommApis.str(o, "id") + " "
                + CommApis.str(o, "status_name") + " " + CommApis.str(o, "create_time"));
        for (JsonElement g : o.getAsJsonArray("goods")) {
            out.append("<p>").append(CommApis.str(g.getAsJsonObject(), "goods_name")).append(" x")
                    .append(CommApis.str(g.getAsJsonObject(), "goods_nums")).append("</p>");
        }
        return out.append("<p>实付 ￥").append(CommApis.str(o, "real_amount")).append("</p></div>").toString();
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

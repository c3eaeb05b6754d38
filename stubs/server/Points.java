// Health-points tasks of the local backend stand-in. Points are earned by the health records the
// point tasks of data/points/points.json name (score each, up to a daily limit, by the day measured)
// and spent on exchanges of its items. An exchange shows a redeem QR code (getOnsiteExchangeQRCode;
// each load issues a new code) holding the link that confirms it:
//   GET https://www.service-api.example/points/redeem?code=<code>   (staff scan it, or a test calls it)
// which spends the points when they suffice and pushes the result page (131 success, 132 failure)
// to the user's app over IM.
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class Points {
    static void register(Server s) {
        Store st = s.store;
        s.tasks.put("getPointDetail", r -> {
            User u = s.auth(r);
            List<JsonObject> today = new ArrayList<>();
            int earned = 0;
            for (JsonElement e : st.data("points/points.json").getAsJsonObject().getAsJsonArray("tasks")) {
                JsonObject task = e.getAsJsonObject();
                int n = 0, limit = task.get("limit").getAsInt();
                for (JsonObject rec : Services.records(u, Services.str(task, "code"))) {
                    long time = rec.get("time").getAsLong();
                    if (!Home.day(time).equals(LocalDate.now()) || ++n > limit) continue;
                    earned += task.get("score").getAsInt();
                    today.add(Services.obj("time", Home.date(time, "HH:mm"),
                            "title", Services.str(task, "title"), "subtitle", "每日上限" + limit + "次", "score", "**+" + task.get("score") + "**",
                            "limit", String.valueOf(limit), "progress", n + "/" + limit));
                }
            }
            today.sort((a, b) -> Services.str(b, "time").compareTo(Services.str(a, "time")));
            JsonArray details = new JsonArray();
            today.forEach(details::add);
            JsonObject o = Services.obj("total", String.valueOf(balance(st, u)), "today_obtained", "今日已获得**" + earned + "**积分",
                    "rules_redirect", "ExternalUrl:" + Services.obj("external_url", "https://" + r.host + "/static/points/rules.html", "display_in_webview", "1"),
                    "details_redirect", "", "exchange_redirect", Services.link("127"));
            o.add("today_details", details);
            return o;
        });
        s.tasks.put("exchangePoint", r -> {
            User u = s.auth(r);
            int points = balance(st, u);
            Map<String, Integer> times = new HashMap<>();
            for (User other : st.users.values()) {
                for (JsonElement e : Services.list(other, "exchanges")) {
                    if (e.getAsJsonObject().get("done").getAsBoolean()) times.merge(Services.str(e.getAsJsonObject(), "item_id"), 1, Integer::sum);
                }
            }
            List<JsonObject> items = items(st);
            items.sort((a, b) -> times.getOrDefault(Services.str(b, "id"), 0) - times.getOrDefault(Services.str(a, "id"), 0));
            JsonArray ranking = new JsonArray();
            for (JsonObject item : items) ranking.add(product(r, u, item, points));
            JsonObject o = Services.obj("health_points", String.valueOf(points), "exchange_record_link", "");
            o.add("onsite_exchange", board(items, "onsite", "128", points));
            o.add("online_exchange", board(items, "online", "129", points));
            o.add("exchange_ranking_list", ranking);
            return o;
        });
        s.tasks.put("onsiteExchange", r -> catalogue(st, s.auth(r), r, "onsite"));
        s.tasks.put("onlineExchange", r -> catalogue(st, s.auth(r), r, "online"));
        s.tasks.put("getOnsiteExchangeQRCode", r -> {
            User u = s.auth(r);
            String[] num = r.s("order_num").split("-");
            JsonObject item = null;
            for (JsonObject i : items(st)) if (Services.str(i, "id").equals(num[0])) item = i;
            if (item == null || num.length != 3 || !num[1].equals(u.userid)) throw new Server.Fail(10000, "兑换单不存在");
            if (!num[2].equals(String.valueOf(done(u) + 1))) throw new Server.Fail(10000, "该兑换已完成");
            if (balance(st, u) < item.get("price").getAsInt()) throw new Server.Fail(10000, "积分不足，无法兑换");
            JsonObject ex = null;
            for (JsonElement e : Services.list(u, "exchanges")) if (Services.str(e.getAsJsonObject(), "order_num").equals(r.s("order_num"))) ex = e.getAsJsonObject();
            if (ex == null) {
                ex = Services.obj("order_num", r.s("order_num"), "item_id", Services.str(item, "id"));
                ex.addProperty("done", false);
                Services.list(u, "exchanges").add(ex);
            }
            ex.addProperty("code", Store.random());
            JsonObject o = Services.obj("qr_code", "https://" + r.host + "/points/redeem?code=" + Services.str(ex, "code"),
                    "title", Services.str(item, "title") + "（" + item.get("price") + "积分）");
            o.add("tips", st.data("points/points.json").getAsJsonObject().getAsJsonObject("tips").get(Services.str(item, "type")));
            return o;
        });
        s.routes.put("/points/redeem", r -> {
            String code = r.query.getOrDefault("code", r.fields.getOrDefault("code", ""));
            for (User u : st.users.values()) {
                for (JsonElement e : Services.list(u, "exchanges")) {
                    JsonObject ex = e.getAsJsonObject();
                    if (code.isEmpty() || !code.equals(Services.str(ex, "code"))) continue;
                    JsonObject item = null;
                    for (JsonObject i : items(st)) if (Services.str(i, "id").equals(Services.str(ex, "item_id"))) item = i;
                    int price = item.get("price").getAsInt(), points = balance(st, u);
                    ex.remove("code");
                    JsonObject page = Services.obj("icon", "https://www.service-api.example/static/points/icon.png");
                    page.add("right", Services.obj("title", "返回首页", "link", Services.link("20")));
                    if (points < price) {
                        page.addProperty("title", "兑换失败");
                        page.addProperty("desc", "当前积分" + points + "，兑换「" + Services.str(item, "title") + "」需要" + price + "积分");
                        ImServer.pushRoute(u.im_user_id, Accounts.link("132", page));
                        return "{\"code\":10000,\"msg\":\"积分不足\"}";
                    }
                    ex.addProperty("done", true);
                    ex.addProperty("time", Store.now());
                    page.addProperty("title", "兑换成功");
                    page.addProperty("desc", "已兑换「" + Services.str(item, "title") + "」，消耗" + price + "积分，剩余" + (points - price) + "积分");
                    page.add("left", Services.obj("title", "查看积分", "link", Services.link("126")));
                    ImServer.pushRoute(u.im_user_id, Accounts.link("131", page));
                    return "{\"code\":200,\"msg\":\"兑换成功\"}";
                }
            }
            return "{\"code\":404,\"msg\":\"核销码无效或已刷新\"}";
        });
    }

    /** Points earned on every day (each task's records of the day, up to its limit) less the confirmed exchanges. */
    static int balance(Store st, User u) throws IOException {
        int points = 0;
        for (JsonElement e : st.data("points/points.json").getAsJsonObject().getAsJsonArray("tasks")) {
            JsonObject task = e.getAsJsonObject();
            Map<LocalDate, Integer> days = new HashMap<>();
            for (JsonObject rec : Services.records(u, Services.str(task, "code"))) days.merge(Home.day(rec.get("time").getAsLong()), 1, Integer::sum);
            for (int n : days.values()) points += Math.min(n, task.get("limit").getAsInt()) * task.get("score").getAsInt();
        }
        for (JsonElement e : Services.list(u, "exchanges")) {
            JsonObject ex = e.getAsJsonObject();
            if (!ex.get("done").getAsBoolean()) continue;
            for (JsonObject i : items(st)) if (Services.str(i, "id").equals(Services.str(ex, "item_id"))) points -= i.get("price").getAsInt();
        }
        return points;
    }

    static int done(User u) {
        int n = 0;
        for (JsonElement e : Services.list(u, "exchanges")) if (e.getAsJsonObject().get("done").getAsBoolean()) n++;
        return n;
    }

    static List<JsonObject> items(Store st) throws IOException {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : st.data("points/points.json").getAsJsonObject().getAsJsonArray("items")) items.add(e.getAsJsonObject());
        return items;
    }

    /** An item row; its exchange link (to the redeem page of a new exchange) only while the points suffice. */
    static JsonObject product(Server.Req r, User u, JsonObject item, int points) {
        int price = item.get("price").getAsInt();
        boolean onsite = Services.str(item, "type").equals("onsite");
        return Services.obj("icon", "https://" + r.host + "/static/points/icon.png", "price", price + "积分", "title", Services.str(item, "title"),
                "subtitle", Services.str(item, "subtitle"), "detail_link", Services.link(onsite ? "128" : "129"),
                "exchange_link", points < price ? "" : Services.link("130", "order_num", Services.str(item, "id") + "-" + u.userid + "-" + (done(u) + 1)));
    }

    static JsonObject board(List<JsonObject> items, String type, String page, int points) {
        int n = 0;
        for (JsonObject i : items) if (Services.str(i, "type").equals(type) && i.get("price").getAsInt() <= points) n++;
        return Services.obj("link", Services.link(page), "title", n == 0 ? "暂无可兑" : n + "件可兑", "color", "#FFFFFF", "bg_color", n == 0 ? "#B5C3C8" : "#3A7BF0");
    }

    static JsonObject catalogue(Store st, User u, Server.Req r, String type) throws IOException {
        int points = balance(st, u);
        JsonArray list = new JsonArray();
        for (JsonObject item : items(st)) if (Services.str(item, "type").equals(type)) list.add(product(r, u, item, points));
        return Services.obj("list", list);
    }
}

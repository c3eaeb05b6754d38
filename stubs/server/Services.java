// Service tasks of the local backend stand-in: the services tab, blood-pressure transcripts (a PNG
// drawn from the user's stored bp records, kept in run/files/transcripts), packages and prices
// (data/services/products.json), the delivery address (regions.json), orders (made unpaid when the
// user goes to pay; Alipay/WeChat Pay never confirm here, so no order is ever paid), doctor
// appointments (appointment.json; a slot holds one patient) and the blood-glucose service dashboard
// computed from the user's glucose records and CGM readings.
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Each task first checks the session through Server.auth. It then reads its templates from
 * data/services through Store.data and builds reply objects with Home's helpers. Orders and
 * appointments live in lists in the user's records. order() reuses the user's existing order for a
 * package or appends a new one. booked() scans every user, so a slot id in yyyyMMddHHmm form can
 * belong to only one of them. Transcript pictures are drawn by transcript and saved under
 * run/files. dashboard merges manual glucose records with CGM readings from the last 14 days to
 * get the mean, time in range (3.9 to 10) and coefficient of variation, which feed its report,
 * line chart and radar chart.
 */
class Services {
    static final ZoneId ZONE = Home.ZONE;
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"),
            SLOT = DateTimeFormatter.ofPattern("yyyyMMddHHmm");
    static final String[] WEEK = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    /** Signs the Alipay order strings and WeChat prepay replies; made at start, known to no payment service. */
    static final KeyPair KEY = keys();
    static final String WX_KEY = Store.random();

    static void register(Server s) {
        Store st = s.store;
        s.tasks.put("getNewServicePageHtml", r -> {
            User u = s.auth(r);
            JsonArray list = new JsonArray();
            for (JsonElement e : st.data("services/products.json").getAsJsonArray()) {
                JsonObject p = e.getAsJsonObject(), row = new JsonObject(), last = null;
                for (JsonElement o : list(u, "orders")) if (o.getAsJsonObject().get("product_id").equals(p.get("product_id"))) last = o.getAsJsonObject();
                String id = p.get("product_id").getAsString(), title = str(p, "title");
                boolean bp = str(p, "code").equals("bp");
                row.addProperty("productID", id);
                row.addProperty("title", title);
                row.addProperty("thumb", "https://" + r.host + "/static/" + str(p, "thumb"));
                row.addProperty("desc", str(p, "desc"));
                row.addProperty("specialDesc", "¥" + p.getAsJsonArray("skus").get(0).getAsJsonObject().get("price").getAsString() + "起");
                row.addProperty("detailUrl", bp ? intro(r, p) : last != null ? link("118", "order_num", str(last, "order_num"), "navigationbar_title", title)
                        : link("107", "product_id", id, "navigationbar_title", title));
                row.addProperty("eventID", id);
                row.addProperty("activatedDesc", last == null ? "" : "订单待支付");
                // Transcripts are free to make; the paid package adds the doctor's reading.
                row.addProperty("activated", bp);
                row.addProperty("click_url", link("76", "from_page_id", "75"));
                row.addProperty("click_title", "生成成绩单");
                list.add(row);
            }
            JsonObject o = new JsonObject();
            o.addProperty("topImg", "https://" + r.host + "/static/services/banner.png");
            o.add("serviceList", list);
            return o;
        });
        s.tasks.put("getServiceAddPageHtml", r -> {
            s.auth(r);
            JsonObject page = st.data("services/bp_page.json").getAsJsonObject(), o = new JsonObject();
            o.addProperty("record_title", "我的成绩单");
            o.addProperty("record_url", link("74"));
            o.add("pb_service", obj("url", link("77"), "text", "血压管理会员：未开通", "btn_text", "开通会员"));
            o.add("faq_list", page.get("faq_list"));
            return o;
        });
        s.tasks.put("addServiceData", r -> {
            User u = s.auth(r);
            JsonObject page = st.data("services/bp_page.json").getAsJsonObject();
            long from = Long.parseLong(r.s("startdate")), end = Long.parseLong(r.s("enddate")), to = end + 86400, days = (to - from) / 86400;
            if (from > end) throw new Server.Fail(10000, "开始时间不能晚于结束时间！");
            int max = page.get("max_days").getAsInt();
            if (days > max) return obj("tips_info", tips(page.getAsJsonObject("tips_range"), max, max));
            List<long[]> bp = new ArrayList<>();
            for (JsonObject rec : records(u, "bp")) {
                long t = time(rec);
                if (t >= from && t < to) bp.add(new long[]{t, num(rec, "sbp").longValue(), num(rec, "dbp").longValue()});
            }
            String a = Home.date(from, "yyyy/MM/dd"), b = Home.date(to - 86400, "yyyy/MM/dd");
            if (bp.isEmpty()) return obj("tips_info", tips(page.getAsJsonObject("tips_empty"), a, b));
            bp.sort((x, y) -> Long.compare(x[0], y[0]));
            Path dir = Files.createDirectories(st.run.resolve("files/transcripts"));
            String file = u.userid + "-" + System.currentTimeMillis() + ".png";
            ImageIO.write(transcript(bp, from, to, a + " - " + b), "png", dir.resolve(file).toFile());
            String url = "https://" + r.host + "/files/transcripts/" + file;
            list(u, "transcripts").add(obj("event_id", file.replace(".png", ""), "sub_title", a + " - " + b, "url", url,
                    "time", String.valueOf(System.currentTimeMillis() / 1000)));
            return obj("image_url", url);
        });
        s.tasks.put("getServiceRecordLists", r -> {
            User u = s.auth(r);
            JsonArray all = list(u, "transcripts"), list = new JsonArray();
            int page = Math.max(1, (int) num(r.p, "page").doubleValue());
            for (int i = all.size() - 1 - (page - 1) * 10; i >= 0 && list.size() < 10; i--) {
                JsonObject t = all.get(i).getAsJsonObject(), row = obj("event_id", str(t, "event_id"), "title", "血压成绩单",
                        "sub_title", str(t, "sub_title"), "click_title", "血压成绩单", "click_url", str(t, "url"));
                row.addProperty("is_new", System.currentTimeMillis() / 1000 - t.get("time").getAsLong() < 86400);
                list.add(row);
            }
            JsonObject o = new JsonObject(), service = obj("ico", "https://" + r.host + "/static/services/icon.png", "text", "血压管理会员：未开通",
                    "btn_text", "开通会员", "btn_url", link("77"), "btn_title", "开通会员",
                    "sample_url", "https://" + r.host + "/static/services/bp_intro.html#sample", "sample_title", "成绩单样本");
            service.addProperty("is_pay", false);
            o.addProperty("report_btn", true);
            o.add("pb_service", service);
            o.addProperty("page_text", all.size() == 0 ? "还没有成绩单，选择时间段生成第一份吧" : "");
            o.add("list", list);
            return o;
        });
        s.tasks.put("getServiceInfo", r -> {
            s.auth(r);
            JsonObject p = product(st, "bp"), info = obj("title", "套餐权益", "text", "选择套餐");
            JsonArray skus = new JsonArray();
            StringBuilder rights = new StringBuilder();
            for (JsonElement e : p.getAsJsonArray("equity")) rights.append(rights.length() > 0 ? "、" : "").append(str(e.getAsJsonObject(), "title"));
            for (JsonElement e : p.getAsJsonArray("skus")) {
                JsonObject k = e.getAsJsonObject();
                BigDecimal price = new BigDecimal(str(k, "price")), saved = new BigDecimal(str(k, "original")).subtract(price);
                JsonObject sku = obj("id", str(k, "id"), "title", str(k, "title"), "bag_text", str(k, "bag_text"),
                        "sub_title", "日均¥" + price.divide(BigDecimal.valueOf(k.get("days").getAsInt()), 2, RoundingMode.HALF_UP),
                        "pay_text", saved.signum() > 0 ? "比原价省¥" + saved : "", "vip_price", price.toString(), "pay_price", price.toString(),
                        "original_price", str(k, "original"));
                sku.add("equity", obj("title", str(p, "service_title") + "·" + str(k, "title"), "sub_title", "有效期" + k.get("days") + "天，含" + rights));
                skus.add(sku);
            }
            info.add("sku_list", skus);
            JsonObject o = obj("title", str(p, "service_title"), "product_id", str(p, "product_id"), "membership_text", membership(r));
            o.add("service_info_top", obj("title", str(p, "service_title"), "sub_title", "未开通"));
            o.add("service_info", info);
            o.addProperty("alipay", true);
            o.addProperty("wechat", true);
            return o;
        });
        s.tasks.put("getServiceInfoNew", r -> {
            s.auth(r);
            JsonObject p = null;
            for (JsonElement e : st.data("services/products.json").getAsJsonArray()) if (str(e.getAsJsonObject(), "product_id").equals(r.s("product_id"))) p = e.getAsJsonObject();
            if (p == null || !p.has("rights")) throw new Server.Fail(10000, "该服务已下架");
            JsonArray skus = new JsonArray(), equity = new JsonArray(), head = new JsonArray();
            head.add("服务权益");
            for (JsonElement e : p.getAsJsonArray("skus")) {
                JsonObject k = e.getAsJsonObject(), sku = obj("title", str(k, "title"), "sku_id", str(k, "id"), "sub_title", "原价¥" + str(k, "original"), "pay_price", str(k, "price"));
                sku.addProperty("selected", false);
                skus.add(sku);
                head.add(str(k, "title") + "\n" + str(k, "price") + "\n" + k.get("days") + "天");
            }
            equity.add(head);
            for (JsonElement e : p.getAsJsonArray("rights")) {
                JsonArray row = new JsonArray();
                row.add(str(e.getAsJsonObject(), "title"));
                row.addAll(e.getAsJsonObject().getAsJsonArray("values"));
                equity.add(row);
            }
            JsonObject info = obj("sku_title", "选择套餐", "equity_title", "套餐权益对比");
            info.add("sku_list", skus);
            info.add("equity_list", equity);
            JsonObject o = obj("product_id", str(p, "product_id"));
            o.add("buy_btn", obj("title", "立即购买", "link", link("108", "navigationbar_title", "收货信息")));
            o.add("faq", obj("title", "常见问题", "link", link("106", "productID", str(p, "product_id"), "navigationbar_title", "常见问题")));
            o.add("service_info", info);
            o.add("service_info_top", obj("title", str(p, "service_title"), "sub_title", str(p, "service_sub_title")));
            return o;
        });
        s.tasks.put("getServicePtAddress", r -> {
            User u = s.auth(r);
            JsonObject o = new JsonObject();
            o.add("address_info", u.records.has("address") ? u.records.get("address") : obj("mobile", u.mobile));
            o.add("address_list", st.data("services/regions.json"));
            return o;
        });
        s.tasks.put("updateServicePtAddress", r -> {
            User u = s.auth(r);
            JsonObject sku = sku(st, r.s("sku_id"));
            String name = r.s("name").trim(), mobile = r.s("mobile").trim(), address = r.s("address").trim();
            if (name.isEmpty() || name.length() > 20) throw new Server.Fail(10000, "请输入收件人姓名（20字以内）");
            if (!mobile.matches(Accounts.PHONE)) throw new Server.Fail(10000, "请输入正确的手机号码");
            String area = region(st.data("services/regions.json").getAsJsonArray(), r.s("area_id"), "");
            if (area == null) throw new Server.Fail(10000, "请选择所在地区");
            if (address.length() < 4) throw new Server.Fail(10000, "请填写详细地址");
            u.records.add("address", obj("name", name, "mobile", mobile, "address", address, "area_id", r.s("area_id"), "area_text", area));
            return obj("pay_url", link("109", "sku_id", str(sku, "id"), "navigationbar_title", "确认订单"));
        });
        s.tasks.put("getServicePayOrder", r -> {
            User u = s.auth(r);
            JsonObject sku = sku(st, r.s("sku_id")), p = product(st, str(sku, "product_id"));
            if (p.has("delivery") && !u.records.has("address")) throw new Server.Fail(10000, "请先填写收货地址");
            String price = str(sku, "price"), id = str(sku, "id");
            JsonObject o = obj("membership_text", membership(r));
            o.add("pay_btn", obj("title", "立即支付", "link", "Pay:" + obj("sku_id", id), "order_price", price));
            o.add("orderinfo", obj("sku_id", id, "order_title", str(p, "title") + "·" + str(sku, "title"), "order_price", price));
            JsonArray ways = new JsonArray();
            for (String[] w : new String[][]{{"wechat", "微信支付"}, {"alipay", "支付宝支付"}}) {
                JsonObject way = obj("icon", "https://" + r.host + "/static/services/icon.png", "title", w[1], "payment", w[0]);
                way.addProperty("selected", ways.size() == 0);
                ways.add(way);
            }
            o.add("paygateway", ways);
            return o;
        });
        s.tasks.put("addalipay", r -> {
            JsonObject order = order(st, s.auth(r), r.s("id"), "alipay");
            Map<String, String> f = new TreeMap<>(Map.of("app_id", "YOUR_ALIPAY_APP_ID", "charset", "utf-8", "method", "alipay.trade.app.pay",
                    "sign_type", "RSA2", "version", "1.0", "timestamp", Store.now(), "biz_content", obj("out_trade_no", str(order, "order_num"),
                            "total_amount", str(order, "price"), "subject", str(order, "title") + "·" + str(order, "sku_title"), "product_code", "QUICK_MSECURITY_PAY").toString()));
            Signature sign = Signature.getInstance("SHA256withRSA");
            sign.initSign(KEY.getPrivate());
            sign.update(join(f, false).getBytes(UTF_8));
            f.put("sign", Base64.getEncoder().encodeToString(sign.sign()));
            return obj("returnjson", join(f, true));
        });
        s.tasks.put("addwxpay", r -> {
            JsonObject order = order(st, s.auth(r), r.s("id"), "wechat");
            order.addProperty("prepay_id", "wx" + Store.random().substring(0, 28));
            Map<String, String> f = new TreeMap<>(Map.of("appid", "YOUR_WX_APP_ID", "partnerid", "YOUR_WX_MCH_ID", "prepayid", str(order, "prepay_id"),
                    "package", "Sign=WXPay", "noncestr", Store.random(), "timestamp", String.valueOf(System.currentTimeMillis() / 1000)));
            JsonObject o = Server.GSON.toJsonTree(f).getAsJsonObject();
            o.addProperty("sign", Server.hex("MD5", join(f, false) + "&key=" + WX_KEY).toUpperCase());
            return o;
        });
        s.tasks.put("chaxunalipay", r -> payResult(s.auth(r), "order_num", r.s("out_trade_no")));
        s.tasks.put("chaxunwxpay", r -> payResult(s.auth(r), "prepay_id", r.s("prepay_id")));
        s.tasks.put("getServiceOrderListsNew", r -> {
            JsonArray list = new JsonArray(), orders = list(s.auth(r), "orders");
            for (int i = orders.size() - 1; i >= 0; i--) {
                JsonObject o = orders.get(i).getAsJsonObject(), row = orderTop(o);
                row.addProperty("product_id", str(o, "product_id"));
                row.addProperty("order_type", str(o, "code"));
                row.addProperty("detail_url", link("105", "order_id", str(o, "order_num"), "navigationbar_title", "订单详情"));
                list.add(row);
            }
            JsonObject o = new JsonObject();
            o.add("order_list", list);
            return o;
        });
        s.tasks.put("getServiceOrderInfo", r -> {
            JsonObject order = null;
            for (JsonElement e : list(s.auth(r), "orders")) if (str(e.getAsJsonObject(), "order_num").equals(r.s("order_id"))) order = e.getAsJsonObject();
            if (order == null) throw new Server.Fail(10000, "订单不存在");
            JsonObject p = product(st, str(order, "code")), o = new JsonObject(), benefits = obj("title", "服务权益", "sub_title", str(p, "service_sub_title"));
            o.add("order_top", orderTop(order));
            if (order.has("address")) {
                JsonObject a = order.getAsJsonObject("address");
                o.add("express_info", obj("title", "收货信息", "left", "收货人\n联系电话\n收货地址\n物流状态",
                        "right", str(a, "name") + "\n" + str(a, "mobile") + "\n" + str(a, "area_text") + str(a, "address") + "\n待支付，暂未发货"));
            }
            o.add("order_info", obj("title", "订单信息", "left", "订单编号\n下单时间\n支付方式\n订单金额",
                    "right", str(order, "order_num") + "\n" + str(order, "time") + "\n" + ("alipay".equals(str(order, "payment")) ? "支付宝" : "微信支付") + "\n¥" + str(order, "price")));
            benefits.add("equity_list", p.get("equity"));
            o.add("service_benefits", benefits);
            o.add("hasee", obj("title", "客服热线 400-800-1234", "link", "Call:" + obj("phone", "4008001234")));
            o.add("faq", obj("title", "常见问题", "link", link("106", "productID", str(order, "product_id"), "navigationbar_title", "常见问题")));
            o.add("bottom_btn", obj("title", "去支付", "link", payLink(order)));
            return o;
        });
        s.tasks.put("getServicePlanReservation", r -> appointPage(st, s.auth(r)));
        s.tasks.put("getReservationdays", r -> {
            User u = s.auth(r);
            JsonObject plan = st.data("services/appointment.json").getAsJsonObject();
            String old = r.s("old_reservation_id");
            JsonArray days = new JsonArray();
            for (int d = 1; d <= plan.get("days").getAsInt(); d++) {
                LocalDate date = LocalDate.now().plusDays(d);
                JsonArray times = new JsonArray();
                boolean open = plan.getAsJsonArray("weekdays").contains(new JsonPrimitive(date.getDayOfWeek().getValue()));
                if (open) {
                    for (JsonElement e : plan.getAsJsonArray("slots")) {
                        String[] t = e.getAsString().split("-");
                        String id = date.atTime(LocalTime.parse(t[0])).format(SLOT);
                        if (!id.equals(old) && booked(st, id)) continue;
                        times.add(obj("start_time", t[0], "end_time", t[1], "is_checked", id.equals(old) ? "1" : "0", "reservation_id", id));
                    }
                }
                JsonObject day = obj("title", date.format(DateTimeFormatter.ofPattern("MM-dd")), "week", WEEK[date.getDayOfWeek().getValue() - 1],
                        "status", times.isEmpty() ? "0" : times.toString().contains("\"is_checked\":\"1\"") ? "2" : "1",
                        "status_text", times.isEmpty() ? (open ? "约满" : "休息") : "可预约");
                day.add("list", times);
                days.add(day);
            }
            if (!days.toString().contains("\"status\":\"2\"")) {
                for (JsonElement e : days) if (str(e.getAsJsonObject(), "status").equals("1")) { e.getAsJsonObject().addProperty("status", "2"); break; }
            }
            JsonObject o = new JsonObject();
            o.add("reservation_day_list", days);
            return o;
        });
        s.tasks.put("addReservationRecord", r -> {
            User u = s.auth(r);
            String id = r.s("reservation_id"), old = r.s("old_reservation_id");
            JsonArray mine = list(u, "appointments");
            if (!old.isEmpty() && !mine.contains(new JsonPrimitive(old))) throw new Server.Fail(10000, "原预约不存在");
            if (!slot(st, id) || !id.equals(old) && booked(st, id)) throw new Server.Fail(10000, "该时段不可预约，请重新选择");
            mine.remove(new JsonPrimitive(old));
            mine.add(id);
            return appointPage(st, u);
        });
        s.tasks.put("cancelReservationRecord", r -> {
            User u = s.auth(r);
            String id = r.s("reservation_id");
            if (id.compareTo(LocalDateTime.now().format(SLOT)) <= 0 || !list(u, "appointments").remove(new JsonPrimitive(id))) {
                throw new Server.Fail(10000, "该预约无法取消");
            }
            return appointPage(st, u);
        });
        s.tasks.put("getGluServiceInfo", r -> dashboard(st, s.auth(r), r));
    }

    static JsonArray list(User u, String key) {
        return Home.list(u, key);
    }

    /** The user's health records of a data_code (Records), newest first; "time" is when measured (s). */
    static List<JsonObject> records(User u, String code) {
        return Records.recs(u, code);
    }

    static long time(JsonObject rec) {
        return rec.get("time").getAsLong();
    }

    static BigDecimal num(JsonObject rec, String key) {
        String v = str(rec.has("data") ? rec.getAsJsonObject("data") : rec, key);
        return v.isEmpty() ? BigDecimal.ZERO : new BigDecimal(v);
    }

    static String str(JsonObject o, String key) {
        return Home.s(o, key);
    }

    static JsonObject obj(String... kv) {
        return Home.o((Object[]) kv);
    }

    static JsonObject obj(String key, JsonElement value) {
        return Home.o(key, value);
    }

    static String link(String page, String... kv) {
        return Home.page(page, (Object[]) kv);
    }

    static String alert(String type, JsonObject parameter) {
        return Home.alert(type, parameter);
    }

    static JsonObject help(Store st) throws IOException {
        return obj("title", "帮助", "link", alert("help", obj("items", st.data("services/bg_service.json").getAsJsonObject().get("help"))));
    }

    static String intro(Server.Req r, JsonObject p) {
        return link("78", "url", "https://" + r.host + "/static/" + str(p, "intro"), "navigationbar_title", str(p, "title"),
                "sample_url", "https://" + r.host + "/static/" + str(p, "intro") + "#sample", "sample_title", "成绩单样本");
    }

    static String membership(Server.Req r) {
        return "支付即表示同意[https://" + r.host + "/static/about.html#terms||《会员服务协议》]";
    }

    static JsonObject tips(JsonObject t, Object a, Object b) {
        return obj("title", str(t, "title"), "sub_title", String.format(str(t, "sub_title"), a, b), "desc", String.format(str(t, "desc"), a));
    }

    static JsonObject product(Store st, String codeOrId) throws IOException {
        for (JsonElement e : st.data("services/products.json").getAsJsonArray()) {
            JsonObject p = e.getAsJsonObject();
            if (str(p, "code").equals(codeOrId) || str(p, "product_id").equals(codeOrId)) return p;
        }
        throw new Server.Fail(10000, "该服务已下架");
    }

    /** A package by its id, with its product's id and code added. */
    static JsonObject sku(Store st, String id) throws IOException {
        for (JsonElement e : st.data("services/products.json").getAsJsonArray()) {
            for (JsonElement k : e.getAsJsonObject().getAsJsonArray("skus")) {
                if (!str(k.getAsJsonObject(), "id").equals(id)) continue;
                JsonObject sku = k.getAsJsonObject();
                sku.addProperty("product_id", str(e.getAsJsonObject(), "product_id"));
                sku.addProperty("code", str(e.getAsJsonObject(), "code"));
                return sku;
            }
        }
        throw new Server.Fail(10000, "请选择您要购买的套餐");
    }

    /** Joined names of the leaf region code (null when code is not a leaf of the tree). */
    static String region(JsonArray tree, String code, String prefix) {
        for (JsonElement e : tree) {
            JsonObject n = e.getAsJsonObject();
            String names = prefix + (prefix.endsWith(str(n, "name")) ? "" : str(n, "name"));
            if (n.has("children")) {
                String found = region(n.getAsJsonArray("children"), code, names);
                if (found != null) return found;
            } else if (str(n, "code").equals(code)) return names;
        }
        return null;
    }

    /** The user's unpaid order of the package, made now if there is none; delivery products take the stored address. */
    static JsonObject order(Store st, User u, String skuId, String payment) throws IOException {
        JsonObject sku = sku(st, skuId), p = product(st, str(sku, "code")), order = null;
        for (JsonElement e : list(u, "orders")) if (str(e.getAsJsonObject(), "sku_id").equals(skuId)) order = e.getAsJsonObject();
        if (p.has("delivery") && !u.records.has("address")) throw new Server.Fail(10000, "请先填写收货地址");
        if (order == null) {
            order = obj("order_num", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + u.userid + list(u, "orders").size(), "sku_id", skuId,
                    "product_id", str(p, "product_id"), "code", str(p, "code"), "title", str(p, "title"), "sku_title", str(sku, "title"),
                    "price", str(sku, "price"), "thumb", str(p, "thumb"), "time", Store.now().substring(0, 16));
            list(u, "orders").add(order);
        }
        order.addProperty("payment", payment);
        if (p.has("delivery")) order.add("address", u.records.get("address").deepCopy());
        return order;
    }

    static String payLink(JsonObject order) {
        return order.has("address") ? link("109", "sku_id", str(order, "sku_id"), "navigationbar_title", "确认订单") : link("77");
    }

    static JsonObject orderTop(JsonObject o) {
        JsonObject top = obj("btn_url", payLink(o), "btn_title", "去支付", "expiration_date", "下单时间 " + str(o, "time"), "order_status", "待支付",
                "service_title", str(o, "title"), "price", "¥" + str(o, "price"), "service_thumb", "https://www.service-api.example/static/" + str(o, "thumb"),
                "service_sku_title", str(o, "sku_title"));
        top.addProperty("is_give", false);
        return top;
    }

    /** Payment services never confirm on this machine: every order the user owns answers unpaid. */
    static JsonObject payResult(User u, String key, String value) {
        for (JsonElement e : list(u, "orders")) {
            JsonObject o = e.getAsJsonObject();
            if (!value.isEmpty() && str(o, key).equals(value)) {
                JsonObject result = obj("msg", "订单未支付", "product_name", str(o, "title") + "·" + str(o, "sku_title"), "pay_time", "", "product_enddate", "", "success_url", "");
                result.addProperty("status", 0);
                return result;
            }
        }
        throw new Server.Fail(10000, "订单不存在");
    }

    static String join(Map<String, String> fields, boolean encode) {
        StringBuilder b = new StringBuilder();
        fields.forEach((k, v) -> b.append(b.length() > 0 ? "&" : "").append(k).append('=').append(encode ? URLEncoder.encode(v, UTF_8) : v));
        return b.toString();
    }

    static KeyPair keys() {
        try {
            KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
            g.initialize(2048);
            return g.generateKeyPair();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The transcript picture: SBP/DBP curves over the range with the 140/90 lines and the summary (Latin text: no CJK font here). */
    static BufferedImage transcript(List<long[]> bp, long from, long to, String range) {
        BufferedImage im = new BufferedImage(720, 900, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = im.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 720, 900);
        g.setColor(Color.DARK_GRAY);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 30));
        g.drawString("Blood Pressure Report", 60, 70);
        g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 18));
        g.drawString(range + "    " + bp.size() + " readings", 60, 105);
        int left = 80, top = 140, w = 580, h = 420;
        for (int v = 40; v <= 200; v += 20) {
            int y = top + h - (v - 40) * h / 160;
            g.setColor(new Color(230, 230, 230));
            g.drawLine(left, y, left + w, y);
            g.setColor(Color.GRAY);
            g.drawString(String.valueOf(v), left - 45, y + 6);
        }
        g.setColor(Color.ORANGE);
        for (int v : new int[]{140, 90}) g.drawLine(left, top + h - (v - 40) * h / 160, left + w, top + h - (v - 40) * h / 160);
        g.setColor(Color.GRAY);
        for (int d = 0; d <= (to - from) / 86400; d += Math.max(1, (int) ((to - from) / 86400 / 6))) {
            int x = left + (int) (d * 86400L * w / (to - from));
            g.drawString(Home.date(from + d * 86400L, "MM/dd"), x - 20, top + h + 28);
        }
        long[] sum = new long[2], max = {0, 0}, min = {999, 999};
        int inRange = 0;
        g.setStroke(new BasicStroke(3));
        for (int k = 1; k <= 2; k++) {
            g.setColor(k == 1 ? new Color(230, 70, 70) : new Color(58, 123, 240));
            int px = -1, py = 0;
            for (long[] m : bp) {
                int x = left + (int) ((m[0] - from) * w / (to - from)), y = top + h - (int) Math.max(0, Math.min(h, (m[k] - 40) * h / 160));
                if (px >= 0) g.drawLine(px, py, x, y);
                g.fillOval(x - 5, y - 5, 10, 10);
                px = x;
                py = y;
                sum[k - 1] += m[k];
                max[k - 1] = Math.max(max[k - 1], m[k]);
                min[k - 1] = Math.min(min[k - 1], m[k]);
                if (k == 1 && m[1] < 140 && m[2] < 90) inRange++;
            }
            g.drawString(k == 1 ? "SBP" : "DBP", left + w - 100 + (k - 1) * 60, top - 12);
        }
        g.setColor(Color.DARK_GRAY);
        g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 22));
        String[] lines = {"Average   " + sum[0] / bp.size() + " / " + sum[1] / bp.size() + " mmHg", "Highest   " + max[0] + " / " + max[1] + " mmHg",
                "Lowest    " + min[0] + " / " + min[1] + " mmHg", "On target (<140/90)   " + inRange * 100 / bp.size() + "%"};
        for (int i = 0; i < lines.length; i++) g.drawString(lines[i], 80, 650 + i * 50);
        g.dispose();
        return im;
    }

    static boolean booked(Store st, String id) {
        for (User u : st.users.values()) if (list(u, "appointments").contains(new JsonPrimitive(id))) return true;
        return false;
    }

    /** True when id (yyyyMMddHHmm) starts a slot of the doctor's plan within the bookable days. */
    static boolean slot(Store st, String id) throws IOException {
        JsonObject plan = st.data("services/appointment.json").getAsJsonObject();
        try {
            LocalDateTime t = LocalDateTime.parse(id, SLOT);
            long days = LocalDate.now().until(t.toLocalDate(), ChronoUnit.DAYS);
            return days >= 1 && days <= plan.get("days").getAsInt()
                    && plan.getAsJsonArray("weekdays").contains(new JsonPrimitive(t.getDayOfWeek().getValue()))
                    && plan.getAsJsonArray("slots").toString().contains("\"" + t.toLocalTime() + "-");
        } catch (Exception e) {
            return false;
        }
    }

    static JsonObject appointPage(Store st, User u) throws IOException {
        JsonObject plan = st.data("services/appointment.json").getAsJsonObject(), o = new JsonObject(), records = obj("title", "我的预约");
        List<String> mine = new ArrayList<>();
        for (JsonElement e : list(u, "appointments")) mine.add(e.getAsString());
        mine.sort(null);
        JsonArray rows = new JsonArray();
        String now = LocalDateTime.now().format(SLOT);
        for (String id : mine) {
            LocalDateTime t = LocalDateTime.parse(id, SLOT);
            String when = t.format(TIME) + " " + WEEK[t.getDayOfWeek().getValue() - 1];
            JsonObject row = obj("title", when + (id.compareTo(now) > 0 ? " 待就诊" : " 已就诊"));
            if (id.compareTo(now) > 0) {
                row.add("left_btn", obj("title", "修改", "title_color", "#3A7BF0", "link", alert("appoint", obj("old_reservation_id", id))));
                row.add("right_btn", obj("title", "取消", "title_color", "#999999", "link", alert("cancel", obj("title", "确定取消预约吗？",
                        "sub_title", when, "left_title", "确定取消", "left_link", "Button:" + obj("reservation_id", id), "right_title", "再想想", "right_link", ""))));
            }
            rows.add(row);
        }
        records.add("list", rows);
        o.add("right_item", help(st));
        o.add("doctor_info", plan.get("doctor_info"));
        o.add("reservation_info", obj("title", "预约" + str(plan.getAsJsonObject("doctor_info"), "doctor_name") + "医生面诊",
                "click_url", alert("appoint", obj("old_reservation_id", "")), "click_title", "立即预约"));
        o.add("reservation_record_title", records);
        return o;
    }

    /** The BG service dashboard of the user's BG order (the latest when order_num is empty), from the last 14 days of glucose. */
    static JsonObject dashboard(Store st, User u, Server.Req r) throws IOException {
        JsonObject t = st.data("services/bg_service.json").getAsJsonObject(), radar = t.getAsJsonObject("radar"), order = null, o = new JsonObject();
        for (JsonElement e : list(u, "orders")) {
            JsonObject x = e.getAsJsonObject();
            if (str(x, "code").equals("bg") && (r.s("order_num").isEmpty() || str(x, "order_num").equals(r.s("order_num")))) order = x;
        }
        long now = System.currentTimeMillis() / 1000, since = now - 14 * 86400;
        List<double[]> all = new ArrayList<>();
        double[] fasting = {0, 0}, after = {0, 0};
        for (JsonObject rec : records(u, "glucose")) {
            if (time(rec) < since) continue;
            double v = num(rec, "value").doubleValue();
            all.add(new double[]{time(rec), v});
            String type = str(rec.getAsJsonObject("data"), "time_type");
            double[] sum = type.equals("餐前") ? fasting : type.equals("餐后") ? after : null;
            if (sum != null) { sum[0] += v; sum[1]++; }
        }
        for (JsonElement e : list(u, "cgm_readings")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("time").getAsLong() >= since) all.add(new double[]{c.get("time").getAsLong(), c.get("glucose").getAsDouble()});
        }
        all.sort((a, b) -> Double.compare(a[0], b[0]));
        double mean = 0, sq = 0, in = 0;
        for (double[] v : all) { mean += v[1] / all.size(); in += v[1] >= 3.9 && v[1] <= 10 ? 1 : 0; }
        for (double[] v : all) sq += (v[1] - mean) * (v[1] - mean) / all.size();
        int tir = all.isEmpty() ? 0 : (int) Math.round(in * 100 / all.size()), cv = mean == 0 ? 0 : (int) Math.round(Math.sqrt(sq) * 100 / mean);
        double[] mine = {mean, fasting[1] == 0 ? 0 : fasting[0] / fasting[1], after[1] == 0 ? 0 : after[0] / after[1], tir, cv};
        String none = "暂无", state = all.isEmpty() ? none : mean < 3.9 ? "偏低" : tir >= 70 ? "良好" : "偏高";
        String record40 = link("40"), archive = link("90");

        JsonObject head = obj("desc_left", "服务状态", "desc_right", order == null ? "未开通" : "待支付",
                "process_title", order == null ? "开通服务" : "查看订单", "state_title", "当前阶段", "state_subtitle", order == null ? "未开通" : "订单待支付",
                "process_link", order == null ? link("107", "product_id", str(product(st, "bg"), "product_id"), "navigationbar_title", "血糖管理服务")
                        : link("105", "order_id", str(order, "order_num"), "navigationbar_title", "订单详情"),
                "tips_title", "温馨提示", "tips_subtitle", u.device_code.isEmpty() ? "还没有绑定动态血糖仪，也可以**手动记录指尖血糖**" : "发射器 **" + u.device_code + "** 已绑定");
        o.add("head", head);
        o.add("right_item", help(st));

        JsonArray tasks = new JsonArray();
        LocalDate today = LocalDate.now();
        for (JsonElement e : t.getAsJsonArray("tasks")) {
            JsonObject task = e.getAsJsonObject();
            int n = 0;
            for (JsonObject rec : records(u, str(task, "code"))) if (Home.day(time(rec)).equals(today)) n++;
            JsonObject item = obj("icon", "https://" + r.host + "/static/services/icon.png", "link", str(task, "link"), "title", str(task, "title"),
                    "subtitle", n == 0 ? "今日未记录" : "今日已记录" + n + "次");
            item.addProperty("is_update", n > 0);
            tasks.add(item);
        }
        JsonObject task = obj("title", "今日任务");
        task.add("items", tasks);
        o.add("task", task);
        o.add("edu", t.get("edu"));
        o.add("banner", t.get("banner"));
        o.add("record", obj("link", record40, "title", "血糖记录", "subtitle", all.isEmpty() ? "近14天暂无记录" : "近14天共" + all.size() + "条记录", "btn_title", "去记录"));
        JsonObject report = obj("title", "血糖报告");
        report.add("left", obj("title", "平均血糖", "value", all.isEmpty() ? "--" : fmt(mean), "link", archive));
        report.add("middle", obj("title", "达标率", "value", all.isEmpty() ? "--" : tir + "%", "link", archive));
        report.add("right", obj("title", "波动系数", "value", all.isEmpty() ? "--" : cv + "%", "link", archive));
        o.add("report", report);

        String next = none;
        int upcoming = 0;
        for (JsonElement e : list(u, "appointments")) {
            if (e.getAsString().compareTo(LocalDateTime.now().format(SLOT)) <= 0) continue;
            if (upcoming++ == 0 || e.getAsString().compareTo(next) < 0) next = e.getAsString();
        }
        JsonObject rights = new JsonObject();
        rights.add("advice", obj("title", "医生建议", "value", "", "unit", "", "desc", "查看医生的控糖建议", "link", link("93")));
        rights.add("reserve", obj("title", "医生预约", "value", String.valueOf(upcoming), "unit", "次",
                "desc", upcoming == 0 ? "暂无预约" : "下次 " + LocalDateTime.parse(next, SLOT).format(TIME), "link", link("119", "navigationbar_title", "预约医生")));
        o.add("rights", rights);
        o.add("current_state", obj("title", "血糖状态", "desc", all.isEmpty() ? "记录血糖后评估" : "近14天平均" + fmt(mean) + "mmol/L", "state", state,
                "btn_link", record40, "btn_title", "记录血糖", "right_title", "近14天"));

        JsonObject line = obj("unit", "mmol/L", "title", "最新血糖", "link", record40, "line_color", "#3A7BF0",
                "value", all.isEmpty() ? "--" : fmt(all.get(all.size() - 1)[1]),
                "subtitle", all.isEmpty() ? "暂无记录" : Home.date((long) all.get(all.size() - 1)[0], "yyyy-MM-dd HH:mm"),
                "state", all.size() < 2 ? "" : Double.compare(all.get(all.size() - 1)[1], all.get(all.size() - 2)[1]) > 0 ? "up"
                        : all.get(all.size() - 1)[1] < all.get(all.size() - 2)[1] ? "down" : "");
        JsonArray points = new JsonArray();
        double top = 15;
        for (double[] v : all) {
            if (v[0] < now - 7 * 86400) continue;
            JsonObject p = new JsonObject();
            p.addProperty("x", (v[0] - now + 7 * 86400) / 3600);
            p.addProperty("y", v[1]);
            points.add(p);
            top = Math.max(top, v[1]);
        }
        line.add("points", points);
        line.add("max", xy(168, top));
        line.add("min", xy(0, 0));
        line.add("right", obj("title", "记录血糖", "link", record40));
        JsonArray gradient = new JsonArray();
        gradient.add("#3A7BF066");
        gradient.add("#3A7BF000");
        line.add("gradient_colors", gradient);
        o.add("line_chart", line);

        JsonArray axes = new JsonArray(), chart = new JsonArray();
        JsonArray[] values = {new JsonArray(), new JsonArray()};
        for (int i = 0; i < 5; i++) {
            JsonObject a = radar.getAsJsonArray("axes").get(i).getAsJsonObject(), axis = obj("title", str(a, "title"), "unit", str(a, "unit"),
                    "title_color", "#333333", "line_color", "#DCE6F5", "unit_color", "#999999");
            double max = a.get("max").getAsDouble();
            JsonArray ticks = new JsonArray();
            for (int k = 1; k <= 4; k++) {
                JsonObject tick = obj("title", fmt(max * k / 4), "title_color", "#999999");
                tick.addProperty("ratio", k / 4f);
                ticks.add(tick);
            }
            axis.add("index_values", ticks);
            axes.add(axis);
            values[0].add((float) Math.min(1, mine[i] / max));
            values[1].add((float) (a.get("target").getAsDouble() / max));
        }
        for (int k = 0; k < 2; k++) {
            JsonObject series = radar.getAsJsonArray("colors").get(k).getAsJsonObject().deepCopy();
            series.add("values", values[k]);
            chart.add(series);
        }
        JsonObject radarChart = new JsonObject();
        radarChart.add("description", obj("top_title", "近14天血糖评估", "bottom_title", all.isEmpty() ? "暂无血糖记录，记录后生成评估" : "达标率" + tir + "%，" + (tir >= 70 ? "控制良好" : "需加强控制"),
                "bottom_icon_color", all.isEmpty() ? "#B5C3C8" : tir >= 70 ? "#2FBF71" : "#F5A623"));
        radarChart.add("web", radar.get("web"));
        radarChart.add("chart", chart);
        radarChart.add("tips", radar.get("tips"));
        radarChart.add("lines", axes);
        o.add("radar_chart", radarChart);
        return o;
    }

    static JsonObject xy(double x, double y) {
        JsonObject o = new JsonObject();
        o.addProperty("x", x);
        o.addProperty("y", y);
        return o;
    }

    static String fmt(double v) {
        return BigDecimal.valueOf(v).setScale(1, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }
}

// Home and archive tabs and the settings of the local backend stand-in, built from data/home/home.json
// and what the user recorded (Records): banners, function buttons, VIP services, the follow-up visits
// counted from the registration date, today's study (Education's catalogue), the questionnaire card,
// FAQ, the health tasks the user chose (TaskSetting) with what he recorded for them, the archive
// tiles, key indicator and evaluation; system settings, reminders (pushed as IM notices at their
// time) and to-do choices. Also the small JSON and route helpers the other domain files use.
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

class Home {
    static final ZoneId ZONE = ZoneId.systemDefault();
    static final String ICON = "https://www.service-api.example/static/home/icon.png";
    static final String[] WEEK = {"mon", "tue", "wed", "thu", "fri", "sat", "sun"};

    static void register(Server s) {
        Store st = s.store;
        s.tasks.put("getModules", r -> {
            User u = s.auth(r);
            JsonObject h = st.data("home/home.json").getAsJsonObject();
            int hour = LocalDateTime.now().getHour();
            return o("title", (hour < 11 ? "早上好" : hour < 13 ? "中午好" : hour < 18 ? "下午好" : "晚上好") + "，" + u.name,
                    "advertising", h.get("banners"), "function", h.get("functions"), "my_vip_service_new", h.get("vip"),
                    "patientAsked", h.get("faq"), "healthManagement", visits(u, h.getAsJsonObject("visits")),
                    "edu", study(st, r, u), "questionnaire", Medical.questionnaire(st, u, r.host), "healthTask", tasks(st, u, h));
        });
        s.tasks.put("getHealthRecords", r -> {
            User u = s.auth(r);
            JsonObject h = st.data("home/home.json").getAsJsonObject(), m = st.data("home/medical.json").getAsJsonObject();
            JsonArray tiles = new JsonArray();
            int updated = 0;
            for (JsonElement c : h.getAsJsonArray("tiles")) {
                JsonObject def = h.getAsJsonObject("records").getAsJsonObject(c.getAsString());
                boolean today = Records.recs(u, c.getAsString()).stream().anyMatch(e -> day(e.get("time").getAsLong()).equals(LocalDate.now()));
                if (today) updated++;
                tiles.add(o("isUpdate", today, "detail", link(def), "label", s(def, "label"), "labelImage", ICON));
            }
            JsonObject next = null;
            for (JsonElement v : visits(u, h.getAsJsonObject("visits")).getAsJsonArray("times")) {
                if (next == null && !v.getAsJsonObject().get("isExpired").getAsBoolean()) next = v.getAsJsonObject();
            }
            JsonObject course = h.getAsJsonObject("course");
            return o("illnessKeywords", Medical.illness(m, u), "keyIndicators", indicator(u, h.getAsJsonObject("key_indicator")),
                    "medicalAdvice", o("link", page("93"), "title", "医嘱", "advice", m.getAsJsonObject("advice").getAsJsonArray("short_term").size(),
                            "adviceTitle", "短期医嘱", "adviceUnit", "条", "longAdvice", m.getAsJsonArray("prescriptions").size(),
                            "longAdviceTitle", "长期医嘱", "longAdviceUnit", "条"),
                    "healthPlan", next == null ? null : o("title", "下次复诊：" + s(next, "title"), "time", s(next, "time"), "detail", page("93"), "image", ICON),
                    "healthRecord", o("title", "健康档案", "hasUpdate", updated > 0, "todayUpdate", "今日更新" + updated + "项", "recordUpdate", tiles),
                    "healthEvaluate", evaluate(u, h.getAsJsonObject("evaluate")), "healthHistory", o("title", s(course, "title"), "detail", s(course, "link")));
        });
        s.tasks.put("getUserSystemSet", r -> {
            JsonObject set = box(s.auth(r), "system");
            JsonArray groups = st.data("home/home.json").getAsJsonObject().getAsJsonArray("system");
            for (JsonElement g : groups) {
                for (JsonElement v : g.getAsJsonObject().getAsJsonArray("values")) {
                    JsonObject item = v.getAsJsonObject();
                    if (set.has(s(item, "id"))) item.add("is_open", set.get(s(item, "id")));
                }
            }
            return groups;
        });
        s.tasks.put("updateUserSystemSet", r -> {
            User u = s.auth(r);
            if (find(st.data("home/home.json").getAsJsonObject().getAsJsonArray("system"), r.s("id")) == null) throw new Server.Fail(1500);
            box(u, "system").addProperty(r.s("id"), r.p.get("is_open").getAsBoolean());
            return new JsonObject();
        });
        s.tasks.put("getUserAlarmList", r -> {
            User u = s.auth(r);
            JsonArray groups = new JsonArray();
            for (JsonElement g : st.data("home/home.json").getAsJsonObject().getAsJsonArray("alarms")) {
                JsonArray values = new JsonArray();
                for (JsonElement v : g.getAsJsonObject().getAsJsonArray("values")) {
                    JsonObject a = alarm(u, v.getAsJsonObject());
                    int hh = a.get("hour").getAsInt(), mm = a.get("minute").getAsInt();
                    values.add(o("id", s(a, "id"), "isOn", a.get("on").getAsBoolean(), "title", String.format("%02d:%02d", hh, mm),
                            "subtitle", s(a, "subtitle"), "click_Switch", "", "click", alert("time", o("min_hour", a.get("min_hour"),
                                    "max_hour", a.get("max_hour"), "min_minute", 0, "max_minute", 59, "default_hour", hh, "default_minute", mm))));
                }
                groups.add(o("title", s(g.getAsJsonObject(), "title"), "values", values));
            }
            return groups;
        });
        s.tasks.put("updateUserAlarminfo", r -> {
            User u = s.auth(r);
            JsonObject def = find(st.data("home/home.json").getAsJsonObject().getAsJsonArray("alarms"), r.s("id"));
            if (def == null) throw new Server.Fail(1500);
            JsonObject a = alarm(u, def);
            if (r.p.has("status")) {
                a.addProperty("on", r.p.get("status").getAsBoolean());
            } else {
                int hh = Integer.parseInt(r.s("hour")), mm = Integer.parseInt(r.s("minute"));
                if (hh < a.get("min_hour").getAsInt() || hh > a.get("max_hour").getAsInt() || mm < 0 || mm > 59) throw new Server.Fail(10000, "提醒时间不在可选范围内");
                a.addProperty("hour", hh);
                a.addProperty("minute", mm);
            }
            box(u, "alarm").add(r.s("id"), a);
            return new JsonObject();
        });
        s.tasks.put("getPtHealthRecordList", r -> {
            User u = s.auth(r);
            JsonArray other = new JsonArray(), def = new JsonArray();
            for (JsonElement e : st.data("home/home.json").getAsJsonObject().getAsJsonArray("plans")) {
                JsonObject p = e.getAsJsonObject();
                if (p.has("default")) def.add(s(p, "title"));
                else other.add(o("code", s(p, "code"), "title", s(p, "title"), "isOpen", box(u, "plan").has(s(p, "code"))));
            }
            return o("other", other, "default", def);
        });
        s.tasks.put("UpdatePtHealthRecordStatus", r -> {
            User u = s.auth(r);
            JsonObject p = find(st.data("home/home.json").getAsJsonObject().getAsJsonArray("plans"), r.s("code"));
            if (p == null || p.has("default")) throw new Server.Fail(1500);
            if (Boolean.parseBoolean(r.s("value"))) box(u, "plan").addProperty(r.s("code"), true);
            else box(u, "plan").remove(r.s("code"));
            return new JsonPrimitive("success");
        });
        // Reminders that are on reach the user's online devices as a home notice at their minute.
        Executors.newSingleThreadScheduledExecutor(task -> {
            Thread t = new Thread(task);
            t.setDaemon(true);
            return t;
        }).scheduleAtFixedRate(() -> {
            LocalDateTime now = LocalDateTime.now();
            synchronized (st) {
                try {
                    JsonArray groups = st.data("home/home.json").getAsJsonObject().getAsJsonArray("alarms");
                    for (User u : st.users.values()) {
                        if (box(u, "system").has("push") && !box(u, "system").get("push").getAsBoolean()) continue;
                        for (JsonElement g : groups) {
                            for (JsonElement v : g.getAsJsonObject().getAsJsonArray("values")) {
                                JsonObject a = alarm(u, v.getAsJsonObject());
                                if (a.get("on").getAsBoolean() && a.get("hour").getAsInt() == now.getHour() && a.get("minute").getAsInt() == now.getMinute()) {
                                    ImServer.notice(u.im_user_id, "提醒：" + s(a, "subtitle"), page(s(a, "page")));
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 60 - LocalDateTime.now().getSecond(), 60, TimeUnit.SECONDS);
    }

    /** The follow-up visits of the plan, counted from the registration day: the last week's missed ones and the next ones. */
    static JsonObject visits(User u, JsonObject v) {
        LocalDate reg = LocalDate.parse(u.reg_time.substring(0, 10)), today = LocalDate.now();
        JsonArray times = new JsonArray();
        for (JsonElement e : v.getAsJsonArray("plan")) {
            LocalDate at = reg.plusDays(e.getAsJsonObject().get("days").getAsLong());
            long days = ChronoUnit.DAYS.between(today, at);
            if (days >= -7 && times.size() < 3) {
                times.add(o("title", s(e.getAsJsonObject(), "title"), "time", at.toString(), "days", String.valueOf(Math.abs(days)),
                        "today", "今天", "isExpired", days < 0));
            }
        }
        return o("title", s(v, "title"), "subtitle", s(v, "title"), "link", s(v, "link"), "chatLink", page("18", "conversation_id", ImServer.convId(u, "doctor")), "times", times);
    }

    /** One file of the education catalogue a day, in turn. */
    static JsonObject study(Store st, Server.Req r, User u) throws Exception {
        JsonArray files = st.data("edu/edu.json").getAsJsonObject().getAsJsonArray("files");
        JsonObject f = Education.file(st, r, u, files.get(LocalDate.now().getDayOfYear() % files.size()).getAsJsonObject());
        return o("title", "今日学习", "subtitle", s(f, "title"), "link", s(f, "link"), "codeLink", page("88"), "imageUrl", s(f, "file_img_url"),
                "like", s(f, "like_number"), "watch", s(f, "watch_number"));
    }

    /** The default plans and those the user switched on, each with what he recorded for it. */
    static JsonObject tasks(Store st, User u, JsonObject h) throws Exception {
        JsonArray tasks = new JsonArray();
        int done = 0;
        LocalDate today = LocalDate.now(), monday = today.with(DayOfWeek.MONDAY), reg = LocalDate.parse(u.reg_time.substring(0, 10));
        for (JsonElement e : h.getAsJsonArray("plans")) {
            JsonObject p = e.getAsJsonObject();
            String code = s(p, "code"), kind = s(p, "kind");
            if (!p.has("default") && !box(u, "plan").has(code)) continue;
            JsonObject def = h.getAsJsonObject("records").getAsJsonObject(code);
            String link = p.has("page") ? page(s(p, "page")) : link(def);
            JsonObject t = o("name", s(p, "name"), "icon", ICON, "type", code, "detailLink", link, "recordLink", link);
            JsonArray made = list(u, "transcripts");
            if (p.has("service")) t.add("service", merge(p.getAsJsonObject("service").deepCopy(), o("isBuy", false, "isNew", !made.isEmpty()
                    && Instant.now().getEpochSecond() - made.get(made.size() - 1).getAsJsonObject().get("time").getAsLong() < 86400)));
            List<JsonObject> recs = def == null ? List.of() : Records.recs(u, code);
            if (kind.equals("week")) {
                Set<LocalDate> days = doneDays(st, u, code);
                JsonObject week = new JsonObject();
                int n = 0;
                for (int i = 0; i < 7; i++) {
                    LocalDate d = monday.plusDays(i);
                    if (days.contains(d)) n++;
                    week.addProperty(WEEK[i], days.contains(d) ? "done" : d.isBefore(today) && !d.isBefore(reg) ? "expired" : "");
                }
                t = merge(t, o("styte", "4", "leftTime", "本周已完成" + n + "天", "weekTask", week));
                if (days.contains(today)) done++;
                tasks.add(t);
                continue;
            }
            if (recs.isEmpty()) {
                tasks.add(merge(t, o("styte", "3", "middleTitle", "暂无记录，点击去记录")));
                continue;
            }
            JsonObject last = recs.get(0);
            if (day(last.get("time").getAsLong()).equals(today)) done++;
            t.addProperty("leftTime", "最近记录 " + date(last.get("time").getAsLong(), "MM-dd HH:mm"));
            String value = "**" + s(last, "text") + "**";
            if (kind.equals("das")) {
                JsonArray v = last.getAsJsonArray("values");
                JsonArray rows = new JsonArray();
                String[] labels = {"压痛关节数", "肿胀关节数", "血沉(mm/h)", "总体评价"};
                for (int i = 0; i < 4; i++) rows.add(o("label", labels[i], "value", Records.fmt(v.get(i + 1).getAsDouble())));
                tasks.add(merge(t, o("styte", "5", "das28", o("value", v.get(0).getAsDouble(), "maxValue", 9.4, "physiologyValues", rows))));
            } else if (kind.equals("chart") && recs.size() > 1) {
                tasks.add(merge(t, o("styte", "2", "leftTitle", value, "rightTitle", value, "chart", chart(recs, code.equals("bp")))));
            } else {
                String level = s(last, "level");
                tasks.add(merge(t, o("styte", "1", "leftTitle", level.isEmpty() ? "最近一次" : "{#" + (level.equals("正常") ? "02AA5D" : "FF842A") + "&" + level + "}",
                        "rightTitle", value)));
            }
        }
        return o("title", "今日健康任务（已完成" + done + "/" + tasks.size() + "）", "link", page("96"), "tasks", tasks);
    }

    /** Days on which a week task was done: a sport record, every prescription checked in, a PD diary day. */
    static Set<LocalDate> doneDays(Store st, User u, String code) throws Exception {
        Set<LocalDate> days = new HashSet<>();
        switch (code) {
            case "pd" -> box(u, "pd_day").keySet().forEach(d -> days.add(LocalDate.parse(d)));
            case "medication" -> {
                int all = st.data("home/medical.json").getAsJsonObject().getAsJsonArray("prescriptions").size();
                for (LocalDate d = LocalDate.now().minusDays(7); !d.isAfter(LocalDate.now()); d = d.plusDays(1)) {
                    if (Records.checkins(u, d).size() == all) days.add(d);
                }
            }
            default -> Records.recs(u, code).forEach(e -> days.add(day(e.get("time").getAsLong())));
        }
        return days;
    }

    /** Lines of the last seven records, oldest first: systolic and diastolic for blood pressure, else the value. */
    static JsonObject chart(List<JsonObject> recs, boolean bp) {
        List<JsonObject> last = new ArrayList<>(recs.subList(0, Math.min(7, recs.size())));
        java.util.Collections.reverse(last);
        String[][] colors = {{"#FF842A", "#33FF842A", "#00FF842A"}, {"#02AA5D", "#3302AA5D", "#0002AA5D"}};
        JsonArray lines = new JsonArray();
        double min = Double.MAX_VALUE, max = -Double.MAX_VALUE;
        for (int l = 0; l < (bp ? 2 : 1); l++) {
            JsonArray points = new JsonArray();
            for (int i = 0; i < last.size(); i++) {
                double y = last.get(i).getAsJsonArray("values").get(l).getAsDouble();
                min = Math.min(min, y);
                max = Math.max(max, y);
                points.add(o("x", i, "y", y));
            }
            lines.add(o("color", colors[l][0], "startColor", colors[l][1], "endColor", colors[l][2], "points", points));
        }
        double pad = Math.max(1, (max - min) / 4);
        return o("xMin", 0, "xMax", last.size() - 1, "yMin", Math.floor(min - pad), "yMax", Math.ceil(max + pad), "lines", lines);
    }

    /** The latest lab value of the key indicator and its change against the one before. */
    static JsonObject indicator(User u, JsonObject k) {
        String key = "medtest_" + s(k, "code");
        List<Double> values = new ArrayList<>();
        for (JsonObject e : Records.recs(u, "med_test")) {
            double v = Records.dbl(s(e.getAsJsonObject("data"), key));
            if (!Double.isNaN(v)) values.add(v);
        }
        JsonObject i = o("title", s(k, "title"), "name", s(k, "name"), "unit", s(k, "unit"), "moreAdvice", s(k, "link"), "describe_unit", "%");
        if (values.isEmpty()) return merge(i, o("value", "--", "describe", "暂无记录", "rate", "", "color", "#999999"));
        if (values.size() == 1) return merge(i, o("value", Records.fmt(values.get(0)), "describe", "首次记录", "rate", "--", "color", "#999999"));
        double rate = (values.get(0) - values.get(1)) * 100 / values.get(1);
        return merge(i, o("value", Records.fmt(values.get(0)), "describe", s(k, "describe"), "rate", (rate > 0 ? "+" : "") + String.format("%.1f", rate),
                "color", rate > 0 ? "#FF5D5D" : "#02AA5D"));
    }

    /** Good when no record of the last week left its normal range. */
    static JsonObject evaluate(User u, JsonObject e) {
        long since = Instant.now().getEpochSecond() - 7 * 86400, abnormal = 0, all = 0;
        for (JsonElement r : list(u, "health")) {
            JsonObject rec = r.getAsJsonObject();
            if (rec.get("time").getAsLong() < since) continue;
            all++;
            if (s(rec, "level").startsWith("偏")) abnormal++;
        }
        String tip = all == 0 ? "暂无评估，请记录健康数据" : abnormal == 0 ? "良好" : "需关注（近7天" + abnormal + "项异常）";
        return o("title", s(e, "title"), "image", s(e, "image"), "link", s(e, "link"), "tip", tip,
                "tipColor", all == 0 ? "#999999" : abnormal == 0 ? "#02AA5D" : "#FF842A");
    }

    /** The user's state of a reminder: his changes over the defaults of data. */
    static JsonObject alarm(User u, JsonObject def) {
        JsonObject a = merge(def.deepCopy(), o("on", false));
        return box(u, "alarm").has(s(def, "id")) ? merge(a, box(u, "alarm").getAsJsonObject(s(def, "id"))) : a;
    }

    /** The item with this id or code in a list of groups (values) or a flat list. */
    static JsonObject find(JsonArray items, String id) {
        for (JsonElement e : items) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("values")) {
                JsonObject in = find(o.getAsJsonArray("values"), id);
                if (in != null) return in;
            } else if (id.equals(s(o, "id")) || id.equals(s(o, "code"))) {
                return o;
            }
        }
        return null;
    }

    /** A JSON object of key, value pairs; null values are left out. */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof JsonElement e) o.add((String) kv[i], e);
            else if (v instanceof Number n) o.addProperty((String) kv[i], n);
            else if (v instanceof Boolean b) o.addProperty((String) kv[i], b);
            else if (v != null) o.addProperty((String) kv[i], v.toString());
        }
        return o;
    }

    static JsonObject merge(JsonObject into, JsonObject from) {
        from.entrySet().forEach(e -> into.add(e.getKey(), e.getValue()));
        return into;
    }

    /** The route to a record kind's page (records of home.json), with its parameters. */
    static String link(JsonObject def) {
        return Accounts.link(s(def, "page"), def.has("params") ? def.getAsJsonObject("params").deepCopy() : new JsonObject());
    }

    /** A route opening the app's page id with these parameters. */
    static String page(String id, Object... kv) { return Accounts.link(id, o(kv)); }

    /** A route the app reads as dialog parameters (RouteHelper.AlertParams: parameter is JSON text). */
    static String alert(String type, JsonObject parameter) { return "Alart:" + o("type", type, "parameter", parameter.toString()); }

    static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** The user's object of this domain in his records. */
    static JsonObject box(User u, String key) {
        if (!u.records.has(key)) u.records.add(key, new JsonObject());
        return u.records.getAsJsonObject(key);
    }

    static JsonArray list(User u, String key) {
        if (!u.records.has(key)) u.records.add(key, new JsonArray());
        return u.records.getAsJsonArray(key);
    }

    static LocalDate day(long seconds) { return Instant.ofEpochSecond(seconds).atZone(ZONE).toLocalDate(); }

    static String date(long seconds, String pattern) { return Instant.ofEpochSecond(seconds).atZone(ZONE).format(DateTimeFormatter.ofPattern(pattern)); }
}

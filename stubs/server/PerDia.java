// Peritoneal-dialysis diary of the local backend stand-in (data/perdia/pd.json): the plan and the
// weekly schedule (this week, last week, earlier recorded weeks), a day's record form in manual and
// automatic mode with each field's dialog parameters and range, saving a day (records "pd_day", by
// date) with its checks and ultrafiltration, the day's preview, and the weekly self-assessment
// (records "pd_comment", by the week's Monday), editable until it is handed in.
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Registers the peritoneal-dialysis diary handlers, each reading pd.json again on every call. Day
 * records go into the user's "pd_day" box, keyed by ISO date, and are replaced whenever a day is
 * saved again; self-assessments go into "pd_comment", keyed by the week's Monday, and a week's
 * entry can be posted only once. Forms are built through inputs() and input(), which take each
 * field's title, unit, range and dialog from pd.json "fields". check() validates saved values
 * against the same min and max and skips blank values. postRecordNew requires a head and exactly
 * one of the manual or automatic objects. In manual mode, ultrafiltration is the sum of drainage
 * minus infusion over the exchanges that have both numbers; in automatic mode it is the entered
 * total_output_volume.
 */
class PerDia {
    static final String[] MANUAL = {"dialysate_type", "dialysate_concentration", "infusion_volume", "infusion_duration", "drainage_volume",
            "drainage_duration", "dwell_time", "ultrafiltration_per_cycle", "fluid_change_duration"};
    static final String[] AUTO = {"dialysate_type", "infusion_volume", "dialysate_concentration"};
    static final String[] FINAL = {"dialysate_type", "dialysis_duration", "dialysate_concentration", "dialysate_infusion_volume"};
    static final String[] COMMENT = {"body", "drainage_fluid", "tube_outlet_abnormal"};
    static final String[] DAYS = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm");

    static void register(Server s) {
        Store st = s.store;
        s.tasks.put("getPdHomeHomePage", r -> {
            User u = s.auth(r);
            JsonObject pd = st.data("perdia/pd.json").getAsJsonObject(), plan = pd.getAsJsonObject("plan");
            LocalDate today = LocalDate.now(), monday = today.with(DayOfWeek.MONDAY);
            int total = plan.get("days").getAsInt();
            long current = Home.box(u, "pd_day").keySet().stream().filter(d -> LocalDate.parse(d).isAfter(today.minusDays(total))).count();
            JsonArray groups = new JsonArray();
            Home.box(u, "pd_day").keySet().stream().map(d -> LocalDate.parse(d).with(DayOfWeek.MONDAY)).filter(m -> m.isBefore(monday.minusDays(7)))
                    .distinct().sorted(Comparator.reverseOrder()).limit(8).forEach(m -> groups.add(week(u, pd, m, label(m))));
            return Home.o("plan", Home.o("title", Home.s(plan, "title"), "total", total, "current", current),
                    "this_week", week(u, pd, monday, "本周"), "last_week", week(u, pd, monday.minusDays(7), "上周"),
                    "history_week", groups.isEmpty() ? null : Home.o("title", "历史记录", "groups", groups),
                    "bottom_button", Home.o("left", Home.o("title", "记录说明", "background_color", "#FFFFFF", "text_color", "#02AA5D",
                                    "link", Home.alert("caption", pd.getAsJsonObject("caption"))),
                            "right", Home.o("title", "记录今日", "background_color", "#02AA5D", "text_color", "#FFFFFF",
                                    "link", Home.page("133", "record_date", today.toString()))));
        });
        s.tasks.put("getPdHomeRecord", r -> {
            User u = s.auth(r);
            LocalDate day = day(r.s("record_date"));
            JsonObject pd = st.data("perdia/pd.json").getAsJsonObject(), f = pd.getAsJsonObject("fields");
            JsonObject saved = Home.box(u, "pd_day").getAsJsonObject(day.toString());
            JsonObject head = saved == null ? new JsonObject() : saved.getAsJsonObject("head");
            String mode = saved != null ? Home.s(saved, "mode") : Home.box(u, "pd_day").entrySet().stream().max(java.util.Map.Entry.comparingByKey())
                    .map(e -> Home.s(e.getValue().getAsJsonObject(), "mode")).orElse("manual");
            return Home.o("head", inputs(f, Home.o("title", "腹透日记", "subtitle", day.format(DateTimeFormatter.ofPattern("yyyy年MM月dd日 EEEE", Locale.CHINA)),
                            "blood_pressure", inputs(f, new JsonObject(), head, day, "sbp", "dbp")), head, day, "height", "weight"),
                    "mode", Home.o("seleted", mode, "manual", manual(pd, saved == null ? null : obj(saved, "manual"), day),
                            "automatic", auto(pd, saved == null ? null : obj(saved, "automatic"), day)));
        });
        s.tasks.put("postRecordNew", r -> {
            User u = s.auth(r);
            LocalDate day = day(r.s("record_date"));
            JsonObject pd = st.data("perdia/pd.json").getAsJsonObject(), f = pd.getAsJsonObject("fields");
            JsonObject m = obj(r.p, "manual"), a = obj(r.p, "automatic"), head = obj(r.p, "head");
            if ((m == null) == (a == null) || head == null) throw new Server.Fail(1001);
            check(f, head, "height", "weight", "sbp", "dbp");
            double uf = 0;
            int count = 0;
            if (m != null) {
                for (JsonElement e : arr(m, "fluid_change_record")) {
                    check(f, e.getAsJsonObject(), "infusion_volume", "drainage_volume");
                    double in = Records.dbl(Home.s(e.getAsJsonObject(), "infusion_volume")), out = Records.dbl(Home.s(e.getAsJsonObject(), "drainage_volume"));
                    if (Double.isNaN(in) || Double.isNaN(out)) continue;
                    uf += out - in;
                    count++;
                }
                if (count == 0) throw new Server.Fail(10000, "请至少记录一次换液的灌入量和引流量");
                check(f, obj(m, "daily_total"), "urine_24h", "water_24h");
            } else {
                if (!time(a, "start_time").isBefore(time(a, "end_time"))) throw new Server.Fail(10000, "上机时间大于下机时间");
                check(f, obj(a, "daily_total"), "urine_24h", "water_24h", "total_output_volume");
                check(f, obj(a, "final_dialysate_status"), "dialysate_infusion_volume");
                for (JsonElement e : arr(a, "fluid_change_record")) check(f, e.getAsJsonObject(), "infusion_volume");
                uf = Records.dbl(Home.s(obj(a, "daily_total"), "total_output_volume"));
                if (Double.isNaN(uf)) throw new Server.Fail(10000, "请填写总超滤量");
                count = arr(a, "fluid_change_record").size();
            }
            Home.box(u, "pd_day").add(day.toString(), Home.o("mode", m != null ? "manual" : "automatic", "head", head, "manual", m, "automatic", a,
                    "count", count, "uf", uf, "time", Instant.now().getEpochSecond()));
            JsonObject t = pd.getAsJsonObject("ultrafiltration");
            return Home.o("alert_link", Home.alert("success", Home.o("title", "保存成功",
                    "desc", day + " 换液" + count + "次，超滤量" + Records.fmt(uf) + "ml",
                    "tips", Home.s(t, uf < t.get("low").getAsDouble() ? "tips_low" : "tips_ok"),
                    "button", Home.o("text", "查看记录", "link", Home.page("135", "record_date", day.toString())))));
        });
        s.tasks.put("getPdHomePreview", r -> {
            User u = s.auth(r);
            LocalDate day = day(r.s("record_date"));
            JsonObject f = st.data("perdia/pd.json").getAsJsonObject().getAsJsonObject("fields"), saved = Home.box(u, "pd_day").getAsJsonObject(day.toString());
            JsonArray list = new JsonArray();
            if (saved != null) {
                JsonObject m = obj(saved, "manual"), a = obj(saved, "automatic"), mode = m != null ? m : a;
                list.add(section("基本信息", group("", rows(f, saved.getAsJsonObject("head"), "height", "weight", "sbp", "dbp"))));
                JsonArray groups = new JsonArray(), ex = arr(mode, "fluid_change_record");
                if (a != null) groups.add(group("上下机时间", rows(f, a, "start_time", "end_time")));
                for (int i = 0; i < ex.size(); i++) groups.add(group("第 " + (ex.size() - i) + " 次", rows(f, ex.get(i).getAsJsonObject(), m != null ? MANUAL : AUTO)));
                if (a != null) {
                    JsonObject fin = obj(a, "final_dialysate_status");
                    JsonArray rows = rows(f, fin, FINAL);
                    rows.add(Home.o("left", "末袋状态", "right", "wet_peritoneum".equals(Home.s(fin, "status")) ? "湿腹" : "干腹"));
                    groups.add(group("末袋情况", rows));
                }
                list.add(section(m != null ? "手动模式" : "自动模式", groups));
                JsonArray total = rows(f, obj(mode, "daily_total"), "total_count", "urine_24h", "water_24h", "total_output_volume");
                if (m != null) total.add(Home.o("left", "总超滤量", "right", Records.fmt(saved.get("uf").getAsDouble()) + "ml"));
                list.add(section("今日汇总", group("", total)));
            }
            return Home.o("list", list, "bottom_button", Home.o("title", saved == null ? "去记录" : "修改记录", "link", Home.page("133", "record_date", day.toString())));
        });
        s.tasks.put("getComment", r -> {
            User u = s.auth(r);
            LocalDate m = monday(r.s("comment_id"));
            JsonObject c = st.data("perdia/pd.json").getAsJsonObject().getAsJsonObject("comment"), saved = Home.box(u, "pd_comment").getAsJsonObject(m.toString());
            JsonObject comment = Home.o("comment_id", m.toString(), "comment_time", label(m), "editable", saved == null), config = new JsonObject();
            for (String k : COMMENT) {
                JsonArray options = options(c, k), chosen = new JsonArray();
                for (JsonElement o : options) if (saved != null && saved.getAsJsonArray(k).contains(o.getAsJsonObject().get("value"))) chosen.add(o);
                config.add(k, Home.o("options", options));
                comment.add(k, chosen);
            }
            return Home.o("comment", comment, "config", config);
        });
        s.tasks.put("postComment", r -> {
            User u = s.auth(r);
            LocalDate m = monday(r.s("comment_id"));
            if (Home.box(u, "pd_comment").has(m.toString())) throw new Server.Fail(10000, "本周自评已提交");
            JsonObject c = st.data("perdia/pd.json").getAsJsonObject().getAsJsonObject("comment"), saved = Home.o("time", Instant.now().getEpochSecond());
            for (String k : COMMENT) {
                JsonArray chosen = arr(r.p, k), values = new JsonArray();
                options(c, k).forEach(o -> values.add(o.getAsJsonObject().get("value")));
                for (JsonElement v : chosen) if (!values.contains(v)) throw new Server.Fail(1001);
                saved.add(k, chosen);
            }
            Home.box(u, "pd_comment").add(m.toString(), saved);
            return new JsonObject();
        });
    }

    /** One week of the schedule from its Monday: each day's record count, ultrafiltration and link, and the self-assessment. */
    static JsonObject week(User u, JsonObject pd, LocalDate m, String title) {
        LocalDate today = LocalDate.now();
        JsonObject icons = pd.getAsJsonObject("icons");
        JsonArray values = new JsonArray();
        int n = 0;
        for (int i = 0; i < 7; i++) {
            LocalDate d = m.plusDays(i);
            JsonObject rec = Home.box(u, "pd_day").getAsJsonObject(d.toString());
            boolean future = d.isAfter(today);
            if (rec != null) n++;
            values.add(Home.o("day", DAYS[i], "time", d.format(DateTimeFormatter.ofPattern("MM-dd")),
                    "record_count", rec == null ? 0 : Math.min(6, rec.get("count").getAsInt()),
                    "tips", rec != null ? "超滤量 **" + Records.fmt(rec.get("uf").getAsDouble()) + "ml**" : future ? "" : "未记录",
                    "link", rec != null ? Home.page("135", "record_date", d.toString()) : future ? null : Home.page("133", "record_date", d.toString()),
                    "right_icon", future ? null : Home.s(icons, rec != null ? "view" : "edit"),
                    "background_color", rec != null ? "#F0FBF5" : future ? "#F7F7F7" : "#FFF5F5"));
        }
        boolean assessed = Home.box(u, "pd_comment").has(m.toString());
        return Home.o("title", title, "head", Home.o("title", label(m), "subtitle", "已记录" + n + "天"), "values", values,
                "weekly_summary", Home.o("start", m.toString(), "end", m.plusDays(6).toString(), "title", assessed ? "查看本周自评" : "填写本周自评",
                        "link", Home.page("66", "date", label(m), "comment_id", m.toString())));
    }

    static JsonObject manual(JsonObject pd, JsonObject m, LocalDate day) {
        JsonObject f = pd.getAsJsonObject("fields"), total = obj(m, "daily_total") == null ? new JsonObject() : obj(m, "daily_total").deepCopy();
        JsonArray values = exchanges(f, m, day, MANUAL);
        if (Home.s(total, "total_count").isEmpty()) total.addProperty("total_count", String.valueOf(values.size()));
        return Home.o("title", "手动模式", "daily_total", inputs(f, Home.o("title", "今日汇总"), total, day, "total_count", "urine_24h", "water_24h"),
                "fluid_change_record", Home.o("title", "换液记录", "max_add", pd.get("max_add"), "right_add", Home.o("title", "添加"), "values", values));
    }

    static JsonObject auto(JsonObject pd, JsonObject a, LocalDate day) {
        JsonObject f = pd.getAsJsonObject("fields"), fin = a == null ? new JsonObject() : obj(a, "final_dialysate_status");
        JsonObject status = Home.o("title", "末袋状态", "value", Home.s(fin, "status").isEmpty() ? "dry_peritoneum" : Home.s(fin, "status"),
                "dry_peritoneum", "干腹", "wet_peritoneum", "湿腹");
        return inputs(f, Home.o("title", "自动模式",
                "daily_total", inputs(f, Home.o("title", "今日汇总"), a == null ? null : obj(a, "daily_total"), day, "urine_24h", "water_24h", "total_output_volume"),
                "fluid_change_record", Home.o("title", "换液记录", "max_add", pd.get("max_add"), "right_add", Home.o("title", "添加"), "values", exchanges(f, a, day, AUTO)),
                "final_dialysate_status", inputs(f, Home.o("title", "末袋情况", "status", status), fin, day, FINAL)), a, day, "start_time", "end_time");
    }

    /** The saved exchanges (newest first, as the app lists them), or one empty exchange. */
    static JsonArray exchanges(JsonObject f, JsonObject mode, LocalDate day, String... keys) {
        JsonArray saved = mode == null ? new JsonArray() : arr(mode, "fluid_change_record"), values = new JsonArray();
        int n = Math.max(1, saved.size());
        for (int i = 0; i < n; i++) {
            values.add(inputs(f, Home.o("title", "第 " + (n - i) + " 次", "right_copy", Home.o("title", "复制"), "delete", Home.o("title", "删除")),
                    saved.isEmpty() ? null : saved.get(i).getAsJsonObject(), day, keys));
        }
        return values;
    }

    static JsonObject inputs(JsonObject f, JsonObject into, JsonObject src, LocalDate day, String... keys) {
        for (String k : keys) into.add(k, input(f, k, Home.s(src, k), day));
        return into;
    }

    /** One field (InputInfo): its value, range and range tips, and the dialog route that edits it. */
    static JsonObject input(JsonObject f, String key, String value, LocalDate day) {
        JsonObject d = f.getAsJsonObject(key);
        String title = Home.s(d, "title"), dialog = Home.s(d, "dialog");
        JsonObject in = Home.o("title", title, "unit", Home.s(d, "unit"), "value", value, "minValue", d.get("min"), "maxValue", d.get("max"),
                "placeholder", d.has("placeholder") ? Home.s(d, "placeholder") : dialog.isEmpty() ? "" : "请选择", "min_tips", d.get("min_tips"), "max_tips", d.get("max_tips"));
        long start = day.atStartOfDay(Home.ZONE).toEpochSecond();
        JsonObject p = switch (dialog) {
            case "ruler", "time" -> Home.o("title", title, "unit", Home.s(d, "unit"), "minValue", Home.s(d, "min"), "maxValue", Home.s(d, "max"),
                    "defaultValue", value.isEmpty() ? Home.s(d, "default") : value, "decimalPrecision", Home.s(d, "precision"), "unitInterval", "1");
            case "wheel" -> Home.o("title", title, "values", d.get("values"));
            case "duration" -> d;
            case "datetime" -> Home.o("title", title, "min_time", start - 86400, "max_time", start + 2 * 86400 - 60, "default_time",
                    value.isEmpty() ? start + (key.equals("end_time") ? 30 : 20) * 3600 : LocalDateTime.parse(value, TIME).atZone(Home.ZONE).toEpochSecond());
            default -> null;
        };
        if (p != null) in.addProperty("link", Home.alert(dialog, p));
        return in;
    }

    /** Refuses a filled-in number outside its field's range. */
    static void check(JsonObject f, JsonObject src, String... keys) {
        for (String k : keys) {
            String v = Home.s(src, k);
            if (v.isBlank()) continue;
            JsonObject d = f.getAsJsonObject(k);
            double x = Records.dbl(v);
            if (Double.isNaN(x) || x < d.get("min").getAsDouble() || x > d.get("max").getAsDouble()) {
                throw new Server.Fail(10000, Home.s(d, "title") + "输入范围:" + Home.s(d, "min") + "~" + Home.s(d, "max") + " " + Home.s(d, "unit"));
            }
        }
    }

    static JsonArray rows(JsonObject f, JsonObject src, String... keys) {
        JsonArray rows = new JsonArray();
        for (String k : keys) {
            if (!Home.s(src, k).isBlank()) rows.add(Home.o("left", Home.s(f.getAsJsonObject(k), "title"), "right", Home.s(src, k) + Home.s(f.getAsJsonObject(k), "unit")));
        }
        return rows;
    }

    static JsonObject section(String title, JsonElement groups) {
        return Home.o("title", title, "group", groups.isJsonArray() ? groups : wrap(groups));
    }

    static JsonArray wrap(JsonElement e) {
        JsonArray a = new JsonArray();
        a.add(e);
        return a;
    }

    static JsonObject group(String desc, JsonArray values) { return Home.o("desc", desc.isEmpty() ? null : desc, "values", values); }

    static JsonArray options(JsonObject c, String key) {
        JsonArray options = new JsonArray();
        List<JsonElement> labels = c.getAsJsonArray(key).asList();
        for (int i = 0; i < labels.size(); i++) options.add(Home.o("label", labels.get(i).getAsString(), "value", String.valueOf(i + 1)));
        return options;
    }

    static String label(LocalDate m) {
        DateTimeFormatter md = DateTimeFormatter.ofPattern("MM月dd日");
        return m.format(md) + "-" + m.plusDays(6).format(md);
    }

    /** A diary day: a date not after today. */
    static LocalDate day(String date) {
        LocalDate d = Records.day(date);
        if (d.isAfter(LocalDate.now())) throw new Server.Fail(10000, "不能记录未来的日期");
        return d;
    }

    /** A self-assessment week: its Monday, not after today. */
    static LocalDate monday(String id) {
        LocalDate m = Records.day(id);
        if (m.getDayOfWeek() != DayOfWeek.MONDAY || m.isAfter(LocalDate.now())) throw new Server.Fail(1500);
        return m;
    }

    static LocalDateTime time(JsonObject a, String key) {
        try {
            return LocalDateTime.parse(Home.s(a, key), TIME);
        } catch (Exception e) {
            throw new Server.Fail(10000, "请选择上机时间和下机时间");
        }
    }

    static JsonObject obj(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    static JsonArray arr(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }
}

// Health records of the local backend stand-in: postUserHealthData takes the zipped info.json of
// each data_code (with the photos of a medication), checks its values against configure.json's
// physiology ranges, keeps it for the user (records "health") and answers the saved-record dialog
// with the verdict (and a home notice when out of range); the day's diet and its deletion; the
// doctor's prescriptions with daily check-in (records "checkin") and the medication history.
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.ByteArrayInputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Instant;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import static java.nio.charset.StandardCharsets.UTF_8;

class Records {
    static final Map<String, String> MEALS = Map.of("早餐", "breakfast", "午餐", "lunch", "晚餐", "dinner", "加餐", "extra_meal");
    static final int PAGE = 10;

    static void register(Server s) {
        Store st = s.store;
        s.tasks.put("postUserHealthData", r -> {
            User u = s.auth(r);
            String code = r.s("data_code");
            JsonObject def = st.data("home/home.json").getAsJsonObject().getAsJsonObject("records").getAsJsonObject(code);
            Server.Part part = r.files.get(code);
            if (def == null || part == null) throw new Server.Fail(1400);
            JsonObject info = null;
            Map<String, byte[]> attached = new LinkedHashMap<>();
            try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(part.bytes()))) {
                for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                    String name = Paths.get(e.getName()).getFileName().toString().replaceAll("[^\\w.-]", "_");
                    if (e.isDirectory()) continue;
                    if (name.equals("info.json")) info = JsonParser.parseString(new String(zip.readAllBytes(), UTF_8)).getAsJsonObject();
                    else attached.put(name, zip.readAllBytes());
                }
            }
            if (info == null || !code.equals(Home.s(info, "data_code")) || !info.has("data")) throw new Server.Fail(1400);
            JsonObject data = info.getAsJsonObject("data");
            double at = dbl(Home.s(data, "record_time"));
            if (Double.isNaN(at)) at = dbl(Home.s(info, "create_time"));
            long now = Instant.now().getEpochSecond(), time = Double.isNaN(at) ? now : (long) at;
            if (time > now + 60) throw new Server.Fail(10000, "记录时间不能晚于当前时间");
            JsonObject rec = Home.o("id", Store.random().substring(0, 12), "code", code, "time", time, "data", data, "files", new JsonArray());
            judge(st, u, code, data, rec, Home.s(def, "label"));
            Path dir = Files.createDirectories(st.run.resolve("files/health"));
            for (Map.Entry<String, byte[]> f : attached.entrySet()) {
                String file = u.userid + "-" + System.currentTimeMillis() + "-" + f.getKey();
                Files.write(dir.resolve(file), f.getValue());
                rec.getAsJsonArray("files").add("https://" + r.host + "/files/health/" + file);
            }
            list(u).add(rec);
            String level = Home.s(rec, "level"), label = Home.s(def, "label"), text = label + " " + Home.s(rec, "text");
            String subtitle = level.equals("正常") ? text + "，处于正常范围，请继续保持！"
                    : level.startsWith("偏") ? text + "，" + level + "，请注意休息，遵医嘱调整。" : level.isEmpty() ? "已记录" + text : text + "，" + level;
            JsonObject set = Home.box(u, "system");
            if (level.startsWith("偏") && (!set.has("abnormal") || set.get("abnormal").getAsBoolean())) {
                ImServer.notice(u.im_user_id, "您刚记录的" + text + "，" + level + "，请留意并咨询医生", Home.page("93"));
            }
            JsonObject ad = null;
            for (JsonElement e : st.data("home/home.json").getAsJsonObject().getAsJsonArray("record_ads")) {
                if (ad == null && e.getAsJsonObject().remove("codes").getAsJsonArray().contains(new JsonPrimitive(code))) ad = e.getAsJsonObject();
            }
            return Home.o("title", "记录成功", "subtitle", subtitle, "detail", Home.link(def), "ad", ad);
        });
        s.tasks.put("getUserDietData", r -> {
            User u = s.auth(r);
            LocalDate day = day(r.s("date"));
            JsonObject diet = new JsonObject(), h = st.data("home/home.json").getAsJsonObject().getAsJsonObject("diet_advice");
            MEALS.values().forEach(m -> diet.add(m, new JsonArray()));
            double total = 0;
            for (JsonObject e : recs(u, "diet")) {
                if (!Home.day(e.get("time").getAsLong()).equals(day)) continue;
                JsonObject d = e.getAsJsonObject("data");
                total += dbl(Home.s(d, "amount"));
                diet.getAsJsonArray(MEALS.get(Home.s(d, "meal_of_the_day"))).add(Home.o("meal_of_the_day", Home.s(d, "meal_of_the_day"),
                        "record_id", Home.s(e, "id"), "food_id", Home.s(d, "food_id"), "food", Home.s(d, "food"), "amount", Math.round(dbl(Home.s(d, "amount")))));
            }
            long foods = diet.entrySet().stream().mapToInt(e -> e.getValue().getAsJsonArray().size()).sum();
            diet.addProperty("nutrition_mgnt_desc", "当日已记录" + foods + "种食物，共" + fmt(total) + "克。" + Home.s(h, "desc"));
            diet.add("user_nutrient_advice", h.get("advice"));
            return diet;
        });
        s.tasks.put("delUserDietData", r -> {
            User u = s.auth(r);
            LocalDate day = day(r.s("date"));
            for (JsonObject e : recs(u, "diet")) {
                JsonObject d = e.getAsJsonObject("data");
                if (Home.day(e.get("time").getAsLong()).equals(day) && Home.s(d, "food_id").equals(r.s("food_id"))
                        && Home.s(d, "meal_of_the_day").equals(r.s("meal_of_the_day"))) {
                    list(u).remove(e);
                    return new JsonObject();
                }
            }
            throw new Server.Fail(1500);
        });
        s.tasks.put("getMedicationMgntDetail", r -> {
            User u = s.auth(r);
            JsonArray prescription = new JsonArray(), other = new JsonArray(), follow = new JsonArray();
            List<JsonObject> today = checkins(u, LocalDate.now());
            for (JsonElement e : prescriptions(st)) {
                JsonObject p = e.getAsJsonObject();
                JsonObject in = today.stream().filter(c -> Home.s(c, "id").equals(Home.s(p, "prescription_id"))).findFirst().orElse(null);
                prescription.add(Home.o("prescription_id", Home.s(p, "prescription_id"), "medicine", Home.s(p, "medicine"), "usage", Home.s(p, "usage"),
                        "check_in", in == null ? "0" : "1", "record_time", in == null ? "今日未打卡" : "今日已打卡 " + Home.date(in.get("time").getAsLong(), "HH:mm")));
            }
            for (JsonObject e : recs(u, "other_med")) {
                JsonObject d = e.getAsJsonObject("data");
                if (!Double.isNaN(dbl(Home.s(d, "end_date"))) && Home.day((long) dbl(Home.s(d, "end_date"))).isBefore(LocalDate.now())) continue;
                other.add(Home.o("prescription_id", Home.s(e, "id"), "check_in", "1", "medicine", Home.s(d, "medicine"),
                        "usage", Home.s(d, "usage") + "，每" + Home.s(d, "day_every") + "天" + Home.s(d, "day_freq") + "次，每次" + Home.s(d, "take_medicine_dose") + Home.s(d, "dose_unit"),
                        "record_time", "用药时间：" + period(d)));
            }
            for (JsonObject e : recs(u, "fp_after_med")) {
                JsonObject d = e.getAsJsonObject("data");
                follow.add(Home.o("symptom", symptoms(d), "state", Home.s(d, "symptom_type") + " " + Home.s(d, "duration"),
                        "record_time", Home.date(e.get("time").getAsLong(), "yyyy/MM/dd HH:mm")));
            }
            return Home.o("prescription", prescription, "other_medication", other, "fp_after_medication", follow);
        });
        s.tasks.put("prescriptionCheckIn", r -> {
            User u = s.auth(r);
            if (prescription(st, r.s("prescription_id")) == null) throw new Server.Fail(1500);
            for (JsonObject c : checkins(u, LocalDate.now())) {
                if (Home.s(c, "id").equals(r.s("prescription_id"))) throw new Server.Fail(10000, "今日已打卡");
            }
            Home.list(u, "checkin").add(Home.o("id", r.s("prescription_id"), "time", Instant.now().getEpochSecond()));
            return new JsonObject();
        });
        s.tasks.put("getUserLtDocAdviceData", r -> {
            User u = s.auth(r);
            LocalDate start = day(r.s("start_date")), end = day(r.s("end_date"));
            int page = Math.max(1, (int) dbl(r.s("page")));
            int all = prescriptions(st).size();
            List<JsonObject> items = new ArrayList<>();
            int taken = 0, others = 0;
            for (JsonElement e : Home.list(u, "checkin")) {
                JsonObject c = e.getAsJsonObject(), p = prescription(st, Home.s(c, "id"));
                items.add(Home.o("tag", "doc_adv", "medicine", Home.s(p, "medicine"), "take_medicine_dose", Home.s(p, "dose"), "take_medicine_time", Home.s(c, "time")));
            }
            for (JsonObject e : recs(u, "other_med")) {
                JsonObject d = e.getAsJsonObject("data");
                items.add(Home.o("tag", "other_med", "medicine", Home.s(d, "medicine"), "take_medicine_dose", Home.s(d, "take_medicine_dose") + Home.s(d, "dose_unit"),
                        "usage", Home.s(d, "usage"), "frequency_type", Home.s(d, "frequency_type"), "start_date", period(d).split("~")[0],
                        "end_date", period(d).split("~")[1], "create_time", Home.s(e, "time")));
            }
            for (JsonObject e : recs(u, "fp_after_med")) {
                items.add(Home.o("tag", "fp_after_med", "symptom", symptoms(e.getAsJsonObject("data")), "occurrence_time", Home.s(e, "time")));
            }
            items.sort(Comparator.comparingLong(Records::itemTime).reversed());
            JsonObject last = items.stream().filter(e -> !Home.s(e, "tag").equals("fp_after_med")).findFirst().orElse(null);
            items.removeIf(e -> Home.day(itemTime(e)).isBefore(start) || Home.day(itemTime(e)).isAfter(end));
            for (JsonObject e : items) {
                if (Home.s(e, "tag").equals("doc_adv")) taken++;
                if (Home.s(e, "tag").equals("other_med")) others++;
            }
            LocalDate reg = LocalDate.parse(u.reg_time.substring(0, 10)), from = start.isBefore(reg) ? reg : start;
            long due = Math.max(1, ChronoUnit.DAYS.between(from, end) + 1) * all;
            JsonArray detail = new JsonArray();
            items.stream().skip((long) (page - 1) * PAGE).limit(PAGE).forEach(detail::add);
            return Home.o("doc_adv_punctuality", Math.min(100, taken * 100 / due) + "%", "other_adv_times", others + "次", "medicine_detail", detail,
                    "last_medicine", last == null ? null : Home.o("medicine", Home.s(last, "medicine"), "take_medicine_dose", Home.s(last, "take_medicine_dose"),
                            "take_medicine_time", itemTime(last)));
        });
    }

    /**
     * Checks the record's values (numbers within the ruler range of configure.json) and sets on rec
     * its shown text, its level against the normal range ("偏低", "正常", "偏高" or a DAS28 grade) and
     * the numbers the charts draw.
     */
    static void judge(Store st, User u, String code, JsonObject d, JsonObject rec, String label) throws Exception {
        JsonObject ranges = st.data("configure.json").getAsJsonObject().getAsJsonObject("physiology_range");
        String text, level = "";
        List<Double> values = new ArrayList<>();
        switch (code) {
            case "glucose" -> {
                String key = switch (Home.s(d, "time_type")) { case "餐前" -> "before_glucose"; case "餐后" -> "after_glucose"; default -> "random_glucose"; };
                values.add(num(d, "value", ranges.getAsJsonObject(key), label));
                text = Home.s(d, "time_type") + " " + fmt(values.get(0)) + " mmol/L";
                level = level(ranges.getAsJsonObject(key), values.get(0));
            }
            case "bp" -> {
                values.add(num(d, "sbp", ranges.getAsJsonObject("sbp"), "收缩压"));
                values.add(num(d, "dbp", ranges.getAsJsonObject("dbp"), "舒张压"));
                text = fmt(values.get(0)) + "/" + fmt(values.get(1)) + " mmHg";
                String a = level(ranges.getAsJsonObject("sbp"), values.get(0)), b = level(ranges.getAsJsonObject("dbp"), values.get(1));
                level = a.equals("正常") ? b : a;
            }
            case "bmi" -> {
                double h = num(d, "height", ranges.getAsJsonObject("height"), "身高"), w = num(d, "weight", ranges.getAsJsonObject("weight"), "体重");
                double bmi = Math.round(w / (h * h / 10000) * 100) / 100.0;
                d.addProperty("bmi", fmt(bmi));
                values.add(w);
                values.add(bmi);
                text = fmt(bmi) + "（体重" + fmt(w) + "kg）";
                level = level(ranges.getAsJsonObject("bmi"), bmi);
            }
            case "heart_rate", "pulse", "respiration_rate", "temperature", "urine", "waist_circ" -> {
                String key = !code.equals("waist_circ") ? code : "女".equals(u.gender) ? "female_waist_circ" : "male_waist_circ";
                JsonObject def = st.data("home/home.json").getAsJsonObject().getAsJsonObject("records").getAsJsonObject(code);
                values.add(num(d, "value", ranges.getAsJsonObject(key), label));
                text = fmt(values.get(0)) + " " + Home.s(def, "unit");
                level = level(ranges.getAsJsonObject(key), values.get(0));
            }
            case "med_test" -> {
                for (String k : d.keySet()) {
                    if (!k.startsWith("medtest_") || Home.s(d, k).isBlank()) continue;
                    if (Double.isNaN(dbl(Home.s(d, k)))) throw new Server.Fail(10000, "化验指标请填写数字");
                    values.add(dbl(Home.s(d, k)));
                }
                if (values.isEmpty()) throw new Server.Fail(10000, "请至少填写一项化验指标");
                text = values.size() + "项";
            }
            case "sport" -> {
                JsonArray types = d.has("sport_type") ? d.getAsJsonArray("sport_type") : new JsonArray();
                if (types.isEmpty() || need(d, "sport_time").isEmpty()) throw new Server.Fail(10000, "请选择运动方式和时长");
                text = types.get(0).getAsString() + " " + Home.s(d, "sport_time");
            }
            case "other_med" -> {
                double start = dbl(need(d, "start_date")), end = dbl(need(d, "end_date"));
                if (start > end) throw new Server.Fail(10000, "开始时间不能大于结束时间！");
                text = need(d, "medicine") + " " + need(d, "take_medicine_dose") + Home.s(d, "dose_unit");
            }
            case "fp_after_med" -> {
                text = symptoms(d);
                if (text.isEmpty()) throw new Server.Fail(10000, "请记录数据后保存");
                need(d, "symptom_type");
            }
            case "diet" -> {
                need(d, "meal_of_the_day");
                if (!MEALS.containsKey(Home.s(d, "meal_of_the_day"))) throw new Server.Fail(1001);
                double g = dbl(Home.s(d, "amount"));
                if (!(g > 0)) throw new Server.Fail(10000, "请填写食物用量");
                text = need(d, "food") + " " + fmt(g) + "克";
            }
            case "joint" -> {
                double esr = dbl(Home.s(d, "esr_value")), gh = dbl(Home.s(d, "gh_scores"));
                if (!(esr > 0 && esr <= 150)) throw new Server.Fail(10000, "请填写正确的血沉检查结果");
                if (!(gh >= 0 && gh <= 100)) throw new Server.Fail(1001);
                int tender = count(d, "pain_ids"), swollen = count(d, "swell_ids");
                double das = Math.round((0.56 * Math.sqrt(tender) + 0.28 * Math.sqrt(swollen) + 0.70 * Math.log(esr) + 0.014 * gh) * 100) / 100.0;
                values.addAll(List.of(das, (double) tender, (double) swollen, esr, gh));
                text = fmt(das) + "分";
                level = das < 2.6 ? "疾病缓解" : das <= 3.2 ? "低疾病活动度" : das <= 5.1 ? "中疾病活动度" : "高疾病活动度";
            }
            default -> throw new Server.Fail(1400);
        }
        JsonArray v = new JsonArray();
        values.forEach(v::add);
        rec.add("values", v);
        rec.addProperty("text", text);
        rec.addProperty("level", level);
    }

    /** The number under key, refused when missing or outside the ruler range. */
    static double num(JsonObject d, String key, JsonObject range, String label) {
        double v = dbl(Home.s(d, key));
        if (Double.isNaN(v)) throw new Server.Fail(10000, "请选择" + label);
        if (v < dbl(Home.s(range, "min_value")) || v > dbl(Home.s(range, "max_value"))) {
            throw new Server.Fail(10000, label + "超出范围（" + Home.s(range, "min_value") + "~" + Home.s(range, "max_value") + "）");
        }
        return v;
    }

    static String level(JsonObject range, double v) {
        JsonObject n = range.getAsJsonObject("nomal_rang");
        if (n == null) return "";
        return v < dbl(Home.s(n, "min_value")) ? "偏低" : v > dbl(Home.s(n, "max_value")) ? "偏高" : "正常";
    }

    static String need(JsonObject d, String key) {
        if (Home.s(d, key).isBlank()) throw new Server.Fail(10000, "请填写完整后保存");
        return Home.s(d, key);
    }

    static int count(JsonObject d, String key) {
        JsonArray a = d.getAsJsonArray(key);
        if (a == null || a.size() != 28) throw new Server.Fail(1001);
        int n = 0;
        for (JsonElement e : a) if (e.getAsBoolean()) n++;
        return n;
    }

    static String symptoms(JsonObject d) {
        List<String> all = new ArrayList<>();
        if (d.has("symptom") && d.get("symptom").isJsonArray()) d.getAsJsonArray("symptom").forEach(e -> all.add(e.getAsString()));
        if (!Home.s(d, "other_symptom").isBlank()) all.add(Home.s(d, "other_symptom"));
        return String.join("、", all);
    }

    static String period(JsonObject d) {
        return Home.date((long) dbl(Home.s(d, "start_date")), "yyyy/MM/dd") + "~" + Home.date((long) dbl(Home.s(d, "end_date")), "yyyy/MM/dd");
    }

    static long itemTime(JsonObject e) {
        for (String k : List.of("take_medicine_time", "create_time", "occurrence_time")) if (e.has(k)) return e.get(k).getAsLong();
        return 0;
    }

    static JsonArray prescriptions(Store st) throws Exception {
        return st.data("home/medical.json").getAsJsonObject().getAsJsonArray("prescriptions");
    }

    static JsonObject prescription(Store st, String id) throws Exception {
        for (JsonElement e : prescriptions(st)) if (Home.s(e.getAsJsonObject(), "prescription_id").equals(id)) return e.getAsJsonObject();
        return null;
    }

    /** The user's prescription check-ins of a day. */
    static List<JsonObject> checkins(User u, LocalDate day) {
        List<JsonObject> in = new ArrayList<>();
        for (JsonElement e : Home.list(u, "checkin")) if (Home.day(e.getAsJsonObject().get("time").getAsLong()).equals(day)) in.add(e.getAsJsonObject());
        return in;
    }

    static JsonArray list(User u) { return Home.list(u, "health"); }

    /** The user's records of a data_code, newest first. */
    static List<JsonObject> recs(User u, String code) {
        List<JsonObject> recs = new ArrayList<>();
        for (JsonElement e : list(u)) if (Home.s(e.getAsJsonObject(), "code").equals(code)) recs.add(e.getAsJsonObject());
        recs.sort(Comparator.comparingLong((JsonObject e) -> e.get("time").getAsLong()).reversed());
        return recs;
    }

    static LocalDate day(String date) {
        try {
            return LocalDate.parse(date);
        } catch (Exception e) {
            throw new Server.Fail(1001);
        }
    }

    static double dbl(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (Exception e) {
            return Double.NaN;
        }
    }

    static String fmt(double v) { return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(Math.round(v * 100) / 100.0); }
}

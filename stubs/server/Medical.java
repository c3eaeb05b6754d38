// Medical content of the local backend stand-in, from data/home/medical.json and surveys.json: the
// diagnosis of the user's CKD stage and its keywords with their explanations and education files
// (Education's catalogue), the doctor's current advice, the medical team (the user's doctor, nurse
// and nutritionist), and the health questionnaires: one per period of each type since registration,
// filled in on the web page static/home/survey.html, whose answers (records "survey") give the
// progress, score and result; the personal medical information page (static/home/medical.html).
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;

import static java.nio.charset.StandardCharsets.UTF_8;

class Medical {
    static void register(Server s) {
        Store st = s.store;
        s.tasks.put("getUserMedicalKeywordsPage", r -> {
            User u = s.auth(r);
            JsonObject m = st.data("home/medical.json").getAsJsonObject(), diag = diagnosis(m, u);
            JsonArray keywords = new JsonArray();
            for (JsonElement k : diag.getAsJsonArray("keywords")) {
                JsonObject w = m.getAsJsonObject("keywords").getAsJsonObject(k.getAsString());
                keywords.add(Home.o("title", Home.s(w, "title"), "subtitle", Home.s(w, "subtitle"), "link", explainLink(k.getAsString(), w)));
            }
            return Home.o("diagnosis", Home.s(diag, "text"), "keywords", keywords);
        });
        s.tasks.put("getUserMedicalKeywordsData", r -> {
            User u = s.auth(r);
            JsonObject m = st.data("home/medical.json").getAsJsonObject(), w = m.getAsJsonObject("keywords").getAsJsonObject(r.s("id"));
            if (w == null) throw new Server.Fail(1500);
            return Home.o("title", Home.s(w, "title"), "subtitle", Home.s(w, "explain"), "edu", edu(st, r, u, w.getAsJsonArray("edu")));
        });
        s.tasks.put("getUserNowLtDocAdviceData", r -> {
            User u = s.auth(r);
            JsonObject m = st.data("home/medical.json").getAsJsonObject(), a = m.getAsJsonObject("advice");
            JsonArray drugs = new JsonArray();
            for (JsonElement e : m.getAsJsonArray("prescriptions")) {
                JsonObject p = e.getAsJsonObject();
                drugs.add(Home.o("title", Home.s(p, "medicine"), "frequency", Home.s(p, "usage"), "startTime", u.reg_time.substring(0, 10), "endTime", "长期"));
            }
            return Home.o("leftLink", Home.page("69"), "rightLink", Home.page("18", "conversation_id", ImServer.convId(u, "doctor")),
                    "advice", Home.o("tips", Home.o("title", Home.s(a, "title"), "subtitle", Home.s(a, "subtitle")), "drugs", drugs),
                    "edu", edu(st, r, u, a.getAsJsonArray("edu")));
        });
        s.tasks.put("getCKDUserMedicalTeamProfiles", r -> {
            User u = s.auth(r);
            JsonObject team = st.data("home/medical.json").getAsJsonObject().getAsJsonObject("team");
            JsonArray members = new JsonArray();
            for (String name : new String[]{u.doctor, u.nurse, u.nutritionist}) {
                JsonObject p = team.getAsJsonObject("profiles").getAsJsonObject(name);
                if (p == null) continue;
                String avatar = st.users.values().stream().filter(a -> a.name.equals(name) && !a.avatar_url.isEmpty()).map(a -> a.avatar_url)
                        .findFirst().orElse("https://www.service-api.example/static/home/avatar.png");
                members.add(Home.merge(Home.o("name", name, "avatar_url", avatar), p));
            }
            return Home.o("title", Home.s(team, "title"), "medical_team", Home.s(team, "medical_team"), "members", members);
        });
        s.tasks.put("getHealthSurveyPage", r -> {
            User u = s.auth(r);
            JsonArray unfinished = new JsonArray(), history = new JsonArray();
            for (JsonElement e : st.data("home/surveys.json").getAsJsonArray()) {
                JsonObject t = e.getAsJsonObject();
                for (int k = period(u, t); k >= 0; k--) {
                    String id = Home.s(t, "code") + "-" + k, url = url(r.host, u, id);
                    JsonObject a = Home.box(u, "survey").getAsJsonObject(id);
                    JsonObject item = Home.o("title", Home.s(t, "title"), "icon", Home.s(t, "icon"), "link", url, "new", url + "&new=1", "continue", url);
                    if (a != null && a.get("finished").getAsBoolean()) {
                        history.add(Home.merge(item, Home.o("last", Home.date(a.get("time").getAsLong(), "yyyy-MM-dd"), "result", Home.s(a, "result"), "progress", "")));
                    } else if (k == period(u, t)) {
                        unfinished.add(Home.merge(item, Home.o("progress", String.valueOf(progress(t, a)), "last", "", "result", "")));
                    }
                }
            }
            return Home.o("unfinished", unfinished, "history", history);
        });
        s.tasks.put("getSurveyList", r -> {
            User u = s.auth(r);
            JsonObject t = type(st, r.s("type_code"));
            if (t == null) throw new Server.Fail(1500);
            JsonArray list = new JsonArray();
            LocalDate reg = LocalDate.parse(u.reg_time.substring(0, 10));
            for (int k = period(u, t); k >= 0; k--) {
                String id = Home.s(t, "code") + "-" + k;
                JsonObject a = Home.box(u, "survey").getAsJsonObject(id);
                boolean done = a != null && a.get("finished").getAsBoolean();
                long plan = reg.plusDays((long) k * t.get("period").getAsInt()).atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
                list.add(Home.o("servey_id", id, "title", Home.s(t, "title") + "（第" + (k + 1) + "期）", "web_url", url(r.host, u, id),
                        "is_finished", done ? "1" : "0", "plan_date", String.valueOf(plan), "finished_time", done ? Home.s(a, "time") : ""));
            }
            return list;
        });
        // The personal medical information page's data (static/home/medical.html): diagnosis and medication, or the visit plan.
        s.routes.put("/medical/info", r -> {
            User u = owner(st, r.query.get("key"));
            JsonObject m = st.data("home/medical.json").getAsJsonObject();
            JsonArray items = new JsonArray();
            if ("plan".equals(r.query.get("part"))) {
                LocalDate reg = LocalDate.parse(u.reg_time.substring(0, 10));
                for (JsonElement e : st.data("home/home.json").getAsJsonObject().getAsJsonObject("visits").getAsJsonArray("plan")) {
                    items.add(Home.o("title", reg.plusDays(e.getAsJsonObject().get("days").getAsLong()).toString(), "text", Home.s(e.getAsJsonObject(), "title")));
                }
                return Home.o("title", "健康管理计划", "items", items).toString();
            }
            items.add(Home.o("title", "诊断", "text", Home.s(diagnosis(m, u), "text")));
            for (JsonElement e : m.getAsJsonArray("prescriptions")) items.add(Home.o("title", Home.s(e.getAsJsonObject(), "medicine"), "text", Home.s(e.getAsJsonObject(), "usage")));
            items.add(Home.o("title", "医生建议", "text", Home.s(m.getAsJsonObject("advice"), "subtitle")));
            return Home.o("title", "我的病历", "items", items).toString();
        });
        // The questionnaire page's own calls (plain JSON): the form with the answers so far, and saving them.
        s.routes.put("/survey/form", r -> {
            User u = owner(st, r.query.get("key"));
            String id = r.query.getOrDefault("id", "");
            JsonObject t = type(st, id.replaceAll("-\\d+$", "")), a = Home.box(u, "survey").getAsJsonObject(id);
            if (t == null) return "{\"error\":\"问卷不存在\"}";
            if ("1".equals(r.query.get("new")) && a != null && !a.get("finished").getAsBoolean()) Home.box(u, "survey").remove(id);
            return form(t, Home.box(u, "survey").getAsJsonObject(id)).toString();
        });
        s.routes.put("/survey/save", r -> {
            JsonObject p = JsonParser.parseString(new String(r.body, UTF_8)).getAsJsonObject();
            User u = owner(st, Home.s(p, "key"));
            String id = Home.s(p, "id");
            JsonObject t = type(st, id.replaceAll("-\\d+$", "")), old = Home.box(u, "survey").getAsJsonObject(id);
            if (t == null || !id.matches(".+-\\d+") || Integer.parseInt(id.replaceAll(".*-", "")) > period(u, t)) return "{\"error\":\"问卷不存在\"}";
            if (old != null && old.get("finished").getAsBoolean()) return "{\"error\":\"问卷已提交\"}";
            JsonArray answers = new JsonArray();
            int n = t.getAsJsonArray("questions").size(), score = 0, answered = 0;
            for (int i = 0; i < n; i++) {
                JsonElement e = i < p.getAsJsonArray("answers").size() ? p.getAsJsonArray("answers").get(i) : JsonNull.INSTANCE;
                int options = t.getAsJsonArray("questions").get(i).getAsJsonObject().getAsJsonArray("options").size();
                boolean ok = e.isJsonPrimitive() && e.getAsInt() >= 0 && e.getAsInt() < options;
                answers.add(ok ? e : JsonNull.INSTANCE);
                if (ok) {
                    answered++;
                    score += e.getAsInt();
                }
            }
            boolean finished = p.get("finished").getAsBoolean();
            if (finished && answered < n) return "{\"error\":\"请回答全部问题后提交\"}";
            String result = "";
            for (JsonElement e : t.getAsJsonArray("results")) if (score >= e.getAsJsonObject().get("min").getAsInt()) result = Home.s(e.getAsJsonObject(), "text");
            JsonObject a = Home.o("answers", answers, "finished", finished, "time", java.time.Instant.now().getEpochSecond(),
                    "result", finished ? "得分" + score + "，" + result : "");
            Home.box(u, "survey").add(id, a);
            return form(t, a).toString();
        });
    }

    /** The archive's diagnosis card: the diagnosis and its keyword labels. */
    static JsonObject illness(JsonObject m, User u) {
        JsonObject diag = diagnosis(m, u);
        JsonArray labels = new JsonArray();
        for (JsonElement k : diag.getAsJsonArray("keywords")) {
            JsonObject w = m.getAsJsonObject("keywords").getAsJsonObject(k.getAsString());
            labels.add(Home.o("label", Home.s(w, "title"), "background", Home.s(w, "background"), "link", explainLink(k.getAsString(), w)));
        }
        return Home.o("title", Home.s(m.getAsJsonObject("diagnosis"), "title"), "link", Home.page("91"), "diagnosis", Home.s(diag, "text"), "illnessLabels", labels);
    }

    /** The home card of the first questionnaire of this period not yet finished, or null. */
    static JsonObject questionnaire(Store st, User u, String host) throws Exception {
        for (JsonElement e : st.data("home/surveys.json").getAsJsonArray()) {
            JsonObject t = e.getAsJsonObject(), a = Home.box(u, "survey").getAsJsonObject(Home.s(t, "code") + "-" + period(u, t));
            if (a != null && a.get("finished").getAsBoolean()) continue;
            LocalDate due = LocalDate.parse(u.reg_time.substring(0, 10)).plusDays((long) (period(u, t) + 1) * t.get("period").getAsInt() - 1);
            return Home.o("tips", a == null ? "待填写" : "已完成" + progress(t, a) + "%", "title", Home.s(t, "title"),
                    "subtitle", "请于" + due + "前完成", "link", Home.page("94"));
        }
        return null;
    }

    static JsonObject diagnosis(JsonObject m, User u) {
        JsonObject by = m.getAsJsonObject("diagnosis").getAsJsonObject("by_stage");
        return by.has(u.ckd_stage) ? by.getAsJsonObject(u.ckd_stage) : by.getAsJsonObject("");
    }

    /** The personal medical information page (app page 31): the user's profile and its two web pages. */
    static String infoLink(User u, String host) {
        String page = "https://" + host + "/static/home/medical.html?key=" + u.open_id;
        return Home.page("31", "name", u.name, "age", u.age, "gender", u.gender, "doctor", u.doctor, "web_url", page, "health_mgnt_plan", page + "&part=plan");
    }

    static String explainLink(String code, JsonObject w) { return Home.page("92", "code", code, "navigationbar_title", Home.s(w, "title")); }

    /** These files of the education catalogue (Education, data/edu/edu.json). */
    static JsonArray edu(Store st, Server.Req r, User u, JsonArray ids) throws Exception {
        JsonObject edu = st.data("edu/edu.json").getAsJsonObject();
        JsonArray files = new JsonArray();
        for (JsonElement id : ids) files.add(Education.file(st, r, u, Education.find(edu, id.getAsString())));
        return files;
    }

    static JsonObject type(Store st, String code) throws Exception {
        for (JsonElement e : st.data("home/surveys.json").getAsJsonArray()) if (Home.s(e.getAsJsonObject(), "code").equals(code)) return e.getAsJsonObject();
        return null;
    }

    /** The number of the current period of a questionnaire type, counted from the registration day. */
    static int period(User u, JsonObject t) {
        return (int) (ChronoUnit.DAYS.between(LocalDate.parse(u.reg_time.substring(0, 10)), LocalDate.now()) / t.get("period").getAsInt());
    }

    static int progress(JsonObject t, JsonObject a) {
        if (a == null) return 0;
        int n = 0;
        for (JsonElement e : a.getAsJsonArray("answers")) if (!e.isJsonNull()) n++;
        return n * 100 / t.getAsJsonArray("questions").size();
    }

    static JsonObject form(JsonObject t, JsonObject a) {
        return Home.o("title", Home.s(t, "title"), "questions", t.get("questions"), "answers", a == null ? new JsonArray() : a.get("answers"),
                "finished", a != null && a.get("finished").getAsBoolean(), "result", a == null ? "" : Home.s(a, "result").replaceAll("\\{#\\w+&(.*?)}", "$1"));
    }

    /** The questionnaire page of one period, for the user whose open_id is its key. */
    static String url(String host, User u, String id) { return "https://" + host + "/static/home/survey.html?id=" + id + "&key=" + u.open_id; }

    static User owner(Store st, String key) {
        return st.users.values().stream().filter(u -> u.open_id.equals(key)).findFirst().orElseThrow(() -> new Server.Fail(1000));
    }
}

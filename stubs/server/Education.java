// Health-education and FAQ tasks of the local backend stand-in: the hub, subjects, course packages
// and files of data/edu/edu.json with each user's likes, studied files and quiz results (scored here
// against the correct answers; a user's results for a file are written to the page
// run/files/edu/<open_id>-<file_id>.html, the file's history link), the common, payment and renal
// FAQs of data/edu/faq.json with the renal search, and the consultation queue counted from the IM
// server (patients whose messages a care-team member has not read yet).
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

class Education {
    static final int PAGE = 5, FAQ_PAGE = 10;
    /** Views of each file, views of each renal FAQ and searches of each keyword, by all users. */
    static final Map<String, Integer> views = new HashMap<>(), hits = new HashMap<>(), words = new HashMap<>();

    static void register(Server s) {
        Store st = s.store;
        s.tasks.put("healthEduHomePage", r -> {
            User u = s.auth(r);
            JsonObject edu = st.data("edu/edu.json").getAsJsonObject(), o = new JsonObject();
            for (String place : List.of("top", "middle")) {
                JsonArray ads = new JsonArray();
                for (JsonElement id : edu.getAsJsonObject("banners").getAsJsonArray(place)) {
                    JsonObject f = find(edu, id.getAsString());
                    ads.add(Services.obj("ad_id", id.getAsString(), "ad_url", link(f), "file_url", img(r)));
                }
                o.add(place + "_ad", ads);
            }
            JsonArray system = new JsonArray(), other = new JsonArray();
            for (JsonElement e : edu.getAsJsonArray("subjects")) {
                JsonObject sub = e.getAsJsonObject();
                String code = Services.str(sub, "code");
                JsonObject one = subject(r, code, Services.str(sub, "title"), Services.str(sub, "sub_title"), files(edu, u, code).size());
                // A service's subject opens its course package.
                if (sub.has("bag_id")) one.addProperty("link", Services.link("117", "bag_id", Services.str(sub, "bag_id"), "navigationbar_title", Services.str(sub, "title")));
                (sub.get("system").getAsBoolean() ? system : other).add(one);
            }
            o.add("system_subject", system);
            o.add("other_subject", other);
            List<JsonObject> today = files(edu, u, "today");
            long done = today.stream().filter(f -> mine(u, "studied").has(Services.str(f, "file_id"))).count();
            o.add("today_subject", subject(r, "today", "今日学习", "今日推荐" + today.size() + "篇，已学" + done + "篇", today.size()));
            o.add("my_subject", subject(r, "my", "我的课题", "已学习" + mine(u, "studied").size() + "篇 · 点赞" + mine(u, "likes").size() + "篇", files(edu, u, "my").size()));
            return o;
        });
        s.tasks.put("getHealthEduListNew", r -> {
            User u = s.auth(r);
            JsonObject edu = st.data("edu/edu.json").getAsJsonObject();
            List<JsonObject> all = files(edu, u, r.s("code"));
            JsonArray list = new JsonArray();
            for (JsonObject f : page(all, r.s("page"), PAGE)) list.add(file(st, r, u, f));
            JsonObject o = new JsonObject();
            o.addProperty("isLastPage", last(all, r.s("page"), PAGE));
            o.add("list", list);
            return o;
        });
        s.tasks.put("getHealthEduBagList", r -> {
            User u = s.auth(r);
            JsonObject edu = st.data("edu/edu.json").getAsJsonObject(), bag = null;
            for (JsonElement e : edu.getAsJsonArray("bags")) if (Services.str(e.getAsJsonObject(), "bag_id").equals(r.s("bag_id"))) bag = e.getAsJsonObject();
            if (bag == null) throw new Server.Fail(1500);
            JsonArray groups = new JsonArray(), banner = new JsonArray();
            for (JsonElement e : bag.getAsJsonArray("groups")) {
                JsonObject g = e.getAsJsonObject(), out = Services.obj("time", Services.str(g, "time"), "title", Services.str(g, "title"));
                JsonArray list = new JsonArray();
                for (JsonElement id : g.getAsJsonArray("files")) {
                    JsonObject f = find(edu, id.getAsString());
                    list.add(file(st, r, u, f));
                    // The banner shows the package's next file the user has not studied.
                    if (banner.isEmpty() && !mine(u, "studied").has(id.getAsString())) banner.add(Services.obj("link", link(f), "image_url", img(r)));
                }
                out.add("list", list);
                groups.add(out);
            }
            JsonArray items = new JsonArray();
            items.add(Services.obj("title", "常见问题", "link", Services.link("33"), "icon", ""));
            items.add(Services.obj("title", "咨询医生", "link", Services.link("17"), "icon", ""));
            JsonObject o = Services.obj("right_item", Services.obj("title", "帮助", "link", Services.alert("help", Services.obj("items", items))));
            o.add("banner", banner);
            o.add("list", groups);
            return o;
        });
        s.tasks.put("getHealthEduDetail", r -> {
            User u = s.auth(r);
            JsonObject edu = st.data("edu/edu.json").getAsJsonObject(), f = find(edu, r.s("file_id"));
            String id = r.s("file_id");
            views.merge(id, 1, Integer::sum);
            JsonObject o = file(st, r, u, f);
            o.add("health_edu_test", f.get("test"));
            if (mine(u, "tests").has(id)) o.addProperty("health_edu_test_record_url", "https://" + r.host + "/files/edu/" + u.open_id + "-" + id + ".html");
            // Recommended: other files of the same subjects, those not yet studied first.
            List<JsonObject> near = new ArrayList<>();
            for (JsonElement e : edu.getAsJsonArray("files")) {
                JsonObject g = e.getAsJsonObject();
                if (g != f && g.getAsJsonArray("codes").asList().stream().anyMatch(f.getAsJsonArray("codes")::contains)) near.add(g);
            }
            near.sort(Comparator.comparing(g -> mine(u, "studied").has(Services.str(g, "file_id"))));
            JsonArray rec = new JsonArray();
            for (JsonObject g : near.subList(0, Math.min(3, near.size()))) rec.add(file(st, r, u, g));
            o.add("recommendation", rec);
            return o;
        });
        s.tasks.put("saveHealthEduStudyRecord", r -> {
            User u = s.auth(r);
            find(st.data("edu/edu.json").getAsJsonObject(), r.s("file_id"));
            if (!mine(u, "studied").has(r.s("file_id"))) mine(u, "studied").addProperty(r.s("file_id"), System.currentTimeMillis());
            // Ranked among the other patients by the number of files studied.
            int others = 0, behind = 0;
            for (User p : st.users.values()) {
                if (p == u || ImServer.im.team.containsValue(p)) continue;
                others++;
                if (mine(p, "studied").size() < mine(u, "studied").size()) behind++;
            }
            return Services.obj("rank_percent", (others == 0 ? 100 : behind * 100 / others) + "%");
        });
        s.tasks.put("saveHealthEduLikeClick", r -> {
            User u = s.auth(r);
            String id = r.s("file_id");
            find(st.data("edu/edu.json").getAsJsonObject(), id);
            if (mine(u, "likes").remove(id) == null) mine(u, "likes").addProperty(id, System.currentTimeMillis());
            return Services.obj("has_like", mine(u, "likes").has(id) ? "1" : "0", "like_number", String.valueOf(count(st, "likes", id)));
        });
        s.tasks.put("postHealthEduTaskData", r -> {
            User u = s.auth(r);
            JsonObject test = JsonParser.parseString(r.s("data")).getAsJsonObject(), f = find(st.data("edu/edu.json").getAsJsonObject(), Services.str(test, "file_id"));
            Map<String, Set<String>> given = new HashMap<>();
            for (JsonElement e : test.getAsJsonArray("test_record")) {
                Set<String> answers = new HashSet<>();
                e.getAsJsonObject().getAsJsonArray("user_answers").forEach(a -> answers.add(a.getAsString()));
                given.put(Services.str(e.getAsJsonObject(), "question_id"), answers);
            }
            JsonArray analysis = new JsonArray(), questions = f.getAsJsonArray("test");
            if (questions.isEmpty()) throw new Server.Fail(1500);
            int right = 0;
            for (JsonElement e : questions) {
                JsonObject q = e.getAsJsonObject();
                Set<String> correct = new LinkedHashSet<>();
                q.getAsJsonArray("correct_answers").forEach(a -> correct.add(a.getAsString()));
                if (correct.equals(given.get(Services.str(q, "question_id")))) right++;
                analysis.add(Services.obj("question", Services.str(q, "question"), "correct_answers", "正确答案：" + String.join("、", correct)));
            }
            int score = right * 100 / questions.size();
            String report = "共" + questions.size() + "题，答对" + right + "题。" + (score == 100 ? "全部答对，掌握得很好！" : score >= 60 ? "基本掌握，请看看下面的解析。" : "建议重新学习本课程后再测一次。");
            String id = Services.str(f, "file_id");
            if (!mine(u, "tests").has(id)) mine(u, "tests").add(id, new JsonArray());
            JsonArray mineTests = mine(u, "tests").getAsJsonArray(id);
            mineTests.add(Services.obj("time", Store.now(), "score", String.valueOf(score), "right", right + "/" + questions.size()));
            StringBuilder page = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>历史测评</title></head><body><h3>")
                    .append(Services.str(f, "title")).append("</h3><table><tr><th>时间</th><th>得分</th><th>答对</th></tr>");
            for (JsonElement e : mineTests) {
                JsonObject t = e.getAsJsonObject();
                page.append("<tr><td>").append(Services.str(t, "time")).append("</td><td>").append(Services.str(t, "score")).append("</td><td>").append(Services.str(t, "right")).append("</td></tr>");
            }
            Path dir = Files.createDirectories(st.run.resolve("files/edu"));
            Files.writeString(dir.resolve(u.open_id + "-" + id + ".html"), page.append("</table></body></html>"));
            JsonObject o = Services.obj("score", String.valueOf(score), "test_report", report);
            o.add("test_analysis", analysis);
            return o;
        });
        s.tasks.put("getCommonQuestionsAnswersNew", r -> {
            s.auth(r);
            return faqs(page(st.data("edu/faq.json").getAsJsonObject().getAsJsonArray("common").asList(), r.s("page"), FAQ_PAGE));
        });
        s.tasks.put("getServiceQuestionsAnswers", r -> {
            s.auth(r);
            JsonObject pay = st.data("edu/faq.json").getAsJsonObject().getAsJsonObject("pay");
            List<JsonElement> all = new ArrayList<>();
            if (pay.has(r.s("productID"))) all.addAll(pay.getAsJsonArray(r.s("productID")).asList());
            all.addAll(pay.getAsJsonArray("all").asList());
            return faqs(page(all, r.s("page"), FAQ_PAGE));
        });
        s.tasks.put("getCKDFaqSearchPage", r -> {
            User u = s.auth(r);
            JsonObject faq = st.data("edu/faq.json").getAsJsonObject();
            List<String> hot = new ArrayList<>();
            faq.getAsJsonArray("hot_words").forEach(w -> hot.add(w.getAsString()));
            words.keySet().stream().filter(w -> !hot.contains(w)).forEach(hot::add);
            hot.sort(Comparator.comparing(w -> -words.getOrDefault(w, 0)));
            List<JsonElement> questions = faq.getAsJsonArray("ckd").asList();
            questions.sort(Comparator.comparing(q -> -hits.getOrDefault(Services.str(q.getAsJsonObject(), "id"), 0)));
            JsonObject o = new JsonObject();
            o.add("history", searches(u));
            o.add("hot_words", Server.GSON.toJsonTree(hot.subList(0, Math.min(8, hot.size()))));
            JsonArray top = new JsonArray();
            questions.stream().limit(5).forEach(q -> top.add(question(q.getAsJsonObject())));
            o.add("hot_question", top);
            return o;
        });
        s.tasks.put("getCKDFaqSearchList", r -> {
            User u = s.auth(r);
            String keyword = r.s("search").trim();
            JsonArray out = new JsonArray();
            if (keyword.isEmpty()) return out;
            words.merge(keyword, 1, Integer::sum);
            JsonArray history = searches(u);
            history.remove(Server.GSON.toJsonTree(keyword));
            history.asList().add(0, Server.GSON.toJsonTree(keyword));
            while (history.size() > 10) history.remove(10);
            // Every word typed must appear in the question or its answer; matches in the question first.
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : st.data("edu/faq.json").getAsJsonObject().getAsJsonArray("ckd")) {
                JsonObject q = e.getAsJsonObject();
                String text = Services.str(q, "question") + Services.str(q, "answer");
                if (List.of(keyword.split("\\s+")).stream().allMatch(text::contains)) found.add(q);
            }
            found.sort(Comparator.comparing((JsonObject q) -> !Services.str(q, "question").contains(keyword)).thenComparing(q -> -hits.getOrDefault(Services.str(q, "id"), 0)));
            found.forEach(q -> out.add(question(q)));
            return out;
        });
        s.tasks.put("getCKDFaqSearchResult", r -> {
            User u = s.auth(r);
            JsonObject q = null;
            for (JsonElement e : st.data("edu/faq.json").getAsJsonObject().getAsJsonArray("ckd")) if (Services.str(e.getAsJsonObject(), "id").equals(r.s("faq_id"))) q = e.getAsJsonObject();
            if (q == null) throw new Server.Fail(1500);
            hits.merge(r.s("faq_id"), 1, Integer::sum);
            // The question as the user's message, the answer as the doctor's, one bubble a paragraph.
            User doctor = ImServer.im.team.get(u.doctor);
            JsonArray chat = new JsonArray();
            chat.add(Services.obj("role", "patient", "avatar", u.avatar_url, "name", u.name, "msg", Services.str(q, "question")));
            for (String part : Services.str(q, "answer").split("\n")) {
                chat.add(Services.obj("role", "doctor", "avatar", doctor == null ? "" : doctor.avatar_url, "name", doctor == null ? "肾内科医生" : doctor.name + "医生", "msg", part));
            }
            return chat;
        });
        s.tasks.put("getCurrentPtNumInConsultation", r -> {
            s.auth(r);
            ImServer im = ImServer.im;
            int waiting = 0;
            for (User p : st.users.values()) {
                boolean unread = false;
                for (ImServer.Conv cv : im.convs(p)) {
                    if (cv.patient() != p) continue;
                    long read = im.read.getOrDefault(cv.member().im_user_id + "/" + cv.id(), 0L);
                    for (ImServer.Msg m : im.msgs.getOrDefault(cv.id(), List.of())) unread |= m.senderId().equals(p.im_user_id) && m.id() > read;
                }
                if (unread) waiting++;
            }
            return Server.GSON.toJsonTree("当前有" + waiting + "位病友正在咨询，医生会按顺序回复");
        });
    }

    /** The files of a subject code; "today" is the day's pick of 3, "my" those the user studied or liked (latest first). */
    static List<JsonObject> files(JsonObject edu, User u, String code) {
        List<JsonObject> all = new ArrayList<>(), out = new ArrayList<>();
        edu.getAsJsonArray("files").forEach(e -> all.add(e.getAsJsonObject()));
        if (code.equals("today")) {
            for (int i = 0; i < 3; i++) out.add(all.get((LocalDate.now().getDayOfYear() * 3 + i) % all.size()));
        } else if (code.equals("my")) {
            for (JsonObject f : all) if (touched(u, Services.str(f, "file_id")) > 0) out.add(f);
            out.sort(Comparator.comparing(f -> -touched(u, Services.str(f, "file_id"))));
        } else {
            for (JsonObject f : all) if (f.getAsJsonArray("codes").contains(Server.GSON.toJsonTree(code))) out.add(f);
        }
        return out;
    }

    static long touched(User u, String id) {
        JsonElement a = mine(u, "studied").get(id), b = mine(u, "likes").get(id);
        return Math.max(a == null ? 0 : a.getAsLong(), b == null ? 0 : b.getAsLong());
    }

    /** A file as HealthEduFile, with the counts of all users and this user's like. */
    static JsonObject file(Store st, Server.Req r, User u, JsonObject f) {
        String id = Services.str(f, "file_id");
        int studied = count(st, "studied", id), both = 0;
        for (User p : st.users.values()) if (mine(p, "studied").has(id) && mine(p, "likes").has(id)) both++;
        JsonObject o = Services.obj("file_id", id, "title", Services.str(f, "title"), "category", Services.str(f, "category"), "type", Services.str(f, "type"),
                "desciption", Services.str(f, "desciption"), "link", link(f), "file_url", "https://" + r.host + "/static/edu/" + id + ".mp4", "file_img_url", img(r),
                "has_like", mine(u, "likes").has(id) ? "1" : "0", "like_number", String.valueOf(count(st, "likes", id)),
                "watch_number", String.valueOf(views.getOrDefault(id, 0)), "finished_study", String.valueOf(studied),
                "hospital_recommendation_rate", String.valueOf(studied == 0 ? 0 : both * 100 / studied));
        o.addProperty("create_time", LocalDate.parse(Services.str(f, "date")).atStartOfDay(Services.ZONE).toEpochSecond());
        return o;
    }

    static JsonObject find(JsonObject edu, String id) {
        for (JsonElement e : edu.getAsJsonArray("files")) if (Services.str(e.getAsJsonObject(), "file_id").equals(id)) return e.getAsJsonObject();
        throw new Server.Fail(1500);
    }

    static String link(JsonObject f) {
        return Services.link("25", "file_id", Services.str(f, "file_id"), "navigationbar_title", Services.str(f, "title"));
    }

    static String img(Server.Req r) {
        return "https://" + r.host + "/static/edu/cover.png";
    }

    static JsonObject subject(Server.Req r, String code, String title, String subTitle, int count) {
        return Services.obj("code", code, "title", title, "sub_title", subTitle, "count", String.valueOf(count), "icon", img(r),
                "link", Services.link("89", "code", code, "navigationbar_title", title));
    }

    /** The user's education state: "studied" and "likes" (file id -> ms), "tests" (file id -> results), "searches". */
    static JsonObject edu(User u) {
        if (!u.records.has("edu")) u.records.add("edu", JsonParser.parseString("{\"studied\":{},\"likes\":{},\"tests\":{},\"searches\":[]}"));
        return u.records.getAsJsonObject("edu");
    }

    static JsonObject mine(User u, String key) {
        return edu(u).getAsJsonObject(key);
    }

    static JsonArray searches(User u) {
        return edu(u).getAsJsonArray("searches");
    }

    static int count(Store st, String key, String id) {
        return (int) st.users.values().stream().filter(p -> mine(p, key).has(id)).count();
    }

    /** Page (1-based, as sent) of the list; past the end an empty list. */
    static <T> List<T> page(List<T> all, String page, int size) {
        int from = (pageNo(page) - 1) * size;
        return from >= all.size() ? List.of() : all.subList(from, Math.min(all.size(), from + size));
    }

    static boolean last(List<?> all, String page, int size) {
        return pageNo(page) * size >= all.size();
    }

    static int pageNo(String page) {
        return page.matches("\\d+") ? Math.max(1, Integer.parseInt(page)) : 1;
    }

    static JsonObject faqs(List<JsonElement> list) {
        JsonArray a = new JsonArray();
        list.forEach(a::add);
        return Services.obj("common_questions_answers", a);
    }

    static JsonObject question(JsonObject q) {
        return Services.obj("id", Services.str(q, "id"), "question", Services.str(q, "question"), "hits", String.valueOf(hits.getOrDefault(Services.str(q, "id"), 0)));
    }
}

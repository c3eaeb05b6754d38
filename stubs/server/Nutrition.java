// Nutrition tasks of the local backend stand-in (option=com_nutrition): the ingredients of
// data/nutrition/ingredients.json with their nutrients per 100 g (its version is a hash of the file,
// so the app refetches when the file changes), the recommended menus, meal times, indicators and
// cooking methods of nutrition.json, and per user: height and weight (the latest "bmi" health record, Records),
// the meal chosen for each meal time of a day (a recommended menu with the portions confirmed, or a
// custom menu of dishes) and the custom menu being edited (a draft named by its nut_token until
// postCustomMenu). The day's indicators sum the chosen meals against the plan the indicator ranges
// give for the ideal weight (height - 105 kg).
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Registers the nutrition handlers on the server's task map. Each handler authenticates first,
 * then reads nutrition.json and the ingredient map again on every call before building its JSON
 * reply. Per-user state is kept under the user's records key "nutrition", which state() creates on
 * first use; day() also adds an empty entry for a date whenever it is read, so read-only calls
 * such as getMenu do this too. Nutrients travel as seven-slot double arrays: add() scales each
 * ingredient's per100 values by grams/100, dish() and meal() add into the caller's array, chosen()
 * and home() build the day's sum from them, and indicators() pairs slot i with the i-th indicator
 * definition. A custom menu must be opened with getCustomMenu, which drops older drafts for the
 * same meal time and issues the nut_token that the later edit calls need; postCustomMenu then
 * moves the draft's dishes into today's choice and deletes the draft.
 */
class Nutrition {
    static final int PAGE = 3;

    static void register(Server s) {
        Store st = s.store;
        s.tasks.put("getConfiguredMenus", r -> home(st, r, s.auth(r)));
        s.tasks.put("deleteConfiguredMenu", r -> {
            User u = s.auth(r);
            if (day(u, today()).remove(r.s("mtype")) == null) throw new Server.Fail(1500);
            return home(st, r, u);
        });
        s.tasks.put("postBMIData", r -> {
            User u = s.auth(r);
            long now = System.currentTimeMillis() / 1000;
            JsonObject data = Services.obj("height", r.s("height"), "weight", r.s("weight"), "record_time", String.valueOf(now));
            JsonObject rec = Home.o("id", Store.random().substring(0, 12), "code", "bmi", "time", now, "data", data, "files", new JsonArray());
            Records.judge(st, u, "bmi", data, rec, "BMI");
            Records.list(u).add(rec);
            return home(st, r, u);
        });
        s.tasks.put("getAllIngredients", r -> {
            s.auth(r);
            JsonArray list = new JsonArray();
            for (JsonObject m : ingredients(st).values()) {
                JsonObject o = m.deepCopy();
                o.remove("per100");
                o.addProperty("measurement_url", img(r));
                list.add(o);
            }
            return Services.obj("ingredients", list);
        });
        s.tasks.put("getRecommendMenus", r -> {
            s.auth(r);
            JsonObject nut = st.data("nutrition/nutrition.json").getAsJsonObject();
            String tag = r.s("tag_id");
            List<JsonObject> all = new ArrayList<>();
            Set<String> used = new LinkedHashSet<>();
            for (JsonElement e : nut.getAsJsonArray("menus")) {
                JsonObject m = e.getAsJsonObject();
                if (!Services.str(m, "mtype").equals(r.s("mtype"))) continue;
                m.getAsJsonArray("tags").forEach(t -> used.add(t.getAsString()));
                if (tag.isEmpty() || m.getAsJsonArray("tags").contains(Server.GSON.toJsonTree(tag))) all.add(m);
            }
            JsonArray tags = new JsonArray(), menus = new JsonArray();
            tags.add(tag(Services.obj("id", "", "name", "全部"), tag.isEmpty()));
            for (JsonElement t : nut.getAsJsonArray("tags")) {
                String id = Services.str(t.getAsJsonObject(), "id");
                if (used.contains(id)) tags.add(tag(t.getAsJsonObject(), id.equals(tag)));
            }
            Map<String, JsonObject> ing = ingredients(st);
            for (JsonObject m : Education.page(all, r.s("page"), PAGE)) menus.add(meal(nut, ing, r, m, null, new double[7]));
            JsonObject o = new JsonObject();
            o.addProperty("last_page", Education.last(all, r.s("page"), PAGE) ? 1 : 0);
            o.add("tags", tags);
            o.add("recommend_menus", menus);
            return o;
        });
        s.tasks.put("getMenu", r -> {
            User u = s.auth(r);
            JsonObject nut = st.data("nutrition/nutrition.json").getAsJsonObject(), menu = menu(nut, r.s("id"));
            JsonObject sel = day(u, r.s("cdate").isEmpty() ? today() : r.s("cdate")).getAsJsonObject(Services.str(menu, "mtype"));
            JsonObject totals = sel != null && Services.str(sel, "menu_id").equals(r.s("id")) ? sel.getAsJsonObject("totals") : null;
            return meal(nut, ingredients(st), r, menu, totals, new double[7]);
        });
        s.tasks.put("postSelectedMenu", r -> {
            User u = s.auth(r);
            JsonObject menu = menu(st.data("nutrition/nutrition.json").getAsJsonObject(), r.s("menu_id")), totals = new JsonObject();
            for (JsonElement e : r.p.getAsJsonArray("meals")) {
                JsonObject f = e.getAsJsonObject();
                String id = Services.str(f, "id"), n = id.substring(id.indexOf('-') + 1);
                double g = num(Services.str(f, "total"));
                if (!id.startsWith(r.s("menu_id") + "-") || !n.matches("\\d+") || Integer.parseInt(n) > menu.getAsJsonArray("foods").size() || !(g > 0)) {
                    throw new Server.Fail(10000, "请输入正确的含量");
                }
                totals.addProperty(id, fmt(g));
            }
            JsonObject sel = Services.obj("menu_id", r.s("menu_id"));
            sel.add("totals", totals);
            day(u, today()).add(Services.str(menu, "mtype"), sel);
            return new JsonObject();
        });
        s.tasks.put("getCustomMenu", r -> {
            User u = s.auth(r);
            String mtype = r.s("mtype");
            JsonObject drafts = state(u, "drafts"), sel = day(u, today()).getAsJsonObject(mtype);
            for (String t : new ArrayList<>(drafts.keySet())) if (Services.str(drafts.getAsJsonObject(t), "mtype").equals(mtype)) drafts.remove(t);
            // A new draft starts from the custom menu chosen for this meal time today, if any.
            boolean custom = sel != null && sel.has("dishes");
            JsonObject d = Services.obj("mtype", mtype, "name", custom ? Services.str(sel, "name") : "", "is_modified", "0");
            d.add("dishes", custom ? sel.getAsJsonArray("dishes").deepCopy() : new JsonArray());
            String token = Store.random();
            drafts.add(token, d);
            return config(st, r, token, d);
        });
        s.tasks.put("getCustomMeal", r -> {
            User u = s.auth(r);
            JsonObject d = draft(u, r.s("nut_token")), nut = st.data("nutrition/nutrition.json").getAsJsonObject();
            JsonObject dish = r.s("id").isEmpty() ? Services.obj("id", "", "name", "", "icon", "", "cooking_method", "") : dish(d, r.s("id"));
            if (!dish.has("ingredients")) dish.add("ingredients", new JsonArray());
            Map<String, JsonObject> ing = ingredients(st);
            // Recommended: the ingredients of this meal time's recommended menus, most used first (seasonings left out).
            Map<String, Integer> times = new HashMap<>();
            Map<String, String> grams = new LinkedHashMap<>();
            for (JsonElement e : nut.getAsJsonArray("menus")) {
                if (!Services.str(e.getAsJsonObject(), "mtype").equals(Services.str(d, "mtype"))) continue;
                for (JsonElement f : e.getAsJsonObject().getAsJsonArray("foods")) {
                    for (JsonElement it : f.getAsJsonObject().getAsJsonArray("items")) {
                        String id = it.getAsJsonArray().get(0).getAsString();
                        if (Services.str(ing.get(id), "root_category_id").equals("6")) continue;
                        times.merge(id, 1, Integer::sum);
                        grams.putIfAbsent(id, fmt(it.getAsJsonArray().get(1).getAsDouble()));
                    }
                }
            }
            JsonArray recommend = new JsonArray(), uris = new JsonArray();
            grams.keySet().stream().sorted((a, b) -> times.get(b) - times.get(a)).limit(8)
                    .forEach(id -> recommend.add(Services.obj("id", id, "name", Services.str(ing.get(id), "name"), "weight", grams.get(id))));
            if (!Services.str(dish, "icon").isEmpty()) uris.add(Services.str(dish, "icon"));
            JsonObject o = Services.obj("ingredient_version", version(st));
            o.add("meal", dish(nut, ing, dish, new double[7]));
            o.add("image_content_uris", uris);
            o.add("recommend_ingredients", recommend);
            return o;
        });
        s.tasks.put("postCustomMeal", r -> {
            User u = s.auth(r);
            JsonObject d = draft(u, r.s("nut_token")), nut = st.data("nutrition/nutrition.json").getAsJsonObject();
            Map<String, JsonObject> ing = ingredients(st);
            String name = r.s("name").trim();
            if (name.isEmpty()) throw new Server.Fail(10000, "请输入菜品名称");
            if (nut.getAsJsonArray("cooking_methods").asList().stream().noneMatch(m -> Services.str(m.getAsJsonObject(), "id").equals(r.s("cooking_method")))) {
                throw new Server.Fail(10000, "请选择烹饪方式");
            }
            JsonArray items = new JsonArray();
            for (JsonElement e : r.p.getAsJsonArray("ingredients")) {
                JsonObject it = e.getAsJsonObject();
                double g = num(Services.str(it, "weight").replaceAll("[克g]", ""));
                if (!ing.containsKey(Services.str(it, "id")) || !(g > 0)) throw new Server.Fail(10000, "请完善食材信息");
                items.add(Services.obj("id", Services.str(it, "id"), "weight", fmt(g)));
            }
            if (items.isEmpty()) throw new Server.Fail(10000, "请完善食材信息");
            JsonObject dish;
            if (r.s("id").isEmpty()) {
                d.getAsJsonArray("dishes").add(dish = Services.obj("id", "d" + Store.random().substring(0, 8), "icon", ""));
            } else {
                dish = dish(d, r.s("id"));
            }
            dish.addProperty("name", name);
            dish.addProperty("cooking_method", r.s("cooking_method"));
            dish.add("ingredients", items);
            // A new photo comes as Base64 JPEG; none (null) keeps the dish's photo.
            if (!r.s("icon").isEmpty()) {
                Path dir = Files.createDirectories(st.run.resolve("files/nutrition"));
                String file = u.userid + "-" + System.currentTimeMillis() + ".jpg";
                Files.write(dir.resolve(file), Base64.getMimeDecoder().decode(r.s("icon")));
                dish.addProperty("icon", "https://" + r.host + "/files/nutrition/" + file);
            }
            d.addProperty("is_modified", "1");
            return config(st, r, r.s("nut_token"), d);
        });
        s.tasks.put("deleteCustomMeal", r -> {
            User u = s.auth(r);
            JsonObject d = draft(u, r.s("nut_token"));
            Set<String> ids = new HashSet<>();
            r.p.getAsJsonArray("ids").forEach(e -> ids.add(e.getAsString()));
            d.getAsJsonArray("dishes").asList().removeIf(e -> ids.contains(Services.str(e.getAsJsonObject(), "id")));
            d.addProperty("is_modified", "1");
            return config(st, r, r.s("nut_token"), d);
        });
        s.tasks.put("postCustomMenu", r -> {
            User u = s.auth(r);
            JsonObject d = draft(u, r.s("nut_token"));
            if (r.s("name").trim().isEmpty()) throw new Server.Fail(10000, "请输入套餐名称");
            if (d.getAsJsonArray("dishes").isEmpty()) throw new Server.Fail(10000, "请先添加菜品");
            JsonObject sel = Services.obj("name", r.s("name").trim());
            sel.add("dishes", d.get("dishes"));
            day(u, today()).add(Services.str(d, "mtype"), sel);
            state(u, "drafts").remove(r.s("nut_token"));
            return new JsonObject();
        });
    }

    /** NutConfiguredMenus: the BMI cards, the day's indicators against the plan, the meal of each meal time. */
    static JsonObject home(Store st, Server.Req r, User u) throws Exception {
        JsonObject nut = st.data("nutrition/nutrition.json").getAsJsonObject(), today = day(u, today());
        Map<String, JsonObject> ing = ingredients(st);
        double[] sum = new double[7];
        JsonArray menus = new JsonArray();
        List<String> eaten = new ArrayList<>();
        for (JsonElement e : nut.getAsJsonArray("meal_times")) {
            JsonObject t = e.getAsJsonObject(), sel = today.getAsJsonObject(Services.str(t, "value")), pm;
            if (sel == null) {
                pm = new JsonObject();
                pm.addProperty("is_hidden", 1);
            } else {
                pm = chosen(nut, ing, r, sel, sum);
                pm.addProperty("is_hidden", 0);
                pm.addProperty("is_editable", 1);
                eaten.add(Services.str(t, "label") + " " + Services.str(pm, "name"));
            }
            pm.addProperty("id", Services.str(t, "value"));
            pm.addProperty("mtype", Services.str(t, "value"));
            JsonObject row = Services.obj("value", Services.str(t, "value"), "label", Services.str(t, "label"), "icon", img(r));
            row.add("patient_menu", pm);
            menus.add(row);
        }
        JsonObject bmi = Records.recs(u, "bmi").stream().findFirst().orElse(Services.obj("data", new JsonObject())), data = bmi.getAsJsonObject("data");
        double h = num(Services.str(data, "height")), w = num(Services.str(data, "weight")), ideal = h > 105 ? h - 105 : 0;
        JsonArray indicators = indicators(nut, sum, ideal);
        List<String> plan = new ArrayList<>(), intake = new ArrayList<>(), reference = new ArrayList<>();
        for (JsonElement e : indicators) {
            JsonObject i = e.getAsJsonObject();
            if (i.get("is_concerned").getAsInt() != 1) continue;
            String unit = Services.str(i, "unit"), p = ideal > 0 ? "（建议" + Services.str(i, "plan_text") + unit + "）" : "";
            plan.add(Services.str(i, "name") + Services.str(i, "plan_text") + unit);
            intake.add(Services.str(i, "name") + Services.str(i, "actual_value") + unit + p);
        }
        for (JsonElement e : nut.getAsJsonArray("indicators")) {
            JsonObject d = e.getAsJsonObject();
            JsonArray k = d.getAsJsonArray(d.has("per_kg") ? "per_kg" : "range");
            reference.add(Services.str(d, "name") + (d.has("per_kg") ? fmt(k.get(0).getAsDouble()) + "~" + fmt(k.get(1).getAsDouble()) + Services.str(d, "unit") + "/kg" : "≤" + fmt(k.get(1).getAsDouble()) + Services.str(d, "unit")));
        }
        JsonObject sections = new JsonObject();
        if (ideal == 0) {
            sections.add("cant_found_bmi_info", Services.obj("title", "完善身高体重", "content", "填写身高和体重后，将按您的理想体重计算每日营养需求", "button_label", "去完善"));
        } else {
            String level = Services.str(bmi, "level");
            sections.add("bmi_info", Services.obj("title", "BMI " + Services.str(data, "bmi") + (level.isEmpty() ? "" : "（" + level + "）"),
                    "content", "身高" + fmt(h) + "cm，体重" + fmt(w) + "kg，理想体重" + fmt(ideal) + "kg", "button_label", "更新"));
            JsonObject need = Services.obj("title", "您的每日营养需求", "content", String.join("，", plan), "button_label", "学习饮食知识");
            need.add("button_params", Services.obj("code", "nutrition", "title", "饮食营养"));
            sections.add("nutrition_requirements", need);
        }
        // The day's state, sent to the user's nutritionist as the chat's first message (an image of this text).
        User nutritionist = ImServer.im.team.get(u.nutritionist);
        if (nutritionist != null) {
            String content = "营养师您好，" + (ideal > 0 ? "我身高" + fmt(h) + "cm、体重" + fmt(w) + "kg，" : "")
                    + (eaten.isEmpty() ? "今天还没有选择套餐，请帮我制定饮食计划。" : "今天已选：" + String.join("；", eaten) + "。合计" + String.join("，", intake) + "。请帮我看看饮食安排。");
            JsonObject contact = Services.obj("title", "咨询营养师", "content", content, "button_label", "咨询营养师");
            JsonObject params = Services.obj("code", "nutritionist", "groupname", nutritionist.name, "title", nutritionist.name + "营养师");
            params.addProperty("conversation_id", ImServer.convId(u, "nutritionist"));
            contact.add("button_params", params);
            sections.add("contact_doctor", contact);
        }
        JsonObject o = Services.obj("indicators_reference_documentation", ideal > 0 ? "按理想体重" + fmt(ideal) + "kg（身高-105）计算：" + String.join("，", reference) : "");
        o.addProperty("indicators_plan_exists", ideal > 0 ? 1 : 0);
        o.add("nutrition_sections", sections);
        o.add("indicators", indicators);
        o.add("configured_menus", menus);
        return o;
    }

    /** The patient_menu of a chosen meal; its nutrients are added to sum. */
    static JsonObject chosen(JsonObject nut, Map<String, JsonObject> ing, Server.Req r, JsonObject sel, double[] sum) {
        double[] n = new double[7];
        List<String> names = new ArrayList<>();
        JsonObject pm;
        if (sel.has("menu_id")) {
            JsonObject meal = meal(nut, ing, r, menu(nut, Services.str(sel, "menu_id")), sel.getAsJsonObject("totals"), n);
            meal.getAsJsonArray("meals").forEach(f -> names.add(Services.str(f.getAsJsonObject(), "name")));
            pm = Services.obj("menu_id", Services.str(sel, "menu_id"), "name", Services.str(meal, "name"), "icon", img(r));
            pm.add("tags", meal.get("tags"));
            pm.addProperty("is_custom_menu", 0);
        } else {
            String icon = "";
            for (JsonElement e : sel.getAsJsonArray("dishes")) {
                JsonObject dish = e.getAsJsonObject();
                dish(nut, ing, dish, n);
                names.add(Services.str(dish, "name"));
                if (icon.isEmpty()) icon = Services.str(dish, "icon");
            }
            pm = Services.obj("menu_id", "", "name", Services.str(sel, "name"), "icon", icon.isEmpty() ? img(r) : icon);
            pm.addProperty("is_custom_menu", 1);
        }
        pm.addProperty("desc", String.join("、", names));
        pm.addProperty("total_text", "能量" + fmt(n[0]) + "kcal，蛋白质" + fmt(n[1]) + "g");
        for (int i = 0; i < sum.length; i++) sum[i] += n[i];
        return pm;
    }

    /** A recommended menu as NutMeal, its foods at the portions in totals (food id -> g) or as shipped; nutrients added to sum. */
    static JsonObject meal(JsonObject nut, Map<String, JsonObject> ing, Server.Req r, JsonObject menu, JsonObject totals, double[] sum) {
        String id = Services.str(menu, "id");
        JsonArray foods = new JsonArray(), list = menu.getAsJsonArray("foods");
        double[] all = new double[7];
        double weight = 0;
        for (int i = 0; i < list.size(); i++) {
            JsonObject f = list.get(i).getAsJsonObject();
            String fid = id + "-" + (i + 1);
            double base = 0, total;
            for (JsonElement it : f.getAsJsonArray("items")) base += it.getAsJsonArray().get(1).getAsDouble();
            total = totals != null && totals.has(fid) ? totals.get(fid).getAsDouble() : base;
            double[] n = new double[7];
            List<String> text = new ArrayList<>();
            for (JsonElement it : f.getAsJsonArray("items")) {
                String m = it.getAsJsonArray().get(0).getAsString();
                text.add(Services.str(ing.get(m), "name") + fmt(add(n, ing, m, it.getAsJsonArray().get(1).getAsDouble() * total / base)) + "g");
            }
            for (int k = 0; k < all.length; k++) all[k] += n[k];
            weight += total;
            JsonObject o = Services.obj("id", fid, "name", Services.str(f, "name"), "icon", img(r), "total", fmt(total), "weight_text", fmt(total) + "g",
                    "unit", "g", "brief", Services.str(f, "brief"), "ingredients_text", String.join("、", text), "process", Services.str(f, "process"),
                    "cooking_method", Services.str(f, "method"), "is_principal", f.has("principal") ? "1" : "0");
            o.add("indicators", indicators(nut, n, 0));
            foods.add(o);
        }
        for (int k = 0; k < sum.length; k++) sum[k] += all[k];
        JsonObject o = Services.obj("id", id, "name", Services.str(menu, "name"), "mtype", Services.str(menu, "mtype"), "icon", img(r),
                "total_text", "能量" + fmt(all[0]) + "kcal，蛋白质" + fmt(all[1]) + "g", "weight_text", "总重" + fmt(weight) + "g");
        o.add("indicators", indicators(nut, all, 0));
        JsonArray tags = new JsonArray();
        for (JsonElement t : nut.getAsJsonArray("tags")) if (menu.getAsJsonArray("tags").contains(t.getAsJsonObject().get("id"))) tags.add(tag(t.getAsJsonObject(), false));
        o.add("tags", tags);
        o.add("meals", foods);
        return o;
    }

    /** A custom dish as NutCustomizeFood; its nutrients are added to sum. */
    static JsonObject dish(JsonObject nut, Map<String, JsonObject> ing, JsonObject d, double[] sum) {
        JsonArray items = new JsonArray(), methods = new JsonArray();
        List<String> brief = new ArrayList<>();
        double weight = 0;
        for (JsonElement e : d.getAsJsonArray("ingredients")) {
            JsonObject it = e.getAsJsonObject();
            String id = Services.str(it, "id"), name = Services.str(ing.get(id), "name");
            weight += add(sum, ing, id, it.get("weight").getAsDouble());
            items.add(Services.obj("id", id, "name", name, "weight", Services.str(it, "weight")));
            brief.add(name + Services.str(it, "weight") + "g");
        }
        for (JsonElement e : nut.getAsJsonArray("cooking_methods")) {
            JsonObject m = e.getAsJsonObject().deepCopy();
            m.addProperty("is_active", Services.str(m, "id").equals(Services.str(d, "cooking_method")) ? "1" : "0");
            methods.add(m);
        }
        JsonObject o = Services.obj("id", Services.str(d, "id"), "name", Services.str(d, "name"), "icon", Services.str(d, "icon"),
                "brief", String.join("、", brief), "weight_text", fmt(weight) + "g", "is_principal", "0");
        o.add("ingredients", items);
        o.add("cooking_method", methods);
        return o;
    }

    /** Indicators as NutIndicator; with a plan (ideal weight in kg) also the plan and how the value stands against it. */
    static JsonArray indicators(JsonObject nut, double[] v, double ideal) {
        JsonArray out = new JsonArray();
        int i = 0;
        for (JsonElement e : nut.getAsJsonArray("indicators")) {
            JsonObject d = e.getAsJsonObject();
            double value = v[i++];
            JsonObject o = Services.obj("name", Services.str(d, "name"), "unit", Services.str(d, "unit"), "value", fmt(value), "actual_value", fmt(value));
            o.addProperty("is_concerned", d.get("is_concerned").getAsInt());
            if (ideal > 0) {
                JsonArray k = d.getAsJsonArray(d.has("per_kg") ? "per_kg" : "range");
                double f = d.has("per_kg") ? ideal : 1, min = k.get(0).getAsDouble() * f, max = k.get(1).getAsDouble() * f;
                int type = value < min ? 1 : value > max ? 3 : 2;
                o.addProperty("plan_text", min > 0 ? fmt(min) + "~" + fmt(max) : "≤" + fmt(max));
                o.addProperty("intake_type", String.valueOf(type));
                o.addProperty("intake_text", new String[]{"", "偏低", "适宜", "偏高"}[type]);
            }
            out.add(o);
        }
        return out;
    }

    /** Adds the nutrients of grams of ingredient id to sum; returns grams. */
    static double add(double[] sum, Map<String, JsonObject> ing, String id, double grams) {
        JsonArray per = ing.get(id).getAsJsonArray("per100");
        for (int i = 0; i < sum.length; i++) sum[i] += per.get(i).getAsDouble() * grams / 100;
        return grams;
    }

    static Map<String, JsonObject> ingredients(Store st) throws Exception {
        Map<String, JsonObject> map = new LinkedHashMap<>();
        for (JsonElement e : st.data("nutrition/ingredients.json").getAsJsonArray()) map.put(Services.str(e.getAsJsonObject(), "id"), e.getAsJsonObject());
        return map;
    }

    static String version(Store st) throws Exception {
        return Server.hex("MD5", Files.readString(st.data.resolve("nutrition/ingredients.json"))).substring(0, 8);
    }

    static JsonObject menu(JsonObject nut, String id) {
        for (JsonElement e : nut.getAsJsonArray("menus")) if (Services.str(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        throw new Server.Fail(1500);
    }

    static JsonObject tag(JsonObject t, boolean active) {
        JsonObject o = Services.obj("id", Services.str(t, "id"), "name", Services.str(t, "name"));
        o.addProperty("is_active", active ? 1 : 0);
        return o;
    }

    static String img(Server.Req r) {
        return "https://" + r.host + "/static/nutrition/food.png";
    }

    /** The user's nutrition state: "days" (date -> meal time -> chosen meal) and "drafts" (nut_token -> custom menu being edited). */
    static JsonObject state(User u, String key) {
        if (!u.records.has("nutrition")) u.records.add("nutrition", JsonParser.parseString("{\"days\":{},\"drafts\":{}}"));
        return u.records.getAsJsonObject("nutrition").getAsJsonObject(key);
    }

    static JsonObject day(User u, String date) {
        if (!state(u, "days").has(date)) state(u, "days").add(date, new JsonObject());
        return state(u, "days").getAsJsonObject(date);
    }

    static JsonObject draft(User u, String token) {
        JsonObject d = state(u, "drafts").getAsJsonObject(token);
        if (d == null) throw new Server.Fail(10000, "自定义套餐已失效，请重新进入");
        return d;
    }

    static JsonObject dish(JsonObject draft, String id) {
        for (JsonElement e : draft.getAsJsonArray("dishes")) if (Services.str(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        throw new Server.Fail(1500);
    }

    static JsonObject config(Store st, Server.Req r, String token, JsonObject d) throws Exception {
        JsonObject nut = st.data("nutrition/nutrition.json").getAsJsonObject();
        Map<String, JsonObject> ing = ingredients(st);
        JsonObject o = Services.obj("mtype", Services.str(d, "mtype"), "is_modified", Services.str(d, "is_modified"), "nut_token", token, "name", Services.str(d, "name"));
        JsonArray meals = new JsonArray();
        for (JsonElement e : d.getAsJsonArray("dishes")) meals.add(dish(nut, ing, e.getAsJsonObject(), new double[7]));
        o.add("meals", meals);
        return o;
    }

    static String today() {
        return LocalDate.now().toString();
    }

    static double num(String s) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    /** Whole numbers from 100 up, else one decimal; no trailing zeros. */
    static String fmt(double v) {
        return BigDecimal.valueOf(v).setScale(Math.abs(v) >= 100 ? 0 : 1, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }
}

// CGM tasks of the local backend stand-in: the device's delivery and arrival pages (from the user's
// blood-glucose order and address), the activation steps (data/cgm/activate.json), binding a
// transmitter serial to the account (one account per serial), the bound-device list and unbinding,
// calibration values, and the glucose readings UploadBgWorker sends (kept per user, newest time back).
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashSet;
import java.util.Set;

class Cgm {
    static final DateTimeFormatter DEVICE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static void register(Server s) {
        Store st = s.store;
        s.tasks.put("getOrderExpressInfo", r -> {
            User u = s.auth(r);
            JsonObject t = st.data("cgm/transport.json").getAsJsonObject(), order = bgOrder(u), o = new JsonObject();
            JsonObject a = order == null ? null : order.getAsJsonObject("address");
            o.add("head", a == null ? Services.obj("title", "暂无配送订单", "left_title", "购买血糖管理服务后寄送设备", "right_title", "")
                    : Services.obj("title", "订单待支付，支付后发货", "left_title", Services.str(a, "name") + " " + Services.str(a, "mobile"),
                    "right_title", Services.str(a, "area_text") + Services.str(a, "address")));
            o.add("video", t.get("video"));
            o.add("more", t.get("more"));
            o.add("right_item", Services.help(st));
            o.add("banner", st.data("services/bg_service.json").getAsJsonObject().get("banner"));
            return o;
        });
        s.tasks.put("getOrderExpressComplete", r -> {
            User u = s.auth(r);
            JsonObject o = u.device_code.isEmpty()
                    ? Services.obj("title", "设备已送达", "subtitle", "收到动态血糖仪后，按步骤佩戴并激活传感器", "button_title", "开始激活",
                    "button_link", Services.link("116", "navigationbar_title", "激活设备"))
                    : Services.obj("title", "设备已激活", "subtitle", "发射器 " + u.device_code + " 已绑定到您的账号", "button_title", "查看设备状态",
                    "button_link", Services.link("113", "navigationbar_title", "设备状态"));
            o.add("right_item", Services.help(st));
            return o;
        });
        s.tasks.put("activateCgmStep", r -> {
            User u = s.auth(r);
            if (u.wtcgm_user_id.isEmpty()) u.wtcgm_user_id = "cgm" + u.userid;
            JsonObject o = st.data("cgm/activate.json").getAsJsonObject();
            // Pairing reads the patient id back from the route's payload.
            o.getAsJsonObject("fourth_step").getAsJsonObject("button").addProperty("link", "Button:" + Services.obj("wtcgm_user_id", u.wtcgm_user_id));
            o.add("right_item", Services.help(st));
            return o;
        });
        s.tasks.put("getCGMBindList", r -> devices(st, s.auth(r)));
        s.tasks.put("activateCgmByDevicecode", r -> {
            User u = s.auth(r);
            String code = r.s("device_code").toUpperCase();
            if (!code.matches("[0-9A-Z]{6}")) throw new Server.Fail(10000, "请输入6位发射器序列号");
            for (User other : st.users.values()) {
                if (other != u && code.equals(other.device_code)) throw new Server.Fail(10000, "该设备已绑定其他账号");
            }
            if (u.wtcgm_user_id.isEmpty()) u.wtcgm_user_id = "cgm" + u.userid;
            u.device_code = code;
            u.last_time = lastTime(u);
            JsonObject o = Services.obj("device_code", code, "wtcgm_user_id", u.wtcgm_user_id);
            o.addProperty("end_time", u.end_time);
            o.addProperty("last_time", u.last_time);
            return o;
        });
        s.tasks.put("cancelcgmbind", r -> {
            User u = s.auth(r);
            if (u.device_code.isEmpty() || !u.device_code.equalsIgnoreCase(r.s("device_code"))) throw new Server.Fail(10000, "该设备未绑定");
            u.device_code = "";
            return devices(st, u);
        });
        s.tasks.put("updateCgmCalibrationValue", r -> {
            User u = s.auth(r);
            double value;
            try {
                value = Double.parseDouble(r.s("value"));
            } catch (NumberFormatException e) {
                value = 0;
            }
            if (value < 1 || value > 33.3) throw new Server.Fail(10000, "校准值应在1~33.3mmol/L之间");
            JsonObject c = Services.obj("device_code", r.s("device_code"), "message", r.s("message"), "time", Store.now());
            c.addProperty("value", value);
            Services.list(u, "cgm_calibrations").add(c);
            return new JsonObject();
        });
        s.tasks.put("updateGluDynamicData", r -> {
            User u = s.auth(r);
            if (u.device_code.isEmpty()) throw new Server.Fail(10000, "未绑定设备");
            JsonArray stored = Services.list(u, "cgm_readings");
            Set<Long> have = new HashSet<>();
            for (JsonElement e : stored) have.add(e.getAsJsonObject().get("time").getAsLong());
            int added = 0;
            for (JsonElement e : JsonParser.parseString(r.s("lists")).getAsJsonArray()) {
                JsonObject g = e.getAsJsonObject();
                if (!u.device_code.equalsIgnoreCase(Services.str(g, "deviceSn")) || Services.str(g, "glucose").isEmpty()) continue;
                long time = LocalDateTime.parse(Services.str(g, "deviceTime"), DEVICE_TIME).atZone(Services.ZONE).toEpochSecond();
                if (!have.add(time)) continue;
                JsonObject reading = new JsonObject();
                reading.addProperty("time", time);
                reading.addProperty("glucose", Double.parseDouble(Services.str(g, "glucose")));
                stored.add(reading);
                added++;
            }
            u.last_time = lastTime(u);
            JsonObject o = new JsonObject();
            o.addProperty("last_time", u.last_time);
            // The worker sends the next window while this is true; a batch of known readings ends it.
            o.addProperty("need_push", added > 0);
            return o;
        });
    }

    /** The second after the newest stored reading (0 when none), from where the device uploads next. */
    static long lastTime(User u) {
        long last = -1;
        for (JsonElement e : Services.list(u, "cgm_readings")) last = Math.max(last, e.getAsJsonObject().get("time").getAsLong());
        return last + 1;
    }

    static JsonObject bgOrder(User u) {
        JsonObject order = null;
        for (JsonElement e : Services.list(u, "orders")) if (Services.str(e.getAsJsonObject(), "code").equals("bg")) order = e.getAsJsonObject();
        return order;
    }

    /** The bound transmitter as a row whose link opens the unbind dialog. */
    static JsonArray devices(Store st, User u) throws java.io.IOException {
        JsonArray list = new JsonArray();
        if (u.device_code.isEmpty()) return list;
        JsonObject t = st.data("cgm/transport.json").getAsJsonObject().getAsJsonObject("unbind");
        JsonObject dialog = Services.obj("title", Services.str(t, "title"), "sub_title", String.format(Services.str(t, "sub_title"), u.device_code),
                "desc", Services.str(t, "desc"), "left_title", Services.str(t, "left_title"), "left_link", "", "right_title", Services.str(t, "right_title"), "right_link", "");
        list.add(Services.obj("title", "动态血糖仪 " + u.device_code, "button_title", "解绑", "button_color", "#F56C6C", "link", Services.alert("unbind", dialog)));
        return list;
    }
}

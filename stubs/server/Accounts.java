// Account tasks of the local backend stand-in: sign-up with an SMS code, login (a new token each
// time) and logout, the password reset (account -> SMS code -> id number when one is on file ->
// new password), password change, account removal, the "mine" profile with its avatar, and
// service activation, whose codes are purchase keys: every one is refused.
import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

class Accounts {
    static final String PHONE = "1\\d{10}", PASSWORD = "[0-9A-Za-z]{8,16}";

    static void register(Server s) {
        Store st = s.store;
        s.tasks.put("userRegistrationSendSMS", r -> {
            String mobile = r.s("reg_mobile");
            if (!mobile.matches(PHONE)) throw new Server.Fail(1100);
            if (st.users.containsKey(mobile)) throw new Server.Fail(1204);
            st.sendSms("注册", mobile);
            return new JsonObject();
        });
        s.tasks.put("userRegistrationUnActivation", r -> {
            String mobile = r.s("reg_mobile");
            if (!mobile.matches(PHONE)) throw new Server.Fail(1100);
            if (!r.s("reg_password").matches(PASSWORD)) throw new Server.Fail(1101);
            if (st.users.containsKey(mobile)) throw new Server.Fail(1204);
            if (!st.checkSms("注册", mobile, r.s("reg_code"))) throw new Server.Fail(10000, "验证码错误或已过期");
            User u = new User();
            u.mobile = mobile;
            u.password = r.s("reg_password");
            u.name = mobile.substring(0, 3) + "****" + mobile.substring(7);
            // A new patient gets the default care team (data/care_team.json: doctor, nurse, nutritionist).
            List<String> team = st.data("care_team.json").getAsJsonArray().asList().stream().map(e -> e.getAsJsonObject().get("name").getAsString()).toList();
            u.doctor = team.get(0);
            u.nurse = team.get(1);
            u.nutritionist = team.get(2);
            st.add(u);
            return new JsonObject();
        });
        s.tasks.put("userLogin", r -> {
            User u = st.users.get(r.s("username"));
            if (u == null || !u.password.equals(r.s("password"))) throw new Server.Fail(1201);
            u.sessionToken = Store.random();
            JsonObject info = Server.GSON.toJsonTree(u).getAsJsonObject();
            info.remove("password");
            info.remove("personal_id");
            return info;
        });
        s.tasks.put("userLogout", r -> {
            s.auth(r).sessionToken = null;
            return new JsonObject();
        });
        s.tasks.put("userPwdResetcheckusername", r -> {
            String mobile = r.s("username");
            if (!st.users.containsKey(mobile)) throw new Server.Fail(10000, "该手机号尚未注册");
            st.sendSms("找回密码", mobile);
            JsonObject o = new JsonObject();
            o.addProperty("username", mobile);
            o.addProperty("msg", "验证码已发送至" + mobile.substring(0, 3) + "****" + mobile.substring(7));
            o.addProperty("link", link("124", obj("username", mobile)));
            return o;
        });
        s.tasks.put("userPwdResetRequestCode", r -> {
            String mobile = r.s("username");
            User u = st.users.get(mobile);
            if (u == null || !st.checkSms("找回密码", mobile, r.s("sms_code"))) throw new Server.Fail(10000, "验证码错误或已过期");
            JsonObject ticket = obj("username", mobile);
            ticket.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            ticket.addProperty("personal_id", "");
            ticket.addProperty("rand_str", Store.random().substring(16));
            ticket.addProperty("access_key", Store.random());
            st.resets.put(mobile, ticket);
            // The id number is asked (page 125) only when one is on file; else the reset page (15).
            return obj("link", u.personal_id.isEmpty() ? link("15", ticket.deepCopy()) : link("125", obj("username", mobile)));
        });
        s.tasks.put("userPwdResetRequest", r -> {
            JsonObject ticket = ticket(st, r.s("username"));
            if (!r.s("personal_id").equalsIgnoreCase(st.users.get(r.s("username")).personal_id)) throw new Server.Fail(1202);
            ticket.addProperty("personal_id", r.s("personal_id"));
            return ticket.deepCopy();
        });
        s.tasks.put("userPwdResetHandling", r -> {
            String mobile = r.s("username"), password = r.s("password");
            JsonObject ticket = ticket(st, mobile);
            User u = st.users.get(mobile);
            for (String key : List.of("timestamp", "rand_str", "access_key", "personal_id")) {
                if (!ticket.get(key).getAsString().equals(r.s(key))) throw new Server.Fail(1207);
            }
            if (!u.personal_id.equalsIgnoreCase(r.s("personal_id"))) throw new Server.Fail(1207);
            if (!password.matches(PASSWORD)) throw new Server.Fail(1101);
            if (!password.equals(r.s("repeat_password"))) throw new Server.Fail(1205);
            u.password = password;
            u.sessionToken = null;
            st.resets.remove(mobile);
            return new JsonObject();
        });
        s.tasks.put("userModifyPwd", r -> {
            User u = s.auth(r);
            String password = r.s("new_password");
            if (!u.password.equals(r.s("now_password"))) throw new Server.Fail(10000, "原密码错误");
            if (!password.matches(PASSWORD)) throw new Server.Fail(1101);
            if (password.equals(u.password)) throw new Server.Fail(1206);
            u.password = password;
            return new JsonObject();
        });
        s.tasks.put("userLogoff", r -> {
            User u = s.auth(r);
            if (!u.password.equals(r.s("password"))) throw new Server.Fail(10000, "登录密码错误");
            if (!u.personal_id.isEmpty() && !u.personal_id.equalsIgnoreCase(r.s("personal_id"))) throw new Server.Fail(1202);
            st.users.remove(u.mobile);
            return new JsonObject();
        });
        s.tasks.put("getUserProfileNew", r -> {
            JsonObject user = Server.GSON.toJsonTree(s.auth(r)).getAsJsonObject();
            JsonObject profile = st.data("mine.json").getAsJsonObject();
            for (String key : List.of("name", "age", "gender", "avatar_url", "doctor", "nurse", "nutritionist")) {
                profile.add(key, user.get(key));
            }
            profile.addProperty("reg_date", user.get("reg_time").getAsString().substring(0, 10));
            profile.getAsJsonArray("list").add(Home.o("name", "医疗信息", "link", Medical.infoLink(s.auth(r), r.host)));
            return profile;
        });
        s.tasks.put("modifyUserProfile", r -> {
            User u = s.auth(r);
            Server.Part part = r.files.get("avatar");
            if (part == null) throw new Server.Fail(1400);
            // The app sends the picture zipped with an info.json beside it.
            try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(part.bytes()))) {
                for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                    String name = Paths.get(e.getName()).getFileName().toString().replaceAll("[^\\w.-]", "_");
                    if (e.isDirectory() || name.equals("info.json")) continue;
                    Path dir = Files.createDirectories(st.run.resolve("files/avatar"));
                    String file = u.userid + "-" + System.currentTimeMillis() + "-" + name;
                    Files.write(dir.resolve(file), zip.readAllBytes());
                    u.avatar_url = "https://" + r.host + "/files/avatar/" + file;
                    return obj("avatar_url", u.avatar_url);
                }
            }
            throw new Server.Fail(1400);
        });
        s.tasks.put("userBindActivation", r -> {
            throw new Server.Fail(10000, "激活码无效，请核对后重试");
        });
    }

    /** The reset ticket of mobile while it is less than 10 minutes old. */
    static JsonObject ticket(Store st, String mobile) {
        JsonObject ticket = st.resets.get(mobile);
        if (ticket == null || !st.users.containsKey(mobile)) throw new Server.Fail(10000, "请先完成短信验证");
        if (System.currentTimeMillis() / 1000 - ticket.get("timestamp").getAsLong() > 600) {
            st.resets.remove(mobile);
            throw new Server.Fail(1208);
        }
        return ticket;
    }

    static JsonObject obj(String key, String value) {
        JsonObject o = new JsonObject();
        o.addProperty(key, value);
        return o;
    }

    /** A route the app opens (RouteHelper): page to_page_id with params. */
    static String link(String page, JsonObject params) {
        params.addProperty("to_page_id", page);
        return "Activity:" + params;
    }
}

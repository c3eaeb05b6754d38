// What the local backend stand-in keeps while it runs (in memory; gone at stop): the accounts with
// their tokens (users, also the IM server's, by im_user_id), the SMS codes it "sent" (each also
// written to run/sms.log for the person running it), password-reset tickets and devices. Shipped
// content is read from data/ on each request. Callers hold the Store's lock (Server does).
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

class Store {
    final Path data, run;
    /** By mobile, the login name. */
    final Map<String, User> users = new LinkedHashMap<>();
    /** Purpose + mobile -> {code, time sent in ms}. */
    final Map<String, String[]> sms = new HashMap<>();
    /** Mobile -> reset ticket {timestamp, username, personal_id, rand_str, access_key}. */
    final Map<String, JsonObject> resets = new HashMap<>();
    /** device_uuid -> last postUserDeviceInfo fields (push token, maker, is_login). */
    final Map<String, JsonObject> devices = new HashMap<>();
    private int nextId = 10001;

    /** Seeds the accounts listed in data/users.json. */
    Store(Path data, Path run) throws IOException {
        this.data = data;
        this.run = run;
        for (JsonElement e : data("users.json").getAsJsonArray()) add(Server.GSON.fromJson(e, User.class));
    }

    JsonElement data(String name) throws IOException {
        return JsonParser.parseString(Files.readString(data.resolve(name)));
    }

    void add(User u) {
        u.userid = String.valueOf(nextId++);
        u.im_user_id = "im" + u.userid;
        u.open_id = random();
        u.reg_time = now();
        users.put(u.mobile, u);
    }

    /** The SMS gateway: a new 6-digit code for mobile, logged to run/sms.log. */
    void sendSms(String purpose, String mobile) throws IOException {
        String code = String.format("%06d", new SecureRandom().nextInt(1_000_000));
        sms.put(purpose + mobile, new String[]{code, String.valueOf(System.currentTimeMillis())});
        log("sms.log", mobile + " " + purpose + "验证码 " + code);
    }

    /** True, once, for the last code sent to mobile for purpose within 10 minutes. */
    boolean checkSms(String purpose, String mobile, String code) {
        String[] sent = sms.get(purpose + mobile);
        boolean ok = sent != null && sent[0].equals(code) && System.currentTimeMillis() - Long.parseLong(sent[1]) < 600_000;
        if (ok) sms.remove(purpose + mobile);
        return ok;
    }

    void log(String file, String line) throws IOException {
        Files.writeString(run.resolve(file), now() + " " + line + "\n", StandardOpenOption.CREATE, StandardOpenOption.APPEND);
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    static String random() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}

/** One account. Field names are the keys UserInfo reads from the login reply. */
class User {
    String mobile, password, personal_id = "", userid, im_user_id, open_id, home_link = "", name = "", age = "",
            gender = "", avatar_url = "", location = "", hospital = "", reg_time, ckd_stage = "", device_code = "",
            wtcgm_user_id = "", doctor = "", nurse = "", nutritionist = "", sessionToken;
    long end_time, last_time;
    /** What the user records, by domain; for the other handler files. */
    final transient JsonObject records = new JsonObject();
}

// App-wide tasks of the local backend stand-in, answered from the files in data/: the version check
// (version.json), the about menu (about.json), the dictionary the record screens read
// (configure.json), the launch ad (ads.json: the first whose start..end takes in today), the
// push-token registration of a device, and feedback (its text and pictures go to run/feedback.log
// and run/files/feedback).
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayInputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import static java.nio.charset.StandardCharsets.UTF_8;

class AppData {
    static void register(Server s) {
        Store st = s.store;
        s.tasks.put("checkSWVersion", r -> {
            JsonObject version = st.data("version.json").getAsJsonObject();
            String sw = r.s("sw_version");
            version.addProperty("about_to_update", newer(version.get("version").getAsString(), sw) ? "1" : "0");
            version.addProperty("is_mandatory", newer(version.remove("min_version").getAsString(), sw) ? "1" : "0");
            return version;
        });
        s.tasks.put("aboutCDMmenu", r -> {
            s.auth(r);
            JsonObject about = st.data("about.json").getAsJsonObject();
            String latest = st.data("version.json").getAsJsonObject().get("version").getAsString();
            about.add("version_number", Accounts.obj("title", newer(latest, r.s("sw_version")) ? "发现新版本 V" + latest : "版本更新"));
            return about;
        });
        s.tasks.put("getDictionaryConf", r -> {
            s.auth(r);
            return st.data("configure.json");
        });
        s.tasks.put("getNewLaunchAd", r -> {
            s.auth(r);
            String today = LocalDate.now().toString();
            for (JsonElement e : st.data("ads.json").getAsJsonArray()) {
                JsonObject ad = e.getAsJsonObject();
                if (ad.get("start").getAsString().compareTo(today) <= 0 && today.compareTo(ad.get("end").getAsString()) <= 0) {
                    ad.addProperty("ad_status", true);
                    return ad;
                }
            }
            JsonObject none = new JsonObject();
            none.addProperty("ad_status", false);
            return none;
        });
        s.tasks.put("postUserDeviceInfo", r -> {
            st.devices.put(r.s("device_uuid"), r.p);
            return new JsonObject();
        });
        s.tasks.put("postUserQuestion", r -> {
            User u = s.auth(r);
            Server.Part part = r.files.get("question");
            if (part == null) throw new Server.Fail(1400);
            JsonObject info = null;
            JsonArray pictures = new JsonArray();
            Path dir = Files.createDirectories(st.run.resolve("files/feedback"));
            try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(part.bytes()))) {
                for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                    String name = Paths.get(e.getName()).getFileName().toString().replaceAll("[^\\w.-]", "_");
                    if (e.isDirectory()) continue;
                    if (name.equals("info.json")) {
                        info = JsonParser.parseString(new String(zip.readAllBytes(), UTF_8)).getAsJsonObject();
                    } else {
                        String file = u.userid + "-" + System.currentTimeMillis() + "-" + name;
                        Files.write(dir.resolve(file), zip.readAllBytes());
                        pictures.add("https://" + r.host + "/files/feedback/" + file);
                    }
                }
            }
            if (info == null || !info.has("question_desc")) throw new Server.Fail(1400);
            st.log("feedback.log", u.mobile + " " + info.get("question_desc").getAsString().replace('\n', ' ') + " " + pictures);
            return new JsonObject();
        });
    }

    /** True when dotted version a is above b, e.g. 5.10.0 above 5.4.7. */
    static boolean newer(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (d != 0) return d > 0;
        }
        return false;
    }
}

// Plain-JSON hosts beside the backend, stood in by the same server: the analytics collector
// (trace.example, events kept in run/trace.log) and the CGM vendor cloud, whose SDK licence,
// device authorisation and sensor parameters are always refused; uploaded glucose records are kept
// in run/cgm.log.
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import static java.nio.charset.StandardCharsets.UTF_8;

class Vendors {
    static void register(Server s) {
        Store st = s.store;
        s.routes.put("/api/logs", r -> {
            JsonElement batch = JsonParser.parseString(new String(r.body, UTF_8)).getAsJsonObject().get("batch");
            if (batch == null || !batch.isJsonArray()) return "{\"code\":400}";
            for (JsonElement event : batch.getAsJsonArray()) st.log("trace.log", event.toString());
            return "{\"code\":200}";
        });
        String cgm = "/backend/datacenter/cgm-record/";
        s.routes.put(cgm + "authorization", r -> "{\"code\":10002,\"msg\":\"api key not authorised\"}");
        s.routes.put(cgm + "verificationAuthority", r -> "{\"code\":10003,\"msg\":\"device not authorised\"}");
        s.routes.put(cgm + "getConfig", r -> "{\"code\":10002,\"msg\":\"api key not authorised\"}");
        s.routes.put(cgm + "saveCgmRecordData", r -> {
            JsonObject body = JsonParser.parseString(new String(r.body, UTF_8)).getAsJsonObject();
            if (!body.has("list")) return "{\"code\":400}";
            for (JsonElement record : body.getAsJsonArray("list")) st.log("cgm.log", record.toString());
            return "{\"code\":200}";
        });
    }
}

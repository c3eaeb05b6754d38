// IM side of the local backend stand-in: a TCP server on
// 127.0.0.1:7373 speaking the app's little-endian frames, and the chunked upload of https://im.example.
// Every patient has one conversation with each member of his care team (doctor, nurse,
// nutritionist: the accounts of data/care_team.json, named in the patient's User fields), so a
// patient and a care-team account chat with each other. Messages are kept in memory; uploaded files
// go to run/files/im/. Other parts reach a user's online devices with toast(), notice(), pushRoute().
// A sender is told by toast when his partner has no app in the foreground (3310258141 / 2827504028).
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadLocalRandom;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;

import static java.nio.charset.StandardCharsets.UTF_8;

class ImServer {
    static final String FILES = "https://im.example/files/im/";
    static final List<String> ROLES = List.of("doctor", "nurse", "nutritionist");
    static final String[] LABELS = {"医生", "护士", "营养师"};
    static ImServer im;

    record Head(byte from, int identify, long protocol) {}

    record Conv(int id, User patient, User member, int role) {}

    record Msg(long id, long time, String uniqueId, String senderId, String senderName, String senderAvatar, int convId, byte[] media) {}

    /** A device (by the deviceCode it was given) and the conversations it holds. */
    record Device(String imUserId, Set<Integer> convs) {}

    static class Upload {
        final String type, indicator;
        byte[][] chunks;

        Upload(String type, String indicator) { this.type = type; this.indicator = indicator; }
    }

    /** A body being written: little-endian numbers, strings as int32 length + UTF-8 bytes. */
    static class Out extends ByteArrayOutputStream {
        Out i8(int v) { write(v); return this; }

        Out i32(int v) { for (int i = 0; i < 32; i += 8) write(v >> i); return this; }

        Out i64(long v) { for (int i = 0; i < 64; i += 8) write((int) (v >> i)); return this; }

        Out str(String s) { return add(s.getBytes(UTF_8)); }

        Out add(byte[] b) { i32(b.length); write(b, 0, b.length); return this; }

        /** array<T>: count, then per element int32 (8 + size), int64 type id, element bytes. */
        Out array(long type, List<Out> items) {
            i32(items.size());
            for (Out e : items) i32(e.size() + 8).i64(type).write(e.toByteArray(), 0, e.size());
            return this;
        }
    }

    class Conn {
        final Socket socket;
        User user;
        Device device;
        String uuid;
        long seq;
        boolean ready, away;
        /** Pushed message id -> time sent, until the client ACKs it. */
        final Map<Long, Long> pending = new HashMap<>();

        Conn(Socket socket) { this.socket = socket; }

        /** A frame; a reply copies msgFrom and identify of the request. */
        synchronized void send(long protocol, Head reply, Out body) {
            Out f = new Out().i8(10).i32(0).i8(reply == null ? 1 : reply.from)
                    .i32(reply == null ? ThreadLocalRandom.current().nextInt() : reply.identify)
                    .i64(System.currentTimeMillis()).i8(20).i64(protocol);
            if (body != null) f.write(body.toByteArray(), 0, body.size());
            byte[] bytes = f.i8(13).toByteArray();
            ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN).putInt(1, bytes.length - 5);
            try {
                OutputStream out = socket.getOutputStream();
                out.write(bytes);
                out.flush();
            } catch (IOException e) {
                close();
            }
        }

        void close() {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    final Store store;
    /** Care-team accounts by name. */
    final Map<String, User> team = new HashMap<>();
    final List<Conn> conns = new CopyOnWriteArrayList<>();
    final Map<Integer, List<Msg>> msgs = new HashMap<>();
    /** imUserId/convId -> last msgId read. */
    final Map<String, Long> read = new HashMap<>();
    final Map<String, Device> devices = new HashMap<>();
    final Map<String, Upload> uploads = new HashMap<>();
    long lastId;

    ImServer(Store store) throws IOException {
        this.store = store;
        for (JsonElement e : store.data("care_team.json").getAsJsonArray()) {
            User u = Server.GSON.fromJson(e, User.class);
            store.add(u);
            team.put(u.name, u);
        }
    }

    static void start(Server s) throws IOException {
        im = new ImServer(s.store);
        ServerSocket listener = new ServerSocket(Integer.parseInt(System.getenv().getOrDefault("IM_PORT", "7373")), 50, InetAddress.getByName(Server.BIND));
        var pool = Executors.newCachedThreadPool();
        pool.execute(() -> {
            while (true) {
                try {
                    Socket socket = listener.accept();
                    socket.setTcpNoDelay(true);
                    pool.execute(() -> im.serve(socket));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
        Executors.newSingleThreadScheduledExecutor().scheduleAtFixedRate(im::tick, 15, 15, TimeUnit.SECONDS);
        s.routes.put("/index/upload/uploadhandle", im::chunk);
        s.routes.put("/index/upload/uploadhandleend", im::uploadEnd);
        System.out.println("IM server on " + Server.BIND + ":7373");
    }

    static void toast(String imUserId, String text, int secs) { im.push(imUserId, 98301185L, new Out().str(text).i8(secs)); }

    static void notice(String imUserId, String message, String link) { im.push(imUserId, 3962701235L, new Out().i8(3).str(message).str(link)); }

    /** The points-exchange result: a route the app opens (RouteHelper). */
    static void pushRoute(String imUserId, String route) { im.push(imUserId, 2334085893L, new Out().str(route)); }

    /** The conversation of patient with his care-team member of role ("doctor", "nurse", "nutritionist"). */
    static int convId(User patient, String role) { return Integer.parseInt(patient.userid) * 10 + ROLES.indexOf(role) + 1; }

    void push(String imUserId, long protocol, Out body) {
        for (Conn c : conns) if (c.user != null && c.user.im_user_id.equals(imUserId)) c.send(protocol, null, body);
    }

    void serve(Socket socket) {
        Conn c = new Conn(socket);
        conns.add(c);
        try (socket) {
            DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
            c.send(254318137L, null, null);
            while (true) {
                if (in.readByte() != 10) continue;
                byte[] frame = new byte[Integer.reverseBytes(in.readInt())];
                in.readFully(frame);
                ByteBuffer b = ByteBuffer.wrap(frame, 0, frame.length - 1).order(ByteOrder.LITTLE_ENDIAN);
                byte from = b.get();
                int identify = b.getInt();
                Head h = new Head(from, identify, b.position(14).getLong()); // past sendTime, timeOut
                synchronized (store) {
                    try {
                        handle(c, h, b);
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (IOException ignored) {
        } finally {
            conns.remove(c);
        }
    }

    void handle(Conn c, Head h, ByteBuffer b) {
        long p = h.protocol;
        if (c.user == null && p != 2564766162L) return;
        if (p != 459104481L && p != 2194053839L) System.out.println("im " + p + " " + (c.user == null ? "" : c.user.im_user_id));
        if (p == 2564766162L) {
            verify(c, b);
        } else if (p == 3310258141L || p == 2827504028L) { // the app came to the foreground / went to the background
            c.away = p == 2827504028L;
        } else if (p == 434284611L) { // conversations pulled: the IM login ACK
            c.ready = true;
            c.send(395068808L, h, new Out().i8(1).i64(3084690890L).i64(c.seq));
        } else if (p == 3090970296L) {
            diff(c, h, b.getLong());
        } else if (p == 555605872L) {
            Conv cv = conv(c.user, b.getInt());
            if (cv == null) c.send(595929163L, h, null);
            else dispatch(c, h, cv);
        } else if (p == 932277822L) {
            int id = b.getInt();
            b.getLong();
            markRead(c.user, id, b.getLong());
        } else if (p == 2802482169L) {
            Conv cv = conv(c.user, b.getInt());
            long start = b.getLong(), stop = b.getLong();
            int count = b.getInt();
            List<Out> range = new ArrayList<>();
            if (cv != null) {
                List<Msg> in = newer(cv.id, start - 1).stream().filter(m -> m.id <= stop).toList();
                for (Msg m : in.subList(Math.max(0, in.size() - count), in.size())) range.add(record(m, c.user, 0));
            }
            c.send(4177025803L, h, new Out().array(2826308973L, range));
        } else if (p == 3414160520L) {
            preSend(c, h, b);
        } else if (p == 583263343L) {
            send(c, h, b);
        } else if (p == 2194053839L && b.get() == 1) { // ACK with a payload
            str(b);
            long sub = b.getLong();
            if (sub == 4046275337L) { // message received, and read when the room is open
                boolean reading = b.get() == 1;
                int id = b.getInt();
                long msgId = b.getLong();
                c.pending.remove(msgId);
                if (reading) markRead(c.user, id, msgId);
            } else if (sub == 3783808873L) { // conversation deleted
                c.device.convs.remove(b.getInt());
            }
        }
    }

    /** The client's verify: unknown imUserId -> kick-out; else pass with a deviceCode, other devices told they are signed out. */
    void verify(Conn c, ByteBuffer b) {
        b.get();
        str(b);
        str(b);
        String imUserId = str(b), uuid = str(b);
        str(b);
        long maxId = b.getLong();
        String code = str(b);
        User u = store.users.values().stream().filter(x -> imUserId.equals(x.im_user_id)).findFirst().orElse(null);
        if (u == null) {
            c.send(981493173L, null, null);
            c.close();
            return;
        }
        for (Conn o : conns) {
            if (o != c && o.user == u && !uuid.equals(o.uuid)) {
                // The signed-out device closes its own link once it has saved its state.
                o.send(981493173L, null, null);
            }
        }
        Device d = devices.get(code);
        if (d == null || !d.imUserId.equals(imUserId)) devices.put(code = Store.random(), d = new Device(imUserId, new HashSet<>()));
        c.user = u;
        c.device = d;
        c.uuid = uuid;
        // With the client's newest message id the client asks for the diff (3090970296) at once.
        c.send(1668314864L, null, new Out().i8(3).str(code).i64(maxId));
    }

    /** Conversations new to the device or with messages after the client's newest, and those gone. */
    void diff(Conn c, Head h, long after) {
        List<Out> add = new ArrayList<>(), gone = new ArrayList<>();
        List<Integer> ids = new ArrayList<>();
        for (Conv cv : convs(c.user)) {
            ids.add(cv.id);
            if (c.device.convs.add(cv.id) || !newer(cv.id, after).isEmpty()) add.add(record(cv, c.user, after));
        }
        for (int id : List.copyOf(c.device.convs)) {
            if (!ids.contains(id)) {
                gone.add(new Out().i32(id));
                c.device.convs.remove(id);
            }
        }
        Out body = new Out().i8((add.isEmpty() ? 0 : 2) | (gone.isEmpty() ? 0 : 4));
        if (!add.isEmpty()) body.array(356833365L, add);
        if (!gone.isEmpty()) body.array(591078787L, gone);
        c.send(1066172002L, h, body);
    }

    void dispatch(Conn c, Head h, Conv cv) {
        c.device.convs.add(cv.id);
        byte[] conv = record(cv, c.user, 0).toByteArray();
        Out body = new Out().i64(356833365L);
        body.write(conv, 0, conv.length);
        c.send(1044417443L, h, body);
    }

    /** Pre-send ACK: code 0 (2002 for a conversation not the user's); media gets its url if stored, else an upload token. */
    void preSend(Conn c, Head h, ByteBuffer b) {
        boolean media = b.get() == 1;
        Conv cv = conv(c.user, b.getInt());
        String type = str(b);
        Out ack = new Out().i8(1).i64(94323197L);
        if (cv == null) {
            ack.i8(1).i32(2002).str("当前会话不存在");
        } else if (!media) {
            ack.i8(0).i32(0);
        } else {
            Upload u = new Upload(type, str(b).replaceAll("\\W", ""));
            if (Files.exists(file(u))) {
                ack.i8(2).i32(0).str(FILES + file(u).getFileName());
            } else {
                String token = Store.random();
                uploads.put(token, u);
                ack.i8(4).i32(0).str(token);
            }
        }
        c.send(395068808L, h, ack);
    }

    /** A message: stored under a new msgId (once per uniqueId), confirmed, relayed to the other devices. */
    void send(Conn c, Head h, ByteBuffer b) {
        String uniqueId = str(b);
        b.getLong();
        Conv cv = conv(c.user, b.getInt());
        if (cv == null) {
            c.send(315089263L, h, new Out().i8(3).i64(0).i32(2002).str("当前会话不存在"));
            return;
        }
        List<Msg> list = msgs.computeIfAbsent(cv.id, k -> new ArrayList<>());
        Msg m = list.stream().filter(x -> x.uniqueId.equals(uniqueId)).findFirst().orElse(null);
        if (m == null) {
            byte[] media = new byte[b.remaining()];
            b.get(media);
            lastId = Math.max(lastId + 1, System.currentTimeMillis() * 1000);
            User u = c.user;
            list.add(m = new Msg(lastId, System.currentTimeMillis(), uniqueId, u.im_user_id, u.name, u.avatar_url, cv.id, media));
            for (Conn o : conns) if (o != c && (o.user == cv.patient || o.user == cv.member)) relay(o, cv, m);
            // A sender whose partner has no app in the foreground is told so (toast).
            User other = c.user == cv.patient ? cv.member : cv.patient;
            if (conns.stream().noneMatch(o -> o.user == other && !o.away)) {
                c.send(98301185L, null, new Out().str((other == cv.member ? other.name + LABELS[cv.role] : other.name) + "暂不在线，上线后会尽快回复您").i8(3));
            }
        }
        c.send(315089263L, h, new Out().i8(0).i64(m.id));
    }

    void relay(Conn o, Conv cv, Msg m) {
        if (!o.device.convs.contains(cv.id)) {
            dispatch(o, null, cv);
        } else {
            o.pending.put(m.id, System.currentTimeMillis());
            o.send(2826308973L, null, record(m, o.user, ++o.seq));
        }
    }

    /** Heartbeat; conversations added or gone since; a re-pull (595929163) when pushes stay unACKed. */
    void tick() {
        synchronized (store) {
            for (Conn c : conns) {
                c.send(3666219370L, null, null);
                if (!c.ready) continue;
                List<Conv> mine = convs(c.user);
                for (Conv cv : mine) if (!c.device.convs.contains(cv.id)) dispatch(c, null, cv);
                for (int id : c.device.convs) if (mine.stream().noneMatch(cv -> cv.id == id)) c.send(396952575L, null, new Out().i32(id));
                if (c.pending.values().stream().anyMatch(t -> t < System.currentTimeMillis() - 10_000)) {
                    c.pending.clear();
                    c.send(595929163L, null, null);
                }
            }
        }
    }

    List<Conv> convs(User u) {
        List<Conv> list = new ArrayList<>();
        for (User p : store.users.values()) {
            String[] names = {p.doctor, p.nurse, p.nutritionist};
            for (int i = 0; i < names.length; i++) {
                User m = team.get(names[i]);
                if (m != null && (p == u || m == u)) list.add(new Conv(convId(p, ROLES.get(i)), p, m, i));
            }
        }
        return list;
    }

    Conv conv(User u, int id) {
        return convs(u).stream().filter(cv -> cv.id == id).findFirst().orElse(null);
    }

    List<Msg> newer(int convId, long after) {
        return msgs.getOrDefault(convId, List.of()).stream().filter(m -> m.id > after).toList();
    }

    void markRead(User u, int convId, long msgId) {
        read.merge(u.im_user_id + "/" + convId, msgId, Math::max);
    }

    /** Conversation record for u: its messages after `after` (30 at most, the rest as a missing range). */
    Out record(Conv cv, User u, long after) {
        boolean patient = u == cv.patient;
        User other = patient ? cv.member : cv.patient;
        List<Msg> all = newer(cv.id, after), recent = all.subList(Math.max(0, all.size() - 30), all.size());
        long lastRead = read.getOrDefault(u.im_user_id + "/" + cv.id, 0L);
        int unread = (int) msgs.getOrDefault(cv.id, List.of()).stream().filter(m -> m.id > lastRead && !m.senderId.equals(u.im_user_id)).count();
        boolean miss = recent.size() < all.size();
        Out o = new Out().i8(miss ? 1 : 0).i32(cv.id).str(other.avatar_url)
                .str(patient ? other.name + LABELS[cv.role] : other.name).i32(unread).i8(0);
        if (miss) o.i64(all.get(0).id).i64(recent.get(0).id - 1).i64(all.size() - recent.size());
        List<Out> items = new ArrayList<>();
        for (Msg m : recent) items.add(record(m, u, 0));
        return o.array(2826308973L, items);
    }

    /** Message record for u, numbered seq when pushed online. */
    Out record(Msg m, User u, long seq) {
        boolean read = m.senderId.equals(u.im_user_id) || m.id <= this.read.getOrDefault(u.im_user_id + "/" + m.convId, 0L);
        Out o = new Out().i64(m.id).i64(seq).i8(read ? 1 : 0).i64(m.time).str(m.senderId).str(m.senderName).str(m.senderAvatar).i32(m.convId);
        o.write(m.media, 0, m.media.length);
        return o;
    }

    static String str(ByteBuffer b) {
        byte[] s = new byte[b.getInt()];
        b.get(s);
        return new String(s, UTF_8);
    }

    Path file(Upload u) {
        String ext = switch (u.type) {
            case "voice" -> ".mp3";
            case "image" -> ".jpg";
            case "video" -> ".mp4";
            default -> "";
        };
        return store.run.resolve("files/im").resolve(u.indicator + ext);
    }

    /** POST /index/upload/uploadhandle: one chunk (1-based currentChunk of totalChunks) of a token's file. */
    String chunk(Server.Req r) {
        Upload u = uploads.get(r.fields.get("token"));
        Server.Part part = r.files.get("file");
        if (u == null || part == null || !u.indicator.equals(r.fields.get("fileIdentifier"))) return "{\"code\":1000,\"message\":\"上传凭证无效\"}";
        if (u.chunks == null) u.chunks = new byte[Integer.parseInt(r.fields.get("totalChunks"))][];
        int n = Integer.parseInt(r.fields.get("currentChunk"));
        if (n < 1 || n > u.chunks.length) return "{\"code\":1000,\"message\":\"分片序号错误\"}";
        u.chunks[n - 1] = part.bytes();
        return "{\"code\":200}";
    }

    /** POST /index/upload/uploadhandleend (AES envelope): joins the chunks into the file and answers its url. */
    String uploadEnd(Server.Req r) throws Exception {
        JsonObject p = JsonParser.parseString(Server.aes(Cipher.DECRYPT_MODE, r.url, r.fields.get("content_data"))).getAsJsonObject();
        Upload u = uploads.get(p.get("token").getAsString());
        JsonObject data = new JsonObject(), reply = new JsonObject();
        if (u == null || u.chunks == null || !String.valueOf(u.chunks.length).equals(p.get("totalChunks").getAsString())
                || Arrays.asList(u.chunks).contains(null)) {
            data.addProperty("code", 1000);
            data.addProperty("message", "文件上传不完整，请重新发送");
        } else {
            ByteArrayOutputStream whole = new ByteArrayOutputStream();
            for (byte[] chunk : u.chunks) whole.write(chunk);
            Files.createDirectories(file(u).getParent());
            Files.write(file(u), whole.toByteArray());
            uploads.remove(p.get("token").getAsString());
            data.addProperty("code", 200);
            data.addProperty("url", FILES + file(u).getFileName());
        }
        reply.addProperty("status", 200);
        reply.addProperty("msg", "success");
        reply.add("data", data);
        return Server.aes(Cipher.ENCRYPT_MODE, r.url, reply.toString());
    }
}

/*
 * Stands in for the two servers that the app talks to and that cannot be had here:
 *  - the app's own backend (APIInterface through APIClient): POST /api/getDynamicBaseURL and /api/getThemes
 *    (APIClient.getBaseClient), POST /addID, /userList and /logoutUser (APIClient.dynamicClient on the
 *    "mobileUrl" it hands out, which is this server). It is the app's licence server and activates no device.
 *  - the Xtream-Codes style IPTV panels that the playlists point at: player_api.php, get.php (M3U), the streams
 *    under /live/, /movie/ and /series/ (30 s of silent audio that this server makes), and the images under /media/.
 * Answers come from stubs/data/backend.json and stubs/data/panel.json (read on every request; "{server}" in them
 * becomes this server's URL from the request's Host header) and images from stubs/media/. Run it from the project
 * directory: java -Dstub.port=8089 stub.StubServer
 */
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {
    private static final Path DATA = Paths.get("stubs", "data");
    private static final Path MEDIA = Paths.get("stubs", "media");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** The lists the device's playlists are answered in; the admin, user-added and reseller lists stay empty. */
    private static final String[] PLAYLIST_LISTS = {"user_list", "allowPlaylistDetails", "playlists"};
    private static final String[] EMPTY_LISTS = {"adminAllowUrl", "userAddedPlaylist", "resaller_added_playlist"};
    /** What every stream answers: 30 s of silent audio, made once. */
    private static final byte[] SILENCE = silence(30);

    private final ServerSocket server;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    /** Devices registered through addID: mac address to device key. */
    private final Map<String, String> devices = new ConcurrentHashMap<>();

    private StubServer(int port) throws IOException {
        server = new ServerSocket(port, 0, InetAddress.getByName("127.0.0.1"));
        pool.submit(() -> {
            while (true) {
                Socket socket = server.accept();
                pool.submit(() -> handle(socket));
            }
        });
    }

    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    public int port() {
        return server.getLocalPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        try {
            server.close();
        } catch (IOException ignored) {
            // already closed
        }
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        System.out.println("Stub server running at " + start(Integer.getInteger("stub.port", 8089)).url());
    }

    /** One request a connection; like a panel's nginx, repeated slashes in the path count as one. */
    private Void handle(Socket socket) throws IOException {
        OutputStream ex = socket.getOutputStream();
        try {
            DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
            String[] request = in.readLine().split(" ");
            Map<String, String> headers = new HashMap<>();
            for (String h = in.readLine(); h != null && !h.isEmpty(); h = in.readLine()) headers.put(h.substring(0, h.indexOf(':')).trim().toLowerCase(), h.substring(h.indexOf(':') + 1).trim());
            URI uri = URI.create(request[1].replaceFirst("^/+", "/"));
            String path = uri.getPath().replaceAll("/+", "/");
            // The body is read only by Content-Length; a chunked request body, which HTTP/1.1
            // servers accept, is left unread here.
            String body = new String(in.readNBytes(Integer.parseInt(headers.getOrDefault("content-length", "0"))), StandardCharsets.UTF_8);
            String host = headers.get("host");
            String self = "http://" + (host == null ? "127.0.0.1:" + port() : host);
            Map<String, String> q = params(uri.getRawQuery());
            String type = headers.get("content-type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) q.putAll(params(body));
            String[] seg = path.substring(1).split("/");
            switch (path) {
                case "/api/getDynamicBaseURL", "/api/getThemes", "/addID", "/userList", "/logoutUser" -> {
                    if (!request[0].equals("POST")) {
                        send(ex, 405, "text/plain", "POST only".getBytes(StandardCharsets.UTF_8));
                        return null;
                    }
                    JsonObject d = data("backend.json", self);
                    JsonObject req = type != null && type.startsWith("application/json") && !body.isBlank()
                            ? JsonParser.parseString(body).getAsJsonObject() : new JsonObject();
                    json(ex, switch (path) {
                        case "/api/getDynamicBaseURL" -> config(d, req, self);
                        case "/api/getThemes" -> themes(d, req);
                        case "/addID" -> addID(q.getOrDefault("mac_address", ""));
                        case "/userList" -> userList(d, q.getOrDefault("mac_address", ""));
                        default -> logout(d, req);
                    });
                }
                case "/player_api.php" -> json(ex, playerApi(data("panel.json", self), q, self));
                case "/get.php" -> m3u(ex, data("panel.json", self), q, self);
                default -> {
                    if (seg.length == 4 && (seg[0].equals("live") || seg[0].equals("movie") || seg[0].equals("series"))) {
                        stream(ex, data("panel.json", self), seg);
                    } else if (seg.length == 2 && seg[0].equals("media") && Files.isRegularFile(MEDIA.resolve(seg[1]))) {
                        file(ex, MEDIA.resolve(seg[1]));
                    } else {
                        send(ex, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
                    }
                }
            }
        } catch (Exception e) {
            send(ex, 500, "text/plain", e.toString().getBytes(StandardCharsets.UTF_8));
        } finally {
            socket.close();
        }
        return null;
    }

    // ---- the app's backend ----

    private JsonObject config(JsonObject d, JsonObject req, String self) {
        String mac = str(req.getAsJsonObject("data"), "mac_address");
        String userId = str(req, "user_id");
        String password = str(req, "password");
        if (!str(d, "app_id").equals(str(req, "app_id"))) return failure("Unknown app");
        if (mac.isEmpty()) return failure("The mac address is missing");
        JsonObject user = null;
        if (!userId.isEmpty() || !password.isEmpty()) {
            user = find(d.getAsJsonArray("users"), "user_id", userId);
            if (user == null || !str(user, "password").equals(password)) return failure("Wrong user id or password");
        }
        JsonObject data = new JsonObject();
        data.addProperty("expiryDate", str(user != null ? user : device(d, mac), "expiryDate"));
        data.addProperty("deviceId", deviceKey(mac));
        data.addProperty("macAddress", mac);
        JsonObject details = new JsonObject();
        details.add("homepageIcons", d.get("homepageIcons"));
        details.add("settingsIcons", d.get("settingsIcons"));
        details.add("baseUrlForIconsAndImgs", d.get("baseUrlForIconsAndImgs"));
        details.addProperty("userid", str(user, "user_id"));
        details.addProperty("password", str(user, "password"));
        JsonObject r = new JsonObject();
        r.addProperty("status", true);
        r.addProperty("msg", user == null ? "Device configuration" : "Welcome " + userId);
        r.addProperty("mobileUrl", self);
        r.add("data", data);
        r.add("sellerID", d.get("sellerID"));
        r.add("websiteUrl", d.get("websiteUrl"));
        r.add("websiteInfo", d.get("websiteInfo"));
        r.addProperty("userId", str(user, "user_id"));
        r.addProperty("user_password", str(user, "password"));
        r.add("userdetails", details);
        return r;
    }

    private JsonObject themes(JsonObject d, JsonObject req) {
        JsonObject r = new JsonObject();
        r.add("themes", str(d, "app_id").equals(str(req, "app_id")) ? d.get("themes") : new JsonArray());
        return r;
    }

    private JsonObject addID(String mac) {
        if (mac.isEmpty()) return licence("", "The mac address is missing");
        devices.computeIfAbsent(mac, StubServer::deviceKey);
        return licence(mac, "Device registered. It is not activated.");
    }

    private JsonObject userList(JsonObject d, String mac) {
        boolean registered = devices.containsKey(mac);
        JsonObject r = licence(mac, registered ? "Playlists of the device" : "The device is not registered");
        JsonArray rows = new JsonArray();
        JsonObject device = device(d, mac);
        if (registered && device != null) {
            for (JsonElement e : device.getAsJsonArray("playlists")) {
                JsonObject row = e.getAsJsonObject().deepCopy();
                row.addProperty("macId", mac);
                rows.add(row);
            }
        }
        for (String list : PLAYLIST_LISTS) r.add(list, rows);
        for (String list : EMPTY_LISTS) r.add(list, new JsonArray());
        return r;
    }

    private JsonObject logout(JsonObject d, JsonObject req) {
        JsonObject user = find(d.getAsJsonArray("users"), "user_id", str(req, "user_id"));
        boolean ok = user != null && str(user, "password").equals(str(req, "password"));
        JsonObject r = new JsonObject();
        r.addProperty("status", ok);
        r.addProperty("msg", ok ? "Logged out successfully" : "Wrong user id or password");
        return r;
    }

    /** The licence answer of addID and userList. This server activates no device, whatever the data or request. */
    private JsonObject licence(String mac, String message) {
        JsonObject key = new JsonObject();
        key.addProperty("device_key", devices.get(mac));
        JsonObject r = new JsonObject();
        r.addProperty("status", "In-Active");
        r.addProperty("message", message);
        r.addProperty("remaining_days", 0);
        r.addProperty("is_allowed", 0);
        r.add("data", key);
        return r;
    }

    private static JsonObject failure(String msg) {
        JsonObject r = new JsonObject();
        r.addProperty("status", false);
        r.addProperty("msg", msg);
        return r;
    }

    /** The data's device with this mac address, or the default device for a device that the data does not hold. */
    private static JsonObject device(JsonObject d, String mac) {
        JsonObject device = find(d.getAsJsonArray("devices"), "mac_address", mac);
        return device != null ? device : find(d.getAsJsonArray("devices"), "mac_address", str(d, "defaultDevice"));
    }

    private static String deviceKey(String mac) {
        try {
            byte[] h = MessageDigest.getInstance("SHA-256").digest(mac.getBytes(StandardCharsets.UTF_8));
            return String.format("%06d", ((h[0] & 0xff) << 16 | (h[1] & 0xff) << 8 | (h[2] & 0xff)) % 1000000);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- the IPTV panel ----

    private static JsonObject account(JsonObject p, Map<String, String> q) {
        JsonObject a = find(p.getAsJsonArray("accounts"), "username", q.getOrDefault("username", ""));
        return a != null && str(a, "password").equals(q.get("password")) ? a : null;
    }

    private static boolean active(JsonObject account) {
        return Long.parseLong(str(account, "exp_date")) > Instant.now().getEpochSecond();
    }

    private static JsonElement playerApi(JsonObject p, Map<String, String> q, String self) {
        JsonObject a = account(p, q);
        String action = q.getOrDefault("action", "");
        if (a == null) return JsonParser.parseString("{\"user_info\":{\"auth\":0}}");
        if (action.isEmpty()) return info(a, self);
        if (!active(a)) return new JsonArray();
        String category = q.getOrDefault("category_id", "0");
        return switch (action) {
            case "get_live_categories" -> categories(p.getAsJsonArray("live_categories"));
            case "get_vod_categories" -> categories(p.getAsJsonArray("vod_categories"));
            case "get_series_categories" -> categories(p.getAsJsonArray("series_categories"));
            case "get_live_streams" -> rows(p.getAsJsonArray("live_streams"), category, "live");
            case "get_vod_streams" -> rows(p.getAsJsonArray("vod_streams"), category, "movie");
            case "get_series" -> rows(p.getAsJsonArray("series"), category, null);
            case "get_short_epg" -> epg(find(p.getAsJsonArray("live_streams"), "stream_id", q.getOrDefault("stream_id", "")),
                    Integer.parseInt(q.getOrDefault("limit", "4")));
            case "get_vod_info" -> vodInfo(find(p.getAsJsonArray("vod_streams"), "stream_id", q.getOrDefault("vod_id", "")));
            case "get_series_info" -> seriesInfo(find(p.getAsJsonArray("series"), "series_id", q.getOrDefault("series_id", "")));
            default -> new JsonArray();
        };
    }

    private static JsonObject info(JsonObject a, String self) {
        boolean active = active(a);
        JsonObject user = new JsonObject();
        user.addProperty("username", str(a, "username"));
        user.addProperty("password", str(a, "password"));
        user.addProperty("message", "");
        user.addProperty("auth", 1);
        user.addProperty("status", active ? "Active" : "Expired");
        user.addProperty("exp_date", str(a, "exp_date"));
        // is_trial and active_cons are fixed at "0" whatever is playing, where a panel reports its
        // open connections.
        user.addProperty("is_trial", "0");
        user.addProperty("active_cons", "0");
        user.addProperty("created_at", str(a, "created_at"));
        user.addProperty("max_connections", str(a, "max_connections"));
        user.add("allowed_output_formats", JsonParser.parseString("[\"ts\",\"m3u8\"]"));
        String host = self.substring("http://".length());
        int colon = host.lastIndexOf(':');
        ZoneId zone = ZoneId.systemDefault();
        // This server_info lacks the https_port and rtmp_port that a panel's answer carries.
        JsonObject server = new JsonObject();
        server.addProperty("url", colon < 0 ? host : host.substring(0, colon));
        server.addProperty("port", colon < 0 ? "80" : host.substring(colon + 1));
        server.addProperty("server_protocol", "http");
        server.addProperty("timezone", zone.getId());
        server.addProperty("timestamp_now", Instant.now().getEpochSecond());
        server.addProperty("time_now", LocalDateTime.now(zone).format(TIME));
        JsonObject r = new JsonObject();
        r.add("user_info", user);
        r.add("server_info", server);
        return r;
    }

    private static JsonArray categories(JsonArray data) {
        JsonArray r = new JsonArray();
        for (JsonElement e : data) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            c.addProperty("parent_id", 0);
            r.add(c);
        }
        return r;
    }

    /** Live, VOD (streamType "live"/"movie") or series (streamType null) rows of a category; "0" is every category. */
    private static JsonArray rows(JsonArray data, String category, String streamType) {
        JsonArray r = new JsonArray();
        int num = 0;
        for (JsonElement e : data) {
            JsonObject row = e.getAsJsonObject().deepCopy();
            num++;
            if (!category.isEmpty() && !category.equals("0") && !str(row, "category_id").equals(category)) continue;
            row.addProperty("num", num);
            if (streamType != null) {
                row.addProperty("stream_type", streamType);
                row.addProperty("custom_sid", "");
                row.addProperty("direct_source", "");
            }
            if ("live".equals(streamType)) {
                row.remove("programmes");
                row.addProperty("tv_archive", 0);
                row.addProperty("tv_archive_duration", 0);
            } else {
                row.remove("info");
                row.remove("episodes");
                if (streamType == null) row.remove("container_extension");
                row.addProperty("rating_5based", Math.round(Double.parseDouble(str(row, "rating")) * 5) / 10.0);
            }
            r.add(row);
        }
        return r;
    }

    /** The channel's programmes, one an hour in turn, from the one on air now. */
    private static JsonObject epg(JsonObject channel, int limit) {
        JsonArray listings = new JsonArray();
        if (channel != null) {
            JsonArray programmes = channel.getAsJsonArray("programmes");
            Instant hour = Instant.now().truncatedTo(ChronoUnit.HOURS);
            long index = hour.getEpochSecond() / 3600;
            ZoneId zone = ZoneId.systemDefault();
            Base64.Encoder b64 = Base64.getEncoder();
            // The listings are made up, unlike a panel's guide data. The programme for hour number
            // h since the epoch is entry h modulo the channel's programme count; with 3
            // programmes, hour 490000 gets entry 490000 % 3 = 1, and the next hour gets entry 2.
            for (int i = 0; i < limit; i++) {
                JsonObject programme = programmes.get((int) ((index + i) % programmes.size())).getAsJsonObject();
                Instant start = hour.plus(i, ChronoUnit.HOURS);
                Instant end = start.plus(1, ChronoUnit.HOURS);
                JsonObject l = new JsonObject();
                l.addProperty("id", String.valueOf(index + i));
                l.addProperty("epg_id", str(channel, "stream_id"));
                l.addProperty("title", b64.encodeToString(str(programme, "title").getBytes(StandardCharsets.UTF_8)));
                l.addProperty("lang", "en");
                l.addProperty("start", LocalDateTime.ofInstant(start, zone).format(TIME));
                l.addProperty("end", LocalDateTime.ofInstant(end, zone).format(TIME));
                l.addProperty("description", b64.encodeToString(str(programme, "description").getBytes(StandardCharsets.UTF_8)));
                l.addProperty("channel_id", str(channel, "epg_channel_id"));
                l.addProperty("start_timestamp", String.valueOf(start.getEpochSecond()));
                l.addProperty("stop_timestamp", String.valueOf(end.getEpochSecond()));
                listings.add(l);
            }
        }
        JsonObject r = new JsonObject();
        r.add("epg_listings", listings);
        return r;
    }

    private static JsonElement vodInfo(JsonObject vod) {
        if (vod == null) return new JsonArray();
        JsonObject info = vod.getAsJsonObject("info").deepCopy();
        info.add("name", vod.get("name"));
        info.add("movie_image", vod.get("stream_icon"));
        info.add("rating", vod.get("rating"));
        JsonObject movie = new JsonObject();
        for (String k : new String[]{"stream_id", "name", "added", "category_id", "container_extension"}) movie.add(k, vod.get(k));
        movie.addProperty("custom_sid", "");
        movie.addProperty("direct_source", "");
        JsonObject r = new JsonObject();
        r.add("info", info);
        r.add("movie_data", movie);
        return r;
    }

    private static JsonElement seriesInfo(JsonObject series) {
        if (series == null) return new JsonArray();
        JsonObject info = rows(wrap(series), "0", null).get(0).getAsJsonObject();
        info.remove("num");
        info.remove("series_id");
        JsonArray seasons = new JsonArray();
        JsonObject episodes = new JsonObject();
        for (Map.Entry<String, JsonElement> s : series.getAsJsonObject("episodes").entrySet()) {
            int season = Integer.parseInt(s.getKey());
            JsonArray list = new JsonArray();
            int n = 0;
            for (JsonElement title : s.getValue().getAsJsonArray()) {
                n++;
                JsonObject ep = new JsonObject();
                ep.addProperty("id", String.valueOf(episodeId(series, season, n)));
                ep.addProperty("episode_num", n);
                ep.addProperty("title", String.format("%s - S%02dE%02d - %s", str(series, "name"), season, n, title.getAsString()));
                ep.add("container_extension", series.get("container_extension"));
                ep.add("info", new JsonObject());
                ep.addProperty("custom_sid", "");
                ep.add("added", series.get("last_modified"));
                ep.addProperty("season", season);
                ep.addProperty("direct_source", "");
                list.add(ep);
            }
            episodes.add(s.getKey(), list);
            JsonObject se = new JsonObject();
            se.addProperty("air_date", str(series, "releaseDate"));
            se.addProperty("episode_count", n);
            se.addProperty("id", season);
            se.addProperty("name", "Season " + season);
            se.addProperty("overview", "");
            se.addProperty("season_number", season);
            se.add("cover", series.get("cover"));
            seasons.add(se);
        }
        JsonObject r = new JsonObject();
        r.add("seasons", seasons);
        r.add("info", info);
        r.add("episodes", episodes);
        return r;
    }

    private static int episodeId(JsonObject series, int season, int episode) {
        // Episode ids are computed here instead of being stored, as a panel stores them: series 7,
        // season 2, episode 3 gives 7000 + 200 + 3 = 7203.
        return series.get("series_id").getAsInt() * 1000 + season * 100 + episode;
    }

    private static void m3u(OutputStream ex, JsonObject p, Map<String, String> q, String self) throws IOException {
        JsonObject a = account(p, q);
        if (a == null || !active(a)) {
            send(ex, 403, "text/plain", "Forbidden".getBytes(StandardCharsets.UTF_8));
            return;
        }
        // The type and output parameters that a panel's get.php takes are not read; the list
        // always has the extended tvg attributes and .ts live URLs.
        String auth = str(a, "username") + "/" + str(a, "password") + "/";
        StringBuilder m = new StringBuilder("#EXTM3U\n");
        for (JsonElement e : p.getAsJsonArray("live_streams")) {
            JsonObject s = e.getAsJsonObject();
            entry(m, str(s, "epg_channel_id"), str(s, "name"), str(s, "stream_icon"), group(p, "live_categories", s),
                    self + "/live/" + auth + str(s, "stream_id") + ".ts");
        }
        for (JsonElement e : p.getAsJsonArray("vod_streams")) {
            JsonObject s = e.getAsJsonObject();
            entry(m, "", str(s, "name"), str(s, "stream_icon"), group(p, "vod_categories", s),
                    self + "/movie/" + auth + str(s, "stream_id") + "." + str(s, "container_extension"));
        }
        for (JsonElement e : p.getAsJsonArray("series")) {
            JsonObject s = e.getAsJsonObject();
            for (Map.Entry<String, JsonElement> season : s.getAsJsonObject("episodes").entrySet()) {
                int number = Integer.parseInt(season.getKey());
                for (int n = 1; n <= season.getValue().getAsJsonArray().size(); n++) {
                    entry(m, "", String.format("%s S%02d E%02d", str(s, "name"), number, n), str(s, "cover"), group(p, "series_categories", s),
                            self + "/series/" + auth + episodeId(s, number, n) + "." + str(s, "container_extension"));
                }
            }
        }
        send(ex, 200, "audio/x-mpegurl", m.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void entry(StringBuilder m, String id, String name, String logo, String group, String url) {
        m.append("#EXTINF:-1 tvg-id=\"").append(id).append("\" tvg-name=\"").append(name).append("\" tvg-logo=\"").append(logo)
                .append("\" group-title=\"").append(group).append("\",").append(name).append('\n').append(url).append('\n');
    }

    private static String group(JsonObject p, String categories, JsonObject item) {
        return str(find(p.getAsJsonArray(categories), "category_id", str(item, "category_id")), "category_name");
    }

    /** /live|movie|series/user/password/id.ext: 30 s of silent audio, for an active account and a known id. */
    private static void stream(OutputStream ex, JsonObject p, String[] seg) throws IOException {
        Map<String, String> q = new HashMap<>();
        q.put("username", seg[1]);
        q.put("password", seg[2]);
        JsonObject a = account(p, q);
        if (a == null || !active(a)) {
            send(ex, 403, "text/plain", "Forbidden".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String id = seg[3].contains(".") ? seg[3].substring(0, seg[3].indexOf('.')) : seg[3];
        boolean known = switch (seg[0]) {
            case "live" -> find(p.getAsJsonArray("live_streams"), "stream_id", id) != null;
            case "movie" -> find(p.getAsJsonArray("vod_streams"), "stream_id", id) != null;
            default -> {
                boolean found = false;
                for (JsonElement e : p.getAsJsonArray("series")) {
                    for (Map.Entry<String, JsonElement> s : e.getAsJsonObject().getAsJsonObject("episodes").entrySet()) {
                        for (int n = 1; n <= s.getValue().getAsJsonArray().size(); n++) {
                            found |= id.equals(String.valueOf(episodeId(e.getAsJsonObject(), Integer.parseInt(s.getKey()), n)));
                        }
                    }
                }
                yield found;
            }
        };
        // Every known item gets the same silent 30 s WAV, whatever its kind or extension, where a
        // panel serves the item's own media. A Range header is not read, so every answer is the
        // whole body from byte 0 with status 200.
        if (known) send(ex, 200, "audio/wav", SILENCE);
        else send(ex, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
    }

    /** A WAV file of the given seconds of silence: 8 kHz, 8-bit mono PCM, whose zero is the value 128. */
    private static byte[] silence(int seconds) {
        int size = 8000 * seconds;
        ByteBuffer wav = ByteBuffer.allocate(44 + size).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + size).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII));
        wav.putInt(16).putShort((short) 1).putShort((short) 1).putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8);
        wav.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(size);
        while (wav.hasRemaining()) wav.put((byte) 128);
        return wav.array();
    }

    // ---- plumbing ----

    private static JsonObject data(String name, String self) throws IOException {
        return JsonParser.parseString(Files.readString(DATA.resolve(name)).replace("{server}", self)).getAsJsonObject();
    }

    private static JsonObject find(JsonArray array, String key, String value) {
        for (JsonElement e : array) {
            if (str(e.getAsJsonObject(), key).equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonArray wrap(JsonObject o) {
        JsonArray a = new JsonArray();
        a.add(o);
        return a;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static Map<String, String> params(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            m.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return m;
    }

    private static void json(OutputStream ex, JsonElement body) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void file(OutputStream ex, Path file) throws IOException {
        String name = file.getFileName().toString();
        send(ex, 200, name.endsWith(".png") ? "image/png" : "application/octet-stream", Files.readAllBytes(file));
    }

    private static void send(OutputStream ex, int code, String type, byte[] body) throws IOException {
        String reason = code == 200 ? "OK" : code == 403 ? "Forbidden" : code == 404 ? "Not Found" : code == 405 ? "Method Not Allowed" : "Error";
        ex.write(("HTTP/1.1 " + code + " " + reason + "\r\nContent-Type: " + type + "\r\nContent-Length: " + body.length
                + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
        ex.write(body);
    }
}

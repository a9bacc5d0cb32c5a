/*
 * Stand-in for the vendor's cloud backend (no such host can be reached here). A small working
 * replacement on 127.0.0.1 that serves every endpoint of saasapi's Api interfaces and of
 * play/network on one port: it issues device and user tokens, checks the HMAC Authorization
 * header against its access and secret key, answers content from seed.json (beside this file) with
 * real filtering and paging, and keeps behaviour, statistics, install callbacks, subscriptions,
 * voice settings, feedback and uploads in memory so that later reads change.
 * Point the app at it with the system property elmetra.backend=http://127.0.0.1:PORT/.
 */
package com.elmetra.stub.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class BackendStandIn {

    public static final String DEFAULT_SEED = "stubs/com/elmetra/stub/backend/seed.json";

    /** Error codes, the same numbers as saasapi's ErrorType. */
    public static final int ILLEGAL_ARGUMENT = 400;
    public static final int INTERNAL_ERROR = 500;
    public static final int TOKEN_INVALID = 1001;
    public static final int USER_TOKEN_INVALID = 1002;
    public static final int MAC_CHECK_FAILED = 1003;

    private static final long SIGN_WINDOW_MS = 5 * 60 * 1000L;
    private static final String NO_USER = "user_token_is_null";

    private final Gson gson = new Gson();
    private final String accessKey;
    private final String secretKey;
    private final JsonObject seed;
    private HttpServer server;
    private ExecutorService executor;

    /** device token -> device key; user token -> user id */
    private final Map<String, String> deviceTokens = new ConcurrentHashMap<>();
    private final Map<String, String> userTokens = new ConcurrentHashMap<>();
    /** device key -> (pkg -> installed version) */
    private final Map<String, Map<String, Integer>> installed = new ConcurrentHashMap<>();
    private final Map<String, AtomicInteger> views = new ConcurrentHashMap<>();
    private final Map<String, AtomicInteger> searches = new ConcurrentHashMap<>();
    private final List<JsonObject> behaviors = new CopyOnWriteArrayList<>();
    private final List<Map<String, String>> feedbacks = new CopyOnWriteArrayList<>();
    /** user id -> subscribed skill ids / disabled skill ids / voice setting */
    private final Map<String, Set<String>> subscriptions = new ConcurrentHashMap<>();
    private final Map<String, Set<String>> disabledSkills = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> voiceSettings = new ConcurrentHashMap<>();
    /** chat id -> [device, language, turns] */
    private final Map<String, String[]> chats = new ConcurrentHashMap<>();
    /** device and language -> the last chat id */
    private final Map<String, String> lastChats = new ConcurrentHashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Map<String, AtomicInteger> hits = new ConcurrentHashMap<>();
    private final AtomicInteger failNext = new AtomicInteger();

    public BackendStandIn(String accessKey, String secretKey, String seedPath) throws IOException {
        this.accessKey = accessKey;
        this.secretKey = secretKey;
        this.seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(seedPath)),
                StandardCharsets.UTF_8)).getAsJsonObject();
        for (String table : new String[]{"releases", "policies", "apps"}) {
            for (JsonElement item : seed.getAsJsonArray(table)) {
                JsonObject r = item.getAsJsonObject();
                files.put(r.get("file").getAsString(), r.get("fileContent").getAsString().getBytes(StandardCharsets.UTF_8));
            }
        }
    }

    /** Starts on 127.0.0.1 (port 0: any free port) and returns the base URL, ending with "/". */
    public String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.start();
        return baseUrl();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdown();
    }

    /** Forgets every device token (as a server restart or a token expiry would). */
    public void revokeDeviceTokens() {
        deviceTokens.clear();
    }

    public void revokeUserTokens() {
        userTokens.clear();
    }

    /** The next n requests are answered with HTTP 503 (an outage). */
    public void failNext(int n) {
        failNext.set(n);
    }

    /** How many requests reached the path (e.g. "/user/device/login"). */
    public int hits(String path) {
        AtomicInteger n = hits.get(path);
        return n == null ? 0 : n.get();
    }

    public List<Map<String, String>> feedbacks() {
        return feedbacks;
    }

    public byte[] file(String name) {
        return files.get(name);
    }

    // ------------------------------------------------------------------ dispatch

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("/+", "/");
            hits.computeIfAbsent(path, k -> new AtomicInteger()).incrementAndGet();
            if (failNext.getAndUpdate(n -> Math.max(0, n - 1)) > 0) {
                send(ex, 503, "text/plain", "unavailable".getBytes(StandardCharsets.UTF_8));
                return;
            }
            byte[] body = readAll(ex.getRequestBody());
            Request req = new Request(ex, path, body);
            Object reply = route(req);
            if (reply == null) {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            } else if (reply instanceof byte[]) {
                send(ex, 200, "application/octet-stream", (byte[]) reply);
            } else {
                send(ex, 200, "application/json;charset=UTF-8", gson.toJson((JsonElement) reply).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 200, "application/json;charset=UTF-8", gson.toJson(saas(INTERNAL_ERROR, String.valueOf(e), null)).getBytes(StandardCharsets.UTF_8));
        }
    }

    private Object route(Request r) {
        String p = r.path;
        switch (p) {
            // ---- auth and user
            case "/auth-api/api/v1/auth/deviceSign": return deviceSign(r);
            case "/user/device/login": return login(r);
            case "/user/device/token/refresh": return refresh(r);
            case "/user/device/regist/temporary": return temporary(r);
            case "/user/device/presignedUrl/file": return presignedUrl(r);
            case "/user/device/terminal/feedback": return feedback(r);
            case "/user/device/behavior": return withDevice(r, false, d -> behavior(r, d));
            case "/user/device/behavior/sync": return withDevice(r, false, d -> behaviorSync(r, d));
            // ---- store
            case "/sp/api/device/v1/column": return withDevice(r, true, d -> ok(seed.get("columns")));
            case "/sp/api/device/v1/column/content": return withDevice(r, true, d -> columnContent(r));
            case "/sp/api/device/v1/column/resourceDetail": return withDevice(r, true, d -> resourceDetail(r));
            case "/sp/api/device/v1/app/upgrade/android/list": return withDevice(r, true, d -> upgradeList(r, d));
            case "/sp/api/device/v1/app/silent": return withDevice(r, true, d -> silent(r, d));
            case "/sp/api/device/v1/app/getByPkg": return withDevice(r, true, d -> ok(find("apps", "pkg", r.get("pkg"))));
            case "/sp/api/device/v1/app/recommend": return withDevice(r, true, d -> recommendApps(r));
            case "/sp/api/device/v1/video/recommend": return withDevice(r, true, d -> recommendVideos(r));
            case "/sp/api/device/v1/video/statistic": return withDevice(r, true, d -> statistic(r));
            case "/sp/api/device/v1/search": return withDevice(r, true, d -> search(r.get("searchType"), r.get("txt"), r.getInt("size", 10)));
            case "/sp/api/device/v1/gpt/search": return withDevice(r, true, d -> gptSearch(r));
            case "/sp/api/device/v1/search/hotwords": return withDevice(r, false, d -> hotwords(r));
            case "/sp/api/device/v1/notification": return withDevice(r, false, d -> ok(seed.get("notifications")));
            case "/sp/api/device/v1/app/callback": return withDevice(r, true, d -> appCallback(r, d));
            case "/sp/api/device/v1/clientUpg": return withDevice(r, true, d -> clientUpg(r));
            case "/sp/api/device/v1/app/download": return appDownload(r);
            case "/pp/api/device/v1/vcsSrvPrd/voiceServiceConfig": return voice(r, "voiceConfigs");
            case "/pp/api/device/v1/vcsSrvPrd/voiceServiceRegionKeyConfig": return voice(r, "voiceKeys");
            // ---- other hosts
            case "/BluePortServlets/client/info/update": return ota(r);
            case "/BluePortServlets/launcher/boot/tou": return policy(r);
            case "/product_portals/vcsSrvPrd/retrievePrd.json": return alexa(r);
            case "/api/chat/start": return chatStart(r);
            case "/api/chat/talk": return chatTalk(r);
            case "/api/ask": return ask(r);
            default:
                break;
        }
        if (p.startsWith("/api/skill/api/device/v1/")) {
            return skill(r, p.substring("/api/skill/api/device/v1/".length()));
        }
        if (p.startsWith("/api/skill/script/")) {
            return skillScript(r, p.substring("/api/skill/script/".length()));
        }
        if (p.startsWith("/upload/") && "PUT".equals(r.method)) {
            files.put(p.substring("/upload/".length()), r.body);
            return new JsonObject();
        }
        if (p.startsWith("/files/")) {
            return files.get(p.substring("/files/".length()));
        }
        return null;
    }

    // ------------------------------------------------------------------ auth

    private JsonObject deviceSign(Request r) {
        if (isEmpty(r.get("productId"))) {
            return saas(ILLEGAL_ARGUMENT, "productId is required", null);
        }
        String token = "dt-" + UUID.randomUUID();
        deviceTokens.put(token, r.get("productId") + "/" + r.get("deviceSetId") + "/" + r.get("mac"));
        JsonObject data = new JsonObject();
        data.addProperty("token", token);
        data.add("serviceList", gson.toJsonTree(Arrays.asList("WHALE_PLAY", "STORE")));
        return ok(data);
    }

    /** Authorization: accessKey:Base64(HMAC-SHA1(secret, path[?query] + time)):time, time within 5 min. */
    private boolean signed(Request r) {
        String auth = r.ex.getRequestHeaders().getFirst("Authorization");
        String[] parts = auth == null ? new String[0] : auth.split(":");
        if (parts.length != 3 || !accessKey.equals(parts[0])) {
            return false;
        }
        try {
            if (Math.abs(System.currentTimeMillis() - Long.parseLong(parts[2])) > SIGN_WINDOW_MS) {
                return false;
            }
        } catch (NumberFormatException e) {
            return false;
        }
        String rawPath = r.ex.getRequestURI().getRawPath();
        String rawQuery = r.ex.getRequestURI().getRawQuery();
        return parts[1].equals(hmacSha1(rawPath + parts[2]))
                || (rawQuery != null && parts[1].equals(hmacSha1(rawPath + "?" + rawQuery + parts[2])));
    }

    private String hmacSha1(String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(secretKey.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            return Base64.getEncoder().encodeToString(mac.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private JsonObject login(Request r) {
        if (!signed(r)) {
            return saas(MAC_CHECK_FAILED, "signature check failed", null);
        }
        String user;
        if (!isEmpty(r.get("email"))) {
            JsonObject account = find("users", "email", r.get("email"));
            if (account == null || !account.get("pwd").getAsString().equals(r.get("pwd"))) {
                return saas(ILLEGAL_ARGUMENT, "wrong email or password", null);
            }
            user = "user:" + r.get("email");
        } else {
            user = "device:" + r.get("productId") + "/" + r.get("deviceSetId") + "/" + r.get("mac");
        }
        return ok(userToken(user));
    }

    private JsonObject userToken(String user) {
        String token = "ut-" + UUID.randomUUID();
        userTokens.put(token, user);
        JsonObject data = new JsonObject();
        data.addProperty("userToken", token);
        return data;
    }

    private JsonObject refresh(Request r) {
        if (!signed(r)) {
            return saas(MAC_CHECK_FAILED, "signature check failed", null);
        }
        String user = userTokens.remove(String.valueOf(r.get("userToken")));
        return user == null ? saas(USER_TOKEN_INVALID, "user token is invalid", null) : ok(userToken(user));
    }

    private JsonObject temporary(Request r) {
        if (!signed(r)) {
            return saas(MAC_CHECK_FAILED, "signature check failed", null);
        }
        if (isEmpty(r.get("productId")) || isEmpty(r.get("userName"))) {
            return saas(ILLEGAL_ARGUMENT, "productId and userName are required", null);
        }
        return ok(userToken("temporary:" + r.get("productId") + "/" + r.get("userName")));
    }

    /** The user behind the request's user token: null if none was sent, "" if it is unknown. */
    private String user(Request r) {
        String token = r.ex.getRequestHeaders().getFirst("userToken");
        if (token == null) {
            token = r.get("userToken");
        }
        if (token == null || NO_USER.equals(token)) {
            return null;
        }
        String user = userTokens.get(token);
        return user == null ? "" : user;
    }

    private interface Handler {
        JsonObject handle(String device);
    }

    /** Runs the handler for a valid device token (and user token, where one is sent and checked). */
    private JsonObject withDevice(Request r, boolean checkUser, Handler handler) {
        String device = deviceTokens.get(String.valueOf(r.get("token")));
        if (device == null) {
            return saas(TOKEN_INVALID, "token is invalid", null);
        }
        if (checkUser && "".equals(user(r))) {
            return saas(USER_TOKEN_INVALID, "user token is invalid", null);
        }
        return handler.handle(device);
    }

    // ------------------------------------------------------------------ user data

    private JsonObject behavior(Request r, String device) {
        JsonObject record = new JsonObject();
        for (String key : new String[]{"action", "resourceType", "dataValue", "time", "isElmetraData", "dataDesc"}) {
            record.addProperty(key, r.get(key));
        }
        record.addProperty("device", device);
        behaviors.add(record);
        return ok(new JsonPrimitive(String.valueOf(behaviors.size())));
    }

    private JsonObject behaviorSync(Request r, String device) {
        JsonElement list;
        try {
            list = JsonParser.parseString(String.valueOf(r.get("dataList")));
        } catch (RuntimeException e) {
            return saas(ILLEGAL_ARGUMENT, "dataList must be a JSON array", null);
        }
        if (!list.isJsonArray()) {
            return saas(ILLEGAL_ARGUMENT, "dataList must be a JSON array", null);
        }
        for (JsonElement item : list.getAsJsonArray()) {
            JsonObject record = item.getAsJsonObject().deepCopy();
            record.addProperty("device", device);
            behaviors.add(record);
        }
        return ok(new JsonPrimitive(String.valueOf(behaviors.size())));
    }

    private JsonObject feedback(Request r) {
        if (isEmpty(r.get("productId")) || isEmpty(r.get("feedbackContent"))) {
            return saas(ILLEGAL_ARGUMENT, "productId and feedbackContent are required", null);
        }
        feedbacks.add(r.params);
        String id = "fb-" + feedbacks.size();
        // saasapi's client reads data as a String, the app's own OkGo client as an object
        String agent = r.ex.getRequestHeaders().getFirst("User-Agent");
        if (agent != null && agent.startsWith("ElmetraAOSP/")) {
            return ok(new JsonPrimitive(id));
        }
        JsonObject data = new JsonObject();
        data.addProperty("id", id);
        return ok(data);
    }

    private JsonObject presignedUrl(Request r) {
        if (!signed(r)) {
            return saas(MAC_CHECK_FAILED, "signature check failed", null);
        }
        if (isEmpty(r.get("fileName"))) {
            return saas(ILLEGAL_ARGUMENT, "fileName is required", null);
        }
        String name = UUID.randomUUID() + "/" + r.get("fileName");
        JsonObject data = new JsonObject();
        data.addProperty("presignedUrl", baseUrl() + "upload/" + name);
        data.addProperty("fileUrl", baseUrl() + "files/" + name);
        data.addProperty("presignedUrlWEBP", baseUrl() + "upload/" + name + ".webp");
        data.addProperty("fileUrlWEBP", baseUrl() + "files/" + name + ".webp");
        return ok(data);
    }

    // ------------------------------------------------------------------ store

    private JsonObject columnContent(Request r) {
        List<String> ids = split(r.get("columnIds"));
        JsonArray result = new JsonArray();
        for (JsonElement content : seed.getAsJsonArray("columnContents")) {
            if (ids.contains(content.getAsJsonObject().get("columnId").getAsString())) {
                result.add(content);
            }
        }
        return ok(result);
    }

    private JsonObject resourceDetail(Request r) {
        int type = r.getInt("resourceType", -1);
        String value = r.get("value");
        switch (type) {
            case 6:  // RsType.APP
                return ok(find("apps", "id", value));
            case 7: { // RsType.APP_CATEGORY
                JsonObject category = find("appCategories", "id", value);
                if (category == null) {
                    return ok(null);
                }
                category = category.deepCopy();
                category.add("apps", filter("apps", "category", value));
                return ok(category);
            }
            case 12: { // RsType.VIDEO_CONTENT
                JsonObject video = find("videos", "id", value);
                return ok(video == null ? null : withViews(video));
            }
            default: { // a video category of the caller's type, one page of it
                JsonObject category = find("videoCategories", "id", value);
                int start = r.getInt("startIndex", 0);
                int size = r.getInt("size", 10);
                if (category == null || start < 0 || size <= 0) {
                    return category == null ? ok(null) : saas(ILLEGAL_ARGUMENT, "bad page", null);
                }
                JsonArray all = filter("videos", "category", value);
                JsonArray page = new JsonArray();
                for (int i = start; i < Math.min(all.size(), start + size); i++) {
                    page.add(withViews(all.get(i).getAsJsonObject()));
                }
                category = category.deepCopy();
                category.addProperty("total", all.size());
                category.add("videos", page);
                return ok(category);
            }
        }
    }

    private JsonObject withViews(JsonObject video) {
        JsonObject copy = video.deepCopy();
        copy.addProperty("views", viewsOf(video.get("id").getAsString()));
        return copy;
    }

    private int viewsOf(String videoId) {
        AtomicInteger n = views.get(videoId);
        return n == null ? 0 : n.get();
    }

    /** appList: entries "pkg" or "pkg:versionNum", split by "," or "_"; the device's installs count too. */
    private JsonObject upgradeList(Request r, String device) {
        Map<String, Integer> local = new LinkedHashMap<>(installed.getOrDefault(device, new HashMap<>()));
        for (String entry : split(r.get("appList"))) {
            String[] kv = entry.split(":");
            local.put(kv[0], kv.length > 1 ? Integer.parseInt(kv[1]) : 0);
        }
        boolean all = Boolean.parseBoolean(r.get("isAllApps"));
        JsonArray result = new JsonArray();
        for (Map.Entry<String, Integer> entry : local.entrySet()) {
            JsonObject app = find("apps", "pkg", entry.getKey());
            if (app != null && (all || app.get("versionNum").getAsInt() > entry.getValue())) {
                JsonObject item = new JsonObject();
                item.addProperty("vsId", app.get("id").getAsString());
                item.addProperty("newVsId", app.get("id").getAsString());
                item.addProperty("name", app.get("name").getAsString());
                item.addProperty("pkg", entry.getKey());
                item.addProperty("versionNum", entry.getValue());
                item.addProperty("newVersionNum", app.get("versionNum").getAsInt());
                result.add(item);
            }
        }
        return ok(result);
    }

    /** Silent installs not yet on the device at their version; appReleaseCheck keeps released ones only. */
    private JsonObject silent(Request r, String device) {
        boolean releaseCheck = Boolean.parseBoolean(r.get("appReleaseCheck"));
        Map<String, Integer> local = installed.getOrDefault(device, new HashMap<>());
        JsonArray result = new JsonArray();
        for (JsonElement element : seed.getAsJsonArray("silent")) {
            JsonObject item = element.getAsJsonObject();
            JsonObject app = item.getAsJsonObject("appInfo");
            Integer have = local.get(app.get("pkg").getAsString());
            if ((releaseCheck && !item.get("released").getAsBoolean())
                    || (have != null && have >= app.get("versionNum").getAsInt())) {
                continue;
            }
            result.add(item);
        }
        return ok(result);
    }

    private JsonObject appCallback(Request r, String device) {
        String pkg = r.get("pkg");
        if (isEmpty(pkg)) {
            return saas(ILLEGAL_ARGUMENT, "pkg is required", null);
        }
        Map<String, Integer> local = installed.computeIfAbsent(device, k -> new ConcurrentHashMap<>());
        if ("INSTALL".equals(r.get("action"))) {
            local.put(pkg, r.getInt("versionNum", 0));
        } else if ("UNINSTALL".equals(r.get("action"))) {
            local.remove(pkg);
        } else {
            return saas(ILLEGAL_ARGUMENT, "unknown action", null);
        }
        return ok(new JsonPrimitive(r.get("action")));
    }

    /** Apps ordered by recorded behaviour on them; with a known vsId, the others of its category. */
    private JsonObject recommendApps(Request r) {
        JsonObject base = find("apps", "id", r.get("vsId"));
        List<JsonObject> apps = new ArrayList<>();
        for (JsonElement element : seed.getAsJsonArray("apps")) {
            JsonObject app = element.getAsJsonObject();
            if (base == null || (!app.equals(base) && app.get("category").equals(base.get("category")))) {
                apps.add(app);
            }
        }
        apps.sort(Comparator.comparingInt((JsonObject app) -> -usage(app)));
        JsonArray result = new JsonArray();
        for (JsonObject app : apps.subList(0, Math.min(apps.size(), r.getInt("size", 10)))) {
            result.add(recommend(app, "APP"));
        }
        return ok(result);
    }

    private int usage(JsonObject app) {
        int n = 0;
        for (JsonObject behavior : behaviors) {
            JsonElement value = behavior.get("dataValue");
            if (value != null && (value.equals(app.get("pkg")) || value.equals(app.get("id")))) {
                n++;
            }
        }
        return n;
    }

    /** Videos of one type, most viewed first, without videoId. */
    private JsonObject recommendVideos(Request r) {
        String type = r.get("videoType");
        List<JsonObject> videos = new ArrayList<>();
        for (JsonElement element : filter("videos", "type", type)) {
            if (!element.getAsJsonObject().get("id").getAsString().equals(r.get("videoId"))) {
                videos.add(element.getAsJsonObject());
            }
        }
        videos.sort(Comparator.comparingInt((JsonObject v) -> -viewsOf(v.get("id").getAsString())));
        JsonArray result = new JsonArray();
        for (JsonObject video : videos.subList(0, Math.min(videos.size(), r.getInt("size", 10)))) {
            result.add(recommend(video, type));
        }
        return ok(result);
    }

    private JsonObject recommend(JsonObject item, String type) {
        JsonObject value = item.deepCopy();
        value.addProperty("objectType", type);
        JsonObject rec = new JsonObject();
        rec.add("id", item.get("id"));
        rec.add("name", item.get("name"));
        rec.addProperty("type", type);
        rec.add("value", value);
        return rec;
    }

    private JsonObject statistic(Request r) {
        JsonObject video = find("videos", "id", r.get("videoId"));
        if (video == null || !"VIEW".equals(r.get("statisticType"))) {
            return saas(ILLEGAL_ARGUMENT, "unknown video or statistic type", null);
        }
        int n = views.computeIfAbsent(r.get("videoId"), k -> new AtomicInteger()).incrementAndGet();
        return ok(new JsonPrimitive(String.valueOf(n)));
    }

    /** Apps and videos of the given types whose name holds the keyword; the keyword counts as a hot word. */
    private JsonObject search(String searchTypes, String keyword, int size) {
        if (isEmpty(keyword) || isEmpty(searchTypes)) {
            return saas(ILLEGAL_ARGUMENT, "searchType and txt are required", null);
        }
        List<String> types = split(searchTypes);
        String needle = keyword.toLowerCase(Locale.ROOT);
        for (String type : types) {
            searches.computeIfAbsent(type + "\n" + needle, k -> new AtomicInteger()).incrementAndGet();
        }
        JsonArray result = new JsonArray();
        if (types.contains("APP")) {
            for (JsonElement app : seed.getAsJsonArray("apps")) {
                if (nameHolds(app, needle)) {
                    result.add(recommend(app.getAsJsonObject(), "APP"));
                }
            }
        }
        for (JsonElement video : seed.getAsJsonArray("videos")) {
            String type = video.getAsJsonObject().get("type").getAsString();
            if (types.contains(type) && nameHolds(video, needle)) {
                result.add(recommend(video.getAsJsonObject(), type));
            }
        }
        while (result.size() > size) {
            result.remove(result.size() - 1);
        }
        return ok(result);
    }

    private boolean nameHolds(JsonElement item, String needle) {
        return item.getAsJsonObject().get("name").getAsString().toLowerCase(Locale.ROOT).contains(needle);
    }

    /** body {"suggestion": {"keyword": "...", "types": ["MOVIE", ...]} or "...", "needAwardInfo": true} */
    private JsonObject gptSearch(Request r) {
        JsonElement suggestion;
        try {
            suggestion = JsonParser.parseString(new String(r.body, StandardCharsets.UTF_8))
                    .getAsJsonObject().get("suggestion");
        } catch (RuntimeException e) {
            return saas(ILLEGAL_ARGUMENT, "body must be JSON", null);
        }
        if (suggestion == null || suggestion.isJsonNull()) {
            return saas(ILLEGAL_ARGUMENT, "suggestion is required", null);
        }
        String types = "APP,MOVIE,SEASON,ALBUM,MUSIC,SHORTVIDEO";
        String keyword;
        if (suggestion.isJsonObject()) {
            JsonObject s = suggestion.getAsJsonObject();
            keyword = s.has("keyword") ? s.get("keyword").getAsString() : null;
            if (s.has("types")) {
                List<String> list = new ArrayList<>();
                s.getAsJsonArray("types").forEach(t -> list.add(t.getAsString()));
                types = String.join(",", list);
            }
        } else {
            keyword = suggestion.getAsString();
        }
        return search(types, keyword, 20);
    }

    private JsonObject hotwords(Request r) {
        List<String> types = split(r.get("searchType"));
        Map<String, Integer> counts = new HashMap<>();
        for (JsonElement element : seed.getAsJsonArray("hotwords")) {
            JsonObject word = element.getAsJsonObject();
            if (types.contains(word.get("type").getAsString())) {
                counts.merge(word.get("word").getAsString(), word.get("count").getAsInt(), Integer::sum);
            }
        }
        for (Map.Entry<String, AtomicInteger> search : searches.entrySet()) {
            String[] typeWord = search.getKey().split("\n");
            if (types.contains(typeWord[0])) {
                counts.merge(typeWord[1], search.getValue().get(), Integer::sum);
            }
        }
        List<String> words = new ArrayList<>(counts.keySet());
        words.sort(Comparator.comparingInt((String w) -> -counts.get(w)).thenComparing(w -> w));
        return ok(gson.toJsonTree(words.subList(0, Math.min(words.size(), r.getInt("size", 10)))));
    }

    /** The newest release of the package on the channel, when newer than versionNum. */
    private JsonObject clientUpg(Request r) {
        int current = r.getInt("versionNum", 0);
        JsonObject best = null;
        for (JsonElement element : seed.getAsJsonArray("releases")) {
            JsonObject release = element.getAsJsonObject();
            int version = release.get("newVersionNum").getAsInt();
            if (release.get("pkg").getAsString().equals(r.get("pkg"))
                    && release.get("channelId").getAsString().equals(r.get("channelId"))
                    && version > current
                    && (best == null || version > best.get("newVersionNum").getAsInt())) {
                best = release;
            }
        }
        if (best == null) {
            return ok(null);
        }
        JsonObject upgrade = new JsonObject();
        for (String key : new String[]{"newVersionNum", "newVersionName", "description", "force", "digitalSign"}) {
            upgrade.add(key, best.get(key));
        }
        upgrade.addProperty("downloadUrl", baseUrl() + "files/" + best.get("file").getAsString());
        return ok(upgrade);
    }

    /** The file of the app whose id is vsId, for a valid device token (the link SpRepo.getAppDownloadUrl builds). */
    private Object appDownload(Request r) {
        if (deviceTokens.get(String.valueOf(r.get("token"))) == null) {
            return saas(TOKEN_INVALID, "token is invalid", null);
        }
        JsonObject app = find("apps", "id", r.get("vsId"));
        return app == null ? null : files.get(app.get("file").getAsString());
    }

    private JsonObject voice(Request r, String table) {
        return withDevice(r, true, d -> {
            JsonObject config = find(table, "salesBrandName", r.getOr("salesBrandName", "default"));
            JsonObject reply = new JsonObject();
            reply.addProperty("error", config == null ? ILLEGAL_ARGUMENT : 0);
            // an object even on failure, so that saasapi's DataMapBodyInterceptor passes the code on
            reply.add("dataMap", config == null ? new JsonObject() : config.getAsJsonObject("config"));
            return reply;
        });
    }

    // ------------------------------------------------------------------ smart tv and product hosts

    /** The OTA entry of the product whose version is above the one given (sent as clientPackageName). */
    private JsonObject ota(Request r) {
        JsonObject reply = new JsonObject();
        JsonObject entry = find("ota", "product", r.get("productId"));
        if (entry == null) {
            reply.addProperty("error", ILLEGAL_ARGUMENT);
            return reply;
        }
        int have;
        try {
            have = Integer.parseInt(r.getOr("clientPackageName", "0"));
        } catch (NumberFormatException e) {
            have = 0;
        }
        reply.addProperty("error", 0);
        if (entry.get("versionNum").getAsInt() > have) {
            JsonObject data = entry.deepCopy();
            data.remove("product");
            data.addProperty("downloadUrl", baseUrl() + "files/" + data.remove("file").getAsString());
            reply.add("data", data);
        }
        return reply;
    }

    private JsonObject policy(Request r) {
        JsonObject reply = new JsonObject();
        reply.addProperty("error", 0);
        JsonArray datas = filter("policies", "area", r.getOr("area", "en")).deepCopy();
        for (JsonElement policy : datas) {
            policy.getAsJsonObject().addProperty("url", baseUrl() + "files/" + policy.getAsJsonObject().remove("file").getAsString());
            policy.getAsJsonObject().remove("fileContent");
        }
        reply.add("datas", datas);
        return reply;
    }

    private JsonObject alexa(Request r) {
        JsonObject reply = new JsonObject();
        JsonObject config = null;
        for (JsonElement element : seed.getAsJsonArray("alexa")) {
            JsonObject c = element.getAsJsonObject();
            if (c.get("productId").getAsString().equals(r.get("ppProductId"))
                    && c.get("salesBrandName").getAsString().equals(r.getOr("salesBrandName", "default"))) {
                config = c;
            }
        }
        reply.addProperty("error", config == null ? ILLEGAL_ARGUMENT : 0);
        reply.add("dataMap", config == null ? JsonNull.INSTANCE : config.getAsJsonObject("config"));
        return reply;
    }

    // ------------------------------------------------------------------ chat and planner

    /** resume=true goes on with the device's last chat in that language. */
    private JsonObject chatStart(Request r) {
        String device = r.getOr("deviceId", "");
        String language = r.getOr("language", "en-US");
        String chatId = "true".equals(r.get("resume")) ? lastChats.get(device + "\n" + language) : null;
        if (chatId == null) {
            chatId = "chat-" + UUID.randomUUID();
            chats.put(chatId, new String[]{device, language, "0"});
            lastChats.put(device + "\n" + language, chatId);
        }
        JsonObject data = new JsonObject();
        data.addProperty("chatId", chatId);
        return errorBody(0, data, "");
    }

    /** Answers from the seed's replies by keyword; each turn is counted on the chat. */
    private JsonObject chatTalk(Request r) {
        String[] chat = chats.get(String.valueOf(r.get("chatId")));
        if (chat == null || isEmpty(r.get("text"))) {
            return errorBody(ILLEGAL_ARGUMENT, new JsonObject(), "unknown chat or empty text");
        }
        chat[2] = String.valueOf(Integer.parseInt(chat[2]) + 1);
        String text = r.get("text");
        String answer = seed.getAsJsonObject("chat").get("fallback").getAsString();
        for (JsonElement element : seed.getAsJsonObject("chat").getAsJsonArray("replies")) {
            JsonObject reply = element.getAsJsonObject();
            if (text.toLowerCase(Locale.ROOT).contains(reply.get("keyword").getAsString())) {
                answer = reply.get("answer").getAsString();
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("chatId", r.get("chatId"));
        data.addProperty("text", text);
        data.addProperty("answer", answer);
        data.addProperty("turn", Integer.parseInt(chat[2]));
        return errorBody(0, data, "");
    }

    /** Finds the skill whose keywords the question holds; the user token must be a known one. */
    private JsonObject ask(Request r) {
        if ("".equals(user(r))) {
            return errorBody(USER_TOKEN_INVALID, new JsonObject(), "user token is invalid");
        }
        String question = r.get("question");
        if (isEmpty(question)) {
            return errorBody(ILLEGAL_ARGUMENT, new JsonObject(), "question is required");
        }
        for (JsonElement element : seed.getAsJsonArray("skills")) {
            JsonObject skill = element.getAsJsonObject();
            for (JsonElement keyword : skill.getAsJsonArray("keywords")) {
                if (question.toLowerCase(Locale.ROOT).contains(keyword.getAsString())) {
                    JsonObject data = new JsonObject();
                    data.addProperty("question", question);
                    data.addProperty("skillId", skill.get("id").getAsString());
                    data.addProperty("answer", skill.get("name").getAsString());
                    return errorBody(0, data, "");
                }
            }
        }
        return errorBody(0, new JsonObject(), "no skill found");
    }

    // ------------------------------------------------------------------ skills

    private JsonObject skill(Request r, String action) {
        if (deviceTokens.get(String.valueOf(r.get("token"))) == null) {
            return saas(TOKEN_INVALID, "token is invalid", null);
        }
        String user = user(r);
        if ("".equals(user)) {
            return saas(USER_TOKEN_INVALID, "user token is invalid", null);
        }
        String owner = user == null ? "anonymous:" + r.get("token") : user;
        Set<String> mine = subscriptions.computeIfAbsent(owner, k -> ConcurrentHashMap.newKeySet());
        Set<String> disabled = disabledSkills.computeIfAbsent(owner, k -> ConcurrentHashMap.newKeySet());
        switch (action) {
            case "skill/list":
            case "skill/my": {
                List<JsonObject> list = new ArrayList<>();
                for (JsonElement element : seed.getAsJsonArray("skills")) {
                    String id = element.getAsJsonObject().get("id").getAsString();
                    if (action.equals("skill/list") || mine.contains(id)) {
                        list.add(skillView(element.getAsJsonObject(), mine, disabled, false));
                    }
                }
                int start = r.getInt("startIndex", 0);
                int end = r.has("size") ? Math.min(list.size(), start + r.getInt("size", 0)) : list.size();
                return ok(gson.toJsonTree(start >= end ? new ArrayList<>() : list.subList(start, end)));
            }
            case "voicesetting/get":
                return ok(voiceSettings.getOrDefault(owner, seed.getAsJsonObject("voiceSetting")));
            case "voicesetting/save":
                try {
                    voiceSettings.put(owner, JsonParser.parseString(new String(r.body, StandardCharsets.UTF_8)).getAsJsonObject());
                } catch (RuntimeException e) {
                    return saas(ILLEGAL_ARGUMENT, "body must be a JSON object", null);
                }
                return ok(new JsonPrimitive("saved"));
            default:
                break;
        }
        JsonObject skill = find("skills", "id", r.get("skillId"));
        if (skill == null) {
            return saas(ILLEGAL_ARGUMENT, "unknown skill", null);
        }
        String id = skill.get("id").getAsString();
        switch (action) {
            case "skill/detail": return ok(skillView(skill, mine, disabled, true));
            case "skill/subscribe/add": mine.add(id); break;
            case "skill/subscribe/remove": mine.remove(id); break;
            case "skill/enable": disabled.remove(id); break;
            case "skill/disable": disabled.add(id); break;
            default: return null;
        }
        return ok(new JsonPrimitive(id));
    }

    private JsonObject skillView(JsonObject skill, Set<String> mine, Set<String> disabled, boolean detail) {
        JsonObject view = new JsonObject();
        String id = skill.get("id").getAsString();
        view.addProperty("id", id);
        view.add("name", skill.get("name"));
        view.add("category", skill.get("category"));
        if (detail) {
            view.add("description", skill.get("description"));
        }
        view.addProperty("subscribed", mine.contains(id));
        view.addProperty("enabled", !disabled.contains(id));
        return view;
    }

    /** Bare SkillScript (no envelope); an unknown skill is an HTTP 404. */
    private JsonObject skillScript(Request r, String skillId) {
        JsonObject skill = find("skills", "id", skillId);
        if (skill == null || !"POST".equals(r.method)) {
            return null;
        }
        JsonObject script = new JsonObject();
        script.addProperty("requestId", r.get("requestId"));
        script.addProperty("skillId", skillId);
        script.addProperty("script", skill.get("script").getAsString().replace("{input}", r.getOr("input", "")));
        return script;
    }

    // ------------------------------------------------------------------ helpers

    private JsonObject ok(JsonElement data) {
        return saas(0, "", data);
    }

    private JsonObject saas(int code, String msg, JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("errorCode", code);
        reply.addProperty("errorMsg", msg);
        reply.addProperty("timestamp", String.valueOf(System.currentTimeMillis()));
        reply.add("data", data == null ? JsonNull.INSTANCE : data);
        return reply;
    }

    private JsonObject errorBody(int code, JsonObject data, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("error", code);
        reply.add("data", data);
        reply.addProperty("message", message);
        reply.addProperty("requestId", UUID.randomUUID().toString());
        return reply;
    }

    private JsonObject find(String table, String key, String value) {
        for (JsonElement element : seed.getAsJsonArray(table)) {
            JsonElement field = element.getAsJsonObject().get(key);
            if (field != null && field.getAsString().equals(value)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonArray filter(String table, String key, String value) {
        JsonArray result = new JsonArray();
        for (JsonElement element : seed.getAsJsonArray(table)) {
            JsonElement field = element.getAsJsonObject().get(key);
            if (field != null && field.getAsString().equals(value)) {
                result.add(element);
            }
        }
        return result;
    }

    private static List<String> split(String list) {
        List<String> result = new ArrayList<>();
        if (list != null) {
            for (String item : list.split("[,_]")) {
                if (!item.trim().isEmpty()) {
                    result.add(item.trim());
                }
            }
        }
        return result;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** Query and form parameters of one request, with its raw body. */
    private static class Request {
        final HttpExchange ex;
        final String path;
        final String method;
        final byte[] body;
        final Map<String, String> params = new LinkedHashMap<>();

        Request(HttpExchange ex, String path, byte[] body) {
            this.ex = ex;
            this.path = path;
            this.method = ex.getRequestMethod();
            this.body = body;
            parse(ex.getRequestURI().getRawQuery());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parse(new String(body, StandardCharsets.UTF_8));
            }
        }

        private void parse(String encoded) {
            if (encoded == null) {
                return;
            }
            for (String pair : encoded.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }

        String get(String key) {
            return params.get(key);
        }

        String getOr(String key, String def) {
            String value = params.get(key);
            return value == null ? def : value;
        }

        boolean has(String key) {
            return params.containsKey(key);
        }

        int getInt(String key, int def) {
            try {
                return Integer.parseInt(params.get(key));
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    /** Runs the stand-in: [port (default 8080)] [accessKey] [secretKey] [seed file]. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        String accessKey = args.length > 1 ? args[1] : "YOUR_ACCESS_KEY";
        String secretKey = args.length > 2 ? args[2] : "YOUR_SECRET_KEY";
        BackendStandIn standIn = new BackendStandIn(accessKey, secretKey, args.length > 3 ? args[3] : DEFAULT_SEED);
        System.out.println("backend stand-in at " + standIn.start(port)
                + " (run the app with -D" + "elmetra.backend=" + standIn.baseUrl() + ")");
    }
}
